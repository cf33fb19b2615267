/*
 * Callback for a tap on a list item at the given position.
 */
package com.view.swiperecycler.inteface;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);
}
