/*
 * Declares the contract for the exchange confirmation screen: the presenter loads the order detail
 * for a product and places the exchange, then reports through getConfirmOrderSuccess,
 * exchangeSuccess with the order id, or showMsg.
 */
package com.ui.shop;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.shop.ConfirmOrderDetail;

public interface ExchangeConfirmContract {

    interface View extends BaseView {

        void exchangeSuccess(String orderId);

        void getConfirmOrderSuccess(ConfirmOrderDetail confirmOrderDetail);

        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onAttached() {

        }

        public abstract void exchange(Context context, String product_id,
                                      String address_id);

        public abstract void getConfirmOrder(Context context,
                                             String product_id);
    }
}
