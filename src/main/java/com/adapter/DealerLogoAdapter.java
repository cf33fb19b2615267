/*
 * Shows each group-buying dealer's logo as a circular image, one item per GroupDealer in the list.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.model.groupbooking.GroupDealer;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class DealerLogoAdapter extends ListBaseAdapter<GroupDealer>{


    public DealerLogoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dealer_logo;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching it lets RecyclerView add the view itself.
        // The item keeps the layout params from item_dealer_logo.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new SuperViewHolder(itemView);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // Only the logo field is read, and no click handling is set.
        BindingUtils.loadCircleHeadImg((ImageView) holder.getView(R.id.iv_logo),getDataList().get(position).logo);
    }
}
