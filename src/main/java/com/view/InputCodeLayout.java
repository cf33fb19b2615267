/*
 * Shows a row of four boxes, each holding one character of a code, and types into a transparent
 * EditText laid over the whole row. initView builds the boxes inside a horizontal LinearLayout,
 * then adds the EditText on top so that a tap anywhere on the row reaches it. Every text change
 * goes through afterTextChanged, which redraws the boxes with showCode. Once exactly four
 * characters are present, it also hands the text to the registered callback. clear empties the
 * EditText, which runs the same watcher path and moves the highlight back to the first box.
 */
package com.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 验证码输入框：一排方格各显示一个字符，输入由覆盖在上面的透明 EditText 接收，输满后回调输入的内容。
 */
public class InputCodeLayout extends FrameLayout {
    /** 验证码位数 */
    private static final int NUMBER = 4;
    /**
     * Border colors: the plain one for most boxes, and the focus one for the box that will receive
     * the next character.
     */
    private static final int BOX_COLOR = Color.parseColor("#CCCCCC");
    private static final int BOX_FOCUS_COLOR = Color.parseColor("#FF6A00");

    /**
     * One TextView per character position, filled in order by initView; showCode indexes all
     * NUMBER entries, so none may be left null.
     */
    private final TextView[] mCodeViews = new TextView[NUMBER];
    private EditText mEditText;
    private OnInputCompleteCallback mOnInputCompleteCallback;

    public interface OnInputCompleteCallback {
        void onInputCompleteListener(String contents);
    }

    public InputCodeLayout(Context context) {
        super(context);
        initView(context);
    }

    public InputCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < NUMBER; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            // Width 0 with weight 1 makes the boxes share the row width equally. The height is
            // 44dp in pixels, for example 44 * 3.0 = 132px at density 3.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (44 * density), 1);
            // Only boxes after the first get a 10dp left gap, so four boxes have three gaps and no
            // outer margin.
            if (i > 0) {
                lp.leftMargin = (int) (10 * density);
            }
            boxes.addView(tv, lp);
            mCodeViews[i] = tv;
        }
        addView(boxes, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Added after the box row, so it is drawn above the boxes and receives the touches. Its
        // background, text color and cursor are hidden, so only the boxes show what was typed.
        mEditText = new EditText(context);
        mEditText.setBackground(null);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setLongClickable(false);
        // Text class with the visible-password variation, so letters and digits are both accepted
        // and the characters are not masked.
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // The length filter caps input at NUMBER characters, so a fifth key press is dropped and
        // the completion check below never sees more than four.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(NUMBER)});
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode(s.toString());
                // Fires on every change that leaves exactly four characters; shorter text never
                // reaches the callback.
                if (s.length() == NUMBER && mOnInputCompleteCallback != null) {
                    mOnInputCompleteCallback.onInputCompleteListener(s.toString());
                }
            }
        });
        // Matching the parent in both directions makes the EditText cover the whole box row.
        addView(mEditText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Draws the empty state once, with the first box highlighted, before any text change has
        // happened.
        showCode("");
    }

    /**
     * 把输入的字符逐个放进方格，下一个要输入的方格高亮
     */
    private void showCode(String code) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < NUMBER; i++) {
            // Positions past the end of the code get an empty string, so deleting a character
            // blanks its box.
            mCodeViews[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            GradientDrawable box = new GradientDrawable();
            box.setColor(Color.WHITE);
            box.setCornerRadius(3 * density);
            // The box at index code.length() is the next one to fill and gets the focus color.
            // With four characters that index is 4, which matches no box, so none is highlighted.
            // The stroke width is the density but at least 1px, for example 1px at density 0.75
            // and 2px at 2.75.
            box.setStroke((int) Math.max(1, density), i == code.length() ? BOX_FOCUS_COLOR : BOX_COLOR);
            mCodeViews[i].setBackground(box);
        }
    }

    public void setOnInputCompleteListener(OnInputCompleteCallback callback) {
        this.mOnInputCompleteCallback = callback;
    }

    /**
     * 清空已输入的内容
     */
    public void clear() {
        // Goes through the TextWatcher, so the boxes are blanked and the highlight returns to the
        // first box. The callback is not called, because the length is 0.
        mEditText.setText("");
    }
}
