/*
 * Shows weekly, monthly and quarterly customer reports as three tabs of ZPTCustomerReportsFragment
 * in a ViewPager, with a button that exports the visible tab. The intent's type extra picks the
 * starting tab, and its index extra goes to that tab's fragment. mTabContents holds the fragments
 * in tab order and is read both by the adapter and by the export click, which passes through
 * SingleClickAspect the same way as the refund screen's clicks.
 */
package com.ui.report;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;
import com.base.DataBindingActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptCustomerReportsBinding;
import com.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ZPTCustomerReportsActivity extends DataBindingActivity<ActivityZptCustomerReportsBinding>
        implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * Position i holds the fragment for tab i. The export click depends on this to match the
     * pager's current item.
     */
    private List<Fragment> mTabContents = new ArrayList<>();

    static {
        initJoinPoints();
    }

    // Describes the onClick execution join point handed to SingleClickAspect
    private static void initJoinPoints() {
        Factory factory = new Factory("ZPTCustomerReportsActivity.java", ZPTCustomerReportsActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ui.report.ZPTCustomerReportsActivity", "android.view.View",
                        "v", "", "void"), 88);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_customer_reports;
    }

    /**
     * FragmentPagerAdapter tags the fragments it adds as "android:switcher:<pager id>:<position>".
     * After the activity is recreated, this returns the restored fragment for that slot instead of
     * the new one, which keeps mTabContents in line with what the pager shows. The caller still
     * builds a fresh instance either way.
     */
    private ZPTCustomerReportsFragment restoredOr(int position, ZPTCustomerReportsFragment fresh) {
        Fragment f = getSupportFragmentManager().findFragmentByTag("android:switcher:" + mViewBinding.viewpager.getId() + ":" + position);
        return f instanceof ZPTCustomerReportsFragment ? (ZPTCustomerReportsFragment) f : fresh;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        int outParam = getIntent().getIntExtra("type", -1);
        String index = getIntent().getStringExtra("index");

        // Arguments 1, 2 and 3 go with the weekly, monthly and quarterly tabs, in that order.
        ZPTCustomerReportsFragment customerReportsFragment = restoredOr(0, ZPTCustomerReportsFragment.newInstance(1));
        mTabContents.add(customerReportsFragment);

        ZPTCustomerReportsFragment customerReportsFragment1 = restoredOr(1, ZPTCustomerReportsFragment.newInstance(2));
        mTabContents.add(customerReportsFragment1);

        ZPTCustomerReportsFragment customerReportsFragment2 = restoredOr(2, ZPTCustomerReportsFragment.newInstance(3));
        mTabContents.add(customerReportsFragment2);

        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager())
        {
            @Override
            public int getCount()
            {
                return mTabContents.size();
            }

            @Override
            public Fragment getItem(int position)
            {
                return mTabContents.get(position);
            }
        };
        mViewBinding.viewpager.setAdapter(mAdapter);
        // With three pages, a limit of 3 keeps every tab alive, so switching tabs does not rebuild
        // them.
        mViewBinding.viewpager.setOffscreenPageLimit(3);
        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);
        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);

        // Titles are set after setupWithViewPager, which creates one tab per adapter page; the
        // adapter supplies no page titles of its own.
        mViewBinding.tabs.getTabAt(0).setText("周报表");
        mViewBinding.tabs.getTabAt(1).setText("月报表");
        mViewBinding.tabs.getTabAt(2).setText("季报表");

        mViewBinding.ivExportBtn.setOnClickListener(this);

        // Type 1, 2 or 3 selects tab 0, 1 or 2 and passes index to that tab's fragment. The
        // default of -1, or any other value, leaves the first tab open with no index set.
        if (outParam == 1) {
            mViewBinding.viewpager.setCurrentItem(0);
            customerReportsFragment.setSelectDateIndex(index);
        } else if (outParam == 2) {
            mViewBinding.viewpager.setCurrentItem(1);
            customerReportsFragment1.setSelectDateIndex(index);
        }

        if (outParam == 3) {
            mViewBinding.viewpager.setCurrentItem(2);
            customerReportsFragment2.setSelectDateIndex(index);
        }
    }

    static final void onClickAround(ZPTCustomerReportsActivity activity, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.iv_export_btn:
                // The cast holds because every entry in mTabContents is a
                // ZPTCustomerReportsFragment.
                ZPTCustomerReportsFragment customerReportsFragment = (ZPTCustomerReportsFragment) (activity.mTabContents.get(activity.mViewBinding.viewpager.getCurrentItem()));
                customerReportsFragment.zptExportExcel();

                break;
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            // args follows onClickAround's parameter order, and anything thrown leaves through
            // rethrow unchanged.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new ZPTCustomerReportsActivityClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Nothing is ever returned; the return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
