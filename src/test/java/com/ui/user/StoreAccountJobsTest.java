/*
 * Drives the store owner's account screens end to end under Robolectric: helpers log in or
 * register an owner, reach the third main tab, tap entries to capture the intents they start, and
 * then launch those intents as activities to check texts, toasts and dialogs. Read-only tests
 * share the seeded account through mine(), while tests that change an account each register their
 * own mobile number through newStoreOwner, so they cannot disturb one another. The wheel, dialog
 * and picture helpers imitate a finger drag, a dialog answer and an image picked from the
 * selector. SMS codes are read from server only after the screen has sent them.
 */
package com.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.AppContext;
import com.base.event.OkBus;
import com.cydador.judanbao.AppTestCase;
import com.cydador.judanbao.R;
import com.model.login.WeiXinLogin;
import com.ui.auth.ZPTAuthenticationActivity;
import com.ui.bill.ZPTBillActivity;
import com.ui.coupon.ZPTCouponHomeActivity;
import com.ui.coupon.ZPTCouponSettingActivity;
import com.ui.login.LoginActivity;
import com.ui.login.PwdLoginFragment;
import com.ui.login.RegisterActivity;
import com.ui.login.UpdatePwdActivity;
import com.ui.main.H5Activity;
import com.ui.main.SoundSettingActivity;
import com.ui.main.WebViewActivity;
import com.ui.main.ZPTMainActivity;
import com.ui.main.ZPTRichTextWebviewActivity;
import com.ui.main.fragment.ZPTMineFragment;
import com.ui.maker.ZPTSettlementPasswordSettingActivity;
import com.ui.msg.ZPTChatShopActivity;
import com.utils.CodeUtils;
import com.view.imageselect.ImagesSelectorActivity;
import com.view.pickerview.lib.WheelView;
import com.view.share.ShareBottomDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

/**
 * The store owner's "我的" tab and the screens it opens, driven against the backend stand-in.
 */
public class StoreAccountJobsTest extends AppTestCase {

    /** The seeded store owner's "我的" (jobs that only read his data). */
    public static View mine() {
        // Only tests that never change the account may use this shared login; a test that edits it
        // would change what the later read-only tests see.
        return mine("13800000003", "store8888");
    }

    /** Registers a new store-owner account and opens its "我的" (jobs that change the account). */
    public static View newStoreOwner(String mobile) {
        RegisterActivity register = launch(RegisterActivity.class, new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        type(register, R.id.edt_account, mobile);
        type(register, R.id.edt_pwd, "owner123");
        // The code field is filled from the CodeUtils singleton rather than from a received
        // message.
        type(register, R.id.tv_vcode, CodeUtils.getInstance().getCode());
        click(register, R.id.mRigi_check);
        click(register, R.id.bt_confirm);
        // Blocks until the register screen finishes itself; the login below relies on the new
        // account already existing.
        waitUntil(register::isFinishing);
        // The password typed at registration is reused, so this login matches it.
        return mine(mobile, "owner123");
    }

    /** Logs in through the login screen (which is then closed) and opens "我的". */
    public static View mine(String mobile, String password) {
        // setup() runs the activity through create, start and resume, so its fragments are
        // attached before the loop below looks for them.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("fromFlash", true)).setup();
        View page = null;
        // If several PwdLoginFragment instances are present, the last one wins; if there is none,
        // page stays null and the next line fails.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof PwdLoginFragment) page = f.getView();
        }
        ((TextView) page.findViewById(R.id.pv_phone)).setText(mobile);
        ((TextView) page.findViewById(R.id.et_pwd)).setText(password);
        press(page.findViewById(R.id.mRigi_check));
        press(page.findViewById(R.id.bt_login));
        // Takes the intent the login screen started, then tears the login screen down so that only
        // the main screen stays alive.
        Intent next = nextStarted(controller.get());
        controller.pause().stop().destroy();
        // The main screen is launched with that same intent, so any extras set by the login path
        // reach it.
        ZPTMainActivity main = launch(ZPTMainActivity.class, next);
        // Child 2 is the third tab; the fragment searched for below exists only after this tap.
        press(((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(2));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ZPTMineFragment) return f.getView();
        }
        throw new AssertionError("no 我的 tab");
    }

