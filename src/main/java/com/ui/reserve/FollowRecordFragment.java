/*
 * Shows a customer reservation's follow-up records and the comment thread under them, and lets the
 * user add, edit or delete records and post or delete comments. initView reads the reservation
 * from the arguments, builds the list adapter with its item callbacks, and refreshes the list.
 * Refreshing loads the follow list. showFollowList then requests the first page of replies when
 * records exist, and load-more asks for further pages. mReply holds the comment being answered
 * between the adapter's reply callback and the send button, and it is cleared after a successful
 * post.
 */
package com.ui.reserve;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.adapter.FollowAdapter;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseFragment;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentReserveFollowBinding;
import com.model.reserve.CustomerReservation;
import com.model.reserve.CustomerReservationFollow;
import com.model.reserve.FollowReply;
import com.model.reserve.FollowReplyResult;
import com.utils.AbStrUtil;
import com.view.search.KeyboardUtils;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.List;

/**
 * 功能：进展记录
 */
public class FollowRecordFragment extends BaseFragment<FollowPresenter, FragmentReserveFollowBinding> implements FollowContract.View, View.OnClickListener {
    /**
     * Holds both the follow records and the replies; it stays null until initView runs.
     */
    private FollowAdapter mDataAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private CustomerReservation mCustomerAppointment;
    /**
     * The comment being answered; when null, sending posts a top-level comment with a null reply
     * id.
     */
    private FollowReply mReply;

