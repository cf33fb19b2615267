/*
 * Declares the mall list view callbacks and an abstract presenter whose getProduct takes the page
 * number as a string. onAttached is empty, so requests start only from the activity.
 */
package com.ui.shop;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.shop.Prize;

import java.util.List;

public interface MallListContract {
    interface View extends BaseView {
        void getProductSuccess(List<Prize> list);

        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {

        }

        public abstract void getProduct(Context mContext, String pageNum);
    }
}
