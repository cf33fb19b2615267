/*
 * The header's visible height is the layout height of an inner container. Drag steps change it
 * directly in onMove, and a ValueAnimator changes it in smoothScrollTo. setState moves between
 * normal, release-to-refresh, refreshing and done, and swaps the arrow, spinner and text only on a
 * real change. onRelease decides whether a refresh starts, and refreshComplete shows the done text
 * briefly before folding the header to zero. Every new height change cancels the running
 * animation, so only one driver moves the height at a time.
 */
package com.view.swiperecycler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.view.swiperecycler.inteface.IRefreshHeader;

/**
 * 带箭头的下拉刷新头部。可见高度随手指下拉改变：拉过内容高度后箭头翻转为"释放立即刷新"，
 * 松手后停在内容高度显示进度条，refreshComplete 后收起。
 */
public class ArrowRefreshHeader extends LinearLayout implements IRefreshHeader {

    private static final int ROTATE_ANIM_DURATION = 180;
    private static final int SCROLL_DURATION = 300;
    /**
     * How long "刷新完成" stays on screen before the header folds away.
     */
    private static final int DONE_DELAY = 200;

    /**
     * Only this container's height changes; the outer layout wraps it, so the container's
     * layout-param height is the header's visible height.
     */
    private LinearLayout mContainer;
    private ImageView mArrowImageView;
    private FrameLayout mProgressBox;
    private TextView mStatusTextView;

    private Animation mRotateUpAnim;
    private Animation mRotateDownAnim;
    private ValueAnimator mScrollAnimator;

    /**
     * The STATE_* constants come from IRefreshHeader; onMove and onRelease depend on normal and
     * release-to-refresh being ordered below refreshing.
     */
    private int mState = STATE_NORMAL;
    /**
     * Full height of the header content, the height it rests at while refreshing.
     */
    private int mMeasuredHeight;

    public ArrowRefreshHeader(Context context) {
        this(context, null);
    }

