/*
 * Builds a three-tab message inbox with one MessageListFragment per message type. The pages sit in
 * a ViewPager whose adapter serves them from mTabContents, and the TabLayout mirrors those pages.
 * The caller can choose the starting tab with the "pos" extra. After the tabs exist, setIndicator
 * reaches the TabLayout's private strip by reflection to give every tab an equal width and fixed
 * side margins.
 */
package com.ui.msg;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.base.DataBindingActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityMessageListBinding;
import com.utils.DeviceUtil;
import com.utils.MyUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends DataBindingActivity<ActivityMessageListBinding> {

    /**
     * Page order here fixes tab order; the titles below are set by index and assume exactly three
     * entries.
     */
    private List<Fragment> mTabContents = new ArrayList<>();
    public boolean showHome = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        showHome = getIntent().getBooleanExtra("showHome", false);
        // Each string is the type handed to its fragment, in the same order as the titles set
        // further down.
        MessageListFragment mMessageListFragment = MessageListFragment.newInstance("1");
        mTabContents.add(mMessageListFragment);
        MessageListFragment messageSalesman = MessageListFragment.newInstance("3");
        mTabContents.add(messageSalesman);
        MessageListFragment mSellerMessage = MessageListFragment.newInstance("14");
        mTabContents.add(mSellerMessage);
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
        // setupWithViewPager creates one tab per adapter page, so titles can only be set after
        // this call.
        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);
        //动态设置tablayout模式
        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);
        // getTabAt returns null for an index past the last tab, so these lines need all three
        // fragments added above.
        mViewBinding.tabs.getTabAt(0).setText("客户提醒");
        mViewBinding.tabs.getTabAt(1).setText("千寻团队消息");
        mViewBinding.tabs.getTabAt(2).setText("经销商消息");
        mViewBinding.viewpager.setCurrentItem(getIntent().getIntExtra("pos", 0));
        setPageChangeListener();
        // Runs last because it resizes the tab views created by setupWithViewPager; the 5 dip
        // margins become pixels inside setIndicator.
        setIndicator(this, mViewBinding.tabs, 5, 5);
    }

    private void setPageChangeListener() {

        mViewBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()

        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * 通过反射设置各标签的左右间距
     */
    public static void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
        // getDeclaredField looks only at the exact runtime class. If the field is missing there,
        // the exception is printed, ll_tab stays null and the loop below runs zero times.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        if (tabStrip != null) {
            tabStrip.setAccessible(true);
        }
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) (tabStrip != null ? tabStrip.get(tabs) : null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip to px with truncation: at density 3.0, 5 dip gives 15 px; at 1.5 it gives
        // 7.
        int left = (int) (DeviceUtil.getDisplayMetrics(context).density * leftDip);
        int right = (int) (DeviceUtil.getDisplayMetrics(context).density * rightDip);

        for (int i = 0; i < (ll_tab != null ? ll_tab.getChildCount() : 0); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 splits the strip equally among the tabs, and each tab's
            // margins come out of its share after its own padding is cleared.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
