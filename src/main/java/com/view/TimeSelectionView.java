/*
 * Shows a dialog for picking a date range, with one WheelTime shared by a start tab and an end
 * tab. mEditStart decides which end the wheel writes to. Every wheel change, tab switch and quick
 * choice copies wheelTime.getDate() into mStartDate or mEndDate, and then refreshTabs redraws both
 * tabs from those fields. The start date is always set by the end of construction. The end date
 * stays null until the end tab is opened, a quick range is chosen or a preset range is given.
 * Submit passes both fields to the listener and then dismisses the dialog.
 */
package com.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.view.pickerview.view.BasePickerView;
import com.view.pickerview.view.WheelTime;

import java.util.Calendar;
import java.util.Date;

/**
 * 起止日期选择器：上方“开始日期 / 结束日期”两栏，点哪一栏下面的滚轮就改哪一个日期。
 * 打开时停在开始日期一栏，滚轮显示的日期即为开始日期；结束日期要切到该栏才算选了，
 * 点确定时没选的一端回调为 null。日期都取当天零点。
 */
public class TimeSelectionView extends BasePickerView {

    private final WheelTime wheelTime;
    private final TextView tvStartTime;
    private final TextView tvEndTime;
    private final View vStartLine;
    private final View vEndLine;
    private final OnTimeSelectListener timeSelectListener;

    /**
     * The chosen date for each end; null means that end has not been chosen yet, and its tab shows
     * the placeholder text.
     */
    private Date mStartDate;
    private Date mEndDate;
    /** 当前在改开始日期（true）还是结束日期 */
    private boolean mEditStart = true;

    /**
     * 点确定时回调，未选的一端为 null
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date startDate, Date endDate, View v);
    }

    public TimeSelectionView(Builder builder) {
        super(builder.context);
        this.timeSelectListener = builder.timeSelectListener;
        View view = LayoutInflater.from(builder.context).inflate(R.layout.pickerview_time_selection, null);
        ((TextView) view.findViewById(R.id.tvTitle)).setText("选择时间");
        tvStartTime = (TextView) view.findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) view.findViewById(R.id.tv_end_time);
        vStartLine = view.findViewById(R.id.v_start_line);
        vEndLine = view.findViewById(R.id.v_end_line);
        // The quick-choice row is hidden entirely when the builder turns it off.
        view.findViewById(R.id.ll_quick_select).setVisibility(builder.showQuickSelect ? View.VISIBLE : View.GONE);

        // builder.type decides which wheel columns are shown.
        wheelTime = new WheelTime(view, builder.type, 18);
        wheelTime.setRangDate(builder.startDate, builder.endDate);
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        // A preset range is used only when both ends are given; the wheel then starts on the
        // preset start. A preset with only one end is ignored, and the wheel opens on date.
        if (builder.normalStartDate != null && builder.normalEndDate != null) {
            mStartDate = builder.normalStartDate.getTime();
            mEndDate = builder.normalEndDate.getTime();
            setWheel(mStartDate);
        } else {
            setWheel(date.getTime());
        }
        // 开始日期一栏打开时即为滚轮上的日期
        mStartDate = wheelTime.getDate();
        // The listener is attached only after the initial setWheel calls, so those setup moves
        // never pass through it.
        wheelTime.setOnTimeChangeListener(new WheelTime.OnTimeChangeListener() {
            @Override
            public void onTimeChanged() {
                // Each wheel move updates only the end whose tab is active.
                if (mEditStart) {
                    mStartDate = wheelTime.getDate();
                } else {
                    mEndDate = wheelTime.getDate();
                }
                refreshTabs();
            }
        });

        view.findViewById(R.id.ll_start_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(true);
            }
        });
        view.findViewById(R.id.ll_end_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(false);
            }
        });
        view.findViewById(R.id.tv_quick_today).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An amount of 0 makes both ends today.
                quickSelect(Calendar.DAY_OF_MONTH, 0);
            }
        });
        view.findViewById(R.id.tv_quick_week).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back 6 days gives a seven-day range that includes today, for example the
                // 4th through the 10th.
                quickSelect(Calendar.DAY_OF_MONTH, -6);
            }
        });
        view.findViewById(R.id.tv_quick_month).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One calendar month back. Calendar clamps the day, so from March 31 the start
                // becomes the last day of February.
                quickSelect(Calendar.MONTH, -1);
            }
        });
        view.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeSelectListener != null) {
                    // mEndDate can still be null here, while mStartDate is always set.
                    timeSelectListener.onTimeSelect(mStartDate, mEndDate, v);
                }
                // The dialog is dismissed even when no listener was given.
                dismiss();
            }
        });
        setContentView(view);
        refreshTabs();
    }

    /**
     * 切换正在修改的一端；没选过的一端取滚轮当前的日期
     */
    private void selectTab(boolean editStart) {
        mEditStart = editStart;
        // Returning to a tab moves the wheel back to that end's stored date; an unset end leaves
        // the wheel where it is.
        Date date = editStart ? mStartDate : mEndDate;
        if (date != null) {
            setWheel(date);
        }
        // Reading the wheel back stores the value it now holds, and for an unset end it adopts the
        // wheel's current date.
        if (editStart) {
            mStartDate = wheelTime.getDate();
        } else {
            mEndDate = wheelTime.getDate();
        }
        refreshTabs();
    }

