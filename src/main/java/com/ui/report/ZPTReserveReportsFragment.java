/*
 * Shows one period's reservation report, where the "type" argument picks week, month or season,
 * with a period label, left/right arrows, a picker dialog and a paged list. Setup runs once, in
 * lazyLoad, and only after the view exists and the page is visible. The presenter's year-grouped
 * period list arrives in showTimeSelect, which flattens it into mAllDateBean, and mSelectPosition
 * indexes that list. Each selection path (arrows, picker, refreshTimeSelectByIndex, first load)
 * ends in resetTimeSelect(int), which relabels, updates the arrows and requests rows through
 * getReserveList. showReports and showReportsTotal render what comes back.
 */
package com.ui.report;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.App;
import com.adapter.ZPTReportReserveAdapter;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseFragment;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentZptReserveReportsBinding;
import com.model.ReportDate;
import com.model.ReportReserve;
import com.utils.AbStrUtil;
import com.utils.MyUtils;
import com.view.ZPTTimeWeekSelectionView;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 预约报表
 */
@SuppressWarnings("all")
public class ZPTReserveReportsFragment extends BaseFragment<ZPTReserveReportPresenter, FragmentZptReserveReportsBinding> implements ZPTReserveReportContact.View, View.OnClickListener {
    //类型 1周 2月 3季
    private int type = 1;
    //所有可选时间的数据集合
    private List<ReportDate.DateBean> mAllDateBean = new ArrayList<>();
    //当前选中的开始时间的下标
    private int mSelectPosition;
    //所有時間 數據內容與 數據結構 結構
    private List<ReportDate> mReportDate;
    /**
     * Created only in lazyLoad, so showReports expects lazyLoad to have run before any report
     * arrives.
     */
    private ZPTReportReserveAdapter mDataAdapter;
    /**
     * Period index requested from outside. It is matched against DateBean.getIndex() both in
     * lazyLoad and when the period list arrives, so it takes effect whichever comes first.
     */
    private String mSelectDateIndex;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    //是否对用户可见
    private boolean isVisible = false;
    //是否初始化過
    private boolean isOnCreate = false;
    //是否加載數據
    private boolean isLoad = false;

    public ZPTReserveReportsFragment() {
    }

    /**
     * May arrive before initView, so lazyLoad waits until both flags are true.
     */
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

    /**
     * Only stores the index. It is applied when lazyLoad runs or the period list arrives, so set
     * it before those for it to be selected.
     */
    public void setSelectDateIndex(String mSelectDateIndex) {
        this.mSelectDateIndex = mSelectDateIndex;
    }

    /**
     * Scans from the front and takes the first matching entry, e.g. indices "1","2","3" with "2"
     * give position 1. It does nothing when no entry matches or the list is empty. mSelectPosition
     * is set before resetTimeSelect because that method reads it for the arrows.
     */
    public void refreshTimeSelectByIndex(String index) {
        if (mAllDateBean != null) {
            for (int i = 0; i < mAllDateBean.size(); i++) {
                if (mAllDateBean.get(i).getIndex().equals(index)) {
                    mSelectPosition = i;
                    resetTimeSelect(i);
                    return;
                }
            }
        }
    }

