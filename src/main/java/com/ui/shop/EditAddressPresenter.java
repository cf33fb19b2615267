/*
 * Implements the address presenter by turning each request into an ApiFactory call and adding its
 * subscription to mCompositeSubscription. Both requests report back the same way: success calls
 * the view's setEditAddressSuccess, and failure calls showMsg with the message before running the
 * base observer's own failure handling.
 */
package com.ui.shop;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;

public class EditAddressPresenter extends EditAddressContract.Presenter {

    @Override
    public void createAddress(Context context, String name,
                                              String phone, String province_name, String city_name,
                                              String region_name, String address) {
        // The response body is ignored; only success or failure matters here.
        mCompositeSubscription.add(ApiFactory.createAddress(name,
                phone, province_name, city_name, region_name,
                address)
                .subscribe(new BaseObserver<Object>(context) {
                    @Override
                    public void onSuccess(Object object) {
                        mView.setEditAddressSuccess();
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // The view is told first, so its showMsg closes the wait dialog before
                        // BaseObserver handles the error.
                        mView.showMsg(msg);
                        super.onFailure(errorCode, msg);
                    }
                }));
    }

    @Override
    public void setEditAddress(Context context, String id, String name,
                                               String phone, String province_name, String city_name,
                                               String region_name, String address) {
        // Identical to createAddress, except that the address id is sent so the existing record is
        // changed.
        mCompositeSubscription.add(ApiFactory.editAddress(id,
                name, phone, province_name, city_name, region_name,
                address)
                .subscribe(new BaseObserver<Object>(context) {
                    @Override
                    public void onSuccess(Object object) {
                        mView.setEditAddressSuccess();
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        mView.showMsg(msg);
                        super.onFailure(errorCode, msg);
                    }
                }));
    }
}
