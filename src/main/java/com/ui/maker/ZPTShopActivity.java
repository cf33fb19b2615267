/*
 * Lets the user pick shops for a maker setting. Title, list and confirm button are built in code,
 * every shop is loaded once into a checkbox adapter, and the button's count is kept in step
 * through the adapter's change callback. Confirm posts a copy of the adapter's selection map on
 * bus event 16385 and closes the screen.
 */
package com.ui.maker;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adapter.ZPTShopAdapter;
import com.base.DataBindingActivity;
import com.base.event.OkBus;
import com.base.observer.BaseObserver;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptShopListBinding;
import com.lanlaza.ApiFactory;
import com.model.maker.MakerShop;

import java.util.HashMap;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * Shop picker of the maker setting: every shop with a checkbox; confirm hands the checked shops
 * (a HashMap keyed by shop id) to ZPTMakerSettingActivity through bus event 16385. The layout is
 * a bare root, so title, list and button are added here.
 */
public class ZPTShopActivity extends DataBindingActivity<ActivityZptShopListBinding> {
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    /**
     * Owns the shop rows and the map of checked shops keyed by shop id.
     */
    private ZPTShopAdapter mDataAdapter;
    private Button mConfirm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_shop_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        LinearLayout root = (LinearLayout) mViewBinding.getRoot();
        TextView title = new TextView(this);
        title.setText("选择店铺");
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 30, 0, 30);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each check change only relabels the button; the shop passed to the callback is not used
        // here.
        mDataAdapter = new ZPTShopAdapter(this, shop -> refreshConfirm());
        recyclerView.setAdapter(mDataAdapter);
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        mConfirm = new Button(this);
        mConfirm.setOnClickListener(v -> {
            // A copy is posted, so the receiver's map does not change along with the adapter after
            // this screen goes.
            OkBus.getInstance().onEvent(16385, new HashMap<>(mDataAdapter.getSelectShopMap()));
            finish();
        });
        root.addView(mConfirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Must run after mConfirm and mDataAdapter exist, because it reads both; with nothing
        // checked it shows plain 确定.
        refreshConfirm();
        getShops();
    }

    private void refreshConfirm() {
        int size = mDataAdapter.getSelectShopMap().size();
        // E.g. three checked shops give "确定 (3)", and none gives "确定".
        mConfirm.setText(size > 0 ? "确定 (" + size + ")" : "确定");
    }

    private void getShops() {
        // The wait dialog is closed in both callbacks, so every answer ends it.
        showWaitDialog(this, "加载中", true);
        // Type 1 lists every shop, all on one page, as the setting's own shop lookup does.
        mCompositeSubscription.add(ApiFactory.shopZptList(1, Integer.MAX_VALUE, 1)
                .subscribe(new BaseObserver<List<MakerShop>>(this) {
                    @Override
                    public void onSuccess(List<MakerShop> shops) {
                        stopWaitDialog();
                        // Replaces the whole list; there is no paging here.
                        mDataAdapter.setDataList(shops);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        stopWaitDialog();
                        super.onFailure(code, msg);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the shop request if it is still pending.
        mCompositeSubscription.unsubscribe();
    }
}
