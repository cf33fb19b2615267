/*
 * Declares the view and presenter pair for loading the selectable report periods of a type.
 */
package com.ui.report;

import com.model.ReportDate;

import java.util.List;

public interface ZPTReportContact {
    interface View {
        // 展示时间选择
        void showTimeSelect(List<ReportDate> timeList);
    }


    interface Presenter {
        // 获取时间选择
        void getTimeSelect(int type);
    }
}
