/*
 * Builds one RecyclerView list of mixed rows for a customer reservation: a follow-up title row,
 * one row per follow-up record, and, when there are comments, a comment header row followed by one
 * row per comment. Every row lives as a plain object in mDataList, so getItemViewType picks a view
 * type from the object's class and onBindViewHolder casts it back. refreshFollow and
 * refreshReplies rebuild mDataList from the stored follows and reply result, and appendReplies
 * adds more comments at the end. A derived status, mState, decides whether the edit and delete
 * icons show on follow rows. All clicks go through this adapter's onClick, which forwards them to
 * OnItemListener, asking for confirmation in a NormalDialog before any delete.
 */
package com.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.annotation.aspect.SingleClick;
import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.model.reserve.CustomerReservation;
import com.model.reserve.CustomerReservationFollow;
import com.model.reserve.FollowReply;
import com.model.reserve.FollowReplyResult;
import com.utils.AbStrUtil;
import com.view.FlowProcessView;
import com.view.dialog.widget.NormalDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>跟进记录</p>
 */

public class FollowAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * View types returned by getItemViewType; any row object of another class gets type 0, which
     * matches none of these.
     */
    public static final int TYPE_FOLLOW_TITLE = 1;
    public static final int TYPE_FOLLOW_ITEM = 2;
    public static final int TYPE_REPLY_TITLE = 3;
    public static final int TYPE_REPLY_ITEM = 4;
    /**
     * Last list given to refreshFollow. Follow i sits at adapter position i + 1 because the title
     * row takes position 0, and setFollowTimes, setProcessView and onClick all depend on that
     * offset.
     */
    private List<CustomerReservationFollow> mFollows;
    /**
     * Rows in display order: the FollowTitle marker, the follows, then the FollowReplyResult
     * header and its FollowReply items when any exist.
     */
    private List<Object> mDataList = new ArrayList<>();
    /**
     * One shared marker object stands for the title row; only its class matters.
     */
    private FollowTitle mFollowTitle = new FollowTitle();
    private CustomerReservation mCustomerAppointment;
    private Context mContext;
    private OnItemListener mOnItemListener;
    /**
     * Effective status for follow rows; when it is 4, 5 or 6 the edit and delete icons are hidden.
     */
    private int mState;
    /**
     * Holds the comment count for the header and the comment list; appendReplies grows this list
     * in place.
     */
    private FollowReplyResult mFollowReplyResult;

    public FollowAdapter(Context context, CustomerReservation customerAppointment, OnItemListener onItemListener) {
        super();
        this.mCustomerAppointment = customerAppointment;
        this.mContext = context;
        this.mOnItemListener = onItemListener;
    }

    /**
     * Rebuilds all rows, keeping the current mFollowReplyResult, then recomputes mState. For
     * example, with reservation status 1 and first follow status 5, mState becomes 5 and the icons
     * hide; for a customer where isMy() is false, mState is 4 whatever the statuses are.
     */
    public void refreshFollow(List<CustomerReservationFollow> followList) {
        mFollows = followList;
        mDataList.clear();
        mDataList.add(mFollowTitle);
        if (mFollows != null && !mFollows.isEmpty()) {
            //item
            mDataList.addAll(mFollows);
            // Comments are added only when there is at least one follow, so a list without follows
            // never shows comments.
            addReplyList();
        }
        // The reservation's own status wins if it is already 4, 5 or 6; otherwise the first
        // follow's status replaces it, but only when that status is 4, 5 or 6.
        mState = mCustomerAppointment.status;
        if (mState != 5 && mState != 6 && mState != 4 && followList != null && followList.size() > 0 && (followList.get(0).status == 5 || followList.get(0).status == 6 || followList.get(0).status == 4)) {
            mState = followList.get(0).status;
        }
        //非我的客户
        if (!mCustomerAppointment.isMy()) {
            mState = 4;
        }
        notifyDataSetChanged();
    }

    /**
     * Recomputes mState the same way as refreshFollow without rebuilding rows. The mFollows null
     * check covers a call made before any refreshFollow.
     */
    public void setCustomerAppointment(CustomerReservation customerAppointment) {
        this.mCustomerAppointment = customerAppointment;
        mState = customerAppointment.status;
        if (mFollows != null && mState != 5 && mState != 6 && mState != 4 && mFollows.size() > 0 && (mFollows.get(0).status == 5 || mFollows.get(0).status == 6 || mFollows.get(0).status == 4)) {
            mState = mFollows.get(0).status;
        }
        //非我的客户
        if (!mCustomerAppointment.isMy()) {
            mState = 4;
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the comment data and rebuilds the rows from the follows already stored; mState is
     * left as it was.
     */
    public void refreshReplies(FollowReplyResult followReplyResult) {
        mFollowReplyResult = followReplyResult;
        mDataList.clear();
        //title
        mDataList.add(mFollowTitle);
        if (mFollows != null && !mFollows.isEmpty()) {
            mDataList.addAll(mFollows);
            addReplyList();
        }
        notifyDataSetChanged();
    }

    /**
     * Adds a further page of comments both to the stored result and to the end of mDataList, so a
     * later rebuild through addReplyList still includes them. mFollowReplyResult must already hold
     * a non-null list from refreshReplies. The header still reads mFollowReplyResult.count, which
     * this method leaves unchanged.
     */
    public void appendReplies(FollowReplyResult followReplyResult) {
        if (followReplyResult != null && followReplyResult.list != null) {
            mFollowReplyResult.list.addAll(followReplyResult.list);
            mDataList.addAll(followReplyResult.list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a view type none of the branches handles.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_FOLLOW_TITLE) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reserve_follow_title, parent, false);
            holder = new FollowItemTitleHolder(inflate);
        } else if (viewType == TYPE_FOLLOW_ITEM) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_follow, parent, false);
            holder = new FollowItemHolder(inflate);
        } else if (viewType == TYPE_REPLY_TITLE) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reserve_reply_title, parent, false);
            holder = new ReplyItemTitleHolder(inflate);
        } else if (viewType == TYPE_REPLY_ITEM) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow_comment, parent, false);
            holder = new ReplyItemHolder(inflate);
        }
        return holder;
    }


    @Override
    public int getItemViewType(int position) {
        // The class of the object at this position alone decides the row type.
        return mDataList.get(position) instanceof FollowTitle ? TYPE_FOLLOW_TITLE :
                mDataList.get(position) instanceof CustomerReservationFollow ? TYPE_FOLLOW_ITEM :
                        mDataList.get(position) instanceof FollowReplyResult ? TYPE_REPLY_TITLE :
                                mDataList.get(position) instanceof FollowReply ? TYPE_REPLY_ITEM :
                                        0;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Returns the stored list reference itself, so callers see the same list the adapter binds
     * from.
     */
    public List<CustomerReservationFollow> getFollows() {
        return mFollows;
    }


    /**
     * Overrides mState directly and redraws only on a real change; the next refreshFollow or
     * setCustomerAppointment recomputes mState and replaces this value.
     */
    public void setStatus(int status) {
        if (status != mState) {
            mState = status;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FollowItemTitleHolder) {
            // The add button follows the reservation's own status and ownership, not mState, so a
            // follow status of 4, 5 or 6 alone does not hide it.
            if (mCustomerAppointment.status != 5 && mCustomerAppointment.status != 6 && mCustomerAppointment.status != 4 && mCustomerAppointment.isMy()) {
                ((FollowItemTitleHolder) holder).btn_add_follow.setVisibility(View.VISIBLE);
                ((FollowItemTitleHolder) holder).btn_add_follow.setOnClickListener(this);
            } else {
                ((FollowItemTitleHolder) holder).btn_add_follow.setVisibility(View.GONE);
                ((FollowItemTitleHolder) holder).btn_add_follow.setOnClickListener(null);
            }
        } else if (holder instanceof FollowItemHolder) {
            // The cast holds because only CustomerReservationFollow rows get the holder type this
            // branch handles.
            CustomerReservationFollow model = (CustomerReservationFollow) mDataList.get(position);
            //iv_left
            setProcessView((FollowItemHolder) holder, position);
            // Position 1 is the first follow row, and only it can show the edit icon.
            if (position == 1) {//第一条
                if (mState != 5 && mState != 6 && mState != 4) {
                    ((FollowItemHolder) holder).iv_edit.setVisibility(View.VISIBLE);
                } else {
                    ((FollowItemHolder) holder).iv_edit.setVisibility(View.GONE);
                }
            } else {
                ((FollowItemHolder) holder).iv_edit.setVisibility(View.GONE);
            }
            // The divider hides only when this follow row is the last row in the whole list, which
            // happens only when no comment rows follow it.
            if (position == mDataList.size() - 1) {
                ((FollowItemHolder) holder).line.setVisibility(View.GONE);
            } else {
                ((FollowItemHolder) holder).line.setVisibility(View.VISIBLE);
            }
            // Unlike edit, delete shows on every follow row while mState allows it.
            if (mState != 5 && mState != 6 && mState != 4) {
                ((FollowItemHolder) holder).iv_delete.setVisibility(View.VISIBLE);
            } else {
                ((FollowItemHolder) holder).iv_delete.setVisibility(View.GONE);
            }
            //时间
            setFollowTimes((FollowItemHolder) holder, position);
            ((FollowItemHolder) holder).tv_follow_user.setText("跟   进  人 :  " + model.saler_name);
            ((FollowItemHolder) holder).tv_follow_state.setText("跟进状态:  " + model.status_name);
            ((FollowItemHolder) holder).tv_reserve_to_shop.setText("预约到店:  " + model.arrive_time);
            // The tips view is reset below to two lines, an unrotated arrow and a false tag,
            // because a recycled holder may still carry another row's expanded state.
            String content = "跟进情况:  " + model.content;
            ((FollowItemHolder) holder).tv_follow_tips.setText(content);
            ((FollowItemHolder) holder).tv_follow_tips.setMaxLines(2);
            ((FollowItemHolder) holder).iv_down.setRotation(0f);
            ((FollowItemHolder) holder).tv_follow_tips.setTag(false);
            ((FollowItemHolder) holder).tv_follow_tips.post(new Runnable() {
                @Override
                public void run() {
                    if (!(Boolean) ((FollowItemHolder) holder).tv_follow_tips.getTag()) {
                        ((FollowItemHolder) holder).tv_follow_tips.setTag(true);
                        try {
                            // A positive ellipsis count on the last shown line is taken to mean
                            // the text was cut at two lines, so the arrow and the toggle listener
                            // are set up; otherwise both are cleared. Any exception, for example
                            // from a null layout, is caught and printed.
                            int offset = ((FollowItemHolder) holder).tv_follow_tips.getLayout().getEllipsisCount(((FollowItemHolder) holder).tv_follow_tips.getLineCount() - 1);
                            if (offset > 0) {//文本超过两行
                                ((FollowItemHolder) holder).iv_down.setVisibility(View.VISIBLE);
                                View.OnClickListener onClickListener = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            // The toggle keeps no flag; it reads the current
                                            // layout. With no layout it just expands. If text is
                                            // still ellipsized it expands to unlimited lines and
                                            // turns the arrow to 180 degrees; otherwise it
                                            // collapses to two lines and turns the arrow back.
                                            if (((FollowItemHolder) holder).tv_follow_tips.getLayout() == null) {
                                                ((FollowItemHolder) holder).tv_follow_tips.setMaxLines(Integer.MAX_VALUE);
                                            } else {
                                                int offset = ((FollowItemHolder) holder).tv_follow_tips.getLayout().getEllipsisCount(((FollowItemHolder) holder).tv_follow_tips.getLineCount() - 1);
                                                if (offset > 0) {
                                                    ((FollowItemHolder) holder).tv_follow_tips.setMaxLines(Integer.MAX_VALUE);
                                                    //打开
                                                    downAnim(((FollowItemHolder) holder).iv_down);
                                                } else {
                                                    //关闭
                                                    ((FollowItemHolder) holder).tv_follow_tips.setMaxLines(2);
                                                    upAnim(((FollowItemHolder) holder).iv_down);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                };
                                ((FollowItemHolder) holder).iv_down.setOnClickListener(onClickListener);
                                ((FollowItemHolder) holder).tv_follow_tips.setOnClickListener(onClickListener);
                            } else {
                                ((FollowItemHolder) holder).iv_down.setVisibility(View.GONE);
                                ((FollowItemHolder) holder).iv_down.setOnClickListener(null);
                                ((FollowItemHolder) holder).tv_follow_tips.setOnClickListener(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            });

            ((FollowItemHolder) holder).iv_edit.setTag(position);
            ((FollowItemHolder) holder).iv_delete.setTag(position);
            ((FollowItemHolder) holder).iv_edit.setOnClickListener(this);
            ((FollowItemHolder) holder).iv_delete.setOnClickListener(this);
        } else if (holder instanceof ReplyItemTitleHolder) {
            ((ReplyItemTitleHolder) holder).tv_comment.setText("评论 (" + mFollowReplyResult.count + ")");
        } else if (holder instanceof ReplyItemHolder) {
            FollowReply replyItem = (FollowReply) mDataList.get(position);
            ((ReplyItemHolder) holder).tv_content.setText(replyItem.content);
            ((ReplyItemHolder) holder).tv_name.setText(replyItem.nickname);
            ((ReplyItemHolder) holder).tv_time.setText(AbStrUtil.getTipTime(replyItem.create_time * 1000L));
            BindingUtils.loadRoundHeadImg(((ReplyItemHolder) holder).iv_header, replyItem.avatar);
            // The reply target line appears only when reply_user_id is non-empty and not "0". The
            // colour span starts after the prefix, so only the nickname is coloured; with the
            // three-character prefix and a nickname "AB", the span covers indexes 3 to 5.
            if (!AbStrUtil.isEmpty(replyItem.reply_user_id) && !"0".equals(replyItem.reply_user_id)) {
                ((ReplyItemHolder) holder).tv_reply_content.setVisibility(View.VISIBLE);
                String replayStr = "回复 ";
                String s = replayStr + replyItem.reply_nickname;
                SpannableString spannableString = new SpannableString(s);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff26a6ff")), replayStr.length(), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((ReplyItemHolder) holder).tv_reply_content.setText(spannableString);
            } else {
                ((ReplyItemHolder) holder).tv_reply_content.setVisibility(View.GONE);
            }
            // When can_del is 1 the row offers delete and hides reply; any other value offers
            // reply and hides delete, so each comment shows exactly one of the two.
            if (replyItem.can_del == 1) {
                ((ReplyItemHolder) holder).tv_delete.setVisibility(View.VISIBLE);
                ((ReplyItemHolder) holder).tv_replay.setVisibility(View.GONE);
            } else {
                ((ReplyItemHolder) holder).tv_delete.setVisibility(View.GONE);
                ((ReplyItemHolder) holder).tv_replay.setVisibility(View.VISIBLE);
            }
            ((ReplyItemHolder) holder).tv_replay.setOnClickListener(this);
            ((ReplyItemHolder) holder).tv_delete.setOnClickListener(this);
            ((ReplyItemHolder) holder).tv_replay.setTag(replyItem);
            ((ReplyItemHolder) holder).tv_delete.setTag(replyItem);
        }
    }

    /**
     * Turns the arrow from a fixed 0 to 180 degrees over 300 ms; upAnim below is the exact
     * reverse.
     */
    private void downAnim(View iv_down) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(iv_down, "rotation", 0f, 180f);
        anim.setDuration(300);
        anim.start();
    }

    private void upAnim(View iv_down) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(iv_down, "rotation", 180f, 0f);
        anim.setDuration(300);
        anim.start();
    }

    public void setOnItemListener(OnItemListener mOnItemListener) {
        this.mOnItemListener = mOnItemListener;
    }

    /**
     * Labels each follow with its number counted from the bottom: N = size - position + 1,
     * formatted by AbStrUtil.getZnNumber. With 3 follows, position 1 gets 3 and position 3 gets 1.
     * Only the bracketed label is coloured; create_time follows it uncoloured.
     */
    private void setFollowTimes(FollowItemHolder holder, int position) {
        CustomerReservationFollow customerReservationFollow = mFollows.get(position - 1);
        StringBuilder sb = new StringBuilder();
        sb.append("[第");
        sb.append(AbStrUtil.getZnNumber(mFollows.size() - position + 1));
        sb.append("次]   ");
        SpannableString spannableString = new SpannableString(sb.toString() + customerReservationFollow.create_time);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffFFA726")), 0, sb.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tv_time.setText(spannableString);
    }

    /**
     * Picks the timeline segment: position 1 is TOP, the last follow row (position equal to the
     * follow count) is TAIL, and rows between are MIDDLE; a single follow is always TOP.
     */
    private void setProcessView(FollowItemHolder holder, int position) {
        if (position == 1) {
            holder.iv_left.setType(FlowProcessView.Type.TOP);
        } else if (position == mFollows.size()) {
            holder.iv_left.setType(FlowProcessView.Type.TAIL);
        } else {
            holder.iv_left.setType(FlowProcessView.Type.MIDDLE);
        }
        if (mFollows.size() == 1) {
            holder.iv_left.setType(FlowProcessView.Type.TOP);
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // One listener serves every row type, so the clicked view's id decides the action and its
        // tag supplies the data.
        switch (v.getId()) {
            case R.id.btn_add_follow:
                if (mOnItemListener != null) {
                    mOnItemListener.addReserveFollow();
                }
                break;
            case R.id.iv_edit:
                // The tag is an adapter position, so mDataList gives the follow directly, and size
                // - position + 1 reproduces the number shown by setFollowTimes; with 3 follows,
                // position 2 passes 2.
                CustomerReservationFollow editModel = (CustomerReservationFollow) mDataList.get((Integer) v.getTag());
                if (mOnItemListener != null) {
                    mOnItemListener.editReserveFollow(editModel, mFollows.size() - (Integer) v.getTag() + 1);
                }
                break;
            case R.id.iv_delete:
                CustomerReservationFollow deleteModel = (CustomerReservationFollow) mDataList.get((Integer) v.getTag());
                // Deleting asks first: the first callback passed below calls deleteReserveFollow
                // and dismisses, the second only dismisses. This code does not remove the row from
                // mDataList itself.
                NormalDialog dialog = new NormalDialog(mContext);
                dialog.content("确定删除该条跟进记录吗？")
                        .title("删除")
                        .titleTextColor(mContext.getResources().getColor(R.color.black_66))
                        .btnText("是", "否")
                        .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary), mContext.getResources().getColor(R.color.colorPrimary))
                        .style(1)
                        .titleTextSize(18)
                        .show();

                dialog.setOnBtnClickL(
                        () -> {
                            if (mOnItemListener != null) {
                                mOnItemListener.deleteReserveFollow(deleteModel);
                            }
                            dialog.dismiss();
                        },
                        () -> {
                            dialog.dismiss();
                        });
                break;
            // Passes the tagged comment to the listener; reply is offered only on rows where
            // can_del is not 1.
            case R.id.tv_replay:
                if (mOnItemListener != null) {
                    mOnItemListener.reply((FollowReply) v.getTag());
                }
                break;
            case R.id.tv_delete:
                FollowReply followReply = (FollowReply) v.getTag();
                // Same confirmation flow as follow deletion, calling deleteReply with the tagged
                // comment; this code does not remove the row itself.
                NormalDialog dialog2 = new NormalDialog(mContext);
                dialog2.content("确定删除该条评论信息吗？")
                        .title("删除")
                        .titleTextColor(mContext.getResources().getColor(R.color.black_66))
                        .btnText("是", "否")
                        .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary), mContext.getResources().getColor(R.color.colorPrimary))
                        .style(1)
                        .titleTextSize(18)
                        .show();

                dialog2.setOnBtnClickL(
                        () -> {
                            if (mOnItemListener != null) {
                                mOnItemListener.deleteReply(followReply);
                            }
                            dialog2.dismiss();
                        },
                        () -> {
                            dialog2.dismiss();
                        });
                break;
        }
    }

    /**
     * Callbacks for user actions; the listener may be null, and each call site checks it first.
     */
    public interface OnItemListener {
        void addReserveFollow();

        void editReserveFollow(CustomerReservationFollow crf, int times);

        void deleteReserveFollow(CustomerReservationFollow crf);

        void reply(FollowReply replyResult);

        void deleteReply(FollowReply replyResult);
    }

    /**
     * Title row holder; its only view is the add-follow button, whose visibility and listener
     * onBindViewHolder sets on every bind.
     */
    public static class FollowItemTitleHolder extends RecyclerView.ViewHolder {

        Button btn_add_follow;

        public FollowItemTitleHolder(View itemView) {
            super(itemView);
            btn_add_follow = (Button) itemView.findViewById(R.id.btn_add_follow);
        }
    }

    /**
     * Follow row holder; all views are looked up once here, and onBindViewHolder resets their
     * visibility, text and listeners on every bind.
     */
    public static class FollowItemHolder extends RecyclerView.ViewHolder {

        FlowProcessView iv_left;
        ImageView iv_edit;
        TextView tv_time;
        TextView tv_follow_user;
        TextView tv_follow_state;
        TextView tv_reserve_to_shop;
        TextView tv_follow_tips;
        ImageView iv_down;
        ImageView iv_delete;
        ImageView line;

        public FollowItemHolder(View itemView) {
            super(itemView);
            iv_left = (FlowProcessView) itemView.findViewById(R.id.iv_left);
            iv_edit = (ImageView) itemView.findViewById(R.id.iv_edit);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_follow_user = (TextView) itemView.findViewById(R.id.tv_follow_user);
            tv_follow_state = (TextView) itemView.findViewById(R.id.tv_follow_state);
            tv_reserve_to_shop = (TextView) itemView.findViewById(R.id.tv_reserve_to_shop);
            tv_follow_tips = (TextView) itemView.findViewById(R.id.tv_follow_tips);
            iv_down = (ImageView) itemView.findViewById(R.id.iv_down);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            line = (ImageView) itemView.findViewById(R.id.line);
        }
    }

    /**
     * Comment header holder; its one text view shows the comment count.
     */
    public static class ReplyItemTitleHolder extends RecyclerView.ViewHolder {

        TextView tv_comment;

        public ReplyItemTitleHolder(View itemView) {
            super(itemView);
            tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
        }
    }

    /**
     * Comment row holder; tv_replay and tv_delete are the reply and delete actions that onClick
     * handles.
     */
    public static class ReplyItemHolder extends RecyclerView.ViewHolder {

        ImageView iv_header;
        TextView tv_name;
        TextView tv_time;
        TextView tv_reply_content;
        TextView tv_content;
        TextView tv_replay;
        TextView tv_delete;

        public ReplyItemHolder(View itemView) {
            super(itemView);
            iv_header = itemView.findViewById(R.id.iv_header);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_reply_content = itemView.findViewById(R.id.tv_reply_content);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_replay = itemView.findViewById(R.id.tv_replay);
            tv_delete = itemView.findViewById(R.id.tv_delete);
        }
    }

    /**
     * Empty marker class for the title row; getItemViewType uses only its type.
     */
    public static class FollowTitle {

    }

    /**
     * Adds the header and comments only for a non-empty list, so an empty result leaves no lone
     * header. Callers use it only after adding follows, so comments always come after every follow
     * row.
     */
    private void addReplyList() {
        if (mFollowReplyResult != null && mFollowReplyResult.list != null && !mFollowReplyResult.list.isEmpty()) {
            mDataList.add(mFollowReplyResult);
            mDataList.addAll(mFollowReplyResult.list);
        }
    }
}
