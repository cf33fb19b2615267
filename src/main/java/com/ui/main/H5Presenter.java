/*
 * Sends share counts, exchange checks and cookie setup to the server through ApiFactory, adding
 * each subscription to the shared composite. Only the exchange check reports back to the view. The
 * share and cookie calls ignore success and leave failures to the base observer.
 */
package com.ui.main;

import android.content.Context;

import com.Constants;
import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;

public class H5Presenter extends H5Contract.Presenter {

    @Override
    public void setShareCount(String id ,String type,String urlUid) {
        // The observer gets a null context, unlike the other two calls.
        mCompositeSubscription.add(ApiFactory.setShareCount(id,type,urlUid).subscribe(new BaseObserver<Object>(null) {
            @Override
            public void onSuccess(Object object) {
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        }));
    }

    @Override
    public void checkExchange(String id, Context context) {
        mCompositeSubscription.add(ApiFactory.checkExchange(id).subscribe(new BaseObserver<Object>(context) {
            @Override
            public void onSuccess(Object object) {
                mView.checkExchangeSuccess();
            }

            @Override
            public void onFailure(int code, String message) {
                // Codes 6005 and 6006 open the lack-of-points dialog, the address constant opens
                // the address editor, and any other code shows a plain message. In each case the
                // base handling runs afterwards.
                if(6006 == code || 6005 == code){
                    mView.showLackOfIntegralDialog(message);
                }else if(Constants.LACK_OF_ADDRESS == code){
                    mView.showEditAddressDialog(message);
                }else{
                    mView.showMsg(message);
                }
                super.onFailure(code, message);
            }
        }));
    }

    @Override
    public void setCookies(Context context) {
        mCompositeSubscription.add(ApiFactory.setCookies().subscribe(new BaseObserver<Object>(context) {
            @Override
            public void onSuccess(Object object) {
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        }));
    }
}
