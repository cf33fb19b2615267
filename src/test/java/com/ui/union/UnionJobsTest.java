/*
 * Robolectric tests of the union screens of an independent dealer's store owner. `union()` logs in
 * by password through PwdLoginFragment, finds the 工会管理 menu entry by its text and taps its
 * clickable ancestor. From there the tests open the prize lists, the store sign-in lists and the
 * scanner. The scanner helpers build a real QR code PNG on the JVM with ZXing and ImageIO, then
 * hand it to ZPTScanActivity as a gallery result. The scanner decodes it and, by its radio mode,
 * starts a verification screen or a tip screen. The tests share server state: a draw verified
 * earlier, for example, stays verified.
 */
package com.ui.union;

import static com.ui.report.StoreReportJobsTest.exported;
import static com.ui.user.StoreAccountJobsTest.open;
import static com.ui.user.StoreAccountJobsTest.start;
import static com.ui.user.StoreAccountJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cydador.judanbao.AppTestCase;
import com.cydador.judanbao.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ui.login.LoginActivity;
import com.ui.login.PwdLoginFragment;
import com.ui.main.ZPTMainActivity;
import com.zxing.ZPTScanActivity;
import com.zxing.ZPTScanTipActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The store owner's union (工会管理, reached from the home menu of 13800000004, an independent
 * dealer): prize lists, store sign-ins, scanning a customer's code from a picked image,
 * verifying his prize and the write-off records, against the backend stand-in.
 */
@Config(qualifiers = "w360dp-h800dp")
public class UnionJobsTest extends AppTestCase {

