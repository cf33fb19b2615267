/*
 * Declares the boss statistics screen contract: the view receives a BossHome summary or a message,
 * and the presenter loads the summary on request and does nothing when attached.
 */
package com.ui.boss;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.boss.BossHome;

public interface BossStatisticsContract {

    interface View extends BaseView {

        void setStatistics(BossHome data);

        void showMsg(String msg);
    }


    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {
        }

        public abstract void getStatistics(Context context);
    }
}
