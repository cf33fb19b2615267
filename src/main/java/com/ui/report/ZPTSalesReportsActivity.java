/*
 * Shows three sales report pages in a ViewPager tied to a tab strip labelled week, month and
 * season, with one fragment for each of types 1, 2 and 3. The export button forwards to the
 * fragment on the current page. For that reason the fragment list must match the fragments the
 * pager actually shows.
 */
package com.ui.report;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.app.annotation.aspect.SingleClick;
import com.base.DataBindingActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptSalesReportsBinding;
import com.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class ZPTSalesReportsActivity extends DataBindingActivity<ActivityZptSalesReportsBinding> implements View.OnClickListener {
    /**
     * Indexed by page position. getItem reads it and instantiateItem overwrites entries, so it
     * holds the live fragment for each page.
     */
    private List<Fragment> mTabContents = new ArrayList<Fragment>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_sales_reports;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ZPTSalesReportsFragment weekFragment = ZPTSalesReportsFragment.newInstance(1);
        mTabContents.add(weekFragment);
        ZPTSalesReportsFragment monthFragment = ZPTSalesReportsFragment.newInstance(2);
        mTabContents.add(monthFragment);
        ZPTSalesReportsFragment seasonFragment = ZPTSalesReportsFragment.newInstance(3);
        mTabContents.add(seasonFragment);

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
                // After a restore, the FragmentManager may return an existing fragment instead of
                // the one from getItem. Storing it here keeps export calls going to the attached
                // fragment.
                mTabContents.set(position, fragment);
                return fragment;
            }
        };
        mViewBinding.viewpager.setAdapter(mAdapter);
        // A limit of 3 with three pages keeps every page alive, so no fragment is torn down when
        // swiping.
        mViewBinding.viewpager.setOffscreenPageLimit(3);
        // Tabs are built from the adapter here, so getTabAt(0..2) below is only valid after this
        // call.
        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);

        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);

        mViewBinding.tabs.getTabAt(0).setText("周报表");
        mViewBinding.tabs.getTabAt(1).setText("月报表");
        mViewBinding.tabs.getTabAt(2).setText("季报表");

        mViewBinding.ivExportBtn.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_export_btn:
                // The pager index maps directly to the list position. The cast holds because the
                // list only ever receives ZPTSalesReportsFragment entries.
                ZPTSalesReportsFragment reportFragment = (ZPTSalesReportsFragment) mTabContents.get(mViewBinding.viewpager.getCurrentItem());
                reportFragment.zptExportExcel();
                break;
            default:
                break;
        }
    }
}
