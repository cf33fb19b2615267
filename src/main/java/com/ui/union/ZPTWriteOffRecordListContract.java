/*
 * Pairs the record list screen with its presenter: getWriteOffRecordList fetches records and
 * reports back through getDataSuccess or showMsg. onAttached is empty, so attaching a view starts
 * no work.
 */
package com.ui.union;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.union.RecordInfo;

import java.util.List;

public interface ZPTWriteOffRecordListContract {

    interface View extends BaseView {

        /**
         * 返回记录列表
         * @param signInfos
         */
        void getDataSuccess(List<RecordInfo> signInfos);

        /**
         * Receives the failure message of a list request.
         */
        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * 请求记录列表
         * @param checktype
         * @param qrcodeId
         * @param interactiveId
         * @param context
         */
        public abstract void getWriteOffRecordList(String checktype, String qrcodeId, String interactiveId, Context context);

        @Override
        public void onAttached() {

        }
    }
}
