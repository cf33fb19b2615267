package com.ui.reserve;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.reserve.CustomerReservation;

import java.util.List;

/**
 * @ClassName : ChooseReservePresenter
 * @Description : 预约单管理实现
 */

public class ChooseReservePresenter extends ChooseReserveContract.Presenter {

    /**
     * Current page, starting at 1. It is reset to 1 only after a successful top load and is never
     * advanced, so load-more requests the same page.
     */
    private int page = 1;


    @Override
    void getReserveList(String customerId, boolean isTopPage) {
        // The page value is read when the request is built, before onSuccess can reset it. The two
        // trailing 1 arguments are fixed for every request.
        mCompositeSubscription.add(
                ApiFactory.getListByCustomerId(customerId, page, 1, 1)
                        .subscribe(new BaseObserver<List<CustomerReservation>>(null) {
                            @Override
                            public void onSuccess(List<CustomerReservation> datas) {
                                if (isTopPage) {
                                    page = 1;
                                }
                                mView.showReserveListView(datas, isTopPage);
                            }

                            @Override
                            public void onFailure(int code, String errorMsg) {
                                // Runs the base failure handling first, then lets the view show
                                // the message and stop its spinner.
                                super.onFailure(code, errorMsg);
                                mView.showErrorMsg(errorMsg);
                            }
                        })
        );
    }
}
