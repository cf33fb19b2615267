/*
 * Declares the two sides of the salesperson-allotment screen. The View receives the outcome of a
 * page request or an allotment request, and the Presenter issues those two requests on its behalf.
 */
package com.ui.customer;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.Saler;

import java.util.List;

public interface ZPTPoolSalerAllocationContract {
    interface View extends BaseView{

        /**
         * 获取导购列表成功
         * @param lists
         */
        void getZptSalersListSuccess(List<Saler> lists);

        /**
         * 获取导购列表失败
         * @param msg
         */
        void getZptSalersListFail(String msg);

        /**
         * 分配客户给导购成功
         */
        void allotZptSalerSuccess();

        /**
         * 显示提示信息
         * @param msg
         */
        void showMsg(String msg);
    }

    /**
     * This base presenter does nothing when attached. Subclasses must supply both requests, which
     * take the page number as a string, the customer id, and a Context for the request observer.
     */
    abstract class Presenter extends BasePresenter<ZPTPoolSalerAllocationContract.View>{

        @Override
        public void onAttached() { }

        /**  获取导购列表
         * @param pageNum
         * @param customerId
         */
        public abstract void getZptSalersList(String pageNum,String customerId, Context context);

        /**
         * 分配客户给导购
         * @param saler
         * @param customerId
         */
        public abstract void allotZptSaler(Saler saler, String customerId, Context context);
    }
}
