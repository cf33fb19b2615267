/*
 * Displays one order as a read-only list made of a head row, the product rows and a foot row.
 * refreshOrder stores the order and refills mProducts from it. getItemCount and getItemViewType
 * then work out the layout from that state: position 0 is the head, the last position is the foot,
 * and every position in between maps to mProducts at position - 1. onCreateViewHolder inflates one
 * of three layouts by type, and onBindViewHolder sends each row to its bind method. Those bind
 * methods read mOrder directly, so they rely on getItemCount returning zero while it is null.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.model.Product;
import com.model.order.Order;
import com.utils.AbStrUtil;
import com.view.swiperecycler.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Store owner's order detail (read only): the order head, one row per product, and a foot with
 * the amounts and the note. Empty until refreshOrder brings the order.
 */
public class ZPTOrderProductAdapter extends RecyclerView.Adapter<SuperViewHolder> {
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_PRODUCT = 1;
    private static final int TYPE_FOOT = 2;

    private final Context mContext;
    /**
     * Null until refreshOrder gives an order. While it is null the list has no rows, so no bind
     * method ever runs against a null order.
     */
    private Order mOrder;
    /**
     * Final, so refreshOrder clears and refills this list in place. The order's own list is never
     * kept, and later changes to it do not show here until the next refresh.
     */
    private final List<Product> mProducts = new ArrayList<>();

    public ZPTOrderProductAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null order clears everything and the list goes empty. An order whose products are null
     * still shows a head and a foot with no product rows.
     */
    public void refreshOrder(Order order) {
        mOrder = order;
        mProducts.clear();
        if (order != null && order.products != null) {
            mProducts.addAll(order.products);
        }
        // A full refresh is needed because the row count and the content of every row may both
        // have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The head and foot add two rows to the product count. For example, three products give
        // five rows, at positions 0 to 4.
        return mOrder == null ? 0 : mProducts.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        }
        // With three products the last index is 4, so position 4 is the foot and positions 1 to 3
        // are products. With no products, position 0 is the head and position 1 is the foot.
        return position == getItemCount() - 1 ? TYPE_FOOT : TYPE_PRODUCT;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        if (viewType == TYPE_HEAD) {
            layout = R.layout.list_item_zpt_order_detail_head;
        } else if (viewType == TYPE_FOOT) {
            layout = R.layout.list_item_zpt_order_detail_foot;
        } else {
            layout = R.layout.list_item_zpt_order_product;
        }
        return new SuperViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEAD:
                bindHead(holder);
                break;
            case TYPE_FOOT:
                bindFoot(holder);
                break;
            default:
                // The head row shifts products down by one, so position 1 reads mProducts.get(0).
                bindProduct(holder, mProducts.get(position - 1));
                break;
        }
    }

    /**
     * The view with this id must be a TextView in the bound layout, or the cast throws.
     */
    private void setText(SuperViewHolder holder, int id, CharSequence text) {
        ((TextView) holder.getView(id)).setText(text);
    }

    /**
     * Returns "" whenever AbStrUtil.isEmpty reports the value as empty, and otherwise returns the
     * value unchanged.
     */
    private static String orEmpty(String s) {
        return AbStrUtil.isEmpty(s) ? "" : s;
    }

    private void bindHead(SuperViewHolder holder) {
        setText(holder, R.id.tv_name, mOrder.getUserName());
        setText(holder, R.id.tv_phone, orEmpty(mOrder.mobile));
        String state;
        // Three statuses get fixed labels: deposit paid, which adds the deposit amount, paid in
        // full, and cancelled. Any other status shows the status_vm text as sent, or blank.
        if (mOrder.getStatus() == Order.STATUS_DEPOSIT_PAID) {
            state = "已付订金" + mOrder.deposit + "元";
        } else if (mOrder.getStatus() == Order.STATUS_PAID) {
            state = "全款付清";
        } else if (mOrder.getStatus() == Order.STATUS_CANCEL) {
            state = "已取消";
        } else {
            state = orEmpty(mOrder.status_vm);
        }
        setText(holder, R.id.tv_state, state);
        setText(holder, R.id.tv_order_no, "签单编号: " + orEmpty(mOrder.order_no));
        setText(holder, R.id.tv_reserveId, "预约编号: " + orEmpty(mOrder.reservation_no));
        setText(holder, R.id.tv_orderTime, "下单时间: " + orEmpty(mOrder.create_time_vm));
        // A missing guide or shop shows "未知" (unknown) instead of a blank after the label.
        setText(holder, R.id.tv_salerName, "跟进导购: " + (AbStrUtil.isEmpty(mOrder.saler_name) ? "未知" : mOrder.saler_name));
        setText(holder, R.id.tv_lineshopName, "跟进门店: " + (AbStrUtil.isEmpty(mOrder.lineshop_name) ? "未知" : mOrder.lineshop_name));
    }

    private void bindProduct(SuperViewHolder holder, Product item) {
        setText(holder, R.id.tv_name, orEmpty(item.getName()));
        setText(holder, R.id.tv_sku, orEmpty(item.getSerial()));
        // saler_price is used when present. Otherwise the plain price is shown, and if both are
        // empty only the currency sign appears.
        setText(holder, R.id.tv_price, "￥" + (AbStrUtil.isEmpty(item.saler_price) ? orEmpty(item.price) : item.saler_price));
        // INVISIBLE keeps the original-price slot, as in the other product rows.
        holder.getView(R.id.tv_org_price).setVisibility(View.INVISIBLE);
        // The quantity is followed by the piece unit "件". An empty number leaves just the unit.
        setText(holder, R.id.tv_order_amount, orEmpty(item.getNumber()) + "件");
        BindingUtils.loadRoundImg((ImageView) holder.getView(R.id.iv_product), item.image);
    }

    private void bindFoot(SuperViewHolder holder) {
        setText(holder, R.id.tv_product_num, mOrder.getProduct_num());
        setText(holder, R.id.tv_total_money, "总金额: " + orEmpty(mOrder.amount) + "元");
        // An empty deposit or remaining amount shows as "0", so the line never reads "订金: 元".
        setText(holder, R.id.tv_deposit, "订金: " + (AbStrUtil.isEmpty(mOrder.deposit) ? "0" : mOrder.deposit) + "元");
        setText(holder, R.id.tv_rest_money, "剩余款项: " + (AbStrUtil.isEmpty(mOrder.rest_money) ? "0" : mOrder.rest_money) + "元");
        // An empty note shows "无" (none).
        setText(holder, R.id.tv_note, "备注: " + (AbStrUtil.isEmpty(mOrder.content) ? "无" : mOrder.content));
    }
}
