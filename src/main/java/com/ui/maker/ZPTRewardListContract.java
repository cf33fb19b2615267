/*
 * Defines the contract between a reward list screen and its presenter. The presenter loads reward
 * pages by page number, date range and keyword, and settles a commission by redemption number. The
 * view receives the page list with its refresh flag, the settlement result or an error message.
 */
package com.ui.maker;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.maker.Reward;

import java.util.List;

public interface ZPTRewardListContract {
    interface View extends BaseView {
        void showRewardListView(List<Reward> list,boolean isRefresh);
        void checkoutZptCommissionSuccess(String redemptionNo,boolean isCollect);
        void showErrorMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * 获取悬赏列表
         * @param isRefresh
         * @param page
         * @param start_date
         * @param end_date
         * @param key
         */
        abstract void getRewardList(boolean isRefresh,Integer page, String start_date, String end_date,String key);

        /**
         * 结算佣金
         * @param redemptionNo
         */
        abstract void checkoutZptCommission(String redemptionNo);
        /**
         * Left empty, so concrete presenters need only implement the two abstract requests.
         */
        @Override
        public void onAttached() {

        }
    }
}
