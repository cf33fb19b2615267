/*
 * Loads reservation statistics page by page, plus the period choices for the time selector, and
 * pushes each result to the attached view. Every subscription is added to mCompositeSubscription.
 */
package com.ui.report;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.ReportDate;
import com.model.ReportReserve;

import java.util.List;

public class ZPTReserveReportPresenter extends ZPTReserveReportContact.Presenter {

    /**
     * Page number sent to the API. A top load resets it to 1 and each further load adds one, so
     * successive bottom loads request pages 2, 3 and so on.
     */
    private int mPage = 1;


    @Override
    void zptCustomerReservationStatistics(final boolean isTopLoad, String year, String type, String starttime) {
        if (isTopLoad) {
            mPage = 1;
        } else {
            mPage++;
        }
        mCompositeSubscription.add(ApiFactory.zptCustomerReservationStatistics(year, type, starttime, mPage).
                subscribe(new BaseObserver<List<ReportReserve>>(mContext) {
                    @Override
                    public void onSuccess(List<ReportReserve> reportCustomers) {
                        // Only the first element of the returned list is read, for both the rows
                        // and the total.
                        mView.showReports(reportCustomers.get(0).getList(), isTopLoad);
                        mView.showReportsTotal(reportCustomers.get(0).getTotal());
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        mView.showErrorMsg(msg);
                        // On failure, showReports still receives a null list with the same
                        // isTopLoad flag, after the error message has been shown.
                        mView.showReports(null,isTopLoad);
                    }
                }));
    }


    @Override
    public void getTimeSelect(int type) {
        // Period lists come from the shared ZPTReportsPresenter cache, so only the first call
        // sends a request; a null or empty list is not shown.
        mCompositeSubscription.add(ZPTReportsPresenter.newInstance().getTimeList(type)
                .subscribe(new BaseObserver<List<ReportDate>>(mContext) {
                    @Override
                    public void onSuccess( List<ReportDate> reportDates) {
                        if (reportDates != null && reportDates.size() > 0) {
                            mView.showTimeSelect(reportDates);
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        mView.showTimeSelect(null);
                    }
                }));
    }
}
