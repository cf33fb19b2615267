/*
 * Contract for a list footer that shows loading, no-more, reset and complete states.
 */
package com.view.swiperecycler.inteface;

import android.view.View;

public interface ILoadMoreFooter {

    void onLoading();

    void onNoMore();

    void onReset();

    void onComplete();

    View getFootView();
}
