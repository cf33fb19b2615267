/*
 * Builds a five-tab order screen in which each tab is an OrderManagerListFragment created with a
 * status string from "-1" to "3". The fragments are held in mTabContents in tab order, served to
 * the pager by a FragmentPagerAdapter, and bound to the tab strip. The same list is used to find
 * the visible fragment when bus event 98 arrives, so list index must equal pager position.
 */
package com.ui.ordermanager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.app.annotation.javassist.Bus;
import com.base.DataBindingActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityOrderManagerBinding;
import com.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderManagerActivity extends DataBindingActivity<ActivityOrderManagerBinding> {

    /**
     * Source for the adapter and for reTrunSuccess; entries are swapped for the fragments the
     * pager actually attaches.
     */
    private List<Fragment> mTabContents = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_manager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Tab order fixes which status each position shows, so the titles below must follow the
        // same order.
        OrderManagerListFragment allFragment = OrderManagerListFragment.newInstance("-1");
        mTabContents.add(allFragment);
        OrderManagerListFragment pendingFragment = OrderManagerListFragment.newInstance("0");
        mTabContents.add(pendingFragment);
        OrderManagerListFragment paidFragment = OrderManagerListFragment.newInstance("1");
        mTabContents.add(paidFragment);
        OrderManagerListFragment refundedFragment = OrderManagerListFragment.newInstance("2");
        mTabContents.add(refundedFragment);
        OrderManagerListFragment closedFragment = OrderManagerListFragment.newInstance("3");
        mTabContents.add(closedFragment);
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
                // After recreation, super.instantiateItem returns the fragment the manager already
                // holds rather than the one built in initView, so storing it keeps reTrunSuccess
                // talking to the attached instance.
                mTabContents.set(position, fragment);
                return fragment;
            }
        };
        mViewBinding.viewpager.setAdapter(mAdapter);
        // With five tabs, a limit of 5 keeps every page alive once created.
        mViewBinding.viewpager.setOffscreenPageLimit(5);
        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);

        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);
        // Titles are set after setupWithViewPager because that call rebuilds the tabs from the
        // adapter, and getPageTitle is not overridden; adding a tab needs a matching title line
        // here.
        mViewBinding.tabs.getTabAt(0).setText("全部");
        mViewBinding.tabs.getTabAt(1).setText("待付款");
        mViewBinding.tabs.getTabAt(2).setText("已付款");
        mViewBinding.tabs.getTabAt(3).setText("已退款");
        mViewBinding.tabs.getTabAt(4).setText("已关闭");
    }

    @Bus(98)
    public void reTrunSuccess() {
        // The current pager position indexes mTabContents directly, then that tab's list is
        // reloaded from page 1.
        OrderManagerListFragment mFragment = (OrderManagerListFragment) mTabContents.get(mViewBinding.viewpager.getCurrentItem());
        mFragment.searchOrder("");
    }

}
