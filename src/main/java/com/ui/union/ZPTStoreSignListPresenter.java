/*
 * Sends the filter-option request and the paged sign-in list request through ApiFactory. Each
 * subscription is added to the shared composite subscription, which the list screen also lends to
 * the exporter. Results are forwarded to the attached view.
 */
package com.ui.union;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.union.StoreSignInfo;
import com.view.screenlay.model.ScreenItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZPTStoreSignListPresenter extends ZPTStoreSignListContract.Presenter {
    @Override
    public void getFilterInfo(final Context mContext) {
        mCompositeSubscription.add(ApiFactory.getZptActivityList().subscribe(new BaseObserver<List<ScreenItem>>(mContext) {
            @Override
            public void onSuccess(List<ScreenItem> data) {
                // A null or empty option list is not forwarded, so the drawer keeps whatever items
                // it already has.
                if (data != null && data.size() > 0)
                    mView.getFilterSuccess(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        }));
    }

    @Override
    public void getStoreSignList(Map<String, String> params, final Context mContext) {
        mCompositeSubscription.add(ApiFactory.getZptSigninList(params).subscribe(new BaseObserver<List<StoreSignInfo>>(mContext) {
            @Override
            public void onSuccess(List<StoreSignInfo> customers) {
                // A null result is turned into an empty list, so the view's paging and empty-state
                // logic always receives a list.
                if (customers == null) {
                    mView.getDataSuccess(new ArrayList<>());
                } else {
                    mView.getDataSuccess(customers);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The view is told first so it can roll back its page counter before the base
                // observer's own failure handling runs.
                mView.showMsg(msg);
                super.onFailure(code, msg);
            }
        }));
    }
}
