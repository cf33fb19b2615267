/*
 * Pairs the order detail screen's view callbacks with its abstract presenter: the activity calls
 * getOrderDetail or setExpress, and the presenter replies through the success callbacks or an
 * error message.
 */
package com.ui.order;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.order.CustomerOrder;

public interface CustomerOrderDetailContract {

    interface View extends BaseView {

        void showErrorMsg(String msg);
        void getOrderDetailSuccess(CustomerOrder customerOrder);//获取订单详情成功

        void setExpressSuccess();//物流发货成功

        void setOrderCancelSuccess();//取消订单成功
        void showMsg(String msg);




    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * Does nothing on attach, so no request starts until the view calls getOrderDetail.
         */
        @Override
        public void onAttached() {

        }


        /**
         * 获取订单详情
         */
        public abstract void getOrderDetail(Context context, String order_id);

        abstract void setOrderStatus(String id, String note);

        /**
         * 物流发货
         */
        abstract void setExpress(String line_id, String line_number, String id, String lineShopId ,String order_id);




    }


}
