/*
 * Implements the list presenter by subscribing to two API calls and passing their results to the
 * attached view. Every subscription is added to mCompositeSubscription. The activity also hands
 * this container to the export report.
 */
package com.ui.union;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.union.CashPrizeInfo;
import com.view.screenlay.model.ScreenItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * function:兑奖列表
 */
public class ZPTCashPrizeListPresenter extends ZPTCashPrizeListContract.Presenter {


    //    获取筛选条件
    @Override
    public void getFilterInfo(Context context) {
        mCompositeSubscription.add(ApiFactory.getZptActivityList()
                .subscribe(new BaseObserver<List<ScreenItem>>(context) {
                    @Override
                    public void onSuccess(List<ScreenItem> filters) {
                        // A null or empty filter list is not forwarded, so the drawer keeps
                        // whatever items it already had.
                        if (filters != null && filters.size() > 0) {
                            mView.getFilterSuccess(filters);
                        }

                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }
                }));
    }

    //    获取兑奖列表
    @Override
    public void getStoreSignDetailList(Map<String, String> parm, Context context) {
        mCompositeSubscription.add(ApiFactory.getZptAllianceDetaillists(parm)
                .subscribe(new BaseObserver<List<CashPrizeInfo>>(context) {
                    @Override
                    public void onSuccess(List<CashPrizeInfo> customers) {
                        // A null body is turned into an empty list, so page 1 still clears the
                        // rows, the refresh still completes and the no-data image appears.
                        if (customers == null) {
                            mView.getDataSuccess(new ArrayList<>());
                        } else {
                            mView.getDataSuccess(customers);
                        }

                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // The view is told first so it can step back its page counter and stop the
                        // refresh, and only then does BaseObserver's own failure handling run.
                        mView.showMsg(message);
                        super.onFailure(code, message);
                    }
                }));
    }
}
