/*
 * A ScrollView with a pull-to-refresh header on top. onTouchEvent follows the finger's raw Y
 * across move events and passes half of each drag to the header. It does this only while the
 * content is scrolled to the top, no refresh is running and any enclosing AppBarLayout is
 * expanded. On release it asks the header whether to start a refresh and, if so, calls the
 * listener. mRefreshing stays true until the owner calls refreshComplete. onAttachedToWindow finds
 * the nearest CoordinatorLayout ancestor and its AppBarLayout, and keeps appbarState current for
 * the touch checks.
 */
package com.view;

import android.content.Context;
import android.databinding.adapters.AbsListViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.view.swiperecycler.AppBarStateChangeListener;
import com.view.swiperecycler.ArrowRefreshHeader;
import com.view.swiperecycler.inteface.IRefreshHeader;
import com.view.swiperecycler.inteface.OnRefreshListener;

/**
 * 带刷新的ScrollView
 */

public class RefashScrollView extends ScrollView implements AbsListViewBindingAdapter.OnScrollStateChanged{

    /**
     * Each drag delta is divided by this before it reaches the header, so a 30 px finger move
     * moves the header 15 px.
     */
    private static final float DRAG_RATE = 2;

    private IRefreshHeader mRefreshHeader;

    private boolean mPullRefreshEnabled = true;

    /**
     * -1 means there is no baseline; it is reset when each gesture ends, so the next event sets a
     * new one.
     */
    private float mLastY = -1;

    /**
     * Scaled touch slop from the device configuration, read once in init.
     */
    private int mTouchSlop;

    /**
     * Set when a release starts a refresh; while true, moves and releases leave the header alone
     * until refreshComplete clears it.
     */
    private boolean mRefreshing = false;

    private boolean mLoadingData = false;

    /**
     * Running total of scaled deltas since the last ACTION_DOWN, passed to the header with each
     * move as the total pull.
     */
    private float sumOffSet;

    private OnRefreshListener mRefreshListener;

    //布局类型
    public enum LayoutManagerType {
        LinearLayout,
        StaggeredGridLayout,
        GridLayout
    }

    public RefashScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The other two constructors chain here, so every instance goes through init.
        init();
    }

    public RefashScrollView(Context context) {
        this(context, null);
    }

    public RefashScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        mTouchSlop = ViewConfiguration.get(getContext().getApplicationContext()).getScaledTouchSlop();
        // Field initializers run before the constructor body, so this is true here and a default
        // ArrowRefreshHeader is installed at construction.
        if (mPullRefreshEnabled) {
            setRefreshHeader(new ArrowRefreshHeader(getContext().getApplicationContext()));
        }
    }

    /**
     * must been invoked before setting the adapter.
     *
     * @param refreshHeader
     */
    public void setRefreshHeader(IRefreshHeader refreshHeader) {
        // Rejects replacing the header once isRegisterDataObserver is true.
        if (isRegisterDataObserver) {
            throw new RuntimeException("setRefreshHeader must been invoked before setting the adapter.");
        }
        mRefreshHeader = refreshHeader;
    }


    public void setOnRefreshListener(OnRefreshListener listener) {
        this.mRefreshListener = listener;
    }

    private boolean isRegisterDataObserver;


    private AppBarStateChangeListener.State appbarState = AppBarStateChangeListener.State.EXPANDED;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If a gesture reaches here without a baseline, for example a MOVE with no DOWN, this
        // event becomes the baseline, so its delta is 0 and not a jump from -1.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                sumOffSet = 0 ;
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen Y is used, so the view's own scrolling does not change the measured
                // finger movement.
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                sumOffSet +=  deltaY / DRAG_RATE ;
                //加上appbarLayout的偏移处理
                if (isOnTop() && mPullRefreshEnabled && !mRefreshing
                        && appbarState == AppBarStateChangeListener.State.EXPANDED) {
                    mRefreshHeader.onMove(deltaY / DRAG_RATE,sumOffSet);
                    // While the header is pulled open, super.onTouchEvent is skipped, so the same
                    // drag does not also scroll the content.
                    if (mRefreshHeader.getVisibleHeight() > 0 ) {
                        return false;
                    }
                }
                break;
            // Covers UP, CANCEL and any other action as the end of a gesture.
            default:
                mLastY = -1; // reset
                if (isOnTop() && mPullRefreshEnabled && !mRefreshing) {
                    // The header decides on release whether the pull went far enough; without a
                    // listener, mRefreshing stays false and no refresh state is entered.
                    if (mRefreshHeader.onRelease()) {
                        if (mRefreshListener != null) {
                            mRefreshing = true;
                            mRefreshListener.onRefresh();
                        }
                    }
                }
                break;
        }

        return super.onTouchEvent(ev);
    }

    /**
     * 是否到达了顶部
     *
     * @return true if top
     */
    public boolean isOnTop() {
        // The view counts as at the top only while its content is scrolled to the very top, and
        // only while pull refresh is on.
        return mPullRefreshEnabled && getScrollY() == 0;
    }

    /**
     * set the header progressbar in loading status
     */
    public void setRefreshProgressStyle(int style) {
        // Only ArrowRefreshHeader supports a progress style; other header types ignore the call.
        if (mRefreshHeader != null && mRefreshHeader instanceof ArrowRefreshHeader) {
            ((ArrowRefreshHeader) mRefreshHeader).setProgressStyle(style);
        }
    }

    /**
     * You can set a customize arrow image for the header
     *
     * @param resId
     */
    public void setArrowImageView(int resId) {
        if (mRefreshHeader != null && mRefreshHeader instanceof ArrowRefreshHeader) {
            ((ArrowRefreshHeader) mRefreshHeader).setArrowImageView(resId);
        }
    }

    public void refreshComplete() {

            // The owner must call this when its refresh work ends; until then, every later pull is
            // ignored.
            mRefreshing = false;
            mRefreshHeader.refreshComplete();
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * If no CoordinatorLayout ancestor holds an AppBarLayout, appbarState stays EXPANDED, so the
     * app bar check always passes.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent p = getParent();
        // Walks up the parents until it reaches a CoordinatorLayout; p ends as null if there is
        // none.
        while (p != null && !(p instanceof CoordinatorLayout)) {
            p = p.getParent();
        }

        if (p instanceof CoordinatorLayout) {

            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) p;
            int childCount = coordinatorLayout.getChildCount();
            AppBarLayout appBarLayout = null;
            // Scans from the last child backwards, so the last AppBarLayout child is the one
            // watched.
            for (int i = childCount - 1; i >= 0; i--) {

                final View child = coordinatorLayout.getChildAt(i);

                if (child instanceof AppBarLayout) {
                    appBarLayout = (AppBarLayout) child;
                    break;
                }

            }

            if (appBarLayout != null) {

                appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
                    @Override
                    public void onStateChanged(AppBarLayout appBarLayout, State state) {
                        // onTouchEvent moves the header only while this is EXPANDED, so a
                        // collapsed or partly collapsed app bar takes the drag first.
                        appbarState = state;
                    }
                });
            }
        }
    }
}
