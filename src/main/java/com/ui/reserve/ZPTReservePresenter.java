/*
 * Loads the filter options for the reservation screen and hands them to the view only when at
 * least one item arrives. A null or empty result leaves the view untouched. A failure is handled
 * only by BaseObserver's own failure handling.
 */
package com.ui.reserve;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.view.screenlay.model.ScreenItem;

import java.util.List;

public class ZPTReservePresenter extends ZPTReserveContract.Presenter {
    @Override
    public void getFilterInfo(Context context) {
        mCompositeSubscription.add(ApiFactory.getZptReserveSearchInfo()
                .subscribe(new BaseObserver<List<ScreenItem>>(context) {
                    @Override
                    public void onSuccess(List<ScreenItem> param) {
                        // The size check means getFilterSuccess never receives an empty list.
                        if (param != null && param.size() > 0) {
                            mView.getFilterSuccess(param);
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        super.onFailure(code, errorMsg);

                    }
                }));
    }
}
