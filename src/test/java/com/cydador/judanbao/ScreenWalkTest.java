/*
 * Walks from the flash screen through the agreement dialog, the guide, the login by SMS code, the
 * main screen's tabs and the role popup, to the store screen and its tabs. Every step is a real
 * down and up event sent to the window at the control's centre, so hit testing decides which view
 * receives it. touch wraps the control's own touch listener, found by reflection, to record
 * whether the event arrived, then puts it back and draws the window for ten 100 ms frames. usable
 * and collect walk the view tree after each step and gather every zero-size or off-screen control
 * that no scrolling container holds.
 */
package com.cydador.judanbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ui.login.CaptchaLoginFragment;
import com.ui.login.LoginActivity;
import com.ui.main.FlashActivity;
import com.ui.main.GuideActivity;
import com.ui.main.MainActivity;
import com.ui.main.ZPTMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The way in from the start on a phone of 360 x 740 dp, drawn natively: each screen's controls and texts have a size
 * and lie on the screen (or in something that scrolls), and each step is a touch at the middle of its control, so a
 * control that another covers is not reached.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class ScreenWalkTest extends AppTestCase {

    @Test
    public void theWayInFromTheStartIsUsableByTouch() {
        // The agreement dialog the flash screen shows is taken to be the latest dialog.
        FlashActivity flash = launch(FlashActivity.class, new Intent(RuntimeEnvironment.getApplication(), FlashActivity.class));
        Dialog agreement = ShadowDialog.getLatestDialog();
        // The dialog has its own window, so the touch goes to the dialog's decor view, not the
        // activity's.
        touch(agreement.getWindow().getDecorView(), agreement.findViewById(R.id.tv_ok));
        GuideActivity guide = open(GuideActivity.class, nextStarted(flash));
        touch(guide, guide.findViewById(R.id.tv_skip));
        LoginActivity login = open(LoginActivity.class, nextStarted(guide));

        // withText finds the tab label inside R.id.tabs and climbs to its clickable ancestor,
        // which is what gets touched.
        touch(login, withText(login.findViewById(R.id.tabs), "快捷登录"));
        View page = page(login, CaptchaLoginFragment.class);
        // The page may still be sliding in, so the window is checked only once the page lies fully
        // inside it.
        waitUntil(() -> onScreen(page));
        usable(login.getWindow().getDecorView());
        ((TextView) page.findViewById(R.id.pv_phone)).setText("13800000001");
        touch(login, page.findViewById(R.id.tv_send_code));
        waitForToast();
        ((TextView) page.findViewById(R.id.et_pwd)).setText(server.lastSmsCode("13800000001"));
        touch(login, page.findViewById(R.id.mRigi_check));
        touch(login, page.findViewById(R.id.bt_login));
        MainActivity main = open(MainActivity.class, nextStarted(login));
        // Each tab is touched in turn, and the whole window is checked after each switch.
        for (String tab : new String[] {"店铺", "消息", "我的", "首页"}) {
            touch(main, withText(main.findViewById(R.id.main_tab_bar), tab));
            usable(main.getWindow().getDecorView());
        }

        touch(main, main.findViewById(R.id.tv_changeRole));
        // The popup has its own window, so its content's root view receives the next touch.
        View roles = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView();
        touch(roles, roles.findViewById(R.id.tv_change_role));
        ZPTMainActivity store = open(ZPTMainActivity.class, nextStarted(main));
        // Each store dialog still showing is checked for usability and dismissed before the tab
        // touches.
        for (Dialog ad : ShadowDialog.getShownDialogs()) {
            if (ad.isShowing()) {
                usable(ad.getWindow().getDecorView());
                ad.dismiss();
            }
        }
        for (String tab : new String[] {"消息", "我的", "首页"}) {
            touch(store, withText(store.findViewById(R.id.main_tab_bar), tab));
            usable(store.getWindow().getDecorView());
        }
    }

    private static <A extends Activity> A open(Class<A> type, Intent intent) {
        // Fails at once if the previous screen started a different activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        A screen = Robolectric.buildActivity(type, intent).setup().get();
        // An always-true condition just drains the main looper once, so work posted during setup
        // runs before the check.
        waitUntil(() -> true);
        usable(screen.getWindow().getDecorView());
        return screen;
    }

    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of that type; that view is null if the fragment
        // has not created one.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View withText(View root, String text) {
        // Only a TextView that is shown and whose whole text is equal matches.
        View found = find(root, v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()));
        while (!found.isClickable()) found = (View) found.getParent();
        return found;
    }

    private static void touch(Activity screen, View control) {
        touch(screen.getWindow().getDecorView(), control);
    }

    /** A finger down and up at the middle of the control, given to the window: the view on top takes it. */
    private static void touch(View window, View control) {
        // The window is checked before every touch, not only after.
        usable(window);
        int[] at = new int[2];
        control.getLocationInWindow(at);
        // For example, a control at (40, 600) of 200 x 120 px is touched at (140, 660).
        float x = at[0] + control.getWidth() / 2f, y = at[1] + control.getHeight() / 2f;
        boolean[] reached = new boolean[1];
        // The control's own listener is kept so the wrapper can forward to it and restore it
        // afterwards.
        View.OnTouchListener own = touchListener(control);
        control.setOnTouchListener((v, e) -> {
            reached[0] = true;
            // With no own listener the wrapper returns false, so the view's onTouchEvent still
            // handles the tap as it would.
            return own != null && own.onTouch(v, e);
        });
        // Both events share a down time; the up event is stamped 50 ms later.
        long now = SystemClock.uptimeMillis();
        // Cleared here as in press, so only a toast caused by this touch counts.
        ShadowToast.reset();
        forgetLastTap();
        // Sent to the window's root, not to the control: a view lying on top takes the event, and
        // reached stays false.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Restored before the frames run, so later taps hit the control's own listener only.
        control.setOnTouchListener(own);
        // The canvas matches the window's pixel size; a window of width or height 0 makes
        // createBitmap throw.
        Canvas screen = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 10; frame++) {   // a second of frames: scrolling pages move as they are drawn
            // Each frame advances the looper clock 100 ms before drawing, so ten frames cover one
            // second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            window.draw(screen);
        }
        assertTrue("the touch did not reach " + name(control), reached[0]);
    }

    private static View.OnTouchListener touchListener(View view) {
        try {
            // Reads View's private mListenerInfo and then its mOnTouchListener by name.
            Field info = View.class.getDeclaredField("mListenerInfo");
            info.setAccessible(true);
            Object listeners = info.get(view);
            // A view that never had any listener has no ListenerInfo, so there is no touch
            // listener to keep.
            if (listeners == null) return null;
            Field touch = listeners.getClass().getDeclaredField("mOnTouchListener");
            touch.setAccessible(true);
            return (View.OnTouchListener) touch.get(listeners);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int width = view.getRootView().getWidth(), height = view.getRootView().getHeight();
        // The view must lie wholly inside its root view. At w360dp-h740dp-xxhdpi the root is 1080
        // x 2220 px, so a view at y 2100 and 200 px tall ends at 2300 and is off the screen.
        return at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= width && at[1] + view.getHeight() <= height;
    }

    /** Each shown control or text has a size and lies on the screen or in something that scrolls. */
    private static void usable(View window) {
        List<String> faults = new ArrayList<>();
        // Every fault in the tree is gathered first, so one failure message lists them all, one
        // per line.
        collect(window, false, faults);
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private static void collect(View view, boolean scrolled, List<String> faults) {
        // A view that is not VISIBLE is skipped with its whole subtree, since none of it is drawn.
        if (view.getVisibility() != View.VISIBLE) return;
        // A text counts as content when it has text or a non-null hint; an image counts when it
        // has a drawable. EditTexts and Buttons are TextViews and follow the text rule.
        boolean content = view instanceof TextView ? ((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null
                : view instanceof ImageView && ((ImageView) view).getDrawable() != null;
        // Only content or clickable views are checked. The size check comes first and the else-if
        // stops a view from being reported twice.
        if ((content || view.isClickable()) && (view.getWidth() == 0 || view.getHeight() == 0)) {
            faults.add("0 px: " + name(view));
        } else if ((content || view.isClickable()) && !scrolled && !onScreen(view)) {
            faults.add("off the screen: " + name(view));
        }
        // Once true the flag holds for the whole subtree; a scrolling view itself is still checked
        // with its parent's flag, so a ScrollView sticking out of the window is a fault.
        boolean scrolls = scrolled || view instanceof ScrollView || view instanceof AbsListView || view instanceof ViewPager
                || view instanceof android.support.v7.widget.RecyclerView || view instanceof android.support.v4.widget.NestedScrollView
                || view instanceof android.widget.HorizontalScrollView;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), scrolls, faults);
        }
    }

    private static String name(View view) {
        // Produces the class's simple name, then '#' and the id's resource entry name when the id
        // is positive, then the text in quotes for a TextView, for example TextView#tv_skip
        // followed by its quoted text.
        String id = view.getId() > 0 ? "#" + view.getResources().getResourceEntryName(view.getId()) : "";
        return view.getClass().getSimpleName() + id + (view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "");
    }
}
