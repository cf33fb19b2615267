/*
 * Presenter for the rebate contract; its sendRebate currently does nothing.
 */
package com.ui.coupon;

public class RebatePresenter extends RebateContract.Presenter {
    @Override
    void sendRebate(final long rebateId) {

    }
}
