/*
 * Loads order pages and runs row actions for the order list view, reporting each result back
 * through mView. Both list queries share one page counter and one generation counter. A top load
 * resets the page to 1 and starts a new generation, and a success is applied only if no newer top
 * load began in the meantime. Pay, cancel and transfer each build a partial Order carrying just
 * the id and the changed field, which the view merges into its matching rows.
 */
package com.ui.order;

import android.widget.Toast;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.order.Order;
import com.view.toast.Toasty;

import java.util.List;

public class OrderListPresenter extends OrderListContract.Presenter {

    /**
     * Next page to request; set to 1 on a top load and advanced only by an accepted success, so
     * after a failure the same page is requested again.
     */
    private long pageId =  0L;
    /**
     * Incremented on each top load; each request captures the value at send time.
     */
    private int requestGeneration = 0;

    @Override
    void getOrderList(Integer status, boolean isTopLoad ,String userInfo, String cloudBossInfo) {

        if( isTopLoad ){ pageId = 1L; requestGeneration++; }
        final int generation = requestGeneration;
        Integer position = status;
        // -1 stands for all statuses and is sent as null.
        if(status != null &&  status == -1 ){
            position = null;
        }
        mCompositeSubscription.add( ApiFactory.orderList( position , pageId, userInfo, cloudBossInfo )
                .subscribe( new BaseObserver<List<Order>>(mContext) {
                    @Override
                    public void onSuccess(List<Order> customerReservations) {
                        // A response from before the latest top load is dropped. For example, page
                        // 3 still in flight when the user refreshes belongs to the old generation,
                        // so it neither appends to the new list nor moves pageId.
                        if (generation != requestGeneration) {
                            return;
                        }
                        pageId++;
                        mView.showOrderListView(customerReservations,isTopLoad);
                    }
                    @Override
                    public void onFailure(int code, String err) {
                        // Failures are not filtered by generation, so an older request can still
                        // show its error.
                        super.onFailure(code, err);
                        mView.showErrorMsg(err);
                    }
                }) );

    }

    @Override
    void getOrderListByCustomerId(String customer ,boolean isTopLoad) {

        // Same paging and generation rules as getOrderList, on the same two counters.
        if( isTopLoad ){ pageId = 1L; requestGeneration++; }
        final int generation = requestGeneration;

        mCompositeSubscription.add( ApiFactory.getOrderListByCustomerId( pageId , customer)
                .subscribe( new BaseObserver<List<Order>>(mContext) {
                    @Override
                    public void onSuccess(List<Order> customerReservations) {
                        if (generation != requestGeneration) {
                            return;
                        }
                        pageId++;
                        mView.showOrderListView(customerReservations,isTopLoad);
                    }
                    @Override
                    public void onFailure(int code, String err) {
                        super.onFailure(code, err);
                        mView.showErrorMsg(err);
                    }
                }) );

    }

    @Override
    void paymentOrder(String orderId) {
        mCompositeSubscription.add( ApiFactory.orderPayment(orderId)
                .subscribe( new BaseObserver<List<Order>>(mContext) {
                    @Override
                    public void onSuccess(List<Order> orders) {

                        // The row is patched locally to status "1" rather than reloaded. A
                        // non-empty response carries a message in its first item, which is shown
                        // in a dialog (nothing appears if that message is empty); otherwise a
                        // toast confirms.
                        Order order = new Order();
                        order.id = orderId;
                        order.status = "1";

                        if( orders.size()>0  ){
                            mView.showDialogMsg(orders.get(0).msg);
                        }else {
                            mView.showMsg("付款成功！");
                        }

                        mView.refreshOrderStatus(order);
                    }
                    @Override
                    public void onFailure(int code, String err) {
                        super.onFailure(code, err);
                        mView.showErrorMsg(err);
                    }
                }) );
    }

    @Override
    void cancelOrder(final String orderId) {

        mCompositeSubscription.add( ApiFactory.orderDel(orderId)
                .subscribe( new BaseObserver<List<Order>>(mContext) {
                    @Override
                    public void onSuccess(List<Order> orders) {
                        mView.showMsg("取消成功！");
                        // Cancel patches the row to status "2".
                        Order order = new Order();
                        order.id = orderId;
                        order.status = "2";
                        mView.refreshOrderStatus(order);
                    }
                    @Override
                    public void onFailure(int code, String err) {
                        super.onFailure(code, err);
                        mView.showErrorMsg(err);
                    }
                }) );

    }

    @Override
    void transfarMy(String orderId) {

        mCompositeSubscription.add( ApiFactory.transfarMy(orderId)
                .subscribe( new BaseObserver<List<Order>>(mContext) {
                    @Override
                    public void onSuccess(List<Order> orders) {
                        Toasty.success(mContext, "成功转为我的签单！", Toast.LENGTH_SHORT, false).show();
                        // status is not set here, so when it is empty refreshOrderStatus takes its
                        // first branch and copies only is_my, here 0.
                        Order order = new Order();
                        order.id = orderId;
                        order.is_my = 0;
                        mView.refreshOrderStatus(order);
                    }
                    @Override
                    public void onFailure(int code, String err) {
                        super.onFailure(code, err);
                        mView.showErrorMsg(err);
                    }
                }) );

    }

}
