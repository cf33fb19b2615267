/*
 * Pairs a presenter that loads and deletes a customer's events with the view callbacks it reports
 * to. The view also exposes a reload entry point.
 */
package com.ui.customer.event;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.customer.CustomerEvent;

import java.util.List;

/**
 * 接口基类
 */
public interface CustomerEventListContract {

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {
        }

        public abstract void getCustomerEventList(Context context, boolean isShareCustomer, String customerId);

        /**
         * pos travels with the request, so the view knows which row to drop when the delete
         * succeeds.
         */
        public abstract void delCustomerEvent(String note_tag_id, int pos, Context context);

    }

    interface View extends BaseView {
        /**
         * Reload entry point that starts a fresh load through the presenter.
         */
        void getCustomerEventList();

        void getCustomerEventSuccess(List<CustomerEvent> customerEvents);

        void delCustomerEventSuccess(int pos);

        void showMsg(String msg);
    }
}
