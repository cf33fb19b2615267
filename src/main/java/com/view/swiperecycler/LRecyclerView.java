/*
 * A RecyclerView that owns one refresh header and one load-more footer and hands them to an
 * LRecyclerViewAdapter when one is set. Finger moves near the top resize the header through
 * onMove, and lifting the finger asks onRelease whether to refresh. When scrolling stops with the
 * last row in view, a load-more starts. The flags mRefreshing, mLoadingData and isNoMore keep the
 * two loads apart: a pull is refused while either load runs, and load-more waits for the refresh
 * to finish. Inside a CoordinatorLayout, pulls are also refused unless the AppBarLayout is fully
 * expanded.
 */
package com.view.swiperecycler;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.view.swiperecycler.inteface.ILoadMoreFooter;
import com.view.swiperecycler.inteface.OnLoadMoreListener;
import com.view.swiperecycler.inteface.OnRefreshListener;

/**
 * 支持下拉刷新和上拉加载更多的RecyclerView，需配合 LRecyclerViewAdapter 使用。
 * 下拉过刷新头的高度后松手触发 OnRefreshListener；滑到最后一行并停下时触发 OnLoadMoreListener。
 * 每次刷新或加载结束后调用 refreshComplete，数据不足一页时列表进入"没有更多"状态。
 */
public class LRecyclerView extends RecyclerView {

    /**
     * The header moves half as far as the finger.
     */
    private static final float DRAG_RATE = 2;

    private boolean mPullRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;

    /**
     * True from the start of a refresh (pull or refresh()) until refreshComplete.
     */
    private boolean mRefreshing = false;
    /**
     * True from the start of a load-more until refreshComplete or setNoMore.
     */
    private boolean mLoadingData = false;
    /**
     * Set by setNoMore; while it is true, checkLoadMore never starts a load. refresh and a pulled
     * refresh clear it.
     */
    private boolean isNoMore = false;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private LScrollListener mLScrollListener;

    private ArrowRefreshHeader mRefreshHeader;
    private ILoadMoreFooter mLoadMoreFooter;
    private LRecyclerViewAdapter mWrapAdapter;

    /**
     * -1 marks that no position is known yet for the current gesture.
     */
    private float mLastY = -1;
    /**
     * Total scaled movement since the down event, handed to the header with each step.
     */
    private float sumOffSet;

    /**
     * Distances scrolled since the top of the list, reported to the LScrollListener.
     */
    private int mScrolledXDistance = 0;
    private int mScrolledYDistance = 0;

    /**
     * Starts as EXPANDED so that pulls work when no AppBarLayout is found.
     */
    private AppBarStateChangeListener.State appbarState = AppBarStateChangeListener.State.EXPANDED;
    private AppBarLayout mAppBarLayout;
    private AppBarStateChangeListener mAppBarStateListener;

    /**
     * 滚动监听：onScrolled 给出从列表顶部起累计滚动的距离。
     */
    public interface LScrollListener {
        /**
         * 内容向上滚动（手指上滑，看后面的数据）
         */
        void onScrollUp();

        /**
         * 内容向下滚动（手指下滑，回到前面的数据）
         */
        void onScrollDown();

        void onScrolled(int distanceX, int distanceY);

