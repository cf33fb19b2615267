/*
 * Defines the view callbacks and the presenter operations that tie the coupon audit screen to its
 * presenter. The presenter loads a coupon by id and submits a pass or refuse decision.
 */
package com.ui.coupon;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.coupon.Coupon;

public interface ZPTAuditingDetailContract {
    interface View extends BaseView {

        void showAuditing(Coupon coupon);

        void loadError();

        void successOpt(boolean success);

        void showMsg(boolean isError,String s);
    }

    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onAttached() {

        }

        abstract void getAuditing(String mId);

        abstract void dochecked(String id,boolean isSuccess);
    }
}
