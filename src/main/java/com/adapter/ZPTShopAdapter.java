/*
 * Binds MakerShop rows, each with a checkbox, and keeps the checked shops in a map keyed by shop
 * id. The map outlives recycled holders, so each bind rebuilds the checkbox state from it and the
 * listener updates it. getSelectShopMap exposes that map to callers.
 */
package com.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.cydador.judanbao.R;
import com.model.maker.MakerShop;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

import java.util.HashMap;
import java.util.Map;

public class ZPTShopAdapter extends ListBaseAdapter<MakerShop> {


    private OnSelectListener mSelectListener;

    /**
     * Shops that share an id share one entry, so checking one of them marks all of them as checked
     * on their next bind.
     */
    private HashMap<String, MakerShop> mSelectMap = new HashMap();

    public ZPTShopAdapter(Context context, OnSelectListener selectListener) {
        super(context);
        this.mSelectListener = selectListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_zpt_shop;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        final MakerShop shop = mDataList.get(position);

        setText(holder, R.id.tv_shop_name, shop.title);

        // Detach the recycled listener so restoring the check state does not touch the previous shop.
        ((CheckBox) holder.getView(R.id.ck_select)).setOnCheckedChangeListener(null);
        // Restored from the map, not from the holder, because the holder may last have shown
        // another shop.
        if(mSelectMap.containsKey(shop.id)){
            ((CheckBox) holder.getView(R.id.ck_select)).setChecked(true);
        }else{
            ((CheckBox) holder.getView(R.id.ck_select)).setChecked(false);
        }

        ((CheckBox) holder.getView(R.id.ck_select)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both checking and unchecking notify the listener. It receives the shop, and can
                // learn the new state from getSelectShopMap.
                if (isChecked) {
                    mSelectMap.put(shop.id, shop);
                }else{
                    mSelectMap.remove(shop.id);
                }
                if (mSelectListener != null) {
                    mSelectListener.selectShop(shop);
                }
            }
        });
    }

    /**
     * Returns the live map, not a copy, so callers see later changes and any edits they make
     * affect the checkboxes on the next bind.
     */
    public Map<String, MakerShop> getSelectShopMap() {
        return mSelectMap;
    }

    public interface OnSelectListener {
        void selectShop( MakerShop shop);
    }
}
