package com.ui.reserve;

/**
 * Declares no members of its own; everything comes from ReserveContract.Presenter.
 */
public class ReservePresenter extends ReserveContract.Presenter {
}
