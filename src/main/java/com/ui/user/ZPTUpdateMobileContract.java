/*
 * Declares the screen callbacks and presenter calls for changing a phone number in two steps: send
 * and check a code for the old number, which returns a ticket, then send and check a code for the
 * new number with that ticket.
 */
package com.ui.user;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;

public interface ZPTUpdateMobileContract {
    interface View extends BaseView {
        void sendOldSMSSuccess();
        void checkOldSMSSuccess(String ticket);
        void sendNewSMSSuccess();
        void checkNewSMSSuccess();
        void showMsg(String msg);
    }
    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached(){

        }
        abstract public void sendOldSMS(Context context);
        abstract public void checkOldSMS(String validCode,Context context);
        abstract public void sendNewSMS(String mobile,Context context);
        abstract public void checkNewSMS(String mobile,String validCode, String ticket,Context context);
    }
}
