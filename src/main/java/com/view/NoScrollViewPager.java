/*
 * A ViewPager that takes no touch input, so its pages change only from code such as
 * setCurrentItem. Returning false from both touch hooks leaves events to the child views and stops
 * the pager from starting a drag.
 */
package com.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 禁止左右滑动的ViewPager，只能通过 setCurrentItem 切换页面（如由顶部按钮切换）。
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 不拦截，触摸事件交给子View
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 不消费，页面不随手指滑动
        return false;
    }
}
