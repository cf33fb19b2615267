/*
 * Shows a list of Vals as rounded, tappable text labels that flow left to right and wrap to a new
 * line when the row is full. setLabels rebuilds one TextView child per item and tags each with its
 * index, so onClick can find the item in mLabels; the order of the children and of mLabels
 * therefore always match. Selection is kept only as each child's selected state, which drives both
 * its text color and its border through state lists. setSelects and getSelectLabels write and read
 * that state by position. onMeasure and onLayout use the same wrapping rule and margins, so
 * children are placed on the lines that were measured.
 */
package com.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.view.screenlay.model.Vals;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签列表：一行放不下自动换行，点击标签切换选中状态（可多选）
 */
public class LabelsView extends ViewGroup implements View.OnClickListener {

    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_SELECTED = Color.parseColor("#FF6A00");
    private static final int COLOR_LINE = Color.parseColor("#DDDDDD");

    private int mWordMargin;   // 同一行标签的间距
    private int mLineMargin;   // 行间距

    /**
     * Copy of the last list given to setLabels, looked up by each label's tag in onClick. Null
     * items are kept so that indices stay aligned with the children.
     */
    private final List<Vals> mLabels = new ArrayList<>();

    private OnLabelClickListener mLabelClickListener;

    public LabelsView(Context context) {
        super(context);
        init();
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mWordMargin = dp2px(10);
        mLineMargin = dp2px(10);
        int padding = dp2px(12);
        // This runs after the super constructor, so it replaces any padding given in layout
        // attributes.
        setPadding(padding, padding, padding, padding);
    }

    /**
     * 设置标签，显示每项的 name；原有的选中状态清空
     */
    public void setLabels(List<Vals> labels) {
        // Removing every child also drops every selection, because selection is stored only on the
        // child views.
        removeAllViews();
        mLabels.clear();
        if (labels != null) {
            mLabels.addAll(labels);
        }
        for (int i = 0; i < mLabels.size(); i++) {
            Vals val = mLabels.get(i);
            // A null item or null name still gets a child, with empty text, so positions keep
            // matching list indices.
            addView(createLabel(val == null || val.name == null ? "" : val.name, i));
        }
    }

    /**
     * 设置选中的标签（位置），其他标签取消选中
     */
    public void setSelects(List<Integer> positions) {
        // Clearing everything first makes this call replace the selection rather than add to it.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
        if (positions == null) {
            return;
        }
        for (Integer position : positions) {
            // Null, negative and out-of-range positions are skipped; a duplicate position just
            // selects the same label again.
            if (position != null && position >= 0 && position < getChildCount()) {
                getChildAt(position).setSelected(true);
            }
        }
    }

    /**
     * 选中标签的位置，按顺序排列
     */
    public List<Integer> getSelectLabels() {
        // Walks the children in order, so the indices come out ascending. With no selection, it
        // returns an empty list, not null.
        List<Integer> selects = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                selects.add(i);
            }
        }
        return selects;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mLabelClickListener = listener;
    }

    private TextView createLabel(String text, int position) {
        TextView label = new TextView(getContext());
        label.setText(text);
        // The tag is the label's index in mLabels; onClick and the listener both read it back as
        // the position.
        label.setTag(position);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setPadding(dp2px(12), dp2px(6), dp2px(12), dp2px(6));
        // The first matching state set wins: the selected state picks COLOR_SELECTED, and the
        // empty set matches every other state.
        label.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{COLOR_SELECTED, COLOR_NORMAL}));
        StateListDrawable background = new StateListDrawable();
        // The selected state is added before the empty set for the same reason, since the empty
        // set would otherwise match first.
        background.addState(new int[]{android.R.attr.state_selected}, roundRect(COLOR_SELECTED));
        background.addState(new int[]{}, roundRect(COLOR_LINE));
        label.setBackground(background);
        label.setOnClickListener(this);
        return label;
    }

    /**
     * Builds a new drawable on each call, so the two states never share one instance. Each has a
     * white fill, 15dp corners and a 1dp border.
     */
    private GradientDrawable roundRect(int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(dp2px(15));
        drawable.setStroke(dp2px(1), strokeColor);
        return drawable;
    }

    @Override
    public void onClick(View v) {
        if (!(v instanceof TextView)) {
            return;
        }
        TextView label = (TextView) v;
        // The tag always holds a valid index, because every child is created from mLabels in
        // setLabels.
        Vals val = mLabels.get((Integer) label.getTag());
        // A label of id "-1" is an action entry (ChooseTagActivity's "  +  "): it is not selected, it reports the
        // tap; the other labels toggle their selection.
        if (val == null || !"-1".equals(val.id)) {
            // A null item counts as an ordinary label and toggles. Toggling only flips the view
            // state, and no listener is told; callers read the result back through
            // getSelectLabels.
            label.setSelected(!label.isSelected());
        } else if (mLabelClickListener != null) {
            // The position passed on is the tag, which is the index in the list given to
            // setLabels.
            mLabelClickListener.onLabelClick(label, label.getText().toString(), (Integer) label.getTag());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so every label stays on one line. Otherwise
        // the limit is the given width minus the horizontal padding.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int contentWidth = 0;
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // The lineWidth > 0 check keeps the first label of a line on that line even when it
            // alone is wider than the limit, so the loop never emits an empty line. Example: with
            // a limit of 300, a line width of 200, a margin of 30 and a child width of 100, the
            // total is 200 + 30 + 100 = 330, which is over 300, so the child starts a new line.
            if (lineWidth > 0 && lineWidth + mWordMargin + cw > maxLineWidth) {
                // 换行
                contentWidth = Math.max(contentWidth, lineWidth);
                // Closes the finished line by adding its tallest child plus the line gap; the last
                // line gets no gap after it.
                contentHeight += lineHeight + mLineMargin;
                lineWidth = cw;
                lineHeight = ch;
            } else {
                // The word margin is added only between labels, never before the first one on a
                // line.
                lineWidth += (lineWidth > 0 ? mWordMargin : 0) + cw;
                lineHeight = Math.max(lineHeight, ch);
            }
        }
        // Closes the last line. With no visible children, both sizes stay 0 and the view is just
        // its padding.
        contentWidth = Math.max(contentWidth, lineWidth);
        contentHeight += lineHeight;

        // resolveSize uses the exact size for EXACTLY and caps the content size at the given size
        // for AT_MOST.
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right limit is in this view's own coordinates, which is why the left edge l is
        // subtracted from r.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // Same rule as in onMeasure. x > getPaddingLeft() means the line already holds a
            // label, and x already includes the trailing word margin, so x + cw matches lineWidth
            // + mWordMargin + cw.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mLineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + mWordMargin;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    private int dp2px(float dp) {
        // Adding 0.5 rounds to the nearest pixel, for example 10dp at density 2.75 gives 27.5 +
        // 0.5 = 28px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 标签点击
     */
    public interface OnLabelClickListener {
        void onLabelClick(TextView label, String labelText, int position);
    }
}
