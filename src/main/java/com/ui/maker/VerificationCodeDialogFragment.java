/*
 * Shows a dialog telling the user which masked phone number a verification code was sent to,
 * collects the code, and runs a 60-second resend countdown. The phone number travels through the
 * fragment arguments and is read back when the view is built, where the text, buttons and
 * countdown are set up. A Runnable on the main-thread Handler works out the remaining seconds from
 * mLogTime once a second and enables resending once 60 seconds have passed. Tapping the tip then
 * restarts the countdown and calls the listener.
 */
package com.ui.maker;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.annotation.aspect.SingleClick;
import com.cydador.judanbao.R;
import com.utils.AbStrUtil;

/**
 * describe:手机验证码
 */
public class VerificationCodeDialogFragment extends DialogFragment {
    private RelativeLayout mRootView;
    private String mPhone;
    Handler mHandler = new Handler();
    Runnable mRunnable;
    /**
     * Start of the current countdown in milliseconds. The Runnable measures elapsed time from
     * this, so resetting it restarts the countdown.
     */
    long mLogTime;
    /**
     * Written only by the Runnable. It gates the resend tap.
     */
    boolean isCanReSend = false;
    VerificationCodeListener mListener;

    /**
     * confirm receives the raw EditText text with no checks, so it may be empty. reSend fires
     * after the countdown has been restarted.
     */
    public interface VerificationCodeListener {
        void confirm(String code);

        void reSend();
    }

    public void setListener(VerificationCodeListener listener) {
        mListener = listener;
    }

    /**
     * The phone number is kept in the arguments Bundle so that the framework restores it when the
     * fragment is recreated.
     */
    public static VerificationCodeDialogFragment newInstance(String phone) {
        VerificationCodeDialogFragment f = new VerificationCodeDialogFragment();
        Bundle args = new Bundle();
        args.putString("phone", phone);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches do not close the dialog, so the cancel button is the
        // user's way out.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.VerificationCodeBottomSheetdialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mRootView = (RelativeLayout) View.inflate(getActivity(), R.layout.dialog_verification_code, null);
        mPhone = getArguments().getString("phone");
        // With no phone number the dialog dismisses itself and returns the inflated view without
        // text or listeners.
        if (AbStrUtil.isEmpty(mPhone)) {
            dismiss();
        } else {
            TextView tvPhone = (TextView) mRootView.findViewById(R.id.tvPhone);
            TextView tvTimeTips = (TextView) mRootView.findViewById(R.id.tvTimeTips);
            EditText tvCode = (EditText) mRootView.findViewById(R.id.tvCode);
            Button btnCancel = (Button) mRootView.findViewById(R.id.btnCancel);
            Button btnConfirm = (Button) mRootView.findViewById(R.id.btnConfirm);
            // Keeps the first three characters and everything from index 7 on, with four asterisks
            // between. For example, "13812345678" becomes "138" + "****" + "5678".
            String showPhone = mPhone.substring(0, 3) + "****" + mPhone.substring(7, mPhone.length());
            String tag = "验证码已发送至您的" + showPhone + "手机号!";
            SpannableString span = new SpannableString(tag);
            // Span boundaries come from the lengths of the concatenated pieces. The prefix and
            // suffix get one colour and the masked number another, and this still holds if
            // showPhone changes length.
            span.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.black_99)),
                    0, "验证码已发送至您的".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.black_33)),
                    "验证码已发送至您的".length(), ("验证码已发送至您的" + showPhone).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.black_99)),
                    ("验证码已发送至您的" + showPhone).length(), tag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPhone.setText(span);
            mLogTime = System.currentTimeMillis();
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    if (mListener != null)
                        mListener.confirm(tvCode.getText().toString());
                }
            });
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    // Integer division gives whole elapsed seconds. For example, 12.4 s gives e =
                    // 12, so the label shows 48. Below 60 the tick reposts itself every second,
                    // and at 60 it stops posting.
                    long e = (System.currentTimeMillis() - mLogTime) / 1000;
                    if (e < 60) {
                        isCanReSend = false;
                        tvTimeTips.setText((60 - e) + "S后重新发送");
                        if (mRunnable != null)
                            mHandler.postDelayed(mRunnable, 1000);
                    } else {
                        isCanReSend = true;
                        tvTimeTips.setText("重新发送");
                    }
                }
            };
            // The first tick runs after 80 ms so the countdown label appears almost at once.
            mHandler.postDelayed(mRunnable, 80L);
            tvTimeTips.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    // Taps during the countdown are ignored. mLogTime is reset before posting so
                    // the first new tick shows 60.
                    if (mRunnable != null && isCanReSend) {
                        mLogTime = System.currentTimeMillis();
                        mHandler.postDelayed(mRunnable, 80L);
                        if (mListener != null)
                            mListener.reSend();
                    }
                }
            });
        }
        return mRootView;
    }

    /**
     * Sets the listener before show, so it is in place before the buttons can be tapped. The
     * instance is returned so the caller can dismiss it later.
     */
    public static VerificationCodeDialogFragment showVerificationCode(Activity context, String phone, VerificationCodeListener listener) {
        VerificationCodeDialogFragment fragmentDialog = VerificationCodeDialogFragment.newInstance(phone);
        fragmentDialog.setListener(listener);
        fragmentDialog.show(context.getFragmentManager(), "VerificationCodeDialogFragment");
        return fragmentDialog;
    }
}
