/*
 * Shows paged statistics for a chosen period and shop, and reloads the list whenever the period
 * tab, the picked month or the shop changes. The fields type, date, mShopId and pageId hold the
 * shared query state. Each change path first updates them and then calls getMakerStatistic, which
 * sends all four to ApiFactory.distributeZptStatistics and fills the list adapter. initView wires
 * the list, whose refresh and load-more listeners use that same loader, then builds the shop
 * chooser, which fetches the shops and puts an all-shops entry first. Requests are tracked in one
 * CompositeSubscription that is released in onDestroy.
 */
package com.ui.maker;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.adapter.ZPTMakerStatisticsAdapter;
import com.adapter.ZPTShopSelectAdapter;
import com.app.annotation.aspect.SingleClick;
import com.lanlaza.ApiFactory;
import com.base.DataBindingActivity;
import com.base.observer.BaseObserver;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptMakerStatisticBinding;
import com.model.Shop;
import com.model.maker.MakerStatistics;
import com.view.pickerview.TimePickerView;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.swiperecycler.inteface.OnLoadMoreListener;
import com.view.swiperecycler.inteface.OnRefreshListener;
import com.view.toast.Toasty;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class ZPTMakerStatisticActivity extends DataBindingActivity<ActivityZptMakerStatisticBinding> implements View.OnClickListener {
    private ZPTShopSelectAdapter mShopDataAdapter = null;
    private boolean isShopLoaded = false;
    private boolean isSelectLoad=false;
    /**
     * Shop id sent with each statistics request; it is null until a shop is picked, and null again
     * when the all-shops entry, whose id is null, is chosen.
     */
    private String mShopId;
    private Shop mSelctShop;
    /**
     * Static, so every instance of this activity shares it; each successful shop load clears and
     * refills it.
     */
    public static List<Shop> mShops = new ArrayList<>();
    /**
     * Page of the statistics list last requested; a top load resets it to 1 and each load-more
     * moves it by one.
     */
    private int pageId = 1;
    // "0" today, "1" last seven days, "2" this month, "3" a picked month
    private String type = "0";
    /**
     * Month text built in the picker callback; it stays null until a month is picked and then
     * keeps the last pick, so it is also sent with types 0 to 2.
     */
    private String date;
    private ZPTMakerStatisticsAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Holds every request of this screen; unsubscribing in onDestroy stops callbacks that would
     * otherwise touch the binding after the activity is gone.
     */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_maker_statistic;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The list is set up before the shop chooser and ends by calling refresh on the list,
        // while mShopId is still null.
        initListView();
        initShopSelectView();
        mViewBinding.llToday.setOnClickListener(this);
        mViewBinding.llSevenDay.setOnClickListener(this);
        mViewBinding.llMonth.setOnClickListener(this);
        mViewBinding.llOtherMonth.setOnClickListener(this);
        mViewBinding.tvSelectShop.setOnClickListener(this);
        mViewBinding.rlShopSelect.setOnClickListener(this);
    }
    @SingleClick
    @Override
    public void onClick(View v) {
        // Each period tab sets type, moves the marker, reloads from page 1 and closes the shop
        // overlay; the two shop views only open or close that overlay.
        switch (v.getId()) {
            case R.id.ll_today:
                type = "0";
                refreshTitle();
                getMakerStatistic(true);
                mViewBinding.rlShopSelect.setVisibility(View.GONE);
                break;
            case R.id.ll_seven_day:
                type = "1";
                refreshTitle();
                getMakerStatistic(true);
                mViewBinding.rlShopSelect.setVisibility(View.GONE);
                break;
            case R.id.ll_month:
                type = "2";
                refreshTitle();
                getMakerStatistic(true);
                mViewBinding.rlShopSelect.setVisibility(View.GONE);
                break;
            case R.id.ll_other_month:
                mViewBinding.rlShopSelect.setVisibility(View.GONE);
                // Type is set to "3" only once a month is picked; if the picker is dismissed, the
                // tab markers, list and next load all keep the previous period.
                TimePickerView pvTime = new TimePickerView(new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Calendar cal1 = Calendar.getInstance();
                        cal1.setTime(date);
                        // Calendar.MONTH counts from 0, hence the +1; a date in March gives MONTH
                        // 2, so the text ends in -3 with no leading zero.
                        ZPTMakerStatisticActivity.this.date = cal1.get(Calendar.YEAR) + "-" + (cal1.get(Calendar.MONTH) + 1);
                        type = "3";
                        refreshTitle();
                        getMakerStatistic(true);
                        // The header shows the same text that was sent as the date argument.
                        mViewBinding.tvOrderMonth.setText(ZPTMakerStatisticActivity.this.date);
                    }
                }).setType(new boolean[]{true, true, false, false, false, false}));
                pvTime.show();
                break;
            case R.id.tv_select_shop:
                // Opens the shop overlay; tapping the overlay itself closes it without changing
                // the shop.
                mViewBinding.rlShopSelect.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_shop_select:
                mViewBinding.rlShopSelect.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Hides all four tab markers, then shows the one matching type; any other type value leaves
     * none visible.
     */
    private void refreshTitle() {
        mViewBinding.vToday.setVisibility(View.GONE);
        mViewBinding.vSevenDay.setVisibility(View.GONE);
        mViewBinding.vMonth.setVisibility(View.GONE);
        mViewBinding.vOther.setVisibility(View.GONE);

        if ("0".equals(type)) {
            mViewBinding.vToday.setVisibility(View.VISIBLE);
        }
        if ("1".equals(type)) {
            mViewBinding.vSevenDay.setVisibility(View.VISIBLE);
        }
        if ("2".equals(type)) {
            mViewBinding.vMonth.setVisibility(View.VISIBLE);
        }
        if ("3".equals(type)) {
            mViewBinding.vOther.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCompositeSubscription.unsubscribe();
    }


    private void initListView() {
        mDataAdapter = new ZPTMakerStatisticsAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh starts again from page 1, while load-more asks for the next page with
        // the same filters.
        mViewBinding.lRVRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMakerStatistic(true);
            }
        });
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getMakerStatistic(false);
            }
        });
        mViewBinding.lRVRecyclerView.refresh();

    }

    /**
     * When isTopLoad is true, page 1 replaces the list; when false, the next page is appended. The
     * filters sent are whatever type, date and mShopId hold at the moment of the call.
     */
    private void getMakerStatistic(final boolean isTopLoad) {
        if (isTopLoad) {
            pageId = 1;
        } else {
            // pageId is advanced before the request and is rolled back on failure, so a failed
            // load-more retries that page on the next attempt.
            pageId++;
        }
        mCompositeSubscription.add(ApiFactory.distributeZptStatistics(mShopId, type, date, pageId)
                .subscribe(new BaseObserver<List<MakerStatistics>>(this) {
                    @Override
                    public void onSuccess(List<MakerStatistics> saler) {
                        if (isTopLoad) {
                            // Clearing only on a top load lets load-more results append below the
                            // rows already shown.
                            mDataAdapter.clear();
                        }
                        mDataAdapter.addAll(saler);
                        // Passes the page size 10 together with the number of rows received for
                        // this page.
                        mViewBinding.lRVRecyclerView.refreshComplete(10, saler.size());
                        // The empty image depends on the whole adapter and not on this page, so an
                        // empty last page after earlier rows keeps it hidden.
                        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        if (!isTopLoad) {
                            pageId--;
                        }
                        // After any failure pull-to-refresh stays enabled, so the list can be
                        // refreshed again.
                        mViewBinding.lRVRecyclerView.setPullRefreshEnabled(true);
                        mViewBinding.lRVRecyclerView.refreshComplete(10);
                        Toasty.error(App.getAppContext(), message, Toast.LENGTH_SHORT, true).show();
                    }
        }));
    }

    /**
     * Selecting a shop stores it, reloads statistics from page 1 for that shop, closes the overlay
     * and shows the shop's name on the select button.
     */
    private void initShopSelectView() {
        mShopDataAdapter = new ZPTShopSelectAdapter(this, new ZPTShopSelectAdapter.OnSelectListener() {
            @Override
            public void selectShop(Shop bean) {
                mSelctShop = bean;
                mShopId = mSelctShop.id;
                getMakerStatistic(true);
                mViewBinding.rlShopSelect.setVisibility(View.GONE);
                mViewBinding.tvSelectShop.setText(mSelctShop.name);
            }
        }, mSelctShop);
        mViewBinding.rvShop.setAdapter(mShopDataAdapter);
        mViewBinding.rvShop.setLayoutManager(new LinearLayoutManager(this));
        getAllShops();
    }

    private void getAllShops() {
        // Requests the shop list, passing 1 and Integer.MAX_VALUE; on failure only BaseObserver's
        // handling runs, so the chooser stays empty.
        mCompositeSubscription.add(ApiFactory.zptCouponLineshop( 1, Integer.MAX_VALUE)
                .subscribe(new BaseObserver<List<Shop>>(this) {
                    @Override
                    public void onSuccess(List<Shop> saler) {
                            mShops.clear();
                            // A first entry with a null id stands for all shops; picking it sets
                            // mShopId back to null, the same state as before any pick.
                            Shop bean = new Shop();
                            bean.id = null;
                            bean.name = "全部店铺";
                            mSelctShop = bean;
                            mShops.add(bean);
                            mShops.addAll(saler);
                            mShopDataAdapter.setDataList(mShops);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }
        }));
    }
}
