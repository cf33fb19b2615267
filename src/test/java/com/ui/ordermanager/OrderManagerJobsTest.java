/*
 * Takes a bargain order from the manager list through its detail to a refund, then checks that a
 * second refund for the same order is refused. It reuses open(), row() and tick() from the order
 * tests for screen checks, list rows and the click-guard clock.
 */
package com.ui.ordermanager;

import static com.ui.order.OrderJobsTest.open;
import static com.ui.order.OrderJobsTest.row;
import static com.ui.order.OrderJobsTest.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cydador.judanbao.AppTestCase;
import com.cydador.judanbao.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The bargain orders' manager (a screen no menu opens: started by intent) with its detail and refund.
 */
public class OrderManagerJobsTest extends AppTestCase {

    @Test
    public void aPaidOrderIsRefundedAndARefundedOneIsRefused() {
        // Logging in comes first; the manager screen is then launched by its own intent.
        loginWithCode("13800000001");
        OrderManagerActivity manager = launch(OrderManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderManagerActivity.class));
        View screen = manager.getWindow().getDecorView();
        View row = row(screen, R.id.lRV_recyclerView, "陈女士");
        assertEquals("已付款", text(row, R.id.tv_state));
        press(row.findViewById(R.id.tv_goto_detail));
        OrderManagerDetailActivity detail = open(manager, OrderManagerDetailActivity.class);
        // The detail loads its status on its own, so it is polled before the refund tap.
        waitUntil(() -> "已付款".equals(text(detail.getWindow().getDecorView(), R.id.tv_status)));
        tick();
        click(detail, R.id.tv_refund);
        OrderRefundActivity refund = open(detail, OrderRefundActivity.class);
        assertEquals("￥980.00", text(refund.getWindow().getDecorView(), R.id.tv_amount));
        // Choosing the other-reasons option with no text written makes the confirm fail with a
        // prompt for it.
        click(refund, R.id.tv_other_reasons);
        tick();
        click(refund, R.id.bt_confirm);
        assertEquals("请填写其它原因", waitForToast());
        tick();
        // Choosing a listed reason instead lets the same confirm go through.
        click(refund, R.id.tv_revocation);
        tick();
        click(refund, R.id.bt_confirm);
        assertEquals("申请退款成功！", waitForToast());
        assertTrue(refund.isFinishing());
        // A successful refund closes both the refund screen and the detail under it.
        assertTrue(detail.isFinishing());
        // The list row changes to refunded only after the list reloads, so it is polled.
        waitUntil(() -> "已退款".equals(text(row(screen, R.id.lRV_recyclerView, "陈女士"), R.id.tv_state)));

        // The refund screen the list row opened before is answered by the server: already refunded.
        OrderRefundActivity again = launch(OrderRefundActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderRefundActivity.class).putExtra("id", "b1").putExtra("pay_price", "980.00"));
        click(again, R.id.tv_amount_errors);
        tick();
        click(again, R.id.bt_confirm);
        // The second request for the refunded order is refused with a toast.
        assertEquals("该订单已退款", waitForToast());
    }
}
