/*
 * Draws the text itself instead of through TextView. onDraw reuses the Layout's line breaks and
 * baselines, then draws each line either plainly or through drawJustified, which spreads its
 * characters across the available width. verticalOffset shifts all lines the way gravity places
 * the text block.
 */
package com.view.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 两端对齐的TextView。
 * 单行文字（如"姓    名："这类标签）的字符均匀铺满整个宽度，几个标签上下对齐；
 * 多行文字除每段最后一行外，每行都两端对齐。
 */
public class AlignTextView extends AppCompatTextView {

    public AlignTextView(Context context) {
        super(context);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        CharSequence text = getText();
        // Without a layout or text, TextView's own drawing is used.
        if (layout == null || text == null || text.length() == 0) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // The paint takes the colour for the current state, since TextView's own text drawing is
        // skipped.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();

        int left = getCompoundPaddingLeft();
        int availWidth = getWidth() - left - getCompoundPaddingRight();
        int top = getExtendedPaddingTop() + verticalOffset(layout);
        int lineCount = layout.getLineCount();

        for (int i = 0; i < lineCount; i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            // 去掉行尾换行符
            boolean paragraphEnd = false;
            // Example: a line "ab\n" becomes "ab" and is marked as a paragraph end; the text's
            // final line is always one.
            while (end > start && (text.charAt(end - 1) == '\n' || text.charAt(end - 1) == '\r')) {
                end--;
                paragraphEnd = true;
            }
            if (i == lineCount - 1) {
                paragraphEnd = true;
            }
            String line = text.subSequence(start, end).toString();
            float baseline = top + layout.getLineBaseline(i);
            // 只有一行时铺满整行；多行时每段最后一行按普通方式靠左
            if (lineCount > 1 && paragraphEnd) {
                canvas.drawText(line, left, baseline, paint);
            } else {
                drawJustified(canvas, line, left, baseline, availWidth, paint);
            }
        }
    }

    /**
     * 把一行字符均匀分布在 availWidth 宽度内
     */
    private void drawJustified(Canvas canvas, String line, float x, float baseline, int availWidth, TextPaint paint) {
        int count = line.codePointCount(0, line.length());
        float lineWidth = paint.measureText(line);
        // A single character, or a line already as wide as the space, cannot be spread and is
        // drawn as it is.
        if (count <= 1 || lineWidth >= availWidth) {
            canvas.drawText(line, x, baseline, paint);
            return;
        }
        // Example: three characters measuring 60 px in 100 px of space give a gap of (100 - 60) /
        // 2 = 20, so the last character ends at the right edge.
        float gap = (availWidth - lineWidth) / (count - 1);
        int index = 0;
        // Steps by code point so a surrogate pair is drawn as one character.
        while (index < line.length()) {
            int next = line.offsetByCodePoints(index, 1);
            String c = line.substring(index, next);
            canvas.drawText(c, x, baseline, paint);
            x += paint.measureText(c) + gap;
            index = next;
        }
    }

    /**
     * 按 gravity 计算文字在竖直方向的偏移，与 TextView 自身的处理一致
     */
    private int verticalOffset(Layout layout) {
        int gravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        int boxHeight = getHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom();
        int textHeight = layout.getHeight();
        // Text taller than the box is drawn from the top whatever the gravity. Example: a box of
        // 100 and text of 40, centred, gives (100 - 40) / 2 = 30.
        if (gravity == Gravity.TOP || textHeight >= boxHeight) {
            return 0;
        }
        if (gravity == Gravity.BOTTOM) {
            return boxHeight - textHeight;
        }
        return (boxHeight - textHeight) / 2;
    }
}
