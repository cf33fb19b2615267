/*
 * Shows one customer as swipeable tabs, chosen by the logged-in user's agent_type. initView reads
 * the "customer" parcelable from the launching Intent, sets the count badge and the event button,
 * then fills mTabContents and hands it to a FragmentPagerAdapter. Agent type "1" gets four tabs
 * (info, reservations, signed orders, orders) and type "2" gets two (info, orders). Tab titles are
 * set by index after setupWithViewPager, so their order must match the list order. The "pos" extra
 * picks the starting tab, and the static setIndicator resizes tab views through reflection.
 */
package com.ui.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.AppContext;
import com.base.DataBindingActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptCustomerDetailBinding;
import com.model.customer.Customer;
import com.ui.customer.event.ZPTCustomerEventListActivity;
import com.ui.order.CustomerOrderListFragment;
import com.ui.order.ZPTOrderListFragment;
import com.ui.reserve.ZPTReserveListFragment;
import com.utils.AbStrUtil;
import com.utils.DeviceUtil;
import com.utils.MyUtils;
import com.view.screenlay.OnClickListenerWrapper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ZPTCustomerDetailActivity extends DataBindingActivity<ActivityZptCustomerDetailBinding> {

    /**
     * Fragments in tab order. Both adapters read from this list, so the index passed to getTabAt
     * matches the position of a fragment here.
     */
    private List<Fragment> mTabContents = new ArrayList<>();


    public Customer customer;
    public int pos;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_customer_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without a customer the activity finishes and returns, so nothing below reads fields of a
        // null customer.
        customer = getIntent().getParcelableExtra("customer");
        if (customer == null) {
            finish();
            return;
        }
        // The checks short-circuit, so parseInt only runs on numeric text. For example "3" shows
        // the badge with 3, while "0", an empty value or non-numeric text hides it.
        if (!AbStrUtil.isEmpty(customer.tick_num) && AbStrUtil.isNumber(customer.tick_num) && Integer.parseInt(customer.tick_num) > 0) {
            mViewBinding.tvNum.setText(customer.tick_num);
            mViewBinding.tvNum.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.tvNum.setVisibility(View.GONE);
        }
        // The event row is hidden for every agent type except "1". The click listener below is
        // still attached either way.
        if (!"1".equals(AppContext.getInstance().getUserInfo().agent_type)) {
            mViewBinding.rlEvent.setVisibility(View.GONE);
        }
        mViewBinding.ivEvent.setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View v) {
                startActivity(new Intent(ZPTCustomerDetailActivity.this, ZPTCustomerEventListActivity.class).putExtra("customer", customer));
            }
        });
        // Defaults to 0, the info tab. It is applied only after the adapter is set, because
        // setCurrentItem needs pages to exist.
        pos = getIntent().getIntExtra("pos", 0);
        // Agent types other than "1" and "2" match neither branch, so no adapter is set and the
        // pager stays empty.
        if ("1".equals(AppContext.getInstance().getUserInfo().agent_type)) {
            // 客户详情
            ZPTCustomerInfoFragment infoFragment = new ZPTCustomerInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("customer", customer);
            infoFragment.setArguments(bundle);
            mTabContents.add(infoFragment);
            // 预约单
            ZPTReserveListFragment zptReserveListFragment = ZPTReserveListFragment.newInstance(-1, "", customer.id, "");
            mTabContents.add(zptReserveListFragment);
            // 签单
            ZPTOrderListFragment zptOrderListFragment = ZPTOrderListFragment.newInstance(-1, "", customer.id);
            mTabContents.add(zptOrderListFragment);
            //订单
            CustomerOrderListFragment customerOrderListFragment = CustomerOrderListFragment.newInstance("ALL", customer.id);
            mTabContents.add(customerOrderListFragment);
            //TAB适配器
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
            // Assumes exactly four tabs, created by setupWithViewPager from the four fragments.
            // Adding or removing a fragment needs a matching title line, or getTabAt returns null.
            mViewBinding.tabs.getTabAt(0).setText("客户信息");
            mViewBinding.tabs.getTabAt(1).setText("预约单");
            mViewBinding.tabs.getTabAt(2).setText("签单");
            mViewBinding.tabs.getTabAt(3).setText("订单");
            setPageChangeListener();
            // ViewPager clamps an out-of-range index to the nearest page, so a pos of 5 opens the
            // last tab.
            mViewBinding.viewpager.setCurrentItem(pos);
        } else if ("2".equals(AppContext.getInstance().getUserInfo().agent_type)) {
            // 客户详情
            ZPTCustomerInfoFragment infoFragment = new ZPTCustomerInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("customer", customer);
            infoFragment.setArguments(bundle);
            mTabContents.add(infoFragment);
            //订单
            CustomerOrderListFragment customerOrderListFragment = CustomerOrderListFragment.newInstance("ALL", customer.id);
            mTabContents.add(customerOrderListFragment);
            //TAB适配器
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
            mViewBinding.tabs.getTabAt(0).setText("客户信息");
            // With only two tabs, index 1 is the orders tab here, unlike the four-tab layout.
            mViewBinding.tabs.getTabAt(1).setText("订单");
            setPageChangeListener();
            mViewBinding.viewpager.setCurrentItem(pos);
        }
    }


    private void setPageChangeListener() {
        mViewBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
     * Finds the tab strip through the private field mTabStrip. Each tab child then gets zero
     * padding, an equal share of the width and the given side margins converted from dip to
     * pixels.
     */
    public static void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField searches only the exact runtime class of tabs. If it fails, ll_tab
            // stays null, the loop runs zero times and the method only prints the stack trace.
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

        // The cast truncates, so density 2.75 with 10 dip gives 27.5, which becomes 27 px.
        int left = (int) (DeviceUtil.getDisplayMetrics(context).density * leftDip);
        int right = (int) (DeviceUtil.getDisplayMetrics(context).density * rightDip);

        for (int i = 0; i < (ll_tab != null ? ll_tab.getChildCount() : 0); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 makes each tab take the same share of the strip width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }

    }

}
