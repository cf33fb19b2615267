/*
 * Loads pages of commission (Brokerage) items, checks whether a commission settlement may start,
 * and submits that settlement. Each request is added to mCompositeSubscription, and its
 * BaseObserver passes success or failure to the contract View. Settlement takes two calls in
 * order: a successful checkoutZptCommission asks the View for a password, which commissionZptSett
 * then sends. Refresh and load-more calls share the single pageId field.
 */
package com.ui.maker;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.maker.Brokerage;
import com.model.maker.Settlement;
import com.utils.RSAUtils;

import java.util.List;

public class ZPTBrokerageListPresenter extends ZPTBrokerageListContract.Presenter{
    /**
     * Holds the last page requested; each refresh resets it to 1.
     */
    private int pageId = 1;

    @Override
    public void getCommission(final boolean isTop, String commission_type, String status,
                              String date, String key,String sale_id) {
        if (isTop) {
            pageId = 1;
        } else {
            // pageId is bumped before the request and rolled back if a load-more fails.
            pageId++;
        }
        // Saves the page this call asked for, so the failure handler can tell whether a later call
        // has since moved pageId. Example: a load-more from page 2 requests page 3; if it fails
        // while pageId is still 3, pageId drops back to 2, so the next load-more asks for page 3
        // again.
        final int requestedPage = pageId;
        mCompositeSubscription.add(ApiFactory.getZptCommissionByUserId(pageId, commission_type,
                status, date, key,sale_id)
                .subscribe(new BaseObserver<List<Brokerage>>(mContext) {
                    @Override
                    public void onSuccess(List<Brokerage> lists) {
                        ((ZPTBrokerageListContract.View) mView).showListView(lists, isTop);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        if (!isTop && pageId == requestedPage) {
                            pageId--;
                        }
                        ((ZPTBrokerageListContract.View) mView).showErrorMsg(message);
                    }

                }));
    }

    @Override
    public void checkoutZptCommission() {
        mCompositeSubscription.add(ApiFactory.checkZptCommission().subscribe(new BaseObserver<Object>(mContext) {
            @Override
            public void onSuccess(Object coupons) {
                ((ZPTBrokerageListContract.View) mView).showInputPwdView();
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                // Codes 5253 and 5254 each get their own View dialog; any other code shows the
                // server message.
                if(5253 == code){
                    ((ZPTBrokerageListContract.View) mView).showNotOpenDialog();
                }else  if( 5254 == code){
                    ((ZPTBrokerageListContract.View) mView).showBalaceNotEnough();
                }else{
                    ((ZPTBrokerageListContract.View) mView).showErrorMsg(message);
                }
            }

        }));
    }

    @Override
    void commissionZptSett(String type,String id,String password) {
        // RSAUtils.encryptPassword encrypts the password before it is sent. The call is meant to
        // follow a successful checkoutZptCommission and its password prompt.
        mCompositeSubscription.add(ApiFactory.commissionZptSett(type,id,RSAUtils.encryptPassword(password)).subscribe(new BaseObserver<List<Settlement>>(mContext) {
            @Override
            public void onSuccess(List<Settlement> settlementTotals) {
                // Only the first Settlement is shown. A null or empty list counts as a failure and
                // shows a fixed message.
                if(settlementTotals!=null && settlementTotals.size() > 0){
                    ((ZPTBrokerageListContract.View) mView).showSettlementSuccessDialog(settlementTotals.get(0));
                }else{
                    ((ZPTBrokerageListContract.View) mView).showErrorMsg("结算失败");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                // Codes 200 and 5021 go to showPwdNotSuccess, so the View can treat a rejected
                // password apart from other errors.
                if(code==200 || 5021 == code){
                    ((ZPTBrokerageListContract.View) mView).showPwdNotSuccess(message);
                } else{
                    ((ZPTBrokerageListContract.View) mView).showErrorMsg(message);
                }
            }

        }));
    }


}
