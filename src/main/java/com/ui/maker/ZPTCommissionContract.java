/*
 * Pairs the presenter and view for the commission list screen. The presenter pages the list with
 * keyword and date filters, checks out a commission, and saves a distribution with a password. The
 * view receives the list pages, errors, and success or failure results.
 */
package com.ui.maker;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.maker.Commission;

import java.util.List;

public interface ZPTCommissionContract {
    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onAttached() {

        }

        /**
         * These abstract methods are package-private, so any concrete presenter must live in
         * com.ui.maker.
         */
        abstract void getCommissionList(boolean isLoadmore, Integer page, String keywords, String start_date, String end_date);

        abstract void checkoutZptCommission(Commission commission, int type, Context context);

        abstract void saveZptDistributeCommission(Commission commission, int type, String password, Context context);
    }

    interface View extends BaseView {

        void showErrorMsg(String msg);

        void showListView(List<Commission> tt, boolean hasMore);

        void setCommissionError(String msg);

        void editCommisionSuccess(Commission commission, int type);

        void checkoutZptCommissionFail(String msg);
    }

}
