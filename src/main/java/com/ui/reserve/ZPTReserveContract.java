/*
 * Declares the list screen's callback for filter items and a presenter base with a no-op
 * onAttached that must implement getFilterInfo.
 */
package com.ui.reserve;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.view.screenlay.model.ScreenItem;

import java.util.List;

public interface ZPTReserveContract {
    interface View extends BaseView {
        void getFilterSuccess(List<ScreenItem> filter);
    }
    //管理View的连接和断开，以及业务逻辑
    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {
        }
        public abstract void getFilterInfo(Context context);
    }
}
