/*
 * Shows one sales summary for a report period of the kind given by its type argument, and lets the
 * user step through or pick periods. Loading waits until the view is initialised and the page is
 * visible. It then asks the presenter for the period list, which returns through showTimeSelect,
 * is flattened into mAllDateBean and selects the last entry. Each selection change, whether from
 * the arrows, the picker or that initial pick, goes through resetTimeSelect, which requests that
 * period's report; the presenter answers through showReports or showErrorMsg. The export and the
 * three detail screens use the same selected period.
 */
package com.ui.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.App;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseFragment;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentZptSalesReportsBinding;
import com.model.ReportDate;
import com.model.ReportSale;
import com.utils.AbStrUtil;
import com.utils.MyUtils;
import com.view.ZPTTimeWeekSelectionView;
import com.view.toast.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ZPTSalesReportsFragment extends
        BaseFragment<ZPTSalesReportPresenter, FragmentZptSalesReportsBinding> implements
        ZPTSalesReportContact.View, View.OnClickListener {
    /**
     * Holds 1, 2 or 3, mapped to the period strings week, month and season when querying. It is
     * overwritten from the arguments on first load.
     */
    private int type = 1;
    /**
     * Every period across all years in one flat list, each tagged with its year. Positions here
     * are what mSelectPosition indexes.
     */
    private List<ReportDate.DateBean> mAllDateBean = new ArrayList<>();
    /**
     * Index into mAllDateBean. Callers range-check it because the arrows step it up and down.
     */
    private int mSelectPosition;
    /**
     * Grouped period list, kept for the picker dialog. It is null until the presenter answers.
     */
    private List<ReportDate> mReportDate;
    private boolean isVisible = false;//可见状态
    private boolean isOnCreate = false;//View是否初始化完成
    private boolean isLoad = false;//是否已加载过数据

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Either this or initView can arrive first, so both try lazyLoad, which only proceeds once
        // both flags are set.
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        lazyLoad();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isOnCreate = true;
        lazyLoad();
    }

    private void lazyLoad() {
        // isLoad makes this body run once per fragment instance, so listeners are attached and the
        // period list is requested only on first visibility.
        if (!isLoad && isVisible && isOnCreate) {
            //这里调第一次加载数据的方法
            type = getArguments().getInt("type");
            mPresenter.getTimeSelect(type);
            initTimeType();

            mViewBinding.rlCustomer.setOnClickListener(this);
            mViewBinding.rlReserve.setOnClickListener(this);
            mViewBinding.rlOrder.setOnClickListener(this);
            mViewBinding.tvTimeSelect.setOnClickListener(this);
            isLoad = true;
        }
    }

    /**
     * The type travels in the arguments bundle, which is where lazyLoad reads it back.
     */
    public static ZPTSalesReportsFragment newInstance(int type) {
        ZPTSalesReportsFragment newFragment = new ZPTSalesReportsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_customer:
                // With an empty period list or an out-of-range selection, the click does nothing.
                if (mSelectPosition >= 0 && mSelectPosition <= mAllDateBean.size() - 1) {
                    Intent customerIntent = new Intent(getActivity(), ZPTCustomerReportsActivity.class);
                    ReportDate.DateBean bean = mAllDateBean.get(mSelectPosition);
                    // The detail screen receives the same type and the period's index string. It
                    // opens only when that index is non-empty.
                    if (bean != null && !AbStrUtil.isEmpty(bean.getIndex())) {
                        customerIntent.putExtra("type", type);
                        customerIntent.putExtra("index", bean.getIndex());
                        startActivity(customerIntent);
                    }
                }
                break;
            case R.id.rl_reserve:
                if (mSelectPosition >= 0 && mSelectPosition <= mAllDateBean.size() - 1) {
                    Intent reserveIntent = new Intent(getActivity(), ZPTReserveReportActivity.class);
                    ReportDate.DateBean bean = mAllDateBean.get(mSelectPosition);
                    if (bean != null && !AbStrUtil.isEmpty(bean.getIndex())) {
                        reserveIntent.putExtra("type", type);
                        reserveIntent.putExtra("index", bean.getIndex());
                        startActivity(reserveIntent);
                    }
                }
                break;
            case R.id.rl_order:
                if (mSelectPosition >= 0 && mSelectPosition <= mAllDateBean.size() - 1) {
                    Intent orderIntent = new Intent(getActivity(), ZPTOrderReportsActivity.class);
                    ReportDate.DateBean bean = mAllDateBean.get(mSelectPosition);
                    if (bean != null && !AbStrUtil.isEmpty(bean.getIndex())) {
                        orderIntent.putExtra("type", type);
                        orderIntent.putExtra("index", bean.getIndex());
                        startActivity(orderIntent);
                    }
                }
                break;
            case R.id.tv_time_select:
                // The picker needs the grouped list, so it stays inert until showTimeSelect has
                // run. Its callback maps the chosen bean back to a flat position.
                if (mReportDate != null) {

                    ZPTTimeWeekSelectionView view = new ZPTTimeWeekSelectionView(new ZPTTimeWeekSelectionView.Builder(getContext(), bean -> {
                        resetTimeSelect(bean);
                    })
                            .setReportDate(mReportDate)
                            .setSelectDate(getSelectDateBean(mSelectPosition))

                    );
                    view.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns null for an out-of-range position, which the picker then receives as its preselected
     * date.
     */
    private ReportDate.DateBean getSelectDateBean(int mSelectPosition) {
        if (mSelectPosition >= 0 && mSelectPosition <= mAllDateBean.size() - 1) {
            ReportDate.DateBean bean = mAllDateBean.get(mSelectPosition);
            return bean;
        }
        return null;
    }

    @Override
    public void showErrorMsg(String msg) {
        stopWaitDialog();
        Toasty.error(App.getAppContext(), msg).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zpt_sales_reports;
    }

    @Override
    public void showReports(List<ReportSale> reports) {
        stopWaitDialog();
        if (reports != null && reports.size() > 0) {
            ReportSale report = reports.get(0);
            mViewBinding.tvReceivedMoney.setText("￥" + report.getOrder_yszje());
            mViewBinding.tvOrderMoney.setText("￥" + report.getOrder_qdzje());
            // Skips the division when the ordered total is empty or "0". A non-numeric value lands
            // in the catch and also shows 0.
            if (AbStrUtil.isEmpty(report.getOrder_qdzje()) || "0".equals(report.getOrder_qdzje())) {
                mViewBinding.progressbar.setProgress(0);
            } else {
                try {
                    // Received over ordered as a whole percentage, truncated. For example,
                    // received "50" and ordered "200" give 50 / 200 * 100 = 25.
                    mViewBinding.progressbar.setProgress((int) (Double.valueOf(report.getOrder_yszje()) / Double.valueOf(report.getOrder_qdzje()) * 100));
                } catch (Exception e) {
                    e.printStackTrace();
                    mViewBinding.progressbar.setProgress(0);
                }
            }
            mViewBinding.tvTongbi.setText(report.getKey_qdtbzl() + "%");
            mViewBinding.tvHuanbi.setText(report.getKey_qdhbzl() + "%");
            mViewBinding.tvZhuanhualv.setText(report.getKey_qdzhl() + "%");

            // Concatenating an empty string converts each count to text before setText.
            mViewBinding.tvNewCustomer.setText(report.getCustomer_xzzl() + "");
            mViewBinding.tvNewReserve.setText(report.getReservation_zl() + "");
            mViewBinding.tvNewOrder.setText(report.getOrder_zl() + "");
        }
    }

    @Override
    public void showTimeSelect(List<ReportDate> timeList) {
        // Stored even when null, which keeps the time picker click inert.
        mReportDate = timeList;
        if (timeList == null) {
            mViewBinding.tvTimeSelect.setText("暂无数据");
        } else {
            for (ReportDate bean : timeList) {
                if (bean.getDate() != null) {
                    for (ReportDate.DateBean dateBean : bean.getDate()) {
                        // Each flattened entry copies its group's year, because the label and the
                        // picker matching both need it once the grouping is gone.
                        dateBean.setYear(bean.getYear());
                        mAllDateBean.add(dateBean);
                    }
                }
            }
            if (mAllDateBean == null || mAllDateBean.size() <= 0) {
                mViewBinding.tvTimeSelect.setText("暂无数据");
            } else {
                // Starts on the last flattened entry. resetTimeSelect then loads its report and
                // sets the arrow states.
                mSelectPosition = mAllDateBean.size() - 1;
                resetTimeSelect(mSelectPosition);
            }
        }
    }

    @Override

    public void showWaitDialog(String msg) {
        showWaitDialog(getActivity(), msg, false);
    }

    private void initTimeType() {
        // Each arrow moves the position by one. At either end, resetTimeSelect has made that arrow
        // unclickable.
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
     * Matches by year and value, so equal values in different years stay distinct.
     */
    private void resetTimeSelect(ReportDate.DateBean dateBean) {
        // Years are compared through String.valueOf, so both sides compare as text. A bean with no
        // match leaves the selection unchanged.
        if (dateBean != null) {
            for (int i = 0; i < mAllDateBean.size(); i++) {
                if (mAllDateBean.get(i).getValue().equals(dateBean.getValue())
                        && String.valueOf(mAllDateBean.get(i).getYear()).equals(String.valueOf(dateBean.getYear()))) {
                    mSelectPosition = i;
                    resetTimeSelect(i);
                    break;
                }
            }
        }
    }


    private void resetTimeSelect(int index) {
        // Only a valid index updates the label and sends a request. The arrow states below are
        // refreshed either way.
        if (index >= 0 && index <= mAllDateBean.size() - 1) {
            ReportDate.DateBean bean = mAllDateBean.get(index);
            mViewBinding.tvTimeSelect.setText(bean.getYear() + bean.getValue());
            showWaitDialog(getActivity(), "加载中...", false);
            // Type 1, and any type other than 2 or 3, falls back to week.
            String timeType = "week";
            if (type == 1) {
                timeType = "week";
            }
            if (type == 2) {
                timeType = "month";
            }
            if (type == 3) {
                timeType = "season";
            }
            // Results come back through showReports, which also closes the wait dialog opened
            // above.
            mPresenter.getReports(bean.getYearInt(), timeType, bean.getIndex());
        }
        // A single entry disables both arrows. Otherwise each end greys out the arrow that would
        // step outside the list.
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

    public void zptExportExcel() {
        // Exports the selected period using the same type-to-period mapping as resetTimeSelect.
        // With no valid selection, nothing happens.
        if (mSelectPosition >= 0 && mSelectPosition <= mAllDateBean.size() - 1) {
            ReportDate.DateBean bean = mAllDateBean.get(mSelectPosition);
            String timeType = "week";
            if (type == 1) {
                timeType = "week";
            }
            if (type == 2) {
                timeType = "month";
            }
            if (type == 3) {
                timeType = "season";
            }

            ZPTExportReport report = new ZPTExportReport();
            report.setContext(getActivity());
            // These callbacks show and hide the exporter's wait dialog on this fragment and share
            // the finished file at the given path.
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
            // The export request uses the presenter's subscription container instead of a separate
            // one.
            report.setCompositeSubscription(mPresenter.getCompositeSubscription());
            // Passes the same year, period type and period index as the on-screen query.
            report.zptExportExcel(bean.getYearInt(), timeType, bean.getIndex(), "1");
        }
    }

}
