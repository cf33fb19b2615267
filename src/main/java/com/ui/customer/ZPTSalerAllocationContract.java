/*
 * Pairs the screen's result callbacks with the presenter's two requests, loading a page of salers
 * and allotting a customer to one of them.
 */
package com.ui.customer;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.Saler;

import java.util.List;

/**
 * 将客户分配给导购
 * */
public interface ZPTSalerAllocationContract {

    interface View extends BaseView {
        void getZptSalersListSuccess(List<Saler> list);

        void getZptSalersListFail(String error);

        void allotZptSalerSuccess();

        void showMsg(String msg);
    }

    /**
     * onAttached does nothing, so no data loads until the view calls getZptSalersList itself.
     */
    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {

        }

        public abstract void getZptSalersList(String pageNum,String customerId, Context mContext);

        public abstract void allotZptSaler(Saler salers,String customerId,Context mContext);
    }
}
