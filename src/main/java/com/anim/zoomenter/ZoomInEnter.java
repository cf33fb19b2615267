/*
 * Zoom entrance. In 200 ms the view scales from half size to full on both axes while its alpha
 * goes from 0 to 1. All three animators run together in the set from the base class, which gives
 * them one shared duration.
 */
package com.anim.zoomenter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.anim.BaseAnimatorSet;

/**
 * 从一半大小放大并淡入
 */
public class ZoomInEnter extends BaseAnimatorSet {
    public ZoomInEnter() {
        // Replaces the base default of 500 ms. A later call to duration still overrides it.
        duration = 200;
    }

    @Override
    public void setAnimation(View view) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1),
                ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1),
                ObjectAnimator.ofFloat(view, "alpha", 0, 1));
    }
}
