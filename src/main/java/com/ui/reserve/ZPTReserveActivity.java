/*
 * Shows reservations in five tabbed lists, each a ZPTReserveListFragment built from a status code
 * and the maker_id extra. A search panel keeps its history in the SearchKeyDao table, and a locked
 * right-side drawer holds the filters. Search text and filter choices go only to the fragment of
 * the tab currently shown. At startup the presenter is asked for filter options, which arrive in
 * getFilterSuccess and fill the drawer. The drawer's close callback gathers the selected shop and
 * saler ids and applies them.
 */
package com.ui.reserve;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.db.SearchKeyDao;
import com.db.base.GreenDaoManager;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptReserveBinding;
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

/**
 * 预约列表
 */
public class ZPTReserveActivity extends BaseActivity<ZPTReservePresenter, ActivityZptReserveBinding> implements ZPTReserveContract.View, View.OnClickListener {
    /**
     * Index matches tab position. instantiateItem overwrites entries with the instances the
     * FragmentManager really attaches, so searchReserve and closeMenu reach live fragments.
     */
    private List<Fragment> mTabContents = new ArrayList<>();
    /**
     * Latest search history shown in the panel, at most 10 rows ordered by Id descending; loaded
     * when the panel opens or the input becomes empty.
     */
    private List<SearchKey> keyList;
    private SearchKeyDao searchKeyDao;
    /**
     * Last search text taken from history or the search action; reset to "" each time the panel is
     * opened.
     */
    private String key = "";
    /**
     * Drawer content, created in initFilterView and filled with items from getFilterSuccess.
     */
    private ZPTRightSideslipLay menuHeaderView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_reserve;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTabs();
    }


    private void initTabs() {
        String zpt_id = getIntent().getStringExtra("maker_id");
        // A missing or empty extra becomes "", so every fragment receives a non-null id.
        if (AbStrUtil.isEmpty(zpt_id)){zpt_id="";}
        setOnClick();
        //预约列表
        ZPTReserveListFragment mZPTReserveListFragment_All = ZPTReserveListFragment.newInstance(-1, zpt_id);
        mTabContents.add(mZPTReserveListFragment_All);
        ZPTReserveListFragment mZPTReserveListFragment_BookRequirement = ZPTReserveListFragment.newInstance(3, zpt_id);
        mTabContents.add(mZPTReserveListFragment_BookRequirement);
        ZPTReserveListFragment mZPTReserveListFragment_BookConfirmed = ZPTReserveListFragment.newInstance(1, zpt_id);
        mTabContents.add(mZPTReserveListFragment_BookConfirmed);
        ZPTReserveListFragment mZPTReserveListFragment_BookHasST = ZPTReserveListFragment.newInstance(2, zpt_id);
        mTabContents.add(mZPTReserveListFragment_BookHasST);
        ZPTReserveListFragment mZPTReserveListFragment_BookHasHT = ZPTReserveListFragment.newInstance(4, zpt_id);
        mTabContents.add(mZPTReserveListFragment_BookHasHT);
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
                // After recreation super returns the fragment the manager restored, not the one
                // built above; storing it keeps mTabContents pointing at the attached instance.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                mTabContents.set(position, fragment);
                return fragment;
            }
        };
        mViewBinding.viewpager.setAdapter(mAdapter);
        // With five pages a limit of 5 keeps every page alive, so switching tabs does not rebuild
        // the lists.
        mViewBinding.viewpager.setOffscreenPageLimit(5);
        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);
        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);
        // These titles rely on setupWithViewPager having made one tab per adapter page, in
        // mTabContents order.
        mViewBinding.tabs.getTabAt(0).setText("全部");
        mViewBinding.tabs.getTabAt(1).setText("考虑中");
        mViewBinding.tabs.getTabAt(2).setText("已预约");
        mViewBinding.tabs.getTabAt(3).setText("已到店");
        mViewBinding.tabs.getTabAt(4).setText("已结束");

        initSearchView();
        initFilterView();
        // Runs last so menuHeaderView already exists when getFilterSuccess adds items.
        doGetFilterData();
    }

    private void initSearchView() {
        searchKeyDao = GreenDaoManager.getInstance().getSession().getSearchKeyDao();
        mViewBinding.searchView.setOnCleanHistoryClickListener(new SearchView.OnCleanHistoryClickListener() {
            @Override
            public void onClick() {
                // Clears both the stored rows and the shown list.
                searchKeyDao.deleteAll();
                keyList.clear();
                mViewBinding.searchView.setNewHistoryList(keyList);
            }
        });
        mViewBinding.searchView.setHistoryItemClickListener(new SearchView.OnHistoryItemClickListener() {
            @Override
            public void onClick(String text, int position) {
                // The id is the current time in milliseconds as text; deleting rows with the same
                // KEY before inserting moves this text to the top of the Id-descending history
                // instead of duplicating it.
                SearchKey searchKey=new SearchKey();
                searchKey.setId(String.valueOf(System.currentTimeMillis()));
                searchKey.setKey(text);
                List<SearchKey> findKeys=searchKeyDao.queryRaw("where KEY=?",text);
                searchKeyDao.deleteInTx(findKeys);
                searchKeyDao.insert(searchKey);
                mViewBinding.searchView.setSearchEditText(text);
                mViewBinding.searchView.autoOpenOrClose();
                key = text;
                searchReserve(key);
            }
        });
        // Empty text only shows an error toast. Otherwise the key is stored with the same
        // delete-then-insert rule; searchReserve is not called here because non-empty input is
        // already searched in afterTextChanged.
        mViewBinding.searchView.setOnSearchActionListener(searchText -> {
            if (AbStrUtil.isEmpty(searchText) ){
                Toasty.error(getApplicationContext(), "请输入搜索内容", Toast.LENGTH_SHORT, true).show();
            }else {
                List<SearchKey> findKeys=searchKeyDao.queryRaw("where KEY=?",searchText);
                searchKeyDao.deleteInTx(findKeys);
                SearchKey searchKey=new SearchKey();
                searchKey.setId(String.valueOf(System.currentTimeMillis()));
                searchKey.setKey(searchText);
                searchKeyDao.insert(searchKey);
                mViewBinding.searchView.autoOpenOrClose();
                key=searchText;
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
                // Clearing the input switches back to the history icon and reloads the 10 newest
                // keys; each non-empty change searches the current tab at once.
                if (s.length()==0){
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    keyList=searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
                    mViewBinding.searchView.setNewHistoryList(keyList);
                }else {
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_search_black_24dp);
                    searchReserve(s.toString());
                }

            }

        });
    }

    private void initFilterView(){
        // Locked closed, the drawer cannot be swiped open; openMenu opens it from the filter
        // button.
        mViewBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
        // Only on API 19 the root gets top padding equal to the status bar height.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT){
            mViewBinding.mainRoot.setPadding(0, UiUtils.getStatusBarHeight(getApplicationContext()), 0, 0);
        }
        menuHeaderView = new ZPTRightSideslipLay(this);
        mViewBinding.navView.addView(menuHeaderView);
        // Closing from inside the menu runs closeMenu, which applies the filter before closing the
        // drawer.
        menuHeaderView.setCloseMenuCallBack(this::closeMenu);
    }
    private void setOnClick(){
        findViewById(R.id.iv_search_btn).setOnClickListener(this);
        mViewBinding.ivFilterBtn.setOnClickListener(this);
    }


    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_btn:
                // History is reloaded and key reset only when autoOpenOrClose returns true.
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

    private void searchReserve(String key){
        // Only the visible tab's fragment is searched; other tabs keep their earlier results.
        ZPTReserveListFragment fragment= (ZPTReserveListFragment) mTabContents.get(mViewBinding.viewpager.getCurrentItem());
        fragment.searchReserve(key);
    }

    private void doGetFilterData(){
        mPresenter.getFilterInfo(null);
    }

    @Override
    public void getFilterSuccess(List<ScreenItem> filter) {
        if (menuHeaderView!=null){
            menuHeaderView.addItems(filter);
        }
    }

    public void closeMenu(){
        // Builds comma-joined id lists for the keys line_shop_id and saler_id; selected ids 7 and
        // 9 give "7,9", and no selection leaves "". Both go to the current tab's fragment, then
        // the drawer closes.
        ZPTReserveListFragment fragment= (ZPTReserveListFragment) mTabContents.get(mViewBinding.viewpager.getCurrentItem());
        String line_shop_id = "";
        String saler_id = "";
        if (menuHeaderView!=null&&menuHeaderView.getItems()!=null){
            for (ScreenItem item:menuHeaderView.getItems()){
                if (item.SelectVals!=null&&item.SelectVals.size()>0&&"line_shop_id".equals(item.key)){
                    for (Vals vals:item.SelectVals){
                        line_shop_id=line_shop_id+vals.id+",";
                    }
                    // The size check guarantees at least one id, so there is always a trailing
                    // comma to drop.
                    line_shop_id=line_shop_id.substring(0,line_shop_id.length()-1);
                }
                if (item.SelectVals!=null&&item.SelectVals.size()>0&&"saler_id".equals(item.key)){
                    for (Vals vals:item.SelectVals){
                        saler_id=saler_id+vals.id+",";
                    }
                    saler_id=saler_id.substring(0,saler_id.length()-1);
                }
            }
        }
        fragment.filterReserve(line_shop_id,saler_id);
        mViewBinding.drawerLayout.closeDrawer(GravityCompat.END);
    }

    public void openMenu(){
        mViewBinding.drawerLayout.openDrawer(GravityCompat.END);
    }
}
