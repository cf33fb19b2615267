/*
 * Builds a title, content and button-row layout in code and restyles it from BaseAlertDialog's
 * fields each time the window attaches. onCreateView only creates and stacks the views.
 * setUiBeforShow applies the background, texts, colors, sizes and style-dependent gravity, then
 * has fillButtons rebuild the buttons. contentGravity is overridden to remember an explicit
 * choice, which decides whether STYLE_TWO centers the content.
 */
package com.view.dialog.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.view.dialog.widget.internal.BaseAlertDialog;

/**
 * 普通提示框：标题、内容、底部一到三个按钮。
 * STYLE_ONE 标题居左、下有分割线；STYLE_TWO 标题和内容居中、无分割线。
 */
public class NormalDialog extends BaseAlertDialog<NormalDialog> {
    public static final int STYLE_ONE = 0;
    public static final int STYLE_TWO = 1;

    /**
     * Any value other than STYLE_ONE is treated as STYLE_TWO in setUiBeforShow.
     */
    private int mStyle = STYLE_ONE;
    /**
     * True once contentGravity has been called, even if it was called with the default value.
     */
    private boolean mContentGravitySet;

    private LinearLayout mLlContainer;
    private TextView mTvTitle;
    private View mVLineTitle;
    private TextView mTvContent;
    private View mVLineBtns;
    private LinearLayout mLlBtns;

    public NormalDialog(Context context) {
        super(context);
    }

    /**
     * STYLE_ONE 或 STYLE_TWO
     */
    public NormalDialog style(int style) {
        mStyle = style;
        return this;
    }

    @Override
    public NormalDialog contentGravity(int contentGravity) {
        mContentGravitySet = true;
        return super.contentGravity(contentGravity);
    }

    @Override
    public View onCreateView() {
        mLlContainer = new LinearLayout(mContext);
        mLlContainer.setOrientation(LinearLayout.VERTICAL);

        mTvTitle = new TextView(mContext);
        mTvTitle.setGravity(Gravity.CENTER_VERTICAL);
        // No bottom padding; the title divider's top margin supplies the gap.
        mTvTitle.setPadding(dp2px(20), dp2px(15), dp2px(20), dp2px(0));
        mLlContainer.addView(mTvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mVLineTitle = new View(mContext);
        // The title divider is 1 dp thick, while the divider above the buttons is one pixel.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(1));
        lineParams.topMargin = dp2px(15);
        mLlContainer.addView(mVLineTitle, lineParams);

        mTvContent = new TextView(mContext);
        mTvContent.setPadding(dp2px(20), dp2px(15), dp2px(20), dp2px(20));
        // Keeps short content from collapsing the dialog.
        mTvContent.setMinHeight(dp2px(68));
        mLlContainer.addView(mTvContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mVLineBtns = new View(mContext);
        mLlContainer.addView(mVLineBtns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        mLlBtns = new LinearLayout(mContext);
        mLlBtns.setOrientation(LinearLayout.HORIZONTAL);
        // The button row is 45 dp high; its buttons fill that height.
        mLlContainer.addView(mLlBtns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(45)));
        return mLlContainer;
    }

    @Override
    public void setUiBeforShow() {
        // A fresh rounded background on each show picks up bgColor and cornerRadius set after
        // creation.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(mBgColor);
        bg.setCornerRadius(dp2px(mCornerRadius));
        mLlContainer.setBackground(bg);

        mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        mTvTitle.setText(mTitle);
        mTvTitle.setTextColor(mTitleTextColor);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
        // STYLE_ONE shows the title divider only when the title shows; STYLE_TWO always hides it.
        if (mStyle == STYLE_ONE) {
            mTvTitle.setGravity(Gravity.CENTER_VERTICAL);
            mVLineTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
            mVLineTitle.setBackgroundColor(mDividerColor);
        } else {
            mTvTitle.setGravity(Gravity.CENTER);
            mVLineTitle.setVisibility(View.GONE);
        }

        mTvContent.setText(mContent);
        mTvContent.setTextColor(mContentTextColor);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContentTextSize);
        // 没有指定时，STYLE_TWO 的内容居中
        mTvContent.setGravity(mContentGravitySet || mStyle == STYLE_ONE ? mContentGravity : Gravity.CENTER);

        mVLineBtns.setBackgroundColor(mDividerColor);
        // fillButtons clears the row first, so showing again does not duplicate buttons.
        fillButtons(mLlBtns);
    }
}
