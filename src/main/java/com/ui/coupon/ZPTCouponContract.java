/*
 * Pairs an empty View interface with an abstract Presenter whose onAttached hook does nothing.
 */
package com.ui.coupon;

import com.base.BasePresenter;
import com.base.BaseView;

public interface ZPTCouponContract {
    abstract class Presenter extends BasePresenter<ZPTCouponContract.View> {
        @Override
        public void onAttached() {
        }
    }

    interface View extends BaseView {
    }
}
