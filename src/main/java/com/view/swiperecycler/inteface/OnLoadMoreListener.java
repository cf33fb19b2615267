/*
 * Callback asking the owner to fetch the next page of items.
 */
package com.view.swiperecycler.inteface;

public interface OnLoadMoreListener {

    void onLoadMore();
}
