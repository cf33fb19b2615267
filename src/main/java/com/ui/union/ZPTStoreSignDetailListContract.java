/*
 * Connects the store sign-in detail screen to its presenter. The view receives list results,
 * filter definitions or an error message, and the presenter offers a list request and a filter
 * request; nothing needs doing when the presenter is attached.
 */
package com.ui.union;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.union.StoreSignDetailInfo;
import com.view.screenlay.model.ScreenItem;

import java.util.List;
import java.util.Map;

/**
 * Des：联盟商门店签到详情列表
 */
public interface ZPTStoreSignDetailListContract {

    interface View extends BaseView {

        void getDataSuccess(List<StoreSignDetailInfo> signInfos);

        void getFilterSuccess(List<ScreenItem> senior);

        void showMsg(String msg);

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getStoreSignDetailList(Map<String, String> parm, Context context);

        public abstract void getFilterInfo(Context context);

        @Override
        public void onAttached() {

        }
    }
}
