/*
 * Requests the record list through ApiFactory and forwards the outcome to the attached view. The
 * subscription is added to mCompositeSubscription, which is held by the base presenter. A null
 * success body is turned into an empty list, so the view can read its size without a null check. A
 * failure goes to showMsg first, and then to the base observer's own failure handling.
 */
package com.ui.union;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.union.RecordInfo;

import java.util.ArrayList;
import java.util.List;

public class ZPTWriteOffRecordListPresenter extends ZPTWriteOffRecordListContract.Presenter {
    @Override
    public void getWriteOffRecordList(String checktype, String qrcodeId, String interactiveId, Context context) {
        mCompositeSubscription.add(ApiFactory.getZptRecordDetail(checktype, qrcodeId, interactiveId)
            .subscribe(new BaseObserver<List<RecordInfo>>(context) {
                @Override
                public void onSuccess(List<RecordInfo> customers) {
                    if (customers == null) {
                        mView.getDataSuccess(new ArrayList<RecordInfo>());
                    } else {
                        mView.getDataSuccess(customers);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    mView.showMsg(message);
                    super.onFailure(code, message);
                }
            }));
    }
}
