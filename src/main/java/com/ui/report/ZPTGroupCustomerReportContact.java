/*
 * Contract between the group customer report screen and its presenter: the presenter fetches one
 * page of group customers for a period and date range, and the view receives rows, totals and
 * errors.
 */
package com.ui.report;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.group.GroupCustomer;

import java.util.List;

public interface ZPTGroupCustomerReportContact {

    abstract class Presenter extends BasePresenter<View> implements ZPTReportContact.Presenter {
        @Override
        public void onAttached() {
        }

        abstract void getReports(final boolean isTopLoad, String year, String type, String index, String startTime, String endTime);
    }

    interface View extends BaseView, ZPTReportContact.View {

        void showReports(final List<GroupCustomer> reports, boolean isTopLoad);

        void showReportsTotal(final int total);

        void showErrorMsg(String msg);
    }
}
