/*
 * Passes every scroll change of a ScrollView to one optional listener, giving the previous and new
 * vertical offsets and whether the offset got smaller. Horizontal offsets are not passed on.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可以监听滚动位置的ScrollView
 */
public class ObservableScrollView extends ScrollView {

    /**
     * Only one listener is kept: setting another replaces it, and setting null stops the
     * callbacks.
     */
    private ScrollViewListener mScrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(ScrollViewListener listener) {
        this.mScrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A change in the horizontal offset alone still calls the listener, with equal old and new
        // vertical offsets, so isUp is false.
        if (mScrollViewListener != null) {
            // 滚动距离变小（内容往回拉）时 isUp 为 true
            mScrollViewListener.onScroll(oldt, t, t < oldt);
        }
    }

    public interface ScrollViewListener {
        /**
         * @param oldy 上一次的纵向滚动距离
         * @param dy   当前的纵向滚动距离
         * @param isUp 是否在往回（向顶部）滚动
         */
        void onScroll(int oldy, int dy, boolean isUp);
    }
}
