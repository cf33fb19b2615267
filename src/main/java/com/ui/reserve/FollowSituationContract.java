/*
 * Declares the view and presenter types for the follow-situation screen.
 */
package com.ui.reserve;

import com.base.BasePresenter;
import com.base.BaseView;
import com.ui.main.MainContract;

public interface FollowSituationContract {

    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<MainContract.View> {
        @Override
        public void onAttached() {
        }
    }
}
