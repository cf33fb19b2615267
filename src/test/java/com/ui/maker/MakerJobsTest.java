package com.ui.maker;

import static com.ui.user.StoreAccountJobsTest.open;
import static com.ui.user.StoreAccountJobsTest.start;
import static com.ui.user.StoreAccountJobsTest.withText;
import static com.ui.user.StoreAccountJobsTest.answerDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.CompoundButton;
import android.widget.TextView;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The store owner's makers (创客): the maker home from the home menu's 接单工作台 and the screens it
 * opens, driven against the backend stand-in (ZPTMakers).
 */
@Config(qualifiers = "w360dp-h2400dp")   // a tall screen: every row of the short lists is laid out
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

    /** The view of the pager's page (a tab's list fragment). */
    static View page(FragmentActivity screen, int index) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** Taps the tab and returns its page. */
    static View tab(FragmentActivity screen, int index) {
        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idle();
        return page(screen, index);
    }

    /** The list item (under root) that shows the text, once the list shows it. */
    static View row(View root, String text) {
        View[] found = new View[1];
        waitUntil(() -> (found[0] = withText(root, text)) != null);
        View item = found[0];
        while (!(item.getParent() instanceof android.support.v7.widget.RecyclerView)) item = (View) item.getParent();
        return item;
    }

    /** The showing dialog that holds the view id, once it shows. */
    static Dialog dialog(int id) {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static final int[] KEYS = {R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6,
            R.id.tv_7, R.id.tv_8, R.id.tv_9};

    /** Types the settlement password on the keypad dialog and confirms it (and the warning after it). */
    static void enterPassword(String password) {
        Dialog keypad = dialog(R.id.tv_input_6);
        for (char digit : password.toCharArray()) press(keypad.findViewById(KEYS[digit - '0']));
        press(keypad.findViewById(R.id.btn_confirm));
        answerDialog("确定");
    }

    /** Lets the taps' double-tap guards pass (800 ms of wall time, 600 ms of the looper's clock). */
    static void pause() {
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theMakerHomeShowsTheFiguresAndStartsEachEntry() throws InterruptedException {
        ZPTMakerHomeActivity home = home();
        waitUntil(() -> !text(home.getWindow().getDecorView(), R.id.tv_customer_total).isEmpty());
        assertEquals("8", text(home.getWindow().getDecorView(), R.id.tv_customer_total));
        assertEquals("530.00", text(home.getWindow().getDecorView(), R.id.tv_order_amount));
        assertEquals("3", text(home.getWindow().getDecorView(), R.id.tv_maker_total));
        assertEquals("2", text(home.getWindow().getDecorView(), R.id.tv_reserve_amount));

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

    @Test
    public void aMakerIsSettledWithTheSettlementPasswordAndTheListShowsIt() {
        ZPTSettlementManagerActivity list = start(open(home(), R.id.ll_maker_commission_mgr));
        View maker = row(list.getWindow().getDecorView(), "张小凡  13911110001");
        assertEquals("待结算佣金: 170.00", text(maker, R.id.tv_un_checkout));
        press(maker.findViewById(R.id.btn_settle));
        Dialog checkout = dialog(R.id.tv_total);
        assertEquals("×1", text(checkout.getWindow().getDecorView(), R.id.tv_reward_amount));
        assertEquals("￥120.00", text(checkout.getWindow().getDecorView(), R.id.tv_order_money));
        press(checkout.findViewById(R.id.btn_confirm));
        answerDialog("确定");
        enterPassword("135790");
        Dialog done = dialog(R.id.tv_title);
        assertEquals("您已经成功结算120.00元佣金", text(done.getWindow().getDecorView(), R.id.tv_title));
        waitUntil(() -> "待结算佣金: 0.00".equals(text(row(list.getWindow().getDecorView(), "张小凡  13911110001"), R.id.tv_un_checkout)));
        assertEquals("已结算佣金: 170.00", text(row(list.getWindow().getDecorView(), "张小凡  13911110001"), R.id.tv_settlement_checkout));

        pause();
        press(row(list.getWindow().getDecorView(), "张小凡  13911110001").findViewById(R.id.btn_settle));   // nothing left
        assertEquals("该千粉暂无待结算佣金", waitForToast());
        press(row(list.getWindow().getDecorView(), "李思雨  13911110002"));
        Intent brokerage = nextStarted(list);
        assertEquals(ZPTBrokerageManagerActivity.class.getName(), brokerage.getComponent().getClassName());
        assertEquals("m2", brokerage.getStringExtra("makerId"));
    }

    @Test
    public void aChosenCommissionIsCheckedOutAndLeavesTheUnsettledList() {
        ZPTBrokerageManagerActivity brokerage = start(open(home(), R.id.ll_reserve_order));
        View open = page(brokerage, 1);
        View commission = row(open, "吴女士  13600000005");
        ((CompoundButton) commission.findViewById(R.id.ck_select)).setChecked(true);
        press(open.findViewById(R.id.check_btn));
        enterPassword("135790");
        Dialog done = dialog(R.id.tv_title);
        assertTrue(done.isShowing());
        waitUntil(() -> withText(open, "吴女士  13600000005") == null);
        View paid = tab(brokerage, 2);
        assertEquals("已结算", text(row(paid, "吴女士  13600000005"), R.id.tv_status));

        press(row(paid, "吴女士  13600000005").findViewById(R.id.ll_content));
        ZPTBrokerageDetailActivity detail = start(nextStarted(brokerage));
        View header = detail.findViewById(R.id.ll_commission_info);
        waitUntil(() -> header.getVisibility() == View.VISIBLE);
        assertTrue(text(header, R.id.tv_commission).contains("获客佣金"));

        ZPTSettlementManagerActivity list = start(open(home(), R.id.ll_maker_commission_mgr));
        assertEquals("已结算佣金: 95.00", text(row(list.getWindow().getDecorView(), "李思雨  13911110002"), R.id.tv_settlement_checkout));
    }

    @Test
    public void checkoutNeedsAChoiceAndTheRightSettlementPassword() {
        ZPTBrokerageManagerActivity brokerage = start(open(home(), R.id.ll_reserve_order));
        View open = page(brokerage, 1);
        row(open, "何女士  13600000007");
        press(open.findViewById(R.id.check_btn));
        assertEquals("请选择结算佣金", waitForToast());

        ((CompoundButton) row(open, "何女士  13600000007").findViewById(R.id.ck_select)).setChecked(true);
        press(open.findViewById(R.id.check_btn));
        enterPassword("111111");
        assertEquals("结算密码错误", waitForToast());
        assertEquals("", text(dialog(R.id.tv_input_6).getWindow().getDecorView(), R.id.tv_input_1));
        assertNotNull(withText(open, "何女士  13600000007"));

        ZPTBrokerageManagerActivity noPassword = start(open(newHome("13955551501"), R.id.ll_reserve_order));
        View fresh = page(noPassword, 1);
        ((CompoundButton) row(fresh, "冯先生  13655550002").findViewById(R.id.ck_select)).setChecked(true);
        press(fresh.findViewById(R.id.check_btn));
        waitUntil(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还未设置支付密码，点击确认去设置支付密码？") != null);
        answerDialog("确定");
        Intent setting = nextStarted(noPassword);
        assertEquals(ZPTSettlementPasswordSettingActivity.class.getName(), setting.getComponent().getClassName());
        assertEquals(1, setting.getIntExtra("SETTING_TYPE", 0));
    }
}
