/*
 * Shows customer reservation reports in three tabs: week, month and quarter. Each tab is a
 * ZPTReserveReportsFragment created with period type 1, 2 or 3. initView builds or reuses these
 * fragments and wires them to a ViewPager and TabLayout. When the launching intent carries a type,
 * it opens that tab and passes the intent's index string to its fragment. Clicks on the export
 * button go through SingleClickAspect via a join point, and the click body exports the fragment on
 * the current page.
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
import com.cydador.judanbao.databinding.ActivityZptReserveReportsBinding;
import com.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ZPTReserveReportActivity extends DataBindingActivity<ActivityZptReserveReportsBinding> implements View.OnClickListener {

    /**
     * Holds the three tab fragments in page order; the adapter and the export click both index
     * into it by pager position.
     */
    private List<Fragment> mTabContents = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_reserve_reports;
    }

    /**
     * FragmentPagerAdapter tags the fragments it adds with this android:switcher pattern. After
     * the activity is recreated, the fragment the manager restored is found and reused instead of
     * the new one, so the list and the displayed pages stay the same instances. The fresh instance
     * is still constructed by the caller even when it goes unused.
     */
    private ZPTReserveReportsFragment restoredOr(int position, ZPTReserveReportsFragment fresh) {
        Fragment f = getSupportFragmentManager().findFragmentByTag("android:switcher:" + mViewBinding.viewpager.getId() + ":" + position);
        return f instanceof ZPTReserveReportsFragment ? (ZPTReserveReportsFragment) f : fresh;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // A missing type extra gives -1, which matches no branch below, so page 0 stays shown and
        // no index is passed on.
        int type = getIntent().getIntExtra("type", -1);
        String index = getIntent().getStringExtra("index");

        ZPTReserveReportsFragment zptReserveReportsFragment = restoredOr(0, ZPTReserveReportsFragment.newInstance(1));
        mTabContents.add(zptReserveReportsFragment);
        ZPTReserveReportsFragment reserveReportsFragment1 = restoredOr(1, ZPTReserveReportsFragment.newInstance(2));
        mTabContents.add(reserveReportsFragment1);
        ZPTReserveReportsFragment reserveReportsFragment2 = restoredOr(2, ZPTReserveReportsFragment.newInstance(3));
        mTabContents.add(reserveReportsFragment2);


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
        // A limit of 3 covers every other page from any position in a three-page pager, so no
        // fragment's view is torn down when switching tabs.
        mViewBinding.viewpager.setOffscreenPageLimit(3);
        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);
        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);
        // Titles are set after setupWithViewPager because that call rebuilds the tabs from the
        // adapter, and this adapter supplies no page titles.
        mViewBinding.tabs.getTabAt(0).setText("周报表");
        mViewBinding.tabs.getTabAt(1).setText("月报表");
        mViewBinding.tabs.getTabAt(2).setText("季报表");

        mViewBinding.ivExportBtn.setOnClickListener(this);


        // Type 1, 2 or 3 opens the week, month or quarter tab and hands the index string,
        // unparsed, to that tab's fragment.
        if (type == 1) {
            mViewBinding.viewpager.setCurrentItem(0);
            zptReserveReportsFragment.setSelectDateIndex(index);
        } else if (type == 2) {
            mViewBinding.viewpager.setCurrentItem(1);
            reserveReportsFragment1.setSelectDateIndex(index);
        }
        if (type == 3) {
            mViewBinding.viewpager.setCurrentItem(2);
            reserveReportsFragment2.setSelectDateIndex(index);
        }

    }

    static final void onClickBody(ZPTReserveReportActivity target, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_export_btn: {
                // The cast holds because every entry in mTabContents is a
                // ZPTReserveReportsFragment, and pager positions match list indexes.
                ZPTReserveReportsFragment reserveFragment = (ZPTReserveReportsFragment) target.mTabContents.get(target.mViewBinding.viewpager.getCurrentItem());
                reserveFragment.zptExportExcel();
                break;
            }

            default:
                break;

        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // The static part built in initJoinPoints describes this onClick. The args array holds
            // this, v and the join point in the same order as onClickBody's parameters. A closure
            // built from them is handed to SingleClickAspect's around advice.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.aroundJoinPoint(new ZPTReserveReportActivityClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        // Runs when the class is initialized, so onClickJoinPoint is set before any instance can
        // receive a click.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ZPTReserveReportActivity.java", ZPTReserveReportActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ui.report.ZPTReserveReportActivity", "android.view.View", "v", "", "void"), 87);
    }

}
