/*
 * Sends the add-reservation request for a customer id and routes the outcome to the view, posting
 * three bus events after a success.
 */
package com.ui.reserve;

import com.lanlaza.ApiFactory;
import com.base.event.OkBus;
import com.base.observer.BaseObserver;
import com.model.reserve.CustomerReservation;

import java.util.List;

public class AddReservePresenter extends AddReserveContract.Presenter {



    @Override
    void addReserve(String customerid) {
        mCompositeSubscription.add(ApiFactory.addReservation(customerid)
                .subscribe(new BaseObserver<List<CustomerReservation>>(null) {
                    @Override
                    public void onSuccess(List<CustomerReservation> customerReservation) {
                        // get(0) needs a non-empty list; an empty result would throw
                        // IndexOutOfBoundsException before any view call or event. The view
                        // callback runs first, so events 50, 4146 and 4 are posted after the
                        // screen has already finished.
                        mView.addReserveSuccess(customerReservation.get(0).id);
                        OkBus.getInstance().onEvent(50,"addReserveSuccess");
                        OkBus.getInstance().onEvent(4146,"addReserveSuccess");
                        OkBus.getInstance().onEvent(4,false);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // BaseObserver's own failure handling runs before the view stops its
                        // dialog and shows the message.
                        super.onFailure(code, message);
                        mView.addReserveFail(message);
                    }
                }));
    }


}
