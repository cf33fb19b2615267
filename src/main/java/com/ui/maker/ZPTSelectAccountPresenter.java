/*
 * Fetches pages of maker accounts and applies the account the user chooses. getList calls
 * saleZptProduct for the page held in pageId and forwards the first group's count and list to the
 * view. openAccount calls moveZptProduct. Both requests go into mCompositeSubscription and report
 * back through the view.
 */
package com.ui.maker;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.maker.MakerAccount;
import com.model.maker.MakerAccountGroup;

import java.util.List;

public class ZPTSelectAccountPresenter extends ZPTSelectAccountContract.Presenter{

    /**
     * Kept across calls, so load-more pages continue from the last successful page until a top
     * load resets the counter to 1.
     */
    private int pageId = 1;
    @Override
    public void getList(boolean isTopLoad) {
        if(isTopLoad){
            pageId = 1;
        }else{
            // The counter moves forward before the request and is rolled back if the request fails,
            // so a retry asks for the same page again.
            pageId ++;
        }
        mCompositeSubscription.add(
            ApiFactory.saleZptProduct(pageId).subscribe(new BaseObserver<List<MakerAccountGroup<MakerAccount>>>(mContext){
                @Override
                public void onSuccess(List<MakerAccountGroup<MakerAccount>> result) {
                    // Only the first group is read; when the result is empty, no view method is
                    // called.
                    if (result.size() > 0) {
                        mView.showListView(result.get(0).count, result.get(0).list, isTopLoad);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);
                    if (!isTopLoad) {
                        // Undoes the increment only for load-more, because a top load already
                        // reset the counter to 1.
                        pageId --;
                    }
                    mView.showErrorMsg(msg);
                }
            })
        );
    }

    @Override
    public void openAccount(String id, String id2) {
        mCompositeSubscription.add(
            ApiFactory.moveZptProduct(id, id2).subscribe(new BaseObserver<Object>(mContext){
                @Override
                public void onSuccess(Object obj) {
                    // Reports id2, the selected account, rather than the id taken from the intent.
                    mView.openAccountSuccess(id2);
                }

                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);
                    mView.openAccountFail(msg);
                }
            })
        );
    }
}
