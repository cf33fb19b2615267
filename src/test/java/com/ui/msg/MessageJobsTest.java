/*
 * Robolectric UI tests for the message screens: the dealer's unread counts and message list tabs
 * with paging, the screen each message kind opens and how reading lowers the counts, the store
 * owner's message list and its two detail screens, and per-shop chat assignment settings. Helpers
 * find a tab fragment's view, tap text by climbing to its nearest clickable ancestor, read a
 * TextView's text only when it is shown (null otherwise), and read message titles from the
 * adapter's data. Messages are opened by scrolling until the titled row is laid out, tapping it
 * and returning the Intent it started. Screens are launched straight from that Intent, without
 * parcelling it.
 */
package com.ui.msg;

import static com.ui.user.StoreAccountJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.adapter.MessageAdapter;
import com.cydador.judanbao.AppTestCase;
import com.cydador.judanbao.R;
import com.model.msg.Message;
import com.model.order.Order;
import com.model.reserve.CustomerReservation;
import com.ui.bill.ZPTBillActivity;
import com.ui.customer.CustomerDetailActivity;
import com.ui.main.H5Activity;
import com.ui.main.MainActivity;
import com.ui.main.ZPTMainActivity;
import com.ui.main.fragment.MessageFragment;
import com.ui.main.fragment.ZPTMessageFragment;
import com.ui.main.fragment.ZPTMineFragment;
import com.ui.order.OrderDetailActivity;
import com.ui.reserve.ReserveDetailActivity;
import com.ui.user.StoreAccountJobsTest;
import com.ui.user.UserAccountActivity;
import com.view.swiperecycler.LRecyclerView;
import com.view.swiperecycler.LRecyclerViewAdapter;

import ch.ielse.view.SwitchView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The message screens against the stand-in: the dealer's message list with its three tabs (13800000001's
 * messages), the store owner's account and cloud-boss messages and the chat settings of line shop 31
 * (13800000003).
 */
public class MessageJobsTest extends AppTestCase {

    /** The dealer's main screen on its 消息 tab, once the server's messages are counted. */
    private static MainActivity dealerMessageTab() {
        MainActivity main = launch(MainActivity.class, loginWithCode("13800000001"));
        tap(main.findViewById(R.id.main_tab_bar), "消息");
        // Waits for the reserve count to read 11; shown returns null while the badge is hidden, so
        // the wait also covers the counts arriving.
        waitUntil(() -> "11".equals(shown(tab(main, MessageFragment.class), R.id.tv_reserve_msg_number)));
        return main;
    }

    private static View tab(FragmentActivity activity, Class<? extends Fragment> type) {
        // The view of the first fragment of this type, or null if there is none yet; the view
        // itself may still be null before the fragment creates it.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        return null;
    }

    /** Taps the text: the click goes to the nearest clickable view around it. */
    private static void tap(View root, String text) {
        View view = withText(root, text);
        while (!view.isClickable()) view = (View) view.getParent();
        press(view);
    }

    private static String shown(View root, int id) {
        TextView view = root.findViewById(id);
        // isShown also requires every ancestor to be visible, so a hidden badge reads as null,
        // which the tests check with assertNull.
        return view.isShown() ? view.getText().toString() : null;
    }

