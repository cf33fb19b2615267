/*
 * Exercises the points mall against the shared BackendServer: the home screen, the paged list, the
 * score records, the exchange flow, the address form, the product page and the refusals. Most
 * tests log in by SMS code and open the mall from the dealer's tab using helpers from
 * StoreAccountJobsTest. A product's H5 page is opened by tapping its row. The exchange is then
 * started by calling the page's JavaScript interface object directly, and the server's answer
 * decides whether a confirm screen starts or a dialog shows. The server lasts for the whole JVM,
 * so tests read the points at the start instead of assuming a fixed value.
 */
package com.ui.shop;

import static com.ui.user.StoreAccountJobsTest.answerDialog;
import static com.ui.user.StoreAccountJobsTest.open;
import static com.ui.user.StoreAccountJobsTest.start;
import static com.ui.user.StoreAccountJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cydador.judanbao.AppTestCase;
import com.cydador.judanbao.R;
import com.ui.main.H5Activity;
import com.ui.main.MainActivity;
import com.ui.main.fragment.ShopFragment;
import com.ui.user.DealerAccountJobsTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The points mall, reached from the dealer's "我的" tab (商城), against the stand-in (PointsMall). 13800000017 has
 * 1000 points and an address; 13800000018 has 50 points and no address. Exchanges lower the points, so tests
 * compare with the points shown before.
 */
public class MallJobsTest extends AppTestCase {

