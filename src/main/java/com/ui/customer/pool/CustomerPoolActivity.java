/*
 * Shows a paged, searchable and filterable list of customer-pool entries, lets the user delete an
 * entry or turn it into a formal customer, and stores search history in a local database. Loading
 * always goes through getData, which reads the shared page, key and filter state and passes them
 * to the presenter; the presenter answers through the View callbacks such as getDataSuccess or
 * showMsg. Refresh resets key and page to 1, load-more increments page, and a failed load steps
 * page back. Swipe and item clicks record clickPos, which the later delete and convert callbacks
 * use to remove the affected row.
 */
package com.ui.customer.pool;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.adapter.CustomerPoolAdapter;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.db.SearchKeyDao;
import com.db.base.GreenDaoManager;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityCustomerPoolBinding;
import com.model.SearchKey;
import com.model.customer.Customer;
import com.utils.AbStrUtil;
import com.view.dialog.widget.NormalDialog;
import com.view.screenlay.RightSideslipLay;
import com.view.screenlay.UiUtils;
import com.view.screenlay.model.ScreenItem;
import com.view.screenlay.model.Vals;
import com.view.search.SearchView;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.List;

/**
 * 客户池
 */
public class CustomerPoolActivity extends BaseActivity<CustomerPoolPresenter, ActivityCustomerPoolBinding> implements CustomerPoolContract.View, View.OnClickListener {
    /**
     * 搜索关键字
     */
    private String key = "";
    /**
     * 点击位置
     */
    private int clickPos = 0;
    /**
     * Adapter
     */
    private CustomerPoolAdapter mDataAdapter = null;
    /**
     * WrapperAdapter
     */
    protected LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * 搜索关键字数据库操作
     */
    private SearchKeyDao searchKeyDao;

    /**
     * 菜单headerView
     */
    private RightSideslipLay menuHeaderView;
    /**
     * 分页页码
     */
    private int page = 1;
    /**
     * 搜索历史记录
     */
    private List<SearchKey> keyList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_pool;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The DAO must be assigned before any search listener runs, because the history, clean and
        // search handlers all read or write through it.
        searchKeyDao = GreenDaoManager.getInstance().getSession().getSearchKeyDao();
        mViewBinding.ivSearchBtn.setOnClickListener(this);
        mViewBinding.ivFilterBtn.setOnClickListener(this);
        mDataAdapter = new CustomerPoolAdapter(this);
        mDataAdapter.setOnViewListener(new CustomerPoolAdapter.onSwipeListener() {
            @Override
            public void onTurnToFormalClick(int pos) {
                clickPos = pos;
                // The id and name are read from the row at clickPos now; the success callback
                // later removes the row at that same position.
                showSwitchMyCustomer(mDataAdapter.getDataList().get(clickPos).id, mDataAdapter.getDataList().get(clickPos).real_name);
            }

            @Override
            public void onDelClick(int pos) {
                clickPos = pos;
                showDeleteDialog(pos);
            }

            @Override
            public void onItemClick(int pos) {
                // While the search panel is open, item taps are ignored so that detail pages do
                // not open underneath it.
                if (mViewBinding.searchView.isOpen()) return;
                clickPos = pos;
                startActivity(new Intent(CustomerPoolActivity.this, CustomerPoolDetailActivity.class).putExtra("id", mDataAdapter.getDataList().get(pos).id));
            }
        });

