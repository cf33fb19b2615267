/*
 * Backs the "my customers" list. It fetches filter options, the customer list for a parameter map,
 * and search suggestions, and it deletes a customer for a given saler. Each request goes through
 * ApiFactory, with its subscription in mCompositeSubscription, and results go to the view. Bus
 * event 291 triggers a full reload through the view. Event 304 passes a Saler to the view for a
 * single-item refresh.
 */
package com.ui.customer;

import android.content.Context;

import com.app.annotation.javassist.Bus;
import com.app.annotation.javassist.BusRegister;
import com.app.annotation.javassist.BusUnRegister;
import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.Saler;
import com.model.SearchKey;
import com.model.customer.Customer;
import com.view.screenlay.model.ScreenItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * zpt 客户
 */
public class ZPTMineCustomerListPresenter extends ZPTMineCustomerListContract.Presenter {

    @Override
    public void getFilterInfo(Context view) {
        mCompositeSubscription.add(ApiFactory.getZptCustomerSearchInfo().
                subscribe(new BaseObserver<List<ScreenItem>>(view) {
                    @Override
                    public void onSuccess(List<ScreenItem> filters) {
                        // A null or empty filter list is ignored, leaving the view's current
                        // filters in place.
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
        mCompositeSubscription.add(ApiFactory.getZptCustomerList(param).
                subscribe(new BaseObserver<List<Customer>>(view) {
                    @Override
                    public void onSuccess(List<Customer> customers) {
                        // A null result becomes an empty list, so the view always gets a non-null
                        // list to show.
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
        mCompositeSubscription.add(ApiFactory.getZptSearchKeyList(key).
                subscribe(new BaseObserver<List<SearchKey>>(view) {
                    @Override
                    public void onSuccess(List<SearchKey> searchKeys) {
                        // Suggestions are passed on only when at least one exists.
                        if (searchKeys != null && searchKeys.size() > 0) {
                            mView.getZptSearchKeyListSuccess(searchKeys);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Failures are left to the base observer; the view is not notified.
                        super.onFailure(code, message);
                    }
                }));
    }

    /**
     * The row position stays on the client. It is captured by the observer and returned on
     * success, so the view can act on that row without a reload.
     */
    @Override
    public void delZptCustomerById(String id, String saler_id, int position, Context view) {
        mCompositeSubscription.add(ApiFactory.delZptCustomer(id, saler_id).
                subscribe(new BaseObserver<Object>(view) {
                    @Override
                    public void onSuccess(Object object) {
                        mView.delZptCustomerSuccess(position);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Delete failures go to delZptCustomerFail rather than showMsg.
                        mView.delZptCustomerFail(message);
                        super.onFailure(code, message);
                    }
                }));
    }

    @BusRegister
    @Override
    public void onAttached() {}

    /**
     * Event 291 asks the view to re-request its list.
     */
    @Bus(291)
    public void refreshData() {
        mView.getData();
    }

    /**
     * Event 304 carries a Saler, which is passed to the view unchanged.
     */
    @Bus(304)
    public void refreshItemData(Saler saler) {
        mView.refreshItemData(saler);
    }

    @BusUnRegister
    @Override
    public void onDetached() {
        super.onDetached();
    }

}
