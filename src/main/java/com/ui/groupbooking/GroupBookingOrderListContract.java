/*
 * Pairs the order list view with its presenter. The presenter loads a page of orders filtered by
 * status, search text and group id. isTopLoad chooses a fresh first page over the next page, and
 * the view gets the resulting list back together with that same flag.
 */
package com.ui.groupbooking;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.groupbooking.GroupBookingOrder;

import java.util.List;

public interface GroupBookingOrderListContract {

        abstract class Presenter extends BasePresenter<View> {
                @Override
                public void onAttached() {
                }

                abstract void getGroupBookingList(Context context,String status, boolean isTopLoad,String search, String groupsId);
        }

        interface View extends BaseView  {

                void showMsg(String msg);
                void getGroupBookingListSuccess(List<GroupBookingOrder> list,boolean isTopLoad);


        }
}
