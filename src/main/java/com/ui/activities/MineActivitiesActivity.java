/*
 * Shows four activity lists as swipeable tabs, each page a list fragment built with its own status
 * code. The fragments are built once in initView and held in mTabContents; the pager adapter reads
 * from that list, so tab order follows the order in which they are added. The tabs are created
 * from the pager, and only then given their titles. The caller can choose the first tab through
 * the PAGE_NUMBER extra.
 */
package com.ui.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.base.DataBindingActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityMineActivitiesBinding;
import com.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class MineActivitiesActivity extends DataBindingActivity<ActivityMineActivitiesBinding> {
    /**
     * Intent extra key for the index of the tab to open first; it must be 0 to 3 to match a tab.
     */
    public static final String PAGE_NUMBER = "PAGE_NUMBER";
    private List<Fragment> mTabContents = new ArrayList<>();
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_activities;
    }
    
    @Override
    public void initView(Bundle savedInstanceState) {
        
        // Status codes 2, 3, 9 and 10 go in the same order as the tab titles set below. So index 0
        // is 免费设计 (status 2), and index 3 is 平台活动 (status 10).
        MineActivityListFragment activityListFragment = MineActivityListFragment.newInstance(2);
        mTabContents.add(activityListFragment);
        MineActivityListFragment activityListFragment1 = MineActivityListFragment.newInstance(3);
        mTabContents.add(activityListFragment1);
        MineActivityListFragment activityListFragment2 = MineActivityListFragment.newInstance(9);
        mTabContents.add(activityListFragment2);
        MineActivityListFragment activityListFragment3 = MineActivityListFragment.newInstance(10);
        mTabContents.add(activityListFragment3);
        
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
        // A limit of 6 is more than the four pages, so every fragment stays attached once created
        // instead of being destroyed and rebuilt on swipe.
        mViewBinding.viewpager.setOffscreenPageLimit(6);
        // Tabs are created here from the adapter count. The adapter gives no page titles, so the
        // titles must be set after this call.
        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);
        // 动态设置 TabLayout 的显示模式
        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);
        mViewBinding.tabs.getTabAt(0).setText("免费设计");
        mViewBinding.tabs.getTabAt(1).setText("幸运转盘");
        mViewBinding.tabs.getTabAt(2).setText("门店活动");
        mViewBinding.tabs.getTabAt(3).setText("平台活动");
        // Defaults to the first tab when the extra is absent. Both the tab and the pager are moved
        // so they agree.
        int pageNum = getIntent().getIntExtra(PAGE_NUMBER, 0);
        mViewBinding.tabs.getTabAt(pageNum).select();
        mViewBinding.viewpager.setCurrentItem(pageNum);
    }
}
