package com.ui.maker;

import static com.ui.user.StoreAccountJobsTest.open;
import static com.ui.user.StoreAccountJobsTest.start;
import static com.ui.user.StoreAccountJobsTest.text;
import static com.ui.user.StoreAccountJobsTest.withText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.cydador.judanbao.AppTestCase;
import com.cydador.judanbao.R;
import com.ui.customer.ZPTMineCustomerListActivity;
import com.ui.main.ZPTMainActivity;
import com.ui.main.fragment.ZPTHomeFragment;
import com.ui.order.ZPTOrderActivity;
import com.ui.reserve.ZPTReserveActivity;
import com.ui.user.StoreAccountJobsTest;

import org.junit.Test;

/**
 * The store owner's makers (创客): the maker home from the home menu's 接单工作台 and the screens it
 * opens, driven against the backend stand-in (ZPTMakers).
 */
public class MakerJobsTest extends AppTestCase {

    /** The seeded store owner 13800000004 (makers, commissions, a settlement password) on the maker home. */
    static ZPTMakerHomeActivity home() {
        return fromMenu(StoreAccountJobsTest.mine("13800000004", "maker6666"));
    }

    /** A new store owner (the stand-in's new store, no settlement password) on the maker home. */
    static ZPTMakerHomeActivity newHome(String mobile) {
        return fromMenu(StoreAccountJobsTest.newStoreOwner(mobile));
    }

    /** From the main screen of the "我的" view: the home tab's menu entry 接单工作台. */
    private static ZPTMakerHomeActivity fromMenu(View mine) {
        ZPTMainActivity main = (ZPTMainActivity) mine.getContext();
        press(((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(0));
        View home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ZPTHomeFragment) home = f.getView();
        }
        View[] entry = new View[1];
        View root = home;
        waitUntil(() -> (entry[0] = withText(root, "接单工作台")) != null);
        View tapped = entry[0];
        while (!tapped.isClickable()) tapped = (View) tapped.getParent();
        press(tapped);
        return start(nextStarted(main));
    }

    static String started(Activity screen, int id) {
        return open(screen, id).getComponent().getClassName();
    }

    @Test
    public void theMakerHomeShowsTheFiguresAndStartsEachEntry() throws InterruptedException {
        ZPTMakerHomeActivity home = home();
        waitUntil(() -> !text(home, R.id.tv_customer_total).isEmpty());
        assertEquals("8", text(home, R.id.tv_customer_total));
        assertEquals("530.00", text(home, R.id.tv_order_amount));
        assertEquals("3", text(home, R.id.tv_maker_total));
        assertEquals("2", text(home, R.id.tv_reserve_amount));

        Object[][] entries = {
                {R.id.goto_detail, ZPTMakerStatisticActivity.class}, {R.id.ll_maker_commission_mgr, ZPTSettlementManagerActivity.class},
                {R.id.ll_maker_mgr, ZPTMakerManagerActivity.class}, {R.id.ll_maker_setting, ZPTMakerShopSettingActivity.class},
                {R.id.ll_reserve_order, ZPTBrokerageManagerActivity.class}, {R.id.ll_total_maker, ZPTMakerManagerActivity.class}};
        for (Object[] entry : entries) {
            assertEquals(((Class<?>) entry[1]).getName(), started(home, (Integer) entry[0]));
        }
        Object[][] lists = {{R.id.ll_total_customer, ZPTMineCustomerListActivity.class},
                {R.id.ll_total_order, ZPTOrderActivity.class}, {R.id.ll_total_reserve, ZPTReserveActivity.class}};
        for (Object[] list : lists) {
            Intent next = open(home, (Integer) list[0]);
            assertEquals(((Class<?>) list[1]).getName(), next.getComponent().getClassName());
            assertEquals("all", next.getStringExtra("maker_id"));
        }
    }
}
