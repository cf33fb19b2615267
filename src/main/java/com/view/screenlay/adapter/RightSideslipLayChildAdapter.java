/*
 * Renders one filter's options as grid cells and edits the caller's selectVals list in place as
 * cells are tapped. Each tap rebuilds the selection through toggle, redraws the grid, and passes
 * that same selectVals list to SlidLayFrameChildCallBack. A tap on the more cell instead hands the
 * list to ShowPopCallBack. Whether a cell is selected is judged by matching against selectVals,
 * while isChick on the Vals objects is kept in step.
 */
package com.view.screenlay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.view.screenlay.model.Vals;

import java.util.List;

/**
 * 右侧筛选中一个条件的选项网格。selectVals 是该条件已选的值（按 id 判断是否选中），点选项时直接修改它：
 * selectType 为 1 时单选（再点一次取消），其余为多选。名称为“查看更多 >”的选项不参与选择，点它回调 ShowPopCallBack。
 */
public class RightSideslipLayChildAdapter extends SimpleBaseAdapter<Vals> {
    /** 列表截断后追加的“更多”选项的名称 */
    public static final String MORE_NAME = "查看更多 >";
    /** 单选 */
    private static final int SELECT_SINGLE = 1;

    /**
     * Not copied, so the list must be mutable, and the caller sees every change made to it.
     */
    private final List<Vals> selectVals;
    private final int selectType;
    private SlidLayFrameChildCallBack mSlidLayFrameChildCallBack;
    private ShowPopCallBack mShowPopCallBack;

    public RightSideslipLayChildAdapter(Context context, List<Vals> data, List<Vals> selectVals, int selectType) {
        super(context, data);
        this.selectVals = selectVals;
        this.selectType = selectType;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_right_sideslip_child;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        final Vals vals = getItem(position);
        TextView tvName = holder.getView(R.id.tv_child_name);
        tvName.setText(vals.name);
        // The more cell is never drawn as selected.
        tvName.setSelected(!isMore(vals) && isSelected(vals));
        // The listener is replaced on each bind, so a recycled cell always acts on the item it now
        // shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMore(vals)) {
                    if (mShowPopCallBack != null) {
                        mShowPopCallBack.setupShowPopCallBack(selectVals);
                    }
                    return;
                }
                toggle(vals);
                notifyDataSetChanged();
                if (mSlidLayFrameChildCallBack != null) {
                    mSlidLayFrameChildCallBack.CallBackSelectData(selectVals);
                }
            }
        });
        return convertView;
    }

    private static boolean isMore(Vals vals) {
        // A null id is also required, so a real value that happens to carry this name can still be
        // toggled.
        return vals.id == null && MORE_NAME.equals(vals.name);
    }

    private int indexOfSelected(Vals vals) {
        for (int i = 0; i < selectVals.size(); i++) {
            Vals s = selectVals.get(i);
            // Matching by identity or equal non-null id finds a value from another list that
            // shares the same id.
            if (s == vals || (s.id != null && s.id.equals(vals.id))) {
                return i;
            }
        }
        return -1;
    }

    private boolean isSelected(Vals vals) {
        return indexOfSelected(vals) >= 0;
    }

    /**
     * 选中或取消一个值，同时更新各值的 isChick
     */
    private void toggle(Vals vals) {
        int index = indexOfSelected(vals);
        if (index >= 0) {
            // Removing by index drops the stored entry even when it is a different object with the
            // same id.
            selectVals.remove(index);
            vals.isChick = false;
            return;
        }
        // Single mode clears the flags on both lists before emptying selectVals. With A selected,
        // tapping B leaves only B selected and flagged; tapping B again leaves nothing selected.
        if (selectType == SELECT_SINGLE) {
            for (Vals s : selectVals) {
                s.isChick = false;
            }
            for (Vals d : data) {
                d.isChick = false;
            }
            selectVals.clear();
        }
        vals.isChick = true;
        // In multi mode, values are appended in tap order.
        selectVals.add(vals);
    }

    public void setSlidLayFrameChildCallBack(SlidLayFrameChildCallBack callBack) {
        this.mSlidLayFrameChildCallBack = callBack;
    }

    public void setShowPopCallBack(ShowPopCallBack callBack) {
        this.mShowPopCallBack = callBack;
    }

    /**
     * 选择改变后回调该条件全部已选的值
     */
    public interface SlidLayFrameChildCallBack {
        void CallBackSelectData(List<Vals> seachData);
    }

    /**
     * 点“查看更多”时回调当前已选的值
     */
    public interface ShowPopCallBack {
        void setupShowPopCallBack(List<Vals> seachData);
    }
}
