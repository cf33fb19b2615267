/*
 * Turns server responses into ScreenItem filter groups for the maker drawer. getFilterInfo wraps
 * the shop list into a single multi-value group, and getStatusFilterInfo appends a date group to a
 * list of groups the server supplies. Both subscriptions are added to mCompositeSubscription,
 * reach mView only with a non-empty result, and leave failures to BaseObserver's default handling.
 */
package com.ui.maker;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.maker.MakerShop;
import com.view.screenlay.model.ScreenItem;
import com.view.screenlay.model.Vals;

import java.util.ArrayList;
import java.util.List;

public class ZPTMakerSearchPresenter extends ZPTMakerSearchContract.Presenter {

    @Override
    public void getFilterInfo(Context context) {
        // Requests the shop list with arguments 1, Integer.MAX_VALUE and 0; the context parameter
        // is not used, mContext is passed to the observer instead.
        mCompositeSubscription.add(ApiFactory
                .shopZptList(1, Integer.MAX_VALUE, 0)
                .subscribe(new BaseObserver<List<MakerShop>>(mContext) {
                    @Override
                    public void onSuccess(List<MakerShop> coupons) {
                        // On a null or empty list the view is never called, so the drawer keeps no
                        // shop group.
                        if (coupons != null && coupons.size() > 0) {
                            List<ScreenItem> screenItems = new ArrayList<>();
                            ScreenItem screenItem = new ScreenItem();
                            // This key must match the "line_shop_id" string closeMenu looks for
                            // when it collects selected ids.
                            screenItem.key = "line_shop_id";
                            screenItem.parent_name = "所属门店";
                            screenItem.select_type = 2;
                            List<Vals> list = new ArrayList<>();
                            // Each shop becomes one choice, with the shop id as id and the title
                            // as label, kept in server order.
                            for (MakerShop shop : coupons) {
                                Vals vals = new Vals();
                                vals.id = shop.id;
                                vals.name = shop.title;
                                list.add(vals);

                            }
                            screenItem.list = list;
                            screenItems.add(screenItem);
                            mView.getFilterSuccess(screenItems);
                        }
                    }


                    @Override
                    public void onFailure(int code, String message) {
                        // Adds nothing; the default BaseObserver failure handling applies.
                        super.onFailure(code, message);
                    }

                }));

    }

    @Override
    public void getStatusFilterInfo(Context context) {
        mCompositeSubscription.add(ApiFactory
                .commissionZptInfo()
                .subscribe(new BaseObserver<List<ScreenItem>>(mContext) {
                    @Override
                    public void onSuccess(List<ScreenItem> coupons) {
                        // The date group is added only when the server returned at least one
                        // group; otherwise the view is not called.
                        if (coupons != null && coupons.size() > 0) {
                            ScreenItem screenItem = new ScreenItem();
                            screenItem.key = "date";
                            screenItem.name = "时间";
                            screenItem.select_type = 2;
                            screenItem.parent_name = "时间";
                            List<Vals> list = new ArrayList<>();
                            // Two entries, each with id "0" and an empty name, are set as
                            // SelectVals, so the date group starts with two selected values; it is
                            // appended to the received list itself after the server's groups.
                            Vals vals1 = new Vals();
                            vals1.id = "0";
                            vals1.name = "";
                            list.add(vals1);
                            Vals vals = new Vals();
                            vals.id = "0";
                            vals.name = "";
                            list.add(vals);
                            screenItem.SelectVals = list;
                            coupons.add(screenItem);
                            mView.getFilterSuccess(coupons);

                        }
                    }


                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }

                }));

    }
}
