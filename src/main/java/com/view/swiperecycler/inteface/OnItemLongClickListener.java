/*
 * Callback for a long press on a list item at the given position.
 */
package com.view.swiperecycler.inteface;

import android.view.View;

public interface OnItemLongClickListener {

    void onItemLongClick(View view, int position);

}
