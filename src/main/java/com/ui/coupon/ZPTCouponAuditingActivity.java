/*
 * Audit screen that pages through four ZPTRebateListFragment instances in a ViewPager linked to a
 * TabLayout. The fragments are built with arguments -1, 0, 1 and 2 and labelled, in that order,
 * all, pending review, approved and rejected; the screen has no click handling and reads no intent
 * input.
 */
package com.ui.coupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.base.DataBindingActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptCouponAuditingBinding;
import com.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class ZPTCouponAuditingActivity extends DataBindingActivity<ActivityZptCouponAuditingBinding> {
    private List<Fragment> mTabContents = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_coupon_auditing;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Argument -1 goes to the first page, labelled 全部, so the order of this list decides which
        // argument each tab's fragment receives.
        ZPTRebateListFragment zptCouponListFragment = ZPTRebateListFragment.newInstance(-1);
        mTabContents.add(zptCouponListFragment);
        zptCouponListFragment = ZPTRebateListFragment.newInstance(0);
        mTabContents.add(zptCouponListFragment);
        zptCouponListFragment = ZPTRebateListFragment.newInstance(1);
        mTabContents.add(zptCouponListFragment);
        zptCouponListFragment = ZPTRebateListFragment.newInstance(2);
        mTabContents.add(zptCouponListFragment);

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
        mViewBinding.viewpager.setOffscreenPageLimit(1);
        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);
        // The four getTabAt calls assume setupWithViewPager made one tab per fragment. If the list
        // size changes without these labels changing too, a tab is left unlabelled or getTabAt
        // returns null.
        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);
        mViewBinding.tabs.getTabAt(0).setText("全部");
        mViewBinding.tabs.getTabAt(1).setText("待审核");
        mViewBinding.tabs.getTabAt(2).setText("审核通过");
        mViewBinding.tabs.getTabAt(3).setText("已拒绝");
    }
}
