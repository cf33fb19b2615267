/*
 * Drives the group-buying report screen through a chosen date range and checks its figures, the
 * three lists behind them and the CSV export against the seeded group orders. Every test starts
 * with customRange, which opens the report home from the owner's reports menu, switches to the
 * custom-range page, sets both ends in the picker and waits for loading to end. report then taps
 * one of the home's figures, checks that the started intent carries type 4 and the range as ISO
 * days, and starts the target screen. It therefore only fits a home opened on TEN_DAYS_AGO to
 * NINE_DAYS_AGO.
 */
package com.ui.report;

import static com.ui.maker.MakerJobsTest.dialog;
import static com.ui.report.StoreReportJobsTest.loaded;
import static com.ui.report.StoreReportJobsTest.page;
import static com.ui.report.StoreReportJobsTest.reports;
import static com.ui.user.StoreAccountJobsTest.answerDialog;
import static com.ui.user.StoreAccountJobsTest.open;
import static com.ui.user.StoreAccountJobsTest.start;
import static com.ui.user.StoreAccountJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cydador.judanbao.AppTestCase;
import com.cydador.judanbao.R;
import com.ui.bill.BillJobsTest;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * The store owner's group-buying reports (拼团报表 on 报表 of 13800000003): the figures of a range and the groups,
 * customers and orders behind them, computed by the stand-in from the owner's groups in GroupBookings (seeded
 * 10, 9 and 2 days back: the group 仿古瓷砖 with the orders of 宋佳 and 唐亮, 128.00 each).
 */
public class StoreGroupReportJobsTest extends AppTestCase {

    /**
     * Both days are computed once, from today's date, when the class loads, so customRange's
     * labels and report's intent extras agree throughout a run.
     */
    private static final LocalDate TEN_DAYS_AGO = LocalDate.now().minusDays(10);
    private static final LocalDate NINE_DAYS_AGO = LocalDate.now().minusDays(9);

    /** 拼团报表's 自定义时间 page with the range picked in its picker: first the start day, then the end day. */
    static View customRange(LocalDate first, LocalDate second) {
        // Tapping the group entry yields an intent, which start turns into the running screen.
        ZPTGroupStatisticsReportsActivity stats = start(open(reports(), R.id.rl_group_reports));
        // Tab index 3 is the custom-range page; after this tap the picker dialog is expected to be
        // showing.
        View custom = page(stats, 3);
        View picker = dialog(R.id.btnSubmit).getWindow().getDecorView();   // the picker, not a page's loading dialog
        // The picker starts on its start-day field, so the first day is set before the press that
        // switches to the end field.
        BillJobsTest.turnTo(picker, first.getYear(), first.getMonthValue(), first.getDayOfMonth());
        press(picker.findViewById(R.id.ll_end_time));
        BillJobsTest.turnTo(picker, second.getYear(), second.getMonthValue(), second.getDayOfMonth());
        // Submitting reloads the figures, and loaded then waits for that load's dialog to close
        // before the page is returned.
        press(picker.findViewById(R.id.btnSubmit));
        loaded();
        return custom;
    }

    /**
     * Zero-padded and dot-separated, so month 3 and day 5 print as 03 and 05, the way the page
     * prints each end of its range.
     */
    static String label(LocalDate day) {
        return day.format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
    }

    @Test
    public void theHomeShowsTheFiguresOfTheChosenDays() {
        View home = customRange(TEN_DAYS_AGO, NINE_DAYS_AGO);
        // The header joins the two ends with a hyphen, earlier day first.
        assertEquals(label(TEN_DAYS_AGO) + "-" + label(NINE_DAYS_AGO), text(home, R.id.tv_time_select));
        // The figures arrive after the range's request, so the order count is awaited first and
        // the other three are read only once it shows 2.
        waitUntil(() -> "2".equals(text(home, R.id.tv_add_order)));
        assertEquals("1", text(home, R.id.tv_add_group));
        assertEquals("2", text(home, R.id.tv_add_customer));
        // Two orders of 128.00 each sum to 256.00, printed with two decimals.
        assertEquals("256.00", text(home, R.id.tv_total_order));
    }