        // The plain adapter is wrapped in the LRecyclerViewAdapter, and the recycler view is given
        // the wrapper rather than mDataAdapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A pull-to-refresh drops any search keyword and restarts at page 1, so getDataSuccess
        // clears the old rows before adding new ones.
        mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
            key = "";
            page = 1;
            getData();
        });
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> {
            // page is incremented before the request; showMsg decrements it again if the request
            // fails, so the same page is asked for next time.
            page++;
            getData();

        });
        // Starts the first load. The filter drawer and search view are set up only after this
        // call.
        mViewBinding.lRVRecyclerView.refresh();

        initFilterView();
        initSearchView();
    }

    /**
     * 初始化筛选栏
     */
    private void initFilterView() {
        // With the drawer locked closed, a swipe gesture cannot open it, and only openMenu opens
        // it.
        mViewBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            // On KitKat alone, the root view is pushed down by the status bar height.
            mViewBinding.mainRoot.setPadding(0, UiUtils.getStatusBarHeight(getApplicationContext()), 0, 0);
        }
        menuHeaderView = new RightSideslipLay(this, false);
        mViewBinding.navView.addView(menuHeaderView);
        // Closing from inside the filter layout goes through closeMenu, which also reloads the
        // list with the current selection.
        menuHeaderView.setCloseMenuCallBack(() -> {
            closeMenu();
        });
    }

    /**
     * 初始化搜索view
     */
    private void initSearchView() {
        mViewBinding.searchView.setOnCleanHistoryClickListener(new SearchView.OnCleanHistoryClickListener() {
            @Override
            public void onClick() {
                // Clearing history removes every stored key and empties the in-memory list.
                // keyList is assumed to have been loaded already by opening the panel or by an
                // empty input.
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
                // Existing rows with the same text are deleted before a new row with a
                // current-millis id is inserted. The reused keyword then appears once, at the top
                // of the Id-descending history list.
                List<SearchKey> findKeys = searchKeyDao.queryRaw("where KEY=?", historyStr);
                searchKeyDao.deleteInTx(findKeys);
                searchKeyDao.insert(searchKey);

                mViewBinding.searchView.autoOpenOrClose();

                page = 1;
                key = historyStr;
                getData();
            }
        });
        mViewBinding.searchView.setOnSearchActionListener(searchText -> {
            // An empty query only shows an error toast and does not store a key or send a request.
            if (AbStrUtil.isEmpty(searchText)) {
                Toasty.error(getApplicationContext(), "请输入搜索内容", Toast.LENGTH_SHORT, true).show();
            } else {
                SearchKey searchKey = new SearchKey();
                searchKey.setId(String.valueOf(System.currentTimeMillis()));
                searchKey.setKey(searchText);
                // A newly typed keyword is inserted without checking for an existing row with the
                // same text.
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
                // Empty input shows the 10 newest saved keys, ordered by Id descending. Any other
                // input asks the presenter for suggestions, which getSearchKeyListSuccess shows in
                // place of the history.
                if (s.length() == 0) {
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    keyList = searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
                    mViewBinding.searchView.setNewHistoryList(keyList);
                } else {
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_search_black_24dp);
                    //搜索关键词
                    doGetKey(s.toString());
                }
            }
        });
        // Filter data is requested here, after initFilterView has created menuHeaderView, so
        // getFilterSuccess has a view to fill.
        doGetFilterData();
    }

    /**
     * 转为正式客户
     */
    private void showSwitchMyCustomer(String id, String name) {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("确定将客户" + name + "转为正式客户并转至我的客户列表？")//
                .title("提示")//
                .titleTextColor(getResources().getColor(R.color.black_33))
                .btnText("确定", "取消")
                .contentTextColor(getResources().getColor(R.color.black_66))
                .btnTextColor(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary))
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(18)
                .show();
        // The user must press a button to close the dialog; a touch outside it does nothing.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(() -> {
            dialog.dismiss();
            showWaitDialog(CustomerPoolActivity.this, "转换中", false);
            // The first conversion attempt sends "0". If the presenter reports the customer via
            // customerExit, the user confirms again and the call is repeated with "1".
            mPresenter.turnToFormalCustomer(id, "0", this);
        }, () -> {
            dialog.dismiss();
        });
    }


    /**
     * 删除弹窗
     *
     * @param pos 位置
     */
    private void showDeleteDialog(int pos) {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("确定删除该客户池客户吗？")//
                .title("提示")//
                .titleTextColor(getResources().getColor(R.color.black_33))
                .btnText("确定", "取消")
                .contentTextColor(getResources().getColor(R.color.black_66))
                .btnTextColor(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary))
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(18)
                .show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(() -> {
            dialog.dismiss();
            // pos is captured when the dialog is built. The row is removed later through clickPos,
            // which was set to the same value.
            doDelCustomerById(mDataAdapter.getDataList().get(pos).id);
        }, () -> {
            dialog.dismiss();
        });
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_filter_btn:
                openMenu();
                break;
            case R.id.iv_search_btn:
                // History is loaded only when this call opens the search panel. Opening it also
                // clears a keyword left from an earlier search and reloads from page 1, so later
                // pages are not mixed with rows from that search.
                if (mViewBinding.searchView.autoOpenOrClose()) {
                    keyList = searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    mViewBinding.searchView.setNewHistoryList(keyList);
                    if (!AbStrUtil.isEmpty(key)) {
                        key = "";
                        page = 1;
                        getData();
                    }
                }
                break;
        }
    }

    @Override
    public void getData() {
        // Builds a comma-joined list of every selected value id across all filter items. For
        // example, picks 3 and 7 give "3,7," and the trim below turns it into "3,7". With nothing
        // selected, the string is empty.
        StringBuilder sb = new StringBuilder();
        if (menuHeaderView != null && menuHeaderView.getItems() != null) {
            for (ScreenItem item : menuHeaderView.getItems()) {
                if (item.SelectVals != null && item.SelectVals.size() > 0) {
                    for (Vals val : item.SelectVals) {
                        sb.append(val.id);
                        sb.append(",");
                    }
                }
            }
        }
        // 去掉末尾多余的逗号
        if (sb.length() > 0) {
            String temp = sb.toString();
            sb = new StringBuilder(temp.substring(0, temp.length() - 1));
        }

        // The filter ids, the keyword and the page are all passed as strings.
        mPresenter.getCustomerPoolList(sb.toString(), String.valueOf(key), String.valueOf(page), this);
    }

    @Override
    public void getDataSuccess(List<Customer> list) {
        // Only a page-1 result replaces the list. Later pages are appended after the rows already
        // loaded.
        if (page == 1) {
            mDataAdapter.clear();
        }
        mDataAdapter.addAll(list);
        // Passes 10 together with the number of rows received, so the recycler view can tell
        // whether more pages may follow.
        mViewBinding.lRVRecyclerView.refreshComplete(10, list.size());
        // The empty-state image is shown only when the adapter holds no rows after this update.
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 获取筛选栏数据
     */
    private void doGetFilterData() {
        mPresenter.getFilterInfo(null);
    }

    /**
     * 获取筛选栏数据成功
     */
    @Override
    public void getFilterSuccess(List<ScreenItem> list) {
        // The null check skips the update if filter data arrives before the drawer content exists.
        if (menuHeaderView != null) {
            menuHeaderView.addItems(list);
        }
    }

    /**
     * 搜索联想
     */
    private void doGetKey(String key) {
        mPresenter.getSearchKeyList(key, null);
    }

    @Override
    public void getSearchKeyListSuccess(List<SearchKey> list) {
        mViewBinding.searchView.setNewHistoryList(list);
    }

    private void doDelCustomerById(String id) {
        showWaitDialog(this, "删除中", true);
        mPresenter.delCustomerById(id, this);
    }

    @Override
    public void delCustomerSuccess() {
        stopWaitDialog();
        // Removes the row recorded in clickPos. If the list was reloaded while the request was
        // running, this position may point to a different row.
        mDataAdapter.remove(clickPos);
    }

    @Override
    public void turnSuccess() {
        Toasty.success(getApplicationContext(), "转换成功", Toast.LENGTH_SHORT, true).show();
        stopWaitDialog();
        mDataAdapter.remove(clickPos);
    }

    @Override
    public void customerExit() {
        // The wait dialog shown for the first conversion attempt is closed before asking the user
        // to confirm again.
        stopWaitDialog();
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("该导购客户列表中已存在该客户，是否继续分配？")//
                .title("提示")//
                .titleTextColor(getResources().getColor(R.color.black_33))
                .btnText("确定", "取消")
                .contentTextColor(getResources().getColor(R.color.black_66))
                .btnTextColor(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary))
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(18)
                .show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(() -> {
            dialog.dismiss();
            showWaitDialog(this, "转换中", true);
            // The id is read from clickPos again, so the same row as the first attempt is sent,
            // now with "1".
            mPresenter.turnToFormalCustomer(mDataAdapter.getDataList().get(clickPos).id, "1", this);
        }, () -> {
            dialog.dismiss();
        });
    }

    @Override
    public void delCustomerFail(String msg) {
        stopWaitDialog();
        Toasty.error(getApplicationContext(), msg).show();
    }

    @Override
    public void refreshItemData() {
        mDataAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMsg(String msg) {
        // Undoes the increment from load-more. For example, if page 3 fails, page goes back to 2
        // and the next load-more requests 3 again. Page 1 is never decremented.
        if (page > 1) {
            page--;
        }
        // Ends the refresh or loading indicator after a failure; this call passes no row count.
        mViewBinding.lRVRecyclerView.refreshComplete(10);
    }

    /**
     * 关闭筛选栏
     */
    public void closeMenu() {
        // Reloading here means that filter values chosen in the drawer take effect as soon as it
        // closes.
        mViewBinding.lRVRecyclerView.refresh();
        mViewBinding.drawerLayout.closeDrawer(Gravity.END);
    }

    /**
     * 打开筛选栏
     */
    public void openMenu() {
        mViewBinding.drawerLayout.openDrawer(Gravity.END);
    }
}
