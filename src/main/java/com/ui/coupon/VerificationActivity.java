/*
 * Lets the user verify a coupon by entering, or scanning as a QR code, a coupon number together
 * with a phone number, and hands a verified coupon on to order selection. Two text fields share
 * one watcher that enables the confirm button only while both are filled. Scanning needs camera
 * permission, so the scan button either opens the scanner directly or goes through the permission
 * request and its callback. Confirm validates locally, then calls the coupon check API; the
 * subscription is kept so onDestroy can cancel it. Bus-annotated methods receive the scanned text
 * and close the screen.
 */
package com.ui.coupon;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.app.annotation.aspect.SingleClick;
import com.app.annotation.javassist.Bus;
import com.lanlaza.ApiFactory;
import com.base.DataBindingActivity;
import com.base.observer.BaseObserver;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityVerificationBinding;
import com.model.coupon.Coupon;
import com.model.customer.Customer;
import com.ui.order.AddOrderActivity;
import com.utils.AbStrUtil;
import com.view.dialog.widget.NormalDialog;
import com.view.toast.Toasty;
import com.zxing.ScanActivity;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * 优惠券核销
 */
public class VerificationActivity extends DataBindingActivity<ActivityVerificationBinding> implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Collects every coupon check subscription so one unsubscribe in onDestroy stops results from
     * reaching a destroyed activity.
     */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    /**
     * Request code sent with the camera request and matched again in onRequestPermissionsResult;
     * other codes are ignored there.
     */
    private static final int MY_PERMISSION_REQUEST_CAMERA = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verification;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.QRCodeSearch.setOnClickListener(this);
        mViewBinding.confirm.setOnClickListener(this);

        editInputListener();
    }

    /**
     * 编辑框输入监听
     */
    private void editInputListener() {
        // A single watcher is attached to both fields, so an edit in either one rechecks both
        // texts together.
        TextWatcher listener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs only after a change, so before any edit the confirm button keeps whatever
                // enabled state the layout gives it.
                if (!AbStrUtil.isEmpty(mViewBinding.edtCoupon.getText().toString()) && !AbStrUtil.isEmpty(mViewBinding.edtPhone.getText().toString())) {
                    mViewBinding.confirm.setEnabled(true);
                } else {
                    mViewBinding.confirm.setEnabled(false);
                }
            }
        };

        mViewBinding.edtCoupon.addTextChangedListener(listener);
        mViewBinding.edtPhone.addTextChangedListener(listener);
    }

    /**
     * Invoked through the Bus annotation with id 25; setting the text also fires the shared
     * watcher, which updates the confirm button.
     */
    @Bus(25)
    public void qrCode(String text) {
        mViewBinding.edtCoupon.setText(text);
        // Places the cursor after the last character so the user can keep typing at the end of the
        // filled-in code.
        mViewBinding.edtCoupon.setSelection(mViewBinding.edtCoupon.getText().toString().length());
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.QR_code_search: // 扫描券二维码
                // With permission already granted the scanner opens at once; otherwise the scanner
                // is opened only from the permission callback.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(this, ScanActivity.class));
                } else {
                    requestCameraPermission();
                }
                break;
            case R.id.confirm: // 确认
                String phone = mViewBinding.edtPhone.getText().toString();
                String couponCode = mViewBinding.edtCoupon.getText().toString();
                // Checks run in order: empty phone, malformed phone, then empty coupon code; the
                // first failure shows a toast and no request is sent. Only a malformed phone moves
                // focus back to the phone field, with the cursor at its end.
                if (AbStrUtil.isEmpty(phone)) {
                    Toasty.error(App.getAppContext(), "请输入手机号", Toast.LENGTH_SHORT, true).show();
                } else if (!AbStrUtil.isMobileNo(phone)) {
                    Toasty.error(App.getAppContext(), "请输入正确的手机号", Toast.LENGTH_SHORT, true).show();
                    mViewBinding.edtPhone.requestFocus();
                    mViewBinding.edtPhone.setSelection(mViewBinding.edtPhone.getText().toString().length());
                } else if (AbStrUtil.isEmpty(couponCode)) {
                    Toasty.error(App.getAppContext(), "请输入券号", Toast.LENGTH_SHORT, true).show();
                } else {
                    // The anonymous observer captures phone and couponCode, which is why both
                    // locals are never reassigned. On success only the first returned coupon's
                    // min_consume is passed on, along with the mobile number and code as typed.
                    mCompositeSubscription.add(ApiFactory.couponCheck(couponCode, phone)
                            .subscribe(new BaseObserver<List<Coupon>>(null) {
                                @Override
                                public void onSuccess(List<Coupon> coupons) {
                                    startActivity(new Intent(VerificationActivity.this, VerificationSelectOrderActivity.class)
                                            .putExtra("mobile", phone)
                                            .putExtra("min_consume", coupons.get(0).min_consume)
                                            .putExtra("code", couponCode));
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    // The base handling runs first, and then this code branches on
                                    // the failure code.
                                    super.onFailure(code, msg);
                                    // 用户尚未签单，提示先去签单
                                    if (code == 6002) {
                                        final NormalDialog dialog = new NormalDialog(mContext);
                                        dialog.title("提示")
                                                .content("该用户还未签单，需要先签单\n才可以核销优惠券")
                                                .btnNum(2)
                                                .titleTextColor(mContext.getResources().getColor(R.color.black_33))
                                                .contentTextColor(mContext.getResources().getColor(R.color.black_66))
                                                .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary), mContext.getResources().getColor(R.color.colorPrimary))
                                                .btnText("取消", "去签单")
                                                .style(1)
                                                .titleTextSize(19)
                                                .show();

                                        // Both buttons dismiss the dialog; the second also opens
                                        // AddOrderActivity with a newly created Customer passed as
                                        // the customer extra.
                                        dialog.setOnBtnClickL(dialog::dismiss, () -> {
                                            dialog.dismiss();
                                            startActivity(new Intent(VerificationActivity.this, AddOrderActivity.class).putExtra("customer", new Customer()));
                                        });
                                    } else {
                                        // Any other failure shows the message from the response in
                                        // a long toast.
                                        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_LONG, true).show();
                                    }
                                }
                            }));
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == MY_PERMISSION_REQUEST_CAMERA) {
            // Counts as granted only if exactly one result came back and it is granted; an empty
            // result array, as for a cancelled request, shows the failure snackbar.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Snackbar.make(mViewBinding.mainContent, "相机权限申请成功.", Snackbar.LENGTH_SHORT).show();
                startActivity(new Intent(VerificationActivity.this, ScanActivity.class));
            } else {
                Snackbar.make(mViewBinding.mainContent, "相机权限申请失败.", Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 申请权限
     */
    private void requestCameraPermission() {
        // Both branches send the same request with the same code; the only difference is that a
        // snackbar is shown first when no rationale is called for.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSION_REQUEST_CAMERA);
        } else {
            Snackbar.make(mViewBinding.mainContent, "相机权限申请", Snackbar.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSION_REQUEST_CAMERA);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels all pending coupon checks so their callbacks cannot start activities or show
        // dialogs after the screen is gone.
        mCompositeSubscription.unsubscribe();
    }

    /**
     * Invoked through the Bus annotation with id 64 and closes this screen.
     */
    @Bus(64)
    public void verificationSuccess() {
        finish();
    }
}
