/*
 * Builds the customer report contract on top of the shared ZPTReportContact one. The view shows
 * paged report rows, their total and error messages, and the presenter loads one page for a given
 * year, type and index, flagged as a top load or not.
 */
package com.ui.report;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.ReportCustomer;

import java.util.List;

public interface ZPTCustomerReportContact {

    interface View extends BaseView, ZPTReportContact.View {

        void showErrorMsg(String msg);

        void showReports(List<ReportCustomer.Customer> data, boolean isTopLoad);

        void showReportsTotal(int total);
    }

    abstract class Presenter extends BasePresenter<View> implements ZPTReportContact.Presenter {

        @Override
        public void onAttached() {}

        abstract void getReports(boolean isTopLoad, String year, String type, String index);

    }
}
