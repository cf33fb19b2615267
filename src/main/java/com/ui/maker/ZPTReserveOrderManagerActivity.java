/*
 * Shows reserve orders in three tabbed pages, each a ZPTReserveOrderListFragment for the same
 * maker id, with a search box and a right-side filter drawer. Search text and filter choices go
 * only to the page currently showing, through its searchReward and filterReward methods. Search
 * keywords are saved in a greenDAO table, and the newest ten are listed as history. Filter options
 * are requested from the presenter, and the drawer is filled when getFilterSuccess delivers them.
 * Closing the drawer turns the selected shop ids into one comma-separated string before passing it
 * on.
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
import com.cydador.judanbao.databinding.ActivityZptReserveOrderManagerBinding;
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

public class ZPTReserveOrderManagerActivity extends BaseActivity<ZPTMakerSearchPresenter, ActivityZptReserveOrderManagerBinding> implements ZPTMakerSearchContract.View, View.OnClickListener {
    /**
     * Last submitted or history-picked keyword; it is reset to "" each time the search button's
     * call reports true.
     */
    private String key = "";
    private List<Fragment> mTabContents = new ArrayList<>();
    private ZPTRightSideslipLay menuHeaderView;
    private SearchKeyDao searchKeyDao;
    /**
     * Null until history is first loaded, either by clearing the search text or by the search
     * button.
     */
    private List<SearchKey> keyList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_reserve_order_manager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Managers get no filter button, and the drawer is locked closed, so they have no way to
        // open the filter.
        if ("manager".equals(AppContext.getInstance().getUserInfo().getUser_info().role_no)){
            mViewBinding.ivFilterBtn.setVisibility(View.GONE);
        }
        // A missing makerId becomes "" so each fragment receives a non-null id.
        String  maker_id = getIntent().getStringExtra("makerId");
        if(AbStrUtil.isEmpty(maker_id)) {
            maker_id = "";
        }
        // The arguments -1, 0 and 2 go to pages 0, 1 and 2, which the tab titles set below label
        // as all, pending settlement and settled.
        ZPTReserveOrderListFragment orderList = ZPTReserveOrderListFragment.newInstance(-1,maker_id);
        mTabContents.add(orderList);
        ZPTReserveOrderListFragment orderList2 = ZPTReserveOrderListFragment.newInstance(0,maker_id);
        mTabContents.add(orderList2);
        ZPTReserveOrderListFragment orderList3 = ZPTReserveOrderListFragment.newInstance(2,maker_id);
        mTabContents.add(orderList3);

        // mTabContents holds the fragments the pager actually shows, so searchReward and closeMenu can
        // cast the current page back to ZPTReserveOrderListFragment.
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
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                // After the activity is recreated, the FragmentManager can hand back a restored
                // fragment instead of calling getItem, so the list slot is overwritten with that
                // instance.
                mTabContents.set(position, fragment);
                return fragment;
            }
        };
        mViewBinding.viewpager.setAdapter(mAdapter);
        // A limit of 3 covers the other two pages, so all three fragments stay attached and any of
        // them can be called safely.
        mViewBinding.viewpager.setOffscreenPageLimit(3);
        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);
        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);
        // The tabs exist only after setupWithViewPager, and tab indexes match adapter positions.
        mViewBinding.tabs.getTabAt(0).setText("全部");
        mViewBinding.tabs.getTabAt(1).setText("待结算");
        mViewBinding.tabs.getTabAt(2).setText("已结算");
        mViewBinding.ivSearchBtn.setOnClickListener(this);
        mViewBinding.ivFilterBtn.setOnClickListener(this);

        initSearchView();
        initFilterView();
        doGetFilterData();
    }
    private void initFilterView(){
        // Locking stops users swiping the drawer open, but openMenu can still open it from code.
        mViewBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        // On KitKat only, the root view is padded down by the status bar height.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT){
            mViewBinding.mainRoot.setPadding(0, UiUtils.getStatusBarHeight(getApplicationContext()),0,0);
        }
        menuHeaderView = new ZPTRightSideslipLay(this);

        mViewBinding.navView.addView(menuHeaderView);
        // The drawer's close action runs closeMenu, which applies the filter before closing the
        // drawer.
        menuHeaderView.setCloseMenuCallBack(new ZPTRightSideslipLay.CloseMenuCallBack() {
            @Override
            public void setupCloseMean() {
                closeMenu();
            }
        });
    }
    private void initSearchView(){
        searchKeyDao = GreenDaoManager.getInstance().getSession().getSearchKeyDao();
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
            public void onClick(String historyStr, int itemPosion) {
                //修改排列顺序
                SearchKey searchKey = new SearchKey();
                // The id is the current time in milliseconds, so ordering by Id descending lists
                // the newest searches first.
                searchKey.setId(System.currentTimeMillis() + "");
                searchKey.setKey(historyStr);
                // Rows with the same keyword are deleted first, so each keyword is stored once and
                // moves to the top when reused.
                List<SearchKey> findKeys = searchKeyDao.queryRaw("where KEY=?", historyStr);
                searchKeyDao.deleteInTx(findKeys);
                searchKeyDao.insert(searchKey);

                mViewBinding.searchView.setSearchEditText(historyStr);
                //收起软键盘
                mViewBinding.searchView.autoOpenOrClose();
                key = historyStr;
                searchReward(key);
            }
        });
        mViewBinding.searchView.setOnSearchActionListener(new SearchView.OnSearchActionListener() {
            @Override
            public void onSearchAction(String textStr) {
                // Empty input only shows an error toast; nothing is saved.
                if(AbStrUtil.isEmpty(textStr)) {
                    Toasty.error(getApplicationContext(), "请输入搜索内容", Toast.LENGTH_SHORT, true).show();
                }else{
                    List<SearchKey> findKeys = searchKeyDao.queryRaw("where KEY=?", textStr);
                    searchKeyDao.deleteInTx(findKeys);
                    SearchKey searchKey = new SearchKey();
                    searchKey.setId(System.currentTimeMillis() + "");
                    searchKey.setKey(textStr);
                    searchKeyDao.insert(searchKey);
                    //收起软键盘
                    mViewBinding.searchView.autoOpenOrClose();
                    // Submitting only records the keyword; results already come from
                    // afterTextChanged as the user types.
                    key = textStr;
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
                // Empty text shows up to ten recent keywords, while any other text searches the
                // current page on every change.
                if (editable.length() == 0) {
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    keyList = searchKeyDao.queryBuilder()
                            .orderDesc(SearchKeyDao.Properties.Id)
                            .limit(10)
                            .list();
                    mViewBinding.searchView.setNewHistoryList(keyList);
                } else {
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_search_black_24dp);
                    searchReward(editable.toString());
                }
            }
        });
    }

    private void searchReward(String key) {
        int tabPosition = mViewBinding.viewpager.getCurrentItem();
        // The cast relies on every page being a ZPTReserveOrderListFragment; other pages keep
        // their previous results.
        ZPTReserveOrderListFragment currentFragment = (ZPTReserveOrderListFragment) mTabContents.get(tabPosition);
        currentFragment.searchReward(key);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_filter_btn:
                openMenu();
                break ;
            case R.id.iv_search_btn://搜索框搜索进来，不用带入条件
                // The history is reloaded and the key cleared only when autoOpenOrClose returns
                // true.
                if(mViewBinding.searchView.autoOpenOrClose()) {
                    keyList = searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    mViewBinding.searchView.setNewHistoryList(keyList);
                    key = "";
                }
                break ;
        }
    }
    /**
     * 打开菜单栏
     */
    public void openMenu(){
        mViewBinding.drawerLayout.openDrawer(Gravity.END);
    }
    private void doGetFilterData(){
        // Passes no argument; the result arrives asynchronously in getFilterSuccess.
        mPresenter.getFilterInfo(null);
    }

    @Override
    public void getFilterSuccess(List<ScreenItem> screenItems) {
        // The drawer view is created in initFilterView, before this request is made.
        if(menuHeaderView != null) {
            menuHeaderView.addItems(screenItems);
        }
    }

    public void closeMenu(){
        int tabPosition = mViewBinding.viewpager.getCurrentItem();
        ZPTReserveOrderListFragment currentFragment = (ZPTReserveOrderListFragment) mTabContents.get(tabPosition);
        // For example, selected ids 3 and 7 give "3,7," and then "3,7" once the last character is
        // cut. With nothing selected, "" is passed, which clears the filter.
        String maker_ids = "";
        if(menuHeaderView != null ){
            List<ScreenItem> screenItems = menuHeaderView.getItems();
            if(screenItems != null){
                for(ScreenItem item:screenItems){
                    if (item.SelectVals != null && item.SelectVals.size() > 0){
                        // Only items keyed line_shop_id that have at least one selection add ids.
                        if("line_shop_id".equals(item.key)) {
                            for (Vals vals : item.SelectVals) {
                                maker_ids = maker_ids + vals.id + ",";
                            }
                            maker_ids = maker_ids.substring(0,maker_ids.length()-1);
                        }
                    }
                }
            }
        }
        // The filter is applied only to the page showing when the drawer closes.
        currentFragment.filterReward(maker_ids);
        mViewBinding.drawerLayout.closeDrawer(Gravity.END);
    }
}
