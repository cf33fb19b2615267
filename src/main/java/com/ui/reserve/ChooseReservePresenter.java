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
     * Current page, starting at 1. It is set to the requested page after each successful load, so
     * load-more requests the next page.
     */
    private int page = 1;


    @Override
    void getReserveList(String customerId, boolean isTopPage) {
        // The requested page is 1 for a top load and the next page otherwise. The two
        // trailing 1 arguments are fixed for every request.
        final int requestPage = isTopPage ? 1 : page + 1;
        mCompositeSubscription.add(
                ApiFactory.getListByCustomerId(customerId, requestPage, 1, 1)
                        .subscribe(new BaseObserver<List<CustomerReservation>>(null) {
                            @Override
                            public void onSuccess(List<CustomerReservation> datas) {
                                page = requestPage;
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
