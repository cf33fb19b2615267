/*
 * Declares the cloud boss list contract: the view shows a page of CloudBoss items or an error, and
 * the presenter fetches a page by status, page number and search key.
 */
package com.ui.boss;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.boss.CloudBoss;

import java.util.List;

public interface CloudBossListContract {
    //通过View和Presenter进行交互
    interface View extends BaseView {
        void showListView(List<CloudBoss> rewards);

        void showErrorMsg(String msg);


    }


    abstract class Presenter extends BasePresenter<CloudBossListContract.View> {
        @Override
        public void onAttached() {
        }

        /**
         * The page number is passed as a string. The method is package-private, so only classes in
         * this package can call it.
         */
        abstract void getMakerList(
                String status,
                String pageNum,
                String searchKey,
                Context context
                );
    }
}
