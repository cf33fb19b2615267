/*
 * Exercises the store owner's bill screen on a phone-sized configuration. bill() opens it from the
 * account screen and waits until the list has rows, and the tests then read texts from the list,
 * its floating header bar and the screens it opens. Filters and the time picker change what the
 * server returns. Each test therefore waits for the expected item count before it compares header
 * totals. turnTo drives the picker's year, month and day wheels through the wheel helper of
 * StoreAccountJobsTest.
 */
package com.ui.bill;

import static com.ui.user.StoreAccountJobsTest.answerDialog;
import static com.ui.user.StoreAccountJobsTest.mine;
import static com.ui.user.StoreAccountJobsTest.open;
import static com.ui.user.StoreAccountJobsTest.start;
import static com.ui.user.StoreAccountJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydador.judanbao.AppTestCase;
import com.cydador.judanbao.R;
import com.ui.user.StoreAccountJobsTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/**
 * The store owner's bill (账单), opened from "我的": its list, filters, time range, detail and export.
 * On a phone-sized screen, where the list gets its room below the filters.
 */
@Config(qualifiers = "w360dp-h800dp")
public class BillJobsTest extends AppTestCase {

    static ZPTBillActivity bill() {
        ZPTBillActivity bill = start(open(mine(), R.id.tv_check_bill));
        // Waiting for a first row keeps every test from reading the list before its first page has
        // arrived.
        waitUntil(() -> list(bill).getAdapter().getItemCount() > 0);
        return bill;
    }

    static RecyclerView list(ZPTBillActivity bill) {
        return bill.findViewById(R.id.lRV_recyclerView);
    }

    /** The header bar above the list: the group of the first row and its totals. */
    static String header(ZPTBillActivity bill) {
        View bar = bill.findViewById(R.id.item_float);
        // The bar's date and totals are joined with one space, for example "2025-11 支出:￥1900.00
        // 收入:￥2730.00".
        return text(bar, R.id.tv_date) + " " + text(bar, R.id.tv_statistics);
    }

    @Test
    public void billListsTheTradesByMonthAndOpensOne() {
        ZPTBillActivity bill = bill();
        assertEquals("2025-11 支出:￥1900.00  收入:￥2730.00", header(bill));
        // Child 0 holds the month's header row, so child 1 is the first trade.
        View first = list(bill).getChildAt(1);
        assertEquals("顾客订单收款", text(first, R.id.tv_type_txt));
        assertEquals("+￥580.00", text(first, R.id.tv_money));
        assertEquals("11-26 12:00", text(first, R.id.tv_date));

        // Tapping the row's container opens the trade's detail, where the amount is written with a
        // sign and spaces rather than the currency mark.
        ZPTBillDetailActivity detail = start(open(first, R.id.container));
        assertEquals("+  580.00", text(detail, R.id.tvPayAmount));
        assertEquals("微信--wx_6228****3001", text(detail, R.id.tvShop));
        assertEquals("床头柜两只", text(detail, R.id.tv2));
    }

    @Test
    public void theNextPageLoadsAtTheEndOfTheList() {
        ZPTBillActivity bill = bill();
        assertEquals(14, list(bill).getAdapter().getItemCount());   // 10 trades, 3 month headers, "more"
        // The large distance is clamped at the end of the list, and reaching that end is what asks
        // for the next page.
        list(bill).scrollBy(0, 100000);
        waitUntil(() -> list(bill).getAdapter().getItemCount() == 15);   // 12 trades, 3 month headers
        list(bill).scrollBy(0, 100000);
        // withText only finds laid-out views, so this waits until the second scroll brings the
        // 09-03 trade onto the screen.
        waitUntil(() -> withText(bill.getWindow().getDecorView(), "09-03 10:12") != null);
    }

    @Test
    public void billIsFilteredByType() {
        ZPTBillActivity bill = bill();
        click(bill, R.id.tv_type);
        click(bill, R.id.tv_chongzhi);
        waitUntil(() -> list(bill).getAdapter().getItemCount() == 4);   // 2 recharges in 2 months
        // The filter label keeps two trailing spaces after the chosen type's name.
        assertEquals("充值  ", text(bill, R.id.tv_type));
        assertEquals("2025-10 支出:￥0.00  收入:￥300.00", header(bill));
        assertEquals("账户充值", text(list(bill).getChildAt(1), R.id.tv_type_txt));
    }

