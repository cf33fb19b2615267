/*
 * Drives the settlement screen through three request paths that share mCompositeSubscription.
 * getSettlementList pages with a pageId kept across calls. checkoutZptCommission chains two
 * requests: settlement info is fetched only after checkZptCommission succeeds. commissionZptSett
 * sends the password encrypted with RSAUtils and maps failure codes to separate view callbacks.
 */
package com.ui.maker;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.maker.Settlement;
import com.model.maker.SettlementTotal;
import com.utils.RSAUtils;

import java.util.List;

public class ZPTSettlementListPresenter extends ZPTSettlementListContract.Presenter {

    private int pageId = 1;
    @Override
    void getSettlementList(boolean isTopLoad, String status) {
        // The page advances before the request and is stepped back if a load-more fails, so a
        // retry after failure asks for the same page again.
        if(isTopLoad)pageId = 1;
        else pageId ++;
        // The page number goes out as a string, and status is passed through unchanged.
        mCompositeSubscription.add(ApiFactory.settZptSaleList(status, String.valueOf(pageId)).subscribe(new BaseObserver<List<Settlement>>(mContext) {
            @Override
            public void onSuccess(List<Settlement> list) {
                // The list goes to the view without a null or empty check, unlike the other two
                // paths here.
                mView.showRewardListView(list, isTopLoad);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                if(!isTopLoad)pageId --;
                mView.showErrorMsg(msg);
            }
        }));
    }

    @Override
    void checkoutZptCommission(String reserveId) {
        // The first request takes no arguments; reserveId is used only by the nested request,
        // which runs solely on success.
        mCompositeSubscription.add(ApiFactory.checkZptCommission().subscribe(new BaseObserver<Object>(mContext) {
            @Override
            public void onSuccess(Object result) {
                // The nested subscription joins the same composite, so both requests are tracked
                // together.
                mCompositeSubscription.add(ApiFactory.getZptSettInfo(reserveId).subscribe(new BaseObserver<List<SettlementTotal>>(mContext) {
                    @Override
                    public void onSuccess(List<SettlementTotal> result) {
                        // A null or empty result becomes an error message; otherwise only the
                        // first entry fills the dialog.
                        if(result != null && result.size()>0){
                            mView.showCheckoutDialog(result.get(0));
                        }else{
                            mView.showErrorMsg("无结算信息");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        mView.showErrorMsg(msg);
                    }
                }));
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // Each failure code has its own callback: 5253 goes to showNotOpenDialog, 5254 to
                // showBalaceNotEnough, and any other code shows the server message.
                if(5253 == code){
                    mView.showNotOpenDialog();
                }else if(5254 == code){
                    mView.showBalaceNotEnough();
                }else {
                    mView.showErrorMsg(msg);
                }
            }
        }));
    }

    @Override
    void commissionZptSett(String id, String settleAmount, String pass) {
        mCompositeSubscription.add(
            ApiFactory.commissionZptSett(id, settleAmount, RSAUtils.encryptPassword(pass))
                .subscribe(new BaseObserver<List<Settlement>>(mContext) {
                    @Override
                    public void onSuccess(List<Settlement> list) {
                        // The success dialog shows only the first returned settlement, and a null
                        // or empty list is reported as a failure.
                        if(list!=null && list.size()>0){
                            mView.showSettlementSuccessDialog(list.get(0));
                        }else{
                            mView.showErrorMsg("结算失败");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // Any code other than these two goes to the general error message.
                        if(200 == code || 5021== code){//密码错误
                            mView.showPwdNotSuccess(msg);
                        }else{
                            mView.showErrorMsg(msg);
                        }
                    }
                })
        );
    }
}
