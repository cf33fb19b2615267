/*
 * Shows a paged list of customers to pick for an order, loaded through the presenter from the
 * personal or the shared list depending on the CUSTOMER_TYPE argument. Setup runs lazily:
 * setUserVisibleHint and initView both call lazyLoad, which only proceeds once both have happened,
 * and only the first time. Page number and search key are shared state. Refresh, load-more and
 * search change them and then call getData, and the presenter answers with getDataSuccess or
 * showMsg. Tapping a row posts that customer as OkBus event 32 and closes the host activity.
 */
package com.ui.customer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.adapter.ChooseOrderCustomerAdapter;
import com.base.BaseFragment;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentChooseOrderCustomerListBinding;
import com.model.customer.Customer;
import com.utils.AbStrUtil;
import com.view.swiperecycler.LRecyclerViewAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseOrderCustomerListFragment extends BaseFragment<ChooseOrderCustomerListPresenter, FragmentChooseOrderCustomerListBinding> implements ChooseOrderCustomerListContract.View {

    private ChooseOrderCustomerAdapter mDataAdapter = null;
    /**
     * Next page to request. Page 1 means getDataSuccess clears the adapter before adding the new
     * rows.
     */
    private int page = 1;
    /**
     * Search key sent with every request; pull-to-refresh resets it to an empty string.
     */
    private String key = "";

    public static ChooseOrderCustomerListFragment newInstance(String type) {
        ChooseOrderCustomerListFragment fragment = new ChooseOrderCustomerListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CUSTOMER_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Also stores SEARCH_KEY, so lazyLoad starts with a search on that key instead of a plain
     * refresh.
     */
    public static ChooseOrderCustomerListFragment newInstance(String type,String key) {
        ChooseOrderCustomerListFragment fragment = new ChooseOrderCustomerListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CUSTOMER_TYPE", type);
        bundle.putString("SEARCH_KEY",key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_order_customer_list;
    }

    private String customerType = "0";//0 为个人客户 1 为其他人分享客户
    private boolean isVisible = false;
    private boolean isOnCreate = false;

    /**
     * 重写要执行懒加载的Fragment的此方法.
     * @param isVisibleToUser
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
    private boolean isLoad = false;

    private void lazyLoad() {
        // Visibility can be reported before or after initView has bound the views, so both flags
        // must be set. isLoad stops the adapter and listeners from being built a second time.
        if (isLoad || !isVisible || !isOnCreate) {
            return;
        }
        //获取customerType
        String customertype = getArguments().getString("CUSTOMER_TYPE");
        if (!AbStrUtil.isEmpty(customertype)) {
            customerType = customertype;
        }
        mDataAdapter = new ChooseOrderCustomerAdapter(getContext());
        mDataAdapter.setOnViewListener(position -> {
            ChooseOrderCustomerActivity mActivity = (ChooseOrderCustomerActivity) getActivity();
            // A tap is ignored while the host activity's search is open.
            if (mActivity!=null&&!mActivity.getSearchIsOpen()){
                OkBus.getInstance().onEvent(32, mDataAdapter.getDataList().get(position));
                getActivity().finish();
            }
        });
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
            // Refresh restarts at page 1 with the key cleared.
            page = 1;
            key = "";
            getData();
        });
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> {
            // If this request fails, showMsg moves page back, so the next load-more asks for the
            // same page again.
            page++;
            getData();
        });
        String searchKey=getArguments().getString("SEARCH_KEY");
        if (!AbStrUtil.isEmpty(searchKey)){
            key=searchKey;
            // With a preset search key, pulling is turned off so a pull cannot reset key to empty,
            // and the first page is fetched directly.
            mViewBinding.lRVRecyclerView.setPullRefreshEnabled(false);
            getData();
        }else {
            mViewBinding.lRVRecyclerView.refresh();
        }
        isLoad = true;
    }

    @Override
    public void getData() {
        Map<String, String> parm = new HashMap<>();
        parm.put("page", String.valueOf(page));
        parm.put("key", String.valueOf(key));
        mPresenter.getChooseOrderCustomerList(parm,customerType, getContext());
    }

    @Override
    public void getDataSuccess(List<Customer> customers) {
        if (page == 1) {
            mDataAdapter.clear();
        }
        mDataAdapter.addAll(customers);
        // The list view gets 10 together with the number of rows that came back.
        mViewBinding.lRVRecyclerView.refreshComplete(10, customers.size());
        // The empty-state image is shown whenever the adapter holds no rows, for example after a
        // first page with zero results.
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    @Override
    public void showMsg(String msg) {
        // Undoes the load-more increment: a failed request for page 3 leaves page at 2. Page 1 is
        // never lowered.
        if (page > 1) {
            page--;
        }
        mViewBinding.lRVRecyclerView.refreshComplete(10);
    }

    /**
     * @Purpose: 查询联系人
     */
    public void getSearchDataList(String keyWord) {
        key = keyWord;
        // Going back to page 1 makes getDataSuccess replace the previous results with the matches.
        page = 1;
        getData();
    }
}
