/*
 * Declares the contract between the address-editing screen and its presenter. The presenter sends
 * a create or an edit request and answers through the view with either setEditAddressSuccess or
 * showMsg carrying the error text.
 */
package com.ui.shop;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;

public interface EditAddressContract {
    interface View extends BaseView {

        void setEditAddressSuccess();

        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onAttached() {

        }

        public abstract void createAddress(Context context, String name,
                                                       String phone, String province_name, String city_name,
                                                       String region_name, String address);

        /**
         * Takes the same fields as createAddress plus the id of the address to update.
         */
        public abstract void setEditAddress(Context context, String id,
                                                        String name, String phone, String province_name, String city_name,
                                                        String region_name, String address);
    }
}