    /**
     * initView reads the reservation back from the arguments under this key, so the fragment must
     * be created here; otherwise getArguments() is null.
     */
    public static FollowRecordFragment newInstance(CustomerReservation customerAppointment) {
        FollowRecordFragment fragment = new FollowRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("CustomerReservation", customerAppointment);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Before initView this only stores the field, and initView then overwrites it with the value
     * from the arguments.
     */
    public void setCustomerAppointment(CustomerReservation mCustomerAppointment) {
        this.mCustomerAppointment = mCustomerAppointment;
        if (mDataAdapter != null) {
            mDataAdapter.setCustomerAppointment(mCustomerAppointment);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reserve_follow;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Replaces any reservation set earlier through setCustomerAppointment.
        mCustomerAppointment = getArguments().getParcelable("CustomerReservation");
        mViewBinding.edtReply.setOnClickListener(this);
        mViewBinding.tvSend.setOnClickListener(this);
        mDataAdapter = new FollowAdapter(getContext(), mCustomerAppointment, new FollowAdapter.OnItemListener() {

            @Override
            public void addReserveFollow() {
                // Next follow number, for example 3 existing records gives 4, and a null list
                // gives 1.
                int times = 0;
                if (mDataAdapter.getFollows() != null) {
                    times = mDataAdapter.getFollows().size();
                }
                startActivity(new Intent(getContext(), AddFollowRecordActivity.class)
                        .putExtra("RESERVE_DETAIL_TAG_FOLLOW_TIMES", times + 1)
                        .putExtra("RESERVE_DETAIL_TAG_RESERVE_ID", mCustomerAppointment.id)
                        .putExtra("RESERVE_TYPE_FOLLOW", 1));
            }

            @Override
            public void deleteReserveFollow(CustomerReservationFollow follow) {
                mPresenter.delReservationFollow(follow.id);
            }

            @Override
            public void editReserveFollow(CustomerReservationFollow follow, int times) {
                // Unlike adding, which passes the reservation id and type 1, editing passes the
                // follow's own id under the reserve-id key, type 3 and the record itself.
                startActivity(new Intent(getActivity(), AddFollowRecordActivity.class)
                        .putExtra("RESERVE_DETAIL_TAG_FOLLOW_TIMES", times)
                        .putExtra("RESERVE_DETAIL_TAG_RESERVE_ID", follow.id)
                        .putExtra("RESERVE_TYPE_FOLLOW", 3)
                        .putExtra("RESERVE_TAG_RESERVE_FOLLOW", follow));
            }

            @Override
            public void reply(FollowReply reply) {
                // onClick later sends this reply's id as replyId.
                mReply = reply;
                mViewBinding.edtReply.setText("");
                mViewBinding.edtReply.setHint("回复 " + reply.nickname);
                // requestFocus only succeeds on a focusable view, so focus is enabled before the
                // soft keyboard is shown.
                mViewBinding.edtReply.setFocusable(true);
                mViewBinding.edtReply.setFocusableInTouchMode(true);
                mViewBinding.edtReply.requestFocus();
                KeyboardUtils.showSoftInput(mViewBinding.edtReply, getContext());
            }

            @Override
            public void deleteReply(FollowReply reply) {
                mPresenter.delComment(reply.id);
            }
        });
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Pull-to-refresh reloads only the follow list; replies are reloaded from showFollowList
        // once records arrive.
        mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
            mPresenter.getReservationFollowList(mCustomerAppointment.id);
        });
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        // Passes false so showComments appends the page instead of replacing the replies.
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> mPresenter.getReply(false, mCustomerAppointment.id));
        mViewBinding.lRVRecyclerView.refresh();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                String comment = mViewBinding.edtReply.getText().toString();
                if (AbStrUtil.isEmpty(comment)) {
                    Toasty.error(getContext(), "请输入评论").show();
                    return;
                }
                // Stays null unless a reply target was picked, which makes the new comment
                // top-level.
                String replyId = null;
                if (mReply != null) {
                    replyId = mReply.id;
                }
                mPresenter.addComment(mCustomerAppointment.id, comment, replyId);
                break;
        }
    }

    @Override
    public void showError(String errorMsg) {
        Toasty.error(App.getAppContext(), errorMsg, Toast.LENGTH_LONG, true).show();
        // Ends the list's refreshing state so the indicator stops after a failure.
        mViewBinding.lRVRecyclerView.refreshComplete(10);
    }

    @Override
    public void showComments(Boolean refresh, FollowReplyResult followReplyResult) {
        if (refresh) {
            mDataAdapter.refreshReplies(followReplyResult);
        } else {
            mDataAdapter.appendReplies(followReplyResult);
        }
        // Reports page size 10 and the number of replies received; this step is skipped when the
        // result or its list is null.
        if (followReplyResult != null && followReplyResult.list != null) {
            mViewBinding.lRVRecyclerView.refreshComplete(10, followReplyResult.list.size());
        }
    }

    @Override
    public void showFollowList(List<CustomerReservationFollow> customerReservationFollow) {
        mDataAdapter.refreshFollow(customerReservationFollow);
        // With no records the reply bar is hidden and the refresh is completed with a count of 1;
        // otherwise the bar is shown and the first reply page is requested.
        if (customerReservationFollow == null || customerReservationFollow.isEmpty()) {
            mViewBinding.rlReply.setVisibility(View.GONE);
            mViewBinding.lRVRecyclerView.refreshComplete(10, 1);
        } else {
            mViewBinding.rlReply.setVisibility(View.VISIBLE);
            mPresenter.getReply(true, mCustomerAppointment.id);
            mViewBinding.lRVRecyclerView.refreshComplete(customerReservationFollow.size());
        }
    }

    /**
     * Reloads the follow list, which in turn reloads replies when records exist.
     */
    public void refreshFollow() {
        mPresenter.getReservationFollowList(mCustomerAppointment.id);
    }

    @Override
    public void delReserveFollowSuccess() {
        // Assumes the host activity is ReserveDetailActivity, whose detail fragment is refreshed
        // to match the deletion.
        refreshFollow();
        ((ReserveDetailActivity) getActivity()).getmReserveDetailFragment().refreshDetail();
    }

    @Override
    public void addCommentSuccess() {
        // Reloads replies from the first page, then resets the input and drops the reply target so
        // the next comment is top-level.
        mPresenter.getReply(true, mCustomerAppointment.id);
        mViewBinding.edtReply.setText("");
        mViewBinding.edtReply.setHint("请输入评论");
        mReply = null;
    }

    @Override
    public void delCommentSuccess() {
        mPresenter.getReply(true, mCustomerAppointment.id);
    }

}
