/*
 * Pairs the presenter and view for a commission's detail screen. The presenter loads the detail by
 * commission and order id and saves a remark, and the view receives the detail, the errors, or a
 * save success.
 */
package com.ui.maker;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.maker.CommissionDetail;

/**
 * Description:佣金详情
 */

public interface ZPTCommissionDetailContract {
    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onAttached() {

        }

        abstract void distributeZptCommissionDetail(String commissionId, String orderId);

        abstract void saveZptDistributeCommission(String commissionId, String remark);
    }

    interface View extends BaseView {

        void getCommissionError(String msg);

        void showCommission(CommissionDetail commisionDetail);

        void setCommissionError(String msg);

        void editCommisionSuccess();
    }

}
