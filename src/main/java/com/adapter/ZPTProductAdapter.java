/*
 * Shows products as rows, each with a checkbox and a quantity counter, and keeps a selection list
 * supplied by the caller in step with them. Products are matched by goods_id, and addSelectProduct
 * adds an id only if it is not already present. The checkbox listener and the minus and plus
 * buttons all add to or remove from that shared list. No count is stored: each tap parses the
 * number shown in tv_order_amount, and every bind resets it to 1 or 0 from the selection.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.app.annotation.aspect.SingleClick;
import com.cydador.judanbao.R;
import com.model.Product;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

import java.util.List;

public class ZPTProductAdapter extends ListBaseAdapter<Product> implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.list_item_zpt_order_product_choose;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        Product product = mDataList.get(position);
        /* 根据选择的商品选中 */
        ((CheckBox) holder.getView(R.id.ck_select)).setOnCheckedChangeListener(null);
        // The listener was cleared just above, so calling setChecked on a recycled view cannot
        // fire the previous row's listener and change the selection of the wrong product.
        if(hasSelect(product)){
            ((CheckBox)holder.getView(R.id.ck_select)).setChecked(true);
            ((TextView) holder.getView(R.id.tv_order_amount)).setText(String.valueOf(1));
        }else{
            ((CheckBox)holder.getView(R.id.ck_select)).setChecked(false);
            ((TextView) holder.getView(R.id.tv_order_amount)).setText(String.valueOf(0));
        }
        ((CheckBox) holder.getView(R.id.ck_select)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking always shows 1 and unticking always shows 0, whatever count was shown
                // before.
                if (isChecked) {
                    addSelectProduct(product);
                    ((TextView) holder.getView(R.id.tv_order_amount)).setText(String.valueOf(1));
                } else {
                    deleteSelectProduct(product);
                    ((TextView) holder.getView(R.id.tv_order_amount)).setText(String.valueOf(0));
                }

            }
        });
        // Minus button: a shown count of 0 would become -1, so the tap returns with nothing
        // changed. Reaching 0, for example from "1", drops the product and unticks the box.
        holder.getView(R.id.tv_left).setOnClickListener(view -> {
            String currentNum = ((TextView) holder.getView(R.id.tv_order_amount)).getText().toString();
            int num = Integer.valueOf(currentNum);
            // Unticking here also fires the checkbox listener, whose delete finds no match and
            // which writes 0 again.
            num--;
            if (num < 0) {
                return;
            } else {
                ((TextView) holder.getView(R.id.tv_order_amount)).setText(String.valueOf(num));
                if (num == 0) {
                    deleteSelectProduct(product);
                    ((CheckBox) holder.getView(R.id.ck_select)).setChecked(false);
                }
            }
        });

        // Plus button: from "0" it selects the product and ticks the box, and the listener writes
        // 1. num++ then gives 1 as well, so the text agrees. From "2" it shows "3" and leaves the
        // selection as it is.
        holder.getView(R.id.tv_right).setOnClickListener(view -> {
            String currentNum = ((TextView) holder.getView(R.id.tv_order_amount)).getText().toString();
            int num = Integer.valueOf(currentNum);
            if (num == 0) {
                addSelectProduct(product);
                ((CheckBox) holder.getView(R.id.ck_select)).setChecked(true);
            }
            num++;
            ((TextView) holder.getView(R.id.tv_order_amount)).setText(String.valueOf(num));
        });
    }

    /**
     * The caller's list is changed in place, so the caller sees every add and remove. It may be
     * null for hasSelect and deleteSelectProduct.
     */
    private List<Product> mSelectProducts;

    public ZPTProductAdapter(Context context, List<Product> selectProducts) {
        super(context);
        mSelectProducts = selectProducts;
    }

    @SingleClick
    @Override
    public void onClick(View v) {

    }

    /**
     * Linear scan that compares goods_id by equals. Returns false when the list is null or holds
     * no match.
     */
    private boolean hasSelect(Product product){
        boolean hasSelect =false;
        if (mSelectProducts == null)
            return hasSelect;
        for(Product p : mSelectProducts){
            if(p.goods_id.equals(product.goods_id)){
                hasSelect = true;
                break;
            }
        }
        return hasSelect;
    }

    private void addSelectProduct(Product product){
        if(!hasSelect(product)){
            mSelectProducts.add(product);
        }
    }

    /**
     * Removes only the first entry with a matching goods_id, then returns at once, so the for-each
     * loop never advances after the list has changed.
     */
    private void deleteSelectProduct(Product product){
        if (mSelectProducts == null)
            return ;
        for(Product p : mSelectProducts){
            if(p.goods_id.equals(product.goods_id)){
                mSelectProducts.remove(p);
                return;
            }
        }

    }
}
