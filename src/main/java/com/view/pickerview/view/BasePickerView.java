/*
 * Hosts a subclass's content view in a dialog anchored to the bottom of the screen at full width.
 * Subclasses call setContentView first. The first call to show builds the dialog from that view,
 * and later calls reuse the same dialog, so the content must be set before the first show. The
 * outside-touch setting is stored in a field and applied whenever the dialog exists.
 */
package com.view.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.cydador.judanbao.R;

/**
 * 选择器的基类：内容放在一个从屏幕底部弹出、占满宽度的对话框里。
 * 布局里的 btnCancel / btnSubmit / tvTitle 为顶部栏，取消按钮点击后关闭。
 */
public abstract class BasePickerView {
    protected Context context;
    private Dialog mDialog;
    private View mContentView;
    private boolean mOutSideCancelable = true;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /**
     * 子类在构造时给出内容
     */
    protected void setContentView(View contentView) {
        mContentView = contentView;
        // A layout without btnCancel simply gets no close handler.
        View cancel = contentView.findViewById(R.id.btnCancel);
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * 点击选择器以外的地方是否关闭
     */
    protected void setOutSideCancelable(boolean outSideCancelable) {
        mOutSideCancelable = outSideCancelable;
        // Before the first show only the field changes; show applies it when it creates the
        // dialog.
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(outSideCancelable);
        }
    }

    public void show() {
        if (mDialog == null) {
            // Built only once, so content set by a later setContentView call never reaches this
            // dialog.
            mDialog = new Dialog(context, R.style.PickerViewDialog);
            mDialog.setContentView(mContentView);
            mDialog.setCanceledOnTouchOutside(mOutSideCancelable);
            Window window = mDialog.getWindow();
            if (window != null) {
                // Window attributes are set after setContentView so the dialog sits at the bottom,
                // spans the full width and wraps its height.
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.BOTTOM;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
        }
        // Checking isShowing makes a repeated show call do nothing while the dialog is visible.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        // Calls made before the first show, or while the dialog is hidden, do nothing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
