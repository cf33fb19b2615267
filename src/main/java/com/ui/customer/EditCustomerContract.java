/*
 * Declares the customer-editing screen's contract: the presenter loads a customer by id, submits
 * edits as string parameters together with the Customer, and fetches source types for a given
 * type. The view receives customer details, live-with options, tags with a refresh flag, pictures,
 * source types, edit success and error text.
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

public interface EditCustomerContract {

    interface View extends BaseView {

        void freshDetailInfo(Customer customer);

        void freshLiveWithInfo(List<Vals> valsList);

        void freshTagInfo(List<Vals> valsList, boolean refresh);

        void freshPicturesInfo(List<Picture> pictureList);

        void editCustomerSuccess();

        void getSourceTypeSuccess(List<SourceType> list);

        void showMsg(String msg);

    }

    abstract class Presenter extends BasePresenter<EditCustomerContract.View> {

        public abstract void getCustomerInfo(String customerId, final Context context);

        public abstract void editCustomer(Map<String, String> params, final Customer customer, final Context context);

        public abstract void getSourceType(String type, final Context context);

        @Override
        public void onAttached() {
        }
    }
}
