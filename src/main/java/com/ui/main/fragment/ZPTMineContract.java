package com.ui.main.fragment;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.User;
import com.model.UserHome;

/**
 * Contract between the store owner's Mine tab and its presenter.
 */
public interface ZPTMineContract {
    interface View extends BaseView {
        void initUser(User user);

        void initUnLogin();

        /**
         * The refresh of the user info finished.
         */
        void refashSuccess();

        /**
         * Asks for the home info through the view's pending guard.
         */
        void getZptHomeInfo();

        void getZptHomeInfoSuccess(UserHome userHome);

        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Refreshes the user info; parms are passed as given.
         */
        public abstract void refashUserInfo(String parms, Context context);

        /**
         * 我的页面信息
         */
        public abstract void getZptHomeInfo();
    }
}
