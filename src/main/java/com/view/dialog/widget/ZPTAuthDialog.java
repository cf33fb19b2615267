/*
 * Shows an authorization prompt with a message and one or two buttons. onCreateView inflates the
 * layout and caches its views, setViewContent fills the message and sets whether the left button
 * shows, and setUiBeforShow attaches the button handlers. setViewContent uses fields set by
 * onCreateView, so it must come after it. The left button only closes the dialog. The right button
 * notifies the confirm listener if one is set.
 */
package com.view.dialog.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.anim.zoomenter.ZoomInEnter;
import com.cydador.judanbao.R;
import com.view.dialog.widget.internal.BaseAlertDialog;

/**
 * ZPT授权的弹出框
 */
public class ZPTAuthDialog extends BaseAlertDialog<ZPTAuthDialog> {

    private ImageView iv_line;
    private TextView tv_leftBtn;
    private TextView tv_RightBtn;
    private TextView tv_content;

    public ZPTAuthDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        showAnim(new ZoomInEnter());
        dismissAnim(null);
        View inflate = View.inflate(mContext, R.layout.dialog_zpt_auth, null);
        iv_line = (ImageView) inflate.findViewById(R.id.iv_line);
        tv_RightBtn = (TextView) inflate.findViewById(R.id.tv_RightBtn);
        tv_leftBtn = (TextView) inflate.findViewById(R.id.tv_leftBtn);
        tv_content = (TextView) inflate.findViewById(R.id.tv_content);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        tv_leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_RightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickConfirmListener != null) {
                    mOnClickConfirmListener.clickConfirm();
                }
                // The dialog closes here even when no listener is set, because this call sits
                // outside the null check.
                dismiss();
            }
        });
    }


    /**
     * Holds a single listener, so a later call replaces the earlier one. Passing null leaves the
     * right button only closing the dialog.
     */
    public void setClickUpdateListener(OnClickConfirmListener mOnClickConfirmListener) {
        this.mOnClickConfirmListener = mOnClickConfirmListener;
    }

    private OnClickConfirmListener mOnClickConfirmListener;

    public static interface OnClickConfirmListener {
        public void clickConfirm();
    }

    /**
     * When visual is false, the left button and its divider become GONE and take no space, leaving
     * the right button alone.
     */
    public void setViewContent(String content, boolean visual) {
        tv_content.setText(content);
        tv_leftBtn.setVisibility(visual ? View.VISIBLE : View.GONE);
        iv_line.setVisibility(visual ? View.VISIBLE : View.GONE);
    }
}
