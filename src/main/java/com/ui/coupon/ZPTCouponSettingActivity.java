/*
 * Shows one dealer coupon setting as a switch and sends a toggle request when the switch is
 * tapped. initView loads the current value under a wait dialog and sets the switch from the first
 * returned message. Each click of the switch calls setCouponSetting. That call's failure handler
 * shows the error and inverts the switch. Both requests join one CompositeSubscription, which is
 * unsubscribed in onDestroy.
 */
package com.ui.coupon;

import android.os.Bundle;
import android.view.View;

import com.App;
import com.lanlaza.ApiFactory;
import com.base.DataBindingActivity;
import com.base.observer.BaseObserver;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptCouponSettingBinding;
import com.model.msg.Message;
import com.view.toast.Toasty;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class ZPTCouponSettingActivity extends DataBindingActivity<ActivityZptCouponSettingBinding> {
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_coupon_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getCouponSetting();

        mViewBinding.averageSwitchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCouponSetting();
            }
        });
    }

    /**
     * The request carries no on/off value. A success only closes the wait dialog and leaves the
     * switch as it is.
     */
    private void setCouponSetting() {
        showWaitDialog(this, "设置中", true);

        mCompositeSubscription.add(ApiFactory.switchZptDealerCouponSetting()
                .subscribe(new BaseObserver<List<Message>>(this) {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        stopWaitDialog();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        stopWaitDialog();
                        Toasty.error(App.getAppContext(), message).show();
                        // Inverting the current state, instead of setting a fixed value, undoes
                        // whichever direction this failed request was for.
                        mViewBinding.averageSwitchView.setOpened(!mViewBinding.averageSwitchView.isOpened());
                    }
                }));
    }

    private void getCouponSetting() {
        showWaitDialog(this, "加载中", true);

        mCompositeSubscription.add(ApiFactory.getZptDealerCouponSetting()
                .subscribe(new BaseObserver<List<Message>>(this) {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        stopWaitDialog();
                        // Reads only the first message; an empty list leaves the switch as it was.
                        if (messages.isEmpty()) {
                            return;
                        }
                        Message msg = messages.get(0);
                        // A status other than "1" or "0" leaves the switch unchanged.
                        if (msg.getStatus().equals("1")) {
                            mViewBinding.averageSwitchView.setOpened(true);
                        } else if (msg.getStatus().equals("0")) {
                            mViewBinding.averageSwitchView.setOpened(false);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        // A failed load only closes the dialog. No message is shown and the switch
                        // keeps its previous state.
                        stopWaitDialog();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCompositeSubscription.unsubscribe();
    }
}
