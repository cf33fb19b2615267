/*
 * Declares a concrete subclass of OrderContract.Presenter with no members of its own.
 */
package com.ui.order;

public class OrderPresenter extends OrderContract.Presenter {
}
