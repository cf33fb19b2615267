/*
 * Two linked wheels: the first picks a year, the second picks one DateBean from that year's date
 * list. setData supplies the ReportDate list, then setPicker looks up both WheelViews in the held
 * view, fills them and wires their listeners. The styling, cyclic and label setters use those
 * wheels, so setPicker must be called before them. Choosing a year rebuilds the second wheel and
 * clamps its position. Each successful selection updates mDateBean and passes it to the
 * TimeChangeListener.
 */
package com.view;

import android.view.View;

import com.cydador.judanbao.R;
import com.model.ReportDate;
import com.view.pickerview.adapter.StringWheelAdapter;
import com.view.pickerview.lib.WheelView;
import com.view.pickerview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 单位时间、
 */

public class ZPTTimeStringWheelView {
    private View view;

    /**
     * Current selection; set by setPicker and then by both wheel listeners.
     */
    private ReportDate.DateBean mDateBean;

    private TimeChangeListener mTimeChangeListener;//回调接口

    /**
     * Starts empty; setData stores the caller's list by reference.
     */
    private List<ReportDate> mReportDate = new ArrayList<>();

    private WheelView wv_year;
    private WheelView wv_week;

    private WheelView.DividerType dividerType;//线条类型

    int textColorOut;//分割线以外的文字颜色
    int textColorCenter;//分割线之间的文字颜色
    int dividerColor;//分割线的颜色

    /**
     * Default size, which the two-argument constructor can override; setPicker applies it at its
     * end.
     */
    private int textSize = 18;

    float lineSpacingMultiplier = 1.6F;//条目间距倍数 默认1.6


    public interface TimeChangeListener {
        void change(ReportDate.DateBean date);
    }

    public void setTimeChangeListener(TimeChangeListener timeChangeListener) {
        this.mTimeChangeListener = timeChangeListener;
    }

    private void changeTime(ReportDate.DateBean date) {
        // Selections are silently dropped while no listener is set.
        if (mTimeChangeListener != null) {
            mTimeChangeListener.change(date);
        }
    }

    public void setData(List<ReportDate> reportDate) {
        this.mReportDate = reportDate;
    }

    public ZPTTimeStringWheelView(View view) {
        super();
        this.view = view;
        setView(view);
    }

    public ZPTTimeStringWheelView(View view, int textSize) {
        super();
        this.view = view;
        this.textSize = textSize;
        setView(view);
    }

    /**
     * Year labels in list order, so a wheel position is also an index into mReportDate.
     */
    private List<String> firstList() {
        List<String> first = new ArrayList<>();
        for (ReportDate s : mReportDate) {
            first.add(s.getYear());
        }
        return first;
    }

    private List<String> secondList(int index) {
        List<String> second = new ArrayList<>();
        // If there is no data, or the index is past the end, the result is an empty list.
        if (mReportDate!=null&&mReportDate.size()>0&&index<mReportDate.size()) {
            for (ReportDate.DateBean child : mReportDate.get(index).getDate()) {
                second.add(child.getValue());
            }
        }
        return second;
    }

    /**
     * 设置选择选项
     */
    public void setPicker(int firstCurrentPosition, int secondCurrentPosition) {


        List<String> firstString = firstList();

        wv_year = (WheelView) view.findViewById(R.id.year);
        wv_year.setAdapter(new StringWheelAdapter(firstString));
        wv_year.setCurrentItem(firstCurrentPosition);
        final List<String> secondString = secondList(firstCurrentPosition);
        wv_week = (WheelView) view.findViewById(R.id.week);
        wv_week.setAdapter(new StringWheelAdapter(secondString));
        wv_week.setCurrentItem(secondCurrentPosition);
        // The first selection is read from the wheels without calling changeTime, so the listener
        // hears only later changes. Both positions must exist in the data, or get throws here.
        mDateBean = mReportDate.get(wv_year.getCurrentItem()).getDate().get(wv_week.getCurrentItem());

        OnItemSelectedListener wheelListener_year = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Keeps the old second-wheel position when the new year has enough entries: at
                // position 5, a year with 3 entries moves the wheel to 2, its last item.
                int rest = wv_week.getCurrentItem();
                List<String> strings = secondList(index);
                wv_week.setAdapter(new StringWheelAdapter(strings));
                if (rest >= strings.size()){
                    rest = strings.size() - 1;
                    wv_week.setCurrentItem(rest);
                }

                // If the new year has no dates, rest becomes -1 and get throws; the catch leaves
                // mDateBean at its previous value and no change is reported.
                try {
                    mDateBean = mReportDate.get(index).getDate().get(rest);
                    changeTime(mDateBean);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        OnItemSelectedListener wheelListener_month = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                try {
                    // Looks up the date in the year now shown on the first wheel; an index outside
                    // that year's list is ignored.
                    if (index < mReportDate.get(wv_year.getCurrentItem()).getDate().size()) {

                        mDateBean = mReportDate.get(wv_year.getCurrentItem()).getDate().get(index);
                        changeTime(mDateBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        };

        wv_year.setOnItemSelectedListener(wheelListener_year);
        wv_week.setOnItemSelectedListener(wheelListener_month);
        // Only the text size is applied here; colors, divider and spacing reach the wheels only
        // when their setters are called after setPicker.
        setContentTextSize();
    }

    private void setContentTextSize() {
        wv_week.setTextSize(textSize);
        wv_year.setTextSize(textSize);
    }

    private void setTextColorOut() {
        wv_week.setTextColorOut(textColorOut);
        wv_year.setTextColorOut(textColorOut);
    }

    private void setTextColorCenter() {
        wv_week.setTextColorCenter(textColorCenter);
        wv_year.setTextColorCenter(textColorCenter);
    }

    private void setDividerColor() {
        wv_week.setDividerColor(dividerColor);
        wv_year.setDividerColor(dividerColor);
    }

    private void setDividerType() {
        wv_week.setDividerType(dividerType);
        wv_year.setDividerType(dividerType);

    }

    private void setLineSpacingMultiplier() {
        wv_week.setLineSpacingMultiplier(lineSpacingMultiplier);
        wv_year.setLineSpacingMultiplier(lineSpacingMultiplier);
    }


    /**
     * 设置是否循环滚动
     *
     * @param cyclic
     */
    public void setCyclic(boolean cyclic) {
        // Both wheels must already exist, so this needs setPicker first.
        wv_year.setCyclic(cyclic);
        wv_week.setCyclic(cyclic);
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        setLineSpacingMultiplier();
    }


    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        setDividerColor();
    }


    public void setDividerType(WheelView.DividerType dividerType) {
        this.dividerType = dividerType;
        setDividerType();
    }

    /**
     * 设置分割线之间的文字的颜色
     *
     * @param textColorCenter
     */
    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        setTextColorCenter();
    }

    /**
     * 设置分割线以外文字的颜色
     *
     * @param textColorOut
     */
    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        setTextColorOut();
    }

    /**
     * 将每个wv布局中心label显示
     */
    public void isCenterLabel(Boolean is) {
        // Like setCyclic, this uses the wheels that setPicker created.
        wv_week.isCenterLabel(is);
        wv_year.isCenterLabel(is);
    }
}
