/*
 * Declares the feedback screen's callbacks and the presenter's send request. feedback(boolean)
 * carries the send result back to the view, and onAttached does nothing.
 */
package com.ui.user;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;

import java.util.Map;

public interface FeedbackContract {

    interface View extends BaseView {

        void showMsg(String msg);

        void feedback(boolean isSuccess);
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * parm carries the tag, content and contact keys; the activity passes the images
         * separately through setPicList before this call.
         */
        public abstract void feedback(Map<String,String> parm, Context context);

        @Override
        public void onAttached() {

        }
    }
}
