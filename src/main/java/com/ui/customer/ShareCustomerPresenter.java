/*
 * Fetches pages of shared customers and single-customer details through ApiFactory and hands the
 * results to the view, keeping each subscription in mCompositeSubscription. A null list is turned
 * into an empty one, so the view still clears page 1 and shows its empty state. A failed list load
 * calls the view's showMsg before the base failure handling, while a failed detail load gets only
 * the base handling. The bus-annotated methods ask the view either to reload the list or to update
 * the clicked row.
 */
package com.ui.customer;

import android.content.Context;

import com.app.annotation.javassist.Bus;
import com.app.annotation.javassist.BusRegister;
import com.app.annotation.javassist.BusUnRegister;
import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.customer.Customer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShareCustomerPresenter extends ShareCustomerContract.Presenter {

    @Override
    public void getMineCustomerList(Map<String, String> param, Context context) {
        mCompositeSubscription.add(
                ApiFactory.getShareCustomerList(param).subscribe(new BaseObserver<List<Customer>>(context) {
                    @Override
                    public void onSuccess(List<Customer> customers) {
                        if (customers == null) {
                            mView.getDataSuccess(new ArrayList<>());
                        } else {
                            mView.getDataSuccess(customers);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mView.showMsg(message);
                        super.onFailure(code, message);
                    }
                })
        );
    }


    @Override
    public void refreshCustomerItem(String id, int position) {
        mCompositeSubscription.add(
                ApiFactory.getCustomerInfo(id).subscribe(new BaseObserver<List<Customer>>(null) {
                    @Override
                    public void onSuccess(List<Customer> customerList) {
                        // Only the first customer in the reply is used, and an empty or null reply
                        // leaves the row unchanged.
                        if (customerList != null && customerList.size() > 0) {
                            mView.refreshCustomerItemSuccess(customerList.get(0));
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }
                })
        );
    }

    @Override
    @BusRegister
    public void onAttached() {
    }

    /**
     * Each bus event either reloads the whole list from the first page or reloads the clicked
     * row.
     */
    @Bus(4133)
    public void refreshData() {
        mView.getFilterDataList();
    }

    @Bus(4146)
    public void refreshItemData(String type) {
        mView.getItemData();
    }

    /**
     * The edited customer is applied directly without another fetch; the view still checks that
     * its id matches the row at clickPos.
     */
    @Bus(4195)
    public void editCustomerItemSuccess(Customer customer) {
        mView.refreshCustomerItemSuccess(customer);
    }

    /**
     * This event reloads only the clicked row, through the same path as refreshItemData.
     */
    @Bus(4199)
    public void editCustomerEventSuccess(String num) {
        mView.getItemData();
    }

    @Override
    @BusUnRegister
    public void onDetached() {
        super.onDetached();
    }


}
