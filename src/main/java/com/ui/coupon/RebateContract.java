/*
 * Declares the rebate screen contract: a view that receives coupon lists, and an abstract
 * presenter with an empty attach hook and a rebate-sending step keyed by id.
 */
package com.ui.coupon;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.coupon.Coupon;

import java.util.List;

public interface RebateContract {
    interface View extends BaseView {

        void showRebateList(List<Coupon> couponList);

    }

    abstract class Presenter extends BasePresenter<CouponContract.View> {

        @Override
        public void onAttached() {

        }

        abstract void sendRebate(long rebateid);
    }
}
