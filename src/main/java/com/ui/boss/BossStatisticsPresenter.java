/*
 * Loads the boss home summary through ApiFactory.getBossHome and hands only the first list entry
 * to the view. The request is added to the presenter's mCompositeSubscription.
 */
package com.ui.boss;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.boss.BossHome;

import java.util.List;

public class BossStatisticsPresenter extends BossStatisticsContract.Presenter {

    @Override
    public void getStatistics(Context context) {
        mCompositeSubscription.add(
                ApiFactory.getBossHome().subscribe(new BaseObserver<List<BossHome>>(context) {
                    @Override
                    public void onSuccess(List<BossHome> bossHomes) {
                        // An empty list leaves the view untouched.
                        if(bossHomes.size()>0){
                            mView.setStatistics(bossHomes.get(0));
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // On failure, the view gets the message before the base observer's own
                        // failure handling runs.
                        mView.showMsg(msg);
                        super.onFailure(code, msg);
                    }
                }));
    }
}
