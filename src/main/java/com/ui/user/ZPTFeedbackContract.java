/*
 * Declares the feedback MVP pair: the view gets error messages and a success flag, and the
 * presenter submits a parameter map; attaching does nothing.
 */
package com.ui.user;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;

import java.util.Map;

public interface ZPTFeedbackContract {

    interface View extends BaseView {
        void showMsg(String msg);

        void feedback(boolean isSuccess);
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {
        }

        public abstract void feedback(Map<String, String> parm, Context ctx);

    }
}
