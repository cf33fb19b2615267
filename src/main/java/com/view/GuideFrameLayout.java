/*
 * Builds a guide screen in code. setUpViews inflates one page per image, stacks a ViewPager and a
 * row of dots in this layout, and links them so the page shown selects its dot. Nothing appears
 * until setUpViews is called, and calling it again replaces all earlier pages and dots. The page
 * views live in mPages for the life of the layout; the inner adapter only attaches and detaches
 * them, and mIndicators holds the dots in page order, so a page position is also a dot index.
 */
package com.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cydador.judanbao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页：每张图片一页（页面由传入的布局生成），底部一排圆点指示当前页
 */
public class GuideFrameLayout extends FrameLayout {

    /**
     * Created anew by each setUpViews call; null before the first call.
     */
    private ViewPager mViewPager;

    private final List<View> mPages = new ArrayList<>();

    private final List<ImageView> mIndicators = new ArrayList<>();

    /**
     * Drawable ids for the current dot and the other dots, kept for selectIndicator.
     */
    private int mIndicatorOn;

    private int mIndicatorOff;

    public GuideFrameLayout(Context context) {
        super(context);
    }

    public GuideFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置引导页
     *
     * @param layoutId     每一页的布局，图片显示在其中 id 为 iv_guide 的 ImageView 上（没有则作为页面背景）
     * @param imageIds     引导图片，一张一页
     * @param indicatorOn  当前页圆点
     * @param indicatorOff 其他页圆点
     */
    public void setUpViews(int layoutId, int[] imageIds, int indicatorOn, int indicatorOff) {
        // An empty array is refused, so the pager and the dot row always have at least one item.
        if (imageIds == null || imageIds.length == 0) {
            throw new IllegalArgumentException("no guide images");
        }
        mIndicatorOn = indicatorOn;
        mIndicatorOff = indicatorOff;
        // Clearing the views and both lists first lets a second call start clean instead of adding
        // to the old pages.
        removeAllViews();
        mPages.clear();
        mIndicators.clear();

        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        mViewPager = new ViewPager(context);
        // The pager gets a generated id because views without an id have no saved state.
        mViewPager.setId(View.generateViewId());
        for (int imageId : imageIds) {
            // Passing the pager as parent without attaching gives each page layout params from its
            // XML root.
            View page = inflater.inflate(layoutId, mViewPager, false);
            ImageView ivGuide = page.findViewById(R.id.iv_guide);
            // Layouts without an iv_guide view show the image as the page background instead.
            if (ivGuide != null) {
                ivGuide.setImageResource(imageId);
            } else {
                page.setBackgroundResource(imageId);
            }
            mPages.add(page);
        }
        // Added first, so the dot row added later is drawn above the pages.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 指示器
        LinearLayout indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setGravity(Gravity.CENTER);
        int margin = dp2px(5);
        for (int i = 0; i < imageIds.length; i++) {
            ImageView dot = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            // Only the first dot starts as the current one, matching page 0.
            dot.setImageResource(i == 0 ? indicatorOn : indicatorOff);
            indicatorLayout.addView(dot, lp);
            mIndicators.add(dot);
        }
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The dots sit centred 30 dp above the bottom, with 5 dp on both sides of each dot.
        indicatorParams.bottomMargin = dp2px(30);
        addView(indicatorLayout, indicatorParams);

        // The adapter is set after mPages is full, so getCount sees every page at once.
        mViewPager.setAdapter(new GuidePagerAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }
        });
        mViewPager.setCurrentItem(0);
    }

    /**
     * 切换圆点状态
     */
    private void selectIndicator(int position) {
        for (int i = 0; i < mIndicators.size(); i++) {
            // Every dot is reset each time, so exactly one shows the current state.
            mIndicators.get(i).setImageResource(i == position ? mIndicatorOn : mIndicatorOff);
        }
    }

    private int dp2px(float dp) {
        // Rounds to the nearest pixel: 5 dp at density 2.75 is 13.75 px, which becomes 14.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Serves the ready-made views of mPages instead of creating pages, so paging back shows the
     * same view objects.
     */
    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so a plain identity check
            // is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = mPages.get(position);
            // The view is attached as it is; destroyItem detaches it again, so the same object can
            // come back later.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; it stays in mPages for reuse.
            container.removeView((View) object);
        }
    }
}
