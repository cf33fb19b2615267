/*
 * Ties the order-detail screen to its presenter. Calling getOrder leads to either getOrderSuccess
 * or showMsg on the view. onAttached is left empty, so nothing is loaded when the presenter
 * attaches.
 */
package com.ui.ordermanager;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.ordermanager.ManagerOrder;

public interface OrderManagerDetailContract {

    interface View extends BaseView {
        void showMsg(String msg);

        void refundSuccess();

        void getOrderSuccess(ManagerOrder orderDetail);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getOrder(Context context, String id);

        @Override
        public void onAttached() {

        }
    }
}
