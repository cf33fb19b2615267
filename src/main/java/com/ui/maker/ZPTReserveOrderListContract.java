/*
 * Pairs the reservation order list screen with its presenter: the view receives each loaded page
 * with a refresh flag, error text and the checkout result, while the presenter offers paged
 * loading and checkout by ids.
 */
package com.ui.maker;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.maker.ReservationCommission;

import java.util.List;

public interface ZPTReserveOrderListContract {

    interface View extends BaseView {

        void showOrderListView(List<ReservationCommission> distributeCommission, boolean isRefresh);

        void showErrorMsg(String msg);

        void checkoutZptCommissionSuccess(String msg, boolean isSuc);

    }

    abstract class Presenter extends BasePresenter<ZPTReserveOrderListContract.View> {

        abstract void getOrderList(boolean isTopLoad, Integer status, String key, String sale_id, String shops );

        abstract void checkoutZptCommission(String ids);


        /**
         * Nothing needs to run when the view attaches.
         */
        @Override
        public void onAttached() {

        }
    }
}
