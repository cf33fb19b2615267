/*
 * Declares the exchange-detail view callbacks and an abstract presenter with a single request
 * method. The presenter's onAttached is left empty, so nothing is requested until the view calls
 * getExchangeDetail.
 */
package com.ui.shop;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.shop.ExchangeDetail;

public interface ExchangeDetailContract {

    interface View extends BaseView {
        void getExchangeDetailSuccess(ExchangeDetail mExchangeDetail);

        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {

        }

        public abstract void getExchangeDetail(Context mContext, String orderId);
    }
}
