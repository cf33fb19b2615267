/*
 * Coupon list screen that shows four ZPTCouponListFragment pages, built with indices 0 to 3, in a
 * ViewPager tied to a TabLayout, with an add button whose visibility comes from the launching
 * intent. onClick wraps the real handler onClickBody in a ZPTCouponActivityClickClosure and passes
 * it to SingleClickAspect's around advice, together with a join point built from the static part
 * prepared when the class loads. onClickBody opens ZPTAddCouponActivity only for the add button's
 * id.
 */
package com.ui.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;
import com.base.DataBindingActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptCouponBinding;
import com.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ZPTCouponActivity extends DataBindingActivity<ActivityZptCouponBinding>
        implements View.OnClickListener {
    /**
     * The static block sets this once, before any click, and every onClick call builds its join
     * point from it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private List<Fragment> mTabContents = new ArrayList<>();

    static {
        initJoinPoints();
    }

    // Static join point describing onClick for the single-click aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("ZPTCouponActivity.java", ZPTCouponActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ui.coupon.ZPTCouponActivity", "android.view.View", "v", "",
                        "void"), 82);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_coupon;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing IsAdd extra defaults to true, so the add button is shown unless the caller
        // passes false.
        boolean isAdd = getIntent().getBooleanExtra("IsAdd", true);
        if (isAdd) {
            mViewBinding.ivAddBtn.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.ivAddBtn.setVisibility(View.GONE);
        }
        mViewBinding.ivAddBtn.setOnClickListener(this);
        ZPTCouponListFragment zptCouponListFragment = ZPTCouponListFragment.newInstance(0);
        mTabContents.add(zptCouponListFragment);
        zptCouponListFragment = ZPTCouponListFragment.newInstance(1);
        mTabContents.add(zptCouponListFragment);
        zptCouponListFragment = ZPTCouponListFragment.newInstance(2);
        mTabContents.add(zptCouponListFragment);
        zptCouponListFragment = ZPTCouponListFragment.newInstance(3);
        mTabContents.add(zptCouponListFragment);

        // The adapter serves the stored fragments by position, so page i is the fragment made with
        // newInstance(i).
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
        // Keeps one page on each side of the current one alive.
        mViewBinding.viewpager.setOffscreenPageLimit(1);
        // setupWithViewPager creates one tab per adapter page. The getTabAt calls below assume all
        // four pages exist and label the tabs in the same order as mTabContents.
        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);
        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);
        mViewBinding.tabs.getTabAt(0).setText("全部");
        mViewBinding.tabs.getTabAt(1).setText("进行中");
        mViewBinding.tabs.getTabAt(2).setText("未开始");
        mViewBinding.tabs.getTabAt(3).setText("已结束");
    }

    /**
     * Holds the actual click behaviour; any view id other than the add button is ignored.
     */
    static final void onClickBody(ZPTCouponActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_add_btn:
                activity.startActivity(new Intent(activity, ZPTAddCouponActivity.class));
                break;
            default:
                break;
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The click reaches onClickBody only if the aspect's aroundJoinPoint runs the closure.
            aspect.aroundJoinPoint(new ZPTCouponActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the caught Throwable unchanged, without wrapping it. The RuntimeException return type
     * only lets callers write throw rethrow(...); the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
