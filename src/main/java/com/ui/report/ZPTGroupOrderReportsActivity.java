/*
 * Sets up the group order report screen: four report fragments for week, month, quarter and a
 * custom range, in a ViewPager with tabs, reused from the FragmentManager when the activity is
 * recreated. Intent extras pick the starting tab and pass the period index, and for the custom
 * page the range, to the fragments. The export button asks the page showing to export its report.
 */
package com.ui.report;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.app.annotation.aspect.SingleClick;
import com.base.DataBindingActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptGroupOrderReportsBinding;
import com.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts four report pages (week, month, quarter, custom range) in a pager; the export button acts
 * on whichever page is showing.
 */
public class ZPTGroupOrderReportsActivity extends DataBindingActivity<ActivityZptGroupOrderReportsBinding> implements View.OnClickListener {
    /**
     * Index in this list is both the pager position and the tab position; the adapter and the
     * export button rely on it.
     */
    private List<Fragment> mTabContents = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_group_order_reports;
    }

    /**
     * FragmentPagerAdapter tags the fragments it adds as android:switcher:<pager id>:<position>,
     * so after recreation the FragmentManager already holds them. Returning that one keeps
     * mTabContents equal to what the pager shows, and fresh is used only when none is found. fresh
     * is built on every call, so it is discarded when a restored fragment exists.
     */
    private ZPTGroupOrderReportsFragment restoredOr(int position, ZPTGroupOrderReportsFragment fresh) {
        Fragment f = getSupportFragmentManager().findFragmentByTag("android:switcher:" + mViewBinding.viewpager.getId() + ":" + position);
        return f instanceof ZPTGroupOrderReportsFragment ? (ZPTGroupOrderReportsFragment) f : fresh;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // type 1 to 4 picks week, month, quarter or custom; index, start and end may be absent and
        // are then null. Only the custom page gets start and end; the others take just their
        // period type.
        int type = getIntent().getIntExtra("type", -1);
        String index = getIntent().getStringExtra("index");
        String start = getIntent().getStringExtra("start");
        String end = getIntent().getStringExtra("end");

        //周
        ZPTGroupOrderReportsFragment mWeekReportFragment = restoredOr(0, ZPTGroupOrderReportsFragment.newInstance(1));
        mTabContents.add(mWeekReportFragment);

        //月
        ZPTGroupOrderReportsFragment mMonthReportFragment = restoredOr(1, ZPTGroupOrderReportsFragment.newInstance(2));
        mTabContents.add(mMonthReportFragment);

        //季
        ZPTGroupOrderReportsFragment mQuarterReportFragment = restoredOr(2, ZPTGroupOrderReportsFragment.newInstance(3));
        mTabContents.add(mQuarterReportFragment);

        //自定义时间
        ZPTGroupOrderReportsFragment mCustomReportFragment = restoredOr(3, ZPTGroupOrderReportsFragment.newInstance(4,start,end));
        mTabContents.add(mCustomReportFragment);

        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Always 4, the pages added above.
                return mTabContents.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mTabContents.get(position);
            }
        };

        mViewBinding.viewpager.setAdapter(mAdapter);
        // A limit of 3 with four pages keeps every fragment alive, so switching tabs never
        // rebuilds a page and loses its selection.
        mViewBinding.viewpager.setOffscreenPageLimit(3);
        // Creates one tab per adapter page, which the titles below rely on.
        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);

        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);
        // Tab titles are set by position after setupWithViewPager, so they must follow the order
        // the fragments were added above.
        mViewBinding.tabs.getTabAt(0).setText("周报表");
        mViewBinding.tabs.getTabAt(1).setText("月报表");
        mViewBinding.tabs.getTabAt(2).setText("季报表");
        mViewBinding.tabs.getTabAt(3).setText("自定义时间");

        mViewBinding.ivExportBtn.setOnClickListener(this);


        // The type extra chooses the starting tab; the missing-extra default of -1 or any value
        // outside 1 to 4 leaves the week tab selected and passes no index.
        if (type == 1) {
            mViewBinding.viewpager.setCurrentItem(0);
            // setSelectDateIndex is called on a restored fragment as well as on a new one.
            mWeekReportFragment.setSelectDateIndex(index);
        } else if (type == 2) {
            mViewBinding.viewpager.setCurrentItem(1);
            mMonthReportFragment.setSelectDateIndex(index);
        } else if (type == 3) {
            mViewBinding.viewpager.setCurrentItem(2);
            mQuarterReportFragment.setSelectDateIndex(index);
        } else if (type == 4){
            mViewBinding.viewpager.setCurrentItem(3);
            mCustomReportFragment.setSelectDateIndex(index);
        }

        MyUtils.setIndicator(mViewBinding.tabs, 0, 0);
    }


    @SingleClick
    @Override
    public void onClick(View view) {
        // Only the export button is registered with this listener.
        switch (view.getId()) {
            case R.id.iv_export_btn:
                // The current pager position maps straight into mTabContents, which holds only
                // ZPTGroupOrderReportsFragment, so the cast holds while that list order matches
                // the pager.
                ZPTGroupOrderReportsFragment fragment = (ZPTGroupOrderReportsFragment) mTabContents.get(mViewBinding.viewpager.getCurrentItem());
                fragment.zptExportExcel();
                break;
            default:
                break;
        }
    }
}
