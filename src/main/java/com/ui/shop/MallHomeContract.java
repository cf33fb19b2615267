/*
 * Declares the mall home view callbacks for the prize list, the score and errors, plus an abstract
 * presenter with one request method. onAttached is empty, so loading starts only when the activity
 * calls getProduct.
 */
package com.ui.shop;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.shop.Prize;

import java.util.List;

public interface MallHomeContract {
    interface View extends BaseView {
        void getProductSuccess(List<Prize> list);

        void getScoreSuccess(String mScore);

        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {

        }

        public abstract void getProduct(Context mContext);
    }
}
