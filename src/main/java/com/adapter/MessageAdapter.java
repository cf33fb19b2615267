/*
 * Binds each Message to a swipeable list row showing title, description, formatted time and an
 * unread marker, and sends taps on the row body or its delete button to a MessageListener. While
 * binding, the row position is stored as the tag of both clickable views. onClick reads that tag
 * back to look up the Message, so the listener receives both the item and its index.
 */
package com.adapter;

import android.content.Context;
import android.view.View;

import com.app.annotation.aspect.SingleClick;
import com.cydador.judanbao.R;
import com.model.msg.Message;
import com.utils.AbStrUtil;
import com.utils.DateUtils;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class MessageAdapter extends ListBaseAdapter<Message> implements View.OnClickListener {
    private MessageListener mMessageListener;
    public String msgType;


    public MessageAdapter(Context context, String type) {
        super(context);
        msgType = type;
    }



    public void setMessageListener(MessageListener l) {
        mMessageListener = l;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_message;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        Message bean = getDataList().get(position);
        setText(holder, R.id.tv_title, bean.getTitle());
        setText(holder, R.id.tv_content, bean.getDescription());

        // add_time is in seconds
        if (AbStrUtil.isNumber(bean.getAdd_time())) {
            // The seconds value is multiplied by 1000 to get milliseconds, so "1500" becomes
            // 1500000. A value that fails isNumber, such as an empty one, leaves the time blank
            // and never reaches parseLong.
            setText(holder, R.id.tv_time, DateUtils.getStringDate2(Long.parseLong(bean.getAdd_time()) * 1000));
        } else {
            setText(holder, R.id.tv_time, "");
        }

        // The unread dot shows for any isread other than "1", including null, because equals is
        // called on the literal.
        holder.getView(R.id.iv_isRead).setVisibility("1".equals(bean.getIsread()) ? View.GONE : View.VISIBLE);
        holder.getView(R.id.swipe_content).setTag(position);
        holder.getView(R.id.bt_del).setTag(position);
        // The adapter itself is the one listener for every row, so onClick tells the two views
        // apart by their id.
        holder.getView(R.id.swipe_content).setOnClickListener(this);
        holder.getView(R.id.bt_del).setOnClickListener(this);
    }


    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.swipe_content:
                // When no listener has been set, taps on the row or the delete button do nothing.
                if (mMessageListener != null) {
                    Message result = mDataList.get((int) v.getTag());
                    mMessageListener.read(result, (int) v.getTag());
                }
                break;
            case R.id.bt_del:
                if (mMessageListener != null) {
                    Message result = mDataList.get((int) v.getTag());
                    mMessageListener.delete(result, (int) v.getTag());
                }
                break;
        }
    }


    public interface MessageListener {
        void read(Message message, int position);

        void delete(Message message, int position);
    }
}
