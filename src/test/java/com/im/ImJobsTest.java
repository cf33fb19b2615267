/*
 * Drives the app's IM handling through TIMManager. A dealer's main screen is launched, and the
 * test waits until IM reports the account's login user. Messages, a forced offline and signature
 * expiry are then injected through TIMManager, and the main looper is idled so the app's listeners
 * run. Incoming messages are checked as notifications. The offline paths are checked by launching
 * the DialogActivity intent the screen started and pressing its buttons. One test reaches the same
 * dialog through a web page's JavaScript bridge instead.
 */
package com.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.AppContext;
import com.cydador.judanbao.AppTestCase;
import com.cydador.judanbao.R;
import com.im.ui.customview.DialogActivity;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.ui.login.LoginActivity;
import com.ui.main.H5Activity;
import com.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.List;

/**
 * IM through the Tencent IM stand-in: the dealer's main screen logs in to IM with the account's im_identifier and
 * usersig, incoming messages become notifications, and a forced offline asks to log in again.
 */
public class ImJobsTest extends AppTestCase {

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** 13800000002's main screen, logged in to IM. */
    private static MainActivity imLoggedIn() {
        // Launching the screen is not enough, because the IM login lands later. Callers only
        // proceed once the IM login user matches the account's identifier.
        MainActivity main = launch(MainActivity.class, loginWithCode("13800000002"));
        waitUntil(() -> "jdb_1002".equals(TIMManager.getInstance().getLoginUser()));
        return main;
    }

    /** The IM server delivers a text message from the peer. */
    private static void arrives(String from, String text) {
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        // A false return fails the test at the delivery itself, rather than later at the
        // notification checks.
        assertTrue(TIMManager.getInstance().receive(from, message));
        // Idling runs whatever the receipt posted to the main thread before the caller looks at
        // notifications.
        ShadowLooper.idleMainLooper();
    }

    private static String shown(Notification n, String extra) {
        // Bundle.getCharSequence gives null for a missing extra. String.valueOf turns that into
        // the text "null", so assertEquals reports a mismatch instead of throwing.
        return String.valueOf(n.extras.getCharSequence(extra));
    }

    @Test
    public void anIncomingImMessageBecomesANotificationUntilTheNextImLogin() {
        imLoggedIn();
        arrives("kh_2001", "您好，想预约周六看样");
        arrives("kh_2001", "下午三点可以吗");
        List<Notification> shown = shadowOf(notifications()).getAllNotifications();
        // Two messages from the same peer collapse into one notification. Its text carries the
        // count and the latest message, as in "[2条] 下午三点可以吗".
        assertEquals(1, shown.size());
        assertEquals("kh_2001", shown(shown.get(0), Notification.EXTRA_TITLE));
        assertEquals("[2条] 下午三点可以吗", shown(shown.get(0), Notification.EXTRA_TEXT));

        TIMMessage unknown = new TIMMessage();
        unknown.addElement(new com.tencent.imsdk.TIMElem());
        // A message whose only element is a bare TIMElem still gets a notification of its own for
        // the second peer, which makes two in all.
        assertTrue(TIMManager.getInstance().receive("kh_2002", unknown));
        ShadowLooper.idleMainLooper();
        assertEquals(2, shadowOf(notifications()).size());

        // Logging in to IM again must clear the shown notifications. The clearing is waited for,
        // not asserted at once.
        imLoggedIn();
        waitUntil(() -> shadowOf(notifications()).size() == 0);
    }

    @Test
    public void aForcedOfflineLogsOutAndOffersTheLogin() {
        MainActivity main = imLoggedIn();
        TIMManager.getInstance().forceOffline();
        ShadowLooper.idleMainLooper();
        Intent started = nextStarted(main);
        assertTrue(started.getBooleanExtra("force", false));
        // The dialog is launched from the very intent the main screen started, so it sees the
        // force extra checked above.
        DialogActivity dialog = launch(DialogActivity.class, started);
        assertEquals(dialog.getString(R.string.im_dialog_force_offline),
                ((TextView) dialog.findViewById(R.id.tv_im_dialog_message)).getText().toString());
        assertFalse(dialog.findViewById(R.id.btn_im_dialog_cancel).isShown());

        press(dialog.findViewById(R.id.btn_im_dialog_ok));
        assertEquals(LoginActivity.class.getName(), nextStarted(dialog).getComponent().getClassName());
        // Confirming ends the main screen, clears the app's login flag and logs IM out, which
        // leaves an empty login user.
        assertTrue(main.isFinishing());
        assertFalse(AppContext.getInstance().isHasLogined());
        assertEquals("", TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void anExpiredChatLoginCanBeDismissed() {
        MainActivity main = imLoggedIn();
        TIMManager.getInstance().expireUserSig();
        ShadowLooper.idleMainLooper();
        DialogActivity dialog = launch(DialogActivity.class, nextStarted(main));
        assertEquals(dialog.getString(R.string.im_dialog_sig_expired),
                ((TextView) dialog.findViewById(R.id.tv_im_dialog_message)).getText().toString());
        // Unlike the forced offline, an expired signature offers cancel. Cancelling closes only
        // the dialog and keeps the app logged in.
        press(dialog.findViewById(R.id.btn_im_dialog_cancel));
        assertTrue(dialog.isFinishing());
        assertFalse(main.isFinishing());
        assertTrue(AppContext.getInstance().isHasLogined());
    }

    @Test
    public void aWebPageThatReportsTheLoginGoneOpensTheOfflineDialog() throws Exception {
        loginWithCode("13800000002");
        H5Activity page = launch(H5Activity.class, new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra("url_path", "https://h5.app.example/news/3"));
        WebView web = page.findViewById(R.id.webview);
        // The page's bridge object is registered under the name h5CallNative, and its
        // showDialog(int, String) is invoked by reflection as page script would call it.
        Object bridge = shadowOf(web).getJavascriptInterface("h5CallNative");
        Method showDialog = bridge.getClass().getMethod("showDialog", int.class, String.class);
        showDialog.invoke(bridge, 5247, "登录已失效");
        DialogActivity dialog = launch(DialogActivity.class, nextStarted(page));
        View cancel = dialog.findViewById(R.id.btn_im_dialog_cancel);
        // The dialog opened through the bridge, like the forced-offline one, shows no cancel
        // button.
        assertFalse(cancel.isShown());
    }
}
