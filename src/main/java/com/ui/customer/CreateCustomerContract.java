/*
 * Declares the contract between the create-customer screen and its presenter. The Presenter
 * exposes getSourceType, createCustomer and checkCustomer. The View exposes callbacks for their
 * results, plus refresh hooks for tags, live-with values and pictures.
 */
package com.ui.customer;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.customer.Customer;
import com.model.customer.Picture;
import com.model.customer.SourceType;
import com.view.screenlay.model.Vals;

import java.util.List;
import java.util.Map;

public interface CreateCustomerContract {

    interface View extends BaseView {

        void getSourceTypeSuccess(List<SourceType> sourceTypes);

        void freshTagInfo(List<Vals> tagIds);

        void createCustomerSuccess(Customer customer);

        /**
         * Takes the isRepeat value as a string rather than a boolean.
         */
        void showCustomerExistDialog(String isRepeat);

        void checkCustomerSuccess();

        void showMsg(String msg);

        void freshLiveWithInfo(List<Vals> list);

        void freshPicturesInfo(List<Picture> pictures);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getSourceType(String orderType, Context context);

        public abstract void createCustomer(Map<String, String> parm, Context context);

        public abstract void checkCustomer(String key, Context context);

        /**
         * Left empty, so attaching a view starts no request; data is only loaded when one of the
         * abstract methods is called.
         */
        @Override
        public void onAttached() {

        }

    }
}
