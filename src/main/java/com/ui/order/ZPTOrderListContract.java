/*
 * MVP contract for order lists: the presenter loads orders by status, search key, shop, saler and
 * time range, and the view gets each page with a hasMore flag plus info or error messages.
 */
package com.ui.order;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.order.Order;

import java.util.List;

public interface ZPTOrderListContract {
    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {

        }

        /**
         * The shop and saler arguments take comma-joined id lists, as built in
         * ZPTOrderActivity.closeMenu.
         */
        abstract void getOrderList(boolean isAll, Integer type, String searchKey, String shopId, String salerId, String start_time, String end_time);
    }

    interface View extends BaseView {

        void showMsg(String msg);

        void showErrorMsg(String msg);

        void showOrderListView(List<Order> order, boolean hasMore);
    }

}
