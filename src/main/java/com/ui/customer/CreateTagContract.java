package com.ui.customer;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.customer.Customer;

import java.util.List;

/**
 * Contract between the create/edit tag screen and its presenter; every request ends in one success
 * callback or showMsg.
 */
public interface CreateTagContract {
    interface View extends BaseView {

        /**
         * 返回标签客户列表
         *
         * @param userList  标签客户列表
         */
        void getTagCustomerListSuccess(List<Customer> userList);

        /**
         * 标签客户列表加载失败
         *
         * @param msg 提示信息
         */
        void getTagCustomerListFail(String msg);

        /**
         * 选择标签客户列表添加成功
         *
         * @param userList 标签客户列表
         */
        void selectCustomerListSuccess(List<Customer> userList);

        /**
         * 新增标签成功
         *
         * @param id 标签id
         */
        void createTagSuccess(String id);

        /**
         * 选择标签客户添加成功
         *
         * @param userList  标签客户列表
         */
        void addTagCustomersSuccess(List<Customer> userList);

        /**
         * 修改标签名称成功
         */
        void editTagSuccess();

        /**
         * 删除客户标签客户成功回调
         *
         * @param pos 该客户位置
         */
        void delCustomerSuccess(int pos);

        /**
         * 提示信息
         *
         * @param msg 提示信息
         */
        void showMsg(String msg);
    }

    /**
     * Implementations must finish each request with the matching View callback or showMsg so the
     * wait dialog is closed.
     */
    abstract class Presenter extends BasePresenter<View> {

        /**
         * 根据标签查询客户列表
         */
        public abstract void getTagCustomerList(String id, String page, Context context);


        /**
         * 新增标签
         */
        public abstract void createTag(String title, String color, String ids, Context context);

        /**
         * 修改标签名称
         *
         * @param id    标签id
         * @param title 标签新名称
         */
        public abstract void editTag(String id, String title, Context context);


        /**
         * 向已知标签添加客户数据
         * @param signId 标签id
         * @param customerIds 客户id，以逗号分隔
         * @param userList  客户实体数组
         */
        public abstract void addTagCustomers(String signId, String customerIds, List<Customer> userList, Context context);

        /**
         * 删除客户标签内的某个客户
         *
         * @param signId    标签id
         * @param customerId 客户id
         */
        public abstract void delCustomer(String signId, String customerId, int pos, Context context);

        @Override
        public void onAttached() {

        }
    }


}
