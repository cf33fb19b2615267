/*
 * Sends the setting screen's API requests and passes each result to the View. Every subscription
 * is added to mCompositeSubscription. A loaded setting goes to showMakerView and the first shop
 * goes to showShopName. Load and save failures go to showErrorMsg, while a failed shop fetch shows
 * its own toast.
 */
package com.ui.maker;

import android.widget.Toast;

import com.App;
import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.maker.MakerSetting;
import com.model.maker.MakerShop;
import com.view.toast.Toasty;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 千拼堂运营商设置
 */
public class ZPTMakerSettingPresenter extends ZPTMakerSettingContract.Presenter {

    @Override
    void getMakerSetting(String id) {
        mCompositeSubscription.add(ApiFactory.saleZptInfo(id)
                .subscribe(new BaseObserver<List<MakerSetting>>(mContext) {
                    @Override
                    public void onSuccess(List<MakerSetting> makerSettings) {
                        // Only the first setting of the list is used; a null or empty list shows
                        // nothing.
                        if (makerSettings != null && makerSettings.size() > 0) {
                            mView.showMakerView(makerSettings.get(0));
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        // Passes true for isFinish, but the activity's showErrorMsg only shows a
                        // toast.
                        mView.showErrorMsg(message, true);
                    }
                }));
    }

    @Override
    void setZptMakerSetting(Map<String, String> param) {
        // Removes entries with null values from the caller's own map before sending, so the caller
        // sees those keys gone afterwards.
        Iterator<Map.Entry<String, String>> it = param.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            if (entry.getValue() == null)
                it.remove();
        }
        mCompositeSubscription.add(ApiFactory.setZptMakerSetting(param)
                .subscribe(new BaseObserver<Object>(mContext) {
                    @Override
                    public void onSuccess(Object obj) {
                        // Passes a null message, since the activity only uses this call to stop
                        // the dialog and, in add mode, move on.
                        mView.showSuccessMessage(null);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        mView.showErrorMsg(message, true);
                    }
                }));
    }

    @Override
    public void getAllShops() {
        // Passes Integer.MAX_VALUE as the second argument; only the first shop returned is used,
        // and an empty or null list leaves the selection as it was.
        mCompositeSubscription.add(ApiFactory.shopZptList(1, Integer.MAX_VALUE, 1)
                .subscribe(new BaseObserver<List<MakerShop>>(mContext) {
                    @Override
                    public void onSuccess(List<MakerShop> shops) {
                        if (shops != null && shops.size() > 0) {
                            mView.showShopName(shops.get(0));
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        // Failures here show a toast directly instead of going through mView.
                        Toasty.error(App.getAppContext(), message, Toast.LENGTH_SHORT, true).show();
                    }
                }));
    }
}
