/*
 * Loads customer report pages and the list of selectable times for the view. getReports keeps the
 * page number in mPage between calls: a top load restarts at page 1, and any other call moves
 * forward one page before making the request. The time list comes from the observable that
 * ZPTReportsPresenter builds, not from ApiFactory directly.
 */
package com.ui.report;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.ReportCustomer;
import com.model.ReportDate;

import java.util.List;

public class ZPTCustomerReportPresenter extends ZPTCustomerReportContact.Presenter{

    /**
     * Shared by every getReports call on this presenter. For example, a top load gives 1, two
     * further loads give 2 and 3, and the next top load goes back to 1.
     */
    private int mPage = 1;

    @Override
    void getReports(final boolean isTopLoad, String year, String type, String index) {

        if (isTopLoad) {
            mPage = 1;
        } else {
            mPage += 1;
        }

        mCompositeSubscription.add(ApiFactory.zptCustomerTotalStatistics(year , type, index, mPage)
                .subscribe(new BaseObserver<List<ReportCustomer>>(mContext) {
                    @Override
                    public void onSuccess(List<ReportCustomer> data) {

                        // Only the first element of the response is read, and it supplies both the
                        // rows and the total.
                        mView.showReports(data.get(0).getList(), isTopLoad);
                        mView.showReportsTotal(data.get(0).getTotal());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);

                        mView.showErrorMsg(message);
                        // Null rows are still sent, so the view hears back for this kind of load
                        // even when it fails.
                        mView.showReports(null, isTopLoad);
                    }
                }));
    }

    @Override
    public void getTimeSelect(int year) {
        mCompositeSubscription.add(ZPTReportsPresenter.newInstance().getTimeList(year)
                .subscribe(new BaseObserver<List<ReportDate>>(mContext) {
                    @Override
                    public void onSuccess(List<ReportDate> data) {

                        // On success, a null or empty list leaves the view untouched. Only a
                        // failure sends null to showTimeSelect.
                        if (data != null && data.size() > 0) {

                            mView.showTimeSelect(data);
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
