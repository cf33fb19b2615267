/*
 * Shows order statistics for one period type: the user steps through or picks a reporting period,
 * and that period's orders load page by page. Setup waits until the fragment is both visible and
 * created, then asks the presenter for the period list. showTimeSelect flattens that list into
 * mAllDateBean and chooses a starting position. Each period change runs through
 * resetTimeSelect(int), which updates the label and arrows and reloads the first page via
 * getOrderList; results return through showReports and showReportsTotal. mSelectPosition is the
 * cursor into mAllDateBean shared by the arrows, the picker, paging and export.
 */
package com.ui.report;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.App;
import com.adapter.ZPTReportOrderAdapter;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseFragment;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentZptOrderReportsBinding;
import com.model.ReportDate;
import com.model.ReportOrder;
import com.utils.AbStrUtil;
import com.utils.MyUtils;
import com.view.ZPTTimeWeekSelectionView;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单统计
 */
public class ZPTOrderReportsFragment extends BaseFragment<ZPTOrderReportPresenter, FragmentZptOrderReportsBinding> implements ZPTOrderReportContact.View, View.OnClickListener {

    /**
     * 类型 1：周 2：月 3：季度
     */
    private int type = 1;
    /**
     * 时间列表
     */
    private List<ReportDate> mReportDate;

    /**
     * Periods of every year, flattened in list order, each stamped with its parent's year; the
     * arrows, the picker, the requests and export all index into this list.
     */
    private List<ReportDate.DateBean> mAllDateBean = new ArrayList<>();
    /**
     * Position of the current period in mAllDateBean, starting at 0; every reader range-checks it
     * before indexing, so an out-of-range value just makes loads do nothing.
     */
    private int mSelectPosition;
    private ZPTReportOrderAdapter mDataAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    //是否可见状态
    private boolean isVisible = false;
    //标志位，标志已经初始化完成。
    private boolean isOnCreate = false;
    //是否已被加载过一次。
    private boolean isLoad = false;

    /**
     * Period index asked for by the host, used to choose the starting period once the period list
     * arrives.
     */
    private String mSelectDateIndex;

    /**
     * Only records the index; it affects the starting period when set before showTimeSelect runs,
     * otherwise refreshTimeSelectByIndex has to be called.
     */
    public void setSelectDateIndex(String selectDateIndex) {
        mSelectDateIndex = selectDateIndex;
    }

