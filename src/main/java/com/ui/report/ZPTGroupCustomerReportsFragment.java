/*
 * Shows a paged list of group customer report rows for one chosen period, where type 1, 2 and 3
 * are sent as "week", "month" and "season" and type 4 is a custom date range. Setup waits until
 * the view is created and the fragment is visible. For types 1–3 it then asks the presenter for
 * the available periods. Those come back through showTimeSelect, which flattens them into
 * mAllDateBean and sets mSelectPosition. The arrows, the pickers, pull-to-refresh and load-more
 * all go through getZptCustomerList to the presenter's getReports, and results return through
 * showReports and showReportsTotal. zptExportExcel reuses the same selection and range to export a
 * file.
 */
package com.ui.report;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.App;
import com.adapter.ZPTReportGroupCustomerAdapter;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseFragment;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentZptGroupCustomerReportsBinding;
import com.model.ReportDate;
import com.model.group.GroupCustomer;
import com.utils.AbStrUtil;
import com.utils.DateUtils;
import com.utils.MyUtils;
import com.view.TimeSelectionView;
import com.view.ZPTTimeWeekSelectionView;
import com.view.pickerview.view.WheelTime;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ZPTGroupCustomerReportsFragment extends BaseFragment<ZPTGroupCustomerReportPresenter, FragmentZptGroupCustomerReportsBinding> implements ZPTGroupCustomerReportContact.View, View.OnClickListener {

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Read from the arguments in onCreate; the default of 1 only holds until then.
     */
    private int type = 1;
    /**
     * Every period of every year in one list, each stamped with its year; mSelectPosition indexes
     * into it and showTimeSelect appends to it.
     */
    private List<ReportDate.DateBean> mAllDateBean = new ArrayList<>();
    /**
     * Grouped periods as received, passed to the period picker; while null, tapping the label for
     * types 1–3 does nothing.
     */
    private List<ReportDate> mReportDate;
    /**
     * Changed by one per arrow tap; the code that reads it range-checks it before indexing
     * mAllDateBean.
     */
    private int mSelectPosition;
    /**
     * lazyLoad does its one-time setup only once isVisible and isOnCreate are both true and isLoad
     * is still false.
     */
    private boolean isVisible = false;
    private boolean isOnCreate = false;
    private boolean isLoad = false;
    /**
     * Set once a custom range exists; while it is false for type 4, every visible lazyLoad opens
     * the range picker again.
     */
    private boolean isCustomTimeSelect = false;
    /**
     * Dash-separated year, month and day, as split in lazyLoad and parsed with dateFormat3; sent
     * as start and end in requests.
     */
    private String mStart;
    private String mEnd;
    /**
     * Set by the caller; showTimeSelect selects the last period whose index equals it, so it only
     * matters if set before that runs.
     */
    private String mSelectDateIndex;
    private ZPTReportGroupCustomerAdapter mDataAdapter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Either this or initView can run last, so both record their flag and retry lazyLoad.
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        lazyLoad();
    }

    @Override
    public void initView(Bundle saveInstanceState) {
        isOnCreate = true;
        lazyLoad();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is used without a null check, so the fragment must be built through
        // newInstance.
        type = getArguments().getInt("type");
    }

    private void lazyLoad() {
        if (!isLoad && isVisible && isOnCreate) {
            if (4 != type) {
                mPresenter.getTimeSelect(type);
            } else {
                // Example: start "Y-M-D" is shown as "Y年M月D日", and the label becomes both such
                // parts joined by "-".
                if (!AbStrUtil.isEmpty(getArguments().getString("start")) && !AbStrUtil.isEmpty(getArguments().getString("end"))) {
                    mStart = getArguments().getString("start");
                    mEnd = getArguments().getString("end");
                    isCustomTimeSelect = true;
                    String start = mStart.split("-")[0] + "年" + mStart.split("-")[1] + "月" + mStart.split("-")[2] + "日";
                    String end = mEnd.split("-")[0] + "年" + mEnd.split("-")[1] + "月" + mEnd.split("-")[2] + "日";
                    mViewBinding.tvTimeSelect.setText(start + "-" + end);
                    getZptCustomerList(true);
                }
            }
            mDataAdapter = new ZPTReportGroupCustomerAdapter(getContext());
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
            mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
            mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
                getZptCustomerList(true);
            });
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
            // Load-more passes false so the next page is appended rather than replacing the list.
            mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> {
                getZptCustomerList(false);
            });
            initTimeType();
            mViewBinding.tvTimeSelect.setOnClickListener(this);
            // Stops later visibility changes from building a second adapter and re-registering
            // listeners.
            isLoad = true;
        }
        if (4 == type && !isCustomTimeSelect && isVisible && isOnCreate) {
            showCustomTimeSelect();
        }
    }

    public void setSelectDateIndex(String index) {
        this.mSelectDateIndex = index;
    }

    public static ZPTGroupCustomerReportsFragment newInstance(int type) {
        ZPTGroupCustomerReportsFragment fragment = new ZPTGroupCustomerReportsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ZPTGroupCustomerReportsFragment newInstance(int type, String start, String end) {
        ZPTGroupCustomerReportsFragment fragment = new ZPTGroupCustomerReportsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("start", start);
        bundle.putString("end", end);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time_select:
                // Type 4 opens the range picker; other types open the period picker preselected on
                // the current entry, or on null if the index is out of range.
                if (4 == type) {
                    showCustomTimeSelect();
                } else {
                    if (mReportDate != null) {
                        ZPTTimeWeekSelectionView view1 = new ZPTTimeWeekSelectionView(
                                new ZPTTimeWeekSelectionView.Builder(getContext(), dateBean -> resetTimeSelect(dateBean))
                                        .setReportDate(mReportDate)
                                        .setSelectDate(getSelectDateBean(mSelectPosition)));
                        view1.show();
                    }
                }
                break;
        }
    }

    private void showCustomTimeSelect() {
        Calendar calendar = Calendar.getInstance();
        // The picker ends at yesterday and starts at the fixed lower bound below; only the year,
        // month and day columns are shown.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        TimeSelectionView.Builder builder = new TimeSelectionView.Builder(getContext(), (Date startDate, Date endDate, View view1) -> {
            if (startDate != null && endDate != null) {
                isCustomTimeSelect = true;
                mStart = WheelTime.dateFormat3.format(startDate);
                mEnd = WheelTime.dateFormat3.format(endDate);
                String start = WheelTime.dateFormat4.format(startDate);
                String end = WheelTime.dateFormat4.format(endDate);
                // Reorders the pair so mStart is the earlier date; equal dates swap with no
                // effect.
                if (startDate.getTime() >= endDate.getTime()) {
                    String startTmp = mStart;
                    mStart = mEnd;
                    mEnd = startTmp;
                    String startTmp1 = start;
                    start = end;
                    end = startTmp1;
                }
                mViewBinding.tvTimeSelect.setText(start + "-" + end);
                getZptCustomerList(true);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(DateUtils.getStringToCalendar("2017-1-1", WheelTime.dateFormat3), calendar)
                .setDate(calendar)
                .isShowQuickSelectLl(false);
        // Reopening the picker preselects the range chosen before.
        if (!AbStrUtil.isEmpty(mStart) && !AbStrUtil.isEmpty(mEnd)) {
            builder.setNormalDate(DateUtils.getStringToCalendar(mStart, WheelTime.dateFormat3), DateUtils.getStringToCalendar(mEnd, WheelTime.dateFormat3));
        }
        TimeSelectionView view = new TimeSelectionView(builder);
        view.show();
    }

    @Override
    public void showErrorMsg(String msg) {
        Toasty.error(App.getAppContext(), msg).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zpt_group_customer_reports;
    }

    private void initTimeType() {
        // The arrows step through periods, so they are hidden for the custom range.
        if (4 != type) {
            mViewBinding.ivLeftArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectPosition--;
                    resetTimeSelect(mSelectPosition);
                }
            });

            mViewBinding.ivRightArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectPosition++;
                    resetTimeSelect(mSelectPosition);
                }
            });
            mViewBinding.ivLeftArrow.setVisibility(View.VISIBLE);
            mViewBinding.ivRightArrow.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.ivLeftArrow.setVisibility(View.GONE);
            mViewBinding.ivRightArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the entry whose year and value match the picked one and moves the selection there; a
     * null pick or no match changes nothing.
     */
    private void resetTimeSelect(ReportDate.DateBean selectDateBean) {
        if (selectDateBean != null) {
            for (int i = 0; i < mAllDateBean.size(); i++) {
                if (mAllDateBean.get(i).getValue().equals(selectDateBean.getValue())
                        && String.valueOf(mAllDateBean.get(i).getYear()).equals(String.valueOf(selectDateBean.getYear()))) {
                    mSelectPosition = i;
                    resetTimeSelect(i);
                    break;
                }
            }
        }
    }

    /**
     * Returns null for any index outside the list, including every index when it is empty.
     */
    private ReportDate.DateBean getSelectDateBean(int position) {
        if (position < 0 || position > mAllDateBean.size() - 1) {
            return null;
        }
        return mAllDateBean.get(position);
    }

    /**
     * The label changes only for an in-range position, but a reload is always requested. Arrow
     * state is taken from mSelectPosition, not from the argument. Example: with 5 entries and
     * mSelectPosition 4, the left arrow is active and the right one is greyed; with 1 entry both
     * are greyed.
     */
    private void resetTimeSelect(int position) {
        if (position >= 0 && position <= mAllDateBean.size() - 1) {
            ReportDate.DateBean selectDateBean = mAllDateBean.get(position);
            mViewBinding.tvTimeSelect.setText(selectDateBean.getYear() + selectDateBean.getValue());
        }
        getZptCustomerList(true);

        if (mSelectPosition == 0 || mAllDateBean.size() == 1) {
            mViewBinding.ivLeftArrow.setClickable(false);
            mViewBinding.ivLeftArrow.setBackgroundResource(R.mipmap.reports_left_grey);
        } else {
            mViewBinding.ivLeftArrow.setClickable(true);
            mViewBinding.ivLeftArrow.setBackgroundResource(R.mipmap.reports_left);
        }

        if (mSelectPosition == mAllDateBean.size() - 1 || mAllDateBean.size() == 1) {
            mViewBinding.ivRightArrow.setClickable(false);
            mViewBinding.ivRightArrow.setBackgroundResource(R.mipmap.reports_right_grey);
        } else {
            mViewBinding.ivRightArrow.setClickable(true);
            mViewBinding.ivRightArrow.setBackgroundResource(R.mipmap.reports_right);
        }
    }

    /**
     * isTopLoad true reloads from the start and replaces the list; false appends the next page.
     */
    private void getZptCustomerList(boolean isTopLoad) {
        if (type == 4) {
            // Without a range, the pull-to-refresh spinner is ended and the picker is shown
            // instead of sending a request.
            if (AbStrUtil.isEmpty(mStart) || AbStrUtil.isEmpty(mEnd)) {
                mViewBinding.lRVRecyclerView.refreshComplete(1);
                showCustomTimeSelect();
                return;
            }
            showWaitDialog(getActivity(), "加载中...", false);
            mPresenter.getReports(isTopLoad, null, "custom", null, mStart, mEnd);
        } else {
            // With no valid selection, for example before the periods have arrived, nothing is
            // requested.
            if (mSelectPosition < 0 || mSelectPosition > mAllDateBean.size() - 1)
                return;
            ReportDate.DateBean selectDateBean = mAllDateBean.get(mSelectPosition);
            showWaitDialog(getActivity(), "加载中...", false);
            // A type outside 1–3 falls back to "week"; the selected period's index is always sent
            // as the version.
            String date = "week";
            String version = selectDateBean.getIndex();
            if (type == 1) {
                date = "week";
                version = selectDateBean.getIndex();
            }
            if (type == 2) {
                date = "month";
                version = selectDateBean.getIndex();
            }
            if (type == 3) {
                date = "season";
                version = selectDateBean.getIndex();
            }
            mPresenter.getReports(isTopLoad, selectDateBean.getYearInt(), date, version, mStart, mEnd);
        }
    }

    @Override
    public void showTimeSelect(List<ReportDate> data) {
        mReportDate = data;
        if (data == null) {
            mViewBinding.tvTimeSelect.setText("暂无数据");
            return;
        }
        // Example: one year with 3 periods and another with 2 give 5 entries, each carrying its
        // own year.
        for (ReportDate bean : data) {
            if (bean.getDate() != null)
                for (ReportDate.DateBean dateBean : bean.getDate()) {
                    dateBean.setYear(bean.getYear());
                    mAllDateBean.add(dateBean);
                }
        }
        if (mAllDateBean == null || mAllDateBean.size() <= 0) {
            mViewBinding.tvTimeSelect.setText("暂无数据");
            return;
        }
        // If the requested index matches no entry, nothing is selected or loaded and the label
        // keeps its text.
        if (!AbStrUtil.isEmpty(mSelectDateIndex)) {
            for (int i = mAllDateBean.size() - 1; i >= 0; i--) {
                if (mAllDateBean.get(i).getIndex().equals(mSelectDateIndex)) {
                    mSelectPosition = i;
                    resetTimeSelect(i);
                    break;
                }
            }
        } else {
            // With no requested index, the last entry is selected.
            mSelectPosition = mAllDateBean.size() - 1;
            resetTimeSelect(mSelectPosition);
        }
    }

    @Override
    public void showReports(List<GroupCustomer> data, boolean isTopLoad) {
        stopWaitDialog();
        // A null result ends paging and completes the refresh with zero new items.
        if (data == null) {
            mViewBinding.lRVRecyclerView.setNoMore(true);
            mViewBinding.lRVRecyclerView.refreshComplete(10, 0);
        } else {
            if (data.size() == 0) {
                mViewBinding.lRVRecyclerView.setNoMore(true);
            } else {
                mViewBinding.lRVRecyclerView.setNoMore(false);
            }
            // A top load clears old rows first, so a refresh shows only the fresh page.
            if (isTopLoad) {
                mDataAdapter.clear();
            }
            mDataAdapter.addAll(data);
            mViewBinding.lRVRecyclerView.refreshComplete(10, data.size());
        }
    }

    @Override
    public void showReportsTotal(int total) {
        mViewBinding.tvNewCustomer.setText(total + "");
    }

    /**
     * 导出已选定日期的报表excel
     */
    public void zptExportExcel() {
        String date = "custom";
        String version = null;
        String year = null;
        // With a valid selection, that period is exported; otherwise the export uses "custom" with
        // mStart and mEnd. For type 4, mAllDateBean stays empty, so 0 > -1 and the custom branch
        // is taken.
        if (mSelectPosition >= 0 && mSelectPosition <= mAllDateBean.size() - 1) {
            date = "week";
            ReportDate.DateBean selectDateBean = mAllDateBean.get(mSelectPosition);
            year = selectDateBean.getYearInt();
            version = selectDateBean.getIndex();
            if (type == 1) {
                date = "week";
            }
            if (type == 2) {
                date = "month";
            }
            if (type == 3) {
                date = "season";
            }
        }
        // The exporter reports progress and its result file through these callbacks, which show or
        // stop the wait dialog and share the file. It also uses the presenter's subscription
        // container.
        ZPTExportReport report = new ZPTExportReport();
        report.setContext(getActivity());
        report.setView(new ZPTExportReport.View() {
            @Override
            public void exportShowWaitDialog(String msg) {
                showWaitDialog(getActivity(), msg, false);
            }

            @Override
            public void exportStopWaitDialog() {
                stopWaitDialog();
            }

            @Override
            public void exportShareFile(String filePath) {
                MyUtils.shareFile(getActivity(), new File(filePath));
            }
        });
        report.setCompositeSubscription(mPresenter.getCompositeSubscription());
        report.exportGroupExcel(year, date, version, mStart, mEnd, "order");
    }
}
