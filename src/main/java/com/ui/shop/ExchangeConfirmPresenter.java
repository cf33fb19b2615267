/*
 * Loads the order-confirmation data for a product and places the exchange order, passing results
 * to the view of ExchangeConfirmContract. Each request is an ApiFactory observable whose
 * subscription is kept in the inherited mCompositeSubscription. Each success handler uses only the
 * first list element and treats a null or empty list as a server error.
 */
package com.ui.shop;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.event.OkBus;
import com.base.observer.BaseObserver;
import com.model.shop.ConfirmOrderDetail;
import com.model.shop.ExchangeDetail;

import java.util.List;

public class ExchangeConfirmPresenter extends ExchangeConfirmContract.Presenter {
    @Override
    public void getConfirmOrder(Context mContext, String productId) {
        // The subscription goes into the shared composite so it is tracked together with the
        // presenter's other requests.
        mCompositeSubscription.add(ApiFactory.getConfirmOrder(productId)
                .subscribe(new BaseObserver<List<ConfirmOrderDetail>>(mContext) {
                    @Override
                    public void onSuccess(List<ConfirmOrderDetail> list) {
                        // The server wraps the single confirmation record in a list; a null or
                        // empty list makes the view show a generic server error instead.
                        if (list != null && list.size() > 0) {
                            mView.getConfirmOrderSuccess(list.get(0));
                        } else {
                            mView.showMsg("服务器返回信息异常！");
                        }
                    }

                    // Failures are left entirely to BaseObserver, so the view's showMsg is not
                    // called on this path.
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                    }
                }));
    }

    @Override
    public void exchange(Context mContext, String productId, String addressId) {
        mCompositeSubscription.add(ApiFactory.addOrder(productId, addressId)
                .subscribe(new BaseObserver<List<ExchangeDetail>>(mContext) {
                    @Override
                    public void onSuccess(List<ExchangeDetail> list) {
                        if (list != null && list.size() > 0) {
                            // After a successful order, events 72 and 73 go out on OkBus before
                            // the view is told; 73 is the number MallHomeActivity listens for to
                            // reload its product list and score.
                            OkBus.getInstance().onEvent(72);
                            OkBus.getInstance().onEvent(73);
                            // Only the id of the first returned ExchangeDetail is passed on.
                            mView.exchangeSuccess(list.get(0).id);
                        } else {
                            mView.showMsg("服务器返回信息异常！");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                    }
                }));
    }

}
