/*
 * Defines how the reservation list view and its presenter talk. The presenter loads a page of
 * reservations from a set of filters and a top-load flag. The view then shows either the results
 * or an error message.
 */
package com.ui.reserve;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.reserve.CustomerReservation;

import java.util.List;

public interface ZPTReserveListContract {
    interface View extends BaseView {
        //显示预约列表
        void showReserveListView(List<CustomerReservation> mData, boolean isTopLoad);

        //显示错误信息
        void showErrorMsg(String msg);
    }

    /**
     * onAttached has an empty body, so a subclass only has to implement getReserveList.
     */
    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {

        }

        //获取预约列表
        abstract void getReserveList(boolean isTopLoad,Integer status,String line_shop_id,String saler_id,String user_info,String customerId,String makerId);
    }
}
