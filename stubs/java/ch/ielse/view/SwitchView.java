/*
 * Stand-in for the outside library ch.ielse.view.SwitchView, which no package registry serves.
 * Written from the app's callers only (setOpened / isOpened / toggleSwitch /
 * setOnStateChangedListener with toggleToOn / toggleToOff); it is not the library's code.
 */
package ch.ielse.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关控件：点击时把"想要切换到的状态"交给 OnStateChangedListener，
 * 由监听者调用 toggleSwitch(boolean) 真正切换（可在请求失败时不切换或再切回）。
 * 没有设置监听时点击直接切换。View.OnClickListener 在状态切换之后回调，isOpened() 得到新状态。
 */
public class SwitchView extends View {

    /** 默认尺寸，dp */
    private static final int DEFAULT_WIDTH_DP = 52;
    private static final int DEFAULT_HEIGHT_DP = 32;

    private static final int COLOR_ON = Color.parseColor("#FF4CD964");
    private static final int COLOR_OFF = Color.parseColor("#FFE5E5E5");
    private static final int COLOR_THUMB = Color.WHITE;
    private static final int COLOR_THUMB_BORDER = Color.parseColor("#FFD5D5D5");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private boolean mOpened = false;
    /** 滑块位置，0 为关，1 为开 */
    private float mFraction = 0f;
    private ValueAnimator mAnimator;

    private OnStateChangedListener mListener;

    /** 没有外部监听时的默认行为：直接切换 */
    private final OnStateChangedListener mDefaultListener = new OnStateChangedListener() {
        @Override
        public void toggleToOn(SwitchView view) {
            toggleSwitch(true);
        }

        @Override
        public void toggleToOff(SwitchView view) {
            toggleSwitch(false);
        }
    };

    public SwitchView(Context context) {
        super(context);
        init();
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Attributes given in XML reach only View here; the library's SwitchView also reads its own
     * styled attributes from them, such as the starting state.
     */
    private void init() {
        setClickable(true);
    }

    public interface OnStateChangedListener {
        /** 用户点击了处于关闭状态的开关 */
        void toggleToOn(SwitchView view);

        /** 用户点击了处于打开状态的开关 */
        void toggleToOff(SwitchView view);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.mListener = listener;
    }

    public boolean isOpened() {
        return mOpened;
    }

    /**
     * 直接设置状态，不回调监听，不做动画
     */
    public void setOpened(boolean opened) {
        cancelAnimator();
        mOpened = opened;
        mFraction = opened ? 1f : 0f;
        invalidate();
    }

    /**
     * 带动画切换到指定状态，不回调监听
     */
    public void toggleSwitch(boolean opened) {
        if (opened == mOpened && (mAnimator == null || !mAnimator.isRunning())) {
            mFraction = opened ? 1f : 0f;
            invalidate();
            return;
        }
        mOpened = opened;
        cancelAnimator();
        mAnimator = ValueAnimator.ofFloat(mFraction, opened ? 1f : 0f);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(animation -> {
            mFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    private void cancelAnimator() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    public boolean performClick() {
        OnStateChangedListener listener = mListener != null ? mListener : mDefaultListener;
        if (mOpened) {
            listener.toggleToOff(this);
        } else {
            listener.toggleToOn(this);
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int w = (int) (DEFAULT_WIDTH_DP * density) + getPaddingLeft() + getPaddingRight();
        int h = (int) (DEFAULT_HEIGHT_DP * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimator();
        mFraction = mOpened ? 1f : 0f;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float availW = getWidth() - getPaddingLeft() - getPaddingRight();
        float availH = getHeight() - getPaddingTop() - getPaddingBottom();
        if (availW <= 0 || availH <= 0) {
            return;
        }
        // 保持 52:32 的比例，居中画在内容区内
        float ratio = (float) DEFAULT_WIDTH_DP / DEFAULT_HEIGHT_DP;
        float h = Math.min(availH, availW / ratio);
        float w = h * ratio;
        float left = getPaddingLeft() + (availW - w) / 2f;
        float top = getPaddingTop() + (availH - h) / 2f;
        float radius = h / 2f;

        // 轨道：颜色随滑块位置由灰渐变为绿
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(blend(COLOR_OFF, COLOR_ON, mFraction));
        mRect.set(left, top, left + w, top + h);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        // 滑块
        float inset = h * 0.06f;
        float thumbRadius = radius - inset;
        float cx = left + radius + (w - h) * mFraction;
        float cy = top + radius;
        mPaint.setColor(COLOR_THUMB);
        canvas.drawCircle(cx, cy, thumbRadius, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(Math.max(1f, h * 0.02f));
        mPaint.setColor(COLOR_THUMB_BORDER);
        canvas.drawCircle(cx, cy, thumbRadius, mPaint);
    }

    private static int blend(int from, int to, float f) {
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f);
        return Color.argb(a, r, g, b);
    }
}
