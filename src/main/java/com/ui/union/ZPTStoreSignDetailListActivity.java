/*
 * Shows a paged list of sign-in detail records for one store within one activity, with a
 * right-side filter drawer, keyword search with saved history, and an Excel export.
 * Pull-to-refresh, load-more, a search, a history pick and closing the filter drawer all end in
 * getData. getData builds a request from the filter selections, the page, the store and activity
 * ids and the keyword, then hands it to the presenter. The presenter answers through
 * getDataSuccess or showMsg. The shared page field decides whether results replace or extend the
 * list, and showMsg rolls it back on failure.
 */
package com.ui.union;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.adapter.ZPTStoreSignDetailAdapter;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.db.SearchKeyDao;
import com.db.base.GreenDaoManager;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptStoreSignDetailListBinding;
import com.model.SearchKey;
import com.model.union.StoreSignDetailInfo;
import com.ui.report.ZPTExportReport;
import com.utils.AbStrUtil;
import com.utils.MyUtils;
import com.view.screenlay.UiUtils;
import com.view.screenlay.ZPTRightSideslipLay;
import com.view.screenlay.model.ScreenItem;
import com.view.screenlay.model.Vals;
import com.view.search.SearchView;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Des：联盟商门店签到详情列表
 */
public class ZPTStoreSignDetailListActivity extends BaseActivity<ZPTStoreSignDetailListPresenter, ActivityZptStoreSignDetailListBinding> implements ZPTStoreSignDetailListContract.View, View.OnClickListener {

