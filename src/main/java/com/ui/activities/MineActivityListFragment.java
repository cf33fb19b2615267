/*
 * Shows one page of activities for the status passed to newInstance, and loads its data only once
 * the fragment is both visible and has its view. Both setUserVisibleHint and initView call
 * lazyLoad, and the isLoad flag makes the setup run once. Pull-to-refresh and load-more both go
 * through getOrderList to the presenter. The presenter then calls back showActivityListView or
 * showErrorMsg, which either replace or append the list items.
 */
package com.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.adapter.MineActivityAdapter;
import com.base.BaseFragment;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentMineActivityListBinding;
import com.model.MineActivity;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;
import com.zxing.ScanActivity;

import java.util.List;

/**
 * 免费设计 幸运转盘 门店活动 平台活动 列表
 */

public class MineActivityListFragment extends BaseFragment<MineActivityListPresenter, FragmentMineActivityListBinding>
        implements MineActivityListContract.View {
    
    /**
     * Argument key under which newInstance stores the status.
     */
    private static String TAG_STATUS = "TAG_STATUS";
    /**
     * Stays null until lazyLoad reads it from the arguments.
     */
    private Integer mStatus = null;
    //Fragment 是否可见
    private boolean isVisible = false;
    /**
     * Set in initView, so lazyLoad knows the views exist before it touches mViewBinding.
     */
    private boolean isOnCreate = false;
    //是否已加载数据
    private boolean isLoad = false;
    
    private MineActivityAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    
    public static MineActivityListFragment newInstance(int status) {
        MineActivityListFragment fragment = new MineActivityListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAG_STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //判断 View 是否加载完成，没有加载不能进行数据加载，不然会出现空指针
        isVisible = isVisibleToUser;
        // The visibility hint can arrive before the view exists; lazyLoad then does nothing until
        // initView calls it again.
        lazyLoad();
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_activity_list;
    }
    
    /**
     * Maps the status -1 to null, which means no filter. Any other code passes through unchanged.
     */
    private Integer getStatus() {
        return mStatus == -1 ? null : mStatus;
    }
    
    @Override
    public void initView(Bundle savedInstanceState) {
        isOnCreate = true;
        lazyLoad();
    }
    
    private void lazyLoad() {
        // All three flags must hold. A fragment that turns visible again after loading skips the
        // setup, because isLoad is already true.
        if (!isLoad && isVisible && isOnCreate) {
            mStatus = getArguments().getInt(TAG_STATUS);
            mDataAdapter = new MineActivityAdapter(getContext(), new MineActivityAdapter.ActivityListener() {
                @Override
                public void gotoActivity(MineActivity activity) {
                }
                
                @Override
                public void scanQrCode(MineActivity activity) {
                    // Scanning opens ScanActivity with SCAN_TYPE 2; the tapped activity itself is
                    // not passed on.
                    startActivity(new Intent(getActivity(), ScanActivity.class)
                            .putExtra("SCAN_TYPE", 2));
                }
            }, mStatus);
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
            mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
            mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> getOrderList(getStatus(), true));
            mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> getOrderList(getStatus(), false));
            // Triggers the refresh listener above, so the first page is requested with isTopLoad
            // true.
            mViewBinding.lRVRecyclerView.refresh();
            isLoad = true;
        }
    }
    
    private void getOrderList(Integer status, boolean isTopLoad) {
        if (isTopLoad) {
            // A fresh first-page load turns load-more back on, in case the end of the list turned
            // it off earlier.
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        }
        if (status != null && status == -1) {
            status = null;
        }
        mPresenter.getActivityList(status, isTopLoad);
    }
    
    
    @Override
    public void showEmpty() {
        mViewBinding.ivNoData.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void showMsg(String msg) {
        Toasty.normal(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public void showActivityListView(List<MineActivity> orders, boolean isTopLoad) {
        // A top load drops the old items before adding the new page. Load-more keeps them and
        // appends.
        if (isTopLoad) {
            mDataAdapter.clear();
            
        }
        mDataAdapter.addAll(orders);
        /*
        是否全部加载完成
         */
        mViewBinding.lRVRecyclerView.refreshComplete(10, orders.size());
        // The empty image depends on the whole list, not on this page. So an empty later page
        // leaves earlier items showing without the image.
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ?
                View.GONE : View.VISIBLE);
    }
    
    @Override
    public void showErrorMsg(String msg) {
        // After an error, pull-to-refresh stays on so the list can be loaded again.
        mViewBinding.lRVRecyclerView.setPullRefreshEnabled(true);
        // Ends the refresh or load-more spinner with the same page size of 10 used on success.
        mViewBinding.lRVRecyclerView.refreshComplete(10);
        Toasty.error(getContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

}
