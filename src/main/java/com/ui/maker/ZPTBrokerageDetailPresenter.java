/*
 * Loads one commission detail through ApiFactory and reports back to the view; the server answers
 * with a list, and only its first element is shown.
 */
package com.ui.maker;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.maker.Commission;

import java.util.List;

public class ZPTBrokerageDetailPresenter extends ZPTBrokerageDetailContract.Presenter {
    @Override
    public void getCommissionDetail(String commission_id, Context context) {
        mCompositeSubscription.add(ApiFactory.commissonZptDetail(commission_id)
                .subscribe(new BaseObserver<List<Commission>>(context) {
                    @Override
                    public void onSuccess(List<Commission> commissions) {
                        // A null or empty list still counts as a completed call, so it is turned
                        // into an error message for the view.
                        if(commissions!=null&&commissions.size()>0){
                            mView.getCommissionDetailSuccess(commissions.get(0));
                        }else{
                            mView.showMsg("服务器返回信息异常");
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mView.showMsg(message);
                        // The view is told about the failure before the base observer handles it.
                        super.onFailure(code, message);
                    }
                }));
    }
}