    /** Logs in, opens "我的" and its 商城 entry: the mall home, its points loaded. */
    private static MallHomeActivity mallHome(String mobile) {
        // The intent loginWithCode returns is not used; MainActivity is launched afresh below.
        loginWithCode(mobile);
        View mine = DealerAccountJobsTest.mineOf(launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)));
        MallHomeActivity home = start(open(mine, R.id.rl_shop));
        // points() parses this text, so the wait keeps it from parsing an empty string.
        waitUntil(() -> !text(home, R.id.tv_score).isEmpty());
        return home;
    }

    /** The screen's list scrolled (as a finger would) until a row shows this text; that text's view. */
    private static View shown(Activity screen, String text) {
        // Each poll either finds the text, or scrolls down half the list's height, or jumps back
        // to the top when the list can scroll no further. A 1200 px list moves 600 px per round,
        // and the search cycles until waitUntil's 10 s deadline.
        RecyclerView list = screen.findViewById(R.id.lRV_recyclerView);
        View[] found = {null};
        waitUntil(() -> {
            if ((found[0] = withText(list, text)) != null) return true;
            if (list.canScrollVertically(1)) list.scrollBy(0, list.getHeight() / 2);
            else list.scrollToPosition(0);
            return false;
        });
        return found[0];
    }

    /** The list row showing this text. */
    private static View row(Activity screen, String text) {
        View row = shown(screen, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** Taps the list row of this product and returns the screen it starts. */
    private static Intent tapProduct(Activity list, String name) {
        View row = row(list, name);
        // Moves the looper clock past the single-click guard, while press clears
        // OnClickListenerWrapper's wall-clock throttle; each clears a different guard.
        tick();
        press(row);
        // Returns the intent of the screen the tap starts, polled for up to 10 s.
        return nextStarted(list);
    }

    /** The product's H5 page, opened from the list, and its JS bridge asked to exchange it. */
    private static H5Activity askToExchange(Activity list, String name) {
        Intent page = tapProduct(list, name);
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        H5Activity h5 = start(page);
        // getProductId gives back the id the page was opened with, so the same product is asked
        // for.
        bridge(h5).confirmExchange(bridge(h5).getProductId());   // what the page does on its exchange button
        return h5;
    }

    /** The JS bridge the H5 page calls. */
    private static H5Activity.h5CallNative bridge(H5Activity h5) {
        // The bridge is the object registered on the WebView under the name h5CallNative; the cast
        // fails if another class was registered.
        return (H5Activity.h5CallNative) shadowOf((WebView) h5.findViewById(R.id.webview)).getJavascriptInterface("h5CallNative");
    }

    /** The confirmation screen H5 starts once the server accepts, with its order loaded. */
    private static ExchangeConfirmActivity confirmScreen(H5Activity h5) {
        ExchangeConfirmActivity confirm = start(nextStarted(h5));
        // tv_name stays empty until the order loads, so its text shows that the confirm screen is
        // ready.
        waitUntil(() -> !text(confirm, R.id.tv_name).isEmpty());
        return confirm;
    }

    /** Confirms the exchange and closes the success dialog. */
    private static void exchange(ExchangeConfirmActivity confirm) {
        tick();
        click(confirm, R.id.tv_confirm);
        // The toast must match this text exactly; the success dialog's button is answered next,
        // and the screen must then be finishing.
        assertEquals("兑换商品成功", waitForToast());
        answerDialog("确定");
        assertTrue(confirm.isFinishing());
    }

    private static int points(MallHomeActivity home) {
        return Integer.parseInt(text(home, R.id.tv_score));
    }

    /** Lets the clock pass the single-click guard (600 ms). */
    private static void tick() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    // ---- the jobs

    @Test
    public void mallHomeShowsThePointsAndHotProductsAndOpensItsScreens() {
        MallHomeActivity home = mallHome("13800000017");
        // Only checks that the points are positive, since earlier exchanges may already have spent
        // some.
        assertTrue(points(home) > 0);
        Intent income = open(home, R.id.tv_income_detail);
        assertEquals(ScoreRecordActivity.class.getName(), income.getComponent().getClassName());
        // The two record entries open the same screen and differ only in the SCORETYPE extra: "1"
        // for income, "0" for exchanges.
        assertEquals("1", income.getStringExtra("SCORETYPE"));
        assertEquals("0", open(home, R.id.tv_exchange_detail).getStringExtra("SCORETYPE"));
        assertEquals(MallListActivity.class.getName(), open(home, R.id.tv_goto_shopList).getComponent().getClassName());

        for (String hot : new String[]{"保温杯", "雨伞", "钥匙扣"}) shown(home, hot);
        // One header row plus the three hot products checked above gives 4 items.
        assertEquals(1 + 3, ((RecyclerView) home.findViewById(R.id.lRV_recyclerView)).getAdapter().getItemCount());
        Intent page = tapProduct(home, "雨伞");
        assertEquals("https://h5.shop.example/H5/integralMall/goodsDetail.html", page.getStringExtra("url_path"));
        // The row's product id reaches the H5 page as a string extra.
        assertEquals("302", page.getStringExtra("productId"));
    }

    @Test
    public void mallListPagesThroughAllProducts() {
        MallHomeActivity home = mallHome("13800000017");
        MallListActivity list = start(open(home, R.id.tv_goto_shopList));
        // A product out of stock shows a different label on its button than one that can still be
        // exchanged.
        assertEquals("已售罄", text(row(list, "收纳盒"), R.id.tv_exchange));
        assertEquals("兑换", text(row(list, "保温杯"), R.id.tv_exchange));

        // Flung to its end, the list asks for page 2: the 11th and 12th products.
        RecyclerView rows = list.findViewById(R.id.lRV_recyclerView);
        // The smooth scroll only moves while the looper clock runs, and the 3 s idle lets it reach
        // the end and send the next-page request.
        rows.smoothScrollToPosition(rows.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        shown(list, "电动牙刷");
        assertEquals("312", tapProduct(list, "电动牙刷").getStringExtra("productId"));
        // With rows present, the empty-list image stays gone.
        assertEquals(View.GONE, list.findViewById(R.id.iv_noData).getVisibility());
    }

    @Test
    public void scoreRecordShowsIncomeTotalsAndExchanges() {
        MallHomeActivity home = mallHome("13800000017");
        ScoreRecordActivity record = start(open(home, R.id.tv_income_detail));
        // Waits on today's total, because the header is filled only when the records load.
        waitUntil(() -> !text(record, R.id.tv_today_score).isEmpty());
        // The record screen groups thousands with commas, which are stripped before comparing:
        // "1,000" becomes "1000".
        assertEquals(String.valueOf(points(home)), text(record, R.id.tv_score).replace(",", ""));
        assertEquals("95", text(record, R.id.tv_today_score));
        assertEquals("95", text(row(record, "录入客户"), R.id.tv_num));
        assertEquals("-100", text(row(record, "兑换毛巾礼盒"), R.id.tv_num));

        ((RecyclerView) record.findViewById(R.id.lRV_recyclerView)).scrollToPosition(0);   // back up to the header's tabs
        // After the scroll the header is bound again, and only then does the exchange-detail tab
        // exist to be clicked.
        waitUntil(() -> record.findViewById(R.id.tv_exchange_detail) != null);
        click(record, R.id.tv_exchange_detail);
        // The tap goes to the row's tv_num view, not to the row itself.
        press(row(record, "毛巾礼盒").findViewById(R.id.tv_num));
        Intent detail = nextStarted(record);
        assertEquals(ExchangeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("8501", detail.getStringExtra("EXCHANGEDETAILID"));
    }

    @Test
    public void exchangeSpendsThePointsAndShipsToTheEditedAddress() {
        MallHomeActivity home = mallHome("13800000017");
        // The points before the exchange are the base for every later comparison in this test.
        int before = points(home);
        H5Activity h5 = askToExchange(home, "保温杯");
        ExchangeConfirmActivity confirm = confirmScreen(h5);
        // The product's cost is shown first in the score text.
        assertTrue(text(confirm, R.id.tv_score).startsWith("200"));
        assertEquals(String.valueOf(before), text(confirm, R.id.tv_integral));
        assertEquals("-200", text(confirm, R.id.tv_consumption));
        // The balance is the points before minus the 200 cost; with 1000 points before, it ends in
        // 800.
        assertEquals("剩余：" + (before - 200), text(confirm, R.id.tv_balance));
        assertTrue(text(confirm, R.id.tv_desc).endsWith("13800000017"));

        EditAddressActivity edit = start(open(confirm, R.id.tv_address));
        // The form shows the account's phone in groups of 3, 4 and 4 digits.
        assertEquals("138 0000 0017", text(edit, R.id.pv_phone));
        type(edit, R.id.et_userName, "孙女士");
        type(edit, R.id.et_address, "建国路99号");
        click(edit, R.id.bt_confirm);
        // The form finishes only after the address has been saved.
        waitUntil(edit::isFinishing);
        // The receiver line is the name, four spaces, then the phone.
        assertEquals("孙女士    13800000017", text(confirm, R.id.tv_desc));
        assertTrue(text(confirm, R.id.tv_address).endsWith("朝阳区建国路99号"));

        exchange(confirm);
        assertTrue(h5.isFinishing());
        // The home screen reloads its points in the background, so the test waits for the lower
        // value instead of asserting it at once.
        waitUntil(() -> points(home) == before - 200);
    }

    @Test
    public void exchangeDetailShowsTheExchangeJustMadeWithItsAddress() {
        MallHomeActivity home = mallHome("13800000017");
        ExchangeConfirmActivity confirm = confirmScreen(askToExchange(home, "钥匙扣"));
        // The receiver and address are kept from the confirm screen so the detail screen can be
        // compared with them.
        String receiver = text(confirm, R.id.tv_desc);
        String address = text(confirm, R.id.tv_address);
        exchange(confirm);

        ((RecyclerView) home.findViewById(R.id.lRV_recyclerView)).scrollToPosition(0);   // back to the header
        waitUntil(() -> home.findViewById(R.id.tv_exchange_detail) != null);
        // The exchange-detail entry opens the record screen already on its exchanges list.
        ScoreRecordActivity record = start(open(home, R.id.tv_exchange_detail));
        press(row(record, "钥匙扣").findViewById(R.id.tv_num));
        ExchangeDetailActivity detail = start(nextStarted(record));
        waitUntil(() -> !text(detail, R.id.tv_name).isEmpty());
        assertEquals("钥匙扣", text(detail, R.id.tv_name));
        assertEquals(receiver, text(detail, R.id.tv_desc));
        assertEquals(address, text(detail, R.id.tv_address));
        // A single exchange shows a quantity of one.
        assertEquals("x 1", text(detail, R.id.tv_num));
        assertTrue(text(detail, R.id.tv_order).contains("订单状态：待发货"));
    }

    @Test
    public void productDetailsShowsItsPageAndItsExchangeButtonOnceLoaded() {
        String url = "https://h5.shop.example/H5/integralMall/goodsDetail.html";
        // Launched directly with only the url extra, without going through the list.
        ProductDetailsActivity details = launch(ProductDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("url_path", url));
        WebView web = details.findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The confirm button stays hidden until the page reports it has finished loading.
        assertEquals(View.GONE, details.findViewById(R.id.tv_confirm).getVisibility());
        // The test calls onPageFinished on the registered WebViewClient itself to simulate the
        // load completing.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_confirm).getVisibility());
    }

    // ---- the rules they rest on

    @Test
    public void addressFormAsksForEveryFieldBeforeTheFirstExchange() {
        // This account has no address yet, so asking to exchange leads to the address prompt
        // instead of the confirm screen.
        MallHomeActivity home = mallHome("13800000018");
        H5Activity h5 = askToExchange(home, "钥匙扣");
        // Waits until the latest dialog shows the text that asks for the receiver's details.
        waitUntil(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "完善收货人信息") != null);
        answerDialog("确定");
        EditAddressActivity form = start(nextStarted(h5));
        View confirm = form.findViewById(R.id.bt_confirm);
        // The button is disabled until name, phone, region and street are all filled; the steps
        // below take away one field at a time.
        assertFalse(confirm.isEnabled());
        type(form, R.id.et_userName, "周先生");
        type(form, R.id.pv_phone, "13800000018");
        click(form, R.id.tv_region);
        // Submitting the region picker without turning its wheels gives the region asserted on the
        // next line.
        press(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
        assertEquals("广东广州市天河区", text(form, R.id.tv_region));
        assertFalse(confirm.isEnabled());            // no street yet
        type(form, R.id.et_address, "体育西路1号");
        assertTrue(confirm.isEnabled());
        type(form, R.id.et_userName, "");
        assertFalse(confirm.isEnabled());            // no name
        type(form, R.id.et_userName, "周先生");
        type(form, R.id.pv_phone, "");
        assertFalse(confirm.isEnabled());            // no phone
        type(form, R.id.pv_phone, "13800000018");
        click(form, R.id.bt_confirm);
        waitUntil(form::isFinishing);

        // The same request, sent again now that an address exists, reaches the confirm screen.
        bridge(h5).confirmExchange(bridge(h5).getProductId());
        ExchangeConfirmActivity order = confirmScreen(h5);
        assertEquals("周先生    13800000018", text(order, R.id.tv_desc));
        assertEquals("广东广州市天河区体育西路1号", text(order, R.id.tv_address));
    }

    @Test
    public void shopPagesAskToExchangeTheProductTheyShow() {
        loginWithCode("13800000017");
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Pressing tab-bar child 1 opens the shop page.
        press(((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(1));   // 店铺
        WebView shop = main.findViewById(R.id.webview);
        ((ShopFragment.h5CallNative) shadowOf(shop).getJavascriptInterface("h5CallNative")).intentToNewPage("https://shop.app.example/m/goods/302");
        H5Activity page = start(nextStarted(main));
        assertNull(bridge(page).getProductId());   // a shop page is opened without the product extra
        // With no product extra, the id is passed in by hand.
        bridge(page).confirmExchange("302");
        assertEquals("雨伞", text(confirmScreen(page), R.id.tv_name));
    }

    @Test
    public void exchangesBeyondThePointsOrTheStockAreRefused() {
        // This account has 50 points, too few for the first product below.
        MallHomeActivity home = mallHome("13800000018");
        MallListActivity list = start(open(home, R.id.tv_goto_shopList));
        // Each pair holds a product and the exact refusal text expected: the first fails for lack
        // of points, the second for lack of stock.
        for (String[] refused : new String[][]{{"扫地机器人", "您的积分不足，暂时无法兑换该商品"}, {"收纳盒", "该商品已兑完，请选择其他商品"}}) {
            H5Activity h5 = askToExchange(list, refused[0]);
            waitUntil(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), refused[1]) != null);
            Dialog notice = ShadowDialog.getLatestDialog();
            assertTrue(notice.isShowing());
            answerDialog("确定");
            // Answering the dialog closes it.
            assertFalse(notice.isShowing());
            // A refused exchange starts no screen; getNextStartedActivity also clears the record
            // before the next pair.
            assertNull(shadowOf(h5).getNextStartedActivity());
        }
    }
}
