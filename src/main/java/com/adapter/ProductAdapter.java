/*
 * Shows the dealer's product list with a checkbox and a quantity stepper on each row, and keeps
 * the chosen products in mSelectProductMap keyed by goods_id. Every tap goes through setNumber: a
 * quantity of zero removes the product, and any positive quantity stores it as a string in the
 * selected product's number. After each change the whole list is rebound and the OnSelectListener
 * is told. Binding reads the row's checked state and quantity from the map, not from the list
 * item.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.model.Product;
import com.utils.AbStrUtil;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Dealer's product picker: a checkbox and a quantity stepper per product. The selection is
 * mSelectProductMap, keyed by goods_id, and each selected product carries its quantity in number.
 */
public class ProductAdapter extends ListBaseAdapter<Product> {

    /**
     * Read by ProductListActivity and sent back through bus event 56.
     */
    public Map<String, Product> mSelectProductMap = new HashMap<>();

    /**
     * Optional; changes are still recorded when it is not set.
     */
    private OnSelectListener mOnSelectListener;

    public ProductAdapter(Context context) {
        super(context);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    /**
     * Replaces the selection, e.g. with the one already chosen on the order screen.
     */
    public void setSelectProductMap(Map<String, Product> selectProductMap) {
        // The given map is kept by reference, so later taps change the caller's map too.
        mSelectProductMap = selectProductMap;
        notifyDataSetChanged();
        // The listener is called here as well, so totals shown for a preset selection update
        // without a tap.
        onSelectChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_order_product_choose;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final Product product = mDataList.get(position);
        setText(holder, R.id.tv_name, product.getName());
        setText(holder, R.id.tv_sku, product.getSerial());
        setText(holder, R.id.tv_price, "￥" + (AbStrUtil.isEmpty(product.saler_price) ? product.price : product.saler_price));
        BindingUtils.loadRoundImg((ImageView) holder.getView(R.id.iv_product), product.image);

        // The map may hold a different object for the same goods_id, for example one from the
        // order screen. The quantity shown and changed is that object's number.
        Product selected = mSelectProductMap.get(product.goods_id);
        CheckBox ckSelect = holder.getView(R.id.ck_select);
        // The listener is cleared first so setting the state of a recycled row does not count as
        // a user's tap.
        ckSelect.setOnCheckedChangeListener(null);
        ckSelect.setChecked(selected != null);
        ((TextView) holder.getView(R.id.tv_order_amount)).setText(selected == null ? "0" : selected.number);
        ckSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking a product selects it with quantity 1; unchecking it removes it, whatever
            // its quantity was.
            setNumber(product, isChecked ? 1 : 0);
            // The whole list is rebound because the count on this row and any totals read from the
            // map have changed.
            notifyDataSetChanged();
        });
        holder.getView(R.id.tv_left).setOnClickListener(v -> {
            int num = getNumber(product);
            // Minus at 0 does nothing; reaching 0 drops the product from the selection.
            if (num > 0) {
                setNumber(product, num - 1);
                notifyDataSetChanged();
            }
        });
        holder.getView(R.id.tv_right).setOnClickListener(v -> {
            // Plus on an unselected product gives 0 + 1 = 1, which selects it.
            setNumber(product, getNumber(product) + 1);
            notifyDataSetChanged();
        });
    }

    /**
     * An unselected product, or one with an empty number, counts as 0. A non-empty number must
     * parse as an int.
     */
    private int getNumber(Product product) {
        Product selected = mSelectProductMap.get(product.goods_id);
        if (selected == null || AbStrUtil.isEmpty(selected.number)) {
            return 0;
        }
        return Integer.valueOf(selected.number);
    }

    /**
     * A quantity of 0 removes the product; any other quantity selects it with that number.
     */
    private void setNumber(Product product, int number) {
        if (number <= 0) {
            mSelectProductMap.remove(product.goods_id);
        } else {
            Product selected = mSelectProductMap.get(product.goods_id);
            if (selected == null) {
                // The list's own product object goes into the map, and its number field is then
                // changed in place.
                selected = product;
                mSelectProductMap.put(product.goods_id, selected);
            }
            selected.number = String.valueOf(number);
        }
        onSelectChanged();
    }

    /**
     * Called after every change to the selection, including setSelectProductMap.
     */
    private void onSelectChanged() {
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelectChanged();
        }
    }

    public interface OnSelectListener {
        /**
         * The selection or a quantity changed.
         */
        void onSelectChanged();
    }
}
