/*
 * Builds a bottom sheet entirely in code: a rounded white block with an optional title, a divider
 * and a list of item texts, followed by a separate rounded cancel button. onCreateView creates the
 * views once with default sizes. setUiBeforShow runs each time the window attaches; it applies the
 * title settings, installs the adapter and wires the click handlers, so setters called before
 * showing take effect. Item clicks go only to OnOperItemClickL and never close the sheet, while
 * the cancel button always dismisses.
 */
package com.view.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.view.dialog.listener.OnOperItemClickL;
import com.view.share.BottomBaseDialog;

/**
 * 底部弹出的操作列表：可选的标题、若干操作项和“取消”。点操作项只回调 OnOperItemClickL，是否关闭由调用方决定。
 */
public class ActionSheetDialog extends BottomBaseDialog<ActionSheetDialog> {
    /**
     * Constant colors for item text, title text, dividers and the pressed cancel background.
     */
    private static final int ITEM_TEXT_COLOR = Color.parseColor("#44A2FF");
    private static final int TITLE_TEXT_COLOR = Color.parseColor("#8F8F8F");
    private static final int DIVIDER_COLOR = Color.parseColor("#D7D7D9");
    private static final int PRESS_COLOR = Color.parseColor("#ffcccccc");

    /**
     * Never null: a null array from the constructor becomes an empty one, so the list shows no
     * rows.
     */
    private final String[] mItems;
    /**
     * Optional; when it is absent, item clicks do nothing.
     */
    private OnOperItemClickL mOnOperItemClickL;

    private String mTitle = "提示";
    private boolean mIsTitleShow = true;
    /** 标题高度，dp */
    private float mTitleHeight = 48;
    /** 标题文字大小，sp */
    private float mTitleTextSize = 17.5f;

    /**
     * These are created in onCreateView, so they are null until the dialog has been created and
     * must not be touched earlier.
     */
    private TextView mTvTitle;
    private View mVLineTitle;
    private ListView mLv;
    private TextView mTvCancel;

    /**
     * animateView is passed straight to BottomBaseDialog.
     */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context, animateView);
        mItems = items == null ? new String[0] : items;
    }

    public ActionSheetDialog title(String title) {
        mTitle = title;
        return this;
    }

    public ActionSheetDialog isTitleShow(boolean isTitleShow) {
        mIsTitleShow = isTitleShow;
        return this;
    }

    /**
     * 标题文字大小，单位 sp
     */
    public ActionSheetDialog titleTextSize_SP(float titleTextSize) {
        mTitleTextSize = titleTextSize;
        return this;
    }

    /**
     * 标题高度，单位 dp
     */
    public ActionSheetDialog titleHeight(float titleHeight) {
        mTitleHeight = titleHeight;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        mOnOperItemClickL = onOperItemClickL;
    }

    /**
     * Rounds to the nearest pixel: 5 dp at density 2.75 is 13.75, plus 0.5 gives 14.25, truncated
     * to 14.
     */
    private int dp2px(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        // Side and bottom padding keep the sheet and cancel button off the screen edges; there is
        // no top padding.
        root.setPadding(dp2px(5), 0, dp2px(5), dp2px(5));

        LinearLayout sheet = new LinearLayout(mContext);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackground(rounded(Color.WHITE));

        mTvTitle = new TextView(mContext);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setTextColor(TITLE_TEXT_COLOR);
        mTvTitle.setPadding(dp2px(10), dp2px(5), dp2px(10), dp2px(5));
        // The height uses the title height set at creation; setUiBeforShow applies it again to
        // pick up later changes.
        sheet.addView(mTvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(mTitleHeight)));

        mVLineTitle = new View(mContext);
        mVLineTitle.setBackgroundColor(DIVIDER_COLOR);
        // One pixel tall regardless of density.
        sheet.addView(mVLineTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        mLv = new ListView(mContext);
        mLv.setDivider(new ColorDrawable(DIVIDER_COLOR));
        mLv.setDividerHeight(1);
        mLv.setCacheColorHint(Color.TRANSPARENT);
        // A transparent selector means rows show no press highlight.
        mLv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        sheet.addView(mLv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(sheet, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvCancel = new TextView(mContext);
        mTvCancel.setText("取消");
        mTvCancel.setGravity(Gravity.CENTER);
        mTvCancel.setTextColor(ITEM_TEXT_COLOR);
        mTvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.5f);
        mTvCancel.setBackground(pressable());
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(48));
        // The margin separates the cancel button from the sheet above it.
        cancelParams.topMargin = dp2px(7);
        root.addView(mTvCancel, cancelParams);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        // Hiding the title also hides its divider, so the list sits directly at the top of the
        // sheet.
        mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        mVLineTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        mTvTitle.setText(mTitle);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
        // Changing the height on the existing layout params needs requestLayout before it is
        // measured again.
        mTvTitle.getLayoutParams().height = dp2px(mTitleHeight);
        mTvTitle.requestLayout();

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A new adapter on each show reads mItems, which is set once at construction.
        mLv.setAdapter(new ItemAdapter());
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnOperItemClickL != null) {
                    mOnOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
    }

    /**
     * Each call builds a new drawable, so the two states in pressable get separate instances.
     */
    private GradientDrawable rounded(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp2px(5));
        return drawable;
    }

    private StateListDrawable pressable() {
        StateListDrawable drawable = new StateListDrawable();
        // The pressed state must come before the empty state set, which matches every state; in
        // the other order the pressed color would never show.
        drawable.addState(new int[]{android.R.attr.state_pressed}, rounded(PRESS_COLOR));
        drawable.addState(new int[]{}, rounded(Color.WHITE));
        return drawable;
    }

    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mItems.length;
        }

        @Override
        public Object getItem(int position) {
            return mItems[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reused rows already carry the style, so only new rows are styled, but every row gets
            // its text set again.
            TextView tv = (TextView) convertView;
            if (tv == null) {
                tv = new TextView(mContext);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(ITEM_TEXT_COLOR);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.5f);
                tv.setMinHeight(dp2px(48));
            }
            tv.setText(mItems[position]);
            return tv;
        }
    }
}
