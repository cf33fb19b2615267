/*
 * Sets the contract between a grouped report screen and its presenter: the view receives report
 * pages, a total and error text, and the presenter loads pages by year, kind and index or by start
 * and end dates.
 */
package com.ui.report;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.group.Group;

import java.util.List;

public interface ZPTGroupReportContact {

    interface View extends BaseView, ZPTReportContact.View {
        void showReports(List<Group> list, boolean isTopLoad);
        void showReportsTotal(int total);
        void showErrorMsg(String message);
    }


    abstract class Presenter extends BasePresenter<View> implements ZPTReportContact.Presenter {
        @Override
        public void onAttached() {}

        /**
         * isTopLoad true asks for the first page; onAttached deliberately does nothing.
         */
        abstract void getReports(boolean isTopLoad, String year, String type, String index,String start, String end);
    }


}
