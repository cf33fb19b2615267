/*
 * Pairs the maker screen's view, which receives filter groups through getFilterSuccess, with a
 * presenter that fetches them; onAttached does nothing, so no request starts on attach.
 */
package com.ui.maker;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.view.screenlay.model.ScreenItem;

import java.util.List;

public interface ZPTMakerSearchContract {
    interface View extends BaseView {

        void getFilterSuccess(List<ScreenItem> filter);
    }

    abstract class Presenter extends BasePresenter<ZPTMakerSearchContract.View> {

        public abstract void getStatusFilterInfo(Context context);
        public abstract void getFilterInfo(Context context);

        @Override
        public void onAttached() {

        }
    }
}
