/*
 * Ties the commission screen to its presenter: the view shows pages, errors and settle success,
 * and the presenter loads pages and settles ids.
 */
package com.ui.maker;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.maker.Commission;

import java.util.List;

public interface ZPTUnsettledCommissionContract {

    interface View extends BaseView {

        void showListView(List<Commission> commissions, boolean isTopLoad);

        void showErrorMsg(String message);

        void clearSaleUserSuccess(String id);
    }

    abstract class Presenter extends BasePresenter<View> {


        public abstract void getCommission(boolean isTop, String id);

        public abstract void checkoutZptCommission(String id);

        /**
         * Left empty, so the first load comes from the view's refresh rather than from attaching.
         */
        @Override
        public void onAttached() {

        }
    }
}
