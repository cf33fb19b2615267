/*
 * Implements the dealer presenter; getDealerInfo has an empty body and does nothing.
 */
package com.ui.user;

import android.content.Context;

public class DealerInfoPresenter extends DealerInfoContract.Presenter {

    @Override
    public void getDealerInfo(String parms, Context context) {
    }
}
