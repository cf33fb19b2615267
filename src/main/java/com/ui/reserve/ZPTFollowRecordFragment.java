/*
 * Shows a reservation's follow records together with their comment replies in a refreshable list,
 * and lets the user post or delete comments. A pull refresh loads the follow records. If any
 * exist, the reply bar is shown and the first page of replies is loaded, and load-more appends
 * further pages. Posting sends the typed text, optionally as a reply to the item picked in the
 * list. A successful post or delete reloads replies from the first page. The reservation has to
 * arrive through newInstance, because initView reads it from the arguments.
 */
package com.ui.reserve;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.adapter.ZPTFollowAdapter;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseFragment;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentZptReserveFollowBinding;
import com.model.reserve.CustomerReservation;
import com.model.reserve.CustomerReservationFollow;
import com.model.reserve.FollowReply;
import com.model.reserve.FollowReplyResult;
import com.utils.AbStrUtil;
import com.view.search.KeyboardUtils;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.swiperecycler.inteface.OnLoadMoreListener;
import com.view.swiperecycler.inteface.OnRefreshListener;
import com.view.toast.Toasty;

import java.util.List;

public class ZPTFollowRecordFragment extends BaseFragment<ZPTFollowPresenter, FragmentZptReserveFollowBinding> implements ZPTFollowContract.View, View.OnClickListener {

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private ZPTFollowAdapter mDataAdapter;

    private CustomerReservation mCustomerAppointment;
    /**
     * Reply currently being answered. Null means the next send is a new top-level comment, and it
     * is cleared after a successful post.
     */
    private FollowReply mReply;

    public static ZPTFollowRecordFragment newInstance(CustomerReservation customerAppointment) {
        ZPTFollowRecordFragment fragment = new ZPTFollowRecordFragment();

        Bundle bundle = new Bundle();
        // The key must match the one initView reads back.
        bundle.putParcelable("CustomerReservation", customerAppointment);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * initView overwrites this field from the arguments, so a value set before the view is built
     * does not last.
     */
    public void setCustomerAppointment(CustomerReservation appointment) {
        mCustomerAppointment = appointment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zpt_reserve_follow;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mCustomerAppointment = getArguments().getParcelable("CustomerReservation");
        mViewBinding.edtReply.setOnClickListener(this);
        mViewBinding.tvSend.setOnClickListener(this);

        mDataAdapter = new ZPTFollowAdapter(getContext(), mCustomerAppointment, new ZPTFollowAdapter.OnItemListener() {
            @Override
            public void reply(FollowReply reply) {
                mReply = reply;
                // Clearing the text and putting the nickname in the hint shows which reply the
                // next send answers.
                mViewBinding.edtReply.setText("");
                mViewBinding.edtReply.setHint("回复 " + reply.nickname);
                // The field is made focusable before requestFocus, because a view that cannot take
                // focus ignores the request and the keyboard would open with no target.
                mViewBinding.edtReply.setFocusable(true);
                mViewBinding.edtReply.setFocusableInTouchMode(true);
                mViewBinding.edtReply.requestFocus();
                KeyboardUtils.showSoftInput(mViewBinding.edtReply, getContext());
            }

            @Override
            public void deleteReply(FollowReply reply) {
                mPresenter.zptDelComment(reply.id);
            }
        });

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mViewBinding.lRVRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getReservationFollowList(mCustomerAppointment.id);
            }
        });

        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);

        // Load-more fetches the next page of replies, not more follow records.
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.getReply(false, mCustomerAppointment.id);
            }
        });

        mViewBinding.lRVRecyclerView.refresh();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Only the send button is handled; clicks on the reply field also arrive here but match no
        // case.
        switch (v.getId()) {
            case R.id.tv_send:
                String content = mViewBinding.edtReply.getText().toString();
                // Empty input shows an error and sends nothing.
                if (AbStrUtil.isEmpty(content)) {
                    Toasty.error(getContext(), "请输入评论").show();
                    return;
                }

                String reply_id = null;
                if (mReply != null) {
                    reply_id = mReply.id;
                }

                mPresenter.zptAddComment(mCustomerAppointment.id, content, reply_id);
                break;
        }
    }

    @Override
    public void showError(String msg) {
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_LONG, true).show();
        // The list's refreshComplete runs on failure too, as it does on the success paths.
        mViewBinding.lRVRecyclerView.refreshComplete(10);
    }

    @Override
    public void showComments(Boolean isTop, FollowReplyResult replyResult) {
        // A top load replaces the shown replies and a load-more appends them. The list is only
        // completed when the result carries a reply list.
        if (isTop) {
            mDataAdapter.refreshReplies(replyResult);
        } else {
            mDataAdapter.appendReplies(replyResult);
        }

        if (replyResult != null && replyResult.list != null) {
            mViewBinding.lRVRecyclerView.refreshComplete(10, replyResult.list.size());
        }
    }

    @Override
    public void showFollowList(List<CustomerReservationFollow> list) {
        mDataAdapter.refreshFollow(list);
        // With no follow records, the reply bar is hidden and no replies are requested. Otherwise,
        // replies are loaded from the first page.
        if (list == null || list.isEmpty()) {
            mViewBinding.rlReply.setVisibility(View.GONE);
            mViewBinding.lRVRecyclerView.refreshComplete(10, 1);
        } else {
            mViewBinding.rlReply.setVisibility(View.VISIBLE);
            mPresenter.getReply(true, mCustomerAppointment.id);
            mViewBinding.lRVRecyclerView.refreshComplete(list.size());
        }
    }

    public void refreshFollow() {
        mPresenter.getReservationFollowList(mCustomerAppointment.id);
    }

    @Override
    public void zptAddCommentSuccess() {
        // Reloading from page 1 shows the new comment. The input then returns to the default hint,
        // and the reply target is cleared so the next send is a new comment.
        mPresenter.getReply(true, mCustomerAppointment.id);
        mViewBinding.edtReply.setText("");
        mViewBinding.edtReply.setHint("请输入评论");
        mReply = null;
    }

    @Override
    public void zptDelCommentSuccess() {
        // Reloading from the first page also resets the presenter's load-more page counter.
        mPresenter.getReply(true, mCustomerAppointment.id);
    }
}
