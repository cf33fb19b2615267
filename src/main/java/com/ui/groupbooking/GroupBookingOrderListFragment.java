/*
 * Shows one status tab of group-booking orders as a pull-to-refresh, load-more list. lazyLoad
 * defers setup until the view exists (initView) and the tab is visible (setUserVisibleHint), and
 * runs it at most once per instance. Refresh clears the search and asks for page one, load-more
 * asks for the next page with the current search, and searchOrder starts a new first page with new
 * text. Results arrive through getGroupBookingListSuccess or showMsg. Tapping an item opens the
 * detail screen, and its refund action opens the refund screen, each with this tab's group id.
 */
package com.ui.groupbooking;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.adapter.GroupBookingOrderAdapter;
import com.base.BaseFragment;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentGroupBookingOrderListBinding;
import com.model.groupbooking.GroupBookingOrder;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.List;

public class GroupBookingOrderListFragment extends BaseFragment<GroupBookingOrderListPresenter, FragmentGroupBookingOrderListBinding> implements GroupBookingOrderListContract.View {

    /**
     * This is the argument key for the status. The group id is stored under the literal key
     * "groupsId".
     */
    private static String TAG_STATUS = "TAG_STATUS";
    private String mStatus = "0";
    private String groupsId = "";
    private String mSearch = "";
    /**
     * These three flags gate lazyLoad: tab visible, view created, and setup already done.
     */
    private boolean isVisible = false;
    private boolean isOnCreate = false;
    private boolean isLoad = false;
    private GroupBookingOrderAdapter mDataAdapter = null;

    /**
     * Stores the status and group id as fragment arguments. They are read only later, inside
     * lazyLoad.
     */
    public static GroupBookingOrderListFragment newInstance(String status, String groups_id) {
        GroupBookingOrderListFragment fragment = new GroupBookingOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TAG_STATUS, status);
        bundle.putString("groupsId", groups_id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        lazyLoad();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_group_booking_order_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isOnCreate = true;
        lazyLoad();
    }

    // Sets up the list only once, when the view exists and the page is visible
    private void lazyLoad() {
        if (!isLoad && isVisible && isOnCreate) {
            mStatus = getArguments().getString(TAG_STATUS);
            groupsId = getArguments().getString("groupsId");
            mDataAdapter = new GroupBookingOrderAdapter(getContext());
            LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
            mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
            mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
                mSearch = "";
                mPresenter.getGroupBookingList(getContext(), mStatus, true, mSearch, groupsId);
            });
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
            mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> mPresenter.getGroupBookingList(getContext(), mStatus, false, mSearch, groupsId));
            // Triggers the refresh listener above, so the first load of page one goes through the
            // same path as a pull-to-refresh.
            mViewBinding.lRVRecyclerView.refresh();
            mDataAdapter.setOnClickListener(new GroupBookingOrderAdapter.OnClickListener() {
                @Override
                public void gotoDetail(String groupBookingId) {
                        startActivity(new Intent(getActivity(), GroupBookingOrderDetailActivity.class).putExtra("groupBookingId", groupBookingId).putExtra("groupsId",groupsId));
                }

                @Override
                public void reFund(String groupBookingId,String pay_price) {
                    startActivity(new Intent(getActivity(), RefundActivity.class).putExtra("groupBookingId", groupBookingId).putExtra("groupsId", groupsId).putExtra("pay_price", pay_price));
                }
            });
            isLoad = true;
        }
    }

    @Override
    public void showMsg(String msg) {
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT).show();
        // Ends the refresh or load-more indicator, so after an error the list can be pulled or
        // scrolled to try again.
        mViewBinding.lRVRecyclerView.refreshComplete(10);
    }

    @Override
    public void getGroupBookingListSuccess(List<GroupBookingOrder> list, boolean isTopLoad) {
        if (isTopLoad) {
            // A top load replaces the adapter contents, while a load-more appends to them.
            mDataAdapter.clear();
        }
        mDataAdapter.addAll(list);
        mViewBinding.lRVRecyclerView.refreshComplete(10, list.size());
        // The no-data image is decided from the whole adapter after merging. An empty later page
        // keeps earlier rows and hides the image.
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Until lazyLoad has run, mStatus still holds "0" and groupsId is empty, because the arguments
     * are read only there.
     */
    public void searchOrder(String search) {
        mSearch = search;
        mPresenter.getGroupBookingList(getContext(), mStatus, true, mSearch, groupsId);
    }
}
