/*
 * Combines year, month and day wheels run by WheelTime with its own hour, minute and second wheels
 * into a single date picker. The constructor hands the layout, type flags and range to WheelTime,
 * builds the time wheels with initWheel, and hides the ones the type array switches off. On
 * submit, getTime merges WheelTime's date with the visible time wheels into one Date, with
 * milliseconds zeroed, and passes it to the listener before dismissing.
 */
package com.view.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.cydador.judanbao.R;
import com.view.pickerview.adapter.NumericWheelAdapter;
import com.view.pickerview.lib.WheelView;
import com.view.pickerview.view.BasePickerView;
import com.view.pickerview.view.WheelTime;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器：年、月、日由 WheelTime 联动（受 setRangDate 限制），时、分、秒各一个滚轮。
 * setType 给出 {年, 月, 日, 时, 分, 秒} 是否显示；不显示的时、分、秒按 0 计。
 */
public class TimePickerView extends BasePickerView {

    private final WheelTime wheelTime;
    private final WheelView wvHours;
    private final WheelView wvMinutes;
    private final WheelView wvSeconds;
    /**
     * Indices 0 to 5 are year, month, day, hour, minute and second. A null or short array treats
     * the missing entries as hidden.
     */
    private final boolean[] type;
    private final OnTimeSelectListener timeSelectListener;

    /**
     * 点确定时回调选中的时间
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public TimePickerView(Builder builder) {
        super(builder.context);
        this.timeSelectListener = builder.timeSelectListener;
        this.type = builder.type;
        View view = LayoutInflater.from(builder.context).inflate(R.layout.pickerview_time, null);

        wheelTime = new WheelTime(view, type, builder.textSize);
        wheelTime.setRangDate(builder.startDate, builder.endDate);
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        // Calendar.MONTH is 0-based, so 1 is added; March (2) is passed as 3.
        wheelTime.setPicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));

        // 3, 4 and 5 are the positions of hour, minute and second in type.
        wvHours = initWheel(view, R.id.hour, 0, 23, "时", date.get(Calendar.HOUR_OF_DAY), 3, builder.textSize);
        wvMinutes = initWheel(view, R.id.min, 0, 59, "分", date.get(Calendar.MINUTE), 4, builder.textSize);
        wvSeconds = initWheel(view, R.id.second, 0, 59, "秒", date.get(Calendar.SECOND), 5, builder.textSize);

        view.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeSelectListener != null) {
                    timeSelectListener.onTimeSelect(getTime(), v);
                }
                dismiss();
            }
        });
        setContentView(view);
    }

    private WheelView initWheel(View view, int id, int min, int max, String label, int current, int typeIndex, int textSize) {
        WheelView wv = (WheelView) view.findViewById(id);
        wv.setAdapter(new NumericWheelAdapter(min, max));
        wv.setLabel(label);
        wv.setTextSize(textSize);
        // The wheel index is the value minus min; with min 0, hour 14 is index 14.
        wv.setCurrentItem(current - min);
        wv.setVisibility(isShown(typeIndex) ? View.VISIBLE : View.GONE);
        return wv;
    }

    private boolean isShown(int index) {
        // True only when the array exists, reaches the index, and the flag is set.
        return type != null && index < type.length && type[index];
    }

    private Date getTime() {
        Calendar c = Calendar.getInstance();
        // Starts from the date chosen by WheelTime, then overwrites the time fields. With hours
        // shown and minutes and seconds hidden, an hour wheel at 9 gives 09:00:00.000.
        c.setTime(wheelTime.getDate());
        c.set(Calendar.HOUR_OF_DAY, isShown(3) ? wvHours.getCurrentItem() : 0);
        c.set(Calendar.MINUTE, isShown(4) ? wvMinutes.getCurrentItem() : 0);
        c.set(Calendar.SECOND, isShown(5) ? wvSeconds.getCurrentItem() : 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        /**
         * By default only year, month and day are shown, so getTime returns midnight of the chosen
         * day.
         */
        private boolean[] type = {true, true, true, false, false, false};
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        /**
         * Size in sp, shared by WheelTime and all three time wheels.
         */
        private int textSize = 18;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        /**
         * {年, 月, 日, 时, 分, 秒} 是否显示
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /**
         * 打开时选中的时间，默认现在
         */
        public Builder setDate(Calendar date) {
            this.date = date;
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
    }
}
