/*
 * Dialog base that sets the inherited gravity to bottom, the width scale to 1 and a
 * slide-from-bottom entry. When an animateView is given, that view shrinks to 90 percent when the
 * dialog window attaches and returns to full size in superDismiss, both over 300 ms.
 */
package com.view.share;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.anim.slideenter.SlideBottomEnter;
import com.view.dialog.widget.base.BaseDialog;

/**
 * 从屏幕底部弹出、占满宽度的对话框。animateView 不为空时，显示期间把它（一般是页面内容）略微缩小。
 */
public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {
    private static final long ANIMATE_VIEW_DURATION = 300;
    private View mAnimateView;

    public BottomBaseDialog(Context context, View animateView) {
        super(context);
        mAnimateView = animateView;
        mGravity = Gravity.BOTTOM;
        mWidthScale = 1;
        showAnim(new SlideBottomEnter());
    }

    public BottomBaseDialog(Context context) {
        this(context, null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Without an animateView, both hooks only call the parent.
        if (mAnimateView != null) {
            mAnimateView.animate().scaleX(0.9f).scaleY(0.9f).setDuration(ANIMATE_VIEW_DURATION).start();
        }
    }

    @Override
    public void superDismiss() {
        if (mAnimateView != null) {
            mAnimateView.animate().scaleX(1f).scaleY(1f).setDuration(ANIMATE_VIEW_DURATION).start();
        }
        super.superDismiss();
    }
}
