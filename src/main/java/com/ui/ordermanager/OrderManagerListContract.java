/*
 * Ties the order-list screen to its presenter. getOrderList takes a status string and an isTopLoad
 * flag, where true replaces the list and false appends to it. The view receives the same flag back
 * in getOrderListSuccess.
 */
package com.ui.ordermanager;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.ordermanager.ManagerOrder;

import java.util.List;

public interface OrderManagerListContract {

    interface View extends BaseView {
        void showMsg(String msg);

        void getOrderListSuccess(List<ManagerOrder> orderList, boolean isTopLoad);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Package-private, so only classes in this package can call it.
         */
        abstract void getOrderList(Context context, String status, boolean isTopLoad);

        @Override
        public void onAttached() {

        }
    }
}
