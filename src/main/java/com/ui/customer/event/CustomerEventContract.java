/*
 * Declares the single-event presenter (create, update, delete, load detail) and the view callbacks
 * it reports to. In the presenter shown, each operation ends in its own success callback or in
 * showMsg with an error text.
 */
package com.ui.customer.event;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.customer.CustomerEvent;

/**
 * 接口基类
 */
public interface CustomerEventContract {

    /**
     * onAttached does nothing, so no request starts when a view attaches.
     */
    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {
        }

        /**
         * The arguments are forwarded to the API call in this same order.
         */
        public abstract void createCustomerEvent(String customer_id, String customer_name, String customer_mobile, String title, String start_time, String end_time, String first_tick, String scond_tick, String remark, Context context);

        public abstract void updateCustomerEvent(String event_id, String title, String start_time, String end_time, String first_tick, String scond_tick, String remark, Context context);

        public abstract void delCustomerEvent(String event_id, Context context);

        public abstract void getCustomerEventDetail(Context context, String event_id);
    }

    /**
     * Each success callback matches one presenter operation, and showMsg is the shared failure
     * path.
     */
    interface View extends BaseView {
        void createCustomerEventSuccess();

        void updateCustomerEventSuccess();

        void showMsg(String msg);

        void delCustomerEventSuccess();

        void getCustomerEventSuccess(CustomerEvent customerEvent);
    }

}
