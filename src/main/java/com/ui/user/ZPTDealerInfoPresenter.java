/*
 * Implements the dealer-info presenter; getDealerInfo has an empty body.
 */
package com.ui.user;

import android.content.Context;

public class ZPTDealerInfoPresenter extends ZPTDealerInfoContract.Presenter {
    @Override
    public void getDealerInfo(String dealerId, Context ctx) {

    }
}
