/*
 * Binds each Customer in the adapter's list to a row of list_item_zpt_customer: a tick icon, an
 * initial-letter avatar tinted with the customer's color, phone, join date, guide, store and
 * source text, up to three tag labels, and the reserve and sign badges. Each clickable view gets a
 * listener built from this adapter and the row position. The avatar reports taps to the
 * onSwipeListener set through setOnViewListener. Badge visibility depends on both the customer
 * fields and the logged-in user's agent_type, which is read from AppContext on every bind.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.AppContext;
import com.cydador.judanbao.R;
import com.model.customer.Customer;
import com.model.customer.Tag;
import com.utils.AbStrUtil;
import com.view.screenlay.OnClickListenerWrapper;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

import java.util.List;

public class ZPTCustomerAdapter extends ListBaseAdapter<Customer> {

    public ZPTCustomerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_zpt_customer;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder superViewHolder, final int position) {

        // The tick icon shows only when tick_num is non-empty, numeric and above zero. For
        // example, "3" shows it, while "0", "" or "abc" hide it. Each branch sets visibility
        // explicitly, so no state from an earlier bind of this view is left in place.
        if (!AbStrUtil.isEmpty(getDataList().get(position).tick_num) && AbStrUtil.isNumber(getDataList().get(position).tick_num)) {
            if (Integer.parseInt(getDataList().get(position).tick_num) > 0) {
                superViewHolder.getView(R.id.iv_hasTick).setVisibility(View.VISIBLE);
            } else {
                superViewHolder.getView(R.id.iv_hasTick).setVisibility(View.GONE);
            }
        } else {
            superViewHolder.getView(R.id.iv_hasTick).setVisibility(View.GONE);
        }
        //头像：姓名首字和背景色
        TextView tv_name_first = superViewHolder.getView(R.id.tv_name_first);
        tv_name_first.setText(AbStrUtil.isEmpty(getDataList().get(position).real_name) ? "" : getDataList().get(position).
                real_name.substring(0, 1));
        // The cast requires the tv_name_first background in the layout to be a GradientDrawable.
        // Its fill becomes the customer's color, or #39C0FF when color is empty. A non-empty color
        // must be a string Color.parseColor accepts, otherwise it throws.
        GradientDrawable myGrad = (GradientDrawable) tv_name_first.getBackground();
        myGrad.setColor(AbStrUtil.isEmpty(getDataList().get(position).color) ? Color.parseColor("#39C0FF") : Color.parseColor(getDataList().get(position).color));
        // The listener keeps the position from bind time. Nothing is reported until
        // setOnViewListener has supplied a listener.
        tv_name_first.setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onEventClick(position);
                }
            }
        });
        //手机
        setText(superViewHolder, R.id.tv_phone, AbStrUtil.isEmpty(getDataList().get(position).mobile) ? "暂无" : getDataList().get(position).mobile);
        //加入时间
        setText(superViewHolder, R.id.tv_joinDate, getDataList().get(position).create_time);
        //导购名称
        setText(superViewHolder, R.id.tv_guideName, "所属导购: " + (AbStrUtil.isEmpty(getDataList().get(position).saler) ? "" : getDataList().get(position).saler));
        //门店名称
        setText(superViewHolder, R.id.tv_storeName, "所属门店: " + getDataList().get(position).shop);
        //预约和签单
        superViewHolder.getView(R.id.tv_subscribe).setVisibility("0".equals(getDataList().get(position).is_reserve) ? View.GONE : View.VISIBLE);
        // is_reserve and is_order hide their badges only when they are exactly "0"; null or any
        // other value shows them. The agent_type check further down can still hide both.
        superViewHolder.getView(R.id.tv_signing).setVisibility("0".equals(getDataList().get(position).is_order) ? View.GONE : View.VISIBLE);
        //客户标签
        TextView tv_tag = superViewHolder.getView(R.id.tv_tag);
        TextView tv_tag1 = superViewHolder.getView(R.id.tv_tag1);
        TextView tv_tag2 = superViewHolder.getView(R.id.tv_tag2);
        TextView tv_tag3 = superViewHolder.getView(R.id.tv_tag3);
        List<Tag> tag = getDataList().get(position).sign;
        if (tag != null && tag.size() > 0) {
            tv_tag.setText("客户标签: ");
            // With three or more tags only the first three are shown.
            if (tag.size() == 1) {
                //显示一个
                tv_tag1.setVisibility(View.VISIBLE);
                tv_tag1.setText(tag.get(0).getTitle());
                tv_tag2.setVisibility(View.GONE);
                tv_tag3.setVisibility(View.GONE);
            } else if (tag.size() == 2) {
                //显示两个
                tv_tag1.setVisibility(View.VISIBLE);
                tv_tag1.setText(tag.get(0).getTitle());
                tv_tag2.setVisibility(View.VISIBLE);
                tv_tag2.setText(tag.get(1).getTitle());
                tv_tag3.setVisibility(View.GONE);
            } else {
                //显示三个
                tv_tag1.setVisibility(View.VISIBLE);
                tv_tag1.setText(tag.get(0).getTitle());
                tv_tag2.setVisibility(View.VISIBLE);
                tv_tag2.setText(tag.get(1).getTitle());
                tv_tag3.setVisibility(View.VISIBLE);
                tv_tag3.setText(tag.get(2).getTitle());
            }
        } else {
            tv_tag.setText("客户标签: " + "暂无");
            //都隐藏
            tv_tag1.setVisibility(View.GONE);
            tv_tag2.setVisibility(View.GONE);
            tv_tag3.setVisibility(View.GONE);
        }
        //来源
        setText(superViewHolder, R.id.tv_source, "来源：" + getDataList().get(position).source_type);
        //直接点击查看详情的按钮
        superViewHolder.getView(R.id.ll_content).setOnClickListener(new ZPTCustomerItemClickListener(this, position));
        //分配导购的按钮
        superViewHolder.getView(R.id.tv_guideAllocation).setOnClickListener(new ZPTCustomerGuideAllocationClickListener(this, position));
        //agent_type 不是 1 时隐藏预约和签单
        if (!"1".equals(AppContext.getInstance().getUserInfo().agent_type)) {
            // This runs after the is_reserve and is_order checks. For users whose agent_type is
            // not "1", both badges therefore end up hidden whatever the customer fields say,
            // although their click listeners are still attached below.
            superViewHolder.getView(R.id.tv_subscribe).setVisibility(View.GONE);
            superViewHolder.getView(R.id.tv_signing).setVisibility(View.GONE);
        }
        //预约按钮
        superViewHolder.getView(R.id.tv_subscribe).setOnClickListener(new ZPTCustomerSubscribeClickListener(this, position));
        //签单按钮
        superViewHolder.getView(R.id.tv_signing).setOnClickListener(new ZPTCustomerSigningClickListener(this, position));
        // Each handler receives this adapter and the row position. As with the avatar, that is the
        // position at bind time.
        superViewHolder.getView(R.id.bt_del).setOnClickListener(new ZPTCustomerDeleteClickListener(this, position));
    }

    /**
     * This is null until setOnViewListener is called. onBindItemHolder checks it before use, so
     * rows still bind without a listener.
     */
    onSwipeListener mOnSwipeListener;

    public void setOnViewListener(onSwipeListener mOnViewListener) {
        this.mOnSwipeListener = mOnViewListener;
    }

    /**
     * Each callback receives a row position. Within this class only onEventClick is invoked, from
     * the avatar tap.
     */
    public interface onSwipeListener {
        //直接进入详情
        void onItemClick(int pos);

        void onGuideAllocationClick(int pos);

        void onSubscribeClick(int pos);

        void onSigningClick(int pos);

        void onDelClick(int pos);

        void onEventClick(int pos);
    }
}
