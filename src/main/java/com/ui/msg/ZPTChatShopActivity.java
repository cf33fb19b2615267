/*
 * Lists shops for the chat settings screen. getShop fetches the customer search filters, takes the
 * entries of the filter whose key is "line_shop_id", turns each entry into a Shop, and hands the
 * list to the adapter. The request is held in a CompositeSubscription that onDestroy cancels.
 */
package com.ui.msg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.adapter.ZPTChatshopAdapter;
import com.lanlaza.ApiFactory;
import com.base.DataBindingActivity;
import com.base.observer.BaseObserver;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptChatSettingBinding;
import com.model.Shop;
import com.view.screenlay.model.ScreenItem;
import com.view.screenlay.model.Vals;
import com.view.toast.Toasty;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class ZPTChatShopActivity extends DataBindingActivity<ActivityZptChatSettingBinding> {
    private ZPTChatshopAdapter mChatshopAdapter;

    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription(); // 管理observable

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_chat_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mChatshopAdapter = new ZPTChatshopAdapter(this);
        mViewBinding.rv.setAdapter(mChatshopAdapter);
        mViewBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        getShop();
    }

    private void getShop() {
        showWaitDialog(this, "加载中", true);
        mCompositeSubscription.add(ApiFactory.getZptCustomerSearchInfo()
                .subscribe(new BaseObserver<List<ScreenItem>>(this) {

                    @Override
                    public void onSuccess(List<ScreenItem> filters) {
                        // linkman becomes contact and name becomes shopName, while id and mobile
                        // are copied unchanged. Filters with any other key are skipped. If several
                        // filters share the key, all of their entries are added in order.
                        List<Shop> shops = new ArrayList<>();
                        if (filters != null && filters.size() > 0) {
                            for (ScreenItem screenItem : filters) {
                                if (screenItem.key.equals("line_shop_id")) {
                                    for (Vals val : screenItem.list) {
                                        Shop shop = new Shop();
                                        shop.id = val.id;
                                        shop.contact = val.linkman;
                                        shop.mobile = val.mobile;
                                        shop.shopName = val.name;
                                        shops.add(shop);
                                    }
                                }
                            }
                        }
                        // An extra Shop with id "-1" and no other fields is always appended after
                        // the real ones. So the adapter gets at least one item even for a null or
                        // empty response, and three matching entries yield four items.
                        Shop shop = new Shop();
                        shop.id = "-1";
                        shops.add(shop);
                        mChatshopAdapter.setDataList(shops);
                        stopWaitDialog();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // On failure the adapter's list is never set. Only a toast shows, and the
                        // wait dialog closes.
                        super.onFailure(code, message);
                        Toasty.error(getApplicationContext(), message, Toast.LENGTH_SHORT, true).show();
                        stopWaitDialog();
                    }
                })
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the request if it is still pending, so onSuccess does not touch the views of a
        // destroyed activity.
        mCompositeSubscription.unsubscribe();
    }
}
