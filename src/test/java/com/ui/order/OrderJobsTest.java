/*
 * Drives the order screens end to end under Robolectric. Each test logs in with a code, reaches a
 * screen from the home menu or by a direct intent, and works it through the static helpers below,
 * which poll until views appear, lay lists out, and tap rows and dialog buttons. The helpers keep
 * no state of their own: each takes the activity or view root it searches. Taps that pass a click
 * guard are preceded by tick() or pause(). Bus events carry data between screens, and the asserts
 * read back the texts the answers put on screen.
 */
package com.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.base.event.OkBus;
import com.cydador.judanbao.AppTestCase;
import com.cydador.judanbao.R;
import com.model.reserve.CustomerReservation;
import com.ui.customer.ChooseOrderCustomerActivity;
import com.view.TextLineView;
import com.ui.main.MainActivity;
import com.ui.main.ZPTMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The order jobs, from a login through the menu entries, against the stand-in (seed.json "Orders").
 */
public class OrderJobsTest extends AppTestCase {

    /** The dealer's home menu entry with this title, tapped; the screen it starts, launched. */
    public static <A extends Activity> A fromMenu(Intent main, String title, Class<A> type) {
        Activity home = launch(MainActivity.class, main);
        RecyclerView list = home.findViewById(R.id.lRV_recyclerView);
        // A one-element array lets the lambda store the view it finds, since a lambda can only
        // capture effectively final locals.
        View[] entry = new View[1];
        waitUntil(() -> {
            list.scrollBy(0, 200);   // the list lays out only what it shows
            // The match needs both the menu row id and the exact title, so the same words
            // elsewhere in the list are ignored; each check of the condition scrolls 200 px
            // further until the entry has been laid out.
            return (entry[0] = find(list, v -> v.getId() == R.id.rl_menu && title.equals(text(v, R.id.tv_title)))) != null;
        });
        // The menu tap goes through the real-time guard, so pause() comes before it, not tick().
        pause();
        press(entry[0]);
        // open() fails here if the menu entry started any screen other than the one asked for.
        return open(home, type);
    }

    /** The screen the activity started, checked and launched. */
    public static <A extends Activity> A open(Activity from, Class<A> type) {
        Intent next = nextStarted(from);
        // Comparing class names fails with both names in the message, rather than with a cast
        // error later in the test.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next);
    }

