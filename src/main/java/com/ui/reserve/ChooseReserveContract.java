package com.ui.reserve;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.reserve.CustomerReservation;

import java.util.List;

/**
 * @ClassName : ChooseReserveContract
 * @Description : 选择预约单合同类
 */
public interface ChooseReserveContract {

    /**
     * Loads a customer's reservations page by page for ChooseReserveActivity. onAttached does
     * nothing, so nothing loads until the view asks.
     */
    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onAttached() {

        }


        /**
         * 获取预约单列表
         *
         * @param customerId  联系人Id
         * @param isTopPage   是否刷新
         */
        abstract void getReserveList(String customerId, boolean isTopPage);
    }

    /**
     * Gets either a page of reservations, with isTopPage true meaning replace, or an error message
     * to show.
     */
    interface View extends BaseView {

        /**
         * 展示预约单列表
         *
         * @param data      预约单列表
         * @param isTopPage 是否是刷新
         */
        void showReserveListView(List<CustomerReservation> data, boolean isTopPage);

        /**
         * 展示错误信息
         *
         * @param errorMsg 错误信息
         */
        void showErrorMsg(String errorMsg);


    }
}
