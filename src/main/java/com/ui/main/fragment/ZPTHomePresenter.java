package com.ui.main.fragment;

import android.content.Context;

import com.base.observer.BaseObserver;
import com.lanlaza.ApiFactory;
import com.model.Statistics;

import java.util.List;

public class ZPTHomePresenter extends ZPTHomeContract.Presenter {

    @Override
    public void getZptHomeInfo(Context context) {
        mCompositeSubscription.add(ApiFactory.getZptHomeInfo()
                .subscribe(new BaseObserver<List<Statistics>>(context) {
                    @Override
                    public void onSuccess(List<Statistics> statisticses) {
                        // Only the first element is shown; an empty list is reported as an error.
                        if (null == statisticses || statisticses.size() <= 0) {
                            mView.showMsg("服务器返回信息异常");
                        } else {
                            mView.getDataSuccess(statisticses.get(0));
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The view clears its loading flag before the base handling runs.
                        mView.showMsg(msg);
                        super.onFailure(code, msg);
                    }
                }));
    }
}
