/*
 * Redeems a scanned QR code's lottery tickets (type 3) or golden-egg count (type 4) in a form with
 * a count, a gift and a note. initView reads the QrCode and type from the intent and sets the
 * titles and the count cap. It also wires the confirm button through ConfirmClickListener, which
 * ends in confirm. confirm validates the fields, sends checkZptPrize and, on success or a failure
 * without a dialog, opens ZPTScanTipActivity with a result code and closes this screen. Request
 * subscriptions live in mCompositeSubscription, which onDestroy unsubscribes.
 */
package com.ui.union;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.lanlaza.ApiFactory;
import com.base.DataBindingActivity;
import com.base.observer.BaseObserver;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptVerificationBinding;
import com.model.QrCode;
import com.utils.AbStrUtil;
import com.view.toast.Toasty;
import com.zxing.ZPTScanTipActivity;

import rx.subscriptions.CompositeSubscription;

/**
 * 抽奖券核销
 * 砸金蛋核销
 */
public class ZPTVerificationActivity extends DataBindingActivity<ActivityZptVerificationBinding> {
    public static final String TAG_QRCODE = "TAG_QRCODE";
    public static final String TAG_TYPE = "TAG_TYPE";
    /**
     * Redemption type from the intent: 3 or 4 picks a mode, and -1 means it was missing.
     */
    private int mType;
    /**
     * Upper limit for the count field. It stays 0 for any type other than 3 or 4, so every
     * positive count is trimmed.
     */
    private int mMaxNum;
    /**
     * The scanned code; confirm sends its qrcode_id.
     */
    private QrCode mQrCode;

    /**
     * Holds the request subscriptions so onDestroy can cancel all of them at once.
     */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_verification;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mQrCode = getIntent().getParcelableExtra(TAG_QRCODE);
        mType = getIntent().getIntExtra(TAG_TYPE, -1);
        // Without both extras the screen closes before any view is bound, so confirm never sees a
        // null mQrCode.
        if (mQrCode == null || mType == -1) {
            finish();
            return;
        }

        if (mType == 3) {
            mViewBinding.tvTitle.setText("抽奖券核销");
            mMaxNum = mQrCode.lottery_num;
            mViewBinding.tvNumTip.setText("抽奖次数");
            mViewBinding.tvTip.setText("当前用户剩余可抽奖数:" + mQrCode.lottery_num);
        } else if (mType == 4) {
            mViewBinding.tvTitle.setText("砸金蛋核销");
            mMaxNum = mQrCode.goldenegg_num;
            mViewBinding.tvNumTip.setText("砸金蛋个数");
            mViewBinding.tvTip.setText("当前用户剩余砸金蛋个数:" + mQrCode.goldenegg_num);
        }
        // The listener calls back into confirm through the click aspect.
        mViewBinding.btnConfirm.setOnClickListener(new ConfirmClickListener(this));
        mViewBinding.edtItemInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is left alone; confirm rejects it later.
                if (!AbStrUtil.isEmpty(s.toString())) {
                    int num = Integer.valueOf(s.toString());
                    // Typing past the cap drops the last character typed. With a cap of 5, typing
                    // "1" then "2" gives "12", which is over 5, so the field goes back to "1". The
                    // deletion changes the Editable and so runs this check again.
                    if (num > mMaxNum) {
                        s.delete(s.length() - 1, s.length());
                    }
                }
            }
        });
    }

    /**
     * 核销
     */
    final void confirm() {
        // The checks run in order, count first and then gift, so only the first missing field is
        // reported.
        if (AbStrUtil.isEmpty(mViewBinding.edtItemInfo.getText().toString())) {
            Toasty.error(this, "请输入" + mViewBinding.tvNumTip.getText().toString()).show();
        } else if (AbStrUtil.isEmpty(mViewBinding.edtGiftInfo.getText().toString())) {
            Toasty.error(this, "请输入获得礼品").show();
        } else {
            // The count goes out as an int and the type as a string such as "3", together with the
            // gift text, the note and the QR code id.
            mCompositeSubscription.add(ApiFactory.checkZptPrize(Integer.valueOf(mViewBinding.edtItemInfo.getText().toString()), String.valueOf(mType), mViewBinding.edtGiftInfo.getText().toString(),
                    mViewBinding.edtNote.getText().toString(), mQrCode.qrcode_id).subscribe(new BaseObserver<Object>(ZPTVerificationActivity.this) {
                @Override
                public void onSuccess(Object o) {
                    finish();
                    // Result code 0 marks success on the tip screen, and the title repeats this
                    // screen's mode.
                    startActivity(new Intent(ZPTVerificationActivity.this, ZPTScanTipActivity.class).putExtra("TITLE", mViewBinding.tvTitle.getText().toString()).putExtra("RESULT_CODE", 0).putExtra("RESULT", "核销成功~"));
                }

                @Override
                public void onFailure(int code, String msg) {
                    // The base observer handles the failure first. The tip screen opens only when
                    // isShowDialog() returns false afterwards.
                    super.onFailure(code, msg);
                    if (!isShowDialog()) {
                        startActivity(new Intent(ZPTVerificationActivity.this, ZPTScanTipActivity.class).putExtra("TITLE", mViewBinding.tvTitle.getText().toString()).putExtra("RESULT_CODE", code).putExtra("RESULT", msg));
                        finish();
                    }
                }
            }));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing the composite also unsubscribes every request still in flight.
        mCompositeSubscription.unsubscribe();
    }
}
