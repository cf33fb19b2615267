/*
 * Exercises the dealer's group booking screens: the group list and its status tabs, a group's
 * detail and its customers, the order list with its search and tabs, an order's detail, and
 * refunds. groups() logs in by code and opens the list screen directly by intent. Every other
 * screen is reached by pressing a view inside a list row and starting the intent that press
 * recorded. Tab pages are fragments told apart by the TAG_STATUS string in their arguments, so
 * page() picks the one built for a status and assertions about a tab look only inside that page's
 * view. Refund tests each use a different group's order.
 */
package com.ui.groupbooking;

import static com.ui.customer.StoreCustomerJobsTest.root;
import static com.ui.customer.StoreCustomerJobsTest.row;
import static com.ui.customer.StoreCustomerJobsTest.waitFor;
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
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cydador.judanbao.AppTestCase;
import com.cydador.judanbao.R;
import com.ui.user.DealerAccountJobsTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The dealer's group booking (拼团, GroupBookingActivity, started by intent) against the GroupBookings stand-in,
 * as 13800000001. The stand-in lives for the whole run: each test refunds its own orders.
 */
@Config(qualifiers = "h4000dp")
public class GroupBookingJobsTest extends AppTestCase {

    /** 13800000001 logged in, the group list opened on 全部. */
    private static GroupBookingActivity groups() {
        // Logging in comes first because the list screen is launched directly and needs an
        // existing session.
        loginWithCode("13800000001");
        GroupBookingActivity list = launch(GroupBookingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupBookingActivity.class));
        // A group from the first page showing marks the 全部 tab as loaded.
        waitFor(list, "全屋定制衣柜");
        return list;
    }

    /** The tab page built for this status. */
    private static View page(FragmentActivity screen, String status) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Every attached fragment must carry arguments, or getArguments() returns null and
            // this throws. Statuses are compared as strings such as "0" or "3".
            if (status.equals(f.getArguments().getString("TAG_STATUS"))) return f.getView();
        }
        throw new AssertionError("no tab of status " + status);
    }

    /** Taps the view of this id in the row showing the text; returns the screen it starts. */
    private static <A extends Activity> A openFromRow(Activity screen, String text, int id) {
        // Idling a simulated second first keeps this press clear of the 600 ms after an earlier
        // tap, within which a tap is dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        press(row(screen, text).findViewById(id));
        return start(nextStarted(screen));
    }

    /** The orders of the group in this row of the group list. */
    private static GroupBookingOrderActivity orders(String group, String payer) {
        // Each call logs in again and opens a fresh group list before opening that group's orders.
        GroupBookingOrderActivity orders = openFromRow(groups(), group, R.id.tv_orderList);
        waitFor(orders, payer);
        return orders;
    }

    @Test
    public void groupListByTab() {
        GroupBookingActivity list = groups();
        assertEquals("已参团1人", text(row(list, "全屋定制衣柜"), R.id.tv_joinNum));
        // The next lines find this group on the tab whose page has status "3".
        assertNull(withText(root(list), "北欧浴室柜"));   // page 2
        ((TabLayout) list.findViewById(R.id.tabs)).getTabAt(3).select();
        View failed = page(list, "3");
        waitUntil(() -> withText(failed, "北欧浴室柜") != null);
        assertNull(withText(failed, "全屋定制衣柜"));
        // row searches the whole window, and only the selected page shows this group, so the price
        // comes from the right row.
        assertEquals("¥1999.00", ((TextView) row(list, "北欧浴室柜").findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void detailWithItsCustomers() {
        // The row's ll_content area opens the group's detail, while tv_orderList in the same row
        // opens its orders.
        GroupBookingDetailActivity detail = openFromRow(groups(), "实木餐桌椅套餐", R.id.ll_content);
        waitFor(detail, "2位小伙伴参与了本次拼团活动");
        waitFor(detail, "刘洋");
        waitFor(detail, "北美黑胡桃实木餐桌");   // the set meal's goods
        // The idle keeps the button press clear of the dropped-tap window after the row press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(detail, R.id.btn_customer);
        GroupBookingCustomerActivity customers = start(nextStarted(detail));
        waitFor(customers, "13911110003");
        assertEquals("关联方式: 付款关联", text(row(customers, "13911110003"), R.id.tv_source));
    }

    @Test
    public void orderListSearchesWithSuggestions() {
        GroupBookingOrderActivity orders = orders("智能马桶一体机", "杨帆");
        waitFor(orders, "陈静");
        click(orders, R.id.iv_search_btn);
        ((TextView) orders.findViewById(R.id.et_search)).setText("赵");
        waitFor(orders, "赵磊");   // the server's suggestion
        ((TextView) orders.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The 全部 page is captured once, since the activity is not recreated in this test.
        View all = page(orders, "0");
        waitUntil(() -> withText(all, "陈静") == null);
        // Only orders matching the key remain; the phone asserted belongs to the matching order.
        assertEquals("13911110007", text(row(orders, "13911110007"), R.id.tv_phone));

        ((TabLayout) orders.findViewById(R.id.tabs)).getTabAt(3).select();   // 已退款
        // The refund tab lists refunded orders only, so a paid order's payer is absent.
        View refunded = page(orders, "3");
        waitUntil(() -> withText(refunded, "杨帆") != null);
        assertNull(withText(refunded, "陈静"));
    }

    @Test
    public void aRecreatedOrderListSearchesTheTabsItShows() {
        GroupBookingActivity list = groups();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        press(row(list, "智能马桶一体机").findViewById(R.id.tv_orderList));
        // nextStarted returns the intent the row press recorded, and Robolectric builds, sets up
        // and then recreates the screen from it.
        GroupBookingOrderActivity orders = Robolectric.buildActivity(GroupBookingOrderActivity.class, nextStarted(list))
                .setup().recreate().get();   // as after a rotation: the pager gets its pages back from the fragment manager
        waitFor(orders, "陈静");
        click(orders, R.id.iv_search_btn);
        ((TextView) orders.findViewById(R.id.et_search)).setText("赵磊");
        ((TextView) orders.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // page is re-read inside the wait because, after recreation, the fragment manager holds
        // the restored fragments, and the search must reach those.
        waitUntil(() -> withText(page(orders, "0"), "陈静") == null);
    }

    @Test
    public void orderDetail() {
        GroupBookingOrderActivity orders = orders("天然乳胶床垫", "吴婷");
        GroupBookingOrderDetailActivity detail = openFromRow(orders, "吴婷", R.id.tv_goto_detail);
        // Name and mobile share one text view, separated by a newline.
        waitFor(detail, "姓名:吴婷\n手机号:13911110010");
        assertEquals("已付款", text(detail, R.id.tv_status));
        assertEquals("已成团", text(detail, R.id.tv_group_status));
        // Only the prefix is checked.
        assertTrue(text(detail, R.id.tv_order_desc).startsWith("订单编号：PT"));
        // A paid order's detail offers a refund.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_refund).getVisibility());
    }

    @Test
    public void refundShowsOnTheListAndDetail() {
        GroupBookingOrderActivity orders = orders("欧式真皮沙发·三人位", "张伟");
        // Unpaid orders hide their refund button.
        assertEquals(View.GONE, row(orders, "李娜").findViewById(R.id.tv_refund).getVisibility());   // unpaid
        RefundActivity refund = openFromRow(orders, "张伟", R.id.tv_refund);
        // The refund screen writes the amount with the full-width ￥ sign, unlike the ¥ in the
        // group list.
        assertEquals("￥4980.00", text(refund, R.id.tv_amount));
        click(refund, R.id.bt_confirm);
        assertEquals("申请退款成功！", waitForToast());
        assertTrue(refund.isFinishing());
        // The row's state updates once the refund screen has closed.
        waitUntil(() -> "已退款".equals(text(row(orders, "张伟"), R.id.tv_state)));
        // A refunded order no longer offers a refund.
        assertEquals(View.GONE, row(orders, "张伟").findViewById(R.id.tv_refund).getVisibility());

        GroupBookingOrderDetailActivity detail = openFromRow(orders, "张伟", R.id.tv_goto_detail);
        waitFor(detail, "已退款");
        // The detail hides its refund button for a refunded order too.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_refund).getVisibility());
    }

    /** A refund screen opened before the order was refused elsewhere: the server refuses the second refund. */
    @Test
    public void refundOfARefundedOrderIsRefused() {
        GroupBookingOrderDetailActivity detail = openFromRow(orders("集成灶", "罗娟"), "罗娟", R.id.tv_goto_detail);
        waitFor(detail, "已付款");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The refund intent is taken without starting it, so two refund screens can be built from
        // the same intent before either confirms.
        Intent refundIntent = open(detail);
        RefundActivity first = start(refundIntent);
        RefundActivity second = start(refundIntent);
        click(first, R.id.bt_confirm);
        assertEquals("申请退款成功！", waitForToast());
        assertTrue(detail.isFinishing());   // the detail closes after a refund
        // The second screen still shows the order as refundable, and its confirm reaches the
        // server.
        click(second, R.id.bt_confirm);
        assertEquals("该订单已退款", waitForToast());
        // A refused refund keeps the screen open.
        assertTrue(!second.isFinishing());
    }

    @Test
    public void otherReasonNeedsItsText() {
        RefundActivity refund = openFromRow(orders("意式真皮床", "林峰"), "林峰", R.id.tv_refund);
        // Choosing the other reason enables its text field, which must then be filled before
        // confirming.
        click(refund, R.id.tv_other_reasons);
        assertTrue(refund.findViewById(R.id.et_other_reasons).isEnabled());
        click(refund, R.id.bt_confirm);
        // An empty other reason is refused before the refund goes through.
        assertEquals("请填写其它原因", waitForToast());
        type(refund, R.id.et_other_reasons, "顾客不想要了");
        click(refund, R.id.bt_confirm);
        assertEquals("申请退款成功！", waitForToast());
    }

    /**
     * Only the refund press and the read of its intent happen here, leaving the caller to start
     * the screen as often as it needs.
     */
    private static Intent open(GroupBookingOrderDetailActivity detail) {
        click(detail, R.id.tv_refund);
        return nextStarted(detail);
    }
}
