/*
 * Callback asking the owner to retry after a network error.
 */
package com.view.swiperecycler.inteface;

public interface OnNetWorkErrorListener {

    void reload();
}
