/*
 * Defines the contract between the customer event detail screen and its presenter. The presenter
 * loads one event by id and reports back either a single CustomerEvent through
 * getCustomerEventSuccess or a message through showMsg.
 */
package com.ui.customer.event;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.customer.CustomerEvent;

public interface ZPTCustomerEventContract {
    interface View extends BaseView {
        /**
         * 显示客户事件详情成功
         * @param customerEvent
         */
        void getCustomerEventSuccess(CustomerEvent customerEvent);

        /**
         * 显示提示信息
         * @param msg
         */
        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * 获取客户事件详情
         * @param context
         * @param customerEventId
         */
        public abstract void getCustomerEventDetail(Context context, String customerEventId);

        @Override
        public void onAttached() {

        }
    }
}
