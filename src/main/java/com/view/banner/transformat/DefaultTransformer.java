/*
 * A page transformer that puts alpha, scale, horizontal translation and rotation back to neutral
 * on every call, whatever the page position.
 */
package com.view.banner.transformat;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 默认的翻页效果：普通的横向滑动，页面本身不做变换（复位可能被别的效果改过的属性）
 */
public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setTranslationX(0f);
        page.setRotation(0f);
    }
}
