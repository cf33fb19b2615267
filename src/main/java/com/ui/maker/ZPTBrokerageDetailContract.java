/*
 * Declares the detail screen's view callbacks, for a loaded record or an error message, and the
 * presenter's single load call, which takes the record id and a context.
 */
package com.ui.maker;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.maker.Commission;

public interface ZPTBrokerageDetailContract {
    interface View extends BaseView {

        void showMsg(String msg);

        void getCommissionDetailSuccess(Commission data);
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {

        }

        public abstract void getCommissionDetail(String id, Context context);
    }
}