    /** Logs in as the union's store owner and taps 工会管理 on the home menu. */
    static ZPTUnionActivity union() {
        // The password login goes through the real LoginActivity, not the SMS-code helper that the
        // other suites use.
        LoginActivity login = launch(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("fromFlash", true));
        // `page` stays null if no PwdLoginFragment is attached, and the next line then throws
        // NullPointerException. If several are attached, the last one wins.
        View page = null;
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof PwdLoginFragment) page = f.getView();
        }
        ((TextView) page.findViewById(R.id.pv_phone)).setText("13800000004");
        ((TextView) page.findViewById(R.id.et_pwd)).setText("union8888");
        press(page.findViewById(R.id.mRigi_check));
        press(page.findViewById(R.id.bt_login));
        ZPTMainActivity main = start(nextStarted(login));
        // A one-slot array lets the lambda hand the found view back out.
        View[] entry = new View[1];
        waitUntil(() -> (entry[0] = withText(main.getWindow().getDecorView(), "工会管理")) != null);
        View tapped = entry[0];
        while (!tapped.isClickable()) tapped = (View) tapped.getParent();
        press(tapped);
        return start(nextStarted(main));
    }

    /** Waits until the screen shows this text. */
    static View shown(Activity screen, String text) {
        View[] found = new View[1];
        // Unlike the mall suite's `shown`, this one searches the whole decor view and never
        // scrolls, so only rows that are laid out can be found.
        waitUntil(() -> (found[0] = withText(screen.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    /** The list row that shows this text. */
    static View row(Activity screen, String text) {
        View view = shown(screen, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** The scanner from the union screen, with the camera and storage allowed, in the mode of the radio button. */
    static ZPTScanActivity scanner(ZPTUnionActivity union, int mode) {
        // Both permissions are granted before the scanner opens, so it does not stop to ask for
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ZPTScanActivity scan = start(open(union, R.id.iv_scan));
        // `mode` is a radio button id such as `R.id.rbtn_cjq`. Pressing it chooses how the scanner
        // handles the code it decodes.
        press(scan.findViewById(mode));
        return scan;
    }

    /** Picks the image (a QR code of text, or a blank one for null) from the gallery. */
    static void pick(ZPTScanActivity scan, String text) throws Exception {
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        // The matrix is 240 by 240, the same size as the image, so each image pixel reads one
        // matrix cell. A null text leaves the matrix null.
        BitMatrix code = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        for (int x = 0; x < 240; x++) {
            // Dark modules (`get` returns true) become black (0) and everything else white
            // (0xFFFFFF). With no matrix the whole image is white and carries no code.
            for (int y = 0; y < 240; y++) image.setRGB(x, y, code != null && code.get(x, y) ? 0 : 0xFFFFFF);
        }
        // The same cache file is overwritten on every call.
        File file = new File(scan.getCacheDir(), "picked.png");
        ImageIO.write(image, "png", file);
        click(scan, R.id.tv_photo);
        // Tapping the photo button starts an ACTION_GET_CONTENT request. `receiveResult` answers
        // it with the file's Uri, the way a gallery would.
        Intent gallery = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(scan).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The result screen the screen opened, with its title and message. */
    static ZPTScanTipActivity tip(Activity from, String title, String result) {
        // `from` is whichever screen is expected to have started the tip: the scanner or a
        // verification screen.
        ZPTScanTipActivity tip = start(nextStarted(from));
        assertEquals(title, text(tip, R.id.tv_title));
        assertEquals(result, text(tip, R.id.tv_result));
        return tip;
    }

    @Test
    public void theUnionOpensThePrizeListsTheSignInsAndTheScanner() {
        ZPTUnionActivity union = union();
        assertTrue(union.findViewById(R.id.iv_scan).isShown());
        assertTrue(union.findViewById(R.id.tv_activity_data).isShown());
        int[] entries = {R.id.rl_hddj, R.id.rl_lddj, R.id.rl_cjqdj, R.id.rl_zjddj};
        for (int i = 0; i < entries.length; i++) {
            Intent list = open(union, entries[i]);
            assertEquals(ZPTCashPrizeListActivity.class.getName(), list.getComponent().getClassName());
            // The `prize_type` extra follows the order of `entries`: the first entry sends "1" and
            // the fourth sends "4".
            assertEquals(String.valueOf(i + 1), list.getStringExtra("prize_type"));
        }
        assertEquals(ZPTStoreSignListActivity.class.getName(), open(union, R.id.rl_qdsj).getComponent().getClassName());
        assertEquals(ZPTScanActivity.class.getName(), open(union, R.id.iv_scan).getComponent().getClassName());
    }

    @Test
    public void theSignInsOfEachStoreOpenTheirCustomersWhoAreSearched() {
        ZPTStoreSignListActivity signs = start(open(union(), R.id.rl_qdsj));
        shown(signs, "签到率: 100%");   // 美家建材店 in 双十二联盟活动
        View own = row(signs, "签到率: 67%");
        assertEquals("乐居华东旗舰店", text(own, R.id.tv_storeName));
        assertEquals("双十二联盟活动", text(own, R.id.tv_union));
        assertEquals("签到客户数: 2", text(own, R.id.tv_signs));
        // The activities filter lives in the navigation drawer, which fills in after the list. The
        // wait makes sure it holds the other activity too.
        waitUntil(() -> withText(signs.findViewById(R.id.nav_view), "元旦联盟活动") != null);   // the activities filter

        ZPTStoreSignDetailListActivity customers = start(open(own, R.id.rl_content));
        View signed = row(customers, "张伟  13700001001");
        assertEquals("是否签到: 是", text(signed, R.id.tv_isSign));
        assertEquals("归属导购: 小刘", text(signed, R.id.tv_saler));
        assertEquals("是否签到: 否", text(row(customers, "李娜  13700001002"), R.id.tv_isSign));
        click(customers, R.id.iv_search_btn);
        TextView search = customers.findViewById(R.id.et_search);
        search.setText("李娜");
        // `onEditorAction` with IME_ACTION_SEARCH triggers the search the way the keyboard's
        // search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait is for the unmatched customer to disappear, which proves the list was reloaded
        // with the filter.
        waitUntil(() -> withText(customers.getWindow().getDecorView(), "张伟  13700001001") == null);
        shown(customers, "李娜  13700001002");
    }

    @Test
    public void theSignInsAndAStoresCustomersAreExportedAndShared() throws Exception {
        ZPTStoreSignListActivity signs = start(open(union(), R.id.rl_qdsj));
        View own = row(signs, "签到率: 67%");
        // `exported` taps the export view and returns the lines of the CSV file it writes.
        List<String> csv = exported(signs, R.id.tv_export);
        // Only the end of the header line is fixed.
        assertTrue(csv.get(0).endsWith("联盟活动,门店,参与客户数,签到客户数,签到率"));
        assertTrue(csv.contains("双十二联盟活动,乐居华东旗舰店,3,2,67%"));
        ZPTStoreSignDetailListActivity customers = start(open(own, R.id.rl_content));
        row(customers, "张伟  13700001001");
        csv = exported(customers, R.id.tv_export);
        // The header plus one line for each of the store's 3 participants (the count in the line
        // above) gives 4 lines.
        assertEquals(4, csv.size());
        // The 1 after the guide's name is the signed-in column for this customer.
        assertTrue(csv.get(1).startsWith("张伟,13700001001,乐居华东旗舰店,小刘,1,"));
    }

    @Test
    public void eachPrizeListExportsItsKindOfTickets() throws Exception {
        ZPTUnionActivity union = union();
        int[] entries = {R.id.rl_hddj, R.id.rl_lddj, R.id.rl_cjqdj, R.id.rl_zjddj};
        // One expected header tail per entry, in the same order as `entries`.
        String[] columns = {"互动次数", "可兑换礼品,连单总数,剩余", "抽奖总数,剩余", "金蛋总数,剩余"};
        for (int i = 0; i < entries.length; i++) {
            ZPTCashPrizeListActivity prizes = start(open(union, entries[i]));
            waitUntil(() -> prizes.findViewById(R.id.tv_export).isShown());
            List<String> csv = exported(prizes, R.id.tv_export);
            assertTrue(csv.get(0).endsWith("客户,手机,店铺,联盟活动," + columns[i]));
            String customer = i == 1 ? "张伟,13700001001," : "李娜,13700001002,";   // 李娜 joined no orders
            // Only the start of the line is checked: name and mobile, with the store fields after
            // them.
            assertTrue(csv.stream().anyMatch(line -> line.startsWith(customer)));
        }
    }

    @Test
    public void theCustomersOfAStoreLoadPageByPage() {
        ZPTStoreSignListActivity signs = start(open(union(), R.id.rl_qdsj));
        View other = row(signs, "签到率: 9%");
        assertEquals("美家建材店", text(other, R.id.tv_storeName));
        assertEquals("参与客户数: 11", text(other, R.id.tv_customerNums));
        ZPTStoreSignDetailListActivity customers = start(open(other, R.id.rl_content));
        shown(customers, "刘洋  13700001005");
        RecyclerView list = customers.findViewById(R.id.lRV_recyclerView);
        // One scroll may end before the second page arrives. Each poll scrolls to the current last
        // item again and idles a second, until a customer from the second page is drawn.
        waitUntil(() -> {   // swiped to the end of the list, where the second page loads and then shows
            list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return withText(list, "唐宁  13700002110") != null;
        });
    }

    @Test
    public void aScannedCustomerIsSignedInAndCounted() throws Exception {
        ZPTUnionActivity union = union();
        ZPTScanActivity scan = scanner(union, R.id.rbtn_qd);
        // The picked image encodes this customer code, and the scanner is in sign-in mode.
        pick(scan, "JDBU9004");
        ZPTScanTipActivity tip = tip(scan, "签到", "赵敏 签到成功");
        assertEquals(View.VISIBLE, tip.findViewById(R.id.btn_back_scan).getVisibility());
        ZPTStoreSignListActivity signs = start(open(union, R.id.rl_qdsj));
        // After the scan, that activity's row shows a 100% rate.
        assertEquals("元旦联盟活动", text(row(signs, "签到率: 100%"), R.id.tv_union));
    }

    @Test
    public void eachPrizeListShowsTheStoresCustomersOfItsKind() {
        ZPTUnionActivity union = union();
        ZPTCashPrizeListActivity interactions = start(open(union, R.id.rl_hddj));
        assertEquals("互动兑奖", text(interactions, R.id.tv_title));
        assertEquals("互动兑奖次数: 1", text(row(interactions, "张伟  13700001001"), R.id.tv_orderNums));
        ZPTCashPrizeListActivity orders = start(open(union, R.id.rl_lddj));
        assertEquals("可兑换礼品: 抱枕一个", text(row(orders, "张伟  13700001001"), R.id.tv_eggNums));
        assertNull(withText(orders.getWindow().getDecorView(), "李娜  13700001002"));   // no joined orders
        ZPTCashPrizeListActivity draws = start(open(union, R.id.rl_cjqdj));
        assertEquals("有效支付金额: 3680.00", text(row(draws, "李娜  13700001002"), R.id.tv_orderNums));
        assertNull(withText(draws.getWindow().getDecorView(), "刘洋  13700001005"));   // another store's
        ZPTCashPrizeListActivity eggs = start(open(union, R.id.rl_zjddj));
        assertEquals("砸金蛋兑奖", text(eggs, R.id.tv_title));
        shown(eggs, "李娜  13700001002");
        assertNull(withText(eggs.getWindow().getDecorView(), "王强  13700001003"));   // no eggs
    }

    @Test
    public void aScannedDrawIsVerifiedAndShowsInTheWriteOffRecords() throws Exception {
        ZPTUnionActivity union = union();
        ZPTScanActivity scan = scanner(union, R.id.rbtn_cjq);
        pick(scan, "JDBU9001");
        ZPTVerificationActivity verify = start(nextStarted(scan));
        // The customer has 3 draws before this verification.
        assertEquals("当前用户剩余可抽奖数:3", text(verify, R.id.tv_tip));
        type(verify, R.id.edt_item_info, "2");
        type(verify, R.id.edt_gift_info, "电饭煲");
        type(verify, R.id.edt_note, "现场抽中");
        click(verify, R.id.btnConfirm);
        ZPTScanTipActivity tip = tip(verify, "抽奖券核销", "核销成功~");
        tip.onBackPressed();
        assertTrue(scan.isFinishing());   // event 16501 closes the scanner

        ZPTCashPrizeListActivity draws = start(open(union, R.id.rl_cjqdj));
        View zhang = row(draws, "张伟  13700001001");
        // 3 draws minus the 2 verified leaves "剩余 1/共计3".
        assertEquals("可抽奖次数:剩余 1/共计3", text(zhang, R.id.tv_eggNums));
        ZPTWriteOffRecordListActivity records = start(open(zhang, R.id.btn_record));
        // The write-off row is found by the number of draws verified.
        View record = row(records, "抽奖2次");
        assertEquals("获得礼品:  电饭煲", text(record, R.id.tv_gift));
        assertEquals("备注信息:  现场抽中", text(record, R.id.tv_remark));
    }

    @Test
    public void joinedOrdersAreVerifiedForTheRuleChosen() throws Exception {
        ZPTScanActivity scan = scanner(union(), R.id.rbtn_ld);
        pick(scan, "JDBU9001");
        ZPTVerificationLDActivity verify = start(nextStarted(scan));
        // `shown` finds the rule option labelled "3". Pressing it changes the count verified from
        // 1 to 3 and the gift with it.
        View three = shown(verify, "3");
        assertTrue(text(verify, R.id.tv_item_info).endsWith("本次核销数: 1\n可兑换礼品: 抱枕一个"));
        press(three);
        assertTrue(text(verify, R.id.tv_item_info).endsWith("本次核销数: 3\n可兑换礼品: 电饭煲一台"));
        click(verify, R.id.btnConfirm);
        tip(verify, "连单核销", "核销成功~");
    }

    @Test
    public void aPrizeVerifiedMeanwhileIsRefused() throws Exception {
        ZPTScanActivity scan = scanner(union(), R.id.rbtn_zjd);
        pick(scan, "JDBU9002");
        Intent scanned = nextStarted(scan);
        // Both screens are started from the same scanned Intent, so they act on the same prize.
        // The first verifies it, and the second then finds nothing left.
        ZPTVerificationActivity first = start(scanned);
        ZPTVerificationActivity second = start(scanned);
        click(first, R.id.btnConfirm);
        // Checks run in order: first the egg count, then the gift. Each missing field is reported
        // by toast before anything is sent.
        assertEquals("请输入砸金蛋个数", waitForToast());
        type(first, R.id.edt_item_info, "1");
        confirmAgain(first);
        assertEquals("请输入获得礼品", waitForToast());
        type(first, R.id.edt_gift_info, "纸巾");
        confirmAgain(first);
        // On success the tip is started with RESULT_CODE 0. The -1 default would show that the
        // extra is missing.
        assertEquals(0, start(nextStarted(first)).getIntent().getIntExtra(ZPTScanTipActivity.RESULT_CODE, -1));

        type(second, R.id.edt_item_info, "1");
        type(second, R.id.edt_gift_info, "纸巾");
        confirmAgain(second);
        // The refusal reports the one verification already made, and it hides the button that goes
        // back to scanning.
        ZPTScanTipActivity tip = tip(second, "砸金蛋核销", "可核销数量不足，已核销1次");
        assertEquals(View.GONE, tip.findViewById(R.id.btn_back_scan).getVisibility());
    }

    /** Taps 确定 once more: a second tap within 600 ms would be dropped as a double tap. */
    static void confirmAgain(Activity verify) {
        // Advancing the system clock, rather than idling the looper, is what moves the time the
        // double-tap guard compares against.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        click(verify, R.id.btnConfirm);
    }

    @Test
    public void aPrizeWithNothingLeftIsNotOpened() throws Exception {
        ZPTScanActivity scan = scanner(union(), R.id.rbtn_cjq);
        pick(scan, "JDBU9003");   // its one draw was verified before
        assertEquals("暂无抽奖次数", waitForToast());
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void aCodeOfAnotherStoreShowsTheRefusalForTheMode() throws Exception {
        ZPTScanActivity scan = scanner(union(), R.id.rbtn_cjq);
        pick(scan, "JDBU9005");
        // A code from another store gets the refusal text of the current mode and closes the
        // scanner.
        ZPTScanTipActivity tip = tip(scan, "抽奖券", "该二维码不属于本门店");
        assertTrue(scan.isFinishing());
        assertEquals(View.GONE, tip.findViewById(R.id.btn_back_scan).getVisibility());
    }

    @Test
    public void anImageWithoutACodeIsRejected() throws Exception {
        ZPTScanActivity scan = scanner(union(), R.id.rbtn_cjq);
        // A blank image decodes to nothing, so only a toast appears and no screen starts.
        pick(scan, null);
        assertEquals("请选择正确的二维码图片。", waitForToast());
        assertNull(shadowOf(scan).getNextStartedActivity());
    }
}
