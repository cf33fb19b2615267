/*
 * Pairs the product screen's address-info callback with a presenter that must supply
 * getAddressInfo.
 */
package com.ui.shop;

import com.base.BasePresenter;
import com.base.BaseView;

public interface ProductDetailsContract {
    interface View extends BaseView {


        void getAddressInfoSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {

        }

       public abstract void getAddressInfo();
    }
}
