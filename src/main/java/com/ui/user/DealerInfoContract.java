/*
 * Declares the dealer screen's view, which only receives messages, and a presenter with a
 * getDealerInfo request and an empty onAttached.
 */
package com.ui.user;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;

public interface DealerInfoContract {

    interface View extends BaseView {

        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getDealerInfo(String parms, Context context);

        @Override
        public void onAttached() {

        }
    }
}
