/*
 * Lists messages with title, description, formatted time and an unread dot, and forwards taps on a
 * row or its delete button to an optional MessageListener. Both views carry the row position as
 * their tag, and onClick looks up the Message in the data list by that index. msgType holds the
 * type passed to the constructor.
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

public class ZPTMessageAdapter extends ListBaseAdapter<Message> implements View.OnClickListener {


    private MessageListener mMessageListener;

    public String msgType;


    public ZPTMessageAdapter(Context context, String type) {
        super(context);
        this.msgType = type;
    }


    /**
     * Until this is called the listener is null and taps are ignored.
     */
    public void setMessageListener(MessageListener mMessageListener) {
        this.mMessageListener = mMessageListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_zpt_message;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final Message msg = getDataList().get(position);
        setText(holder, R.id.tv_title, msg.getTitle());
        setText(holder, R.id.tv_content, msg.getDescription());


        // add_time is treated as seconds and multiplied by 1000 for DateUtils, so "60" becomes
        // 60000 ms; a value that AbStrUtil.isNumber rejects shows an empty time.
        if (AbStrUtil.isNumber(msg.getAdd_time()))
            setText(holder, R.id.tv_time, DateUtils.getStringDate2(Long.parseLong(msg.getAdd_time()) * 1000));
        else
            setText(holder, R.id.tv_time, "");

        // Only an isread of "1" hides the dot; any other value, null included, shows it.
        holder.getView(R.id.iv_isRead).setVisibility("1".equals(msg.getIsread()) ? View.GONE : View.VISIBLE);
        holder.getView(R.id.swipe_content).setTag(position);
        holder.getView(R.id.bt_del).setTag(position);
        holder.getView(R.id.swipe_content).setOnClickListener(this);
        holder.getView(R.id.bt_del).setOnClickListener(this);
    }






    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.bt_del:
                if (mMessageListener != null) {
                    // The tag holds the position from the last bind; both the Message at that
                    // index and the index itself go to the listener.
                    Message result = mDataList.get((Integer) v.getTag());
                    mMessageListener.delete(result,(Integer) v.getTag());
                }
                break;


            case R.id.swipe_content:
                if (mMessageListener != null) {
                    Message result = mDataList.get((Integer) v.getTag());
                    mMessageListener.read(result,(Integer) v.getTag());
                }
                break;


        }

    }


    public interface MessageListener {
        void read(Message msg,int p);

        void delete(Message msg,int p);

    }


}
