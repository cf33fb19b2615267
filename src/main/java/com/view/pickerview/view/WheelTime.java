/*
 * Drives three linked year, month and day WheelViews so only dates inside an inclusive range can
 * be picked. setRangDate stores the bounds. setPicker builds the year adapter, then rebuilds the
 * month and day adapters through updateMonth and updateDay. Each wheel listener repeats that
 * rebuild for the wheels below the one that moved, then notifies OnTimeChangeListener. Because
 * month and day adapters may start above 1, monthMin and dayMin record each wheel's first value,
 * so getMonth and getDay can turn item positions back into real values.
 */
package com.view.pickerview.view;

import android.view.View;

import com.cydador.judanbao.R;
import com.view.pickerview.adapter.NumericWheelAdapter;
import com.view.pickerview.lib.WheelView;
import com.view.pickerview.listener.OnItemSelectedListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 年、月、日三个滚轮联动的日期选择，只能选到 setRangDate 给出的范围之内。
 * 布局里需要有 id 为 year、month、day 的 WheelView。
 */
public class WheelTime {
    /**
     * 接口返回的时间，如 2018-06-01 12:30:00
     */
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * 列表里显示的时间，如 2018-06-01 12:30
     */
    public static DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * 日期，如 2018-06-01
     */
    public static DateFormat dateFormat3 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * 用点分隔的日期，如 2018.06.01
     */
    public static DateFormat dateFormat4 = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);

    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private View view;
    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;

    /**
     * Inclusive range bounds with 1-based months. Until setRangDate changes them, they cover
     * 1900-01-01 to 2100-12-31.
     */
    private int startYear = DEFAULT_START_YEAR;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear = DEFAULT_END_YEAR;
    private int endMonth = 12;
    private int endDay = 31;

    // 月、日滚轮第一个条目对应的数值
    private int monthMin = 1;
    private int dayMin = 1;

    private OnTimeChangeListener mTimeChangeListener;

    /**
     * 任一滚轮停下后回调
     */
    public interface OnTimeChangeListener {
        void onTimeChanged();
    }

    /**
     * @param type     {年, 月, 日} 是否显示
     * @param textSize 文字大小 sp
     */
    public WheelTime(View view, boolean[] type, int textSize) {
        this.view = view;
        wv_year = (WheelView) view.findViewById(R.id.year);
        wv_month = (WheelView) view.findViewById(R.id.month);
        wv_day = (WheelView) view.findViewById(R.id.day);
        wv_year.setLabel("年");
        wv_month.setLabel("月");
        wv_day.setLabel("日");
        wv_year.setTextSize(textSize);
        wv_month.setTextSize(textSize);
        wv_day.setTextSize(textSize);
        setType(type);

        wv_year.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // 换年后月份和日期的可选范围可能改变，尽量保持原来的月和日
                int year = startYear + index;
                // Month and day are read before updateMonth replaces the month adapter. getMonth
                // is read again afterwards because the month may have been clamped: moving to
                // endYear with endMonth 6 turns a chosen 9 into 6.
                int month = getMonth();
                int day = getDay();
                updateMonth(year, month);
                updateDay(year, getMonth(), day);
                changeTime();
            }
        });
        wv_month.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // monthMin + index gives the real month, since in the start year the month adapter
                // may begin above 1.
                updateDay(getYear(), monthMin + index, getDay());
                changeTime();
            }
        });
        wv_day.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                changeTime();
            }
        });
    }

    public View getView() {
        return view;
    }

    /**
     * {年, 月, 日} 对应的滚轮是否显示，缺少的项按显示处理
     */
    public void setType(boolean[] type) {
        wv_year.setVisibility(shown(type, 0) ? View.VISIBLE : View.GONE);
        wv_month.setVisibility(shown(type, 1) ? View.VISIBLE : View.GONE);
        wv_day.setVisibility(shown(type, 2) ? View.VISIBLE : View.GONE);
    }

    private static boolean shown(boolean[] type, int i) {
        // A null or short array shows the remaining wheels; for example, {true} shows all three.
        return type == null || i >= type.length || type[i];
    }

    /**
     * 可选的起止日期（含），为 null 的一端不限制；之后要调用 setPicker 重新布置滚轮
     */
    public void setRangDate(Calendar startDate, Calendar endDate) {
        if (startDate != null) {
            startYear = startDate.get(Calendar.YEAR);
            startMonth = startDate.get(Calendar.MONTH) + 1;
            startDay = startDate.get(Calendar.DAY_OF_MONTH);
        } else {
            startYear = DEFAULT_START_YEAR;
            startMonth = 1;
            startDay = 1;
        }
        if (endDate != null) {
            endYear = endDate.get(Calendar.YEAR);
            endMonth = endDate.get(Calendar.MONTH) + 1;
            endDay = endDate.get(Calendar.DAY_OF_MONTH);
        } else {
            endYear = DEFAULT_END_YEAR;
            endMonth = 12;
            endDay = 31;
        }
        // 起止颠倒时交换
        if (key(startYear, startMonth, startDay) > key(endYear, endMonth, endDay)) {
            int y = startYear, m = startMonth, d = startDay;
            startYear = endYear;
            startMonth = endMonth;
            startDay = endDay;
            endYear = y;
            endMonth = m;
            endDay = d;
        }
    }

    /**
     * 选中某一天（月份从 1 开始），超出范围时取最近的一端
     */
    public void setPicker(int year, int month, int day) {
        // Dates are compared as yyyymmdd integers. A date before the start snaps to the start
        // date, and one after the end snaps to the end date.
        int k = key(year, month, day);
        if (k < key(startYear, startMonth, startDay)) {
            year = startYear;
            month = startMonth;
            day = startDay;
        } else if (k > key(endYear, endMonth, endDay)) {
            year = endYear;
            month = endMonth;
            day = endDay;
        }
        wv_year.setAdapter(new NumericWheelAdapter(startYear, endYear));
        // Wheel positions are offsets from the adapter's minimum, which here is startYear.
        wv_year.setCurrentItem(year - startYear);
        updateMonth(year, month);
        // The day range is decided by the month read back from the wheel after clamping, not by
        // the month argument.
        updateDay(year, getMonth(), day);
    }

    private void updateMonth(int year, int month) {
        // Only the boundary years narrow the month range. A start of 2018-06-15 gives months 6..12
        // in 2018 and 1..12 in later years.
        int min = year == startYear ? startMonth : 1;
        int max = year == endYear ? endMonth : 12;
        // Clamping keeps the setCurrentItem position inside the new adapter.
        month = Math.max(min, Math.min(max, month));
        monthMin = min;
        wv_month.setAdapter(new NumericWheelAdapter(min, max));
        wv_month.setCurrentItem(month - min);
    }

    private void updateDay(int year, int month, int day) {
        // clear() drops the current time fields, so only the given year and month decide the month
        // length.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int min = (year == startYear && month == startMonth) ? startDay : 1;
        // getActualMaximum follows the real calendar: 29 for February 2020, 28 for February 2019.
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == endYear && month == endMonth) {
            max = Math.min(max, endDay);
        }
        day = Math.max(min, Math.min(max, day));
        dayMin = min;
        wv_day.setAdapter(new NumericWheelAdapter(min, max));
        wv_day.setCurrentItem(day - min);
    }

    private static int key(int year, int month, int day) {
        // Packs a date into a decimal number that orders the same way as the date; 2018, 6, 1
        // gives 20180601. This holds only while month and day stay below 100.
        return year * 10000 + month * 100 + day;
    }

    public int getYear() {
        return startYear + wv_year.getCurrentItem();
    }

    /**
     * 月份，从 1 开始
     */
    public int getMonth() {
        return monthMin + wv_month.getCurrentItem();
    }

    public int getDay() {
        return dayMin + wv_day.getCurrentItem();
    }

    /**
     * 当前选中的日期（零点）
     */
    public Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Calendar months are 0-based, hence the minus one, and clear() leaves the time at
        // midnight.
        c.set(getYear(), getMonth() - 1, getDay());
        return c.getTime();
    }

    /**
     * 当前选中的日期，格式同 dateFormat3，如 2018-06-01
     */
    public String getTime() {
        return dateFormat3.format(getDate());
    }

    public void setOnTimeChangeListener(OnTimeChangeListener listener) {
        this.mTimeChangeListener = listener;
    }

    private void changeTime() {
        if (mTimeChangeListener != null) {
            mTimeChangeListener.onTimeChanged();
        }
    }
}
