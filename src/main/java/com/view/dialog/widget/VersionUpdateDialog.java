/*
 * Shows a version-update prompt with a message, a version label and one or two buttons.
 * onCreateView inflates the layout and caches its views in the fields, setViewContent fills those
 * views, and setUiBeforShow attaches the button handlers. setViewContent writes into views found
 * by onCreateView, so it must run after the view has been created. The left button records the
 * shown version as ignored and closes the dialog. The right button hands control to the registered
 * update listener.
 */
package com.view.dialog.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.AppContext;
import com.anim.zoomenter.ZoomInEnter;
import com.cydador.judanbao.R;
import com.view.dialog.widget.internal.BaseAlertDialog;

/**
 * 版本更新的提示的弹出框
 */
public class VersionUpdateDialog extends BaseAlertDialog<VersionUpdateDialog> {

    private ImageView iv_line;
    private TextView tv_leftBtn;
    private TextView tv_RightBtn;
    private TextView tv_code;
    private TextView tv_content;

    public VersionUpdateDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        showAnim(new ZoomInEnter());
        dismissAnim(null);
        View inflate = View.inflate(mContext, R.layout.dialog_version_update, null);
        iv_line = (ImageView) inflate.findViewById(R.id.iv_line);
        tv_RightBtn = (TextView) inflate.findViewById(R.id.tv_RightBtn);
        tv_leftBtn = (TextView) inflate.findViewById(R.id.tv_leftBtn);
        tv_code = (TextView) inflate.findViewById(R.id.tv_code);
        tv_content = (TextView) inflate.findViewById(R.id.tv_content);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        tv_leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored value is the label text, which includes the "V" prefix added by
                // setViewContent: code "2.1" is stored as "V2.1".
                AppContext.setIgnoreVison(tv_code.getText().toString());
                dismiss();
            }
        });
        tv_RightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, tapping the right button does nothing and the
                // dialog stays open, because dismiss is inside this check.
                if (mOnClickUpdateListener != null) {
                    mOnClickUpdateListener.clickUpdate();
                    dismiss();
                }
            }
        });
    }


    public void setClickUpdateListener(OnClickUpdateListener mOnClickUpdateListener) {
        this.mOnClickUpdateListener = mOnClickUpdateListener;
    }

    private OnClickUpdateListener mOnClickUpdateListener;

    public static interface OnClickUpdateListener {
        public void clickUpdate();
    }

    /**
     * The type string fills both button labels, as "暂不" plus type and "立即" plus type. When visual
     * is false, the left button and its divider become GONE and take no space, so only the right
     * button remains.
     */
    public void setViewContent(String content, String code, String type, boolean visual) {
        tv_content.setText(content);
        tv_code.setText(String.format("V%s", code));
        tv_leftBtn.setText(String.format("暂不%s", type));
        tv_RightBtn.setText(String.format("立即%s", type));
        tv_leftBtn.setVisibility(visual ? View.VISIBLE : View.GONE);
        iv_line.setVisibility(visual ? View.VISIBLE : View.GONE);
    }


}
