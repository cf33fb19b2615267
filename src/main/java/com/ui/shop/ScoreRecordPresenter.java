/*
 * Loads exchange or income records from ApiFactory and passes them to the view. Both methods take
 * only the first element of the reply: its list goes to getScoreRecordSuccess, and its totals go
 * to getScoreSuccess only when requested is "1". A null or empty reply and any failure both end in
 * showMsg, which lets the view roll its page back. Each subscription is added to
 * mCompositeSubscription.
 */
package com.ui.shop;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.shop.RecordInfo;

import java.util.List;

public class ScoreRecordPresenter extends ScoreRecordContract.Presenter {
    @Override
    public void getExchangeList(Context context, String requested, String page) {
        // Adding to mCompositeSubscription groups this request with the presenter's other
        // subscriptions.
        mCompositeSubscription.add(ApiFactory.getExchangeList(requested, page)
                .subscribe(new BaseObserver<List<RecordInfo>>(context) {

                    @Override
                    public void onSuccess(List<RecordInfo> recordInfos) {
                        // A reply with no elements counts as an error, not an empty page.
                        if (recordInfos != null && recordInfos.size() > 0){
                                mView.getScoreRecordSuccess(recordInfos.get(0).list);
                                // Header totals are pushed only for a first-load request.
                                if("1".equals(requested)){
                                    mView.getScoreSuccess(recordInfos.get(0).my_integral,
                                            recordInfos.get(0).today_integral,
                                            recordInfos.get(0).week_integral,
                                            recordInfos.get(0).month_integral);
                                }
                        }
                        else{
                            // Routed through showMsg so the view undoes its page increment as for
                            // a failed call.
                            mView.showMsg("服务器返回信息异常！");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The view is told first, then BaseObserver's own failure handling runs.
                        mView.showMsg(msg);
                        super.onFailure(code, msg);
                    }
                }));
    }

    @Override
    public void getIncomeList(Context context, String requested, String page) {
        // Same flow as getExchangeList, against the income endpoint.
        mCompositeSubscription.add(ApiFactory.getIncomeList(requested, page)
                .subscribe(new BaseObserver<List<RecordInfo>>(context) {

                    @Override
                    public void onSuccess(List<RecordInfo> recordInfos) {
                        if (recordInfos != null && recordInfos.size() > 0){
                            mView.getScoreRecordSuccess(recordInfos.get(0).list);
                            if("1".equals(requested)){
                                mView.getScoreSuccess(recordInfos.get(0).my_integral,
                                        recordInfos.get(0).today_integral,
                                        recordInfos.get(0).week_integral,
                                        recordInfos.get(0).month_integral);
                            }
                        }
                        else{
                            mView.showMsg("服务器返回信息异常！");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mView.showMsg(msg);
                        super.onFailure(code, msg);
                    }
                }));
    }
}
