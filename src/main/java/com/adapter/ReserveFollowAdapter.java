/*
 * Binds a list of reservation follow-up records into rows, each with a colored follow count and
 * timestamp, a timeline marker, salesperson, status, appointment time and follow-up text that can
 * expand and collapse. mState is set in the constructor or through setStatus, and it decides
 * whether the edit and delete icons appear; the values 4, 5 and 6 hide both. Taps on those icons
 * reach onClick, which hands a join point and a ReserveFollowClickClosure to SingleClickAspect.
 * When the closure runs, it calls onClickAround, which either confirms a deletion in a dialog or
 * reports an edit to the registered OnItemListener.
 */
package com.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;
import com.cydador.judanbao.R;
import com.model.reserve.CustomerReservationFollow;
import com.utils.AbStrUtil;
import com.view.FlowProcessView;
import com.view.dialog.widget.NormalDialog;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ReserveFollowAdapter extends ListBaseAdapter<CustomerReservationFollow> implements View.OnClickListener {

    /**
     * Status code that onBindItemHolder compares against 4, 5 and 6; any other value shows the
     * edit and delete controls.
     */
    private int mState;
    private OnItemListener mOnItemListener;

    public ReserveFollowAdapter(Context context,int state) {
        super(context);
        mState = state;

    }

    /**
     * Rows are rebound only when the status really changes, because every row's icon visibility
     * depends on mState.
     */
    public void setStatus(int status){
        if (status != mState) {
            mState = status;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_follow;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {
        CustomerReservationFollow follow = mDataList.get(position);

        setProcessView(holder,position);

        // Only the row at position 0 can show edit, and only when mState is not 4, 5 or 6; other
        // rows hide it explicitly because holders are reused.
        if (position == 0) {
            if(mState != 5 && mState != 6 && mState != 4){
                holder.getView(R.id.iv_edit).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.iv_edit).setVisibility(View.GONE);
            }
        }else{
            holder.getView(R.id.iv_edit).setVisibility(View.GONE);
        }

        // The last row hides its connector line and every other row shows it; both branches set it
        // so a recycled holder carries nothing over.
        if (position == mDataList.size()-1) {
            holder.getView(R.id.line).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.line).setVisibility(View.VISIBLE);
        }

        if(mState != 5 && mState != 6 && mState != 4){
            holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.iv_delete).setVisibility(View.GONE);
        }

        setFollowTimes(holder,position);

        ((TextView) holder.getView(R.id.tv_follow_user)).setText("跟   进  人 :  " +follow.saler_name);

        ((TextView) holder.getView(R.id.tv_follow_state)).setText("跟进状态:  " +follow.status_name);

        ((TextView) holder.getView(R.id.tv_reserve_to_shop)).setText("预约到店:  " +follow.arrive_time);

        String followStr = "跟进情况:  " +follow.content;

        ((TextView) holder.getView(R.id.tv_follow_tips)).setText(followStr);
        ((TextView) holder.getView(R.id.tv_follow_tips)).setTag(false);
        ((TextView) holder.getView(R.id.tv_follow_tips)).post(new Runnable() {
            @Override
            public void run() {
                // The tag is reset to false on each bind and flipped here, so the check runs once
                // per bind; post defers it until the TextView has been laid out.
                if (!(boolean) ((TextView) holder.getView(R.id.tv_follow_tips)).getTag()) {

                    ((TextView) holder.getView(R.id.tv_follow_tips)).setTag(true);

                    try {
                        // getEllipsisCount on the last line is above zero only when the text was
                        // cut off, so the expand arrow appears only for truncated content; if
                        // there is no layout, the exception is caught below.
                        int ellipsisCount = ((TextView) holder.getView(R.id.tv_follow_tips)).getLayout().getEllipsisCount(((TextView) holder.getView(R.id.tv_follow_tips)).getLineCount() - 1); //省略
                        if (ellipsisCount > 0) {
                            holder.getView(R.id.iv_down).setVisibility(View.VISIBLE);

                            // Toggles the text: while the last line is still ellipsized, it lifts
                            // the line cap and rotates the arrow to 180 degrees; otherwise it
                            // restores two lines and rotates the arrow back to 0.
                            View.OnClickListener onClickListener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        // With no layout yet, the text is simply expanded and the
                                        // arrow is not animated.
                                        if (((TextView) holder.getView(R.id.tv_follow_tips)).getLayout() == null) {
                                            ((TextView) holder.getView(R.id.tv_follow_tips)).setMaxLines(Integer.MAX_VALUE);
                                        } else {
                                            int ellipsisCount2 = ((TextView) holder.getView(R.id.tv_follow_tips)).getLayout().getEllipsisCount(((TextView) holder.getView(R.id.tv_follow_tips)).getLineCount() - 1);
                                            if (ellipsisCount2 > 0) {
                                                ((TextView) holder.getView(R.id.tv_follow_tips)).setMaxLines(Integer.MAX_VALUE);
                                                downAnim(holder.getView(R.id.iv_down));

                                            } else {
                                                ((TextView) holder.getView(R.id.tv_follow_tips)).setMaxLines(2);
                                                upAnim(holder.getView(R.id.iv_down));
                                            }
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            };

                            // The arrow and the text share one listener, so tapping either toggles
                            // the same state.
                            holder.getView(R.id.iv_down).setOnClickListener(onClickListener);


                            ((TextView) holder.getView(R.id.tv_follow_tips)).setOnClickListener(onClickListener);

                        } else {
                            // Rows that are not truncated drop both listeners, so a recycled
                            // holder keeps no toggle from an earlier item.
                            holder.getView(R.id.iv_down).setVisibility(View.GONE);
                            holder.getView(R.id.iv_down).setOnClickListener(null);
                            ((TextView) holder.getView(R.id.tv_follow_tips)).setOnClickListener(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The bound position is stored as the tag so that onClickAround can look up the matching
        // record.
        holder.getView(R.id.iv_edit).setTag(position);
        holder.getView(R.id.iv_delete).setTag(position);
        holder.getView(R.id.iv_edit).setOnClickListener(this);
        holder.getView(R.id.iv_delete).setOnClickListener(this);

    }

    /**
     * Rotates the arrow from 0 to 180 degrees over 300 ms; upAnim plays the reverse rotation.
     */
    private  void downAnim(View view){
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0, 180);
        animator.setDuration(300);
        animator.start();
    }

    private void upAnim(View view){
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 180, 0);
        animator.setDuration(300);
        animator.start();
    }

    public void setOnItemListener(OnItemListener listener){
        mOnItemListener= listener;
    }

    /**
     * editReserveFollow receives the follow count, the same number shown in the row prefix (list
     * size minus position).
     */
    public interface OnItemListener{
        void editReserveFollow(CustomerReservationFollow follow,int times);
        void deleteReserveFollow(CustomerReservationFollow follow);
    }

    /**
     * The title is a bracketed count prefix followed by create_time, where the count is
     * mDataList.size() - position passed through AbStrUtil.getZnNumber; with three records,
     * position 0 gets 3 and position 2 gets 1.
     */
    private void setFollowTimes(SuperViewHolder holder,int position) {
        CustomerReservationFollow follow = mDataList.get(position);
        StringBuilder prefix = new StringBuilder();
        prefix.append("[第");
        prefix.append(AbStrUtil.getZnNumber(mDataList.size() - position));
        prefix.append("次]   ");
        SpannableString spannableString = new SpannableString(prefix.toString() + follow.create_time);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ffFFA726"));
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the orange color covers only the prefix,
        // not the time.
        spannableString.setSpan(foregroundColorSpan, 0, prefix.toString().length(), 33);

        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        tv_time.setText(spannableString);
    }

    /**
     * Chooses the marker shape: TOP for the first row, TAIL for the last row, MIDDLE for the rest.
     */
    private void setProcessView(SuperViewHolder holder,int position){
        FlowProcessView iv_left = (FlowProcessView) holder.getView(R.id.iv_left);

        if(position == 0){
            iv_left.setType(FlowProcessView.Type.TOP);
        }else if(position == mDataList.size()-1){
            iv_left.setType(FlowProcessView.Type.TAIL);
        }else{
            iv_left.setType(FlowProcessView.Type.MIDDLE);
        }

        if(mDataList.size() ==1){
            iv_left.setType(FlowProcessView.Type.TOP);
        }
    }

    /**
     * Static description of onClick's execution, built once in the static initializer; each
     * onClick call uses it to make a fresh join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }
    private static  void initJoinPoints() {
        Factory factory = new Factory("ReserveFollowAdapter.java", ReserveFollowAdapter.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.adapter.ReserveFollowAdapter", "android.view.View", "v", "", "void"), 237);
    }

    // Routes the click through SingleClickAspect so repeated taps are filtered.
    @SingleClick
    public void onClick(View v) {
        try {
            // Packs this adapter, the view and the join point into the closure state; if the
            // aspect proceeds, ReserveFollowClickClosure.run calls onClickAround with them.
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, v, point};
            aspect.aroundJoinPoint((new ReserveFollowClickClosure(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the aspect or the handler is rethrown as it is, without wrapping.
            throw rethrow(thrown);
        }
    }

    /**
     * Dispatches on the clicked view's id and reads the row position from the tag set during
     * binding.
     */
    static final void onClickAround(ReserveFollowAdapter adapter, View v, JoinPoint point) {
        switch(v.getId()) {
            case R.id.iv_delete:
                final CustomerReservationFollow follow2 = adapter.mDataList.get((int)v.getTag());
                // Deletion must be confirmed: only the first button calls deleteReserveFollow, and
                // both buttons dismiss the dialog.
                final NormalDialog dialog = new NormalDialog(adapter.mContext);
                dialog.content("是否删除跟进记录？").title("删除").titleTextColor(adapter.mContext.getResources().getColor(R.color.black_66))
                        .btnText("是", "否").btnTextColor(adapter.mContext.getResources().getColor(R.color.colorPrimary),adapter.mContext.getResources().getColor(R.color.colorPrimary)).style(1).titleTextSize(18.0F).show();
                dialog.setOnBtnClickL(() -> {
                    if(adapter.mOnItemListener != null){
                        adapter.mOnItemListener.deleteReserveFollow(follow2);
                    }
                    dialog.dismiss();
                }, () -> {
                    dialog.dismiss();
                });
                break;
            case R.id.iv_edit:
                CustomerReservationFollow follow = adapter.mDataList.get((int)v.getTag());
                if(adapter.mOnItemListener != null){
                    // The count passed matches the row prefix; for example, with 4 records and tag
                    // 0 it is 4.
                    adapter.mOnItemListener.editReserveFollow(follow,adapter.mDataList.size()-(int)v.getTag());
                }
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
