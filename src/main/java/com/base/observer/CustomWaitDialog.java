/*
 * Shows a progress dialog with an optional text line taken from the constructor's message; the
 * caller supplies the theme, and the layout comes from resources.
 */
package com.base.observer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cydador.judanbao.R;

/**
 * 请求等待框: a spinner with a short message, shown while a request runs.
 */
public class CustomWaitDialog extends Dialog {
    /**
     * Read only in onCreate, so the text is fixed once the dialog is first shown.
     */
    private final String message;

    public CustomWaitDialog(Context context, int theme, String message) {
        super(context, theme);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_wait);
        TextView tvMessage = (TextView) findViewById(R.id.tv_wait_message);
        // A null or empty message hides the text view, so only the spinner shows.
        if (TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setText(message);
        }
    }
}
