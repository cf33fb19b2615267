/*
 * Lists the shops offered by the customer search filters. initView starts the request and sets up
 * a linear adapter. The response is scanned for the filter keyed line_shop_id, each of its values
 * becomes a Shop, and the list goes to the adapter. Requests live in the activity's own
 * CompositeSubscription, which onDestroy unsubscribes.
 */
package com.ui.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.adapter.ZPTLineshopAdapter;
import com.lanlaza.ApiFactory;
import com.base.DataBindingActivity;
import com.base.observer.BaseObserver;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptLineshopBinding;
import com.model.Shop;
import com.view.screenlay.model.ScreenItem;
import com.view.screenlay.model.Vals;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class ZPTLineshopActivity extends DataBindingActivity<ActivityZptLineshopBinding> {

    private ZPTLineshopAdapter mLineshopAdapter;
    /**
     * Holds this screen's requests so they can be cancelled together when it is destroyed.
     */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_lineshop;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getAllShop();
        mLineshopAdapter = new ZPTLineshopAdapter(this);
        mViewBinding.rv.setAdapter(mLineshopAdapter);
        mViewBinding.rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops callbacks from touching the adapter or views after the activity is
        // gone.
        mCompositeSubscription.unsubscribe();
    }

    private void getAllShop() {
        mCompositeSubscription.add(ApiFactory.getZptCustomerSearchInfo()
                .subscribe(new BaseObserver<List<ScreenItem>>(this) {
                    @Override
                    public void onSuccess(List<ScreenItem> filters) {
                        List<Shop> shops = new ArrayList<>();
                        if (filters != null && filters.size() > 0) {
                            for (ScreenItem screenItem : filters) {
                                // Only filters with this key add shops and the rest are skipped;
                                // several matching filters would be joined into one list.
                                if (screenItem.key.equals("line_shop_id")) {
                                    for (Vals val : screenItem.list) {
                                        Shop shop = new Shop();
                                        // Copies id, contact, mobile and name from the filter
                                        // value into the Shop that the adapter displays.
                                        shop.id = val.id;
                                        shop.contact = val.linkman;
                                        shop.mobile = val.mobile;
                                        shop.shopName = val.name;
                                        shops.add(shop);
                                    }
                                }
                            }
                        }
                        // Runs even when nothing matched, so a null or empty response shows an
                        // empty list.
                        mLineshopAdapter.setDataList(shops);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Failure is left to the base observer, and the list keeps whatever it
                        // showed before.
                        super.onFailure(code, message);
                    }
                }));
    }
}
