/*
 * Hosts six order-list fragments in a ViewPager with matching tabs, one per order status code from
 * ALL to CLOSED, plus a search view whose text filters the list on the current tab. Search terms
 * are stored through a GreenDAO SearchKeyDao and shown newest first as history when the box is
 * empty or opened. initView builds the pages before initSearchView wires the search listeners.
 * Every search ends in searchOrder, which forwards the text to the visible fragment.
 */
package com.ui.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.base.DataBindingActivity;
import com.db.SearchKeyDao;
import com.db.base.GreenDaoManager;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityCustomerOrderManagerBinding;
import com.model.SearchKey;
import com.utils.AbStrUtil;
import com.utils.MyUtils;
import com.view.search.SearchView;
import com.view.toast.Toasty;

import java.util.ArrayList;
import java.util.List;

public class CustomerOrderManagerActivity extends DataBindingActivity<ActivityCustomerOrderManagerBinding> implements View.OnClickListener {
    /**
     * Intent extra giving the index of the tab to open first, from 0 to 5; without it the first
     * tab is shown.
     */
    public static final String PAGE_NUMBER="PAGE_NUMBER";
    /**
     * Page fragments in tab order; once paging starts, each entry is the instance the fragment
     * manager actually uses.
     */
    private List<Fragment> mTabContents = new ArrayList<>();
    private SearchKeyDao searchKeyDao;
    /**
     * Latest history rows shown in the search view; null until history is first loaded.
     */
    private List<SearchKey> keyList;
    /**
     * Last submitted search term, reset to empty when the search box is opened.
     */
    private String key="";
    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_order_manager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        CustomerOrderListFragment orderListFragment = CustomerOrderListFragment.newInstance("ALL");
        mTabContents.add(orderListFragment);
        CustomerOrderListFragment orderListFragment1 = CustomerOrderListFragment.newInstance("PENDING");
        mTabContents.add(orderListFragment1);
        CustomerOrderListFragment orderListFragment2 = CustomerOrderListFragment.newInstance("ALREADY");
        mTabContents.add(orderListFragment2);
        CustomerOrderListFragment orderListFragment3 = CustomerOrderListFragment.newInstance("BERECEIVED");
        mTabContents.add(orderListFragment3);
        CustomerOrderListFragment orderListFragment4 = CustomerOrderListFragment.newInstance("FINISHED");
        mTabContents.add(orderListFragment4);
        CustomerOrderListFragment orderListFragment5 = CustomerOrderListFragment.newInstance("CLOSED");
        mTabContents.add(orderListFragment5);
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
                // Replaces the list entry with the fragment the manager returns, which after the
                // activity is recreated can be a restored instance rather than the one built
                // above, so searchOrder reaches the fragment on screen.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                mTabContents.set(position, fragment);
                return fragment;
            }
        };
        mViewBinding.viewpager.setAdapter(mAdapter);
        // Keeps the other pages' fragments alive so switching tabs does not rebuild their lists.
        mViewBinding.viewpager.setOffscreenPageLimit(6);
        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);
        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);
        // Titles are set by position after setupWithViewPager creates the tabs, and must stay in
        // the same order as the status codes added above.
        mViewBinding.tabs.getTabAt(0).setText("全部");
        mViewBinding.tabs.getTabAt(1).setText("待付款");
        mViewBinding.tabs.getTabAt(2).setText("待发货");
        mViewBinding.tabs.getTabAt(3).setText("待收货");
        mViewBinding.tabs.getTabAt(4).setText("已完成");
        mViewBinding.tabs.getTabAt(5).setText("已取消");
        int pageNum=getIntent().getIntExtra(PAGE_NUMBER,0);
        mViewBinding.tabs.getTabAt(pageNum).select();
        mViewBinding.viewpager.setCurrentItem(pageNum);
        mViewBinding.ivSearchBtn.setOnClickListener(this);
        initSearchView();
    }

    private void initSearchView() {
        searchKeyDao = GreenDaoManager.getInstance().getSession().getSearchKeyDao();
        // Clearing history deletes every stored row and empties the shown list; keyList is cleared
        // in place, so it must already have been loaded.
        mViewBinding.searchView.setOnCleanHistoryClickListener(() -> {
            searchKeyDao.deleteAll();
            keyList.clear();
            mViewBinding.searchView.setNewHistoryList(keyList);
        });
        // Picking a history entry removes stored rows with the same text and inserts it again with
        // a new time-based id, which moves it to the top; the text is then put in the box and
        // searched.
        mViewBinding.searchView.setHistoryItemClickListener((String historyStr, int position) -> {
            SearchKey searchKey = new SearchKey();
            searchKey.setId(String.valueOf(System.currentTimeMillis()));
            searchKey.setKey(historyStr);
            List<SearchKey> findKeys = searchKeyDao.queryRaw("where KEY=?", historyStr);
            searchKeyDao.deleteInTx(findKeys);
            searchKeyDao.insert(searchKey);
            mViewBinding.searchView.setSearchEditText(historyStr);
            mViewBinding.searchView.autoOpenOrClose();
            key=historyStr;
            searchOrder(key);
        });
        // Empty text only shows an error toast; otherwise the term is stored the same way as a
        // history pick, the box is toggled and the search runs.
        mViewBinding.searchView.setOnSearchActionListener((String searchText) -> {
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
                key=searchText;
                searchOrder(key);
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
                // An empty box shows up to ten history rows ordered by id descending, which with
                // same-length millisecond ids means newest first; any other text filters the
                // current tab at once without being saved to history.
                if (editable.length() == 0) {
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    keyList = searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
                    mViewBinding.searchView.setNewHistoryList(keyList);
                }else {
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_search_black_24dp);
                    searchOrder(editable.toString());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_btn:
                // When autoOpenOrClose returns true the history is reloaded and the stored term
                // reset; otherwise nothing else changes.
                if (mViewBinding.searchView.autoOpenOrClose()) {
                    keyList = searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    mViewBinding.searchView.setNewHistoryList(keyList);
                    key="";
                }
                break;
        }
    }

    private void searchOrder(String key) {
        // Only the fragment of the selected tab is filtered; the cast relies on every page being a
        // CustomerOrderListFragment.
        CustomerOrderListFragment fragment= (CustomerOrderListFragment) mTabContents.get(mViewBinding.viewpager.getCurrentItem());
        fragment.searchOrder(key);
    }
}
