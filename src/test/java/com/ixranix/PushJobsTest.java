/*
 * Simulates pushes with PushDelivery: arrive posts a notification built from a JSON payload and
 * returns its id, and open taps that notification. The main looper is then idled so the receiver's
 * work finishes. The running-task list set on the ActivityManager shadow decides the tap's path.
 * With the app's package in front, the target screen is started from the running main screen. With
 * a launcher in front, the app is started first, and the target follows after the start and main
 * screens. The tests check the played sound, the opened screen and its extras, an unknown type and
 * a logged-out start.
 */
package com.ixranix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;

import com.cydador.judanbao.AppTestCase;
import com.cydador.judanbao.R;
import com.model.reserve.CustomerReservation;
import com.ui.customer.event.CustomerEventActivity;
import com.ui.login.LoginActivity;
import com.ui.main.FlashActivity;
import com.ui.main.MainActivity;
import com.ui.reserve.ReserveDetailActivity;
import com.utils.PreferHelper;

import cn.jpush.android.api.PushDelivery;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Collections;

/**
 * Pushes as JPush delivers them (PushDelivery stands in for the push service): the notification that arrives
 * sounds as the account's settings say, and tapping it opens the message's screen, in the running app or
 * through the app's start. 13800000002 (sound on) is the dealer.
 */
public class PushJobsTest extends AppTestCase {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The task in front: the app's own screen (running) or another app's (the app is not running). */
    private static void inFront(String packageName) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(packageName, "Front");
        // A single task replaces any earlier list, so the last call to inFront decides which
        // package is in front.
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    private static String push(String type, String title) {
        // For example, type "103" with a title gives
        // {"detail":{"id":"p103","type":"103","title":…,"customer_id":"6101","isread":"0"}}. The
        // title is pasted in unescaped, so it must hold no double quote. Every payload carries the
        // same customer_id, which the tests expect back in the opened screens.
        return "{\"detail\":{\"id\":\"p" + type + "\",\"type\":\"" + type + "\",\"title\":\"" + title
                + "\",\"customer_id\":\"6101\",\"isread\":\"0\"}}";
    }

    /** Taps the notification the push showed; the broadcast reaches MyReceiver. */
    private static void openNotification(int id) {
        assertTrue(PushDelivery.open(app(), id));
        ShadowLooper.idleMainLooper();
    }

    private static SoundPool sounds() throws Exception {
        // The pool is read from SoundHelper's private soundPool field so that its shadow can
        // report which raw resources were played.
        Field pool = SoundHelper.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        return (SoundPool) pool.get(SoundHelper.get());
    }

    @Test
    public void aPushSoundsAndOpensItsMessageInTheRunningApp() throws Exception {
        MainActivity main = launch(MainActivity.class, loginWithCode("13800000002"));
        inFront(app().getPackageName());
        ShadowBuild.setManufacturer("Xiaomi");
        // Sounds played earlier are cleared, so the check below sees only what this push plays.
        shadowOf(sounds()).clearPlayed();

        int id = PushDelivery.arrive(app(), "预约到店提醒", "客户预约明天到店", push("103", "预约到店提醒"));
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(sounds()).wasResourcePlayed(R.raw.order));

        openNotification(id);
        Intent reserve = nextStarted(main);
        assertEquals(ReserveDetailActivity.class.getName(), reserve.getComponent().getClassName());
        // The reservation handed to the detail screen carries the payload's customer_id as its id.
        assertEquals("6101", ((CustomerReservation) reserve.getParcelableExtra("RESERVE_DETAIL_CUSTOMERAPPOINTMENT_TAG")).id);
    }

    @Test
    public void aPushOpenedWhileTheAppIsClosedOpensItsScreenAfterTheStart() {
        loginWithCode("13800000002");
        PreferHelper.setSharedParam("AGREEMENT", true);
        PreferHelper.setSharedParam("VERSIONCODE", com.AppContext.getVersionCode(app()));
        inFront("com.android.launcher");
        openNotification(PushDelivery.arrive(app(), "客户活动提醒", "客户报名了活动", push("501", "客户活动提醒")));

        // With another app in front, the tap starts its activity from the application rather than
        // from a screen, so the application's queue of started activities is read.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FlashActivity flash = launch(FlashActivity.class, start);
        // The target is reached in two hops: the start screen opens the main screen, and the main
        // screen then opens the event screen with the payload's customer id.
        MainActivity main = launch(MainActivity.class, nextStarted(flash));
        Intent event = nextStarted(main);
        assertEquals(CustomerEventActivity.class.getName(), event.getComponent().getClassName());
        assertEquals("6101", event.getStringExtra("id"));
    }

    @Test
    public void aPushOfAnUnknownTypeOpensNothing() {
        MainActivity main = launch(MainActivity.class, loginWithCode("13800000002"));
        inFront(app().getPackageName());
        openNotification(PushDelivery.arrive(app(), "新消息", "新消息", push("999", "新消息")));
        // An unrecognised type starts nothing and leaves the main screen running.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aPushOpenedWhileLoggedOutLeadsToTheLogin() {
        PreferHelper.setSharedParam("AGREEMENT", true);
        PreferHelper.setSharedParam("VERSIONCODE", com.AppContext.getVersionCode(app()));
        inFront("com.android.launcher");
        ShadowBuild.setManufacturer("Xiaomi");
        openNotification(PushDelivery.arrive(app(), "签单提醒", "客户已签单", push("104", "签单提醒")));

        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // While logged out, the push's text rides along in the start intent's message extra, and
        // the start screen leads to login rather than to the message's screen.
        assertTrue(start.getStringExtra("message").contains("签单提醒"));
        FlashActivity flash = launch(FlashActivity.class, start);
        assertEquals(LoginActivity.class.getName(), nextStarted(flash).getComponent().getClassName());
    }
}
