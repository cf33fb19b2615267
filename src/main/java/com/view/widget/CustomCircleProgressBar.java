/*
 * Draws a grey background ring with a progress arc over it, animating toward each new target
 * value. Every constructor calls init, which sets up both paints once. setProgress clamps the
 * target into mProgress and starts a 600 ms decelerating animator; each update writes
 * mDrawProgress and calls invalidate. onDraw reads only mDrawProgress, so the arc always shows the
 * animated value rather than the target. The view keeps one animator at a time and cancels it when
 * a new target arrives or the view is detached.
 */
package com.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * 圆环进度条：灰色底环上从12点钟方向顺时针画出进度弧，进度 0~100，
 * setProgress 时从当前值动画过渡到新值。圆环中间留空，可在布局里叠放文字。
 */
public class CustomCircleProgressBar extends View {

    /**
     * Full scale: setProgress clamps to it, and onDraw divides by it to turn progress into sweep
     * degrees.
     */
    private static final int MAX = 100;
    /** 默认直径，dp */
    private static final int DEFAULT_SIZE_DP = 120;
    /** 圆环宽度，dp */
    private static final int STROKE_WIDTH_DP = 8;

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    /** 目标进度 */
    private int mProgress = 0;
    /** 当前画出的进度（动画中间值） */
    private float mDrawProgress = 0;
    /**
     * Only the most recent animator is kept; it stays null until the first setProgress call.
     */
    private ValueAnimator mAnimator;

    public CustomCircleProgressBar(Context context) {
        super(context);
        init();
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Both paints share one stroke width, and onDraw reads it back from mBgPaint to inset the
     * radius. Only the progress paint gets a round cap, so only the arc's ends are rounded.
     */
    private void init() {
        float strokeWidth = dp2px(STROKE_WIDTH_DP);
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(strokeWidth);
        mBgPaint.setColor(Color.parseColor("#FFEEEEEE"));

        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(strokeWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#FFFF6A00"));
    }

    /**
     * 设置进度，超出 0~100 的值按边界处理
     */
    public void setProgress(int progress) {
        // Out-of-range input is pinned to the ends: 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(MAX, progress));
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // The animation starts from the value currently drawn, not the old target, so a call
        // mid-animation carries on without a jump. For example, if the arc is drawn at 40 on its
        // way to 80, a new target of 20 animates from 40 down to 20.
        mAnimator = ValueAnimator.ofFloat(mDrawProgress, mProgress);
        mAnimator.setDuration(600);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mDrawProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps an exact parent size, caps the default at an at-most limit, and uses
        // the default when unconstrained. For example, at density 3 the default is 360 px, and an
        // at-most limit of 300 px yields 300.
        int size = (int) dp2px(DEFAULT_SIZE_DP);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // 圆环画在内容区的内切圆上，留出半个线宽
        float radius = (Math.min(width, height) - mBgPaint.getStrokeWidth()) / 2f;
        // Content smaller than one stroke width gives no positive radius, so nothing is drawn.
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        canvas.drawCircle(cx, cy, radius, mBgPaint);
        // At zero no arc is drawn, so only the background ring shows.
        if (mDrawProgress > 0) {
            mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            // The arc starts at -90 degrees (12 o'clock) and sweeps clockwise. A drawn value of 25
            // sweeps 90 degrees, ending at 3 o'clock.
            canvas.drawArc(mOval, -90, 360f * mDrawProgress / MAX, false, mProgressPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // 动画中途被移除时直接停在目标进度
        mDrawProgress = mProgress;
        super.onDetachedFromWindow();
    }

    /**
     * The result is not rounded, so stroke widths can be fractional pixels.
     */
    private float dp2px(int dp) {
        return dp * getResources().getDisplayMetrics().density;
    }
}
