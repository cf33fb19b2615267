/*
 * Concrete rebate presenter whose sendRebate override has an empty body.
 */
package com.ui.coupon;

public class ZPTRebatePresenter extends ZPTRebateContract.Presenter {
    @Override
    void sendRebate(long rebateId) {

    }
}
