/*
 * Loads the mall index in one request and splits the first record into the hot-prize list and the
 * user's score for the view. A null or empty response and network failures both reach the view
 * through showMsg.
 */
package com.ui.shop;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.shop.MallIndexInfo;

import java.util.List;

public class MallHomePresenter extends MallHomeContract.Presenter {
    @Override
    public void getProduct(Context mContext) {
        mCompositeSubscription.add(ApiFactory.getIndexInfo()
                .subscribe(new BaseObserver<List<MallIndexInfo>>(mContext) {
                    @Override
                    public void onSuccess(List<MallIndexInfo> list) {
                        if (list != null && list.size() > 0) {
                            // Prizes are delivered before the score, so the activity closes its
                            // wait dialog in getProductSuccess.
                            mView.getProductSuccess(list.get(0).hot_list);
                            mView.getScoreSuccess(list.get(0).my_integral);
                        } else {
                            mView.showMsg("服务器返回信息异常！");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Telling the view first closes its wait dialog; BaseObserver's own
                        // failure handling still runs after it.
                        mView.showMsg(msg);
                        super.onFailure(code, msg);
                    }
                }));
    }
}
