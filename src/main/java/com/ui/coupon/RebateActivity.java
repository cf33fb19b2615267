/*
 * Hosts four RebateListFragment pages in a ViewPager joined to a TabLayout, titled all, approved,
 * pending review and rejected. Each fragment is built from an integer argument. Tab titles are set
 * by position after the tabs are bound, so the fragment order and the title order must stay in
 * step. Adding or moving a tab means changing both this list and the titles below.
 */
package com.ui.coupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityRebateBinding;
import com.model.coupon.Coupon;
import com.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 返利管理界面
 */
public class RebateActivity extends BaseActivity<RebatePresenter, ActivityRebateBinding> implements RebateContract.View,
        View.OnClickListener {

    /**
     * Holds the fragments in tab order; the pager adapter reads its size and items straight from
     * this list.
     */
    private List<Fragment> mTabContents = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_rebate;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The arguments -1, 1, 0 and 2 pair by position with the four titles set at the end of
        // this method.
        RebateListFragment rebateListFragment = RebateListFragment.newInstance(-1);
        mTabContents.add(rebateListFragment);

        RebateListFragment rebateListFragment1 = RebateListFragment.newInstance(1);
        mTabContents.add(rebateListFragment1);

        RebateListFragment rebateListFragment2 = RebateListFragment.newInstance(0);
        mTabContents.add(rebateListFragment2);

        RebateListFragment rebateListFragment3 = RebateListFragment.newInstance(2);
        mTabContents.add(rebateListFragment3);

        // getItem returns the prebuilt instances from mTabContents instead of creating new
        // fragments.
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
        // Creates one tab per adapter page, so tab indexes 0 to 3 exist only because four
        // fragments were added above.
        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);

        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);
        // Titles are set after binding the pager because setupWithViewPager rebuilds the tabs from
        // the adapter.
        mViewBinding.tabs.getTabAt(0).setText("全部");
        mViewBinding.tabs.getTabAt(1).setText("审核通过");
        mViewBinding.tabs.getTabAt(2).setText("待审核");
        mViewBinding.tabs.getTabAt(3).setText("已拒绝");
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showRebateList(List<Coupon> couponList) {

    }
}
