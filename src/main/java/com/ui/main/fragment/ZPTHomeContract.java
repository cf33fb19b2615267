/*
 * Declares the view and presenter pair for the home statistics screen: the presenter loads home
 * info with a context, and the view receives a Statistics result or a message.
 */
package com.ui.main.fragment;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.Statistics;

public interface ZPTHomeContract {
    interface View extends BaseView {

        void showMsg(String msg);

        void getDataSuccess(Statistics statistics);
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {}

        public abstract void getZptHomeInfo(Context context);
    }
}
