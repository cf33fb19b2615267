/*
 * Runs the tag fetch and delete requests, adding each subscription to mCompositeSubscription and
 * passing results to the view. Success goes to getTagSuccess or delTagSuccess; a failure goes to
 * showMsg and then to BaseObserver's own onFailure handling. A bus event with code 21 makes the
 * view reload the list; onAttached is marked for bus registration and onDetached for removal.
 */
package com.ui.customer;

import android.content.Context;

import com.app.annotation.javassist.Bus;
import com.app.annotation.javassist.BusRegister;
import com.app.annotation.javassist.BusUnRegister;
import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.customer.Tag;

import java.util.List;

public class CustomerTagManagePresenter extends CustomerTagManageContract.Presenter {

    @Override
    public void getTagList(final Context context) {
        mCompositeSubscription.add(ApiFactory.getTagList()
                .subscribe(new BaseObserver<List<Tag>>(context) {
                    @Override
                    public void onSuccess(List<Tag> tagArrayList) {
                        mView.getTagSuccess(tagArrayList);
                    }

                    @Override
                    public void onFailure(int statusCode, String str) {
                        mView.showMsg(str);
                        super.onFailure(statusCode, str);
                    }
                }));
    }

    @Override
    public void delTag(String tagId, final int pos, final Context context) {
        mCompositeSubscription.add(ApiFactory.delTag(tagId)
                .subscribe(new BaseObserver<Object>(context) {
                    @Override
                    public void onSuccess(Object obj) {
                        mView.delTagSuccess(pos);
                    }

                    @Override
                    public void onFailure(int statusCode, String str) {
                        mView.showMsg(str);
                        super.onFailure(statusCode, str);
                    }
                }));
    }

    @Override
    @BusRegister
    public void onAttached() {
    }

    @Bus(21)
    public void refreshData() {
        mView.getTagList();
    }

    @Override
    @BusUnRegister
    public void onDetached() {
        super.onDetached();
    }

}
