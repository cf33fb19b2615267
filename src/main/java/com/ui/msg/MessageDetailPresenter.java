/*
 * Fetches a pool customer by id through ApiFactory and routes the result to the view. A non-empty
 * list opens its first customer, the deleted-customer code shows a dialog, and anything else
 * becomes an error toast. The subscription is held in mCompositeSubscription from BasePresenter.
 */
package com.ui.msg;

import android.content.Context;

import com.Constants;
import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.customer.Customer;

import java.util.List;

public class MessageDetailPresenter extends MessageDetailContract.Presenter {
    @Override
    public void getCustomerPoolDetail(String customer_id, final Context context) {
        mCompositeSubscription.add(ApiFactory.getCustomerPoolDetail(customer_id)
                .subscribe(new BaseObserver<List<Customer>>(context) {
                    @Override
                    public void onSuccess(List<Customer> data) {
                        // An empty or null list is treated as an error; any entries after the
                        // first are ignored.
                        if (data != null && data.size() > 0)
                            mView.getCustomerPoolDetailSuccess(data.get(0));
                        else
                            mView.showMsg("服务器返回信息异常");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (Constants.CUSTOMER_HAS_BEEN_DELETED == code)
                            mView.customerHasBeenDel(msg);
                        else
                            mView.showMsg(msg);
                        // The base handling runs after the view has been notified, so both happen
                        // on every failure.
                        super.onFailure(code, msg);
                    }
                }));
    }
}
