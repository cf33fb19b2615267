/*
 * Declares the rebate view, which is handed a coupon list, and an abstract presenter with a
 * sendRebate method and an empty onAttached.
 */
package com.ui.coupon;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.coupon.Coupon;

import java.util.List;

public interface ZPTRebateContract {

    interface View extends BaseView{
        void showRebateList(List<Coupon> zptCouponList);
    }

    abstract class Presenter extends BasePresenter<ZPTCouponContract.View> {
        abstract void sendRebate(long rebateId);
        @Override
        public void onAttached() {

        }
    }
}
