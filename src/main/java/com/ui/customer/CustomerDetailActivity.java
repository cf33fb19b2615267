/*
 * Shows one customer's detail screen. The customer parcel from the launching intent starts a fetch
 * through the presenter, and the successful reply builds a tab pager whose tabs depend on the
 * logged-in user's agent_type. On the first reply (needRefresh false) the screen sets the event
 * badge, wires the event and edit buttons and fills mTabContents with fragments. Later replies
 * with needRefresh true only push the new customer into the first tab. The wait dialog opened
 * before each fetch is closed by either the success or the error callback, and index 0 of
 * mTabContents must stay the info fragment for the refresh path to work.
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
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.AppContext;
import com.app.annotation.javassist.Bus;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityCustomerDetailBinding;
import com.model.customer.Customer;
import com.ui.customer.event.CustomerEventListActivity;
import com.ui.order.CustomerOrderListFragment;
import com.ui.order.OrderListFragment;
import com.ui.reserve.ReserveListFragment;
import com.utils.AbStrUtil;
import com.utils.DeviceUtil;
import com.utils.MyUtils;
import com.view.screenlay.OnClickListenerWrapper;
import com.view.toast.Toasty;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CustomerDetailActivity extends BaseActivity<CustomerDetailPresenter, ActivityCustomerDetailBinding> implements CustomerDetailContract.View {

    /**
     * Set from the intent extra, then replaced by each successful fetch; the edit button may swap
     * it for the info fragment's copy.
     */
    public Customer customer;
    /**
     * Tab index to open first, read from the intent with a default of 0 and passed straight to
     * setCurrentItem.
     */
    public int pos;

    /**
     * Pages for the pager in tab order; the adapter reads size and items from this list, and
     * instantiateItem writes back whichever fragment the manager actually uses.
     */
    private List<Fragment> mTabContents = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        customer = getIntent().getParcelableExtra("customer");
        pos = getIntent().getIntExtra("pos", 0);
        // Without a customer there is no id to fetch, so the screen closes at once.
        if (customer != null) {
            doGetCustomerInfo(false);
        } else {
            finish();
        }
        // The event row shows only when agent_type equals "1"; comparing from the literal side
        // means a null agent_type just hides it.
        mViewBinding.rlEvent.setVisibility("1".equals(AppContext.getInstance().getUserInfo().agent_type) ? View.VISIBLE : View.GONE);
    }

    private void setPageChangeListener() {
        mViewBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Reaches the TabLayout's private mTabStrip field by reflection to restyle each tab view:
     * padding is cleared and each tab gets equal weight with the given dip margins turned into
     * pixels. If the field is missing or unreadable the exception is printed, ll_tab stays null
     * and the loop runs zero times.
     */
    public static void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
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

        // Example: leftDip 10 on a density-3 screen gives 30 px; the int cast drops any fraction.
        int left = (int) (DeviceUtil.getDisplayMetrics(context).density * leftDip);
        int right = (int) (DeviceUtil.getDisplayMetrics(context).density * rightDip);

        for (int i = 0; i < (ll_tab != null ? ll_tab.getChildCount() : 0); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip's width evenly among the tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Opens the wait dialog and asks the presenter for the customer by id; the flag travels
     * unchanged to getCustomerInfoSuccess, where it chooses between first setup and refresh. Needs
     * customer to be non-null.
     */
    @Override
    public void doGetCustomerInfo(boolean neeedRefresh) {

        showWaitDialog(this, "加载中", true);
        mPresenter.getCustomerInfo(customer.id, neeedRefresh, this);

    }

    @Override
    public void getCustomerInfoSuccess(Customer cust, boolean needRefresh) {
        stopWaitDialog();
        this.customer = cust;
        // First load builds the whole UI; a refresh only updates the info tab in the else branch
        // below.
        if (!needRefresh) {
            setEventNum(cust.tick_num);
            // The listener captures cust from this first reply, and refreshes do not replace it,
            // so the event list always receives the customer from the first load.
            mViewBinding.ivEvent.setOnClickListener(new OnClickListenerWrapper() {
                @Override
                protected void onSingleClick(View v) {
                    startActivity(new Intent(CustomerDetailActivity.this, CustomerEventListActivity.class).putExtra("customer", cust));
                }
            });
            // Agent type "1" gets four pages (info, reserve list, order list, customer order
            // list), type "2" below gets only info and customer orders, and any other value builds
            // no pager.
            if ("1".equals(AppContext.getInstance().getUserInfo().agent_type)) {
                CustomerInfoFragment customerInfoFragment = new CustomerInfoFragment();

                Bundle bundle = new Bundle();
                bundle.putParcelable("customer", customer);
                customerInfoFragment.setArguments(bundle);
                mTabContents.add(customerInfoFragment);

                ReserveListFragment reserveListFragment = ReserveListFragment.newInstance(-1, customer.mobile, customer);
                mTabContents.add(reserveListFragment);

                OrderListFragment orderListFragment = OrderListFragment.newInstance(-1, customer.mobile, customer.id, customer.real_name, customer.mobile);
                mTabContents.add(orderListFragment);

                CustomerOrderListFragment customerOrderListFragment = CustomerOrderListFragment.newInstance("ALL", customer.id);
                mTabContents.add(customerOrderListFragment);

                // instantiateItem stores the fragment the FragmentManager returns back into the
                // list, so after a restore the list holds the live fragment rather than the one
                // built here, and the refresh branch reaches the fragment on screen.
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
                        mTabContents.set(position, fragment);
                        return fragment;
                    }
                };

                mViewBinding.viewpager.setAdapter(mAdapter);
                // setupWithViewPager creates one tab per adapter page, so getTabAt(0) to
                // getTabAt(3) exist only because four pages were added; adding or removing a
                // fragment means changing these titles with it.
                mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);
                MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);
                mViewBinding.tabs.getTabAt(0).setText("客户信息");
                mViewBinding.tabs.getTabAt(1).setText("预约单");
                mViewBinding.tabs.getTabAt(2).setText("签单");
                mViewBinding.tabs.getTabAt(3).setText("订单");
                // ViewPager clamps an index past the last page to the last page.
                mViewBinding.viewpager.setCurrentItem(pos);
                setPageChangeListener();
                // Prefers the info fragment's customer, which freshDetailInfo may have updated,
                // over this activity's copy, and runs pictures2picturesList on it before it goes
                // into the intent.
                mViewBinding.ivEditBtn.setOnClickListener(v -> {
                    if(customerInfoFragment.customer!=null)customer = customerInfoFragment.customer;
                    customer.pictures2picturesList();
                    startActivity(new Intent(CustomerDetailActivity.this, EditCustomerActivity.class).putExtra("customer", customer));
                });
            } else if ("2".equals(AppContext.getInstance().getUserInfo().agent_type)) {
                // Same setup as the branch above but with two pages, so only tabs 0 and 1 get
                // titles.
                CustomerInfoFragment customerInfoFragment = new CustomerInfoFragment();

                Bundle bundle = new Bundle();
                bundle.putParcelable("customer", customer);
                customerInfoFragment.setArguments(bundle);
                mTabContents.add(customerInfoFragment);

                CustomerOrderListFragment customerOrderListFragment = CustomerOrderListFragment.newInstance("ALL", customer.id);
                mTabContents.add(customerOrderListFragment);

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
                        mTabContents.set(position, fragment);
                        return fragment;
                    }
                };

                mViewBinding.viewpager.setAdapter(mAdapter);
                mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);
                MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);
                mViewBinding.tabs.getTabAt(0).setText("客户信息");
                mViewBinding.tabs.getTabAt(1).setText("订单");
                mViewBinding.viewpager.setCurrentItem(pos);
                setPageChangeListener();
                mViewBinding.ivEditBtn.setOnClickListener(v -> {
                    if(customerInfoFragment.customer!=null)customer = customerInfoFragment.customer;
                    customer.pictures2picturesList();
                    startActivity(new Intent(CustomerDetailActivity.this, EditCustomerActivity.class).putExtra("customer", customer));
                });
            }
        } else {
            // Assumes index 0 is the CustomerInfoFragment, which both branches add first; if no
            // pages were built, the refresh is dropped.
            if (mTabContents != null && mTabContents.size() > 0) {
              CustomerInfoFragment fragment = (CustomerInfoFragment)mTabContents.get(0);
              fragment.freshDetailInfo(customer);
            }
        }

    }

    /**
     * Also a bus handler for event 104. Shows the badge only for a non-empty numeric string above
     * zero: "3" shows 3, while "0" or "" hide it.
     */
    @Bus(104)
    private void setEventNum(String num) {

        if (!AbStrUtil.isEmpty(num) && AbStrUtil.isNumber(num) && Integer.parseInt(num) > 0) {
            mViewBinding.tvNum.setText(num);
            mViewBinding.tvNum.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.tvNum.setVisibility(View.GONE);
        }


    }

    /**
     * Error path from the presenter: closes the wait dialog opened by doGetCustomerInfo and shows
     * the message as an error toast.
     */
    @Override

    public void showMsg(String msg) {
        stopWaitDialog();
        Toasty.error(getApplicationContext(), msg, Toast.LENGTH_SHORT, true).show();
    }
}