    @Test
    public void aRangeEndingBeforeItsStartIsTurnedAround() {
        // The end day is picked before the start day here, yet the header still shows the earlier
        // day first and the count is the same 2, so the range is swapped rather than left empty.
        View home = customRange(NINE_DAYS_AGO, TEN_DAYS_AGO);
        assertEquals(label(TEN_DAYS_AGO) + "-" + label(NINE_DAYS_AGO), text(home, R.id.tv_time_select));
        waitUntil(() -> "2".equals(text(home, R.id.tv_add_order)));
    }

    /** Taps the home's figure and opens the report it starts, on the home's range. */
    static <A extends Activity> A report(View home, int figure) {
        Intent intent = open(home, figure);
        // The intent is checked before starting: type 4 and the start and end as
        // LocalDate.toString gives them, yyyy-MM-dd.
        assertEquals(4, intent.getIntExtra("type", 0));
        assertEquals(TEN_DAYS_AGO.toString(), intent.getStringExtra("start"));
        assertEquals(NINE_DAYS_AGO.toString(), intent.getStringExtra("end"));
        return start(intent);
    }

    @Test
    public void theGroupsOfTheRangeAreListed() {
        ZPTGroupReportsActivity groups = report(customRange(TEN_DAYS_AGO, NINE_DAYS_AGO), R.id.ll_add_group);
        View root = groups.getWindow().getDecorView();
        // The list fills asynchronously, so the group's name is awaited before its count and
        // status are read.
        waitUntil(() -> withText(root, "仿古瓷砖") != null);
        assertEquals("1", text(groups, R.id.tv_new_customer));
        assertNotNull(withText(root, "已成团"));
        assertNotNull(withText(root, "陈店长  13800000003"));
    }

    @Test
    public void theCustomersTheRangesGroupsGainedAreListed() {
        ZPTGroupCustomerReportsActivity customers = report(customRange(TEN_DAYS_AGO, NINE_DAYS_AGO), R.id.ll_add_customer);
        View root = customers.getWindow().getDecorView();
        waitUntil(() -> withText(root, "唐亮") != null);
        assertEquals("2", text(customers, R.id.tv_new_customer));
        assertNotNull(withText(root, "13911110024"));   // the newest first
    }

    @Test
    public void theOrdersOfTheRangeAreListedAndExported() throws IOException {
        ZPTGroupOrderReportsActivity orders = report(customRange(TEN_DAYS_AGO, NINE_DAYS_AGO), R.id.ll_add_order);
        View root = orders.getWindow().getDecorView();
        // The row's name and phone share one text, and the newest order's row is awaited.
        waitUntil(() -> withText(root, "唐亮  13911110024") != null);   // the newest first
        assertEquals("2", text(orders, R.id.tv_new_customer));
        assertNotNull(withText(root, "实付: ￥128.00"));

        // Exporting asks for confirmation and then starts a share chooser; the intent it wraps
        // carries the file's Uri in EXTRA_STREAM, and the file is read back from the external
        // files directory by that Uri's last segment.
        click(orders, R.id.iv_export_btn);
        answerDialog("确认");
        Intent chooser = nextStarted(orders);
        Uri file = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        List<String> csv = Files.readAllLines(new File(orders.getExternalFilesDir(null), file.getLastPathSegment()).toPath());
        // Three lines for two orders: one line besides the orders, then the newest order at index
        // 1.
        assertEquals(3, csv.size());
        // Everything after the last comma is cut off, so only the columns up to the status are
        // compared.
        assertEquals("仿古瓷砖,唐亮,13911110024,128.00,已成团", csv.get(1).substring(0, csv.get(1).lastIndexOf(',')));
    }

    @Test
    public void aRangeWithoutGroupsExportsNothing() {
        // Yesterday lies after the seeded days, so this one-day range holds no groups and the
        // count shows 0.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        View home = customRange(yesterday, yesterday);
        waitUntil(() -> "0".equals(text(home, R.id.tv_add_order)));
        // The export button belongs to the activity hosting the page, which is reached through the
        // page's context.
        click((Activity) home.getContext(), R.id.iv_export_btn);
        answerDialog("确认");
        assertEquals("所选时间内没有数据", waitForToast());
    }
}
