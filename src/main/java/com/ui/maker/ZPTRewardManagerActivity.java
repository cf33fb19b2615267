/*
 * Shows a maker's reward list in three pager tabs, each a ZPTRewardListFragment built with the
 * same maker id, and adds a search panel and a right-side filter drawer. Typed search text goes to
 * the visible tab's fragment, and chosen terms are saved as history through the greenDAO
 * SearchKeyDao. The presenter loads the filter options into the drawer's ZPTRightSideslipLay.
 * Closing the drawer gathers the selected shop ids and hands them to the visible tab's fragment.
 * initView must run first, because it creates the tabs, the DAO and the drawer view that every
 * later callback uses.
 */
package com.ui.maker;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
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
import com.cydador.judanbao.databinding.ActivityZptRewardManagerBinding;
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

public class ZPTRewardManagerActivity extends BaseActivity<ZPTMakerSearchPresenter, ActivityZptRewardManagerBinding> implements ZPTMakerSearchContract.View, View.OnClickListener {

    /**
     * Set in initSearchView, and every search and history callback depends on it, so that setup
     * must finish before the user can type.
     */
    private SearchKeyDao searchKeyDao;

    /**
     * Holds up to ten history rows. It is loaded when the search button opens the panel or when
     * the input is emptied, and the clean-history listener clears it in place.
     */
    private List<SearchKey> keyList;

    /**
     * Holds the last term chosen from history or submitted, and is reset to "" each time the
     * search button opens the panel.
     */
    private String key = "";

    /**
     * Index i holds the fragment shown at pager position i and under tab i. searchReward and
     * closeMenu look fragments up by the current pager item.
     */
    private List<Fragment> mTabContents = new ArrayList<>();

    private ZPTRightSideslipLay menuHeaderView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_reward_manager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        //如果是经理，则不需要筛选
        if ("manager".equals(AppContext.getInstance().getUserInfo().getUser_info().role_no)) {
            mViewBinding.ivFilterBtn.setVisibility(View.GONE);
        }

        // A missing extra becomes "" so that every fragment receives a non-null maker id.
        String makerId = getIntent().getStringExtra("makerId");
        if (AbStrUtil.isEmpty(makerId)) {
            makerId = "";
        }

        // The arguments -1, 0 and 2 are given in tab order, matching the three titles set below.
        Fragment tab1 = ZPTRewardListFragment.newInstance(-1, makerId);
        mTabContents.add(tab1);

        Fragment tab2 = ZPTRewardListFragment.newInstance(0, makerId);
        mTabContents.add(tab2);

