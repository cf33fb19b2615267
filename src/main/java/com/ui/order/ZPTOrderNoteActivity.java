/*
 * Note screen that prefills its text field with the note passed under CONTENT, puts the cursor at
 * its end and shows the length against TEXT_SIZE.
 */
package com.ui.order;

import android.os.Bundle;

import com.base.DataBindingActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptOrderNoteBinding;

/**
 * 订单备注
 */

public class ZPTOrderNoteActivity extends DataBindingActivity<ActivityZptOrderNoteBinding> {

    public static final String CONTENT = "CONTENT";
    public static int TEXT_SIZE = 500;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_order_note;
    }

    private String mContent;

    @Override
    public void initView(Bundle savedInstanceState) {
        mContent = getIntent().getStringExtra(CONTENT);
        if(mContent != null){
            mViewBinding.edtContent.setText(mContent);
            mViewBinding.edtContent.setSelection(mViewBinding.edtContent.getText().toString().length());
            // For example a 12-character note shows 12/500; with no note passed, the field and
            // counter are left as the layout sets them.
            mViewBinding.tvMonitor.setText(mContent.length() + "/"+TEXT_SIZE);
        }

    }
}
