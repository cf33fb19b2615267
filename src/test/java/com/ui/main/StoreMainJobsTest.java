/*
 * Drives the store-owner main screen, ZPTMainActivity, reached either by a store owner's password
 * login or by a dealer's role switch, and checks its tabs, home figures, menu, ad, role switch
 * back, update dialog, push handling, back-to-exit and unread counts. Most helpers find views by
 * the text that is visible and climb to the clickable parent, so they follow what a user sees
 * rather than layout ids. answered reads the presenter's RxJava subscriptions by reflection to
 * tell when every request has been handled, and DealerMainJobsTest's reopen uses it too. Started
 * intents are read in order with nextStarted, and tests that publish a release withdraw it in
 * finally.
 */
package com.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.AppContext;
import com.base.BaseActivity;
import com.base.BasePresenter;
import com.cydador.judanbao.AppTestCase;
import com.cydador.judanbao.R;
import com.ixranix.MyReceiver;
import com.model.msg.Message;
import com.ui.customer.ZPTMineCustomerListActivity;
import com.ui.login.LoginActivity;
import com.ui.login.PwdLoginFragment;
import com.ui.main.fragment.AdDialogFragment;
import com.ui.main.fragment.HomeFragment;
import com.ui.main.fragment.ZPTHomeFragment;
import com.ui.main.fragment.ZPTMessageFragment;
import com.ui.main.fragment.ZPTMineFragment;
import com.ui.msg.ZPTMessageDetailActivity;
import com.ui.msg.ZPTMessageListActivity;
import com.ui.msg.ZPTReminderCommissionActivity;
import com.ui.reserve.ReserveActivity;
import com.utils.PreferHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.lang.reflect.Field;
import java.security.Permission;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;

/**
 * The store owner's main screen (ZPTMainActivity), its home and message tabs, driven through the
 * screens against the backend stand-in.
 */
public class StoreMainJobsTest extends AppTestCase {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Intent login(String mobile, String password) {
        LoginActivity login = launch(LoginActivity.class, new Intent(app(), LoginActivity.class).putExtra("fromFlash", true));
        View page = fragment(login, PwdLoginFragment.class).getView();
        ((TextView) page.findViewById(R.id.pv_phone)).setText(mobile);
        ((TextView) page.findViewById(R.id.et_pwd)).setText(password);
        press(page.findViewById(R.id.mRigi_check));
        press(page.findViewById(R.id.bt_login));
        // Returns the intent the login starts without launching it, so each caller decides which
        // screen to open with it.
        return nextStarted(login);
    }

    /** Whether every request the screen's presenter made has had its answer handled (its subscription ends then). */
    static boolean answered(BaseActivity<?, ?> screen) {
        try {
            // Both fields are private and read by name, mCompositeSubscription on BasePresenter
            // and subscriptions inside RxJava's CompositeSubscription; renaming either makes every
            // caller fail with an AssertionError.
            Field requests = BasePresenter.class.getDeclaredField("mCompositeSubscription");
            requests.setAccessible(true);
            Field all = CompositeSubscription.class.getDeclaredField("subscriptions");
            all.setAccessible(true);
            Collection<?> subscriptions = (Collection<?>) all.get(requests.get(screen.mPresenter));
            // A null set, before any subscription is added, gives false, so waiting on answered
            // also waits for the first request; an empty set gives true, because allMatch holds on
            // no elements.
            return subscriptions != null && subscriptions.stream().allMatch(s -> ((Subscription) s).isUnsubscribed());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The store owner 13800000003 on the store-owner main screen. */
    private static ZPTMainActivity owner() {
        return open(login("13800000003", "store8888"));
    }

    /** 13800000001, a dealer, switched to the store role on the dealer home. */
    private static ZPTMainActivity managerInStoreRole() {
        // The dealer login's intent opens MainActivity, and the role switch is then made from
        // there.
        return inStoreRole(launch(MainActivity.class, login("13800000001", "abc123456")));
    }

    /** The dealer home's role switch to the store role; the store-owner main screen it opens. */
    public static ZPTMainActivity inStoreRole(MainActivity dealer) {
        // The role button lives in the home fragment's view, which exists only after the home tab
        // is shown.
        waitUntil(() -> tab(dealer, HomeFragment.class) != null);
        press(tab(dealer, HomeFragment.class).findViewById(R.id.tv_changeRole));
        // The latest popup window is the role menu the press just opened.
        press(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_change_role));
        return open(nextStarted(dealer));
    }

    private static ZPTMainActivity open(Intent intent) {
        // Fails early with a clear message if the login or the switch started some other screen.
        assertEquals(ZPTMainActivity.class.getName(), intent.getComponent().getClassName());
        ZPTMainActivity main = launch(ZPTMainActivity.class, intent);
        // Fragments attach after launch, so the screen counts as open only once its home tab
        // shows.
        waitUntil(() -> tab(main, ZPTHomeFragment.class) != null);
        return main;
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (F) f;
        }
        return null;
    }