    /** Taps the view and returns the screen it starts. */
    public static Intent open(View root, int id) {
        // Casting the view's context to Activity needs a view inflated inside an Activity, which
        // holds for fragment views in the main screen.
        press(root.findViewById(id));
        return nextStarted((Activity) root.getContext());
    }

    public static Intent open(Activity screen, int id) {
        click(screen, id);
        return nextStarted(screen);
    }

    /**
     * A is inferred from the assignment target, as in ZPTUserInfoActivity info = start(...); if
     * the intent names another class, the cast fails at that assignment.
     */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A start(Intent intent) {
        try {
            // Needs an explicit component in the intent, which every open(...) result checked in
            // this class has.
            return launch((Class<A>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The view under root showing exactly this text. */
    public static View withText(View root, String text) {
        // Depth-first and pre-order, so the first match in child order is returned. The text must
        // match exactly, so a label with doubled spaces must be written with those spaces. Returns
        // null when nothing matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the button of the dialog now showing. */
    public static void answerDialog(String button) {
        // Searches the latest dialog's decor view, so it answers whichever dialog opened last, not
        // necessarily the one a step expected.
        press(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button));
    }

    /** Drags the wheel up (later items) or down by this many items, as a finger would. */
    public static void turn(View wheel, int items) {
        WheelView w = (WheelView) wheel;
        // The target is relative to the current item: current 0 and items 30 give target 30;
        // negative items count back.
        int target = w.getCurrentItem() + items;
        long t = SystemClock.uptimeMillis();
        // The finger is placed at the wheel's centre; only y changes from here on.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        int step = 0;
        // The cap of 20000 steps ends the loop if the target is never reached, for example when it
        // lies past the last item.
        while (w.getCurrentItem() != target && step < 20000) {   // slowly, so that it does not fling
            step++;
            // Each move lands 1 px further and 50 ms later, which is 20 px per second, and goes up
            // for positive items and down for negative ones.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * step, MotionEvent.ACTION_MOVE, x, y - Math.signum(items) * step, 0));
        }
        // The finger rests at the last spot for 1000 ms before lifting, so the release velocity is
        // near zero.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * step + 1000, MotionEvent.ACTION_UP, x, y - Math.signum(items) * step, 0));
        // 60 frames of 16 ms give about 960 ms; computeScroll is called by hand because no drawing
        // pass runs it here.
        for (int frame = 0; frame < 60; frame++) {   // the frames that settle the wheel on the item
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            wheel.computeScroll();
        }
        // Runs any main-looper tasks still queued after the frames.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the wheel to the item showing this text. */
    public static void turnTo(View wheel, String item) {
        WheelView w = (WheelView) wheel;
        for (int i = 0; i < w.getItemsCount(); i++) {
            // Items are compared by their String.valueOf form, and the first equal item is chosen.
            if (item.equals(String.valueOf(w.getAdapter().getItem(i)))) {
                // Passes the distance from the current item, so an item above the current one
                // gives a negative drag.
                turn(wheel, i - w.getCurrentItem());
                return;
            }
        }
        throw new AssertionError("no " + item);
    }

    /** A picture file as the image selector returns it. */
    static Intent picked() throws IOException {
        // The file goes in the app's cache directory, where the app process can read it.
        File file = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 ARGB image written as PNG; PNG is lossless, so the quality value has no
            // effect.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        // The path list travels under "selector_results", the extra name the picking screens read
        // from a selector result.
        return new Intent().putStringArrayListExtra("selector_results", paths);
    }

    static int icon(Activity screen, int id) {
        // Gives the resource id the view's background drawable was created from, so tests can
        // compare it with R.mipmap values.
        return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
    }

    static ShadowWebView page(Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.webview));
    }

    @Test
    public void mineTabShowsTheStoreOwnerAndStartsEachEntry() {
        View mine = mine();
        // A non-empty protection field is taken as the sign that account data has filled the page
        // before the other fields are read.
        waitUntil(() -> !text(mine, R.id.tv_protect).isEmpty());
        assertEquals("陈店长", text(mine, R.id.tv_name));
        // The mobile number is shown with its middle four digits masked.
        assertEquals("138****0003", text(mine, R.id.tv_phone));
        assertEquals("华东大区", text(mine, R.id.tv_dealer_name));
        assertEquals("15天", text(mine, R.id.tv_protect));
        assertEquals("账户余额: 3024.50", text(mine, R.id.tv_lebi));
        assertEquals("去设置", text(mine, R.id.tv_pay));

        // Pairs of a view id and the activity it should start. open only captures the intent and
        // never launches it, so the tab stays in front for each tap.
        Object[][] entries = {
                {R.id.iv_head, ZPTUserInfoActivity.class}, {R.id.ll_login_pwd, UpdatePwdActivity.class},
                {R.id.ll_dealer_info, ZPTDealerInfoActivity.class}, {R.id.ll_protect, ZPTSetProtectActivity.class},
                {R.id.ll_about_us, ZPTAboutUsActivity.class}, {R.id.ll_feedback, FeedbackActivity.class},
                {R.id.ll_chat_setting, ZPTChatShopActivity.class}, {R.id.ll_coupon, ZPTCouponHomeActivity.class},
                {R.id.ll_coupon_setting, ZPTCouponSettingActivity.class}, {R.id.tv_check_bill, ZPTBillActivity.class},
                {R.id.ll_guider, H5Activity.class}, {R.id.rl_room_master, WebViewActivity.class},
                {R.id.ll_sound_setting, SoundSettingActivity.class}, {R.id.ll_pay, ZPTSettlementPasswordSettingActivity.class}};
        for (Object[] entry : entries) {
            Intent next = open(mine, (Integer) entry[0]);
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
        }
        // This entry starts an ACTION_VIEW intent with no app component, so it is checked apart
        // from the table above.
        assertEquals(Intent.ACTION_VIEW, open(mine, R.id.ll_review_app).getAction());   // the app market
        press(mine.findViewById(R.id.ll_recommend_friends));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareBottomDialog);
        press(mine.findViewById(R.id.ll_clear_cache));
        assertEquals("清除成功", waitForToast());
        // After clearing, the cache-size text is empty.
        assertEquals("", text(mine, R.id.tv_clear_cache_page));
    }

    @Test
    public void userInfoUploadsTheAvatarAndEditsTheNickname() throws IOException {
        // Uses a fresh account because the avatar and the nickname are changed; tapping the name
        // opens the user info screen.
        ZPTUserInfoActivity info = start(open(newStoreOwner("13955550001"), R.id.tv_name));
        Intent select = open(info, R.id.ll_headImg);
        assertEquals(ImagesSelectorActivity.class.getName(), select.getComponent().getClassName());
        // Delivers the picked picture to the info screen's result handler as if the selector had
        // returned it.
        shadowOf(info).receiveResult(select, Activity.RESULT_OK, picked());
        assertEquals("上传成功", waitForToast());
        // After the upload the avatar is stored in the user info held by AppContext.
        assertFalse(AppContext.getInstance().getUserInfo().getUser_info().avatar.isEmpty());

        ZPTUpdateNickActivity nick = start(open(info, R.id.ll_nickname));
        type(nick, R.id.et_nick, "陈老板");
        click(nick, R.id.bt_confirm);
        assertEquals("修改成功!", waitForToast());
        assertTrue(nick.isFinishing());
        // The info screen shows the new nickname without being reopened.
        assertEquals("陈老板", text(info, R.id.tv_nickname));
        assertEquals("陈老板", AppContext.getInstance().getUserInfo().getUser_info().nickname);
        ZPTUserAccountActivity account = start(open(info, R.id.ll_account));
        // The account screen fills its fields later, so the test waits for the nickname.
        waitUntil(() -> "陈老板".equals(text(account, R.id.tv_user_name)));
    }

    @Test
    public void weChatIsBoundThenUnboundAndLogOffLeadsToLogin() {
        // Tapping the phone field also opens the user info screen.
        ZPTUserInfoActivity info = start(open(newStoreOwner("13955550002"), R.id.tv_phone));
        assertEquals("未绑定", text(info, R.id.tv_weachat));
        click(info, R.id.ll_weachat);
        // The test posts the WeChat login answer on OkBus itself, under event 89, with an openId
        // containing the mobile so that each account's binding differs.
        WeiXinLogin answer = new WeiXinLogin();
        answer.openId = "wx_openid_store_13955550002";
        OkBus.getInstance().onEvent(89, answer);
        assertEquals("绑定成功", waitForToast());
        assertEquals("已绑定", text(info, R.id.tv_weachat));

        // With WeChat bound, the same row asks for confirmation before unbinding.
        click(info, R.id.ll_weachat);
        answerDialog("是");
        assertEquals("解绑成功", waitForToast());
        assertEquals("未绑定", text(info, R.id.tv_weachat));

        Intent login = open(info, R.id.bt_loginOff);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Logging off also clears the logged-in flag in AppContext.
        assertFalse(AppContext.getInstance().isHasLogined());
    }

    @Test
    public void mobileIsChangedWithCodesToTheOldAndTheNewNumber() {
        // Two numbers are used, the old one and the new one; the new one must not be registered
        // yet.
        ZPTUserInfoActivity info = start(open(newStoreOwner("13955550003"), R.id.tv_phone));
        ZPTUpdateMobileActivity update = start(open(info, R.id.ll_phone));
        click(update, R.id.tv_send_code);
        assertEquals("发送成功!", waitForToast());
        // The code is read only after the send toast, so it is the code just sent to the old
        // number.
        type(update, R.id.et_code, server.lastSmsCode("13955550003"));
        click(update, R.id.bt_next);
        // The new-number section appears only once the old number's code is accepted.
        waitUntil(() -> update.findViewById(R.id.ll_new).getVisibility() == View.VISIBLE);

        type(update, R.id.pv_new_phone, "13955550004");
        click(update, R.id.tv_new_send_code);
        assertEquals("发送成功!", waitForToast());
        type(update, R.id.et_new_code, server.lastSmsCode("13955550004"));
        click(update, R.id.bt_confirm);
        assertEquals("修改成功!", waitForToast());
        // The changed number logs the user out; the new number logs in.
        assertEquals(LoginActivity.class.getName(), nextStarted(info).getComponent().getClassName());
        // Logs in with the new number and the unchanged password.
        mine("13955550004", "owner123");
        assertEquals("13955550004", AppContext.getInstance().getUserInfo().getUser_info().mobile);
    }

    @Test
    public void aOneCharacterNicknameAndARegisteredNewMobileAreRefused() {
        // A one-character nickname breaks the nickRules text, and the nickname screen stays open.
        ZPTUserInfoActivity info = start(open(newStoreOwner("13955550009"), R.id.tv_name));
        ZPTUpdateNickActivity nick = start(open(info, R.id.ll_nickname));
        type(nick, R.id.et_nick, "陈");
        click(nick, R.id.bt_confirm);
        assertEquals(nick.getString(R.string.nickRules), waitForToast());
        assertFalse(nick.isFinishing());

        ZPTUpdateMobileActivity update = start(open(info, R.id.ll_phone));
        click(update, R.id.tv_send_code);
        // The send toast is read here so that the assertion below reads the refusal rather than
        // this one.
        waitForToast();
        type(update, R.id.et_code, server.lastSmsCode("13955550009"));
        click(update, R.id.bt_next);
        waitUntil(() -> update.findViewById(R.id.ll_new).getVisibility() == View.VISIBLE);
        // This number belongs to an already registered account, so sending it a code is refused.
        type(update, R.id.pv_new_phone, "13800000001");
        click(update, R.id.tv_new_send_code);
        assertEquals("该手机号已注册", waitForToast());
    }

    @Test
    public void dealerInfoShowsTheDealerOfTheAccount() {
        // Read-only, so the shared seeded account is used.
        ZPTDealerInfoActivity dealer = start(open(mine(), R.id.ll_dealer_info));
        assertEquals("华东大区", text(dealer, R.id.tv_dealer));
        assertEquals("乐居家居", text(dealer, R.id.tv_factory));
        assertEquals("李客服", text(dealer, R.id.tv_contact));
        assertEquals("13900000000", text(dealer, R.id.tv_phone));
    }

    @Test
    public void accountDetailsListTheLineShops() {
        ZPTUserInfoActivity info = start(open(mine(), R.id.tv_name));
        ZPTUserAccountActivity account = start(open(info, R.id.ll_account));
        // The shop count comes last, so the other fields are read only after it.
        waitUntil(() -> "2家".equals(text(account, R.id.iv_shop_list_all)));
        assertEquals("使用中", text(account, R.id.iv_account_status));
        assertEquals("2035-12-31", text(account, R.id.tv_validity_day));
        assertEquals("华东大区", text(account, R.id.iv_dealer_seller_all));
        assertEquals("138****0003", text(account, R.id.tv_phone));

        ZPTLineshopActivity shops = start(open(account, R.id.rl_shop_list));
        // The shop list loads later; both checks use exact text matches.
        waitUntil(() -> withText(shops.getWindow().getDecorView(), "乐居家居·仓山店") != null);
        assertTrue(withText(shops.getWindow().getDecorView(), "联  系  人: 周敏") != null);
    }

    @Test
    public void protectTimeIsSavedAndReadBack() {
        // A new account starts with no protection time set.
        View mine = newStoreOwner("13955550005");
        waitUntil(() -> "无保护期".equals(text(mine, R.id.tv_protect)));
        ZPTSetProtectActivity protect = start(open(mine, R.id.ll_protect));
        // The settings screen shows 0 days for the same state the tab reads as no protection.
        waitUntil(() -> "0天".equals(text(protect, R.id.tv_protect)));
        click(protect, R.id.ll_protect);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Drags 30 items from the current one, so from 0 days the wheel lands on 30 days, as
        // asserted below.
        turn(picker.findViewById(R.id.options1), 30);
        press(picker.findViewById(R.id.btnSubmit));
        assertEquals("设置成功", waitForToast());
        assertEquals("30天", text(protect, R.id.tv_protect));
        click(protect, R.id.iv_edit);   // store managers may change it too
        // The checked state is read from the mipmap resource the edit icon was created from.
        waitUntil(() -> icon(protect, R.id.iv_edit) == R.mipmap.check_stated);

        // Opening the screen again reads the saved values back, including the checked icon.
        ZPTSetProtectActivity again = start(open(mine, R.id.ll_protect));
        waitUntil(() -> "30天".equals(text(again, R.id.tv_protect)));
        assertEquals(R.mipmap.check_stated, icon(again, R.id.iv_edit));
        // Tapping the already selected tab reloads the protection time shown on it.
        press(((ViewGroup) ((Activity) mine.getContext()).findViewById(R.id.main_tab_bar)).getChildAt(2));
        waitUntil(() -> "30天".equals(text(mine, R.id.tv_protect)));
    }

    @Test
    public void aboutUsAndTheWebPagesShowTheirPages() {
        View mine = mine();
        ZPTAboutUsActivity about = start(open(mine, R.id.ll_about_us));
        // Only the prefix is checked, so any version number passes.
        assertTrue(text(about, R.id.tv_version).startsWith("进客通V"));
        WebViewActivity agreement = start(open(about, R.id.tv_agreement));
        // Reads the last URL the web view was asked to load.
        assertEquals("https://h5.appvendor.example/H5/Protocol/protocol.html", page(agreement).getLastLoadedUrl());

        WebViewActivity master = start(open(mine, R.id.rl_room_master));
        assertEquals("空间大师", text(master, R.id.tv_title));
        assertEquals("https://store.shop.example/Wx/Free/kjdsintro", page(master).getLastLoadedUrl());
        H5Activity guide = start(open(mine, R.id.ll_guider));
        assertEquals("新手指引", text(guide, R.id.tv_title));

        // Launched without extras; its content arrives through loadDataWithBaseURL, and the test
        // checks it begins with a paragraph tag.
        ZPTRichTextWebviewActivity rich = launch(ZPTRichTextWebviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZPTRichTextWebviewActivity.class));
        assertTrue(page(rich).getLastLoadDataWithBaseURL().data.startsWith("<p"));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")   // a phone's height: the picture grid gets its room
    public void feedbackIsSentWithItsPicture() throws IOException {
        FeedbackActivity feedback = start(open(mine(), R.id.ll_feedback));
        click(feedback, R.id.tv_performance);
        type(feedback, R.id.et_contact, "13800000003");
        Intent select = open(feedback, R.id.pic_iv);
        shadowOf(feedback).receiveResult(select, Activity.RESULT_OK, picked());
        // One picture out of a limit of four.
        assertEquals("1/4", text(feedback, R.id.tv_imgNums));
        click(feedback, R.id.bt_confirm);   // no text: the picture goes up, the feedback is refused
        assertEquals("请填写反馈内容", waitForToast());
        // The wait dialog is dismissed after the refusal, so the screen can be used again.
        assertFalse(feedback.waitDialog.isShowing());
        type(feedback, R.id.et_advice, "账单导出后希望能按月份分开");
        click(feedback, R.id.bt_confirm);
        assertEquals("反馈成功!", waitForToast());
        assertTrue(feedback.isFinishing());

        // The text-only feedback screen sends without a picture.
        ZPTFeedbackActivity text = launch(ZPTFeedbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZPTFeedbackActivity.class));
        type(text, R.id.et_advice, "希望增加门店排班功能");
        click(text, R.id.bt_confirm);
        assertEquals("反馈成功!", waitForToast());
        assertTrue(text.isFinishing());
    }

    @Test
    public void authenticationIsSubmittedAndAFeeBeyondTheBalanceRefused() {
        // The fresh account's balance is empty, which the first payment attempt needs.
        newStoreOwner("13955550006");
        ZPTAuthenticationActivity auth = launch(ZPTAuthenticationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZPTAuthenticationActivity.class));
        // Confirm stays disabled until the agreement box is ticked.
        assertFalse(auth.findViewById(R.id.btn_confirm).isEnabled());
        click(auth, R.id.ck_agreeDetail);
        click(auth, R.id.btn_confirm);   // paid from the balance, which is empty
        // The first dialog confirms the payment; the balance refusal opens a second one, which is
        // then dismissed.
        answerDialog("确定");
        waitUntil(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "账户余额不足，请先充值") != null);
        answerDialog("确定");

