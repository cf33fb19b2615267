/*
 * Declares the shop screen's view and presenter contract: the view only receives messages, while a
 * presenter must set cookies and share counts and inherits an empty onAttached.
 */
package com.ui.main.fragment;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;

public interface ShopContract {

    interface View extends BaseView {
        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void setCookies(Context context);

        @Override
        public void onAttached() {

        }

        public abstract void setShareCount(String queZi, String createSubstrBefor, String createSubstrAfter);
    }
}
