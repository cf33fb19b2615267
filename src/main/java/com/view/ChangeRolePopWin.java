/*
 * Builds a popup window with one text item. Tapping it closes the popup and then calls the
 * listener set through setClickViewListener, if there is one.
 */
package com.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydador.judanbao.R;

/**
 * 切换角色的下拉小窗：显示“切换为{角色}”，点击后关闭并回调 OnClickViewListener。
 */
public class ChangeRolePopWin extends PopupWindow {

    /**
     * May stay null; a tap then only dismisses the popup.
     */
    private OnClickViewListener mClickViewListener;

    public interface OnClickViewListener {
        void clickView();
    }

    public ChangeRolePopWin(Context context, String roleName) {
        super(context);
        // Inflated with no parent, so the window's WRAP_CONTENT size set below decides its size.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_change_role, null);
        TextView tvRole = (TextView) view.findViewById(R.id.tv_change_role);
        tvRole.setText("切换为" + roleName);
        tvRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the listener can open other UI without the
                // popup still showing.
                dismiss();
                if (mClickViewListener != null) {
                    mClickViewListener.clickView();
                }
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key events, so Back closes it; outside-touchable lets a
        // tap outside close it as well.
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent drawable keeps the layout's own look while giving the window a background,
        // which older Android versions need for outside-touch dismissal.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setClickViewListener(OnClickViewListener listener) {
        this.mClickViewListener = listener;
    }
}
