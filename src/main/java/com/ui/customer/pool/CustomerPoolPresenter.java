/*
 * Backs the customer-pool screen. Each method starts one ApiFactory request, keeps its
 * subscription in mCompositeSubscription, and reports the result to mView through a BaseObserver
 * built with the caller's Context. Filter and search-key results reach the view only when
 * non-empty, while the list call always reaches it. Delete and convert map success and failure to
 * separate view callbacks. Two bus-annotated methods let events 70 and 71 trigger a reload or the
 * delete-success path, and onAttached/onDetached carry the BusRegister and BusUnRegister
 * annotations.
 */
package com.ui.customer.pool;

import android.content.Context;

import com.app.annotation.javassist.Bus;
import com.app.annotation.javassist.BusRegister;
import com.app.annotation.javassist.BusUnRegister;
import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.SearchKey;
import com.model.customer.Customer;
import com.view.screenlay.model.ScreenItem;

import java.util.ArrayList;
import java.util.List;

public class CustomerPoolPresenter extends CustomerPoolContract.Presenter{
    @Override
    public void getFilterInfo(Context context) {
        // Each subscription is added to mCompositeSubscription, the presenter's shared collection
        // of live requests.
        mCompositeSubscription.add(ApiFactory.getCustomerPoolSearchInfo()
                .subscribe(new BaseObserver<List<ScreenItem>>(context) {
                    @Override
                    public void onSuccess(List<ScreenItem> filters) {
                        // A null or empty filter list produces no view callback at all, so the
                        // screen keeps whatever filters it already shows.
                        if (filters != null && filters.size() > 0) {
                            mView.getFilterSuccess(filters);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }
                }));
    }

    @Override
    public void getCustomerPoolList(String marketing_id,String key,String page,Context context) {
        mCompositeSubscription.add(ApiFactory.getCustomerPoolList(marketing_id, key,page)
                .subscribe(new BaseObserver<List<Customer>>(context) {
                    @Override
                    public void onSuccess(List<Customer> customers) {
                        // A null body becomes an empty list, so getDataSuccess never receives null
                        // and the view can treat every page result the same way.
                        if (customers == null) {
                            mView.getDataSuccess(new ArrayList<>());
                        } else {
                            mView.getDataSuccess(customers);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Unlike the filter and search-key calls, a list failure is shown to the
                        // user before the base observer's own failure handling runs.
                        mView.showMsg(message);
                        super.onFailure(code, message);
                    }
                }));
    }

    @Override
    public void getSearchKeyList(String key, Context context) {
        mCompositeSubscription.add(ApiFactory.getSearchPoolKeyList(key)
                .subscribe(new BaseObserver<List<SearchKey>>(context) {
                    @Override
                    public void onSuccess(List<SearchKey> searchKeys) {
                        // Same rule as the filters: there is no callback when the key list is null
                        // or empty.
                        if (searchKeys != null && searchKeys.size() > 0) {
                            mView.getSearchKeyListSuccess(searchKeys);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }
                }));
    }

    @Override
    public void delCustomerById(String id, Context context) {
        mCompositeSubscription.add(ApiFactory.delCustomerPool(id)
                .subscribe(new BaseObserver<Object>(context) {
                    @Override
                    public void onSuccess(Object object) {
                        // The response body is ignored; any success counts as a completed delete.
                        mView.delCustomerSuccess();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mView.delCustomerFail(message);
                        super.onFailure(code, message);
                    }
                }));
    }

    @Override
    public void turnToFormalCustomer(String id,String flag,Context context) {
        mCompositeSubscription.add(ApiFactory.turnToFormalCustomer(id, flag)
                .subscribe(new BaseObserver<Object>(context) {
                    @Override
                    public void onSuccess(Object object) {
                        mView.turnSuccess();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Failure code 5583 is routed to customerExit; every other code reuses
                        // delCustomerFail, so conversion errors surface through the delete-failure
                        // callback.
                        if (5583 == code){
                            mView.customerExit();
                        }else {
                            mView.delCustomerFail(message);
                        }
                        super.onFailure(code, message);
                    }
                }));
    }

    @Override
    @BusRegister
    public void onAttached() {

    }

    /**
     * Runs when the bus delivers event 70 and asks the view to reload through its own getData
     * rather than calling getCustomerPoolList here.
     */
    @Bus(70)
    public void refreshData(){
        mView.getData();
    }

    /**
     * Event 71 drives the same view callback as a successful delCustomerById.
     */
    @Bus(71)
    public void delCustomer(){
        mView.delCustomerSuccess();
    }

    @Override
    @BusUnRegister
    public void onDetached() {
        super.onDetached();
    }
}
