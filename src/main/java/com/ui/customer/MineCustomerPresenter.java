/*
 * Loads and refreshes the user's own customer list for its view. It works through ApiFactory
 * requests added to mCompositeSubscription and through @Bus-annotated handlers that each forward
 * an event to a view callback. getMineCustomerList delivers a whole list and refreshCustomerItem
 * delivers a single customer. onAttached and onDetached carry the @BusRegister and @BusUnRegister
 * markers.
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

public class MineCustomerPresenter extends MineCustomerContract.Presenter {

    @Override
    public void getMineCustomerList(Map<String, String> param, Context context) {
        mCompositeSubscription.add(ApiFactory.getCustomerList(param)
                .subscribe(new BaseObserver<List<Customer>>(context) {
                    @Override
                    public void onSuccess(List<Customer> customers) {
                        // A null result becomes an empty list, so the view always receives a list
                        // to show.
                        if (customers == null) {
                            mView.getDataSuccess(new ArrayList<>());
                        } else {
                            mView.getDataSuccess(customers);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The view shows the error message before BaseObserver's default failure
                        // handling runs.
                        mView.showMsg(msg);
                        super.onFailure(code, msg);
                    }
                }));
    }

    //刷新item
    @Override
    public void refreshCustomerItem(String id, int position, Context context) {
        mCompositeSubscription.add(ApiFactory.getCustomerInfo(id)
                .subscribe(new BaseObserver<List<Customer>>(null) {
                    @Override
                    public void onSuccess(List<Customer> customerList) {
                        // Only the first customer returned is used; an empty or null result leaves
                        // the item unchanged.
                        if (customerList != null && customerList.size() > 0) {
                            mView.refreshCustomerItemSuccess(customerList.get(0));
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                    }
                }));
    }

    @BusRegister
    @Override
    public void onAttached() {

    }

    //刷新列表
    @Bus(37)
    public void refreshData() {
        // Asks the view to reload the list with its current filter.
        mView.getFilterDataList();
    }

    //刷新Item
    @Bus(50)
    public void refreshItemData(String id) {
        mView.getItemData();
    }

    //刷新编辑后的 Customer Item
    @Bus(99)
    public void editCustomerItemSuccess(Customer customer) {
        // The edited customer arrives with the event and is applied directly, with no request.
        mView.refreshCustomerItemSuccess(customer);
    }

    //刷新编辑后的 Customer Event Item
    @Bus(103)
    public void editCustomerEventSuccess(String customerId) {
        // Asks the view to reload the item data.
        mView.getItemData();
    }

    @BusUnRegister
    @Override
    public void onDetached() {
        super.onDetached();
    }
}
