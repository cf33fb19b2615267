/*
 * Binds Reward rows showing settlement status, salesperson, shop, customer details and commission,
 * and passes taps on the settle and detail buttons to an OnBtnListener. Each click builds a join
 * point from a descriptor prepared once in the static block and gives SingleClickAspect a closure
 * holding the adapter, view and join point, which leads on to handleClick. handleClick reads the
 * Reward back from the tapped view's tag, so binding must set the tag on both buttons.
 */
package com.adapter;

import android.content.Context;
import android.view.View;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;
import com.cydador.judanbao.R;
import com.model.maker.Reward;
import com.utils.AbStrUtil;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ZPTRewardAdapter extends ListBaseAdapter<Reward>
        implements View.OnClickListener {

    /**
     * Describes the execution of onClick; it is built once when the class loads and reused for
     * every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    /**
     * May be null; handleClick checks it before each call, so a click then does nothing.
     */
    private OnBtnListener mOnBtnListener;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ZPTRewardAdapter.java", ZPTRewardAdapter.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.adapter.ZPTRewardAdapter", "android.view.View", "v", "", "void"), 92);
    }

    public ZPTRewardAdapter(Context context, OnBtnListener listener) {
        super(context);
        this.mOnBtnListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_zpt_reward;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        Reward item = mDataList.get(position);

        // Status 0 (待结算) shows the checkbox and settle button. Status 2 and every other value hide
        // the checkbox but keep its space (INVISIBLE) and remove the settle button (GONE). Each
        // branch sets both views because holders are recycled and would otherwise keep the
        // previous row's visibility.
        if (item.status == 0) {
            setText(holder, R.id.tv_status, "待结算");
            holder.getView(R.id.ck_select).setVisibility(View.VISIBLE);
            holder.getView(R.id.btn_settle).setVisibility(View.VISIBLE);
        } else if (item.status == 2) {
            setText(holder, R.id.tv_status, "已结算");
            holder.getView(R.id.ck_select).setVisibility(View.INVISIBLE);
            holder.getView(R.id.btn_settle).setVisibility(View.GONE);
        } else {
            setText(holder, R.id.tv_status, "");
            holder.getView(R.id.ck_select).setVisibility(View.INVISIBLE);
            holder.getView(R.id.btn_settle).setVisibility(View.GONE);
        }

        setText(holder, R.id.tv_name, item.sale_name + "  " + item.sale_mobile);
        setText(holder, R.id.tv_shop, "所属门店: "+item.shop_name);
        setText(holder, R.id.tv_maker_name, "客户姓名: " + item.customer_name);
        setText(holder, R.id.tv_maker_phone, "客户手机号: " + item.customer_mobile);
        // An empty source, as judged by AbStrUtil.isEmpty, is shown as 未知.
        setText(holder, R.id.tv_source, "客户来源: " + (AbStrUtil.isEmpty(item.customer_source) ? "未知":item.customer_source));
        setText(holder, R.id.tv_money, "￥" + item.commission_amount);


        // One listener serves both buttons, and the tag carries the bound Reward, so the handler
        // knows which row was tapped.
        holder.getView(R.id.btn_settle).setOnClickListener(this);
        holder.getView(R.id.btn_settle).setTag(item);

        holder.getView(R.id.btn_reward_detail).setOnClickListener(this);
        holder.getView(R.id.btn_reward_detail).setTag(item);

        // Only the exact string "0" hides the detail button; a null order_id shows it.
        if("0".equals(item.order_id)){
            holder.getView(R.id.btn_reward_detail).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.btn_reward_detail).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Chooses the listener method by view id; other ids are ignored. The joinPoint parameter is
     * not read.
     */
    static final void handleClick(ZPTRewardAdapter adapter, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.btn_settle:
                if (adapter.mOnBtnListener != null)
                    adapter.mOnBtnListener.checkZptCommission((Reward) v.getTag());
                break;
            case R.id.btn_reward_detail:
                if (adapter.mOnBtnListener != null)
                    adapter.mOnBtnListener.gotoCommission((Reward) v.getTag());
                break;
        }
    }

    // Runs handleClick through SingleClickAspect.
    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            // This adapter is both the this and target object, and the clicked view is the single
            // argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order matches handleClick's parameters.
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new ZPTRewardAdapterClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave without a throws clause. The
        // return type exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }

    public interface OnBtnListener {
        void checkZptCommission(Reward data);

        void gotoCommission(Reward data);
    }
}
