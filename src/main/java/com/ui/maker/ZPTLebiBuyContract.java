/*
 * Declares the purchase screen's contract: the presenter loads an offer by id and buys a chosen
 * spec, and the view reports back through showView, buySuccess or showErrorMsg.
 */
package com.ui.maker;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.maker.LebiBuyModel;

public interface ZPTLebiBuyContract {
    interface View extends BaseView {
        void showErrorMsg(String message);
        void showView(LebiBuyModel model);
        void buySuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {
        }

        public abstract void getInfo(String id);
        public abstract void buyAccount(LebiBuyModel model, LebiBuyModel.SpecsBean bean);
    }
}
