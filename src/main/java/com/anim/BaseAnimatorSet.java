/*
 * Base for entrance and exit animations. duration and listener are chained setters that return
 * this, so they can be called before playOn. playOn resets the view, creates a new AnimatorSet and
 * lets the subclass add its animators in setAnimation. It then applies the duration and the
 * optional listener and starts the set.
 */
package com.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

/**
 * 对话框等控件的进出场动画基类：子类在 setAnimation 里把属性动画放进 animatorSet，playOn 时播放。
 */
public abstract class BaseAnimatorSet {
    /** 动画时长，毫秒 */
    protected long duration = 500;
    /**
     * Replaced on every playOn, so animators from an earlier run never pile up in the set.
     */
    protected AnimatorSet animatorSet = new AnimatorSet();
    private Animator.AnimatorListener listener;

    /**
     * 给 view 配置动画
     */
    public abstract void setAnimation(View view);

    public BaseAnimatorSet duration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * 动画开始/结束的监听，如结束后再关闭对话框
     */
    public BaseAnimatorSet listener(Animator.AnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 在 view 上播放：先复位，再按 setAnimation 播放
     */
    public void playOn(View view) {
        // Reset first so that properties left by an earlier animation, such as a rotation or
        // scale, do not carry into this one.
        reset(view);
        animatorSet = new AnimatorSet();
        setAnimation(view);
        // Set after setAnimation so the duration covers every child animator the subclass just
        // added.
        animatorSet.setDuration(duration);
        if (listener != null) {
            // The listener is added to the new set each time, so it is notified once per play.
            animatorSet.addListener(listener);
        }
        animatorSet.start();
    }

    /**
     * 把 view 的透明度、缩放、位移、旋转恢复到原样
     */
    public static void reset(View view) {
        view.setAlpha(1);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setRotation(0);
        view.setRotationX(0);
        view.setRotationY(0);
    }
}
