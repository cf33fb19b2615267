package com.ui.reserve;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.reserve.CustomerReservation;

import java.util.List;

/**
 * Keeps one page counter for both list queries. A top load resets it to 1, and each successful
 * response not superseded by a later top load increases it.
 */
public class ReserveListPresenter extends ReserveListContract.Presenter {

    private int mPage = 1;
    private int requestGeneration = 0;

    @Override
    void getReserveList(Integer status, boolean isTopLoad, String user_info, String cloudBoss) {
        // The page is reset before the request is made, so a refresh always asks for page 1 even
        // while a load-more is still running.
        if (isTopLoad) { mPage = 1; requestGeneration++; }
        final int generation = requestGeneration;
        Integer tempStatus = status;
        if (status != null && status == -1) {
            tempStatus = null;
        }
        mCompositeSubscription.add(ApiFactory.reservationLists(tempStatus, mPage, user_info, cloudBoss)
                .subscribe(new BaseObserver<List<CustomerReservation>>(mContext) {
                    @Override
                    public void onSuccess(List<CustomerReservation> customerReservations) {
                        if (generation != requestGeneration) {
                            return;
                        }
                        mView.showReserveListView(customerReservations, isTopLoad);
                        // The counter is increased only after the view has shown the data, so a
                        // failed request asks for the same page next time.
                        mPage++;
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        mView.showErrorMsg(message);
                    }
                }));
    }

    @Override
    void getReserveListByCustomerId(String customerId, boolean isTopLoad) {
        if (isTopLoad) { mPage = 1; requestGeneration++; }
        final int generation = requestGeneration;
        // The last two arguments are passed as null, so status and search filters are not applied
        // to this query.
        mCompositeSubscription.add(ApiFactory.getListByCustomerId(customerId, mPage, null, null)
                .subscribe(new BaseObserver<List<CustomerReservation>>(mContext) {
                    @Override
                    public void onSuccess(List<CustomerReservation> customerReservations) {
                        if (generation != requestGeneration) {
                            return;
                        }
                        mView.showReserveListView(customerReservations, isTopLoad);
                        mPage++;
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        mView.showErrorMsg(message);
                    }
                }));
    }

    @Override
    void sign(String reserveId) {

    }

    @Override
    void reject(String reserveId) {
        mCompositeSubscription.add(ApiFactory.refuseReservation(reserveId)
                .subscribe(new BaseObserver<List<CustomerReservation>>(mContext) {
                    @Override
                    public void onSuccess(List<CustomerReservation> customerReservations) {
                        mView.refuseReserveSuccess(reserveId);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        mView.showErrorMsg(message);
                    }
                }));
    }

    @Override
    void transfarmy(String reserveId) {
        mCompositeSubscription.add(ApiFactory.reservationTransfarmy(reserveId)
                .subscribe(new BaseObserver<List<CustomerReservation>>(mContext) {
                    @Override
                    public void onSuccess(List<CustomerReservation> customerReservations) {
                        mView.transferReserveSuccess(reserveId);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        mView.showErrorMsg(message);
                    }
                }));
    }
}
