/*
 * Presenter for the reservation detail screen, adding nothing to the contract's presenter.
 */
package com.ui.reserve;

public class ZPTReserveDetailPresenter extends ZPTReserveDetailContract.Presenter {
}
