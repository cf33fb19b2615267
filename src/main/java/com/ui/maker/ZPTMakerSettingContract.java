/*
 * Pairs the setting screen with its presenter: the presenter loads a setting by id, saves a
 * parameter map or fetches shops, and the View shows a setting, a shop, success or an error.
 */
package com.ui.maker;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.maker.MakerSetting;
import com.model.maker.MakerShop;

import java.util.Map;

/**
 * 千拼堂运营商设置
 */
public interface ZPTMakerSettingContract {

    interface View extends BaseView {

        void showMakerView(MakerSetting info);

        void showSuccessMessage(String message);

        void showErrorMsg(String msg, boolean isFinish);

        void showShopName(MakerShop shop);

    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {
        }

        /**
         * Does nothing unless a subclass overrides it.
         */
        void getAllShops() {
        }

        abstract void setZptMakerSetting(Map<String, String> param);

        abstract void getMakerSetting(String id);
    }


}
