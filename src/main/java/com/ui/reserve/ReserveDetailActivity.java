/*
 * Shows one customer reservation in two pager tabs, details and follow-up records, both built from
 * the same parcelable intent extra. An intent int picks which tab opens first, and another sets
 * mType, which controls whether refreshFollowReserve passes a reservation on to the follow-up
 * fragment. A bus event with id 35 refreshes both fragments together.
 */
package com.ui.reserve;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.app.annotation.javassist.Bus;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityReserveDetailBinding;
import com.model.reserve.CustomerReservation;
import com.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class ReserveDetailActivity extends BaseActivity<ReserveDetailPresenter, ActivityReserveDetailBinding>
        implements ReserveDetailContract.View, View.OnClickListener {
    /**
     * Value of mType, read from the intent under REQUEST_REFRESH_FOLLOW_TAG, that enables
     * refreshFollowReserve.
     */
    public static final int REQUEST_REFRESH_FOLLOW = 1;
    /**
     * Defaults to 0 when the caller passes no value, which leaves refreshFollowReserve doing
     * nothing.
     */
    public int mType;
    public static final String REQUEST_REFRESH_FOLLOW_TAG = "REQUEST_REFRESH_FOLLOW_TAG";

    /**
     * Values for the RESERVE_DETAIL_SHOW_TAG extra; FOLLOW_RECORD_FRAGMENT selects the second tab
     * on open.
     */
    public static final int RESERVE_DETAIL_FRAGMENT = 1;
    public static final int FOLLOW_RECORD_FRAGMENT = 2;

    private ReserveDetailFragment mReserveDetailFragment;
    private FollowRecordFragment mFollowRecordFragment;
    private List<Fragment> mTabContents = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_reserve_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTabs();
    }

    private void initTabs() {
        // A missing reservation extra makes the activity close itself.
        if (null == getIntent().getParcelableExtra("RESERVE_DETAIL_CUSTOMERAPPOINTMENT_TAG")) finish();
        mType = getIntent().getIntExtra(REQUEST_REFRESH_FOLLOW_TAG,0);
        // 预约详情
        mReserveDetailFragment = ReserveDetailFragment.newInstance((CustomerReservation)
                getIntent().getParcelableExtra("RESERVE_DETAIL_CUSTOMERAPPOINTMENT_TAG"));
        mTabContents.add(mReserveDetailFragment);
//        跟进情况
        mFollowRecordFragment = FollowRecordFragment.newInstance((CustomerReservation)
                getIntent().getParcelableExtra("RESERVE_DETAIL_CUSTOMERAPPOINTMENT_TAG"));
        mTabContents.add(mFollowRecordFragment);
        // Without an instantiateItem override, the two fragment fields keep the instances created
        // here.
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
        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);
        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);
        mViewBinding.tabs.getTabAt(0).setText("预约详情");
        mViewBinding.tabs.getTabAt(1).setText("跟进记录");
        // With no extra, the default 0 leaves the details tab selected; the value 2 opens the
        // follow-up tab.
        if(getIntent().getIntExtra("RESERVE_DETAIL_SHOW_TAG",0) == FOLLOW_RECORD_FRAGMENT){
            mViewBinding.viewpager.setCurrentItem(1);
            mViewBinding.tabs.getTabAt(1).select();
        }


    }

    @com.app.annotation.aspect.SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Bus event 35 reloads the details tab and the follow-up tab.
     */
    @Bus(35)
    public void followSituation() {
        mReserveDetailFragment.refreshDetail();
        mFollowRecordFragment.refreshFollow();
    }

    /**
     * With mType equal to 1 the reservation goes to the follow-up fragment; any other value
     * ignores the call.
     */
    public void refreshFollowReserve(CustomerReservation customerReservation){
        if (mType == REQUEST_REFRESH_FOLLOW) {
              mFollowRecordFragment.setCustomerAppointment(customerReservation);
        }
    }

    public ReserveDetailFragment getmReserveDetailFragment() {
        return mReserveDetailFragment;
    }

    public void setmReserveDetailFragment(ReserveDetailFragment mReserveDetailFragment) {
        this.mReserveDetailFragment = mReserveDetailFragment;
    }

    public FollowRecordFragment getmFollowRecordFragment() {
        return mFollowRecordFragment;
    }

    public void setmFollowRecordFragment(FollowRecordFragment mFollowRecordFragment) {
        this.mFollowRecordFragment = mFollowRecordFragment;
    }
}
