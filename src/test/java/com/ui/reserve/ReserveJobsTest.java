/*
 * Covers the dealer's reservation list, the add flow, the detail with follow-up records and
 * comments, opening a detail from a message, the order form's picker, and a refusal the server
 * turns down. reservations logs in, launches the main screen, taps the menu entry and waits for
 * the first page. A follow-up takes two screens: the form opens a separate situation screen, which
 * is confirmed first, and only then is the form itself confirmed. Before each such click, later
 * idles the main looper for a second so that quick repeated clicks get past the single-click
 * guard. The tall screen qualifier gives the lists room to lay out many rows.
 */
package com.ui.reserve;

import static com.ui.customer.StoreCustomerJobsTest.root;
import static com.ui.customer.StoreCustomerJobsTest.row;
import static com.ui.customer.StoreCustomerJobsTest.tap;
import static com.ui.customer.StoreCustomerJobsTest.waitFor;
import static com.ui.user.StoreAccountJobsTest.answerDialog;
import static com.ui.user.StoreAccountJobsTest.start;
import static com.ui.user.StoreAccountJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.Constants;
import com.base.event.OkBus;
import com.cydador.judanbao.AppTestCase;
import com.cydador.judanbao.R;
import com.model.customer.Customer;
import com.model.msg.Message;
import com.ui.customer.ChooseOrderCustomerActivity;
import com.ui.customer.CustomerDetailActivity;
import com.ui.main.MainActivity;
import com.ui.user.DealerAccountJobsTest;
import com.utils.IntentUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The dealer's reservations (我的预约 on the home menu) against the Reservations stand-in, as 13800000001.
 */
@Config(qualifiers = "h4000dp")
public class ReserveJobsTest extends AppTestCase {

    /** 13800000001 logged in, 我的预约 opened from the home menu and its first page shown. */
    private static ReserveActivity reservations() {
        // Login must come before the main screen is launched, since the home it loads depends on
        // the account.
        loginWithCode("13800000001");
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The menu entry appears only once the home has loaded, so it is awaited before tapping.
        waitUntil(() -> withText(root(main), "我的预约") != null);
        tap(root(main), "我的预约");
        ReserveActivity list = start(nextStarted(main));
        // A known first-page row is awaited, so callers get a filled list.
        waitFor(list, "13900000008");
        return list;
    }

    /** Taps after the single-click guard's interval. */
    private static void later(Activity screen, int id) {
        // Advances the main looper's clock by a second and runs whatever falls due, so this click
        // does not land inside the guard's interval of the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(screen, id);
    }

    /** Writes the follow-up's situation on its own screen. */
    private static void writeSituation(AddFollowRecordActivity follow, String situation) {
        later(follow, R.id.tv_follow_tips);
        FollowSituationActivity screen = start(nextStarted(follow));
        type(screen, R.id.edt_content, situation);
        // Only the situation screen is confirmed here; the caller still has to confirm the
        // follow-up form.
        later(screen, R.id.btn_confirm);
    }

    /** The follow-up form the screen opened: its situation written and the record added. */
    private static void addFollow(Activity from, String situation) {
        // The form is whatever `from` started last, so the caller must have just triggered it.
        AddFollowRecordActivity follow = start(nextStarted(from));
        writeSituation(follow, situation);
        later(follow, R.id.btn_confirm_add);
        assertEquals("新增跟进信息成功", waitForToast());
    }

