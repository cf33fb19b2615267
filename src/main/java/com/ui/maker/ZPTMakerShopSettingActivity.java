/*
 * Pages through the shops with their maker reward settings in a pull-to-refresh list. Refresh and
 * load-more both go through getShops, which keeps the page number in mPage and either replaces or
 * appends the adapter's rows. Every resume triggers a refresh, and the add button opens the
 * setting screen in add mode.
 */
package com.ui.maker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.ZPTMakerShopAdapter;
import com.app.annotation.aspect.SingleClick;
import com.base.DataBindingActivity;
import com.base.observer.BaseObserver;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptMakerShopBinding;
import com.lanlaza.ApiFactory;
import com.model.maker.MakerShop;
import com.view.swiperecycler.LRecyclerViewAdapter;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * 门店设置：the shops with their maker reward settings, ten a page. The add button opens a new
 * setting; a row's edit button opens that shop's setting. The list reloads when the screen comes
 * back.
 */
public class ZPTMakerShopSettingActivity extends DataBindingActivity<ActivityZptMakerShopBinding> implements View.OnClickListener {
    private static final int PAGE_SIZE = 10;
    /**
     * shopZptList type 2: shops with their settings (type 1, every shop, feeds the shop picker).
     */
    private static final int LIST_TYPE = 2;
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private ZPTMakerShopAdapter mDataAdapter;
    /**
     * Page last requested; 1-based, reset by a refresh and moved on by each load-more before its
     * request is sent.
     */
    private int mPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_maker_shop;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.tvTitle.setText("门店设置");
        mViewBinding.ivAddBtn.setOnClickListener(this);
        mDataAdapter = new ZPTMakerShopAdapter(this);
        mViewBinding.lRVRecyclerView.setAdapter(new LRecyclerViewAdapter(mDataAdapter));
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> getShops(true));
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> getShops(false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also the first load; a setting saved on the next screen shows when coming back.
        mViewBinding.lRVRecyclerView.refresh();
    }

    /**
     * isTop true restarts at page 1 and replaces the list; false asks for the next page and
     * appends to it.
     */
    private void getShops(final boolean isTop) {
        if (isTop) {
            mPage = 1;
            // Load-more is turned back on at each refresh, whatever state the last page left it
            // in.
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        } else {
            mPage++;
        }
        mCompositeSubscription.add(ApiFactory.shopZptList(mPage, PAGE_SIZE, LIST_TYPE)
                .subscribe(new BaseObserver<List<MakerShop>>(this) {
                    @Override
                    public void onSuccess(List<MakerShop> shops) {
                        // The old rows are cleared only when the answer arrives, so the list keeps
                        // showing them during the refresh.
                        if (isTop) {
                            mDataAdapter.clear();
                        }
                        if (shops != null) {
                            mDataAdapter.addAll(shops);
                        }
                        // Reports the page size and the count received, e.g. 10 and 4 for a short
                        // last page; a null list counts as 0.
                        mViewBinding.lRVRecyclerView.refreshComplete(PAGE_SIZE, shops == null ? 0 : shops.size());
                        // The empty hint follows the whole adapter list, not this page, so a
                        // load-more that returns nothing keeps it hidden.
                        mViewBinding.tvNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    // On failure the indicator is closed with a count of 0 and the adapter keeps
                    // its rows.
                    @Override
                    public void onFailure(int code, String msg) {
                        // The base observer shows the message.
                        mViewBinding.lRVRecyclerView.refreshComplete(PAGE_SIZE, 0);
                        super.onFailure(code, msg);
                    }
                }));
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Only the add button is registered with this listener; the setting screen opens in
        // TYPE_ADD mode.
        if (v.getId() == R.id.iv_add_btn) {
            startActivity(new Intent(this, ZPTMakerSettingActivity.class)
                    .putExtra(ZPTMakerSettingActivity.SETTING_TYPE, ZPTMakerSettingActivity.TYPE_ADD));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes every request added above, including one still in flight.
        mCompositeSubscription.unsubscribe();
    }
}
