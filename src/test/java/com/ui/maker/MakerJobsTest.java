/*
 * Drives the store owner's maker screens under Robolectric. Each test logs a seeded account in and
 * reaches the maker home through the home tab's menu. It then opens screens either by tapping
 * views or by launching them with a single String extra, and checks texts, started Intents, toasts
 * and dialogs. The static helpers find views by their text and climb the parents to the clickable
 * view or list item; other tests import them too. Data arrives asynchronously, so every check
 * waits on a condition through waitUntil. Fixed waits appear only in pause, which clears the taps'
 * double-tap guards.
 */
package com.ui.maker;

import static com.ui.user.StoreAccountJobsTest.open;
import static com.ui.user.StoreAccountJobsTest.start;
import static com.ui.user.StoreAccountJobsTest.withText;
import static com.ui.user.StoreAccountJobsTest.answerDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;

import com.cydador.judanbao.AppTestCase;
import com.cydador.judanbao.R;
import com.ui.customer.ZPTMineCustomerListActivity;
import com.ui.main.fragment.ZPTHomeFragment;
import com.ui.order.ZPTOrderActivity;
import com.ui.reserve.ZPTReserveActivity;
import com.ui.user.StoreAccountJobsTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The store owner's makers (创客): the maker home from the home menu's 接单工作台 and the screens it
 * opens, driven against the backend stand-in (ZPTMakers).
 */
@Config(qualifiers = "w360dp-h2400dp")   // a tall screen: every row of the short lists is laid out
public class MakerJobsTest extends AppTestCase {

    /** The seeded store owner 13800000005 (makers, commissions, a settlement password) on the maker home. */
    public static ZPTMakerHomeActivity home() {
        // Every call logs in again and walks the menu, so each call returns a new maker home
        // screen; tests that call it twice hold two separate screens.
        return fromMenu(StoreAccountJobsTest.mine("13800000005", "maker6666"));
    }

    /** A new store owner (the stand-in's new store, no settlement password) on the maker home. */
    static ZPTMakerHomeActivity newHome(String mobile) {
        // Callers pass a different mobile in each test, so each test that changes a new store's
        // data gets its own new store.
        return fromMenu(StoreAccountJobsTest.newStoreOwner(mobile));
    }

    /** From the main screen of the "我的" view: the home tab's menu entry 接单工作台. */
    private static ZPTMakerHomeActivity fromMenu(View mine) {
        // The view's context is the main activity that hosts the 我的 fragment; the cast holds only
        // while the view is inflated there.
        return fromHome((FragmentActivity) mine.getContext(), "接单工作台");
    }

