/*
 * Contract between the sales report screen and its presenter: the view shows a sales list, errors
 * and wait dialogs, and the presenter adds getReports to the shared report presenter contract with
 * an empty onAttached.
 */
package com.ui.report;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.ReportSale;

import java.util.List;

public interface ZPTSalesReportContact {

    interface View extends BaseView, ZPTReportContact.View {

        void showErrorMsg(String msg);

        void showReports(List<ReportSale> list);

        //等待框与进度条
        void showWaitDialog(String msg);
        //停止进度条
        void stopWaitDialog();

    }

    abstract class Presenter extends BasePresenter<View> implements ZPTReportContact.Presenter {
        @Override
        public void onAttached() {

        }
        //获取销售列表数据
        abstract void getReports(String year,String type,String index);

    }


}
