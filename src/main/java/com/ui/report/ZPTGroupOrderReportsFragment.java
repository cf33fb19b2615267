/*
 * Shows one tab of a grouped order report for a period kind set by the "type" argument: week,
 * month, season or a custom date range. Loading waits until the fragment is both visible and
 * initialised. Fixed kinds then ask the presenter for the selectable periods, and custom tabs use
 * the range passed in or opened in a picker. The presenter answers through showTimeSelect,
 * showReports and showReportsTotal. mAllDateBean and mSelectPosition hold the flattened periods
 * and the current one, and the arrows, picker, refresh and load-more all lead into
 * getZptCustomerList.
 */
package com.ui.report;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.App;
import com.adapter.ZPTReportGroupOrderAdapter;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseFragment;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentZptGroupOrderReportsBinding;
import com.model.ReportDate;
import com.model.group.GroupOrder;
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
import java.util.List;

public class ZPTGroupOrderReportsFragment extends BaseFragment<ZPTGroupOrderReportPresenter, FragmentZptGroupOrderReportsBinding> implements ZPTGroupOrderReportContact.View, View.OnClickListener {

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private ZPTReportGroupOrderAdapter mDataAdapter;
    /**
     * Read from the "type" argument in onCreate: 1 week, 2 month, 3 season, 4 custom range; other
     * values fall through to "week" requests.
     */
    private int type = 1; //1周、2月、3季、4自定义

    private List<ReportDate> mReportDate; //所有的时间选择
    /**
     * Starts at 0 and is only used for requests and labels while it lies inside mAllDateBean's
     * bounds.
     */
    private int mSelectPosition; // 当前时间在mAllDateBean中的位置
    /**
     * Set from outside before the periods arrive; showTimeSelect then selects the entry whose
     * index equals it.
     */
    private String mSelectDateIndex; //选择的某个时间点
    /**
     * Periods of all years flattened into one list, each tagged with its year by showTimeSelect.
     */
    private List<ReportDate.DateBean> mAllDateBean = new ArrayList<>();

    private boolean isVisible = false;
    private boolean isOnCreate = false;
    /**
     * Set when setup has run, so lazyLoad builds the list and requests data only once.
     */
    private boolean isLoad = false; //是否加载过数据
    /**
     * True once a custom range is known, which stops lazyLoad from reopening the picker on each
     * visibility change.
     */
    private boolean isCustomTimeSelect = false;

