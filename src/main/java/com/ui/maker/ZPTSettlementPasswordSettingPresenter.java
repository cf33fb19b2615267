/*
 * Runs each step of the pay password flow as one request added to the shared subscription set and
 * reports the outcome through the view. checkCode stores the first returned ticket in mTicket, and
 * settingPayPwd sends it with the password. A failed password request clears the ticket and sends
 * the view back to the phone step, so the code must be checked again first.
 */
package com.ui.maker;

import com.base.observer.BaseObserver;
import com.lanlaza.ApiFactory;
import com.model.login.Ticket;

import java.util.List;

/**
 * Sends and checks the SMS code for the stored mobile, keeps the ticket the check returns, and
 * sets the pay password with it.
 */
public class ZPTSettlementPasswordSettingPresenter extends ZPTSettlementPasswordSettingContract.Presenter {
    /**
     * Ticket from the last accepted code; the password request needs it.
     */
    private String mTicket;

    @Override
    public void getVerificationCode() {
        // Takes no number: the request targets the mobile already stored for the account.
        mCompositeSubscription.add(ApiFactory.zptSendOldMobileSMS()
                .subscribe(new BaseObserver<Object>(mContext) {
                    @Override
                    public void onSuccess(Object o) {
                        mView.sendSMSSuccess();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The view is told first so it can close its wait dialog; the base
                        // observer then handles the failure too.
                        mView.showErrorMsg(msg);
                        super.onFailure(code, msg);
                    }
                }));
    }

    @Override
    public void checkCode(String code) {
        mCompositeSubscription.add(ApiFactory.zptCheckOldMobileSMS(code)
                .subscribe(new BaseObserver<List<Ticket>>(mContext) {
                    @Override
                    public void onSuccess(List<Ticket> tickets) {
                        // Only the first ticket is used; without one the password step cannot
                        // follow.
                        if (tickets != null && tickets.size() > 0) {
                            mTicket = tickets.get(0).ticket;
                            mView.showSettingPwd();
                        } else {
                            // A successful call with no ticket is shown as an error, and mTicket
                            // keeps its old value.
                            mView.showErrorMsg("服务器返回信息异常");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mView.showErrorMsg(msg);
                        super.onFailure(code, msg);
                    }
                }));
    }

    @Override
    public void settingPayPwd(String password, String type) {
        // mTicket is null unless checkCode has succeeded since the last failure, and is then sent
        // as null.
        mCompositeSubscription.add(ApiFactory.setZptPayPassword(mTicket, password, type)
                .subscribe(new BaseObserver<Object>(mContext) {
                    @Override
                    public void onSuccess(Object o) {
                        // Any type other than "1" is reported as a change.
                        if ("1".equals(type)) {
                            mView.showOpenPwdSuccess();
                        } else {
                            mView.showSettingPwdSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The ticket is spent or refused, so the flow starts again from the code.
                        mTicket = null;
                        mView.showErrorMsg(msg);
                        mView.resetInputPhone();
                        super.onFailure(code, msg);
                    }
                }));
    }
}
