/*
 * Wraps a WheelTime inflated into this layout, so a date wheel can sit directly in XML, and
 * reports the selected date to one listener as the string from WheelTime.getTime. initView sets
 * the wheel to today before any listener exists, so that first placement is never reported.
 * setRangDate reapplies the current date after changing the range. setTimeChangeListener reports
 * the current value right away.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.cydador.judanbao.R;
import com.view.pickerview.view.WheelTime;

import java.util.Calendar;
import java.util.Date;

/**
 * 直接放在布局里的日期滚轮（包装 WheelTime），选中的日期变化时回调 "yyyy-MM-dd" 格式的字符串。
 * 默认年月日都显示，可选范围不限，选中今天。
 */
public class TimeSelectionWarpView extends FrameLayout {

    private WheelTime mWheelTime;

    private TimeChangeListener mTimeChangeListener;//回调接口

    public interface TimeChangeListener {
        void change(String date);
    }

    public TimeSelectionWarpView(Context context) {
        super(context);
        initView(context);
    }

    public TimeSelectionWarpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TimeSelectionWarpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_time_selection_warp, this, true);
        // Shows year, month and day.
        mWheelTime = new WheelTime(findViewById(R.id.timepicker), new boolean[]{true, true, true}, 18);
        // Every wheel change goes through changeTime, which does nothing until a listener is set.
        mWheelTime.setOnTimeChangeListener(this::changeTime);
        setTime(new Date());
    }

    /**
     * 可选的起止日期（含）；当前选中的日期超出范围时移到最近的一端
     */
    public void setRangDate(Calendar startDate, Calendar endDate) {
        // The current date is read before the range changes, so it can be reapplied under the new
        // range.
        Date current = mWheelTime.getDate();
        mWheelTime.setRangDate(startDate, endDate);
        setTime(current);
    }

    /**
     * {年, 月, 日} 是否显示，如 {true, true, false} 只选年月
     */
    public void setType(boolean[] type) {
        mWheelTime.setType(type);
    }

    /**
     * 滚到某一天，不回调监听
     */
    public void setTime(Date date) {
        // A null date is ignored, and the wheel keeps its position.
        if (date == null) return;
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar months are 0-based and setPicker is given month + 1, for example December (11)
        // is passed as 12.
        mWheelTime.setPicker(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 设置后立即回调一次当前选中的日期，之后每次滚动停下都会回调
     */
    public void setTimeChangeListener(TimeChangeListener timeChangeListener) {
        this.mTimeChangeListener = timeChangeListener;
        // Reports the current selection right away, so the caller does not need to wait for the
        // first scroll.
        changeTime();
    }

    private void changeTime() {
        if (mTimeChangeListener != null) {
            mTimeChangeListener.change(mWheelTime.getTime());
        }
    }
}
