/*
 * Defines the view and presenter sides of the score record screen; the view receives a page of
 * records, an error text, or the four header totals.
 */
package com.ui.shop;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.shop.ScoreRecord;

import java.util.List;

public interface ScoreRecordContract {
    interface View extends BaseView {
        /**
         * Receives the records of one page.
         */
        void getScoreRecordSuccess(List<ScoreRecord> scoreRecords);

        void showMsg(String msg);

        void getScoreSuccess(String my_integral,String today_integral,String week_integral,String month_integral);

    }

    /**
     * Both list methods take requested, "1" or "0", and the page number as strings.
     */
    abstract class Presenter extends BasePresenter<ScoreRecordContract.View> {
        /**
         * Left empty; no request is made on attach.
         */
        @Override
        public void onAttached() {
        }

        public abstract void getExchangeList(Context context, String requested, String page);

        public abstract void getIncomeList(Context context, String requested, String page);
    }
}
