/*
 * Exercises the store owner's order, customer, reservation and sales report screens, each paging
 * through weeks, months and seasons, and their CSV exports. The static helpers are shared with the
 * group report tests. reports opens the menu from the owner's home, and page selects a pager tab
 * and returns the fragment view now visible. period steps back one period at a time until a label
 * shows, loaded waits for the loading dialog, and exported runs the export flow and reads the file
 * back. Each test opens a report from the menu, picks a page and period, then checks counts, rows
 * or exported lines.
 */
package com.ui.report;

import static com.ui.user.StoreAccountJobsTest.answerDialog;
import static com.ui.user.StoreAccountJobsTest.mine;
import static com.ui.user.StoreAccountJobsTest.start;
import static com.ui.user.StoreAccountJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.cydador.judanbao.AppTestCase;
import com.cydador.judanbao.R;
import com.lanlaza.ApiFactory;
import com.model.order.Order;
import com.ui.main.MainActivity;
import com.ui.main.StoreMainJobsTest;
import com.ui.maker.MakerJobsTest;
import com.ui.order.OrderJobsTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The store owner's reports (报表 on the home menu of 13800000003): order, customer, reservation and
 * sales reports by week, month and season, their exports, computed by the stand-in from the store's data.
 */
public class StoreReportJobsTest extends AppTestCase {

    /** The home of the seeded store owner: tap 报表. */
    static ZPTReportsActivity reports() {
        // The activity that hosts the view mine() returns is used as the main screen.
        return reports((FragmentActivity) mine().getContext());
    }

    /** The store owner's home on this main screen: tap 报表. */
    static ZPTReportsActivity reports(FragmentActivity main) {
        return MakerJobsTest.fromHome(main, "报表");
    }

