package com.ui.reserve;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.cydador.judanbao.R;

/**
 * Draws one segment of a vertical timeline: a dashed line at the horizontal centre with a ring
 * marker mTopMargin pixels from the top.
 */
public class ZPTCouponItemView extends View {

    private Type mType = Type.TOP;
    /**
     * This is the y position, in pixels, of the ring centre. TOP draws the line from here
     * downward, and TAIL draws it from the top down to here.
     */
    private int mTopMargin = 35;
    /**
     * This must be in a form Color.parseColor accepts. Otherwise every draw throws
     * IllegalArgumentException.
     */
    private String mBkg = "#FF6061e4";

    public ZPTCouponItemView(Context context) {
        super(context);
    }

    public ZPTCouponItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZPTCouponItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTopMargin(int topMargin) {
        mTopMargin = topMargin;
        invalidate();
    }

    public void setType(Type type) {
        mType = type;
        invalidate();
    }

    public void setBkg(String bkg) {
        mBkg = bkg;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mType == Type.TOP) {
            drawTop(canvas);
        } else if (mType == Type.MIDDLE) {
            drawMiddle(canvas);
        } else if (mType == Type.TAIL) {
            drawTail(canvas);
        }
    }

    private void drawTop(Canvas canvas) {

        int w = getWidth();
        int h = getHeight();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(mBkg));
        paint.setStrokeWidth(6);
        Path path = new Path();
        path.moveTo(w / 2, mTopMargin);
        path.lineTo(w / 2, h);
        // 4 pixels on, 4 pixels off, starting with no phase offset.
        PathEffect effects = new DashPathEffect(new float[]{4, 4, 4, 4}, 0);
        paint.setPathEffect(effects);

        canvas.drawPath(path, paint);

        // The filled circle of radius 12 in the line colour, with a white circle of radius 8 on
        // top, leaves a 4-pixel ring. It is drawn after the line so the line does not cross the
        // marker.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(mBkg));
        canvas.drawCircle(w / 2, mTopMargin, 12, paint);
        paint.setColor(getContext().getResources().getColor(R.color.colorWhite));
        canvas.drawCircle(w / 2, mTopMargin, 8, paint);
    }

    private void drawMiddle(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(mBkg));
        paint.setStrokeWidth(6);
        Path path = new Path();
        // MIDDLE runs the full height, so rows placed one under another join into a single line.
        path.moveTo(w / 2, 0);
        path.lineTo(w / 2, h);
        PathEffect effects = new DashPathEffect(new float[]{4, 4, 4, 4}, 0);
        paint.setPathEffect(effects);

        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(mBkg));
        canvas.drawCircle(w / 2, mTopMargin, 12, paint);
        paint.setColor(getContext().getResources().getColor(R.color.colorWhite));
        canvas.drawCircle(w / 2, mTopMargin, 8, paint);
    }

    private void drawTail(Canvas canvas) {
        int w = getWidth();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(mBkg));
        paint.setStrokeWidth(6);
        Path path = new Path();
        path.moveTo(w / 2, 0);
        path.lineTo(w / 2, mTopMargin);
        PathEffect effects = new DashPathEffect(new float[]{4, 4, 4, 4}, 0);
        paint.setPathEffect(effects);

        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(mBkg));
        canvas.drawCircle(w / 2, mTopMargin, 12, paint);
        paint.setColor(getContext().getResources().getColor(R.color.colorWhite));
        canvas.drawCircle(w / 2, mTopMargin, 8, paint);
    }

    public enum Type {
        TOP, MIDDLE, TAIL
    }
}
