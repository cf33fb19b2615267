/*
 * Drives the dealer's main screen under Robolectric after an SMS-code login, pressing tabs, menu
 * entries, banners, dialogs and the shop page's JavaScript bridge, then checks which fragments
 * show, which activities start and what text appears. Helpers find views through the support
 * fragment manager, the tab bar's holders or the home list. Each test reads started intents in
 * order with nextStarted, so every press that starts an activity must be read before the next one
 * is checked. Tests that publish a release withdraw it in a finally block, so the release does not
 * outlast the test. reopen relaunches the screen after clearing the dialogs ShadowDialog has seen,
 * and the update-dialog checks rely on that.
 */
package com.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.AppContext;
import com.cydador.judanbao.AppTestCase;
import com.cydador.judanbao.R;
import com.model.User;
import com.service.DownLoadAppService;
import com.ui.login.LoginActivity;
import com.ui.main.fragment.AdDialogFragment;
import com.ui.main.fragment.HomeFragment;
import com.ui.main.fragment.MessageFragment;
import com.ui.main.fragment.MineFragment;
import com.ui.main.fragment.ShopFragment;
import com.ui.msg.MessageDetailActivity;
import com.utils.PreferHelper;
import com.view.dialog.widget.VersionUpdateDialog;
import com.view.widget.nartabbar.BaseNavigateTabBar;
import com.zxing.ScanActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

/**
 * The dealer main screen's jobs (tabs, home, shop, version update, role switch), from a login.
 */
public class DealerMainJobsTest extends AppTestCase {

    /** Logs in with the SMS code (other tests may change passwords) and opens the main screen. */
    private static MainActivity loginToMain(String mobile, Intent extras) {
        // The caller's extras are merged into the login's intent, which is how
        // messageExtraOpensTheMessageDetail hands the screen its message.
        return launch(MainActivity.class, loginWithCode(mobile).putExtras(extras));
    }

    private static MainActivity loginToMain(String mobile) {
        // An empty Intent adds no extras.
        return loginToMain(mobile, new Intent());
    }