    /** The view of the tab's fragment while it is shown, else null. */
    private static View tab(FragmentActivity activity, Class<? extends Fragment> type) {
        Fragment f = fragment(activity, type);
        // Hidden tab fragments keep their views, so isHidden, not a missing view, tells an
        // unselected tab apart.
        return f == null || f.getView() == null || f.isHidden() ? null : f.getView();
    }

    private static void selectTab(ZPTMainActivity main, String title) {
        tap(main.findViewById(R.id.main_tab_bar), title);
    }

    /** Taps the text: the click goes to the nearest clickable view around it. */
    private static void tap(View root, String text) {
        // A text that is not shown gives null and then a NullPointerException, rather than a
        // failed assertion.
        View view = withText(root, text);
        while (!view.isClickable()) view = (View) view.getParent();
        press(view);
    }

    private static String shownText(View root, int id) {
        TextView view = root.findViewById(id);
        // Returns null for a hidden view, so tests can assert a hidden count or button with
        // assertNull.
        return view.isShown() ? view.getText().toString() : null;
    }

    /** The shown text view with this text (the tab bar's titles, the menu's entries). */
    private static View withText(View view, String text) {
        // Depth-first in child order, returning the first match; views that are not shown are
        // skipped, so a hidden view with the same text never wins.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The tab bar's unread badge on "消息". */
    private static String badge(ZPTMainActivity main) {
        ViewGroup item = (ViewGroup) withText(main.findViewById(R.id.main_tab_bar), "消息").getParent();
        // The badge is found by position, the second child of the first child of the tab item, so
        // a change in the tab item's layout breaks this lookup.
        TextView badge = (TextView) ((ViewGroup) item.getChildAt(0)).getChildAt(1);
        // null when the badge is hidden.
        return badge.isShown() ? badge.getText().toString() : null;
    }

    /** The version update dialog while it is shown, else null. */
    private static Dialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The dialog is recognised by containing tv_code, and only while it shows, so a
            // dismissed dialog gives null as it does after skip is pressed.
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_code) != null) return dialog;
        }
        return null;
    }

    private static String startedClass(FragmentActivity activity) {
        return nextStarted(activity).getComponent().getClassName();
    }

    @Test
    public void theTabBarShowsHomeMessagesAndMine() {
        ZPTMainActivity main = owner();
        selectTab(main, "消息");
        // The switch happens asynchronously, so the test waits for the messages fragment before
        // checking that home is hidden.
        waitUntil(() -> tab(main, ZPTMessageFragment.class) != null);
        assertNull(tab(main, ZPTHomeFragment.class));
        selectTab(main, "我的");
        waitUntil(() -> tab(main, ZPTMineFragment.class) != null);
        assertEquals("陈店长", shownText(tab(main, ZPTMineFragment.class), R.id.tv_name));
        selectTab(main, "首页");
        waitUntil(() -> tab(main, ZPTHomeFragment.class) != null);
        assertNull(tab(main, ZPTMineFragment.class));
    }

    @Test
    public void theHomeShowsTodaysFiguresOfTheStore() {
        View home = tab(owner(), ZPTHomeFragment.class);
        waitUntil(() -> "28600.00".equals(shownText(home, R.id.tv_signingAmount)));
        // The date is computed when the assertion runs, in the same yyyy-MM-dd form the home
        // shows.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), shownText(home, R.id.tv_today));
    }

    @Test
    public void theHomeMenuEntriesStartTheirScreens() throws InterruptedException {
        ZPTMainActivity main = owner();
        tap(tab(main, ZPTHomeFragment.class), "我的顾客");
        assertEquals(ZPTMineCustomerListActivity.class.getName(), startedClass(main));
        // 850 ms leaves 50 ms over the window.
        Thread.sleep(850);   // the menu drops a second tap within 800 ms
        tap(tab(main, ZPTHomeFragment.class), "我的预约");
        assertEquals(ReserveActivity.class.getName(), startedClass(main));
    }

    @Test
    public void theAdIsShownToAManagerOnceADayAndOnTheHome() {
        ZPTMainActivity main = managerInStoreRole();
        // The ad appears on launch for a manager in the store role and is read from the framework
        // fragment manager.
        AdDialogFragment ad = (AdDialogFragment) main.getFragmentManager().findFragmentByTag("AdDialogFragment");
        press(ad.getDialog().findViewById(R.id.ivAd));
        Intent page = nextStarted(main);
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.app.example/active/store_week", page.getStringExtra("url_path"));

        ZPTMainActivity again = launch(ZPTMainActivity.class, new Intent(app(), ZPTMainActivity.class));
        // A second launch on the same day shows no ad dialog.
        assertNull(again.getFragmentManager().findFragmentByTag("AdDialogFragment"));
        waitUntil(() -> tab(again, ZPTHomeFragment.class) != null);
        // The home's banner still links to the same page, so the ad's page stays reachable from
        // the home.
        press(tab(again, ZPTHomeFragment.class).findViewById(R.id.iv_ad));   // the home's banner
        assertEquals("https://h5.app.example/active/store_week", nextStarted(again).getStringExtra("url_path"));
    }

    @Test
    public void aManagerSwitchesBackToTheDealerRole() {
        ZPTMainActivity main = managerInStoreRole();
        press(tab(main, ZPTHomeFragment.class).findViewById(R.id.tv_changeRole));
        TextView role = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_change_role);
        assertEquals("切换为经销商", role.getText().toString());
        press(role);
        assertEquals(MainActivity.class.getName(), startedClass(main));
        assertTrue(main.isFinishing());
        // Switching back sets the item type to "4", where the dealer screen's switch had set "5".
        assertEquals("4", AppContext.getItemType());
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalled() {
        server.publishRelease(2, "1.1.0", 0, false);
        try {
            // Installs are allowed in advance, so, unlike the dealer test, no settings screen
            // comes first and the first started intent is the install.
            shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(true);
            ZPTMainActivity main = owner();
            waitUntil(() -> updateDialog() != null);
            Dialog update = updateDialog();
            assertEquals("V1.1.0", ((TextView) update.findViewById(R.id.tv_code)).getText().toString());
            assertEquals("新版本 1.1.0", ((TextView) update.findViewById(R.id.tv_content)).getText().toString());
            press(update.findViewById(R.id.tv_RightBtn));

            Intent install = nextStarted(main);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The install points at the downloaded file named after the version.
            assertTrue(install.getData().toString().endsWith("judanbao1.1.0.apk"));
        } finally {
            server.withdrawRelease();
        }
    }

    @Test
    public void anOpenedPushOfAClosedAppOpensTheMessageDetail() {
        // Only the login's effect is needed; its started intent is left unread.
        login("13800000003", "store8888");
        PreferHelper.setSharedParam("AGREEMENT", true);
        // The agreement flag and the current version code are stored before the push arrives, and
        // with them the flash screen launched below goes on to ZPTMainActivity.
        PreferHelper.setSharedParam("VERSIONCODE", AppContext.getVersionCode(app()));
        ActivityManager.RunningTaskInfo home = new ActivityManager.RunningTaskInfo();
        home.topActivity = new ComponentName("com.android.launcher", "Launcher");
        // The only running task has a launcher on top, so the app looks closed to the receiver,
        // which then starts the app from its launcher intent.
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(home));
        Bundle push = new Bundle();
        // The push body goes under JPush's extra key, with the message under detail.
        push.putString("cn.jpush.android.EXTRA", "{\"detail\":{\"id\":\"p1\",\"type\":\"1101\",\"title\":\"新客户到店\",\"isread\":\"0\"}}");
        new MyReceiver().onReceive(app(), new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtras(push));

        // The receiver starts activities from the application context, so its intent is read from
        // the application and not from an activity.
        Intent launcher = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FlashActivity flash = launch(FlashActivity.class, launcher);
        ZPTMainActivity main = launch(ZPTMainActivity.class, nextStarted(flash));
        // The main screen opens the message detail on launch, before any press.
        Intent detail = nextStarted(main);
        assertEquals(ZPTMessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("新客户到店", ((Message) detail.getParcelableExtra("message")).getTitle());
    }

    @Test
    public void backTwiceLeavesTheApp() {
        ZPTMainActivity main = owner();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // As in the dealer test, exit becomes a SecurityException carrying the status, and the old
        // manager is restored in finally.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            throw new AssertionError("the app did not exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void theMessageTabCountsTheUnreadMessagesOfEachCategory() {
        ZPTMainActivity main = owner();
        selectTab(main, "消息");
        // The badge needs the messages answer as well as the tab, so the test waits for both.
        waitUntil(() -> tab(main, ZPTMessageFragment.class) != null && badge(main) != null);
        View messages = tab(main, ZPTMessageFragment.class);
        // 4 is the sum of the category counts, 2 + 1 + 1, with no government messages, whose count
        // stays hidden.
        assertEquals("4", badge(main));
        assertEquals("2", shownText(messages, R.id.tv_reserve_msg_number));
        assertEquals("1", shownText(messages, R.id.tv_factory_msg_number));
        assertNull(shownText(messages, R.id.tv_government_msg_number));
        assertEquals("1", shownText(messages, R.id.tv_dealer_msg_number));

        press(messages.findViewById(R.id.rl_reserve_message));
        Intent list = nextStarted(main);
        assertEquals(ZPTMessageListActivity.class.getName(), list.getComponent().getClassName());
        // The reserve row opens the list filtered by the type "1001".
        assertEquals("1001", list.getStringExtra("msgType"));
    }

    @Test
    public void openingAMessageMarksItRead() {
        ZPTMainActivity main = owner();
        selectTab(main, "消息");
        waitUntil(() -> "4".equals(badge(main)));
        press(tab(main, ZPTMessageFragment.class).findViewById(R.id.rl_reserve_message));
        // The list is launched so its own request runs and fills the rows.
        ZPTMessageListActivity list = launch(ZPTMessageListActivity.class, nextStarted(main));
        waitUntil(() -> withText(list.findViewById(R.id.lRV_recyclerView), "佣金待结算") != null);
        assertNotNull(withText(list.findViewById(R.id.lRV_recyclerView), "新客户到店"));
        tap(list.findViewById(R.id.lRV_recyclerView), "佣金待结算");
        assertEquals(ZPTReminderCommissionActivity.class.getName(), startedClass(list));

        // Opening one unread message lowers the badge from 4 to 3 and the reserve count from 2 to
        // 1, once the read mark has been sent.
        waitUntil(() -> "3".equals(badge(main)));
        assertEquals("1", shownText(tab(main, ZPTMessageFragment.class), R.id.tv_reserve_msg_number));
        selectTab(main, "首页");
        selectTab(main, "消息");   // the tab asks the server again: the messages it gave are not given twice
        waitUntil(() -> tab(main, ZPTMessageFragment.class) != null);
        assertEquals("3", badge(main));
    }

    @Test
    public void aStoreOwnerHasNoRoleToSwitchTo() {
        // null means the role button is not shown; a missing view would throw instead.
        assertNull(shownText(tab(owner(), ZPTHomeFragment.class), R.id.tv_changeRole));
    }

    @Test
    public void anIgnoredVersionIsNotOfferedAgainButAForcedOneCannotBeIgnored() {
        server.publishRelease(2, "1.1.0", 0, false);
        try {
            owner();
            waitUntil(() -> updateDialog() != null);
            press(updateDialog().findViewById(R.id.tv_leftBtn));
            // Skipping dismisses the dialog at once.
            assertNull(updateDialog());
            ZPTMainActivity again = launch(ZPTMainActivity.class, new Intent(app(), ZPTMainActivity.class));
            waitUntil(() -> answered(again));   // the version answer among them
            assertNull(updateDialog());

            // Publishing the same version again with the last argument true brings the dialog back
            // even though that version was skipped.
            server.publishRelease(2, "1.1.0", 0, true);
            launch(ZPTMainActivity.class, new Intent(app(), ZPTMainActivity.class));
            waitUntil(() -> updateDialog() != null);
            // The forced dialog hides its skip button, so it cannot be ignored.
            assertFalse(updateDialog().findViewById(R.id.tv_leftBtn).isShown());
        } finally {
            server.withdrawRelease();
        }
    }
}