        void onScrollStateChanged(int state);
    }

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mRefreshHeader = new ArrowRefreshHeader(getContext());
        // Both objects are created once and outlive adapter changes; the enable setters pass
        // either these same objects or null.
        mLoadMoreFooter = new LoadingFooter(getContext());
    }

    /**
     * An LRecyclerViewAdapter gets the refresh header and load-more footer; any other adapter is
     * shown as it is, without either.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) {
            mWrapAdapter = (LRecyclerViewAdapter) adapter;
            // Flags set before setAdapter take effect here, where a disabled header or footer is
            // passed as null.
            mWrapAdapter.setRefreshHeader(mPullRefreshEnabled ? mRefreshHeader : null);
            mWrapAdapter.setLoadMoreFooter(mLoadMoreEnabled ? mLoadMoreFooter : null);
        } else {
            mWrapAdapter = null;
        }
        super.setAdapter(adapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // If the adapter is set after the layout manager, this call is skipped, and setAdapter
        // does not repeat it.
        if (mWrapAdapter != null) {
            mWrapAdapter.setupSpanSize(layout);
        }
    }

    /**
     * 开启或关闭下拉刷新；关闭后刷新头从列表中移除，但 refresh() 仍会回调 OnRefreshListener。
     */
    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
        if (mWrapAdapter != null) {
            mWrapAdapter.setRefreshHeader(enabled ? mRefreshHeader : null);
        }
    }

    /**
     * 开启或关闭加载更多；关闭后底部的加载提示也被移除。
     */
    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        if (mWrapAdapter != null) {
            mWrapAdapter.setLoadMoreFooter(enabled ? mLoadMoreFooter : null);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setLScrollListener(LScrollListener listener) {
        mLScrollListener = listener;
    }

    /**
     * 代码触发刷新：显示刷新头（开启下拉刷新时）并回调 OnRefreshListener；清除"没有更多"状态，
     * 进行中的加载更多作废。
     */
    public void refresh() {
        // Without a listener nothing happens, not even the header.
        if (mRefreshListener == null) {
            return;
        }
        isNoMore = false;
        // A load-more still in flight is no longer tracked, and its footer returns to the reset
        // state.
        mLoadingData = false;
        mLoadMoreFooter.onReset();
        if (mPullRefreshEnabled) {
            mRefreshHeader.showRefreshing();
            // The header is the first row, so scrolling to position 0 brings it into view.
            scrollToPosition(0);
        }
        mRefreshing = true;
        mRefreshListener.onRefresh();
    }

    /**
     * 结束刷新或加载更多（成功或失败都要调用）；是否还有更多保持不变，失败后可再次上拉重试。
     *
     * @param pageSize 每页条数
     */
    public void refreshComplete(int pageSize) {
        // Only a running refresh folds the header, so calling this after a load-more leaves the
        // header alone.
        if (mRefreshing) {
            mRefreshing = false;
            mRefreshHeader.refreshComplete();
        }
        mLoadingData = false;
        if (isNoMore) {
            mLoadMoreFooter.onNoMore();
        } else {
            mLoadMoreFooter.onComplete();
        }
    }

    /**
     * 结束刷新或加载更多；本次取到的条数 count 少于每页条数 pageSize 时，说明已是最后一页，
     * 进入"没有更多"状态，否则可以继续加载。
     */
    public void refreshComplete(int pageSize, int count) {
        refreshComplete(pageSize);
        // With pageSize 20, a count of 12 sets no-more and a count of 20 keeps loading open; a
        // count of 0 also means no more. The one-argument call first sets the footer from the old
        // flag, then setNoMore sets it again from the new one.
        setNoMore(count < pageSize);
    }

    /**
     * 设置是否已没有更多数据；为 true 时不再触发加载更多，底部显示已全部加载。
     */
    public void setNoMore(boolean noMore) {
        // Also ends any load-more in progress.
        mLoadingData = false;
        isNoMore = noMore;
        if (noMore) {
            mLoadMoreFooter.onNoMore();
        } else {
            mLoadMoreFooter.onComplete();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A gesture whose down went to a child arrives here from its first move on.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                sumOffSet = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Dividing by DRAG_RATE halves the finger's movement: a 60 px drag changes the
                // header by 30 px.
                final float deltaY = (ev.getRawY() - mLastY) / DRAG_RATE;
                mLastY = ev.getRawY();
                sumOffSet += deltaY;
                if (isOnTop() && canPull()) {
                    mRefreshHeader.onMove(deltaY, sumOffSet);
                    // 刷新头露出时由头部吃掉这次滑动，列表本身不滚动
                    if (mRefreshHeader.getVisibleHeight() > 0) {
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // 多指时以事件的原始坐标为准重新计起
                mLastY = ev.getRawY();
                break;
            default:
                // Up, cancel and any other action end the gesture here, so the next gesture starts
                // with a fresh position.
                mLastY = -1;
                sumOffSet = 0;
                if (isOnTop() && canPull()) {
                    // onRelease both settles the header and reports whether it passed the refresh
                    // height. Only a true result starts a refresh, which clears no-more and resets
                    // the footer as refresh() does.
                    if (mRefreshHeader.onRelease() && mRefreshListener != null) {
                        isNoMore = false;
                        mLoadMoreFooter.onReset();
                        mRefreshing = true;
                        mRefreshListener.onRefresh();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean canPull() {
        // A pull is refused when pull refresh is disabled, when a refresh or load-more is running,
        // or when the app bar is not fully expanded; the list then scrolls as usual.
        return mPullRefreshEnabled && !mRefreshing && !mLoadingData
                && appbarState == AppBarStateChangeListener.State.EXPANDED;
    }

    /**
     * The refresh header is the first row, so it has a parent only while the list shows its top.
     */
    private boolean isOnTop() {
        // Also false when no LRecyclerViewAdapter is set, because the header is then never handed
        // to an adapter.
        return mPullRefreshEnabled && mWrapAdapter != null && mRefreshHeader.getParent() != null;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (mLScrollListener != null) {
            mLScrollListener.onScrollStateChanged(state);
        }
        // Load-more is checked only when scrolling stops, not on every scroll step.
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Scrolling down 100 and then up 150 gives -50, which the check below resets to 0.
        mScrolledXDistance += dx;
        mScrolledYDistance += dy;
        // 回到顶部时归零，避免误差累积
        if (!canScrollVertically(-1) || mScrolledYDistance < 0) {
            mScrolledYDistance = 0;
        }
        if (!canScrollHorizontally(-1) || mScrolledXDistance < 0) {
            mScrolledXDistance = 0;
        }
        if (mLScrollListener != null) {
            if (dy > 0) {
                mLScrollListener.onScrollUp();
            } else if (dy < 0) {
                mLScrollListener.onScrollDown();
            }
            mLScrollListener.onScrolled(mScrolledXDistance, mScrolledYDistance);
        }
    }

    /**
     * 列表停下且最后一行可见时开始加载更多。
     */
    private void checkLoadMore() {
        if (mLoadMoreListener == null || !mLoadMoreEnabled || mWrapAdapter == null
                || mLoadingData || mRefreshing || isNoMore) {
            return;
        }
        // With no data rows there is nothing to page after, so no load starts.
        if (mWrapAdapter.getInnerAdapter().getItemCount() == 0) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || layoutManager.getChildCount() == 0) {
            return;
        }
        // The positions and the count both come from the adapter on this list, so a load starts
        // once its final row is in view: with 22 rows, a last visible position of 21 qualifies.
        // The flag is set before the callback so that a second idle event cannot start another
        // load.
        if (findLastVisibleItemPosition(layoutManager) >= layoutManager.getItemCount() - 1) {
            mLoadingData = true;
            mLoadMoreFooter.onLoading();
            mLoadMoreListener.onLoadMore();
        }
    }

    private static int findLastVisibleItemPosition(LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            // Partly visible rows count as visible here.
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            // Each span reports its own last position, and the largest one is used.
            int max = NO_POSITION;
            for (int position : positions) {
                max = Math.max(max, position);
            }
            return max;
        }
        // Other layout managers fall back to the position of the last attached child, or
        // NO_POSITION when there are no children.
        View last = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
        return last == null ? NO_POSITION : layoutManager.getPosition(last);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 在CoordinatorLayout中时，只有AppBarLayout完全展开才允许下拉刷新
        ViewParent p = getParent();
        // Walks up to the nearest CoordinatorLayout ancestor, however deep it is.
        while (p != null && !(p instanceof CoordinatorLayout)) {
            p = p.getParent();
        }
        if (p instanceof CoordinatorLayout) {
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) p;
            AppBarLayout appBarLayout = null;
            // Children are searched from last to first, so the last AppBarLayout child is the one
            // used.
            for (int i = coordinatorLayout.getChildCount() - 1; i >= 0; i--) {
                View child = coordinatorLayout.getChildAt(i);
                if (child instanceof AppBarLayout) {
                    appBarLayout = (AppBarLayout) child;
                    break;
                }
            }
            if (appBarLayout != null) {
                mAppBarLayout = appBarLayout;
                mAppBarStateListener = new AppBarStateChangeListener() {
                    @Override
                    public void onStateChanged(AppBarLayout appBarLayout, State state) {
                        // Only records the state; canPull reads it on the next touch.
                        appbarState = state;
                    }
                };
                mAppBarLayout.addOnOffsetChangedListener(mAppBarStateListener);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAppBarLayout != null) {
            // Removal on detach matches the registration on attach, so reattaching never leaves
            // two listeners on the bar.
            mAppBarLayout.removeOnOffsetChangedListener(mAppBarStateListener);
            mAppBarLayout = null;
            mAppBarStateListener = null;
        }
    }
}
