/*
 * Defines the add and edit follow-up operations, their success callbacks and one shared error
 * callback between the follow-up screen and its presenter.
 */
package com.ui.reserve;

import com.base.BasePresenter;
import com.base.BaseView;

public interface AddFollowRecordContract {

    interface View extends BaseView{

        void addFollowSuccess();

        void showErrorMsg(String msg);

        void editFollowSuccess();
    }

    abstract class Presenter extends BasePresenter<View>{

        abstract void addFollow(String reserveId,int status,Long reserveDate,String followSituation);

        @Override
        public void onAttached() {

        }

        abstract void updateFollow(String id,int status,Long reserveDate,String followSituation);
    }
}
