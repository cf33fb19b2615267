/*
 * MVP contract for order details: the presenter loads by order id, and the view gets messages, the
 * loaded order, or a request to close.
 */
package com.ui.order;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.order.Order;

public interface ZPTOrderDetailContract {
    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {

        }

        abstract void zptOrderDetail(String orderId);
    }

    interface View extends BaseView {

        void showMsg(boolean isError,String msg);

        void showOrder(Order order);

        void cancelView();
    }

}
