/*
 * Pairs the protect-time screen with its presenter. Each of the presenter's three abstract
 * requests reports back through a matching View success method, or through showMsg when it fails.
 */
package com.ui.user;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.ProtectTime;

public interface ZPTSetProtectContract {

    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onAttached() {

        }
        public abstract void getZptProtectTime(Context context);

        public abstract void setProtect(String day, Context context);

        public abstract void editZptManagerEdit(String manager_edit, Context context);
    }

    interface View extends BaseView {

        void getProtectSuccess(ProtectTime protect);

        void setProtectSuccess(String day);

        void editZptManagerEditSuccess();

        void showMsg(String msg);
    }
}
