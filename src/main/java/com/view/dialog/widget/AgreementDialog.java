/*
 * Shows a privacy and user-agreement consent dialog with a zoom-in entry animation and no exit
 * animation. onCreateView inflates the layout and caches the three TextViews. setUiBeforShow
 * relies on those fields, so it must run after onCreateView; it wires the buttons and builds the
 * consent text. Cancel dismisses and ends the process, while agreeing stores AGREEMENT as true,
 * dismisses, then notifies the optional confirm listener. Two tappable ranges in the text each
 * open WebViewActivity with a URL and title.
 */
package com.view.dialog.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.anim.zoomenter.ZoomInEnter;
import com.cydador.judanbao.R;
import com.ui.main.WebViewActivity;
import com.utils.PreferHelper;
import com.view.dialog.widget.internal.BaseAlertDialog;

/**
 * 用户隐私协议
 */
public class AgreementDialog extends BaseAlertDialog<AgreementDialog> {
    /**
     * These fields stay null until onCreateView assigns them.
     */
    private TextView tv_cancel, tv_ok, tv_content;
    private mOnClickConfirmListener mOnClickConfirmListener;

    public AgreementDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        showAnim(new ZoomInEnter());
        dismissAnim(null);
        View view = View.inflate(mContext, R.layout.dialog_agreement, null);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // This ends the process right after dismissing, so declining gives no path into
                // the app.
                System.exit(0);
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is persisted before dismissing and before the listener, so consent is
                // recorded even when no listener is set.
                PreferHelper.setSharedParam("AGREEMENT", true);
                dismiss();
                if (mOnClickConfirmListener != null) mOnClickConfirmListener.clickConfirm();
            }
        });
        SpannableStringBuilder spannedString = new SpannableStringBuilder();
        String information = "请你务必审阅，充分理解“隐私政策”和“用户协议”各条款，包括但不限于：向您提供内容服务、内容分享等服务，我们需要收集您的设备信息、操作日志等个人信息，您可阅读《隐私政策》与《用户协议》了解信息详情，如您同意，请点击“同意”开始接受我们的服务。";
        spannedString.append(information);
        //隐私政策
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Clears the tap highlight on the TextView before the web page opens.
                avoidHintColor(widget, getContext());
                getContext().startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url_path", "https://static.app-host.example/cdnqrz/pages/security/security_jkt.html").putExtra("webview_title", "隐私政策"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Uses the paint's link colour and drops the default underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        // Offsets 79 to 85 (end exclusive) cover the six characters 《隐私政策》 in information, counted
        // from index 0. Any edit to that text shifts these offsets and those below, so they must
        // be recounted.
        spannedString.setSpan(clickableSpan, 79, 85, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#C23535"));
        spannedString.setSpan(foregroundColorSpan, 79, 85, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpans react to taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        //用户协议
        ClickableSpan clickableSpanSecond = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                avoidHintColor(widget, getContext());
                getContext().startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url_path", "https://h5.app-host.example/H5/Protocol/protocol_jkt.html").putExtra("webview_title", "用户协议"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        // Offsets 86 to 92 cover 《用户协议》, which starts right after 与 at index 85.
        spannedString.setSpan(clickableSpanSecond, 86, 92, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpanSecond = new ForegroundColorSpan(Color.parseColor("#C23535"));
        spannedString.setSpan(foregroundColorSpanSecond, 86, 92, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(spannedString);
    }

    /**
     * Sets a transparent highlight so the tapped link is not shaded. Views that are not TextViews
     * are left alone.
     */
    private void avoidHintColor(View view, Context context) {
        if (view != null && view instanceof TextView) {
            ((TextView) view).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        }
    }

    /**
     * Stores the callback that runs after the user agrees, replacing any earlier one.
     */
    public void setClickSaveListener(mOnClickConfirmListener fun) {
        this.mOnClickConfirmListener = fun;
    }

    public interface mOnClickConfirmListener {
        void clickConfirm();
    }
}
