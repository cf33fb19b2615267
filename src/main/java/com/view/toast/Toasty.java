/*
 * Builds coloured toasts. Each public overload fills in defaults and calls custom(), which creates
 * a toast with Toast.makeText and inflates toasty_layout. It paints the layout with a rounded
 * background of the chosen colour, sets the icon and text, and installs it as the toast's view.
 */
package com.view.toast;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cydador.judanbao.R;

/**
 * 提示 toast: error (red), success (green) and normal (grey) toasts with an optional icon.
 * The returned Toast still has to be shown.
 */
public class Toasty {
    /**
     * Opaque ARGB colours, one per kind of toast.
     */
    private static final int ERROR_COLOR = 0xFFD50000;
    private static final int SUCCESS_COLOR = 0xFF388E3C;
    private static final int NORMAL_COLOR = 0xFF353A3E;

    private Toasty() {
    }

    public static Toast normal(Context context, CharSequence message) {
        return normal(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast normal(Context context, CharSequence message, int duration) {
        // Icon 0 means normal toasts never show an icon.
        return custom(context, message, 0, NORMAL_COLOR, duration, false);
    }

    /**
     * The short forms default to LENGTH_SHORT and show the icon.
     */
    public static Toast error(Context context, CharSequence message) {
        return error(context, message, Toast.LENGTH_SHORT, true);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return error(context, message, duration, true);
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, R.drawable.ic_toasty_error, ERROR_COLOR, duration, withIcon);
    }

    public static Toast success(Context context, CharSequence message) {
        return success(context, message, Toast.LENGTH_SHORT, true);
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return success(context, message, duration, true);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, R.drawable.ic_toasty_success, SUCCESS_COLOR, duration, withIcon);
    }

    private static Toast custom(Context context, CharSequence message, @DrawableRes int icon, int color,
                                int duration, boolean withIcon) {
        // makeText keeps the text on the toast itself; the coloured view then replaces its look.
        Toast toast = Toast.makeText(context, message, duration);
        View view = LayoutInflater.from(context).inflate(R.layout.toasty_layout, null);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        // The corner radius is 20 dp converted to pixels, so density 2 gives 40 px.
        background.setCornerRadius(context.getResources().getDisplayMetrics().density * 20);
        view.setBackground(background);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.toast_icon);
        // With withIcon false or no icon resource, the image view is set to GONE so it takes no
        // room.
        if (withIcon && icon != 0) {
            ivIcon.setImageResource(icon);
        } else {
            ivIcon.setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.toast_text)).setText(message);
        // setView replaces the default look, while the duration still comes from makeText.
        toast.setView(view);
        return toast;
    }
}
