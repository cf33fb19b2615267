/*
 * Sends shop requests through ApiFactory and keeps each subscription in mCompositeSubscription.
 * setShareCount reports a share for a good, type and link, and setCookies calls the cookie
 * endpoint with a context-bound observer. Neither uses a success result, and failures go to
 * BaseObserver's default handling.
 */
package com.ui.main.fragment;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;

public class ShopPresenter extends ShopContract.Presenter {

    @Override
    public void setShareCount(String goodId, String type, String url) {
        // Passes null to BaseObserver where setCookies passes a context.
        mCompositeSubscription.add(ApiFactory.setShareCount(goodId, type, url)
                .subscribe(new BaseObserver<Object>(null) {
                    @Override
                    public void onSuccess(Object object) {

                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                    }
                }));

    }

    @Override
    public void setCookies(final Context context) {
        mCompositeSubscription.add(ApiFactory.setCookies()
                .subscribe(new BaseObserver<Object>(context) {
                    @Override
                    public void onSuccess(Object object) {

                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                    }
                }));
    }
}
