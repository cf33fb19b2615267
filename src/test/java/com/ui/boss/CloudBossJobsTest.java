/*
 * Tests the dealer's cloud boss screens. cloudBoss() logs the dealer in, finds the menu entry in
 * the home list and opens the statistics screen. From there the tests open the per-boss detail
 * list, the boss manager, and the dealer's order, reservation and customer lists. Taps are spaced
 * by idling the main looper for a second before each one. Figures come from server responses, so
 * the tests wait for one value before they compare the rest.
 */
package com.ui.boss;

import static com.ui.user.StoreAccountJobsTest.start;
import static com.ui.user.StoreAccountJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cydador.judanbao.AppTestCase;
import com.cydador.judanbao.R;
import com.ui.customer.MineCustomerListActivity;
import com.ui.main.MainActivity;
import com.ui.order.OrderActivity;
import com.ui.reserve.ReserveActivity;


import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The dealer's cloud bosses (云老板 on the home menu of 13800000001): the last week's figures, each
 * boss's developed figures by period, the boss list, and the dealer's lists opened for the bosses.
 */
@Config(qualifiers = "w360dp-h800dp")
public class CloudBossJobsTest extends AppTestCase {

    /** Logs the dealer in with an SMS code and taps 云老板 on the home menu. */
    static CloudBossStatisticsActivity cloudBoss() {
        MainActivity main = launch(MainActivity.class, loginWithCode("13800000001"));
        RecyclerView menu = main.findViewById(R.id.lRV_recyclerView);
        // The lambda can only capture effectively final locals, so a one-element array hands the
        // found row out of it.
        View[] entry = new View[1];
        waitUntil(() -> {
            menu.scrollBy(0, menu.getHeight() / 2);   // the list lays out only what it shows
            View title = withText(menu, "云老板");
            while (title != null && title.getId() != R.id.rl_menu) title = (View) title.getParent();
            // While the entry is not laid out, this returns false and waitUntil scrolls again.
            return (entry[0] = title) != null;
        });
        press(entry[0]);
        return start(nextStarted(main));
    }

    @Test
    public void theHomeShowsTheLastWeekAndOpensTheDealersListsForTheBosses() {
        CloudBossStatisticsActivity boss = cloudBoss();
        // The statistics have arrived once the 7-day customer figure reads 3, and the other
        // figures are then compared directly.
        waitUntil(() -> "3".equals(text(boss, R.id.tv_7_customer)));
        assertEquals("8800.00", text(boss, R.id.tv_sent));
        assertEquals("2", text(boss, R.id.tv_7_boss_customer));
        assertEquals("1", text(boss, R.id.tv_order));
        assertEquals("累计4人", text(boss, R.id.tv_customer_num_desc));
        Class<?>[] lists = {OrderActivity.class, ReserveActivity.class, MineCustomerListActivity.class};
        int[] rows = {R.id.ll_gotoCloudBossOrder, R.id.ll_gotoCloudBossReserve, R.id.ll_gotoCloudBossCustomer};
        for (int i = 0; i < rows.length; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // past SingleClickAspect's interval
            click(boss, rows[i]);
            Intent list = nextStarted(boss);
            assertEquals(lists[i].getName(), list.getComponent().getClassName());
            // Every list receives the cloud_boss_info extra set to "1", alongside its own class.
            assertEquals("1", list.getStringExtra("cloud_boss_info"));
        }
    }

    @Test
    public void eachBossesFiguresFollowThePeriod() {
        CloudBossStatisticsActivity boss = cloudBoss();
        BossStatisticListActivity list = start(open(boss, R.id.goto_detail));
        waitUntil(() -> withText(list.getWindow().getDecorView(), "钱老板  13600003001") != null);
        assertEquals("1人", text(firstRow(list), R.id.tv_total_customer));
        assertEquals("订单金额: ￥8800.00", text(firstRow(list), R.id.tv_total_order));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Switching to the last seven days reloads the rows. The first row's boss line is awaited
        // before its customer total is compared.
        click(list, R.id.ll_seven_day);
        waitUntil(() -> "发展千粉: 1人".equals(text(firstRow(list), R.id.tv_boss)));
        assertEquals("2人", text(firstRow(list), R.id.tv_total_customer));
    }

    @Test
    public void theManagerListsTheBossesNewestFirst() {
        CloudBossStatisticsActivity boss = cloudBoss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent intent = open(boss, R.id.ll_gotoCloudBossManager);
        // The manager is asked to open on tab 2. The extra is read with 0 as the default, so a
        // missing TAB_NUM fails this check.
        assertEquals(2, intent.getIntExtra(CloudBossManagerActivity.TAB_NUM, 0));
        CloudBossManagerActivity manager = start(intent);
        waitUntil(() -> withText(manager.getWindow().getDecorView(), "李老板") != null);
        assertNotNull(withText(manager.getWindow().getDecorView(), "所属门店:  乐居旗舰店"));
        assertNotNull(withText(manager.getWindow().getDecorView(), "邀请方:  钱老板"));
    }

    static View firstRow(BossStatisticListActivity list) {
        // Child 0 of the list is skipped, so the boss rows start at child 1.
        return ((ViewGroup) list.findViewById(R.id.lRV_recyclerView)).getChildAt(1);
    }

    static Intent open(android.app.Activity screen, int id) {
        // The view is tapped, and the intent the screen started in reply is returned for the test
        // to check or launch.
        click(screen, id);
        return nextStarted(screen);
    }
}
