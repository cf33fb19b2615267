/*
 * Shows two customer lists, the user's own and shared ones, as pages of a view pager switched by
 * two header buttons, with a right-side filter drawer and a search view on top. Search terms are
 * kept in a local history table. While the user types, suggestions for the tab in checkPos come
 * from MineCustomerListPresenter and return through getSearchKeyListSuccess. Submitting a term or
 * picking a history entry stores it in key and calls getData, which hands it to the current
 * fragment, and closing the filter panel asks that fragment to reload with its filter. Clicks pass
 * through SingleClickAspect before onClickBody handles them.
 */
package com.ui.customer;

import android.content.Intent;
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

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.db.SearchKeyDao;
import com.db.base.GreenDaoManager;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityMineCustomerListBinding;
import com.model.SearchKey;
import com.utils.AbStrUtil;
import com.view.screenlay.RightSideslipLay;
import com.view.screenlay.UiUtils;
import com.view.search.SearchView;
import com.view.toast.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class MineCustomerListActivity extends BaseActivity<MineCustomerListPresenter, ActivityMineCustomerListBinding>
        implements MineCustomerListContract.View, View.OnClickListener {

    /**
     * Filter panel added into the drawer's navigation view; its close callback is closeMenu, so
     * closing the panel reloads the current tab.
     */
    public RightSideslipLay menuHeaderView;
    /**
     * Current search term that getData hands to the fragments; reset to an empty string whenever
     * the search button's toggle returns true.
     */
    private String key = "";
    /**
     * Newest ten local history rows as last loaded; the clean-history listener clears this same
     * list before showing it.
     */
    private List<SearchKey> keyList;
    private SearchKeyDao searchKeyDao;
    /**
     * Index of the shown page, 0 for MineCustomerFragment and 1 for ShareCustomerFragment; only
     * the header buttons change it, and it selects the fragment in getData and closeMenu and the
     * endpoint in doGetKey.
     */
    private int checkPos = 0;
    /**
     * Pages in pager order; getData and closeMenu cast entry 0 and entry 1 to their fragment
     * types, so the order of the adds in initView matters.
     */
    private List<Fragment> mTabContents = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_customer_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.ivAddBtn.setOnClickListener(this);
        mViewBinding.ivFilterBtn.setOnClickListener(this);
        mViewBinding.ivSearchBtn.setOnClickListener(this);
        mViewBinding.tvLeftBtn.setOnClickListener(this);
        mViewBinding.tvRightBtn.setOnClickListener(this);

        // A non-empty extra switches the screen to the alternative title and hides the add button,
        // and the same value is passed to both fragments.
        String cloudInfo = getIntent().getStringExtra("cloud_boss_info");
        if (!AbStrUtil.isEmpty(cloudInfo)) {
            mViewBinding.tvTitle.setText("千粉客户");
            mViewBinding.ivAddBtn.setVisibility(View.GONE);
        }

        MineCustomerFragment mineCustomerFragment = MineCustomerFragment.newInstance(cloudInfo);
        mTabContents.add(mineCustomerFragment);
        ShareCustomerFragment shareCustomerFragment = ShareCustomerFragment.newInstance(cloudInfo);
        mTabContents.add(shareCustomerFragment);

        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mTabContents.size();
            }

            @Override
            public Fragment getItem(int pos) {
                return mTabContents.get(pos);
            }

            // The fragment manager may hand back an instance it already holds instead of the one
            // from getItem; storing it keeps mTabContents pointing at the fragments actually on
            // screen for getData and closeMenu.
            @Override
            public Object instantiateItem(ViewGroup container, int pos) {
                Fragment fragment = (Fragment) super.instantiateItem(container, pos);
                mTabContents.set(pos, fragment);
                return fragment;
            }
        };
        mViewBinding.viewpager.setAdapter(mAdapter);
        // With a limit of 2 and only two pages, both fragments stay created, so calls into either
        // one reach a live instance.
        mViewBinding.viewpager.setOffscreenPageLimit(2);
        mViewBinding.viewpager.setCurrentItem(checkPos);

        initFilterView();
        initSearchView();
    }

    private void initFilterView() {
        // Locked closed so the drawer can't be swiped open; openMenu still opens it from code.
        mViewBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                GravityCompat.END);

        // Only on API 19 is the root pushed down by the status bar height.
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT) {
            mViewBinding.mainRoot.setPadding(0, UiUtils.getStatusBarHeight(getApplicationContext()), 0, 0);
        }
        menuHeaderView = new RightSideslipLay(MineCustomerListActivity.this, true);
        mViewBinding.navView.addView(menuHeaderView);

        menuHeaderView.setCloseMenuCallBack(this::closeMenu);
    }

    private void initSearchView() {
        // History rows use ids made from System.currentTimeMillis, so ordering by id descending
        // lists the newest first.
        searchKeyDao = GreenDaoManager.getInstance().getSession().getSearchKeyDao();
        mViewBinding.searchView.setOnCleanHistoryClickListener(() -> {
            searchKeyDao.deleteAll();
            keyList.clear();
            mViewBinding.searchView.setNewHistoryList(keyList);
        });

        mViewBinding.searchView.setHistoryItemClickListener((historyStr, position) -> {
            SearchKey searchKey = new SearchKey();
            searchKey.setId(String.valueOf(System.currentTimeMillis()));
            searchKey.setKey(historyStr);
            // Existing rows with the same key are deleted before the insert, so each term is
            // stored once and moves to the top; for example, picking an old term again gives it a
            // fresh, largest id.
            List<SearchKey> findKeys = searchKeyDao.queryRaw("where KEY=?", historyStr);
            searchKeyDao.deleteInTx(findKeys);
            searchKeyDao.insert(searchKey);

            // Puts the chosen text in the box and toggles the search view, then searches as if the
            // term had been submitted.
            mViewBinding.searchView.setSearchEditText(historyStr);
            mViewBinding.searchView.autoOpenOrClose();

            key = historyStr;
            getData();
        });

        mViewBinding.searchView.setOnSearchActionListener(searchText -> {
            // Empty input only shows an error toast; nothing is stored or searched.
            if (AbStrUtil.isEmpty(searchText)) {
                Toasty.error(getApplicationContext(), "请输入搜索内容", Toast.LENGTH_SHORT, true).show();
                return;
            }
            List<SearchKey> findKeys = searchKeyDao.queryRaw("where KEY=?", searchText);
            searchKeyDao.deleteInTx(findKeys);

            SearchKey searchKey = new SearchKey();
            searchKey.setId(String.valueOf(System.currentTimeMillis()));
            searchKey.setKey(searchText);
            searchKeyDao.insert(searchKey);

            mViewBinding.searchView.autoOpenOrClose();

            key = searchText;
            getData();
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
                // Empty text shows the ten newest local history rows with the history icon; any
                // other text shows the search icon and asks the presenter for suggestions matching
                // it.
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
    }

    /**
     * Static join point describing onClick, built once in initJoinPoints and reused for every
     * click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MineCustomerListActivity.java", MineCustomerListActivity.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1",
                "onClick", "com.ui.customer.MineCustomerListActivity", "android.view.View", "v",
                "", "void"), 217);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // Route the click through the single-click aspect, which decides whether onClickBody runs
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new MineCustomerListActivity.ClickClosure(
                    new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
            // The aspect's around advice receives the closure; running the closure calls
            // onClickBody with the activity, view and join point saved in its state array.
            aspectOf.aroundJoinPoint(proceedingJoinPoint);
        } catch (Throwable thrown) {
            // Any throwable from the advice, checked ones included, is rethrown unchanged through
            // rethrow, because onClick cannot declare them.
            throw rethrow(thrown);
        }
    }

    /**
     * Carries the click arguments to the aspect; run ignores its args parameter and uses the state
     * captured at construction.
     */
    private static class ClickClosure extends AroundClosure {
        public ClickClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            MineCustomerListActivity.onClickBody((MineCustomerListActivity) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }

    /**
     * Does the actual click work, reading and writing the activity's fields through the passed
     * instance.
     */
    private static final void onClickBody(MineCustomerListActivity activity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.iv_add_btn:
                activity.startActivity(new Intent(activity, CreateCustomerActivity.class));
                break;
            case R.id.iv_filter_btn:
                activity.openMenu();
                break;
            case R.id.iv_search_btn:
                // When the toggle returns true, the history is reloaded, the history icon is shown
                // and the current term is cleared.
                if (activity.mViewBinding.searchView.autoOpenOrClose()) {
                    activity.keyList = activity.searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
                    activity.mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    activity.mViewBinding.searchView.setNewHistoryList(activity.keyList);

                    activity.key = "";
                }
                break;
            case R.id.tv_leftBtn:
                // Does nothing when the tab is already shown; otherwise the pager moves and the
                // shown tab's button is disabled, so only the other tab's button stays clickable.
                if (activity.checkPos != 0) {
                    activity.checkPos = 0;
                    activity.mViewBinding.viewpager.setCurrentItem(activity.checkPos);
                    activity.mViewBinding.tvLeftBtn.setEnabled(false);
                    activity.mViewBinding.tvRightBtn.setEnabled(true);
                }
                break;
            case R.id.tv_rightBtn:
                if (activity.checkPos != 1) {
                    activity.checkPos = 1;
                    activity.mViewBinding.viewpager.setCurrentItem(activity.checkPos);
                    activity.mViewBinding.tvLeftBtn.setEnabled(true);
                    activity.mViewBinding.tvRightBtn.setEnabled(false);
                }
                break;
            default:
                break;
        }
    }

    public void getData() {
        // Sends key to the fragment for checkPos; the size checks skip the call when the list
        // lacks that page.
        if (mTabContents != null && mTabContents.size() > 0 && checkPos == 0) {
            MineCustomerFragment fragment = (MineCustomerFragment) mTabContents.get(checkPos);
            fragment.getSearchDataList(key);
        } else if (mTabContents != null && mTabContents.size() > 1 && checkPos == 1) {
            ShareCustomerFragment fragment = (ShareCustomerFragment) mTabContents.get(checkPos);
            fragment.getSearchDataList(key);
        }
    }

    /**
     * Suggestions come from the endpoint that matches the current tab; a null Context is passed to
     * the presenter.
     */
    private void doGetKey(String key) {
        if (checkPos == 0) {
            mPresenter.getSearchKeyList(key, null);
        } else {
            mPresenter.getShareSearchKeyList(key, null);
        }
    }

    @Override
    public void getSearchKeyListSuccess(List<SearchKey> searchKeys) {
        // Replaces the shown list with server suggestions; the presenter calls this only for
        // non-empty results, so a term with no matches leaves the earlier list visible.
        mViewBinding.searchView.setNewHistoryList(searchKeys);
    }

    public void closeMenu() {
        // Reloads the current tab with its filter before closing the drawer.
        if (mTabContents != null && mTabContents.size() > 0 && checkPos == 0) {
            MineCustomerFragment fragment = (MineCustomerFragment) mTabContents.get(checkPos);
            fragment.getFilterDataList();
        } else if (mTabContents != null && mTabContents.size() > 1 && checkPos == 1) {
            ShareCustomerFragment fragment = (ShareCustomerFragment) mTabContents.get(checkPos);
            fragment.getFilterDataList();
        }
        mViewBinding.drawerLayout.closeDrawer(GravityCompat.END);
    }

    public void openMenu() {
        mViewBinding.drawerLayout.openDrawer(GravityCompat.END);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public boolean getSearchIsOpen() {
        return mViewBinding.searchView.isOpen();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
