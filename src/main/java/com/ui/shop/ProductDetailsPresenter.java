/*
 * Concrete presenter whose getAddressInfo has an empty body, so nothing reaches the view.
 */
package com.ui.shop;

public class ProductDetailsPresenter extends ProductDetailsContract.Presenter {

    @Override
    public void getAddressInfo() {
    }
}
