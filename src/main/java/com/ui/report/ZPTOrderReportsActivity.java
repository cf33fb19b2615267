/*
 * Shows three order report pages in a ViewPager with tabs (week, month, quarter) and an export
 * button for the visible page, and can open on a page chosen by the launching Intent. initView
 * reads the "type" and "index" extras, builds or reuses the fragments, and wires the adapter and
 * tabs. For type 1 to 3 it then selects page type - 1 and passes index to that fragment. Clicks go
 * through onClick into SingleClickAspect, whose closure reaches handleOnClick. The static
 * initializer must fill onClickStaticPart before any click arrives.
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
import com.cydador.judanbao.databinding.ActivityZptOrderReportsBinding;
import com.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 下单客户-报表
 */
public class ZPTOrderReportsActivity extends DataBindingActivity<ActivityZptOrderReportsBinding> implements View.OnClickListener {

    /**
     * Built once in the static block and shared by every click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Pages in tab order, so the ViewPager's current item indexes this list directly in
     * handleOnClick.
     */
    private List<Fragment> mTabContents = new ArrayList<>();

    static {
        initJoinPoints();
    }

    // 为 onClick 创建切点静态信息
    private static void initJoinPoints() {
        Factory factory = new Factory("ZPTOrderReportsActivity.java", ZPTOrderReportsActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ui.report.ZPTOrderReportsActivity", "android.view.View", "v",
                "", "void"), 86);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_order_reports;
    }

    private ZPTOrderReportsFragment restoredOr(int position, ZPTOrderReportsFragment fresh) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<viewId>:<position>", so after
        // recreation this finds the restored instance, and setSelectDateIndex then reaches the
        // fragment that is actually attached.
        Fragment f = getSupportFragmentManager().findFragmentByTag("android:switcher:" + mViewBinding.viewpager.getId() + ":" + position);
        return f instanceof ZPTOrderReportsFragment ? (ZPTOrderReportsFragment) f : fresh;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // When the extra is missing, type is -1, no branch below matches, page 0 stays selected
        // and no index is passed on; index itself is null when its extra is absent.
        int type=getIntent().getIntExtra("type",-1);
        String index=getIntent().getStringExtra("index");
        // newInstance gets 1 to 3 in tab order, which is the same value that "type" uses to pick
        // that tab below.
        ZPTOrderReportsFragment orderReportsFragment = restoredOr(0, ZPTOrderReportsFragment.newInstance(1));
        mTabContents.add(orderReportsFragment);

        ZPTOrderReportsFragment orderReportsFragment1 = restoredOr(1, ZPTOrderReportsFragment.newInstance(2));
        mTabContents.add(orderReportsFragment1);

        ZPTOrderReportsFragment orderReportsFragment2 = restoredOr(2, ZPTOrderReportsFragment.newInstance(3));
        mTabContents.add(orderReportsFragment2);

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
        // A limit of 3 keeps all three fragments alive, so a page chosen by type is not destroyed
        // while the user switches tabs.
        mViewBinding.viewpager.setOffscreenPageLimit(3);
        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);
        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);
        // Titles are set after setupWithViewPager because that call rebuilds the tabs from the
        // adapter, which supplies no page titles.
        mViewBinding.tabs.getTabAt(0).setText("周报表");
        mViewBinding.tabs.getTabAt(1).setText("月报表");
        mViewBinding.tabs.getTabAt(2).setText("季报表");
        mViewBinding.ivExportBtn.setOnClickListener(this);
        // For example, type 2 with index "x" selects position 1 and gives "x" to the month
        // fragment. Type 3 is tested in a separate if, but since type holds only one value, at
        // most one branch runs.
        if(type == 1){
            mViewBinding.viewpager.setCurrentItem(0);
            orderReportsFragment.setSelectDateIndex(index);
        }else if(type == 2){
            mViewBinding.viewpager.setCurrentItem(1);
            orderReportsFragment1.setSelectDateIndex(index);
        }
        if(type == 3){
            mViewBinding.viewpager.setCurrentItem(2);
            orderReportsFragment2.setSelectDateIndex(index);
        }

    }

    // 实际的点击处理，由 SingleClickAspect 通过闭包调用
    static final void handleOnClick(ZPTOrderReportsActivity activity, View v, JoinPoint point) {
        // Only the export button is handled; any other view id does nothing.
        switch (v.getId()) {
            case R.id.iv_export_btn:
                // The cast holds because initView puts only ZPTOrderReportsFragment instances in
                // the list.
                ZPTOrderReportsFragment orderReportsFragment = (ZPTOrderReportsFragment) activity.mTabContents.get(activity.mViewBinding.viewpager.getCurrentItem());
                orderReportsFragment.zptExportExcel();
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
            aspect.aroundJoinPoint(new ZPTOrderReportsActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked generic cast lets any Throwable, checked ones included, leave onClick with no
     * wrapping. The RuntimeException return type allows "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
