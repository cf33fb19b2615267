/*
 * Contract pairing the splash view's two refresh outcomes with a presenter whose single action is
 * refreshing the token.
 */
package com.ui.main;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;

public interface FlashContract {

    interface View extends BaseView {
        void refreshTokenSuccess();
        void showRefreshTokenMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {}

        public abstract void refreshToken(Context context);
    }

}
