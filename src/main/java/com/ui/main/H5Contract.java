/*
 * Contract for a web-page screen whose presenter records shares, checks whether an item can be
 * exchanged and sets cookies. The view receives one callback per exchange outcome and one for
 * shares.
 */
package com.ui.main;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;

public interface H5Contract {

    interface View extends BaseView {
        void checkExchangeSuccess();
        void setShareCountSuccess();
        void showLackOfIntegralDialog(String msg);
        void showEditAddressDialog(String msg);
        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {}

        public abstract void setShareCount(String id ,String type,String urlUid);
        public abstract void checkExchange(String id, Context context);
        public abstract void setCookies(Context context);
    }

}
