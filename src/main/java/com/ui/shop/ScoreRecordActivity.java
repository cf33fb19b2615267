/*
 * Shows a paged list of score records under a header with the current score totals, and switches
 * between an exchange list and an income list. initView builds the list, the header and the scroll
 * listener, then asks the presenter for page 1. Each request bumps page first;
 * getScoreRecordSuccess adds rows, and showMsg rolls page back on failure. Switching tabs resets
 * page to 0 so the next result replaces the list. Scrolling fades the toolbar and status bar in
 * across the header.
 */
package com.ui.shop;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.App;
import com.adapter.ScoreRecordAdapter;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.base.util.SystemBarTintManager;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityScoreRecordBinding;
import com.model.shop.ScoreRecord;
import com.ui.main.H5Activity;
import com.utils.AbStrUtil;
import com.view.swiperecycler.LRecyclerView;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.List;

public class ScoreRecordActivity extends BaseActivity<ScoreRecordPresenter, ActivityScoreRecordBinding> implements ScoreRecordContract.View, View.OnClickListener {

    SystemBarTintManager tintManager;
    Window window;
    /**
     * Placeholder only; setScrollListen overwrites it with head_height minus title_height before
     * any scroll event can read it.
     */
    private float marginTop = 100;
    private ScoreRecordAdapter mDataAdapter = null;
    private TextView tvIncomeDetail, tvExchangeDetail, tvScore, tvTodayScore, tvWeekScore, tvMonthScore;
    /**
     * Number of the last requested page: 0 before any request, incremented before each request and
     * decremented when one fails.
     */
    private int page = 0;
    /**
     * "0" selects the exchange list and "1" the income list; anything else gets the income styling
     * in setTabBg but still requests income data.
     */
    public String scoreType;
    /**
     * Stays true until the first successful load, so a failed first load asks again with "1" and
     * the header totals are still fetched.
     */
    private boolean isFirstLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_score_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        window = getWindow();
        scoreType = getIntent().getStringExtra("SCORETYPE");
        // A missing or empty extra falls back to the income list.
        if (AbStrUtil.isEmpty(scoreType)) scoreType = "1";
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        tintManager = new SystemBarTintManager(this);

        setScrollListen();

