/*
 * Shows a list of menu sections, each row with a title and a nested three-column grid of the
 * section's items drawn by MenuAdapter. onCreateViewHolder is overridden to build MyViewHolder,
 * which creates the grid, its layout manager and its MenuAdapter once per inflated row. Each bind
 * then only feeds the section's item list to that holder's own MenuAdapter.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydador.judanbao.R;
import com.model.login.HomeMenu;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class HomeMenuAdapter extends ListBaseAdapter<HomeMenu> {


    public HomeMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_menu;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // This cast holds because onCreateViewHolder below always returns a MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        HomeMenu homeMenu = getDataList().get(position);

        setText(holder, R.id.tv_title, homeMenu.title);
        // With a null or empty list only the title is updated.
        if (homeMenu.list != null && homeMenu.list.size() > 0) {
            holder.getView(R.id.lRV_menu).setVisibility(View.VISIBLE);
            // The inner adapter is attached the first time a holder is bound. Later binds of the
            // recycled holder just swap its data.
            if (myViewHolder.lRV_menu.getAdapter() == null) {
                myViewHolder.lRV_menu.setAdapter(myViewHolder.MenuAdapter);
            }
            myViewHolder.MenuAdapter.setData(homeMenu.list);
        }
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }


    /**
     * An inner, non-static class, so it can read the outer adapter's mContext.
     */
    class MyViewHolder extends SuperViewHolder {
        RecyclerView lRV_menu;
        MenuAdapter MenuAdapter;


        public MyViewHolder(View itemView) {
            super(itemView);
            lRV_menu = (RecyclerView) itemView.findViewById(R.id.lRV_menu);
            // Three columns per row in the nested grid.
            lRV_menu.setLayoutManager(new GridLayoutManager(mContext, 3));
            MenuAdapter = new MenuAdapter(mContext);
        }


    }


}
