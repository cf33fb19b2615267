/*
 * Pairs the select-account screen with its presenter: getList fetches account pages and
 * openAccount applies a chosen account. Each outcome returns through exactly one of the four View
 * methods.
 */
package com.ui.maker;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.maker.MakerAccount;

import java.util.List;

public interface ZPTSelectAccountContract {

    interface View extends BaseView {
        void showErrorMsg(String msg);
        void showListView(int count, List<MakerAccount> list, boolean isTopLoad);
        void openAccountSuccess(String id);
        void openAccountFail(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getList(boolean isTopLoad);
        public abstract void openAccount(String id, String id2);
        @Override
        public void onAttached() {
        }
    }
}
