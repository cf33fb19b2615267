package com.ui.main.fragment;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.User;
import com.model.UserIndex;

/**
 * Contract between the Mine tab and its presenter: sign-in, the index info (points, sign state)
 * and the login state pushed in by bus events.
 */
public interface MineContract {
    interface View extends BaseView {
        /**
         * 填充已登录用户的资料
         */
        void initUser(User user);

        /**
         * 未登录时的显示
         */
        void initUnLogin();

        /**
         * Asks for the index info through the view's own guard against overlapping requests.
         */
        void getUserIndexInfo();

        void getUserIndexInfoSuccess(UserIndex userIndex);

        void signInSuccess();

        void signInFailure(String msg);

        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * 签到
         */
        public abstract void signIn(Context context);

        /**
         * 我的页面信息（积分、签到状态）
         */
        public abstract void getUserIndexInfo(Context context);
    }
}
