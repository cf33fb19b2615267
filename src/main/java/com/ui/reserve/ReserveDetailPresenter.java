/*
 * Adds nothing; all behaviour comes from ReserveDetailContract.Presenter.
 */
package com.ui.reserve;

public  class ReserveDetailPresenter extends ReserveDetailContract.Presenter {

}
