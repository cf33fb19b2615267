/*
 * Pairs the group order report's view and presenter, adding report paging and a total count on top
 * of the shared report contract.
 */
package com.ui.report;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.group.GroupOrder;

import java.util.List;

public interface ZPTGroupOrderReportContact {

    /**
     * Contract for the group-buying order report; like the customer report it takes optional start
     * and end times with the period.
     */
    abstract class Presenter extends BasePresenter<View> implements ZPTReportContact.Presenter {
        @Override
        public void onAttached() {
        }

        /**
         * isTopLoad true restarts at page 1, and false requests the next page.
         */
        abstract void getReports(final boolean isTopLoad, String year, String type, String index, String startTime, String endTime);
    }

    /**
     * The view also takes the shared report callbacks, such as showTimeSelect, which the presenter
     * calls.
     */
    interface View extends BaseView, ZPTReportContact.View {

        void showReports(final List<GroupOrder> reports, boolean isTopLoad);

        /**
         * Receives the count of the first report group the presenter gets back.
         */
        void showReportsTotal(final int total);

        void showErrorMsg(String msg);
    }
}
