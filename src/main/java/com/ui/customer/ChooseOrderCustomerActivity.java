/*
 * Hosts two pages of customers to pick for an order, a "0" list and a "1" list switched by the
 * left and right header buttons, plus a search view with stored history. Searches are saved to the
 * greenDAO SearchKey table and listed newest first. A submitted or tapped key is pushed to
 * whichever page checkPos names, through getSearchDataList. While text is typed, suggestions come
 * from the presenter, which uses the own or the shared lookup depending on checkPos, and arrive
 * back in getSearchKeyListSuccess.
 */
package com.ui.customer;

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
import com.cydador.judanbao.databinding.ActivityChooseOrderCustomerBinding;
import com.model.SearchKey;
import com.utils.AbStrUtil;
import com.view.search.SearchView;
import com.view.toast.Toasty;

import java.util.ArrayList;
import java.util.List;

public class ChooseOrderCustomerActivity extends BaseActivity<ChooseOrderCustomerPresenter, ActivityChooseOrderCustomerBinding> implements ChooseOrderCustomerContract.View, View.OnClickListener {
    /**
     * Current search text, where an empty string means no filter. It is set from the intent, a
     * submitted search or a tapped history entry, and reset to empty when the search button's
     * toggle returns true.
     */
    private String key = "";
    //搜索数据
    private SearchKeyDao searchKeyDao;
    private List<SearchKey> keyList;
    /**
     * Only the two header buttons change this value, and both getData and doGetKey branch on it.
     */
    private int checkPos = 0;//0 我的客户   1 共享客户

    private List<Fragment> mTabContents = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_order_customer;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        key = getIntent().getStringExtra("SEARCH_KEY");
        // When the caller passes a key, the search button that toggles the search view is hidden.
        if (AbStrUtil.isEmpty(key)) {
            key = "";
        } else {
            mViewBinding.ivSearchBtn.setVisibility(View.GONE);
        }
        mViewBinding.ivSearchBtn.setOnClickListener(this);
        mViewBinding.tvLeftBtn.setOnClickListener(this);
        mViewBinding.tvRightBtn.setOnClickListener(this);

        // Each page is created with its list type and the starting key.
        ChooseOrderCustomerListFragment mineCustomerFragment = ChooseOrderCustomerListFragment.newInstance("0", key);
        mTabContents.add(mineCustomerFragment);

        ChooseOrderCustomerListFragment shareCustomerFragment = ChooseOrderCustomerListFragment.newInstance("1", key);
        mTabContents.add(shareCustomerFragment);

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
                // FragmentPagerAdapter may hand back a fragment restored by the FragmentManager
                // instead of the one from getItem. Writing it back keeps mTabContents pointing at
                // the live page, which getData casts and calls.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                mTabContents.set(position, fragment);
                return fragment;
            }
        };

        mViewBinding.viewpager.setAdapter(mAdapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate them.
        mViewBinding.viewpager.setOffscreenPageLimit(2);
        mViewBinding.viewpager.setCurrentItem(checkPos);

        initSearchView();
    }

    private void initSearchView() {
        searchKeyDao = GreenDaoManager.getInstance().getSession().getSearchKeyDao();

        mViewBinding.searchView.setOnCleanHistoryClickListener(() -> {
            // Clearing removes every stored key and also empties the history shown in the view.
            searchKeyDao.deleteAll();
            keyList.clear();
            mViewBinding.searchView.setNewHistoryList(keyList);
        });

        mViewBinding.searchView.setHistoryItemClickListener((historyStr, position) -> {
            SearchKey searchKey = new SearchKey();
            searchKey.setId(String.valueOf(System.currentTimeMillis()));
            searchKey.setKey(historyStr);
            // Stored rows with the same text are deleted before a fresh row is inserted whose id
            // is the current time in milliseconds. A repeated key therefore appears once and comes
            // first under the descending-Id history query.
            List<SearchKey> findKeys = searchKeyDao.queryRaw("where KEY=?", historyStr);
            searchKeyDao.deleteInTx(findKeys);
            searchKeyDao.insert(searchKey);
            mViewBinding.searchView.setSearchEditText(historyStr);
            mViewBinding.searchView.autoOpenOrClose();
            key = historyStr;
            getData();
        });

        mViewBinding.searchView.setOnSearchActionListener(searchText -> {
            // Empty input only shows an error toast and starts no search.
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
                getData();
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
                // With an empty box, the view shows the ten newest saved keys (descending Id,
                // limit 10). With text, it asks the presenter for suggestions matching what was
                // typed.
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
     * Sends the current key to the page that checkPos selects. The size checks make sure that
     * index exists in mTabContents before the cast and call.
     */
    public void getData() {
        //搜索改变后去请求
        if (mTabContents != null && mTabContents.size() > 0 && checkPos == 0) {
            ChooseOrderCustomerListFragment fragment = (ChooseOrderCustomerListFragment) mTabContents.get(checkPos);
            fragment.getSearchDataList(key);
        } else if (mTabContents != null && mTabContents.size() > 1 && checkPos == 1) {
            ChooseOrderCustomerListFragment fragment = (ChooseOrderCustomerListFragment) mTabContents.get(checkPos);
            fragment.getSearchDataList(key);
        }
    }

    private void doGetKey(String key) {
        // A checkPos of 0 uses the own-customer lookup and 1 the shared one; both report back
        // through getSearchKeyListSuccess.
        if (checkPos == 0)
            mPresenter.getSearchKeyList(key, null);
        else
            mPresenter.getShareSearchKeyList(key, null);
    }

    @Override
    public void getSearchKeyListSuccess(List<SearchKey> keyList) {
        // Presenter suggestions replace whatever the search view's history list was showing.
        mViewBinding.searchView.setNewHistoryList(keyList);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_btn: {
                // autoOpenOrClose toggles the view, and only when it returns true is the latest
                // history loaded and the key reset to empty.
                if (mViewBinding.searchView.autoOpenOrClose()) {
                    keyList = searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    mViewBinding.searchView.setNewHistoryList(keyList);
                    key = "";
                }
                break;
            }
            case R.id.tv_leftBtn: {
                // A click on the already active tab does nothing. Otherwise the pager moves and
                // the now-active button is disabled so it cannot be pressed again.
                if (checkPos != 0) {
                    checkPos = 0;
                    mViewBinding.viewpager.setCurrentItem(checkPos);
                    mViewBinding.tvLeftBtn.setEnabled(false);
                    mViewBinding.tvRightBtn.setEnabled(true);

                }
                break;
            }
            case R.id.tv_rightBtn: {
                if (checkPos != 1) {
                    checkPos = 1;
                    mViewBinding.viewpager.setCurrentItem(checkPos);
                    mViewBinding.tvLeftBtn.setEnabled(true);
                    mViewBinding.tvRightBtn.setEnabled(false);
                }

                break;
            }
        }
    }

    public boolean getSearchIsOpen() {
        return mViewBinding.searchView.isOpen();
    }

}
