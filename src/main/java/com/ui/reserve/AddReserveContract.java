/*
 * Defines the add-reservation request and its two view callbacks: success with the new id, failure
 * with a message.
 */
package com.ui.reserve;

import com.base.BasePresenter;
import com.base.BaseView;

public interface AddReserveContract {

    interface View extends BaseView{

        void addReserveSuccess(String id);

        void addReserveFail(String msg);

    }

    abstract class Presenter extends BasePresenter<View>{

        @Override
        public void onAttached() {

        }

        abstract void addReserve(String id);

    }
}
