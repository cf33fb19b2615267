/*
 * Shows a paged, filterable list of customers inside MineCustomerListActivity, which the code
 * casts its host to, and sets the list up lazily only once the view exists and the fragment is
 * visible. lazyLoad builds the adapter, the row handlers that open other screens, and the refresh
 * and load-more listeners; these set page and key and then call getData. getData gathers the
 * host's filter selections and asks the presenter, which answers through getDataSuccess or
 * showMsg. clickPos remembers the row last acted on, so getItemData and refreshCustomerItemSuccess
 * can later update just that row.
 */
package com.ui.customer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.ShareCustomerAdapter;
import com.base.BaseFragment;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentShareCustomerBinding;
import com.model.customer.Customer;
import com.ui.customer.event.CustomerEventListActivity;
import com.ui.order.AddOrderActivity;
import com.ui.reserve.AddReserveActivity;
import com.view.screenlay.model.ScreenItem;
import com.view.screenlay.model.Vals;
import com.view.swiperecycler.LRecyclerViewAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 共享客户
 */

public class ShareCustomerFragment extends BaseFragment<ShareCustomerPresenter, FragmentShareCustomerBinding> implements ShareCustomerContract.View {

    private ShareCustomerAdapter mDataAdapter = null;
    /**
     * One-based page to request: reset to 1 by refresh and search, raised by load-more, and
     * lowered again by showMsg after a failure.
     */
    private int page = 1;
    /**
     * Index of the row last opened; single-row refreshes read and write this index, so it must
     * still point at the same customer when they arrive.
     */
    private int clickPos = 0;
    /**
     * Search keyword, sent as the "key" parameter; a pull-to-refresh clears it.
     */
    private String key = "";
    private String cloudBoss = "";
    private boolean isVisible = false;
    private boolean isOnCreate = false;
    /**
     * Set once setup has run, so lazyLoad builds the adapter and listeners at most once per
     * instance.
     */
    private boolean isLoad = false;

    /**
     * The value is stored under "cloud_boss_info" and read back into cloudBoss by lazyLoad.
     */
    public static ShareCustomerFragment newInstance(String cloudBoss) {
        ShareCustomerFragment fragment = new ShareCustomerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cloud_boss_info", cloudBoss);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ShareCustomerFragment newInstance() {
        return new ShareCustomerFragment();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_customer;
    }

