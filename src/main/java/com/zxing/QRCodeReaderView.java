/*
 * Shows a black view and stores scanner settings set through its methods: the listener, the camera
 * facing, the autofocus interval and whether previewing has started. No other method here reads
 * these fields, so each setter affects only its own stored state.
 */
package com.zxing;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 相机二维码扫描视图。相机是设备，这里不打开相机：视图只显示黑色的预览区，
 * 不会有相机帧，OnQRCodeReadListener 也就不会被调用；相机选择、对焦间隔和开关状态照常保存。
 * 相册图片里的二维码由 ScanActivity/ZPTScanActivity 用 zxing 解码。
 */
public class QRCodeReaderView extends View {

    /**
     * 识别到二维码时回调
     */
    public interface OnQRCodeReadListener {
        /**
         * @param text   二维码内容
         * @param points 二维码定位点在视图中的坐标
         */
        void onQRCodeRead(String text, PointF[] points);
    }

    private OnQRCodeReadListener mOnQRCodeReadListener;
    /**
     * Starts as BACK; setBackCamera is the only setter, so the value never changes from here.
     */
    private CameraFacing mCameraFacing = CameraFacing.BACK;
    private long mAutofocusInterval;
    private boolean mPreviewing;

    public QRCodeReaderView(Context context) {
        this(context, null);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener onQRCodeReadListener) {
        mOnQRCodeReadListener = onQRCodeReadListener;
    }

    /**
     * 自动对焦间隔（毫秒）
     */
    public void setAutofocusInterval(long autofocusIntervalInMs) {
        mAutofocusInterval = autofocusIntervalInMs;
    }

    /**
     * 使用后置摄像头
     */
    public void setBackCamera() {
        mCameraFacing = CameraFacing.BACK;
    }

    /**
     * 开始预览（没有相机时只记下状态）
     */
    public void startCamera() {
        // This only flips the flag, with no drawing or callback; stopCamera clears it again. Calls
        // may repeat in any order.
        mPreviewing = true;
    }

    public void stopCamera() {
        mPreviewing = false;
    }
}
