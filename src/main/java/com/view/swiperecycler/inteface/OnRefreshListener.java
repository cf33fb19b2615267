/*
 * Callback fired when the user triggers a pull-to-refresh.
 */
package com.view.swiperecycler.inteface;

public interface OnRefreshListener {

    void onRefresh();
}
