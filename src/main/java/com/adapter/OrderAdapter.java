/*
 * Binds each Order into a list row in one of two modes set at construction. In normal mode the
 * adapter is itself the click listener: row taps and the pay-in-full, cancel and transfer-to-mine
 * buttons come back to onClick, which finds the order from the position stored in the view's tag,
 * shows a confirmation dialog where needed, and then calls OrderListener. In select mode, tapping
 * a row or its check circle toggles a single shared selection, mSelectOrder, which is kept across
 * rebinds, matched by order_no and reported through SelectOrderListener. Rows that fail the coupon
 * rules get a hint text instead of a check circle and cannot be selected.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.annotation.aspect.SingleClick;
import com.cydador.judanbao.R;
import com.model.order.Order;
import com.utils.AbStrUtil;
import com.view.dialog.listener.OnBtnClickL;
import com.view.dialog.widget.NormalDialog;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class OrderAdapter extends ListBaseAdapter<Order> implements View.OnClickListener {
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_SELECT = 2;
    /**
     * Picks the binding branch; the one-argument constructor leaves it at TYPE_NORMAL, and any
     * value other than TYPE_NORMAL gets the select-style click wiring below.
     */
    private int mState = TYPE_NORMAL;
    /**
     * Minimum spend compared against each order's amount in getToast; "0" turns that comparison
     * off. It is set only by the three-argument constructor.
     */
    private String min_consume;
    /**
     * The one selected order, or null when nothing is selected; rows are matched to it by order_no
     * rather than by reference, so it still matches after the data objects are reloaded.
     */
    private Order mSelectOrder;
    private OrderListener mOrderListener;
    private SelectOrderListener mSelectOrderListener;

    public OrderAdapter(Context context) {
        super(context);
    }

    public OrderAdapter(Context context, int state, String min_consume) {
        super(context);
        mState = state;
        this.min_consume = min_consume;
    }

    public void setOrderListener(OrderListener mOrderListener) {
        this.mOrderListener = mOrderListener;
    }

    public void setSelectOrderListener(SelectOrderListener mSelectOrderListener) {
        this.mSelectOrderListener = mSelectOrderListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_order;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final Order order = mDataList.get(position);
        if (mState == TYPE_NORMAL) {
            holder.getView(R.id.tv_pay_all).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_cancel_order).setVisibility(View.VISIBLE);
            holder.getView(R.id.ck_select).setVisibility(View.GONE);
        } else if (mState == TYPE_SELECT) {
            holder.getView(R.id.tv_pay_all).setVisibility(View.GONE);
            holder.getView(R.id.tv_cancel_order).setVisibility(View.GONE);
            // Only the first row in select mode has its top margin set to zero.
            if (position == 0) {
                RelativeLayout.LayoutParams contentLl = (RelativeLayout.LayoutParams) holder.getView(R.id.ll_content).getLayoutParams();
                contentLl.topMargin = 0;
                holder.getView(R.id.ll_content).setLayoutParams(contentLl);
            }
        }
        setText(holder, R.id.tv_name, order.getUserName());
        setText(holder, R.id.tv_phone, order.mobile);
        setText(holder, R.id.tv_salerName, "跟进导购: " + (AbStrUtil.isEmpty(order.saler_name) ? "未知" : order.saler_name));
        setText(holder, R.id.tv_lineshopName, "跟进门店: " + (AbStrUtil.isEmpty(order.lineshop_name) ? "未知" : order.lineshop_name));
        setText(holder, R.id.tv_storeName, "跟进经销商: " + (AbStrUtil.isEmpty(order.store_name) ? "未知" : order.store_name));
        // The coupon badge appears only for orders that used a coupon and are not cancelled
        // (status 2).
        if (order.isUseCoupon() && order.getStatus() != 2) {
            holder.getView(R.id.iv_coupon_status).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_coupon_status).setVisibility(View.GONE);
        }
        // These checks override the button visibility set above by mode: a deposit order shows pay
        // and cancel when is_my is 0, and only the transfer button when it is 1. Appending ""
        // makes the comparison work whatever type is_my has. The select branch below hides pay and
        // cancel again.
        if (order.getStatus() == 0) {//0:定金,1:全款;2:订单已取消
            ((TextView) holder.getView(R.id.tv_state)).setText("已付订金" + order.deposit + "元");
            if ("0".equals(order.is_my + "")) {
                holder.getView(R.id.tv_change_to_my_order).setVisibility(View.GONE);
                holder.getView(R.id.tv_pay_all).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_cancel_order).setVisibility(View.VISIBLE);
            } else if ("1".equals(order.is_my + "")) {
                holder.getView(R.id.tv_change_to_my_order).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_pay_all).setVisibility(View.GONE);
                holder.getView(R.id.tv_cancel_order).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv_change_to_my_order).setVisibility(View.GONE);
                holder.getView(R.id.tv_pay_all).setVisibility(View.GONE);
                holder.getView(R.id.tv_cancel_order).setVisibility(View.GONE);
            }
        } else if (order.getStatus() == 1) {
            ((TextView) holder.getView(R.id.tv_state)).setText("全款付清");
            holder.getView(R.id.tv_pay_all).setVisibility(View.GONE);
            holder.getView(R.id.tv_cancel_order).setVisibility(View.GONE);
            holder.getView(R.id.tv_change_to_my_order).setVisibility(View.GONE);
        }
        // A separate if rather than an else-if; a cancelled order hides all three actions.
        if (order.getStatus() == 2) {
            ((TextView) holder.getView(R.id.tv_state)).setText("已取消");
            holder.getView(R.id.tv_pay_all).setVisibility(View.GONE);
            holder.getView(R.id.tv_cancel_order).setVisibility(View.GONE);
            holder.getView(R.id.tv_change_to_my_order).setVisibility(View.GONE);
        }
        ((TextView) holder.getView(R.id.tv_total_money)).setText("总金额: " + order.amount + "元");
        setText(holder, R.id.tv_reserveId, "预约编号: " + order.reservation_no);
        setText(holder, R.id.tv_order_no, "签单编号: " + order.order_no);
        // The time shown comes from create_time_vm in normal mode and from sing_date in select
        // mode.
        if (mState == TYPE_NORMAL) {
            setText(holder, R.id.tv_orderTime, "下单时间: " + order.create_time_vm);
        } else if (mState == TYPE_SELECT) {
            setText(holder, R.id.tv_orderTime, "下单时间: " + order.sing_date);
        }
        // Positions go into the button tags so the shared onClick can look up the order in
        // mDataList.
        if (mState == TYPE_NORMAL) {
            holder.getView(R.id.ll_content).setOnClickListener(this);
            holder.getView(R.id.tv_pay_all).setOnClickListener(this);
            holder.getView(R.id.tv_cancel_order).setOnClickListener(this);
            holder.getView(R.id.tv_change_to_my_order).setOnClickListener(this);
            holder.getView(R.id.tv_pay_all).setTag(position);
            holder.getView(R.id.tv_cancel_order).setTag(position);
            holder.getView(R.id.tv_change_to_my_order).setTag(position);
        } else {
            // Worked out once per bind; a non-empty hint marks the order as not selectable.
            final String toast = this.getToast(holder, order);
            holder.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on rows that carry a hint do nothing. Otherwise the selection toggles:
                    // with A selected, tapping B selects B, and tapping B again clears it to null.
                    // The listener receives that null, and notifyDataSetChanged rebinds every row
                    // so only one circle shows as checked.
                    if (AbStrUtil.isEmpty(toast)) {
                        if (mSelectOrder == null) {
                            mSelectOrder = order;
                        } else if (mSelectOrder.order_no.equals(order.order_no)) {
                            mSelectOrder = null;
                        } else {
                            mSelectOrder = order;
                        }
                        if (mSelectOrderListener != null) {
                            mSelectOrderListener.selectOrder(mSelectOrder);
                        }
                        notifyDataSetChanged();
                    }
                }
            });
            if (mSelectOrder != null && mSelectOrder.order_no.equals(order.order_no)) {
                holder.getView(R.id.ck_select).setBackgroundResource(R.drawable.circle_ck_selected);
            } else {
                holder.getView(R.id.ck_select).setBackgroundResource(R.drawable.circle_ck_normal);
            }
            // Toggles the selection just like a row tap but without checking the hint; it relies
            // on the circle being hidden whenever a hint is shown.
            holder.getView(R.id.ck_select).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectOrder == null) {
                        mSelectOrder = order;
                    } else if (mSelectOrder.order_no.equals(order.order_no)) {
                        mSelectOrder = null;
                    } else {
                        mSelectOrder = order;
                    }
                    if (mSelectOrderListener != null) {
                        mSelectOrderListener.selectOrder(mSelectOrder);
                    }
                    notifyDataSetChanged();
                }
            });
            if (!AbStrUtil.isEmpty(toast)) {
                holder.getView(R.id.ck_select).setVisibility(View.GONE);
                ((TextView) holder.getView(R.id.tv_toast)).setText(toast);
                holder.getView(R.id.tv_toast).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_toast).setVisibility(View.GONE);
                holder.getView(R.id.ck_select).setVisibility(View.VISIBLE);
            }
            holder.getView(R.id.tv_pay_all).setVisibility(View.GONE);
            holder.getView(R.id.tv_cancel_order).setVisibility(View.GONE);
        }
        // Set in both modes, but only onClick reads it, in normal mode.
        holder.getView(R.id.ll_content).setTag(position);
    }

    /**
     * Builds the hint that blocks selecting an order. Later checks overwrite earlier ones, so the
     * priority is cancelled, then amount, then coupon. For example, with min_consume "500" and
     * amount "300" the amount hint is chosen, unless the order is also cancelled. When min_consume
     * is not "0", both it and amount must parse as numbers.
     */
    private String getToast(SuperViewHolder holder, Order order) {
        String toast = "";
        if (order.isUseCoupon()) {
            toast = "提示:该签单已使用其他优惠券";
        }
        if (!"0".equals(min_consume) && Double.valueOf(min_consume) > Double.valueOf(order.amount)) {
            toast = "提示:该签单金额不满足优惠券使用要求";
        }
        // The status string is checked for emptiness before it is read as a number.
        if (!AbStrUtil.isEmpty(order.status) && order.getStatus()==2) {
            toast="提示:该签单已取消，不能使用优惠券";
        }
        return toast;
    }

    //拦截后重复点击事件
    @SingleClick
    @Override
    public void onClick(View v) {
        // The view id picks the action, and the view's tag holds the row position set during
        // binding.
        switch (v.getId()) {
            case R.id.ll_content:
                final Order orderD = mDataList.get((Integer) v.getTag());
                if (mOrderListener != null) {
                    mOrderListener.gotoOrderDetail(orderD);
                }
                break;
            case R.id.tv_pay_all:
                final Order order = mDataList.get((Integer) v.getTag());
                final NormalDialog dialog = new NormalDialog(mContext);
                // The span covers only the money part, from the end of the first line to the end
                // of the text. With rest_money 1200, only "1200元" is coloured orange.
                String menStr = "该客户已付清剩余款项\n";
                String moneyStr = order.rest_money + "元";
                SpannableString styledText = new SpannableString(menStr + moneyStr);
                styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFA726")), menStr.length(), menStr.length() + moneyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                dialog.title("全款付清")
                        .btnNum(1)
                        .content(styledText)
                        .titleTextColor(mContext.getResources().getColor(R.color.black_33))
                        .contentTextColor(mContext.getResources().getColor(R.color.black_66))
                        .btnText("确定")
                        .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary))
                        .style(1)
                        .titleTextSize(19)
                        .show();
                // The listener is attached after show(); paymentOrder is called only when the
                // single button is pressed, and the dialog is dismissed either way.
                dialog.setOnBtnClickL(new OnBtnClickL() {

                    @Override
                    public void onBtnClick() {
                        if (mOrderListener != null) {
                            mOrderListener.paymentOrder(order);
                        }
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_cancel_order:
                final Order orderCancel = mDataList.get((Integer) v.getTag());
                final NormalDialog dialog1 = new NormalDialog(mContext);
                dialog1.content("确定取消签单?")
                        .title("取消签单")
                        .titleTextColor(mContext.getResources().getColor(R.color.black_66))
                        .btnText("是", "否")
                        .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary),
                                mContext.getResources().getColor(R.color.colorPrimary)).style(1).titleTextSize(18)
                        .show();
                // The first callback confirms and calls cancelOrder, and the second only closes
                // the dialog.
                dialog1.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        if (mOrderListener != null) {
                            mOrderListener.cancelOrder(orderCancel);
                        }
                        dialog1.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog1.dismiss();
                    }
                });
                break;
            case R.id.tv_change_to_my_order:
                final Order orderMy = mDataList.get((Integer) v.getTag());
                final NormalDialog dialog2 = new NormalDialog(mContext);
                dialog2.content("转为我的签单?")
                        .isTitleShow(false)
                        .titleTextColor(mContext.getResources().getColor(R.color.black_66))
                        .btnText("是", "否")
                        .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary),
                                mContext.getResources().getColor(R.color.colorPrimary)).style(1).titleTextSize(18)
                        .show();
                // Only the order's id is passed on, not the Order itself.
                dialog2.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        if (mOrderListener != null) {
                            mOrderListener.transfarMy(orderMy.id);
                        }
                        dialog2.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog2.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Callbacks for normal mode. Every call except gotoOrderDetail follows a dialog confirmation,
     * and each call is skipped when no listener is set.
     */
    public interface OrderListener {
        void paymentOrder(Order order);
        void cancelOrder(Order order);
        void transfarMy(String id);
        void gotoOrderDetail(Order order);
    }

    /**
     * Receives the new selection after each toggle, including null when the order is deselected.
     */
    public interface SelectOrderListener {
        void selectOrder(Order order);
    }

    /**
     * Returns the current selection, or null when nothing is selected or in normal mode.
     */
    public Order getSelectOrder() {
        return this.mSelectOrder;
    }
}
