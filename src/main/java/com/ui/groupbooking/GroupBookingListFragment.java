/*
 * Shows one tab of group bookings, filtered by a status string taken from the fragment arguments.
 * Setup waits until the fragment is both visible (setUserVisibleHint) and has its view (initView),
 * whichever happens last, and it runs only once. Pull-to-refresh and load-more both call the
 * presenter, which answers through getGroupBookingListSuccess or showMsg. Clicking an item opens
 * the detail, order or customer screen with the group id.
 */
package com.ui.groupbooking;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.adapter.GroupBookingAdapter;
import com.base.BaseFragment;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentGroupBookingListBinding;
import com.model.groupbooking.GroupBooking;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.List;

/**
 * @Description : 拼团单列表
 */

public class GroupBookingListFragment extends BaseFragment<GroupBookingListPresenter, FragmentGroupBookingListBinding> implements GroupBookingListContract.View {

    /**
     * Bundle key for the status argument. newInstance writes it and lazyLoad reads it back.
     */
    private static String TAG_STATUS = "TAG_STATUS";
    private String mStatus = "0";
    /**
     * Set on every visibility change. Setup needs both this flag and isOnCreate.
     */
    private boolean isVisible = false;
    private boolean isOnCreate = false;
    /**
     * Set once setup has finished, so later visibility changes don't rebuild the adapter or fire
     * another initial refresh.
     */
    private boolean isLoad = false;
    //Item配置
    private GroupBookingAdapter mDataAdapter = null;

    public GroupBookingListFragment() {
    }

    /**
     * The status goes into the arguments bundle rather than a field, so it survives when the
     * system recreates the fragment through the empty constructor.
     */
    public static GroupBookingListFragment newInstance(String status) {
        GroupBookingListFragment fragment = new GroupBookingListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TAG_STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // This can run before initView. In that case lazyLoad does nothing until isOnCreate is
        // also true.
        lazyLoad();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_group_booking_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isOnCreate = true;
        lazyLoad();
    }

    private void lazyLoad() {
        // If the page is shown first, this passes only when initView later sets isOnCreate. If the
        // view comes first, it passes on the first visible hint. After that, isLoad stops it from
        // running again.
        if (!isLoad && isVisible && isOnCreate) {
            mStatus = getArguments().getString(TAG_STATUS);

            //Item配置
            mDataAdapter = new GroupBookingAdapter(getContext());
            LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
            mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
            mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // 设置下拉刷新
            mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> mPresenter.getGroupBookingList(getContext(), mStatus, true));
            // 设置上拉加载
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
            mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> mPresenter.getGroupBookingList(getContext(), mStatus, false));

            mViewBinding.lRVRecyclerView.refresh();
            mDataAdapter.setOnClickListener(new GroupBookingAdapter.OnClickListener() {
                @Override
                public void gotoDetail(String id) {
                    startActivity(new Intent(getActivity(), GroupBookingDetailActivity.class)
                            .putExtra("groupsId", id));
                }

                @Override
                public void gotoOrderList(String id) {
                    startActivity(new Intent(getActivity(), GroupBookingOrderActivity.class)
                            .putExtra("groupsId", id));
                }

                @Override
                public void gotoCustomerList(String id) {
                    startActivity(new Intent(getActivity(), GroupBookingCustomerActivity.class)
                            .putExtra("groupsId", id));
                }
            });
            isLoad = true;
        }
    }

    @Override
    public void showMsg(String e) {
        Toasty.error(App.getAppContext(), e, Toast.LENGTH_SHORT).show();
        // Ends the refresh or load-more indicator after an error, so the list doesn't stay in its
        // loading state. It uses the same page size of 10 as the success path.
        mViewBinding.lRVRecyclerView.refreshComplete(10);
    }

    @Override
    public void getGroupBookingListSuccess(List<GroupBooking> groupBookingList, boolean loadTop) {
        // A refresh replaces the adapter data, and a load-more adds to the end. For example, 10
        // items followed by a load-more page of 4 gives 14.
        if (loadTop) {
            mDataAdapter.clear();
        }
        mDataAdapter.addAll(groupBookingList);
        //设置每页多少条数据
        mViewBinding.lRVRecyclerView.refreshComplete(10, groupBookingList.size());
        // The empty image depends on the adapter's total, not on this page. An empty load-more
        // page after earlier data therefore leaves it hidden.
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
    }
}
