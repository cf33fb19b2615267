/*
 * Loads pages of Maker records and performs per-maker actions through ApiFactory, adds each
 * subscription to mCompositeSubscription and reports every result back to mView. Only the list
 * call keeps state: pageId, the page number of the latest list request, which top loads and
 * load-mores share. Each failure handler calls BaseObserver's onFailure first and then a view
 * method, and that view method stops the fragment's wait dialog.
 */
package com.ui.maker;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.maker.Maker;

import java.util.List;

public class ZPTMakerListPresenter extends ZPTMakerListContract.Presenter {
    /**
     * Starts at 1 and is reset to 1 by every top load.
     */
    private int pageId = 1;

    @Override
    void getMakerList(boolean isTopLoad, Integer status, String key, String shopID) {
        // A top load restarts at page 1. Otherwise the counter goes up before the request and goes
        // back down if the request fails, so the next load-more asks for that page again.
        if (isTopLoad) pageId = 1;
        else {
            pageId++;
        }
        // Captured so the failure handler can tell whether pageId has moved since this request.
        // For example, a load-more asks for page 3, then a top load resets pageId to 1, then page
        // 3 fails: 1 is not 3, so no decrement happens. Without this check pageId would drop to 0.
        final int requestedPage = pageId;
        // Pages hold 10 rows, matching the 10 that the fragment passes to refreshComplete.
        mCompositeSubscription.add(ApiFactory.saleZptUserList(shopID,pageId, 10, key, status)
                .subscribe(new BaseObserver<List<Maker>>(mContext) {
                    @Override
                    public void onSuccess(List<Maker> lists) {
                        // isTopLoad is passed on so the view knows whether to replace the rows or
                        // append to them.
                        mView.showListView(lists, isTopLoad);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        if (!isTopLoad && pageId == requestedPage) pageId--;
                        mView.showErrorMsg(message);
                    }
                }));
    }

    @Override
    void checkZptSaleUser(String id, int status) {
        mCompositeSubscription.add(ApiFactory.checkZptSaleUser(id, status)
                .subscribe(new BaseObserver<Object>(mContext) {
                    @Override
                    public void onSuccess(Object lists) {
                        mView.checkZptSaleUserSuccess(id, status);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        mView.checkZptSaleUserFail(message, id, status);
                    }
                }));
    }

    @Override
    void clearSaleUser(String id) {
        mCompositeSubscription.add(ApiFactory.delZptSaleUser(id)
                .subscribe(new BaseObserver<Object>(mContext) {
                    @Override
                    public void onSuccess(Object lists) {
                        mView.clearSaleUserSuccess(id);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        mView.clearSaleUserFail(message, id);
                    }
                }));

    }

    @Override
    void getSaleUser(String id) {
        mCompositeSubscription.add(ApiFactory.saleZptUserDetail(id)
                .subscribe(new BaseObserver<Maker>(mContext) {
                    @Override
                    public void onSuccess(Maker maker) {
                        mView.setSaleUserDetail(maker);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        // A failed detail fetch is reported through the clear-failure view method,
                        // which shows the message and stops the wait dialog.
                        mView.clearSaleUserFail(message, id);
                    }
                }));
    }

    @Override
    void openOrClose(String id, String value,int pos) {
        mCompositeSubscription.add(ApiFactory.setUserMoney(id, value)
                .subscribe(new BaseObserver<Object>(mContext) {
                    @Override
                    public void onSuccess(Object maker) {
                        // Echoes back "1" for "1" and "0" for any other value; the fragment then
                        // stores this in the row's set_money.
                        mView.openOrCloseSuccess("1".equals(value) ? "1" : "0",pos);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        mView.showMsg(message);
                    }
                }));
    }
}
