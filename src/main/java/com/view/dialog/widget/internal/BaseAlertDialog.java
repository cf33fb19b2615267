/*
 * Holds the shared appearance settings and button callbacks for alert dialogs and builds the
 * button row from them. Setters only store values and return the concrete subtype through self(),
 * so calls can be chained. Subclasses read the protected fields in setUiBeforShow and call
 * fillButtons to create the buttons. The three button arrays are indexed by position from the
 * left, and only the first mBtnNum entries are shown.
 */
package com.view.dialog.widget.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.view.dialog.listener.OnBtnClickL;
import com.view.dialog.widget.base.BaseDialog;

/**
 * 提示类对话框的基类：标题、内容和一到三个按钮的设置，按钮从左到右依次对应 btnText、btnTextColor、
 * btnTextSize 和 setOnBtnClickL 的参数。自带布局的子类（如 AgreementDialog）只用到 BaseDialog 的部分。
 */
public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends BaseDialog<T> {
    protected String mTitle = "温馨提示";
    protected boolean mIsTitleShow = true;
    protected int mTitleTextColor = Color.parseColor("#333333");
    /** 标题文字大小，sp */
    protected float mTitleTextSize = 20;
    /**
     * Null by default.
     */
    protected CharSequence mContent;
    protected int mContentGravity = Gravity.CENTER_VERTICAL;
    protected int mContentTextColor = Color.parseColor("#666666");
    protected float mContentTextSize = 16;
    /**
     * Defaults to two buttons, which use the first two texts.
     */
    protected int mBtnNum = 2;
    /**
     * Three slots always exist; btnText overwrites them from the left.
     */
    protected String[] mBtnTexts = {"取消", "确定", "继续"};
    protected int[] mBtnTextColors = {Color.parseColor("#8a000000"), Color.parseColor("#8a000000"), Color.parseColor("#8a000000")};
    protected float[] mBtnTextSizes = {15, 15, 15};
    protected int mBtnPressColor = Color.parseColor("#E3E3E3");
    protected int mBgColor = Color.WHITE;
    /** 圆角，dp */
    protected float mCornerRadius = 3;
    protected int mDividerColor = Color.parseColor("#DCDCDC");
    /**
     * Always length 3; a null slot means that button only dismisses.
     */
    protected OnBtnClickL[] mOnBtnClickLs = new OnBtnClickL[3];

    public BaseAlertDialog(Context context) {
        super(context);
    }

    /**
     * The unchecked cast holds as long as each subclass passes itself as T.
     */
    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T title(String title) {
        mTitle = title;
        return self();
    }

    public T isTitleShow(boolean isTitleShow) {
        mIsTitleShow = isTitleShow;
        return self();
    }

    public T titleTextColor(int titleTextColor) {
        mTitleTextColor = titleTextColor;
        return self();
    }

    /**
     * 单位 sp
     */
    public T titleTextSize(float titleTextSize) {
        mTitleTextSize = titleTextSize;
        return self();
    }

    public T content(CharSequence content) {
        mContent = content;
        return self();
    }

    /**
     * 内容的对齐方式，取值同 Gravity
     */
    public T contentGravity(int contentGravity) {
        mContentGravity = contentGravity;
        return self();
    }

    public T contentTextColor(int contentTextColor) {
        mContentTextColor = contentTextColor;
        return self();
    }

    /**
     * 按钮个数，1 到 3
     */
    public T btnNum(int btnNum) {
        // Counts outside 1 to 3 throw before being stored, so the button arrays are never read
        // past index 2.
        if (btnNum < 1 || btnNum > 3) {
            throw new IllegalStateException("btnNum is [1,3]");
        }
        mBtnNum = btnNum;
        return self();
    }

    /**
     * 按钮文字，从左到右
     */
    public T btnText(String... btnTexts) {
        // Arguments beyond three are ignored and missing ones keep their earlier text;
        // btnText("No") changes only the left button.
        for (int i = 0; i < btnTexts.length && i < 3; i++) {
            mBtnTexts[i] = btnTexts[i];
        }
        return self();
    }

    /**
     * 按钮文字颜色，从左到右
     */
    public T btnTextColor(int... btnTextColors) {
        for (int i = 0; i < btnTextColors.length && i < 3; i++) {
            mBtnTextColors[i] = btnTextColors[i];
        }
        return self();
    }

    /**
     * 按钮文字大小（sp），从左到右
     */
    public T btnTextSize(float... btnTextSizes) {
        for (int i = 0; i < btnTextSizes.length && i < 3; i++) {
            mBtnTextSizes[i] = btnTextSizes[i];
        }
        return self();
    }

    /**
     * 按钮按下时的背景色
     */
    public T btnPressColor(int btnPressColor) {
        mBtnPressColor = btnPressColor;
        return self();
    }

    public T bgColor(int bgColor) {
        mBgColor = bgColor;
        return self();
    }

    /**
     * 圆角，单位 dp
     */
    public T cornerRadius(float cornerRadius) {
        mCornerRadius = cornerRadius;
        return self();
    }

    public T dividerColor(int dividerColor) {
        mDividerColor = dividerColor;
        return self();
    }

    /**
     * 按钮点击事件，从左到右；没有设置的按钮点击后只关闭对话框
     */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        // Passing no listeners or more than three throws.
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
            throw new IllegalStateException("onBtnClickLs length is [1,3]");
        }
        // A fresh array drops listeners from an earlier call, and positions not covered stay null.
        mOnBtnClickLs = new OnBtnClickL[3];
        System.arraycopy(onBtnClickLs, 0, mOnBtnClickLs, 0, onBtnClickLs.length);
    }

    /**
     * Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, plus 0.5 gives 5.
     */
    protected int dp2px(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 把 mBtnNum 个按钮（中间用竖线隔开）放进 btnLayout
     */
    protected void fillButtons(LinearLayout btnLayout) {
        // Cleared first, so calling this again on each show rebuilds the row rather than appending
        // to it.
        btnLayout.removeAllViews();
        float radius = dp2px(mCornerRadius);
        // For three buttons the row is button, line, button, line, button; the lines are one pixel
        // wide and the buttons share the rest by equal weight.
        for (int i = 0; i < mBtnNum; i++) {
            if (i > 0) {
                View line = new View(mContext);
                line.setBackgroundColor(mDividerColor);
                btnLayout.addView(line, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView btn = new TextView(mContext);
            btn.setGravity(Gravity.CENTER);
            btn.setText(mBtnTexts[i]);
            btn.setTextColor(mBtnTextColors[i]);
            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBtnTextSizes[i]);
            // 只有最左、最右的按钮带下方的圆角
            float left = i == 0 ? radius : 0;
            // With one button, both bottom corners go on it.
            float right = i == mBtnNum - 1 ? radius : 0;
            btn.setBackground(pressDrawable(left, right));
            final int index = i;
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A button with a listener does not dismiss by itself; the listener decides.
                    if (mOnBtnClickLs[index] != null) {
                        mOnBtnClickLs[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            btnLayout.addView(btn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    private StateListDrawable pressDrawable(float bottomLeft, float bottomRight) {
        // GradientDrawable takes x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so the top corners stay square.
        float[] radii = {0, 0, 0, 0, bottomRight, bottomRight, bottomLeft, bottomLeft};
        GradientDrawable normal = new GradientDrawable();
        normal.setColor(mBgColor);
        normal.setCornerRadii(radii);
        GradientDrawable pressed = new GradientDrawable();
        pressed.setColor(mBtnPressColor);
        pressed.setCornerRadii(radii);
        StateListDrawable drawable = new StateListDrawable();
        // The pressed state goes first because the empty state set matches everything.
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }
}
