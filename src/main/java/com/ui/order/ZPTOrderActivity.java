/*
 * Shows orders in four tabbed pages, with a search panel that keeps its history in a local table
 * and a right-side filter drawer. initView builds the pages, which all share the same maker id and
 * differ only in status. It then wires up the tabs, search and filter, and asks the presenter for
 * filter options. Those options come back through getFilterSuccess and fill the drawer. Search
 * text and drawer selections both go only to the fragment on the visible page, which is found in
 * mTabContents by the pager's current index.
 */
package com.ui.order;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.base.BaseActivity;
import com.db.SearchKeyDao;
import com.db.base.GreenDaoManager;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptOrderBinding;
import com.model.SearchKey;
import com.utils.AbStrUtil;
import com.utils.MyUtils;
import com.view.screenlay.UiUtils;
import com.view.screenlay.ZPTRightSideslipLay;
import com.view.screenlay.model.ScreenItem;
import com.view.screenlay.model.Vals;
import com.view.search.SearchView;
import com.view.toast.Toasty;

import java.util.ArrayList;
import java.util.List;

public class ZPTOrderActivity extends BaseActivity<ZPTOrderPresenter, ActivityZptOrderBinding> implements ZPTOrderContract.View, View.OnClickListener {

    /**
     * Drawer content. It stays null until initFilterView runs, which is why getFilterSuccess and
     * closeMenu check it first.
     */
    private ZPTRightSideslipLay menuHeaderView;
    private SearchKeyDao searchKeyDao;
    /**
     * Search history on screen: the ten newest stored keys, by descending id. It is only assigned
     * when history is loaded, on opening the panel or on clearing the input.
     */
    private List<SearchKey> keyList;
    /**
     * Last submitted or picked search text. It is reset to empty each time the search button opens
     * the panel.
     */
    private String key = "";

