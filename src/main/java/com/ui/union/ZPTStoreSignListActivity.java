/*
 * Shows a paged list of store sign-in statistics, with a right-hand filter drawer and an export
 * action. initView wires pull-to-refresh and load-more to getData. getData builds the request from
 * the drawer's selected values and the current page, then hands it to the presenter. Results
 * return through getDataSuccess, and failures return through showMsg. Filter options are requested
 * once at start and pushed into the drawer by getFilterSuccess. Closing the drawer triggers a
 * refresh so a new selection takes effect. Export joins the selected ids into one comma-separated
 * string for the report helper.
 */
package com.ui.union;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.ZPTStoreSignAdapter;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptStoreSignListBinding;
import com.model.union.StoreSignInfo;
import com.ui.report.ZPTExportReport;
import com.utils.AbStrUtil;
import com.utils.MyUtils;
import com.view.screenlay.UiUtils;
import com.view.screenlay.ZPTRightSideslipLay;
import com.view.screenlay.model.ScreenItem;
import com.view.screenlay.model.Vals;
import com.view.swiperecycler.LRecyclerViewAdapter;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门店签到数据统计
 */

public class ZPTStoreSignListActivity extends BaseActivity<ZPTStoreSignListPresenter, ActivityZptStoreSignListBinding> implements ZPTStoreSignListContract.View, View.OnClickListener {
    private ZPTStoreSignAdapter mDataAdapter = null;
    protected LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * The page number is 1-based. A refresh resets it to 1, load-more increments it, and showMsg
     * rolls it back when a request fails.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_store_sign_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.ivFilterBtn.setOnClickListener(this);
        mViewBinding.tvExport.setOnClickListener(this);
        mDataAdapter = new ZPTStoreSignAdapter(this);
        mDataAdapter.setOnViewListener(new ZPTStoreSignAdapter.onItemClickListener() {
            @Override
            public void onItemClick(String actId, String stoeId) {
                // The store id travels under the key "id" and the activity id under "act_id".
                startActivity(new Intent(ZPTStoreSignListActivity.this, ZPTStoreSignDetailListActivity.class).putExtra("id", stoeId).putExtra("act_id", actId));
            }
        });
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
            // With page back at 1, getDataSuccess clears the adapter before adding the new rows,
            // so the list is replaced rather than appended.
            page = 1;
            getData();
        });
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> {
            // The page is advanced before the request is sent. If the request fails, showMsg
            // undoes the increment so a retry asks for the same page again.
            page++;
            getData();
        });
        // Starts the first load through the refresh listener, so it runs with page 1.
        mViewBinding.lRVRecyclerView.refresh();

        initFilterView();
        doGetFilterData();
    }


    /**
     * The filter panel hosted in the drawer. Its items supply both the request keys and the
     * selected values that getData and export read.
     */
    private ZPTRightSideslipLay menuHeaderView;

    /**
     * 加载筛选项
     */
    private void initFilterView() {
        // Locking the end drawer closed stops users from swiping it open. openMenu can still open
        // it programmatically.
        mViewBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
        // Only on KitKat is the root padded down by the status bar height.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            mViewBinding.mainRoot.setPadding(0, UiUtils.getStatusBarHeight(this.getApplicationContext()), 0, 0);
        }
        menuHeaderView = new ZPTRightSideslipLay(this);
        mViewBinding.navView.addView(menuHeaderView);
        // Closing from inside the panel goes through closeMenu, which also reloads the list.
        menuHeaderView.setCloseMenuCallBack(()->{
            closeMenu();
        });
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_filter_btn:
                openMenu();
                break;
            case R.id.tv_export:
                ZPTExportReport report = new ZPTExportReport();
                report.setContext(this);
                report.setView(new ZPTExportReport.View() {
                    @Override
                    public void exportShowWaitDialog(String msg) {
                        showWaitDialog(ZPTStoreSignListActivity.this, msg, false);
                    }

                    @Override
                    public void exportStopWaitDialog() {
                        stopWaitDialog();
                    }

                    @Override
                    public void exportShareFile(String path) {
                        MyUtils.shareFile(ZPTStoreSignListActivity.this, new File(path));
                    }
                });
                report.setCompositeSubscription(mPresenter.getCompositeSubscription());
                // If nothing is selected, act_id stays empty and the export is requested with an
                // empty string.
                String act_id = "";
                if (menuHeaderView != null && menuHeaderView.getItems() != null) {
                    for (ScreenItem foseTag : menuHeaderView.getItems()) {
                        if (foseTag.SelectVals == null || foseTag.SelectVals.size() <= 0) {
                            continue;
                        }
                        for (Vals vals : foseTag.SelectVals) {
                            // Example: selected ids 5 and 8 build "5,8,", and the trailing comma
                            // is then trimmed to give "5,8".
                            act_id += vals.id + ",";
                        }
                    }
                    if (!AbStrUtil.isEmpty(act_id)) {
                        act_id = act_id.substring(0, act_id.length() - 1);
                    }
                }
                report.exportSignExcel(act_id);
                break;
        }
    }

    public void getData() {
        Map<String, String> parm = new HashMap<>();
        // menuHeaderView is null until initFilterView runs, so a request made before that carries
        // only the page parameter.
        if (menuHeaderView != null && menuHeaderView.getItems() != null) {
            for (ScreenItem foseTag : menuHeaderView.getItems()) {
                // Every filter key is sent. It carries the comma-joined selected ids, or "0" when
                // nothing is chosen. The empty-state icon is set per item, so the last item
                // processed decides which icon shows.
                if (foseTag.SelectVals != null && foseTag.SelectVals.size() > 0) {
                    String temp = "";
                    for (Vals vals : foseTag.SelectVals) {
                        temp += vals.id + ",";
                    }
                    // temp is non-empty here because at least one value was appended. The
                    // substring therefore just drops the trailing comma.
                    parm.put(foseTag.key, temp.substring(0, temp.length() - 1));
                    mViewBinding.ivNoData.setBackgroundResource(R.mipmap.no_data_icon);
                } else {
                    parm.put(foseTag.key, "0");
                    mViewBinding.ivNoData.setBackgroundResource(R.mipmap.no_cash_prize_data_icon);
                }
            }
        }

        parm.put("page", String.valueOf(page));
        mPresenter.getStoreSignList(parm, this);
    }

    @Override
    public void getDataSuccess(List<StoreSignInfo> data) {
        // The first page replaces the current rows. Later pages are appended to them.
        if (page == 1) {
            mDataAdapter.clear();
        }
        mDataAdapter.addAll(data);

        // Passes the page size of 10 together with the number of rows received in this response.
        mViewBinding.lRVRecyclerView.refreshComplete(10, data.size());
        // 设置空数据提示图
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
        // 设置导出按钮显示与隐藏
        mViewBinding.tvExport.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 请求筛选项接口
     */
    private void doGetFilterData() {
        // Called once from initView with a null context.
        mPresenter.getFilterInfo(null);
    }

    @Override
    public void getFilterSuccess(List<ScreenItem> data) {
        // If the panel does not exist, the received options are dropped.
        if (menuHeaderView != null) {
            menuHeaderView.addItems(data);
        }
    }


    @Override
    public void showMsg(String msg) {
        // The presenter calls this only when the list request fails. Stepping the page back
        // cancels the increment made by load-more.
        if (page > 1) {
            page--;
        }
        mViewBinding.lRVRecyclerView.refreshComplete(10);
    }

    /**
     * The refresh restarts from page 1 with the drawer's current selections.
     */
    public void closeMenu() {
        mViewBinding.lRVRecyclerView.refresh();
        mViewBinding.drawerLayout.closeDrawer(GravityCompat.END);
    }

    public void openMenu() {
        mViewBinding.drawerLayout.openDrawer(GravityCompat.END);
    }
}
