/*
 * Shows a paged, sortable and filterable list of customer-pool records, with a search bar backed
 * by locally stored search history and keyword suggestions fetched through the presenter. Every
 * list load goes through getData, which builds one parameter map from the filter panel selections,
 * the current page, the sort order and the search key, and passes it to the presenter. Results
 * come back through getDataSuccess, and showMsg also ends a load. The fields page, key, mSort and
 * clickPos are shared state: refresh, load-more, search, sort and filter actions set them before
 * calling getData or triggering a refresh. Row actions open detail or allocation screens, or
 * delete a customer after a confirmation dialog.
 */
package com.ui.customer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.adapter.ZPTCustomerPoolAdapter;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.db.SearchKeyDao;
import com.db.base.GreenDaoManager;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptCustomerPoolBinding;
import com.model.SearchKey;
import com.model.customer.CustomerPool;
import com.utils.AbStrUtil;
import com.view.dialog.widget.NormalDialog;
import com.view.screenlay.UiUtils;
import com.view.screenlay.ZPTRightSideslipLay;
import com.view.screenlay.model.ScreenItem;
import com.view.screenlay.model.Vals;
import com.view.search.SearchView;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZPTCustomerPoolActivity extends BaseActivity<ZPTCustomerPoolPresenter, ActivityZptCustomerPoolBinding> implements ZPTCustomerPoolContract.View, View.OnClickListener {
    private SearchKeyDao searchKeyDao;
    private List<SearchKey> keyList;
    /**
     * Search keyword sent as the "key" parameter; empty means no keyword. Search and history taps
     * set it, while pull-to-refresh and reopening the search view clear it.
     */
    private String key = "";
    /**
     * Adapter position of the last row acted on. delZptCustomerSuccess removes this position, so
     * it must still point at the deleted row when the reply arrives.
     */
    private int clickPos = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_customer_pool;
    }

    private ZPTCustomerPoolAdapter mDataAdapter = null;
    protected LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * 1-based page number. When a response arrives with page 1, getDataSuccess replaces the rows;
     * with any higher page it appends them.
     */
    private int page = 1;
    /**
     * Either "asc" or "desc"; the up_rl and down_rl handlers switch it.
     */
    private String mSort = "asc";

    @Override
    public void initView(Bundle savedInstanceState) {
        // DAO over the locally stored search history, shared by every search handler below.
        searchKeyDao = GreenDaoManager.getInstance().getSession().getSearchKeyDao();
        mViewBinding.ivSearchBtn.setOnClickListener(this);
        mViewBinding.ivFilterBtn.setOnClickListener(this);
        mViewBinding.ivRecordBtn.setOnClickListener(this);
        mViewBinding.upRl.setOnClickListener(this);
        mViewBinding.downRl.setOnClickListener(this);

        mDataAdapter = new ZPTCustomerPoolAdapter(this);
        mDataAdapter.setOnViewListener(new ZPTCustomerPoolAdapter.onSwipeListener() {
            @Override
            public void onGuideAllocationClick(int pos) {
                clickPos = pos;
                startActivity(new Intent(ZPTCustomerPoolActivity.this, ZPTPoolSalerAllocationActivity.class)
                        .putExtra("customer", (Parcelable) mDataAdapter.getDataList().get(pos)));
            }

            @Override
            public void onDelClick(int pos) {
                clickPos = pos;
                showDeleteDialog(pos);
            }

            @Override
            public void onItemClick(int pos) {
                // Row taps do nothing while the search view is open.
                if (!mViewBinding.searchView.isOpen()) {
                    clickPos = pos;
                    startActivity(new Intent(ZPTCustomerPoolActivity.this, ZPTCustomerPoolDetailActivity.class)
                            .putExtra("id", mDataAdapter.getDataList().get(pos).id));
                }
            }
        });
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh drops any search keyword and restarts at page 1, so the list reloads
        // under the current filters and sort only.
        mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
            key = "";
            page = 1;
            getData();
        });
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        // Load-more advances page before requesting; if showMsg is called instead of
        // getDataSuccess, it steps page back so the same page is requested again.
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> {
            page++;
            getData();
        });
        //默认进入的时候进行刷新
        mViewBinding.lRVRecyclerView.refresh();
        // The first refresh is requested before the filter panel exists, which is why getData
        // null-checks menuHeaderView.
        initFilterView();
        initSearchView();
    }

    private ZPTRightSideslipLay menuHeaderView;

    private void initFilterView() {
        // Locked closed at the end edge so a swipe cannot open the drawer; only openMenu opens it.
        mViewBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        // Only on API 19 the root is padded down by the status bar height.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            mViewBinding.mainRoot.setPadding(0, UiUtils.getStatusBarHeight(getApplicationContext()), 0, 0);
        }
        menuHeaderView = new ZPTRightSideslipLay(this);
        mViewBinding.navView.addView(menuHeaderView);
        // Closing the filter panel also refreshes the list, so new selections take effect.
        menuHeaderView.setCloseMenuCallBack(() -> {
            closeMenu();
        });
    }

    private void initSearchView() {
        //清空历史记录
        mViewBinding.searchView.setOnCleanHistoryClickListener(new SearchView.OnCleanHistoryClickListener() {
            @Override
            public void onClick() {
                // Clears both the stored history table and the in-memory list shown by the search
                // view.
                searchKeyDao.deleteAll();
                keyList.clear();
                mViewBinding.searchView.setNewHistoryList(keyList);
            }
        });
        //历史记录点击
        mViewBinding.searchView.setHistoryItemClickListener(new SearchView.OnHistoryItemClickListener() {
            @Override
            public void onClick(String historyStr, int position) {
                //更新最新时间
                SearchKey searchKey = new SearchKey();
                // History ids are the current time in milliseconds, and any row with the same key
                // is deleted first, so each key is stored once and the latest use has the largest
                // id, which the history query sorts by in descending order.
                searchKey.setId(String.valueOf(System.currentTimeMillis()));
                searchKey.setKey(historyStr);
                List<SearchKey> findKeys = searchKeyDao.queryRaw("where KEY=?", historyStr);
                searchKeyDao.deleteInTx(findKeys);
                searchKeyDao.insert(searchKey);
                mViewBinding.searchView.autoOpenOrClose();

                page = 1;
                key = historyStr;
                getData();
            }
        });
        //搜索条点击
        mViewBinding.searchView.setOnSearchActionListener(searchText -> {
            // Empty input only shows an error toast; no history is saved and no request is made.
            if (AbStrUtil.isEmpty(searchText)) {
                Toasty.error(getApplicationContext(), "请输入搜索内容", Toast.LENGTH_SHORT, true).show();
            } else {//历史数据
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
            public void beforeTextChanged(CharSequence text) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With empty input the view shows the 10 most recent local keys; otherwise it asks
                // the presenter for keyword suggestions and shows those in the same list.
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
        // Filter options are fetched once here; initFilterView has already created menuHeaderView,
        // so getFilterSuccess can fill it.
        doGetFilterData();
    }

    private void showDeleteDialog(int pos) {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("确定删除该客户池客户吗？")
                .title("提示")
                .titleTextColor(getResources().getColor(R.color.black_33))
                .btnText("确定", "取消")
                .contentTextColor(getResources().getColor(R.color.black_66))
                .btnTextColor(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary))
                .style(1)
                .titleTextSize(18);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        // Confirm dismisses the dialog, then deletes using the id of the row at pos; cancel only
        // dismisses.
        dialog.setOnBtnClickL(() -> {
            dialog.dismiss();
            doDelCustomerById(mDataAdapter.getDataList().get(pos).id);
        }, dialog::dismiss);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_btn:
                // autoOpenOrClose returns true when it opens the view; history is loaded only in
                // that case, and a set key is cleared and the list reloaded from page 1.
                if (mViewBinding.searchView.autoOpenOrClose()) {//开启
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
            case R.id.iv_filter_btn:
                openMenu();
                break;
            case R.id.iv_record_btn:
                startActivity(new Intent(this, ZPTAllocationRecordActivity.class));
                break;
            case R.id.up_rl:
                // Switching sort clears the rows at once and refreshes from page 1; the underline,
                // text colour and arrow icons mark the chosen direction.
                mSort = "asc";
                page = 1;
                if (mDataAdapter != null) {
                    mDataAdapter.clear();
                }
                mViewBinding.lRVRecyclerView.refresh();
                mViewBinding.upLine.setVisibility(View.VISIBLE);
                mViewBinding.downLine.setVisibility(View.GONE);

                mViewBinding.upTv.setTextColor(getResources().getColor(R.color.colorPrimary));
                mViewBinding.downTv.setTextColor(Color.parseColor("#ff9a9a9a"));

                mViewBinding.upIv.setImageResource(R.mipmap.sort_up_selected);
                mViewBinding.downIv.setImageResource(R.mipmap.sort_down);
                break;
            case R.id.down_rl:
                mSort = "desc";
                // Mirror of the ascending case with every visual state swapped.
                page = 1;
                if (mDataAdapter != null) {
                    mDataAdapter.clear();
                }
                mViewBinding.lRVRecyclerView.refresh();
                mViewBinding.upLine.setVisibility(View.GONE);
                mViewBinding.downLine.setVisibility(View.VISIBLE);

                mViewBinding.upTv.setTextColor(Color.parseColor("#ff9a9a9a"));
                mViewBinding.downTv.setTextColor(getResources().getColor(R.color.colorPrimary));

                mViewBinding.upIv.setImageResource(R.mipmap.sort_up);
                mViewBinding.downIv.setImageResource(R.mipmap.sort_down_selected);
                break;
        }
    }

    @Override
    public void getData() {
        Map<String, String> parm = new HashMap<>();
        // Each filter item becomes one parameter named by its key. No panel or no items means only
        // page, sort and key are sent.
        if (menuHeaderView != null && menuHeaderView.getItems() != null) {
            for (ScreenItem item : menuHeaderView.getItems()) {
                if (item.SelectVals != null && item.SelectVals.size() > 0) {
                    StringBuilder itemValue = new StringBuilder();
                    for (Vals vals : item.SelectVals) {
                        itemValue.append(vals.id).append(",");
                    }
                    // Selected ids are joined with commas and the trailing comma is cut;
                    // selections with ids 3 and 7 build "3,7," and send "3,7".
                    parm.put(item.key, itemValue.substring(0, itemValue.length() - 1));
                } else {
                    // An item with nothing selected is still sent, with the value "0".
                    parm.put(item.key, "0");
                }
            }
        }
        parm.put("page", String.valueOf(page));
        parm.put("sort", mSort);
        parm.put("key", String.valueOf(key));
        mPresenter.getMineCustomerList(parm, this);
    }

    @Override
    public void getDataSuccess(List<CustomerPool> customers) {
        // Page 1 replaces the current rows; later pages append.
        if (page == 1) {
            mDataAdapter.clear();
        }
        mDataAdapter.addAll(customers);
        // Reports a page size of 10 together with the number of rows just received.
        mViewBinding.lRVRecyclerView.refreshComplete(10, customers.size());
        // The no-data image shows only when the list is still empty after merging this response.
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void doGetFilterData() {
        mPresenter.getFilterInfo(null);
    }

    @Override
    public void getFilterSuccess(List<ScreenItem> filter) {
        if (menuHeaderView != null) {
            menuHeaderView.addItems(filter);
        }
    }

    /**
     * The parameter shadows the key field; fetching suggestions does not change the search keyword
     * used by getData.
     */
    private void doGetKey(String key) {
        mPresenter.getZptSearchKeyList(key, null);
    }

    @Override
    public void getZptSearchKeyListSuccess(List<SearchKey> searchKeys) {
        // Suggestions replace the history entries in the search view's list.
        mViewBinding.searchView.setNewHistoryList(searchKeys);
    }

    //删除客户
    private void doDelCustomerById(String id) {
        // The wait dialog is closed by either delZptCustomerSuccess or delZptCustomerFail.
        showWaitDialog(this, "删除中", true);
        mPresenter.delZptCustomerById(id, this);
    }

    @Override
    public void delZptCustomerSuccess() {
        stopWaitDialog();
        // Removes the row locally at clickPos without reloading the page.
        mDataAdapter.remove(clickPos);
    }

    @Override
    public void delZptCustomerFail(String msg) {
        stopWaitDialog();
        Toasty.error(getApplicationContext(), msg).show();
    }

    @Override
    public void refreshItemData() {
        mDataAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMsg(String msg) {
        // Undoes the load-more increment so page keeps matching the last page loaded; page never
        // drops below 1.
        if (page > 1) {
            page--;
        }
        // Ends the refresh or load-more indicator using the same page size of 10.
        mViewBinding.lRVRecyclerView.refreshComplete(10);
    }


    /**
     * 关闭菜单并刷新列表
     */
    public void closeMenu() {
        // The refresh reloads with the panel's new selections, because getData reads them from
        // menuHeaderView on every call.
        mViewBinding.lRVRecyclerView.refresh();
        mViewBinding.drawerLayout.closeDrawer(Gravity.END);
    }

    /**
     * 打开菜单
     */
    public void openMenu() {
        mViewBinding.drawerLayout.openDrawer(Gravity.END);
    }
}
