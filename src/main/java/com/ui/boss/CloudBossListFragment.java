/*
 * Shows one status-filtered, paged list of cloud bosses, loaded lazily the first time the fragment
 * is both created and visible to the user. setUserVisibleHint and initView each record their half
 * of that condition and then call lazyLoad. lazyLoad builds the list once and starts the first
 * refresh. Refresh, load-more and searchReward all change pageNum and then ask the presenter
 * through getRewardList. The presenter answers through showListView or showErrorMsg.
 */
package com.ui.boss;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.CloudBossAdapter;
import com.base.BaseFragment;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentCloudBossListBinding;
import com.model.boss.CloudBoss;
import com.view.swiperecycler.LRecyclerViewAdapter;

import java.util.List;

public class CloudBossListFragment extends BaseFragment<CloudBossListPresenter, FragmentCloudBossListBinding> implements CloudBossListContract.View, View.OnClickListener {
    /**
     * Bundle key under which newInstance stores the status argument.
     */
    private static String TAG_STATUS = "TAG_STATUS";
    private int pageNum = 1;
    private CloudBossAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private String mStatus = "0";
    private String mSearch = null;
    /**
     * These three flags gate lazyLoad: whether the fragment is visible to the user, whether the
     * view is initialized and whether the list is already set up.
     */
    private boolean isVisible = false;
    private boolean isOnCreate = false;
    private boolean isLoad = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cloud_boss_list;
    }

    public static CloudBossListFragment newInstance(String status) {
        CloudBossListFragment cloudBossListFragment = new CloudBossListFragment();
        Bundle args = new Bundle();
        args.putString(TAG_STATUS, status);
        cloudBossListFragment.setArguments(args);
        return cloudBossListFragment;
    }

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

    private void lazyLoad() {
        // Runs only once, and only after both initView and a visible hint. For example, a fragment
        // created off screen waits until it is shown.
        if (isLoad || !isVisible || !isOnCreate) {
            return;
        }
        // Status defaults to "0" when the argument is missing.
        mStatus = getArguments().getString(TAG_STATUS, "0");
        mDataAdapter = new CloudBossAdapter(getContext());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
            // Pull-to-refresh drops any search key and restarts at page 1.
            mSearch = null;
            pageNum = 1;
            getRewardList();
        });
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> {
            pageNum++;
            getRewardList();
        });
        mViewBinding.lRVRecyclerView.refresh();
        isLoad = true;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showErrorMsg(String msg) {
        // A failed load-more steps pageNum back so the same page is requested again. Page 1 stays
        // at 1.
        if (pageNum > 1) {
            pageNum--;
        }
        mViewBinding.lRVRecyclerView.refreshComplete(10);
    }

    @Override
    public void showListView(List<CloudBoss> makers) {
        // Page 1 replaces the list, and later pages append to it.
        if (pageNum == 1) {
            mDataAdapter.clear();
        }
        mDataAdapter.addAll(makers);
        mViewBinding.lRVRecyclerView.refreshComplete(10, makers.size());
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
    }

    public void getRewardList() {
        mPresenter.getMakerList(mStatus, String.valueOf(pageNum), mSearch, getContext());
    }

    /**
     * Starts a new search from page 1. The key is kept for load-more until a pull-to-refresh
     * clears it.
     */
    public void searchReward(String search) {
        mSearch = search;
        pageNum = 1;
        getRewardList();
    }
}
