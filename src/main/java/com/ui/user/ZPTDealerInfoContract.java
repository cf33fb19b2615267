/*
 * Declares the dealer-info MVP pair: a view that receives messages and a presenter that must
 * implement getDealerInfo; attaching does nothing.
 */
package com.ui.user;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;

public interface ZPTDealerInfoContract {

    interface View extends BaseView {
        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {
        }

        public abstract void getDealerInfo(String dealerId, Context ctx);
    }
}
