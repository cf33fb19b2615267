/*
 * Lets the user pick a bill time filter, either one month or a start and end day, then posts the
 * choice over OkBus and closes. Both pickers run from the user's fee_create_time, or a fixed
 * fallback date, up to now. The one day picker writes into either the start or the end field,
 * chosen by mSelectTv, which the two day views set when clicked. The done button bundles every
 * value into SelectTime, which puts start and end into order.
 */
package com.ui.bill;

import android.os.Bundle;
import android.view.View;

import com.AppContext;
import com.base.DataBindingActivity;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptBillTimeBinding;
import com.utils.AbStrUtil;
import com.utils.DateUtils;
import com.view.TimeSelectionWarpView;
import com.view.pickerview.view.WheelTime;

import java.util.Calendar;
import java.util.Date;

public class ZPTBillTimeSelectActivity extends DataBindingActivity<ActivityZptBillTimeBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_bill_time;
    }


    /**
     * Read and flipped by ChangeDateTypeClickListener, and sent in SelectTime when done is
     * clicked.
     */
    boolean isMonthType = true;

    @Override
    public void initView(Bundle savedInstanceState) {
        initTimeView();
    }

    private String mMonthTime;
    private String mStartTime;
    private String mEndTime;

    // id of the currently selected day text view (tvStart or tvEnd)
    private int mSelectTv;

    private void initTimeView() {
        // Start and month both default to today, while the end stays null until the end view is
        // first clicked.
        mStartTime = DateUtils.getStringDate3(System.currentTimeMillis());
        mMonthTime = mStartTime;
        mViewBinding.tvStart.setText(mStartTime);

        String startTime = AppContext.getInstance().getUserInfo().getUser_info().fee_create_time;
        // The fallback keeps the picker range defined when the user record has no creation time.
        if (AbStrUtil.isEmpty(startTime)) startTime = "2017-1-1";

        mViewBinding.monthTimepicker.setRangDate(DateUtils.getStringToCalendar(startTime, WheelTime.dateFormat3), Calendar.getInstance());
        // Only the year and month wheels are shown, so the month picker yields a month rather than
        // a day.
        mViewBinding.monthTimepicker.setType(new boolean[]{true, true, false});
        mViewBinding.monthTimepicker.setTimeChangeListener(new TimeSelectionWarpView.TimeChangeListener() {
            @Override
            public void change(String date) {
                // The label shows only year-month, while mMonthTime keeps the picker's full
                // string.
                String[] time = date.split("-");
                mViewBinding.tvMonthSelect.setText(time[0] + "-" + time[1]);
                mMonthTime = date;
            }
        });

        // The start field is selected at first, so picker changes fill mStartTime until the end
        // view is clicked.
        mSelectTv = mViewBinding.tvStart.getId();
        mViewBinding.dayTimepicker.setRangDate(DateUtils.getStringToCalendar(startTime, WheelTime.dateFormat3), Calendar.getInstance());
        mViewBinding.dayTimepicker.setType(new boolean[]{true, true, true});
        mViewBinding.dayTimepicker.setTimeChangeListener(new TimeSelectionWarpView.TimeChangeListener() {
            @Override
            public void change(String date) {
                // The same picker feeds both fields, and mSelectTv decides which one the change
                // goes to.
                if (mSelectTv == mViewBinding.tvStart.getId()) {
                    mViewBinding.tvStart.setText(date);
                    mStartTime = date;
                } else {
                    mViewBinding.tvEnd.setText(date);
                    mEndTime = date;
                }
            }
        });

        mViewBinding.tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectTv = view.getId();
                mViewBinding.tvStart.setTextColor(getResources().getColor(R.color.colorPrimary));
                mViewBinding.tvEnd.setTextColor(getResources().getColor(R.color.black_33));
                mViewBinding.tvStart.setBackgroundResource(R.drawable.line_primary);
                mViewBinding.tvEnd.setBackgroundResource(R.drawable.line_dc);
                // A parse failure is only logged, and the picker stays where it was.
                try {
                    if (!AbStrUtil.isEmpty(mStartTime)) {
                        Date date = WheelTime.dateFormat.parse(mStartTime);
                        mViewBinding.dayTimepicker.setTime(date);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mViewBinding.tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectTv = view.getId();
                mViewBinding.tvEnd.setTextColor(getResources().getColor(R.color.colorPrimary));
                mViewBinding.tvStart.setTextColor(getResources().getColor(R.color.black_33));
                mViewBinding.tvEnd.setBackgroundResource(R.drawable.line_primary);
                mViewBinding.tvStart.setBackgroundResource(R.drawable.line_dc);
                try {
                    // The first time the end view is selected, the end is seeded from the start,
                    // so the range is at least one day rather than null.
                    if (AbStrUtil.isEmpty(mEndTime)) {
                        mEndTime = mStartTime;
                        mViewBinding.tvEnd.setText(mEndTime);
                    }
                    Date date = WheelTime.dateFormat.parse(mEndTime);
                    mViewBinding.dayTimepicker.setTime(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mViewBinding.tvChangeDateType.setOnClickListener(new ChangeDateTypeClickListener(this));
        mViewBinding.tvCancel.setOnClickListener(new CancelClickListener(this));
        mViewBinding.tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four values are sent whatever the mode, so the receiver chooses by
                // isMonthType.
                OkBus.getInstance().onEvent(16500, new SelectTime(isMonthType, mStartTime, mEndTime, mMonthTime));
                finish();
            }
        });
    }

    /**
     * Carries the user's choice to OkBus listeners, with start and end already in order.
     */
    public static class SelectTime{
        boolean isMonthType = true;

        String mStartTime;
        String mEndTime;
        String mMonthTime;

        public SelectTime(boolean isMonthType,
                          String startTime,
                          String endTime,
                          String monBer) {
            this.isMonthType = isMonthType;

            this.mStartTime = startTime;
            this.mEndTime = endTime;
            this.mMonthTime = monBer;
            try {
                long start = WheelTime.dateFormat3.parse(startTime).getTime();
                long end = WheelTime.dateFormat3.parse(endTime).getTime();
                // A reversed range is swapped; for example, start on the 10th and end on the 5th
                // become start on the 5th and end on the 10th.
                if (start > end) {
                    this.mStartTime = endTime;
                    this.mEndTime = startTime;
                }
            }catch (Exception e){
                // If either date fails to parse, both are kept exactly as they were given, with no
                // swap.
                e.printStackTrace();
            }

        }
    }
}
