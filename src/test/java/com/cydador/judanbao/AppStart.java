/*
 * Drives the app from its first screen to the end of the first-run path, printing every screen, so
 * the flow can be read as console output. main runs the inner test class through JUnit and exits
 * with 0 or 1. The test starts the backend server and publishes its address, then loops: launch
 * the intent's activity, let queued work run, print the screen, act on it, and follow the activity
 * it starts. The loop ends when act returns null, either because nothing is left to do or because
 * no new screen appeared within 10 seconds. The server is stopped in every case.
 */
package com.cydador.judanbao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ui.login.LoginActivity;
import com.ui.login.PwdLoginFragment;
import com.ui.main.FlashActivity;
import com.ui.main.GuideActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The app's start here: the backend stand-in on 127.0.0.1, then the manifest's launcher activity under
 * Robolectric. Prints each screen that opens and its visible text (an empty input's hint in parentheses, a tapped
 * image by its name in brackets), taking the first-run path (agreement, guide, login); with -Dlogin=mobile:password
 * it also logs in with the password and shows the main screen.
 */
public class AppStart {

    public static void main(String[] args) {
        // The exit status lets a shell script tell whether the walk-through completed.
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(f -> System.out.println("failed: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {

        @Test
        public void start() {
            BackendServer server = BackendServer.start();
            // This is set before the first activity is built, so the app sees the server's address
            // from its very first request.
            System.setProperty("judanbao.api.url", server.url());
            try {
                Intent next = new Intent(RuntimeEnvironment.getApplication(), FlashActivity.class);
                while (next != null) {
                    // setup drives the activity through create, start and resume, so its views and
                    // fragments exist when it is printed.
                    Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
                    settle();
                    print(screen);
                    next = act(screen);
                }
            } finally {
                server.stop();
            }
        }

        /** What a first-time user does on each screen; null where the run ends. */
        private Intent act(Activity screen) {
            // An open dialog with a tv_ok button takes priority over any screen action, so a
            // confirmation dialog is always accepted first.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_ok) != null) {
                dialog.findViewById(R.id.tv_ok).performClick();
            } else if (screen instanceof GuideActivity) {
                screen.findViewById(R.id.tv_skip).performClick();
            } else if (screen instanceof LoginActivity && System.getProperty("login", "").contains(":")) {
                String[] login = System.getProperty("login").split(":");
                View page = fragment((FragmentActivity) screen, PwdLoginFragment.class).getView();
                ((TextView) page.findViewById(R.id.pv_phone)).setText(login[0]);
                ((TextView) page.findViewById(R.id.et_pwd)).setText(login[1]);
                // The check box is ticked before the login button is pressed; the password page is
                // reached through its fragment's view.
                page.findViewById(R.id.mRigi_check).performClick();
                page.findViewById(R.id.bt_login).performClick();
                // Clearing the property means that a second visit to the login screen ends the run
                // instead of logging in again.
                System.setProperty("login", "");
            } else {
                return null;
            }
            // The main looper is run repeatedly for up to 10 seconds so that answers from the
            // server, which arrive from other threads, can lead to the next screen. On timeout the
            // result is null and the walk ends.
            long end = System.currentTimeMillis() + 10000;
            Intent started;
            while ((started = shadowOf(screen).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
                settle();
            }
            return started;
        }

        @SuppressWarnings("unchecked")
        private static Class<? extends Activity> activityClass(Intent intent) {
            try {
                // The intent must name an explicit component; the class is loaded by name so any
                // activity can be launched generically.
                return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * Returns the first fragment of that type from the activity's support FragmentManager, or
         * fails loudly so a changed login layout is obvious.
         */
        private static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> type) {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f)) {
                    return f;
                }
            }
            throw new IllegalStateException("no " + type.getSimpleName());
        }

        /**
         * Runs queued main-thread work, pauses briefly so background threads can post their
         * results, then runs the main thread again.
         */
        private static void settle() {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }

        private static void print(Activity screen) {
            System.out.println("== " + screen.getClass().getSimpleName());
            List<String> texts = new ArrayList<>();
            collect(screen.getWindow().getDecorView(), texts);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                texts.add("[dialog]");
                collect(dialog.getWindow().getDecorView(), texts);
            }
            texts.forEach(t -> System.out.println("   " + t));
        }

        private static void collect(View view, List<String> out) {
            // A view that is not shown hides its whole subtree, so hidden pages and gone views
            // contribute nothing.
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString().replace('\n', ' '));
            } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
                out.add("(" + ((TextView) view).getHint() + ")");
            } else if (view instanceof ImageView && view.isClickable()) {
                // The image falls back to the background when the ImageView has no drawable. The
                // resource name comes from Robolectric's record of the id the drawable was created
                // from; a result of 0 prints "no image".
                Drawable image = ((ImageView) view).getDrawable() != null ? ((ImageView) view).getDrawable() : view.getBackground();
                int id = image == null ? 0 : shadowOf(image).getCreatedFromResId();
                out.add("[" + (id > 0 ? view.getResources().getResourceEntryName(id) : "no image") + "]");
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), out);
                }
            }
        }
    }
}
