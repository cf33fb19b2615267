/*
 * Shows a paged customer report for one kind of period (week, month or season, from the "type"
 * argument) and lets the user step between periods with arrows or a picker dialog. Setup waits
 * until initView has run and the fragment is visible. The presenter then returns the period list,
 * which showTimeSelect flattens into mAllDateBean, picks a start position from and hands to
 * resetTimeSelect. That method updates the label and arrows and asks for page one. mSelectPosition
 * indexes mAllDateBean and is shared by the arrows, the picker, paging and export; showReports
 * clears the adapter on a top load and appends otherwise.
 */
package com.ui.report;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.App;
import com.adapter.ZPTReportCustomerAdapter;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseFragment;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentZptCustomerReportsBinding;
import com.model.ReportCustomer;
import com.model.ReportDate;
import com.utils.AbStrUtil;
import com.utils.MyUtils;
import com.view.ZPTTimeWeekSelectionView;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ZPTCustomerReportsFragment extends BaseFragment<ZPTCustomerReportPresenter,FragmentZptCustomerReportsBinding> implements ZPTCustomerReportContact.View, View.OnClickListener {
    private ZPTReportCustomerAdapter mDataAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Period kind read from the arguments in lazyLoad; getZptCustomerList and zptExportExcel map 1
     * to "week", 2 to "month" and 3 to "season".
     */
    private int type = 1;
    /**
     * Every period of every year in one list, each stamped with its year by showTimeSelect, so a
     * single position can address any period.
     */
    private List<ReportDate.DateBean> mAllDateBean = new ArrayList<>();
    private List<ReportDate> mReportDate;
    /**
     * Index into mAllDateBean; each reader checks it is in range before use, so an out-of-range
     * value sends no request.
     */
    private int mSelectPosition;
    private boolean isVisible = false;
    private boolean isOnCreate = false;
    /**
     * Stops lazyLoad from building the adapter and listeners a second time when visibility changes
     * again.
     */
    private boolean isLoad = false;
    /**
     * Period index set by the host through setSelectDateIndex and matched against
     * DateBean.getIndex to choose the start period.
     */
    private String mSelectDateIndex;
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

    // Sets up the list only once, after the view exists and the fragment is visible
    private void lazyLoad() {
        if (!isLoad) {
            if (isVisible && isOnCreate) {
                // The key must be set, as newInstance does, or getArguments has no "type".
                type = getArguments().getInt("type");
                mPresenter.getTimeSelect(type);
                mDataAdapter = new ZPTReportCustomerAdapter(getContext());
                mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
                mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);

                mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

                mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> getZptCustomerList(true));

                mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
                mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> getZptCustomerList(false));
                // If the period list has not arrived yet, getZptCustomerList sees an empty
                // mAllDateBean and sends no request; resetTimeSelect loads page one once periods
                // arrive.
                mViewBinding.lRVRecyclerView.refresh();
                initTimeType();
                mViewBinding.tvTimeSelect.setOnClickListener(this);
                // The period list may still be empty here, so no match is found; showTimeSelect
                // applies mSelectDateIndex again when periods arrive.
                if (!AbStrUtil.isEmpty(mSelectDateIndex))
                    refreshTimeSelectByIndex(mSelectDateIndex);
                isLoad = true;
            }
        }
    }

    public void setSelectDateIndex(String selectDateIndex) {
        mSelectDateIndex = selectDateIndex;
    }

    /**
     * The type goes in the arguments so lazyLoad can read it after the fragment is recreated.
     */
    public static ZPTCustomerReportsFragment newInstance(int type) {
        ZPTCustomerReportsFragment fragment = new ZPTCustomerReportsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time_select:
                // The picker opens only after a period list has come back; the chosen bean is
                // mapped back to a position by resetTimeSelect(DateBean).
                if (mReportDate != null) {
                    ZPTTimeWeekSelectionView view = new ZPTTimeWeekSelectionView(new ZPTTimeWeekSelectionView.Builder(getContext(),
                            (ZPTTimeWeekSelectionView.OnTimeSelectListener) bean -> resetTimeSelect(bean))
                            .setReportDate(mReportDate)
                            .setSelectDate(getSelectDateBean(mSelectPosition)));
                    view.show();
                }
                break;
        }
    }


    @Override
    public void showErrorMsg(String msg) {
        Toasty.error(App.getAppContext(), msg).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zpt_customer_reports;
    }

    private void initTimeType() {
        mViewBinding.ivLeftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No bounds check here: resetTimeSelect makes the arrow unclickable at the first
                // period, and the right arrow likewise at the last.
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
     * Matches on both value and year, because the same period value can appear in two years; years
     * are compared as strings.
     */
    private void resetTimeSelect(ReportDate.DateBean bean) {
        if (bean != null) {
            for (int i = 0; i < mAllDateBean.size(); i++) {
                if (mAllDateBean.get(i).getValue().equals(bean.getValue())
                        && String.valueOf(mAllDateBean.get(i).getYear()).equals(String.valueOf(bean.getYear()))) {
                    mSelectPosition = i;
                    resetTimeSelect(i);
                    break;
                }
            }
        }
    }

    /**
     * Searches from the start, so with an index repeated across years it picks the earliest match,
     * while showTimeSelect scans from the end and picks the latest.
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
     * Returns null when out of range, so the picker opens with nothing preselected.
     */
    private ReportDate.DateBean getSelectDateBean(final int index) {
        return (index >= 0 && index <= mAllDateBean.size() - 1) ? mAllDateBean.get(index) : null;
    }

    /**
     * The arrow states are taken from mSelectPosition, not from index, so callers set
     * mSelectPosition first. With 12 periods at position 11, the left arrow is active and the
     * right one greyed; with a single period both are greyed.
     */
    private void resetTimeSelect(final int index) {
        if (index >= 0 && index <= mAllDateBean.size() - 1) {
            ReportDate.DateBean bean = mAllDateBean.get(index);
            mViewBinding.tvTimeSelect.setText(bean.getYear() + bean.getValue());
        }
        // Each period change reloads from page one, so the list never mixes periods.
        getZptCustomerList(true);
        if (mSelectPosition == 0 || mAllDateBean.size() == 1) {
            mViewBinding.ivLeftArrow.setClickable(false);
            mViewBinding.ivLeftArrow.setBackgroundResource(R.mipmap.reports_left_grey);
        } else {
            mViewBinding.ivLeftArrow.setClickable(true);
            mViewBinding.ivLeftArrow.setBackgroundResource(R.mipmap.reports_left);
        }

        if (mSelectPosition == (mAllDateBean.size() - 1) || mAllDateBean.size() == 1) {
            mViewBinding.ivRightArrow.setClickable(false);
            mViewBinding.ivRightArrow.setBackgroundResource(R.mipmap.reports_right_grey);
        } else {
            mViewBinding.ivRightArrow.setClickable(true);
            mViewBinding.ivRightArrow.setBackgroundResource(R.mipmap.reports_right);
        }
    }

    /**
     * Any type other than 1, 2 or 3 keeps "week". The wait dialog shown here is closed in
     * showReports.
     */
    private void getZptCustomerList(final boolean isTopLoad) {
        if (mSelectPosition >= 0 && mSelectPosition <= mAllDateBean.size() - 1) {
            ReportDate.DateBean bean = mAllDateBean.get(mSelectPosition);
            showWaitDialog(getActivity(),"加载中...",false);
            String typeString = "week";
            if (type == 1)
                typeString = "week";
            if (type == 2)
                typeString = "month";
            if (type == 3)
                typeString = "season";


            mPresenter.getReports(isTopLoad,bean.getYearInt(), typeString, bean.getIndex());
        }
    }

    /**
     * A null list is what the presenter sends on failure, which shows the no-data label.
     */
    @Override
    public void showTimeSelect(List<ReportDate> timeList) {
        mReportDate = timeList;
        if (timeList == null) {
            mViewBinding.tvTimeSelect.setText("暂无数据");
        } else {
            for (ReportDate bean : timeList) {
                if (bean.getDate() != null)
                    for (ReportDate.DateBean dateBean : bean.getDate()) {
                        dateBean.setYear(bean.getYear());
                        mAllDateBean.add(dateBean);
                    }
            }

            if (mAllDateBean == null || mAllDateBean.size() <= 0) {
                mViewBinding.tvTimeSelect.setText("暂无数据");
            } else {
                // Starts on the newest period with the host's chosen index if set and found, else on
                // the last period, e.g. with 12 periods the position is 11 and the right arrow is disabled.
                mSelectPosition = mAllDateBean.size() - 1;
                if (!AbStrUtil.isEmpty(mSelectDateIndex)) {
                    for (int i = mAllDateBean.size() - 1; i >= 0; i--) {
                        if (mSelectDateIndex.equals(mAllDateBean.get(i).getIndex())) {
                            mSelectPosition = i;
                            break;
                        }
                    }
                }
                resetTimeSelect(mSelectPosition);
            }
        }
    }

    /**
     * A null list marks a failed request: paging stops and refreshComplete reports zero rows
     * against a page size of 10.
     */
    @Override
    public void showReports(List<ReportCustomer.Customer> reports, boolean isTopLoad) {
        stopWaitDialog();
        if (reports == null) {
            mViewBinding.lRVRecyclerView.setNoMore(true);
            mViewBinding.lRVRecyclerView.refreshComplete(10, 0);
        } else {
            // An empty page means no more pages; a non-empty one keeps load-more active.
            if (reports.size() == 0) {
                mViewBinding.lRVRecyclerView.setNoMore(true);
            } else {
                mViewBinding.lRVRecyclerView.setNoMore(false);
            }

            if (isTopLoad) {
                mDataAdapter.clear();
            }
            mDataAdapter.addAll(reports);
            mViewBinding.lRVRecyclerView.refreshComplete(10, reports.size());
        }
    }

    @Override
    public void showReportsTotal(int total) {
        mViewBinding.tvNewCustomer.setText("" + total);
    }

    /**
     * Called by the host to export the selected period, with the same type mapping as the list
     * request. The export runs on the presenter's subscription, and its dialogs and file sharing
     * are routed back through this fragment.
     */
    public void zptExportExcel() {
        if (mSelectPosition >= 0 && mSelectPosition <= mAllDateBean.size() - 1) {
            ReportDate.DateBean bean = mAllDateBean.get(mSelectPosition);
            String typeString = "week";
            if (type == 1)
                typeString = "week";
            if (type == 2)
                typeString = "month";
            if (type == 3)
                typeString = "season";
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
            report.zptExportExcel(bean.getYearInt(), typeString, bean.getIndex(), "2");
        }
    }

}
