/*
 * Loads the user's transaction records 10 at a time and builds one flat list for the view in which
 * statistics header objects sit between the records. mRecords, mPage and isLoadComplete carry
 * paging state across calls: a top load resets them, and a load-more appends to them. The headers
 * depend on the filter. Month mode and a start-to-end range each get one header at the head of the
 * list, and with no range a header starts each new calendar month. Every result, even an empty or
 * failed one, ends in showBillList or errorMsg.
 */
package com.ui.bill;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.TransactionRecord;
import com.utils.AbStrUtil;
import com.utils.DateUtils;
import com.view.pickerview.view.WheelTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ZPTBillPresenter extends ZPTBillContact.Presenter {

    //结果集合
    private List<Object> mRecords = new ArrayList<>();
    /**
     * Page index of the last requested page; since it is incremented before each request, the
     * first request asks for page 1.
     */
    private int mPage = 0;
    /**
     * Set when a page returns fewer than 10 items; until the next top load, load-more calls return
     * without any request or view call.
     */
    private boolean isLoadComplete = false;

    @Override
    public void getBillList(final boolean isTop, final boolean isMonth, final Integer type, final String startTime, final String endTime) {
        // A refresh drops everything loaded so far, so headers are rebuilt from an empty list.
        if (isTop) {
            mRecords.clear();
            isLoadComplete = false;
            mPage = 0;
        }
        if (isLoadComplete) return;
        // Incremented before the request and rolled back on failure, so a failed page is
        // requested again on the next load-more.
        mPage++;
        // A null type or type 0 is sent as null, meaning no type filter.
        final Integer t = type == null || type == 0 ? null : type;
        // The page size 10 must match the short-page check below, or the end of the list is
        // detected wrongly.
        mCompositeSubscription.add(ApiFactory.getZptTradeList(startTime, endTime, t, mPage, 10)
                .subscribe(new BaseObserver<List<TransactionRecord>>(mContext) {
                    @Override
                    public void onSuccess(List<TransactionRecord> filters) {

                        TransactionRecord.TransactionRecordStatistics tempStatistics = null;
                        if (filters != null && filters.size() > 0) {
                            // A page of 7 ends paging; a full page of 10 allows one more request,
                            // which may come back empty and is handled by the empty branch.
                            if (filters.size() < 10) isLoadComplete = true;
                            for (TransactionRecord item : filters) {
                                if (isMonth) {
                                    // Only one header in month mode, made when the list is empty,
                                    // using the totals carried by the first record; startTime must
                                    // have at least two dash-separated parts, and only the first
                                    // two are kept.
                                    if (tempStatistics == null && mRecords.size() == 0) {
                                        tempStatistics = new TransactionRecord.TransactionRecordStatistics();
                                        String[] time = startTime.split("-");
                                        tempStatistics.time = time[0] + "-" + time[1];
                                        tempStatistics.income_totol = item.income_totol;
                                        tempStatistics.spend_totol = item.spend_totol;
                                        tempStatistics.arrears_totol = item.arrears_totol;
                                        mRecords.add(tempStatistics);
                                    }
                                } else if (!AbStrUtil.isEmpty(startTime) && !AbStrUtil.isEmpty(endTime)) {

                                    // For a range, one header is made at the head of the list;
                                    // equal dates show a single date, otherwise the two dates
                                    // joined by 至.
                                    if (tempStatistics == null && mRecords.size() == 0) {
                                        tempStatistics = new TransactionRecord.TransactionRecordStatistics();
                                        if (startTime.equals(endTime))
                                            tempStatistics.time = startTime;
                                        else
                                            tempStatistics.time = startTime + " 至 " + endTime;
                                        tempStatistics.income_totol = item.income_totol;
                                        tempStatistics.spend_totol = item.spend_totol;
                                        tempStatistics.arrears_totol = item.arrears_totol;
                                        mRecords.add(tempStatistics);
                                    }
                                } else {
                                    // With no range, records are grouped by calendar month; MONTH
                                    // is zero-based, so 1 is added and the labels are unpadded.
                                    Calendar calendar = DateUtils.getStringToCalendar(item.create_time, WheelTime.dateFormat);
                                    int year = calendar.get(Calendar.YEAR);
                                    int month = calendar.get(Calendar.MONTH) + 1;

                                    boolean isAddStatistics = true;

                                    // Comparing with the last record in the list, which may come
                                    // from the previous page, avoids a second header when one
                                    // month spans two pages.
                                    if (mRecords.size() > 0 && mRecords.get(mRecords.size() - 1) instanceof TransactionRecord) {
                                        Calendar calendarR = DateUtils.getStringToCalendar(((TransactionRecord) mRecords.get(mRecords.size() - 1)).create_time, WheelTime.dateFormat);
                                        int yearR = calendarR.get(Calendar.YEAR);
                                        int monthR = calendarR.get(Calendar.MONTH) + 1;
                                        if (year == yearR && month == monthR)
                                            isAddStatistics = false;
                                        else
                                            isAddStatistics = true;

                                    }

                                    if (isAddStatistics) {

                                        // A header already made earlier in this page is reused
                                        // when the month matches; for example, records from months
                                        // 3, 3 and 2 get a header before the first and before the
                                        // third.
                                        if (tempStatistics != null) {
                                            if (!(year == tempStatistics.year && month == tempStatistics.month)) {
                                                tempStatistics = new TransactionRecord.TransactionRecordStatistics();
                                                tempStatistics.time = year + "-" + month;
                                                tempStatistics.year = year;
                                                tempStatistics.month = month;
                                                tempStatistics.income_totol = item.income_totol;
                                                tempStatistics.spend_totol = item.spend_totol;
                                                tempStatistics.arrears_totol = item.arrears_totol;
                                                mRecords.add(tempStatistics);
                                            }

                                        } else {
                                            // The first header made in each page takes this
                                            // branch, so it is the only one that can get the
                                            // current-month label.
                                            tempStatistics = new TransactionRecord.TransactionRecordStatistics();
                                            Calendar currentCalendar = Calendar.getInstance();
                                            if (currentCalendar.get(Calendar.MONTH) + 1 == month && currentCalendar.get(Calendar.YEAR) == year) {
                                                tempStatistics.time = "本月(" + year + "-" + month + ")";
                                            } else {
                                                tempStatistics.time = year + "-" + month;
                                            }
                                            tempStatistics.year = year;
                                            tempStatistics.month = month;
                                            tempStatistics.income_totol = item.income_totol;
                                            tempStatistics.spend_totol = item.spend_totol;
                                            tempStatistics.arrears_totol = item.arrears_totol;
                                            mRecords.add(tempStatistics);
                                        }

                                    }
                                }

                                // Every record is added after whatever header it caused, so a
                                // header always sits right before its first record.
                                mRecords.add(item);
                            }
                            // The view gets the whole accumulated list plus the size of this page
                            // only.
                            mView.showBillList(isTop, mRecords, filters.size());
                        } else {
                            mView.showBillList(isTop, mRecords, 0);
                        }
                    }


                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        // Undoing the increment makes the next load-more ask for the same page
                        // again.
                        mPage--;
                        mView.errorMsg(message);
                        // Only a refresh gives the view a list, here the cleared one, while a
                        // failed load-more leaves the shown list as it was.
                        if (isTop)
                            mView.showBillList(isTop, mRecords, 0);
                    }
                })
        );
    }
}
