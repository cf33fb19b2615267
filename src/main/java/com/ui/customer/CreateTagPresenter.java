/*
 * Turns each view request into an ApiFactory call, subscribes with a BaseObserver and adds the
 * subscription to mCompositeSubscription. Results go back to the view through the contract
 * callbacks, and each failure is also passed to the observer's own onFailure. Successful create,
 * edit, add and remove calls then post event 21 on OkBus. Through @Bus(22), it receives the
 * customers picked on the chooser screen and forwards them to the view; onAttached and onDetached
 * carry the register and unregister annotations for that bus.
 */
package com.ui.customer;

import android.content.Context;

import com.app.annotation.javassist.Bus;
import com.app.annotation.javassist.BusRegister;
import com.app.annotation.javassist.BusUnRegister;
import com.lanlaza.ApiFactory;
import com.base.event.OkBus;
import com.base.observer.BaseObserver;
import com.model.AddSuccess;
import com.model.customer.Customer;

import java.util.List;

/**
 * 新建/编辑标签的控制器
 */
public class CreateTagPresenter extends CreateTagContract.Presenter {

    /**
     * 获取某标签下的客户列表
     * @param id 标签id
     * @param page 页码
     */
    @Override
    public void getTagCustomerList(String id, String page, Context context) {
        mCompositeSubscription.add(ApiFactory.getTagCustomerList(id, page)
                .subscribe(new BaseObserver<List<Customer>>(context) {
                    @Override
                    public void onSuccess(List<Customer> customers) {
                        // A null list is reported through showMsg with a generic message instead
                        // of through either list callback.
                        if (null != customers) {
                            mView.getTagCustomerListSuccess(customers);
                        }else {
                            mView.showMsg("服务器返回信息异常");
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // The view is told first, and then BaseObserver's own failure handling
                        // runs.
                        mView.getTagCustomerListFail(message);
                        super.onFailure(code, message);
                    }
                }));
    }


    /**
     * 新增标签
     */
    @Override
    public void createTag(String title, String color, String ids, Context context) {
        mCompositeSubscription.add(ApiFactory.createTag(title, color, ids)
                .subscribe(new BaseObserver<List<AddSuccess>>(context) {
                    @Override
                    public void onSuccess(List<AddSuccess> addSuccessList) {
                        // Only the first element's id is used as the new tag's id; a null or empty
                        // list counts as a bad response.
                        if (null != addSuccessList && addSuccessList.size() > 0) {
                            mView.createTagSuccess(addSuccessList.get(0).id);
                            // Posted after the view callback, which has already started finishing
                            // the activity.
                            OkBus.getInstance().onEvent(21);
                        }else {
                            mView.showMsg("服务器返回信息异常");
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mView.showMsg(message);
                        super.onFailure(code, message);
                    }
                }));
    }

    /**
     * 编辑标签数据（修改标签名称）
     *
     * @param id     标签id
     * @param title  标签新名称
     */
    @Override
    public void editTag(String id, String title, Context context) {
        mCompositeSubscription.add(ApiFactory.editTag(id, title)
                .subscribe(new BaseObserver<Object>(context) {
                    @Override
                    public void onSuccess(Object object) {
                        mView.editTagSuccess();
                        OkBus.getInstance().onEvent(21);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mView.showMsg(message);
                        super.onFailure(code, message);
                    }
                }));
    }

    /**
     * 向已知标签条添加选择的客户
     * @param signId 标签id
     * @param customerIds 客户id，以逗号分隔
     * @param userList  客户实体数组
     */
    @Override
    public void addTagCustomers(String signId, String customerIds, List<Customer> userList, Context context) {
        mCompositeSubscription.add(ApiFactory.addTagCustomers(signId, customerIds)
                .subscribe(new BaseObserver<Object>(context) {
                    @Override
                    public void onSuccess(Object obj) {
                        // The response body is ignored; the list the view passed in is handed back
                        // as it was.
                        mView.addTagCustomersSuccess(userList);
                        OkBus.getInstance().onEvent(21);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mView.showMsg(message);
                        super.onFailure(code, message);
                    }
                }));
    }

    /**
     * 删除客户标签内的某个客户
     *
     * @param signId    标签id
     * @param customerId  客户id
     */
    @Override
    public void delCustomer(String signId, String customerId, int pos, Context context) {
        mCompositeSubscription.add(ApiFactory.delTagCustomerById(signId, customerId)
                .subscribe(new BaseObserver<Object>(context) {
                    @Override
                    public void onSuccess(Object obj) {
                        // pos is echoed back unchanged, so the view removes the row it asked
                        // about.
                        mView.delCustomerSuccess(pos);
                        OkBus.getInstance().onEvent(21);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mView.showMsg(message);
                        super.onFailure(code, message);
                    }
                }));
    }

    @Override
    @BusRegister
    public void onAttached() {
    }

    /**
     * 回传选择客户列表返回
     */
    @Bus(22)
    public void refreshData(List<Customer> userList) {
        // Handler for bus event 22; the list goes straight to the view, which decides by mode
        // whether to send it to the server or keep it locally.
        mView.selectCustomerListSuccess(userList);
    }

    @Override
    @BusUnRegister
    public void onDetached() {
        super.onDetached();
    }
}