    /** The page of the report screen's pager now shown. */
    static View page(Activity screen, int tab) {
        // The tab strip's first child holds one view per tab, so tab is a position in that strip,
        // and pressing it switches the pager.
        press(((ViewGroup) ((ViewGroup) screen.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(tab));
        // The shown page is the first fragment whose user-visible hint is set and whose view
        // exists; pages the pager keeps off screen are skipped, and if none matches the test fails
        // with "no page".
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no page");
    }

    /** Steps the period back until it shows this label. */
    static void period(View page, String label) {
        // The label is empty at first and may then read the no-data text, so stepping starts only
        // after a real period label is shown.
        waitUntil(() -> !text(page, R.id.tv_time_select).isEmpty() && !"暂无数据".equals(text(page, R.id.tv_time_select)));
        // At most 80 presses back: a label that never appears ends in the assertion below instead
        // of an endless loop, and stepping stops as soon as the label matches.
        for (int i = 0; i < 80 && !label.equals(text(page, R.id.tv_time_select)); i++) {
            loaded();   // one period's answer at a time, so the last one shown is the last one asked
            press(page.findViewById(R.id.iv_left_arrow));
        }
        // This final wait ties the matching label to a finished load before the caller reads the
        // page.
        loaded();
        assertEquals(label, text(page, R.id.tv_time_select));
    }

    /** Waits until the screen's loading dialog is gone. */
    static void loaded() {
        // Counts as loaded when no dialog was ever shown or when the most recent one is closed;
        // only the latest dialog is looked at.
        waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theOrderReportShowsTheSeasonsOrdersAndExportsThem() throws IOException {
        ZPTOrderReportsActivity orders = start(open(reports(), R.id.rl_order_reports));
        // Index 2 is the season page; 0 is the week and 1 the month.
        View season = page(orders, 2);
        period(season, "2025年第4季度");
        // Rows and counts load after the period changes, so the count is awaited before the row is
        // looked up.
        waitUntil(() -> "1".equals(text(season, R.id.tv_new_order)));
        assertTrue(withText(season, "签单编号: SO20251125001") != null);

        List<String> csv = exported(orders, R.id.iv_export_btn);
        assertEquals(2, csv.size());
        // Only the start of the line is compared, so the columns after the amount are not checked.
        assertTrue(csv.get(1).startsWith("张先生,13700000001,林导购,SO20251125001,12800.00"));
    }

    /** Taps the export button, confirms, and reads the CSV the screen downloaded and offers to share. */
    public static List<String> exported(Activity screen, int button) throws IOException {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));   // past the single-click guard of an earlier export
        click(screen, button);
        answerDialog("确认");
        // The chooser wraps the share intent, whose EXTRA_STREAM Uri names the file; only the last
        // path segment is used, so the file must lie directly in the external files directory.
        Intent chooser = nextStarted(screen);
        Uri file = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        return Files.readAllLines(new File(screen.getExternalFilesDir(null), file.getLastPathSegment()).toPath());
    }

    @Test
    public void anOrderAddedForTheStoreShowsInItsOrderReport() {
        // Logs in as the dealer account, whose main screen is switched to its store role further
        // down to reach the reports.
        MainActivity dealer = launch(MainActivity.class, loginWithCode("13800000001"));
        List<Order> added = new ArrayList<>();   // what the dealer's order form sends (order/addv111)
        // The order is sent through the API directly and the returned orders are collected, so the
        // report can be searched for the order number the server assigned.
        ApiFactory.orderAdd("", "", 3600d, 600d, "g2:2:398:368", "", "报表新客", "13955550001", "1", "", "", "", "0")
                .subscribe(answer -> added.addAll(answer.data));
        // The answer arrives asynchronously, so it is awaited before the report is opened and
        // before added.get(0) is read.
        waitUntil(() -> !added.isEmpty());
        ZPTOrderReportsActivity orders = start(open(reports(StoreMainJobsTest.inStoreRole(dealer)), R.id.rl_order_reports));
        View week = page(orders, 0);
        // The week page opens on its latest period, because period only ever steps back from the
        // first label, and the new order is expected there.
        waitUntil(() -> withText(week, "签单编号: " + added.get(0).order_no) != null);
    }

    @Test
    public void theCustomerReportFollowsTheChosenMonth() {
        ZPTCustomerReportsActivity customers = start(open(reports(), R.id.rl_customer_reports));
        View month = page(customers, 1);
        period(month, "2025年11月");
        waitUntil(() -> withText(month, "张先生") != null);   // 9 in the seed, more once other tests allot pool customers
        // One step back moves to the previous month and reloads, so the label is checked at once
        // but the count is awaited.
        press(month.findViewById(R.id.iv_left_arrow));
        assertEquals("2025年10月", text(month, R.id.tv_time_select));
        waitUntil(() -> "3".equals(text(month, R.id.tv_new_customer)));
        assertTrue(withText(month, "冯女士") != null);
    }

    @Test
    public void theReservationReportCountsTheSeasonsReservations() {
        ZPTReserveReportActivity reserves = start(open(reports(), R.id.rl_reserve_reports));
        View season = page(reserves, 2);
        period(season, "2025年第4季度");
        waitUntil(() -> "2".equals(text(season, R.id.tv_new_reserve)));
        View row = MakerJobsTest.row(season, "预约编号: RS20251121001");
        assertEquals("到店", text(row, R.id.tv_resource));   // the reservation's come_type, the customer's protection period
        assertEquals("保护期: 30天", text(row, R.id.tv_protect_time));
    }

    @Test
    public void theSalesReportSumsTheSeasonAndOpensItsOrders() {
        ZPTSalesReportsActivity sales = start(open(reports(), R.id.rl_sales_reports));
        View season = page(sales, 2);
        period(season, "2025年第4季度");
        waitUntil(() -> "2".equals(text(season, R.id.tv_new_reserve)));
        assertEquals("1", text(season, R.id.tv_new_order));
        assertEquals("￥12800.00", text(season, R.id.tv_order_money));
        assertEquals("￥2000.00", text(season, R.id.tv_received_money));
        // The order figure starts the order report instead of showing rows here; the intent's type
        // 3 and index "4" are checked exactly as sent.
        press(season.findViewById(R.id.rl_order));
        Intent orders = nextStarted(sales);
        assertEquals(ZPTOrderReportsActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(3, orders.getIntExtra("type", 0));
        assertEquals("4", orders.getStringExtra("index"));
    }

    @Test
    public void aPeriodWithoutOrdersExportsNothing() {
        ZPTOrderReportsActivity orders = start(open(reports(), R.id.rl_order_reports));
        View week = page(orders, 0);
        // The week page first shown has no orders, so the export is refused with a toast instead
        // of starting a chooser.
        waitUntil(() -> "0".equals(text(week, R.id.tv_new_order)));
        click(orders, R.id.iv_export_btn);
        answerDialog("确认");
        assertEquals("所选时间内没有数据", waitForToast());
    }

    /**
     * Clicks the view and returns the intent the screen started next, without starting it; callers
     * hand it to start.
     */
    static Intent open(Activity screen, int id) {
        click(screen, id);
        return nextStarted(screen);
    }
}
