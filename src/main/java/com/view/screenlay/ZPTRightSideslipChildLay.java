/*
 * Builds a checkable list of filter options sorted by sortLetters, with the letter shown above the
 * first row of each group. The caller's Vals objects are shared: the constructor sets their
 * isChick from the selected list, and row clicks and reset flip the same flags. mSorted is only a
 * reordered view of mData. The back button reports no change. Confirm reports the whole mData list
 * in its original order, together with a comma-joined string of the checked names.
 */
package com.view.screenlay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.view.screenlay.model.Vals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 右侧筛选“查看更多”弹出的完整列表：按首字母（sortLetters）分组排列，可多选。
 * 确定时以 isChick 标出选中项，回调完整列表和已选名称；返回时回调 null，表示不改动。
 */
public class ZPTRightSideslipChildLay extends FrameLayout {

    /**
     * When non-null, this is the caller's own list, so flag changes on its objects are visible to
     * the caller even if confirm is never pressed.
     */
    private final List<Vals> mData;
    /**
     * Holds the same objects as mData in display order; the adapter and click positions both index
     * this list.
     */
    private final List<Vals> mSorted;
    private final ChildAdapter mAdapter;
    private onMeanCallBack mMeanCallBack;

    /**
     * isDis 为 true 表示关闭弹窗；mBrandData 为 null 时不改动已选内容
     */
    public interface onMeanCallBack {
        void isDisMess(boolean isDis, List<Vals> mBrandData, String mSelectMark);
    }

    public ZPTRightSideslipChildLay(Context context, List<Vals> data, List<Vals> selected) {
        super(context);
        // A null list becomes empty, so confirm then reports an empty list and the mark 全部.
        mData = data == null ? new ArrayList<Vals>() : data;
        // 打开时的选中状态以已选列表为准
        for (Vals v : mData) {
            // Flags left over from earlier use are overwritten, so any value absent from selected
            // starts unchecked.
            v.isChick = contains(selected, v);
        }
        mSorted = new ArrayList<>(mData);
        // Collections.sort is stable, so items with the same letter keep their order from mData.
        Collections.sort(mSorted, new Comparator<Vals>() {
            @Override
            public int compare(Vals o1, Vals o2) {
                return letter(o1).compareTo(letter(o2));
            }
        });

        LayoutInflater.from(context).inflate(R.layout.screen_zpt_right_sideslip_child_layout, this, true);
        ListView listView = (ListView) findViewById(R.id.lv_child);
        mAdapter = new ChildAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Vals v = mSorted.get(position);
                // Flipping the shared object is enough, because the adapter reads isChick when it
                // redraws.
                v.isChick = !v.isChick;
                mAdapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.tv_child_back).setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View v) {
                if (mMeanCallBack != null) {
                    // A null list and a null mark tell the receiver to keep its existing
                    // selection.
                    mMeanCallBack.isDisMess(true, null, null);
                }
            }
        });
        findViewById(R.id.btn_child_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset only clears the flags and redraws; nothing is reported until confirm or
                // back.
                for (Vals vals : mData) {
                    vals.isChick = false;
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.btn_child_ok).setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View v) {
                if (mMeanCallBack != null) {
                    // mData, not mSorted, is passed, so the receiver gets its original order with
                    // isChick marking the choice.
                    mMeanCallBack.isDisMess(true, mData, selectMark());
                }
            }
        });
    }

    public void setOnMeanCallBack(onMeanCallBack callBack) {
        this.mMeanCallBack = callBack;
    }

    private static boolean contains(List<Vals> list, Vals vals) {
        if (list == null) {
            return false;
        }
        for (Vals v : list) {
            // Matches by identity or by equal non-null id, so a copy carrying the same id counts
            // as selected. Values with a null id match only themselves.
            if (v == vals || (v.id != null && v.id.equals(vals.id))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 排序用的首字母，“#” 排在字母之后
     */
    private static String letter(Vals vals) {
        String l = vals.sortLetters;
        if (l == null || l.length() == 0 || "#".equals(l)) {
            return "\uFFFF";
        }
        return l;
    }

    /**
     * 已选名称用逗号连接，没有选中时为“全部”
     */
    private String selectMark() {
        StringBuilder builder = new StringBuilder();
        for (Vals v : mData) {
            if (v.isChick) {
                // Checked names A and C in mData give "A,C".
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(v.name);
            }
        }
        return builder.length() == 0 ? "全部" : builder.toString();
    }

    private class ChildAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mSorted.size();
        }

        @Override
        public Object getItem(int position) {
            return mSorted.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids can be positions because the list order never changes after construction.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_zpt_right_sideslip_child_all, parent, false);
            }
            Vals v = mSorted.get(position);
            TextView tvLetter = (TextView) convertView.findViewById(R.id.tv_child_letter);
            TextView tvName = (TextView) convertView.findViewById(R.id.tv_child_name);
            CheckBox cbCheck = (CheckBox) convertView.findViewById(R.id.cb_child_check);
            // 每组第一行显示首字母
            String letter = v.sortLetters == null ? "#" : v.sortLetters;
            boolean first = position == 0 || !letter.equals(mSorted.get(position - 1).sortLetters == null
                    ? "#" : mSorted.get(position - 1).sortLetters);
            tvLetter.setVisibility(first ? View.VISIBLE : View.GONE);
            tvLetter.setText(letter);
            tvName.setText(v.name);
            // Both the name's selected state and the checkbox follow isChick, because a recycled
            // row must be fully reset.
            tvName.setSelected(v.isChick);
            cbCheck.setChecked(v.isChick);
            return convertView;
        }
    }
}
