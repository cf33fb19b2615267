/*
 * Slide-up entrance. Over 300 ms the view moves up from below its resting place to its place while
 * its alpha rises from 0.2 to 1.
 */
package com.anim.slideenter;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

import com.anim.BaseAnimatorSet;

/**
 * 从下方滑入并淡入
 */
public class SlideBottomEnter extends BaseAnimatorSet {
    public SlideBottomEnter() {
        // Replaces the base default of 500 ms. A later call to duration still overrides it.
        duration = 300;
    }

    @Override
    public void setAnimation(View view) {
        // density turns dp into pixels. At density 3 the start offset is 750 px.
        DisplayMetrics dm = view.getContext().getResources().getDisplayMetrics();
        // 起点在原位置下方 250dp
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationY", 250 * dm.density, 0),
                ObjectAnimator.ofFloat(view, "alpha", 0.2f, 1));
    }
}
