/*
 * Binds each customer order row in a list: the customer name and mobile, a status label, a bottom
 * action bar, and a nested list of the order's products. A switch on the order status picks which
 * of the cancel-verification, logistics-delivery and logistics-info buttons appear, using the
 * order type and, for pending payment, the logged-in user's domain. Button and row taps pass the
 * bound order to the OrderListener given to the constructor, and the click handlers call it
 * without a null check. Each bind builds a fresh CustomerOrderProductAdapter for the row's
 * products, and its tap callback also opens the order.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.AppContext;
import com.cydador.judanbao.R;
import com.model.order.CustomerOrder;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

import java.util.ArrayList;

public class CustomerOrderAdapter  extends ListBaseAdapter<CustomerOrder> {
    /**
     * Callbacks for the row's actions; each receives the order bound to the row where the tap
     * happened.
     */
    public interface OrderListener{
        void orderCancelQrCode(CustomerOrder order); //取消核销二维码
        void logisticsDelivery(CustomerOrder order); //物流配送
        void logisticsInfo(CustomerOrder order); //物流信息
        void gotoOrder(CustomerOrder order); //进入订单详情
        void cancelOrder(CustomerOrder order); //取消订单
    }
    private OrderListener mOrderListener;

    public CustomerOrderAdapter(Context context, OrderListener orderListener) {
        super(context);
        this.mOrderListener = orderListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_customer_order;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Final so the click lambdas set below can capture it; they are replaced on every bind, so
        // a recycled holder reports the order it currently shows.
        final CustomerOrder order = mDataList.get(position);
        setText(holder, R.id.tv_customer_name, "客户姓名: "+order.full_name+"  "+order.mobile);
        setText(holder, R.id.tv_state, order.status_text);
        // Each handled status sets the separator, the bottom bar and all three buttons explicitly,
        // because holders are recycled and would otherwise keep the visibility left by the order
        // they showed before.
        switch (order.getStatus()){
            case 0://取消支付
                holder.getView(R.id.line2).setVisibility(View.GONE);
                holder.getView(R.id.ll_bottom).setVisibility(View.GONE);
                holder.getView(R.id.btnCancelQrCode).setVisibility(View.GONE);
                holder.getView(R.id.btnLogisticsDelivery).setVisibility(View.GONE);
                holder.getView(R.id.btnLogisticsInfo).setVisibility(View.GONE);
                break;
            case 1://待支付
//                类型有11代客下单，10联盟活动，9线上商品，0小店
//                待支付状态：
//                联盟活动（显示正常的取消核销按钮，不显示物流按钮，不显示物流信息）
//                11代客下单（显示正常的取消核销按钮，显示物流按钮，不显示物流信息）
//                9线上商品（显示正常的取消核销按钮，显示物流按钮，不显示物流信息）
//                0小店（显示正常的取消核销按钮，不显示物流按钮，不显示物流信息）
                holder.getView(R.id.line2).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_bottom).setVisibility(View.VISIBLE);
                // The checks run in this order and the first match wins. An order with order_type
                // "11" shows the delivery button even if isOnlineBill() is false, and an order for
                // which isUnionActivity() is true never reaches the type check.
                if (order.isUnionActivity()) {
                    holder.getView(R.id.btnCancelQrCode).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btnLogisticsDelivery).setVisibility(View.GONE);
                }else if ("11".equals(order.order_type)){
                    holder.getView(R.id.btnCancelQrCode).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btnLogisticsDelivery).setVisibility(View.VISIBLE);
                }else if (!order.isOnlineBill()) {//0
                    holder.getView(R.id.btnCancelQrCode).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btnLogisticsDelivery).setVisibility(View.GONE);
                }else{
                    holder.getView(R.id.btnCancelQrCode).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btnLogisticsDelivery).setVisibility(View.VISIBLE);
                }
                holder.getView(R.id.btnLogisticsInfo).setVisibility(View.GONE);
                // 门店不显示底部操作栏
                if("store".equals(AppContext.getInstance().getUserInfo().domain)){
                    holder.getView(R.id.line2).setVisibility(View.GONE);
                    holder.getView(R.id.ll_bottom).setVisibility(View.GONE);
                }
                break;
            case 3://支付成功（微信订单）
                holder.getView(R.id.line2).setVisibility(View.GONE);
                holder.getView(R.id.ll_bottom).setVisibility(View.GONE);
                holder.getView(R.id.btnCancelQrCode).setVisibility(View.GONE);
                holder.getView(R.id.btnLogisticsDelivery).setVisibility(View.GONE);
                holder.getView(R.id.btnLogisticsInfo).setVisibility(View.GONE);

                break;
            case 4://待收货
