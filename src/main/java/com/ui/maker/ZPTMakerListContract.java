package com.ui.maker;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.maker.Maker;

import java.util.List;

public interface ZPTMakerListContract {
    interface View extends BaseView {
        void showListView(List<Maker> mCoupons, boolean isRefresh);
        void showErrorMsg(String message);
        void showMsg(String message);

        /**
         * 业务员设置成功
         */
        void openOrCloseSuccess(String makerId,int sal);

        void checkZptSaleUserSuccess(String phone,int sal);

        /**
         * The message comes first; the id and sal of the request are passed after it so the view
         * can tie the failure to its request.
         */
        void checkZptSaleUserFail(String message, String id,int sal);

        void clearSaleUserSuccess(String phone);

        void clearSaleUserFail(String message, String id);

        void setSaleUserDetail(Maker saleUser);

    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {
        }

        /**
         * page is a boxed Integer, and isRefresh is passed through to showListView.
         */
        abstract void getMakerList(boolean isRefresh, Integer page, String go_time, String label);

        abstract void openOrClose(String makerId, String status,int sal);

        abstract void getSaleUser(String makerId);

        abstract void clearSaleUser(String phone);

        /**
         * The int here is named sub, while the view's results name it sal.
         */
        abstract void checkZptSaleUser(String phone, int sub);

    }
}
