/*
 * Defines the order screen's contract: the presenter looks up stored search keys that match the
 * typed text within a group, and the view receives the matches.
 */
package com.ui.groupbooking;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.SearchKey;

import java.util.List;

public interface GroupBookingOrderContract {

    interface View extends BaseView {

        void getSearchKeyListSuccess(List<SearchKey> searchKeys);
    }

    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onAttached() {
        }

        /**
         * key is the text currently in the search field, and groupsId is the id this screen was
         * opened with.
         */
        abstract void getSearchKeyList(String key, String groupsId);

    }

}
