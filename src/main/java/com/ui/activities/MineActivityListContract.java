/*
 * Sets the contract between the activity list fragment and its presenter. The presenter fetches
 * one page of activities for a status, and the view either shows them or shows an error.
 */
package com.ui.activities;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.MineActivity;

import java.util.List;

public interface MineActivityListContract {
    /**
     * 父类预留接口（View端）
     */
    interface View extends BaseView {
        /**
         * isTopLoad true means the list is being replaced from the first page. False means the
         * items are appended as the next page.
         */
        void showActivityListView(List<MineActivity> mineActivityList,boolean isTopLoad);
        void showEmpty();
        void showMsg(String message);
        void showErrorMsg(String error);
    }

    /**
     * 父类预留接口（Presenter端）
     */
    @SuppressWarnings("ConstantConditions")
    abstract class Presenter extends BasePresenter<View> {
        public void onAttached(){}
        /**
         * status may be null, meaning no status filter.
         */
        abstract void getActivityList(Integer status, boolean isTopLoad);
    }
}
