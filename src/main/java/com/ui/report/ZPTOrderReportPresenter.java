/*
 * Loads order statistics one page at a time for a period, and the list of periods the user can
 * pick from, for the order report view. getReports keeps the page number in mPage, sends it with
 * the period to ApiFactory.zptCustomerOrderStatistics, and takes both the rows and the total from
 * the first ReportOrder in the reply. getTimeSelect uses ZPTReportsPresenter for the period list.
 * Both subscriptions go into mCompositeSubscription.
 */
package com.ui.report;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.ReportDate;
import com.model.ReportOrder;

import java.util.List;

public class ZPTOrderReportPresenter extends ZPTOrderReportContact.Presenter {

    /**
     * The page requested last, shared across calls. For example, a top request sends 1, and each
     * call after it without the flag sends 2, then 3.
     */
    private int mPage=1;
    @Override
    void getReports(final boolean isTopOrder, String year, String type,String index) {

        if(isTopOrder) {
            mPage=1;
        }else{
            // The page is moved forward before the request is sent, so the request carries the new
            // page number.
            mPage++;
        }
        mCompositeSubscription.add(ApiFactory.zptCustomerOrderStatistics(year,type,index,mPage)
                .subscribe(new BaseObserver<List<ReportOrder>>(mContext) {
                    @Override
                    public void onSuccess(List<ReportOrder> reportCustomers) {
                        // isTopOrder was captured when the call was made and goes back to the view
                        // unchanged with these rows.
                        mView.showReports(reportCustomers.get(0).getList(),isTopOrder);
                        mView.showReportsTotal(reportCustomers.get(0).getTotal());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        mView.showErrorMsg(message);
                        // A failure still calls showReports with null and the same flag, so the
                        // view gets a list callback whether or not the request worked.
                        mView.showReports(null,isTopOrder);
                    }
                }));
    }


    @Override
    public void getTimeSelect(int type) {
        mCompositeSubscription.add(ZPTReportsPresenter.newInstance().getTimeList(type).subscribe(new BaseObserver<List<ReportDate>>(mContext) {
            @Override
            public void onSuccess(List<ReportDate> reportDates) {
                // A null or empty period list is dropped without calling the view; only a failure
                // sends null.
                if(reportDates!=null){
                    if(reportDates.size()>0){
                        mView.showTimeSelect(reportDates);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                mView.showTimeSelect(null);
            }

        }));
    }
}
