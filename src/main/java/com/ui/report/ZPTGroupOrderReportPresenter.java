/*
 * Loads the group order report one page at a time, and the list of selectable periods, and passes
 * each result to the view. mPage is the only state: a top load resets it to 1 and each further
 * load moves it on by one. The period list is requested through
 * ZPTReportsPresenter.newInstance().getTimeList.
 */
package com.ui.report;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.ReportDate;
import com.model.group.GroupOrder;
import com.model.group.ReportGroup;

import java.util.List;

public class ZPTGroupOrderReportPresenter extends ZPTGroupOrderReportContact.Presenter {

    /**
     * Page last requested, starting at 1.
     */
    private int mPage = 1;

    /**
     * year, type and index pick the period; startTime and endTime are passed along for the custom
     * range.
     */
    @Override
    void getReports(final boolean isTopLoad, String year, String type, String index, String startTime, String endTime) {
        // The page number is moved on before the request and is not rolled back on failure. A
        // failed load-more therefore skips that page on the next try.
        if (isTopLoad)
            mPage = 1;
        else
            mPage++;
        // All filter values go through as given, with the page number last; e.g. a second
        // load-more after a refresh asks for page 3.
        mCompositeSubscription.add(ApiFactory.groupZptOrder(year, type, index, startTime, endTime, mPage)
                .subscribe(new BaseObserver<List<ReportGroup<GroupOrder>>>(mContext) {
                    @Override
                    public void onSuccess(List<ReportGroup<GroupOrder>> reportGroups) {
                        // Only the first group is used, for both its rows and its count. An empty
                        // response never calls showReports, so any pending loading state is not
                        // ended by this path.
                        if (reportGroups.size() > 0) {
                            mView.showReports(reportGroups.get(0).list, isTopLoad);
                            mView.showReportsTotal(reportGroups.get(0).count);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        mView.showErrorMsg(message);
                        // A null list tells the view to stop paging and end the refresh.
                        mView.showReports(null,isTopLoad);
                    }
                }));
    }

    @Override
    public void getTimeSelect(int type) {
        // The request comes from a fresh ZPTReportsPresenter but is added to this presenter's
        // subscription set.
        mCompositeSubscription.add(ZPTReportsPresenter.newInstance()
                .getTimeList(type)
                .subscribe(new BaseObserver<List<ReportDate>>(mContext) {
                    @Override
                    public void onSuccess(List<ReportDate> reportDates) {
                        // Null or empty period lists are dropped silently. Only a failure reports
                        // null to the view.
                        if (reportDates != null && reportDates.size() > 0) {
                            mView.showTimeSelect(reportDates);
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
