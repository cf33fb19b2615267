/*
 * Fetches one page of cloud bosses from ApiFactory.getCloudBossList and passes either the list or
 * the failure message to the view. The request is tracked in mCompositeSubscription.
 */
package com.ui.boss;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.boss.CloudBoss;

import java.util.List;

public class CloudBossListPresenter extends CloudBossListContract.Presenter {


    @Override
    void getMakerList(String status, String pageNum, String searchKey, Context context) {
        // The arguments are passed to the API in the order page number, search key, status.
        mCompositeSubscription.add(
                ApiFactory.getCloudBossList(pageNum, searchKey, status)
                        .subscribe(new BaseObserver<List<CloudBoss>>(mContext) {
                            @Override
                            public void onSuccess(List<CloudBoss> rewards) {
                                mView.showListView(rewards);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                // Base failure handling runs first, then the view rolls back its
                                // page number.
                                super.onFailure(code, msg);
                                mView.showErrorMsg(msg);
                            }
                        }));
    }
}
