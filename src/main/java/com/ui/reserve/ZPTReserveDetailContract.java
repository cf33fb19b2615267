/*
 * Declares an empty view interface and a presenter base typed to the main screen's view, with a
 * no-op onAttached.
 */
package com.ui.reserve;

import com.base.BasePresenter;
import com.base.BaseView;
import com.ui.main.ZPTMainContract;

public interface ZPTReserveDetailContract {
    interface View extends BaseView {
    }
    //管理View的连接和断开，以及业务逻辑
    abstract class Presenter extends BasePresenter<ZPTMainContract.View> {
        @Override
        public void onAttached() {
        }
    }
}