    @Test
    public void listPagesRefusesAndTakesOver() {
        ReserveActivity list = reservations();
        // Only the first page is loaded, so a row known to be on the second page is absent.
        assertNull(withText(root(list), "13900000001"));   // page 2
        View refused = row(list, "13900000008");
        // Everything up to the last whitespace is cut off, leaving only the state word after its
        // prefix.
        assertEquals("待处理", text(refused, R.id.tv_reserveState).replaceAll(".*\\s", ""));
        press(refused.findViewById(R.id.tv_reject));
        answerDialog("是");
        assertEquals("已拒绝", waitForToast());
        // The row is looked up again on each check, since the list rebinds its rows, until the
        // refused row shows its complete button.
        waitUntil(() -> row(list, "13900000008").findViewById(R.id.tv_complete).getVisibility() == View.VISIBLE);

        View other = row(list, "13900000011");
        // This row offers take-over; once taken over, it shows the refuse button instead.
        assertEquals(View.VISIBLE, other.findViewById(R.id.tv_change_to_my_reserve).getVisibility());
        press(other.findViewById(R.id.tv_change_to_my_reserve));
        answerDialog("是");
        assertEquals("转为我的预约单成功！", waitForToast());
        waitUntil(() -> row(list, "13900000011").findViewById(R.id.tv_reject).getVisibility() == View.VISIBLE);
    }

    @Test
    public void addedReservationWithoutTimeShowsFirst() {
        ReserveActivity list = reservations();
        later(list, R.id.iv_more_btn);
        AddReserveActivity add = start(nextStarted(list));
        // Pressing next before a customer is picked is refused with a toast.
        later(add, R.id.btn_next);
        assertEquals("请选择客户", waitForToast());
        later(add, R.id.tv_customer);
        // The picker is only checked for having been started; its answer is then posted as bus
        // event 32, the form in which the add screen receives a chosen customer.
        assertEquals(ChooseOrderCustomerActivity.class.getName(), nextStarted(add).getComponent().getClassName());
        Customer picked = new Customer();   // what the picker hands back
        picked.id = "2005";
        picked.real_name = "陈静";
        picked.mobile = "13900000005";
        picked.protect = "2026-12-14";
        OkBus.getInstance().onEvent(32, picked);
        // An always-true wait just lets the posted event be handled on the main looper before the
        // next click.
        waitUntil(() -> true);
        later(add, R.id.btn_next);
        assertEquals("预约单新增完成", waitForToast());
        waitFor(list, "预约到店: 暂无");   // the list reloads after the add; the follow-up then updates that row (event 36)
        // After saving, the add screen is the one that starts the follow-up form, so the form is
        // taken from it.
        addFollow(add, "客户想下周再看");

        // The new row has no arrive time, so it is found by its no-time text and must reach one
        // follow-up record.
        waitUntil(() -> "跟进记录: 1条".equals(text(row(list, "预约到店: 暂无"), R.id.tv_followUpRecord)));
        assertEquals("13900000005", text(row(list, "预约到店: 暂无"), R.id.tv_phone));

        // The picked customer goes in as the detail's extra, so only the fields set above are
        // known to the screen.
        CustomerDetailActivity detail = launch(CustomerDetailActivity.class,   // the customer's detail shows it too
                new Intent(RuntimeEnvironment.getApplication(), CustomerDetailActivity.class).putExtra("customer", picked));
        waitUntil(() -> ((TabLayout) detail.findViewById(R.id.tabs)).getTabCount() == 4);   // the tabs come with the customer's detail
        ((TabLayout) detail.findViewById(R.id.tabs)).getTabAt(1).select();
        waitFor(detail, "预约到店: 暂无");
    }

