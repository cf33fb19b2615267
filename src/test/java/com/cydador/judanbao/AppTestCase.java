/*
 * Runs the app's screens under Robolectric against one BackendServer per JVM, whose url is
 * published as a system property before any screen is built. Each test clears FileProvider's
 * static folder cache first and idles the main looper a few times at the end. In between, helpers
 * find views, poll the main looper until a condition holds, and tap views after clearing the toast
 * record and the click throttle. loginWithCode chains these helpers to log in through the SMS-code
 * page and returns the intent of the screen that follows.
 */
package com.cydador.judanbao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ui.login.CaptchaLoginFragment;
import com.ui.login.LoginActivity;
import com.view.screenlay.OnClickListenerWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.BackendServer;

/**
 * Runs the app under Robolectric against the backend stand-in: one server for the whole JVM, since the app's Api
 * reads the server's address once.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Static, so every subclass and test shares it; nothing here stops or replaces it once set.
     */
    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        // Only the first test class in the JVM starts a server; later @BeforeClass calls reuse it,
        // so the property keeps pointing at that first server.
        if (server == null) {
            server = BackendServer.start();
            // Set after start() returns, so url() is known, and before any test builds an
            // activity.
            System.setProperty("judanbao.api.url", server.url());
        }
    }

    /** FileProvider keeps its folders statically; each Robolectric test has new app folders. */
    @Before
    public void forgetFileProviderFolders() throws Exception {
        // Looks the private static field up by name; if FileProvider has no such field,
        // getDeclaredField throws and every test fails in setup.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * OnClickListenerWrapper drops a tap within 800 ms (wall clock) of the last one, whichever test made it; a user's
     * taps are further apart than the tests' are.
     */
    protected static void forgetLastTap() {
        try {
            // The throttle's timestamp is read through reflection because it is private and
            // static.
            Field last = OnClickListenerWrapper.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // A timestamp of 0 makes the next tap look far older than the 800 ms window, so it is
            // never dropped.
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test at once instead of letting taps be dropped
            // silently.
            throw new AssertionError(e);
        }
    }

    /** Answers still on their way land while this test's application is there, not in the next test's start. */
    @After
    public void letAnswersLand() throws InterruptedException {
        // Five rounds of a 20 ms sleep and an idle give background threads about 100 ms to post
        // their replies, and each idle runs what they posted meanwhile.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static String text(View root, int id) {
        // Fails with a ClassCastException if the id names a view that is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The first view under this one (itself included) that passes the test. */
    public static View find(View view, Predicate<View> test) {
        // A depth-first, pre-order search: the view is tested before its children, and children in
        // index order.
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets the main looper run until the condition holds (network answers arrive on the io threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        // The deadline is 10 s of wall clock. The condition is checked right after each idle, so
        // waitUntil(() -> true) only drains the main looper once and never sleeps.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition that turns true on the
            // last round still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // The 10 ms pause is what lets the io threads post their answers between idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <A extends Activity> A launch(Class<A> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out when it returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the activity to start another screen and returns that screen's intent. */
    protected static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda stores it in the
        // one-element array on the same call that finds it.
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static String waitForToast() {
        // Together with press's ShadowToast.reset, only a toast shown after the last tap ends the
        // wait.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Sets the text directly, without key events; text watchers on the field still run because
     * setText notifies them.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        press(activity.findViewById(id));
    }

    /** Taps the view; a toast shown before the tap no longer counts as its answer. */
    protected static void press(View view) {
        // The toast record and the throttle are cleared before the click so they cannot hide its
        // effect; the idle afterwards runs what the click posted.
        ShadowToast.reset();
        forgetLastTap();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in with the SMS code the stand-in sent (so passwords other tests change do not matter); the login
     * screen is closed and the main screen it starts is returned.
     */
    protected static Intent loginWithCode(String mobile) {
        // Builds the login screen directly rather than walking there from the flash screen.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("fromFlash", true)).setup();
        View page = null;
        // Keeps the view of the last CaptchaLoginFragment found; with none, page stays null and
        // the next line throws.
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof CaptchaLoginFragment) page = f.getView();
        }
        ((TextView) page.findViewById(R.id.pv_phone)).setText(mobile);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // past the single-click guard of an earlier tap
        press(page.findViewById(R.id.tv_send_code));
        // The code is read from the server only after the toast shows, which means the send
        // request has been answered.
        waitForToast();
        ((TextView) page.findViewById(R.id.et_pwd)).setText(server.lastSmsCode(mobile));
        // mRigi_check is ticked before bt_login is pressed.
        press(page.findViewById(R.id.mRigi_check));
        press(page.findViewById(R.id.bt_login));
        // Polls for up to 10 s for the screen the login starts.
        Intent main = nextStarted(screen.get());
        // The login screen is taken through pause, stop and destroy, so it does not stay alive for
        // the calling test.
        screen.pause().stop().destroy();
        return main;
    }
}
