/*
 * Declares the commission list screen's contract: the view covers paged results, settlement
 * dialogs and password prompts, and the presenter loads pages and runs a settlement.
 */
package com.ui.maker;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.maker.Brokerage;
import com.model.maker.Settlement;

import java.util.List;

public interface ZPTBrokerageListContract {
    interface View extends BaseView {
        void showNotOpenDialog();

        void showInputPwdView();

        void showErrorMsg(String msg);

        void showBalaceNotEnough();

        void showPwdNotSuccess(String msg);

        void showSettlementSuccessDialog(Settlement data);

        void showListView(List<Brokerage> commissions, boolean isRefresh);
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {

        }

        public abstract void getCommission(boolean type, String PageSize, String PageNum, String status, String startTime, String endTime);

        public abstract void checkoutZptCommission();

        /**
         * Package-private, unlike the other two methods, so only classes in com.ui.maker can
         * implement or call it.
         */
        abstract void commissionZptSett(String pwd, String commissionId, String startTime);
    }
}
