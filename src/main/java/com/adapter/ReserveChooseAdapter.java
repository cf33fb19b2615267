/*
 * Binds reservations into simpler pick-list rows and reports a tapped row to a listener.
 * onBindItemHolder fills the text and tags the row container with its position. onClick hands the
 * adapter, the view and a join point to SingleClickAspect, and handleClick reads the tag back to
 * pass that reservation to selectReserve.
 */
package com.adapter;

import android.content.Context;
import android.view.View;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;
import com.cydador.judanbao.R;
import com.model.reserve.CustomerReservation;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ReserveChooseAdapter extends ListBaseAdapter<CustomerReservation> implements View.OnClickListener {

    /**
     * Set once in the static initializer, before any click is handled.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    private ReserveChooseListener mListener;

    static {
        initStaticParts();
    }

    // Describes onClick as the join point handed to SingleClickAspect
    private static void initStaticParts() {
        Factory factory = new Factory("ReserveChooseAdapter.java", ReserveChooseAdapter.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.adapter.ReserveChooseAdapter", "android.view.View", "v", "",
                "void"), 66);
    }

    public ReserveChooseAdapter(Context context, ReserveChooseListener listener){
        super(context);
        mListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_reserve_choose;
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

        // A zero count keeps the placeholder; for example, follow_number 2 gives "2条".
        String time = "暂无";
        if (appointment.follow_number != 0){
            time = appointment.follow_number + "条";
        }
        this.setText(holder, R.id.tv_followUpRecord, "跟进记录: "+ time);

        this.setText(holder,R.id.tv_state,appointment.getStatusStr());

        // Only the row container is clickable. Its tag is refreshed on each bind, so handleClick
        // reads the row it now shows.
        holder.getView(R.id.ll_content).setTag(position);
        holder.getView(R.id.ll_content).setOnClickListener(this);
    }

    /**
     * Only ll_content is handled; clicks on other ids pass through the switch with no effect.
     */
    static final void handleClick(ReserveChooseAdapter adapter, View v, JoinPoint point) {
        switch (v.getId()){
            case R.id.ll_content:{
                CustomerReservation appointment = adapter.mDataList.get((int)v.getTag());
                // mListener comes from the constructor and is used without a null check.
                adapter.mListener.selectReserve(appointment);
            }break;

        }
    }

    // Hands the click handling to SingleClickAspect as an around advice
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Packs the adapter, view and join point in handleClick's parameter order for the
            // closure.
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new ReserveChooseAdapterClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked and unchecked throwables are rethrown as they are, without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Erasure turns the cast into a no-op, so a checked Throwable escapes undeclared; the return
     * type only allows throw at the call site.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Implemented by the caller to receive the reservation tapped in the list.
     */
    public interface ReserveChooseListener{
        void selectReserve(CustomerReservation appointment);
    }
}
