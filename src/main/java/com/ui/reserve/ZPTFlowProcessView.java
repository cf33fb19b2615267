/*
 * Draws one segment of a vertical progress timeline, chosen by setType. Every segment has a
 * 4-pixel-wide vertical bar centred horizontally and a marker whose centre sits 26dp below the
 * view's top. TOP draws the bar from the marker down to the bottom edge and uses a larger two-ring
 * marker. MIDDLE runs the bar the full height with a small dot, and TAIL runs the bar only from
 * the top down to a small dot.
 */
package com.ui.reserve;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.cydador.judanbao.R;
import com.utils.DeviceUtil;

public class ZPTFlowProcessView extends View {

    /**
     * Defaults to TOP, so a view whose type is never set draws the leading segment.
     */
    private Type mType = Type.TOP;

    public ZPTFlowProcessView(Context context) {
        super(context);
    }

    public ZPTFlowProcessView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZPTFlowProcessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTopMargin(int mTopMargin) {
        invalidate();
    }

    /**
     * Storing the type and invalidating makes the next onDraw pick the matching drawing routine.
     */
    public void setType(Type type) {
        mType = type;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null type matches none of the branches, so nothing is drawn beyond what the superclass
        // draws.
        if (mType == Type.TOP) {
            drawTop(canvas);
        } else if (mType == Type.MIDDLE) {
            drawMiddle(canvas);
        } else if (mType == Type.TAIL) {
            drawTail(canvas);
        }
    }

    private void drawTop(Canvas canvas) {
        int mWidth = getWidth();
        int mHeight = getHeight();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#FFDDDDDD"));
        // The bar spans two pixels either side of the centre, e.g. a width of 100 gives x 48 to
        // 52. It starts at the marker centre, so nothing shows above the first marker.
        canvas.drawRect(mWidth / 2 - 2, DeviceUtil.dipToPx(getContext(), 26f), mWidth / 2 + 2,
                mHeight, paint);

        // The outer disc is drawn first with radius 8.9dp and the 6.6dp inner disc is drawn over
        // it, leaving a 2.3dp ring of the first colour visible.
        paint.setColor(getContext().getResources().getColor(R.color.color_bde4fe));
        canvas.drawCircle(mWidth / 2, DeviceUtil.dipToPx(getContext(), 26f),
                DeviceUtil.dipToPx(getContext(), 8.9f), paint);

        paint.setColor(getContext().getResources().getColor(R.color.color_26a7fe));
        canvas.drawCircle(mWidth / 2, DeviceUtil.dipToPx(getContext(), 26f),
                DeviceUtil.dipToPx(getContext(), 6.6f), paint);

    }

    private void drawMiddle(Canvas canvas) {
        int mWidth = getWidth();
        int mHeight = getHeight();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#FFDDDDDD"));
        canvas.drawRect(mWidth / 2 - 2, 0, mWidth / 2 + 2, mHeight, paint);
        // The dot is filled with the same colour as the bar, since the paint is not changed after
        // drawing the bar.
        canvas.drawCircle(mWidth / 2, DeviceUtil.dipToPx(getContext(), 26f),
                DeviceUtil.dipToPx(getContext(), 5f), paint);
    }

    private void drawTail(Canvas canvas) {
        int mWidth = getWidth();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#FFDDDDDD"));
        // The bar stops at the marker centre, so the line ends at this segment's dot.
        canvas.drawRect(mWidth / 2 - 2, 0, mWidth / 2 + 2, DeviceUtil.dipToPx(getContext(), 26f),
                paint);
        canvas.drawCircle(mWidth / 2, DeviceUtil.dipToPx(getContext(), 26f),
                DeviceUtil.dipToPx(getContext(), 5f), paint);
    }

    public enum Type {
        TOP, MIDDLE, TAIL
    }

}
