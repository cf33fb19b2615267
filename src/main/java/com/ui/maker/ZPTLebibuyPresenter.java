/*
 * Implements both calls with ApiFactory observables, each subscription added to
 * mCompositeSubscription. getInfo hands the loaded model to showView. buyAccount sends the offer's
 * ids and counts with the chosen spec, and reports success without reading the response body. Both
 * failure paths run the base observer's handling first, then pass the message to showErrorMsg so
 * the view can close its wait dialog.
 */
package com.ui.maker;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.maker.LebiBuyModel;

public class ZPTLebibuyPresenter extends ZPTLebiBuyContract.Presenter {

    @Override
    public void getInfo(String id) {
        mCompositeSubscription.add(ApiFactory
                .getZptBuyMoney(id)
                .subscribe(new BaseObserver<LebiBuyModel>(mContext) {
                    @Override
                    public void onSuccess(LebiBuyModel filters) {
                        mView.showView(filters);
                    }
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        mView.showErrorMsg(message);
                    }
                }));
    }

    @Override
    public void buyAccount(LebiBuyModel model, LebiBuyModel.SpecsBean bean) {
        mCompositeSubscription.add(ApiFactory
                .buyZptMoney(model.pay_package_id,bean.pay_package_spec_id,bean.number,model.lineshop_nums,model.lineshop_id,model.userid)
                .subscribe(new BaseObserver<Object>(mContext) {
                    @Override
                    public void onSuccess(Object filters) {
                        mView.buySuccess();
                    }
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        mView.showErrorMsg(message);
                    }
                }));
    }
}
