/*
 * Hosts the reservation list screen: five tabs, each a ReserveListFragment built with the same
 * optional cloud info and its own second argument, plus a search panel with a stored history.
 * initTabs registers the click handlers, builds the fragments and pager, then calls
 * initSearchView, which takes the search-key DAO that the later callbacks need. Typing into the
 * search box filters only the fragment on the current page. Every confirmed or history-picked
 * search term is written back to the history table, newest first. The cloud info extra also
 * switches the title and hides the add button.
 */
package com.ui.reserve;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.db.SearchKeyDao;
import com.db.base.GreenDaoManager;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityReserveBinding;
import com.model.SearchKey;
import com.utils.AbStrUtil;
import com.utils.MyUtils;
import com.view.search.SearchView;
import com.view.toast.Toasty;

import java.util.ArrayList;
import java.util.List;

public class ReserveActivity extends BaseActivity<ReservePresenter, ActivityReserveBinding>
        implements ReserveContract.View, View.OnClickListener {

    /**
     * Pager pages in tab order; instantiateItem keeps each slot pointing at the fragment the pager
     * actually shows, which is the one searchReserve casts and calls.
     */
    private List<Fragment> mTabContents = new ArrayList<>();

    private SearchKeyDao searchKeyDao;
    /**
     * History rows currently shown; filled when the search panel opens or the input becomes empty.
     */
    private List<SearchKey> keyList;
    /**
     * Last confirmed search term; cleared to an empty string each time the panel is opened.
     */
    private String key = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_reserve;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        initTabs();
    }

    private void initTabs() {
        // 初始化tab数据
        setOnClick();
        String cloudInfo = getIntent().getStringExtra("cloud_boss_info");
        // A non-empty cloud info extra turns on the alternate mode: a different title and no
        // button for adding a reservation.
        if(!AbStrUtil.isEmpty(cloudInfo)){
            mViewBinding.tvTitle.setText("千粉预约管理");
            mViewBinding.ivMoreBtn.setVisibility(View.GONE);
        }
        // Second arguments run -1, 3, 1, 2, 4 by position, matching the five tab titles set below
        // in the same order.
        Fragment fragment1 = ReserveListFragment.newInstance(cloudInfo,-1);
        mTabContents.add(fragment1);
        Fragment fragment6 = ReserveListFragment.newInstance(cloudInfo,3);
        mTabContents.add(fragment6);
        Fragment fragment2 = ReserveListFragment.newInstance(cloudInfo,1);
        mTabContents.add(fragment2);


        Fragment fragment5 = ReserveListFragment.newInstance(cloudInfo,2);
        mTabContents.add(fragment5);
        Fragment fragment4 = ReserveListFragment.newInstance(cloudInfo,4);
        mTabContents.add(fragment4);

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
                // After the activity is recreated, FragmentPagerAdapter can return a fragment
                // restored by the FragmentManager instead of the one from getItem, so the list
                // slot is overwritten with the live instance.
                mTabContents.set(position, fragment);
                return fragment;
            }
        };
        mViewBinding.viewpager.setAdapter(mAdapter);
        // A limit of 5 with five pages keeps every tab's fragment alive, so switching tabs does
        // not rebuild them.
        mViewBinding.viewpager.setOffscreenPageLimit(5);
        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);
        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);
        // Tabs exist only after setupWithViewPager has created one per adapter page, and the
        // adapter supplies no page titles, so the labels are set here by index.
        mViewBinding.tabs.getTabAt(0).setText("全部");
        mViewBinding.tabs.getTabAt(1).setText("考虑中");
        mViewBinding.tabs.getTabAt(2).setText("已预约");
        mViewBinding.tabs.getTabAt(3).setText("已到店");
        mViewBinding.tabs.getTabAt(4).setText("已结束");

        initSearchView();
    }

    private void initSearchView() {
        // Must run before any of the listeners below fire, since each of them uses searchKeyDao.
        searchKeyDao = GreenDaoManager.getInstance().getSession().getSearchKeyDao();  //拿到此Dao就为了查询啦
        mViewBinding.searchView.setOnCleanHistoryClickListener(new SearchView.OnCleanHistoryClickListener() {
            @Override
            public void onClick() {
                //点击删除按钮清除数据库中的历史记录
                searchKeyDao.deleteAll();
                // Clears the cached list too, so the panel shows the emptied table.
                keyList.clear();
                mViewBinding.searchView.setNewHistoryList(keyList);

            }
        });
        mViewBinding.searchView.setHistoryItemClickListener(new SearchView.OnHistoryItemClickListener() {
            @Override
            public void onClick(String historyStr, int position) {
                //item的点击事件
                //如果存在旧的则置顶没有就插入新的
                SearchKey searchKey = new SearchKey();
                // The id is the current time in milliseconds as text, so the history queries that
                // sort by Id descending list the latest searches first.
                searchKey.setId(String.valueOf(System.currentTimeMillis()));
                searchKey.setKey(historyStr);
                //先查询
                List<SearchKey> oldKey = searchKeyDao.queryRaw("where KEY=?", historyStr);
                // Deleting any row with the same key before inserting keeps one row per term and
                // moves a reused term to the top of the history.
                searchKeyDao.deleteInTx(oldKey);
                searchKeyDao.insert(searchKey);
                mViewBinding.searchView.setSearchEditText(historyStr);
                mViewBinding.searchView.autoOpenOrClose();
                key = historyStr;
                // Picking a history item filters the current tab directly, besides filling the
                // box.
                searchReserve(key);
            }
        });
        mViewBinding.searchView.setOnSearchActionListener(new SearchView.OnSearchActionListener() {
            @Override
            public void onSearchAction(String searchText) {
                // This branch only records history and closes the panel; it does not call
                // searchReserve itself. Blank text saves nothing and shows an error toast.
                if (!AbStrUtil.isEmpty(searchText)) {
                    List<SearchKey> oldKey = searchKeyDao.queryRaw("where KEY=?", searchText);
                    searchKeyDao.deleteInTx(oldKey);
                    SearchKey searchKey = new SearchKey();
                    searchKey.setId(String.valueOf(System.currentTimeMillis()));
                    searchKey.setKey(searchText);
                    searchKeyDao.insert(searchKey);
                    mViewBinding.searchView.autoOpenOrClose();
                    key = searchText;
                } else {
                    Toasty.error(getApplicationContext(), "请输入搜索内容", Toast.LENGTH_SHORT, true).show();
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
                //当有变化的时候的回调
                if (editable.length() == 0) {
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    keyList = searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
                    mViewBinding.searchView.setNewHistoryList(keyList);
                } else {
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_search_black_24dp);
                    searchReserve(editable.toString());
                }

            }
        });
    }

    /**
     * Called at the start of initTabs; both buttons are handled by onClick below.
     */
    private void setOnClick() {
        findViewById(R.id.iv_more_btn).setOnClickListener(this);
        findViewById(R.id.iv_search_btn).setOnClickListener(this);

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_more_btn:
                startActivity(new Intent(this, AddReserveActivity.class));
                break;
            case R.id.iv_search_btn:
                // Only when the panel has just opened are the history list and icon refreshed and
                // the remembered term reset.
                boolean isOpen = mViewBinding.searchView.autoOpenOrClose();
                if (isOpen) {
                    keyList = searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    mViewBinding.searchView.setNewHistoryList(keyList);
                    key = "";
                }

                break;
        }
    }


    private void searchReserve(String key) {
        // Only the page now showing is filtered; the other tabs keep their previous filter. The
        // cast holds because every slot is filled with a ReserveListFragment.
        ReserveListFragment fragment = (ReserveListFragment) mTabContents.get(mViewBinding.viewpager.getCurrentItem());
        fragment.searchReserve(key);
    }
}
