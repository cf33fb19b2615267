/*
 * Links the invitation page to its presenter: the presenter fetches invite or conversion card data
 * and reports back through the View callbacks, with one InviteCloudBoss on success or a message on
 * failure.
 */
package com.ui.share;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.share.InviteCloudBoss;

public interface InvitationContract {
    interface View extends BaseView {

        void getInviteInfoSuccess(InviteCloudBoss inviteCloudBoss);

        void showMsg(String msg);

        void showRemindingMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getInviteCloudBoss(Context context);

        public abstract void getMigrationCloudBoss(Context context);

        @Override
        public void onAttached() {

        }
    }
}
