/*
 * Builds a picker dialog from a list of years, each holding its periods, and reports the chosen
 * period when the confirm button is pressed. The constructor first searches the data for the
 * preset period to get a year index and a period index. It then hands the whole list and both
 * indexes to ZPTTimeStringWheelView, whose change callback keeps mSelectDate current. The confirm
 * button reads that field, so it reports whatever the wheels last announced.
 */
package com.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.model.ReportDate;
import com.view.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 报表周期选择器：左边选年份，右边选该年的周期（周、月或季度），点确定回调选中的周期。
 * 打开时停在 setSelectDate 给出的周期，没有时停在第一个。
 */
public class ZPTTimeWeekSelectionView extends BasePickerView {

    private final OnTimeSelectListener timeSelectListener;
    /**
     * Stays null when no wheel is built; confirm then only dismisses.
     */
    private ReportDate.DateBean mSelectDate;

    /**
     * 点确定时回调选中的周期（没有数据时不回调）
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(ReportDate.DateBean dateBean);
    }

    public ZPTTimeWeekSelectionView(Builder builder) {
        super(builder.context);
        this.timeSelectListener = builder.timeSelectListener;
        View view = LayoutInflater.from(builder.context).inflate(R.layout.pickerview_time_week, null);
        ((TextView) view.findViewById(R.id.tvTitle)).setText("选择时间");

        // A null list becomes empty, so the search loop and the size check below still run.
        List<ReportDate> reportDate = builder.reportDate == null ? new ArrayList<ReportDate>() : builder.reportDate;
        // 找出选中周期所在的年份和位置
        int yearPosition = 0;
        int datePosition = 0;
        boolean found = false;
        // The outer condition ends the search after the first match and skips it when there is no
        // preset, which leaves both indexes at 0.
        for (int i = 0; i < reportDate.size() && !found && builder.selectDate != null; i++) {
            List<ReportDate.DateBean> dates = reportDate.get(i).getDate();
            for (int j = 0; dates != null && j < dates.size(); j++) {
                ReportDate.DateBean bean = dates.get(j);
                // A bean matches if it is the same object, or if its value equals the preset's
                // value and the years also agree when compared as strings through String.valueOf.
                // For example, a match on the third year's fifth period gives yearPosition 2 and
                // datePosition 4.
                if (bean == builder.selectDate || (bean != null && bean.getValue() != null
                        && bean.getValue().equals(builder.selectDate.getValue())
                        && String.valueOf(reportDate.get(i).getYear()).equals(String.valueOf(builder.selectDate.getYear())))) {
                    yearPosition = i;
                    datePosition = j;
                    found = true;
                    break;
                }
            }
        }
        // Guards the index pair: empty data, a year without a period list, or too few periods mean
        // no wheel is built and nothing is preselected.
        if (reportDate.size() > 0 && reportDate.get(yearPosition).getDate() != null
                && reportDate.get(yearPosition).getDate().size() > datePosition) {
            mSelectDate = reportDate.get(yearPosition).getDate().get(datePosition);
            ZPTTimeStringWheelView wheelView = new ZPTTimeStringWheelView(view);
            wheelView.setData(reportDate);
            wheelView.setPicker(yearPosition, datePosition);
            wheelView.setTimeChangeListener(new ZPTTimeStringWheelView.TimeChangeListener() {
                @Override
                public void change(ReportDate.DateBean date) {
                    mSelectDate = date;
                }
            });
        }

        view.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeSelectListener != null && mSelectDate != null) {
                    timeSelectListener.onTimeSelect(mSelectDate);
                }
                // Dismisses whether or not a period was reported.
                dismiss();
            }
        });
        setContentView(view);
    }

    /**
     * Collects the constructor inputs. Both setters are optional; without them the picker opens on
     * the first period or builds no wheel at all.
     */
    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private List<ReportDate> reportDate;
        private ReportDate.DateBean selectDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        /**
         * 各年份及其周期
         */
        public Builder setReportDate(List<ReportDate> reportDate) {
            this.reportDate = reportDate;
            return this;
        }

        /**
         * 打开时选中的周期
         */
        public Builder setSelectDate(ReportDate.DateBean selectDate) {
            this.selectDate = selectDate;
            return this;
        }
    }
}
