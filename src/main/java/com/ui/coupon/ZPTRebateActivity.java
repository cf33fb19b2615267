/*
 * Hosts four rebate lists, one per audit state, as pages of a ViewPager with tabs. initView builds
 * the fragments in tab order and keeps them in mTabContents, which the pager adapter reads by
 * position. It then links the tab bar to the pager and names each tab by index.
 */
package com.ui.coupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptRebateBinding;
import com.model.coupon.Coupon;
import com.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class ZPTRebateActivity extends BaseActivity<ZPTRebatePresenter, ActivityZptRebateBinding>
        implements ZPTRebateContract.View, View.OnClickListener {

    /**
     * Fragments in page order. The adapter takes both its count and its items from this list, so
     * adding a fragment here adds a page.
     */
    private List<Fragment> mTabContents = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_rebate;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The state values are -1 for all, 1, 0 and 2 (audit states, as in RebateActivity); each
        // tab label below must match the fragment at the same index.
        ZPTRebateListFragment rebateListFragment = ZPTRebateListFragment.newInstance(-1);
        mTabContents.add(rebateListFragment);
        rebateListFragment = ZPTRebateListFragment.newInstance(1);
        mTabContents.add(rebateListFragment);
        rebateListFragment = ZPTRebateListFragment.newInstance(0);
        mTabContents.add(rebateListFragment);
        rebateListFragment = ZPTRebateListFragment.newInstance(2);
        mTabContents.add(rebateListFragment);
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

        // setupWithViewPager creates one tab per adapter page. getTabAt(0) to getTabAt(3)
        // therefore exist only after this call, and only because four fragments were added above.
        // The adapter gives no page titles, so the labels are set afterwards.
        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);
        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);

        mViewBinding.tabs.getTabAt(0).setText("全部");
        mViewBinding.tabs.getTabAt(1).setText("审核通过");
        mViewBinding.tabs.getTabAt(2).setText("待审核");
        mViewBinding.tabs.getTabAt(3).setText("已拒绝");
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showRebateList(List<Coupon> zptCouponList) {

    }
}
