/*
 * Declares the order screen's view and presenter contract; the presenter's onAttached does
 * nothing.
 */
package com.ui.order;

import com.base.BasePresenter;
import com.base.BaseView;

public interface OrderContract {

    interface View extends BaseView{


    }

    abstract class Presenter extends BasePresenter<View>{
        @Override
        public void onAttached() {
        }
    }
}
