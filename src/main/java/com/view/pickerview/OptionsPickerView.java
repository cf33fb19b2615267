/*
 * Shows one to three linked wheels built from nested lists and reports the chosen indices when
 * submit is tapped. The constructor inflates the layout and styles the wheels from the Builder.
 * setPicker stores the lists and wires listeners, so a choice in wheel 1 rebuilds wheel 2 through
 * updateOption2, which in turn rebuilds wheel 3 through updateOption3. returnData reads the wheel
 * positions at submit time, so setPicker must run first or submit reports nothing.
 */
package com.view.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.view.pickerview.adapter.StringWheelAdapter;
import com.view.pickerview.lib.WheelView;
import com.view.pickerview.listener.OnItemSelectedListener;
import com.view.pickerview.model.IPickerViewData;
import com.view.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 条件选择器：一到三级联动的滚轮，第二、三级的列表随上一级的选中项切换。
 * 条目实现 IPickerViewData 时显示 getPickerViewText，否则显示 toString。
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wvOption1;
    private final WheelView wvOption2;
    private final WheelView wvOption3;

    /**
     * The three levels. A null second or third level hides that wheel and reports it as 0.
     */
    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;

    private final OnOptionsSelectListener optionsSelectListener;

    /**
     * 点确定时回调三级的选中位置，没有的级别为 0
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public OptionsPickerView(Builder builder) {
        super(builder.context);
        this.optionsSelectListener = builder.optionsSelectListener;
        View view = LayoutInflater.from(builder.context).inflate(R.layout.pickerview_options, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvTitle.setText(builder.titleText == null ? "" : builder.titleText);
        wvOption1 = (WheelView) view.findViewById(R.id.options1);
        wvOption2 = (WheelView) view.findViewById(R.id.options2);
        wvOption3 = (WheelView) view.findViewById(R.id.options3);
        for (WheelView wv : new WheelView[]{wvOption1, wvOption2, wvOption3}) {
            // A value of 0 counts as not set and leaves WheelView's own default colour.
            if (builder.dividerColor != 0) wv.setDividerColor(builder.dividerColor);
            if (builder.textColorCenter != 0) wv.setTextColorCenter(builder.textColorCenter);
            // The size is always applied; the Builder default is 18 sp.
            wv.setTextSize(builder.textSizeContent);
        }
        view.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the picker is dismissed.
                returnData(v);
                dismiss();
            }
        });
        setContentView(view);
        setOutSideCancelable(builder.cancelable);
    }

    /**
     * 只有一级
     */
    public void setPicker(List<T> options1Items) {
        // With one level, wheels 2 and 3 are hidden.
        setPicker(options1Items, null, null);
    }

    /**
     * 三级联动，options2Items.get(i) 是第一级第 i 项下的第二级，options3Items.get(i).get(j) 依此类推
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        // texts turns the items into display strings.
        wvOption1.setAdapter(new StringWheelAdapter(texts(options1Items)));
        wvOption1.setCurrentItem(0);
        wvOption2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wvOption3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        // Rebuilds the lower levels for the first item of wheel 1, which was just selected.
        updateOption2(0, 0);
        wvOption1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // 切换第一级后第二、三级回到各自的第一项
                updateOption2(index, 0);
            }
        });
        wvOption2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Wheel 3 depends on both upper wheels, so the current first-level index is read
                // back here.
                updateOption3(wvOption1.getCurrentItem(), index, 0);
            }
        });
    }

    /**
     * 选中第一级的某一项
     */
    public void setSelectOptions(int option1) {
        // WheelView fits the index into range, so reading getCurrentItem back gives the index
        // actually used for the lower levels; for example, 10 on five items becomes 4.
        wvOption1.setCurrentItem(option1);
        updateOption2(wvOption1.getCurrentItem(), 0);
    }

    private void updateOption2(int option1, int option2) {
        if (mOptions2Items == null) {
            return;
        }
        // A first-level index with no sublist gives an empty wheel 2 instead of an exception.
        List<T> items = option1 < mOptions2Items.size() ? mOptions2Items.get(option1) : null;
        wvOption2.setAdapter(new StringWheelAdapter(texts(items)));
        wvOption2.setCurrentItem(option2);
        // Uses the index after WheelView has fitted it, not the raw option2.
        updateOption3(option1, wvOption2.getCurrentItem(), 0);
    }

    private void updateOption3(int option1, int option2, int option3) {
        if (mOptions3Items == null) {
            return;
        }
        List<T> items = null;
        // Guards a missing sublist and out-of-range indices; in those cases items stays null and
        // wheel 3 becomes empty.
        if (option1 < mOptions3Items.size() && mOptions3Items.get(option1) != null
                && option2 < mOptions3Items.get(option1).size()) {
            items = mOptions3Items.get(option1).get(option2);
        }
        wvOption3.setAdapter(new StringWheelAdapter(texts(items)));
        wvOption3.setCurrentItem(option3);
    }

    private void returnData(View v) {
        // Nothing is reported when there is no listener or the first level is empty.
        if (optionsSelectListener != null && mOptions1Items != null && mOptions1Items.size() > 0) {
            int o1 = wvOption1.getCurrentItem();
            int o2 = mOptions2Items == null ? 0 : wvOption2.getCurrentItem();
            int o3 = mOptions3Items == null ? 0 : wvOption3.getCurrentItem();
            optionsSelectListener.onOptionsSelect(o1, o2, o3, v);
        }
    }

    /**
     * A null list gives an empty list. A null element, or a null getPickerViewText, becomes an
     * empty string, so positions still line up with the source lists.
     */
    private static List<String> texts(List<?> items) {
        List<String> list = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                if (item instanceof IPickerViewData) {
                    String text = ((IPickerViewData) item).getPickerViewText();
                    list.add(text == null ? "" : text);
                } else {
                    list.add(item == null ? "" : item.toString());
                }
            }
        }
        return list;
    }

    /**
     * Collects the settings the picker reads once in its constructor. The listener is fixed at
     * creation, colours of 0 keep WheelView's defaults, text size defaults to 18 sp, and tapping
     * outside closes the picker by default.
     */
    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        private String titleText;
        private int dividerColor;
        private int textColorCenter;
        private int textSizeContent = 18;
        private boolean cancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        /**
         * 选中项的文字颜色
         */
        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        /**
         * 滚轮文字大小，sp
         */
        public Builder setContentTextSize(int textSizeContent) {
            this.textSizeContent = textSizeContent;
            return this;
        }

        /**
         * 点击选择器外部是否关闭
         */
        public Builder setOutSideCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
