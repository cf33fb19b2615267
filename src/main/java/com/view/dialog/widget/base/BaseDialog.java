/*
 * Hosts subclass content inside a full-screen transparent window. An outer layout fills the window
 * and places the content by mGravity, and a clickable middle layout holds the content and sets its
 * width. Taps on the outer layout cancel the dialog when both the outside-touch and cancelable
 * flags allow it. The UI hook, width and show animation run on every window attach, and dismiss
 * can hold back the real close until a dismiss animation ends.
 */
package com.view.dialog.widget.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.anim.BaseAnimatorSet;

/**
 * 对话框基类：窗口铺满屏幕，子类 onCreateView 给出的内容按 mGravity 摆放，点到内容以外的地方视为点到对话框外。
 * setUiBeforShow 在窗口显示（attach）时调用，所以 show() 之后再设置的标题等也会生效。
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    /**
     * Subclasses also use this to build views and read density.
     */
    protected Context mContext;
    /**
     * Null until onCreate runs.
     */
    protected DisplayMetrics mDisplayMetrics;
    /** 铺满窗口的外层 */
    protected LinearLayout mLlTop;
    /** 包住内容的一层，宽度由 mWidthScale 决定，动画也播放在它上面 */
    protected LinearLayout mLlControlHeight;
    /** 内容在窗口中的位置 */
    protected int mGravity = Gravity.CENTER;
    /** 内容宽度占屏幕宽度的比例，0 为包裹内容 */
    protected float mWidthScale = 0.88f;

    /**
     * Mirrors setCanceledOnTouchOutside. It is checked together with mCancelable because the
     * outer-layout tap is handled here rather than by Dialog.
     */
    private boolean mCancel = true;
    private boolean mCancelable = true;
    private BaseAnimatorSet mShowAnim;
    private BaseAnimatorSet mDismissAnim;
    /**
     * True while a dismiss animation runs; further dismiss calls return without restarting it.
     */
    private boolean mIsDismissAnim;

    public BaseDialog(Context context) {
        super(context);
        // Must come before setContentView, which happens in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = context;
    }

    /**
     * 创建对话框的内容
     */
    public abstract View onCreateView();

    /**
     * 显示前设置文字、颜色和点击事件
     */
    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDisplayMetrics = mContext.getResources().getDisplayMetrics();
        mLlTop = new LinearLayout(mContext);
        // Gravity is read only here, so changing mGravity after creation has no effect.
        mLlTop.setGravity(mGravity);
        mLlControlHeight = new LinearLayout(mContext);
        mLlControlHeight.setOrientation(LinearLayout.VERTICAL);
        // 内容上的点击不传给外层
        mLlControlHeight.setClickable(true);
        mLlControlHeight.addView(onCreateView());
        mLlTop.addView(mLlControlHeight);
        setContentView(mLlTop, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window fills the whole screen so the outer layout can catch taps around the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mLlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancel && mCancelable) {
                    cancel();
                }
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUiBeforShow();
        // For example, a 1080-pixel-wide screen with the default 0.88 gives 950.4, truncated to
        // 950 pixels.
        int width = mWidthScale == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (mDisplayMetrics.widthPixels * mWidthScale);
        mLlControlHeight.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (mShowAnim != null) {
            // Clears any listener left from an earlier use of the same animator set, such as the
            // dismiss callback.
            mShowAnim.listener(null).playOn(mLlControlHeight);
        } else {
            BaseAnimatorSet.reset(mLlControlHeight);
        }
    }

    @Override
    public void setCancelable(boolean flag) {
        // Tracked locally because the outer-layout tap does not go through Dialog's own
        // outside-touch handling.
        mCancelable = flag;
        super.setCancelable(flag);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        // 同 Dialog：允许点外部关闭时也允许返回键关闭
        if (cancel) {
            mCancelable = true;
        }
        mCancel = cancel;
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void dismiss() {
        // The animation plays only when the dialog is showing and its views exist; otherwise the
        // dialog closes at once.
        if (mDismissAnim != null && mLlControlHeight != null && isShowing()) {
            if (mIsDismissAnim) {
                return;
            }
            mIsDismissAnim = true;
            mDismissAnim.listener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mIsDismissAnim = false;
                    // The real close happens after the animation, so isShowing stays true until
                    // then.
                    superDismiss();
                }
            }).playOn(mLlControlHeight);
        } else {
            superDismiss();
        }
    }

    /**
     * 不播放动画直接关闭
     */
    public void superDismiss() {
        // Skips the dismiss animation; this is also the path taken when an animation finishes.
        super.dismiss();
    }

    /**
     * 显示时的动画，null 为不要动画
     */
    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet showAnim) {
        mShowAnim = showAnim;
        return (T) this;
    }

    /**
     * 关闭时的动画，null 为不要动画
     */
    @SuppressWarnings("unchecked")
    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        mDismissAnim = dismissAnim;
        return (T) this;
    }

    /**
     * 内容宽度占屏幕宽度的比例
     */
    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return (T) this;
    }
}
