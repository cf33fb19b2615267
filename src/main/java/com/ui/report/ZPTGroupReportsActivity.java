/*
 * Hosts four report pages (week, month, quarter and custom range) in a tabbed pager and sends
 * export-button clicks to the visible page. initView reads type, index, start and end from the
 * intent, then builds or reuses the pages and names the tabs. It opens the page whose number
 * matches type and hands that page the index. Each click becomes a join point, built from the
 * static part prepared in the static initializer, and is handed to SingleClickAspect's around
 * advice. onClickAroundBody holds the click handling itself.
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
import com.cydador.judanbao.databinding.ActivityZptGroupReportsBinding;
import com.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ZPTGroupReportsActivity extends DataBindingActivity<ActivityZptGroupReportsBinding>
        implements View.OnClickListener {

    /**
     * Built once in initStaticParts and reused for every click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * Pages in tab order; the list index equals the pager position, which getItem and the export
     * click both rely on.
     */
    private List<Fragment> mTabContents = new ArrayList<>();

    static {
        initStaticParts();
    }

    // 为 onClick 构造切面所需的静态连接点
    private static void initStaticParts() {
        Factory factory = new Factory("ZPTGroupReportsActivity.java", ZPTGroupReportsActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ui.report.ZPTGroupReportsActivity", "android.view.View", "v",
                        "", "void"), 98);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_group_reports;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        int type = getIntent().getIntExtra("type", -1);
        String index = getIntent().getStringExtra("index");
        String start = getIntent().getStringExtra("start");
        String end = getIntent().getStringExtra("end");

        // TabLayout对应的ViewPager页面
        ZPTGroupReportsFragment weekFragment = pageOr(0, ZPTGroupReportsFragment.newInstance(1));
        mTabContents.add(weekFragment);
        ZPTGroupReportsFragment monthFragment = pageOr(1, ZPTGroupReportsFragment.newInstance(2));
        mTabContents.add(monthFragment);
        ZPTGroupReportsFragment quarterFragment = pageOr(2, ZPTGroupReportsFragment.newInstance(3));
        mTabContents.add(quarterFragment);
        // Only the custom page receives the start and end strings from the intent.
        ZPTGroupReportsFragment customFragment = pageOr(3, ZPTGroupReportsFragment.newInstance(4,start,end));
        mTabContents.add(customFragment);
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
        // A limit of 3 keeps all three other pages alive beside the current one.
        mViewBinding.viewpager.setOffscreenPageLimit(3);
        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);
        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);
        // getTabAt(0) to getTabAt(3) are non-null because setupWithViewPager created one tab per
        // adapter page, four here.
        mViewBinding.tabs.getTabAt(0).setText("周报表");
        mViewBinding.tabs.getTabAt(1).setText("月报表");
        mViewBinding.tabs.getTabAt(2).setText("季报表");
        mViewBinding.tabs.getTabAt(3).setText("自定义时间");
        mViewBinding.ivExportBtn.setOnClickListener(this);
        // Type 1 to 4 maps to position type minus 1, e.g. type 3 opens the quarter page; the
        // default -1 or any other value stays on the first page and sets no index.
        if (type == 1) {
            mViewBinding.viewpager.setCurrentItem(0);
            weekFragment.setSelectDateIndex(index);
        } else if (type == 2) {
            mViewBinding.viewpager.setCurrentItem(1);
            monthFragment.setSelectDateIndex(index);
        } else if (type == 3) {
            mViewBinding.viewpager.setCurrentItem(2);
            quarterFragment.setSelectDateIndex(index);
        } else if (type == 4) {
            mViewBinding.viewpager.setCurrentItem(3);
            customFragment.setSelectDateIndex(index);
        }
        MyUtils.setIndicator(mViewBinding.tabs, 0, 0);

    }

    /**
     * Click body run through the aspect; the cast holds because every page in mTabContents is a
     * ZPTGroupReportsFragment.
     */
    static final void onClickAroundBody(ZPTGroupReportsActivity activity, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.iv_export_btn:
                ZPTGroupReportsFragment reportsFragment = (ZPTGroupReportsFragment) activity.mTabContents.get(activity.mViewBinding.viewpager.getCurrentItem());
                reportsFragment.zptExportExcel();
                break;
            default:
                break;
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // 点击经由 SingleClickAspect 防重复处理后再执行
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Activity, view and join point are packed into the closure state handed to the
            // advice.
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new ZPTGroupReportsActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, leaves unwrapped.
            throw rethrow(throwable);
        }
    }

    // 不包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape undeclared; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }

    // 取回 FragmentPagerAdapter 已恢复的页面，没有则用新建的
    private ZPTGroupReportsFragment pageOr(int position, ZPTGroupReportsFragment fresh) {
        // FragmentPagerAdapter tags its pages as "android:switcher:" plus the pager view id plus
        // ":" plus the item id, which defaults to the position.
        Fragment restored = getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + mViewBinding.viewpager.getId() + ":" + position);
        return restored != null ? (ZPTGroupReportsFragment) restored : fresh;
    }

}