        Fragment tab3 = ZPTRewardListFragment.newInstance(2, makerId);
        mTabContents.add(tab3);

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
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                // After a restore, the FragmentManager can return an existing fragment rather than
                // the one from getItem. Storing the returned instance keeps the list pointing at
                // the fragments actually on screen.
                mTabContents.set(position, fragment);
                return fragment;
            }
        };

        mViewBinding.viewpager.setAdapter(mAdapter);
        // With three tabs, a limit of 3 keeps every page attached, so each fragment keeps its
        // state while the user switches tabs.
        mViewBinding.viewpager.setOffscreenPageLimit(3);

        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);
        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);//动态设置tab模式
        // getTabAt(0..2) works here only because setupWithViewPager has just built one tab per
        // adapter page.
        mViewBinding.tabs.getTabAt(0).setText("全部");
        mViewBinding.tabs.getTabAt(1).setText("待结算");
        mViewBinding.tabs.getTabAt(2).setText("已结算");

        mViewBinding.ivSearchBtn.setOnClickListener(this);
        mViewBinding.ivFilterBtn.setOnClickListener(this);

        //搜索控件初始化
        initSearchView();

        //筛选组件初始化
        initFilterView();
        //获取筛选条件
        doGetFilterData();
    }

    private void initFilterView() {

        //设置右侧抽屉滑动模式为锁定模式
        mViewBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            //设置DrawerLayout的Padding为沉浸式状态栏高度
            mViewBinding.mainRoot.setPadding(0, UiUtils.getStatusBarHeight(getApplicationContext()), 0, 0);
        }

        menuHeaderView = new ZPTRightSideslipLay(this);
        mViewBinding.navView.addView(menuHeaderView);
        // The sideslip layout's close action goes through closeMenu, which applies the selection
        // before shutting the drawer.
        menuHeaderView.setCloseMenuCallBack(() -> closeMenu());
    }

    private void setOnClick() {
        findViewById(R.id.iv_search_btn).setOnClickListener(this);
        mViewBinding.ivFilterBtn.setOnClickListener(this);
    }

    /**
     * 初始化搜索控件设置
     */
    private void initSearchView() {

        searchKeyDao = GreenDaoManager.getInstance().getSession().getSearchKeyDao();

        mViewBinding.searchView.setOnCleanHistoryClickListener(new SearchView.OnCleanHistoryClickListener() {
            @Override
            public void onClick() {
                // Deletes every stored row, then empties the shared list and redraws the panel
                // with it.
                searchKeyDao.deleteAll();
                keyList.clear();
                mViewBinding.searchView.setNewHistoryList(keyList);
            }
        });

        mViewBinding.searchView.setHistoryItemClickListener(new SearchView.OnHistoryItemClickListener() {
            @Override
            public void onClick(String historyStr, int position) {

                SearchKey searchKey = new SearchKey();
                // The id is the current time in milliseconds as a string. Sorting Id descending
                // therefore lists the newest terms first.
                searchKey.setId(String.valueOf(System.currentTimeMillis()));
                searchKey.setKey(historyStr);

                // Removing older rows with the same text before the insert leaves one row per term
                // and moves the term to the top of the history.
                List<SearchKey> findKeys = searchKeyDao.queryRaw("where KEY=?", historyStr);
                searchKeyDao.deleteInTx(findKeys);
                searchKeyDao.insert(searchKey);

                mViewBinding.searchView.setSearchEditText(historyStr);
                mViewBinding.searchView.autoOpenOrClose();
                key = historyStr;

                searchReward(key);
            }
        });

        // Empty input shows an error toast. Otherwise the term is saved and the panel closes, but
        // no list search is started here.
        mViewBinding.searchView.setOnSearchActionListener(searchText -> {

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
            public void afterTextChanged(Editable s) {

                // An empty input brings back the history list. Any other text searches the current
                // tab again on each edit.
                if (s.length() == 0) {
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    // Returns the ten most recent terms, newest first.
                    keyList = searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
                    mViewBinding.searchView.setNewHistoryList(keyList);
                } else {
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_search_black_24dp);

                    searchReward(s.toString());
                }
            }
        });
    }

    private void searchReward(String key) {
        // Only the visible tab's fragment receives the query, so the other tabs keep their earlier
        // results.
        ZPTRewardListFragment currentTabContent = (ZPTRewardListFragment) mTabContents.get(mViewBinding.viewpager.getCurrentItem());
        currentTabContent.searchReward(key);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_btn:
                //查询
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
        }
    }

    /**
     * 开启菜单
     */
    public void openMenu() {
        mViewBinding.drawerLayout.openDrawer(GravityCompat.END);
    }

    /**
     * 执行获取筛选数据
     */
    private void doGetFilterData() {
        // The request is sent with a null argument, and the result arrives in getFilterSuccess.
        mPresenter.getFilterInfo(null);
    }

    /**
     * 获取筛选数据成功
     */
    @Override
    public void getFilterSuccess(List<ScreenItem> filter) {
        // menuHeaderView is created in initFilterView, which initView calls before
        // doGetFilterData, so the options normally have a view to go into.
        if (menuHeaderView != null) {
            menuHeaderView.addItems(filter);
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {

        // The filter, like search, applies only to the tab that is visible when the drawer closes.
        ZPTRewardListFragment currentTabContent = (ZPTRewardListFragment) mTabContents.get(mViewBinding.viewpager.getCurrentItem());

        String line_shop_id = "";
        if (menuHeaderView != null && menuHeaderView.getItems() != null) {
            for (ScreenItem item : menuHeaderView.getItems()) {
                if (item.SelectVals != null && item.SelectVals.size() > 0) {
                    if ("line_shop_id".equals(item.key)) {
                        for (Vals vals : item.SelectVals) {
                            line_shop_id += vals.id + ",";
                        }
                        // For selected ids 3 and 7 the loop builds "3,7,". The substring then
                        // drops the trailing comma, giving "3,7".
                        line_shop_id = line_shop_id.substring(0, line_shop_id.length() - 1);
                    }
                }
            }
        }

        // With nothing selected under line_shop_id, "" is passed on.
        currentTabContent.filterReward(line_shop_id);
        mViewBinding.drawerLayout.closeDrawer(GravityCompat.END);
    }
}