    /**
     * The visibility hint can arrive before or after initView, so both of them call lazyLoad, and
     * whichever comes second passes its check.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        lazyLoad();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isOnCreate = true;
        lazyLoad();
    }

    /**
     * 懒加载
     */
    private void lazyLoad() {
        // All three flags must hold: not yet loaded, visible, and view created.
        if (!isLoad && isVisible && isOnCreate) {
            if (getArguments() != null) {
                cloudBoss = getArguments().getString("cloud_boss_info");
            }
            mDataAdapter = new ShareCustomerAdapter(getContext());
            mDataAdapter.setOnViewListener(new ShareCustomerAdapter.onSwipeListener() {
                @Override
                public void OnDel(int pos) {
                }

                @Override
                public void onEditClick(int pos) {
                    clickPos = pos;
                    startActivity(new Intent(getActivity(), EditCustomerActivity.class).putExtra("customer", mDataAdapter.getDataList().get(pos).pictures2picturesList()));

                }

                @Override
                public void onSubscribeClick(int pos) {
                    clickPos = pos;
                    // An is_reserve of "0" opens the add-reservation screen; any other value opens
                    // the details screen with pos 1.
                    if ("0".equals(mDataAdapter.getDataList().get(pos).is_reserve)) {
                        startActivity(new Intent(getActivity(), AddReserveActivity.class).putExtra("customer", (Parcelable) mDataAdapter.getDataList().get(pos)));
                    } else {//已预约
                        startActivity(new Intent(getActivity(), CustomerDetailActivity.class).putExtra("customer", (Parcelable) mDataAdapter.getDataList().get(pos)).putExtra("pos", 1));
                    }
                }

                @Override
                public void onSigningClick(int pos) {
                    clickPos = pos;
                    // Same pattern as above for is_order: "0" opens the add-order screen, and any
                    // other value opens the details with pos 2.
                    if (mDataAdapter.getDataList().get(pos).is_order.equals("0")) {
                        startActivity(new Intent(getActivity(), AddOrderActivity.class).putExtra("customer", (Parcelable) mDataAdapter.getDataList().get(pos)));
                    } else {
                        startActivity(new Intent(getActivity(), CustomerDetailActivity.class).putExtra("customer", (Parcelable) mDataAdapter.getDataList().get(pos)).putExtra("pos", 2));
                    }
                }

                @Override
                public void onItemClick(int pos) {
                    MineCustomerListActivity mActivity = (MineCustomerListActivity) getActivity();
                    // Row taps do nothing while the host's search is open, or when no host
                    // activity is attached.
                    if (mActivity != null && !mActivity.getSearchIsOpen()) {
                        clickPos = pos;
                        startActivity(new Intent(getActivity(), CustomerDetailActivity.class).putExtra("customer", (Parcelable) mDataAdapter.getDataList().get(pos)).putExtra("pos", 0));
                    }
                }

                @Override
                public void onEventClick(int pos) {
                    clickPos = pos;
                    startActivity(new Intent(getActivity(), CustomerEventListActivity.class).putExtra("customer", (Parcelable) mDataAdapter.getDataList().get(pos))
                            .putExtra("isShareCustomer", "2"));
                }
            });
            LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
            mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
            mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Pull-to-refresh starts over at page 1 and drops any search keyword.
            mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
                page = 1;
                key = "";
                getData();
            });
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
            // The page is raised before the request; if the request fails, showMsg lowers it
            // again.
            mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> {
                page++;
                getData();
            });
            mViewBinding.lRVRecyclerView.refresh();
            // isLoad is set only after the list is fully wired.
            isLoad = true;
        }
    }

    @Override
    public void getData() {
        Map<String, String> parm = new HashMap<>();
        MineCustomerListActivity mActivity = (MineCustomerListActivity) getActivity();
        // With no host activity attached, no request is sent at all.
        if (mActivity != null) {
            if (mActivity.menuHeaderView != null && mActivity.menuHeaderView.getItems() != null) {
                for (ScreenItem item : mActivity.menuHeaderView.getItems()) {
                    if (item.SelectVals != null && item.SelectVals.size() > 0) {
                        StringBuilder temp = new StringBuilder();
                        // The selected ids are joined with commas, and the substring drops the
                        // trailing one; for example, ids 3 and 7 build "3,7," and send "3,7". A
                        // filter with no selection sends "0".
                        for (Vals vals : item.SelectVals) {
                            temp.append(vals.id).append(",");
                        }
                        parm.put(item.key, temp.substring(0, temp.length() - 1));
                    } else {
                        parm.put(item.key, "0");
                    }
                }
            }
            parm.put("page", page + "");
            parm.put("key", key + "");
            mPresenter.getMineCustomerList(parm, getContext());
        }
    }

    @Override
    public void getItemData() {
        // The guard skips the refresh when the list has shrunk below clickPos.
        if (mDataAdapter != null && mDataAdapter.getDataList().size() > clickPos)
            mPresenter.refreshCustomerItem(mDataAdapter.getDataList().get(clickPos).id, clickPos);
    }

    @Override
    public void getDataSuccess(List<Customer> customers) {
        // Page 1 replaces the list and later pages append to it; the no-data image shows only when
        // the merged list is empty.
        if (page == 1) mDataAdapter.clear();
        mDataAdapter.addAll(customers);
        mViewBinding.lRVRecyclerView.refreshComplete(10, customers.size());
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
    }


    @Override
    public void showMsg(String msg) {
        // Stepping back means the next scroll asks for the failed page again; for example, page 3
        // fails, page becomes 2, and the next load-more requests 3. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        mViewBinding.lRVRecyclerView.refreshComplete(10);
    }

    @Override
    public void refreshCustomerItemSuccess(Customer customer) {
        // The update applies only when the returned id matches the row at clickPos, compared as
        // strings; if the list changed and that index now holds another customer, nothing is
        // copied. Five fields are copied in place, and then the whole list is redrawn.
        if (customer != null && mDataAdapter != null && mDataAdapter.getDataList().size() > clickPos
                && String.valueOf(customer.id).equals(String.valueOf(mDataAdapter.getDataList().get(clickPos).id))) {
            mDataAdapter.getDataList().get(clickPos).real_name = customer.real_name;
            mDataAdapter.getDataList().get(clickPos).sign = customer.sign;
            mDataAdapter.getDataList().get(clickPos).tick_num = customer.tick_num;
            mDataAdapter.getDataList().get(clickPos).is_order = customer.is_order;
            mDataAdapter.getDataList().get(clickPos).is_reserve = customer.is_reserve;
            mDataAdapter.notifyDataSetChanged();
        }
    }

    public void getSearchDataList(String keyWord) {
        // The keyword stays in key for later load-more pages until a pull-to-refresh clears it.
        key = keyWord;
        page = 1;
        getData();
    }

    public void getFilterDataList() {
        mViewBinding.lRVRecyclerView.refresh();
    }
}
