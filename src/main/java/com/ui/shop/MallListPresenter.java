/*
 * Requests one page of prizes and passes the whole list to the view. Only a null list is treated
 * as a server error, so an empty page still reaches getProductSuccess. That lets the activity
 * finish loading and show its empty-state image.
 */
package com.ui.shop;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.shop.Prize;

import java.util.List;

public class MallListPresenter extends MallListContract.Presenter {

    @Override
    public void getProduct(Context mContext, String pageNum) {
        // The page number is sent exactly as the activity formatted it with String.valueOf.
        mCompositeSubscription.add(ApiFactory.getPrizeList(pageNum)
                .subscribe(new BaseObserver<List<Prize>>(mContext) {
                    @Override
                    public void onSuccess(List<Prize> list) {
                        if (list == null) {
                            mView.showMsg("服务器返回信息异常！");
                        } else {
                            mView.getProductSuccess(list);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The view is notified first, which rolls back pageNum and ends the
                        // loading state; BaseObserver's failure handling runs afterwards.
                        mView.showMsg(msg);
                        super.onFailure(code, msg);
                    }
                }));
    }
}
