/*
 * Loads pages of commissions and settles a commission in full or in part through ApiFactory calls.
 * Each request's subscription goes into mCompositeSubscription. After a successful settle call,
 * the presenter updates the Commission object in memory and hands it and its list position to the
 * view, so the row can be refreshed without a reload.
 */
package com.ui.maker;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.maker.Commission;
import com.utils.AbStrUtil;
import com.utils.ArithUtil;

import java.util.List;

public class ZPTCommissionPresenter extends ZPTCommissionContract.Presenter {
    //第一页从1开始
    private int pageId = 1;

    @Override
    void getCommissionList(boolean isTopLoad, Integer type,String key,String sale_id,String line_shop_id) {
        //第一页，从1开始
        if (isTopLoad) {
            pageId = 1;
        } else {
            pageId++;
        }
        // Keeps the page number this request asked for, so a failed load-more rolls back only if
        // no later call has moved pageId.
        final int requestedPage = pageId;
        mCompositeSubscription.add(ApiFactory.distributeZptCommissionManagement(type, key,sale_id,line_shop_id, pageId).subscribe(new BaseObserver<List<Commission>>(mContext) {

            @Override
            public void onSuccess(List<Commission> coupons) {
                mView.showListView(coupons, isTopLoad);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                if (!isTopLoad && pageId == requestedPage) {
                    // For example, if a load-more of page 3 fails, pageId drops back to 2 and the
                    // next load-more asks for page 3 again.
                    pageId--;
                }
                mView.showErrorMsg(message);
            }
        }));
    }

    @Override
    void checkoutZptCommission(Commission commission, int pos, Context activity) {
        mCompositeSubscription.add(ApiFactory.checkoutZptCommission(commission.id).subscribe(new BaseObserver<Object>(activity) {

            @Override
            public void onSuccess(Object coupons) {
                // Mirrors a full settlement: status 2, settled amount equal to the full amount,
                // and nothing left to pay.
                commission.status =  2;
                commission.commission_settle_accounts = commission.commission_amount;
                commission.commission_needed_pay =  "0";
                mView.editCommisionSuccess(commission, pos);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                mView.checkoutZptCommissionFail(message);
            }
        }));
    }

    @Override
    void saveZptDistributeCommission(Commission commission, int pos, String commission_settle_accounts, Context activity) {
        mCompositeSubscription.add(ApiFactory.saveZptDistributeCommission(commission.id, commission_settle_accounts).subscribe(new BaseObserver<Object>(activity) {

            @Override
            public void onSuccess(Object coupons) {

                commission.commission_settle_accounts =  commission_settle_accounts;
                // The strings are compared exactly, so "100" and "100.00" count as different and
                // lead to the partial branch.
                if(!AbStrUtil.isEmpty(commission.commission_amount) && commission.commission_amount.equals(commission.commission_settle_accounts)){
                    commission.status =  2;
                    commission.commission_needed_pay =  "0";
                }else{
                    commission.status =  1;
                    // For example, amount "100" with "40" settled gives status 1 and needed pay
                    // formatted from 60.0. If either string is not decimal, the old needed-pay
                    // value is left as it was.
                    if(AbStrUtil.isDecimal(commission.commission_amount) && AbStrUtil.isDecimal(commission.commission_settle_accounts)){
                        commission.commission_needed_pay =  ArithUtil.format(Double.parseDouble(commission.commission_amount) - Double.parseDouble(commission.commission_settle_accounts));
                    }
                }

                mView.editCommisionSuccess(commission, pos);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                mView.setCommissionError(message);
            }
        }));
    }
}
