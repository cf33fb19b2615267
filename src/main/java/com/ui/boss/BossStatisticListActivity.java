/*
 * Shows a paged list of boss distribution statistics for a period chosen from four tabs: today,
 * seven days, this month or a custom date range. Each tab click sets type, highlights that tab
 * through refreshTitle and reloads page 1 through getMakerStatistic. The custom tab first opens a
 * date-range picker. getMakerStatistic sends type, mStart, mEnd and pageId to ApiFactory and fills
 * BossStatisticsAdapter, and the list's pull-to-refresh and load-more call the same method. All
 * requests are held in one CompositeSubscription, which is released in onDestroy.
 */
package com.ui.boss;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.adapter.BossStatisticsAdapter;
import com.app.annotation.aspect.SingleClick;
import com.lanlaza.ApiFactory;
import com.base.DataBindingActivity;
import com.base.observer.BaseObserver;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityBossStatisticListBinding;
import com.model.boss.BossStatistics;
import com.utils.AbStrUtil;
import com.utils.DateUtils;
import com.view.pickerview.TimeSelectionView;
import com.view.pickerview.view.WheelTime;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class BossStatisticListActivity extends DataBindingActivity<ActivityBossStatisticListBinding> implements View.OnClickListener {

    /**
     * Page number of the next request. It is reset to 1 on a top load and stepped up for
     * load-more.
     */
    private   int pageId = 1;
    /**
     * Period code sent to the server and read by refreshTitle: "0" is today, "1" is seven days,
     * "2" is month and "3" is the custom range.
     */
    private String type = "0";
    /**
     * Custom range bounds in dateFormat3. They stay null until a range is picked. After that they
     * keep the last range and are still sent with types "0" to "2".
     */
    private String mStart, mEnd;
    private BossStatisticsAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Holds every request so onDestroy can cancel any that are still running.
     */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    public int getLayoutId() {
        return R.layout.activity_boss_statistic_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Sets up the list before the tab listeners are attached, and initListView also starts the
        // first load.
        initListView();
        mViewBinding.llToday.setOnClickListener(this);
        mViewBinding.llSevenDay.setOnClickListener(this);
        mViewBinding.llMonth.setOnClickListener(this);
        mViewBinding.llOtherMonth.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_today:
                type = "0";
                refreshTitle();
                getMakerStatistic(true);
                break;
            case R.id.ll_seven_day:
                type = "1";
                refreshTitle();
                getMakerStatistic(true);
                break;
            case R.id.ll_month:
                type = "2";
                refreshTitle();
                getMakerStatistic(true);
                break;
            // The custom tab only opens the picker. The type, highlight and reload change only
            // once a range is confirmed.
            case R.id.ll_other_month:
                showCustomTimeSelect();
                break;
        }
    }

    private void showCustomTimeSelect() {
        // The callback ignores a pick where either date is null, so the previous range, type and
        // list stay as they were.
        TimeSelectionView.Builder builder = new TimeSelectionView.Builder(this, (Date startDate, Date endDate, View v) -> {
            if (startDate != null && endDate != null) {
                // mStart and mEnd use dateFormat3 for the request and for reopening the picker.
                // start and end use dateFormat4 for the on-screen label.
                mStart = WheelTime.dateFormat3.format(startDate);
                mEnd = WheelTime.dateFormat3.format(endDate);
                String start = WheelTime.dateFormat4.format(startDate);
                String end = WheelTime.dateFormat4.format(endDate);
                // Orders the pair so the earlier date comes first. For example, if the chosen
                // start is later than the end, both the request strings and the label strings are
                // swapped. Equal dates also swap, which changes nothing.
                if (startDate.getTime() >= endDate.getTime()) {
                    String tmp = mStart;
                    mStart = mEnd;
                    mEnd = tmp;
                    tmp = start;
                    start = end;
                    end = tmp;
                }
                type = "3";
                refreshTitle();
                mViewBinding.tvCustomTime.setText(start + "-" + end);
                getMakerStatistic(true);
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).isShowQuickSelectLl(false);
        // When the picker is reopened, it preselects the last custom range if one exists.
        if (!AbStrUtil.isEmpty(mStart) && !AbStrUtil.isEmpty(mEnd)) {
            builder.setNormalDate(DateUtils.getStringToCalendar(mStart, WheelTime.dateFormat3), DateUtils.getStringToCalendar(mEnd, WheelTime.dateFormat3));
        }
        // Limits the choices to dates from a fixed earliest date up to now.
        builder.setRangDate(DateUtils.getStringToCalendar("2018-1-1", WheelTime.dateFormat3), Calendar.getInstance());
        builder.setDate(Calendar.getInstance());
        TimeSelectionView view = new TimeSelectionView(builder);
        view.show();
    }

    /**
     * Resets all four tabs to unselected, with the indicator hidden and black text, and then marks
     * the tab matching type. A type outside "0" to "3" leaves all four unselected.
     */
    private void refreshTitle() {
        mViewBinding.vToday.setVisibility(View.GONE);
        mViewBinding.vSevenDay.setVisibility(View.GONE);
        mViewBinding.vMonth.setVisibility(View.GONE);
        mViewBinding.vOther.setVisibility(View.GONE);
        mViewBinding.tvToday.setTextColor(ContextCompat.getColor(this, R.color.black_33));
        mViewBinding.tvSevenDay.setTextColor(ContextCompat.getColor(this, R.color.black_33));
        mViewBinding.tvMonth.setTextColor(ContextCompat.getColor(this, R.color.black_33));
        mViewBinding.tvOrderMonth.setTextColor(ContextCompat.getColor(this, R.color.black_33));
        if ("0".equals(type)) {
            mViewBinding.vToday.setVisibility(View.VISIBLE);
            mViewBinding.tvToday.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        if ("1".equals(type)) {
            mViewBinding.vSevenDay.setVisibility(View.VISIBLE);
            mViewBinding.tvSevenDay.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        if ("2".equals(type)) {
            mViewBinding.vMonth.setVisibility(View.VISIBLE);
            mViewBinding.tvMonth.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        if ("3".equals(type)) {
            mViewBinding.vOther.setVisibility(View.VISIBLE);
            mViewBinding.tvOrderMonth.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests so no callback touches the views of a destroyed activity.
        mCompositeSubscription.unsubscribe();
    }

    private void initListView() {
        mDataAdapter = new BossStatisticsAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh reloads from page 1, and load-more asks for the next page.
        mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> getMakerStatistic(true));
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> getMakerStatistic(false));
        // Triggers the first load when the screen opens.
        mViewBinding.lRVRecyclerView.refresh();
    }

    private void getMakerStatistic(final boolean isTopLoad) {
        if (isTopLoad) {//下拉刷新从第一页开始，否则加载下一页
            pageId = 1;
        } else {
            pageId++;
        }
        // Every request passes an empty string as the second argument.
        mCompositeSubscription.add(ApiFactory.getBossDistributeStatistics(type, "", mStart, mEnd, pageId).subscribe(new BaseObserver<List<BossStatistics>>(this) {

            @Override
            public void onSuccess(List<BossStatistics> saler) {
                // A top load replaces the list, while a load-more appends to it.
                if (isTopLoad) {
                    mDataAdapter.clear();
                }
                mDataAdapter.addAll(saler);
                // Passes 10 as the page size along with the number of items received, so the list
                // can end its refresh or load-more state.
                mViewBinding.lRVRecyclerView.refreshComplete(10, saler.size());
                // The empty-data image shows only when the adapter holds no items after this
                // update.
                mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                // After a failure pull-to-refresh stays on, and a failed load-more steps pageId
                // back so the same page is requested again.
                if (!isTopLoad) {
                    pageId--;
                }
                mViewBinding.lRVRecyclerView.setPullRefreshEnabled(true);
                mViewBinding.lRVRecyclerView.refreshComplete(10);
                // The error message is shown as a toast through the application context.
                Toasty.error(App.getAppContext(), message, Toast.LENGTH_SHORT, true).show();
            }
        }));
    }

}
