/*
 * Defines the view callbacks and the abstract presenter for the prize redemption list, which
 * fetches list pages and filter options and reports results back to the view.
 */
package com.ui.union;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.union.CashPrizeInfo;
import com.view.screenlay.model.ScreenItem;

import java.util.List;
import java.util.Map;

public interface ZPTCashPrizeListContract {

    interface View extends BaseView {
        //        获取列表
        void getDataSuccess(List<CashPrizeInfo> signInfos);

        //        获取筛选条件
        void getFilterSuccess(List<ScreenItem> filters);

        void showMsg(String message);

    }

    /**
     * onAttached is left empty, so attaching starts no request and the view triggers every fetch
     * itself.
     */
    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onAttached() {
        }

        //        获取列表
        public abstract void getStoreSignDetailList(Map<String, String> parm, Context context);

        //        获取筛选条件
        public abstract void getFilterInfo(Context context);


    }
}
