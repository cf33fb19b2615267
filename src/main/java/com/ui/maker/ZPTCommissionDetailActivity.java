/*
 * Shows one commission across three swipeable tabs: commission detail, order detail and customer
 * info. All three are built from intent extras, and the tab given by the "tabNum" extra opens
 * first.
 */
package com.ui.maker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.base.DataBindingActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptCommissionDetailBinding;
import com.model.customer.Customer;
import com.ui.customer.ZPTCustomerInfoFragment;
import com.ui.order.ZPTOrderDetailFragment;
import com.utils.AbStrUtil;
import com.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class ZPTCommissionDetailActivity extends DataBindingActivity<ActivityZptCommissionDetailBinding> {
    private String commissionId;
    private String orderId;
    private String customerId;
    private List<Fragment> mTabContents = new ArrayList<Fragment>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_commission_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        commissionId = getIntent().getStringExtra("commissionId");
        orderId = getIntent().getStringExtra("orderId");
        customerId = getIntent().getStringExtra("customerId");
        // finish only schedules the close. The rest of initView still runs with the missing ids.
        if (AbStrUtil.isEmpty(commissionId) || AbStrUtil.isEmpty(orderId) || AbStrUtil.isEmpty(customerId)) {
            finish();
        }
        int tabNum = getIntent().getIntExtra("tabNum", 0);
        // The third argument is false here, while ZPTCommissionDetailEditActivity passes true for
        // the same fragment.
        Fragment f1 = ZPTCommissionDetailFragment.newInstance(commissionId, orderId, false);
        mTabContents.add(f1);
        ZPTOrderDetailFragment f2 = ZPTOrderDetailFragment.newInstance(orderId);
        mTabContents.add(f2);

        ZPTCustomerInfoFragment f3 = new ZPTCustomerInfoFragment();

        Bundle bundle3 = new Bundle();
        // A Customer carrying only its id is passed under "customer" for the info fragment to use.
        Customer customer = new Customer();
        customer.id = customerId;
        bundle3.putParcelable("customer", customer);
        f3.setArguments(bundle3);
        mTabContents.add(f3);

        // getItem returns the prebuilt instances from mTabContents rather than creating new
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
        // A limit of 3 covers every page, since there are only three, so no tab is torn down while
        // swiping.
        mViewBinding.viewpager.setOffscreenPageLimit(3);
        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);
        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);
        // Titles are set after setupWithViewPager because that call rebuilds the tabs from the
        // adapter, which supplies no page titles.
        mViewBinding.tabs.getTabAt(0).setText("佣金详情");
        mViewBinding.tabs.getTabAt(1).setText("签单详情");
        mViewBinding.tabs.getTabAt(2).setText("客户详情");
        // tabNum must be 0–2; for any other value getTabAt returns null and select() throws.
        mViewBinding.viewpager.setCurrentItem(tabNum);
        mViewBinding.tabs.getTabAt(tabNum).select();

    }
}
