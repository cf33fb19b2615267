/*
 * Supplies the list screen with data. getFilterInfo builds one sign-in filter in memory and
 * returns it at once without a network call. getStoreSignDetailList sends the activity's parameter
 * map to the remote API and reports back either a non-null list or the failure message.
 */
package com.ui.union;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.union.StoreSignDetailInfo;
import com.view.screenlay.model.ScreenItem;
import com.view.screenlay.model.Vals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Des：联盟商门店签到详情列表
 */
public class ZPTStoreSignDetailListPresenter extends ZPTStoreSignDetailListContract.Presenter {

    @Override
    public void getFilterInfo(Context context) {
        List<ScreenItem> screenItems = new ArrayList<>();
        ScreenItem screenItem = new ScreenItem();
        // The key becomes the request parameter name in getData, and the Vals ids below become its
        // values.
        screenItem.key = "is_sign";//筛选参数名
        screenItem.name = "是否签到";//筛选项名称
        screenItem.parent_name = "筛选条件";
        screenItem.select_type = 1;
        List<Vals> valList = new ArrayList<>();
        Vals vals = new Vals();
        vals.id = "1";
        vals.name = "是";
        valList.add(vals);
        vals = new Vals();
        vals.id = "2";
        vals.name = "否";
        valList.add(vals);
        screenItem.list = valList;//子级元素列表
        screenItems.add(screenItem);
        mView.getFilterSuccess(screenItems);
    }

    @Override
    public void getStoreSignDetailList(Map<String, String> parm, Context context) {
        // Adding the request to the shared subscription container keeps it together with the other
        // requests this presenter owns.
        mCompositeSubscription.add(ApiFactory.getZptSignUserlists(parm)
                .subscribe(new BaseObserver<List<StoreSignDetailInfo>>(context) {
                    @Override
                    public void onSuccess(List<StoreSignDetailInfo> userInfos) {
                        // A null response becomes an empty list, so the view's addAll and size
                        // checks never see null.
                        if (userInfos == null) {
                            mView.getDataSuccess(new ArrayList<>());
                        } else {
                            mView.getDataSuccess(userInfos);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The view is told first, so its page rollback happens before the base
                        // observer's own failure handling.
                        mView.showMsg(msg);
                        super.onFailure(code, msg);
                    }
                }));
    }
}
