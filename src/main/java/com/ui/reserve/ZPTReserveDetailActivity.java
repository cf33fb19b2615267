/*
 * Shows one reservation in two tabs, details and follow-up records, both fragments built from the
 * same CUSTOMERAPPOINTMENT_TAG parcelable extra. The SHOW_TAG int extra picks the starting tab,
 * and a Bus handler refreshes both fragments together. The detail fragment is exposed through a
 * getter for other code.
 */
package com.ui.reserve;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.app.annotation.aspect.SingleClick;
import com.app.annotation.javassist.Bus;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptReserveDetailBinding;
import com.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class ZPTReserveDetailActivity extends BaseActivity<ZPTReserveDetailPresenter, ActivityZptReserveDetailBinding> implements ZPTReserveDetailContract.View, View.OnClickListener {
    private List<Fragment> mTabContents = new ArrayList<>();
    public static final String CUSTOMERAPPOINTMENT_TAG = "CUSTOMERAPPOINTMENT_TAG";
    public static final String SHOW_TAG = "SHOW_TAG";
    /**
     * Compared with the SHOW_TAG extra in initTabs; only FOLLOW_RECORD_FRAGMENT changes the
     * starting tab.
     */
    public static final int RESERVE_DETAIL_FRAGMENT = 1;
    public static final int FOLLOW_RECORD_FRAGMENT = 2;

    private  ZPTReserveDetailFragment mZPTReserveDetailFragment;
    private ZPTFollowRecordFragment mZPTFollowRecordFragment;
    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_reserve_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTabs();
    }

    private void initTabs() {

        if (getIntent().getParcelableExtra(CUSTOMERAPPOINTMENT_TAG)==null){
           finish();
        }
        //预约单详情
        mZPTReserveDetailFragment = ZPTReserveDetailFragment.newInstance(getIntent().getParcelableExtra(CUSTOMERAPPOINTMENT_TAG));
        mTabContents.add(mZPTReserveDetailFragment);

        //跟进记录
        mZPTFollowRecordFragment = ZPTFollowRecordFragment.newInstance(getIntent().getParcelableExtra(CUSTOMERAPPOINTMENT_TAG));
        mTabContents.add(mZPTFollowRecordFragment);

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
        // Tabs come from the adapter's two pages, so titles below follow mTabContents order:
        // details, then follow records.
        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);
        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);
        mViewBinding.tabs.getTabAt(0).setText("预约详情");
        mViewBinding.tabs.getTabAt(1).setText("跟进记录");

        // A missing extra reads as 0, leaving the details tab selected; the follow tab is chosen
        // by moving both the pager and the tab.
        if (getIntent().getIntExtra(SHOW_TAG,0)==FOLLOW_RECORD_FRAGMENT){
            mViewBinding.viewpager.setCurrentItem(1);
            mViewBinding.tabs.getTabAt(1).select();
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Registered through the Bus annotation with id 289; reloads the details and the follow
     * records so both tabs stay in step.
     */
    @Bus(289)
    public void followSituation(){
        mZPTReserveDetailFragment.refreshDetail();
        mZPTFollowRecordFragment.refreshFollow();
    }

    /**
     * Returns the fragment created in initTabs; null before initView has run.
     */
    public ZPTReserveDetailFragment getmZPTReserveDetailFragment(){
        return mZPTReserveDetailFragment;
    }
}