    /**
     * Kept in WheelTime.dateFormat3 form and sent with every report and export request.
     */
    private String mStart; //自定义开始时间
    private String mEnd; //自定义结束时间

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zpt_group_order_reports;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility and initView can come in either order, so each records its flag and calls
        // lazyLoad, which proceeds only when both are set.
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
        // Requires arguments set through newInstance; type decides every later branch.
        type = getArguments().getInt("type");
    }

    private void lazyLoad() {
        if (!isLoad && isVisible && isOnCreate) {
            // Fixed periods need the list of selectable periods first; the presenter returns it
            // through showTimeSelect, which selects one and loads.
            if (4 != type) {
                mPresenter.getTimeSelect(type);
            } else {
                // A custom range handed in through newInstance is used at once; without both
                // values the picker opens below instead.
                if (!AbStrUtil.isEmpty(getArguments().getString("start")) && !AbStrUtil.isEmpty(getArguments().getString("end"))) {
                    mStart = getArguments().getString("start");
                    mEnd = getArguments().getString("end");

                    isCustomTimeSelect = true;
                    // Expects three dash-separated parts and writes them as year, month and day,
                    // so an input "a-b-c" becomes "a年b月c日".
                    String start = mStart.split("-")[0] + "年" + mStart.split("-")[1] + "月" + mStart.split("-")[2] + "日";
                    String end = mEnd.split("-")[0] + "年" + mEnd.split("-")[1] + "月" + mEnd.split("-")[2] + "日";
                    mViewBinding.tvTimeSelect.setText(start + "-" + end);

                    getZptCustomerList(true);
                }
            }

            mDataAdapter = new ZPTReportGroupOrderAdapter(getContext());
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
            mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
            mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Pull-to-refresh reloads from the first page, while load-more asks for the next page
            // to append.
            mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> getZptCustomerList(true));
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
            mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> getZptCustomerList(false));

            initTimeType();
            mViewBinding.tvTimeSelect.setOnClickListener(this);

            isLoad = true;
        }

        // Outside the one-time block, so a custom tab with no range reopens the picker each time
        // it becomes visible.
        if (4 == type && !isCustomTimeSelect && isVisible && isOnCreate) {
            showCustomTimeSelect();
        }
    }

    public void setSelectDateIndex(String selectDateIndex) {
        mSelectDateIndex = selectDateIndex;
    }

    public static ZPTGroupOrderReportsFragment newInstance(int type) {
        ZPTGroupOrderReportsFragment fragment = new ZPTGroupOrderReportsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ZPTGroupOrderReportsFragment newInstance(int type, String start, String end) {
        ZPTGroupOrderReportsFragment fragment = new ZPTGroupOrderReportsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("start", start);
        bundle.putString("end", end);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time_select:

                // Fixed kinds open the period picker only after the period list has arrived, and a
                // picked entry is matched back into mAllDateBean; custom tabs open the date range
                // picker.
                if (4 != type) {
                    if (null != mReportDate) {
                        ZPTTimeWeekSelectionView view = new ZPTTimeWeekSelectionView(new ZPTTimeWeekSelectionView
                                .Builder(getContext(), bean -> {
                            //点击选择事件
                            resetTimeSelect(bean);
                        })
                                .setReportDate(mReportDate)
                                .setSelectDate(getSelectDateBean(mSelectPosition)));
                        view.show();
                    }
                } else {
                    showCustomTimeSelect();
                }
                break;
        }
    }

    private void showCustomTimeSelect() {
        // Yesterday serves as both the latest selectable day and the initial one.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        TimeSelectionView.Builder builder = new TimeSelectionView.Builder(getContext(), (startDate, endDate, view) -> {
            // Only a choice with both ends set is applied; mStart and mEnd use dateFormat3 for
            // requests, while the label uses dateFormat4.
            if (null != startDate && null != endDate) {
                isCustomTimeSelect = true;
                mStart = WheelTime.dateFormat3.format(startDate);
                mEnd = WheelTime.dateFormat3.format(endDate);
                String start = WheelTime.dateFormat4.format(startDate);
                String end = WheelTime.dateFormat4.format(endDate);
                //若开始大于结束时间，调换时间
                if (startDate.getTime() >= endDate.getTime()) {
                    // Equal dates also take this branch, which leaves the range unchanged.
                    String tmp = mStart;
                    mStart = mEnd;
                    mEnd = tmp;

                    tmp = start;
                    start = end;
                    end = tmp;
                }
                mViewBinding.tvTimeSelect.setText(start + "-" + end);
                getZptCustomerList(true);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false}) //只显示年、月、日选项
                .setRangDate(DateUtils.getStringToCalendar("2017-1-1", WheelTime.dateFormat3), calendar)
                .setDate(calendar)
                .isShowQuickSelectLl(false); //是否显示快速选择
        // When a range was chosen before, the picker reopens on that range.
        if (!AbStrUtil.isEmpty(mStart) && !AbStrUtil.isEmpty(mEnd)) {
            builder.setNormalDate(
                    DateUtils.getStringToCalendar(mStart, WheelTime.dateFormat3),
                    DateUtils.getStringToCalendar(mEnd, WheelTime.dateFormat3));
        }
        TimeSelectionView view = new TimeSelectionView(builder);
        view.show();
    }

    @Override
    public void showErrorMsg(String msg) {
        Toasty.error(App.getAppContext(), msg).show();
    }

    private void initTimeType() {
        // Fixed kinds step through mAllDateBean with the arrows; the handlers change
        // mSelectPosition directly, and resetTimeSelect makes each arrow unclickable at its end of
        // the list. Custom tabs hide both arrows.
        if (4 != type) {
            mViewBinding.ivLeftArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectPosition -= 1;
                    resetTimeSelect(mSelectPosition);
                }
            });
            mViewBinding.ivRightArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectPosition += 1;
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
     * Finds the picked entry by its year and value and selects it. If nothing matches, the
     * selection stays as it was and nothing is reloaded.
     */
    private void resetTimeSelect(ReportDate.DateBean bean) {
        if (null != bean) {
            for (int i = 0; i < mAllDateBean.size(); i++) {
                // Years are compared through String.valueOf, so the match works whatever type
                // getYear returns; the first entry with equal value and year wins.
                if (mAllDateBean.get(i).getValue().equals(bean.getValue())
                        && String.valueOf(mAllDateBean.get(i).getYear()).equals(String.valueOf(bean.getYear()))) {
                    mSelectPosition = i;
                    resetTimeSelect(mSelectPosition);
                    break;
                }
            }
        }
    }


    private ReportDate.DateBean getSelectDateBean(int position) {
        // With an empty list the upper bound is -1, so even position 0 returns null and the picker
        // opens with nothing preselected.
        if (position >= 0 && position <= mAllDateBean.size() - 1) {
            return mAllDateBean.get(position);
        }
        return null;
    }

    private void resetTimeSelect(int position) {
        // The label is the year followed by the period text; an invalid position leaves it
        // unchanged, and the reload below then sends nothing, since getZptCustomerList checks the
        // range again.
        if (position >= 0 && position <= mAllDateBean.size() - 1) {
            ReportDate.DateBean dateBean = mAllDateBean.get(position);
            mViewBinding.tvTimeSelect.setText(dateBean.getYear() + dateBean.getValue());
        }
        //重新选择时间刷新数据
        getZptCustomerList(true);
        //设置箭头按钮是否可点击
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

    private void getZptCustomerList(boolean isTopLoad) {

        // isTopLoad true asks for the first page, which showReports uses to replace the list
        // rather than append.
        if (type == 4) {
            // With no custom range there is nothing to request, so the refresh spinner is stopped
            // and the picker opened instead.
            if (AbStrUtil.isEmpty(mStart) || AbStrUtil.isEmpty(mEnd)) {
                mViewBinding.lRVRecyclerView.refreshComplete(1);
                showCustomTimeSelect();
                return;
            }
            showWaitDialog(getActivity(), "加载中...", false);
            mPresenter.getReports(isTopLoad, null, "custom", null, mStart, mEnd);
        } else {
            if (mSelectPosition >= 0 && mSelectPosition <= mAllDateBean.size() - 1) {
                ReportDate.DateBean dateBean = mAllDateBean.get(mSelectPosition);

                showWaitDialog(getActivity(), "加载中...", false);

                // The "week" default also covers a type outside 1 to 4.
                String dateType = "week";
                String dateIndex = dateBean.getIndex();
                if (type == 1) { //周
                    dateType = "week";
                }
                if (type == 2) { //月
                    dateType = "month";
                }
                if (type == 3) { //季度
                    dateType = "season";
                }
                // mStart and mEnd are passed here too; for fixed periods they stay null unless set
                // earlier.
                mPresenter.getReports(isTopLoad, dateBean.getYearInt(), dateType, dateIndex, mStart, mEnd);
            }
        }
    }

    @Override
    public void showTimeSelect(List<ReportDate> reportDate) {

        // A null list shows the no-data label and leaves mAllDateBean untouched.
        mReportDate = reportDate;
        if (null == reportDate) {
            mViewBinding.tvTimeSelect.setText("暂无数据");
        } else {
            // Each period takes its group's year, which resetTimeSelect uses for the label and for
            // matching; entries are appended without clearing the list first.
            for (ReportDate bean : reportDate) {
                if (null != bean.getDate()) {
                    for (ReportDate.DateBean dateBean : bean.getDate()) {
                        dateBean.setYear(bean.getYear());
                        mAllDateBean.add(dateBean);
                    }
                }
            }
            if (null == mAllDateBean || mAllDateBean.size() <= 0) {
                mViewBinding.tvTimeSelect.setText("暂无数据");
                return;
            }
            if (!AbStrUtil.isEmpty(mSelectDateIndex)) {
                // Searches from the end, so the last entry with that index wins; if none matches,
                // the selection stays and no load is started.
                for (int i = mAllDateBean.size() - 1; i >= 0; i--) {
                    if (mAllDateBean.get(i).getIndex().equals(mSelectDateIndex)) { //找到选中时间的下标，并刷新时间
                        mSelectPosition = i;
                        resetTimeSelect(mSelectPosition);
                        break;
                    }
                }
            } else{
                // With no preselected index the last entry in the list is shown.
                mSelectPosition = mAllDateBean.size() - 1;
                resetTimeSelect(mSelectPosition);
            }
        }
    }

    @Override
    public void showReports(List<GroupOrder> group, boolean isTopLoad) {
        // A null page ends paging, and an empty page marks that no more pages follow.
        stopWaitDialog();
        if (group == null) {
            mViewBinding.lRVRecyclerView.setNoMore(true);
            mViewBinding.lRVRecyclerView.refreshComplete(10, 0);
        } else {
            if (group.size() == 0) {
                mViewBinding.lRVRecyclerView.setNoMore(true);
            } else {
                mViewBinding.lRVRecyclerView.setNoMore(false);
            }

            // A first-page load clears the adapter so the new page replaces the old rows.
            if (isTopLoad) {
                mDataAdapter.clear();
            }
            mDataAdapter.addAll(group);
            mViewBinding.lRVRecyclerView.refreshComplete(10, group.size());
        }
    }

    @Override
    public void showReportsTotal(int total) {
        mViewBinding.tvNewCustomer.setText(total + "");
    }

    public void zptExportExcel() {

        // Defaults to a "custom" export with no year or index; that covers custom tabs, since
        // mAllDateBean stays empty there.
        String year = null;
        String dateType = "custom";
        String dateIndex = null;
        // A valid fixed period switches to its year, index and kind, mapped the same way as in
        // getZptCustomerList.
        if (mSelectPosition >= 0 && mSelectPosition <= mAllDateBean.size() - 1) {
            ReportDate.DateBean dateBean = mAllDateBean.get(mSelectPosition);
            year = dateBean.getYearInt();
            dateIndex = dateBean.getIndex();
            dateType = "week";
            if (type == 1) { //周
                dateType = "week";
            }
            if (type == 2) { //月
                dateType = "month";
            }
            if (type == 3) { //季度
                dateType = "season";
            }
        }

        // The export helper reports progress through this fragment's wait dialog and hands back a
        // file path that is shared as a File; it uses the presenter's subscription set.
        ZPTExportReport report = new ZPTExportReport();
        report.setContext(getActivity());
        report.setView(new ZPTExportReport.View() {
            @Override
            public void exportShowWaitDialog(String message) {
                showWaitDialog(getActivity(), message, false);
            }

            @Override
            public void exportStopWaitDialog() {
                stopWaitDialog();
            }

            @Override
            public void exportShareFile(String fileName) {
                MyUtils.shareFile(getActivity(), new File(fileName));
            }
        });
        report.setCompositeSubscription(mPresenter.getCompositeSubscription());
        report.exportGroupExcel(year, dateType, dateIndex, mStart, mEnd, "order");
    }
}