    public ArrowRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mContainer = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.lrv_refresh_header, this, false);
        // 初始高度为0，即完全隐藏
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        mArrowImageView = mContainer.findViewById(R.id.lrv_header_arrow);
        mProgressBox = mContainer.findViewById(R.id.lrv_header_progress);
        mStatusTextView = mContainer.findViewById(R.id.lrv_header_tip);
        // Style 0 installs the default small spinner, so the progress box is never empty.
        setProgressStyle(0);

        mRotateUpAnim = new RotateAnimation(0.0f, -180.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateUpAnim.setDuration(ROTATE_ANIM_DURATION);
        // fillAfter keeps the arrow turned 180 degrees after the animation ends, for as long as
        // the state stays release-to-refresh.
        mRotateUpAnim.setFillAfter(true);
        mRotateDownAnim = new RotateAnimation(-180.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateDownAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateDownAnim.setFillAfter(true);

        // 内容区是固定高度，刷新时头部就停在这个高度
        mMeasuredHeight = getResources().getDimensionPixelSize(R.dimen.lrv_header_height);
    }

    /**
     * 设置刷新中进度条的样式：style 是 ProgressBar 的样式属性，如
     * android.R.attr.progressBarStyleSmall；0 为默认的小号圆形进度条。
     */
    public void setProgressStyle(int style) {
        // Removing the old spinner first means repeated calls replace it instead of stacking a
        // second one.
        mProgressBox.removeAllViews();
        ProgressBar progressBar = new ProgressBar(getContext(), null,
                style == 0 ? android.R.attr.progressBarStyleSmall : style);
        progressBar.setIndeterminate(true);
        mProgressBox.addView(progressBar, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * 自定义箭头图片
     */
    public void setArrowImageView(int resId) {
        mArrowImageView.setImageResource(resId);
    }

    private void setState(int state) {
        // Returning on an unchanged state keeps repeated move events from restarting the arrow
        // rotation.
        if (state == mState) {
            return;
        }
        switch (state) {
            case STATE_NORMAL:
                mArrowImageView.setVisibility(VISIBLE);
                mProgressBox.setVisibility(GONE);
                // Only a step back from release-to-refresh plays the turn back; coming from
                // refreshing or done, the arrow is reset without animation.
                if (mState == STATE_RELEASE_TO_REFRESH) {
                    mArrowImageView.startAnimation(mRotateDownAnim);
                } else {
                    mArrowImageView.clearAnimation();
                }
                mStatusTextView.setText(R.string.lrv_header_pull);
                break;
            case STATE_RELEASE_TO_REFRESH:
                mArrowImageView.setVisibility(VISIBLE);
                mProgressBox.setVisibility(GONE);
                mArrowImageView.startAnimation(mRotateUpAnim);
                mStatusTextView.setText(R.string.lrv_header_release);
                break;
            case STATE_REFRESHING:
                mArrowImageView.clearAnimation();
                mArrowImageView.setVisibility(INVISIBLE);
                mProgressBox.setVisibility(VISIBLE);
                mStatusTextView.setText(R.string.lrv_header_refreshing);
                break;
            case STATE_DONE:
                mArrowImageView.clearAnimation();
                mArrowImageView.setVisibility(INVISIBLE);
                mProgressBox.setVisibility(GONE);
                mStatusTextView.setText(R.string.lrv_header_done);
                break;
            default:
                break;
        }
        // The new state is stored after the switch because the NORMAL branch reads the old one.
        mState = state;
    }

    public int getState() {
        return mState;
    }

    @Override
    public void onReset() {
        setState(STATE_NORMAL);
    }

    @Override
    public void onPrepare() {
        setState(STATE_RELEASE_TO_REFRESH);
    }

    @Override
    public void onRefreshing() {
        setState(STATE_REFRESHING);
    }

    /**
     * offSet is this step of the drag (already divided by the drag rate); a downward step opens
     * the header, an upward one closes it again while it is showing.
     */
    @Override
    public void onMove(float offSet, float sumOffSet) {
        // An upward step while the header is hidden changes nothing, so the list scrolls as usual.
        // Any drag that does act first stops a running fold or bounce.
        if (getVisibleHeight() > 0 || offSet > 0) {
            cancelScroll();
            // setVisibleHeight floors the result at zero, so a large upward step closes the header
            // fully.
            setVisibleHeight((int) offSet + getVisibleHeight());
            // While refreshing or done, dragging changes only the height. Otherwise, with a
            // content height of 80, reaching 90 switches to release-to-refresh, and dropping back
            // to 70 switches to normal as the arrow turns back.
            if (mState <= STATE_RELEASE_TO_REFRESH) {
                if (getVisibleHeight() > mMeasuredHeight) {
                    onPrepare();
                } else {
                    onReset();
                }
            }
        }
    }

    /**
     * 手指松开：拉过内容高度则进入刷新并返回 true；随后头部回弹到刷新高度或完全收起。
     */
    @Override
    public boolean onRelease() {
        boolean isOnRefresh = false;
        int height = getVisibleHeight();
        // Nothing is showing, so there is nothing to settle and no refresh to start.
        if (height == 0) {
            return false;
        }
        // A header that is already refreshing is not started again but still settles to the
        // content height. With 80 as that height, a release at 120 starts a refresh and animates
        // from 120 to 80; a release at 60 animates from 60 to 0.
        if (height > mMeasuredHeight && mState < STATE_REFRESHING) {
            onRefreshing();
            isOnRefresh = true;
        }
        smoothScrollTo(mState == STATE_REFRESHING ? mMeasuredHeight : 0);
        return isOnRefresh;
    }

    /**
     * Shows the header at full height in the refreshing state, for a refresh started by code.
     */
    void showRefreshing() {
        // The state changes before the running fold is cancelled, so the fold's end listener sees
        // REFRESHING and does not switch back to normal.
        onRefreshing();
        cancelScroll();
        setVisibleHeight(mMeasuredHeight);
    }

    @Override
    public void refreshComplete() {
        // A header that is idle and hidden has nothing to fold, so the call leaves it untouched.
        if (mState == STATE_NORMAL && getVisibleHeight() == 0) {
            return;
        }
        setState(STATE_DONE);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // 期间若又开始了下一次刷新则不收起
                if (mState == STATE_DONE) {
                    reset();
                }
            }
        }, DONE_DELAY);
    }

    private void reset() {
        smoothScrollTo(0, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cancelling the fold also ends the animation and runs this listener, so the check
                // keeps a refresh started in the meantime from being reset to normal.
                if (mState == STATE_DONE) {
                    setState(STATE_NORMAL);
                }
            }
        });
    }

    @Override
    public View getHeaderView() {
        return this;
    }

    @Override
    public int getVisibleHeight() {
        // Reads the layout-param height rather than the measured height, so the value is exact
        // even before layout.
        return mContainer.getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        if (height < 0) {
            height = 0;
        }
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        // Layout params are reapplied only on a real change, which avoids a layout request for
        // move steps that leave the height as it is.
        if (lp.height != height) {
            lp.height = height;
            mContainer.setLayoutParams(lp);
        }
    }

    private void smoothScrollTo(int destHeight) {
        smoothScrollTo(destHeight, null);
    }

    private void smoothScrollTo(int destHeight, Animator.AnimatorListener listener) {
        // The previous animation is stopped first, so two animators never drive the height at
        // once.
        cancelScroll();
        mScrollAnimator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
        mScrollAnimator.setDuration(SCROLL_DURATION);
        mScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((int) animation.getAnimatedValue());
            }
        });
        if (listener != null) {
            mScrollAnimator.addListener(listener);
        }
        mScrollAnimator.start();
    }

    private void cancelScroll() {
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
            mScrollAnimator = null;
        }
    }
}
