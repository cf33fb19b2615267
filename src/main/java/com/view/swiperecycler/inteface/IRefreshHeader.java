/*
 * Contract for a pull-to-refresh header. It takes drag offsets, decides on release whether to
 * refresh, and reports four numbered states.
 */
package com.view.swiperecycler.inteface;

import android.view.View;

public interface IRefreshHeader {
    int STATE_NORMAL = 0;
    int STATE_RELEASE_TO_REFRESH = 1;
    int STATE_REFRESHING = 2;
    int STATE_DONE = 3;

    void onMove(float offSet, float sumOffSet);

    boolean onRelease();

    void refreshComplete();

    View getHeaderView();

    void onReset();

    void onPrepare();

    void onRefreshing();

    int getVisibleHeight();
}
