/*
 * Lists commission records and lets the user select one at a time by checkbox, or all at once,
 * while reporting totals to the host through OnBtnListener. Checking a box replaces the selection
 * with that record and unchecks the previously checked box. Unchecking a box removes its record
 * and clears the host's select-all state. selectAll and selectNothing rewrite the selection and
 * rebind. The calculation methods and getSelectIds read the current selection.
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

import com.AppContext;
import com.app.annotation.aspect.SingleClick;
import com.cydador.judanbao.R;
import com.model.maker.Brokerage;
import com.utils.AbStrUtil;
import com.utils.ArithUtil;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 佣金记录
 */
public class ZPTBrokerageAdapter extends ListBaseAdapter<Brokerage> {

    /**
     * Receives totals, select-all state and detail requests; it is called without null checks, so
     * it must be set.
     */
    OnBtnListener mOnBtnListener;
    /**
     * Compared with Brokerage.TYPE_UNSETTLED to decide whether rows can be selected at all.
     */
    private int mStatus;
    /**
     * Selected records, matched by id rather than by instance.
     */
    private List<Brokerage> mSelectCommission = new ArrayList<>();

    public ZPTBrokerageAdapter(Context context, OnBtnListener onBtnListener, int status) {
        super(context);
        mOnBtnListener = onBtnListener;
        mStatus = status;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_zpt_brokerage_commission;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, int position) {
        final Brokerage commission = getDataList().get(position);

        setText(holder, R.id.tv_status, commission.commission_status);
        setText(holder, R.id.tv_name, commission.customer_name + "  " + commission.customer_mobile);
        setText(holder, R.id.tv_1, "佣金类型: " + commission.commission_type_name);
        setText(holder, R.id.tv_2, "获客时间: " + commission.create_time);

        // The checkbox is shown only in the unsettled list and only when the user's role_no is not
        // "manager". Each branch sets visibility so that a recycled row keeps no earlier state.
        if (mStatus == Brokerage.TYPE_UNSETTLED) {
            if ("manager".equals(AppContext.getInstance().getUserInfo().getUser_info().role_no)) {
                //管理员不能选取
                ((CheckBox) holder.getView(R.id.ck_select)).setVisibility(View.GONE);
            } else {
                ((CheckBox) holder.getView(R.id.ck_select)).setVisibility(View.VISIBLE);
            }
        } else {
            ((CheckBox) holder.getView(R.id.ck_select)).setVisibility(View.GONE);
        }

        String test = "奖励金 ";
        String moneyStr = "￥" + commission.commission_amount;
        // The two spans split the text at the prefix length: with an amount of 100, the prefix
        // covers characters 0–4 and "￥100" covers 4–8, each in its own color.
        SpannableString span = new SpannableString(test + moneyStr);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF999999")), 0, test.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF26A6FF")), test.length(), moneyStr.length() + test.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((TextView) holder.getView(R.id.tv_commission_amount)).setText(span);

        // The state is set before the listener is attached, with the recycled listener detached
        // first, so setting it here fires neither add nor delete for this row.
        ((CheckBox) holder.getView(R.id.ck_select)).setOnCheckedChangeListener(null);
        // Matching by id keeps a row checked after the data is reloaded into new objects.
        if (isContains(commission)) {
            ((CheckBox) holder.getView(R.id.ck_select)).setChecked(true);
        } else {
            ((CheckBox) holder.getView(R.id.ck_select)).setChecked(false);
        }
        ((CheckBox) holder.getView(R.id.ck_select)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The row's checkbox is passed so it can be unchecked later, when another row
                    // is chosen.
                    addCommission(commission, (CheckBox) holder.getView(R.id.ck_select));
                } else {
                    delCommission(commission);
                }
            }
        });

        holder.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                mOnBtnListener.gotoCommissionDetail(commission);
            }
        });
    }

    private boolean isContains(Brokerage commission) {
        for (Brokerage item : mSelectCommission) {
            if (commission.id.equals(item.id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checkbox of the most recently checked row; it is nulled when a row is unchecked.
     */
    private CheckBox mCurrentCheckBox;

    private void addCommission(Brokerage commission, CheckBox checkBox) {
        mSelectCommission.clear();
        mSelectCommission.add(commission);
        mOnBtnListener.selectCommission(calculation());

        // Unchecking the previous box fires its listener, which calls delCommission for a record
        // that is no longer in the list, so only mCurrentCheckBox is nulled. The assignment below
        // must therefore come after this call.
        if (mCurrentCheckBox != null) {
            mCurrentCheckBox.setChecked(false);
        }
        mCurrentCheckBox = checkBox;
    }

    private void delCommission(Brokerage commission) {
        for (Brokerage item : mSelectCommission) {
            if (item.id.equals(commission.id)) {
                // Returning right after remove ends the for-each loop before it would advance over
                // the changed list.
                mSelectCommission.remove(item);
                mOnBtnListener.selectCommission(calculation());
                mOnBtnListener.isSelectAll(false);
                mCurrentCheckBox = null;
                return;
            }
        }
        mCurrentCheckBox = null;
    }

    /**
     * Sums commission_amount over the selection and rounds the sum with ArithUtil.round to two
     * places; "10.5" and "2.25" give 12.75. If a value fails to parse, the exception is caught and
     * the sum so far is returned.
     */
    public String calculation() {
        double commission_totol = 0;
        try {
            for (Brokerage item : mSelectCommission) {
                commission_totol += Double.valueOf(item.commission_amount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return String.valueOf(ArithUtil.round(commission_totol, 2));
    }

    /**
     * 手续费合计
     */
    public String serviceCalculation() {
        double service_fee_totol = 0;
        try {
            for (Brokerage item : mSelectCommission) {
                service_fee_totol += Double.valueOf(item.service_fee);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(ArithUtil.round(service_fee_totol, 2));
    }

    public String orderCalculation() {
        double order_totol = 0;
        try {
            for (Brokerage item : mSelectCommission) {
                // Only records whose type name equals this literal are counted, so a selection of
                // other types sums to zero.
                if ("签单佣金".equals(item.commission_type_name)) {
                    order_totol += Double.valueOf(item.commission_amount);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return String.valueOf(ArithUtil.round(order_totol, 2));
    }

    /**
     * Joins the ids with commas: ids 7 and 9 give "7,9,", and the trailing comma is cut to give
     * "7,9". The check skips trimming when nothing is selected.
     */
    public String getSelectIds() {
        String ids = "";
        for (Brokerage item : mSelectCommission) {
            ids = ids + item.id + ",";
        }
        if (!AbStrUtil.isEmpty(ids)) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    /**
     * Selects every loaded record but leaves mCurrentCheckBox as it was. If a row is later
     * unchecked and checked again, the selection narrows back to that one record.
     */
    public void selectAll() {
        mSelectCommission.clear();
        for (Brokerage item : mDataList) {
            mSelectCommission.add(item);
        }
        mOnBtnListener.selectCommission(calculation());
        notifyDataSetChanged();
    }

    /**
     * Empties the selection, reports the new total, clears select-all and rebinds so every box
     * shows unchecked.
     */
    public void selectNothing() {
        mSelectCommission.clear();
        mOnBtnListener.selectCommission(calculation());
        mOnBtnListener.isSelectAll(false);
        notifyDataSetChanged();
    }

    public interface OnBtnListener {
        void selectCommission(String commission);

        void isSelectAll(boolean isAll);

        void gotoCommissionDetail(Brokerage commission);
    }
}
