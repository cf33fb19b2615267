/*
 * Custom view that paints a card divider: a white background, a grey dashed line across its
 * vertical middle, and ringed half-circle notches on both side edges. All drawing happens in
 * onDraw through drawLine, which sizes everything from the current width and height, so the
 * divider scales with whatever bounds the layout gives it.
 */
package com.ui.coupon;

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

public class ZPTCardSplitView extends View {
    public ZPTCardSplitView(Context context) {
        super(context);
    }

    public ZPTCardSplitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZPTCardSplitView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLine(canvas);
    }

    private void drawLine(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.colorWhite));
        canvas.drawRect(0, 0, width, height, paint);

        // 绘制虚线
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FFDCDCDC"));
        paint.setStrokeWidth(3);
        Path path = new Path();
        // Height is halved with integer division, so a 41 pixel tall view puts the line at y 20.
        path.moveTo(0, height / 2); // 设置虚线的相对起始位置点
        path.lineTo(width, height / 2); // 画虚线
        // 数组中依次交替为实线长度和空白长度，第二个参数为相位偏移量
        PathEffect effects = new DashPathEffect(new float[]{8, 8, 8, 8}, 0);
        paint.setPathEffect(effects);

        //画路径
        canvas.drawPath(path,paint);
        // The circles are drawn after the line so they cover its ends at both edges.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.black_B4));
        // Centres sit on x 0 and x width, so only the inner half of each circle shows. Each circle
        // is one pixel smaller than the last: for height 40 the radii are 20, 19, 18 and 17, which
        // leaves three one-pixel rings around a primaryBgColor fill.
        canvas.drawCircle(0,height / 2,height / 2,paint);
        canvas.drawCircle(width,height / 2,height / 2,paint);
        paint.setColor(getResources().getColor(R.color.black_DD));
        canvas.drawCircle(0,height / 2,height / 2 - 1,paint);
        canvas.drawCircle(width,height / 2,height / 2 - 1,paint);
        paint.setColor(getResources().getColor(R.color.black_E8));
        canvas.drawCircle(0,height / 2,height / 2 - 2,paint);
        canvas.drawCircle(width,height / 2,height / 2 - 2,paint);
        paint.setColor(getResources().getColor(R.color.primaryBgColor));
        canvas.drawCircle(0,height / 2,height / 2 - 3,paint);
        canvas.drawCircle(width,height / 2,height / 2 - 3,paint);
    }
}
