/*
 * Backs a RecyclerView that shows, in order, one follow-section header row, the follow records,
 * and then, when replies exist, a reply header row and the reply rows. Both refresh methods
 * rebuild the single flat list mDataList from the stored follows and reply result, and
 * getItemViewType picks each row's kind from the class of its entry, so list order and view type
 * always match. Follow rows collapse long text to two lines, with an arrow that toggles expansion.
 * Reply rows show a delete or reply button; clicks pass through the single-click aspect into
 * handleClick, which hands the tagged reply to OnItemListener.
 */
package com.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;
import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.model.reserve.CustomerReservation;
import com.model.reserve.CustomerReservationFollow;
import com.model.reserve.FollowReply;
import com.model.reserve.FollowReplyResult;
import com.ui.reserve.ZPTFlowProcessView;
import com.utils.AbStrUtil;
import com.view.dialog.listener.OnBtnClickL;
import com.view.dialog.widget.NormalDialog;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The adapter is itself the click listener, so one instance serves the delete and reply buttons of
 * every reply row, and the clicked reply is recovered from the view's tag.
 */
public class ZPTFollowAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * These are the view type codes returned by getItemViewType; an entry of any other class
     * yields 0x00.
     */
    public static final int TYPE_FOLLOW_TITLE = 0x01;
    public static final int TYPE_FOLLOW_ITEM = 0x02;
    public static final int TYPE_REPLY_TITLE = 0x03;
    public static final int TYPE_REPLY_ITEM = 0x04;
    private CustomerReservation mCustomerAppointment;
    private int mState;
    private Context mContext;
    /**
     * Entries of mixed types: a FollowTitle, CustomerReservationFollow rows, a FollowReplyResult
     * header and FollowReply rows. After any refresh, index 0 is the header, so follow i sits at
     * position i+1.
     */
    private List<Object> mDataList = new ArrayList<>();
    private List<CustomerReservationFollow> mFollows;
    /**
     * A single shared marker instance; its only job is to make the first entry an instance of
     * FollowTitle.
     */
    private FollowTitle mFollowTitle = new FollowTitle();
    /**
     * Set by refreshReplies; appendReplies adds later pages into its list, and its count is shown
     * in the reply header.
     */
    private FollowReplyResult mFollowReplyResult;
    private OnItemListener mOnItemListener;

    public ZPTFollowAdapter(Context context, CustomerReservation customerAppointment, OnItemListener onItemListener) {
        mCustomerAppointment = customerAppointment;
        mContext = context;
        mOnItemListener = onItemListener;
    }

    /**
     * Replaces the follows and rebuilds every row, re-adding any loaded replies after the new
     * follows. With null or empty follows only the header remains, and replies are hidden even if
     * loaded. Example: 3 follows and 2 replies give 1+3+1+2 = 7 rows.
     */
    public void refreshFollow(List<CustomerReservationFollow> follows) {
        mFollows = follows;
        mDataList.clear();

        mDataList.add(mFollowTitle);
        if ((mFollows != null) && (!mFollows.isEmpty())) {
            mDataList.addAll(mFollows);
            if ((mFollowReplyResult != null) && (mFollowReplyResult.list != null) && (!mFollowReplyResult.list.isEmpty())) {
                mDataList.add(mFollowReplyResult);
                mDataList.addAll(mFollowReplyResult.list);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Does the same rebuild as refreshFollow but swaps the stored reply result instead. If no
     * follows are set yet, only the header shows, and the replies appear on a later refreshFollow.
     */
    public void refreshReplies(FollowReplyResult followReplyResult) {
        mFollowReplyResult = followReplyResult;
        mDataList.clear();

        mDataList.add(mFollowTitle);
        if ((mFollows != null) && (!mFollows.isEmpty())) {
            mDataList.addAll(mFollows);
            if ((mFollowReplyResult != null) && (mFollowReplyResult.list != null) && (!mFollowReplyResult.list.isEmpty())) {
                mDataList.add(mFollowReplyResult);
                mDataList.addAll(mFollowReplyResult.list);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a further page to both the stored reply list and the end of mDataList without a
     * rebuild. It therefore expects refreshReplies to have set mFollowReplyResult and the reply
     * rows to be the tail of the list. A null page only triggers a refresh.
     */
    public void appendReplies(FollowReplyResult followReplyResult) {
        if ((followReplyResult != null) && (followReplyResult.list != null)) {
            mFollowReplyResult.list.addAll(followReplyResult.list);
            mDataList.addAll(followReplyResult.list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type inflates its own layout and holder class; onBindViewHolder then
        // dispatches on the holder class, not on the type code.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_FOLLOW_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zpt_reserve_follow_title, parent, false);
            holder = new FollowItemTitleHolder(view);
        } else if (viewType == TYPE_FOLLOW_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_zpt_follow, parent, false);
            holder = new FollowItemHolder(view);
        } else if (viewType == TYPE_REPLY_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zpt_reserve_reply_title, parent, false);
            holder = new ReplyItemTitleHolder(view);
        } else if (viewType == TYPE_REPLY_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zpt_follow_comment, parent, false);
            holder = new ReplyItemHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is chosen from the runtime class of the entry, so rows render in the order the
        // refresh methods inserted them.
        if (mDataList.get(position) instanceof FollowTitle)
            return TYPE_FOLLOW_TITLE;
        else if (mDataList.get(position) instanceof CustomerReservationFollow)
            return TYPE_FOLLOW_ITEM;
        else if (mDataList.get(position) instanceof FollowReplyResult)
            return TYPE_REPLY_TITLE;
        else if (mDataList.get(position) instanceof FollowReply)
            return TYPE_REPLY_ITEM;
        return 0x00;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<CustomerReservationFollow> getFollows() {
        return mFollows;
    }


    /**
     * A full rebind happens only when the value actually changes; passing the current value does
     * nothing.
     */
    public void setStatus(int newStatus) {
        if (newStatus != mState) {
            mState = newStatus;
            notifyDataSetChanged();
        }
    }


    /**
     * Header row of the follow section; nothing is bound into it.
     */
    public static class FollowItemTitleHolder extends RecyclerView.ViewHolder {

        public FollowItemTitleHolder(View itemView) {
            super(itemView);
        }


    }

    /**
     * Views of one follow row: line is the connector below the row, and iv_down is the expand
     * arrow.
     */
    public static class FollowItemHolder extends RecyclerView.ViewHolder {

        ZPTFlowProcessView iv_left;
        TextView tv_follow_user;
        TextView tv_follow_state;
        TextView tv_reserve_to_shop;
        TextView tv_time;
        TextView tv_follow_tips;
        ImageView iv_down;
        ImageView line;

        public FollowItemHolder(View itemView) {
            super(itemView);

            iv_left = (ZPTFlowProcessView) itemView.findViewById(R.id.iv_left);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_follow_user = (TextView) itemView.findViewById(R.id.tv_follow_user);
            tv_follow_state = (TextView) itemView.findViewById(R.id.tv_follow_state);
            tv_reserve_to_shop = (TextView) itemView.findViewById(R.id.tv_reserve_to_shop);
            tv_follow_tips = (TextView) itemView.findViewById(R.id.tv_follow_tips);
            iv_down = (ImageView) itemView.findViewById(R.id.iv_down);
            line = (ImageView) itemView.findViewById(R.id.line);
        }

    }

    public static class ReplyItemTitleHolder extends RecyclerView.ViewHolder {
        TextView tv_comment;

        public ReplyItemTitleHolder(View itemView) {
            super(itemView);
            tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
        }
    }

    public static class ReplyItemHolder extends RecyclerView.ViewHolder {
        ImageView iv_header;
        TextView tv_name;
        TextView tv_time;
        TextView tv_content;
        TextView tv_reply_content;
        TextView tv_delete;
        TextView tv_replay;

        public ReplyItemHolder(View itemView) {
            super(itemView);
            iv_header = (ImageView) itemView.findViewById(R.id.iv_header);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_reply_content = (TextView) itemView.findViewById(R.id.tv_reply_content);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_replay = (TextView) itemView.findViewById(R.id.tv_replay);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }

    /**
     * Follow rows bind the progress marker, the ordinal and time label, and four texts. The reply
     * header binds the total count. Reply rows bind author, time, an optional reply target, and
     * either delete or reply. Follow header holders match no branch and bind nothing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ZPTFollowAdapter.FollowItemHolder) {
            final CustomerReservationFollow follow = (CustomerReservationFollow) mDataList.get(position);

            setProcessView((ZPTFollowAdapter.FollowItemHolder) holder, position);
            // The connector is hidden only when this follow is the last row of the whole list, so
            // when reply rows follow, the final follow keeps its line.
            if (mDataList.size() - 1 == position) {
                ((FollowItemHolder) holder).line.setVisibility(View.GONE);
            } else {
                ((FollowItemHolder) holder).line.setVisibility(View.VISIBLE);
            }

            setFollowTimes((ZPTFollowAdapter.FollowItemHolder) holder, position);

            ((FollowItemHolder) holder).tv_follow_user.setText("跟   进  人 :  " + follow.saler_name);
            ((FollowItemHolder) holder).tv_follow_state.setText("跟进状态:  " + follow.status_name);
            ((FollowItemHolder) holder).tv_reserve_to_shop.setText("预约到店:  " + follow.arrive_time);
            final String content = "跟进情况:  " + follow.content;
            ((FollowItemHolder) holder).tv_follow_tips.setText(content);
            ((FollowItemHolder) holder).tv_follow_tips.setMaxLines(2);
            ((FollowItemHolder) holder).iv_down.setRotation(0f);
            ((FollowItemHolder) holder).tv_follow_tips.setTag(false);

            ((FollowItemHolder) holder).tv_follow_tips.post(new Runnable() {

                @Override
                public void run() {
                    // Each bind resets the tag to false, and the posted check flips it to true
                    // before measuring, so the ellipsis test runs once per bind after layout.
                    if (!(Boolean) (((FollowItemHolder) holder).tv_follow_tips.getTag())) {

                        ((FollowItemHolder) holder).tv_follow_tips.setTag(true);
                        try {
                            // At two max lines, a positive ellipsis count on the last visible line
                            // means text was cut off, so the arrow and click handlers are turned
                            // on. Otherwise they are hidden and cleared, since a recycled holder
                            // may still carry them from a longer row. A null layout throws here
                            // and is caught below.
                            int count = ((FollowItemHolder) holder).tv_follow_tips.getLayout().getEllipsisCount(((FollowItemHolder) holder).tv_follow_tips.getLineCount() - 1);
                            if (count > 0) {
                                ((FollowItemHolder) holder).iv_down.setVisibility(View.VISIBLE);
                                // One listener is shared by the arrow and the text, so tapping
                                // either toggles the row.
                                View.OnClickListener listener = new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            // Without a layout the text can't be measured, so it
                                            // is just expanded.
                                            if (((FollowItemHolder) holder).tv_follow_tips.getLayout() == null) {
                                                ((FollowItemHolder) holder).tv_follow_tips.setMaxLines(Integer.MAX_VALUE);
                                            } else {
                                                // The current layout decides the toggle. Truncated
                                                // means collapsed, so the text expands to unlimited
                                                // lines and the arrow turns 0→180; otherwise the
                                                // text goes back to two lines and the arrow turns
                                                // back.
                                                int count = ((FollowItemHolder) holder).tv_follow_tips.getLayout().getEllipsisCount(((FollowItemHolder) holder).tv_follow_tips.getLineCount() - 1);
                                                if (count > 0) {
                                                    //展开全部
                                                    ((FollowItemHolder) holder).tv_follow_tips.setMaxLines(Integer.MAX_VALUE);
                                                    downAnim(((FollowItemHolder) holder).iv_down);
                                                } else {
                                                    //收起为两行
                                                    ((FollowItemHolder) holder).tv_follow_tips.setMaxLines(2);
                                                    upAnim(((FollowItemHolder) holder).iv_down);
                                                }
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                };
                                ((FollowItemHolder) holder).iv_down.setOnClickListener(listener);
                                ((FollowItemHolder) holder).tv_follow_tips.setOnClickListener(listener);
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

        } else if (holder instanceof ZPTFollowAdapter.ReplyItemTitleHolder) {
            ((ReplyItemTitleHolder) holder).tv_comment.setText("评论 ("+mFollowReplyResult.count+")");
        } else if (holder instanceof ZPTFollowAdapter.ReplyItemHolder) {
            // create_time is multiplied by 1000L, so the product is computed in long before
            // AbStrUtil formats it.
            FollowReply reply = (FollowReply) mDataList.get(position);
            ((ReplyItemHolder) holder).tv_content.setText(reply.content);
            ((ReplyItemHolder) holder).tv_name.setText(reply.nickname);
            ((ReplyItemHolder) holder).tv_time.setText(AbStrUtil.getTipTime(reply.create_time*1000L));
            BindingUtils.loadRoundHeadImg(((ReplyItemHolder) holder).iv_header,reply.avatar);

            // An empty or "0" reply_user_id means there is no reply target, so that line is
            // hidden.
            if (AbStrUtil.isEmpty(reply.reply_user_id)||"0".equals(reply.reply_user_id)) {
                ((ReplyItemHolder) holder).tv_reply_content.setVisibility(View.GONE);
            } else {
                ((ReplyItemHolder) holder).tv_reply_content.setVisibility(View.VISIBLE);
                String tip = "回复 ";
                String replyContent = tip+reply.reply_nickname;
                SpannableString spannableString = new SpannableString(replyContent);
                // Only the nickname is colored, from tip.length() to the end. Example: a
                // 4-character nickname after the 3-character prefix gives the span [3, 7).
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff26a6ff")),tip.length(),replyContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((ReplyItemHolder) holder).tv_reply_content.setText(spannableString);
            }

            // can_del == 1 shows delete and hides reply; any other value shows only reply. Both
            // buttons then get the adapter as listener and the reply as tag, which onClick reads
            // back.
            if(reply.can_del == 1) {
                ((ReplyItemHolder) holder).tv_delete.setVisibility(View.VISIBLE);
                ((ReplyItemHolder) holder).tv_replay.setVisibility(View.GONE);
            } else {
                ((ReplyItemHolder) holder).tv_delete.setVisibility(View.GONE);
                ((ReplyItemHolder) holder).tv_replay.setVisibility(View.VISIBLE);
            }

            ((ReplyItemHolder) holder).tv_replay.setOnClickListener(this);
            ((ReplyItemHolder) holder).tv_delete.setOnClickListener(this);

            ((ReplyItemHolder) holder).tv_replay.setTag(reply);
            ((ReplyItemHolder) holder).tv_delete.setTag(reply);
        }
    }

    /**
     * Turns the arrow from 0 to 180 degrees over 300 ms when text expands; upAnim runs the same
     * turn in reverse on collapse.
     */
    private void downAnim(View view) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotation", 0f, 180f);
        anim.setDuration(300).start();

    }

    private void upAnim(View view) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotation", 180f, 0f);
        anim.setDuration(300).start();

    }

    public void setOnItemListener(OnItemListener onItemListener) {
        mOnItemListener = onItemListener;
    }


    /**
     * deleteReply is called only after the user confirms the dialog; reply is called right on
     * click.
     */
    public interface OnItemListener {
        void deleteReply(FollowReply reply);
        void reply(FollowReply reply);
    }


    /**
     * The follow at position p is mFollows.get(p-1), since the header takes row 0. The ordinal
     * counts down: with 3 follows, position 1 is labelled 3 and position 3 is labelled 1.
     */
    private void setFollowTimes(FollowItemHolder holder, int position) {

        CustomerReservationFollow follow = mFollows.get(position - 1);
        StringBuilder sb = new StringBuilder();
        sb.append("[第");
        sb.append(AbStrUtil.getZnNumber(mFollows.size() - position + 1));
        sb.append("次]   ");


        SpannableString ss = new SpannableString(sb.toString() + follow.create_time);
        // The color span covers only the bracketed ordinal prefix, leaving create_time in the
        // default color.
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_26a7fe)), 0, sb.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tv_time.setText(ss);
    }


    /**
     * Position 1 gets TOP, a position equal to the follow count gets TAIL, and any other gets
     * MIDDLE. Example: with 3 follows, positions 1, 2 and 3 become TOP, MIDDLE and TAIL. A single
     * follow ends up TOP.
     */
    private void setProcessView(FollowItemHolder holder, int position) {
        if (position == 1) {
            holder.iv_left.setType(ZPTFlowProcessView.Type.TOP);
        } else if (position == mFollows.size()) {
            holder.iv_left.setType(ZPTFlowProcessView.Type.TAIL);
        } else {
            holder.iv_left.setType(ZPTFlowProcessView.Type.MIDDLE);
        }

        if (mFollows.size() == 1) {
            holder.iv_left.setType(ZPTFlowProcessView.Type.TOP);
        }
    }

    /**
     * Static join-point description of onClick, built once at class load and passed with each
     * click to SingleClickAspect.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint;

    static {
        Factory factory = new Factory("ZPTFollowAdapter.java", ZPTFollowAdapter.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.adapter.ZPTFollowAdapter", "android.view.View", "v", "", "void"), 366);
    }

    /**
     * Packs this adapter, the view and a JoinPoint into a closure for SingleClickAspect's around
     * advice; handleClick runs only if that advice proceeds through the closure.
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, v, point};
            aspectOf.aroundJoinPoint(new ZPTFollowAdapterClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            // Any Throwable from the advice, checked ones included, is thrown on unchanged, since
            // onClick can't declare them.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a throws clause; the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T)t;
    }
    /**
     * Dispatches on the clicked view's id; the FollowReply is read from the tag set in
     * onBindViewHolder. point is not used here.
     */
    static final  void handleClick(ZPTFollowAdapter adapter, View v, JoinPoint point) {
        switch (v.getId()) {
            // Asks for confirmation first. The first button calls deleteReply if a listener is set
            // and then dismisses; the second button only dismisses.
            case R.id.tv_delete:
                {
                    final FollowReply reply = (FollowReply)v.getTag();

                    final NormalDialog dialog = new NormalDialog(adapter.mContext);
                    dialog
                            .content("确定删除该条评论信息吗？")
                            .title("删除")
                            .titleTextColor(adapter.mContext.getResources().getColor(R.color.black_66))
                            .btnText("是", "否")
                            .btnTextColor(adapter.mContext.getResources().getColor(R.color.colorPrimary), adapter.mContext.getResources().getColor(R.color.colorPrimary))
                            .style(1)
                            .titleTextSize(18)
                            .show();

                    dialog.setOnBtnClickL(
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    if(adapter.mOnItemListener != null) {
                                        adapter.mOnItemListener.deleteReply(reply);
                                    }
                                    dialog.dismiss();
                                }
                            },
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                }
                            });

                    break;
                }
            // Hands the reply straight to the listener with no dialog, then falls into default,
            // which only breaks.
            case R.id.tv_replay:
                if(adapter.mOnItemListener != null) {
                    adapter.mOnItemListener.reply((FollowReply)v.getTag());
                }
            default:
                break;
        }
    }

    /**
     * Empty marker type, used only to tell the header row apart in mDataList.
     */
    public static class FollowTitle {

    }
}
