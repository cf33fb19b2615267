/*
 * Contract between the store sign-in list screen and its presenter. The view receives list rows,
 * filter options or a failure message, and the presenter exposes the list request and the
 * filter-option request.
 */
package com.ui.union;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.union.StoreSignInfo;
import com.view.screenlay.model.ScreenItem;

import java.util.List;
import java.util.Map;

public interface ZPTStoreSignListContract {


    interface View extends BaseView {
        void getDataSuccess(List<StoreSignInfo> data);

        void getFilterSuccess(List<ScreenItem> data);

        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getStoreSignList(Map<String, String > params, Context mContext);

        public abstract void getFilterInfo( Context mContext);

        /**
         * No setup is done when the view attaches.
         */
        @Override
        public void onAttached() {

        }
    }
}
