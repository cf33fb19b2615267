/*
 * Shows each Pair in a two-field row, with the first value in the tag view and the second in the
 * text view.
 */
package com.adapter;

import android.content.Context;
import android.util.Pair;

import com.cydador.judanbao.R;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class UserAccountAdapter extends ListBaseAdapter<Pair> {
    public UserAccountAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_user_account;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The raw Pair from the list is assigned to Pair<String,String> without a check, so each
        // item is expected to hold strings.
        Pair<String,String> item = getDataList().get(position);
        setText(holder, R.id.iv_tag,item.first);
        setText(holder, R.id.iv_text, item.second);
    }
}