    /**
     * Pages by tab index. The adapter's instantiateItem overwrites each entry with the fragment
     * instance the FragmentManager actually attached.
     */
    private List<Fragment> mTabContents = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing extra becomes an empty string, so every page gets a non-null maker id.
        String makerId = getIntent().getStringExtra("maker_id");
        if (AbStrUtil.isEmpty(makerId)) {
            makerId = "";
        }
        // The status values -1, 0, 1 and 2 match, in order, the tab titles set below: all, deposit
        // paid, paid in full, cancelled.
        ZPTOrderListFragment zptOrderListFragment = ZPTOrderListFragment.newInstance(-1, makerId);
        mTabContents.add(zptOrderListFragment);
        ZPTOrderListFragment zptOrderListFragment1 = ZPTOrderListFragment.newInstance(0, makerId);
        mTabContents.add(zptOrderListFragment1);
        ZPTOrderListFragment zptOrderListFragment2 = ZPTOrderListFragment.newInstance(1, makerId);
        mTabContents.add(zptOrderListFragment2);
        ZPTOrderListFragment zptOrderListFragment3 = ZPTOrderListFragment.newInstance(2, makerId);
        mTabContents.add(zptOrderListFragment3);

        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mTabContents.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mTabContents.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After the activity is recreated, the FragmentManager can hand back a restored
                // fragment instead of calling getItem. Storing that instance keeps searchOrder and
                // closeMenu talking to the page that is on screen.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                mTabContents.set(position, fragment);
                return fragment;
            }
        };

        mViewBinding.viewpager.setAdapter(mAdapter);
        // A limit of 4 is more than the three neighbours of any page, so all four fragments stay
        // created and can take search or filter calls.
        mViewBinding.viewpager.setOffscreenPageLimit(4);
        // This creates one tab per adapter page, so getTabAt(0) to getTabAt(3) exist only after
        // this call.
        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);
        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);
        mViewBinding.tabs.getTabAt(0).setText("全部");
        mViewBinding.tabs.getTabAt(1).setText("已付订金");
        mViewBinding.tabs.getTabAt(2).setText("全款付清");
        mViewBinding.tabs.getTabAt(3).setText("已取消");
        mViewBinding.ivSearchBtn.setOnClickListener(this);
        mViewBinding.ivFilterBtn.setOnClickListener(this);
        initSearchView();
        initFilterView();
        doGetFilterData();
    }

    private void initSearchView() {
        // Every history read, insert and delete below goes through this one DAO.
        searchKeyDao = GreenDaoManager.getInstance().getSession().getSearchKeyDao();
        mViewBinding.searchView.setOnCleanHistoryClickListener(new SearchView.OnCleanHistoryClickListener() {
            @Override
            public void onClick() {
                // The table and the in-memory list are both emptied, and the view is given the
                // empty list.
                searchKeyDao.deleteAll();
                keyList.clear();
                mViewBinding.searchView.setNewHistoryList(keyList);
            }
        });
        mViewBinding.searchView.setHistoryItemClickListener(new SearchView.OnHistoryItemClickListener() {
            @Override
            public void onClick(String historyStr, int position) {
                // Rows with the same text are deleted before the insert, so each key is stored
                // once and moves to the top. Ids are current-millis strings of equal length, so
                // sorting them as text gives the same order as sorting them as numbers.
                SearchKey searchKey = new SearchKey();
                searchKey.setId(String.valueOf(System.currentTimeMillis()));
                searchKey.setKey(historyStr);
                List<SearchKey> findKeys = searchKeyDao.queryRaw("where KEY=?", historyStr);
                searchKeyDao.deleteInTx(findKeys);
                searchKeyDao.insert(searchKey);
                mViewBinding.searchView.setSearchEditText(historyStr);
                mViewBinding.searchView.autoOpenOrClose();
                key = historyStr;
                // Picking a history entry searches the current page directly, without waiting for
                // a text change.
                searchOrder(key);
            }
        });
        mViewBinding.searchView.setOnSearchActionListener(new SearchView.OnSearchActionListener() {
            @Override
            public void onSearchAction(String searchText) {
                // Blank input only shows an error toast; nothing is stored and no search runs.
                if (AbStrUtil.isEmpty(searchText)) {
                    Toasty.error(getApplicationContext(), "请输入搜索内容", Toast.LENGTH_SHORT, true).show();
                } else {
                    // Same dedupe-then-insert as a history click. This branch never calls
                    // searchOrder, so results come only from afterTextChanged searching on each
                    // edit.
                    List<SearchKey> findKeys = searchKeyDao.queryRaw("where KEY=?", searchText);
                    searchKeyDao.deleteInTx(findKeys);
                    SearchKey searchKey = new SearchKey();
                    searchKey.setId(String.valueOf(System.currentTimeMillis()));
                    searchKey.setKey(searchText);
                    searchKeyDao.insert(searchKey);
                    mViewBinding.searchView.autoOpenOrClose();
                    key = searchText;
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
                // An empty box reloads the ten newest history keys. Any other text runs a live
                // search on the current page after every change.
                if (editable.length() == 0) {
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    keyList = searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
                    mViewBinding.searchView.setNewHistoryList(keyList);
                } else {
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_search_black_24dp);
                    searchOrder(editable.toString());
                }
            }
        });
    }

    private void initFilterView() {
        // Locked closed, so a swipe cannot open the drawer; only openMenu, from the filter button,
        // does.
        mViewBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        // On API 19 only, the root gets top padding equal to the status bar height.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            // On KitKat, keep the content below the status bar
            mViewBinding.mainRoot.setPadding(0, UiUtils.getStatusBarHeight(getApplicationContext()), 0, 0);

        }
        menuHeaderView = new ZPTRightSideslipLay(this);
        mViewBinding.navView.addView(menuHeaderView);
        // Closing from inside the drawer runs closeMenu, which applies the selected filters.
        menuHeaderView.setCloseMenuCallBack(new ZPTRightSideslipLay.CloseMenuCallBack() {
            @Override
            public void setupCloseMean() {
                closeMenu();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_filter_btn:
                openMenu();
                break;
            case R.id.iv_search_btn:
                // The history is reloaded and the key cleared only when the toggle returns true.
                if (mViewBinding.searchView.autoOpenOrClose()) {
                    keyList = searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    mViewBinding.searchView.setNewHistoryList(keyList);
                    key = "";
                }
                break;
            default:
                break;
        }
    }

    private void doGetFilterData() {
        // The presenter is called with a null context.
        mPresenter.getFilterInfo(null);
    }

    @Override
    public void getFilterSuccess(List<ScreenItem> filter) {
        //设置筛选数据
        if (menuHeaderView != null) {
            menuHeaderView.addItems(filter);
        }
    }

    private void searchOrder(String key) {
        // This cast holds because initView fills every page with a ZPTOrderListFragment.
        ZPTOrderListFragment fragment = (ZPTOrderListFragment) mTabContents.get(mViewBinding.viewpager.getCurrentItem());
        fragment.searchOrder(key);
    }

    /**
     * Joins the selected ids of the "line_shop_id" and "saler_id" items with commas. For example,
     * selected ids 3 and 7 build "3,7,", which is trimmed to "3,7". An item with no selection
     * leaves its string empty.
     */
    public void closeMenu() {
        ZPTOrderListFragment fragment = (ZPTOrderListFragment) mTabContents.get(mViewBinding.viewpager.getCurrentItem());
        String line_shop_id = "";
        String saler_id = "";
        if (menuHeaderView != null && menuHeaderView.getItems() != null) {
            for (ScreenItem item : menuHeaderView.getItems()) {
                if (item.SelectVals != null && item.SelectVals.size() > 0 && "line_shop_id".equals(item.key)) {
                    for (Vals vals : item.SelectVals) {
                        line_shop_id = line_shop_id + vals.id + ",";
                    }
                    // The size check means the loop ran at least once, so there is always a
                    // trailing comma to strip.
                    line_shop_id = line_shop_id.substring(0, line_shop_id.length() - 1);
                }
                if (item.SelectVals != null && item.SelectVals.size() > 0 && "saler_id".equals(item.key)) {
                    for (Vals vals : item.SelectVals) {
                        saler_id = saler_id + vals.id + ",";
                    }
                    saler_id = saler_id.substring(0, saler_id.length() - 1);
                }
            }
        }
        // Only the visible page gets the filter, and the drawer closes after that.
        fragment.filterOrder(line_shop_id, saler_id);
        mViewBinding.drawerLayout.closeDrawer(Gravity.END);
    }

    public void openMenu() {
        mViewBinding.drawerLayout.openDrawer(Gravity.END);
    }
}
