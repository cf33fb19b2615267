/*
 * Draws the image into an offscreen layer, then erases everything outside a circle inscribed in
 * the padded content box, so any drawable ends up round. init sets center-crop scaling and the
 * erasing paint once. onDraw rebuilds the circle path every frame from the current size and
 * padding.
 */
package com.view.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形头像：图片按 centerCrop 缩放后裁成内切圆显示。
 * 用图层遮罩裁剪，Glide 的占位图、淡入动画等任意 Drawable 都能正确显示为圆形，边缘抗锯齿。
 */
public class CircleImageView extends AppCompatImageView {

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mMaskPath = new Path();

    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setScaleType(ScaleType.CENTER_CROP);
        // 擦除遮罩圆外的像素，只保留圆内
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            super.onDraw(canvas);
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = getWidth() - left - getPaddingRight();
        int height = getHeight() - top - getPaddingBottom();
        // Nothing is drawn when the padding leaves no room.
        if (width <= 0 || height <= 0) {
            return;
        }
        // The layer keeps the erase confined to the image's own pixels, not what the parent drew
        // underneath; restoreToCount composites it back.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        // For example, a 200 by 120 content box gives a radius of 60 around its center, shifted by
        // the left and top padding.
        float radius = Math.min(width, height) / 2f;
        mMaskPath.reset();
        mMaskPath.addCircle(left + width / 2f, top + height / 2f, radius, Path.Direction.CW);
        // Inverse fill makes the path cover the area outside the circle, which the DST_OUT paint
        // then clears.
        mMaskPath.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(mMaskPath, mMaskPaint);
        canvas.restoreToCount(layer);
    }
}
