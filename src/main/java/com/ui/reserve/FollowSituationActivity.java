/*
 * Edits a free-text follow-up note of up to TEXT_SIZE characters with a live counter, optionally
 * prefilled from the intent. On confirm it posts the text through OkBus under event code 34 and
 * closes.
 */
package com.ui.reserve;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityReserveFollowSituationBinding;
import com.utils.AbStrUtil;

/**
 * 功能：跟进情况
 */
public class FollowSituationActivity extends BaseActivity<FollowSituationPresenter, ActivityReserveFollowSituationBinding> implements FollowSituationContract.View, View.OnClickListener  {

    /**
     * Character limit used both for trimming input and for the counter label.
     */
    public static int TEXT_SIZE = 500;
    private String mContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reserve_follow_situation;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // When prefilled, the cursor is placed at the end and the label shows the current length
        // over the limit.
        mContent = getIntent().getStringExtra("ORDER_NOTE_CONTENT");
        if(mContent!=null){
            mViewBinding.edtContent.setText(mContent);
            mViewBinding.edtContent.setSelection(mViewBinding.edtContent.getText().toString().length());
            mViewBinding.tvMonitor.setText(mContent.length() + "/" + TEXT_SIZE);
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
                int wordNum = 0;
                if (!AbStrUtil.isEmpty(s.toString())) {
                    wordNum = s.toString().length();
                }
                // Remaining characters; for example 480 typed gives 20, and at 500 the value is 0,
                // so the last character is removed.
                int num = TEXT_SIZE - wordNum;

                if (num <= 0) {
                    s.delete(s.length() - 1, s.length());
                }
                // The label shows the count computed before any deletion above.
                mViewBinding.tvMonitor.setText(num + "/" + TEXT_SIZE);
            }
        });
        mViewBinding.btnConfirm.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_confirm:
                String content = mViewBinding.edtContent.getText().toString();
                // Sends the current text, which may be empty, to whatever listens for event 34.
                OkBus.getInstance().onEvent(34, content);
                finish();
                break;
        }
    }
}
