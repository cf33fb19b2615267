package com.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.cydador.judanbao.R;

/**
 * Draws the dimmed frame around the scan area and the animated scan line.
 */
public class PointsOverlayView extends View {

    PointF[] points;

    private Paint paint;

    private Bitmap bitmapBkg;
    private Bitmap bitmapLine;
    private Context mContext;
    private int scanLineYOffset = 0;
    private boolean isRun = true;
    /**
     * Runs on the thread that created the view, so invalidate() is called from there and not from
     * the ticker thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PointsOverlayView.this.invalidate();
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the ticker loop in init(); it stops within one 15 ms sleep after detach.
        isRun = false;
    }

    /**
     * Constructor, initializes the paint colors and stuff.
     *
     * @param context the context to be used to initialize internal objects.
     */
    public PointsOverlayView(final Context context) {
        super(context);
        init(context);
    }

    /**
     * Constructor, initializes the paint colors and stuff.
     *
     * @param context the context to be used to initialize internal objects.
     * @param attrs   additional attributes of the XML
     */
    public PointsOverlayView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Constructor, initializes the paint colors and stuff.
     *
     * @param context the context to be used to initialize internal objects.
     * @param attrs   additional attributes of the XML
     */
    public PointsOverlayView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Shared by all three constructors, so each one ends up with the same bitmaps and a running
     * redraw ticker.
     */
    private void init(Context context) {
        mContext = context;
        paint = new Paint();
        paint.setColor(Color.YELLOW);
        paint.setStyle(Paint.Style.FILL);
        bitmapBkg = BitmapFactory.decodeResource(getResources(), R.drawable.scan_bkg);
        bitmapLine = BitmapFactory.decodeResource(getResources(), R.drawable.scan_line);
        // Posts a redraw about every 15 ms while isRun is true, so each tick moves the scan line
        // by one step.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRun) {
                    handler.sendEmptyMessage(0);
                    try {
                        Thread.sleep(15);
                    } catch (Exception e) {

                    }
                }
            }
        }).start();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int width = getWidth();
        int height = getHeight();
        // This local Paint hides the field, so the yellow fill set in init() is not used here.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        int offsetX, offsetY;
        // Centres the frame bitmap horizontally. For example, a 1080 px wide view with a 600 px
        // bitmap gives offsetX 240.
        offsetX = (width - bitmapBkg.getWidth()) / 2;
        // The top of the scan area sits 300 px below the view's top edge, whatever the view height
        // is.
        offsetY = 300;
        // The four rectangles tile everything outside the frame bitmap: the full-width strip
        // above, the left and right strips beside it, and the full-width strip below.
        paint.setColor(Color.parseColor("#22000000"));
        canvas.drawRect(0, 0, width, offsetY, paint);//上框
        canvas.drawRect(0, offsetY, offsetX, offsetY + bitmapBkg.getHeight(), paint);    // 左框
        canvas.drawRect(bitmapBkg.getWidth() + offsetX, offsetY, width, offsetY + bitmapBkg.getHeight(), paint); // 右框
        canvas.drawRect(0, offsetY + bitmapBkg.getHeight(), width, height, paint); // 下框
        paint.setColor(Color.parseColor("#FFFFFFFF"));
        canvas.drawBitmap(bitmapBkg, offsetX, offsetY, paint); // 实际的扫描区域
        // Moves the line down 3 px per frame and wraps it to 0 once it reaches the frame height. A
        // 600 px frame takes 200 redraws per sweep, about 3 s at 15 ms per tick.
        if (scanLineYOffset < bitmapBkg.getHeight()) {
            scanLineYOffset += 3;
        } else {
            scanLineYOffset = 0;
        }
        paint.setColor(Color.parseColor("#FFFFFFFF"));
        canvas.drawBitmap(bitmapLine, offsetX, offsetY + scanLineYOffset, paint); // 扫描线
    }
}
