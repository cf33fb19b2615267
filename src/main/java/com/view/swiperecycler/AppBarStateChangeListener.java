/*
 * Turns AppBarLayout offset callbacks into three states and calls onStateChanged only when the
 * state differs from the last one, so steady scrolling through the middle range reports IDLE just
 * once.
 */
package com.view.swiperecycler;

import android.support.design.widget.AppBarLayout;

/**
 * 监听AppBarLayout的展开/折叠状态，状态变化时才回调 onStateChanged。
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starting at IDLE means the first callback at offset 0 reports EXPANDED.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        // Offsets are 0 when expanded and grow negative as the bar collapses: with a scroll range
        // of 200, -200 is COLLAPSED and -50 is IDLE.
        if (verticalOffset == 0) {
            // 完全展开
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            // 完全折叠
            state = State.COLLAPSED;
        } else {
            // 中间状态
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
