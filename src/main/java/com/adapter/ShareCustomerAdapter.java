/*
 * Binds each Customer to a swipeable row: contact details, repeat and assignment markers,
 * reservation and signing labels, up to three tag chips, ownership lines and an event count badge.
 * The bottom action bar is shown or hidden by the logged-in user's agent_type, read from
 * AppContext on every bind. Each tappable view (content, edit, reservation, signing, delete, event
 * icon) forwards the bound position to one onSwipeListener callback. The listener is optional;
 * while it is unset, every tap is a no-op.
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

/**
 * 共享客户适配器
 */

public class ShareCustomerAdapter extends ListBaseAdapter<Customer> {
    /**
     * Receives all six row actions; stays null until setOnViewListener is called.
     */
    private onSwipeListener mOnSwipeListener;

    public ShareCustomerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_share_customer;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        setText(holder, R.id.tv_name, getDataList().get(position).real_name);
        setText(holder, R.id.tv_phone, getDataList().get(position).mobile);
        // The server's flags are strings, and only an exact "1" shows the marker; null, "0" or any
        // other value hides it.
        holder.getView(R.id.ivIsRepeat).setVisibility("1".equals(getDataList().get(position).is_repeat) ? View.VISIBLE : View.GONE);//是否重复
        holder.getView(R.id.ivIsFenpei).setVisibility("1".equals(getDataList().get(position).is_fenpei) ? View.VISIBLE : View.GONE);//是否分配
        // Depends only on the current account, not on the customer, so every row gets the same
        // visibility. It needs AppContext's user info to be loaded before binding.
        holder.getView(R.id.ll_bottom).setVisibility("1".equals(AppContext.getInstance().getUserInfo().agent_type) ? View.VISIBLE : View.GONE);//按当前账号类型显示底部操作栏
        // Only an exact "0" means nothing exists yet and offers to create one. Any other value,
        // including null, shows the "view" label. The same rule applies to the signing label
        // below.
        setText(holder, R.id.tv_subscribe, "0".equals(getDataList().get(position).is_reserve) ? "新增预约单" : "查看预约单");//预约单
        setText(holder, R.id.tv_signing, "0".equals(getDataList().get(position).is_order) ? "新增签单" : "查看签单");//签单
        TextView tvEdit = (TextView) holder.getView(R.id.tv_edit);
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onEditClick(position);
                }
            }
        });
        // Values are concatenated as they are, so a null create_time or protect shows the text
        // "null".
        setText(holder, R.id.tv_joinDate, "加入时间: " + getDataList().get(position).create_time);
        setText(holder, R.id.tv_protectedPeriod, "保护期至: " + getDataList().get(position).protect);
        TextView tv_tag = (TextView) holder.getView(R.id.tv_tag);
        TextView tv_tag1 = (TextView) holder.getView(R.id.tv_tag1);
        TextView tv_tag2 = (TextView) holder.getView(R.id.tv_tag2);
        TextView tv_tag3 = (TextView) holder.getView(R.id.tv_tag3);
        List<Tag> sign = getDataList().get(position).sign;
        // At most three tags are shown. With more than three, only the first three are displayed.
        if (sign != null && sign.size() > 0) {
            // Each branch sets the visibility of all three chips, because a reused row may still
            // show chips from a customer that had more tags.
            tv_tag.setText("客户标签: ");
            if (sign.size() == 1) {
                tv_tag1.setVisibility(View.VISIBLE);
                tv_tag1.setText(sign.get(0).getTitle());
                tv_tag2.setVisibility(View.GONE);
                tv_tag3.setVisibility(View.GONE);
            } else if (sign.size() == 2) {
                tv_tag1.setVisibility(View.VISIBLE);
                tv_tag1.setText(sign.get(0).getTitle());
                tv_tag2.setVisibility(View.VISIBLE);
                tv_tag2.setText(sign.get(1).getTitle());
                tv_tag3.setVisibility(View.GONE);
            } else {
                tv_tag1.setVisibility(View.VISIBLE);
                tv_tag1.setText(sign.get(0).getTitle());
                tv_tag2.setVisibility(View.VISIBLE);
                tv_tag2.setText(sign.get(1).getTitle());
                tv_tag3.setVisibility(View.VISIBLE);
                tv_tag3.setText(sign.get(2).getTitle());
            }
        } else {
            tv_tag.setText("客户标签: 暂无");
            tv_tag1.setVisibility(View.GONE);
            tv_tag2.setVisibility(View.GONE);
            tv_tag3.setVisibility(View.GONE);
        }

        setText(holder, R.id.tv_source, "客户来源：" + getDataList().get(position).source_type);
        // Empty or null names fall back to "未知"; the same rule applies to the shop and dealer
        // lines below.
        setText(holder, R.id.tv_salerName, "所属导购: " + (AbStrUtil.isEmpty(getDataList().get(position).saler_name) ? "未知" : getDataList().get(position).saler_name));
        setText(holder, R.id.tv_lineshopName, "所属门店: " + (AbStrUtil.isEmpty(getDataList().get(position).lineshop_name) ? "未知" : getDataList().get(position).lineshop_name));
        setText(holder, R.id.tv_storeName, "所属经销商: " + (AbStrUtil.isEmpty(getDataList().get(position).store_name) ? "未知" : getDataList().get(position).store_name));
        // The badge shows only for a numeric count above zero: "3" shows "3", while "0", "", null
        // or "abc" hide it. The isNumber check runs before parseInt so that non-digit text is
        // never parsed.
        if (!AbStrUtil.isEmpty(getDataList().get(position).tick_num) && AbStrUtil.isNumber(getDataList().get(position).tick_num) && Integer.parseInt(getDataList().get(position).tick_num) > 0) {
            setText(holder, R.id.tv_eventNum, getDataList().get(position).tick_num);
            holder.getView(R.id.tv_eventNum).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_eventNum).setVisibility(View.GONE);
        }
        // Uses OnClickListenerWrapper.onSingleClick, unlike the plain listeners used for the other
        // actions in this row.
        holder.getView(R.id.iv_event).setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onEventClick(position);
                }
            }
        });
        // Tapping the main swipe content opens the item; delete is a separate button, bt_del.
        View contentView = holder.getView(R.id.swipe_content);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onItemClick(position);
                }
            }
        });
        // Listeners are replaced on every bind, so each one reports the position captured when
        // this row was last bound.
        final TextView tvSubscribe = (TextView) holder.getView(R.id.tv_subscribe);
        tvSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onSubscribeClick(position);
                }
            }
        });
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
     * Replaces any earlier listener. Passing null turns off all row callbacks.
     */
    public void setOnViewListener(onSwipeListener mOnViewListener) {
        this.mOnSwipeListener = mOnViewListener;
    }

    /**
     * Every method receives the index of the row's Customer in getDataList().
     */
    public interface onSwipeListener {
        void onItemClick(int position);

        void onEditClick(int position);

        void onSubscribeClick(int position);

        void onSigningClick(int position);

        void OnDel(int position);

        void onEventClick(int position);
    }
}
