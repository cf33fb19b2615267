/*
 * Draws adapter items as a vertical wheel centred on a fractional position measured in items, and
 * lets the user drag, fling or tap to move it. GestureDetector routes the input: dragging changes
 * position directly, while flings and taps drive the OverScroller. computeScroll copies the
 * scroller's pixels back into position until the motion ends. Every motion ends in finishSettle,
 * which snaps to a whole item and posts the selection to the listener; setCurrentItem and
 * setAdapter move the wheel without notifying. state records which phase is active and gates
 * computeScroll.
 */
package com.view.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.OverScroller;

import com.view.pickerview.adapter.WheelAdapter;
import com.view.pickerview.listener.OnItemSelectedListener;

/**
 * 滚轮控件：上下拖动或快速滑动选择条目，停下后对齐到最近的条目并回调 OnItemSelectedListener。
 * 两条分割线之间是选中的条目，用 textColorCenter 绘制，其余条目用 textColorOut 绘制。
 */
public class WheelView extends View {

    /**
     * 分割线类型：FILL 铺满整个宽度，WRAP 只包住文字
     */
    public enum DividerType {
        FILL, WRAP
    }

    /**
     * The preferred height is this many item heights.
     */
    private static final int VISIBLE_ITEMS = 7;//可见条目数
    /**
     * Duration in milliseconds of the snap animation.
     */
    private static final int SETTLE_DURATION = 200;

    /**
     * IDLE means no motion, DRAG a finger is down, FLING a scroller fling is running, and SETTLE a
     * snap to a whole item is running.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAG = 1;
    private static final int STATE_FLING = 2;
    private static final int STATE_SETTLE = 3;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;

    private final Paint paintOuterText;
    private final Paint paintCenterText;
    private final Paint paintIndicator;

    private int textColorOut = 0xFFA8A8A8;//分割线以外的文字颜色
    private int textColorCenter = 0xFF2A2A2A;//分割线之间的文字颜色
    private int dividerColor = 0xFFD5D5D5;//分割线的颜色
    private DividerType dividerType = DividerType.FILL;
    private float lineSpacingMultiplier = 1.6F;//条目间距倍数
    private boolean isLoop = false;//是否循环
    private boolean isCenterLabel = true;//单位只显示在中间
    private String label;//单位，如 年 月 日

    /**
     * Text height times the spacing multiplier. It is 0 until first measured, and scrolling,
     * flinging and tapping do nothing while it is 0.
     */
    private float itemHeight;
    /**
     * 当前滚动位置，以条目为单位；整数时正好有一个条目停在中间
     */
    private float position;
    /**
     * The item index the current snap ends on. In loop mode it can lie outside [0, count);
     * finishSettle folds it back in.
     */
    private int settleTarget;
    private int state = STATE_IDLE;

