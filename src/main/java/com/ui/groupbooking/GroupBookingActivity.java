/*
 * Hosts four group-booking list tabs in a ViewPager. Each tab is a GroupBookingListFragment
 * created with a status argument from "0" to "3", and a TabLayout linked to the pager shows their
 * labels.
 */
package com.ui.groupbooking;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.base.DataBindingActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityGroupBookingBinding;
import com.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupBookingActivity extends DataBindingActivity<ActivityGroupBookingBinding> {

    /**
     * Holds the tab pages in display order; index i holds the fragment built with argument
     * String.valueOf(i).
     */
    private List<Fragment> mTabContents = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_booking;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        GroupBookingListFragment fragment = GroupBookingListFragment.newInstance("0");
        mTabContents.add(fragment);
        GroupBookingListFragment fragment1 = GroupBookingListFragment.newInstance("1");
        mTabContents.add(fragment1);
        GroupBookingListFragment fragment2 = GroupBookingListFragment.newInstance("2");
        mTabContents.add(fragment2);
        GroupBookingListFragment fragment3 = GroupBookingListFragment.newInstance("3");
        mTabContents.add(fragment3);

        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mTabContents.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mTabContents.get(position);
            }
        };

        mViewBinding.viewpager.setAdapter(mAdapter);
        // With four pages and a limit of 4, every page stays retained after it is first created,
        // so switching tabs keeps each list's state.
        mViewBinding.viewpager.setOffscreenPageLimit(4);
        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);
        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);
        // Labels are set by index after setupWithViewPager created one tab per page, so they must
        // stay in the same order as mTabContents: all, in progress, succeeded, failed.
        mViewBinding.tabs.getTabAt(0).setText("全部");
        mViewBinding.tabs.getTabAt(1).setText("拼团中");
        mViewBinding.tabs.getTabAt(2).setText("拼团成功");
        mViewBinding.tabs.getTabAt(3).setText("拼团失败");
    }
}
