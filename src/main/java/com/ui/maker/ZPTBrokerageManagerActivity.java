/*
 * Hosts three commission list tabs in a ViewPager (all, unsettled and settled) and sends search
 * text and drawer filters to whichever tab is showing. initView builds the tabs and opens on the
 * unsettled one. It then sets up the search view and the filter drawer, and asks
 * ZPTMakerSearchPresenter for filter items, which come back through getFilterSuccess. Search keys
 * are kept through a greenDAO SearchKeyDao as a history, newest first, shown ten at a time. Clicks
 * pass through SingleClickAspect before handleClick acts on them, and closing the drawer turns the
 * chosen filters into status and date arguments for the current tab.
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
import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.db.SearchKeyDao;
import com.db.base.GreenDaoManager;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptBrokerageManagerBinding;
import com.model.SearchKey;
import com.model.maker.Brokerage;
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ZPTBrokerageManagerActivity extends BaseActivity<ZPTMakerSearchPresenter, ActivityZptBrokerageManagerBinding> implements ZPTMakerSearchContract.View, View.OnClickListener {
    /**
     * This is the name of an Intent int extra. A value of 1 shows tvTip; any other value, or no
     * extra, hides it.
     */
    public static final String TIP_TAG = "zptbrokeragemanageractivity_tip_tag";// 跳转tag
    /**
     * Holds the current search text. It is cleared to empty when the search button opens the
     * search box.
     */
    private String key = "";
    /**
     * Holds the last loaded page of history. The clear-history listener empties this same list in
     * place.
     */
    private List<SearchKey> keyList;
    private SearchKeyDao searchKeyDao;
    /**
     * Holds the tab fragments in tab order: 0 is all, 1 is unsettled, 2 is settled. The adapter
     * replaces entries with the live instances, and searchReward and closeMenu index the list by
     * the pager's current item.
     */
    private List<Fragment> mTabContents = new ArrayList<>();
    private ZPTRightSideslipLay menuHeaderView;//侧边栏选择

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_brokerage_manager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Users whose role_no is manager never see the filter button, so they have no way to open
        // the locked filter drawer.
        if ("manager".equals(AppContext.getInstance().getUserInfo().getUser_info().role_no)) {
            mViewBinding.ivFilterBtn.setVisibility(View.GONE);
        }

        String makerId = getIntent().getStringExtra("makerId");
        // Each tab gets an empty string in place of a missing makerId.
        if (AbStrUtil.isEmpty(makerId)) {
            makerId = "";
        }
        if (getIntent().getIntExtra(TIP_TAG, 0) == 1) {
            mViewBinding.tvTip.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.tvTip.setVisibility(View.GONE);
        }
        //我的收益（全部）
        ZPTBrokerageListFragment mTabCom0 = ZPTBrokerageListFragment.newInstance(Brokerage.TYPE_ALL,makerId);
        mTabContents.add(mTabCom0);
        //待结算
        ZPTBrokerageListFragment mTabCom2 = ZPTBrokerageListFragment.newInstance(Brokerage.TYPE_UNSETTLED,makerId);
        mTabContents.add(mTabCom2);
        //已结算
        ZPTBrokerageListFragment mTabCom5 = ZPTBrokerageListFragment.newInstance(Brokerage.TYPE_PAID,makerId);
        mTabContents.add(mTabCom5);

        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mTabContents.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mTabContents.get(position);
            }

            // instantiateItem can return a fragment the FragmentManager already holds, such as one
            // restored after recreation, instead of the one from getItem. Storing that fragment
            // keeps mTabContents pointing at the fragments actually shown.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                mTabContents.set(position, fragment);
                return fragment;
            }
        };

        mViewBinding.viewpager.setAdapter(mAdapter);
        // A limit of 3 covers every neighbour of any of the three pages, so all three tab
        // fragments stay alive while the user swipes.
        mViewBinding.viewpager.setOffscreenPageLimit(3);
        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);
        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);

        // Titles are set after setupWithViewPager because that call builds the tabs from the
        // adapter, and the adapter supplies no page titles.
        mViewBinding.tabs.getTabAt(0).setText("全部");
        mViewBinding.tabs.getTabAt(1).setText("待结算");
        mViewBinding.tabs.getTabAt(2).setText("已结算");
        // The screen opens on index 1, the unsettled tab.
        mViewBinding.viewpager.setCurrentItem(1);
        mViewBinding.tabs.getTabAt(1).select();
        mViewBinding.ivSearchBtn.setOnClickListener(this);
        mViewBinding.ivFilterBtn.setOnClickListener(this);
        initSearchView();
        initFilterView();
        doGetFilterData();
    }


    private void initFilterView() {
        // The drawer is locked closed at the end edge, so a swipe cannot open it. openMenu opens
        // it from the filter button instead.
        mViewBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        //侧边栏
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {// 4.4要通过代码的方式设置
            //（*）toolBar的高度处理
            mViewBinding.mainRoot.setPadding(0, UiUtils.getStatusBarHeight(getApplicationContext()), 0, 0);
        }
        // The drawer content is built in code. Its close callback runs closeMenu, which applies
        // the selected filters.
        menuHeaderView = new ZPTRightSideslipLay(this);
        mViewBinding.navView.addView(menuHeaderView);
        // （*）用户关闭侧边栏事件
        menuHeaderView.setCloseMenuCallBack(new ZPTRightSideslipLay.CloseMenuCallBack() {
            @Override
            public void setupCloseMean() {
                closeMenu();
            }
        });
    }

    private void setOnClick() {
        findViewById(R.id.iv_search_btn).setOnClickListener(this);
        mViewBinding.ivFilterBtn.setOnClickListener(this);
    }


    private void initSearchView() {
        searchKeyDao = GreenDaoManager.getInstance().getSession().getSearchKeyDao();
        mViewBinding.searchView.setOnCleanHistoryClickListener(new SearchView.OnCleanHistoryClickListener() {
            @Override
            public void onClick() {
                // Clears both the stored table and the in-memory list before the empty history is
                // redrawn.
                searchKeyDao.deleteAll();
                keyList.clear();
                mViewBinding.searchView.setNewHistoryList(keyList);
            }
        });
        mViewBinding.searchView.setHistoryItemClickListener(new SearchView.OnHistoryItemClickListener() {
            @Override
            public void onClick(String historyStr, int position) {
                SearchKey key = new SearchKey();
                key.setId(String.valueOf(System.currentTimeMillis()));
                key.setKey(historyStr);
                // Rows with the same text are deleted before a fresh row is inserted with the
                // current time in milliseconds as its id. Each text therefore appears once and
                // moves to the top of the id-descending history.
                List<SearchKey> findKeys = searchKeyDao.queryRaw("where KEY=?", historyStr);
                searchKeyDao.deleteInTx(findKeys);
                searchKeyDao.insert(key);
                mViewBinding.searchView.setSearchEditText(historyStr);
                mViewBinding.searchView.autoOpenOrClose();
                // Picking a history entry sets key and refreshes the current tab at once.
                ZPTBrokerageManagerActivity.this.key = historyStr;
                searchReward(ZPTBrokerageManagerActivity.this.key);
            }
        });
        mViewBinding.searchView.setOnSearchActionListener(new SearchView.OnSearchActionListener() {
            @Override
            public void onSearchAction(String searchText) {
                // Empty text only shows a toast. Other text is saved to history the same way as a
                // history pick, then the search box closes.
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
                // An emptied box switches to the history icon and reloads the ten newest keys. Any
                // other text refreshes the current tab with that text on every change.
                if (s.length() == 0) {
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    keyList = searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
                    mViewBinding.searchView.setNewHistoryList(keyList);
                } else {
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_search_black_24dp);
                    searchReward(s.toString());
                }
            }
        });
    }

    private void searchReward(String s) {
        // The cast relies on every entry in mTabContents being a ZPTBrokerageListFragment.
        ZPTBrokerageListFragment zptBrokerageListFragment = (ZPTBrokerageListFragment) mTabContents.get(mViewBinding.viewpager.getCurrentItem());
        zptBrokerageListFragment.refreshCommisionKey(s);
    }

    /**
     * Describes onClick for the join point handed to the aspect.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint;

    // Join point metadata for the woven onClick advice
    static {
        Factory factory = new Factory("ZPTBrokerageManagerActivity.java", ZPTBrokerageManagerActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ui.maker.ZPTBrokerageManagerActivity", "android.view.View",
                        "v", "", "void"), 258);
    }

    /**
     * onClick only wraps the call for SingleClickAspect, which decides whether handleClick
     * runs, so repeated quick clicks can be filtered.
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // The closure carries the activity, the clicked view and the join point into
            // SingleClickAspect.aroundJoinPoint.
            ProceedingJoinPoint joinPoint =
                    new ZPTBrokerageManagerActivityClickClosure(new Object[]{
                            this, v, Factory.makeJP(onClickJoinPoint, this, this, v)
                    }).linkClosureAndJoinPoint(69648);
            SingleClickAspect.aspectOf().aroundJoinPoint(joinPoint);
        } catch (Throwable throwable) {
            // rethrow never returns. The throw keyword here only satisfies the compiler, and any
            // throwable, checked or not, leaves onClick unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * This method is static and takes the activity as a parameter, so every field access goes
     * through activity.
     */
    static final void handleClick(ZPTBrokerageManagerActivity activity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.iv_filter_btn:
                activity.openMenu();
                break;
            case R.id.iv_search_btn:
                // autoOpenOrClose toggles the search box. Only on the true branch is history
                // reloaded and key cleared; closing leaves key and the tab's results as they are.
                if (activity.mViewBinding.searchView.autoOpenOrClose()) {
                    //打开操作
                    activity.keyList = activity.searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
                    activity.mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    activity.mViewBinding.searchView.setNewHistoryList(activity.keyList);
                    activity.key = "";
                }
                break;
            default:
                break;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown without being
        // wrapped.
        throw (T) thrown;
    }


    public void openMenu() {
        mViewBinding.drawerLayout.openDrawer(Gravity.END);
    }

    /**
     * 获取筛选条件（根据条目选择显示样式）
     */
    private void doGetFilterData() {
        // Passes null to the presenter; the items arrive later in getFilterSuccess.
        mPresenter.getStatusFilterInfo(null);
    }

    @Override
    public void getFilterSuccess(List<ScreenItem> items) {
        // initFilterView runs before doGetFilterData in initView, so the drawer view is normally
        // already built when items arrive.
        if (menuHeaderView != null) {
            menuHeaderView.addItems(items);
        }
    }


    /**
     * Reads the drawer selections and refreshes only the current tab with them. status defaults to
     * empty and time to 0 when no selection applies.
     */
    public void closeMenu() {
        ZPTBrokerageListFragment zptBrokerageListFragment = (ZPTBrokerageListFragment) mTabContents.get(mViewBinding.viewpager.getCurrentItem());
        String status = "";
        String time = "0";
        if (menuHeaderView != null && menuHeaderView.getItems() != null) {
            for (ScreenItem holder : menuHeaderView.getItems()) {
                //所有项遍历，得到 ID
                if (holder.SelectVals != null && holder.SelectVals.size() > 0) {
                    if ("commission_type".equals(holder.key)) {
                        for (Vals val : holder.SelectVals) {
                            // If several values are selected, only the id of the last one is kept.
                            status = val.id;
                        }
                    }
                }

                if (holder.SelectVals != null && holder.SelectVals.size() > 0) {
                    if ("date".equals(holder.key)) {
                        // A date item is read as a begin and end pair. If either id is 0, no range
                        // is built and time stays 0.
                        String begin = holder.SelectVals.get(0).id;
                        String end = holder.SelectVals.get(1).id;
                        if (!"0".equals(begin) && !"0".equals(end)) {
                            //时间转换
                            try {
                                // Each id is taken as eight characters and split 4-2-2 with
                                // dashes. For example, begin 12345678 and end 87654321 give time
                                // 1234-56-78,8765-43-21. An id shorter than eight characters
                                // throws, the exception is caught, and time stays 0.
                                String tempBegin = begin.substring(0, 4) + "-" + begin.substring(4, 6) + "-" + begin.substring(6, 8);
                                String tempEnd = end.substring(0, 4) + "-" + end.substring(4, 6) + "-" + end.substring(6, 8);
                                time = tempBegin + "," + tempEnd;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }

        // The refresh runs before the drawer closes, whether or not any filter changed.
        zptBrokerageListFragment.refreshCommision(status,time);
        mViewBinding.drawerLayout.closeDrawer(Gravity.END);
    }
}
