/*
 * Fetches one exchange order by id and passes the first record of the response to the view. On a
 * failure it shows the failure message on the view and then lets BaseObserver handle the failure
 * too.
 */
package com.ui.shop;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.shop.ExchangeDetail;

import java.util.List;

public class ExchangeDetailPresenter extends ExchangeDetailContract.Presenter {
    @Override
    public void getExchangeDetail(Context mContext, String orderId) {
        mCompositeSubscription.add(ApiFactory.getExchangeOrderDetail(orderId)
                .subscribe(new BaseObserver<List<ExchangeDetail>>(mContext) {
                    @Override
                    public void onSuccess(List<ExchangeDetail> list) {
                        // A null or empty list counts as a server error, and the view gets a
                        // generic message instead of a record.
                        if (list != null && list.size() > 0) {
                            mView.getExchangeDetailSuccess(list.get(0));
                        } else {
                            mView.showMsg("服务器返回信息异常！");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The view is told first so it can close its wait dialog; after that, the
                        // failure continues to BaseObserver's default handling.
                        mView.showMsg(msg);
                        super.onFailure(code, msg);
                    }
                }));
    }

}
