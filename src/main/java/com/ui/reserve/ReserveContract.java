/*
 * Declares the view and presenter contract of the reservation list screen; the presenter's attach
 * hook does nothing.
 */
package com.ui.reserve;

import com.base.BasePresenter;
import com.base.BaseView;
import com.ui.main.MainContract;

public interface ReserveContract {
    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<MainContract.View> {
        @Override
        public void onAttached() {

        }
    }

}
