/*
 * Declares the group statistics report contract: the view receives a GroupHome result or an error
 * message, and the presenter fetches reports by year, type, index or start–end range.
 */
package com.ui.report;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.group.GroupHome;

/**
 * 组管理统计报表
 *
 */

public interface ZPTGroupStatisticsReportContact {

    interface View extends BaseView, ZPTReportContact.View {


        void showReports(GroupHome reportData);

        void showErrorMsg(String message);

    }

    abstract class Presenter extends BasePresenter<View> implements ZPTReportContact.Presenter {

        abstract void getReports(String year,String type,String index, String start, String end);
        @Override
        public void onAttached() {

        }

    }
}
