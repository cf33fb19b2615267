/*
 * Loads customer orders page by page and updates an order's status or shipping details through
 * ApiFactory, passing each result to the contract's view. Every request is added to
 * mCompositeSubscription and handled by a BaseObserver. Its onSuccess hands the data or a success
 * signal to mView, and its onFailure runs the base handling before showing the server message.
 * pageId is the only state kept between calls.
 */
package com.ui.order;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.order.CustomerOrder;

import java.util.List;

public class CustomerOrderListPresenter extends CustomerOrderListContract.Presenter {
    /**
     * Page counter shared by successive getOrderList calls; it starts at 0, so a first call that
     * is not a top load still asks for page 1.
     */
    private long pageId = 0;

    @Override
    void getOrderList(String status, boolean isTopLoad, String userInfo,String customerId) {
        // A top load restarts at page 1 and later calls step up, so top load, load more, load more
        // requests pages 1, 2 and 3; isTopLoad is also passed to the view so it can tell a
        // replaced list from an appended one.
        if (isTopLoad)
            pageId = 1;
        else
            pageId = pageId + 1;
        mCompositeSubscription.add(ApiFactory.customerOrderList(status, pageId, userInfo,customerId)
                .subscribe(new BaseObserver<List<CustomerOrder>>(mContext) {
                    @Override
                    public void onSuccess(List<CustomerOrder> customerReservations) {
                        mView.showOrderListView(customerReservations, isTopLoad);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        mView.showErrorMsg(message);
                    }
                }));
    }

    @Override
    void getOrderListByCustomerId(String customer,boolean isTopLoad) {

    }

    @Override
    void setOrderStatus(String status, String orderId) {
        mCompositeSubscription.add(ApiFactory.setOrderStatus(status, orderId)
                .subscribe(new BaseObserver<List<Object>>(mContext) {
                    @Override
                    public void onSuccess(List<Object> customerReservations) {
                        mView.setOrderCancelSuccess();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        mView.showErrorMsg(message);
                    }
                }));
    }

    @Override
    void setExpress(String express_com, String express_no, String order_no, String shop_id,String order_id) {
        mCompositeSubscription.add(ApiFactory.setExpress(express_com, express_no, order_no, shop_id,order_id)
                .subscribe(new BaseObserver<List<Object>>(mContext) {
                    @Override
                    public void onSuccess(List<Object> customerReservations) {
                        mView.setExpressSuccess();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        mView.showErrorMsg(message);
                    }
                }));
    }

}
