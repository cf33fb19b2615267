/*
 * Checks the store owner's reservation list opened from the maker home's reservation count: the
 * tabs, the search, the side menu's salesperson filter, the ended and empty tabs, the detail with
 * follow-ups and comments, and a detail opened from a message. reservations opens the list and
 * waits for the newest seeded reservation on the all tab. detail builds on it by opening that
 * reservation from its row. The screen size qualifier gives the lists room for all their rows.
 */
package com.ui.reserve;

import static com.ui.customer.StoreCustomerJobsTest.root;
import static com.ui.customer.StoreCustomerJobsTest.waitFor;
import static com.ui.maker.MakerJobsTest.pause;
import static com.ui.maker.MakerJobsTest.row;
import static com.ui.maker.MakerJobsTest.tab;
import static com.ui.user.StoreAccountJobsTest.answerDialog;
import static com.ui.user.StoreAccountJobsTest.open;
import static com.ui.user.StoreAccountJobsTest.start;
import static com.ui.user.StoreAccountJobsTest.withText;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydador.judanbao.AppTestCase;
import com.cydador.judanbao.R;
import com.model.msg.Message;
import com.model.reserve.CustomerReservation;
import com.ui.maker.MakerJobsTest;
import com.ui.maker.ZPTMakerHomeActivity;
import com.ui.msg.ZPTMessageDetailActivity;
import com.view.TextLineView;
import com.view.swiperecycler.LRecyclerViewAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The store owner's reservations (预约管理, the maker home's 预约量 of 13800000005) against the StoreReservations
 * stand-in: store 1005's reservations, three of them brought by makers, the newest with two follow-up records and a
 * salesperson's comment.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class StoreReserveJobsTest extends AppTestCase {

    /** The maker home's reservation entry opened and its 全部 tab loaded. */
    private static ZPTReserveActivity reservations() {
        ZPTReserveActivity list = start(open(MakerJobsTest.home(), R.id.ll_total_reserve));
        waitFor(list, "预约编号: RS20261124012");
        return list;
    }

    /** The detail of the newest reservation, opened from its row. */
    private static ZPTReserveDetailActivity detail() {
        ZPTReserveActivity list = reservations();
        // Tab 0 is the all tab; the row's content area is what opens the detail.
        press(row(tab(list, 0), "预约编号: RS20261124012").findViewById(R.id.ll_content));
        return start(nextStarted(list));
    }

    /** 预约量 lists the reservations makers brought, as many as the home counts; a search and the side menu narrow a tab. */
    @Test
    public void listHoldsWhatMakersBroughtSearchesAndFilters() {
        ZPTMakerHomeActivity home = MakerJobsTest.home();
        // The home's count is awaited before the list is opened, and the all tab must then hold
        // the same number of rows, three.
        waitUntil(() -> "3".equals(text(home, R.id.tv_reserve_amount)));
        ZPTReserveActivity list = start(open(home, R.id.ll_total_reserve));
        View all = tab(list, 0);
        row(all, "预约编号: RS20261124012");
        row(all, "预约编号: RS20261122011");
        row(all, "预约编号: RS20261108004");
        // The count is taken from the wrapper's inner adapter, which holds the reservation rows.
        assertEquals(3, ((LRecyclerViewAdapter) ((RecyclerView) all.findViewById(R.id.lRV_recyclerView)).getAdapter())
                .getInnerAdapter().getItemCount());
        click(list, R.id.iv_search_btn);
        ((TextView) list.findViewById(R.id.et_search)).setText("吴女士");
        waitUntil(() -> withText(all, "预约编号: RS20261124012") == null);
        row(all, "预约编号: RS20261122011");

        View booked = tab(list, 2);   // 已预约, filtered by the side menu: 林导购's
        row(booked, "预约编号: RS20261124012");
        click(list, R.id.iv_filter_btn);
        waitUntil(() -> withText(list.findViewById(R.id.nav_view), "林导购") != null);   // the side menu's salespeople
        View saler = withText(list.findViewById(R.id.nav_view), "林导购");
        while (!saler.hasOnClickListeners()) saler = (View) saler.getParent();
        press(saler);
        pause();
        // The filter takes effect only when the side menu is confirmed, after which the booked tab
        // drops the other salesperson's reservation.
        click(list, R.id.fram_ok_but);
        waitUntil(() -> withText(booked, "预约编号: RS20261124012") == null);
    }

    /** 已结束 takes refused (and signed) ones too; 已到店 has none and shows the empty picture. */
    @Test
    public void endedTabHoldsRefusedOnesAndAnEmptyTabSaysSo() {
        ZPTReserveActivity list = reservations();
        // Tab 4 is the ended tab and tab 3 the arrived one.
        row(tab(list, 4), "预约编号: RS20261108004");
        View arrived = tab(list, 3);
        // An empty tab shows its no-data image instead of rows, and it appears only after the
        // tab's load.
        waitUntil(() -> arrived.findViewById(R.id.iv_noData).getVisibility() == View.VISIBLE);
    }

    @Test
    public void detailFollowRecordsAndComments() {
        ZPTReserveDetailActivity detail = detail();
        waitFor(detail, "郑先生 13700005103");
        // TextLineView's content part is read, not its label.
        assertEquals("陈店长", ((TextLineView) detail.findViewById(R.id.tv_guide)).getTvContent().getText().toString());
        assertEquals("已预约", ((TextLineView) detail.findViewById(R.id.reserve_state)).getTvContent().getText().toString());

        View follows = tab(detail, 1);
        row(follows, "跟进情况:  约好周四来店看样品");
        row(follows, "跟进情况:  客户想先比较两家");
        // Replying to a comment puts its author into the reply box's hint, and the comment sent
        // afterwards carries that reply target.
        press(row(follows, "客户偏好原木色").findViewById(R.id.tv_replay));
        assertEquals("回复 林导购", ((TextView) follows.findViewById(R.id.edt_reply)).getHint().toString());
        ((TextView) follows.findViewById(R.id.edt_reply)).setText("已电话确认");
        press(follows.findViewById(R.id.tv_send));
        View mine = row(follows.findViewById(R.id.lRV_recyclerView), "已电话确认");
        assertEquals("回复 林导购", text(mine, R.id.tv_reply_content));
        // The comment count in the tab's heading goes from 1 to 2 on sending and back to 1 on
        // deleting.
        waitFor(detail, "评论 (2)");

        press(mine.findViewById(R.id.tv_delete));
        answerDialog("是");
        waitUntil(() -> withText(follows, "已电话确认") == null);
        waitFor(detail, "评论 (1)");
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        View follows = tab(detail(), 1);
        row(follows, "客户偏好原木色");
        // Sending with the reply box left empty is refused with a toast, and no comment is added.
        press(follows.findViewById(R.id.tv_send));
        assertEquals("请输入评论", waitForToast());
    }

    /** A store-owner message about a reservation opens its detail with only the reservation's id. */
    @Test
    public void aReservationMessageOpensItsDetail() {
        // Called only for what it sets up before the message screen is launched; its result is not
        // used.
        MakerJobsTest.home();
        Message message = new Message();
        message.setTitle("新预约");
        message.setReal_name("郑先生");
        message.setMobile("13700005103");
        // Only the reservation id identifies the reservation, and the detail button passes a
        // reservation carrying that id under CUSTOMERAPPOINTMENT_TAG.
        message.setRes_id("9112");
        message.setArrive_time("2026-12-03 10:00");
        ZPTMessageDetailActivity screen = launch(ZPTMessageDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZPTMessageDetailActivity.class).putExtra("message", message));
        assertEquals("点击查看预约详情", text(root(screen), R.id.bt_detail));
        Intent next = open(screen, R.id.bt_detail);
        assertEquals("9112", ((CustomerReservation) next.getParcelableExtra(ZPTReserveDetailActivity.CUSTOMERAPPOINTMENT_TAG)).id);
        ZPTReserveDetailActivity detail = start(next);
        waitFor(detail, "郑先生 13700005103");
        // The arrive time is shown by the detail's own load of that id, and it matches the one in
        // the message.
        waitFor(detail, "2026-12-03 10:00");
    }
}
