/*
 * Implements both contract requests by subscribing to ApiFactory calls with BaseObserver
 * subclasses. Each subscription is added to mCompositeSubscription, and every outcome is passed to
 * mView through the matching View callback.
 */
package com.ui.customer;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.event.OkBus;
import com.base.observer.BaseObserver;
import com.model.Saler;

import java.util.List;

public class ZPTPoolSalerAllocationPresenter extends ZPTPoolSalerAllocationContract.Presenter {


    @Override
    public void getZptSalersList(String pageNum, String customerId, Context context) {
        mCompositeSubscription.add(ApiFactory.getZptPoolSalersList(pageNum,customerId).subscribe(new BaseObserver<List<Saler>>(context) {
            @Override
            public void onSuccess(List<Saler> salers) {
                // A null list is reported as a failure, not as an empty page, so the activity's
                // page rollback and error toast apply to it.
                if (salers != null) {
                    mView.getZptSalersListSuccess(salers);
                } else {
                    mView.getZptSalersListFail("服务器返回信息异常");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                mView.getZptSalersListFail(message);
                // The view is told about the failure first, and then BaseObserver's own failure
                // handling still runs.
                super.onFailure(code, message);
            }
        }));
    }

    @Override
    public void allotZptSaler(Saler saler, String customerId, Context context) {
        // Only the salesperson's saler_id is sent along with the customer id.
        mCompositeSubscription.add(ApiFactory.zptCustomerPoolAllotSaler(saler.saler_id,customerId).subscribe(new BaseObserver<Object>(context) {
            @Override
            public void onSuccess(Object object) {
                // Event 306 is posted on OkBus before the view is told, and the view then closes
                // the screen.
                OkBus.getInstance().onEvent(306);
                mView.allotZptSalerSuccess();
            }

            @Override
            public void onFailure(int code, String message) {
                // Failures go to showMsg, which toasts the message and stops the wait dialog. The
                // BaseObserver handling then follows.
                mView.showMsg(message);
                super.onFailure(code, message);
            }
        }));
    }
}
