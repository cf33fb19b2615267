/*
 * MVP contract for the order screen: the presenter supplies getFilterInfo and the view receives
 * ScreenItem options through getFilterSuccess, while onAttached does nothing.
 */
package com.ui.order;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.view.screenlay.model.ScreenItem;

import java.util.List;

public interface ZPTOrderContract {
    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {

        }

        public abstract void getFilterInfo(Context cxt);

    }

    interface View extends BaseView {
        void getFilterSuccess(List<ScreenItem> filter);
    }

}
