/*
 * A bottom-sheet payment dialog that shows a settlement total and collects a six-digit PIN on an
 * on-screen keypad. newInstance stores the SettlementTotal in the arguments, and onCreateView
 * reads it back to build the title and a colour-spanned fee notice. Digit and delete taps go
 * through onClick to addPwd and deletePwd, which keep the mPassword buffer and the six masked
 * slots tv_input_1..6 in step. The confirm and forgot-password buttons are handed to separate
 * listener objects that receive this fragment. checkPwdFail resets the buffer and slots, so it can
 * only run after onCreateView has set mRootView.
 */
package com.ui.maker;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.model.maker.SettlementTotal;
import com.utils.ArithUtil;
import com.view.ZPTFixHeightBottomSheetDialog;

public class ZPTCheckoutValidateDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {


    /**
     * Replaces any earlier callback; it is only a field assignment, so it can be called before or
     * after the dialog is shown.
     */
    public void setListener(ValidateListener listener) {
        mListener = listener;
    }

    public interface ValidateListener {
        void confirm(String pwd);
    }

    ValidateListener mListener;
    /**
     * Typed digits, at most six characters; the length of this buffer decides which masked slots
     * show "*". Package-private, so other classes in com.ui.maker can read it.
     */
    StringBuilder mPassword = new StringBuilder();
    private View mRootView;
    private SettlementTotal mSettlementTotal;

