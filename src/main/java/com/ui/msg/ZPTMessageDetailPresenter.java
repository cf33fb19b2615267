/*
 * The detail screen's concrete presenter; readZptMessagesById does nothing.
 */
package com.ui.msg;

import android.content.Context;

public class ZPTMessageDetailPresenter extends ZPTMessageDetailContract.Presenter {
    @Override
    public void readZptMessagesById(String parms, Context context) {
    }
}
