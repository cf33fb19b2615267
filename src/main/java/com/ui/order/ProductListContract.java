/*
 * Defines the view callbacks and presenter operations through which the product list screen and
 * its presenter talk to each other.
 */
package com.ui.order;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.Category;
import com.model.Product;

import java.util.List;

public interface ProductListContract {

    interface View extends BaseView {

        void stopLoad();

        void showProductList(boolean isTop, List<Product> hibArrayList);

        void closeLoad();

        void showCategoryList(List<Category> category);
    }

    abstract class Presenter extends BasePresenter<ProductListContract.View> {

        @Override
        public void onAttached() {

        }

        /**
         * Returns the cached categories, or null while they are still being fetched.
         */
        abstract List<Category> getCategory();

        abstract void getProduct(boolean isTop, String goodsName, String serial, String category01, String category02, String category03, Context context);
    }

}
