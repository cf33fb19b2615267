/*
 * Shows four group statistics report pages in a ViewPager with matching tabs (week, month,
 * quarter, custom time), plus an export button that acts on whichever page is visible. initView
 * builds the pages, reusing any the FragmentManager restored, then wires the adapter and the tabs.
 * A click goes to onClick, which builds an AspectJ join point and hands a closure to
 * SingleClickAspect. That closure is what reaches handleOnClick. The static initializer must fill
 * onClickStaticPart before any click arrives, because every join point is built from it.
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
import com.cydador.judanbao.databinding.ActivityZptGroupStatisticsReportsBinding;
import com.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ZPTGroupStatisticsReportsActivity extends DataBindingActivity<ActivityZptGroupStatisticsReportsBinding> implements View.OnClickListener {

    /**
     * Built once in the static block and shared by every click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Pages in tab order, so a ViewPager position is also an index into this list; handleOnClick
     * relies on that match.
     */
    private List<Fragment> mTabContents = new ArrayList<>();

    static {
        initJoinPoints();
    }

    // 为 onClick 创建切点静态信息
    private static void initJoinPoints() {
        Factory factory = new Factory("ZPTGroupStatisticsReportsActivity.java", ZPTGroupStatisticsReportsActivity.class);
        // Describes a public void method onClick(View v) on this class, which is the method the
        // aspect wraps.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ui.report.ZPTGroupStatisticsReportsActivity",
                "android.view.View", "v", "", "void"), 81);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_group_statistics_reports;
    }

    private ZPTGroupStatisticsReportsFragment restoredOr(int position, ZPTGroupStatisticsReportsFragment fresh) {
        // FragmentPagerAdapter tags each fragment it adds as
        // "android:switcher:<viewId>:<position>". After the activity is recreated, looking up that
        // tag finds the restored instance, so the list points at the fragment actually attached
        // rather than a detached copy.
        Fragment f = getSupportFragmentManager().findFragmentByTag("android:switcher:" + mViewBinding.viewpager.getId() + ":" + position);
        // The fresh fragment is built before this call either way; it is returned only when no
        // fragment of this type is found under the tag.
        return f instanceof ZPTGroupStatisticsReportsFragment ? (ZPTGroupStatisticsReportsFragment) f : fresh;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // newInstance gets 1 to 4 in tab order, so position p gets p + 1; for example, the
        // custom-time tab at position 3 gets 4.
        ZPTGroupStatisticsReportsFragment statisticsReportsFragment = restoredOr(0, ZPTGroupStatisticsReportsFragment.newInstance(1));
        mTabContents.add(statisticsReportsFragment);

        ZPTGroupStatisticsReportsFragment statisticsReportsFragment1 = restoredOr(1, ZPTGroupStatisticsReportsFragment.newInstance(2));
        mTabContents.add(statisticsReportsFragment1);

        ZPTGroupStatisticsReportsFragment statisticsReportsFragment2 = restoredOr(2, ZPTGroupStatisticsReportsFragment.newInstance(3));
        mTabContents.add(statisticsReportsFragment2);

        ZPTGroupStatisticsReportsFragment statisticsReportsFragment3 = restoredOr(3, ZPTGroupStatisticsReportsFragment.newInstance(4));
        mTabContents.add(statisticsReportsFragment3);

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
        // A limit of 4 covers the three pages that can be off screen, so none of the four
        // fragments is destroyed while the user switches tabs.
        mViewBinding.viewpager.setOffscreenPageLimit(4);
        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);
        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);
        // Titles are set after setupWithViewPager because that call rebuilds the tabs from the
        // adapter, which supplies no page titles.
        mViewBinding.tabs.getTabAt(0).setText("周报表");
        mViewBinding.tabs.getTabAt(1).setText("月报表");
        mViewBinding.tabs.getTabAt(2).setText("季报表");
        mViewBinding.tabs.getTabAt(3).setText("自定义时间");
        mViewBinding.ivExportBtn.setOnClickListener(this);
        MyUtils.setIndicator(mViewBinding.tabs, 0, 0);

    }

    // 实际的点击处理，由 SingleClickAspect 通过闭包调用
    static final void handleOnClick(ZPTGroupStatisticsReportsActivity activity, View v, JoinPoint point) {
        // Only the export button is handled; any other view id falls through and does nothing.
        switch (v.getId()) {
            case R.id.iv_export_btn:
                // The cast holds because initView puts only ZPTGroupStatisticsReportsFragment
                // instances in the list.
                ZPTGroupStatisticsReportsFragment statisticsReportsFragment = (ZPTGroupStatisticsReportsFragment) activity.mTabContents.get(activity.mViewBinding.viewpager.getCurrentItem());
                statisticsReportsFragment.zptExportExcel();
                break;
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // The activity is passed as both the this object and the target, with v as the only
            // argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            // The state array bundles the activity, the view and the join point for the closure;
            // aroundJoinPoint decides whether the closure runs.
            aspect.aroundJoinPoint(new ZPTGroupStatisticsReportsActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked generic cast lets any Throwable, checked ones included, leave onClick as it
     * is, with no wrapping. The RuntimeException return type lets callers write "throw
     * rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
