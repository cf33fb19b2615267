/*
 * Shows orders in a four-page tab pager and adds a search panel whose typed text filters the page
 * currently on screen. Each page is an OrderListFragment built from the same intent extra and a
 * different int. Search terms are stored through a DAO, one row per distinct term, and the ten
 * with the highest ids come back as history when the box is empty or the panel opens. The pager
 * adapter writes each fragment it actually instantiates back into mTabContents, so the later
 * lookup by current page index reaches the live fragment. initSearchView, called from initView
 * after the pager is set up, sets the DAO that every listener uses.
 */
package com.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.base.BaseActivity;
import com.db.SearchKeyDao;
import com.db.base.GreenDaoManager;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityOrderBinding;
import com.model.SearchKey;
import com.model.customer.Customer;
import com.utils.AbStrUtil;
import com.utils.MyUtils;
import com.view.search.SearchView;
import com.view.toast.Toasty;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity<OrderPresenter,ActivityOrderBinding> implements OrderContract.View,View.OnClickListener {

    private List<Fragment> mTabContents = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        String cloudInfo = getIntent().getStringExtra("cloud_boss_info");
        // When the intent carries a non-empty cloud_boss_info extra, the title is replaced and the
        // add button hidden; the same value, possibly null, is passed to every fragment.
        if (!AbStrUtil.isEmpty(cloudInfo)){
            mViewBinding.tvTitle.setText("千粉签单管理");
            mViewBinding.ivMoreBtn.setVisibility(View.GONE);
        }
        // List order fixes tab order: index 0 gets -1, and 0, 1 and 2 go to indexes 1 to 3,
        // matching the labels set below.
        OrderListFragment orderListFragment = OrderListFragment.newInstance(cloudInfo,-1);
        mTabContents.add(orderListFragment);
        OrderListFragment orderListFragment2 = OrderListFragment.newInstance(cloudInfo,0);
        mTabContents.add(orderListFragment2);
        OrderListFragment orderListFragment3 = OrderListFragment.newInstance(cloudInfo,1);
        mTabContents.add(orderListFragment3);
        OrderListFragment orderListFragment4 = OrderListFragment.newInstance(cloudInfo,2);
        mTabContents.add(orderListFragment4);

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
                // After a state restore the fragment manager may return an existing fragment
                // rather than the one from getItem; storing it keeps mTabContents pointing at the
                // fragment actually shown.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                mTabContents.set(position, fragment);
                return fragment;
            }
        };
        mViewBinding.viewpager.setAdapter(mAdapter);
        // A limit of 4 exceeds the three other pages, so no page is destroyed while swiping and
        // each keeps its loaded list.
        mViewBinding.viewpager.setOffscreenPageLimit(4);

        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);
        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);
        // Tabs exist only after setupWithViewPager creates one per adapter page, so these labels
        // must come after it; indexes 0 to 3 match the four pages.
        mViewBinding.tabs.getTabAt(0).setText("全部");
        mViewBinding.tabs.getTabAt(1).setText("已付订金");
        mViewBinding.tabs.getTabAt(2).setText("全款付清");
        mViewBinding.tabs.getTabAt(3).setText("已取消");

        mViewBinding.ivMoreBtn.setOnClickListener(this);
        mViewBinding.ivSearchBtn.setOnClickListener(this);
        initSearchView();
    }

    /**
     * keyList holds the history last loaded into the search view; key keeps the last submitted or
     * chosen term and is reset to empty when the panel opens.
     */
    private List<SearchKey> keyList;
    private SearchKeyDao searchKeyDao;
    private String key = "";

    private void initSearchView(){
        searchKeyDao = GreenDaoManager.getInstance().getSession().getSearchKeyDao();
        mViewBinding.searchView.setOnCleanHistoryClickListener(new SearchView.OnCleanHistoryClickListener() {
            @Override
            public void onClick() {
                // Clears both the stored rows and the in-memory list, then pushes the empty list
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
                // The id is the current time in milliseconds as a string, so ordering by id
                // descending lists the newest first, e.g. an id ending "500" sorts above one of
                // the same length ending "100".
                searchKey.setId(String.valueOf(System.currentTimeMillis()));
                searchKey.setKey(historyStr);
                // Deleting earlier rows with the same text before inserting keeps one row per term
                // and moves a reused term to the top of the history.
                List<SearchKey> findKeys = searchKeyDao.queryRaw("where KEY=?", historyStr);
                searchKeyDao.deleteInTx(findKeys);
                searchKeyDao.insert(searchKey);
                mViewBinding.searchView.setSearchEditText(historyStr);
                mViewBinding.searchView.autoOpenOrClose();
                key = historyStr;
                searchOrder(key);
            }
        });
        mViewBinding.searchView.setOnSearchActionListener(new SearchView.OnSearchActionListener() {
            @Override
            public void onSearchAction(String searchText) {
                // Blank input only shows an error toast; any other text is stored the same way as
                // a history pick, replacing older rows with that text.
                if (AbStrUtil.isEmpty(searchText)){
                    Toasty.error(OrderActivity.this,"请输入搜索内容",Toast.LENGTH_SHORT,true).show();
                }else {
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
                // An empty box shows up to ten recent terms; any other text runs a search on the
                // current page at every change.
                if (s.length() == 0){
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    keyList = searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
                    mViewBinding.searchView.setNewHistoryList(keyList);
                }else {
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_search_black_24dp);
                    searchOrder(s.toString());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_more_btn:
                startActivity(new Intent(this,AddOrderActivity.class).putExtra("customer",new Customer()));
                break;
            case R.id.iv_search_btn:
                // History is reloaded and key reset only when autoOpenOrClose returns true;
                // otherwise the click changes nothing else here.
                if (mViewBinding.searchView.autoOpenOrClose()){
                    keyList = searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    mViewBinding.searchView.setNewHistoryList(keyList);
                    key = "";
                }
                break;
        }

    }
    //搜索关键词
    private void searchOrder(String key){
        // Indexes mTabContents by the pager's current page and casts, relying on every entry being
        // an OrderListFragment.
        OrderListFragment fragment = (OrderListFragment) mTabContents.get(mViewBinding.viewpager.getCurrentItem());
        fragment.searchOrder(key);
    }
}