    @Test
    public void detailFollowRecordsAndComments() {
        ReserveActivity list = reservations();
        press(row(list, "13900000011").findViewById(R.id.ll_content));
        ReserveDetailActivity detail = start(nextStarted(list));
        // The detail loads asynchronously; the header, the existing follow-up and the existing
        // comment are each awaited.
        waitFor(detail, "徐强 13900000011");
        waitFor(detail, "跟进情况:  约好周末来店看样板间");
        waitFor(detail, "客户偏好北欧风格");

        type(detail, R.id.edt_reply, "已电话确认");
        later(detail, R.id.tv_send);
        View records = detail.findViewById(R.id.lRV_recyclerView);
        waitUntil(() -> withText(records, "已电话确认") != null);
        View comment = withText(records, "已电话确认");
        while (!(comment.getParent() instanceof RecyclerView)) comment = (View) comment.getParent();
        press(comment.findViewById(R.id.tv_delete));
        answerDialog("是");
        waitUntil(() -> withText(records, "已电话确认") == null);

        // The add button is searched by id across the whole view tree.
        press(find(root(detail), v -> v.getId() == R.id.btn_add_follow));   // a second follow-up comes first
        addFollow(detail, "客户确认周六到店");
        waitFor(detail, "跟进情况:  客户确认周六到店");
        View newest = row(detail, "跟进情况:  客户确认周六到店");
        // The newer follow-up is labeled as the second and listed first; the older one no longer
        // shows its edit button.
        assertTrue(text(newest, R.id.tv_time).startsWith("[第二次]"));
        assertEquals(View.GONE, row(detail, "跟进情况:  约好周末来店看样板间").findViewById(R.id.iv_edit).getVisibility());
        press(newest.findViewById(R.id.iv_edit));
        // Editing reuses the follow-up form but is confirmed with a different button and answers
        // with a different toast than adding.
        AddFollowRecordActivity edit = start(nextStarted(detail));
        writeSituation(edit, "改为下周六来店");
        later(edit, R.id.btn_confirm);
        assertEquals("编辑跟进信息成功", waitForToast());
        waitFor(detail, "跟进情况:  改为下周六来店");

        press(row(detail, "跟进情况:  改为下周六来店").findViewById(R.id.iv_delete));
        answerDialog("是");
        waitUntil(() -> withText(root(detail), "跟进情况:  改为下周六来店") == null);
    }

    /** A message about a reservation, and a scanned reservation QR code, open its detail with only its id. */
    @Test
    public void detailOpensFromAMessageWithTheReservationId() {
        loginWithCode("13800000001");
        Message message = new Message();
        message.setId("m6003");
        // Type 103 sends the message to the reservation detail, and the customer id is the only
        // reservation data the detail receives.
        message.setType("103");
        message.setCustomer_id("6003");
        // A bare activity is enough to start the detail from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentUtils.gotoMessageDetail(host, message);
        ReserveDetailActivity detail = start(nextStarted(host));
        waitFor(detail, "张伟 13900000003");
        waitFor(detail, "已到店");
    }

    /** The order form's reservation picker: the customer's booked reservations; a tap hands one on. */
    @Test
    public void chooserHandsOnTheTappedReservation() {
        loginWithCode("13800000001");
        ChooseReserveActivity choose = launch(ChooseReserveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseReserveActivity.class).putExtra(Constants.RESERVE_CUSTOMER_TAG, "2001"));
        waitFor(choose, "预约编号: YY20261201001");
        tap(root(choose), "预约编号: YY20261201001");
        // Tapping a row finishes the picker.
        assertTrue(choose.isFinishing());
    }

    /** A row a tab showed before the reservation was refused elsewhere: the server refuses it again. */
    @Test
    public void refusingARefusedReservationFails() {
        ReserveActivity list = reservations();
        TabLayout tabs = list.findViewById(R.id.tabs);
        // The booked tab is opened first so that its row loads while the reservation is still
        // unrefused.
        tabs.getTabAt(2).select();   // 已预约
        View booked = page(list, 1);
        waitUntil(() -> withText(booked, "13900000012") != null);
        tabs.getTabAt(0).select();
        // page finds the first tab by status -1; refusing there succeeds, and the booked tab's
        // row, still showing from before, is then refused again and the server answers with the
        // already-refused message.
        assertEquals("已拒绝", refuse(page(list, -1), "13900000012"));
        tabs.getTabAt(2).select();
        assertEquals("该预约已拒绝", refuse(booked, "13900000012"));
    }

    /** The tab page listing this status. */
    private static View page(ReserveActivity list, int status) {
        // Each tab's fragment carries its status under TAG_STATUS, and the first match is
        // returned; its view is null if that fragment has not created one yet.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("TAG_STATUS") == status) return f.getView();
        }
        throw new AssertionError("no tab of status " + status);
    }

    private static String refuse(View page, String mobile) {
        // Idles a second first, so this refusal is not swallowed by the single-click guard after
        // the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = withText(page, mobile);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        press(row.findViewById(R.id.tv_reject));
        answerDialog("是");
        return waitForToast();
    }
}
