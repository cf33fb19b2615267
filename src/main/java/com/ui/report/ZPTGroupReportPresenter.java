/*
 * Loads paged group reports and time-period options for the report view and passes the results to
 * it. getReports sets the page counter to 1 on a top load and adds one otherwise, then requests
 * that page with the given filters. The first returned group supplies both the list and the total.
 * getTimeSelect takes its period list from a ZPTReportsPresenter instance. Both subscriptions go
 * into the shared composite subscription.
 */
package com.ui.report;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.ReportDate;
import com.model.group.Group;
import com.model.group.ReportGroup;

import java.util.List;

public class ZPTGroupReportPresenter extends ZPTGroupReportContact.Presenter {

    /**
     * Shared across calls: a top load resets it and each load-more adds one before the request is
     * sent.
     */
    private int mPage = 1;

    @Override
    void getReports(final boolean isTopLoad, String year, String type, String index, String startTimeStr, String endTimeStr) {
        if (isTopLoad) {
            mPage = 1;
        } else {
            mPage++;
        }
        mCompositeSubscription.add(
                ApiFactory.groupZptList(
                        year, type, index, startTimeStr, endTimeStr, mPage
                )
                        .subscribe(new BaseObserver<List<ReportGroup<Group>>>(mContext) {
                            @Override
                            public void onSuccess(List<ReportGroup<Group>> reportGroups) {
                                // An empty response leaves the view untouched, and only the first
                                // group is read, so any later groups are ignored.
                                if (reportGroups.size() > 0) {
                                    mView.showReports(reportGroups.get(0).list,isTopLoad);
                                    mView.showReportsTotal(reportGroups.get(0).total);
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                super.onFailure(code, msg);
                                mView.showErrorMsg(msg);
                                // A null list goes back with the same isTopLoad flag, so the view
                                // learns which kind of load produced no data.
                                mView.showReports(null,isTopLoad);
                            }
                        })
        );
    }



    @Override
    public void getTimeSelect(int type) {
        mCompositeSubscription.add(
                ZPTReportsPresenter.newInstance().getTimeList(type).subscribe(new BaseObserver<List<ReportDate>>(mContext) {
                    @Override
                    public void onSuccess(List<ReportDate> reportDates) {
                        // A null or empty list is ignored on success, while a failure passes null
                        // to the view.
                        if (reportDates != null && reportDates.size() > 0) {
                            mView.showTimeSelect(reportDates);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        mView.showTimeSelect(null);
                    }
                })
        );

    }
}
