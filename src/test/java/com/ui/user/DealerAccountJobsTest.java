/*
 * Runs the "我的" tab of the main screen, and the account screens it opens, end to end under
 * Robolectric, with a real test server behind them. Each test logs in, opens a screen through the
 * tab or directly by intent, presses views, and then checks texts, toasts, started intents and
 * what the server recorded. Helpers share the field main, which mineTab sets and open reads, so
 * open only works after mineTab in the same test. weChat swaps App.mWxApi for a recording proxy,
 * so it must run before the screen that shares. Presses that come close together are spaced by
 * tick, which lets them pass the click guard.
 */
package com.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.SoundPool;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.App;
import com.AppContext;
import com.cydador.judanbao.AppTestCase;
import com.cydador.judanbao.R;
import com.ixranix.SoundHelper;
import com.base.event.OkBus;
import com.model.User;
import com.model.login.WeiXinLogin;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ui.activities.MineActivitiesActivity;
import com.ui.coupon.CouponActivity;
import com.ui.login.LoginActivity;
import com.ui.login.UpdatePwdActivity;
import com.ui.main.GuideActivity;
import com.ui.main.H5Activity;
import com.ui.main.MainActivity;
import com.ui.main.RichTextWebviewActivity;
import com.ui.main.SoundSettingActivity;
import com.ui.main.WebViewActivity;
import com.ui.main.fragment.MineFragment;
import com.ui.share.InvitationActivity;
import com.ui.shop.MallHomeActivity;
import com.ui.test.TestScrollViewActivity;
import com.view.imageselect.ImagesSelectorActivity;
import com.view.widget.nartabbar.NavigateTabBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The jobs of the "我的" tab and the account screens it opens, driven through the screens against the backend
 * stand-in. Logins use the SMS code, so they do not depend on passwords other tests change. The user-info test changes
 * 13800000002 (avatar, nickname; its mobile is changed and given back); 13800000001 gets its daily sign-in and its
 * sound switch saved.
 */
public class DealerAccountJobsTest extends AppTestCase {

    /**
     * Main screen of the current test, set only by mineTab. Each call to mineTab replaces it, and
     * open and the logout test rely on it being the screen whose tab was pressed.
     */
    private MainActivity main;

    /**
     * Explicit intent for the given screen, bound to the application context and carrying no
     * extras; callers chain putExtra where a screen needs them.
     */
    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** The main screen with its "我的" tab chosen; the tab's view. */
    private View mineTab() {
        // A new MainActivity is launched on every call, so a second mineTab shows freshly loaded
        // data rather than the state of the earlier tab.
        main = launch(MainActivity.class, intent(MainActivity.class));
        return mineOf(main);
    }

