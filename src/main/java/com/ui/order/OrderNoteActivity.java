/*
 * Lets the user view or edit an order note passed in through the intent, with a live character
 * counter tied to TEXT_SIZE. When the note is editable, confirming posts the text as OkBus event
 * 66 and closes the screen. When it is not editable, the field is disabled and the confirm button
 * hidden.
 */
package com.ui.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.app.annotation.aspect.SingleClick;
import com.base.DataBindingActivity;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityOrderNoteBinding;
import com.utils.AbStrUtil;

public class OrderNoteActivity extends DataBindingActivity<ActivityOrderNoteBinding> implements View.OnClickListener {

    /**
     * Character limit used both by the counter and by the trimming in afterTextChanged.
     */
    public static int TEXT_SIZE = 500;

    private String mContent ;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_note;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mContent = getIntent().getStringExtra("ORDER_NOTE_CONTENT");

        // Defaults to editable when the extra is missing.
        boolean isEditable = getIntent().getBooleanExtra("ORDER_NOTE_IS_EDITABLE",true);
        if(isEditable){
            mViewBinding.btnConfirm.setVisibility(View.VISIBLE);
        }else {
            mViewBinding.edtContent.setEnabled(false);
            mViewBinding.btnConfirm.setVisibility(View.GONE);
        }
        if(mContent!=null){
            mViewBinding.edtContent.setText(mContent);
            // Places the cursor after the preset text; the counter set here shows characters used,
            // while the watcher below shows characters left.
            mViewBinding.edtContent.setSelection(mViewBinding.edtContent.getText().toString().length());
            mViewBinding.tvMonitor.setText(mContent.length()+"/"+TEXT_SIZE);
        }

        mViewBinding.edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Computes the remaining characters, e.g. 498 typed gives 2/500. At 500 or more
                // the last character is deleted. That edit re-enters this callback, so pasted
                // overflow is trimmed one character at a time until fewer than 500 remain.
                int hasTexSize = 0;
                if( !AbStrUtil.isEmpty(s.toString()) ){
                    hasTexSize = s.toString().length();
                }
                int leftSize = ( TEXT_SIZE - hasTexSize );
                if( leftSize <= 0 ){
                    s.delete( s.length() - 1 , s.length() );
                }
                mViewBinding.tvMonitor.setText(leftSize+"/"+TEXT_SIZE);
            }

        });
        mViewBinding.btnConfirm.setOnClickListener(this);


    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                    // Whatever the field holds is sent, including an empty string.
                    String content = mViewBinding.edtContent.getText().toString();
                    OkBus.getInstance().onEvent(66,content);
                    this.finish();
                    break;
            default:
                break;
        }
    }
}
