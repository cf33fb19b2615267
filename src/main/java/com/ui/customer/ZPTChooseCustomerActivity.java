/*
 * Lists customers page by page through the presenter and lets the user pick them in a way set by
 * fromPage. On the two create pages a tap posts one customer on OkBus as event 280 and closes the
 * screen. On "createTagPage" rows are checked and the confirm button posts the checked list as
 * event 276. Searches submitted through the SearchView are stored in SearchKeyDao as history and
 * reload the list from page 1, while typed text fetches keyword suggestions instead. The page and
 * key fields are shared by the load-more listener, the search handlers and the success and failure
 * callbacks.
 */
package com.ui.customer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.adapter.ZPTChooseCustomerAdapter;
import com.app.annotation.apt.Extra;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.base.event.OkBus;
import com.db.SearchKeyDao;
import com.db.base.GreenDaoManager;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptChooseCustomerBinding;
import com.model.SearchKey;
import com.model.customer.Customer;
import com.utils.AbStrUtil;
import com.view.search.SearchView;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择客户
 */

public class ZPTChooseCustomerActivity extends BaseActivity<ZPTChooseCustomerPresenter, ActivityZptChooseCustomerBinding> implements ZPTChooseCustomerContract.View, View.OnClickListener {


    /**
     * Selects the screen's mode and must be supplied, since initView calls fromPage.equals
     * unconditionally. "createReservePage" and "createOrderPage" pick one customer per tap;
     * "createTagPage" enables multi-select, the confirm button and the signId request.
     */
    @Extra("fromPage")
    public String fromPage;        //  选择客户页面时跳转的哪里

    /**
     * Customers chosen earlier: fetched rows whose mobile equals one of these are pre-checked. May
     * be null or empty.
     */
    @Extra("chooseCustomerList")
    public List<Customer> customers;        //  已选择的客户列表

    /**
     * Reused by load-more so later pages keep the same filter.
     */
    private String key = "";                //输入的搜索的关键字  默认为空  查询全部

    private ZPTChooseCustomerAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Sent only in the createTagPage request.
     */
    @Extra("signId")
    public String signId = "";

    /**
     * 1-based page of the latest request. Load-more increments it first, a new search resets it to
     * 1, and showMsg steps it back on failure. A value of 1 on success means the old rows are
     * replaced.
     */
    private int page = 1;

