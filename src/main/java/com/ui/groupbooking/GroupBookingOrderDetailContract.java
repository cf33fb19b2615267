/*
 * Pairs the order detail view with its presenter. The presenter fetches one order by order id and
 * group id, and the view receives either that order or a message to show. onAttached does nothing
 * here.
 */
package com.ui.groupbooking;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.groupbooking.GroupBookingOrder;

public interface GroupBookingOrderDetailContract {

        abstract class Presenter extends BasePresenter<View> {
                @Override
                public void onAttached() {

                }

                public abstract void getGroupBookingOrder(Context context, String orderId, String groupId);

        }

        interface View extends BaseView {

                void refundSuccess();

                void getGroupBookingOrderSuccess(GroupBookingOrder order);

                void showMsg(String msg);

        }
}
