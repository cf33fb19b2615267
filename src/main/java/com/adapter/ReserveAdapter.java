/*
 * Binds customer reservations into list rows and turns taps on a row or its action buttons into
 * screen launches, confirmation dialogs or listener callbacks. onBindItemHolder fills the text,
 * chooses the visible buttons from status and is_my, and tags every clickable view with its row
 * position. Each click goes to onClick, which packs the adapter, the view and a join point built
 * from the static part into a closure for SingleClickAspect. handleClick then switches on the view
 * id and reads the tag back to index mDataList. The sign action records the chosen reservation for
 * getSelectReservation, and refreshReservation and getReservation look items up by id.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;
import com.cydador.judanbao.R;
import com.model.reserve.CustomerReservation;
import com.ui.order.AddOrderActivity;
import com.ui.reserve.AddFollowRecordActivity;
import com.ui.reserve.ReserveDetailActivity;
import com.utils.AbStrUtil;
import com.view.dialog.widget.NormalDialog;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * List adapter for customer reservations: binds each row, picks which action buttons show from
 * status and is_my, and routes every click through SingleClickAspect before handleClick
 * runs.
 */
public class ReserveAdapter extends ListBaseAdapter<CustomerReservation> implements View.OnClickListener {

    /**
     * Built once in the static initializer and shared by every instance; onClick needs it set
     * before it can build a join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    /**
     * Receives refuse and transfarMy only after the user answers yes in the matching dialog; it
     * comes from the constructor and is used without a null check.
     */
    private ReserveAdapterListener mReserveAdapterListener;

    /**
     * Null until a sign button is clicked; after that it holds the last reservation sent to
     * AddOrderActivity.
     */
    private CustomerReservation mSelectReservation;

    static {
        // Runs at class load, so the static part exists before the first click on any instance.
        initStaticParts();
    }

