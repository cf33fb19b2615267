/*
 * Binds each Customer to a list_item_customer row and forwards taps on the row's parts to a single
 * onSwipeListener as the bound position. Flags stored as strings drive visibility and labels: "1"
 * shows the ivIsRepeat and ivIsFenpei icons, and "0" switches the appointment and signing buttons
 * to their add labels. Up to three tags fill fixed slots, and the event badge appears only for a
 * positive numeric count. Each bind replaces every click listener in the row, and taps are ignored
 * until setOnViewListener is called.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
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

public class CustomerAdapter extends ListBaseAdapter<Customer> {

    /**
     * Set through setOnViewListener and null until then; every click handler checks it before
     * calling.
     */
    private onSwipeListener mOnSwipeListener;

    public CustomerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_customer;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        setText(holder, R.id.tv_name, getDataList().get(position).real_name);
        setText(holder, R.id.tv_phone, getDataList().get(position).mobile);
        // Only the exact string "1" shows the icon; null or any other value hides it.
        holder.getView(R.id.ivIsRepeat).setVisibility("1".equals(getDataList().get(position).is_repeat) ? View.VISIBLE : View.GONE);
        holder.getView(R.id.ivIsFenpei).setVisibility("1".equals(getDataList().get(position).is_fenpei) ? View.VISIBLE : View.GONE);
        // Depends on the logged-in user from AppContext rather than on the row, so every row shows
        // or hides ll_bottom alike.
        holder.getView(R.id.ll_bottom).setVisibility("1".equals(AppContext.getInstance().getUserInfo().agent_type) ? View.VISIBLE : View.GONE);
        // Only "0" gives the add labels; any other value, including null, gives the view labels.
        // The handlers below report only the position, so the listener must read is_reserve or
        // is_order itself to tell the two cases apart.
        setText(holder, R.id.tv_subscribe, "0".equals(getDataList().get(position).is_reserve) ? "新增预约单" : "查看预约单");
        setText(holder, R.id.tv_signing, "0".equals(getDataList().get(position).is_order) ? "新增签单" : "查看签单");
        final TextView tvEdit = (TextView) holder.getView(R.id.tv_edit);
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    // position is the final parameter captured at bind time, and listeners index
                    // into getDataList with it.
                    mOnSwipeListener.onEditClick(position);
                }
            }
        });
        setText(holder, R.id.tv_joinDate, "加入时间: " + getDataList().get(position).create_time);
        setText(holder, R.id.tv_protectedPeriod, "保护期至: " + getDataList().get(position).protect);
        TextView tvTag = (TextView) holder.getView(R.id.tv_tag);
        TextView tvTag1 = (TextView) holder.getView(R.id.tv_tag1);
        TextView tvTag2 = (TextView) holder.getView(R.id.tv_tag2);
        TextView tvTag3 = (TextView) holder.getView(R.id.tv_tag3);
        List<Tag> sign = getDataList().get(position).sign;
        // Only up to three tags have slots. With more than three, the first three are shown.
        if (sign != null && sign.size() > 0) {
            // Each branch sets all three slots' visibility explicitly, because a recycled row may
            // still show slots from its previous customer.
            tvTag.setText("客户标签: ");
            if (sign.size() == 1) {
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(sign.get(0).getTitle());
                tvTag2.setVisibility(View.GONE);
                tvTag3.setVisibility(View.GONE);
            } else if (sign.size() == 2) {
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(sign.get(0).getTitle());
                tvTag2.setVisibility(View.VISIBLE);
                tvTag2.setText(sign.get(1).getTitle());
                tvTag3.setVisibility(View.GONE);
            } else {
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(sign.get(0).getTitle());
                tvTag2.setVisibility(View.VISIBLE);
                tvTag2.setText(sign.get(1).getTitle());
                tvTag3.setVisibility(View.VISIBLE);
                tvTag3.setText(sign.get(2).getTitle());
            }
        } else {
            // A null or empty list gives the placeholder label and hides all three slots.
            tvTag.setText("客户标签: 暂无");
            tvTag1.setVisibility(View.GONE);
            tvTag2.setVisibility(View.GONE);
            tvTag3.setVisibility(View.GONE);
        }
        setText(holder, R.id.tv_source, "客户来源：" + getDataList().get(position).source_type);
        // The && chain stops at the first failing check, so parseInt runs only on a non-empty
        // string that AbStrUtil accepts as a number. For "3" the badge shows 3; for "0" or "" it
        // is hidden.
        if (!AbStrUtil.isEmpty(getDataList().get(position).tick_num) && AbStrUtil.isNumber(getDataList().get(position).tick_num)
                && Integer.parseInt(getDataList().get(position).tick_num) > 0) {
            setText(holder, R.id.tv_eventNum, getDataList().get(position).tick_num);
            holder.getView(R.id.tv_eventNum).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_eventNum).setVisibility(View.GONE);
        }
        // The event icon uses OnClickListenerWrapper and its onSingleClick, unlike the plain
        // listeners on the row's other parts.
        holder.getView(R.id.iv_event).setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onEventClick(position);
                }
            }
        });
        // swipe_content, edit, subscribe, signing and delete each get their own listener, so a tap
        // on one reaches exactly one callback.
        View contentView = holder.getView(R.id.swipe_content);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onItemClick(position);
                }
            }
        });
        //新增预约单
        TextView tvSubscribe = (TextView) holder.getView(R.id.tv_subscribe);
        tvSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onSubscribeClick(position);
                }
            }
        });
        //签单
        TextView tvSigning = (TextView) holder.getView(R.id.tv_signing);
        tvSigning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onSigningClick(position);
                }
            }
        });
        Button btDel = (Button) holder.getView(R.id.bt_del);
        btDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.OnDel(position);
                }
            }
        });
    }

    /**
     * Replaces any previous listener, since only one is held.
     */
    public void setOnViewListener(CustomerAdapter.onSwipeListener mOnViewListener) {
        this.mOnSwipeListener = mOnViewListener;
    }

    /**
     * Each callback receives the adapter position from the last bind of the tapped row.
     */
    public interface onSwipeListener {

        void onItemClick(int position);

        void onEventClick(int position);

        void onEditClick(int position);

        /**
         * Fired by bt_del.
         */
        void OnDel(int position);

        void onSubscribeClick(int position);

        void onSigningClick(int position);
    }
}
