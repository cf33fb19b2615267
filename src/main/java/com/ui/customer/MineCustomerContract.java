/*
 * Declares what the customer-list screen and its presenter offer each other. The View builds
 * requests and receives the loaded list, messages and single-row refreshes. The Presenter, bound
 * to that View through BasePresenter, loads a filtered page and refreshes one customer by id and
 * list position.
 */
package com.ui.customer;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.customer.Customer;

import java.util.List;
import java.util.Map;

/**
 * 功能：我的客户契约类：定义视图类和Presenter基类
 */
public interface MineCustomerContract {
    //View基类
    interface View extends BaseView {

        //根据请求条件获取getMineCustomerList
        void getData();

        //获取某个具体客户信息
        void getItemData();

        //从第一页重新加载列表
        void getFilterDataList();

        void getDataSuccess(List<Customer> customerList);

        void showMsg(String msg);

        //刷新某个具体客户信息
        void refreshCustomerItemSuccess(Customer customer);

    }

    //Presenter基类
    abstract class Presenter extends BasePresenter<MineCustomerContract.View> {
        /**
         * parm carries the filter keys, page number and keyword built by the view.
         */
        public abstract void getMineCustomerList(final Map<String, String> parm, Context context);

        //刷新某个具体客户信息
        public abstract void refreshCustomerItem(final String id, final int pos, Context context);

        @Override
        public void onAttached() {

        }
    }
}