    // Describes onClick as the join point handed to SingleClickAspect
    private static void initStaticParts() {
        Factory factory = new Factory("ReserveAdapter.java", ReserveAdapter.class);
        // The signature describes onClick's public void (View v) form, which labels the join point
        // built for each click.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.adapter.ReserveAdapter", "android.view.View", "v", "",
                "void"), 194);
    }

    public ReserveAdapter(Context context, ReserveAdapterListener listener){
        super(context);
        mReserveAdapterListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_reserve;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // position indexes mDataList directly, so it must lie within the current list.
        CustomerReservation appointment = mDataList.get(position);

        this.setText(holder, R.id.tv_name, appointment.real_name);
        this.setText(holder, R.id.tv_phone, appointment.mobile);
        this.setText(holder, R.id.tv_reserveId, "预约编号: " + appointment.reservation_no);
        this.setText(holder, R.id.tv_toTheShopTime, "预约到店: " + appointment.arrive_time);
        this.setText(holder, R.id.tv_orderTime, "下单时间: " + appointment.create_time);
        // An empty follow-up name falls back to a placeholder; AbStrUtil.isEmpty decides what
        // counts as empty.
        this.setText(holder, R.id.tv_salerName, "跟进导购: "    + (AbStrUtil.isEmpty(appointment.saler_name)   ? "未知" : appointment.saler_name));
        this.setText(holder, R.id.tv_lineshopName, "跟进门店: " + (AbStrUtil.isEmpty(appointment.lineshop_name) ? "未知" : appointment.lineshop_name));
        this.setText(holder, R.id.tv_storeName, "跟进经销商: "   + (AbStrUtil.isEmpty(appointment.store_name)   ? "未知" : appointment.store_name));
        setReserveState(holder, appointment.getStatusStr());
        // Statuses 4, 5 and 6 show only the tv_complete label filled from getStatusStr2 and hide
        // every action button. Each branch sets every button explicitly, so a holder bound earlier
        // to another row keeps no stale visibility.
        if (appointment.status == 5 || appointment.status == 6 || appointment.status == 4) {
            holder.getView(R.id.tv_followUp).setVisibility(View.GONE);
            holder.getView(R.id.tv_complete).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_reserve_to_shop).setVisibility(View.GONE);
            holder.getView(R.id.tv_sign).setVisibility(View.GONE);
            holder.getView(R.id.tv_reject).setVisibility(View.GONE);
            holder.getView(R.id.tv_change_to_my_reserve).setVisibility(View.GONE);

            ((TextView)holder.getView(R.id.tv_complete)).setText(appointment.getStatusStr2());
        }else {
            holder.getView(R.id.tv_followUp).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_complete).setVisibility(View.GONE);
            // Concatenating with an empty string compares is_my by its text. "0" shows
            // reserve-to-shop, sign, reject and follow-up, "1" shows only the transfer button, and
            // any other value hides all five.
            if ("0".equals(""+appointment.is_my)) {
                holder.getView(R.id.tv_reserve_to_shop).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_sign).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_reject).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_followUp).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_change_to_my_reserve).setVisibility(View.GONE);
            }else if ("1".equals(""+appointment.is_my)) {
                holder.getView(R.id.tv_reserve_to_shop).setVisibility(View.GONE);
                holder.getView(R.id.tv_sign).setVisibility(View.GONE);
                holder.getView(R.id.tv_reject).setVisibility(View.GONE);
                // tv_followUp was made visible above; this branch and the next hide it again.
                holder.getView(R.id.tv_followUp).setVisibility(View.GONE);
                holder.getView(R.id.tv_change_to_my_reserve).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.tv_reserve_to_shop).setVisibility(View.GONE);
                holder.getView(R.id.tv_sign).setVisibility(View.GONE);
                holder.getView(R.id.tv_reject).setVisibility(View.GONE);
                holder.getView(R.id.tv_followUp).setVisibility(View.GONE);
                holder.getView(R.id.tv_change_to_my_reserve).setVisibility(View.GONE);
            }
        }

        // A zero count keeps the placeholder; for example, follow_number 3 gives "3条".
        String time = "暂无";
        if (appointment.follow_number != 0){
            time = appointment.follow_number + "条";
        }
        this.setText(holder, R.id.tv_followUpRecord, "跟进记录: "+ time);

        // Tags hold the bound position, which handleClick reads back to pick the row. They are
        // reset on every bind, so a reused view points at the row it now shows.
        holder.getView(R.id.ll_content).setTag(position);
        holder.getView(R.id.tv_followUp).setTag(position);
        // All clickable views share this adapter as their listener, and handleClick tells them
        // apart by view id.
        holder.getView(R.id.ll_content).setOnClickListener(this);
        holder.getView(R.id.tv_followUp).setOnClickListener(this);

        holder.getView(R.id.tv_reserve_to_shop).setOnClickListener(this);
        holder.getView(R.id.tv_sign).setOnClickListener(this);
        holder.getView(R.id.tv_reject).setOnClickListener(this);
        holder.getView(R.id.tv_change_to_my_reserve).setOnClickListener(this);
        holder.getView(R.id.tv_reserve_to_shop).setTag(position);
        holder.getView(R.id.tv_sign).setTag(position);
        holder.getView(R.id.tv_reject).setTag(position);
        holder.getView(R.id.tv_change_to_my_reserve).setTag(position);
    }

    /**
     * Colours only the status text after the fixed prefix: a six-character prefix and a
     * three-character status give a span over indices 6 to 9. str must not be null, because its
     * length sets where the span ends.
     */
    private void setReserveState(SuperViewHolder holder, String str){
        String s2 = "预约状态: ";
        SpannableString spannableString = new SpannableString(s2+str);
        // The leading ff is the alpha byte, so the colour is fully opaque.
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ffFFA726"));
        // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge out of the span.
        spannableString.setSpan(span, s2.length(), s2.length()+str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView tv = (TextView)holder.getView(R.id.tv_reserveState);
        tv.setText(spannableString);
    }

    /**
     * Finds the first item whose id equals the given one, calls clone(appointment) on it in place
     * and redraws the whole list. With no match nothing changes and no redraw happens. Listed ids
     * must be non-null, since equals is called on them.
     */
    public void refreshReservation(CustomerReservation appointment){
        for(CustomerReservation a: mDataList){
            if(a.id.equals(appointment.id)){
                a.clone(appointment);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Linear search by id that returns the first match, or null when nothing matches or the list
     * is empty.
     */
    public CustomerReservation getReservation(String reserveId){
        for(CustomerReservation a: mDataList){
            if(a.id.equals(reserveId)){
                return a;
            }
        }
        return null;
    }

    /**
     * Static, so the closure can call it with the adapter passed explicitly. Ids not listed in the
     * switch do nothing.
     */
    static final void handleClick(ReserveAdapter adapter, View v, JoinPoint point) {
        switch (v.getId()){
            case R.id.ll_content:{
                // SHOW_TAG 1 opens the detail screen for the row; the follow-up case below opens
                // the same screen with 2.
                adapter.mContext.startActivity(
                        new Intent(adapter.mContext, ReserveDetailActivity.class)
                                .putExtra("RESERVE_DETAIL_SHOW_TAG", 1)
                                .putExtra("RESERVE_DETAIL_CUSTOMERAPPOINTMENT_TAG", adapter.mDataList.get((int)v.getTag()))
                );
            }break;

            case R.id.tv_followUp:{
                adapter.mContext.startActivity(
                        new Intent(adapter.mContext, ReserveDetailActivity.class)
                                .putExtra("RESERVE_DETAIL_SHOW_TAG", 2)
                                .putExtra("RESERVE_DETAIL_CUSTOMERAPPOINTMENT_TAG", adapter.mDataList.get((int)v.getTag()))
                );
            }break;

            case R.id.tv_reserve_to_shop:
                // The follow count passed on is the next record number: follow_number 2 sends 3,
                // along with the reservation id and type 4.
                final CustomerReservation appointment = adapter.mDataList.get((int)v.getTag());
                adapter.mContext.startActivity(
                        new Intent(adapter.mContext, AddFollowRecordActivity.class)
                                .putExtra("RESERVE_DETAIL_TAG_FOLLOW_TIMES", appointment.follow_number + 1)
                                .putExtra("RESERVE_DETAIL_TAG_RESERVE_ID", appointment.id)
                                .putExtra("RESERVE_TYPE_FOLLOW", 4));
                break;
            case R.id.tv_sign: {

                CustomerReservation customerReservation = adapter.mDataList.get((int) v.getTag());
                // Stored before the order screen starts, so getSelectReservation can report which
                // reservation was being signed.
                adapter.mSelectReservation = customerReservation;
                adapter.mContext.startActivity(
                        new Intent(adapter.mContext, AddOrderActivity.class)
                                .putExtra("ADDORDER_RESERVE_TAG", customerReservation));
                break;
            }
            case R.id.tv_reject:

                final CustomerReservation follow = adapter.mDataList.get((int) v.getTag());

                // The dialog is shown first and its buttons are wired afterwards. The first
                // callback dismisses and then calls refuse; the second only dismisses.
                final NormalDialog dialog = new NormalDialog(adapter.mContext);
                dialog.content("确定放弃该预约吗?")
                        .title("拒绝")
                        .titleTextColor(adapter.mContext.getResources().getColor(R.color.black_66))
                        .btnText("是", "否")
                        .btnTextColor(adapter.mContext.getResources().getColor(R.color.colorPrimary), adapter.mContext.getResources().getColor(R.color.colorPrimary))
                        .style(1)
                        .titleTextSize(18)
                        .show();
                dialog.setOnBtnClickL(
                        () -> {
                            dialog.dismiss();
                            adapter.mReserveAdapterListener.refuse(follow);
                        },
                        () -> dialog.dismiss());

                break;

            case R.id.tv_change_to_my_reserve:
                final CustomerReservation reserve = adapter.mDataList.get((int)v.getTag());

                // Same confirm flow as reject, but with no title, and only the id is passed to
                // transfarMy.
                final NormalDialog dialog2 = new NormalDialog(adapter.mContext);
                dialog2.content("转为我的预约单?")
                        .isTitleShow(false)
                        .titleTextColor(adapter.mContext.getResources().getColor(R.color.black_66))
                        .btnText("是", "否")
                        .btnTextColor(adapter.mContext.getResources().getColor(R.color.colorPrimary), adapter.mContext.getResources().getColor(R.color.colorPrimary))
                        .style(1)
                        .titleTextSize(18)
                        .show();
                dialog2.setOnBtnClickL(
                        () -> {
                            dialog2.dismiss();
                            adapter.mReserveAdapterListener.transfarMy(reserve.id);
                        },
                        () -> dialog2.dismiss());
                break;
        }
    }

    // Hands the click handling to SingleClickAspect as an around advice
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // Builds a join point for this call with the adapter as both this and target and the
            // view as the argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The array holds the adapter, view and join point in the order handleClick takes
            // them.
            Object[] args = {this, v, point};
            // SingleClickAspect's around advice receives the closure in place of a direct
            // handleClick call.
            aspect.aroundJoinPoint(new ReserveAdapterClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves onClick as is, without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns null until a sign click has happened, and otherwise the last reservation sent to the
     * order screen.
     */
    public CustomerReservation getSelectReservation() {
        return mSelectReservation;
    }

    /**
     * Erasure makes the cast a no-op, so a checked Throwable escapes without being declared; the
     * RuntimeException return type only lets callers write throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Callbacks for actions the adapter does not finish itself; each fires only after a yes in its
     * dialog.
     */
    public interface ReserveAdapterListener{

        void refuse(CustomerReservation customerReservation);

        void transfarMy(String reserveId);
    }
}
