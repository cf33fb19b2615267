/*
 * Opens and closes a search card together with its edit text. open makes the card visible, plays a
 * circular reveal only if the card was hidden, and always shows the keyboard. close hides the
 * keyboard and then the card. autoOpenOrClose picks one of the two from the card's current
 * visibility.
 */
package com.view.search;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.EditText;

/**
 * 搜索框的打开/关闭。打开时从右侧圆形展开并弹出键盘；关闭时收起键盘并立即隐藏
 * （INVISIBLE，保留占位），所以调用后马上读可见性就是新的状态。
 */
public class SearchViewUtils {

    private static final int REVEAL_DURATION = 300;

    private SearchViewUtils() {
    }

    public static void open(Context context, final CardView search, EditText editText) {
        // INVISIBLE and GONE both count as closed, so opening a card that is already visible skips
        // the reveal but still shows the keyboard.
        if (search.getVisibility() != View.VISIBLE) {
            search.setVisibility(View.VISIBLE);
            reveal(search);
        }
        KeyboardUtils.showSoftInput(editText, context);
    }

    public static void close(Context context, CardView search, EditText editText) {
        KeyboardUtils.hideSoftInput(editText, context);
        search.setVisibility(View.INVISIBLE);
    }

    /**
     * 打开则关闭，关闭则打开
     */
    public static void autoOpenOrClose(Context context, CardView search, EditText editText) {
        if (search.getVisibility() == View.VISIBLE) {
            close(context, search, editText);
        } else {
            open(context, search, editText);
        }
    }

    /**
     * Circular reveal from the right end, where the search entry usually sits; before API 21 the
     * card just appears.
     */
    private static void reveal(View view) {
        // A reveal needs an attached view that has a size, so otherwise the card simply stays
        // visible.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || !view.isAttachedToWindow()
                || view.getWidth() == 0) {
            return;
        }
        int cx = view.getWidth();
        int cy = view.getHeight() / 2;
        // The circle is centred on the right edge at half height, and the diagonal reaches past
        // the farthest corner: a 300 by 40 card gets a radius of about 302.7, while its left
        // corners are about 300.7 away.
        float radius = (float) Math.hypot(view.getWidth(), view.getHeight());
        Animator animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, radius);
        animator.setDuration(REVEAL_DURATION);
        animator.start();
    }
}