    private SearchKeyDao searchKeyDao;
    /**
     * Stays null until history is first loaded, either by emptying the search text or by opening
     * the panel with the search icon.
     */
    private List<SearchKey> keyList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_choose_customer;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        searchKeyDao = GreenDaoManager.getInstance().getSession().getSearchKeyDao();
        mViewBinding.btConfirm.setOnClickListener(this);
        mViewBinding.ivRightSearch.setOnClickListener(this);
        mDataAdapter = new ZPTChooseCustomerAdapter(this);
        // Taps are ignored while the search panel is open. For the two create pages the tapped
        // customer is posted as event 280 and the screen closes. In any other mode the row's check
        // flag is flipped and the confirm button is re-evaluated.
        mDataAdapter.setOnViewListener(pos -> {
            if (!mViewBinding.searchView.isOpen()) {
                switch (fromPage) {
                    case "createReservePage":       //  创建预约单
                        OkBus.getInstance().onEvent(280, mDataAdapter.getDataList().get(pos));
                        finish();
                        break;
                    case "createOrderPage":       //  创建订单
                        OkBus.getInstance().onEvent(280, mDataAdapter.getDataList().get(pos));
                        finish();
                        break;
                    default:
                        mDataAdapter.getDataList().get(pos).isCheck = !mDataAdapter.getDataList().get(pos).isCheck;
                        mDataAdapter.notifyDataSetChanged();
                        checkButtonClickable();
                        break;
                }
            }
        });
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only load-more is used: each one bumps page and fetches with the current key without a
        // wait dialog.
        mViewBinding.lRVRecyclerView.setPullRefreshEnabled(false);
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> {
            ++page;
            doGetCustomerList(false, key);
        });

        // With nothing loaded yet, checkButtonClickable finds zero checked rows and disables the
        // button until a row is checked.
        if (fromPage.equals("createTagPage")) {
            checkButtonClickable();
        } else {
            mViewBinding.btConfirm.setVisibility(View.GONE);
        }

        //请求列表数据
        doGetCustomerList(true, "");

        mViewBinding.searchView.setOnCleanHistoryClickListener(new SearchView.OnCleanHistoryClickListener() {
            @Override
            public void onClick() {
                searchKeyDao.deleteAll();
                keyList.clear();
                mViewBinding.searchView.setNewHistoryList(keyList);
            }
        });

        mViewBinding.searchView.setHistoryItemClickListener(new SearchView.OnHistoryItemClickListener() {
            @Override
            public void onClick(String historyStr, int position) {
                // The timestamp id gives the newest use the highest Id, which the history query
                // orders by descending. Deleting earlier rows with the same text first keeps each
                // keyword stored once.
                SearchKey searchKey = new SearchKey();
                searchKey.setId(String.valueOf(System.currentTimeMillis()));
                searchKey.setKey(historyStr);
                //在添加之前先删除重复的item
                List<SearchKey> findKeys = searchKeyDao.queryRaw("where KEY=?", historyStr);
                searchKeyDao.deleteInTx(findKeys);
                searchKeyDao.insert(searchKey);
                mViewBinding.searchView.setSearchEditText(historyStr);
                mViewBinding.searchView.autoOpenOrClose();

                // Page is reset before fetching so the success callback clears the previous
                // results.
                page = 1;
                key = historyStr;
                doGetCustomerList(true, historyStr);
            }
        });

        mViewBinding.searchView.setOnSearchActionListener(new SearchView.OnSearchActionListener() {
            @Override
            public void onSearchAction(String searchText) {
                // Blank input only shows an error toast; the list and history are left unchanged.
                if (AbStrUtil.isEmpty(searchText))
                    Toasty.error(getApplicationContext(), "请输入搜索内容", Toast.LENGTH_SHORT, true).show();
                else {
                    SearchKey searchKey = new SearchKey();
                    searchKey.setId(String.valueOf(System.currentTimeMillis()));
                    searchKey.setKey(searchText);

                    //在添加之前先删除重复的item
                    List<SearchKey> findKeys = searchKeyDao.queryRaw("where KEY=?", searchText);
                    if (findKeys != null && findKeys.size() > 0)
                        searchKeyDao.deleteInTx(findKeys);
                    searchKeyDao.insert(searchKey);

                    mViewBinding.searchView.setSearchEditText(searchText);
                    mViewBinding.searchView.autoOpenOrClose();

                    page = 1;
                    key = searchText;
                    doGetCustomerList(true, searchText);
                }
            }
        });

        mViewBinding.searchView.setOnInputTextChangeListener(new SearchView.OnInputTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence charSequence) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied box shows the 10 highest-Id stored keywords and clears key, but the
                // rows shown are not refetched.
                if (editable.length() == 0) {
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    keyList = searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
                    mViewBinding.searchView.setNewHistoryList(keyList);
                    key = "";
                } else {
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_search_black_24dp);
                    // Any other text asks the server for suggestions, which replace the history
                    // list when non-empty.
                    doGetKey(editable.toString());
                }
            }
        });
    }

    /**
     * Enables confirm exactly when at least one loaded row is checked; the final setEnabled
     * overrides the one inside the loop. Example: three rows with one checked gives checkNum 1, so
     * the button is enabled.
     */
    private void checkButtonClickable() {
        int checkNum = 0;
        for (int i = 0; i < mDataAdapter.getDataList().size(); i++) {
            if (mDataAdapter.getDataList().get(i).isCheck) {
                mViewBinding.btConfirm.setEnabled(true);
                checkNum++;
            }
        }
        mViewBinding.btConfirm.setEnabled(checkNum > 0);
    }

    @SingleClick
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:       //  点击完成按钮
                // Only rows loaded into the adapter are considered, so a preselected customer that
                // is not on a loaded page is left out of the result.
                ArrayList<Customer> dataList = new ArrayList<>();
                for (int j = 0; j < mDataAdapter.getDataList().size(); j++) {
                    if (mDataAdapter.getDataList().get(j).isCheck) {
                        dataList.add(mDataAdapter.getDataList().get(j));
                    }
                }
                if (fromPage.equals("createTagPage")) {
                    OkBus.getInstance().onEvent(276, dataList);
                }
                finish();
                break;
            case R.id.iv_right_search:  //搜索
                // History is reloaded only when the toggle reports the panel as open; a keyword
                // left from an earlier search is cleared and page 1 reloaded.
                if (mViewBinding.searchView.autoOpenOrClose()) {
                    keyList = searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    mViewBinding.searchView.setNewHistoryList(keyList);
                    if (!AbStrUtil.isEmpty(key)) {
                        key = "";
                        page = 1;
                        doGetCustomerList(true, key);
                    }
                }
                break;
        }
    }

    /**
     * createTagPage uses the page/key/signId request; every other mode sends a map with key and
     * page. The page always comes from the field, while key comes from the parameter.
     */
    private void doGetCustomerList(boolean showDialog, String key) {
        if (showDialog) {
            showWaitDialog(this, "加载中", true);
        }
        if (fromPage.equals("createTagPage")) {
            mPresenter.getZptCustomerList(String.valueOf(page), key, signId, this);
        } else {
            Map<String, String> parm = new HashMap<>();
            parm.put("key", key);
            parm.put("page", "" + page);
            mPresenter.getZptCustomerList(parm, this);
        }
    }

    @Override
    public void getZptCustomerListSuccess(List<Customer> userList) {
        // Page 1 replaces the rows; later pages append.
        if (page == 1) {
            mDataAdapter.clear();
        }
        if (userList.size() > 0) {
            // Pre-checks by mobile: if customers holds one with mobile M, every fetched row with
            // mobile M gets isCheck true.
            if (customers != null && customers.size() > 0) {
                for (int i = 0; i < userList.size(); i++) {
                    for (int j = 0; j < customers.size(); j++) {
                        if (userList.get(i).mobile.equals(customers.get(j).mobile)) {
                            userList.get(i).isCheck = true;
                        }
                    }
                }
            }
            mDataAdapter.addAll(userList);
            mDataAdapter.notifyDataSetChanged();

        } else {
            // The error toast appears only when the list is entirely empty; an empty later page
            // just ends loading.
            if (mDataAdapter.getDataList().size() == 0)
                Toasty.error(getApplicationContext(), "没有搜索到客户信息").show();
        }
        // 10 is the page size reported to the list along with the received count; showMsg uses the
        // same 10.
        mViewBinding.lRVRecyclerView.refreshComplete(10, userList.size());
        stopWaitDialog();
    }

    //根据输入的搜索框内容  返回关键字搜索列表
    private void doGetKey(String key) {
        // No Context is passed, unlike the list requests.
        mPresenter.getZptSearchKeyList(key, null);
    }

    //返回关键字列表
    @Override
    public void getZptSearchKeyListSuccess(List<SearchKey> searchKeys) {
        mViewBinding.searchView.setNewHistoryList(searchKeys);
    }

    @Override
    public void showMsg(String msg) {
        // Reached from the presenter's list-request failure path; msg itself is not displayed
        // here.
        stopWaitDialog();
        if (page > 1) {
            --page;
        }
        // Failure handling: rolls back the page increment from load-more so a retry asks for the
        // same page; the no-more state is kept.
        mViewBinding.lRVRecyclerView.refreshComplete(10);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