    /**
     * Returns the first attached support fragment of this class and fails the test when there is
     * none, unlike StoreMainJobsTest's helper of the same name, which returns null.
     */
    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View tab(MainActivity main, String title) {
        ViewGroup bar = main.findViewById(R.id.main_tab_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Tabs are matched by the title stored in each child's BaseNavigateTabBar.TabHolder
            // tag rather than by position, so reordering the bar does not break the lookup; a
            // child without such a holder throws instead of being skipped.
            if (((BaseNavigateTabBar.TabHolder) bar.getChildAt(i).getTag()).tag.equals(title)) {
                return bar.getChildAt(i);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The home menu's entry with this title. */
    private static View menuEntry(MainActivity main, String title) {
        RecyclerView list = main.findViewById(R.id.lRV_recyclerView);
        // Each call starts from the top, so an earlier scroll cannot hide entries that sit above
        // the current position.
        list.scrollToPosition(0);
        // The first look plus at most four half-screen scrolls, which is about two screens of list
        // below the top; an entry further down fails the test.
        for (int page = 0; page < 5; page++) {
            waitUntil(() -> true);
            // Only rows laid out right now can match, so a row is recognised by its rl_menu id
            // together with its tv_title text.
            View found = find(list, v -> v.getId() == R.id.rl_menu && title.equals(text(v, R.id.tv_title)));
            if (found != null) return found;
            list.scrollBy(0, list.getHeight() / 2);   // the list lays out only what it shows
        }
        throw new AssertionError("no menu entry " + title);
    }

    private static View withText(View root, String text) {
        // The text must match exactly, and if several views match, the order of find's walk
        // decides which one is returned.
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    private static String started(MainActivity main) {
        // Consumes the next started intent, so a second call reads the activity started after that
        // one.
        return nextStarted(main).getComponent().getClassName();
    }

    /** What the browser reports when it shows a page. */
    private static void pageLoaded(WebView web, String url) {
        // Robolectric's WebView loads nothing, so the client's callbacks are called directly in
        // the order a real load would call them, start then finish; the bridge's URL rule in
        // shopBridgeRules depends on the URL passed here.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
    }

    @Test
    public void tabsShowTheirFragments() {
        MainActivity main = loginToMain("13800000001");
        press(tab(main, "店铺"));
        assertTrue(fragment(main, ShopFragment.class).isVisible());
        // The hidden home fragment is still found, so switching tabs hides fragments rather than
        // removing them.
        assertFalse(fragment(main, HomeFragment.class).isVisible());
        press(tab(main, "消息"));
        assertTrue(fragment(main, MessageFragment.class).isVisible());
        press(tab(main, "我的"));
        assertTrue(fragment(main, MineFragment.class).isVisible());
        press(tab(main, "首页"));
        assertTrue(fragment(main, HomeFragment.class).isVisible());
        assertFalse(fragment(main, MineFragment.class).isVisible());
    }

    @Test
    public void homeShowsTheDealersFigures() {
        MainActivity main = loginToMain("13800000001");
        // The figures arrive asynchronously, so the test waits on one of them and then reads the
        // rest at once, expecting all of them in the same answer.
        waitUntil(() -> "7".equals(text(main, R.id.tv_orderNum)));
        assertEquals("12", text(main, R.id.tv_customer));
        assertEquals("2", text(main, R.id.tv_storeActivity));
        assertEquals("5", text(main, R.id.tv_signing));
        assertEquals("今日数据", text(main, R.id.tv_title));
    }

    @Test
    public void menuEntriesStartTheirScreens() throws InterruptedException {
        MainActivity main = loginToMain("13800000001");
        String[][] entries = {{"我的顾客", "com.ui.customer.MineCustomerListActivity"},
                {"我的预约", "com.ui.reserve.ReserveActivity"}, {"顾客订单", "com.ui.order.CustomerOrderManagerActivity"},
                {"我的活动", "com.ui.activities.MineActivitiesActivity"}, {"我的订单", "com.ui.order.OrderActivity"}};
        for (String[] entry : entries) {
            // 810 ms clears the 800 ms window by 10 ms; the first iteration sleeps as well, so the
            // first menu tap is not dropped either.
            Thread.sleep(810); // OnClickListenerWrapper drops taps 800 ms apart
            press(menuEntry(main, entry[0]));
            // Each press must start exactly one activity, because the next iteration reads the
            // next started intent.
            assertEquals(entry[1], started(main));
        }
    }

    @Test
    public void h5LinksOfTheBannerAndTheMenu() throws InterruptedException {
        // This account's menu carries an ad and a banner link; 13800000001 has no ad, as
        // adShowsOnceADayAndOnlyWhenTheMenuHasOne checks.
        MainActivity main = loginToMain("13800000002");
        press(main.findViewById(R.id.iv_ad));
        Intent banner = nextStarted(main);
        assertEquals(H5Activity.class.getName(), banner.getComponent().getClassName());
        assertEquals("https://h5.app.example/active/brand_day", banner.getStringExtra("url_path"));
        Thread.sleep(810);
        press(menuEntry(main, "我的业绩"));
        Intent menu = nextStarted(main);
        assertEquals(H5Activity.class.getName(), menu.getComponent().getClassName());
        // Only the path is checked, so the host the link is built on is left free.
        assertTrue(menu.getStringExtra("url_path").endsWith("/H5/DataStatistics/dataStatistics.html"));
    }

    @Test
    public void scanButtonStartsScanning() {
        MainActivity main = loginToMain("13800000001");
        // The camera is granted before the press, so the screen starts the scanner at once instead
        // of asking first, as scanAsksForTheCameraFirst shows it does otherwise.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        press(main.findViewById(R.id.iv_scan));
        Intent scan = nextStarted(main);
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // The default is 0, so a missing extra fails the comparison with 2.
        assertEquals(2, scan.getIntExtra("SCAN_TYPE", 0));
    }

    @Test
    public void roleSwitchOpensTheStoreOwnerMain() {
        MainActivity main = loginToMain("13800000001");
        press(main.findViewById(R.id.tv_changeRole));
        // The role menu is a PopupWindow, read as the latest one the application has shown.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("切换为店长", text(pop.getContentView(), R.id.tv_change_role));
        press(pop.getContentView().findViewById(R.id.tv_change_role));
        assertEquals(ZPTMainActivity.class.getName(), started(main));
        // The switch records the item type "5" in AppContext; aManagerSwitchesBackToTheDealerRole
        // checks the way back, which sets "4".
        assertEquals("5", AppContext.getItemType());
        assertTrue(main.isFinishing());
    }

    @Test
    public void adDialogOpensTheActivityPage() {
        MainActivity main = loginToMain("13800000002");
        // The ad lives in the framework fragment manager, not the support one, and is shown on
        // launch with no press; a missing ad would throw NullPointerException here.
        AdDialogFragment ad = (AdDialogFragment) main.getFragmentManager().findFragmentByTag("AdDialogFragment");
        press(ad.getView().findViewById(R.id.ivAd));
        Intent page = nextStarted(main);
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.app.example/active/brand_day", page.getStringExtra("url_path"));
    }

    @Test
    public void messageExtraOpensTheMessageDetail() {
        // With this JSON in the extras, the screen opens the message detail during launch, before
        // any press.
        MainActivity main = loginToMain("13800000001", new Intent().putExtra("message",
                "{\"id\":\"m1\",\"type\":\"101\",\"title\":\"新顾客\",\"isread\":\"0\",\"customer_id\":\"c1\"}"));
        Intent detail = nextStarted(main);
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void shopPageWithItsBridgeAndShareCount() {
        MainActivity main = loginToMain("13800000001");
        press(tab(main, "店铺"));
        WebView web = fragment(main, ShopFragment.class).getView().findViewById(R.id.webview);
        // Opening the shop tab loads the store page right away, and this cookie must already be
        // set for the shop domain by then.
        assertEquals("https://shop.app.example/m/store/1001", shadowOf(web).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(".shopsite.com").contains("_store_auth_token_=st_1001_manager"));
        // getLoginInfo hands out the token only for the shop's own pages, so the page has to count
        // as loaded first.
        pageLoaded(web, "https://shop.app.example/m/store/1001");
        ShopFragment.h5CallNative bridge = (ShopFragment.h5CallNative) shadowOf(web).getJavascriptInterface("h5CallNative");
        assertTrue(bridge.getLoginInfo().contains(AppContext.getInstance().getUserInfo().access_token));

        bridge.intentToNewPage("https://shop.app.example/m/goods/88");
        Intent goods = nextStarted(main);
        assertEquals(H5Activity.class.getName(), goods.getComponent().getClassName());
        assertEquals("https://shop.app.example/m/goods/88", goods.getStringExtra("url_path"));

        // The icon URL points at the test server, so any fetch of the icon stays inside the test.
        bridge.showShareDialogV120("https://shop.app.example/m/goods/88", "好物", "推荐", server.url() + "icon.png", "88", "goods");
        shadowOf(Looper.getMainLooper()).idle();   // the dialog sets its buttons up once shown
        press(ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat_friend));
        // WeChat is not installed under Robolectric, so the share ends in this toast, yet the
        // share is still reported to the server.
        assertEquals("您还未安装微信客户端", waitForToast());
        // The report arrives asynchronously; a count of exactly 1 shows the share was counted once
        // and not twice.
        waitUntil(() -> server.shareCount("goods", "88") == 1);
    }

    @Test
    public void newVersionIsDownloadedAndInstalledFromTheUpdateDialog() {
        // Published before login, so the version check the screen makes on launch sees the
        // release.
        server.publishRelease(2, "1.1.0", 0, false);
        try {
            MainActivity main = loginToMain("13800000001");
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals("V1.1.0", text(update.getWindow().getDecorView(), R.id.tv_code));
            press(update.findViewById(R.id.tv_RightBtn));
            // The download is named after the version name, here judanbao1.1.0.apk in the app's
            // external files folder.
            File apk = new File(main.getExternalFilesDir(null), "judanbao1.1.0.apk");
            Intent settings = nextStarted(main);   // installing unknown apps is allowed there first
            assertTrue(apk.length() > 0);
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
            shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
            // Once installs are allowed and the settings result is handed back, the screen goes on
            // to the install intent.
            shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
            Intent install = nextStarted(main);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            // Withdrawn even when an assertion fails, so the release does not reach other tests.
            server.withdrawRelease();
        }
    }

    @Test
    public void withoutATokenHomeAndShopAskForLogin() {
        MainActivity main = loginToMain("13800000001");
        press(tab(main, "店铺"));
        // The web view is kept after switching back to home; the shop fragment stays attached, so
        // its bridge can still be called.
        WebView web = fragment(main, ShopFragment.class).getView().findViewById(R.id.webview);
        press(tab(main, "首页"));
        // An empty User carries no access token, so later actions count as logged out.
        AppContext.setLocalUser(new User());   // the login is gone
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        press(main.findViewById(R.id.iv_scan));
        Intent login = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The default is true, so a false value must be put on the intent explicitly; the
        // expired-login dialog in shopBridgeRules passes true instead.
        assertFalse(login.getBooleanExtra("showHome", true));
        ((ShopFragment.h5CallNative) shadowOf(web).getJavascriptInterface("h5CallNative")).intentToNewPage("https://shop.app.example/m/goods/1");
        // The bridge's page request also goes to login and is read as the next started activity.
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity main = loginToMain("13800000001");
        // The first back press only shows a toast and leaves the screen open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // Every permission is allowed except exit, so System.exit turns into a SecurityException
        // the test can catch and read the status from, without ending the test JVM; the empty
        // checkPermission also lets the old manager be restored afterwards.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Reached only if the second back press returns without calling System.exit.
            throw new AssertionError("the app did not exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The screen was finished before System.exit was called, because the exception stopped
        // everything after it.
        assertTrue(main.isFinishing());
    }

    /** Opens the main screen again, once its home figures (asked for after the version) have arrived. */
    private static MainActivity reopen(MainActivity main) {
        // Clears the dialogs recorded so far, so updateDialog sees only what this launch shows.
        ShadowDialog.reset();
        // The intent carries no login extras; the login made earlier is still in effect.
        MainActivity again = launch(MainActivity.class, new Intent(main, MainActivity.class));
        // Waiting for the figures alone could end before the version answer, and answered alone
        // could hold before any request was made, so both are required before anyone can say no
        // dialog came.
        waitUntil(() -> text(again, R.id.tv_orderNum).length() > 0 && StoreMainJobsTest.answered(again));   // the version check among them
        return again;
    }

    /** The update dialog shown since the last reopen, null if none. */
    private static VersionUpdateDialog updateDialog() {
        VersionUpdateDialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Keeps the last match, which is the newest update dialog when several were shown
            // since the reset.
            if (dialog instanceof VersionUpdateDialog) found = (VersionUpdateDialog) dialog;
        }
        return found;
    }

    /** The update dialog, once the version check's answer has shown it. */
    private static VersionUpdateDialog shownUpdateDialog() {
        // The dialog is looked up again after the wait instead of being captured inside the
        // lambda.
        waitUntil(() -> updateDialog() != null);
        return updateDialog();
    }

    @Test
    public void updateDialogFollowsTheVersionRules() {
        MainActivity main = reopen(loginToMain("13800000001"));
        // This first reopen waits for the version answer, so a null here means no dialog at all
        // rather than one still to come.
        assertNull(updateDialog());   // the seed's version is older than the installed one
        try {
            server.publishRelease(2, "1.1.0", 0, false);
            reopen(main);
            // An optional update shows the skip button.
            assertEquals(View.VISIBLE, shownUpdateDialog().findViewById(R.id.tv_leftBtn).getVisibility());
            press(shownUpdateDialog().findViewById(R.id.tv_leftBtn));   // skip this version
            reopen(main);
            // The skipped version is remembered across launches, so the same release brings no
            // dialog.
            assertNull(updateDialog());

            server.publishRelease(3, "1.2.0", 1, false);        // the minimum reaches the installed version: forced
            reopen(main);
            assertEquals(View.GONE, shownUpdateDialog().findViewById(R.id.tv_leftBtn).getVisibility());
            // A forced update cannot be dismissed with back or by tapping outside it.
            assertFalse(shadowOf(shownUpdateDialog()).isCancelable());

            PreferHelper.setSharedParam("SERVICEAPPVERSIONNAME", "1.2.0");   // downloaded before
            reopen(main);
            // A version already downloaded is offered for installing instead of downloading.
            assertEquals("立即安装", text(shownUpdateDialog().getWindow().getDecorView(), R.id.tv_RightBtn));

            // Resetting the stored version sends the right button back to downloading.
            PreferHelper.setSharedParam("SERVICEAPPVERSIONNAME", "0.0");
            ActivityManager.RunningServiceInfo downloading = new ActivityManager.RunningServiceInfo();
            downloading.service = new ComponentName(main, DownLoadAppService.class);
            // DownLoadAppService now appears to be running, so pressing download finds a download
            // in progress.
            shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(downloading));
            MainActivity busy = reopen(main);
            press(shownUpdateDialog().findViewById(R.id.tv_RightBtn));
            // With a download already running, no download progress fragment is added.
            assertNull(busy.getFragmentManager().findFragmentByTag("DownloadDialogFragment"));
        } finally {
            server.withdrawRelease();
        }
    }

    @Test
    public void scanAsksForTheCameraFirst() {
        MainActivity main = loginToMain("13800000001");
        press(main.findViewById(R.id.iv_scan));
        // Without the camera granted, the first press asks for the permission instead of scanning.
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request as a started activity; it is consumed here,
        // so the next read is the scanner.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted(main).getAction());
        // The grant is delivered by hand with request code 104, which makes the screen go on to
        // start the scanner.
        main.onRequestPermissionsResult(104, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(ScanActivity.class.getName(), started(main));
    }

    @Test
    public void adShowsOnceADayAndOnlyWhenTheMenuHasOne() {
        MainActivity noAd = loginToMain("13800000001");
        // This account's menu has no ad, so no ad dialog is added.
        assertNull(noAd.getFragmentManager().findFragmentByTag("AdDialogFragment"));
        MainActivity main = loginToMain("13800000002");
        assertTrue(main.getFragmentManager().findFragmentByTag("AdDialogFragment") != null);
        // A second launch on the same day shows no ad.
        assertNull(reopen(main).getFragmentManager().findFragmentByTag("AdDialogFragment"));
    }

    @Test
    public void shopBridgeRules() {
        MainActivity main = loginToMain("13800000001");
        press(tab(main, "店铺"));
        WebView web = fragment(main, ShopFragment.class).getView().findViewById(R.id.webview);
        ShopFragment.h5CallNative bridge = (ShopFragment.h5CallNative) shadowOf(web).getJavascriptInterface("h5CallNative");
        // The page is reported as loaded from a foreign host.
        pageLoaded(web, "https://other.example/page");
        assertNull(bridge.getLoginInfo());   // the token goes to the shop's own pages only

        bridge.intentToNewPage("https://shop.app.example/m/goods/1");
        bridge.intentToNewPage("https://shop.app.example/m/goods/2");   // within a second: dropped
        assertTrue(nextStarted(main).getStringExtra("url_path").endsWith("/1"));
        // The dropped request left nothing behind, so the queue of started activities is empty.
        assertNull(shadowOf(main).getNextStartedActivity());

        // The code 5247 is passed as it stands; the dialog it brings up offers a re-login button.
        bridge.showDialog(5247, "登录已失效");
        shadowOf(Looper.getMainLooper()).idle();
        press(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重新登录"));
        Intent login = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Unlike the missing-token path, the re-login from this dialog asks for the home screen.
        assertTrue(login.getBooleanExtra("showHome", false));
    }
}
