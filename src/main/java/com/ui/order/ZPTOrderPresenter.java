/*
 * Requests the order filter options and hands them to the view only when the server returns at
 * least one item. A null or empty list, or a failed request, calls nothing on the view, so it
 * keeps whatever filter options it already had.
 */
package com.ui.order;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.view.screenlay.model.ScreenItem;

import java.util.List;

public class ZPTOrderPresenter extends ZPTOrderContract.Presenter{

    @Override
    public void getFilterInfo(final Context context) {
        mCompositeSubscription.add(
                ApiFactory.getZptReserveSearchInfo()
                        .subscribe(new BaseObserver<List<ScreenItem>>(context) {
                            @Override
                            public void onSuccess(List<ScreenItem> list) {
                                if (list != null && list.size() > 0) {
                                    mView.getFilterSuccess(list);
                                }
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                // Failure handling is left to BaseObserver; no error reaches the
                                // view from here.
                                super.onFailure(code, message);
                            }
                        })
        );
    }
}
