/*
 * A custom view that draws one segment of a vertical timeline, centred horizontally. A `TOP`
 * segment has a 4-pixel-wide line running from the marker down to the bottom, with a two-tone
 * circle on top. A `MIDDLE` segment has a line over the full height. A `TAIL` segment has a line
 * ending at the marker. Stacking TOP, several MIDDLE and a TAIL view gives one unbroken line.
 */
package com.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class FlowProcessView extends View {

    private Type mType = Type.TOP;
    /**
     * The Y position, in pixels, of the marker centre, and also where the line starts (TOP) or
     * stops (TAIL).
     */
    private int mTopMargin = 80;

    public enum Type {
        TOP,
        MIDDLE,
        TAIL
    }

    public FlowProcessView(Context context) {
        super(context);
    }

    public FlowProcessView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowProcessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * `invalidate()` schedules a redraw so the new margin appears at once.
     */
    public void setTopMargin(int mTopMargin) {
        this.mTopMargin = mTopMargin;
        invalidate();
    }

    /**
     * A null type matches no branch in `onDraw`, so only the default view drawing happens.
     */
    public void setType(Type type) {
        mType = type;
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


    /**
     * The line spans `width / 2 - 2` to `width / 2 + 2`. For example, a width of 100 gives x 48 to
     * 52. The outer radius of 26 minus the inner radius of 20 leaves a 6-pixel ring.
     */
    private void drawTop(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        //画灰色竖线
        paint.setColor(Color.parseColor("#FFDDDDDD"));
        canvas.drawRect(width / 2 - 2, mTopMargin, width / 2 + 2, height, paint);

        //画外面圆圈
        paint.setColor(Color.parseColor("#FFFFE1C3"));
        canvas.drawCircle(width / 2, mTopMargin, 26, paint);

        //画内部圆圈
        paint.setColor(Color.parseColor("#FFFF9A38"));
        canvas.drawCircle(width / 2, mTopMargin, 20, paint);

    }

    private void drawMiddle(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        //画灰色竖线
        paint.setColor(Color.parseColor("#FFDDDDDD"));
        // The line covers the whole height so it joins the segments above and below. The 15-pixel
        // circle reuses the same grey paint.
        canvas.drawRect(width / 2 - 2, 0, width / 2 + 2, height, paint);

        //画圆圈
        canvas.drawCircle(width / 2, mTopMargin, 15, paint);

    }

    private void drawTail(Canvas canvas) {
        int width = getWidth();
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        //画灰色竖线
        paint.setColor(Color.parseColor("#FFDDDDDD"));
        // The line runs from the top edge down to the marker and stops there.
        canvas.drawRect(width / 2 - 2, 0, width / 2 + 2, mTopMargin, paint);

        //画圆圈
        canvas.drawCircle(width / 2, mTopMargin, 15, paint);

    }
}