    /**
     * This can arrive before or after initView, so each only sets its own flag and leaves the
     * decision to lazyLoad.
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
     * One-time setup; isLoad is set at the end, so later visibility changes or repeated calls do
     * nothing.
     */
    private void lazyLoad() {
        //只有未加载过、可见且已初始化时才加载。
        if (!isLoad && isVisible && isOnCreate) {
            // Relies on arguments set by newInstance; a fragment built without them has null
            // arguments here.
            type = getArguments().getInt("type");
            mPresenter.getTimeSelect(type);
            initTimeType();

            mViewBinding.tvTimeSelect.setOnClickListener(this);

            mDataAdapter = new ZPTReportOrderAdapter(getContext());
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
            mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
            mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> getOrderList(true));
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
            mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> getOrderList(false));
            // This first refresh finds mAllDateBean still empty, so getOrderList skips it; the
            // real first page is requested from showTimeSelect.
            mViewBinding.lRVRecyclerView.refresh();
            mViewBinding.tvTimeSelect.setOnClickListener(this);
            // Runs before the time list has loaded, so usually no entry matches here and
            // showTimeSelect applies the index once the list arrives.
            if (!AbStrUtil.isEmpty(mSelectDateIndex))
                refreshTimeSelectByIndex(mSelectDateIndex);
            isLoad = true;
        }
    }

    /**
     * Selects the first entry with a matching index, unlike showTimeSelect which searches from the
     * end; with no match the selection stays put and nothing reloads.
     */
    public void refreshTimeSelectByIndex(String index) {
        if (mAllDateBean != null) {
            for (int i = 0; i < mAllDateBean.size(); i++) {
                if (mAllDateBean.get(i).getIndex().equals(index)) {
                    mSelectPosition = i;
                    resetTimeSelect(i);
                    break;
                }
            }
        }
    }

    /**
     * Stores the period type (1 week, 2 month, 3 season) in the arguments that lazyLoad reads.
     */
    public static ZPTOrderReportsFragment newInstance(int type) {

        ZPTOrderReportsFragment fragment = new ZPTOrderReportsFragment();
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
                // Until the period list has arrived the picker is not shown; the current bean, or
                // null for an out-of-range position, is passed as the preselection.
                if (mReportDate != null) {
                    ZPTTimeWeekSelectionView view = new ZPTTimeWeekSelectionView(new ZPTTimeWeekSelectionView.Builder(getContext(), this::resetTimeSelect)
                            .setReportDate(mReportDate)
                            .setSelectDate(getSelectDateBean(mSelectPosition)));
                    view.show();
                }
                break;
            default:
                break;
        }
    }

    private ReportDate.DateBean getSelectDateBean(int position) {
        if (position >= 0 && position <= mAllDateBean.size() - 1) {
            return mAllDateBean.get(position);
        }
        return null;
    }

    @Override
    public void showErrorMsg(String msg) {
        Toasty.error(App.getAppContext(), msg).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zpt_order_reports;
    }

    /**
     * @param isTopLoad true 下拉刷新 false 上拉加载更多
     */
    private void getOrderList(boolean isTopLoad) {
        // Does nothing without a valid selection, which includes the empty list before
        // showTimeSelect; the wait dialog opened here is closed in showReports.
        if (mSelectPosition >= 0 && mSelectPosition <= mAllDateBean.size() - 1) {
            ReportDate.DateBean bean = mAllDateBean.get(mSelectPosition);
            showWaitDialog(getActivity(), "加载中...", false);
            // Maps type to the request string, e.g. 2 gives month; any value outside 1 to 3 stays
            // week.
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
            mPresenter.getReports(isTopLoad, bean.getYearInt(), typeString, bean.getIndex());

        }
    }

    /**
     * 展示时间选择
     *
     * @param timeList
     */
    @Override
    public void showTimeSelect(List<ReportDate> timeList) {
        mReportDate = timeList;
        if (timeList == null) {
            mViewBinding.tvTimeSelect.setText("暂无数据");
        } else {

            // Each DateBean gets its year copied from its parent entry here; a year whose date
            // list is null is skipped.
            for (ReportDate bean : timeList) {
                if (bean.getDate() == null) continue;
                for (ReportDate.DateBean dateBean : bean.getDate()) {
                    dateBean.setYear(bean.getYear());
                    mAllDateBean.add(dateBean);
                }
            }
            if (mAllDateBean != null && mAllDateBean.size() > 0) {
                // Defaults to the last entry, assumed to be the most recent period, e.g. 12
                // entries select position 11, or to the newest entry with the host's index.
                mSelectPosition = mAllDateBean.size() - 1;
                // The loop runs only when an index was requested, and searching from the end means
                // a repeated index resolves to its last occurrence.
                for (int i = mAllDateBean.size() - 1; !AbStrUtil.isEmpty(mSelectDateIndex) && i >= 0; i--) {
                    if (mAllDateBean.get(i).getIndex().equals(mSelectDateIndex)) {
                        mSelectPosition = i;
                        break;
                    }
                }
                resetTimeSelect(mSelectPosition);
            } else {
                mViewBinding.tvTimeSelect.setText("暂无数据");
            }
        }
    }

    /**
     * Each arrow moves one step; resetTimeSelect disables and greys each arrow at its end of the
     * list, keeping the position in range.
     */
    private void initTimeType() {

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
    }


    /**
     * Maps a bean chosen in the picker back to its position by matching value and year, with years
     * compared as strings; on null or no match, selection and list stay unchanged.
     */
    private void resetTimeSelect(ReportDate.DateBean bean) {
        if (bean != null) {
            for (int i = 0; i < mAllDateBean.size(); i++) {
                if (mAllDateBean.get(i).getValue().equals(bean.getValue())
                        && String.valueOf(mAllDateBean.get(i).getYear()).equals(String.valueOf(bean.getYear()))) {
                    mSelectPosition = i;
                    resetTimeSelect(mSelectPosition);
                    break;
                }
            }
        }
    }

    /**
     * The reload runs even for an out-of-range position, where getOrderList then skips it; only a
     * valid position changes the label.
     */
    private void resetTimeSelect(int position) {
        if (position >= 0 && position <= mAllDateBean.size() - 1) {
            ReportDate.DateBean bean = mAllDateBean.get(position);
            mViewBinding.tvTimeSelect.setText(bean.getYear() + bean.getValue());
        }
        getOrderList(true);


        // With 5 periods, position 0 disables only left, 4 disables only right and 2 enables both;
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
     * 展示总订单数
     *
     * @param total 总订单数
     */
    @Override
    public void showReportsTotal(int total) {
        mViewBinding.tvNewOrder.setText(total + "");
    }

    /**
     * 展示订单列表
     *
     * @param reports   列表
     * @param isTopLoad true 下拉刷新 false 上拉加载更多
     */
    @Override
    public void showReports(List<ReportOrder.Order> reports, boolean isTopLoad) {
        stopWaitDialog();
        // A null result ends paging and reports zero items to the list; an empty page only ends
        // paging.
        if (reports == null) {
            mViewBinding.lRVRecyclerView.setNoMore(true);
            mViewBinding.lRVRecyclerView.refreshComplete(10, 0);
        } else {
            if (reports.size() == 0) {
                mViewBinding.lRVRecyclerView.setNoMore(true);
            } else {
                mViewBinding.lRVRecyclerView.setNoMore(false);
            }
            // A pull-down refresh replaces the rows, while load-more appends to them.
            if (isTopLoad) {
                mDataAdapter.clear();
            }
            mDataAdapter.addAll(reports);
            mViewBinding.lRVRecyclerView.refreshComplete(10, reports.size());
        }
    }


    /**
     * Exports the selected period using the same type mapping as getOrderList; the helper shows
     * and stops this fragment's wait dialog and shares the resulting file path through
     * MyUtils.shareFile. Without a valid selection nothing happens.
     */
    public void zptExportExcel() {
        if (mSelectPosition >= 0 && mSelectPosition <= mAllDateBean.size() - 1) {
            ReportDate.DateBean bean = mAllDateBean.get(mSelectPosition);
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
                public void exportShareFile(String file) {
                    MyUtils.shareFile(getActivity(), new File(file));
                }
            });
            report.setCompositeSubscription(mPresenter.getCompositeSubscription());
            report.zptExportExcel(bean.getYearInt(), typeString, bean.getIndex(), "4");
        }
    }
}