    private final GestureDetector gestureDetector;
    private final OverScroller scroller;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintOuterText.setTypeface(Typeface.MONOSPACE);
        paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setTypeface(Typeface.MONOSPACE);
        paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The divider stroke is one density unit wide and never under 1 px.
        paintIndicator.setStrokeWidth(Math.max(1, context.getResources().getDisplayMetrics().density));
        setTextSize(18);
        applyColors();
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true here is what makes GestureDetector deliver the scroll, fling and
                // tap events that follow.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (itemHeight > 0) {
                    // distanceY is positive when the finger moves up, which moves toward later
                    // items; with 60 px items, a 30 px upward drag adds 0.5.
                    position = clampPosition(position + distanceY / itemHeight);
                    invalidate();
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                fling(velocityY);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // 点击上下的条目时滚到该条目
                if (itemHeight > 0) {
                    // Counts rows from the centre; a tap 130 px below the centre with 60 px items
                    // gives round(2.17) = 2, so the wheel moves two items later.
                    int offset = Math.round((e.getY() - getHeight() / 2f) / itemHeight);
                    smoothScrollTo(Math.round(position) + offset);
                }
                return true;
            }
        });
    }

    /**
     * 设置数据，尽量保持当前位置
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Stops any running motion so it cannot continue against the new data. The rounded
        // position is then fitted to the new count; for example, 7 on a new three-item, non-loop
        // adapter becomes 2.
        scroller.forceFinished(true);
        state = STATE_IDLE;
        position = normalizeIndex(Math.round(position));
        // Layout is requested because the measured width depends on the item texts.
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * 直接跳到某个条目，不回调监听
     */
    public void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        state = STATE_IDLE;
        // Non-loop index -1 becomes 0; in loop mode with 12 items, -1 becomes 11.
        position = normalizeIndex(currentItem);
        invalidate();
    }

    public int getCurrentItem() {
        // Rounds position to the nearest item, takes it modulo count in loop mode, and otherwise
        // clamps it to the last item; an empty wheel gives 0.
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        int index = Math.round(position);
        if (isLoop) {
            return floorMod(index, count);
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * 文字大小，单位 sp
     */
    public final void setTextSize(float size) {
        if (size > 0) {
            // Converts sp to px; 18 sp at a scaledDensity of 2.0 gives 36 px. Zero or negative
            // sizes are ignored.
            float px = size * getResources().getDisplayMetrics().scaledDensity;
            paintOuterText.setTextSize(px);
            paintCenterText.setTextSize(px);
            requestLayout();
            invalidate();
        }
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        applyColors();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        applyColors();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        applyColors();
    }

    public void setDividerType(DividerType dividerType) {
        if (dividerType != null) {
            this.dividerType = dividerType;
            invalidate();
        }
    }

    /**
     * 条目间距倍数，限制在 1.0 到 4.0 之间
     */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // 0 is ignored; other values are clamped, so 5 becomes 4 and 0.5 becomes 1.
        if (lineSpacingMultiplier != 0) {
            this.lineSpacingMultiplier = Math.max(1.0F, Math.min(4.0F, lineSpacingMultiplier));
            requestLayout();
            invalidate();
        }
    }

    /**
     * 设置是否循环滚动
     */
    public void setCyclic(boolean cyclic) {
        this.isLoop = cyclic;
        // Turning looping off pulls an out-of-range position back to the ends.
        position = clampPosition(position);
        invalidate();
    }

    /**
     * 单位只在中间一行显示，否则每个条目后面都带单位
     */
    public void isCenterLabel(Boolean isCenterLabel) {
        // A null argument counts as false.
        this.isCenterLabel = isCenterLabel != null && isCenterLabel;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    private void applyColors() {
        paintOuterText.setColor(textColorOut);
        paintCenterText.setColor(textColorCenter);
        paintIndicator.setColor(dividerColor);
        invalidate();
    }

    /**
     * For example, 40 px of ascent-to-descent text times 1.6 gives 64 px items. The text size is
     * the fallback if the font metrics give no height.
     */
    private void measureItemHeight() {
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        if (textHeight <= 0) {
            textHeight = paintCenterText.getTextSize();
        }
        itemHeight = textHeight * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureItemHeight();
        float maxText = 0;
        int count = getItemsCount();
        // Width comes from the widest of at most the first 100 items, which bounds the measuring
        // cost for long lists.
        for (int i = 0; i < count && i < 100; i++) {
            maxText = Math.max(maxText, paintCenterText.measureText(itemText(i)));
        }
        if (label != null && isCenterLabel) {
            maxText += paintCenterText.measureText(label);
        }
        // Adds two text sizes of horizontal room; resolveSize then applies the parent's
        // constraints to both wanted sizes.
        int extra = (int) (paintCenterText.getTextSize() * 2);
        int wantW = (int) maxText + extra + getPaddingLeft() + getPaddingRight();
        int wantH = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantW, widthMeasureSpec), resolveSize(wantH, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // itemHeight is still 0 if the view draws before it is measured.
        if (itemHeight <= 0) {
            measureItemHeight();
        }
        int width = getWidth();
        int height = getHeight();
        float centerY = height / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        int count = getItemsCount();

        // 单位只画在中间时，文字和单位一起居中
        float labelWidth = (label != null && isCenterLabel) ? paintCenterText.measureText(label) : 0;
        // The paints are centre-aligned, so textX is the text's centre. It is moved left by half
        // the label width so the text and label are centred together.
        float textX = (width - labelWidth) / 2f;

        // 分割线
        float lineLeft = 0;
        float lineRight = width;
        // WRAP lines cover the selected item's text plus the label, with half a text size of
        // padding on each side, kept within the view.
        if (dividerType == DividerType.WRAP && count > 0) {
            float textWidth = paintCenterText.measureText(itemText(getCurrentItem())) + labelWidth;
            float pad = paintCenterText.getTextSize() / 2f;
            lineLeft = Math.max(0, (width - textWidth) / 2f - pad);
            lineRight = Math.min(width, (width + textWidth) / 2f + pad);
        }
        canvas.drawLine(lineLeft, top, lineRight, top, paintIndicator);
        canvas.drawLine(lineLeft, bottom, lineRight, bottom, paintIndicator);

        // The dividers are still drawn when the wheel is empty.
        if (count == 0) {
            return;
        }
        // base is the item at or above the centre and frac its offset; at position 3.25, item 3 is
        // drawn a quarter item above the centre.
        int base = (int) Math.floor(position);
        float frac = position - base;
        // Enough rows on each side to cover half the height, plus one; 448 px with 64 px items
        // gives ceil(3.5) + 1 = 5.
        int rows = (int) Math.ceil(height / itemHeight / 2f) + 1;
        for (int k = -rows; k <= rows; k++) {
            String text = textAt(base + k);
            if (text == null) {
                continue;
            }
            float itemCenter = centerY + (k - frac) * itemHeight;
            float itemTop = itemCenter - itemHeight / 2f;
            float itemBottom = itemCenter + itemHeight / 2f;
            // Rows entirely off-screen are skipped.
            if (itemBottom < 0 || itemTop > height) {
                continue;
            }
            // 越远越淡
            float distance = Math.abs(itemCenter - centerY) / centerY;
            // Alpha falls linearly with distance from the centre, measured against half the
            // height, down to 20% of the outer colour's alpha at the edges.
            paintOuterText.setAlpha((int) (Color.alpha(textColorOut) * Math.max(0.2f, 1f - distance)));
            // Baselines are chosen so each paint's text is vertically centred on itemCenter.
            float outerBaseline = itemCenter - (paintOuterText.descent() + paintOuterText.ascent()) / 2f;
            float centerBaseline = itemCenter - (paintCenterText.descent() + paintCenterText.ascent()) / 2f;
            if (itemBottom <= top || itemTop >= bottom) {
                canvas.drawText(text, textX, outerBaseline, paintOuterText);
            } else {
                // 跨过分割线的条目：线内用中间颜色，线外用外部颜色
                canvas.save();
                canvas.clipRect(0, top, width, bottom);
                canvas.drawText(text, textX, centerBaseline, paintCenterText);
                canvas.restore();
                canvas.save();
                canvas.clipRect(0, 0, width, top);
                canvas.drawText(text, textX, outerBaseline, paintOuterText);
                canvas.restore();
                canvas.save();
                canvas.clipRect(0, bottom, width, height);
                canvas.drawText(text, textX, outerBaseline, paintOuterText);
                canvas.restore();
            }
        }
        // The label is drawn left-aligned from the right edge of the centred selected text.
        // Alignment is reset afterwards so later item text stays centred.
        if (labelWidth > 0) {
            float centerText = paintCenterText.measureText(itemText(getCurrentItem()));
            paintCenterText.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label, textX + centerText / 2f,
                    centerY - (paintCenterText.descent() + paintCenterText.ascent()) / 2f, paintCenterText);
            paintCenterText.setTextAlign(Paint.Align.CENTER);
        }
    }

    /**
     * 某个位置要画的文字，非循环模式下越界返回 null
     */
    private String textAt(int index) {
        // Reached only when count is above 0, because onDraw returns earlier for an empty wheel;
        // loop mode's modulo depends on that.
        int count = getItemsCount();
        if (isLoop) {
            index = floorMod(index, count);
        } else if (index < 0 || index >= count) {
            return null;
        }
        String text = itemText(index);
        if (label != null && !isCenterLabel) {
            text = text + label;
        }
        return text;
    }

    private String itemText(int index) {
        // Each item is shown through toString; a null item or adapter gives an empty string.
        Object item = adapter == null ? null : adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel does not consume touches.
        if (getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any fling or snap so the finger catches the wheel. Parent
                // interception is blocked so an enclosing scroll container cannot take over the
                // vertical drag.
                scroller.forceFinished(true);
                state = STATE_DRAG;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // If state is still DRAG on release, no fling started (onFling would have set FLING), so
        // the wheel snaps to the nearest item here.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && state == STATE_DRAG) {
            // 松手且没有快速滑动时对齐到最近的条目
            smoothScrollTo(Math.round(position));
        }
        return true;
    }

    private void fling(float velocityY) {
        if (itemHeight <= 0) {
            return;
        }
        state = STATE_FLING;
        // The scroller works in pixels: position times itemHeight. Non-loop bounds run from the
        // first to the last item, while loop mode uses half the int range so positions cannot
        // overflow. Velocity is negated so a downward fling moves to earlier items, the same
        // direction as onScroll.
        int start = (int) (position * itemHeight);
        int min, max;
        if (isLoop) {
            min = Integer.MIN_VALUE / 2;
            max = Integer.MAX_VALUE / 2;
        } else {
            min = 0;
            max = (int) ((getItemsCount() - 1) * itemHeight);
        }
        scroller.fling(0, start, 0, (int) -velocityY, 0, 0, min, max);
        postInvalidateOnAnimation();
    }

    private void smoothScrollTo(int index) {
        // The target is clamped to the item range unless looping.
        settleTarget = clampIndex(index);
        state = STATE_SETTLE;
        float startPx = position * itemHeight;
        float dy = settleTarget * itemHeight - startPx;
        // With no item height or under 1 px to travel, the wheel finishes at once so the listener
        // still fires; otherwise position 2.4 with 60 px items snaps to 2 by scrolling from 144 px
        // by -24 px over 200 ms.
        if (itemHeight <= 0 || Math.abs(dy) < 1) {
            finishSettle();
            return;
        }
        scroller.startScroll(0, (int) startPx, 0, (int) dy, SETTLE_DURATION);
        postInvalidateOnAnimation();
    }

    private void finishSettle() {
        scroller.forceFinished(true);
        int count = getItemsCount();
        // In loop mode the target is folded into [0, count), so -1 with 12 items becomes 11 and
        // position stays small.
        position = isLoop && count > 0 ? floorMod(settleTarget, count) : settleTarget;
        state = STATE_IDLE;
        invalidate();
        if (onItemSelectedListener != null) {
            // The index is taken now. The callback is posted to run after the current touch or
            // frame, and the listener is checked again in case it was cleared meanwhile.
            final int selected = getCurrentItem();
            post(() -> {
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(selected);
                }
            });
        }
    }

    @Override
    public void computeScroll() {
        // Runs on each frame after invalidation. While the scroller moves, position follows it; a
        // finished fling then snaps, and a finished snap ends in finishSettle.
        if (state != STATE_FLING && state != STATE_SETTLE) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            if (itemHeight > 0) {
                position = clampPosition(scroller.getCurrY() / itemHeight);
            }
            postInvalidateOnAnimation();
        } else if (state == STATE_FLING) {
            smoothScrollTo(Math.round(position));
        } else {
            finishSettle();
        }
    }

    private float clampPosition(float p) {
        if (isLoop) {
            return p;
        }
        int count = getItemsCount();
        // Keeps position within [0, count - 1]; an empty wheel holds 0.
        return Math.max(0, Math.min(Math.max(0, count - 1), p));
    }

    private int clampIndex(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        if (isLoop) {
            return index;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    /**
     * 位置落到 [0, count) 之内，循环模式取模
     */
    private int normalizeIndex(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        return isLoop ? floorMod(index, count) : clampIndex(index);
    }

    private static int floorMod(int x, int y) {
        // Java's % keeps the sign of x, so -1 % 12 gives -1 and is shifted to 11; y must not be 0.
        int m = x % y;
        return m < 0 ? m + y : m;
    }
}
