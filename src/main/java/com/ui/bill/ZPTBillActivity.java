/*
 * Shows a paged list of transaction records filtered by type and date range, with a floating bar
 * that shows the date and spend/income totals of the section at the top of the list. initView
 * wires the tabs and the scroll listener and requests the first page. The presenter answers
 * through showBillList or errorMsg. Scrolling to the bottom requests the next page, a type tab or
 * a time selection received through selectTime resets the list, and the report button exports with
 * the same filters. The fields mType, mStartTime, mEndTime and isMonth are shared by listing and
 * export, so both always use the filter currently shown.
 */
package com.ui.bill;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.adapter.ZPTBillAdapter;
import com.app.annotation.aspect.SingleClick;
import com.app.annotation.javassist.Bus;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptBillBinding;
import com.model.TransactionRecord;
import com.ui.report.ZPTExportReport;
import com.utils.AbStrUtil;
import com.utils.DateUtils;
import com.view.pickerview.view.WheelTime;
import com.view.toast.Toasty;

import java.util.Calendar;
import java.util.List;

public class ZPTBillActivity extends BaseActivity<ZPTBillPresenter,ActivityZptBillBinding>
    implements ZPTBillContact.View, View.OnClickListener {

    /**
     * Holds both record rows and statistics rows, which the scroll listener tells apart by view
     * type.
     */
    private ZPTBillAdapter mAdapter;

    /**
     * True when the last time selection was a whole month; it is passed to the presenter on every
     * load.
     */
    private boolean isMonth = false;

    /**
     * Stays null until a time selection arrives, and null is then passed to both the presenter and
     * the export.
     */
    private String mStartTime = null;

    /**
     * In range mode this falls back to mStartTime when left empty, so a single day is queried.
     */
    private String mEndTime = null;

    /**
     * 0 means all types and 1 to 4 match the type tabs in onClick; the first value comes from the
     * intent extra "type", defaulting to 0.
     */
    private int mType = 0;

    /**
     * Height of the floating bar, read again on each scroll state change and 0 before the first
     * one.
     */
    private int mSuspensionHeight;

    /**
     * Adapter position of the first visible item last seen, whose statistics the floating bar
     * shows; each top reload resets it to 0.
     */
    private int mCurrentPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_bill;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Read before the first getBillList so that the initial load already uses the requested
        // type.
        mType = getIntent().getIntExtra("type",0);
        mViewBinding.ivTimeSelect.setOnClickListener(this);
        mViewBinding.tvChongzhi.setOnClickListener(this);
        mViewBinding.tvFukuang.setOnClickListener(this);
        mViewBinding.tvAll.setOnClickListener(this);
        mViewBinding.tvShoukuan.setOnClickListener(this);
        mViewBinding.tvTixian.setOnClickListener(this);
        mViewBinding.tvType.setOnClickListener(this);
        mViewBinding.rlType.setOnClickListener(this);
        mViewBinding.tvReports.setOnClickListener(this);
        getBillList(true);

        mAdapter = new ZPTBillAdapter(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mViewBinding.lRVRecyclerView.setLayoutManager(layoutManager);
        mViewBinding.lRVRecyclerView.setAdapter(mAdapter);
        mViewBinding.lRVRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mSuspensionHeight =  mViewBinding.itemFloat.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Bottom reached when extent plus offset covers the range, e.g. extent 1000 +
                // offset 2000 >= range 3000; paging is skipped while the adapter is empty.
                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
                    // 已经到底部了,加载下一页数据
                    if (mAdapter.getDataList() != null && mAdapter.getDataList().size() > 0) {
                        getBillList(false);//加载更多
                    }
                }
                // Push effect: when the row after the first visible one is a statistics row, the
                // floating bar is moved up by the overlap, e.g. bar height 60 and row top 40 give
                // setY(-20), and once the row top is below 60 the bar returns to 0.
                if(mAdapter.getItemViewType(mCurrentPosition + 1) == ZPTBillAdapter.BILL_STATISTICS_TYPE) {
                    View view = layoutManager.findViewByPosition(mCurrentPosition + 1);
                    if(view != null) {
                        if(view.getTop() <= mSuspensionHeight) {
                            mViewBinding.itemFloat.setY(-(mSuspensionHeight - view.getTop()));
                        } else {
                            mViewBinding.itemFloat.setY(0);
                        }
                    }
                }
                // A new first visible position resets the push offset and switches the bar to that
                // position's statistics.
                if(mCurrentPosition != layoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = layoutManager.findFirstVisibleItemPosition();
                    mViewBinding.itemFloat.setY(0);
                    updateSuspensionBar(mAdapter.getStatistics(mCurrentPosition));
                }
            }
        });
    }

    private void updateSuspensionBar(TransactionRecord.TransactionRecordStatistics statistics) {
        // getStatistics may return null, and the bar then keeps its previous text.
        if(statistics != null) {
            ((TextView)mViewBinding.itemFloat.findViewById(R.id.tv_date)).setText(statistics.time);
            ((TextView)mViewBinding.itemFloat.findViewById(R.id.tv_statistics)).setText("支出:￥" + statistics.spend_totol + "  收入:￥" + statistics.income_totol);
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Each type tab sets mType, colours the tab texts, closes the type panel and reloads from
        // the first page.
        switch (v.getId()) {
            case R.id.iv_time_select: {
                // The chosen time comes back through selectTime, not through an activity result.
                Intent intent = new Intent(this,ZPTBillTimeSelectActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.tv_all: {
                mType = 0;
                mViewBinding.tvType.setText("类型  ");
                mViewBinding.tvAll.setTextColor(getResources().getColor(R.color.black_33));
                mViewBinding.tvChongzhi.setTextColor(getResources().getColor(R.color.black_33));
                mViewBinding.tvFukuang.setTextColor(getResources().getColor(R.color.black_33));
                mViewBinding.tvShoukuan.setTextColor(getResources().getColor(R.color.black_33));
                mViewBinding.tvTixian.setTextColor(getResources().getColor(R.color.black_33));
                mViewBinding.rlType.setVisibility(View.GONE);
                getBillList(true);
                break;
            }
            case R.id.tv_chongzhi: {
                mType = 1;
                mViewBinding.tvType.setText("充值  ");
                mViewBinding.tvChongzhi.setTextColor(getResources().getColor(R.color.colorPrimary));
                mViewBinding.tvFukuang.setTextColor(getResources().getColor(R.color.black_33));
                mViewBinding.tvShoukuan.setTextColor(getResources().getColor(R.color.black_33));
                mViewBinding.tvTixian.setTextColor(getResources().getColor(R.color.black_33));
                mViewBinding.tvAll.setTextColor(getResources().getColor(R.color.black_33));
                mViewBinding.rlType.setVisibility(View.GONE);
                getBillList(true);
                break;
            }
            case R.id.tv_fukuang: {
                mType = 2;
                mViewBinding.tvType.setText("付款  ");
                mViewBinding.tvFukuang.setTextColor(getResources().getColor(R.color.colorPrimary));
                mViewBinding.tvShoukuan.setTextColor(getResources().getColor(R.color.black_33));
                mViewBinding.tvTixian.setTextColor(getResources().getColor(R.color.black_33));
                mViewBinding.tvAll.setTextColor(getResources().getColor(R.color.black_33));
                mViewBinding.tvChongzhi.setTextColor(getResources().getColor(R.color.black_33));
                mViewBinding.rlType.setVisibility(View.GONE);
                getBillList(true);
                break;
            }
            case R.id.tv_shoukuan: {
                mType = 3;
                mViewBinding.tvType.setText("收款  ");
                mViewBinding.tvShoukuan.setTextColor(getResources().getColor(R.color.colorPrimary));
                mViewBinding.tvTixian.setTextColor(getResources().getColor(R.color.black_33));
                mViewBinding.tvAll.setTextColor(getResources().getColor(R.color.black_33));
                mViewBinding.tvChongzhi.setTextColor(getResources().getColor(R.color.black_33));
                mViewBinding.tvFukuang.setTextColor(getResources().getColor(R.color.black_33));
                mViewBinding.rlType.setVisibility(View.GONE);
                getBillList(true);
                break;
            }
            case R.id.tv_tixian: {
                mType = 4;
                mViewBinding.tvType.setText("提现  ");
                mViewBinding.tvTixian.setTextColor(getResources().getColor(R.color.colorPrimary));
                mViewBinding.tvShoukuan.setTextColor(getResources().getColor(R.color.black_33));
                mViewBinding.tvAll.setTextColor(getResources().getColor(R.color.black_33));
                mViewBinding.tvChongzhi.setTextColor(getResources().getColor(R.color.black_33));
                mViewBinding.tvFukuang.setTextColor(getResources().getColor(R.color.black_33));
                mViewBinding.rlType.setVisibility(View.GONE);
                getBillList(true);
                break;
            }
            // Toggles the type panel open or closed.
            case R.id.tv_type: {
                if(mViewBinding.rlType.getVisibility() == View.GONE) {
                    mViewBinding.rlType.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.rlType.setVisibility(View.GONE);
                }
                break;
            }
            // A tap on the panel itself only closes it without changing the filter.
            case R.id.rl_type: {
                mViewBinding.rlType.setVisibility(View.GONE);
                break;
            }
            case R.id.tv_reports: {
                ZPTExportReport report = new ZPTExportReport();
                report.setContext(ZPTBillActivity.this);
                report.setView(new ZPTBillExportView(ZPTBillActivity.this));
                // The report uses the presenter's subscription container rather than creating its
                // own.
                report.setCompositeSubscription(mPresenter.getCompositeSubscription());
                Integer typeString = mType;
                // With all types selected the export receives null instead of 0.
                if(mType == 0){
                    typeString = null;
                }
                report.exportBillExcel(mStartTime,mEndTime,typeString);
                break;
            }
        }
    }

    /**
     * isTop true reloads from the first page, resetting the bar position and showing a blocking
     * wait dialog; false asks for the next page without a dialog.
     */
    private void getBillList(boolean isTop) {
        if(isTop) {
            mCurrentPosition = 0;
            showWaitDialog(this,"加载中",false);
        }
        mPresenter.getBillList(isTop,isMonth,mType,mStartTime,mEndTime);
    }

    /**
     * The adapter flag is false when fewer than 10 records were added, e.g. addCount 7 gives false
     * and 10 gives true.
     */
    @Override
    public void showBillList(boolean isTop,List<Object> records,int addCount) {
        if(addCount < 10) {
            mAdapter.refreshData(records, false);
        } else {
            mAdapter.refreshData(records, true);
        }

        // Only an empty first page counts as no data; an empty later page keeps the list and the
        // bar.
        if (isTop && records.size() == 0) {
            mViewBinding.itemFloat.setVisibility(View.GONE);
            mViewBinding.ivNoData.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.ivNoData.setVisibility(View.GONE);
            mViewBinding.itemFloat.setVisibility(View.VISIBLE);
            updateSuspensionBar(mAdapter.getStatistics(mCurrentPosition));
        }
        // Only top loads opened the wait dialog in getBillList, so only they close it here.
        if(isTop) {
            stopWaitDialog();
        }
    }

    @Override
    public void errorMsg(String msg) {
        Toasty.error(this,msg).show();
    }

    /**
     * Receives the selection from the time select screen through the Bus annotation and turns it
     * into a start and end string before reloading.
     */
    @Bus(16500)
    public void selectTime(ZPTBillTimeSelectActivity.SelectTime time) {
        if(time.isMonthType) {
            // Month mode parses mMonthTime with dateFormat3 and moves the day to the month's first
            // and last day, e.g. a 30 day month gives days 1 and 30, both formatted back with the
            // same dateFormat3.
            Calendar c = DateUtils.getStringToCalendar(time.mMonthTime,WheelTime.dateFormat3);
            int firstDay = c.getActualMinimum(Calendar.DAY_OF_MONTH);
            c.set(Calendar.DAY_OF_MONTH,firstDay);
            mStartTime = WheelTime.dateFormat3.format(c.getTime());
            int lastDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            c.set(Calendar.DAY_OF_MONTH,lastDay);
            mEndTime = WheelTime.dateFormat3.format(c.getTime());
        } else {
            mStartTime = time.mStartTime;
            mEndTime = time.mEndTime;
            if (AbStrUtil.isEmpty(mEndTime)) {
                mEndTime = mStartTime;
            }
        }
        // Set after the range is computed so that the reload below sends the matching mode.
        isMonth = time.isMonthType;
        getBillList(true);
    }

}
