/*
 * Covers coupons, rebates and coupon verification for the dealer and store owner accounts. Helpers
 * open each screen from the account tab, wait for its first page of text, and pick pager pages,
 * list rows and dialogs out of the view tree. Tests wait on server-driven text rather than
 * asserting at once, and tick between taps so the main looper moves a second ahead. A few checks
 * read private boolean fields by reflection where the screen shows no state, such as whether a
 * list is still refreshing or the shops have arrived. Server state carries across steps, so a paid
 * rebate, a verified code and a saved setting are each checked again afterwards.
 */
package com.ui.coupon;

import static com.ui.user.StoreAccountJobsTest.open;
import static com.ui.user.StoreAccountJobsTest.start;
import static com.ui.user.StoreAccountJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydador.judanbao.AppTestCase;
import com.cydador.judanbao.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.ui.main.MainActivity;
import com.ui.customer.StoreCustomerJobsTest;
import com.ui.order.AddOrderActivity;
import com.ui.user.DealerAccountJobsTest;
import com.ui.user.StoreAccountJobsTest;
import com.view.TextLineView;
import com.view.swiperecycler.LRecyclerView;
import com.zxing.ScanActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ch.ielse.view.SwitchView;

/**
 * Coupons, rebates and coupon verification of both roles, from the "我的" entries, against the stand-in. The
 * dealer is 13800000001 (coupons, codes and rebates of seed.json "Coupons"), the store owner 13800000003, who
 * audits the dealer's rebates.
 */
@Config(qualifiers = "w400dp-h2400dp")   // a tall screen: the lists' rows all show
public class CouponJobsTest extends AppTestCase {

    /** The dealer's coupon screen, opened from 我的 → 优惠券, once its first page shows. */
    private static CouponActivity coupons() {
        loginWithCode("13800000001");
        // The SMS login comes first, so the main screen starts already logged in as the dealer.
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        CouponActivity coupons = start(open(DealerAccountJobsTest.mineOf(main), R.id.ll_card));
        // The first page has arrived once the coupon text 满1000元可用 is laid out.
        waitUntil(() -> withText(root(coupons), "满1000元可用") != null);
        return coupons;
    }

    /** The store owner's coupon home, from 我的 → 优惠券. */
    private static ZPTCouponHomeActivity storeHome() {
        return start(open(StoreAccountJobsTest.mine(), R.id.ll_coupon));
    }

    private static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    private static void tick() {
        // Moving the clock on by a second keeps the next tap from being taken as a double tap, and
        // runs delayed work due within that second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The view of the pager's page at this index, once it is made. */
    private static View page(Activity screen, int index) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // A fragment's view is null until the pager has created the page, so the view is waited
        // for.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        waitUntil(() -> page.getView() != null);
        return page.getView();
    }

    /** A boolean field the object's class declares (a state the screen does not show). */
    private static boolean flag(Object object, Class<?> type, String name) {
        try {
            // getDeclaredField sees only fields of the named class itself, not inherited ones,
            // which is why the declaring class is passed separately from the object.
            Field flag = type.getDeclaredField(name);
            flag.setAccessible(true);
            return flag.getBoolean(object);
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test, with the reflection error as the cause.
            throw new AssertionError(e);
        }
    }

