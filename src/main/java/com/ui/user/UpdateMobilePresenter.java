/*
 * Each step of the mobile change is one ApiFactory request whose subscription is kept in
 * mCompositeSubscription, and each step reports back only through mView. The presenter holds no
 * state between steps: checkOldSMS hands the ticket to the view, which must pass it back into
 * checkNewSMS, so the view drives the order of calls. Every failure shows the message and then
 * runs BaseObserver's own failure handling. Only the final step changes the cached user.
 */
package com.ui.user;

import android.content.Context;

import com.AppContext;
import com.lanlaza.ApiFactory;
import com.base.event.OkBus;
import com.base.observer.BaseObserver;
import com.model.User;
import com.model.login.Ticket;

import java.util.List;

/**
 * Runs the dealer's mobile change steps: send a code to the old number, verify it to get a ticket,
 * send a code to the new number, then verify the new number with that ticket.
 */
public class UpdateMobilePresenter extends UpdateMobileContract.Presenter {
    @Override
    public void sendOldSMS(Context context) {
        mCompositeSubscription.add(ApiFactory.sendOldMobileSMS()
                .subscribe(new BaseObserver<Object>(context) {
                    @Override
                    public void onSuccess(Object o) {
                        mView.sendOldSMSSuccess();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The view shows the message first, then the base observer's own failure
                        // handling runs.
                        mView.showMsg(msg);
                        super.onFailure(code, msg);
                    }
                }));
    }

    @Override
    public void checkOldSMS(String smsCode, Context context) {
        // The code is passed on unchecked, so an empty code still makes a request.
        mCompositeSubscription.add(ApiFactory.checkOldMobileSMS(smsCode)
                .subscribe(new BaseObserver<List<Ticket>>(context) {
                    @Override
                    public void onSuccess(List<Ticket> tickets) {
                        // Only the first ticket is used. A null or empty list is shown as a server
                        // error and never reaches checkOldSMSSuccess.
                        if (tickets != null && tickets.size() > 0) {
                            // The presenter keeps no copy of the ticket, so the view must hold it
                            // until it calls checkNewSMS.
                            mView.checkOldSMSSuccess(tickets.get(0).ticket);
                        } else {
                            mView.showMsg("服务器返回信息异常");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mView.showMsg(msg);
                        super.onFailure(code, msg);
                    }
                }));
    }

    @Override
    public void sendNewSMS(String newMobile, Context context) {
        // Only the new number is sent here; the ticket is needed later, in checkNewSMS.
        mCompositeSubscription.add(ApiFactory.sendNewMobileSMS(newMobile).subscribe(new BaseObserver<Object>(context) {
            @Override
            public void onSuccess(Object o) {
                mView.sendNewSMSSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.showMsg(msg);
                super.onFailure(code, msg);
            }
        }));
    }

    @Override
    public void checkNewSMS(String mobile, String code, String ticket, Context context) {
        mCompositeSubscription.add(ApiFactory.checkNewMobileSMS(mobile, code, ticket).subscribe(new BaseObserver<Object>(context) {
            @Override
            public void onSuccess(Object o) {
                // The cached user takes the new number; event 41 redraws the Mine tab and the
                // user info screen with it.
                User user = AppContext.getInstance().getUserInfo();
                // The mobile parameter is written into the cache, not a value read back from the
                // server.
                user.getUser_info().mobile = mobile;
                // The user is saved before the view and event 41 are told, so anything that reads
                // AppContext on that event sees the new number.
                AppContext.setLocalUser(user);
                mView.checkNewSMSSuccess();
                OkBus.getInstance().onEvent(41, user);
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.showMsg(msg);
                super.onFailure(code, msg);
            }
        }));
    }
}