        // Switches to subscription payment, which goes through with an empty balance.
        click(auth, R.id.tv_subscription);
        click(auth, R.id.btn_confirm);
        answerDialog("确定");
        waitUntil(() -> auth.findViewById(R.id.rl_success).getVisibility() == View.VISIBLE);
        assertTrue(text(auth, R.id.tv_msg).startsWith("您的千人掌已确定按订阅付费"));
    }

    /** Opens the settlement password from "我的" and asks for the SMS code. */
    static ZPTSettlementPasswordSettingActivity settlement(View mine) {
        waitUntil(() -> !text(mine, R.id.tv_pay).isEmpty());   // the row says 去设置 once the account's state arrives
        Intent intent = open(mine, R.id.ll_pay);
        // A new account gets STATUS_OPEN; 0 is returned if the extra is missing.
        assertEquals(ZPTSettlementPasswordSettingActivity.STATUS_OPEN, intent.getIntExtra("SETTING_TYPE", 0));
        ZPTSettlementPasswordSettingActivity pay = start(intent);
        click(pay, R.id.tv_get_verification_code);
        assertEquals("发送成功", waitForToast());
        // The box is ticked after the code is sent, so callers only have to enter the code.
        click(pay, R.id.ck_select);
        return pay;
    }

    static void enterCode(ZPTSettlementPasswordSettingActivity pay, String code) {
        type(pay, R.id.edt_verification_code, code);
        // The code must be typed before confirm is pressed.
        click(pay, R.id.btn_confirm);
    }

    static void enterPassword(ZPTSettlementPasswordSettingActivity pay, String password, String confirmation) {
        type(pay, R.id.edt_pwd, password);
        type(pay, R.id.edt_pwd_confrim, confirmation);
        // Both fields are filled before the confirm button is pressed.
        click(pay, R.id.btn_pwd_confirm);
    }

    @Test
    public void settlementPasswordIsOpenedWithTheSmsCode() {
        View mine = newStoreOwner("13955550007");
        // A new account has no settlement password, so the row invites setting one.
        waitUntil(() -> "去设置".equals(text(mine, R.id.tv_pay)));
        ZPTSettlementPasswordSettingActivity pay = settlement(mine);
        enterCode(pay, server.lastSmsCode("13955550007"));
        waitUntil(() -> pay.findViewById(R.id.rl_setting_pwd).getVisibility() == View.VISIBLE);
        enterPassword(pay, "258036", "258036");
        waitUntil(() -> pay.findViewById(R.id.rl_setting_pwd_success).getVisibility() == View.VISIBLE);
        assertEquals("开通成功", text(pay, R.id.tv_success));

        // Tapping the tab again reloads the row, which then offers to change the password and
        // opens with STATUS_SETTING.
        press(((ViewGroup) ((Activity) mine.getContext()).findViewById(R.id.main_tab_bar)).getChildAt(2));
        waitUntil(() -> "去修改".equals(text(mine, R.id.tv_pay)));
        assertEquals(ZPTSettlementPasswordSettingActivity.STATUS_SETTING, open(mine, R.id.ll_pay).getIntExtra("SETTING_TYPE", 0));
    }

    @Test
    public void settlementPasswordRefusesAWrongCodeAndAConfirmationThatDiffers() {
        ZPTSettlementPasswordSettingActivity pay = settlement(newStoreOwner("13955550008"));
        String code = server.lastSmsCode("13955550008");
        // Always differs from the real code: a real code of "0000" is answered with "1111", any
        // other with "0000".
        enterCode(pay, code.equals("0000") ? "1111" : "0000");
        assertEquals("验证码错误", waitForToast());
        // A wrong code keeps the password step hidden.
        assertEquals(View.GONE, pay.findViewById(R.id.rl_setting_pwd).getVisibility());

        enterCode(pay, code);
        waitUntil(() -> pay.findViewById(R.id.rl_setting_pwd).getVisibility() == View.VISIBLE);
        assertFalse(pay.findViewById(R.id.btn_pwd_confirm).isEnabled());   // 6 digits in both fields first
        // The two entries differ only in the last digit.
        enterPassword(pay, "258036", "258037");
        assertEquals("两次密码输入不一致", waitForToast());
        // The password step stays open after the mismatch, so it can be entered again.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rl_setting_pwd).getVisibility());
    }
}