//                类型有11代客下单，10联盟活动，9线上商品，0小店
//                待收货状态：
//                联盟活动（不显示两个按钮，不显示物流信息）
//                11代客下单（显示物流信息，不显示两个业务按钮）
//                9线上商品（显示物流信息，不显示两个业务按钮）
//                0小店（不显示两个按钮，不显示物流信息）
                holder.getView(R.id.line2).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_bottom).setVisibility(View.VISIBLE);
                // While awaiting receipt neither business button is shown; only the logistics-info
                // button can appear, chosen by the same chain of type checks as for pending
                // payment.
                holder.getView(R.id.btnCancelQrCode).setVisibility(View.GONE);
                holder.getView(R.id.btnLogisticsDelivery).setVisibility(View.GONE);
                if (order.isUnionActivity()) {
                    holder.getView(R.id.btnLogisticsInfo).setVisibility(View.GONE);
                }else if ("11".equals(order.order_type)){
                    holder.getView(R.id.btnLogisticsInfo).setVisibility(View.VISIBLE);
                }else if (!order.isOnlineBill()) {//0
                    holder.getView(R.id.btnLogisticsInfo).setVisibility(View.GONE);
                }else{
                    holder.getView(R.id.btnLogisticsInfo).setVisibility(View.VISIBLE);
                }
                break;
            case 10:// 完成
                // The bar is made visible first and then hidden again in each branch that has
                // nothing to show, so at most the logistics-info button remains.
                holder.getView(R.id.line2).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_bottom).setVisibility(View.VISIBLE);
                holder.getView(R.id.btnCancelQrCode).setVisibility(View.GONE);
                holder.getView(R.id.btnLogisticsDelivery).setVisibility(View.GONE);
                if (order.isUnionActivity()) {
                    holder.getView(R.id.line2).setVisibility(View.GONE);
                    holder.getView(R.id.ll_bottom).setVisibility(View.GONE);
                    holder.getView(R.id.btnLogisticsInfo).setVisibility(View.GONE);
                }else if ("11".equals(order.order_type)){
                    // For order_type "11", the info button shows only when isDelieveryType() is
                    // true. If it is false, the separator, the bar and the button are all hidden.
                    if (!order.isDelieveryType()) {
                        holder.getView(R.id.line2).setVisibility(View.GONE);
                        holder.getView(R.id.ll_bottom).setVisibility(View.GONE);
                        holder.getView(R.id.btnLogisticsInfo).setVisibility(View.GONE);
                    }else{
                        holder.getView(R.id.btnLogisticsInfo).setVisibility(View.VISIBLE);
                    }
                }else if (!order.isOnlineBill()) {//0
                    holder.getView(R.id.line2).setVisibility(View.GONE);
                    holder.getView(R.id.ll_bottom).setVisibility(View.GONE);
                    holder.getView(R.id.btnLogisticsInfo).setVisibility(View.GONE);
                }else{
                    if (!order.isDelieveryType()) {
                        holder.getView(R.id.line2).setVisibility(View.GONE);
                        holder.getView(R.id.ll_bottom).setVisibility(View.GONE);
                        holder.getView(R.id.btnLogisticsInfo).setVisibility(View.GONE);
                    }else{
                        holder.getView(R.id.btnLogisticsInfo).setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
        // Listeners are reassigned on every bind, including on hidden buttons, so a tap always
        // reaches the order currently bound.
        holder.getView(R.id.btnCancelQrCode).setOnClickListener(view -> mOrderListener.orderCancelQrCode(order));
        holder.getView(R.id.btnLogisticsDelivery).setOnClickListener(view -> mOrderListener.logisticsDelivery(order));
        holder.getView(R.id.btnLogisticsInfo).setOnClickListener(view -> mOrderListener.logisticsInfo(order));
        holder.getView(R.id.ll_content).setOnClickListener(view -> mOrderListener.gotoOrder(order));
        // A null or empty order_detail goes to the else branch, which still installs an adapter
        // with an empty list so a recycled row does not keep showing another order's products.
        if (order.order_detail!=null&&order.order_detail.size()>0) {
            RecyclerView rvProduct = holder.getView(R.id.rvProduct);
            // A new layout manager and adapter are created on every bind; tapping a product row
            // opens the same order as tapping the row content.
            rvProduct.setLayoutManager(new LinearLayoutManager(mContext) );
            CustomerOrderProductAdapter mItemRecyclerViewAdapter = new CustomerOrderProductAdapter(mContext, order, () -> mOrderListener.gotoOrder(order));
            mItemRecyclerViewAdapter.setDataList(order.order_detail);
            rvProduct.setAdapter(mItemRecyclerViewAdapter);
            // Nested scrolling is turned off so the inner product list does not scroll on its own
            // inside the outer list.
            rvProduct.setNestedScrollingEnabled(false);
            rvProduct.setFocusableInTouchMode(false);
            rvProduct.requestFocus();
        }else{
            RecyclerView rvProduct = holder.getView(R.id.rvProduct);
            rvProduct.setLayoutManager(new LinearLayoutManager(mContext) );
            CustomerOrderProductAdapter mItemRecyclerViewAdapter = new CustomerOrderProductAdapter(mContext, order, () -> mOrderListener.gotoOrder(order));
            mItemRecyclerViewAdapter.setDataList(new ArrayList<>());
            rvProduct.setAdapter(mItemRecyclerViewAdapter);
        }
    }
}
