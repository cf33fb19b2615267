/*
 * Drives the store owner's customer screens end to end under Robolectric. Each test logs in
 * through the password page, opens 我的顾客 from the home fragment, and then walks into search,
 * paging, filters, deletion, the detail tabs, pictures, events, salesperson allocation, the
 * customer pool and the customer picker. Small static helpers find a view by the text it shows and
 * climb the view tree to the clickable view or list row holding it, so rows are addressed by their
 * content rather than their position. Every tap that starts a screen is followed by nextStarted
 * and start, and every network result is awaited with waitUntil, because answers arrive on the
 * main looper after the tap returns.
 */
package com.ui.customer;

import static com.ui.user.StoreAccountJobsTest.answerDialog;
import static com.ui.user.StoreAccountJobsTest.start;
import static com.ui.user.StoreAccountJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.app.annotation.javassist.Bus;
import com.base.event.OkBus;
import com.cydador.judanbao.AppTestCase;
import com.cydador.judanbao.R;
import com.model.customer.Customer;
import com.ui.customer.event.ZPTCustomerEventActivity;
import com.ui.customer.event.ZPTCustomerEventListActivity;
import com.ui.login.LoginActivity;
import com.ui.login.PwdLoginFragment;
import com.ui.main.ZPTMainActivity;
import com.ui.main.fragment.ZPTHomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The store owner's customers: 我的顾客 on the store-owner home and the screens it opens, against the stand-in.
 */
@Config(qualifiers = "h2000dp")
public class StoreCustomerJobsTest extends AppTestCase {

