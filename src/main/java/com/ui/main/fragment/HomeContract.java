/*
 * Declares the contract between the home screen view and its presenter for loading home
 * statistics.
 */
package com.ui.main.fragment;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.Statistics;

public interface HomeContract {
    interface View extends BaseView {
        void getDataSuccess(Statistics data);

        void showMsg(String data);
    }

    /**
     * Presenters implement only getHomeInfo; onAttached is left empty.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getHomeInfo(Context context);
        @Override
        public void onAttached() {

        }
    }
}
