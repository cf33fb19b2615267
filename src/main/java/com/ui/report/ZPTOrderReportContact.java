/*
 * Sets the contract between the order report screen and its presenter. The view gains callbacks
 * for a page of rows, an error message and the total count. The presenter gains getReports, which
 * takes a flag for a first-page request.
 */
package com.ui.report;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.ReportOrder;

import java.util.List;

public interface ZPTOrderReportContact {
    interface View extends BaseView,ZPTReportContact.View{
        void showReports(List<ReportOrder.Order> reports, boolean isTopOrder);
        void showErrorMsg(String msg);
        void showReportsTotal(int total);
    }

    abstract class Presenter extends BasePresenter<View> implements ZPTReportContact.Presenter{
        /**
         * Nothing loads on attach; data comes only when the view calls getReports or
         * getTimeSelect.
         */
        @Override
        public void onAttached() {

        }
        abstract void getReports(boolean isTopOrder, String year,String type,String index);
    }
}
