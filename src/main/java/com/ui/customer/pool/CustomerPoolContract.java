package com.ui.customer.pool;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.SearchKey;
import com.model.customer.Customer;
import com.view.screenlay.model.ScreenItem;

import java.util.List;

/**
 * @ClassName: CustomerPoolContract
 * @Description: 客户公海MV
 */

public interface CustomerPoolContract {
    /**
     * View side of the customer pool screen. Deleting a customer has separate success and failure
     * callbacks, and customerExit is called for a customer someone else has already claimed.
     */
    interface View extends BaseView {
        /**
         * 显示客户列表数据
         * @param customerList
         */
        void getDataSuccess(List<Customer> customerList);

        /**
         * 显示筛选项
         * @param itemList
         */
        void getFilterSuccess(List<ScreenItem> itemList);

        /**
         * 完成转为正式客户
         */
        void turnSuccess();

        /**
         * 获取数据
         */
        void getData();

        /**
         * 刷新视图数据
         */
        void refreshItemData();

        /**
         * 显示关键词联想搜索动态数据
         * @param searchKeyList
         */
        void getSearchKeyListSuccess(List<SearchKey> searchKeyList);

        /**
         * 移除成功
         */
        void delCustomerSuccess();

        /**
         * 移除失败
         */
        void delCustomerFail(String message);
        /**
         * 显示错误提示
         * @param msg
         */
        void showMsg(String msg);

        /**
         * 此客户已被其他人领取
         */
        void customerExit();
    }

    /**
     * Presenter side of the customer pool screen. Filters and the reOrder flag are passed as
     * strings. turnToFormalCustomer takes a sign and a customerList string whose formats are not
     * fixed here.
     */
    abstract class Presenter extends BasePresenter<View> {

        /**
         * 获取客户公海列表
         * @param keyword    搜索关键字
         * @param filters    当前筛选项
         * @param reOrder    是否重新排序
         * @param context    上下文
         */
        public abstract void getCustomerPoolList(String keyword, String filters, String reOrder, Context context);

        /**
         * 获取客户公海筛选项
         * @param context
         */
        public abstract void getFilterInfo(Context context);

        /**
         * 转正客户
         * @param context
         */
        public abstract void turnToFormalCustomer(String sign, String customerList, Context context);

        /**
         * 获取搜索关键字联想信息
         * @param keyword
         * @param context
         */
        public abstract void getSearchKeyList(String keyword, Context context);

        /**
         * 移除客户
         * @param customer_id
         * @param context
         */
        public abstract void delCustomerById(String customer_id, Context context);

        /**
         * Empty hook, so attaching the presenter loads neither the list nor the filters on its
         * own.
         */
        @Override
        public void onAttached() {

        }
    }
}
