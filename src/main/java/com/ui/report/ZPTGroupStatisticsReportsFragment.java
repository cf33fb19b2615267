/*
 * Shows one page of group statistics for a period type read from the "type" argument: week, month
 * or season for types 1 to 3, and a free date range for type 4. Setup waits until the fragment is
 * both visible and created. For fixed types, the presenter's period list arrives in
 * showTimeSelect, which flattens it, selects the last period and asks for its report through
 * resetTimeSelect and getZptCustomerList. For type 4, the custom picker sets mStart and mEnd and
 * requests the report directly. showReports then fills the totals and reloads a web page, and the
 * page reads the same GroupHome back through the h5CallNative bridge.
 */
package com.ui.report;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.App;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseFragment;
import com.base.util.LogUtils;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentZptGroupStatisticsReportsBinding;
import com.google.gson.Gson;
import com.model.ReportDate;
import com.model.group.GroupHome;
import com.utils.AbStrUtil;
import com.utils.DateUtils;
import com.utils.MyUtils;
import com.view.TimeSelectionView;
import com.view.ZPTTimeWeekSelectionView;
import com.view.pickerview.view.WheelTime;
import com.view.toast.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZPTGroupStatisticsReportsFragment extends BaseFragment<ZPTGroupStatisticsReportPresenter, FragmentZptGroupStatisticsReportsBinding> implements View.OnClickListener, ZPTGroupStatisticsReportContact.View {

    /**
     * mStart and mEnd hold the custom range in WheelTime.dateFormat3 form and are set only by the
     * custom picker, yet they are sent with every report and export request, including
     * fixed-period ones.
     */
    private String mStart;
    private String mEnd;
    /**
     * getZptCustomerList maps 1 to "week", 2 to "month" and 3 to "season", and 4 selects the
     * custom range; the default 1 holds only until onCreate reads the arguments.
     */
    private int type = 1;
    /**
     * Index into mAllDateBean of the period on screen; each use checks it against the list bounds
     * first.
     */
    private int mSelectPosition;
    private List<ReportDate> mReportDate;
    /**
     * Every period of every year in mReportDate in received order, each bean tagged with its year
     * by showTimeSelect, so one index can walk across year boundaries.
     */
    private List<ReportDate.DateBean> mAllDateBean = new ArrayList<>();
    private GroupHome mGroupHome;
    /**
     * lazyLoad runs its setup only when isVisible and isOnCreate are both true, whichever callback
     * sets the second one; isLoad then blocks a repeat.
     */
    private boolean isVisible = false;
    private boolean isOnCreate = false;
    private boolean isLoad = false;
    /**
     * Set once a custom range has been chosen, which stops lazyLoad from reopening the picker each
     * time the page becomes visible.
     */
    private boolean isCustomTimeSelect = false;
    /**
     * Cleared by a web load error and set again when the next load starts; it decides whether
     * onPageFinished reveals the page.
     */
    private boolean isLoadSuccess = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint may come before or after initView, so each callback records its own flag and
        // retries lazyLoad.
        isVisible = isVisibleToUser;
        lazyLoad();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments bundle that newInstance sets.
        type = getArguments().getInt("type");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isOnCreate = true;
        lazyLoad();
    }

    private void lazyLoad() {
        if (!isLoad) {
            if (isVisible && isOnCreate) {
                // Only fixed-period types ask for a period list; the answer arrives in
                // showTimeSelect.
                if (4 != type) {
                    mPresenter.getTimeSelect(type);
                }
                initTimeType();
                mViewBinding.tvTimeSelect.setOnClickListener(this);
                mViewBinding.llAddCustomer.setOnClickListener(this);
                mViewBinding.llAddGroup.setOnClickListener(this);
                mViewBinding.llAddOrder.setOnClickListener(this);
                isLoad = true;
            }
        }
        // While no custom range is chosen, each visible call opens the picker again, since only a
        // choice with both dates set marks isCustomTimeSelect.
        if (4 == type && !isCustomTimeSelect) {
            if (isVisible && isOnCreate) {
                showCustomTimeSelect();
            }
        }
    }

    private void showCustomTimeSelect() {
        Calendar selectedDate = Calendar.getInstance();
        // The picker's range ends at yesterday, so today cannot be chosen.
        selectedDate.add(Calendar.DAY_OF_MONTH, -1);
        TimeSelectionView.Builder builder = new TimeSelectionView.Builder(getContext(), new TimeSelectionView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date start, Date end, View v) {
                if (start != null && end != null) {
                    isCustomTimeSelect = true;
                    mStart = WheelTime.dateFormat3.format(start);
                    mEnd = WheelTime.dateFormat3.format(end);
                    String showStart = WheelTime.dateFormat4.format(start);
                    String showEnd = WheelTime.dateFormat4.format(end);
                    // If the start is on the 10th and the end on the 3rd, both the request strings
                    // and the label strings are swapped, so mStart becomes the 3rd; equal times
                    // swap to the same values.
                    if (start.getTime() >= end.getTime()) {
                        String d = mStart;
                        mStart = mEnd;
                        mEnd = d;
                        d = showStart;
                        showStart = showEnd;
                        showEnd = d;
                    }
                    mViewBinding.tvTimeSelect.setText(showStart + "-" + showEnd);
                    getZptCustomerList();
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日
                .setRangDate(DateUtils.getStringToCalendar("2017-1-1", WheelTime.dateFormat3), selectedDate)
                .setDate(selectedDate).isShowQuickSelectLl(false);
        // Reopening after a choice preselects the previous range by parsing mStart and mEnd back
        // into calendars.
        if (!AbStrUtil.isEmpty(mStart) && !AbStrUtil.isEmpty(mEnd)) {
            Calendar selectStartDate = DateUtils.getStringToCalendar(mStart, WheelTime.dateFormat3);
            Calendar selectEndDate = DateUtils.getStringToCalendar(mEnd, WheelTime.dateFormat3);
            builder.setNormalDate(selectStartDate, selectEndDate);
        }
        TimeSelectionView timeSelectionView = new TimeSelectionView(builder);
        timeSelectionView.show();
    }

    public static ZPTGroupStatisticsReportsFragment newInstance(int type) {
        ZPTGroupStatisticsReportsFragment fragment = new ZPTGroupStatisticsReportsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Each report row opens its detail activity with the type. Fixed types also pass the
        // selected bean's index, and nothing opens if that index is empty; the custom type passes
        // index "3" plus mStart and mEnd.
        switch (v.getId()) {
            case R.id.tv_time_select:
                if (4 != type) {
                    // mReportDate stays null until showTimeSelect runs, so an earlier tap does
                    // nothing.
                    if (mReportDate != null) {
                        ZPTTimeWeekSelectionView tv = new ZPTTimeWeekSelectionView(new ZPTTimeWeekSelectionView.Builder(getContext(), new ZPTTimeWeekSelectionView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(ReportDate.DateBean bean) {
                                resetTimeSelect(bean);
                            }
                        }).setReportDate(mReportDate).setSelectDate(getSelectDateBean(mSelectPosition)));
                        tv.show();
                    }
                } else {
                    showCustomTimeSelect();
                }
                break;
            case R.id.ll_add_customer:
                if (4 != type) {
                    if (mSelectPosition >= 0 && mSelectPosition <= mAllDateBean.size() - 1) {
                        Intent intent = new Intent(getActivity(), ZPTGroupCustomerReportsActivity.class);
                        ReportDate.DateBean dateBean = mAllDateBean.get(mSelectPosition);
                        if (dateBean != null && !AbStrUtil.isEmpty(dateBean.getIndex())) {
                            intent.putExtra("type", type);
                            intent.putExtra("index", dateBean.getIndex());
                            startActivity(intent);
                        }
                    }
                } else {
                    Intent intent = new Intent(getActivity(), ZPTGroupCustomerReportsActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("index", "3");
                    intent.putExtra("start", mStart);
                    intent.putExtra("end", mEnd);
                    startActivity(intent);
                }
                break;
            case R.id.ll_add_group:
                if (4 != type) {
                    if (mSelectPosition >= 0 && mSelectPosition <= mAllDateBean.size() - 1) {
                        Intent intent = new Intent(getActivity(), ZPTGroupReportsActivity.class);
                        ReportDate.DateBean dateBean = mAllDateBean.get(mSelectPosition);
                        if (dateBean != null && !AbStrUtil.isEmpty(dateBean.getIndex())) {
                            intent.putExtra("type", type);
                            intent.putExtra("index", dateBean.getIndex());
                            startActivity(intent);
                        }
                    }
                } else {
                    Intent intent = new Intent(getActivity(), ZPTGroupReportsActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("index", "3");
                    intent.putExtra("start", mStart);
                    intent.putExtra("end", mEnd);
                    startActivity(intent);
                }
                break;
            case R.id.ll_add_order:
                if (4 != type) {
                    if (mSelectPosition >= 0 && mSelectPosition <= mAllDateBean.size() - 1) {
                        Intent intent = new Intent(getActivity(), ZPTGroupOrderReportsActivity.class);
                        ReportDate.DateBean dateBean = mAllDateBean.get(mSelectPosition);
                        if (dateBean != null && !AbStrUtil.isEmpty(dateBean.getIndex())) {
                            intent.putExtra("type", type);
                            intent.putExtra("index", dateBean.getIndex());
                            startActivity(intent);
                        }
                    }
                } else {
                    Intent intent = new Intent(getActivity(), ZPTGroupOrderReportsActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("index", "3");
                    intent.putExtra("start", mStart);
                    intent.putExtra("end", mEnd);
                    startActivity(intent);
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
        return R.layout.fragment_zpt_group_statistics_reports;
    }

    private void initTimeType() {
        if (4 != type) {
            // The arrows move mSelectPosition by one; resetTimeSelect makes the end arrow
            // unclickable at each end of the list, which keeps the position inside it.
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
            // The custom type has no ordered period list to step through.
            mViewBinding.ivLeftArrow.setVisibility(View.GONE);
            mViewBinding.ivRightArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the picked period by its value and year and jumps to its position. A bean whose value is not in
     * the list leaves the selection unchanged and loads nothing.
     */
    private void resetTimeSelect(ReportDate.DateBean bean) {
        if (bean != null) {
            for (int i = 0; i < mAllDateBean.size(); i++) {
                if (mAllDateBean.get(i).getValue().equals(bean.getValue())
                        && String.valueOf(mAllDateBean.get(i).getYear()).equals(String.valueOf(bean.getYear()))) {
                    mSelectPosition = i;
                    resetTimeSelect(i);
                    return;
                }
            }
        }
    }

    /**
     * Returns null for an out-of-range position, so the picker gets no preselected period.
     */
    private ReportDate.DateBean getSelectDateBean(int selectPosition) {
        if (selectPosition >= 0 && selectPosition <= mAllDateBean.size() - 1) {
            ReportDate.DateBean dateBean = mAllDateBean.get(selectPosition);
            return dateBean;
        }
        return null;
    }

    /**
     * Sets the label from the bean's year and value, requests its report, then sets the arrow
     * states. With three beans at position 2, the left arrow stays active and the right one turns
     * grey; with a single bean both are grey.
     */
    private void resetTimeSelect(int selectPosition) {
        if (selectPosition >= 0 && selectPosition <= mAllDateBean.size() - 1) {
            ReportDate.DateBean dateBean = mAllDateBean.get(selectPosition);
            mViewBinding.tvTimeSelect.setText(dateBean.getYear() + dateBean.getValue());
        }
        // getZptCustomerList checks the bounds itself, so an out-of-range position sends no
        // fixed-period request.
        getZptCustomerList();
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
     * For type 2 with the selected bean, the request carries the bean's year, "month", the bean's
     * index, and mStart and mEnd. Any type other than 2 or 3 sends "week".
     */
    private void getZptCustomerList() {
        if (type == 4) {
            // The wait dialog opened here is closed in showReports, or by a web load error.
            showWaitDialog(getActivity(), "加载中...", false);
            mPresenter.getReports("", "custom", "", mStart, mEnd);
        } else if (mSelectPosition >= 0 && mSelectPosition <= mAllDateBean.size() - 1) {
            ReportDate.DateBean dateBean = mAllDateBean.get(mSelectPosition);
            showWaitDialog(getActivity(), "加载中...", false);
            String time = "week";
            String index = dateBean.getIndex();
            if (type == 1) {
                time = "week";
            }
            if (type == 2) {
                time = "month";
            }
            if (type == 3) {
                time = "season";
            }
            mPresenter.getReports(dateBean.getYearInt(), time, index, mStart, mEnd);
        }

    }

    @Override
    public void showTimeSelect(List<ReportDate> timeList) {
        // Kept unchanged because the week picker takes the per-year list, not the flattened one.
        mReportDate = timeList;
        if (timeList == null) {
            mViewBinding.tvTimeSelect.setText("暂无数据");
        } else {
            for (ReportDate bean : timeList) {
                if (bean.getDate() != null) {
                    for (ReportDate.DateBean data : bean.getDate()) {
                        // The year is copied onto each bean so resetTimeSelect(bean) can match by
                        // value and year, and so the label can show the year.
                        data.setYear(bean.getYear());
                        mAllDateBean.add(data);
                    }
                }
            }
            if (mAllDateBean != null && mAllDateBean.size() > 0) {
                // The last bean in the flattened list is selected first.
                mSelectPosition = mAllDateBean.size() - 1;
                resetTimeSelect(mSelectPosition);
            } else {
                mViewBinding.tvTimeSelect.setText("暂无数据");
            }
        }
    }

    @Override
    public void showReports(GroupHome reports) {
        // The dialog is closed before the null check, so an empty answer still dismisses it and
        // leaves the previous figures on screen.
        stopWaitDialog();
        if (reports != null) {
            mGroupHome = reports;
            mViewBinding.tvAddCustomer.setText(reports.customer_total);
            mViewBinding.tvAddGroup.setText(reports.group_total);
            mViewBinding.tvAddOrder.setText(reports.order_total);
            mViewBinding.tvTotalOrder.setText(reports.order_pay);
            // Every report reloads the page, which then reads mGroupHome through getAnalysis.
            initWebView();
        }
    }

    public void zptExportExcel() {
        String year = null;
        String time = "custom";
        String index = null;
        // Without a valid selection, as for the custom type, year and index stay null and time
        // stays "custom", so only mStart and mEnd describe the range.
        if (mSelectPosition >= 0 && mSelectPosition <= mAllDateBean.size() - 1) {
            ReportDate.DateBean dateBean = mAllDateBean.get(mSelectPosition);
            year = dateBean.getYearInt();
            index = dateBean.getIndex();
            time = "week";
            if (type == 1) {
                time = "week";
            }
            if (type == 2) {
                time = "month";
            }
            if (type == 3) {
                time = "season";
            }
        }

        ZPTExportReport zptExportReport = new ZPTExportReport();
        zptExportReport.setContext(getActivity());
        // The export reports progress and its result back through these callbacks, which reuse
        // this fragment's wait dialog and share the finished file.
        zptExportReport.setView(new ZPTExportReport.View() {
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
        // The export's requests join the presenter's subscription set, so they are tracked
        // together with the presenter's own.
        zptExportReport.setCompositeSubscription(mPresenter.getCompositeSubscription());
        zptExportReport.exportGroupExcel(year, time, index, mStart, mEnd, "order_sum");
    }

    private void initWebView() {
        WebSettings webSettings = mViewBinding.webview.getSettings();
        // JavaScript must be on for the page's script and for the h5CallNative bridge.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 指定支持https跟http
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mViewBinding.webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        String url = "https://h5.reports.example/H5/DataAnalysis/groupOrderRecord.html";
        mViewBinding.webview.loadUrl(url);
        // The page script reaches the bridge under the alias "h5CallNative".
        mViewBinding.webview.addJavascriptInterface(new h5CallNative(), "h5CallNative");// 参数一 传递原生对象的实例( new
        // h5CallNative()) 参数二
        // 该对象的别名，h5网页需要的
        mViewBinding.webview.setWebViewClient(new MessageWebViewClient());
        // Taps on the error view go to onClick.
        mViewBinding.ivError.setOnClickListener(this);
    }

    public void TestCallJs(View view) {
        // Calls the page function javaCallJsWithArgs with a fixed string argument.
        mViewBinding.webview.loadUrl("javascript:javaCallJsWithArgs('我是从java过来的参数')");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is detached from its parent before it is destroyed. It then stops loading,
        // turns off JavaScript, and clears history and content.
        if (mViewBinding.webview != null) {
            ViewParent parent = mViewBinding.webview.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mViewBinding.webview);
            }
            mViewBinding.webview.stopLoading();
            mViewBinding.webview.getSettings().setJavaScriptEnabled(false);
            mViewBinding.webview.clearHistory();
            mViewBinding.webview.clearView();
            mViewBinding.webview.removeAllViews();
            try {
                // Any Throwable from destroy is caught and ignored, so view teardown finishes.
                mViewBinding.webview.destroy();
            } catch (Throwable ex) {

            }
        }
    }

    // h5调用原生手机方法
    public class h5CallNative {

        /**
         * JavascriptInterface methods run on the WebView's JavaScript thread, not the main thread.
         * This one returns a JSON object with code 0, a message and data from mGroupHome as last
         * set by showReports.
         */
        @JavascriptInterface
        public String getAnalysis() {
            Map<String, Object> map = new HashMap<String, Object>();

            map.put("code", 0);
            map.put("msg", "获取成功");
            map.put("data", mGroupHome);

            Gson gson = new Gson();
            final String json = gson.toJson(map);

            return json;
        }
    }

    /**
     * Switches between the page and the error view based on whether the current load reported an
     * error.
     */
    private class MessageWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A new load starts as successful until an error says otherwise.
            isLoadSuccess = true;
        }

        //        当网页加载结束时，会回调这个函数
        @Override
        public void onPageFinished(WebView view, String url) {
            // isLoadSuccess is set back to true when each load starts, so a later successful load
            // hides the error view again.
            if (isLoadSuccess) {
                mViewBinding.rlError.setVisibility(View.GONE);
                mViewBinding.webview.setVisibility(View.VISIBLE);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // A failed load also closes any open wait dialog, then hides the page behind the error
            // view.
            stopWaitDialog();
            LogUtils.d("error :", errorCode + "");
            super.onReceivedError(view, errorCode, description, failingUrl);
            mViewBinding.rlError.setVisibility(View.VISIBLE);
            mViewBinding.webview.setVisibility(View.GONE);
            isLoadSuccess = false;
        }

    }
}