    /** Lets the clock pass the single-click guard (SingleClickAspect, 600 ms). */
    public static void tick() {
        // Idling the main looper also runs every task posted within that second, so delayed work
        // such as list loads has run by the time the next tap arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** OnClickListenerWrapper (menus, some buttons) drops a tap within 800 ms of real time after the last one. */
    public static void pause() {
        try {
            // 810 ms is 10 ms over the 800 ms guard; that guard counts real time, so only a real
            // sleep gets past it.
            Thread.sleep(810);
        } catch (InterruptedException e) {
            // An interrupt fails the test at once, so no later tap can land while the guard is
            // still closed.
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the first attached support fragment that is an instance of the type, subclasses
     * included; fails with the type's simple name when none matches.
     */
    public static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    public static View waitFor(View root, Predicate<View> test) {
        View[] found = new View[1];
        // isShown() is true only for a visible view whose ancestors are all visible and attached,
        // so hidden copies of the same view are skipped.
        waitUntil(() -> (found[0] = find(root, v -> v.isShown() && test.test(v))) != null);
        return found[0];
    }

    /** The shown view holding exactly this text. */
    public static View withText(View root, String text) {
        // The text is compared after toString(), so styled text matches on its characters alone; a
        // TextView holding more than this text does not match.
        return waitFor(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The texts shown under the view. */
    public static List<String> texts(View view) {
        List<String> all = new ArrayList<>();
        // find() is used only to walk the tree here: the predicate always returns false, so no
        // match ends the walk early and every shown TextView is collected, in find's order.
        find(view, v -> {
            if (v instanceof TextView && v.isShown()) all.add(((TextView) v).getText().toString());
            return false;
        });
        return all;
    }

    /** The rows of the list shown in this fragment's view. */
    public static List<View> rows(View list) {
        List<View> rows = new ArrayList<>();
        RecyclerView view = (RecyclerView) list;
        // Only the attached children are returned, that is the rows currently laid out, not every
        // item the adapter holds.
        for (int i = 0; i < view.getChildCount(); i++) rows.add(view.getChildAt(i));
        return rows;
    }

    /** The row of the shown list that shows this text. */
    public static View row(View root, int listId, String shows) {
        View[] row = new View[1];
        waitUntil(() -> {
            // The list is looked up again on every check because a different list may be shown
            // once a tab or filter changes.
            RecyclerView list = (RecyclerView) find(root, v -> v.getId() == listId && v.isShown());
            if (list == null) return false;
            // Measuring unspecified and laying out at 1080 by 10000 px makes the list attach rows
            // for as many items as fit that height, so rows below a normal screen are found
            // without scrolling.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 10000);
            // A row matches when one of its texts equals the wanted text exactly; if several rows
            // match, the last one is kept.
            for (View r : rows(list)) if (texts(r).contains(shows)) row[0] = r;
            return row[0] != null;
        });
        return row[0];
    }

    /** The view showing this text on the dialog in front, once it is there. */
    public static View inDialog(String text) {
        View[] found = new View[1];
        waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The latest dialog can be one shown earlier, so the check repeats until the wanted
            // text appears in the dialog in front.
            return dialog != null && (found[0] = find(dialog.getWindow().getDecorView(),
                    v -> v.isShown() && v instanceof TextView && text.equals(((TextView) v).getText().toString()))) != null;
        });
        return found[0];
    }

    /** Taps the button with this word on the dialog in front. */
    public static void answer(String button) {
        press(inDialog(button));
    }

    /** The texts of the rows of the list shown. */
    private static List<String> shownNames(View screen) {
        List<String> names = new ArrayList<>();
        // Every text of every shown row is gathered into one list, so a name is found whichever
        // field of a row shows it.
        for (View r : rows(find(screen, v -> v.getId() == R.id.lRV_recyclerView && v.isShown()))) names.addAll(texts(r));
        return names;
    }

    @Test
    public void dealerOrdersSearchAndPayTheRest() {
        OrderActivity orders = fromMenu(loginWithCode("13800000001"), "我的订单", OrderActivity.class);
        View screen = orders.getWindow().getDecorView();
        // Waiting for a known row first makes sure the list has loaded before the search box
        // changes it.
        row(screen, R.id.lRV_recyclerView, "顾客19");
        // The search box filters the shown tab as it is typed.
        tick();
        click(orders, R.id.iv_search_btn);
        ((TextView) screen.findViewById(R.id.et_search)).setText("张");
        // Both halves are needed: the matching order must appear and an unmatched one must be
        // gone, or the check would pass on the unfiltered list.
        waitUntil(() -> shownNames(screen).contains("张先生") && !shownNames(screen).contains("顾客19"));
        View row = row(screen, R.id.lRV_recyclerView, "张先生");
        // The state line reports the 1000.00 deposit already paid; the detail then shows 4000.00
        // still to pay.
        assertEquals("已付订金1000.00元", text(row, R.id.tv_state));
        press(row.findViewById(R.id.ll_content));
        OrderDetailActivity detail = open(orders, OrderDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        // Waits until the detail has loaded its amounts before the payment tap.
        withText(page, "剩余款项: 4000.00元");
        tick();
        click(detail, R.id.payment);
        // The payment asks for confirmation in a dialog before it is sent.
        answer("确定");
        assertEquals("付款成功！", waitForToast());
        // A successful payment closes the detail screen.
        assertTrue(detail.isFinishing());
        // The list hears of the payment (event 55) and shows the order paid in full.
        assertEquals("全款付清", text(row(screen, R.id.lRV_recyclerView, "张先生"), R.id.tv_state));
    }

    /** Chooses products on the product list the add form opens: "+" taps on the named product. */
    static void chooseProduct(Activity form, int id, String name, int count) {
        tick();
        click(form, id);
        ProductListActivity products = open(form, ProductListActivity.class);
        // Each tap on tv_right adds one item of the product, so a count of 2 gives two taps and
        // the form then reports 2 chosen items.
        for (int i = 0; i < count; i++) press(row(products.getWindow().getDecorView(), R.id.lRV_recyclerView, name).findViewById(R.id.tv_right));
        tick();
        click(products, R.id.btn_confirm);
    }

    private static void typeInto(Activity activity, int row, String text) {
        ((TextLineView) activity.findViewById(row)).getEdtContent().setText(text);
    }

    @Test
    public void addAnOrderForAChosenCustomerWithProductsAndCards() {
        OrderActivity orders = fromMenu(loginWithCode("13800000001"), "我的订单", OrderActivity.class);
        tick();
        click(orders, R.id.iv_more_btn);
        AddOrderActivity form = open(orders, AddOrderActivity.class);
        tick();
        click(form, R.id.tv_chooseCustomer);
        ChooseOrderCustomerActivity picker = open(form, ChooseOrderCustomerActivity.class);
        // Choosing a customer closes the picker and fills the form's mobile field with that
        // customer's number.
        press(row(picker.getWindow().getDecorView(), R.id.lRV_recyclerView, "孙梅").findViewById(R.id.ll_content));
        assertTrue(picker.isFinishing());
        assertEquals("13900000012", ((TextLineView) form.findViewById(R.id.phone)).getEdtContent().getText().toString());
        // The reservation picker hands over the chosen reservation (event 33); its cards are offered.
        CustomerReservation reserve = new CustomerReservation();
        reserve.id = "6001";
        reserve.reservation_no = "YY20261201001";
        reserve.reservation_id = "2012";
        reserve.real_name = "孙梅";
        reserve.mobile = "13900000012";
        // Posting event 33 delivers the reservation without opening its picker; the card row
        // becomes visible only once it has arrived, hence the wait before tapping it.
        OkBus.getInstance().onEvent(33, reserve);
        waitUntil(() -> form.findViewById(R.id.card).isShown());
        tick();
        click(form, R.id.card);
        SelectCardListActivity cards = open(form, SelectCardListActivity.class);
        press(row(cards.getWindow().getDecorView(), R.id.lRV_recyclerView, "满1000减100现金券").findViewById(R.id.ll_content));
        tick();
        click(cards, R.id.bt_confirm);
        // The chosen voucher takes 100 off, shown on the card row as "-100元".
        assertEquals("-100元", ((TextLineView) form.findViewById(R.id.card)).getTvContent().getText().toString());

        chooseProduct(form, R.id.order_product, "断桥铝平开窗", 2);
        assertEquals("已选择2件商品", ((TextLineView) form.findViewById(R.id.order_product)).getTvContent().getText().toString());
        // The order is found again on the list later by this total, shown as "2400.00".
        typeInto(form, R.id.order_amount, "2400");
        typeInto(form, R.id.deposit, "500");
        tick();
        click(form, R.id.btn_confirm);
        // Confirming the add opens a dialog that must be answered before the order is sent.
        answer("确定");
        assertEquals("签单添加成功", waitForToast());
        assertTrue(form.isFinishing());
        // The list reloads (event 54): the new order is there, its deposit paid.
        View row = row(orders.getWindow().getDecorView(), R.id.lRV_recyclerView, "总金额: 2400.00元");
        assertEquals("已付订金500.00元", text(row, R.id.tv_state));
        // The reservation number delivered by event 33 is carried onto the new order's row.
        assertEquals("预约编号: YY20261201001", text(row, R.id.tv_reserveId));
    }

    @Test
    public void theAddFormChecksItsFieldsAndTheCustomersMobile() {
        OrderActivity orders = fromMenu(loginWithCode("13800000002"), "我的订单", OrderActivity.class);
        tick();
        click(orders, R.id.iv_more_btn);
        AddOrderActivity form = open(orders, AddOrderActivity.class);
        tick();
        // With the form empty, the first check to fail is the customer's name.
        click(form, R.id.btn_confirm);
        assertEquals("请输入客户姓名", waitForToast());
        type(form, R.id.et_userName, "何女士");
        typeInto(form, R.id.phone, "13911110009");
        typeInto(form, R.id.order_amount, "398");
        typeInto(form, R.id.deposit, "100");
        tick();
        click(form, R.id.btn_confirm);
        // With name, mobile, amount and deposit filled, the next check to fail is the product
        // choice.
        assertEquals("请选择签单商品！", waitForToast());

        // The product list filtered by a category of the tree.
        tick();
        click(form, R.id.order_product);
        ProductListActivity products = open(form, ProductListActivity.class);
        View list = products.getWindow().getDecorView();
        row(list, R.id.lRV_recyclerView, "断桥铝平开窗");
        tick();
        click(products, R.id.tv_filter);
        // A category row of the tree is tapped first, then one of its subcategories by its text.
        press(row(list, R.id.rv_category, "地板卫浴").findViewById(R.id.ll_root));
        press(withText(list, "马桶"));
        // As with the search above, both conditions must hold, so the check cannot pass on the
        // list before the filter applies.
        waitUntil(() -> texts(find(list, v -> v.getId() == R.id.lRV_recyclerView)).contains("智能马桶")
                && !texts(find(list, v -> v.getId() == R.id.lRV_recyclerView)).contains("断桥铝平开窗"));
        press(row(list, R.id.lRV_recyclerView, "智能马桶").findViewById(R.id.tv_right));
        tick();
        click(products, R.id.btn_confirm);

        // A new customer whose mobile is already one of the dealer's customers: the server asks first.
        typeInto(form, R.id.phone, "13911110001");
        tick();
        click(form, R.id.btn_confirm);
        inDialog("手机号13911110001已是您的客户郑海，是否继续添加？");
        // Cancelling keeps the form open, so the same form is tried again with another mobile.
        answer("取消");

        // A mobile tied to a distributor's order: its QR code is shown, then the order goes on for a new customer.
        typeInto(form, R.id.phone, "13911110010");
        tick();
        click(form, R.id.btn_confirm);
        // Two dialogs come in order: first the choice to go on with the order, then the usual
        // confirmation.
        answer("继续签单");
        answer("确定");
        assertEquals("签单添加成功", waitForToast());
    }

    @Test
    public void takeOverEditWithANoteAndCancelAnOrder() {
        OrderActivity orders = fromMenu(loginWithCode("13800000001"), "我的订单", OrderActivity.class);
        View screen = orders.getWindow().getDecorView();
        // A colleague's order becomes the dealer's own; its actions appear.
        press(row(screen, R.id.lRV_recyclerView, "钱女士").findViewById(R.id.tv_change_to_my_order));
        answer("是");
        assertEquals("成功转为我的签单！", waitForToast());
        // The pay-in-full action is shown on the row only once the order is the dealer's own.
        assertTrue(row(screen, R.id.lRV_recyclerView, "钱女士").findViewById(R.id.tv_pay_all).isShown());

        press(row(screen, R.id.lRV_recyclerView, "钱女士").findViewById(R.id.ll_content));
        OrderDetailActivity detail = open(orders, OrderDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        row(page, R.id.lRV_recyclerView, "钱女士");
        tick();
        // Edit mode makes the amount field of the detail's head row editable.
        click(detail, R.id.iv_edit_btn);
        ((TextView) row(page, R.id.lRV_recyclerView, "钱女士").findViewById(R.id.et_amount)).setText("8000");
        press(row(page, R.id.lRV_recyclerView, "添加备注").findViewById(R.id.rl_note));
        OrderNoteActivity note = open(detail, OrderNoteActivity.class);
        type(note, R.id.edt_content, "送货前电话联系");
        tick();
        click(note, R.id.btn_confirm);
        // The saved note appears as a row of the detail list before the edit is saved.
        row(page, R.id.lRV_recyclerView, "送货前电话联系");
        tick();
        click(detail, R.id.btn_confirm);
        assertEquals("编辑成功！", waitForToast());
        // The list shows the edited total without decimals, "8000元", unlike the detail's "0.00"
        // format.
        assertEquals("总金额: 8000元", text(row(screen, R.id.lRV_recyclerView, "钱女士"), R.id.tv_total_money));

        // Opened again, the detail shows what was saved; then the order is cancelled.
        tick();
        press(row(screen, R.id.lRV_recyclerView, "钱女士").findViewById(R.id.ll_content));
        OrderDetailActivity again = open(orders, OrderDetailActivity.class);
        // Opened again, the detail still shows the note, so the note was saved with the edit.
        row(again.getWindow().getDecorView(), R.id.lRV_recyclerView, "送货前电话联系");
        assertEquals("剩余款项: 6000.00元", text(row(again.getWindow().getDecorView(), R.id.lRV_recyclerView, "钱女士"), R.id.tv_rest_money));
        tick();
        click(again, R.id.cancel);
        answer("是");
        assertEquals("取消成功！", waitForToast());
        // After cancelling, the list row's state reads "已取消".
        assertEquals("已取消", text(row(screen, R.id.lRV_recyclerView, "钱女士"), R.id.tv_state));
    }

    /** The customer orders' first tab ("全部"), from the home menu. */
    public static CustomerOrderManagerActivity customerOrders() {
        return fromMenu(loginWithCode("13800000001"), "顾客订单", CustomerOrderManagerActivity.class);
    }

    @Test
    public void customerOrdersShowTheirDetailAndAreSentWithTheirExpress() {
        CustomerOrderManagerActivity orders = customerOrders();
        View screen = orders.getWindow().getDecorView();
        // Rows are matched by the full customer line, name and mobile together, since texts must
        // match exactly.
        press(row(screen, R.id.lRV_recyclerView, "客户姓名: 林先生  13933330002").findViewById(R.id.ll_content));
        CustomerOrderDetailActivity detail = open(orders, CustomerOrderDetailActivity.class);
        View head = row(detail.getWindow().getDecorView(), R.id.lRV_recyclerView, "待发货");
        assertEquals("店铺:乐居家居·鼓楼店", text(head, R.id.tv_storeName));

        tick();
        press(row(screen, R.id.lRV_recyclerView, "客户姓名: 林先生  13933330002").findViewById(R.id.btnLogisticsDelivery));
        // The send button opens a dialog; the wait returns its deliver button once it is shown.
        View express = waitFor(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v.getId() == R.id.btn_deliver_goods);
        press(express);
        // The first press with empty fields is refused, starting with the company name.
        assertEquals("请输入物流公司名称", waitForToast());
        ((TextView) express.getRootView().findViewById(R.id.edt_name)).setText("顺丰速运");
        ((TextView) express.getRootView().findViewById(R.id.edt_no)).setText("SF1234567890");
        press(express);
        assertEquals("设置成功", waitForToast());
        // The lists reload (event 16502): the order waits for its receipt, its express can be read.
        waitUntil(() -> "待收货".equals(text(row(screen, R.id.lRV_recyclerView, "客户姓名: 林先生  13933330002"), R.id.tv_state)));
        tick();
        press(row(screen, R.id.lRV_recyclerView, "客户姓名: 林先生  13933330002").findViewById(R.id.btnLogisticsInfo));
        // The express info dialog is the latest one; its other field is read from the same root
        // view.
        View info = waitFor(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v.getId() == R.id.tv_logistics_no);
        assertEquals("物流单号:SF1234567890", ((TextView) info).getText().toString());
        assertEquals("物流公司:顺丰速运", text(info.getRootView(), R.id.tv_logistics_shop));
    }

    @Test
    public void storeOwnerOrdersFilterDetailAndNote() {
        // The store owner's home screen is launched directly with the login intent instead of
        // through fromMenu().
        ZPTMainActivity main = launch(ZPTMainActivity.class, loginWithCode("13800000003"));
        View entry = withText(main.getWindow().getDecorView(), "在平台订单");
        while (!entry.isClickable()) entry = (View) entry.getParent();
        pause();
        press(entry);
        ZPTOrderActivity orders = open(main, ZPTOrderActivity.class);
        View screen = orders.getWindow().getDecorView();
        row(screen, R.id.lRV_recyclerView, "周女士");
        // The side filter offers the server's shops; one chosen, the tab shows that shop's orders.
        click(orders, R.id.iv_filter_btn);
        View[] found = new View[1];
        waitUntil(() -> (found[0] = find(screen, v -> v instanceof TextView && "乐居家居·仓山店".equals(((TextView) v).getText().toString()))) != null);
        View shop = found[0];
        while (!shop.hasOnClickListeners()) shop = (View) shop.getParent();
        press(shop);
        // The OK button goes through the real-time guard, so pause() is used before it.
        pause();
        click(orders, R.id.fram_ok_but);
        waitUntil(() -> shownNames(screen).contains("吴先生") && !shownNames(screen).contains("周女士"));
        press(row(screen, R.id.lRV_recyclerView, "吴先生").findViewById(R.id.ll_content));
        ZPTOrderDetailActivity detail = open(orders, ZPTOrderDetailActivity.class);
        // The detail's head row is found by its item count, "共3件".
        assertEquals("总金额: 1104.00元", text(row(detail.getWindow().getDecorView(), R.id.lRV_recyclerView, "共3件"), R.id.tv_total_money));

        // The note screen (no screen starts it) shows the note it is given.
        ZPTOrderNoteActivity note = launch(ZPTOrderNoteActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ZPTOrderNoteActivity.class).putExtra(ZPTOrderNoteActivity.CONTENT, "量尺后再定颜色"));
        assertEquals("量尺后再定颜色", text(note.getWindow().getDecorView(), R.id.edt_content));
        // The counter reads 7/500 because the note given is 7 characters long, out of 500 allowed.
        assertEquals("7/500", text(note.getWindow().getDecorView(), R.id.tv_monitor));
    }

    @Test
    public void anOrderMessageOpensTheOrdersDetail() {
        // The message extra is JSON of type 104 with a customer_id; the main screen starts the
        // order detail from it.
        Intent pushed = loginWithCode("13800000001").putExtra("message",
                "{\"id\":\"m104\",\"type\":\"104\",\"title\":\"签单提醒\",\"isread\":\"0\",\"customer_id\":\"2\"}");
        // open() asserts that the first screen the main screen starts is the order detail.
        OrderDetailActivity detail = open(launch(MainActivity.class, pushed), OrderDetailActivity.class);
        View head = row(detail.getWindow().getDecorView(), R.id.lRV_recyclerView, "李女士");
        assertEquals("签单编号: QD20261202", text(head, R.id.tv_order_no));
    }

    @Test
    public void theOrderListScreenShowsTheOrdersOfItsSearch() {
        // The login is still needed for the session, though its intent is not used to launch this
        // screen.
        loginWithCode("13800000001");
        OrderListActivity list = launch(OrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderListActivity.class).putExtra("ORDER_SEARCH_TAG", "13911110003"));
        View screen = list.getWindow().getDecorView();
        assertEquals("全款付清", text(row(screen, R.id.lRV_recyclerView, "李女士"), R.id.tv_state));
        // Only rows holding tv_name are counted, so list children without it are left out; exactly
        // one order matches the search.
        assertEquals(1, rows(find(screen, v -> v.getId() == R.id.lRV_recyclerView)).stream()
                .filter(r -> r.findViewById(R.id.tv_name) != null).count());
    }
}
