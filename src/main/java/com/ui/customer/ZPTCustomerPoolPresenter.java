/*
 * Backs the pool list screen. It loads filter options, the customer list for a parameter map, and
 * search suggestions for a key, and it deletes a pool customer by id. Each request goes through
 * ApiFactory, with its subscription held in mCompositeSubscription. Results are forwarded to the
 * view. Bus events 305, 306 and 308 are handled by asking the view to reload or by reporting a
 * deletion. The 308 event is posted by ZPTCustomerPoolDetailPresenter after a delete from the
 * detail screen.
 */
package com.ui.customer;

import android.content.Context;

import com.app.annotation.javassist.Bus;
import com.app.annotation.javassist.BusRegister;
import com.app.annotation.javassist.BusUnRegister;
import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.SearchKey;
import com.model.customer.CustomerPool;
import com.view.screenlay.model.ScreenItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * zpt 客户池
 */
public class ZPTCustomerPoolPresenter extends ZPTCustomerPoolContract.Presenter {

    @Override
    public void getFilterInfo(Context view) {
        mCompositeSubscription.add(ApiFactory.getZptCustomerPoolSearchInfo().
                subscribe(new BaseObserver<List<ScreenItem>>(view) {
                    @Override
                    public void onSuccess(List<ScreenItem> filters) {
                        // A null or empty filter list is ignored: the view is not called, so it
                        // keeps any filters it already has.
                        if (filters != null && filters.size() > 0) {
                            mView.getFilterSuccess(filters);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mView.showMsg(message);
                        super.onFailure(code, message);
                    }
                }));
    }

    @Override
    public void getMineCustomerList(Map<String, String> param, Context view) {
        mCompositeSubscription.add(ApiFactory.getZptCustomerPoolList(param).
                subscribe(new BaseObserver<List<CustomerPool>>(view) {
                    @Override
                    public void onSuccess(List<CustomerPool> customers) {
                        // A null result becomes an empty list, so getDataSuccess is never handed
                        // null.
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
                }));
    }

    @Override
    public void getZptSearchKeyList(String key, Context view) {
        mCompositeSubscription.add(ApiFactory.getZptSearchPoolKeyList(key).
                subscribe(new BaseObserver<List<SearchKey>>(view) {
                    @Override
                    public void onSuccess(List<SearchKey> searchKeys) {
                        // Empty or null suggestions are dropped without calling the view.
                        if (searchKeys != null && searchKeys.size() > 0) {
                            mView.getZptSearchKeyListSuccess(searchKeys);
                        }
                    }

                    // Suggestion failures are not shown to the user; only the base observer
                    // handles them.
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }
                }));
    }

    @Override
    public void delZptCustomerById(String id, Context view) {
        // Uses the same delete endpoint as the detail screen, but reports success directly instead
        // of posting event 308.
        mCompositeSubscription.add(ApiFactory.delZptCustomerPool(id).
                subscribe(new BaseObserver<Object>(view) {
                    @Override
                    public void onSuccess(Object object) {
                        mView.delZptCustomerSuccess();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Delete failures go to delZptCustomerFail rather than showMsg, so the
                        // view can treat them apart from load errors.
                        mView.delZptCustomerFail(message);
                        super.onFailure(code, message);
                    }
                }));
    }

    @BusRegister
    @Override
    public void onAttached() {}

    /**
     * Event 305 makes the view request its list again through getData.
     */
    @Bus(305)
    public void refreshData() {
        mView.getData();
    }

    /**
     * Event 306 takes no payload and is handled the same way as a deletion.
     */
    @Bus(306)
    public void refreshItemData() {
        mView.delZptCustomerSuccess();
    }

    /**
     * Reached when the detail screen deletes a customer, so the list reacts as if it had deleted
     * the customer itself.
     */
    @Bus(308)
    public void delZptCustomer() {
        mView.delZptCustomerSuccess();
    }

    @BusUnRegister
    @Override
    public void onDetached() {
        super.onDetached();
    }

}