    /** The list of the message tab with this type. */
    private static LRecyclerView page(MessageListActivity list, String msgType) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            // Matches on the fragment's msgType argument; the tests use "1", "3" and "14" for the
            // three tabs.
            if (f instanceof MessageListFragment && msgType.equals(f.getArguments().getString("msgType"))) {
                return f.getView().findViewById(R.id.lRV_recyclerView);
            }
        }
        return null;
    }

    private static List<String> titles(LRecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's data list, so rows not laid out yet are counted and ordered as
        // loaded.
        for (Message m : ((MessageAdapter) ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter()).getDataList()) {
            titles.add(m.getTitle());
        }
        return titles;
    }

    /** Taps the message row with this title and returns the screen it starts. */
    private static Intent open(FragmentActivity screen, View list, String title) {
        waitUntil(() -> {
            if (withText(list, title) != null) return true;
            ((RecyclerView) list).scrollBy(0, 40);   // the list lays out only the rows it shows
            return false;
        });
        tap(list, title);
        return nextStarted(screen);
    }

    private static void assertScreen(Class<?> type, Intent started) {
        assertEquals(type.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theDealersMessagesAreListedByTabTenAtATime() {
        MainActivity main = dealerMessageTab();
        View counts = tab(main, MessageFragment.class);
        assertEquals("3", shown(counts, R.id.tv_government_msg_number));
        assertEquals("1", shown(counts, R.id.tv_dealer_msg_number));

        press(counts.findViewById(R.id.rl_reserve_message));
        Intent started = nextStarted(main);
        // The reserve entry opens the list on tab position 0.
        assertEquals(0, started.getIntExtra("pos", -1));
        MessageListActivity list = launch(MessageListActivity.class, started);
        assertTrue(withText(list.findViewById(R.id.tabs), "千寻团队消息").isShown());
        LRecyclerView reminders = page(list, "1");
        waitUntil(() -> titles(reminders).size() == 10);
        assertEquals("客户分配提醒1", titles(reminders).get(0));
        assertFalse(titles(reminders).contains("客户移除提醒10"));   // 10 and 11 came at the same second: the later id first
        assertFalse(((View) reminders.getParent()).findViewById(R.id.iv_noData).isShown());

        // Scroll to the last item, let the looper settle, then report an idle scroll state by
        // hand, as a finished user scroll would, so the next page is requested.
        reminders.scrollToPosition(reminders.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        reminders.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitUntil(() -> titles(reminders).size() == 11);
        assertEquals("客户移除提醒10", titles(reminders).get(10));

        tap(list.findViewById(R.id.tabs), "经销商消息");
        // Waits on the adapter's count before reading the dealer tab's titles.
        waitUntil(() -> page(list, "14").getAdapter().getItemCount() > 2);
        assertEquals("[经销商活动通知]", titles(page(list, "14")).toString());
    }

    @Test
    public void aTabWithoutMessagesShowsTheNoDataPicture() {
        MainActivity main = launch(MainActivity.class, loginWithCode("13800000002"));
        tap(main.findViewById(R.id.main_tab_bar), "消息");
        press(tab(main, MessageFragment.class).findViewById(R.id.rl_dealer_message));
        MessageListActivity list = launch(MessageListActivity.class, nextStarted(main));
        // A dealer with no dealer messages; the tab's no-data picture must appear.
        View empty = ((View) page(list, "14").getParent()).findViewById(R.id.iv_noData);
        waitUntil(empty::isShown);
        // text() reads the badge even while it is hidden, so this wait only ensures the counts
        // have loaded before the hidden badge is checked.
        waitUntil(() -> !text(tab(main, MessageFragment.class), R.id.tv_dealer_msg_number).isEmpty());   // the unread counts have arrived
        assertNull(shown(tab(main, MessageFragment.class), R.id.tv_dealer_msg_number));
    }

    @Test
    public void eachMessageOpensItsScreenAndIsReadOnce() {
        MainActivity main = dealerMessageTab();
        press(tab(main, MessageFragment.class).findViewById(R.id.rl_reserve_message));
        MessageListActivity list = launch(MessageListActivity.class, nextStarted(main));
        LRecyclerView reminders = page(list, "1");
        assertScreen(MessageDetailActivity.class, open(list, reminders, "客户分配提醒1"));
        Intent reserve = open(list, reminders, "预约到店提醒2");
        assertScreen(ReserveDetailActivity.class, reserve);
        // The reservation and the order are handed over as Parcelable extras that carry the
        // message's id.
        assertEquals("6002", ((CustomerReservation) reserve.getParcelableExtra("RESERVE_DETAIL_CUSTOMERAPPOINTMENT_TAG")).id);
        Intent order = open(list, reminders, "签单提醒3");
        assertScreen(OrderDetailActivity.class, order);
        assertEquals("6003", ((Order) order.getParcelableExtra("orderSelect")).id);
        assertScreen(CustomerDetailActivity.class, open(list, reminders, "客户跟进提醒4"));
        // Opening four unread reminders lowers the count from 11 to 7.
        waitUntil(() -> "7".equals(shown(tab(main, MessageFragment.class), R.id.tv_reserve_msg_number)));
        View read = (View) withText(reminders, "签单提醒3").getParent();
        assertFalse(read.findViewById(R.id.iv_isRead).isShown());

        tap(list.findViewById(R.id.tabs), "千寻团队消息");
        LRecyclerView team = page(list, "3");
        Intent page = open(list, team, "千寻团队公告");
        assertScreen(H5Activity.class, page);
        assertEquals("https://h5.app.example/news/3", page.getStringExtra("url_path"));
        assertScreen(MessageDetailActivity.class, open(list, team, "账户续费提醒"));
        assertScreen(UserAccountActivity.class, open(list, team, "账户到期提醒"));
        // Reading the team messages hides the government badge.
        waitUntil(() -> shown(tab(main, MessageFragment.class), R.id.tv_government_msg_number) == null);

        tap(list.findViewById(R.id.tabs), "经销商消息");
        Intent dealer = open(list, page(list, "14"), "经销商活动通知");
        assertEquals("https://h5.app.example/news/401", dealer.getStringExtra("url_path"));
        // A message read once is not counted again when the tab asks the server anew.
        tap(main.findViewById(R.id.main_tab_bar), "首页");
        tap(main.findViewById(R.id.main_tab_bar), "消息");
        waitUntil(() -> shown(tab(main, MessageFragment.class), R.id.tv_dealer_msg_number) == null);
        assertEquals("7", shown(tab(main, MessageFragment.class), R.id.tv_reserve_msg_number));
    }

    @Test
    public void theStoreOwnersAccountAndCloudBossMessagesOpenTheirScreens() {
        ZPTMainActivity main = launch(ZPTMainActivity.class, loginWithCode("13800000003"));
        tap(main.findViewById(R.id.main_tab_bar), "消息");
        waitUntil(() -> tab(main, ZPTMessageFragment.class) != null    // the server's messages are kept
                && "2".equals(shown(tab(main, ZPTMessageFragment.class), R.id.tv_reserve_msg_number)));
        press(tab(main, ZPTMessageFragment.class).findViewById(R.id.rl_government_message));
        ZPTMessageListActivity list = launch(ZPTMessageListActivity.class, nextStarted(main));
        View rows = list.findViewById(R.id.lRV_recyclerView);

        ZPTCloudBossMessageActivity bill = launch(ZPTCloudBossMessageActivity.class, open(list, rows, "账单提醒"));
        assertEquals("您的十月账单已生成，请查看交易记录", shown(bill.getWindow().getDecorView(), R.id.tv_content));
        assertNull(shown(bill.getWindow().getDecorView(), R.id.tv_callPhone));
        press(bill.findViewById(R.id.tv_gotoTransactionRecord));
        Intent record = nextStarted(bill);
        assertScreen(ZPTBillActivity.class, record);
        // The transaction record opens ZPTBillActivity with type 3.
        assertEquals(3, record.getIntExtra("type", 0));

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ZPTGovermentMessageActivity account = launch(ZPTGovermentMessageActivity.class, open(list, rows, "账户开通提醒"));
        View screen = account.getWindow().getDecorView();
        assertEquals("账户开通提醒", shown(screen, R.id.tv_head_title));
        assertEquals("13700000031", shown(screen, R.id.tv_account_num));
        assertEquals("周敏", shown(screen, R.id.tv_account_name));
        assertEquals("乐居家居·鼓楼店", shown(screen, R.id.tv_store_name));
        // The account screen hides the mobile line for this message.
        assertNull(shown(screen, R.id.tv_mobile));
    }

    /** The chat settings of the line shop, reached from the store owner's 我的 tab; the shop's first assistant shown. */
    private static ZPTChatPeopleActivity chatSettings(String shop, String saler) {
        // Each call logs in again and walks 我的, then chat settings, then the shop and its people,
        // so calling it twice reads the settings back from the server.
        ZPTMainActivity main = launch(ZPTMainActivity.class, loginWithCode("13800000003"));
        tap(main.findViewById(R.id.main_tab_bar), "我的");
        waitUntil(() -> tab(main, ZPTMineFragment.class) != null);
        press(tab(main, ZPTMineFragment.class).findViewById(R.id.ll_chat_setting));
        ZPTChatShopActivity shops = launch(ZPTChatShopActivity.class, nextStarted(main));
        ZPTChatPeopleActivity people = launch(ZPTChatPeopleActivity.class, open(shops, shops.findViewById(R.id.rv), shop));
        waitUntil(() -> withText(people.findViewById(R.id.rv), saler) != null);
        return people;
    }

    private static View saler(ZPTChatPeopleActivity people, String name) {
        // The row is taken as the direct parent of the name's TextView.
        return (View) withText(people.findViewById(R.id.rv), name).getParent();
    }

    @Test
    public void aWeightAndAServiceSwitchAreSavedAndReadBack() {
        ZPTChatPeopleActivity people = chatSettings("乐居家居·鼓楼店", "导购小林");
        assertEquals("乐居家居·鼓楼店", shown(people.getWindow().getDecorView(), R.id.tv_shopName));
        assertEquals("3", shown(saler(people, "导购小林"), R.id.nice_tv));
        press(saler(people, "导购小林").findViewById(R.id.nice_tv));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The weight is set by turning the dialog's picker to 5 with StoreAccountJobsTest's
        // helper, then confirming.
        StoreAccountJobsTest.turnTo(dialog.findViewById(R.id.nice_picker), "5");
        press(dialog.findViewById(R.id.ok_btn));
        waitUntil(() -> "5".equals(shown(saler(people, "导购小林"), R.id.nice_tv)));
        // Toggles another assistant's service switch, checked on the second visit.
        press(saler(people, "导购小陈").findViewById(R.id.SwitchView));

        ZPTChatPeopleActivity again = chatSettings("乐居家居·鼓楼店", "导购小林");
        assertEquals("5", shown(saler(again, "导购小林"), R.id.nice_tv));
        assertTrue(((SwitchView) saler(again, "导购小陈").findViewById(R.id.SwitchView)).isOpened());
    }

    @Test
    public void aWeightIsSetOnlyWhenChatsAreNotSharedEvenly() {
        ZPTChatPeopleActivity people = chatSettings("乐居家居·仓山店", "导购小王");
        assertEquals("平均分配", shown(saler(people, "导购小王"), R.id.nice_tv));
        press(saler(people, "导购小王").findViewById(R.id.nice_tv));
        // While even sharing is on, tapping a weight only shows a dialog explaining that the
        // weight can be set once it is off.
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "平均分配关闭时，才能进行聊天权重设置") != null);

        press(people.findViewById(R.id.averageSwitchView));
        // Turning even sharing off shows the assistant's own weight of 2.
        waitUntil(() -> "2".equals(shown(saler(people, "导购小王"), R.id.nice_tv)));
        // A fresh visit must show the even-sharing switch still off.
        assertFalse(((SwitchView) chatSettings("乐居家居·仓山店", "导购小王").findViewById(R.id.averageSwitchView)).isOpened());
    }
}
