/*
 * Scans QR codes from the live camera or from a picked image, sends each decoded text to the
 * server together with the selected mode (mScanType), and opens a follow-up screen based on the
 * mode and the reply. Camera reads arrive in onQRCodeRead, which drops repeats seen within two
 * seconds. Picked images go through onActivityResult and scanningImage. Both paths end in
 * checkZptQrCode, which allows one request at a time and swaps the wait dialog. A bus event 16501,
 * posted when the tip screen's back key is pressed, finishes this activity.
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
import android.widget.RadioGroup;
import android.widget.Toast;

import com.app.annotation.javassist.Bus;
import com.base.event.OkBus;
import com.lanlaza.ApiFactory;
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
import com.ui.union.ZPTVerificationActivity;
import com.ui.union.ZPTVerificationLDActivity;
import com.utils.AbStrUtil;
import com.utils.Base64;
import com.utils.Compressor;
import com.utils.UriUtil;
import com.view.toast.Toasty;

import java.io.File;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ZPTScanActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback, QRCodeReaderView.OnQRCodeReadListener {

    /**
     * Holds every check request so onDestroy can unsubscribe them all at once and no callback
     * reaches a destroyed activity.
     */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    // 正在进行的二维码验证请求
    private Subscription mCheckSubscription;
    /**
     * The two permission request codes let onRequestPermissionsResult tell the camera flow from
     * the image-picker flow.
     */
    private static final int MY_PERMISSION_REQUEST_CAMERA = 0;
    private static final int MY_PERMISSION_REQUEST_EXTERNAL_STORAGE = 1;
    public static final String TAG = "SCAN_ACTIVITY";
    /**
     * Request code for the image picker; onActivityResult only acts on this value.
     */
    public static final int REQUEST_CODE = 1234;
    public static final String SCAN_TYPE = "SCAN_TYPE";
    public static final int SCAN_TYPE_COUPON = 1;
    public static final int SCAN_TYPE_USER = 2;

    protected Toolbar toolbar;

    private ViewGroup mainLayout;
    private PointsOverlayView pointsOverlayView;
    private QRCodeReaderView qrCodeReaderView;
    /**
     * mCurrentCode and mTempCurrentTime hold the last accepted camera text and when it was
     * accepted, for duplicate suppression in onQRCodeRead.
     */
    private String mCurrentCode;
    private long mTempCurrentTime;
    /**
     * At most one dialog is kept here; showWaitDialog dismisses the old one before replacing it.
     */
    public CustomWaitDialog waitDialog;

    /**
     * Starts as 5 until a radio button changes it. It is sent with each code and also read inside
     * the response callbacks to pick a branch.
     */
    private int mScanType = 5;//1现场互动,2连单,3抽奖卷,4砸金蛋,5签到

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zpt_scan);
        // Registration lets finishActivity receive event 16501; onDestroy unregisters.
        OkBus.getInstance().register(this);


        mainLayout = (ViewGroup) findViewById(R.id.main_layout);

        findViewById(R.id.goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // True only when permission is already held; otherwise the picker opens later from
                // onRequestPermissionsResult once the user grants it.
                if (requestSDPermission()) {
                    gotoPic();
                }
            }
        });

        // The camera view is only inflated once permission is held, which is why onResume and
        // onPause check qrCodeReaderView for null.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            initQRCodeReaderView();
        } else {
            requestCameraPermission();
        }

    }

    private void gotoPic() {
        Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT); // "android.intent.action.GET_CONTENT"
        innerIntent.setType("image/*");
        startActivityForResult(innerIntent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled picks are ignored; with RESULT_OK the picked image URI is read from data.
        if (resultCode == RESULT_OK) {

            Result result = null;
            String photo_path = null;

            switch (requestCode) {
                case REQUEST_CODE:
                    // If the path cannot be resolved, scanningImage returns null for it, so the
                    // user sees the error toast.
                    photo_path = UriUtil.getRealPathFromUri(ZPTScanActivity.this, data.getData());
                    // On a successful decode, checkZptQrCode dismisses this dialog and shows its
                    // own.
                    showWaitDialog(ZPTScanActivity.this, "正在扫描...", false);
                    result = scanningImage(photo_path);
                    // Null covers an empty path, no code found, a decode error, or any failure
                    // loading the file.
                    if (result == null) {
                        stopWaitDialog();
                        showErrorToast();
                        // This early return skips the super call below.
                        return;
                    } else {
                        // 数据返回
                        String recode = result.getText();
                        checkQr(recode);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //判断二维码
    private void checkQr(String recode) {
        checkZptQrCode(recode);
    }

    public void showErrorToast() {
        // Posting to the UI thread lets the toast be shown no matter which thread calls this.
        runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(ZPTScanActivity.this, "请选择正确的二维码图片。", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Still null while camera permission has not been granted.
        if (qrCodeReaderView != null) {
            qrCodeReaderView.startCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (qrCodeReaderView != null) {
            qrCodeReaderView.stopCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == MY_PERMISSION_REQUEST_CAMERA) {
            // Only one permission was asked, so one result is expected. An empty array, as after a
            // cancelled dialog, counts as denied and closes the screen.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initQRCodeReaderView();
            } else {
                finish();
            }
        } else if (requestCode == MY_PERMISSION_REQUEST_EXTERNAL_STORAGE) {
            // Finishes the photo button's action that was interrupted by the permission request.
            if ((grantResults.length == 1) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // SD权限获取成功
                gotoPic();
            } else {
                // SD权限获取失败，无法进行下一步操作
                Snackbar.make(mainLayout, "外部存储读取权限申请失败", Snackbar.LENGTH_SHORT)
                        .show();
            }
        }
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        // A repeat of the last text is dropped for 2000 ms. Example: accepted at t=10000, the same
        // text at t=11500 fails 12000 < 11500 and returns; at t=12500 it passes. Dropped reads do
        // not move the window. A different text always passes and restarts the timer.
        if (mCurrentCode != null && text.equals(mCurrentCode)) {
            if (mTempCurrentTime + 2 * 1000L < System.currentTimeMillis()) {
                mTempCurrentTime = System.currentTimeMillis();
            } else {
                return;
            }
        }
        mCurrentCode = text;
        mTempCurrentTime = System.currentTimeMillis();

        // Empty text is never sent to the server.
        if (!AbStrUtil.isEmpty(text)) {
            checkQr(text);
        }
    }


    private void requestCameraPermission() {
        // With a rationale, the request waits for the user to tap the Snackbar action; otherwise
        // it is made at once, alongside a short notice.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            Snackbar.make(mainLayout, "应用需要相机权限，是否允许？",
                    Snackbar.LENGTH_INDEFINITE).setAction("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityCompat.requestPermissions(ZPTScanActivity.this, new
                            String[]{Manifest.permission.CAMERA}, MY_PERMISSION_REQUEST_CAMERA);
                }
            }).show();
        } else {
            Snackbar.make(mainLayout, "权限不可用,需要请求摄像机权限", Snackbar.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    MY_PERMISSION_REQUEST_CAMERA);
        }
    }

    /**
     * Returns true only if the permission is already held. False means a request was started, or
     * is waiting on the Snackbar tap, and the outcome arrives in onRequestPermissionsResult.
     */
    private boolean requestSDPermission() {
        boolean result = false;
        if (ActivityCompat.checkSelfPermission(ZPTScanActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // 若尚未授权SD卡读取权限
            if (
                    ActivityCompat
                            .shouldShowRequestPermissionRationale(ZPTScanActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Snackbar.make(mainLayout, "申请读取手机存储权限", Snackbar.LENGTH_INDEFINITE)
                        .setAction("OK", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ActivityCompat.requestPermissions(ZPTScanActivity.this,
                                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                        MY_PERMISSION_REQUEST_EXTERNAL_STORAGE);
                            }
                        }).show();
            } else {
                Snackbar.make(mainLayout, "申请读取手机存储权限", Snackbar.LENGTH_SHORT)
                        .show();
                ActivityCompat.requestPermissions(ZPTScanActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        MY_PERMISSION_REQUEST_EXTERNAL_STORAGE);
            }
        } else {
            // SD卡读取权限获取成功
            result = true;
        }
        return result;
    }

    private void initQRCodeReaderView() {
        // With attachToRoot true, inflate returns mainLayout itself, so the lookups below search
        // the whole screen layout.
        View content = getLayoutInflater().inflate(R.layout.layout_zpt_decoder, mainLayout, true);

        qrCodeReaderView = (QRCodeReaderView) content.findViewById(R.id.qrdecoderview);
        pointsOverlayView = (PointsOverlayView) content.findViewById(R.id.points_overlay_view);

        // The mode listener is set before the camera starts, so no read can arrive before the
        // radio buttons work.
        initOpreation(content);

        qrCodeReaderView.setAutofocusInterval(2000L);
        qrCodeReaderView.setOnQRCodeReadListener(this);
        qrCodeReaderView.setBackCamera();
        // Started here as well as in onResume, because when permission is granted later, onResume
        // has already run while the view was null.
        qrCodeReaderView.startCamera();
    }

    /**
     * Maps each radio button to its mode number 1–5; an unknown id leaves mScanType unchanged.
     */
    private void initOpreation(View content) {
        RadioGroup rgOpration = (RadioGroup) content.findViewById(R.id.rgOpt);
        rgOpration.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbtn_xchd://1
                        mScanType = 1;
                        break;
                    case R.id.rbtn_ld://2
                        mScanType = 2;
                        break;
                    case R.id.rbtn_cjq://3
                        mScanType = 3;
                        break;
                    case R.id.rbtn_zjd://4
                        mScanType = 4;
                        break;
                    case R.id.rbtn_qd://5
                        mScanType = 5;
                        break;
                }
            }
        });
    }


    /**
     * Loads the file through Compressor with bounds of 300 wide and 400 high, copies its ARGB
     * pixels into an RGBLuminanceSource, binarizes with HybridBinarizer and decodes with
     * QRCodeReader. Every failure, including an empty path, yields null instead of an exception.
     */
    public Result scanningImage(String path) {

        if (TextUtils.isEmpty(path)) {
            return null;
        }

        Bitmap scanBitmap;

        try {
            Compressor compressor=new Compressor(this);
            File file = new File(path);
            scanBitmap=compressor.setMaxHeight(400).setMaxWidth(300).compressToBitmap(file);

            int width = scanBitmap.getWidth();
            int height = scanBitmap.getHeight();
            // One int per pixel; a 300×400 bitmap needs 120000 entries.
            int[] pixels = new int[width * height];

            // The stride equals the width, so rows are packed with no gaps, as RGBLuminanceSource
            // expects.
            scanBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            QRCodeReader reader = new QRCodeReader();
            try {
                return reader.decode(bitmap);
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

        return null;
    }

    /**
     * Base64解码二维码内容，并尝试按JSON解析
     *
     * @param recode
     * @return 解码后的内容
     */
    public String checkCode(String recode) {
        // Empty input returns null. A Base64 failure finishes the activity and also returns null.
        String strCode = null;
        if (!TextUtils.isEmpty(recode)) {
            try {
                strCode = new String(Base64.decode(recode));
            } catch (Exception e) {
                e.printStackTrace();
                finish();
                return strCode;
            }

            try {
                Gson gson = new Gson();
                // The parsed map is discarded; a non-JSON text only logs, and the decoded string
                // is still returned.
                gson.fromJson(strCode, Map.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return strCode;
    }

    private void checkZptQrCode(String code) {
        // 已有验证请求进行中时不再发起新的请求
        if (mCheckSubscription != null && !mCheckSubscription.isUnsubscribed()) {
            // While a request is still subscribed, newly read codes are ignored rather than
            // queued.
            return;
        }
        stopWaitDialog();
        showWaitDialog(ZPTScanActivity.this, "正在验证...", false);
        // mScanType is sent now, but the callbacks read the field again later, so they branch on
        // whatever mode is selected when the reply arrives.
        mCheckSubscription = ApiFactory.checkZptQrCode(code, mScanType)
                .subscribe(new BaseObserver<List<QrCode>>(this) {
                    @Override
                    public void onSuccess(List<QrCode> qrCode) {
                        stopWaitDialog();
                        // Only the first entry is used. An empty list means the code is unknown;
                        // only modes 1 and 5 then show the server message.
                        if (qrCode.size() > 0) {
                            QrCode mQrCode = qrCode.get(0);

                            switch (mScanType) {
                                // Mode 1 with a result only closes the dialog.
                                case 1:
                                    break;
                                case 2:
                                    //连单
                                    switch (mQrCode.give_gift_num) {
                                        // Only a count of exactly 0 is refused; any other value,
                                        // negative included, opens the verification screen.
                                        case 0:
                                            //可用次数为0
                                            Toasty.error(ZPTScanActivity.this, "暂无可连单数量").show();
                                            break;
                                        case 1:
                                        default:
                                            //立刻连单
                                            startActivity(new Intent(ZPTScanActivity.this, ZPTVerificationLDActivity.class)
                                                    .putExtra("TAG_QRCODE", mQrCode)
                                            );
                                            break;
                                    }
                                    break;
                                case 3:
                                case 4:
                                    //抽奖卷或砸金蛋
                                    if (mQrCode.lottery_num == 0 && mScanType == 3) {
                                        //可用次数为0
                                        Toasty.error(ZPTScanActivity.this, "暂无抽奖次数").show();
                                        break;
                                    }
                                    if (mQrCode.goldenegg_num == 0 && mScanType == 4) {
                                        //可用次数为0
                                        Toasty.error(ZPTScanActivity.this, "暂无砸金蛋次数").show();
                                        break;
                                    }

                                    //抽奖
                                    startActivity(new Intent(ZPTScanActivity.this, ZPTVerificationActivity.class)
                                            .putExtra("TAG_QRCODE", mQrCode)
                                            .putExtra("TAG_TYPE", mScanType));
                                    break;
                                default:

                                    break;
                            }

                        } else {
                            //二维码为空，意味着code不存在，返回的内容是getResponse().getMsg()。
                            if (mScanType == 1) {
                                // RESULT_CODE 0 makes the tip screen show the success icon and the
                                // back-to-scan button.
                                startActivity(new Intent(ZPTScanActivity.this, ZPTScanTipActivity.class)
                                        .putExtra(ZPTScanTipActivity.TITLE, 1)
                                        .putExtra(ZPTScanTipActivity.RESULT_CODE, 0)
                                        .putExtra(ZPTScanTipActivity.RESULT, getResponse().getMsg())
                                );
                            } else if (mScanType == 5) {
                                startActivity(new Intent(ZPTScanActivity.this, ZPTScanTipActivity.class)
                                        .putExtra(ZPTScanTipActivity.TITLE, 5)
                                        .putExtra(ZPTScanTipActivity.RESULT_CODE, 0)
                                        .putExtra(ZPTScanTipActivity.RESULT, getResponse().getMsg())
                                );
                            }
                        }

                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // When isShowDialog() is true, no tip screen opens and the scanner stays
                        // open.
                        super.onFailure(code, message);
                        stopWaitDialog();
                        //1现场互动，2连单，3抽奖券，4砸金蛋，5签到
                        if (isShowDialog()) {
                            return;
                        }
                        // Modes 1–5 forward the server code and message to the tip screen and
                        // close the scanner; any other mode only closes the dialog.
                        switch (mScanType) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                //二维码错误
                                startActivity(new Intent(ZPTScanActivity.this, ZPTScanTipActivity.class)
                                        .putExtra(ZPTScanTipActivity.TITLE, mScanType)
                                        .putExtra(ZPTScanTipActivity.RESULT_CODE, code)
                                        .putExtra(ZPTScanTipActivity.RESULT, message));
                                finish();
                                break;
                            default:

                                break;
                        }
                    }
                });
        mCompositeSubscription.add(mCheckSubscription);
    }

    /**
     * Receives the event posted by ZPTScanTipActivity.onBackPressed.
     */
    @Bus(16501)
    public void finishActivity(String msg) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and unsubscribing stop bus events and pending replies from reaching this
        // activity after it is destroyed.
        OkBus.getInstance().unRegister(this);
        mCompositeSubscription.unsubscribe();
    }


    /**
     * 显示等待对话框（CustomWaitDialog自定义）
     *
     * @param context                 Activity Context
     * @param message                 要显示的消息内容
     * @param canceledOnTouchOutside
     */
    public void showWaitDialog(Context context, String message, boolean canceledOnTouchOutside) {
        // A new dialog is built for each call, so the message always matches the caller; the old
        // one is dismissed first so only one is ever shown.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }

        waitDialog = new CustomWaitDialog(context, R.style.CustomHttpWaitDialog, message);
        waitDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    /**
     * 停止等待对话框
     */
    public void stopWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        // Dismissed whenever the screen leaves view, for example when a verification or tip screen
        // opens over it.
        stopWaitDialog();
        super.onStop();
    }


}
