package com.ui.reserve;

import static com.ui.customer.StoreCustomerJobsTest.dragUp;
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
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cydador.judanbao.AppTestCase;
import com.cydador.judanbao.R;
import com.model.msg.Message;
import com.model.reserve.CustomerReservation;
import com.ui.maker.MakerJobsTest;
import com.ui.msg.ZPTMessageDetailActivity;
import com.view.TextLineView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The store owner's reservations (预约管理, the maker home's 预约量 of 13800000005) against the StoreReservations
 * stand-in: store 1005's twelve reservations, the newest with two follow-up records and a salesperson's comment.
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
        press(row(tab(list, 0), "预约编号: RS20261124012").findViewById(R.id.ll_content));
        return start(nextStarted(list));
    }

    @Test
    public void listPagesSearchesAndFilters() {
        ZPTReserveActivity list = reservations();
        View all = tab(list, 0);
        assertNull(withText(all, "预约编号: RS20261104002"));   // the 11th: page 2
        for (int i = 0; i < 10 && withText(all, "预约编号: RS20261104002") == null; i++) {   // to the end: page 2 comes
            dragUp(all.findViewById(R.id.lRV_recyclerView));
        }
        row(all, "预约编号: RS20261104002");

        View considering = tab(list, 1);
        row(considering, "预约编号: RS20261102001");
        click(list, R.id.iv_search_btn);
        ((TextView) list.findViewById(R.id.et_search)).setText("吴女士");
        waitUntil(() -> withText(considering, "预约编号: RS20261102001") == null);
        row(considering, "预约编号: RS20261122011");
        assertEquals("预约状态: 考虑中", text(row(considering, "预约编号: RS20261110005"), R.id.tv_reserveState));

        View booked = tab(list, 2);   // 已预约, filtered by the side menu: 林导购's
        row(booked, "预约编号: RS20261112006");
        click(list, R.id.iv_filter_btn);
        waitUntil(() -> withText(list.findViewById(R.id.nav_view), "林导购") != null);   // the side menu's salespeople
        View saler = withText(list.findViewById(R.id.nav_view), "林导购");
        while (!saler.hasOnClickListeners()) saler = (View) saler.getParent();
        press(saler);
        pause();
        click(list, R.id.fram_ok_but);
        waitUntil(() -> withText(booked, "预约编号: RS20261112006") == null);
        assertEquals("跟进导购: 林导购", text(row(booked, "预约编号: RS20261120010"), R.id.tv_salerName));
    }

    /** 已结束 takes signed and refused ones too; 已到店 has none and shows the empty picture. */
    @Test
    public void endedTabHoldsSignedAndRefusedAndAnEmptyTabSaysSo() {
        ZPTReserveActivity list = reservations();
        View ended = tab(list, 4);
        row(ended, "预约编号: RS20261106003");
        row(ended, "预约编号: RS20261108004");
        row(ended, "预约编号: RS20261114007");
        View arrived = tab(list, 3);
        waitUntil(() -> arrived.findViewById(R.id.iv_noData).getVisibility() == View.VISIBLE);
    }

    @Test
    public void detailFollowRecordsAndComments() {
        ZPTReserveDetailActivity detail = detail();
        waitFor(detail, "郑先生 13700005103");
        assertEquals("陈店长", ((TextLineView) detail.findViewById(R.id.tv_guide)).getTvContent().getText().toString());
        assertEquals("已预约", ((TextLineView) detail.findViewById(R.id.reserve_state)).getTvContent().getText().toString());

        View follows = tab(detail, 1);
        row(follows, "跟进情况:  约好周四来店看样品");
        row(follows, "跟进情况:  客户想先比较两家");
        press(row(follows, "客户偏好原木色").findViewById(R.id.tv_replay));
        assertEquals("回复 林导购", ((TextView) follows.findViewById(R.id.edt_reply)).getHint().toString());
        ((TextView) follows.findViewById(R.id.edt_reply)).setText("已电话确认");
        press(follows.findViewById(R.id.tv_send));
        View mine = row(follows.findViewById(R.id.lRV_recyclerView), "已电话确认");
        assertEquals("回复 林导购", text(mine, R.id.tv_reply_content));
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
        press(follows.findViewById(R.id.tv_send));
        assertEquals("请输入评论", waitForToast());
    }

    /** A store-owner message about a reservation opens its detail with only the reservation's id. */
    @Test
    public void aReservationMessageOpensItsDetail() {
        MakerJobsTest.home();
        Message message = new Message();
        message.setTitle("新预约");
        message.setReal_name("郑先生");
        message.setMobile("13700005103");
        message.setRes_id("9112");
        message.setArrive_time("2026-12-03 10:00");
        ZPTMessageDetailActivity screen = launch(ZPTMessageDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZPTMessageDetailActivity.class).putExtra("message", message));
        assertEquals("点击查看预约详情", text(root(screen), R.id.bt_detail));
        Intent next = open(screen, R.id.bt_detail);
        assertEquals("9112", ((CustomerReservation) next.getParcelableExtra(ZPTReserveDetailActivity.CUSTOMERAPPOINTMENT_TAG)).id);
        ZPTReserveDetailActivity detail = start(next);
        waitFor(detail, "郑先生 13700005103");
        waitFor(detail, "2026-12-03 10:00");
    }
}
