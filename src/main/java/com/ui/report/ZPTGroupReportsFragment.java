/*
 * Shows a paged list of group report rows for one reporting period, chosen by the "type" argument
 * (1 week, 2 month, 3 quarter, 4 custom range), and can export that period to a spreadsheet. Setup
 * is deferred in lazyLoad until the fragment is both created and visible. For fixed types the
 * presenter's period list arrives in showTimeSelect and is flattened into mAllDateBean, and
 * mSelectPosition then drives resetTimeSelect and getZptCustomerList. Custom type uses mStart and
 * mEnd instead, taken from the arguments or from the date-range picker. Pages come back through
 * showReports, and the count through showReportsTotal.
 */
package com.ui.report;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.App;
import com.adapter.ZPTReportGroupAdapter;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseFragment;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentZptGroupReportsBinding;
import com.model.ReportDate;
import com.model.group.Group;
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

public class ZPTGroupReportsFragment extends BaseFragment<ZPTGroupReportPresenter, FragmentZptGroupReportsBinding> implements ZPTGroupReportContact.View, View.OnClickListener {

    private ZPTReportGroupAdapter mDataAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Overwritten in onCreate from the arguments; 4 selects custom-range mode, and any other value
     * uses the period list.
     */
    private int type = 1;
    /**
     * Index into mAllDateBean of the shown period; the arrow handlers change it without a range
     * check, so every reader checks the bounds before use.
     */
    private int mSelectPosition;
    /**
     * All periods of all years in one list, each stamped with its year; filled only by
     * showTimeSelect.
     */
    private List<ReportDate.DateBean> mAllDateBean = new ArrayList<>();
    private List<ReportDate> mReportDate; //年月日 对象列表
    /**
     * The three flags gate lazyLoad: setup needs both visibility and a created view, and isLoad
     * keeps it from running twice.
     */
    private boolean isVisible = false;
    private boolean isOnCreate = false;
    private boolean isLoad = false;
    /**
     * Only takes effect if set before showTimeSelect runs, where it picks the initial period by
     * matching getIndex.
     */
    private String mSelectDateIndex; //选中的日期索引
    /**
     * Becomes true once a custom range is known, which stops lazyLoad from reopening the picker
     * each time the page becomes visible.
     */
    private boolean isCustomTimeSelect = false;
    /**
     * For fixed types both stay null, because only custom-mode paths assign them.
     */
    private String mStart; //开始天
    private String mEnd; //结束天

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        lazyLoad();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isOnCreate = true;
        lazyLoad();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are placed by the newInstance factories; type is read here before any view
        // work happens.
        type = getArguments().getInt("type");
    }


    private void lazyLoad() {
        if (!isLoad && isVisible && isOnCreate) {
            if (4 != type) { //不是自定义
                mPresenter.getTimeSelect(type); //获取时间选择
            }else {
                // A custom range is preloaded only when both arguments are non-empty; otherwise
                // the block at the end of this method opens the picker.
                if(!AbStrUtil.isEmpty(getArguments().getString("start"))&&!AbStrUtil.isEmpty(getArguments().getString("end"))){
                    mStart = getArguments().getString("start");
                    mEnd = getArguments().getString("end");
                    //自定义时间选择
                    isCustomTimeSelect = true;
                    // Each string must split into at least three '-' parts: "Y-M-D" becomes
                    // "Y年M月D日", and fewer parts throw an index exception.
                    String startDate = mStart.split("-")[0]+"年"+mStart.split("-")[1]+"月"+mStart.split("-")[2]+"日";
                    String endDate = mEnd.split("-")[0]+"年"+mEnd.split("-")[1]+"月"+mEnd.split("-")[2]+"日";
                    mViewBinding.tvTimeSelect.setText(startDate+"-"+endDate);
                    getZptCustomerList(true);
                }
            }
            mDataAdapter = new ZPTReportGroupAdapter(getContext());
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
            mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
            mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Refresh passes true, so showReports clears the adapter; load-more passes false, so
            // the page is appended.
            mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
                getZptCustomerList(true);
            });
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
            mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> {
                getZptCustomerList(false);
            });
            initTimeType();
            mViewBinding.tvTimeSelect.setOnClickListener(this);
            isLoad = true;
        }
        // In custom mode with no range yet, the picker reopens every time the page becomes
        // visible, until a range is picked.
        if (4 == type&&!isCustomTimeSelect&&isVisible && isOnCreate) {
            showCustomTimeSelect();
        }
    }

    public void setSelectDateIndex(String index) {
        mSelectDateIndex = index;
    }

    public static ZPTGroupReportsFragment newInstance(int type) {
        ZPTGroupReportsFragment customerFragment = new ZPTGroupReportsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        customerFragment.setArguments(bundle);
        return customerFragment;
    }

    /**
     * @param type  1.周报，2.月报，3.季报，4.自定义
     * @param start 开始日
     * @param end   结束日
     */
    public static ZPTGroupReportsFragment newInstance(int type, String start, String end) {
        ZPTGroupReportsFragment customerFragment = new ZPTGroupReportsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("start", start);
        bundle.putString("end", end);
        customerFragment.setArguments(bundle);
        return customerFragment;
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time_select:
                if (4 != type) {
                    // Before the period list arrives, or when it arrived null, a tap in fixed mode
                    // does nothing.
                    if (mReportDate != null) {
                        // The picker returns a DateBean, and resetTimeSelect(DateBean) maps it
                        // back to a position by year and value.
                        ZPTTimeWeekSelectionView timeWeekSelectionView = new ZPTTimeWeekSelectionView(new ZPTTimeWeekSelectionView.Builder(getContext(), (ReportDate.DateBean d) -> {
                            resetTimeSelect(d);
                        })
                                .setReportDate(mReportDate)
                                .setSelectDate(getSelectDateBean(mSelectPosition)));
                        timeWeekSelectionView.show();
                    }
                }else {
                    showCustomTimeSelect();
                }
                break;
            default:
                break;
        }
    }

    private void showCustomTimeSelect() {
        // The upper bound is yesterday, so today and future days cannot be chosen.
        Calendar currentTime = Calendar.getInstance();
        currentTime.add(Calendar.DATE, -1);
        // Only the year, month and day wheels are enabled.
        TimeSelectionView.Builder builder = new TimeSelectionView.Builder(getContext(), (Date startDate, Date endDate, View v) ->
        {
            if (startDate != null && endDate != null) {
                isCustomTimeSelect = true;
                mStart = WheelTime.dateFormat3.format(startDate);
                mEnd = WheelTime.dateFormat3.format(endDate);
                String startFormatDate = WheelTime.dateFormat4.format(startDate);
                String endFormatDate = WheelTime.dateFormat4.format(endDate);
                // A reversed range is swapped, so the request always runs from the earlier day to
                // the later one; equal days swap with no effect.
                if (startDate.getTime() >= endDate.getTime()) {
                    String tmp = mStart;
                    mStart = mEnd;
                    mEnd = tmp;
                    tmp = startFormatDate;
                    startFormatDate = endFormatDate;
                    endFormatDate = tmp;
                }
                mViewBinding.tvTimeSelect.setText(startFormatDate + "-" + endFormatDate);
                getZptCustomerList(true);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(DateUtils.getStringToCalendar("2017-1-1", WheelTime.dateFormat3), currentTime)
                .setDate(currentTime).isShowQuickSelectLl(false);
        // Reopening the picker preselects the current range.
        if (!AbStrUtil.isEmpty(mStart) && !AbStrUtil.isEmpty(mEnd)) {
            builder.setNormalDate(DateUtils.getStringToCalendar(mStart, WheelTime.dateFormat3), DateUtils.getStringToCalendar(mEnd, WheelTime.dateFormat3));
        }
        TimeSelectionView timeSelectionView = new TimeSelectionView(builder);
        timeSelectionView.show();
    }

    @Override
    public void showErrorMsg(String message) {
        Toasty.error(App.getAppContext(),message).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zpt_group_reports;
    }

    /**
     * Arrows exist only for fixed periods; each tap moves one period and reloads.
     */
    private void initTimeType() {
        if (4 != type) {
            mViewBinding.ivLeftArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The lower end is guarded only by resetTimeSelect making this arrow
                    // unclickable at position 0.
                    mSelectPosition = mSelectPosition - 1;
                    resetTimeSelect(mSelectPosition);
                }
            });

            mViewBinding.ivRightArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSelectPosition = mSelectPosition + 1;
                    resetTimeSelect(mSelectPosition);
                }
            });
            mViewBinding.ivLeftArrow.setVisibility(View.VISIBLE);
            mViewBinding.ivRightArrow.setVisibility(View.VISIBLE);
        }else{
            mViewBinding.ivLeftArrow.setVisibility(View.GONE);
            mViewBinding.ivRightArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the chosen period by its year and value string and moves the selection there; a value that
     * is not in the list leaves the selection unchanged.
     */
    private void resetTimeSelect(ReportDate.DateBean dateBean) {
        if (dateBean != null) {
            for (int i = 0; i < mAllDateBean.size(); i++) {
                if (mAllDateBean.get(i).getValue().equals(dateBean.getValue())
                        && String.valueOf(mAllDateBean.get(i).getYear()).equals(String.valueOf(dateBean.getYear()))) {
                    mSelectPosition = i;
                    resetTimeSelect(mSelectPosition);
                    break;
                }
            }
        }
    }

    /**
     * Returns null when the position is out of range, including when the list is empty.
     */
    private ReportDate.DateBean getSelectDateBean(int position){
        return position>=0&&position<=mAllDateBean.size()-1? mAllDateBean.get(position):null;
    }

    /**
     * Always triggers a first-page reload, which getZptCustomerList drops if the position is out
     * of range. The arrow states are computed from mSelectPosition, which is what every caller
     * passes.
     */
    private void resetTimeSelect(int position) {
        if (position>=0&&position<=mAllDateBean.size()-1) {
            ReportDate.DateBean dataBean = mAllDateBean.get(position);
            // The label is the year concatenated directly with the period's value text.
            mViewBinding.tvTimeSelect.setText(dataBean.getYear() + dataBean.getValue());
        }
        getZptCustomerList(true);
        // With 5 periods, position 0 greys the left arrow, 4 greys the right, 2 enables both, and
        // a single period disables both.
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
     * modeType true loads the first page, replacing the list; false appends the next page.
     */
    private void getZptCustomerList(boolean modeType) {
        if (type==4){ //自定义模式
            if(!AbStrUtil.isEmpty(mStart)&&!AbStrUtil.isEmpty(mEnd)){
                showWaitDialog(getActivity(), "加载中...", false);
                mPresenter.getReports(modeType, null, "custom", null,  mStart,  mEnd);
            }else {
                // No request is sent here, so the pull-to-refresh spinner is ended by hand before
                // the picker is shown.
                mViewBinding.lRVRecyclerView.refreshComplete(1);
                showCustomTimeSelect();
            }
        }else {
            // No valid selection exists yet, because the list is empty or not loaded, so nothing
            // is requested.
            if (mSelectPosition < 0||mSelectPosition > mAllDateBean.size() - 1) {
                return;
            }
            ReportDate.DateBean dateBean = mAllDateBean.get(mSelectPosition);
            showWaitDialog(getActivity(), "加载中...", false);
            // 1 maps to "week", 2 to "month", 3 to "season"; any other fixed type stays "week".
            String timeType = "week";
            String index = dateBean.getIndex();
            if (type == 1) {
                timeType = "week";
            }
            if (type == 2) {
                timeType = "month";
            }
            if (type == 3) {
                timeType = "season";
            }
            mPresenter.getReports(modeType, dateBean.getYearInt(),timeType,index,mStart,mEnd);
        }
    }

    @Override
    public void showTimeSelect(List<ReportDate> reportData) {
        // Appends to mAllDateBean without clearing it; lazyLoad's isLoad flag makes the presenter
        // request it only once.
        mReportDate = reportData;
        if (reportData == null) {
            mViewBinding.tvTimeSelect.setText("暂无数据");
            return;
        }
        for (ReportDate item : reportData) {
            if (item.getDate() != null) {
                for (ReportDate.DateBean dateBean : item.getDate()) {
                    // Stamping the year on each bean lets the flattened list keep it for the label
                    // and for matching.
                    dateBean.setYear(item.getYear());
                    mAllDateBean.add(dateBean);
                }
            }
        }
        if (mAllDateBean == null || mAllDateBean.size() <= 0) {
            mViewBinding.tvTimeSelect.setText("暂无数据");
        } else {
            // If no period matches the preset index, mSelectPosition stays 0 and neither the label
            // nor the list is loaded.
            if (!AbStrUtil.isEmpty(mSelectDateIndex)) {
                for (int i = 0; i < mAllDateBean.size(); i++) {
                    if (mAllDateBean.get(i).getIndex().equals(mSelectDateIndex)) {
                        mSelectPosition = i;
                        resetTimeSelect(mSelectPosition);
                        break;
                    }
                }
            } else {
                // With no preset index, the last period in the list is shown first.
                mSelectPosition = mAllDateBean.size() - 1;
                resetTimeSelect(mSelectPosition);
            }
        }
    }

    @Override
    public void showReports(List<Group> reportData, boolean modeType) {
        stopWaitDialog();
        // A null result ends loading with zero items and stops further load-more.
        if (reportData == null) {
            mViewBinding.lRVRecyclerView.setNoMore(true);
            mViewBinding.lRVRecyclerView.refreshComplete(10,0);
        } else {
            // An empty page stops load-more; 10 is the page size given to the list's completion
            // call.
            if (reportData.size() == 0) {
                mViewBinding.lRVRecyclerView.setNoMore(true);
            } else {
                mViewBinding.lRVRecyclerView.setNoMore(false);
            }
            // A first-page result replaces the rows, while a load-more result is appended.
            if (modeType) {
                mDataAdapter.clear();
            }
            mDataAdapter.addAll(reportData);
            mViewBinding.lRVRecyclerView.refreshComplete(10,reportData.size());
        }
    }

    @Override
    public void showReportsTotal(int total) {
        mViewBinding.tvNewCustomer.setText(""+total);
    }

    /**
     * Uses the same period mapping as getZptCustomerList; with no valid selection, as in custom
     * mode, it exports as "custom" with a null year and index and the mStart/mEnd range.
     */
    public void zptExportExcel() {
        String timeType = "custom";
        String year = null;
        String index = null;
        if (mSelectPosition < 0||mSelectPosition > mAllDateBean.size() - 1) {

        }else {
            ReportDate.DateBean dateBean = mAllDateBean.get(mSelectPosition);
            year = dateBean.getYearInt();
            index = dateBean.getIndex();
            timeType = "week";
            if (type == 1) {
                timeType = "week";
            }
            if (type == 2) {
                timeType = "month";
            }
            if (type == 3) {
                timeType = "season";
            }
        }
        ZPTExportReport exportReport = new ZPTExportReport();
        exportReport.setContext(getActivity());
        // The export reports progress through these callbacks and shares the produced file by its
        // path.
        exportReport.setView(new ZPTExportReport.View() {

            @Override
            public void exportShowWaitDialog(String message) {
                showWaitDialog(getActivity(), message, false);
            }

            @Override
            public void exportStopWaitDialog() {
                stopWaitDialog();
            }

            @Override
            public void exportShareFile(String path) {
                MyUtils.shareFile(getActivity(), new File(path));
            }
        });
        // The export's subscription is added to the presenter's, so it shares that subscription's
        // lifetime.
        exportReport.setCompositeSubscription(mPresenter.getCompositeSubscription());
        exportReport.exportGroupExcel(year, timeType,index, mStart, mEnd,"order");
    }
}
