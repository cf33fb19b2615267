/*
 * Loads customers page by page into a list and lets the user pick them, with behaviour chosen by
 * the fromPage launch extra. On createReservePage or createOrderPage a tap posts the tapped
 * customer on OkBus and closes. On other pages a tap toggles isCheck, and on createTagPage the
 * confirm button posts every checked customer. A search panel keeps history rows in the GreenDao
 * SearchKeyDao, asks the presenter for suggestions while the user types, and reloads from page 1
 * with the chosen term. The fields page and key are shared by the first load, search and
 * load-more, and the presenter answers through getCustomerListSuccess or showMsg.
 */
package com.ui.customer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.adapter.ChooseCustomerAdapter;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.base.event.OkBus;
import com.db.SearchKeyDao;
import com.db.base.GreenDaoManager;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityChooseCustomerBinding;
import com.model.SearchKey;
import com.model.customer.Customer;
import com.utils.AbStrUtil;
import com.view.search.SearchView;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.swiperecycler.inteface.OnLoadMoreListener;
import com.view.toast.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择客户页面
 */
public class ChooseCustomerActivity extends BaseActivity<ChooseCustomerPresenter, ActivityChooseCustomerBinding> implements ChooseCustomerContract.View, View.OnClickListener {

    /**
     * Current search filter that every later load-more request reuses; initView turns a missing
     * extra into "", so this is never null afterwards, and "" means no filter.
     */
    private String key = "";
    /**
     * History rows last read from the database; stays null until the panel is opened or the search
     * text is emptied.
     */
    private List<SearchKey> keyList;
    private SearchKeyDao searchKeyDao;
    private ChooseCustomerAdapter mDataAdapter = null;// 数据适配器
    /**
     * Sent to the server only by the createTagPage request.
     */
    public String signId = "";
    public String fromPage;
    /**
     * Customers the caller had already chosen; loaded rows whose id matches one of these are shown
     * pre-checked.
     */
    public List<Customer> customers;
    /**
     * 1-based number of the page last requested; load-more raises it before the request, and
     * showMsg lowers it again on failure.
     */
    private int page = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_customer;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        signId = getIntent().getStringExtra("signId");
        fromPage = getIntent().getStringExtra("fromPage");
        customers = getIntent().getParcelableArrayListExtra("chooseCustomerList");
        key = getIntent().getStringExtra("SEARCH_KEY");
        // Normalizes a missing or empty extra to "" so requests and later isEmpty checks always
        // get a non-null string.
        if (AbStrUtil.isEmpty(key)) {
            key = "";
        }
        searchKeyDao = GreenDaoManager.getInstance().getSession().getSearchKeyDao();
        mViewBinding.btConfirm.setOnClickListener(this);
        mViewBinding.ivRightSearch.setOnClickListener(this);
        mDataAdapter = new ChooseCustomerAdapter(this);
        mDataAdapter.setOnViewListener(new ChooseCustomerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Taps on list rows are ignored while the search panel is open.
                if (!mViewBinding.searchView.isOpen()) {
                    if ("createReservePage".equals(fromPage)) {
                        //选择客户后，预约 下单 关闭本页面，拿到客户信息
                        OkBus.getInstance().onEvent(32, mDataAdapter.getDataList().get(pos));
                        finish();
                    } else if ("createOrderPage".equals(fromPage)) {
                        //选择客户后，预约 下单 关闭本页面，拿到客户信息
                        OkBus.getInstance().onEvent(32, mDataAdapter.getDataList().get(pos));
                        finish();
                    } else {
                        // Toggles the row's selection in place, then recounts so the confirm
                        // button follows the new state.
                        mDataAdapter.getDataList().get(pos).isCheck = !mDataAdapter.getDataList().get(pos).isCheck;
                        mDataAdapter.notifyDataSetChanged();
                        checkButtonClickable();
                    }

                }
            }
        });
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only loading more at the bottom is offered; there is no pull-to-refresh.
        mViewBinding.lRVRecyclerView.setPullRefreshEnabled(false);
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request so getCustomerListSuccess appends rather
                // than clears; if the request fails, showMsg steps it back.
                page++;
                doGetCustomerList(false, key);
            }
        });
        // The list is still empty here, so on the tag page the button starts disabled; every other
        // page hides it.
        if ("createTagPage".equals(fromPage)) {
            checkButtonClickable();
        } else {
            mViewBinding.btConfirm.setVisibility(View.GONE);
        }
        doGetCustomerList(true, key);
        initSearchView();
    }

    /**
     * Enables confirm exactly when at least one adapter row has isCheck set, for example disabled
     * with 0 checked and enabled with 2.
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

    private void initSearchView() {
        mViewBinding.searchView.setOnCleanHistoryClickListener(new SearchView.OnCleanHistoryClickListener() {
            @Override
            public void onClick() {
                // Clears both the stored history and the in-memory list so the panel shows
                // nothing.
                searchKeyDao.deleteAll();
                keyList.clear();
                mViewBinding.searchView.setNewHistoryList(keyList);
            }
        });
        mViewBinding.searchView.setHistoryItemClickListener(new SearchView.OnHistoryItemClickListener() {
            @Override
            public void onClick(String historyStr, int position) {
                // Moves the tapped term to the top: rows with the same key are deleted and a fresh
                // row is inserted whose Id is the current time in milliseconds, and history is
                // listed by Id descending.
                SearchKey searchKey = new SearchKey();
                searchKey.setId(String.valueOf(System.currentTimeMillis()));
                searchKey.setKey(historyStr);
                List<SearchKey> findKeys = searchKeyDao.queryRaw("where KEY=?", historyStr);
                searchKeyDao.deleteInTx(findKeys);
                searchKeyDao.insert(searchKey);

                mViewBinding.searchView.setSearchEditText(historyStr);
                // Closes the panel and restarts from page 1, storing the term in key so load-more
                // keeps the same filter.
                mViewBinding.searchView.autoOpenOrClose();
                page = 1;
                key = historyStr;
                doGetCustomerList(true, historyStr);
            }
        });
        mViewBinding.searchView.setOnSearchActionListener(new SearchView.OnSearchActionListener() {
            @Override
            public void onSearchAction(String searchText) {
                // Blank input only shows an error toast; neither history nor the list changes.
                if (!AbStrUtil.isEmpty(searchText)) {
                    SearchKey searchKey = new SearchKey();
                    searchKey.setId(String.valueOf(System.currentTimeMillis()));
                    searchKey.setKey(searchText);
                    List<SearchKey> findKeys = searchKeyDao.queryRaw("where KEY=?", searchText);
                    if (findKeys != null && findKeys.size() > 0) {
                        searchKeyDao.deleteInTx(findKeys);
                    }
                    searchKeyDao.insert(searchKey);
                    mViewBinding.searchView.setSearchEditText(searchText);
                    mViewBinding.searchView.autoOpenOrClose();
                    page = 1;
                    key = searchText;
                    doGetCustomerList(true, searchText);
                } else {
                    Toasty.error(getApplicationContext(), "请输入搜索内容", Toast.LENGTH_SHORT, true).show();
                    return;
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
                // Emptied text shows the 10 newest history rows and drops the filter without
                // reloading; any other text asks the presenter for matching suggestions.
                if (editable.length() == 0) {
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    keyList = searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
                    mViewBinding.searchView.setNewHistoryList(keyList);
                    key = "";
                } else {
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_search_black_24dp);
                    doGetKey(editable.toString());
                }

            }
        });
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                // Collects the checked rows in list order; they are posted under code 22 only for
                // createTagPage, but the page closes in every case.
                ArrayList<Customer> dataList = new ArrayList<Customer>();
                for (int j = 0; j < mDataAdapter.getDataList().size(); j++) {
                    if (mDataAdapter.getDataList().get(j).isCheck) {
                        dataList.add(mDataAdapter.getDataList().get(j));
                    }
                }
                if ("createTagPage".equals(fromPage)) {
                    OkBus.getInstance().onEvent(22, dataList);
                }
                finish();
                break;
            case R.id.iv_right_search:
                boolean isOpenSearch = mViewBinding.searchView.autoOpenOrClose();
                if (isOpenSearch) {
                    // When the panel opens, it shows the 10 newest history terms and clears the
                    // filter, reloading page 1 if a keyword was set.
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
     * The parameter key shadows the field, so callers pass the term they want used.
     */
    private void doGetCustomerList(boolean showDialog, String key) {
        if (showDialog) {
            showWaitDialog(this, "加载中", true);
        }
        // The tag page uses the page/key/signId request; other pages send a map with "key" and
        // "page" entries.
        if ("createTagPage".equals(fromPage)) {
            mPresenter.getCustomerList(String.valueOf(page), key, signId, this);
        } else {
            Map<String, String> parm = new HashMap<>();
            parm.put("key", key);
            parm.put("page", "" + page);
            mPresenter.getCustomerList(parm, this);
        }
    }

    @Override
    public void getCustomerListSuccess(List<Customer> userList) {
        // Page 1 replaces the list and later pages append, so a new search or a first load never
        // mixes with old rows.
        if (page == 1) {
            mDataAdapter.clear();
        }
        if (userList.size() > 0) {
            // Marks rows already chosen by the caller. For example, if customers holds id "7", a
            // loaded row with id "7" gets isCheck true; rows with a null id are skipped.
            if (customers != null && customers.size() > 0) {
                for (int i = 0; i < userList.size(); i++) {
                    for (int j = 0; j < customers.size(); j++) {
                        if (userList.get(i).id != null) {
                            if (userList.get(i).id.equals(customers.get(j).id)) {
                                userList.get(i).isCheck = true;
                            }
                        }
                    }
                }
            }
            mDataAdapter.addAll(userList);
            mDataAdapter.notifyDataSetChanged();
        } else {
            // The "no customers found" toast appears only when nothing is shown at all, not when a
            // later page comes back empty.
            if (mDataAdapter.getDataList().size() == 0) {
                Toasty.error(getApplicationContext(), "没有搜索到客户信息").show();
            }
        }

        // Passes the page size 10 together with the number of rows received, ending the loading
        // state of the list.
        mViewBinding.lRVRecyclerView.refreshComplete(10, userList.size());
        // The no-data image shows exactly when the adapter is empty.
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
        stopWaitDialog();
    }

    private void doGetKey(String key) {
        // Suggestions arrive later through getSearchKeyListSuccess.
        mPresenter.getSearchKeyList(key, null);
    }

    @Override
    public void getSearchKeyListSuccess(List<SearchKey> searchKeys) {
        // Replaces the shown history with server suggestions; the presenter calls this only for a
        // non-empty result, so otherwise the previous list stays.
        mViewBinding.searchView.setNewHistoryList(searchKeys);

    }

    @Override
    public void showMsg(String msg) {
        stopWaitDialog();
        // Undoes the load-more increment so the next scroll retries the same page, for example a
        // failed page 3 returns page to 2 and the next scroll asks for 3 again; page 1 is never
        // lowered.
        if (page > 1) {
            page--;
        }
        mViewBinding.lRVRecyclerView.refreshComplete(10);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
