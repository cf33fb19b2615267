/*
 * Shows a customer list inside MineCustomerListActivity with pull-to-refresh and load-more paging,
 * and routes row actions to other screens. getData reads the host activity's filter header, the
 * page and the search keyword into a parameter map and asks the presenter for that page.
 * getDataSuccess replaces the list on page 1 and appends otherwise, while showMsg undoes a failed
 * page advance. clickPos records the last row acted on, so getItemData refreshes only that row in
 * place.
 */
package com.ui.customer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;

import com.adapter.CustomerAdapter;
import com.base.BaseFragment;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentMineCustomerBinding;
import com.model.customer.Customer;
import com.ui.customer.event.CustomerEventListActivity;
import com.ui.order.AddOrderActivity;
import com.ui.reserve.AddReserveActivity;
import com.utils.AbStrUtil;
import com.view.screenlay.model.ScreenItem;
import com.view.screenlay.model.Vals;
import com.view.swiperecycler.LRecyclerViewAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineCustomerFragment extends BaseFragment<MineCustomerPresenter, FragmentMineCustomerBinding> implements MineCustomerContract.View {
    private CustomerAdapter mDataAdapter = null;
    /**
     * Page to request, starting at 1; pull-to-refresh and search reset it, load-more increments
     * it, and showMsg steps it back when a request fails.
     */
    private int page = 1;
    /**
     * Index of the row last acted on, used by getItemData and refreshCustomerItemSuccess; both
     * check the list size because a reload can shrink the list.
     */
    private int clickPos = 0;
    /**
     * Search keyword sent as "key"; set by getSearchDataList and cleared by pull-to-refresh.
     */
    private String key = "";
    /**
     * Non-empty only when created through newInstance(String) with a non-empty value; then every
     * request adds customer_type=1.
     */
    private String cloudBoss = "";

    //带 cloud_boss_info 参数时
    public static MineCustomerFragment newInstance(String cloudBoss_info) {
        MineCustomerFragment fragment = new MineCustomerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cloud_boss_info", cloudBoss_info);
        fragment.setArguments(bundle);
        return fragment;
    }

    //正常获取我的客户时
    public static MineCustomerFragment newInstance() {
        return new MineCustomerFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_customer;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            cloudBoss = getArguments().getString("cloud_boss_info");
        }

        mDataAdapter = new CustomerAdapter(getContext());
        mDataAdapter.setOnViewListener(new CustomerAdapter.onSwipeListener() {
            @Override
            public void onItemClick(int pos) {
                // The cast assumes the host is MineCustomerListActivity; taps while its search is
                // open are ignored.
                MineCustomerListActivity mActivity = (MineCustomerListActivity) getActivity();
                if (mActivity != null && !mActivity.getSearchIsOpen()) {
                    clickPos = pos;
                    // The detail screen gets the customer as a Parcelable with extra "pos" 0; the
                    // subscribe and signing clicks send 1 and 2.
                    startActivity(new Intent(getActivity(), CustomerDetailActivity.class).putExtra("customer", (Parcelable) mDataAdapter.getDataList().get(pos)).putExtra("pos", 0));
                }
            }

            @Override
            public void onSubscribeClick(int pos) {
                clickPos = pos;
                // is_reserve "0" opens AddReserveActivity; any other value, including null, opens
                // the detail screen with pos 1.
                if ("0".equals(mDataAdapter.getDataList().get(pos).is_reserve)) {
                    startActivity(new Intent(getActivity(), AddReserveActivity.class).putExtra("customer", (Parcelable) mDataAdapter.getDataList().get(pos)));
                } else {
                    startActivity(new Intent(getActivity(), CustomerDetailActivity.class).putExtra("customer", (Parcelable) mDataAdapter.getDataList().get(pos)).putExtra("pos", 1));
                }
            }

            @Override
            public void onSigningClick(int pos) {
                clickPos = pos;
                // is_order "0" opens AddOrderActivity; any other value, including null, opens the
                // detail screen with pos 2.
                if ("0".equals(mDataAdapter.getDataList().get(pos).is_order)) {
                    startActivity(new Intent(getActivity(), AddOrderActivity.class).putExtra("customer", (Parcelable) mDataAdapter.getDataList().get(pos)));
                } else {
                    startActivity(new Intent(getActivity(), CustomerDetailActivity.class).putExtra("customer", (Parcelable) mDataAdapter.getDataList().get(pos)).putExtra("pos", 2));
                }
            }

            @Override
            public void onEventClick(int pos) {
                clickPos = pos;
                startActivity(new Intent(getActivity(), CustomerEventListActivity.class).putExtra("customer", (Parcelable) mDataAdapter.getDataList().get(pos)).putExtra("isShareCustomer", "1"));
            }

            @Override
            public void onEditClick(int pos) {
                clickPos = pos;
                // Passes the object returned by pictures2picturesList() rather than the row item
                // itself.
                startActivity(new Intent(getActivity(), EditCustomerActivity.class).putExtra("customer", mDataAdapter.getDataList().get(pos).pictures2picturesList()));
            }

            @Override
            public void OnDel(int pos) {

            }
        });

        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        //设置下拉刷新
        mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
            // Restarts from page 1 and clears the keyword, so pulling to refresh drops an active
            // search.
            page = 1;
            key = "";
            getData();
        });

        //设置加载更多监听
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> {
            // The page is advanced before the request; if it fails, showMsg steps it back, so page
            // 3 failing returns to 2 and the next load-more asks for 3 again.
            page++;
            getData();
        });

        mViewBinding.lRVRecyclerView.refresh();
    }

    //获取客户列表
    @Override
    public void getData() {
        Map<String, String> parm = new HashMap<>();
        MineCustomerListActivity mActivity = (MineCustomerListActivity) getActivity();

        // Nothing is requested while the fragment has no activity.
        if (mActivity != null) {
            if (mActivity.menuHeaderView != null && mActivity.menuHeaderView.getItems() != null) {
                // Each filter item becomes one parameter under its key: selected ids joined by
                // commas, e.g. ids 3 and 7 give "3,7", or "0" when nothing is selected.
                for (ScreenItem item : mActivity.menuHeaderView.getItems()) {
                    if (item.SelectVals != null && item.SelectVals.size() > 0) {
                        StringBuilder temp = new StringBuilder();
                        for (Vals i : item.SelectVals) {
                            temp.append(i.id).append(",");
                        }
                        parm.put(item.key, temp.substring(0, temp.length() - 1));
                    } else {
                        parm.put(item.key, "0");
                    }
                }
            }

            parm.put("page", String.valueOf(page));
            parm.put("key", String.valueOf(key));
            if (!AbStrUtil.isEmpty(cloudBoss)) {
                parm.put("customer_type", "1");
            }

            mPresenter.getMineCustomerList(parm, getContext());
        }
    }

    //刷新某个具体客户信息
    @Override
    public void getItemData() {
        // Skips the refresh if the list no longer reaches clickPos; no Context is passed to the
        // presenter.
        if (mDataAdapter != null && mDataAdapter.getDataList().size() > clickPos) {
            mPresenter.refreshCustomerItem(mDataAdapter.getDataList().get(clickPos).id, clickPos, null);
        }
    }

    @Override
    public void getDataSuccess(List<Customer> mCustomerList) {
        // Page 1 replaces the contents; later pages append to them.
        if (page == 1) {
            mDataAdapter.clear();
        }
        mDataAdapter.addAll(mCustomerList);
        mViewBinding.lRVRecyclerView.refreshComplete(10, mCustomerList.size());
        // ivNoData is shown only when the adapter holds no rows after the merge.
        mViewBinding.ivNoData.setVisibility((mDataAdapter.getDataList().size() > 0) ? android.view.View.GONE : android.view.View.VISIBLE);

    }

    @Override
    public void showMsg(String msg) {
        // The message text is not displayed here; the method only rolls back the page and ends the
        // loading state.
        if (page > 1) {
            page--;
        }
        mViewBinding.lRVRecyclerView.refreshComplete(10);
    }

    //刷新某个具体客户信息
    @Override
    public void refreshCustomerItemSuccess(Customer customer) {
        // Ids are compared as strings, so the row is updated only if the same customer is still at
        // clickPos; String.valueOf also lets null ids compare without throwing.
        if (customer != null && mDataAdapter.getDataList().size() > clickPos
                && String.valueOf(customer.id).equals(String.valueOf(mDataAdapter.getDataList().get(clickPos).id))) {
            // Only these five fields are copied; the row object and its other fields stay as they
            // were.
            mDataAdapter.getDataList().get(clickPos).real_name = customer.real_name;
            mDataAdapter.getDataList().get(clickPos).sign = customer.sign;
            mDataAdapter.getDataList().get(clickPos).tick_num = customer.tick_num;
            mDataAdapter.getDataList().get(clickPos).is_order = customer.is_order;
            mDataAdapter.getDataList().get(clickPos).is_reserve = customer.is_reserve;

            mDataAdapter.notifyDataSetChanged();
        }
    }

    //关键字查询
    public void getSearchDataList(String keyWord) {
        // Calls getData directly instead of going through the refresh listener, which would clear
        // the keyword just set.
        key = keyWord;
        page = 1;
        getData();
    }

    //筛选
    public void getFilterDataList() {
        mViewBinding.lRVRecyclerView.refresh();
    }

}
