/*
 * Animated two-layer wave band. setAnim() records the wanted state in mAnim and starts or stops a
 * ValueAnimator that sweeps mPhase from 0 to 2π and redraws on every frame. onDraw then fills two
 * sine waves shifted by that phase. Attaching to a window restarts the animator when mAnim is set,
 * and detaching always stops it.
 */
package com.view.waveview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 双层波浪：两条半透明的正弦波以不同速度、相反方向流动，波浪以下填满到底部。
 * 一般放在头部背景的底边；setAnim(true) 开始流动，setAnim(false) 停止。
 */
public class DoubleWaveView extends View {

    /** 默认高度，dp */
    private static final int DEFAULT_HEIGHT_DP = 20;
    /** 一个动画周期，毫秒 */
    private static final long DURATION = 2500;

    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFrontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by both drawWave calls and reset each time, so no Path is allocated per frame.
     */
    private final Path mPath = new Path();

    /** 当前相位，0 ~ 2π */
    private float mPhase = 0;
    private ValueAnimator mAnimator;
    /** 调用方是否要求动画 */
    private boolean mAnim = false;

    public DoubleWaveView(Context context) {
        super(context);
        init();
    }

    public DoubleWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DoubleWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBackPaint.setStyle(Paint.Style.FILL);
        mBackPaint.setColor(Color.parseColor("#66FFFFFF"));
        mFrontPaint.setStyle(Paint.Style.FILL);
        mFrontPaint.setColor(Color.parseColor("#B3FFFFFF"));
    }

    /**
     * 开始或停止波浪流动
     */
    public void setAnim(boolean anim) {
        mAnim = anim;
        if (anim) {
            start();
        } else {
            stop();
        }
    }

    private void start() {
        // A running animator is kept, so repeated setAnim(true) calls do not restart the wave.
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        // Linear timing over 2500 ms with infinite repeats moves the phase at a constant rate. The
        // jump from 2π back to 0 does not show, because the sine repeats.
        mAnimator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        mAnimator.setDuration(DURATION);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mPhase = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    private void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec. Height asks for 20 dp, which an exact spec overrides
        // and an at-most spec caps; density 3 asks for 60 px.
        int height = (int) (DEFAULT_HEIGHT_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAnim) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // mAnim is left unchanged, so onAttachedToWindow resumes the wave.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Example: height 60 gives level 30 and amplitude 15, so both waves stay between y 15 and
        // 45 and the band below is filled.
        float amplitude = height / 4f;
        float level = height / 2f;
        // 后面一层向右流，前面一层向左流，并错开半个波长
        drawWave(canvas, width, height, level, amplitude, mPhase, mBackPaint);
        drawWave(canvas, width, height, level, amplitude, (float) (Math.PI - mPhase), mFrontPaint);
    }

    /**
     * 画一条波长等于视图宽度的正弦波，并填满波浪以下的部分
     */
    private void drawWave(Canvas canvas, int width, int height, float level, float amplitude, float phase, Paint paint) {
        mPath.reset();
        mPath.moveTo(0, height);
        // k makes one full wavelength span the width, and about 100 points are sampled. Example:
        // width 1085 gives step 10 and points at 0, 10, … 1080.
        double k = 2 * Math.PI / width;
        int step = Math.max(1, width / 100);
        for (int x = 0; x <= width; x += step) {
            mPath.lineTo(x, (float) (level + amplitude * Math.sin(k * x - phase)));
        }
        // The last sample can stop short of the width (1080 of 1085 above), so the right edge is
        // added before the path drops to the bottom corner and closes.
        mPath.lineTo(width, (float) (level + amplitude * Math.sin(k * width - phase)));
        mPath.lineTo(width, height);
        mPath.close();
        canvas.drawPath(mPath, paint);
    }
}
