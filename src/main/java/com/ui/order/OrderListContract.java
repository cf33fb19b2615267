/*
 * Contract for the order list: the presenter loads lists by status, ownership, date and search
 * text, or by customer id, and acts on single orders by id. The view renders the list, ends
 * pull-to-refresh and load-more, shows messages or an empty state, and refreshes one order's
 * status.
 */
package com.ui.order;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.order.Order;

import java.util.List;

/**
 * 签单列表
 */
public interface OrderListContract {
    interface View extends BaseView {

        void showOrderListView(List<Order> orderList, boolean isMy);

        void showMsg(String msg);

        void showDialogMsg(String msg);

        void closePullRefresh();

        void closeLoadMore();

        void showErrorMsg(String msg);

        void showEmpty();

        void refreshOrderStatus(Order order);
    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void getOrderList(Integer status, boolean isMy, String date, String searchStr);

        abstract void getOrderListByCustomerId(String id, boolean isMy);

        abstract void paymentOrder(String id);

        abstract void cancelOrder(String id);
        abstract void transfarMy(String id);

        /**
         * Empty, so the presenter loads nothing until the view calls it.
         */
        @Override
        public void onAttached() {

        }
    }
}