    @Test
    public void aMonthIsPicked() {
        ZPTBillActivity bill = bill();
        ZPTBillTimeSelectActivity time = start(open(bill, R.id.iv_time_select));
        View month = time.findViewById(R.id.month_timepicker);
        turnTo(month, 2025, 10, 0);
        assertEquals("2025-10", text(time, R.id.tv_month_select));
        click(time, R.id.tv_done);
        assertTrue(time.isFinishing());
        waitUntil(() -> list(bill).getAdapter().getItemCount() == 6);   // the month header, 5 trades
        assertEquals("2025-10 支出:￥650.00  收入:￥1676.50", header(bill));
    }

    /** Turns the date wheels of the picker to the day (day 0: only year and month). */
    public static void turnTo(View picker, int year, int month, int day) {
        StoreAccountJobsTest.turnTo(picker.findViewById(R.id.year), String.valueOf(year));
        StoreAccountJobsTest.turnTo(picker.findViewById(R.id.month), String.valueOf(month));
        // Year and month are always set. The day wheel is turned only for a day above 0.
        if (day > 0) StoreAccountJobsTest.turnTo(picker.findViewById(R.id.day), String.valueOf(day));
    }

    @Test
    public void aRangeOfDaysIsPicked() {
        ZPTBillActivity bill = bill();
        ZPTBillTimeSelectActivity time = start(open(bill, R.id.iv_time_select));
        // In day mode the start date is edited first, and tapping tv_end moves the wheels over to
        // the end date, as the two checks below show.
        click(time, R.id.tv_change_date_type);
        View days = time.findViewById(R.id.day_timepicker);
        turnTo(days, 2025, 10, 8);
        click(time, R.id.tv_end);
        turnTo(days, 2025, 10, 21);
        assertEquals("2025-10-08", text(time, R.id.tv_start));
        assertEquals("2025-10-21", text(time, R.id.tv_end));
        click(time, R.id.tv_done);
        waitUntil(() -> list(bill).getAdapter().getItemCount() == 4);   // the range's header, 3 trades
        // A day range puts both dates, joined by 至, in the header in place of the month.
        assertEquals("2025-10-08 至 2025-10-21 支出:￥650.00  收入:￥96.50", header(bill));
    }

    @Test
    public void theDateTypeSwitchesBetweenMonthAndDays() {
        ZPTBillTimeSelectActivity time = start(open(bill(), R.id.iv_time_select));
        assertEquals(View.VISIBLE, time.findViewById(R.id.month_timepicker).getVisibility());
        assertEquals(View.GONE, time.findViewById(R.id.day_timepicker).getVisibility());
        click(time, R.id.tv_change_date_type);
        assertEquals("按日选择  ", text(time, R.id.tv_change_date_type));
        assertEquals(View.GONE, time.findViewById(R.id.month_timepicker).getVisibility());
        assertEquals(View.VISIBLE, time.findViewById(R.id.day_timepicker).getVisibility());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));   // a second tap, not a double tap
        // Tapping again flips the picker back to months, and the label text follows the mode.
        click(time, R.id.tv_change_date_type);
        assertEquals("按月选择  ", text(time, R.id.tv_change_date_type));
        assertEquals(View.VISIBLE, time.findViewById(R.id.month_timepicker).getVisibility());
        assertEquals(View.GONE, time.findViewById(R.id.day_timepicker).getVisibility());
    }

    @Test
    public void theBillIsExportedAndShared() throws IOException {
        ZPTBillActivity bill = bill();
        click(bill, R.id.tv_reports);
        // Export asks for confirmation first. Only the answered dialog leads to the share chooser.
        answerDialog("确认");
        Intent chooser = nextStarted(bill);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent, whose stream extra is the exported file's URI. Its
        // last path segment names the file in the app's external files.
        Uri file = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared file, downloaded into the app's external files.
        List<String> csv = Files.readAllLines(new File(bill.getExternalFilesDir(null), file.getLastPathSegment()).toPath());
        // Each trade is one CSV line: the full date-time, two type labels, the amount without sign
        // and the remark.
        assertTrue(csv.contains("2025-11-26 12:00:00,收款,顾客订单收款,580.00,床头柜两只"));
        // The export holds all 12 trades, not just the first page of 10 that the list showed.
        assertEquals(13, csv.size());   // the heading and 12 trades
    }
}