    //请求数据
    private void lazyLoad() {
        if (!isLoad && isVisible && isOnCreate) {
            // A missing argument reads as 0, which no branch in getReserveList maps, so requests
            // fall back to "week".
            type = getArguments().getInt("type");
            mPresenter.getTimeSelect(type);

            initTimeType();

            mDataAdapter = new ZPTReportReserveAdapter(getContext());
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
            mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
            mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
                getReserveList(true);
            });
            mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> {
                getReserveList(false);
            });
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
            // If the period list has not arrived yet, getReserveList sends nothing here, and the
            // first real request is made later from showTimeSelect.
            mViewBinding.lRVRecyclerView.refresh();
            mViewBinding.tvTimeSelect.setOnClickListener(this);

            //如果有指定的时间下标，则选中它
            if (!AbStrUtil.isEmpty(mSelectDateIndex)) {
                // This only matches if the time list is already loaded; otherwise showTimeSelect
                // applies mSelectDateIndex when the list arrives.
                refreshTimeSelectByIndex(mSelectDateIndex);
            }
            // Set last so later visibility changes neither rebuild the adapter nor repeat the
            // period request.
            isLoad = true;
        }
    }

    /**
     * type 1, 2 or 3 becomes week, month or season in getReserveList and zptExportExcel.
     */
    public static ZPTReserveReportsFragment newInstance(int type) {
        ZPTReserveReportsFragment fragment = new ZPTReserveReportsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time_select:
                // mReportDate is set only by showTimeSelect, so the picker cannot open before the
                // period list has been answered; a failed answer sets it to null and keeps it
                // closed.
                if (mReportDate != null) {
                    // The picker preselects the current entry (null when out of range) and hands
                    // back a DateBean that resetTimeSelect(DateBean) matches by value and year.
                    ZPTTimeWeekSelectionView zptTimeWeekSelectionView = new ZPTTimeWeekSelectionView(new ZPTTimeWeekSelectionView.Builder(getContext(), new ZPTTimeWeekSelectionView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(ReportDate.DateBean dateBean) {
                            resetTimeSelect(dateBean);
                        }
                    }).setReportDate(mReportDate).setSelectDate(getSelectDateBean(mSelectPosition)));
                    zptTimeWeekSelectionView.show();
                }
                break;
        }
    }

    private ReportDate.DateBean getSelectDateBean(int i) {
        // With an empty list size()-1 is -1, so every i fails and null is returned.
        return (i >= 0 && i <= mAllDateBean.size() - 1) ? mAllDateBean.get(i) : null;
    }

    @Override
    public void showErrorMsg(String msg) {
        Toasty.error(App.getAppContext(), msg).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zpt_reserve_reports;
    }

    @Override
    public void showTimeSelect(List<ReportDate> timeList) {
        //下拉時間集合
        mReportDate = timeList;
        // null means the period request failed: the label shows the placeholder, and the existing
        // selection and arrows are left as they were.
        if (timeList == null) {
            mViewBinding.tvTimeSelect.setText("暂无数据");
        } else {
            //得到下拉内的時代的时间列表
            for (ReportDate bean : timeList) {
                if (bean.getDate()!=null) {
                    List<ReportDate.DateBean> weekSelect = bean.getDate();
                    for (ReportDate.DateBean dateBean : weekSelect) {
                        // Each entry gets its group's year, because the label, the picker match
                        // and the list request all read the year from the entry itself.
                        dateBean.setYear(bean.getYear());
                        mAllDateBean.add(dateBean);
                    }
                }
            }
            //判断当前数据集合是否为空
            if (mAllDateBean != null && mAllDateBean.size() > 0) {
                // The default is the last entry, e.g. 3 periods give position 2. A requested index
                // is searched from the end, so when the same index appears under two years the
                // entry nearer the end wins.
                mSelectPosition = mAllDateBean.size() - 1;
                //如果有指定的时间下标，则选中最近的那一项
                if (!AbStrUtil.isEmpty(mSelectDateIndex)) {
                    for (int i = mAllDateBean.size() - 1; i >= 0; i--) {
                        if (mSelectDateIndex.equals(mAllDateBean.get(i).getIndex())) {
                            mSelectPosition = i;
                            break;
                        }
                    }
                }
                //默认选中最后一项
                resetTimeSelect(mSelectPosition);
            } else {
                mViewBinding.tvTimeSelect.setText("暂无数据");
            }
        }
    }

    //初始化两边箭头时间选择点击事件
    private void initTimeType() {
        // The arrows step mSelectPosition by one and let resetTimeSelect set their clickability
        // afterwards, so at either end the arrow just used is disabled before it can move out of
        // range.
        mViewBinding.ivLeftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectPosition = mSelectPosition - 1;
                resetTimeSelect(mSelectPosition);
            }
        });
        mViewBinding.ivRightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectPosition = mSelectPosition + 1;
                resetTimeSelect(mSelectPosition);
            }
        });
    }

    //根据下标选择时间
    private void resetTimeSelect(int i) {
        // The arrow checks below use mSelectPosition, not i, so every caller sets mSelectPosition
        // to i first. Example: 3 entries at position 0 disable the left arrow and enable the right
        // one, while a single entry disables both.
        if (i >= 0 && i <= mAllDateBean.size() - 1) {
            ReportDate.DateBean dateBean = mAllDateBean.get(i);
            mViewBinding.tvTimeSelect.setText(dateBean.getYear() + dateBean.getValue());
        }
        //重新请求数据
        getReserveList(true);

        //重置左右两边按钮是否可以点击
        if (mSelectPosition == 0 || (mAllDateBean.size() == 1)) {
            //设置不能点击
            mViewBinding.ivLeftArrow.setClickable(false);
            mViewBinding.ivLeftArrow.setBackgroundResource(R.mipmap.reports_left_grey);
        } else {
            mViewBinding.ivLeftArrow.setClickable(true);
            mViewBinding.ivLeftArrow.setBackgroundResource(R.mipmap.reports_left);
        }
        if ((mSelectPosition == mAllDateBean.size() - 1) || (mAllDateBean.size() == 1)) {
            //设置不能点击
            mViewBinding.ivRightArrow.setClickable(false);
            mViewBinding.ivRightArrow.setBackgroundResource(R.mipmap.reports_right_grey);
        } else {
            mViewBinding.ivRightArrow.setClickable(true);
            mViewBinding.ivRightArrow.setBackgroundResource(R.mipmap.reports_right);
        }
    }

    //根据当前选择的下标来构造新的接口选择时间
    private void getReserveList(boolean isTopLoad) {
        // isTopLoad true reloads from the start (showReports clears the adapter); false appends
        // the next page. When the position is out of range, nothing is sent and no wait dialog
        // appears.
        if (mSelectPosition >= 0 && mSelectPosition <= mAllDateBean.size() - 1) {
            //根据当前需要选择的下标来构造新的接口选择时间
            ReportDate.DateBean dateBean = mAllDateBean.get(mSelectPosition);
            //展示 加载中
            showWaitDialog(getActivity(), "加载中...", false);
            // Any type other than 2 or 3 stays "week".
            String typeString = "week";
            if (type == 1) {
                typeString = "week";
            }
            if (type == 2) {
                typeString = "month";
            }
            if (type == 3) {
                typeString = "season";
            }
            mPresenter.zptCustomerReservationStatistics(isTopLoad, dateBean.getYearInt(), typeString, dateBean.getIndex());
        }
    }

    private void resetTimeSelect(ReportDate.DateBean dateBean) {
        // The picker returns its own DateBean, so the entry is found by value and year rather than
        // by reference, with years compared as text through String.valueOf. The first match wins,
        // and with no match the selection stays unchanged.
        if (dateBean != null) {
            for (int i = 0; i < mAllDateBean.size(); i++) {
                // Entries are matched by display value and year, not by index.
                if (mAllDateBean.get(i).getValue().equals(dateBean.getValue())
                        && String.valueOf(mAllDateBean.get(i).getYear()).equals(String.valueOf(dateBean.getYear()))) {
                    mSelectPosition = i;
                    resetTimeSelect(i);
                    return;
                }
            }
        }
    }

    @Override
    public void showReports(List<ReportReserve.Reserve> list, boolean isTopLoad) {
        //加载完毕
        stopWaitDialog();
        //list if null
        if (list == null) {
            mViewBinding.lRVRecyclerView.setNoMore(true);
            mViewBinding.lRVRecyclerView.refreshComplete(10, 0);
        } else {
            if (list.size() == 0) {
                mViewBinding.lRVRecyclerView.setNoMore(true);
            } else {
                mViewBinding.lRVRecyclerView.setNoMore(false);
            }
            if (isTopLoad) {
                mDataAdapter.clear();
            }
            mDataAdapter.addAll(list);
            mViewBinding.lRVRecyclerView.refreshComplete(10, list.size());
        }
    }

    @Override
    public void showReportsTotal(int total) {
        // Concatenating with "" passes a String, since TextView.setText(int) would treat the
        // number as a resource id.
        mViewBinding.tvNewReserve.setText("" + total);
    }

    /**
     * Exports the selected period with the same range guard and type mapping as getReserveList,
     * and does nothing when no period is selected. The exporter's dialog and share callbacks run
     * on this fragment, and its request joins the presenter's subscription set.
     */
    public void zptExportExcel() {
        if (!(mSelectPosition >= 0 && mSelectPosition <= mAllDateBean.size() - 1)) {
            return;
        }
        //根据当前需要选择的下标来构造新的接口选择时间
        ReportDate.DateBean dateBean = mAllDateBean.get(mSelectPosition);
        String typeString = "week";
        if (type == 1) {
            typeString = "week";
        }
        if (type == 2) {
            typeString = "month";
        }
        if (type == 3) {
            typeString = "season";
        }
        ZPTExportReport zptExportReport = new ZPTExportReport();
        zptExportReport.setContext(getActivity());
        zptExportReport.setView(new ZPTExportReport.View() {
            @Override
            public void exportShowWaitDialog(String msg) {
                showWaitDialog(getActivity(), msg, false);
            }

            @Override
            public void exportStopWaitDialog() {
                stopWaitDialog();
            }

            @Override
            public void exportShareFile(String fileUrl) {
                MyUtils.shareFile(getActivity(), new File(fileUrl));
            }
        });
        zptExportReport.setCompositeSubscription(mPresenter.getCompositeSubscription());
        zptExportReport.zptExportExcel(dateBean.getYearInt(), typeString, dateBean.getIndex(), "3");
    }


}