    /** The list row (under the RecyclerView) holding the text. */
    private static View row(View root, String text) {
        // Callers ask only for text already shown. The loop climbs from that text to the direct
        // child of the RecyclerView, the row whose buttons the tests press.
        View view = withText(root, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static View dialog() {
        // Reads the decor view of the most recently created dialog.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void confirmDialog(String button) {
        press(withText(dialog(), button));
    }

    // ---- the dealer

    @Test
    public void couponListPagesAndACouponIsSharedToWeChat() {
        CouponActivity coupons = coupons();
        RecyclerView list = coupons.findViewById(R.id.lRV_recyclerView);
        assertNull(withText(root(coupons), "满11000元可用"));
        while (withText(root(coupons), "满10000元可用") == null) StoreCustomerJobsTest.dragUp(list);
        // Once the last coupon of page 1 is on screen, one more drag past the end asks for page 2.
        StoreCustomerJobsTest.dragUp(list);
        waitUntil(() -> withText(root(coupons), "满11000元可用") != null);   // page 2
        // Back at the top, the first coupon's row is laid out again before its share button is
        // pressed.
        list.scrollToPosition(0);
        waitUntil(() -> withText(root(coupons), "满1000元可用") != null);
        press(row(root(coupons), "满1000元可用").findViewById(R.id.send_coupon));
        DealerAccountJobsTest.shareToFriend();   // WeChat is not installed
        assertEquals("您还未安装微信客户端", waitForToast());
        // Without WeChat, sharing stops at a toast, and the server's share count for these ids
        // stays 0.
        assertEquals(0, server.shareCount("1", "101"));
        // The returned list collects the requests sent to WeChat from here on. The second share
        // therefore reaches it, and the server count rises to 1.
        List<BaseReq> sent = DealerAccountJobsTest.weChat();
        press(row(root(coupons), "满1000元可用").findViewById(R.id.send_coupon));
        DealerAccountJobsTest.shareToFriend();
        waitUntil(() -> sent.size() == 1 && server.shareCount("1", "101") == 1);
    }

    @Test
    public void anApprovedRebateIsPaidOutAndShowsItsNewState() {
        CouponActivity coupons = coupons();
        RebateActivity rebates = start(open(coupons, R.id.search_rebate));
        View all = page(rebates, 0);
        waitUntil(() -> withText(all, "客        户:   孙先生    13911110011") != null);
        View row = row(all, "客        户:   孙先生    13911110011");
        // Of these two rebates, only the first shows the pay-out button.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_rebate).getVisibility());
        assertEquals(View.GONE, row(all, "客        户:   郑女士    13911110014").findViewById(R.id.tv_rebate).getVisibility());

        tick();
        press(row.findViewById(R.id.tv_rebate));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && withText(dialog(), "已经给周转发发放10元现金") != null);
        waitUntil(() -> row(all, "客        户:   孙先生    13911110011").findViewById(R.id.tv_rebate).getVisibility() == View.GONE);

        // 审核通过 → 已发放 lists it, 未发放 no longer does.
        rebates.<TabLayout>findViewById(R.id.tabs).getTabAt(1).select();
        View passed = page(rebates, 1);
        // The tab's own first load (未发放) lands before 已发放 is asked for; landing after, it would replace it.
        waitUntil(() -> !flag(passed.findViewById(R.id.lRV_recyclerView), LRecyclerView.class, "mRefreshing"));
        // The sent and no_send buttons switch the tab's list between paid and unpaid rebates.
        // After the payout, both rebates appear among the paid.
        press(passed.findViewById(R.id.sent));
        waitUntil(() -> withText(passed, "客        户:   孙先生    13911110011") != null
                && withText(passed, "客        户:   郑女士    13911110014") != null);
        press(passed.findViewById(R.id.no_send));
        // The rebate just paid no longer appears among the unpaid.
        waitUntil(() -> withText(passed, "客        户:   孙先生    13911110011") == null);
    }

    @Test
    public void aScannedCodeIsCheckedAndAnUnsignedCustomerIsSentToSignAnOrder() {
        // The camera permission is granted before any scanning screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CouponActivity coupons = coupons();
        VerificationActivity verify = start(open(coupons, R.id.verification));
        ScanActivity scan = start(open(verify, R.id.QR_code_search));
        // The scan callback is called directly with the text a camera would read. A code this
        // short is answered with a toast.
        scan.onQRCodeRead("JDB20261201", null);               // the camera reads a code too short for a coupon
        assertEquals("请扫描正确的二维码。", waitForToast());
        scan.onQRCodeRead("JDB2026120100000003", null);
        // A full-length code finishes the scanner and is written into the verification screen's
        // coupon field.
        assertTrue(scan.isFinishing());
        assertEquals("JDB2026120100000003", text(verify, R.id.edt_coupon));

        type(verify, R.id.edt_phone, "13911110009");
        click(verify, R.id.confirm);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && withText(dialog(), "该用户还未签单，需要先签单\n才可以核销优惠券") != null);
        // The customer has signed no order, so the dialog offers to sign one. Its button opens the
        // order form with the customer passed along.
        confirmDialog("去签单");
        Intent order = nextStarted(verify);
        assertEquals(AddOrderActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.hasExtra("customer"));
    }

