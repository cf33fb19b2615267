/*
 * Defines the contract between the customer event list screen and its presenter. The presenter
 * loads all events for a customer id and reports back either the list through
 * getCustomerEventSuccess or a message through showMsg.
 */
package com.ui.customer.event;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.customer.CustomerEvent;

import java.util.List;

public interface ZPTCustomerEventListContract {
    interface View extends BaseView {
        /**
         * 显示客户事件列表成功
         * @param customerEvents
         */
        void getCustomerEventSuccess(List<CustomerEvent> customerEvents);
        /**
         * 显示提示信息
         * @param msg
         */
        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * 获取客户事件列表
         * @param context
         * @param customerId
         */
        public abstract void getZptCustomerEventList(Context context, String customerId);

        @Override
        public void onAttached() {

        }
    }
}
