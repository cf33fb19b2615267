/*
 * Lists commissions as selectable rows and keeps the checked ones in a private list. The row
 * layout depends on commission_type. Types 1 and 2 fill seven text rows, type 3 fills four and
 * type 4 fills five. Each checkbox change adds or removes the row's commission and reports the new
 * summed amount through OnBtnListener. selectAll and selectNothing reset the whole selection and
 * rebind. getSelectIds turns the selection into a comma-joined id string for the caller.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.model.maker.Commission;
import com.utils.AbStrUtil;
import com.utils.ArithUtil;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ZPTUnsettledCommissionAdapter extends ListBaseAdapter<Commission> {

    /**
     * Selection used by binding, the total and the id string; add and restore use contains, while
     * removal matches by id.
     */
    private List<Commission> mSelectCommission = new ArrayList<>();

    public interface OnBtnListener {
        void selectCommission(String price);
    }

    private OnBtnListener mOnBtnListener;

    public ZPTUnsettledCommissionAdapter(Context context, OnBtnListener onBtnListener) {
        super(context);
        this.mOnBtnListener = onBtnListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_zpt_unsettled_commission;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final Commission commission = getDataList().get(position);
        if (commission.status == Commission.TYPE_UNSETTLED) {
            setText(holder, R.id.tv_status, "未结算");
        } else if (commission.status == Commission.TYPE_PARTIAL_SETTLED) {
            setText(holder, R.id.tv_status, "部分结算");
        } else if (commission.status == Commission.TYPE_SETTLED) {
            setText(holder, R.id.tv_status, "已结算");
        }
        setText(holder, R.id.tv_name, commission.sale_name + "  " + commission.sale_mobile);
        // Types 1 and 2 share the signing layout; a null pay_type_desc would fail at the span
        // length below.
        if ("2".equals(commission.commission_type) || "1".equals(commission.commission_type)) {
            setText(holder, R.id.tv_1, "所属门店: " + commission.shop_name);
            setText(holder, R.id.tv_2, (AbStrUtil.isEmpty(commission.commission_pay_title) ? "佣金比例" : commission.commission_pay_title) + ": " + commission.commission_pre);
            setText(holder, R.id.tv_3, "订单金额: ￥" + commission.order_amount);
            setText(holder, R.id.tv_4, "客户姓名: " + commission.customer_name);
            setText(holder, R.id.tv_5, "佣金类型: " + "签单佣金");
            String f="付款方式: ";
            SpannableString spannableString = new SpannableString(f+commission.pay_type_desc);
            // Label grey, value blue: with a 6-character label and a 2-character description the
            // blue span covers 6 to 8, exactly the string's end.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF999999")), 0, f.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF26A6FF")), f.length(), commission.pay_type_desc.length() + f.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView)holder.getView(R.id.tv_6)).setText(spannableString);
            // Pay type "0" hides the paid-amount row, "1" shows the deposit label, and any other
            // value shows the balance label.
            if ("0".equals(commission.pay_type)) {
                ((TextView)holder.getView(R.id.tv_7)).setVisibility(View.GONE);
            } else {
                ((TextView)holder.getView(R.id.tv_7)).setVisibility(View.VISIBLE);
                setText(holder, R.id.tv_7, ("1".equals(commission.pay_type) ? "已付订金:￥" : "已付尾款:￥") + commission.pay_amount);
            }
            // Shown explicitly because a recycled row may come from a type 3 or 4 item that hid
            // them.
            holder.getView(R.id.tv_5).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_6).setVisibility(View.VISIBLE);
        } else if ("3".equals(commission.commission_type)) {
            setText(holder, R.id.tv_1, "所属门店: " + commission.shop_name);
            setText(holder, R.id.tv_2, "客户姓名: " + commission.customer_name);
            setText(holder, R.id.tv_3, "客户手机号: " + commission.customer_mobile);
            setText(holder, R.id.tv_4, "佣金类型: " + "获客奖励佣金");
            holder.getView(R.id.tv_5).setVisibility(View.GONE);
            holder.getView(R.id.tv_6).setVisibility(View.GONE);
            holder.getView(R.id.tv_7).setVisibility(View.GONE);
        }else if ("4".equals(commission.commission_type)) {
            setText(holder, R.id.tv_1, "预约编号: " + commission.reservation_no);
            setText(holder, R.id.tv_2, "预约到店: " + commission.res_time);
            setText(holder, R.id.tv_3, "下单时间: " + commission.order_time);
            setText(holder, R.id.tv_4, "跟进记录: " + commission.follow_number+"条");
            setText(holder, R.id.tv_5, "佣金类型: " + "预约单佣金");
            holder.getView(R.id.tv_5).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_6).setVisibility(View.GONE);
            holder.getView(R.id.tv_7).setVisibility(View.GONE);
        }
        // Reward line: the 4-character prefix is grey and the amount blue; for amount "12.5", w is
        // 5 characters, so blue spans 4 to 9.
        String q="奖励金 ";
        String w="￥"+commission.commission_amount;
        SpannableString spannableString1 = new SpannableString(q+w);
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF999999")), 0, q.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF26A6FF")), q.length(), w.length() + q.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView)holder.getView(R.id.tv_commission_amount)).setText(spannableString1);
        // detach the recycled view's previous listener so restoring the state doesn't touch another item
        ((CheckBox) (holder.getView(R.id.ck_select))).setOnCheckedChangeListener(null);
        // Restores the check state from the selection while no listener is attached, so rebinding
        // never adds or removes anything.
        if (mSelectCommission.contains(commission)) {
            ((CheckBox) (holder.getView(R.id.ck_select))).setChecked(true);
        } else {
            ((CheckBox) (holder.getView(R.id.ck_select))).setChecked(false);
        }

        ((CheckBox) (holder.getView(R.id.ck_select))).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    addCommission(commission);
                } else {
                    delCommission(commission);
                }
            }
        });
    }

    /**
     * The contains guard stops duplicates, and the listener is told only when the selection really
     * changed.
     */
    private void addCommission(Commission commission) {
        if (!mSelectCommission.contains(commission)) {
            mSelectCommission.add(commission);
            mOnBtnListener.selectCommission(calculation());//计算选中
        }
    }

    /**
     * Removes the first id match and breaks at once; continuing a for-each after remove would
     * throw ConcurrentModificationException.
     */
    private void delCommission(Commission commission) {
        for (Commission c : mSelectCommission) {
            if (c.id.equals(commission.id)) {
                mSelectCommission.remove(c);
                mOnBtnListener.selectCommission(calculation());
                break;
            }
        }
    }

    /**
     * Sums commission_amount parsed as doubles and rounds via ArithUtil.round to 2 places. A
     * non-numeric amount ends the loop, so only the amounts summed before it count. An empty
     * selection yields the rounded zero.
     */
    public String calculation() {
        double total = 0;
        try {
            for (Commission commission : mSelectCommission) {
                total += Double.valueOf(commission.commission_amount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(ArithUtil.round(total, 2));
    }

    /**
     * Joins ids with trailing commas and then cuts the last one, so ids a and b give "a,b" and an
     * empty selection gives "".
     */
    public String getSelectIds() {
        String ids = "";

        for (Commission commission : mSelectCommission) {
            ids += commission.id + ",";
        }
        if (!AbStrUtil.isEmpty(ids)) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    /**
     * Replaces the selection with every loaded row, then notifies so each checkbox rebinds as
     * checked without firing add.
     */
    public void selectAll(){
        mSelectCommission.clear();
        mSelectCommission.addAll(this.mDataList);
        mOnBtnListener.selectCommission(calculation());//计算选中
        notifyDataSetChanged();
    }

    /**
     * Clears the selection, reports the zero total and rebinds every checkbox as unchecked.
     */
    public void selectNothing(){
        mSelectCommission.clear();
        mOnBtnListener.selectCommission(calculation());//计算选中
        notifyDataSetChanged();
    }
}
