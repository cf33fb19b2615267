/*
 * Loads group statistics for a chosen period, and the list of periods the user can pick from, then
 * hands both to the attached view. getReports calls ApiFactory.groupZptHome with the period fields
 * and a trailing 1, and shows only the first GroupHome of the reply. getTimeSelect uses
 * ZPTReportsPresenter for the period list. Both subscriptions go into mCompositeSubscription.
 */
package com.ui.report;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.ReportDate;
import com.model.group.GroupHome;

import java.util.List;

public class ZPTGroupStatisticsReportPresenter extends ZPTGroupStatisticsReportContact.Presenter {
    @Override
    void getReports(String year, String type, String index,String startTime,String endTime) {
        mCompositeSubscription.add(ApiFactory.groupZptHome(year, type, index,startTime,endTime, 1)
                .subscribe(new BaseObserver<List<GroupHome>>(mContext) {
                    @Override
                    public void onSuccess(List<GroupHome> reportCustomers) {
                        // An empty reply and a failed request both end in showReports(null), so
                        // the view is always given a result to render, even when there is no data.
                        if (reportCustomers.size() > 0) {
                            mView.showReports(reportCustomers.get(0));
                        } else {
                            mView.showReports(null);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        mView.showErrorMsg(message);
                        mView.showReports(null);
                    }
                }));
    }

    @Override
    public void getTimeSelect(int type) {
        mCompositeSubscription.add(ZPTReportsPresenter.newInstance().getTimeList(type).subscribe(new BaseObserver<List<ReportDate>>(mContext) {
            @Override
            public void onSuccess(List<ReportDate> reportDates) {
                // A null or empty period list is dropped without calling the view, so the current
                // choices stay as they are; only a failure sends null.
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
