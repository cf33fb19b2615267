/*
 * Shows a paged list of the user's customers, with a right-hand filter drawer and a search box
 * that keeps its history in a local table. Pull-to-refresh, load-more, search, history picks and
 * closing the drawer all end in getData. getData builds one parameter map from the drawer
 * selections, the optional maker id, the page number and the search key, and passes it to the
 * presenter. Results return through getDataSuccess, and failures through showMsg. Row callbacks
 * record the tapped index in clickPos so that later presenter callbacks can update or remove that
 * row.
 */
package com.ui.customer;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.AppContext;
import com.adapter.ZPTCustomerAdapter;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.db.SearchKeyDao;
import com.db.base.GreenDaoManager;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptMineCustomerListBinding;
import com.model.Saler;
import com.model.SearchKey;
import com.model.customer.Customer;
import com.ui.customer.event.ZPTCustomerEventListActivity;
import com.utils.AbStrUtil;
import com.view.dialog.widget.NormalDialog;
import com.view.screenlay.UiUtils;
import com.view.screenlay.ZPTRightSideslipLay;
import com.view.screenlay.model.ScreenItem;
import com.view.screenlay.model.Vals;
import com.view.search.SearchView;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：我的客户列表
 */
public class ZPTMineCustomerListActivity extends BaseActivity<ZPTMineCustomerListPresenter, ActivityZptMineCustomerListBinding>
        implements ZPTMineCustomerListContract.View, View.OnClickListener {

    /**
     * Search keyword sent as "key"; it is reset to "" by pull-to-refresh and whenever the search
     * view opens.
     */
    private String key = "";
    private ZPTRightSideslipLay menuHeaderView;
    private String mMakerId;
    /**
     * Recent search history shown in the search view; it is loaded when the search view opens or
     * its input becomes empty.
     */
    private List<SearchKey> keyList;
    private SearchKeyDao searchKeyDao;
    /**
     * Index of the row last acted on; refreshItemData writes into this row, so it must still point
     * at the same customer when that callback arrives.
     */
    private int clickPos = 0;

    private ZPTCustomerAdapter mDataAdapter = null;
    protected LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * One-based page number; 1 means the next result replaces the list, anything higher appends to
     * it.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_mine_customer_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Optional extra; when it is non-empty, getData sends it as "distribute_id".
        mMakerId = getIntent().getStringExtra("maker_id");

        searchKeyDao = GreenDaoManager.getInstance().getSession().getSearchKeyDao();

        mViewBinding.ivSearchBtn.setOnClickListener(this);
        mViewBinding.ivFilterBtn.setOnClickListener(this);
        mViewBinding.fabPool.setOnClickListener(this);

        // The literal is compared against agent_type, so a null agent_type also hides the pool
        // button.
        if (!"1".equals(AppContext.getInstance().getUserInfo().agent_type)) {
            mViewBinding.fabPool.setVisibility(View.GONE);
        }

        mDataAdapter = new ZPTCustomerAdapter(this);
        mDataAdapter.setOnViewListener(new ZPTCustomerAdapter.onSwipeListener() {
            @Override
            public void onDelClick(int pos) {
                // Delete, plain item taps and event taps are ignored while the search view is
                // open; signing, allocation and subscribe taps are not guarded this way.
                if (!mViewBinding.searchView.isOpen()) {
                    clickPos = pos;
                    showDeleteDialog(pos);
                }
            }

            @Override
            public void onSigningClick(int pos) {
                // The "pos" extra differs per action: 0 for an item tap, 1 for subscribe and 2 for
                // signing, all opening the same detail screen.
                startActivity(new Intent(ZPTMineCustomerListActivity.this, ZPTCustomerDetailActivity.class)
                        .putExtra("customer", mDataAdapter.getDataList().get(pos))
                        .putExtra("pos", 2));
            }

            @Override
            public void onGuideAllocationClick(int pos) {
                clickPos = pos;
                startActivity(new Intent(ZPTMineCustomerListActivity.this, ZPTSalerAllocationActivity.class)
                        .putExtra("customer", mDataAdapter.getDataList().get(pos)));
            }

            @Override
            public void onSubscribeClick(int pos) {
                startActivity(new Intent(ZPTMineCustomerListActivity.this, ZPTCustomerDetailActivity.class)
                        .putExtra("customer", mDataAdapter.getDataList().get(pos))
                        .putExtra("pos", 1));
            }

            @Override
            public void onItemClick(int pos) {
                if (!mViewBinding.searchView.isOpen()) {
                    startActivity(new Intent(ZPTMineCustomerListActivity.this, ZPTCustomerDetailActivity.class)
                            .putExtra("customer", mDataAdapter.getDataList().get(pos))
                            .putExtra("pos", 0));
                }
            }

            @Override
            public void onEventClick(int pos) {
                if (!mViewBinding.searchView.isOpen()) {
                    clickPos = pos;
                    startActivity(new Intent(ZPTMineCustomerListActivity.this, ZPTCustomerEventListActivity.class)
                            .putExtra("customer", mDataAdapter.getDataList().get(pos)));
                }
            }
        });
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Pull-to-refresh drops any search keyword and restarts at page 1, so it always shows the
        // unfiltered-by-keyword first page.
        mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
            key = "";
            page = 1;
            getData();
        });
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        // The page is advanced before the request; showMsg steps it back on failure so the next
        // load-more asks for the same page again.
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> {
            page++;
            getData();
        });
        // This first refresh runs before initFilterView creates menuHeaderView, which is why
        // getData null-checks the drawer view.
        mViewBinding.lRVRecyclerView.refresh();

        initFilterView();
        initSearchView();
    }

    /**
     * 初始化筛选选项
     */
    private void initFilterView() {
        // The drawer cannot be swiped open; only openMenu (the filter button) opens it.
        mViewBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);//锁定右侧菜单，禁止手势滑出
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {//android 4.4
            mViewBinding.mainRoot.setPadding(0, UiUtils.getStatusBarHeight(getApplicationContext()), 0, 0);
        }
        menuHeaderView = new ZPTRightSideslipLay(this);
        mViewBinding.navView.addView(menuHeaderView);
        // Closing the drawer through its callback triggers a refresh, which applies the current
        // filter selections from page 1.
        menuHeaderView.setCloseMenuCallBack(this::closeMenu);
    }

    /**
     * 初始化搜索选项
     */
    private void initSearchView() {
        mViewBinding.searchView.setOnCleanHistoryClickListener(new SearchView.OnCleanHistoryClickListener() {
            @Override
            public void onClick() {
                //清除数据库的历史记录
                searchKeyDao.deleteAll();
                // Clears the in-memory list as well as the table, so the view is given an empty
                // history.
                ZPTMineCustomerListActivity.this.keyList.clear();
                mViewBinding.searchView.setNewHistoryList(keyList);
            }
        });
        mViewBinding.searchView.setHistoryItemClickListener(new SearchView.OnHistoryItemClickListener() {
            @Override
            public void onClick(String historyStr, int position) {
                // Any existing rows with the same text are deleted and a new row with the current
                // time as id is inserted, so the picked term moves to the top of the newest-first
                // history list.
                SearchKey searchKey = new SearchKey();
                searchKey.setId(String.valueOf(System.currentTimeMillis()));
                searchKey.setKey(historyStr);
                List<SearchKey> findKeys = searchKeyDao.queryRaw("where KEY=?", historyStr);
                searchKeyDao.deleteInTx(findKeys);
                searchKeyDao.insert(searchKey);

                // Toggles the search view, the same call the search button uses, before loading
                // page 1 for the chosen term.
                mViewBinding.searchView.autoOpenOrClose();
                page = 1;
                key = historyStr;
                getData();
            }
        });
        mViewBinding.searchView.setOnSearchActionListener(searchText -> {
            // A blank search is rejected with a toast and leaves key, page and history unchanged.
            if (AbStrUtil.isEmpty(searchText)) {
                Toasty.error(getApplicationContext(), "请输入搜索内容", Toast.LENGTH_SHORT, true).show();
            } else {
                List<SearchKey> findKeys = searchKeyDao.queryRaw("where KEY=?", searchText);
                searchKeyDao.deleteInTx(findKeys);
                SearchKey searchKey = new SearchKey();
                searchKey.setId(String.valueOf(System.currentTimeMillis()));
                searchKey.setKey(searchText);
                searchKeyDao.insert(searchKey);

                mViewBinding.searchView.autoOpenOrClose();
                page = 1;
                key = searchText;
                getData();
            }
        });
        mViewBinding.searchView.setOnInputTextChangeListener(new SearchView.OnInputTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty input shows the ten newest history rows by descending id; any other
                // text asks the presenter for matching keys, which arrive in
                // getZptSearchKeyListSuccess.
                if (s.length() == 0) {
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    keyList = searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
                    mViewBinding.searchView.setNewHistoryList(keyList);
                } else {
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_search_black_24dp);
                    doGetKey(s.toString());
                }
            }
        });

        // Filter options are requested once here, and getFilterSuccess fills the drawer when they
        // arrive.
        doGetFilterData();
    }

    /**
     * 弹出删除确认弹框
     */
    private void showDeleteDialog(int pos) {
        NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("确定删除该客户吗？\n客户删除后将不可恢复！")
                .title("提示").titleTextColor(getResources().getColor(R.color.black_33))
                .btnText("确定", "取消")
                .contentTextColor(getResources().getColor(R.color.black_66))
                .btnTextColor(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary))
                .style(1)
                .titleTextSize(18)
                .show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(() -> {
            dialog.dismiss();
            // Uses the position captured when the dialog opened; the same position is passed
            // through the presenter so that delZptCustomerSuccess removes that row.
            doDelCustomerById(mDataAdapter.getDataList().get(pos).id, mDataAdapter.getDataList().get(pos).saler_id, pos);
        }, dialog::dismiss);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_btn:
                // Only when the toggle reports the view opened is history loaded and the keyword
                // cleared; no request is made here, so the cleared key applies from the next load.
                if (mViewBinding.searchView.autoOpenOrClose()) {
                    keyList = searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    mViewBinding.searchView.setNewHistoryList(keyList);
                    key = "";
                }
                break;
            case R.id.iv_filter_btn:
                openMenu();
                break;
            case R.id.fab_pool:
                startActivity(new Intent(this, ZPTCustomerPoolActivity.class));
                break;
        }
    }

    @Override
    public void getData() {
        Map<String, String> parm = new HashMap<>();
        // Each drawer item adds one entry: the selected ids joined by commas, or "0" when nothing
        // is selected. For example, ids "3" and "7" give "3,7", and the built-in date item with
        // its two "0" values gives "0,0".
        if (menuHeaderView != null && menuHeaderView.getItems() != null) {
            for (ScreenItem item : menuHeaderView.getItems()) {
                if (item.SelectVals != null && item.SelectVals.size() > 0) {
                    String temp = "";
                    for (Vals v : item.SelectVals) {
                        temp = temp + v.id + ",";
                    }
                    // Drops the trailing comma added after the last id.
                    parm.put(item.key, temp.substring(0, temp.length() - 1));
                } else {
                    parm.put(item.key, "0");
                }
            }
        }
        if (!AbStrUtil.isEmpty(mMakerId)) {
            parm.put("distribute_id", mMakerId);
        }
        parm.put("page", String.valueOf(page));
        // Sent on every request, including the first page after a refresh, where it is "".
        parm.put("key", String.valueOf(key));
        mPresenter.getMineCustomerList(parm, this);
    }

    @Override
    public void getDataSuccess(List<Customer> customers) {
        // Page 1 replaces the adapter contents; later pages are appended.
        if (page == 1) {
            mDataAdapter.clear();
        }
        mDataAdapter.addAll(customers);
        // The list view is told a page size of 10 and how many rows actually arrived.
        mViewBinding.lRVRecyclerView.refreshComplete(10, customers.size());
        // The no-data image depends on the total rows in the adapter, not on this page, so an
        // empty later page keeps it hidden.
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 获取我的客户 筛选列表
     */
    private void doGetFilterData() {
        mPresenter.getFilterInfo(null);
    }

    @Override
    public void getFilterSuccess(List<ScreenItem> filter) {
        if (menuHeaderView != null) {
            // The two local items are inserted only when the server sends more than five. Indexes
            // count after the first insert: with server items A–F the order becomes A B C date D E
            // region F.
            if (filter != null && filter.size() > 5) {
                ScreenItem screenItem = new ScreenItem();
                screenItem.key = "date";
                screenItem.name = "";
                // The date item starts with two preselected "0" values, so it is sent as "0,0"
                // until the user changes it.
                screenItem.parent_type = 1;// 表头类型  1 为筛选内容，2 为个人信息框
                screenItem.select_type = 2;// 可选择状态 1 单选，2 多选
                screenItem.parent_name = "客户加入时间";
                List<Vals> list = new ArrayList<>();
                Vals vals1 = new Vals();
                vals1.id = "0";
                vals1.name = "";
                list.add(vals1);
                Vals vals2 = new Vals();
                vals2.id = "0";
                vals2.name = "";
                list.add(vals2);
                screenItem.SelectVals = list;
                filter.add(3, screenItem);

                ScreenItem screenItem2 = new ScreenItem();
                screenItem2.key = "region_id";
                screenItem2.name = "居住区域";
                screenItem2.parent_type = 2;// 表头类型  1 为筛选内容，2 为个人信息框
                screenItem2.select_type = 1;// 可选择状态 1 单选，2 多选
                screenItem2.parent_name = "客户基本信息";
                screenItem2.showStr = "";
                List<Vals> list2 = new ArrayList<>();
                Vals vals11 = new Vals();
                vals11.id = "0";
                vals11.name = "";
                list2.add(vals11);
                screenItem2.SelectVals = list2;
                // The region item starts with one "0" value, so it is sent as "0" by default.
                filter.add(6, screenItem2);
            }

            menuHeaderView.addItems(filter);
        }
    }

    /**
     * 获取搜索key
     */
    private void doGetKey(String key) {
        // The second argument is null, unlike getMineCustomerList and delZptCustomerById, which
        // both receive this activity.
        mPresenter.getZptSearchKeyList(key, null);
    }

    @Override
    public void getZptSearchKeyListSuccess(List<SearchKey> searchKeys) {
        mViewBinding.searchView.setNewHistoryList(searchKeys);
    }

    /**
     * 删除客户
     */
    private void doDelCustomerById(String id, String salerId, int pos) {
        showWaitDialog(this, "删除中", true);
        // The wait dialog stays up until the presenter reports success or failure, and both
        // handlers stop it.
        mPresenter.delZptCustomerById(id, salerId, pos, this);
    }

    @Override
    public void delZptCustomerSuccess(int position) {
        stopWaitDialog();
        // Removes the row at the position carried through the delete request.
        mDataAdapter.remove(position);
    }

    @Override
    public void delZptCustomerFail(String msg) {
        stopWaitDialog();
        Toasty.error(getApplicationContext(), msg).show();
    }

    @Override
    public void refreshItemData(Saler saler) {
        // Updates the salesperson name and shop for the row at clickPos and resets its sign list
        // to empty, then redraws the whole list.
        mDataAdapter.getDataList().get(clickPos).saler = saler.nickname;
        mDataAdapter.getDataList().get(clickPos).shop = saler.shop;
        mDataAdapter.getDataList().get(clickPos).sign = new ArrayList<>();
        mDataAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMsg(String msg) {
        // Undoes the load-more increment so that page still matches the last page actually loaded;
        // page 1 is never decremented.
        if (page > 1) {
            page--;
        }
        mViewBinding.lRVRecyclerView.refreshComplete(10);
    }

    public void closeMenu() {
        // Refreshing before closing starts a page-1 reload with the new filters and clears any
        // search keyword.
        mViewBinding.lRVRecyclerView.refresh();
        mViewBinding.drawerLayout.closeDrawer(
                GravityCompat.END);
    }

    public void openMenu() {
        mViewBinding.drawerLayout.openDrawer(
                GravityCompat.END);
    }
}
