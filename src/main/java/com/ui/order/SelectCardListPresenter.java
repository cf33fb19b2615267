/*
 * Fetches one page of cards for a reservation and passes it to the view. A successful reply with a
 * list goes to getCardListSuccess, and on page "1" the first card is marked isShow. A null list
 * and a request failure both go to showMsg.
 */
package com.ui.order;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.order.Card;

import java.util.List;

/**
 * Description：选择卡券
 */

public class SelectCardListPresenter extends SelectCardListContract.Presenter {
    @Override
    void getCardList(String reserveId, String pageNum, Context context) {
        mCompositeSubscription.add((ApiFactory.getCardList(reserveId, pageNum))
                .subscribe(new BaseObserver<List<Card>>(context) {
                    @Override
                    public void onSuccess(List<Card> cards) {
                        // A null list is treated as a bad server reply, so the view gets an error
                        // message instead of an empty page.
                        if (cards != null) {
                            // Only the first card of the first page gets isShow. Later pages are
                            // left unchanged, and an empty list skips the flag.
                            if (cards.size() > 0 && "1".equals(pageNum)) {
                                cards.get(0).isShow = true;
                            }
                            mView.getCardListSuccess(cards);
                        } else {
                            mView.showMsg("服务器返回信息异常");
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // The base failure handling runs first, then the message reaches the view,
                        // which also rolls its page number back.
                        super.onFailure(code, message);
                        mView.showMsg(message);
                    }
                }));
    }

}
