/*
 * Fades in a title bar and slides a header up as the scroll view moves. Each scroll event reports
 * the offset dy and the direction. The listener turns dy into a fraction of the header's
 * scrollable span. That fraction sets the toolbar background alpha, the status bar tint alpha and
 * the title text alpha, while the header shifts up by the same offset. The tint manager made in
 * initView must exist before a scroll event reaches setWindowStatusBarColor.
 */
package com.ui.test;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

import com.base.DataBindingActivity;
import com.base.util.LogUtils;
import com.base.util.SystemBarTintManager;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityTestScrollViewBinding;
import com.view.ObservableScrollView;

public class TestScrollViewActivity extends DataBindingActivity<ActivityTestScrollViewBinding> {
    Window window;
    SystemBarTintManager tintManager;
    @Override
    public int getLayoutId() {
        return R.layout.activity_test_scroll_view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
         tintManager = new SystemBarTintManager(this);
        initMyView();
        // Starts the title hidden, matching a fraction of zero at the top of the scroll.
        mViewBinding.tvTitle.setAlpha(0.0f);
    }
    private void initMyView(){
        final float title_height = getResources().getDimension(R.dimen.title_height);
        final float head_height =  getResources().getDimension(R.dimen.head_height);
        mViewBinding.scrollView.setOnScrollListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScroll(int oldy, int dy, boolean isUp) {
                 // The span over which the fade runs: the header's height less the title bar it
                 // slides under.
                 float move_distance = head_height - title_height;
                 if(!isUp && dy <=move_distance){
                    //向下滑动，距离小于movedistance
                     toolbar.setBackgroundColor(ContextCompat.getColor(TestScrollViewActivity.this,R.color.colorPrimary));
                     TitleAlphaChange(dy,move_distance);
                     HeaderTranslate(dy);
                 }else if(!isUp && dy >move_distance){
                     //向下滑动 距离大于movedistance
                     TitleAlphaChange(1,1.0f);
                     HeaderTranslate(head_height);
                 }else if(isUp && dy<=move_distance){
                     //向上滑动 距离小于movedistance
                     TitleAlphaChange(dy,move_distance);
                     HeaderTranslate(dy);
                 }
            }
        });
    }
    private void HeaderTranslate(float distance){
        // Negative so the header moves upward as content scrolls.
        mViewBinding.lvHeader.setTranslationY(-distance);
    }
    /**
     * title动画变化
     */
    private void TitleAlphaChange(int dy,float mHeaderHeight_px) {
        // With a span of 150 px and dy of 75, the fraction is 0.5, the toolbar alpha is 127 and
        // the header moves up 75 px.
        float percent = Float.valueOf(Math.abs(dy))/Float.valueOf(Math.abs(mHeaderHeight_px));
        LogUtils.d("透明度：",""+percent);
        int alpha = (int) (255 * percent);
        toolbar.getBackground().setAlpha(alpha);
        setWindowStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary), percent);
        mViewBinding.tvTitle.setAlpha(percent);
    }
    /**
     * 重新设置状态栏颜色
     * @param res 颜色值
     * @param alpha 状态栏透明度
     */
    public void setWindowStatusBarColor(int res,float alpha) {
        try {
            // Both API branches make the same calls; below KitKat nothing is tinted, and any
            // exception is printed, not thrown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setNavigationBarTintEnabled(true);
                tintManager.setTintColor(res);
                tintManager.setStatusBarAlpha(alpha);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setNavigationBarTintEnabled(true);
                tintManager.setTintColor(res);
                tintManager.setStatusBarAlpha(alpha);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
