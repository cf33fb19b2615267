/*
 * Draws an EditText without a background, with a filled rectangle along its bottom edge in place
 * of the default underline. onFocusChanged only asks for a redraw. onDraw reads isFocused each
 * time to pick the color and thickness, so no focus state is stored in the view.
 */
package com.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 底部带一条横线的输入框：无背景，获得焦点时横线变为主题色并加粗。
 */
public class LineEditText extends AppCompatEditText {

    private static final int COLOR_NORMAL = Color.parseColor("#FFDDDDDD");
    private static final int COLOR_FOCUSED = Color.parseColor("#FFFF6A00");

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mDensity;

    public LineEditText(Context context) {
        super(context);
        init();
    }

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mDensity = getResources().getDisplayMetrics().density;
        // Removing the background removes the default underline, so only the line drawn in onDraw
        // shows.
        setBackground(null);
        mLinePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // 焦点变化时重画横线
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean focused = isFocused();
        mLinePaint.setColor(focused ? COLOR_FOCUSED : COLOR_NORMAL);
        // The line is 1dp thick when unfocused and 2dp when focused, for example 3px and 6px at
        // density 3.
        float lineHeight = (focused ? 2 : 1) * mDensity;
        // 输入框内容可能横向滚动，横线要跟着画布偏移，始终画在可见区域底部
        float left = getScrollX();
        float bottom = getScrollY() + getHeight();
        // Drawn after super.onDraw, so the line lies over anything the EditText itself painted at
        // the bottom edge.
        canvas.drawRect(left, bottom - lineHeight, left + getWidth(), bottom, mLinePaint);
    }
}
