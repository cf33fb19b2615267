/*
 * Fetches invite or conversion card data through ApiFactory and hands the first item of the
 * returned list to the view. The two methods differ only in the endpoint they call. An empty or
 * null list is reported as an error through showMsg.
 */
package com.ui.share;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.share.InviteCloudBoss;

import java.util.List;

public class InvitationPresenter extends InvitationContract.Presenter {
    @Override
    public void getInviteCloudBoss(Context context) {
        mCompositeSubscription.add(ApiFactory.getInviteCloudBoss().subscribe(new BaseObserver<List<InviteCloudBoss>>(context) {
            @Override
            public void onSuccess(List<InviteCloudBoss> inviteCloudBossList) {
                // Only the first element is used, and any further elements are ignored.
                if (inviteCloudBossList != null && inviteCloudBossList.size() > 0) {
                    mView.getInviteInfoSuccess(inviteCloudBossList.get(0));
                } else {
                    mView.showMsg("服务器返回信息异常");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // Code 8000 carries a message for the user, which the fragment shows in tvMsg.
                // Other codes only close the wait dialog. The view is notified before the base
                // observer handles the failure.
                if (code == 8000) {
                    mView.showRemindingMsg(message);
                } else {
                    mView.showMsg(message);
                }

                super.onFailure(code, message);
            }
        }));
    }

    //转换
    @Override
    public void getMigrationCloudBoss(Context context) {
        // Same handling as getInviteCloudBoss, but for the conversion endpoint used when the tab
        // status is "1".
        mCompositeSubscription.add(ApiFactory.getMigrationCloudBoss().subscribe(new BaseObserver<List<InviteCloudBoss>>(context) {
            @Override
            public void onSuccess(List<InviteCloudBoss> inviteCloudBossList) {
                if (inviteCloudBossList != null && inviteCloudBossList.size() > 0) {
                    mView.getInviteInfoSuccess(inviteCloudBossList.get(0));
                } else {
                    mView.showMsg("服务器返回信息异常");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (code == 8000) {
                    mView.showRemindingMsg(message);
                } else {
                    mView.showMsg(message);
                }
                super.onFailure(code, message);
            }
        }));
    }
}