    /** The store owner's home on this main screen: tap the menu entry; the screen it starts. */
    public static <A extends Activity> A fromHome(FragmentActivity main, String name) {
        // Child 0 of the tab bar is pressed first so that the home fragment is showing and its
        // menu gets laid out before the search below.
        press(((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(0));
        View home = null;
        // If several home fragments are attached, the last one wins; if none is attached, home
        // stays null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ZPTHomeFragment) home = f.getView();
        }
        // A lambda can't assign a local, so a one-element array carries the match out of the poll;
        // root is an effectively final copy of home for the same reason.
        View[] entry = new View[1];
        View root = home;
        waitUntil(() -> (entry[0] = withText(root, name)) != null);
        // The match is usually a text view inside the menu cell, so the loop below climbs parents
        // until it reaches one that accepts clicks.
        View tapped = entry[0];
        while (!tapped.isClickable()) tapped = (View) tapped.getParent();
        pause();   // the menu drops a tap within 800 ms of any earlier one
        press(tapped);
        // nextStarted gives the Intent the main screen launched and start builds that screen; the
        // caller's type A is only checked by the cast at the assignment.
        return start(nextStarted(main));
    }

    /**
     * Gives the class name of the screen that the view with this id starts, ready to compare with
     * Class.getName().
     */
    static String started(Activity screen, int id) {
        return open(screen, id).getComponent().getClassName();
    }

    /** The view of the pager's page (a tab's list fragment). */
    static View page(FragmentActivity screen, int index) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // The view is non-null only when the fragment that getItem hands back is the one attached
        // and created by the pager.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** Taps the tab and returns its page. */
    public static View tab(FragmentActivity screen, int index) {
        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(index).select();
        // Selecting a tab posts the page change to the paused main looper; idling runs it, so the
        // page exists before page() reads its view.
        shadowOf(Looper.getMainLooper()).idle();
        return page(screen, index);
    }

    /** The list item (under root) that shows the text, once the list shows it. */
    public static View row(View root, String text) {
        // Same one-element-array capture as in fromHome: the poll stores the match for use after
        // waitUntil returns.
        View[] found = new View[1];
        waitUntil(() -> (found[0] = withText(root, text)) != null);
        // The loop below climbs from the matched text to the direct child of the RecyclerView,
        // which is the row itself, so callers can look up the row's own buttons by id.
        View item = found[0];
        while (!(item.getParent() instanceof android.support.v7.widget.RecyclerView)) item = (View) item.getParent();
        return item;
    }

    /** The showing dialog that holds the view id, once it shows. */
    public static Dialog dialog(int id) {
        // Scans every dialog shown so far and keeps the last one that is still showing and holds
        // the id, so a dismissed dialog with the same layout is passed over.
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits until a showing dialog shows the text. */
    static void shows(String text) {
        // getShownDialogs also lists dialogs that were dismissed, so each one is checked for
        // isShowing before its decor view is searched.
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && withText(d.getWindow().getDecorView(), text) != null) return true;
            }
            return false;
        });
    }

    /**
     * Index i holds the key for digit i, so KEYS[digit - '0'] maps a character from '0' to '9' to
     * its key; any other character falls outside the array.
     */
    private static final int[] KEYS = {R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6,
            R.id.tv_7, R.id.tv_8, R.id.tv_9};

    /** Types the settlement password on the keypad dialog and confirms it (and the warning after it). */
    static void enterPassword(String password) {
        // The keypad is recognised by its tv_input_6 view; every password the tests type has six
        // digits.
        Dialog keypad = dialog(R.id.tv_input_6);
        for (char digit : password.toCharArray()) press(keypad.findViewById(KEYS[digit - '0']));
        press(keypad.findViewById(R.id.btn_confirm));
        // The warning dialog that follows the keypad is answered with 确定, so the settlement goes
        // ahead.
        answerDialog("确定");
    }

    /** Lets the taps' double-tap guards pass (800 ms of wall time, 600 ms of the looper's clock). */
    public static void pause() {
        try {
            // The sleep covers guards that read wall-clock time. The one-second idle below covers
            // those that read the paused looper's clock, so both kinds let the next tap through.
            Thread.sleep(850);
        } catch (InterruptedException e) {
            // An interrupt fails the test rather than being swallowed, since a shorter wait could
            // let the next tap be dropped.
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theMakerHomeShowsTheFiguresAndStartsEachEntry() throws InterruptedException {
        ZPTMakerHomeActivity home = home();
        // The four figures load together after the request; the first one turning non-empty is
        // taken as the sign that all four have arrived.
        waitUntil(() -> !text(home.getWindow().getDecorView(), R.id.tv_customer_total).isEmpty());
        assertEquals("9", text(home.getWindow().getDecorView(), R.id.tv_customer_total));
        assertEquals("548.00", text(home.getWindow().getDecorView(), R.id.tv_order_amount));
        assertEquals("3", text(home.getWindow().getDecorView(), R.id.tv_maker_total));
        assertEquals("3", text(home.getWindow().getDecorView(), R.id.tv_reserve_amount));

        // Each pair holds a tapped view id and the screen it must start; ll_maker_mgr and
        // ll_total_maker both lead to the maker manager.
        Object[][] entries = {
                {R.id.goto_detail, ZPTMakerStatisticActivity.class}, {R.id.ll_maker_commission_mgr, ZPTSettlementManagerActivity.class},
                {R.id.ll_maker_mgr, ZPTMakerManagerActivity.class}, {R.id.ll_maker_setting, ZPTMakerShopSettingActivity.class},
                {R.id.ll_reserve_order, ZPTBrokerageManagerActivity.class}, {R.id.ll_total_maker, ZPTMakerManagerActivity.class}};
        for (Object[] entry : entries) {
            assertEquals(((Class<?>) entry[1]).getName(), started(home, (Integer) entry[0]));
        }
        // These entries open list screens shared with other parts of the app; they pass maker_id
        // "all" instead of one maker's id.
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
        // A row's text joins the maker's name and mobile with two spaces, exactly as the list
        // shows them.
        View maker = row(list.getWindow().getDecorView(), "张小凡  13911110001");
        assertEquals("待结算佣金: 170.00", text(maker, R.id.tv_un_checkout));
        press(maker.findViewById(R.id.btn_settle));
        // The checkout dialog is told apart by tv_total. It offers one reward of 120.00 while the
        // row has 170.00 open. After settling, the row shows 0.00 open and 170.00 settled.
        Dialog checkout = dialog(R.id.tv_total);
        assertEquals("×1", text(checkout.getWindow().getDecorView(), R.id.tv_reward_amount));
        assertEquals("￥120.00", text(checkout.getWindow().getDecorView(), R.id.tv_order_money));
        press(checkout.findViewById(R.id.btn_confirm));
        // Confirming the checkout raises a confirmation dialog before the password keypad shows.
        answerDialog("确定");
        enterPassword("135790");
        shows("您已经成功结算120.00元佣金");
        // row() runs again in each poll because the list reloads after the settlement, and a view
        // captured earlier may no longer be the row.
        waitUntil(() -> "待结算佣金: 0.00".equals(text(row(list.getWindow().getDecorView(), "张小凡  13911110001"), R.id.tv_un_checkout)));
        assertEquals("已结算佣金: 170.00", text(row(list.getWindow().getDecorView(), "张小凡  13911110001"), R.id.tv_settlement_checkout));

        // The earlier settle tap was recent, so the double-tap guard is cleared before the same
        // button is pressed again.
        pause();
        press(row(list.getWindow().getDecorView(), "张小凡  13911110001").findViewById(R.id.btn_settle));   // nothing left
        assertEquals("该千粉暂无待结算佣金", waitForToast());
        // Tapping the row body, not its button, opens that maker's commission manager with the
        // maker's id as makerId.
        press(row(list.getWindow().getDecorView(), "李思雨  13911110002"));
        Intent brokerage = nextStarted(list);
        assertEquals(ZPTBrokerageManagerActivity.class.getName(), brokerage.getComponent().getClassName());
        assertEquals("m2", brokerage.getStringExtra("makerId"));
    }

    @Test
    public void aChosenCommissionIsCheckedOutAndLeavesTheUnsettledList() {
        ZPTBrokerageManagerActivity brokerage = start(open(home(), R.id.ll_reserve_order));
        // Page 1 of the pager holds the open commissions and page 2 the settled ones, which the
        // tab(…, 2) step below relies on.
        View open = page(brokerage, 1);
        View commission = row(open, "吴女士  13600000005");
        ((CompoundButton) commission.findViewById(R.id.ck_select)).setChecked(true);
        // setChecked fires the checkbox's change listener without a click, so the commission is
        // ticked before check_btn reads the ticked set.
        press(open.findViewById(R.id.check_btn));
        enterPassword("135790");
        // Once this commission is settled, its row leaves the open page and shows 已结算 on the
        // settled page.
        shows("您已经成功结算0.0元佣金");
        waitUntil(() -> withText(open, "吴女士  13600000005") == null);
        View paid = tab(brokerage, 2);
        assertEquals("已结算", text(row(paid, "吴女士  13600000005"), R.id.tv_status));
        assertNotNull(withText(paid, "周先生  13600000004"));
        // Searching the settled page by the customer's name narrows the list, so the other settled
        // row must disappear.
        click(brokerage, R.id.iv_search_btn);
        type(brokerage, R.id.et_search, "吴女士");
        waitUntil(() -> withText(paid, "周先生  13600000004") == null);
        assertNotNull(withText(paid, "吴女士  13600000005"));

        press(row(paid, "吴女士  13600000005").findViewById(R.id.ll_content));
        ZPTBrokerageDetailActivity detail = start(nextStarted(brokerage));
        View header = detail.findViewById(R.id.ll_commission_info);
        // The detail screen fills its header only after its request returns, so the test waits for
        // it to turn visible with the 获客佣金 line.
        waitUntil(() -> header.getVisibility() == View.VISIBLE && text(header, R.id.tv_commission).contains("获客佣金"));

        // A second maker home is opened to read the settlement list again; the settled total for
        // the second maker then reads 95.00.
        ZPTSettlementManagerActivity list = start(open(home(), R.id.ll_maker_commission_mgr));
        assertEquals("已结算佣金: 95.00", text(row(list.getWindow().getDecorView(), "李思雨  13911110002"), R.id.tv_settlement_checkout));
    }

    @Test
    public void selectAllKeepsEveryOpenCommissionTicked() {
        ZPTBrokerageManagerActivity brokerage = start(open(home(), R.id.ll_reserve_order));
        View open = page(brokerage, 1);
        // Waiting for this row means the open page has items when select-all is ticked.
        row(open, "钱先生  13600000009");
        ((CompoundButton) open.findViewById(R.id.ck_select_all)).setChecked(true);
        // Both rows are looked up inside the poll, since select-all marks the items through the
        // list and the rows are bound again.
        waitUntil(() -> ((CompoundButton) row(open, "钱先生  13600000009").findViewById(R.id.ck_select)).isChecked()
                && ((CompoundButton) row(open, "吴女士  13600000005").findViewById(R.id.ck_select)).isChecked());
    }

    @Test
    public void checkoutNeedsAChoiceAndTheRightSettlementPassword() {
        ZPTBrokerageManagerActivity brokerage = start(open(home(), R.id.ll_reserve_order));
        View open = page(brokerage, 1);
        row(open, "钱先生  13600000009");
        // With nothing ticked, the checkout is refused by a toast before any keypad shows.
        press(open.findViewById(R.id.check_btn));
        assertEquals("请选择结算佣金", waitForToast());

        ((CompoundButton) row(open, "钱先生  13600000009").findViewById(R.id.ck_select)).setChecked(true);
        press(open.findViewById(R.id.check_btn));
        // A wrong password leaves the keypad open with its first box cleared, and the commission
        // stays in the open list.
        enterPassword("111111");
        assertEquals("结算密码错误", waitForToast());
        assertEquals("", text(dialog(R.id.tv_input_6).getWindow().getDecorView(), R.id.tv_input_1));
        assertNotNull(withText(open, "钱先生  13600000009"));
        // Forget-password starts password setting with SETTING_TYPE 2; the no-password path below
        // passes 1.
        press(dialog(R.id.tv_input_6).findViewById(R.id.btn_Forget_password));
        assertEquals(2, nextStarted(brokerage).getIntExtra("SETTING_TYPE", 0));

        // A new store owner has no settlement password, so checking out a ticked commission asks
        // to set one first.
        ZPTBrokerageManagerActivity noPassword = start(open(newHome("13955551501"), R.id.ll_reserve_order));
        View fresh = page(noPassword, 1);
        ((CompoundButton) row(fresh, "冯先生  13655550002").findViewById(R.id.ck_select)).setChecked(true);
        press(fresh.findViewById(R.id.check_btn));
        // getLatestDialog is read inside the poll because the prompt only appears after the
        // password check returns.
        waitUntil(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还未设置支付密码，点击确认去设置支付密码？") != null);
        answerDialog("确定");
        Intent setting = nextStarted(noPassword);
        assertEquals(ZPTSettlementPasswordSettingActivity.class.getName(), setting.getComponent().getClassName());
        assertEquals(1, setting.getIntExtra("SETTING_TYPE", 0));
    }

    @Test
    public void makersAreOpenedClearedAndLeadToTheirCommissionsAndCustomers() {
        // A new store owner is used because this test changes makers: it switches a bonus, opens
        // an account and clears a maker.
        ZPTMakerManagerActivity makers = start(open(newHome("13955551502"), R.id.ll_maker_mgr));
        View list = page(makers, 0);
        View maker = row(list, "陈一鸣");
        // The button's label flips from 关闭奖金 to 开启奖金 once the change is accepted.
        assertEquals("关闭奖金", text(maker, R.id.btn_open));
        pause();
        press(maker.findViewById(R.id.btn_open));
        waitUntil(() -> "开启奖金".equals(text(row(list, "陈一鸣"), R.id.btn_open)));
        // The commission and customer buttons pass the same maker id under two different extra
        // keys, makerId and maker_id.
        Intent commissions = open(row(list, "陈一鸣"), R.id.btn_commission);
        assertEquals(ZPTBrokerageManagerActivity.class.getName(), commissions.getComponent().getClassName());
        assertEquals("n1", commissions.getStringExtra("makerId"));
        Intent customers = open(row(list, "陈一鸣"), R.id.btn_customer);
        assertEquals(ZPTMineCustomerListActivity.class.getName(), customers.getComponent().getClassName());
        assertEquals("n1", customers.getStringExtra("maker_id"));

        assertEquals("待审核", text(row(list, "马晓丽"), R.id.tv_status));
        // Opening the account turns the pending maker to 已审核; clearing then removes that maker's
        // row while the other maker stays.
        press(row(list, "马晓丽").findViewById(R.id.btn_open_account));
        waitUntil(() -> "已审核".equals(text(row(list, "马晓丽"), R.id.tv_status)));
        press(row(list, "马晓丽").findViewById(R.id.btn_clear));
        waitUntil(() -> withText(list, "马晓丽") == null);
        assertNotNull(withText(list, "陈一鸣"));
    }

    @Test
    public void makerSearchFindsByNameAndAnEmptySearchIsRefused() {
        ZPTMakerManagerActivity makers = start(open(home(), R.id.ll_maker_mgr));
        View list = page(makers, 0);
        row(list, "张小凡");
        click(makers, R.id.iv_search_btn);
        EditText search = makers.findViewById(R.id.et_search);
        // onEditorAction with IME_ACTION_SEARCH reaches the editor-action listener as the
        // keyboard's search key would; with an empty box the search is refused.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", waitForToast());
        // Setting the text alone, with no editor action, filters the list, so the search also
        // reacts to text changes.
        search.setText("李思");
        waitUntil(() -> withText(list, "张小凡") == null);
        assertNotNull(withText(list, "李思雨"));
    }

    @Test
    public void statisticsListTheMakersOfTheChosenShop() {
        ZPTMakerStatisticActivity statistics = start(open(home(), R.id.goto_detail));
        // The list first shows makers of every shop. Picking one shop leaves only the second maker
        // and puts the shop's name on the picker's label.
        View list = statistics.findViewById(R.id.lRV_recyclerView);
        row(list, "张小凡");
        assertNotNull(withText(list, "李思雨"));
        click(statistics, R.id.tv_select_shop);
        // Tapping the label shows the shop picker in place, so its rows are searched inside
        // rv_shop on the same screen.
        assertEquals(View.VISIBLE, statistics.findViewById(R.id.rl_shop_select).getVisibility());
        press(row(statistics.findViewById(R.id.rv_shop), "林氏家居·台江店").findViewById(R.id.container));
        waitUntil(() -> withText(list, "张小凡") == null);
        assertNotNull(withText(list, "李思雨"));
        assertEquals("林氏家居·台江店", text(statistics.getWindow().getDecorView(), R.id.tv_select_shop));
    }

    @Test
    public void aShopsRecruitingSettingIsSavedAndReadBack() {
        ZPTMakerHomeActivity home = home();
        ZPTMakerShopSettingActivity shops = start(open(home, R.id.ll_maker_setting));
        // Row texts carry their label prefix, so the shop row is found by 店铺名称 followed by the
        // shop's name.
        View shop = row(shops.findViewById(R.id.lRV_recyclerView), "店铺名称  林氏家居·台江店");
        assertEquals("一级佣金奖励: 4", text(shop, R.id.tv_2));
        ZPTMakerSettingActivity setting = start(open(shop, R.id.btn_edit));
        // The edit screen fills in the current first-level reward only after its request, so the
        // test waits for 4 before typing.
        waitUntil(() -> "4".equals(text(setting.getWindow().getDecorView(), R.id.edt_first_reward_pro)));
        type(setting, R.id.edt_first_reward_pro, "6");
        // Confirming the reward screen opens the recruiting screen; submitting there finishes both
        // the recruiting and the reward screens.
        ZPTMakerSettingRecruitActivity recruit = start(open(setting, R.id.btn_confirm));
        click(recruit, R.id.cb_fixed_period);
        type(recruit, R.id.edt_customer_title, "台江千粉招募");
        click(recruit, R.id.btn_confirm);
        answerDialog("提交");
        waitUntil(recruit::isFinishing);
        assertTrue(setting.isFinishing());

        // Opening the list again from the same home reads the saved reward back: 6 instead of 4.
        ZPTMakerShopSettingActivity again = start(open(home, R.id.ll_maker_setting));
        assertEquals("一级佣金奖励: 6", text(row(again.findViewById(R.id.lRV_recyclerView), "店铺名称  林氏家居·台江店"), R.id.tv_2));
    }

    @Test
    public void aNewSettingNeedsAShopChosenFromTheShopList() {
        // iv_add_btn opens a blank setting, so the first confirm is refused because no shop is
        // chosen.
        ZPTMakerSettingActivity setting = start(open(start(open(home(), R.id.ll_maker_setting)), R.id.iv_add_btn));
        click(setting, R.id.btn_confirm);
        assertEquals("请选择门店", waitForToast());
        ZPTShopActivity choose = start(open(setting, R.id.tv_select_shop));
        press(row(choose.getWindow().getDecorView(), "林氏家居·鼓楼店").findViewById(R.id.ck_select));
        // The picker's confirm label counts the ticked shops, 确定 (1) after one tick, and the
        // setting then shows the count as 已选1个店铺.
        press(withText(choose.getWindow().getDecorView(), "确定 (1)"));
        assertTrue(choose.isFinishing());
        assertEquals("已选1个店铺", text(setting.getWindow().getDecorView(), R.id.tv_select_shop));
        // The first confirm was recent, so the guard is cleared; the second confirm then stops at
        // the next required field, the link validity.
        pause();
        click(setting, R.id.btn_confirm);
        assertEquals("请输入链接有效期", waitForToast());
    }

    private static <A extends Activity> A screen(Class<A> type, String name, String value) {
        // Launches the screen directly with one String extra, for screens these tests reach
        // without tapping through to them.
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra(name, value));
    }

    @Test
    public void signedCommissionsAreSettledInFullOrInPart() {
        // home() is called only to log the seeded store owner in; the screens launched directly
        // below then act for that account.
        home();
        ZPTCommissionManagerActivity commissions = screen(ZPTCommissionManagerActivity.class, "makerId", "");
        View all = page(commissions, 0);
        View partial = row(all, "客户姓名: 郑先生");
        assertEquals("部分结算", text(partial, R.id.tv_status));
        pause();
        press(partial.findViewById(R.id.btn_all_settle));
        Dialog settle = dialog(R.id.tv_confirm_settlement);
        // The full-settle dialog fills in 150.00, the part still open. The detail later shows
        // 200.00 settled, so 50.00 had already been settled.
        assertEquals("150.00", text(settle.getWindow().getDecorView(), R.id.edt_settlement_amount));
        press(settle.findViewById(R.id.tv_confirm_settlement));
        waitUntil(() -> "已结算".equals(text(row(all, "客户姓名: 郑先生"), R.id.tv_status)));
        pause();
        // The order button passes both the commission's id and its order's id.
        Intent detail = open(row(all, "客户姓名: 郑先生"), R.id.btn_order);
        assertEquals(ZPTCommissionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("c6", detail.getStringExtra("commissionId"));
        assertEquals("5006", detail.getStringExtra("orderId"));
        View info = page(start(detail), 0);
        // The detail's first page inflates its fields only after the data arrives, so the poll
        // waits for tv_commission_total_money to exist.
        waitUntil(() -> info.findViewById(R.id.tv_commission_total_money) != null);
        assertEquals("已结算", text(info, R.id.tv_commission_status));
        assertEquals("200.00", text(info, R.id.tv_settled));

        // A new store owner logs in before the edit screen is launched; entering 40 as settled
        // puts that commission on tab 2 as 部分结算.
        newHome("13955551503");
        ZPTCommissionDetailEditActivity edit = launch(ZPTCommissionDetailEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZPTCommissionDetailEditActivity.class).putExtra("id", "d1").putExtra("orderId", "7001"));
        waitUntil(() -> edit.findViewById(R.id.edt_settled) != null && edit.findViewById(R.id.edt_settled).isShown());
        type(edit, R.id.edt_settled, "40");
        click(edit, R.id.btn_confirm);
        waitUntil(edit::isFinishing);
        ZPTCommissionManagerActivity open = screen(ZPTCommissionManagerActivity.class, "makerId", "n1");
        View partly = tab(open, 2);
        assertEquals("部分结算", text(row(partly, "客户姓名: 钱女士"), R.id.tv_status));
    }

    @Test
    public void rewardsAndReservationCommissionsAreSettled() {
        home();
        ZPTRewardManagerActivity rewards = screen(ZPTRewardManagerActivity.class, "makerId", "");
        // Both settle paths below are the same: tap the button, confirm 确定, get the 结算成功 toast,
        // and the row's status turns 已结算.
        View reward = row(page(rewards, 0), "客户姓名: 何女士");
        assertEquals("待结算", text(reward, R.id.tv_status));
        press(reward.findViewById(R.id.btn_settle));
        answerDialog("确定");
        assertEquals("结算成功", waitForToast());
        waitUntil(() -> "已结算".equals(text(row(page(rewards, 0), "客户姓名: 何女士"), R.id.tv_status)));

        ZPTReserveOrderManagerActivity reserves = screen(ZPTReserveOrderManagerActivity.class, "makerId", "m3");
        View reserve = row(page(reserves, 0), "客户姓名: 冯女士");
        assertEquals("预约编号: R20261209001", text(reserve, R.id.tv_reserveId));
        // The reward's settle tap was recent, so the guard is cleared before the reservation's
        // settle button is pressed.
        pause();
        press(reserve.findViewById(R.id.btn_settle));
        answerDialog("确定");
        assertEquals("结算成功", waitForToast());
        waitUntil(() -> "已结算".equals(text(row(page(reserves, 0), "客户姓名: 冯女士"), R.id.tv_status)));
    }

    @Test
    public void aMakersOpenCommissionsAreSettledTogether() {
        // A new store owner again. Select-all sums every open commission of the maker, so the
        // total ends in ￥110.0, and one confirmation settles all of them and closes the screen.
        newHome("13955551504");
        ZPTUnsettledCommissionActivity unsettled = screen(ZPTUnsettledCommissionActivity.class, "id", "n1");
        View list = unsettled.findViewById(R.id.lRV_recyclerView);
        assertEquals("佣金类型: 签单佣金", text(row(list, "客户姓名: 钱女士"), R.id.tv_5));
        assertNotNull(withText(list, "佣金类型: 获客奖励佣金"));
        ((CompoundButton) unsettled.findViewById(R.id.ck_select_all)).setChecked(true);
        assertTrue(text(unsettled.getWindow().getDecorView(), R.id.tv_total_money).endsWith("￥110.0"));
        click(unsettled, R.id.check_btn);
        answerDialog("确定");
        assertEquals("结算成功", waitForToast());
        assertTrue(unsettled.isFinishing());
        // Reopening the screen for the same maker shows only the no-data picture.
        ZPTUnsettledCommissionActivity none = screen(ZPTUnsettledCommissionActivity.class, "id", "n1");
        waitUntil(() -> none.findViewById(R.id.iv_noData).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aPoolAccountMovesToAMakerAndAnAccountIsBoughtFromTheBalance() {
        ZPTMakerHomeActivity home = home();
        ZPTSelectAccountActivity select = screen(ZPTSelectAccountActivity.class, "id", "m3");
        View account = row(select.findViewById(R.id.lRV_recyclerView), "林氏家居·鼓楼店");
        // Before the move, the tip reports one usable account left; moving the pool account needs
        // one confirmation.
        assertTrue(text(select.getWindow().getDecorView(), R.id.tv_tip).startsWith("您剩余的可使用账号数为1 个"));
        press(account.findViewById(R.id.ll_content));
        answerDialog("确定");
        assertEquals("操作成功", waitForToast());
        assertTrue(select.isFinishing());

        View list = page(start(open(home, R.id.ll_maker_mgr)), 0);
        Intent renew = open(row(list, "李思雨"), R.id.btn_renew);
        assertEquals("m2", renew.getStringExtra("id"));
        ZPTLebiBuyActivity buy = start(renew);
        // The purchase screen loads a balance of 1000.00. The ten-year package at 5000.00 is
        // refused, the one-year package goes through, and the reopened screen shows 700.00, so one
        // year cost 300.00.
        waitUntil(() -> "1000.00".equals(text(buy.getWindow().getDecorView(), R.id.balance_tv)));
        click(buy, R.id.rl_select_setMeal);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        StoreAccountJobsTest.turnTo(picker.findViewById(R.id.options1), "十年");
        press(picker.findViewById(R.id.btnSubmit));
        assertEquals("5000.00", text(buy.getWindow().getDecorView(), R.id.should_pay_tv));
        click(buy, R.id.btn_confirm);
        assertEquals("账户余额不足，请先充值", waitForToast());
        // The failed confirm was recent, so the guard is cleared before the package picker is
        // opened again.
        pause();
        click(buy, R.id.rl_select_setMeal);
        // Each tap on rl_select_setMeal shows a new picker dialog, so the latest one is fetched
        // again.
        picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        StoreAccountJobsTest.turnTo(picker.findViewById(R.id.options1), "一年");
        press(picker.findViewById(R.id.btnSubmit));
        click(buy, R.id.btn_confirm);
        assertEquals("购买成功!", waitForToast());
        assertTrue(buy.isFinishing());
        ZPTLebiBuyActivity again = start(open(row(list, "李思雨"), R.id.btn_renew));
        waitUntil(() -> "700.00".equals(text(again.getWindow().getDecorView(), R.id.balance_tv)));
    }
}