    /** The store owner 13800000003 logged in, his 我的顾客 list open and loaded. */
    private static ZPTMineCustomerListActivity customers() {
        // The login screen's pages are fragments, so the password page is found by its type among
        // the fragment manager's fragments. The fromFlash extra matches what the guide passes on a
        // first start.
        LoginActivity login = launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("fromFlash", true));
        View page = null;
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            // If no PwdLoginFragment is attached, page stays null and the findViewById calls below
            // throw.
            if (f instanceof PwdLoginFragment) page = f.getView();
        }
        ((TextView) page.findViewById(R.id.pv_phone)).setText("13800000003");
        ((TextView) page.findViewById(R.id.et_pwd)).setText("store8888");
        // The agreement checkbox is ticked before the login press, as every password login in
        // these tests does.
        press(page.findViewById(R.id.mRigi_check));
        press(page.findViewById(R.id.bt_login));
        // nextStarted yields the intent the login screen started after the server answered, and
        // the main screen is built from it.
        ZPTMainActivity main = launch(ZPTMainActivity.class, nextStarted(login));
        // A one-element array lets the lambda below store the view, since a lambda can only
        // capture effectively final locals.
        View[] home = new View[1];
        waitUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof ZPTHomeFragment && f.getView() != null) home[0] = f.getView();
            }
            // The home fragment's view and its 我的顾客 entry can appear after the activity starts, so
            // both are polled together.
            return home[0] != null && withText(home[0], "我的顾客") != null;
        });
        tap(home[0], "我的顾客");
        ZPTMineCustomerListActivity list = start(nextStarted(main));
        // The list counts as loaded once its newest customer shows; every test starting from
        // customers() relies on this.
        waitFor(list, "13700000001");
        return list;
    }

    /**
     * The decor view spans the whole window, so text searches from it also reach the toolbar,
     * search bar and side menu.
     */
    public static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    public static void waitFor(Activity screen, String text) {
        waitUntil(() -> withText(root(screen), text) != null);
    }

    /** Taps the text: the click goes to the nearest clickable view around it. */
    public static void tap(View root, String text) {
        // withText gives null when nothing shows the text, which makes isClickable throw. If no
        // ancestor is clickable, the climb reaches a parent that is not a View and the cast fails.
        View view = withText(root, text);
        while (!view.isClickable()) view = (View) view.getParent();
        press(view);
    }

    /** The list row showing the text. */
    public static View row(Activity screen, String text) {
        // The climb stops at the child of the RecyclerView, so findViewById on the result stays
        // inside that one row even though every row reuses the same ids.
        View view = withText(root(screen), text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static void tapInRow(Activity screen, String text, int id) {
        press(row(screen, text).findViewById(id));
    }

    private static String inRow(Activity screen, String text, int id) {
        return text(row(screen, text), id);
    }

    /** The screen the tap starts, open. */
    private static <A extends Activity> A opens(Activity screen, Runnable tap) {
        // The tap must run before nextStarted, which reads the next intent this screen recorded as
        // started.
        tap.run();
        return start(nextStarted(screen));
    }

    private static void search(Activity screen, String key) {
        TextView input = screen.findViewById(R.id.et_search);
        input.setText(key);
        // The editor action with IME_ACTION_SEARCH reaches the field's action listener as the
        // keyboard's search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idling runs the main-looper work the search queued, so the caller sees its immediate
        // effects, such as a toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drags the list up by most of its height. */
    public static void dragUp(View rows) {
        // The finger goes down at y=1500, then 35 moves run from y=1460 to y=100 in steps of 40,
        // with event times from t+40 to t+1400 ms. It lifts at y=100 and t+1500, for a 1400 px
        // drag over 1.5 s. The h2000dp qualifier gives the list room for those coordinates.
        long t = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1500, 0));
        for (int y = 1460; y >= 100; y -= 40) rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, 100, 100, 0));
        // A simulated second lets the scroll settle and any load-more request that the drag
        // triggered get under way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens the search, types the key, waits for the server's suggestion and searches. */
    private static void searchFor(Activity screen, String key, String suggestion) {
        click(screen, R.id.iv_search_btn);
        ((TextView) screen.findViewById(R.id.et_search)).setText(key);
        // Waiting for the suggestion shows that the suggestion request has been answered before
        // the search is sent.
        waitFor(screen, suggestion);
        search(screen, key);
    }

    /** The customer pool, opened from 我的顾客. */
    private static ZPTCustomerPoolActivity pool() {
        ZPTMineCustomerListActivity list = customers();
        // The pool is reached through the list's fab_pool button, so every pool test first passes
        // through customers().
        ZPTCustomerPoolActivity pool = opens(list, () -> click(list, R.id.fab_pool));
        // A pool customer's number showing marks the pool's first page as loaded.
        waitFor(pool, "13700000023");
        return pool;
    }

    @Test
    public void theListPagesSearchesWithHistoryAndFilters() {
        ZPTMineCustomerListActivity list = customers();
        // The oldest customer is not on the first page.
        assertNull(withText(root(list), "13700000012"));
        RecyclerView rows = list.findViewById(R.id.lRV_recyclerView);
        // Two drags bring the footer into view and start the request for page 2.
        dragUp(rows);
        dragUp(rows);
        // A count above 12 can only mean that page-2 rows were added.
        waitUntil(() -> rows.getAdapter().getItemCount() > 12);   // header, 10 rows, footer, and page 2
        // A third drag scrolls the newly added rows into view.
        dragUp(rows);
        waitFor(list, "13700000012");                 // page 2: the oldest customer

        searchFor(list, "李", "李女士");
        // The searched-for customer must be present and the page-2 customer gone, which shows the
        // results replaced the list rather than being appended to it.
        waitUntil(() -> withText(root(list), "13700000002") != null && withText(root(list), "13700000012") == null);

        click(list, R.id.iv_search_btn);               // the search is kept as history
        // Tapping the earlier key in the search view reruns that search from history.
        tap(list.findViewById(R.id.searchView), "李");
        waitFor(list, "13700000002");

        // The side menu's filter options load from the server, so the option is awaited before it
        // is tapped.
        waitUntil(() -> withText(list.findViewById(R.id.nav_view), "强") != null);   // the side menu's filters
        tap(list.findViewById(R.id.nav_view), "强");   // 装修意向: 强
        // fram_ok_but applies the chosen filter and reloads the list.
        click(list, R.id.fram_ok_but);
        waitUntil(() -> withText(root(list), "13700000002") == null && withText(root(list), "13700000004") != null);
        assertNull(withText(root(list), "13700000005"));
    }

    @Test
    public void anEmptySearchIsRefused() {
        ZPTMineCustomerListActivity list = customers();
        click(list, R.id.iv_search_btn);
        // The search is sent with an empty key.
        search(list, "");
        assertEquals("请输入搜索内容", waitForToast());
        // The refused search leaves the loaded list in place and still visible.
        assertTrue(withText(root(list), "13700000001").isShown());
    }

    @Test
    public void aCustomerIsDeletedOnlyOnConfirmation() {
        ZPTMineCustomerListActivity list = customers();
        // The delete button is scoped to that customer's row, so only that customer can be
        // affected.
        tapInRow(list, "13700000003", R.id.bt_del);
        answerDialog("取消");
        assertTrue(withText(root(list), "13700000003").isShown());
        tapInRow(list, "13700000003", R.id.bt_del);
        answerDialog("确定");
        // Only the confirmed delete removes the row, after the server answers.
        waitUntil(() -> withText(root(list), "13700000003") == null);
        // A fresh login and reload shows that the customer is gone on the server, not just from
        // the local list.
        ZPTMineCustomerListActivity again = customers();
        assertNull(withText(root(again), "13700000003"));
    }

    @Test
    public void theDetailShowsInfoReservationsAndOrders() {
        ZPTMineCustomerListActivity list = customers();
        ZPTCustomerDetailActivity detail = opens(list, () -> tap(root(list), "13700000001"));
        // The sex field filling in marks the detail as loaded. The following fields are read
        // without waiting, so they must arrive with the same answer.
        waitUntil(() -> "男".equals(text(detail, R.id.tv_sex)));
        assertEquals("阳光花园", text(detail, R.id.et_compoundName));
        assertEquals("3张", text(detail, R.id.tv_pictures));
        // The tabs are tapped by their titles, and each tab's content is awaited by the order
        // number it shows.
        tap(detail.findViewById(R.id.tabs), "预约单");
        waitFor(detail, "预约编号: RS20251121001");
        tap(detail.findViewById(R.id.tabs), "签单");
        waitFor(detail, "签单编号: SO20251125001");
    }

    @Test
    public void theCustomersPicturesAreViewedOneByOne() {
        ZPTMineCustomerListActivity list = customers();
        ZPTCustomerDetailActivity detail = opens(list, () -> tap(root(list), "13700000001"));
        waitUntil(() -> "3张".equals(text(detail, R.id.tv_pictures)));
        ZPTCustomerPictureListActivity pictures = opens(detail, () -> click(detail, R.id.tv_pictures));
        RecyclerView grid = pictures.findViewById(R.id.list_rv);
        assertEquals(3, grid.getAdapter().getItemCount());
        // getChildAt(1) is the second laid-out cell, which matches item 1 while the grid is
        // scrolled to its top. The viewer's indicator counts from 1, giving 2/3.
        Activity viewer = opens(pictures, () -> press(grid.getChildAt(1).findViewById(R.id.pic_item)));
        assertEquals("2/3", text(viewer, R.id.tv_picture_indicator));
    }

    @Test
    public void theCustomersEventsAndAnEventsDetail() {
        ZPTMineCustomerListActivity list = customers();
        // The row's name view opens the customer's event list, whereas a tap elsewhere on the row
        // opens the detail.
        ZPTCustomerEventListActivity events = opens(list, () -> tapInRow(list, "13700000001", R.id.tv_name_first));
        waitFor(events, "邀约张先生到店看样品");
        ZPTCustomerEventActivity event = opens(events, () -> tap(root(events), "回访张先生量房结果"));
        // The remark filling in marks the event as loaded. The name and reminder are checked from
        // the same answer.
        waitUntil(() -> "带上户型图".equals(text(event, R.id.et_remark)));
        assertEquals("张先生", text(event, R.id.tv_userName));
        assertEquals("提前30分钟", text(event, R.id.tv_warn));
    }

    /** Taps 分配导购 in the customer's row, then the salesperson, and confirms; the allocation screen. */
    private static Activity allocate(Activity list, String mobile, String saler) {
        // The salesperson list comes from the server, so the name is awaited before it is tapped.
        Activity allocation = opens(list, () -> tapInRow(list, mobile, R.id.tv_guideAllocation));
        waitFor(allocation, saler);
        tap(root(allocation), saler);
        answerDialog("确定");
        // The caller checks whether the allocation screen finishes, since the cancelled path keeps
        // it open.
        assertEquals("分配成功", waitForToast());
        return allocation;
    }

    @Test
    public void aCustomerIsAllocatedToTheChosenSalesperson() {
        ZPTMineCustomerListActivity list = customers();
        ZPTSalerAllocationActivity cancelled = opens(list, () -> tapInRow(list, "13700000004", R.id.tv_guideAllocation));
        waitFor(cancelled, "吴导购");
        tap(root(cancelled), "吴导购");
        answerDialog("取消");                          // no salesperson chosen: nothing changes
        // After a cancelled confirmation the allocation screen stays open.
        assertFalse(cancelled.isFinishing());
        // The row still shows the previous salesperson.
        assertEquals("所属导购: 林导购", inRow(list, "13700000004", R.id.tv_guideName));
        // The cancelled screen is closed by hand, so the next allocation starts its own screen
        // from the list.
        cancelled.finish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // a second tap within 600 ms is dropped
        assertTrue(allocate(list, "13700000004", "吴导购").isFinishing());
        assertEquals("所属导购: 吴导购", inRow(list, "13700000004", R.id.tv_guideName));
    }

    @Test
    public void aPoolCustomerIsAllocatedAndTheRecordShowsIt() {
        ZPTCustomerPoolActivity pool = pool();
        // Allocating hands the customer to a salesperson, after which it must leave the pool.
        allocate(pool, "13700000021", "林导购");
        waitUntil(() -> withText(root(pool), "13700000021") == null);
        // The record screen lists the customer by name with the salesperson chosen above.
        ZPTAllocationRecordActivity record = opens(pool, () -> click(pool, R.id.iv_record_btn));
        waitFor(record, "何先生");
        assertEquals("林导购", inRow(record, "何先生", R.id.guide));
    }

    @Test
    public void aPoolCustomerIsFoundAndDeletedFromItsDetail() {
        ZPTCustomerPoolActivity pool = pool();
        searchFor(pool, "罗", "罗先生");
        // A pool customer who does not match the key disappearing shows that the search results
        // have replaced the pool.
        waitUntil(() -> withText(root(pool), "13700000002") == null);
        ZPTCustomerPoolDetailActivity detail = opens(pool, () -> tap(root(pool), "13700000023"));
        waitUntil(() -> "罗先生".equals(text(detail, R.id.tv_userName)));
        // The detail's delete asks for no confirmation here; the server's answer comes back as a
        // toast.
        click(detail, R.id.tv_del);
        assertEquals("删除成功", waitForToast());
        // Back on the pool, the deleted customer's row disappears.
        waitUntil(() -> withText(root(pool), "13700000023") == null);
    }

    @Test
    public void thePickerHandsOnTheTappedCustomer() {
        // customers() is called only for its login; its list screen is left unused.
        customers();
        ZPTChooseCustomerActivity picker = launch(ZPTChooseCustomerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZPTChooseCustomerActivity.class).putExtra("fromPage", "createReservePage"));
        waitFor(picker, "李女士");
        Object[] picked = new Object[1];
        Object listener = new Object() {
            // The annotation subscribes this method to OkBus event 280, the event the picker is
            // expected to post with the chosen Customer.
            @Bus(280)
            public void picked(Customer customer) {
                picked[0] = customer;
            }
        };
        // The listener is registered before the tap so the posted event is not missed.
        OkBus.getInstance().register(listener);
        tap(root(picker), "李女士");
        waitUntil(() -> picked[0] != null);
        // It is unregistered as soon as the event arrives, so the anonymous object does not stay
        // subscribed after the test.
        OkBus.getInstance().unRegister(listener);
        assertEquals("13700000002", ((Customer) picked[0]).mobile);
        // Handing on the customer also closes the picker.
        assertTrue(picker.isFinishing());
    }
}
