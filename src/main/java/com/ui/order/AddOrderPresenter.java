/*
 * Sends each add-order screen action as one ApiFactory request. Each request's subscription is
 * added to mCompositeSubscription, and its outcome is turned into a View callback on mView.
 * Failure handlers also run BaseObserver's default failure handling, in some methods before the
 * view callback and in one method after it. The two customer-existence error codes get their own
 * dialogs, and other errors go to showMsg.
 */
package com.ui.order;

import android.content.Context;

import com.Constants;
import com.lanlaza.ApiFactory;
import com.base.event.OkBus;
import com.base.observer.BaseObserver;
import com.model.order.Card;
import com.model.order.Order;

import java.util.List;
import java.util.Map;

public class AddOrderPresenter extends AddOrderContract.Presenter {

    @Override
    void addOrder(String customerId, String reserveId, Double amount, Double deposit, String products, String content,
                  String real_name, String mobile, String pay_type, String flag, String cash_coupon_id, String card_coupon_id,String is_gave_coin, Context context) {
        mCompositeSubscription.add(ApiFactory.orderAdd(customerId, reserveId, amount, deposit, products, content, real_name, mobile, pay_type,
                flag, cash_coupon_id,card_coupon_id,is_gave_coin)
                .subscribe(new BaseObserver<List<Order>>(context) {

                    @Override
                    public void onSuccess(List<Order> order) {
                        // The first order in the returned list goes to the view. Events 4, 54, 50
                        // and 4146 are posted on OkBus for other subscribers, some with a payload.
                        OkBus.getInstance().onEvent(4, false);
                        mView.successAdd(order.get(0));
                        OkBus.getInstance().onEvent(54);
                        OkBus.getInstance().onEvent(50, "addOrderSuccess");
                        OkBus.getInstance().onEvent(4146, "addReserveSuccess");

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // CUSTOMER_HAS_EXISTED calls existed(), and CUSTOMER_OTHER_HAS_EXISTED
                        // shows a dialog with the server message. Any other code calls showMsg
                        // with newReserve set to true.
                        if (code == Constants.CUSTOMER_HAS_EXISTED)
                            mView.existed();
                        else if (code==Constants.CUSTOMER_OTHER_HAS_EXISTED){
                            mView.showCustomerExistDialog(msg);
                        }
                        else
                            mView.showMsg(true,msg);
                    }
                }));
    }

    @Override
    public void checkCustomer(String customerId, Context context) {
        mCompositeSubscription.add(ApiFactory.checkBeforeAddCustomer(customerId)
                .subscribe(new BaseObserver<Object>(context) {
                    @Override
                    public void onSuccess(Object card) {
                        mView.checkCustomerSuccess();
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                        // This uses the same mapping as addOrder, except that the base failure
                        // handling runs after the view callback.
                        if (code == Constants.CUSTOMER_HAS_EXISTED)
                            mView.existed();
                        else if (code==Constants.CUSTOMER_OTHER_HAS_EXISTED){
                            mView.showCustomerExistDialog(msg);
                        }
                        else
                            mView.showMsg(true,msg);
                        super.onFailure(code, msg);
                    }
                }));
    }

    @Override
    void getCardList(String customer_id, Context context) {
        // The second argument is always "1", and the caller's id is sent as the customer id.
        mCompositeSubscription.add(ApiFactory.getCardList(customer_id,"1")
                .subscribe(new BaseObserver<List<Card>>(context) {
                    @Override
                    public void onSuccess(List<Card> card) {
                        // A null or empty list is reported through the same getCardListFail
                        // callback as a request failure.
                        if (card != null && card.size() > 0)
                            mView.getCardListSuccess();
                        else
                            mView.getCardListFail();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        mView.getCardListFail();
                    }
                }));
    }


    @Override
    public void checkQrcode(String reservation_id, Context context) {
        mCompositeSubscription.add(ApiFactory.checkQrcode(reservation_id)
                .subscribe(new BaseObserver<Object>(context) {
                    // A successful check needs no action here, and only a failure shows the dialog
                    // with the server message.
                    @Override
                    public void onSuccess(Object cards) {
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        mView.showCheckQrcodeDialog(msg);
                    }
                }));
    }

    @Override
    public void checkIsDistribute(String mobile, Context context) {
        mCompositeSubscription.add(ApiFactory.checkIsDistribute(mobile)
                .subscribe(new BaseObserver<Map>(context) {
                    @Override
                    public void onSuccess(Map cards) {
                        // Success is reported as code 0 with no qrcode.
                        mView.checkIsDistribute(0,null);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // On failure, the response data is read as a Map and its "qrcode" entry is
                        // passed along with the code. If the response or its data is null, the
                        // view gets no callback at all.
                        if(this.getResponse()!=null&&this.getResponse().getData()!=null){
                            String qrcode=(String)((Map)this.getResponse().getData()).get("qrcode");
                            mView.checkIsDistribute(code,qrcode);
                        }
                    }
                }));
    }
}
