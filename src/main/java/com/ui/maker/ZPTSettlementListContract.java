/*
 * Pairs the settlement screen with its presenter, which covers three steps: listing rewards,
 * fetching the pending settlement for a reserve id, and settling manually with a password. The
 * View methods split outcomes into not-opened, insufficient balance, checkout details, success,
 * wrong password and generic errors.
 */
package com.ui.maker;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.maker.Settlement;
import com.model.maker.SettlementTotal;

import java.util.List;

public interface ZPTSettlementListContract {

    interface View extends BaseView {
        void showErrorMsg(String msg);
        void showNotOpenDialog();//未开通
        void showBalaceNotEnough();//余额不足
        void showCheckoutDialog(SettlementTotal obj);
        void showSettlementSuccessDialog(Settlement obj);
        void showPwdNotSuccess(String msg);
        void checkoutZptCommissionSuccess(String id, boolean isReserveCll);
        void showRewardListView(List<Settlement> list, boolean isTopLoad);//奖励列表
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {
        }

        /**
         * 奖励列表
         */
        abstract void getSettlementList(boolean isTopLoad, String status);

        /**
         * 获取待结算信息
         */
        abstract void checkoutZptCommission(String reserveId);

        /**
         * 手动结算
         */
        abstract void commissionZptSett(String id, String settleAmount, String pass);
    }
}
