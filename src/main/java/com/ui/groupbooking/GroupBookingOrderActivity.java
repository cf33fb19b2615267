/*
 * Shows the orders of one group booking in five tabs, one GroupBookingOrderListFragment each for
 * statuses "0" to "4", plus a search panel whose history is kept in a local search-key table.
 * Running a search, whether typed or picked from history, saves the term as the newest history row
 * and tells the current tab's fragment to search. Typing text asks the presenter for matching
 * keys, which come back through getSearchKeyListSuccess. Bus event 98 makes the current tab reload
 * with an empty key. Without a group id the screen finishes at once.
 */
package com.ui.groupbooking;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;
import com.app.annotation.javassist.Bus;
import com.base.BaseActivity;
import com.db.SearchKeyDao;
import com.db.base.GreenDaoManager;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityGroupBookingOrderBinding;
import com.model.SearchKey;
import com.utils.AbStrUtil;
import com.utils.MyUtils;
import com.view.search.SearchView;
import com.view.toast.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GroupBookingOrderActivity extends BaseActivity<GroupBookingOrderPresenter, ActivityGroupBookingOrderBinding>
        implements GroupBookingOrderContract.View, View.OnClickListener {

    /**
     * Static description of onClick's execution. It is built once when the class loads and reused
     * to make a join point for every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    //分页内容
    private List<Fragment> mTabContents = new ArrayList<>();
    /**
     * Current search term. It is cleared whenever the search button's toggle reloads the history.
     */
    private String key = "";
    private SearchKeyDao searchKeyDao;
    //搜索记录列表
    private List<SearchKey> keyList;
    /**
     * Group id from the launching intent. It scopes every tab's list and every key lookup.
     */
    private String group_id;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // The signature strings name onClick and its View parameter, so they must stay in step
        // with that method.
        Factory factory = new Factory("GroupBookingOrderActivity.java", GroupBookingOrderActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ui.groupbooking.GroupBookingOrderActivity",
                        "android.view.View", "v", "", "void"), 190);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_booking_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        group_id = getIntent().getStringExtra("groupsId");
        // Without an id nothing is built: finish() closes the screen and the tabs and search panel
        // are never set up.
        if (AbStrUtil.isEmpty(group_id)) {
            finish();
        } else {
            //分布Tab标签内容
            GroupBookingOrderListFragment orderListFragment0 = GroupBookingOrderListFragment.newInstance("0", group_id);
            // The fragment order must match the tab titles set below: "0" is all orders, then
            // paid, pending refund, refunded and closed.
            mTabContents.add(orderListFragment0);
            GroupBookingOrderListFragment orderListFragment = GroupBookingOrderListFragment.newInstance("1", group_id);
            mTabContents.add(orderListFragment);
            GroupBookingOrderListFragment orderListFragment1 = GroupBookingOrderListFragment.newInstance("2", group_id);
            mTabContents.add(orderListFragment1);
            GroupBookingOrderListFragment orderListFragment2 = GroupBookingOrderListFragment.newInstance("3", group_id);
            mTabContents.add(orderListFragment2);
            GroupBookingOrderListFragment orderListFragment3 = GroupBookingOrderListFragment.newInstance("4", group_id);
            mTabContents.add(orderListFragment3);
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
                    // After recreation the pager may return a fragment restored by the
                    // FragmentManager instead of the new one. Storing it back keeps mTabContents
                    // pointing at the live fragment, which searchOrder and reTrunSuccess cast and
                    // call.
                    Fragment fragment = (Fragment) super.instantiateItem(container, position);
                    mTabContents.set(position, fragment);
                    return fragment;
                }
            };
            //ViewPager
            mViewBinding.viewpager.setAdapter(mAdapter);
            // A limit of 5 covers the four other tabs, so no tab fragment is destroyed when
            // switching.
            mViewBinding.viewpager.setOffscreenPageLimit(5);
            mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);
            MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);
            // These tabs exist only after setupWithViewPager, and the titles are set here because
            // the adapter has no getPageTitle.
            mViewBinding.tabs.getTabAt(0).setText("全部");
            mViewBinding.tabs.getTabAt(1).setText("已付款");
            mViewBinding.tabs.getTabAt(2).setText("待退款");
            mViewBinding.tabs.getTabAt(3).setText("已退款");
            mViewBinding.tabs.getTabAt(4).setText("已关闭");
            mViewBinding.ivSearchBtn.setOnClickListener(this);
            initSearchView();
        }
    }

    private void initSearchView() {
        // The DAO is fetched before any listener below can use it.
        searchKeyDao = GreenDaoManager.getInstance().getSession().getSearchKeyDao();
        //点击清空按钮的监听
        mViewBinding.searchView.setOnCleanHistoryClickListener(new SearchView.OnCleanHistoryClickListener() {
            @Override
            public void onClick() {
                // Empties both the stored table and the in-memory list, then shows the now-empty
                // history.
                searchKeyDao.deleteAll();
                keyList.clear();
                mViewBinding.searchView.setNewHistoryList(keyList);
            }
        });
        //点击历史记录item的监听
        mViewBinding.searchView.setHistoryItemClickListener(new SearchView.OnHistoryItemClickListener() {
            @Override
            public void onClick(String historyStr,int position) {
                SearchKey searchKey=new SearchKey();
                // Ids are the current time in milliseconds as strings. Because history is read by
                // id in descending order, this row shows first.
                searchKey.setId(String.valueOf(System.currentTimeMillis()));
                searchKey.setKey(historyStr);
                //先删除 再插入
                List<SearchKey> findKeys=searchKeyDao.queryRaw("where KEY=?",historyStr);
                // Removing every row with the same text before inserting keeps one row per term.
                // Picking a term again moves it to the top instead of adding a duplicate.
                searchKeyDao.deleteInTx(findKeys);
                searchKeyDao.insert(searchKey);
                //需要将editText中的值赋值为点击的某一个历史记录
                mViewBinding.searchView.setSearchEditText(historyStr);
                //关闭搜索界面
                mViewBinding.searchView.autoOpenOrClose();
                key = historyStr;
                //开始搜索吧
                searchOrder(key);
            }
        });
        //点击搜索ACTION的监听
        mViewBinding.searchView.setOnSearchActionListener((searchText) -> {
            // Empty input only shows a toast. Nothing is stored and no search runs.
            if (AbStrUtil.isEmpty(searchText)) {
                Toasty.error(getApplicationContext(), "请输入搜索内容", Toast.LENGTH_SHORT, true).show();
            } else {
                //先删除再插入
                List<SearchKey> findKeys = searchKeyDao.queryRaw("where KEY=?", searchText);
                searchKeyDao.deleteInTx(findKeys);
                SearchKey searchKey = new SearchKey();
                searchKey.setId(String.valueOf(System.currentTimeMillis()));
                searchKey.setKey(searchText);
                searchKeyDao.insert(searchKey);
                mViewBinding.searchView.autoOpenOrClose();
                key = searchText;
                searchOrder(key);
            }
        });
        // editText的文字的变化的监听
        mViewBinding.searchView.setOnInputTextChangeListener(new SearchView.OnInputTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field shows the ten newest stored terms and saves them in keyList. Any
                // text instead asks the presenter for matching keys, which replace the shown list
                // when they arrive.
                if (s.length() == 0) {
                    //将图标设置为历史记录的那个图标
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    // With 15 stored terms, only the 10 with the largest ids, meaning the most
                    // recent, are shown.
                    keyList = searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
                    //历史记录
                    mViewBinding.searchView.setNewHistoryList(keyList);
                } else {
                    //将图标设置为搜索的图标
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_search_black_24dp);
                    doGetKey(s.toString());
                }
            }
        });

    }

    // Body of onClick, invoked through the SingleClick aspect
    static final void handleClick(GroupBookingOrderActivity activity, View v, JoinPoint point) {
        // Because the method is static, it reaches the activity's fields through the activity
        // parameter. Only the search button is handled.
        switch (v.getId()) {
            case R.id.iv_search_btn:
                // The history reload and the key reset happen only when autoOpenOrClose returns
                // true.
                if (activity.mViewBinding.searchView.autoOpenOrClose()) {
                    activity.keyList = activity.searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
                    activity.mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    activity.mViewBinding.searchView.setNewHistoryList(activity.keyList);
                    activity.key="";
                }
                break;
            default:
                break;
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // Bundles the activity, the view and the join point, in the order that
            // GroupBookingOrderActivityClickClosure unpacks them.
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] os = {this, v, point};
            // The click goes to SingleClickAspect as a join point, and the aspect decides whether
            // the click body runs.
            aspect.aroundJoinPoint(new GroupBookingOrderActivityClickClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets any throwable from the aspect, checked or not, leave onClick unchanged
            // without being wrapped.
            throw rethrow(thrown);
        }
    }

    private void doGetKey(String key) {
        // Runs on every non-empty text change, scoped to this screen's group.
        mPresenter.getSearchKeyList(key,group_id);
    }

    private void searchOrder(String key) {
        //刷新当前列表
        GroupBookingOrderListFragment fragment = (GroupBookingOrderListFragment) mTabContents.get(mViewBinding.viewpager.getCurrentItem());
        fragment.searchOrder(key);
    }


    @Bus(98)
    public void reTrunSuccess() {
        //刷新当前列表
        GroupBookingOrderListFragment fragment = (GroupBookingOrderListFragment) mTabContents.get(mViewBinding.viewpager.getCurrentItem());
        // Passes an empty key, so the current tab reloads without a search term. The activity's
        // key field is not changed.
        fragment.searchOrder("");
    }

    @Override
    public void getSearchKeyListSuccess(List<SearchKey> searchKeys) {
        // Shows the presenter's matching keys in place of the history list. keyList is not
        // updated, so clearing history still works on the last loaded list.
        mViewBinding.searchView.setNewHistoryList(searchKeys);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
