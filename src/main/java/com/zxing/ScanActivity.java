/*
 * Scans a QR code either live through QRCodeReaderView or from a gallery image decoded with
 * ZXing's QRCodeReader, then routes the text by the scan type taken from the launching intent. The
 * camera view is inflated only once camera permission is held, so onResume and onPause must
 * tolerate it being null. Both input paths meet in checkQr. Coupon codes are posted on OkBus and
 * the screen closes. User codes must first Base64-decode through checkCode, then go to a server
 * check whose reply opens a reservation detail, an order detail or ScanTipActivity. A single
 * tracked wait dialog spans these steps, and the server request is held in a CompositeSubscription
 * that is released in onDestroy.
 */
package com.zxing;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lanlaza.ApiFactory;
import com.base.event.OkBus;
import com.base.observer.BaseObserver;
import com.base.observer.CustomWaitDialog;
import com.cydador.judanbao.R;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.model.QrCode;
import com.model.reserve.CustomerReservation;
import com.ui.order.ScanOrderDetailActivity;
import com.ui.reserve.ReserveDetailActivity;
import com.utils.AbStrUtil;
import com.utils.Base64;
import com.utils.Compressor;
import com.utils.UriUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 扫描二维码界面
 */
public class ScanActivity extends AppCompatActivity implements
        ActivityCompat.OnRequestPermissionsResultCallback,
        QRCodeReaderView.OnQRCodeReadListener {

    // 调用系统相册标记
    public static final int REQUEST_CODE = 1234;
    /**
     * Request codes for ActivityCompat.requestPermissions; onRequestPermissionsResult tells the
     * camera request from the storage request by them, so the two must stay distinct.
     */
    private static final int MY_PERMISSION_REQUEST_CAMERA = 0;
    private static final int MY_PERMISSION_REQUEST_EXTERNAL_STORAGE = 1;
    // LOGCAT
    public static final String TAG = "SCAN_ACTIVITY";

    /**
     * Container the decoder layout is inflated into and the anchor of every Snackbar; it is set in
     * onCreate before any permission prompt can need it.
     */
    private ViewGroup mainLayout;
    protected Toolbar toolbar;
    private PointsOverlayView pointsOverlayView;
    /**
     * Stays null until initQRCodeReaderView runs after camera permission is confirmed.
     */
    private QRCodeReaderView qrCodeReaderView;
    /**
     * The camera reports the same code on many frames; this text and the time in mTempCurrentTime
     * let onQRCodeRead drop repeats.
     */
    private String mCurrentCode; // 当前扫描的二维码的内容
    private long mTempCurrentTime = 0; // 当前时间。用于过滤一段时间内的重复result

    // 需要在此页面扫描的二维码的类型
    public static final String SCAN_TYPE = "SCAN_TYPE";

    // 二维码的类型：优惠券
    public static final int SCAN_TYPE_COUPON = 1;
    // 二维码的类型：广会登记用户
    public static final int SCAN_TYPE_USER = 2;

    /**
     * Set in onCreate from the SCAN_TYPE extra; checkQr branches on it, and a value matching
     * neither constant makes checkQr do nothing.
     */
    private int mType = SCAN_TYPE_COUPON;

    /**
     * Unsubscribed in onDestroy so a late server reply no longer reaches its observer once the
     * screen is gone.
     */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    // 正在进行的二维码验证请求
    private Subscription mCheckSubscription;

    /**
     * Only one wait dialog is tracked; showWaitDialog dismisses a showing one before replacing
     * this reference, so none is left on screen unreachable.
     */
    public CustomWaitDialog waitDialog = null;
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        mType = getIntent().getIntExtra(SCAN_TYPE, SCAN_TYPE_COUPON);
        setContentView(R.layout.activity_scan);
        mainLayout = (ViewGroup) this.findViewById(R.id.main_layout);
        findViewById(R.id.goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When storage permission is missing, requestSDPermission starts the request and
                // returns false; the gallery is then opened from onRequestPermissionsResult after
                // a grant.
                if (requestSDPermission()) {
                    gotoPic();
                }
            }
        });
        // The scanner view is built now only if permission is already held; otherwise
        // requestCameraPermission asks, and the grant or denial is handled in
        // onRequestPermissionsResult.
        int permissionCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            initQRCodeReaderView();
        } else {
            requestCameraPermission();
        }
    }

    /**
     * 进入系统相册选择照片
     */
    private void gotoPic() {
        Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT); // "android.intent.action.GET_CONTENT"
        innerIntent.setType("image/*");
        // The chosen image comes back in onActivityResult under REQUEST_CODE.
        startActivityForResult(innerIntent, REQUEST_CODE);
    }

    // 调用系统相册返回的图片数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick skips decoding and only reaches the call to super.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    String photo_path;
                    // The content Uri is turned into a file path because scanningImage reads a
                    // File; a null or empty path makes scanningImage return null, which ends in
                    // the error toast.
                    photo_path = UriUtil.getRealPathFromUri(this, data.getData());
                    showWaitDialog(this, "正在扫描...", false);
                    Result result = scanningImage(photo_path);
                    if (result == null) {
                        stopWaitDialog();
                        // The dialog is dismissed first so the toast is not hidden behind it.
                        showErrorToast();
                        return;
                    } else {
                        // 数据返回
                        String recode = result.getText();
                        // Gallery results go through the same routing as live camera results.
                        checkQr(recode);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Routes decoded text by mType. For coupons the only check is length: a 15-character string
     * gets a toast and the scanner stays open, while a 16-character string is posted as OkBus
     * event 25 and the activity finishes. For users, the text must survive checkCode before the
     * server check.
     */
    private void checkQr(String result) {
        if (mType == SCAN_TYPE_COUPON) {
            if (result.length() < 16) {
                stopWaitDialog();
                Toast.makeText(this, "请扫描正确的二维码。", Toast.LENGTH_SHORT).show();
            } else {
                stopWaitDialog();
                OkBus.getInstance().onEvent(25, result);
                finish();
            }
        } else if (mType == SCAN_TYPE_USER) {
            // checkCode returns null for empty text or when decoding throws; in the throwing case
            // it has already finished this activity and opened ScanTipActivity, so only the dialog
            // is left to close.
            String checkCode = checkCode(result);
            if (checkCode == null) {
                stopWaitDialog();
            } else {
                // The encoded text as scanned is sent to the server, not the decoded form.
                checkQrCode(result);
            }
        }
    }

    /**
     * Posts through runOnUiThread, so it can be called from a thread other than the main one.
     */
    public void showErrorToast(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ScanActivity.this, "请选择正确的二维码图片。", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is reopened on each return to the foreground; the null check covers the time
        // before permission is granted.
        if (qrCodeReaderView != null) {
            qrCodeReaderView.startCamera();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released whenever the activity leaves the foreground, so another app can
        // use it.
        if (qrCodeReaderView != null) {
            qrCodeReaderView.stopCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == MY_PERMISSION_REQUEST_CAMERA) {
            // Success needs exactly one GRANTED entry; an empty result array counts as denial, and
            // without the camera the scanner cannot run, so the screen closes.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Snackbar.make(mainLayout, "Camera permission was granted.", Snackbar.LENGTH_SHORT).show();
                initQRCodeReaderView();
            } else {
                Snackbar.make(mainLayout, "Camera permission request was denied.", Snackbar.LENGTH_SHORT).show();
                finish();
            }
        } else if (requestCode == MY_PERMISSION_REQUEST_EXTERNAL_STORAGE) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Resumes the gallery pick that requestSDPermission deferred; a denial only shows
                // a Snackbar and leaves the camera scanner running.
                gotoPic();
            } else {
                Snackbar.make(mainLayout, "外部存储读取权限申请失败", Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    // Called when a QR is decoded
    // "text" : the text encoded in QR
    // "points" : points where QR control points are placed
    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        // Drops a repeat of the last code within 2000 ms of the last accepted read. For example,
        // code A accepted at t=10000 and seen again at 11500 gives 12000 >= 11500, so it is
        // ignored; seen at 12100 it passes and the time becomes 12100. Ignored reads do not move
        // the time, so a code held in view is processed about every 2 seconds, while a different
        // code passes at once.
        if (mCurrentCode != null && text.equals(mCurrentCode)) {
            if (mTempCurrentTime + 2000 >= System.currentTimeMillis()) {
                // 在2秒之内不扫描之前扫描过的二维码
                return;
            } else {
                mTempCurrentTime = System.currentTimeMillis();
            }
        }

        mCurrentCode = text;
        mTempCurrentTime = System.currentTimeMillis();
        // Empty text is still stored as the current code, but nothing is checked.
        if(!AbStrUtil.isEmpty(text)) {
            checkQr(text);
        }
    }

    private void requestCameraPermission() {
        // If the user denied before, an indefinite Snackbar explains first and the request is made
        // only when OK is tapped; otherwise the request is made at once.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA)) {
            Snackbar.make(mainLayout, "Camera access is required to display the camera preview.",
                    Snackbar.LENGTH_INDEFINITE).setAction("OK", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityCompat.requestPermissions(ScanActivity.this, new String[]{
                            Manifest.permission.CAMERA
                    }, MY_PERMISSION_REQUEST_CAMERA);
                }
            }).show();
        } else {
            Snackbar.make(mainLayout, "Permission is not available. Requesting camera permission.",
                    Snackbar.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA
            }, MY_PERMISSION_REQUEST_CAMERA);
        }
    }

    /**
     * 申请读取手机存储权限
     *
     * @return true:拥有权限
     */
    private boolean requestSDPermission() {
        // Returns true only when the permission is already held; otherwise it starts an
        // asynchronous request and returns false, so callers must wait for
        // onRequestPermissionsResult.
        boolean result = false;
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Snackbar.make(mainLayout, "申请读取手机存储权限", Snackbar.LENGTH_INDEFINITE).setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityCompat.requestPermissions(ScanActivity.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSION_REQUEST_EXTERNAL_STORAGE);
                    }
                }).show();
            } else {
                Snackbar.make(mainLayout, "申请读取手机存储权限", Snackbar.LENGTH_SHORT).show();
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSION_REQUEST_EXTERNAL_STORAGE);
            }
        } else {
            result = true;
        }
        return result;
    }

    private void initQRCodeReaderView() {
        // With attachToRoot true, inflate adds the decoder layout to mainLayout and returns
        // mainLayout, so the lookups below search the whole tree.
        View content = getLayoutInflater().inflate(R.layout.layout_decoder, mainLayout, true);

        qrCodeReaderView = (QRCodeReaderView) content.findViewById(R.id.qrdecoderview);
        pointsOverlayView = (PointsOverlayView) content.findViewById(R.id.points_overlay_view);

        // The listener and camera choice are set before startCamera so the first preview already
        // uses them.
        qrCodeReaderView.setAutofocusInterval(2000L);
        qrCodeReaderView.setOnQRCodeReadListener(this);
        qrCodeReaderView.setBackCamera();
        // Started here as well because onResume skips the camera while this view is still null.
        qrCodeReaderView.startCamera();
    }

    /**
     * 扫描二维码图片的方法
     *
     * @param path 需要扫描的二维码图片的路径
     * @return 解码结果，失败时为 null
     */
    public Result scanningImage(String path) {
        // An empty path gives the same null as a failed decode, so callers handle both the same
        // way.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Result result = null;
        try {
            // Compressor is given a height limit of 400 and a width limit of 300; the pixel array
            // below is sized from the width and height of the bitmap it returns.
            Bitmap mBitmap = new Compressor(this)
                    .setMaxHeight(400)
                    .setMaxWidth(300)
                    .compressToBitmap(new File(path));
            int width = mBitmap.getWidth();
            int height = mBitmap.getHeight();
            // One ARGB int per pixel, row by row with a stride of width, the layout
            // RGBLuminanceSource reads.
            int[] pixels = new int[width * height];
            mBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
            QRCodeReader reader = new QRCodeReader();
            try {
                // Not found, checksum and format failures all leave result null; the outer catch
                // also turns file or bitmap errors into null.
                result = reader.decode(bitmap1);
            } catch (NotFoundException e) {
                e.printStackTrace();
            } catch (ChecksumException e) {
                e.printStackTrace();
            } catch (FormatException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Base64-decodes the code into a String and returns it; empty input returns null. If decoding
     * throws, it finishes this activity, opens ScanTipActivity with TIP_TYPE and the raw code so
     * the tip screen shows the scanned text, and returns null. It then tries to parse the decoded
     * text as a JSON map; a parse failure is only printed and does not change the return value.
     */
    public String checkCode(String code) {
        String decodeResult = null;
        if (!TextUtils.isEmpty(code)) {
            try {
                decodeResult = new String(Base64.decode(code));
            } catch (Exception e) {
                e.printStackTrace();
                finish();
                Intent intent = new Intent(this, ScanTipActivity.class);
                intent.putExtra(ScanTipActivity.RESULT_TYPE, ScanTipActivity.TIP_TYPE);
                intent.putExtra(ScanTipActivity.RESULT_STRING, code);
                startActivity(intent);
                return decodeResult;
            }
            try {
                Gson gson = new Gson();
                gson.fromJson(decodeResult, Map.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return decodeResult;
    }

    /**
     * 检查二维码，跳转到相应的详情页
     */
    private void checkQrCode(String code) {
        // 已有验证请求进行中时不再发起新的请求
        if (mCheckSubscription != null && !mCheckSubscription.isUnsubscribed()) {
            // Only one verification runs at a time; codes scanned while a request is in flight are
            // dropped.
            return;
        }
        // Closes any earlier dialog, such as the one from the gallery path, before showing the
        // verifying one.
        stopWaitDialog();
        showWaitDialog(this, "正在验证...", false);
        mCheckSubscription = ApiFactory.checkQrCode(code)
                .subscribe(new BaseObserver<List<QrCode>>(this) {
                    @Override
                    public void onSuccess(List<QrCode> qrCode) {
                        stopWaitDialog();
                        // An empty list only dismisses the dialog and leaves the scanner open.
                        // Otherwise only the first entry is used: type "1" opens the reservation
                        // detail with a CustomerReservation carrying just the id, type "2" opens
                        // the order detail with the whole QrCode, and any other type finishes with
                        // nothing opened.
                        if (qrCode.size() > 0) {
                            QrCode temp = qrCode.get(0);
                            // Finishing before starting the next screen keeps the scanner out of
                            // the back stack, so Back from the detail does not return here.
                            finish();
                            if ("1".equals(temp.getType())) {
                                // 跳转到预约订单
                                CustomerReservation customerReservation = new CustomerReservation();
                                customerReservation.id = temp.getRes_id();
                                startActivity(new Intent(ScanActivity.this, ReserveDetailActivity.class).putExtra("RESERVE_DETAIL_SHOW_TAG", 1).putExtra("RESERVE_DETAIL_CUSTOMERAPPOINTMENT_TAG", customerReservation));
                            } else if ("2".equals(temp.getType())) {
                                // 跳转到网购的订单
                                startActivity(new Intent(ScanActivity.this, ScanOrderDetailActivity.class).putExtra("SCAN_ORDER_DETAIL_TAG", temp));
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        stopWaitDialog();
                        finish();
                        Intent intent = new Intent(ScanActivity.this, ScanTipActivity.class);
                        // The server's failure code becomes RESULT_TYPE, which ScanTipActivity
                        // uses to choose its layout; msg becomes the text it shows.
                        intent.putExtra(ScanTipActivity.RESULT_TYPE, code);
                        intent.putExtra(ScanTipActivity.RESULT_STRING, msg);
                        startActivity(intent);
                    }
                });
        // Adding the request to the composite ties its lifetime to onDestroy.
        mCompositeSubscription.add(mCheckSubscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCompositeSubscription.unsubscribe();
    }

    /**
     * Replaces any showing dialog with a new one carrying tips; cancelable only controls dismissal
     * by touching outside it.
     */
    public void showWaitDialog(Context context, String tips, boolean cancelable) {
        if(waitDialog!=null && waitDialog.isShowing()){
            waitDialog.dismiss();
        }
        waitDialog = new CustomWaitDialog(context, R.style.CustomHttpWaitDialog, tips);
        waitDialog.setCanceledOnTouchOutside(cancelable);
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    public void stopWaitDialog(){
        if(waitDialog!=null && waitDialog.isShowing()){
            waitDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        // Dismissed before stopping so the dialog does not outlive the visible activity.
        stopWaitDialog();
        super.onStop();
    }
}
