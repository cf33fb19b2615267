/*
 * Declares the contract between the reservation report screen and its presenter. It extends the
 * shared report contract with paged statistics loading and with view callbacks for rows, total
 * count and error text.
 */
package com.ui.report;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.ReportReserve;

import java.util.List;

public interface ZPTReserveReportContact {

    abstract class Presenter extends BasePresenter<View> implements ZPTReportContact.Presenter {

        @Override
        public void onAttached() {

        }

        abstract void zptCustomerReservationStatistics(boolean isTopLoad,String year, String type, String starttime);

    }


    interface View extends BaseView, ZPTReportContact.View {
        void showReports(List<ReportReserve.Reserve> reportCustomers, boolean isTopload);

        void showReportsTotal(int count);

        void showErrorMsg(String msg);
    }

}
