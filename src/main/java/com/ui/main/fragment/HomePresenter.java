/*
 * Fetches home statistics through ApiFactory and passes the first record, or an error message, to
 * the attached view.
 */
package com.ui.main.fragment;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.Statistics;

import java.util.List;

public class HomePresenter extends HomeContract.Presenter {

    @Override
    public void getHomeInfo(Context context) {
        mCompositeSubscription.add(ApiFactory.getHomeInfo()
                .subscribe(new BaseObserver<List<Statistics>>(context) {
                    @Override
                    public void onSuccess(List<Statistics> statisticses) {
                        // A null or empty list is reported through showMsg; records after the
                        // first are ignored.
                        if (null == statisticses || statisticses.size() <= 0) {
                            mView.showMsg("服务器返回信息异常");
                        } else {
                            mView.getDataSuccess(statisticses.get(0));
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The view is told first, so its loading state clears before the base
                        // observer handles the failure.
                        mView.showMsg(msg);
                        super.onFailure(code, msg);
                    }
                }));
    }


}
