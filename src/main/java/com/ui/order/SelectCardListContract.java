/*
 * Pairs the card selection screen with its presenter. The view takes a page of cards or an error
 * message, and the presenter must supply getCardList for a reservation id and page.
 */
package com.ui.order;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.order.Card;

import java.util.List;

/**
 * Description：选择卡券
 */

public interface SelectCardListContract {

    interface View extends BaseView {

        void getCardListSuccess(List<Card> cards);

        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * Nothing loads on attach; the activity requests the first page from initView.
         */
        @Override
        public void onAttached() {
        }

        abstract void getCardList(String reserveId, String pageSize, Context context);
    }
}
