/*
 * Keeps an EditText's content in phone-number form by reformatting after each edit.
 * afterTextChanged runs format, which keeps up to eleven digits and puts spaces after the third
 * and seventh digits, and writes the result back only if it differs. mFormatting stops that
 * write-back from running the watcher a second time. The listener is then told the formatted text
 * once per edit. The length filter caps the text at thirteen characters.
 */
package com.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 手机号输入框：只接受数字，最多11位，输入时自动按 3-4-4 分段显示，如 "138 1234 5678"。
 * 取号码时调用方自行去掉空格：getText().toString().replace(" ", "")。
 */
public class PhoneView extends AppCompatEditText {

    /** 手机号位数 */
    private static final int PHONE_LENGTH = 11;

    /**
     * A single optional listener; a new one replaces the old.
     */
    private TextListener mTextListener;

    /** 正在重写文字时为 true，避免 TextWatcher 递归 */
    private boolean mFormatting = false;

    public PhoneView(Context context) {
        super(context);
        init();
    }

    public PhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The phone input class can still accept non-digit characters such as symbols, which
        // format then drops.
        setInputType(InputType.TYPE_CLASS_PHONE);
        setSingleLine(true);
        // 11位数字加2个空格
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PHONE_LENGTH + 2)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The replace below re-enters this watcher; returning here skips that nested call,
                // so the listener runs only from the outer call.
                if (mFormatting) {
                    return;
                }
                String formatted = format(s.toString());
                // Text that is already formatted is left alone, so the cursor does not jump and
                // the watcher is not retriggered for nothing.
                if (!formatted.equals(s.toString())) {
                    mFormatting = true;
                    s.replace(0, s.length(), formatted);
                    mFormatting = false;
                    // After a rewrite the cursor goes to the end, even when the edit was made in
                    // the middle of the number.
                    setSelection(s.length());
                }
                if (mTextListener != null) {
                    mTextListener.textChange(s.toString());
                }
            }
        });
    }

    /**
     * 去掉非数字字符，超过11位截断，再按 3-4-4 插入空格
     */
    private static String format(String text) {
        StringBuilder digits = new StringBuilder();
        // Collection stops at eleven digits, so for example "138-1234-56789" keeps 13812345678 and
        // becomes "138 1234 5678".
        for (int i = 0; i < text.length() && digits.length() < PHONE_LENGTH; i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space is inserted only when a digit exists at index 3 or 7, so "1381" becomes "138
            // 1" while "138" gets no trailing space. Deleting the digit after a space therefore
            // also removes the space.
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    /**
     * 文字（分段后）每次变化时回调
     */
    public void setTextListener(TextListener listener) {
        this.mTextListener = listener;
    }

    public interface TextListener {
        /**
         * @param text 分段后的文字，含空格
         */
        void textChange(String text);
    }
}
