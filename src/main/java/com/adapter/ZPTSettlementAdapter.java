/*
 * Binds Settlement rows with name, last settlement time and four commission totals, and passes
 * taps on the settle button or the whole row to an OnBtnListener. Clicks follow the same path as
 * in the reward adapter: a join point built from a descriptor made when the class loads, then a
 * closure handed to SingleClickAspect, then handleClick. handleClick reads the Settlement from the
 * view tag set during binding.
 */
package com.adapter;

import android.content.Context;
import android.view.View;

import com.AppContext;
import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;
import com.cydador.judanbao.R;
import com.model.maker.Settlement;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ZPTSettlementAdapter extends ListBaseAdapter<Settlement>
        implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickJoinPoint = null;

    /**
     * May be null; handleClick checks it before each call.
     */
    private OnBtnListener mOnBtnListener;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ZPTSettlementAdapter.java", ZPTSettlementAdapter.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.adapter.ZPTSettlementAdapter", "android.view.View", "v", "", "void"), 81);
    }

    public ZPTSettlementAdapter(Context context, OnBtnListener listener) {
        super(context);
        this.mOnBtnListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_zpt_settlement;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        Settlement item = mDataList.get(position);

        setText(holder, R.id.tv_name, item.nickname + "  " + item.mobile);
        setText(holder, R.id.tv_last_time, "最近结算时间: " + item.last_settle_time);
        setText(holder, R.id.tv_total_settlement, "累计佣金: " + item.all_commission);
        setText(holder, R.id.tv_settlement_checkout, "已结算佣金: " + item.settle_commission);
        setText(holder, R.id.tv_un_checkout, "待结算佣金: " + item.no_settle_commission);
        setText(holder, R.id.tv_un_audit, "待审核佣金: " + item.audit_settle_commission);


        // The settle button and the row container share this adapter as listener and differ only
        // by view id. Each carries the bound Settlement as its tag.
        holder.getView(R.id.btn_settle).setOnClickListener(this);
        holder.getView(R.id.btn_settle).setTag(item);


        holder.getView(R.id.ll_content).setOnClickListener(this);
        holder.getView(R.id.ll_content).setTag(item);

        // The user role is read again on every bind. Role "manager" removes the settle button; any
        // other role shows it. Both branches are needed because holders are recycled.
        if ("manager".equals(AppContext.getInstance().getUserInfo().getUser_info().role_no)) {
            holder.getView(R.id.btn_settle).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.btn_settle).setVisibility(View.VISIBLE);
        }

    }

    /**
     * btn_settle leads to checkZptCommission and ll_content leads to gotoCommission; other ids are
     * ignored.
     */
    static final void handleClick(ZPTSettlementAdapter adapter, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.btn_settle:
                if (adapter.mOnBtnListener != null)
                    adapter.mOnBtnListener.checkZptCommission((Settlement) v.getTag());
                break;
            case R.id.ll_content:
                if (adapter.mOnBtnListener != null)
                    adapter.mOnBtnListener.gotoCommission((Settlement) v.getTag());
                break;
        }
    }

    // Runs handleClick through SingleClickAspect.
    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            // This adapter serves as both the this and target object, with the clicked view as the
            // argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order matches handleClick's parameters.
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new ZPTSettlementAdapterClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so a checked throwable is rethrown unchanged without being
        // declared.
        throw (T) thrown;
    }

    public interface OnBtnListener {
        void checkZptCommission(Settlement data);

        void gotoCommission(Settlement data);
    }
}