    /**
     * Filter drawer content; it stays null until initFilterView runs, which is why getData checks
     * it.
     */
    private ZPTRightSideslipLay menuHeaderView;
    /**
     * Current search keyword sent as "key"; an empty string means no keyword.
     */
    private String key = "";
    private SearchKeyDao searchKeyDao;
    /**
     * Latest history entries shown in the search view; it is reloaded whenever the history panel
     * is shown or the input is cleared.
     */
    private List<SearchKey> keyList;
    private String storeId = "";
    private String actId = "";
    private ZPTStoreSignDetailAdapter mDataAdapter = null;
    protected LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * One-based page number: reset to 1 for a fresh query, increased for load-more, and decreased
     * again in showMsg when a request fails.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_store_sign_detail_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        storeId = getIntent().getStringExtra("id");
        actId = getIntent().getStringExtra("act_id");
        // Both ids are sent with every request and with the export, so without either one the
        // screen closes before any listener or adapter is set up.
        if (AbStrUtil.isEmpty(storeId) || AbStrUtil.isEmpty(actId)) {
            finish();
            return;
        }
        searchKeyDao = GreenDaoManager.getInstance().getSession().getSearchKeyDao();
        mViewBinding.ivFilterBtn.setOnClickListener(this);
        mViewBinding.ivSearchBtn.setOnClickListener(this);
        mViewBinding.tvExport.setOnClickListener(this);
        mDataAdapter = new ZPTStoreSignDetailAdapter(this);
        // The custom recycler needs its own wrapper around the data adapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
            page = 1;
            getData();
        });
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> {
            page++;
            getData();
        });
        // Starts the first load. The filter view is built after this, so a request made here
        // carries no filter entries.
        mViewBinding.lRVRecyclerView.refresh();
        initFilterView();
        initSearchView();

    }

    private void initFilterView() {
        // Locking the drawer closed stops swipe gestures from opening it, so only the filter
        // button opens it.
        mViewBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);//禁止侧滑
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT)
            mViewBinding.mainRoot.setPadding(0, UiUtils.getStatusBarHeight(getApplicationContext()), 0, 0);//4.4 上为状态栏留出顶部间距
        menuHeaderView = new ZPTRightSideslipLay(this);
        mViewBinding.navView.addView(menuHeaderView);
        // Closing the drawer from inside the filter panel goes through closeMenu, which also
        // reloads the list with the new selection.
        menuHeaderView.setCloseMenuCallBack(this::closeMenu);
    }

    private void initSearchView() {
        mViewBinding.searchView.setOnCleanHistoryClickListener(new SearchView.OnCleanHistoryClickListener() {
            @Override
            public void onClick() {
                // Clears the stored history and the in-memory list, then gives the emptied list
                // back to the view.
                searchKeyDao.deleteAll();
                keyList.clear();
                mViewBinding.searchView.setNewHistoryList(keyList);
            }
        });


        mViewBinding.searchView.setHistoryItemClickListener(new SearchView.OnHistoryItemClickListener() {
            @Override
            public void onClick(String historyStr, int position) {
                SearchKey searchKey = new SearchKey();
                searchKey.setId(String.valueOf(System.currentTimeMillis()));
                searchKey.setKey(historyStr);
                // Deletes any row that already holds this keyword, then inserts it with a fresh
                // timestamp id. The keyword therefore moves to the top of the newest-first history
                // without being duplicated.
                List<SearchKey> keyList = searchKeyDao.queryRaw("where KEY=?", historyStr);
                searchKeyDao.deleteInTx(keyList);
                searchKeyDao.insert(searchKey);
                mViewBinding.searchView.autoOpenOrClose();
                page = 1;
                key = historyStr;
                getData();

            }
        });


        // A typed search is stored in history the same way as a history pick, and it restarts
        // paging from page 1 with the new keyword.
        mViewBinding.searchView.setOnSearchActionListener(searchText -> {
            if (AbStrUtil.isEmpty(searchText)) {
                Toasty.error(getApplicationContext(), "请输入搜索内容", Toast.LENGTH_SHORT, true).show();
                return;
            }
            List<SearchKey> keyList = searchKeyDao.queryRaw("where KEY=?", searchText);
            searchKeyDao.deleteInTx(keyList);
            SearchKey searchKey = new SearchKey();
            searchKey.setId(String.valueOf(System.currentTimeMillis()));
            searchKey.setKey(searchText);
            searchKeyDao.insert(searchKey);
            mViewBinding.searchView.autoOpenOrClose();
            page = 1;
            key = searchText;
            getData();
        });


        mViewBinding.searchView.setOnInputTextChangeListener(new SearchView.OnInputTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence arg0) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Once the input is emptied, the history list is shown again: the 10 rows with the
                // highest ids, which are the timestamp ids set on insert.
                if (arg0.length() == 0) {
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    keyList = searchKeyDao.queryBuilder()
                            .orderDesc(SearchKeyDao.Properties.Id)
                            .limit(10)
                            .list();
                    mViewBinding.searchView.setNewHistoryList(keyList);
                }
            }
        });

        doGetFilterData();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_filter_btn:
                openMenu();
                break;
            case R.id.iv_search_btn:
                // autoOpenOrClose reports whether the search panel is now open. Only on opening is
                // the history reloaded and the keyword cleared; the list itself is not refetched
                // here.
                boolean bol = mViewBinding.searchView.autoOpenOrClose();
                if (bol) {
                    keyList = searchKeyDao.queryBuilder()
                            .orderDesc(SearchKeyDao.Properties.Id)
                            .limit(10)
                            .list();
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    mViewBinding.searchView.setNewHistoryList(keyList);
                    key = "";
                }
                break;
            case R.id.tv_export:
                // The export sends only the activity and store ids, not the keyword or filter
                // choices. Its wait dialog and the sharing of the finished file are routed back to
                // this activity.
                ZPTExportReport report = new ZPTExportReport();
                report.setContext(this);
                report.setView(new ZPTExportReport.View() {
                    @Override
                    public void exportShowWaitDialog(String msg) {
                        showWaitDialog(ZPTStoreSignDetailListActivity.this, msg, false);
                    }

                    @Override
                    public void exportStopWaitDialog() {
                        stopWaitDialog();
                    }

                    @Override
                    public void exportShareFile(String filePath) {
                        MyUtils.shareFile(ZPTStoreSignDetailListActivity.this, new File(filePath));
                    }
                });
                // The export request is added to the presenter's subscription container, so it is
                // held together with the list requests.
                report.setCompositeSubscription(mPresenter.getCompositeSubscription());
                report.exportSignUserExcel(actId, storeId);
                break;
        }
    }

    public void getData() {
        Map<String, String> parm = new HashMap<>();
        // Each filter item adds one entry under its key. Selected value ids are joined by commas
        // and the trailing comma is removed; with no selection the value is "0". For the sign
        // filter: choosing 是 gives is_sign=1, choosing both gives is_sign=1,2, choosing none gives
        // is_sign=0.
        if (menuHeaderView != null && menuHeaderView.getItems() != null) {
            for (ScreenItem screenItem : menuHeaderView.getItems()) {
                if (screenItem.SelectVals != null && screenItem.SelectVals.size() > 0) {
                    String temp = "";
                    for (Vals vals : screenItem.SelectVals) {
                        temp += vals.id + ",";
                    }
                    parm.put(screenItem.key, temp.substring(0, temp.length() - 1));
                } else {
                    parm.put(screenItem.key, "0");
                }
            }
        }
        // These fixed entries go in after the filter loop, so they win if a filter item uses the
        // same key.
        parm.put("page", String.valueOf(page));
        parm.put("store_id", storeId);
        parm.put("act_id", actId);
        parm.put("key", key);
        mPresenter.getStoreSignDetailList(parm, this);
    }

    @Override
    public void getDataSuccess(List<StoreSignDetailInfo> userInfos) {
        // On page 1 the old rows are cleared, so a refresh or new search replaces the list. Later
        // pages append.
        if (page == 1) mDataAdapter.clear();
        mDataAdapter.addAll(userInfos);
        // Passes 10 along with the number of rows received, so the recycler can finish its refresh
        // or load-more state.
        mViewBinding.lRVRecyclerView.refreshComplete(10, userInfos.size());
        // The empty-state image and the export button depend on the whole adapter list, not only
        // the latest page, so both flip only when the list is empty.
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
        mViewBinding.tvExport.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void doGetFilterData() {
        // The filter options are built locally by the presenter, and the result comes back through
        // getFilterSuccess.
        mPresenter.getFilterInfo(null);
    }

    @Override
    public void getFilterSuccess(List<ScreenItem> senior) {
        // Filter data arrives only after initFilterView, which runs before initSearchView, so the
        // drawer view is normally present here.
        if (menuHeaderView != null) {
            menuHeaderView.addItems(senior);
        }
    }

    @Override
    public void showMsg(String msg) {
        // Undoes the load-more increment so the next load-more asks for the same page again. For
        // example, page 3 fails, page drops to 2, and the next load-more requests 3 again. Page 1
        // is never reduced.
        if (page > 1) page--;
        mViewBinding.lRVRecyclerView.refreshComplete(10);
    }

    public void closeMenu() {
        // Reloading when the drawer closes applies the new filter selection through getData.
        mViewBinding.lRVRecyclerView.refresh();
        mViewBinding.drawerLayout.closeDrawer(GravityCompat.END);
    }

    public void openMenu() {
        mViewBinding.drawerLayout.openDrawer(GravityCompat.END);
    }
}
