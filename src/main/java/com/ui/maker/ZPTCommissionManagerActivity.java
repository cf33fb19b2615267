/*
 * Shows one maker's commissions in four tabbed list fragments: all, unsettled, partially settled
 * and settled. Each fragment gets the makerId extra, and search text and drawer filter choices are
 * sent only to the fragment on the current page. A search bar keeps its history in a local
 * GreenDao table, with repeated keys folded into one newest row. Filter options load once through
 * the presenter, fill a right-side drawer, and are applied when that drawer reports it is closing.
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
import com.cydador.judanbao.databinding.ActivityZptCommissionManagerBinding;
import com.model.SearchKey;
import com.model.maker.Commission;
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

public class ZPTCommissionManagerActivity extends BaseActivity<ZPTMakerSearchPresenter, ActivityZptCommissionManagerBinding> implements ZPTMakerSearchContract.View, View.OnClickListener {

    //搜索变量
    private SearchKeyDao searchKeyDao;
    /**
     * The ten most recent history keys, newest first, reloaded whenever the search box empties or
     * the search bar opens through the search button.
     */
    private List<SearchKey> keyList;
    //筛选条件
    private ZPTRightSideslipLay menuHeaderView;

    /**
     * Fragments in tab order, so an index here equals a ViewPager position and a tab index.
     */
    private List<Fragment> mTabContents = new ArrayList<>();
    /**
     * Last history key tapped or text submitted; reset to "" when the search button reloads
     * history.
     */
    private String key = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_commission_manager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        String makerId = getIntent().getStringExtra("makerId");
        // A missing or empty extra becomes "", so fragments never receive null as the maker id.
        if (AbStrUtil.isEmpty(makerId)) {
            makerId = "";
        }

        //设置tab

        if ("manager".equals(AppContext.getInstance().getUserInfo().getUser_info().role_no)) {
            // The drawer is locked closed below, so hiding this button leaves the manager role
            // with no way to open the filters.
            mViewBinding.ivFilterBtn.setVisibility(View.GONE);
        }
        ZPTCommissionListFragment fragment;
        // The order of these four adds must match the tab titles set after setupWithViewPager.
        fragment = ZPTCommissionListFragment.newInstance(Commission.TYPE_ALL, makerId);
        mTabContents.add(fragment);

        fragment = ZPTCommissionListFragment.newInstance(Commission.TYPE_UNSETTLED, makerId);
        mTabContents.add(fragment);

        fragment = ZPTCommissionListFragment.newInstance(Commission.TYPE_PARTIAL_SETTLED, makerId);
        mTabContents.add(fragment);

        fragment = ZPTCommissionListFragment.newInstance(Commission.TYPE_SETTLED, makerId);
        mTabContents.add(fragment);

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
                // After the activity is recreated, the base adapter can return a fragment restored
                // by the FragmentManager instead of one made in initView; storing it back keeps
                // searchReward and closeMenu calling the fragment that is on screen.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                mTabContents.set(position, fragment);
                return fragment;
            }
        };
        mViewBinding.viewpager.setAdapter(mAdapter);
        // With four pages, a limit of 3 keeps every fragment alive whichever tab is selected.
        mViewBinding.viewpager.setOffscreenPageLimit(3);
        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);
        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);
        // setupWithViewPager has made one tab per page, so indexes 0 to 3 exist; these titles
        // replace any the adapter supplies.
        mViewBinding.tabs.getTabAt(0).setText("全部");
        mViewBinding.tabs.getTabAt(1).setText("待结算");
        mViewBinding.tabs.getTabAt(2).setText("部分结算");
        mViewBinding.tabs.getTabAt(3).setText("已结算");

        //搜索
        initSearchView();
        //筛选
        initFilterView();
        // The filter items arrive later, through getFilterSuccess.
        doGetFilterData();


        mViewBinding.ivSearchBtn.setOnClickListener(this);
        mViewBinding.ivFilterBtn.setOnClickListener(this);
    }

    private void initSearchView() {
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
            public void onClick(String historyStr, int position) {
                SearchKey searchKey = new SearchKey();
                // Time-based ids let the history query sort by Id descending to get newest first,
                // while the timestamps keep the same number of digits.
                searchKey.setId(String.valueOf(System.currentTimeMillis()));
                searchKey.setKey(historyStr);

                //如果有和本次搜索历史记录相同的记录，则删掉
                List<SearchKey> findKeys = searchKeyDao.queryRaw("where KEY=?", historyStr);
                // Deleting every row with the same key before inserting keeps each key stored once
                // and moves it to the top of the history.
                searchKeyDao.deleteInTx(findKeys);

                //添加本次记录到数据
                searchKeyDao.insert(searchKey);

                //自动填好编辑框里的值,自动闭合
                mViewBinding.searchView.setSearchEditText(historyStr);
                mViewBinding.searchView.autoOpenOrClose();
                key = historyStr;
                // A tapped history entry is searched at once in the current tab, unlike a typed
                // submit.
                searchReward(key);
            }
        });
        mViewBinding.searchView.setOnSearchActionListener(entryStr -> {
            // An empty submit only shows a toast; nothing is stored.
            if (AbStrUtil.isEmpty(entryStr)) {
                Toasty.error(getApplicationContext(), "请输入搜索内容", Toast.LENGTH_SHORT, true).show();
            } else {
                //如果有和本次搜索历史记录相同的记录，则删掉
                List<SearchKey> findKeys = searchKeyDao.queryRaw("where KEY=?", entryStr);
                searchKeyDao.deleteInTx(findKeys);

                //添加本次记录到数据
                SearchKey searchKey = new SearchKey();
                searchKey.setId(String.valueOf(System.currentTimeMillis()));
                searchKey.setKey(entryStr);
                searchKeyDao.insert(searchKey);

                //自动闭合
                mViewBinding.searchView.autoOpenOrClose();
                // Submitting only records history and closes the bar; the list itself was already
                // searched as each character was typed.
                key = entryStr;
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
                // Clearing the box switches back to the history list; any other text searches the
                // current tab on every change.
                if (s.length() == 0) {
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    //默认显示历史记录列表
                    keyList = searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
                    mViewBinding.searchView.setNewHistoryList(keyList);
                } else {
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_search_black_24dp);
                    //输入框有内容时，按输入内容搜索当前页
                    searchReward(s.toString());
                }
            }
        });
    }

    private void searchReward(String key) {
        // The cast holds because all four entries are ZPTCommissionListFragment instances.
        ZPTCommissionListFragment fragment = (ZPTCommissionListFragment) mTabContents.get(mViewBinding.viewpager.getCurrentItem());
        fragment.searchCommission(key);
    }



    @Override
    @SingleClick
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
            default:
                break;
        }
    }

    //筛选
    private void initFilterView() {
        // Locking the end drawer closed stops a swipe from opening it; openMenu can still open it
        // from code.
        mViewBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            // Only on KitKat is the root padded down by the status bar height.
            mViewBinding.mainRoot.setPadding(0, UiUtils.getStatusBarHeight(getApplicationContext()), 0, 0);
        }
        menuHeaderView = new ZPTRightSideslipLay(this);
        mViewBinding.navView.addView(menuHeaderView);
        // Closing the drawer from inside it runs closeMenu, which is what applies the filter.
        menuHeaderView.setCloseMenuCallBack(() -> closeMenu());


    }

    public void openMenu() {
        mViewBinding.drawerLayout.openDrawer(Gravity.END);
    }

    //筛选
    private void doGetFilterData() {
        mPresenter.getFilterInfo(null);
    }

    @Override
    public void getFilterSuccess(List<ScreenItem> filter) {
        if (menuHeaderView != null) {
            // Items are added only if the drawer view already exists.
            menuHeaderView.addItems(filter);
        }
    }


    public void closeMenu() {
        // Only items keyed "line_shop_id" with at least one selection count. Their ids are joined
        // with commas, for example selections 3 and 7 give "3,7,", trimmed to "3,7". With nothing
        // selected, "" goes to the fragment.
        ZPTCommissionListFragment fragment = (ZPTCommissionListFragment) mTabContents.get(mViewBinding.viewpager.getCurrentItem());
        String line_shop_id = "";
        if (menuHeaderView != null && menuHeaderView.getItems() != null) {
            for (ScreenItem item : menuHeaderView.getItems()) {
                if (item.SelectVals != null && item.SelectVals.size() > 0) {
                    if ("line_shop_id".equals(item.key)) {
                        for (Vals vals : item.SelectVals) {
                            line_shop_id += vals.id + ",";
                        }
                        // Safe to trim here, because at least one value was appended, so the
                        // string ends in a comma.
                        line_shop_id = line_shop_id.substring(0, line_shop_id.length() - 1);
                    }
                }
            }
        }
        fragment.filterCommision(line_shop_id);
        // The filter reaches only the fragment on the current page; the other tabs keep their
        // previous filter.
        mViewBinding.drawerLayout.closeDrawer(Gravity.END);
    }
}