    /**
     * The settlement travels in the fragment arguments under "settlement", so it survives fragment
     * re-creation; onCreateView reads it back with the same key.
     */
    public static ZPTCheckoutValidateDialogFragment newInstance(SettlementTotal settlementTotal) {
        ZPTCheckoutValidateDialogFragment f = new ZPTCheckoutValidateDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("settlement", settlementTotal);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Replaces the default bottom-sheet dialog with ZPTFixHeightBottomSheetDialog.
        return new ZPTFixHeightBottomSheetDialog(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.dialog_zpt_check_validate, container);
        // getArguments is non-null only when the fragment was built through newInstance; otherwise
        // this line throws.
        mSettlementTotal = getArguments().getParcelable("settlement");
        // The title shows all_amount plus f_amount, combined with ArithUtil.add and
        // ArithUtil.round at scale 2. If either string is null or not a number, Double.valueOf
        // throws and the catch shows the raw all_amount instead.
        try {
            Double dPay = Double.valueOf(mSettlementTotal.all_amount);
            Double dFree = Double.valueOf(mSettlementTotal.f_amount);
            ((TextView) mRootView.findViewById(R.id.tv_title)).setText("结算" + ArithUtil.round(ArithUtil.add(dPay, dFree), 2) + "元");
        } catch (Exception ex) {
            ((TextView) mRootView.findViewById(R.id.tv_title)).setText("结算" + mSettlementTotal.all_amount + "元");
        }

        // The notice is head + q_amount + "元" + middle + f_amount + "元" + tail. A null amount is
        // concatenated as "null", which is harmless here because every span offset is built from
        // the same concatenation.
        String noticeHead = "本次结算包含";
        String noticeMiddle = "签单佣金，需支付";
        String noticeTail = "的服务费！";
        String res = noticeHead + mSettlementTotal.q_amount + "元" + noticeMiddle + mSettlementTotal.f_amount + "元" + noticeTail;
        SpannableString builder = new SpannableString(res);
        // ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan greySpan = new ForegroundColorSpan(Color.parseColor("#FF999999"));
        // Span offsets are prefix lengths of res. Example: q_amount "50", f_amount "5" gives grey
        // [0,6), blue [6,9) for "50元", grey [9,17) for the 8-char middle, blue [17,19) for "5元",
        // and grey [19,24) for the 5-char tail.
        builder.setSpan(greySpan, 0, noticeHead.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan blueSpan1 = new ForegroundColorSpan(Color.parseColor("#FF26A6FF"));
        builder.setSpan(blueSpan1, noticeHead.length(), (noticeHead + mSettlementTotal.q_amount + "元").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan greySpan2 = new ForegroundColorSpan(Color.parseColor("#FF999999"));
        builder.setSpan(greySpan2, (noticeHead + mSettlementTotal.q_amount + "元").length(), (noticeHead + mSettlementTotal.q_amount + "元" + noticeMiddle).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan blueSpan2 = new ForegroundColorSpan(Color.parseColor("#FF26A6FF"));
        builder.setSpan(blueSpan2, (noticeHead + mSettlementTotal.q_amount + "元" + noticeMiddle).length(), (noticeHead + mSettlementTotal.q_amount + "元" + noticeMiddle + mSettlementTotal.f_amount + "元").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan greySpan3 = new ForegroundColorSpan(Color.parseColor("#FF999999"));
        builder.setSpan(greySpan3, (noticeHead + mSettlementTotal.q_amount + "元" + noticeMiddle + mSettlementTotal.f_amount + "元").length(), res.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) mRootView.findViewById(R.id.tv_service)).setText(builder);

        // The ten digit keys and the delete key share this fragment's onClick. Confirm and
        // forgot-password use their own listener objects.
        mRootView.findViewById(R.id.tv_1).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_2).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_3).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_4).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_5).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_6).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_7).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_8).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_9).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_0).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_delete).setOnClickListener(this);
        mRootView.findViewById(R.id.btn_confirm).setOnClickListener(new CheckoutConfirmClickListener(this));
        mRootView.findViewById(R.id.btn_Forget_password).setOnClickListener(new ForgetPwdClickListener(this));

        // Closing dismisses the dialog without touching mListener or clearing mPassword.
        mRootView.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        return mRootView;
    }

    @Override
    public void onClick(View v) {
        // Maps each key id to its digit. Any other id is ignored.
        switch (v.getId()) {
            case R.id.tv_1:
                addPwd(1);
                break;
            case R.id.tv_2:
                addPwd(2);
                break;
            case R.id.tv_3:
                addPwd(3);
                break;
            case R.id.tv_4:
                addPwd(4);
                break;
            case R.id.tv_5:
                addPwd(5);
                break;
            case R.id.tv_6:
                addPwd(6);
                break;
            case R.id.tv_7:
                addPwd(7);
                break;
            case R.id.tv_8:
                addPwd(8);
                break;
            case R.id.tv_9:
                addPwd(9);
                break;
            case R.id.tv_0:
                addPwd(0);
                break;
            case R.id.tv_delete:
                deletePwd();
                break;
        }
    }

    /**
     * Input beyond six digits is ignored. After the append, every slot up to the new length is set
     * to "*". Earlier slots are rewritten each time, so a length of 3 marks slots 1–3 and leaves
     * 4–6 untouched.
     */
    private void addPwd(int num) {
        if (mPassword.length() < 6) {
            mPassword.append(num);
            if (mPassword.length() >= 1) {
                ((TextView) mRootView.findViewById(R.id.tv_input_1)).setText("*");
            }
            if (mPassword.length() >= 2) {
                ((TextView) mRootView.findViewById(R.id.tv_input_2)).setText("*");
            }
            if (mPassword.length() >= 3) {
                ((TextView) mRootView.findViewById(R.id.tv_input_3)).setText("*");
            }
            if (mPassword.length() >= 4) {
                ((TextView) mRootView.findViewById(R.id.tv_input_4)).setText("*");
            }
            if (mPassword.length() >= 5) {
                ((TextView) mRootView.findViewById(R.id.tv_input_5)).setText("*");
            }
            if (mPassword.length() >= 6) {
                ((TextView) mRootView.findViewById(R.id.tv_input_6)).setText("*");
            }
        }
    }

    /**
     * Does nothing on an empty buffer. Otherwise it drops the last digit and blanks every slot at
     * or beyond the new length, so going from 4 digits to 3 clears slots 4, 5 and 6.
     */
    private void deletePwd() {
        if (mPassword.length() != 0) {
            mPassword.deleteCharAt(mPassword.length() - 1);


            if (mPassword.length() < 1) {
                ((TextView) mRootView.findViewById(R.id.tv_input_1)).setText("");
            }
            if (mPassword.length() < 2) {
                ((TextView) mRootView.findViewById(R.id.tv_input_2)).setText("");
            }
            if (mPassword.length() < 3) {
                ((TextView) mRootView.findViewById(R.id.tv_input_3)).setText("");
            }
            if (mPassword.length() < 4) {
                ((TextView) mRootView.findViewById(R.id.tv_input_4)).setText("");
            }
            if (mPassword.length() < 5) {
                ((TextView) mRootView.findViewById(R.id.tv_input_5)).setText("");
            }
            if (mPassword.length() < 6) {
                ((TextView) mRootView.findViewById(R.id.tv_input_6)).setText("");
            }
        }
    }

    /**
     * Resets entry completely: it clears tv_tag, empties mPassword and blanks all six slots, so
     * the user starts typing again from the first slot.
     */
    public void checkPwdFail() {
        ((TextView) mRootView.findViewById(R.id.tv_tag)).setText("");
        if (mPassword.length() > 0) {
            mPassword.delete(0, mPassword.length());
        }
        ((TextView) mRootView.findViewById(R.id.tv_input_1)).setText("");
        ((TextView) mRootView.findViewById(R.id.tv_input_2)).setText("");
        ((TextView) mRootView.findViewById(R.id.tv_input_3)).setText("");
        ((TextView) mRootView.findViewById(R.id.tv_input_4)).setText("");
        ((TextView) mRootView.findViewById(R.id.tv_input_5)).setText("");
        ((TextView) mRootView.findViewById(R.id.tv_input_6)).setText("");
    }
}