        mDataAdapter = new ScoreRecordAdapter(this, scoreType);
        // The position indexes the adapter's own data list, not the wrapper that also holds the
        // header.
        mDataAdapter.setOnViewListener(position -> startActivity(new Intent(this, ExchangeDetailActivity.class).putExtra("EXCHANGEDETAILID", mDataAdapter.getDataList().get(position).id)));
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        // The content view is passed only so the header gets layout params; attach is false
        // because the wrapper adapter adds it.
        View header = LayoutInflater.from(this).inflate(R.layout.list_item_score_record_head, (ViewGroup) findViewById(android.R.id.content), false);
        tvIncomeDetail = header.findViewById(R.id.tv_income_detail);
        tvIncomeDetail.setOnClickListener(this);
        tvExchangeDetail = header.findViewById(R.id.tv_exchange_detail);
        tvExchangeDetail.setOnClickListener(this);
        tvScore = header.findViewById(R.id.tv_score);
        tvTodayScore = header.findViewById(R.id.tv_today_score);
        tvWeekScore = header.findViewById(R.id.tv_week_score);
        tvMonthScore = header.findViewById(R.id.tv_month_score);
        // Must run after both tab views are found, since setTabBg dereferences them.
        setTabBg();
        mLRecyclerViewAdapter.addHeaderView(header);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only load-more paging is enabled; each load-more call fetches page + 1 of the current
        // tab.
        mViewBinding.lRVRecyclerView.setPullRefreshEnabled(false);
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> doGetRecordData());

        mViewBinding.ivHelpBtn.setOnClickListener(this);
        // page goes from 0 to 1 here, so the first result clears the list and requests the header
        // totals.
        doGetRecordData();
    }

    /**
     * Highlights the selected tab: "0" gives the exchange tab the filled primary background and
     * white text, any other value highlights the income tab.
     */
    private void setTabBg() {
        if ("0".equals(scoreType)) {
            tvIncomeDetail.setBackgroundResource(R.drawable.corners_2_right_uncheck_primary);
            tvIncomeDetail.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvExchangeDetail.setBackgroundResource(R.drawable.corners_2_left_primary);
            tvExchangeDetail.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvIncomeDetail.setBackgroundResource(R.drawable.corners_2_right_primary);
            tvIncomeDetail.setTextColor(getResources().getColor(R.color.white));
            tvExchangeDetail.setBackgroundResource(R.drawable.corners_2_left_uncheck_primary);
            tvExchangeDetail.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Sets marginTop to the scroll distance over which the toolbar fades from clear to opaque.
     */
    private void setScrollListen() {
        //获取标题栏的高度
        float title_height = getResources().getDimension(R.dimen.title_height);
        float head_height = getResources().getDimension(R.dimen.head_height);
        marginTop = head_height - title_height;
        mViewBinding.lRVRecyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrolled(int distanceX, int dy) {
                // Example: with marginTop 100 and dy 50, the toolbar gets alpha 127 and the status
                // bar 0.5.
                if (dy <= marginTop) {
                    toolbar.setBackgroundColor(ContextCompat.getColor(ScoreRecordActivity.this, R.color.colorPrimary));
                    TitleAlphaChange(dy, marginTop);
                } else if (dy > marginTop) {
                    // Past the header the bar is pinned fully opaque: 1 / 1 gives alpha 255.
                    TitleAlphaChange(1, 1);
                }
            }

            @Override
            public void onScrollStateChanged(int currentScrollState) {

            }
        });
    }

    private void TitleAlphaChange(int dy, float mHeaderHeight_px) {
        // Dividing by a float keeps the ratio fractional; dy 0 gives 0, a fully transparent bar.
        float percent = Math.abs(dy) / Math.abs(mHeaderHeight_px);
        int alpha = (int) (255 * percent);
        toolbar.getBackground().setAlpha(alpha);
        setWindowStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary), percent);
    }

    /**
     * 设置状态栏颜色
     */
    public void setWindowStatusBarColor(int res, float alpha) {
        try {
            // On API levels below KITKAT neither branch runs and the bar is left unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setNavigationBarTintEnabled(true);
                // 设置导航栏颜色
                tintManager.setTintColor(res);
                // 设置状态栏透明度
                tintManager.setStatusBarAlpha(alpha);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setNavigationBarTintEnabled(true);
                // 设置导航栏颜色
                tintManager.setTintColor(res);
                // 设置状态栏透明度
                tintManager.setStatusBarAlpha(alpha);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Increments page before the request; the callbacks test page == 1 to detect a fresh list.
     */
    final void doGetRecordData() {
        page++;
        showWaitDialog(this, "加载中", false);
        // requested is "1" only until the first success; the presenter then also sends the header
        // totals.
        if ("0".equals(scoreType))
            mPresenter.getExchangeList(this, isFirstLoad ? "1" : "0", String.valueOf(page));
        else
            mPresenter.getIncomeList(this, isFirstLoad ? "1" : "0", String.valueOf(page));
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_help_btn:
                startActivity(new Intent(this, H5Activity.class).putExtra("url_path", "https://h5.shop.example/H5/integralMall/help.html"));
                break;
            case R.id.tv_exchange_detail:
                // Only acts when switching tabs; tapping the active tab does nothing.
                if ("1".equals(scoreType)) {
                    // Reset to 0 so doGetRecordData asks for page 1 and the result clears the old
                    // tab's rows.
                    page = 0;
                    scoreType = "0";
                    setTabBg();
                    // The adapter is told the new type before the load so new rows bind for that
                    // tab.
                    mDataAdapter.setScoreType(scoreType);
                    doGetRecordData();
                }
                break;
            case R.id.tv_income_detail:
                if ("0".equals(scoreType)) {
                    scoreType = "1";
                    page = 0;
                    setTabBg();
                    mDataAdapter.setScoreType(scoreType);
                    doGetRecordData();
                }
                break;
        }
    }

    @Override
    public void getScoreRecordSuccess(List<ScoreRecord> scoreRecords) {
        // A first page replaces the list; later pages append.
        if (page == 1) mDataAdapter.clear();
        isFirstLoad = false;
        mDataAdapter.addAll(scoreRecords);
        // Ends the load-more state, passing 10 and the count just received.
        mViewBinding.lRVRecyclerView.refreshComplete(10, scoreRecords.size());
        // The empty-state image shows only when the whole list, not just this page, is empty.
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
        stopWaitDialog();
    }

    @Override
    public void showMsg(String msg) {
        // A failed first page still clears rows left from the previous tab.
        if (page == 1) mDataAdapter.clear();
        stopWaitDialog();
        // Rolls page back so the next load-more retries the same page.
        page--;
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void getScoreSuccess(String my_integral, String today_integral, String week_integral, String month_integral) {
        // Each total goes through moneyForMat before display.
        tvScore.setText(AbStrUtil.moneyForMat(my_integral));
        tvTodayScore.setText(AbStrUtil.moneyForMat(today_integral));
        tvWeekScore.setText(AbStrUtil.moneyForMat(week_integral));
        tvMonthScore.setText(AbStrUtil.moneyForMat(month_integral));
    }
}
