/*
 * Pairs a reservation-list presenter with its view. The presenter loads lists either by customer
 * or by page, owner and status, and it acts on single reservations by id. The view receives the
 * lists, the end of refresh and load-more, empty and error states, and the results of transfers
 * and refusals.
 */
package com.ui.reserve;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.reserve.CustomerReservation;

import java.util.List;

public interface ReserveListContract {

    abstract class Presenter extends BasePresenter<View> {

        /**
         * No setup is needed on attach at this level.
         */
        @Override
        public void onAttached() {

        }

        abstract void getReserveListByCustomerId(String customerId, boolean isPullRefresh);

        abstract void getReserveList(final Integer pageNum, boolean isPullRefresh, String ownerId, String status);

        abstract void transfarmy(String id);

        abstract void sign(String id);

        abstract void reject(String id);
    }


    interface View extends BaseView {
        void showReserveListView(List<CustomerReservation> list, boolean isRefresh);

        void closePullRefresh();

        void closeLoadMore();

        void showEmpty();

        void showErrorMsg(String msg);
        void transferReserveSuccess(String msg);
        void refuseReserveSuccess(String msg);
    }
}
