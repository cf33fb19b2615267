/*
 * Sends the write-off request for one QR code id and reports the result to the attached view
 * through its success or message callback.
 */
package com.ui.order;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;

/**
 * Description：扫码核销详情
 */

public class ScanOrderDetailPresenter extends ScanOrderDetailContract.Presenter {

    @Override
    void checkQrOrder(String qrcode_id, Context context) {
        // The request passes the id with the fixed value "2". Its subscription is kept in
        // mCompositeSubscription along with the presenter's other requests.
        mCompositeSubscription.add(ApiFactory.checkOrderQrCode(qrcode_id, "2")
                .subscribe(new BaseObserver<Object>(context) {
                    @Override
                    public void onSuccess(Object object) {
                        mView.checkQrOrderSuccess();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // The base failure handling runs first, then the message goes to the view,
                        // which stops its wait dialog.
                        super.onFailure(code, message);
                        mView.showMsg(message);
                    }
                }));
    }
}
