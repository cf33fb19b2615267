/*
 * Declares the dashboard view's callbacks and a presenter whose package-private home() loads the
 * data, so only classes in com.ui.maker can start the load.
 */
package com.ui.maker;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.maker.MakerHome;
import com.model.msg.Message;

public interface ZPTMakerHomeContract {

    interface View extends BaseView {
       void showView(MakerHome couponHome);
       void showInfo(Message message);
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {
        }

        abstract void home();
    }
}