    /**
     * 快捷选择：结束为今天，开始为今天加上 amount 个 field（超出范围时取范围的一端）
     */
    private void quickSelect(int field, int amount) {
        Calendar start = Calendar.getInstance();
        start.add(field, amount);
        // The wheel is used to set the end first and then moved to the start. It ends up showing
        // the start date, which matches mEditStart being set to true below.
        setWheel(new Date());
        mEndDate = wheelTime.getDate();
        setWheel(start.getTime());
        mStartDate = wheelTime.getDate();
        mEditStart = true;
        refreshTabs();
    }

    private void setWheel(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar months are 0-based and setPicker is given month + 1, so January (0) is passed
        // as 1.
        wheelTime.setPicker(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    private void refreshTabs() {
        // The active tab gets the primary color, and its underline is the only one visible.
        int selected = ContextCompat.getColor(context, R.color.colorPrimary);
        int normal = 0xFF333333;
        tvStartTime.setText(mStartDate == null ? "请选择" : WheelTime.dateFormat3.format(mStartDate));
        tvEndTime.setText(mEndDate == null ? "请选择" : WheelTime.dateFormat3.format(mEndDate));
        tvStartTime.setTextColor(mEditStart ? selected : normal);
        tvEndTime.setTextColor(mEditStart ? normal : selected);
        vStartLine.setVisibility(mEditStart ? View.VISIBLE : View.INVISIBLE);
        vEndLine.setVisibility(mEditStart ? View.INVISIBLE : View.VISIBLE);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        /**
         * By default the year, month and day columns are shown, and the remaining entries are off.
         */
        private boolean[] type = {true, true, true, false, false, false};
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private Calendar normalStartDate;
        private Calendar normalEndDate;
        private boolean showQuickSelect = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        /**
         * {年, 月, 日, ...} 是否显示，只用前三项
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /**
         * 可选的起止日期（含），为 null 的一端不限制
         */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /**
         * 没有已选区间时滚轮停在的日期，默认今天
         */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /**
         * 已选的区间，打开时显示
         */
        public Builder setNormalDate(Calendar startDate, Calendar endDate) {
            this.normalStartDate = startDate;
            this.normalEndDate = endDate;
            return this;
        }

        /**
         * 是否显示“今天 / 近一周 / 近一月”快捷选择
         */
        public Builder isShowQuickSelectLl(boolean show) {
            this.showQuickSelect = show;
            return this;
        }
    }
}
