/*
 * Shows a maker list in a one-page pager, with a search box backed by a local history table and a
 * right-side drawer for filtering by shop. Search text and drawer choices both go to the fragment
 * on the current page, through searchReward and filterMaker. The presenter loads the drawer's
 * choices once at start-up and returns them through getFilterSuccess into the drawer panel. The
 * history DAO and keyList are shared by the clear, tap, submit, text-change and search-button
 * handlers.
 */
package com.ui.maker;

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

import com.AppContext;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.db.SearchKeyDao;
import com.db.base.GreenDaoManager;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptMakerManagerBinding;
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

public class ZPTMakerManagerActivity extends BaseActivity<ZPTMakerSearchPresenter, ActivityZptMakerManagerBinding> implements ZPTMakerSearchContract.View, View.OnClickListener {
    /**
     * Pages of the pager; instantiateItem writes back the instance actually attached, so later
     * casts on this list reach the live fragment.
     */
    private List<Fragment> mTabContents = new ArrayList<>();
    /**
     * Last term that was submitted or tapped from history; the search button resets it to empty
     * when it reloads the history.
     */
    private String key = "";
    /**
     * Drawer panel holding the filter groups; it stays null until initFilterView runs, which is
     * why getFilterSuccess and closeMenu check it.
     */
    private ZPTRightSideslipLay menuHeaderView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_maker_manager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Users whose role_no is "manager" lose the filter button, and onClick is the only shown
        // caller of openMenu, so they cannot open the drawer.
        if ("manager".equals(AppContext.getInstance().getUserInfo().getUser_info().role_no)) {
            mViewBinding.ivFilterBtn.setVisibility(View.GONE);
        }
        // Only one page is added, so every index the pager reports maps to this
        // ZPTMakerListFragment.
        ZPTMakerListFragment fragment = ZPTMakerListFragment.newInstance(1);
        mTabContents.add(fragment);


        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mTabContents.get(position);
            }

            @Override
            public int getCount() {
                return mTabContents.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After the activity is re-created, super may return a fragment the
                // FragmentManager restored instead of the one built above; storing it keeps
                // searchReward and closeMenu talking to the attached instance.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                mTabContents.set(position, fragment);
                return fragment;
            }
        };
        mViewBinding.viewpager.setAdapter(mAdapter);
        mViewBinding.viewpager.setOffscreenPageLimit(0);
        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);
        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);

        //创客搜索框
        initSearchView();
        //筛选框
        initFilterView();
        // Runs after initFilterView so menuHeaderView already exists when the presenter's result
        // arrives.
        doGetFilterData();
        mViewBinding.ivSearchBtn.setOnClickListener(this);
        mViewBinding.ivFilterBtn.setOnClickListener(this);
    }

    private SearchKeyDao searchKeyDao;
    private List<SearchKey> keyList;

    private void initSearchView() {
        // One DAO serves all history handlers below; rows are keyed by a millisecond timestamp
        // stored as a string.
        searchKeyDao = GreenDaoManager.getInstance().getSession().getSearchKeyDao();
        mViewBinding.searchView.setOnCleanHistoryClickListener(() -> {
            searchKeyDao.deleteAll();
            keyList.clear();
            mViewBinding.searchView.setNewHistoryList(keyList);
        });
        // Tapping a history entry moves it to the top: rows with the same KEY are deleted and a
        // new row with the current time as id is inserted, so the newest-first query lists it
        // first; the box is then filled and the fragment searched.
        mViewBinding.searchView.setHistoryItemClickListener((historyStr, position) -> {
            SearchKey searchKey = new SearchKey();
            searchKey.setId(String.valueOf(System.currentTimeMillis()));
            searchKey.setKey(historyStr);
            List<SearchKey> findKeys = searchKeyDao.queryRaw("where KEY=?", historyStr);
            searchKeyDao.deleteInTx(findKeys);
            searchKeyDao.insert(searchKey);
            mViewBinding.searchView.setSearchEditText(historyStr);
            mViewBinding.searchView.autoOpenOrClose();
            key = historyStr;
            searchReward(key);
        });
        // Submitting stores the term the same delete-then-insert way, so each term has at most one
        // row; empty input only shows an error toast and stores nothing.
        mViewBinding.searchView.setOnSearchActionListener(searchText -> {
            if (AbStrUtil.isEmpty(searchText)) {
                Toasty.error(getApplicationContext(), "请输入搜索内容", Toast.LENGTH_SHORT, true).show();
            } else {
                //第一步。先将此key的搜索记录，从数据库中删除
                //第二步，将此key加入到数据库表中
                List<SearchKey> findKeys = searchKeyDao.queryRaw("where KEY=?", searchText);
                searchKeyDao.deleteInTx(findKeys);

                SearchKey searchKey = new SearchKey();
                searchKey.setId(String.valueOf(System.currentTimeMillis()));
                searchKey.setKey(searchText);
                searchKeyDao.insert(searchKey);
                mViewBinding.searchView.autoOpenOrClose();
                key = searchText;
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
            public void afterTextChanged(Editable editable) {
                // Empty text shows the ten newest history rows (ordered by Id, descending); any
                // other text calls searchReward on every change, so the list is filtered as the
                // user types.
                if (editable.length() == 0) {
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    keyList = searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
                    mViewBinding.searchView.setNewHistoryList(keyList);

                } else {
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_search_black_24dp);
                    searchReward(editable.toString());
                }

            }
        });
    }

    private void searchReward(String key) {
        // The cast holds because the only page added in initView is a ZPTMakerListFragment.
        ZPTMakerListFragment fragment = (ZPTMakerListFragment) mTabContents.get(mViewBinding.viewpager.getCurrentItem());
        fragment.searchReward(key);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_filter_btn:
                openMenu();
                break;
            case R.id.iv_search_btn:
                // Only when autoOpenOrClose returns true is the history reloaded, the icon
                // switched to history and key cleared.
                if (mViewBinding.searchView.autoOpenOrClose()) {
                    keyList = searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    mViewBinding.searchView.setNewHistoryList(keyList);
                    key = "";
                }
                break;
        }
    }

    private void initFilterView() {
        // Locked closed means a swipe cannot open the end drawer; openMenu still opens it from
        // code.
        mViewBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        // On Android 4.4 the root view is padded down by the status bar height.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            //适配4.4状态栏
            mViewBinding.mainRoot.setPadding(
                    0, UiUtils.getStatusBarHeight(getApplicationContext()), 0, 0);
        }
        menuHeaderView = new ZPTRightSideslipLay(this);
        mViewBinding.navView.addView(menuHeaderView);
        // The panel's close callback runs closeMenu, which applies the selection before closing
        // the drawer.
        menuHeaderView.setCloseMenuCallBack(() -> closeMenu());
    }

    public void openMenu() {
        mViewBinding.drawerLayout.openDrawer(Gravity.END);
    }

    private void doGetFilterData() {
        // The context argument is null; the presenter uses its own mContext for the observer.
        mPresenter.getFilterInfo(null);
    }

    @Override
    public void getFilterSuccess(List<ScreenItem> filter) {
        if (menuHeaderView != null) {
            menuHeaderView.addItems(filter);
        }
    }

    /**
     * Joins the ids selected in the "line_shop_id" group with commas and hands them to the current
     * fragment, e.g. selected ids "3" and "7" build "3,7," and are trimmed to "3,7"; with nothing
     * selected the fragment gets "".
     */
    public void closeMenu() {
        ZPTMakerListFragment fragment = (ZPTMakerListFragment) mTabContents.get(mViewBinding.viewpager.getCurrentItem());
        String line_shop_id = "";
        if (menuHeaderView != null && menuHeaderView.getItems() != null) {
            for (ScreenItem item : menuHeaderView.getItems()) {
                if (item.SelectVals != null && item.SelectVals.size() > 0 && "line_shop_id".equals(item.key)) {
                    for (Vals vals : item.SelectVals) {
                        line_shop_id += vals.id + ",";
                    }
                    // Reached only after at least one id and comma were appended, so removing the
                    // last character drops just the trailing comma.
                    line_shop_id = line_shop_id.substring(0, line_shop_id.length() - 1);

                }
            }
        }
        fragment.filterMaker(line_shop_id);
        mViewBinding.drawerLayout.closeDrawer(Gravity.END);
    }
}
