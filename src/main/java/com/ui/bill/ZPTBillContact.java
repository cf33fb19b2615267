/*
 * Contract between the bill list screen and its presenter: the presenter loads filtered pages, and
 * the view receives records with their added count, or an error message.
 */
package com.ui.bill;

import com.base.BasePresenter;
import com.base.BaseView;

import java.util.List;

public interface ZPTBillContact {
    interface View extends BaseView {

        void showBillList(boolean isTop,List<Object> records,int addCount);

        void errorMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<ZPTBillContact.View> {

        public abstract void getBillList(boolean isTop,boolean isMonth,Integer type,String startTime,String endTime);

        @Override
        public void onAttached() {
        }
    }
}
