/*
 * Runs the saler-list and allotment API calls and sends their results to the attached view. Each
 * subscription is added to mCompositeSubscription from the base presenter. Both calls report
 * through BaseObserver's onSuccess and onFailure. A failure tells the view first, then passes on
 * to the base observer's own handling.
 */
package com.ui.customer;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.event.OkBus;
import com.base.observer.BaseObserver;
import com.model.Saler;

import java.util.List;

/*
* 将客户分配给导购Presenter
* */
public class ZPTSalerAllocationPresenter extends ZPTSalerAllocationContract.Presenter{

    @Override
    public void getZptSalersList(String pageNum,String customerId,Context mContext) {
        mCompositeSubscription.add(
                ApiFactory.getZptSalersList(pageNum,customerId).subscribe(new BaseObserver<List<Saler>>(mContext) {
                    @Override
                    public void onSuccess(List<Saler> salers) {
                        // A null list counts as a failure, so the view still stops waiting and
                        // rolls back its page.
                        if (salers != null) {
                            mView.getZptSalersListSuccess(salers);
                        } else {
                            mView.getZptSalersListFail("服务器返回信息异常");
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // The view is told before the base handling runs, so its page rollback and
                        // dialog cleanup happen first.
                        mView.getZptSalersListFail(errorMsg);
                        super.onFailure(errorCode, errorMsg);
                    }
                })
        );
    }

    @Override
    public void allotZptSaler(Saler salers,String customerId,Context mContext) {
        mCompositeSubscription.add(
                ApiFactory.allotZptSaler(salers.saler_id,customerId).subscribe(new BaseObserver<Object>(mContext) {
                    @Override
                    public void onSuccess(Object object) {
                        // Posts the allotted saler to OkBus as event 304 before the view finishes,
                        // so subscribers receive the chosen saler.
                        OkBus.getInstance().onEvent(304, salers);
                        mView.allotZptSalerSuccess();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // Allotment errors go to showMsg, which toasts the message and stops the
                        // wait dialog.
                        mView.showMsg(errorMsg);
                        super.onFailure(errorCode, errorMsg);
                    }
                })
        );
    }
}
