/*
 * Contract between the customer order list screen and its presenter. The presenter loads orders
 * page by page, by search text and date range or by customer id, and applies status and shipping
 * updates. The view receives pages, the empty state, messages and success signals.
 */
package com.ui.order;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.order.CustomerOrder;

import java.util.List;

public interface CustomerOrderListContract {
    interface View extends BaseView {
        /**
         * hasMore tells the view whether another page can be requested.
         */
        void showOrderListView(List<CustomerOrder> orders, boolean hasMore);

        void showEmpty();

        void showMsg(String msg);

        void showErrorMsg(String msg);

        void setOrderCancelSuccess();

        void setExpressSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {

        }

        abstract void getOrderList(String query_text, boolean loadMore,String start_date,String end_date);
        abstract void setExpress(String express_company,String express_number,String order_number,String shop_id,String order_id);
        abstract void setOrderStatus(String status,String order_id);
        abstract void getOrderListByCustomerId(String customerId,boolean loadMore);
    }
}
