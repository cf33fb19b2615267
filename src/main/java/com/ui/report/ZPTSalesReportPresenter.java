/*
 * Feeds the sales report view: getReports fetches sales totals for a year, period type and index,
 * and getTimeSelect reuses the period-list request from ZPTReportsPresenter. Both subscriptions
 * join mCompositeSubscription, and results go to mView.
 */
package com.ui.report;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.ReportDate;
import com.model.ReportSale;

import java.util.List;

public class ZPTSalesReportPresenter extends ZPTSalesReportContact.Presenter {
    public static final String TAG = "ZPTSalesReportPresenter";

    //当前下载进度
    private int progress = 0;
    //当前下载的文件路径
    private String downloadFilePath = "";

    //获取销售报表数据
    @Override
    void getReports(String year,String type,String index) {
        mCompositeSubscription.add(ApiFactory.zptSaleTotalPerformance(year, type, index).subscribe(new BaseObserver<List<ReportSale>>(mContext) {
            @Override
            public void onSuccess(List<ReportSale> list) {
                mView.showReports(list);
            }
            @Override
            public void onFailure(int errorCode, String msg) {
                // The base observer handles the error first, and the view then shows the message.
                super.onFailure(errorCode, msg);
                mView.showErrorMsg(msg);
            }
        }));
    }

    //获取 time Select 的数据
    @Override
    public void getTimeSelect(int type) {
        mCompositeSubscription.add(ZPTReportsPresenter.newInstance().getTimeList(type).subscribe(new BaseObserver<List<ReportDate>>(mContext) {
            @Override
            public void onSuccess(List<ReportDate> list) {
                //有数据时才展示时间选择
                if (list != null && list.size() > 0) {
                    // A successful but null or empty answer calls nothing, leaving the view as it
                    // was; only a failure passes null to the view.
                    mView.showTimeSelect(list);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                //失败时展示为空
                mView.showTimeSelect(null);
            }
        }));
    }

}
