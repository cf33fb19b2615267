/*
 * Pairs the phone-change presenter with its view. The presenter declares four SMS requests, used
 * in the order send-old, check-old, send-new, check-new, and the view gets one success callback
 * for each plus showMsg for failures.
 */
package com.ui.user;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;

public interface UpdateMobileContract {
    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {
        }

        public abstract void sendOldSMS(Context context);

        public abstract void checkOldSMS(String vcode, Context context);

        public abstract void sendNewSMS(String phone, Context context);

        /**
         * ticket is the value the view received in checkOldSMSSuccess, which ties the new-number
         * check to the passed old-number check.
         */
        public abstract void checkNewSMS(String phone, String vcode, String ticket, Context context);
    }

    interface View extends BaseView {
        void sendOldSMSSuccess();

        void checkOldSMSSuccess(String ticket);

        void sendNewSMSSuccess();

        void checkNewSMSSuccess();

        void showMsg(String msg);
    }
}
