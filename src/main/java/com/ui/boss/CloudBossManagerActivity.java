/*
 * Shows a single-page pager holding one CloudBossListFragment, with a search view whose history is
 * stored as SearchKey rows through GreenDao. Typing a query or tapping a history entry runs the
 * same sequence: delete any stored rows with that key, insert a new row whose id is the current
 * time, close the search view, remember the key, and pass it to the current page's searchReward.
 * The history list shows the ten rows with the highest Id. It reloads when the search button opens
 * the view or when the input is cleared. keyList is shared by those loaders and the clear-history
 * handler.
 */
package com.ui.boss;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.app.annotation.aspect.SingleClick;
import com.base.DataBindingActivity;
import com.db.SearchKeyDao;
import com.db.base.GreenDaoManager;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityCloudBossManagerBinding;
import com.model.SearchKey;
import com.utils.AbStrUtil;
import com.utils.MyUtils;
import com.view.search.SearchView;
import com.view.toast.Toasty;

import java.util.ArrayList;
import java.util.List;

public class CloudBossManagerActivity extends DataBindingActivity<ActivityCloudBossManagerBinding> implements View.OnClickListener {
    /**
     * Intent extra key; callers put a tab index under it, and initView reads it with -1 as the
     * default.
     */
    public static final String TAB_NUM = "TAB_NUM";
    /**
     * Pager pages, indexed by position; instantiateItem overwrites entries with the fragment the
     * FragmentManager really attached.
     */
    private List<Fragment> mTabContents = new ArrayList<>();
    /**
     * Most recently loaded history page; stays null until the search button opens the view or the
     * input is emptied.
     */
    private List<SearchKey> keyList;
    private SearchKeyDao searchKeyDao;
    /**
     * Last submitted query; reset to "" whenever the search button opens the view.
     */
    private String key = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_boss_manager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Integer tabNum = getIntent().getIntExtra(TAB_NUM, -1);
        CloudBossListFragment fragment1 = CloudBossListFragment.newInstance("1");
        mTabContents.add(fragment1);

        // Adapter backed by mTabContents, so getCount and getItem follow that list.
        mViewBinding.viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
                // After recreation the pager reuses restored fragments instead of calling getItem,
                // so storing the returned instance keeps searchReward talking to the fragment on
                // screen.
                mTabContents.set(position, fragment);
                return fragment;
            }
        });
        // Keeps up to four pages on each side of the current one alive; with one page nothing is
        // ever torn down.
        mViewBinding.viewpager.setOffscreenPageLimit(4);
        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);

        //动态设置TabLayout的模式
        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);
        mViewBinding.ivSearchBtn.setOnClickListener(this);
        initSearchView();
    }

    private void initSearchView() {
        // Every listener below uses this DAO, so it is set before any of them is registered.
        this.searchKeyDao = GreenDaoManager.getInstance().getSession().getSearchKeyDao();
        mViewBinding.searchView.setOnCleanHistoryClickListener(new SearchView.OnCleanHistoryClickListener() {
            @Override
            public void onClick() {
                // Empties both the table and the in-memory list, then hands the emptied list back
                // to the view.
                searchKeyDao.deleteAll();
                keyList.clear();
                mViewBinding.searchView.setNewHistoryList(keyList);
            }
        });

        mViewBinding.searchView.setHistoryItemClickListener(new SearchView.OnHistoryItemClickListener() {
            @Override
            public void onClick(String historyStr, int position) {
                SearchKey searchKey = new SearchKey();
                // Id is the current time in milliseconds as text, and history queries sort by Id
                // descending, so the newest search is listed first.
                searchKey.setId(String.valueOf(System.currentTimeMillis()));
                searchKey.setKey(historyStr);
                // Deleting earlier rows with the same key before inserting keeps one row per key,
                // so reusing an entry moves it to the top instead of duplicating it.
                List<SearchKey> searchKeyList = searchKeyDao.queryRaw("where KEY=?", historyStr);
                searchKeyDao.deleteInTx(searchKeyList);
                searchKeyDao.insert(searchKey);
                // Fills the box with the chosen entry before the view closes, so the query stays
                // visible.
                mViewBinding.searchView.setSearchEditText(historyStr);
                mViewBinding.searchView.autoOpenOrClose();
                key = historyStr;
                searchReward(key);
            }
        });

        mViewBinding.searchView.setOnSearchActionListener(new SearchView.OnSearchActionListener() {
            @Override
            public void onSearchAction(String actionStr) {
                // Blank input only shows an error toast; nothing is stored or searched.
                if (AbStrUtil.isEmpty(actionStr)) {
                    Toasty.error(getApplicationContext(), "请输入搜索内容", Toast.LENGTH_SHORT, true).show();
                } else {
                    // Same dedupe-then-insert order as a history tap, giving one row per key.
                    List<SearchKey> searchKeyList = searchKeyDao.queryRaw("where KEY=?", actionStr);
                    searchKeyDao.deleteInTx(searchKeyList);
                    SearchKey searchKey = new SearchKey();
                    searchKey.setId(String.valueOf(System.currentTimeMillis()));
                    searchKey.setKey(actionStr);
                    searchKeyDao.insert(searchKey);
                    mViewBinding.searchView.autoOpenOrClose();
                    key = actionStr;
                    searchReward(key);
                }
            }
        });


        mViewBinding.searchView.setOnInputTextChangeListener(new SearchView.OnInputTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence text) {

            }

            @Override
            public void beforeTextChanged(CharSequence text) {

            }

            @Override
            public void afterTextChanged(Editable text) {
                // An emptied box switches back to the history icon and reloads the ten newest
                // keys, limit(10).
                if (text.length() == 0) {
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    keyList = searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
                    mViewBinding.searchView.setNewHistoryList(keyList);
                }
            }
        });
    }

    private void searchReward(String key) {
        // Casts the page at the pager's current index; with a single page this is always index 0.
        CloudBossListFragment fragment = (CloudBossListFragment) mTabContents.get(mViewBinding.viewpager.getCurrentItem());
        fragment.searchReward(key);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_btn:
                // History is reloaded and key is reset only when autoOpenOrClose returns true.
                if (mViewBinding.searchView.autoOpenOrClose()) {
                    keyList = searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    mViewBinding.searchView.setNewHistoryList(keyList);
                    key = "";
                }
                break;
        }
    }
}