    /** The main screen's "我的" tab, chosen; the tab's view. */
    public static View mineOf(MainActivity main) {
        // The Mine tab is reached by position: the tab bar's child at index 3. If the tabs are
        // reordered, the fragment search below finds nothing and throws.
        NavigateTabBar bar = main.findViewById(R.id.main_tab_bar);
        press(bar.getChildAt(3));
        // The fragment is found by its type among those the manager holds, and its root view is
        // returned; if the press attached no MineFragment, the AssertionError after the loop fails
        // the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView();
        }
        throw new AssertionError("no Mine tab");
    }

    /** Taps a row of the Mine tab and returns the screen it starts. */
    private Intent open(View mine, int id) {
        // Ticking before every press keeps back-to-back calls, such as the loop in
        // everyMineEntryStartsItsScreen, from landing inside the click guard, where the press
        // would start nothing.
        tick();
        press(mine.findViewById(id));
        // Intents are read from main because the tab's fragment starts its screens through its
        // host activity.
        return nextStarted(main);
    }

    private static <A extends Activity> A screen(Intent started, Class<A> type) {
        // The started component is checked first, so a wrong target fails with both class names
        // shown instead of launching the wrong screen.
        assertEquals(type.getName(), started.getComponent().getClassName());
        return launch(type, started);
    }

    /** Lets the clock pass the single-click guard (600 ms). */
    private static void tick() {
        // Idling one full second moves past the 600 ms guard and also runs any main-thread work
        // posted within that second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** WeChat's own app stands in as installed; the share requests the app sends it are kept. */
    public static List<BaseReq> weChat() {
        // Collects every request passed to sendReq; the list is returned live, so callers can wait
        // on its size after the app sends asynchronously.
        List<BaseReq> sent = new ArrayList<>();
        // A dynamic proxy implements IWXAPI: only sendReq and isWXAppInstalled have set answers,
        // both true.
        App.mWxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
                    if (method.getName().equals("isWXAppInstalled") || method.getName().equals("sendReq")) return true;
                    Class<?> type = method.getReturnType();
                    // Every other method returns its type's default, taken from a one-element
                    // array: 0 for an int, false for a boolean, and null for objects and void.
                    return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
                });
        return sent;
    }

    public static void shareToFriend() {
        // Assumes the latest dialog is the share sheet that the preceding press opened.
        Dialog share = ShadowDialog.getLatestDialog();
        press(share.findViewById(R.id.ll_wechat_friend));
    }

    private static String sharedUrl(BaseReq req) {
        // Casts assume a SendMessageToWX.Req carrying a web page object; any other request or
        // media type throws ClassCastException.
        return ((WXWebpageObject) ((SendMessageToWX.Req) req).message.mediaObject).webpageUrl;
    }

    private static List<String> texts(View view, List<String> into) {
        // Depth-first, only TextViews currently shown, Buttons included as TextView subclasses;
        // the texts are appended to into, which is returned so a caller can test it directly.
        if (view instanceof TextView && view.isShown()) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    private static File picture(String name) throws IOException {
        // Written into the app's cache directory under the given name, replacing any file of that
        // name from an earlier call.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 blank bitmap is encoded as PNG; the quality of 100 has no effect for a
            // lossless format.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // ---- the Mine tab

    @Test
    public void mineTabShowsTheIndexAndSignsInOnceADay() {
        // Logs in with an SMS code rather than a password, so this test does not depend on
        // passwords that other tests change.
        loginWithCode("13800000001");
        View mine = mineTab();
        // The sign-in reward text appears only after the tab's data has loaded, so waiting for it
        // makes the later text checks stable.
        waitUntil(() -> text(mine, R.id.tv_sign_score_desc).equals("签到+5积分"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_sign_in).getVisibility());
        // The masked phone keeps the first three and the last four digits, and stars stand in for
        // the middle four.
        assertEquals("138****0001", text(mine, R.id.tv_phone));
        assertEquals("华东大区", text(mine, R.id.tv_dealer_name));
        assertEquals("目前拥有积分：120", text(mine, R.id.tv_score));

        // Signing in adds 5 points, so the score of 120 read above must become 125.
        press(mine.findViewById(R.id.rl_sign_in));
        assertEquals("签到+5积分", waitForToast());
        waitUntil(() -> text(mine, R.id.tv_score).equals("目前拥有积分：125"));

        // Signed today: a new Mine tab shows it and offers no sign-in.
        View again = mineTab();
        TextSwitcher status = again.findViewById(R.id.tv_sign_status);
        // The status is shown by a TextSwitcher, so its current child is read rather than the
        // switcher itself.
        waitUntil(() -> "已签到".equals(((TextView) status.getCurrentView()).getText().toString()));
        // Once the user has signed in, the row stays on screen but has no click listener, so
        // signing in a second time is not possible.
        assertFalse(again.findViewById(R.id.rl_sign_in).hasOnClickListeners());
    }

    @Test
    public void everyMineEntryStartsItsScreen() {
        loginWithCode("13800000001");
        View mine = mineTab();
        // Pairs of row id and expected screen. Both web rows go to WebViewActivity and differ only
        // in their extras, which this loop does not check.
        Object[][] entries = {
                {R.id.iv_head, UserInfoActivity.class},
                {R.id.ll_login_pwd, UpdatePwdActivity.class}, {R.id.ll_dealer_info, DealerInfoActivity.class},
                {R.id.ll_about_us, AboutUsActivity.class}, {R.id.ll_feedback, FeedbackActivity.class},
                {R.id.ll_card, CouponActivity.class}, {R.id.rl_shop, MallHomeActivity.class},
                {R.id.ll_sound_setting, SoundSettingActivity.class}, {R.id.rl_room_master, WebViewActivity.class},
                {R.id.rl_carve_space, WebViewActivity.class}};
        for (Object[] entry : entries) {
            // R ids were autoboxed into the Object array, hence the Integer cast.
            assertEquals(((Class<?>) entry[1]).getName(), open(mine, (Integer) entry[0]).getComponent().getClassName());
        }
        // The review row starts a market VIEW intent for the store page, not an activity of the
        // app.
        Intent market = open(mine, R.id.ll_review_app);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertTrue(market.getDataString().startsWith("market://details?id="));

        // Tick again, since the last open pressed a row less than a second ago.
        tick();
        press(mine.findViewById(R.id.ll_clear_cache));
        // The clear-cache dialog is searched by type for its list of choices, and the first choice
        // is clicked without a view, at position 0.
        ListView choices = (ListView) findFirst(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        choices.performItemClick(null, 0, 0);
        assertEquals("清除成功", waitForToast());
    }

    /**
     * Depth-first search that returns the view itself when it matches, the first matching
     * descendant otherwise, and null when there is none.
     */
    private static View findFirst(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findFirst(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void recommendingFriendsSharesTheAccountsPageToWeChat() {
        // The proxy is installed before login and before the tab opens, so every WeChat call of
        // the share goes to it.
        List<BaseReq> sent = weChat();
        loginWithCode("13800000001");
        View mine = mineTab();
        press(mine.findViewById(R.id.ll_recommend_friends));
        shareToFriend();
        // Sharing is asynchronous, so the test waits for the one request before reading it.
        waitUntil(() -> sent.size() == 1);
        // The URL is compared in full, so any change to its path or query fails here.
        assertEquals("https://h5.app.example/share?uid=1001", sharedUrl(sent.get(0)));
        assertEquals("邀请您加入", ((SendMessageToWX.Req) sent.get(0)).message.title);
        // WXSceneSession means a chat with one friend, as chosen by shareToFriend, rather than a
        // timeline post.
        assertEquals(SendMessageToWX.Req.WXSceneSession, ((SendMessageToWX.Req) sent.get(0)).scene);
    }

    // ---- user info: nickname and mobile

    @Test
    public void userInfoChangesTheAvatarTheNicknameAndTheMobile() throws IOException {
        // Uses the second seed account because this test changes its avatar, nickname and mobile.
        loginWithCode("13800000002");
        View mine = mineTab();
        UserInfoActivity info = screen(open(mine, R.id.iv_head), UserInfoActivity.class);
        assertEquals("赵经销", text(info, R.id.tv_nickName));

        // The avatar row must start the image selector. Its result is then delivered straight back
        // as a list of file paths under "selector_results".
        click(info, R.id.ll_headImg);
        Intent selector = nextStarted(info);
        assertEquals(ImagesSelectorActivity.class.getName(), selector.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture("head.png").getPath());
        shadowOf(info).receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selector_results", chosen));
        assertEquals("上传成功", waitForToast());
        String avatar = AppContext.getInstance().getUserInfo().getUser_info().avatar;
        // The avatar path is asserted by prefix only, and the actual value is used as the failure
        // message.
        assertTrue(avatar, avatar.startsWith("upload/avatar/1002_"));

        click(info, R.id.ll_nickName);
        UpdateNickActivity nick = screen(nextStarted(info), UpdateNickActivity.class);
        type(nick, R.id.et_nick, "赵总");
        click(nick, R.id.bt_confirm);
        assertEquals("修改成功!", waitForToast());
        // Confirming a valid nickname closes the nickname screen, and the user info screen behind
        // it shows the new name without being reloaded.
        assertTrue(nick.isFinishing());
        assertEquals("赵总", text(info, R.id.tv_nickName));

        // Changing the mobile number also updates the Mine tab that is already open, which the two
        // following lines check.
        changeMobile(info, "13800000002", "13800000022");
        assertEquals("138****0022", text(info, R.id.tv_phone));
        assertEquals("138****0022", text(mine, R.id.tv_phone));
        assertEquals("赵总", text(mine, R.id.tv_name));

        // The server keeps both: the new mobile logs in, with the new nickname.
        loginWithCode("13800000022");
        assertEquals("赵总", AppContext.getInstance().getUserInfo().getUser_info().nickname);
        assertEquals(avatar, AppContext.getInstance().getUserInfo().getUser_info().avatar);
        // The account gets its seed mobile back, for the other tests that log in with it.
        changeMobile(launch(UserInfoActivity.class, intent(UserInfoActivity.class)), "13800000022", "13800000002");
    }

    /** Changes the account's mobile from the user info screen: codes to the old and to the new number. */
    private static void changeMobile(UserInfoActivity info, String from, String to) {
        // Two stages, in fixed order. The old number's code opens the ll_new block, and only after
        // that can the new number be typed and sent its own code.
        click(info, R.id.ll_phone);
        UpdateMobileActivity mobile = screen(nextStarted(info), UpdateMobileActivity.class);
        click(mobile, R.id.tv_send_code);
        assertEquals("发送成功!", waitForToast());
        // The code is read from the server's record for the old number, so the test never needs
        // the SMS itself.
        type(mobile, R.id.et_code, server.lastSmsCode(from));
        click(mobile, R.id.bt_next);
        // Waiting for ll_new is needed because the check of the first code happens asynchronously.
        waitUntil(() -> mobile.findViewById(R.id.ll_new).getVisibility() == View.VISIBLE);
        type(mobile, R.id.pv_new_phone, to);
        click(mobile, R.id.tv_new_send_code);
        assertEquals("发送成功!", waitForToast());
        // The second code is read for the new number, the one just typed.
        type(mobile, R.id.et_new_code, server.lastSmsCode(to));
        click(mobile, R.id.bt_confirm);
        assertEquals("修改成功!", waitForToast());
    }

    @Test
    public void accountInfoShowsTheTermOfTheAccount() {
        // The account screen is reached from user info launched directly, with no Mine tab
        // involved.
        loginWithCode("13800000001");
        UserInfoActivity info = launch(UserInfoActivity.class, intent(UserInfoActivity.class));
        click(info, R.id.ll_account);
        UserAccountActivity account = screen(nextStarted(info), UserAccountActivity.class);
        List<String> rows = new ArrayList<>();
        // Each pass ticks, clears the list and collects the visible texts again, so that texts
        // from earlier passes cannot satisfy the check. The loop ends once the expiry date shows.
        waitUntil(() -> {
            tick();
            rows.clear();
            return texts(account.getWindow().getDecorView(), rows).contains("2030-12-31");
        });
        // The failure message lists every collected row, making a mismatch easy to read.
        assertTrue(rows.toString(), rows.contains("正常") && rows.contains("有效期至") && rows.contains("138****0001"));
    }

    @Test
    public void loggingOutLeavesTheMineTabLoggedOutAndOpensLogin() {
        loginWithCode("13800000001");
        View mine = mineTab();
        UserInfoActivity info = screen(open(mine, R.id.iv_head), UserInfoActivity.class);
        click(info, R.id.bt_loginOff);
        assertEquals(LoginActivity.class.getName(), nextStarted(info).getComponent().getClassName());
        // Logging off starts the login screen and clears the logged-in flag.
        assertFalse(AppContext.getInstance().isHasLogined());
        // The Mine tab that is still held shows the logged-out label, and the main screen is
        // finishing.
        assertEquals("登录/注册", text(mine, R.id.tv_name));
        assertTrue(main.isFinishing());
    }

    @Test
    public void weChatIsUnboundAndBoundAgain() {
        // Installed before the screen, because rebinding starts a WeChat auth request through
        // App.mWxApi.
        List<BaseReq> sent = weChat();
        loginWithCode("13800000001");
        UserInfoActivity info = launch(UserInfoActivity.class, intent(UserInfoActivity.class));
        assertEquals("已绑定", text(info, R.id.tv_weachat));
        click(info, R.id.ll_weachat);
        // The confirm button of the unbind dialog is found by its exact text.
        press(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是"));
        assertEquals("解绑成功", waitForToast());
        assertEquals("未绑定", text(info, R.id.tv_weachat));

        click(info, R.id.ll_weachat);
        // Unbinding sent no WeChat request, so the first recorded one must be the auth request of
        // the rebind.
        assertTrue(sent.get(0) instanceof SendAuth.Req);
        WeiXinLogin answer = new WeiXinLogin();
        answer.openId = "wx_openid_dealer";
        // The test posts bus event 89 with an openId itself, in place of a reply from WeChat, and
        // the screen binds with it.
        OkBus.getInstance().onEvent(89, answer);
        assertEquals("绑定成功", waitForToast());
        assertEquals("已绑定", text(info, R.id.tv_weachat));
    }

    /**
     * Finds the first view, depth-first, whose text equals the given string exactly, or returns
     * null.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aNicknameMustHaveTwoToTwelveLettersOrDigits() {
        loginWithCode("13800000001");
        UpdateNickActivity nick = launch(UpdateNickActivity.class, intent(UpdateNickActivity.class));
        // A single character is refused as too short.
        type(nick, R.id.et_nick, "王");
        click(nick, R.id.bt_confirm);
        assertEquals("昵称为2-12个字符，可使用中文、字母或数字", waitForToast());

        // Four characters, but the "!" marks are neither letters nor digits, so the same message
        // is shown; tick lets the second press pass the guard.
        type(nick, R.id.et_nick, "王经理!!");
        tick();
        click(nick, R.id.bt_confirm);
        assertEquals("昵称为2-12个字符，可使用中文、字母或数字", waitForToast());
        // A refused nickname leaves the screen open.
        assertFalse(nick.isFinishing());
    }

    @Test
    public void aMobileChangeNeedsTheRightCodeAndAFreeNumber() {
        loginWithCode("13800000001");
        UpdateMobileActivity mobile = launch(UpdateMobileActivity.class, intent(UpdateMobileActivity.class));
        // Pressing next without a code is refused before any request is made.
        click(mobile, R.id.bt_next);
        assertEquals("请输入正确的验证码!", waitForToast());

        click(mobile, R.id.tv_send_code);
        waitForToast();
        String code = server.lastSmsCode("13800000001");
        // Types a code that is sure to differ from the real one: if the server sent 1234 the test
        // types 4321, and for any other code it types 1234.
        type(mobile, R.id.et_code, code.equals("1234") ? "4321" : "1234");
        tick();
        click(mobile, R.id.bt_next);
        assertEquals("验证码错误", waitForToast());

        type(mobile, R.id.et_code, code);
        tick();
        click(mobile, R.id.bt_next);
        // The right code reveals the new-number block.
        waitUntil(() -> mobile.findViewById(R.id.ll_new).getVisibility() == View.VISIBLE);
        type(mobile, R.id.pv_new_phone, "13800000003");
        click(mobile, R.id.tv_new_send_code);
        // 13800000003 is already registered, so sending it a code is refused.
        assertEquals("该手机号已注册", waitForToast());
    }

    // ---- dealer info, about us, web pages

    @Test
    public void dealerInfoShowsTheDealerOfTheAccount() {
        // The dealer fields come from the logged-in account's data, shown after the screen's load.
        loginWithCode("13800000001");
        DealerInfoActivity dealer = launch(DealerInfoActivity.class, intent(DealerInfoActivity.class));
        assertEquals("华东大区", text(dealer, R.id.tv_dealer));
        assertEquals("乐居家居", text(dealer, R.id.tv_factory));
        assertEquals("李客服", text(dealer, R.id.tv_contact));
        assertEquals("13900000000", text(dealer, R.id.tv_phone));
        assertEquals("乐居旗舰店", text(dealer, R.id.tv_shop));
    }

    @Test
    public void aboutUsShowsTheVersionAndOpensTheAgreements() {
        // About us needs no login, so the test launches it without one.
        AboutUsActivity about = launch(AboutUsActivity.class, intent(AboutUsActivity.class));
        assertTrue(text(about, R.id.tv_version).startsWith("进客通V"));
        click(about, R.id.tv_agreement);
        // The first agreement opens WebViewActivity, whose title comes from the intent.
        WebViewActivity page = screen(nextStarted(about), WebViewActivity.class);
        assertEquals("用户协议", text(page, R.id.tv_title));
        // Tick so the second agreement's press is not swallowed by the click guard.
        tick();
        click(about, R.id.tv_agreement1);
        // Only the title extra of the second intent is checked; that screen is not launched.
        assertEquals("隐私协议", nextStarted(about).getStringExtra("webview_title"));
    }

    @Test
    public void webPagesShowTheirTitleAndLoadTheirPage() {
        loginWithCode("13800000001");
        View mine = mineTab();
        Intent started = open(mine, R.id.rl_room_master);
        WebViewActivity web = screen(started, WebViewActivity.class);
        assertEquals("空间大师", text(web, R.id.tv_title));
        // The web view loads exactly the url_path extra that the Mine tab put in the intent.
        assertEquals(started.getStringExtra("url_path"), shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

        // H5Activity is given its URL, the needSetCook flag and its title as extras.
        H5Activity h5 = launch(H5Activity.class, intent(H5Activity.class).putExtra("url_path", "https://h5.app.example/guide")
                .putExtra("needSetCook", true).putExtra("webview_title", "新手指引"));
        assertEquals("新手指引", text(h5, R.id.tv_title));
        WebView h5Page = h5.findViewById(R.id.webview);
        assertEquals("https://h5.app.example/guide", shadowOf(h5Page).getLastLoadedUrl());
        // The page's user agent ends with the app's own suffix.
        assertTrue(h5Page.getSettings().getUserAgentString().endsWith(";android_app/judanbao"));
        // Single-element holder for the answer: null means the callback has not run yet.
        Boolean[] located = new Boolean[1];   // a page asks for the location: the user is asked, and says no
        shadowOf(h5Page).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://h5.app.example",
                (origin, allow, retain) -> located[0] = allow);
        // No answer is given until the user responds to the dialog.
        assertNull(located[0]);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling runs the negative button's effects, after which the callback has been told false.
        ShadowLooper.idleMainLooper();
        assertEquals(false, located[0]);

        RichTextWebviewActivity rich = launch(RichTextWebviewActivity.class,
                intent(RichTextWebviewActivity.class).putExtra("webview_title", "活动详情"));
        assertEquals("活动详情", text(rich, R.id.tv_title));
        // The rich text screen loads HTML through loadDataWithBaseURL; its data must contain a
        // paragraph tag.
        assertTrue(shadowOf((WebView) rich.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("<p"));
    }

    // ---- feedback

    @Test
    public void feedbackWithTextAndPicturesReachesTheServer() throws IOException {
        loginWithCode("13800000001");
        FeedbackActivity feedback = screen(open(mineTab(), R.id.ll_feedback), FeedbackActivity.class);
        // Picks the performance tag, which the server must receive as "性能问题".
        click(feedback, R.id.tv_performance);
        type(feedback, R.id.et_advice, "客户列表打开有点慢");
        type(feedback, R.id.et_contact, "王经理 13800000001");
        // The counter shows the characters left of 200 in the advice field alone: the advice is 9
        // characters, 200 − 9 = 191, and the contact field does not count.
        assertEquals("191/200", text(feedback, R.id.tv_inputLength));

        RecyclerView grid = feedback.findViewById(R.id.lRV_recyclerView);
        // Before any picture is chosen, the grid holds a single cell, the one whose picture opens
        // the selector.
        waitUntil(() -> {
            tick();
            return grid.getChildCount() == 1;
        });
        press(grid.getChildAt(0).findViewById(R.id.pic_iv));
        Intent selector = nextStarted(feedback);
        assertEquals(ImagesSelectorActivity.class.getName(), selector.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture("a.png").getPath());
        chosen.add(picture("b.png").getPath());
        shadowOf(feedback).receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selector_results", chosen));
        // Two chosen pictures of at most four are shown as "2/4".
        assertEquals("2/4", text(feedback, R.id.tv_imgNums));

        click(feedback, R.id.bt_confirm);
        assertEquals("反馈成功!", waitForToast());
        assertTrue(feedback.isFinishing());
        // Reads the body the server stored for this account's last feedback.
        String sent = server.lastFeedback("13800000001");
        assertTrue(sent, sent.contains("\"tag\":\"性能问题\"") && sent.contains("客户列表打开有点慢"));
        // Counts upload paths by splitting on the prefix: two pictures give three pieces, and 3 −
        // 1 = 2.
        assertEquals(2, sent.split("upload/feedback/").length - 1);
    }

    @Test
    public void feedbackWithoutTextIsRefused() {
        loginWithCode("13800000001");
        FeedbackActivity feedback = launch(FeedbackActivity.class, intent(FeedbackActivity.class));
        // With an empty feedback text, confirming is refused and the screen stays open.
        click(feedback, R.id.bt_confirm);
        assertEquals("请填写反馈内容", waitForToast());
        assertFalse(feedback.isFinishing());
    }

    // ---- sound settings

    @Test
    public void soundSwitchesAreSavedAndUsedForOrderAlerts() throws ReflectiveOperationException {
        loginWithCode("13800000001");
        SoundSettingActivity settings = screen(open(mineTab(), R.id.ll_sound_setting), SoundSettingActivity.class);
        ch.ielse.view.SwitchView sound = settings.findViewById(R.id.sv_sound_setting);
        // The sound switch starts on for this account.
        assertTrue(sound.isOpened());
        press(sound);
        // Waits until the saved user setting shows sound off, which happens only after the server
        // answers.
        waitUntil(() -> !AppContext.getInstance().getUserInfo().getSetting().isSound());

        // Logging in again reloads the settings from the server, proving the switch was saved
        // there; the shake switch is still on.
        loginWithCode("13800000001");
        SoundSettingActivity again = launch(SoundSettingActivity.class, intent(SoundSettingActivity.class));
        assertFalse(((ch.ielse.view.SwitchView) again.findViewById(R.id.sv_sound_setting)).isOpened());
        assertTrue(((ch.ielse.view.SwitchView) again.findViewById(R.id.sv_shake_setting)).isOpened());

        // An order alert on the phones it is made for: vibration only.
        ShadowBuild.setManufacturer("Xiaomi");
        SoundHelper alert = new SoundHelper();
        alert.palyOrder();
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        // soundPool is private, so it is read by reflection to check that the order sound was not
        // played.
        Field pool = SoundHelper.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        assertFalse(shadowOf((SoundPool) pool.get(alert)).wasResourcePlayed(R.raw.order));
    }

    @Test
    public void aSwitchTheServerDoesNotSaveTurnsBack() {
        loginWithCode("13800000001");
        // The stored token is replaced by "expired", so the server refuses the save.
        User user = AppContext.getInstance().getUserInfo();
        user.access_token = "expired";
        AppContext.setLocalUser(user);
        SoundSettingActivity settings = launch(SoundSettingActivity.class, intent(SoundSettingActivity.class));
        ch.ielse.view.SwitchView shake = settings.findViewById(R.id.sv_shake_setting);
        boolean before = shake.isOpened();
        // Once the refusal's dialog shows, the switch must be back in its earlier state.
        press(shake);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        assertEquals(before, shake.isOpened());
    }

    // ---- guide, invitation, my activities, scrolling title

    @Test
    public void guidePagesSwipeAndSkipToTheMainScreen() {
        loginWithCode("13800000001");
        // The guide has three pages; moving to the last and idling updates the dots.
        GuideActivity guide = launch(GuideActivity.class, intent(GuideActivity.class));
        ViewPager pager = (ViewPager) findFirst(guide.findViewById(R.id.content_frame_layout), ViewPager.class);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        // The dots are the content frame's second child, one image per page: the current page uses
        // banner_on and the others banner_off.
        ViewGroup dots = (ViewGroup) ((ViewGroup) guide.findViewById(R.id.content_frame_layout)).getChildAt(1);
        assertEquals(R.mipmap.banner_on, shadowOf(((ImageView) dots.getChildAt(2)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.banner_off, shadowOf(((ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());

        // Skip opens the main screen and closes the guide.
        click(guide, R.id.tv_skip);
        assertEquals(MainActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    /** The page of a view pager's tab. */
    private static View tabPage(Activity activity, int index) {
        // Asks the pager's adapter for the fragment at the index and returns its view, which is
        // null if the fragment has no view yet.
        ViewPager pager = activity.findViewById(R.id.viewpager);
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    @Test
    public void invitationShowsTheCardAndSharesIt() {
        // The proxy is installed first so that the card's share is recorded.
        List<BaseReq> sent = weChat();
        loginWithCode("13800000001");
        InvitationActivity invitation = launch(InvitationActivity.class, intent(InvitationActivity.class));
        android.support.design.widget.TabLayout tabs = invitation.findViewById(R.id.tabs);
        // Both tab titles are checked by position.
        assertEquals("发展新的千粉", tabs.getTabAt(0).getText().toString());
        assertEquals("进客通转为千粉", tabs.getTabAt(1).getText().toString());
        View card = tabPage(invitation, 0);
        // The card body shows only after its data loads.
        waitUntil(() -> card.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE);
        assertEquals("邀请卡", text(card, R.id.tv_card_txt));

        press(card.findViewById(R.id.tv_share));
        shareToFriend();
        waitUntil(() -> sent.size() == 1);
        // The invitation card shares its own URL, which differs from the one the Mine tab shares.
        assertEquals("https://h5.app.example/cloudboss/invite?uid=1001", sharedUrl(sent.get(0)));
    }

    @Test
    public void anAccountWithoutTheConversionSeesWhyAndCannotShare() {
        // The proxy answers the install check; its list is not needed, since nothing must be sent.
        weChat();
        loginWithCode("13800000001");
        InvitationActivity invitation = launch(InvitationActivity.class, intent(InvitationActivity.class));
        ((ViewPager) invitation.findViewById(R.id.viewpager)).setCurrentItem(1);
        View card = tabPage(invitation, 1);
        // For this account the conversion tab shows a message instead of a usable card.
        waitUntil(() -> card.findViewById(R.id.tv_msg).getVisibility() == View.VISIBLE);
        assertEquals("转换卡", text(card, R.id.tv_card_txt));
        assertEquals("您的账号暂不能转为千粉", text(card, R.id.tv_msg));

        press(card.findViewById(R.id.tv_share));
        shareToFriend();
        // Sharing is refused with a toast.
        assertEquals("分享信息有误，请稍后再试", waitForToast());
    }

    /** The texts of a tab of my activities, once its rows (or the empty picture) show. */
    private static List<String> rows(MineActivitiesActivity activity, int index, String expected) {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(index);
        // Moving to the tab first lets its fragment create its view before the page is read.
        View page = tabPage(activity, index);
        List<String> texts = new ArrayList<>();
        // Each pass ticks, recollects the texts and stops when the expected row or the empty
        // picture shows; callers must still check which of the two ended the wait.
        waitUntil(() -> {
            tick();
            texts.clear();
            texts(page, texts);
            return texts.contains(expected) || page.findViewById(R.id.iv_noData).getVisibility() == View.VISIBLE;
        });
        return texts;
    }

    @Test
    public void myActivitiesListTheSignUpsOfEachKind() {
        loginWithCode("13800000001");
        MineActivitiesActivity activities = launch(MineActivitiesActivity.class, intent(MineActivitiesActivity.class));
        List<String> design = rows(activities, 0, "客户姓名:刘女士  13700000011");
        assertTrue(design.toString(), design.contains("免费设计|已核销"));
        // The scan button's text appears exactly once on the design tab.
        assertEquals(1, design.stream().filter("扫码核销"::equals).count());
        assertTrue(rows(activities, 1, "兑 奖  码LJ8261").contains("幸运转盘|待领取"));
        List<String> store = rows(activities, 2, "门店活动|已参加");
        // The store tab does not hold the design tab's row, so each tab lists only its own kind.
        assertFalse(store.contains("客户姓名:刘女士  13700000011"));
    }

    @Test
    public void aKindWithoutSignUpsShowsTheEmptyPicture() {
        loginWithCode("13800000001");
        // PAGE_NUMBER set to 3 opens the screen on its fourth tab.
        MineActivitiesActivity activities = launch(MineActivitiesActivity.class,
                intent(MineActivitiesActivity.class).putExtra(MineActivitiesActivity.PAGE_NUMBER, 3));
        // With no sign-ups, the wait ends on the empty picture, so the expected text is absent.
        assertFalse(rows(activities, 3, "平台活动|已参加").contains("平台活动|已参加"));
        assertEquals(View.VISIBLE, tabPage(activities, 3).findViewById(R.id.iv_noData).getVisibility());
    }

    @Test
    public void scrollingTheTestPageFadesInItsTitle() {
        TestScrollViewActivity page = launch(TestScrollViewActivity.class, intent(TestScrollViewActivity.class));
        View title = page.findViewById(R.id.tv_title);
        // At the top of the scroll the title is fully transparent.
        assertEquals(0f, title.getAlpha(), 0f);
        // Scrolling 66 pixels brings the title's alpha close to half.
        page.findViewById(R.id.scrollView).scrollTo(0, 66);
        ShadowLooper.idleMainLooper();
        assertTrue(title.getAlpha() > 0.4f && title.getAlpha() < 0.6f);
        // The header moves up by the same 66 pixels, within half a pixel.
        assertEquals(-66f, page.findViewById(R.id.lv_header).getTranslationY(), 0.5f);
    }
}