    @Test
    public void aCodeIsAnsweredAsTheServerKnowsIt() {
        VerificationActivity verify = launch(VerificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VerificationActivity.class));
        loginWithCode("13800000001");
        type(verify, R.id.edt_coupon, "JDB2026120100000001");
        click(verify, R.id.confirm);
        // A code without a phone is refused with a toast asking for the phone.
        assertEquals("请输入手机号", waitForToast());
        // Each row is a code, a phone and the toast the server answers with.
        String[][] answers = {
                {"12345", "13911110003", "券号不存在"},                              // a short code
                {"JDB2026120100000001", "13911110004", "该优惠券不属于此手机号"},
                {"JDB2026120100000002", "13911110003", "该优惠券已核销"}};           // already verified
        for (String[] answer : answers) {
            type(verify, R.id.edt_coupon, answer[0]);
            type(verify, R.id.edt_phone, answer[1]);
            tick();
            click(verify, R.id.confirm);
            assertEquals(answer[2], waitForToast());
        }
        // None of the three codes led to the order picker or to any other screen.
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    @Test
    public void aCouponIsVerifiedAgainstTheCustomersSignedOrder() {
        VerificationActivity verify = launch(VerificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VerificationActivity.class));
        loginWithCode("13800000001");
        type(verify, R.id.edt_coupon, "JDB2026120100000001");
        type(verify, R.id.edt_phone, "13911110003");
        click(verify, R.id.confirm);
        // A valid code with its matching phone opens the order picker instead of showing a toast.
        VerificationSelectOrderActivity orders = start(nextStarted(verify));
        waitUntil(() -> orders.findViewById(R.id.ll_content) != null);   // 李女士's one signed order, QD20261202
        // Pressing the order's content selects it, and confirm then verifies the coupon against
        // that order.
        press(orders.findViewById(R.id.ll_content));
        click(orders, R.id.confirm_btn);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && withText(dialog(), "该优惠券已核销成功!") != null);

        tick();
        click(verify, R.id.confirm);                                      // the same code again
        // The same code is now refused as already verified, so the verification persists on the
        // server.
        assertEquals("该优惠券已核销", waitForToast());
    }

    // ---- the store owner

    @Test
    public void storeHomeShowsTheRebateMoneyAndANewCouponShowsInTheList() {
        ZPTCouponHomeActivity home = storeHome();
        // Approved rebates' money: paid out (seed: 10.00, more once the dealer pays out) and not yet paid.
        waitUntil(() -> text(home, R.id.tv_un_send).matches("\\d+\\.00"));
        // Values are matched by pattern rather than compared, and the paid total is only required
        // to be non-zero.
        assertTrue(text(home, R.id.tv_sent).matches("[1-9]\\d*\\.00"));
        ZPTCouponActivity list = start(open(home, R.id.ll_coupon_mgr));
        View all = page(list, 0);
        waitUntil(() -> withText(all, "乐居家居·鼓楼店") != null);
        View running = page(list, 1);
        waitUntil(() -> withText(running, "2026-01-01 至 2030-12-31") != null);
        waitUntil(() -> withText(running, "全商品") != null);   // the product range, read from its paragraph
        // Page 1 lists only running coupons: the one valid through 2030-12-31 shows, while the one
        // starting in 2030 does not.
        assertNull(withText(running, "2030-01-01 至 2030-02-28"));

        ZPTAddCouponActivity add = start(open(list, R.id.iv_add_btn));
        fill(add, R.id.coupon_name, "周年庆券");
        fill(add, R.id.grant_number, "30");
        fill(add, R.id.coupon_amount, "88");
        pickFirst(add, R.id.effective_time);
        pickFirst(add, R.id.expire_time);
        waitUntil(() -> flag(add, ZPTAddCouponActivity.class, "isShopLoaded"));   // the shop picker opens once the shops have arrived
        pickFirst(add, R.id.select_shop);                      // the first of the store's two line shops
        // The shop field shows the chosen shop's name once the picker's choice has been applied.
        waitUntil(() -> "乐居家居·鼓楼店".equals(((TextLineView) add.findViewById(R.id.select_shop)).getTvContent().getText().toString()));
        tick();
        click(add, R.id.btn_confirm);
        assertEquals("优惠券添加添加成功！", waitForToast());
        assertTrue(add.isFinishing());
        // The toast, the closed add screen and the new 88-yuan coupon on the all page together
        // confirm the save.
        waitUntil(() -> withText(all, "￥88") != null);
    }

    /**
     * Writes into the edit text inside the TextLineView, not into the view itself.
     */
    private static void fill(Activity screen, int id, String text) {
        ((TextLineView) screen.findViewById(id)).getEdtContent().setText(text);
    }

    /** Opens the field's picker and takes what it offers first (today, the first shop). */
    private static void pickFirst(Activity screen, int id) {
        // A tick comes first because this helper is called in a run of taps.
        tick();
        click(screen, id);
        // btnSubmit of the latest dialog accepts the picker's current choice, which for a freshly
        // opened picker is its first entry.
        press(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
    }

    @Test
    public void aNewCouponNeedsItsFields() {
        // The returned view is unused; the call serves only for the state it leaves behind.
        StoreAccountJobsTest.mine();
        ZPTAddCouponActivity add = launch(ZPTAddCouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZPTAddCouponActivity.class));
        click(add, R.id.btn_confirm);
        assertEquals("请输入优惠券名称", waitForToast());
        // The rebate field starts out holding 0.
        assertEquals("0", ((TextLineView) add.findViewById(R.id.rebate)).getEdtContent().getText().toString());
        fill(add, R.id.coupon_name, "周年庆券");
        fill(add, R.id.grant_number, "0");
        tick();
        click(add, R.id.btn_confirm);
        assertEquals("请输入发放总量", waitForToast());
        fill(add, R.id.grant_number, "30");
        fill(add, R.id.coupon_amount, "88");
        tick();
        click(add, R.id.btn_confirm);
        // Fields are refused one at a time, in order: name, then total (0 counts as missing), then
        // effective time. The screen stays open throughout.
        assertEquals("请选择生效时间", waitForToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void anAuditedRebateLeavesThePendingList() {
        ZPTCouponHomeActivity home = storeHome();
        ZPTCouponAuditingActivity audits = start(open(home, R.id.ll_coupon_mention));
        View pending = page(audits, 1);
        waitUntil(() -> withText(pending, "客        户:   周女士    13911110012") != null);
        ZPTAuditingDetailActivity detail = start(open(row(pending, "客        户:   周女士    13911110012"), R.id.ll_content));
        waitUntil(() -> detail.findViewById(R.id.ll_btn).getVisibility() == View.VISIBLE);
        click(detail, R.id.passed);
        confirmDialog("是");
        assertEquals("已审核通过", waitForToast());
        assertTrue(detail.isFinishing());
        // Passing the audit closes the detail screen and drops the rebate from the pending page.
        waitUntil(() -> withText(pending, "客        户:   周女士    13911110012") == null);

        // An audited rebate offers no buttons any more.
        ZPTAuditingDetailActivity again = launch(ZPTAuditingDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZPTAuditingDetailActivity.class).putExtra("REBATE_ID", "2"));
        // Reopened by its id, an audited rebate shows its state and no buttons.
        waitUntil(() -> withText(root(again), "审核通过") != null);
        assertEquals(View.GONE, again.findViewById(R.id.ll_btn).getVisibility());
    }

    @Test
    public void theDealerCouponSettingIsKept() {
        View mine = StoreAccountJobsTest.mine();
        ZPTCouponSettingActivity setting = start(open(mine, R.id.ll_coupon_setting));
        SwitchView toggle = setting.findViewById(R.id.averageSwitchView);
        tick();
        waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());   // the setting has arrived
        // The switch starts off, and one press turns it on and saves it.
        assertFalse(toggle.isOpened());
        press(toggle);
        waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        ZPTCouponSettingActivity again = start(open(mine, R.id.ll_coupon_setting));
        // A freshly opened screen reads the setting again, so an open switch proves the change was
        // kept.
        waitUntil(() -> ((SwitchView) again.findViewById(R.id.averageSwitchView)).isOpened());
    }

    /** ZPTRebateActivity: no screen starts it; started by intent, its tabs filter by audit state. */
    @Test
    public void storeRebatesAreListedByAuditState() {
        StoreAccountJobsTest.mine();
        ZPTRebateActivity rebates = launch(ZPTRebateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZPTRebateActivity.class));
        View all = page(rebates, 0);
        waitUntil(() -> withText(all, "客        户:   吴先生    13911110013") != null);
        View passed = page(rebates, 1);
        waitUntil(() -> withText(passed, "客        户:   郑女士    13911110014") != null);
        // The passed tab leaves out a rebate that the all tab shows.
        assertNull(withText(passed, "客        户:   吴先生    13911110013"));
        assertEquals("审核通过", rebates.<TabLayout>findViewById(R.id.tabs).getTabAt(1).getText());
    }
}
