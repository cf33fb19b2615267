/*
 * Robolectric UI tests that log in as a dealer and drive the customer screens: paging and
 * searching the customer list, search history, creating, checking and editing customers, tags,
 * events, the customer pool, the reservation form's customer chooser and the list filter. fromMenu
 * launches MainActivity and taps a home-menu entry. open then relaunches whatever activity was
 * started, from a parcelled copy of its Intent. The static helpers poll through waitUntil for
 * fragments, rows and dialogs before acting. Every press goes through tap, which uses the static
 * lastTap time to space presses more than 800 ms apart in wall time and advances the main looper
 * by a second before each one.
 */
package com.ui.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.support.design.widget.TabLayout;
import android.view.inputmethod.EditorInfo;

import com.AppContext;
import com.cydador.judanbao.AppTestCase;
import com.view.dialog.widget.NormalDialog;
import com.ui.customer.event.ChooseTimeActivity;
import com.ui.customer.event.CustomerEventActivity;
import com.ui.customer.event.CustomerEventListActivity;
import com.ui.customer.pool.CustomerPoolActivity;
import com.ui.customer.pool.CustomerPoolDetailActivity;
import com.base.event.OkBus;
import com.model.customer.Customer;
import com.ui.order.AddOrderActivity;
import com.ui.order.OrderListFragment;
import com.ui.reserve.AddReserveActivity;
import com.ui.reserve.ReserveActivity;
import com.ui.reserve.ReserveListFragment;
import com.view.TextLineView;
import com.view.imageselect.ImagesSelectorActivity;
import com.view.imageselect.PictureViewPagerActivity;
import com.view.search.SearchView;
import com.cydador.judanbao.R;
import com.ui.main.MainActivity;
import com.ui.user.StoreAccountJobsTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

/**
 * The dealer's customer screens, each opened from the home menu of a logged-in dealer (13800000001) and driven
 * against the backend stand-in.
 */
public class DealerCustomerJobsTest extends AppTestCase {

    /**
     * The MainActivity launched by the latest fromMenu call; a test that calls fromMenu twice
     * replaces it and logs in again.
     */
    private MainActivity main;

    /** Logs in with the SMS code and taps the home menu's entry; the screen it starts. */
    private <A extends Activity> A fromMenu(String title, Class<A> type) {
        main = launch(MainActivity.class, loginWithCode("13800000001"));
        waitUntil(() -> !AppContext.getInstance().getCommonInfo().isEmpty());   // the filters (tags, sources) the main screen asks for: the screens below read them once, when made
        RecyclerView menu = main.findViewById(R.id.lRV_recyclerView);
        View entry = null;
        // Up to five passes, each looking for a menu row whose title text matches exactly and
        // scrolling half the list's height if there is none; after five misses entry stays null
        // and is still handed to tap.
        for (int i = 0; i < 5 && entry == null; i++) {
            waitUntil(() -> true);
            entry = find(menu, v -> v.getId() == R.id.rl_menu && title.equals(text(v, R.id.tv_title)));
            if (entry == null) menu.scrollBy(0, menu.getHeight() / 2);
        }
        tap(entry);
        // The tap must have started exactly the expected screen, or open's assertion fails.
        return open(main, type);
    }

    /** The screen the activity started, launched with its extras copied as Android hands them over (parcelled). */
    static <A extends Activity> A open(Activity from, Class<A> type) {
        Intent next = nextStarted(from);
        // Compares class names, so a tap that started a different screen fails here rather than
        // later on a missing view.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Writing the Intent into a Parcel and reading it back gives the new activity rebuilt
        // extras, so a Parcelable extra that does not round-trip shows up in these tests as it
        // would on a device.
        Parcel parcel = Parcel.obtain();
        next.writeToParcel(parcel, 0);
        // Rewinds to the start; without it createFromParcel would read from the end of the written
        // data.
        parcel.setDataPosition(0);
        return launch(type, Intent.CREATOR.createFromParcel(parcel));
    }

    static void idle(long millis) {
        // Moves the main looper's clock forward by the given time, running every task that falls
        // due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The screen's fragment of this type, once it is there (some screens add theirs when the server answers). */
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // One-element array because the lambda cannot assign a local variable.
        Object[] found = new Object[1];
        waitUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Keeps the first match only, and skips a fragment whose view is not created yet,
                // so callers can call getView() on the result right away.
                if (found[0] == null && type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The row of the list that shows this text. */
    static View row(View list, String shown) {
        View[] row = new View[1];
        waitUntil(() -> {
            // Exact text match on any TextView; the result is that TextView, not its row, which is
            // why callers climb with parentRow or listRow.
            row[0] = find(list, v -> v instanceof TextView && shown.equals(((TextView) v).getText().toString()));
            if (row[0] == null && list instanceof RecyclerView) {   // it lays out only the rows it shows: look further down, then from the top
                // Half a height per poll and a jump back to the top at the end, so a long wait
                // cycles through the whole list rather than stopping at its bottom.
                if (list.canScrollVertically(1)) list.scrollBy(0, list.getHeight() / 2);
                else ((RecyclerView) list).scrollToPosition(0);
            }
            return row[0] != null;
        });
        return row[0];
    }

    static int rows(RecyclerView list) {
        // Counts the inner adapter's data items, so rows the LRecyclerViewAdapter wrapper adds
        // around them are left out; any other adapter type throws ClassCastException.
        return ((com.view.swiperecycler.LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    /** Taps the view with this text in the latest dialog (pickers: their submit button). */
    static void inDialog(String shown) {
        View[] target = new View[1];
        waitUntil(() -> {   // the dialog may come with the server's answer
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dismissed latest dialog counts as no dialog, so the poll goes on until a showing
            // one appears.
            if (dialog == null || !dialog.isShowing()) return false;
            View root = dialog.getWindow().getDecorView();
            // With null the target is the btnSubmit id (the pickers' confirm); otherwise any
            // TextView whose whole text equals the given string.
            target[0] = shown == null ? root.findViewById(R.id.btnSubmit)
                    : find(root, v -> v instanceof TextView && shown.equals(((TextView) v).getText().toString()));
            return target[0] != null;
        });
        tap(target[0]);
    }

    /** Picks the shown time a year later: the pickers refuse a minute that has passed by the time they are confirmed. */
    private static void nextYearInPicker() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Turns the picker's year column one step using StoreAccountJobsTest's helper, then
        // confirms through inDialog(null).
        StoreAccountJobsTest.turn(ShadowDialog.getLatestDialog().findViewById(R.id.year), 1);
        inDialog(null);
    }

    /**
     * Wall-clock time of the previous tap; static, so the spacing holds across helpers and tests
     * in one run, and it starts at 0 so the first tap never sleeps.
     */
    private static long lastTap;

    /** Taps past the single-click guards: @SingleClick (looper clock) and OnClickListenerWrapper (800 ms, wall clock). */
    static void tap(View view) {
        // Example: a previous tap at 1000 and now 1300 gives 1000 + 810 - 1300 = 510, so the
        // thread sleeps 510 ms; 810 leaves 10 ms over the 800 ms guard.
        long wait = lastTap + 810 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                // An interrupted sleep fails the test rather than tapping early.
                throw new AssertionError(e);
            }
        }
        // A full second of looper time lets the looper-clock guard pass and runs any posted work
        // before the press.
        idle(1000);
        press(view);
        // Taken after the press, so the next spacing counts from when this tap ended.
        lastTap = System.currentTimeMillis();
    }

    static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /**
     * Writes into the edit part of a TextLineView, while lineText reads its display part; both
     * casts fail if the id is not a TextLineView.
     */
    static void typeIn(Activity screen, int id, String text) {
        ((TextLineView) screen.findViewById(id)).getEdtContent().setText(text);
    }

    static String lineText(Activity screen, int id) {
        return ((TextLineView) screen.findViewById(id)).getTvContent().getText().toString();
    }

    private RecyclerView mineList(MineCustomerListActivity screen) {
        // Waits for MineCustomerFragment to have a view, then takes the list inside it.
        return fragment(screen, MineCustomerFragment.class).getView().findViewById(R.id.lRV_recyclerView);
    }

    private static void search(Activity screen, String text) {
        SearchView search = screen.findViewById(R.id.searchView);
        search.getEditTextView().setText(text);
        // Fires the search key's editor action directly on the field, as the keyboard would, after
        // setting the text; the 100 ms idle lets the screen react before the caller polls.
        search.getEditTextView().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(100);
    }

    @Test
    public void customerListPagesSearchesAndShowsShared() {
        MineCustomerListActivity screen = fromMenu("我的顾客", MineCustomerListActivity.class);
        RecyclerView list = mineList(screen);
        // The first page holds ten rows; reaching the end must load at least one more.
        waitUntil(() -> rows(list) == 10);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);   // to the end: the next page
        waitUntil(() -> rows(list) > 10);
        tap(screen, R.id.iv_search_btn);
        // A partial name narrows the list to exactly one row.
        search(screen, "李秀");
        waitUntil(() -> rows(list) == 1);
        row(list, "李秀英");
        // The right button switches the screen to the shared-customers fragment, whose list is
        // then searched for a shared customer.
        tap(screen, R.id.tv_rightBtn);
        RecyclerView shared = fragment(screen, ShareCustomerFragment.class).getView().findViewById(R.id.lRV_recyclerView);
        row(shared, "郑海");
    }

    @Test
    public void searchHistoryIsKeptAndCleared() {
        MineCustomerListActivity screen = fromMenu("我的顾客", MineCustomerListActivity.class);
        SearchView search = screen.findViewById(R.id.searchView);
        tap(screen, R.id.iv_search_btn);
        // An empty search only raises a toast, so nothing is added to the history.
        search(screen, "");
        assertEquals("请输入搜索内容", waitForToast());
        search(screen, "张伟");
        tap(screen, R.id.iv_search_btn);   // opened again: the kept history
        RecyclerView history = search.findViewById(R.id.recyclerView);
        row(history, "张伟");
        tap(search.findViewById(R.id.tv_clear));
        // Clearing empties the history adapter at once, asserted without waiting, while the
        // laid-out row is waited out below.
        assertEquals(0, rows(history));
        waitUntil(() -> find(history, v -> v instanceof TextView && "张伟".equals(((TextView) v).getText().toString())) == null);
        search.getEditTextView().setText("李秀");   // typing asks the server for suggestions
        row(history, "李秀英");
    }

    @Test
    public void createdCustomerShowsInTheList() {
        MineCustomerListActivity list = fromMenu("我的顾客", MineCustomerListActivity.class);
        RecyclerView customers = mineList(list);
        waitUntil(() -> rows(customers) == 10);
        customers.smoothScrollToPosition(customers.getAdapter().getItemCount() - 1);   // the second page too
        waitUntil(() -> rows(customers) > 10);
        tap(list, R.id.iv_add_btn);
        CreateCustomerActivity form = open(list, CreateCustomerActivity.class);
        typeIn(form, R.id.customerName, "新顾客");
        typeIn(form, R.id.phone, "13900008888");
        tap(form, R.id.cb_man);
        tap(form, R.id.source);
        // Confirms the source picker as it opens, so the source is the picker's initial choice,
        // asserted next.
        inDialog(null);
        assertEquals("自然进店", lineText(form, R.id.source));
        tap(form, R.id.tag);
        ChooseTagActivity tags = open(form, ChooseTagActivity.class);
        // The label is found by its text among the laid-out items of lv_labers; the same applies
        // to the live-with choice below.
        tap(find(tags.findViewById(R.id.lv_labers), v -> v instanceof TextView && "老客户".equals(((TextView) v).getText().toString())));
        tap(tags, R.id.bt_confirm);
        assertEquals("老客户", lineText(form, R.id.tag));
        tap(form, R.id.liveWith);
        ChooseLiveWithActivity liveWith = open(form, ChooseLiveWithActivity.class);
        tap(find(liveWith.findViewById(R.id.lv_labers), v -> v instanceof TextView && "子女".equals(((TextView) v).getText().toString())));
        tap(liveWith, R.id.bt_confirm);
        assertEquals("子女", lineText(form, R.id.liveWith));
        tap(form, R.id.pictures);
        CustomerPictureActivity pictures = open(form, CustomerPictureActivity.class);
        tap(pictures, R.id.add_pic_iv);
        // The image selector is never launched: its result, two PNG paths under
        // "selector_results", is handed back through the shadow, which is what makes the line read
        // 2张.
        Intent selector = nextStarted(pictures);
        assertEquals(ImagesSelectorActivity.class.getName(), selector.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture("a.png"));
        chosen.add(picture("b.png"));
        shadowOf(pictures).receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selector_results", chosen));
        tap(pictures, R.id.confirm_btn);
        assertEquals("2张", lineText(form, R.id.pictures));
        // The first confirm does not save; the button's label turning to 确定 marks the second step,
        // where the intent and budget pickers are filled.
        tap(form, R.id.bt_confirm);
        waitUntil(() -> "确定".equals(((TextView) form.findViewById(R.id.bt_confirm)).getText().toString()));
        tap(form, R.id.customerIntent);
        inDialog(null);
        tap(form, R.id.budget);
        inDialog(null);
        tap(form, R.id.bt_confirm);
        // Saving raises a dialog; answering 稍后再说 must still close the form.
        inDialog("稍后再说");
        assertTrue(form.isFinishing());
        waitUntil(() -> rows(customers) == 10);   // the list is loaded again from its first page
        // Made here, its order form warns of no other customer's codes, and it is edited as a seed customer is.
        tap(listRow(mineList(list), "新顾客").findViewById(R.id.tv_signing));
        open(list, AddOrderActivity.class);
        Customer warned = new Customer();   // then 王建国 picked, whose reservation code is not verified yet
        warned.id = "2001";
        // Event code 32 carrying a Customer with only an id set is posted on OkBus while the order
        // form is open.
        OkBus.getInstance().onEvent(32, warned);
        waitUntil(() -> warnings() > 0);
        // Waits for any warning, then requires exactly one, so the form opened for the new
        // customer had raised none before the event.
        assertEquals(1, warnings());
        tap(listRow(mineList(list), "新顾客").findViewById(R.id.tv_edit));
        EditCustomerActivity edit = open(list, EditCustomerActivity.class);
        // The edit form fills itself from the server; waiting for the tag ensures the save sends
        // loaded data.
        waitUntil(() -> "老客户".equals(lineText(edit, R.id.tag)));
        tap(edit, R.id.bt_confirm);
        assertEquals("修改成功!", waitForToast());
        tap(listRow(mineList(list), "新顾客").findViewById(R.id.swipe_content));
        CustomerDetailActivity detail = open(list, CustomerDetailActivity.class);
        View info = fragment(detail, CustomerInfoFragment.class).getView();
        waitUntil(() -> text(info, R.id.tv_pictures).contains("2张"));
        assertTrue(text(info, R.id.tv_source).contains("子女"));
        tap(info.findViewById(R.id.ll_pictures));
        CustomerPictureListActivity album = open(detail, CustomerPictureListActivity.class);
        RecyclerView shown = album.findViewById(R.id.list_rv);
        // Two thumbnails, one per picture handed back to the picture screen above.
        waitUntil(() -> shown.getChildCount() == 2);
        tap(shown.getChildAt(1).findViewById(R.id.pic_item));
        PictureViewPagerActivity viewer = open(album, PictureViewPagerActivity.class);
        // The viewer opened from the second thumbnail reports position 2 of 2.
        assertEquals("2/2", text(viewer.getWindow().getDecorView(), R.id.tv_picture_indicator));
    }

    /** The order form's warnings shown so far of a customer's unverified reservation code. */
    private static long warnings() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> find(d.getWindow().getDecorView(), v -> v instanceof TextView
                && ((TextView) v).getText().toString().contains("未核销的二维码")) != null).count();
    }

    /** A small PNG in the app's cache, as the gallery would hand it over. */
    private static String picture(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 bitmap written as PNG; the quality value of 100 has no effect on PNG,
            // which is lossless.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file.getPath();
    }

    @Test
    public void detailShowsTheCustomerAndTheirReservationsAndOrders() {
        MineCustomerListActivity list = searched("王建国");
        tap(listRow(mineList(list), "王建国").findViewById(R.id.swipe_content));
        CustomerDetailActivity detail = open(list, CustomerDetailActivity.class);
        View info = fragment(detail, CustomerInfoFragment.class).getView();
        waitUntil(() -> text(info, R.id.tv_userName).contains("王建国"));
        assertTrue(text(info, R.id.tv_tag).contains("意向强"));
        assertTrue(text(info, R.id.tv_source).contains("阳光花园"));
        ((TabLayout) detail.findViewById(R.id.tabs)).getTabAt(1).select();
        row(fragment(detail, ReserveListFragment.class).getView().findViewById(R.id.lRV_recyclerView), "预约编号: YY20261201001");
        ((TabLayout) detail.findViewById(R.id.tabs)).getTabAt(2).select();
        row(fragment(detail, OrderListFragment.class).getView().findViewById(R.id.lRV_recyclerView), "签单编号: QD20261205001");
    }

    @Test
    public void createFormChecksNameMobileAndDuplicates() {
        MineCustomerListActivity list = fromMenu("我的顾客", MineCustomerListActivity.class);
        tap(list, R.id.iv_add_btn);
        CreateCustomerActivity form = open(list, CreateCustomerActivity.class);
        // A seven-digit mobile, kept until the name is filled so that the mobile check is what
        // rejects the form.
        typeIn(form, R.id.phone, "1390000");
        tap(form, R.id.cb_woman);
        tap(form, R.id.tag);
        ChooseTagActivity tags = open(form, ChooseTagActivity.class);
        // Confirming with no tag chosen is refused with a toast.
        tap(tags, R.id.bt_confirm);
        assertEquals("至少选择一个标签", waitForToast());
        tap(find(tags.findViewById(R.id.lv_labers), v -> v instanceof TextView && "意向强".equals(((TextView) v).getText().toString())));
        tap(tags, R.id.bt_confirm);
        tap(form, R.id.source);
        inDialog(null);
        assertFalse("no name: the button stays off", form.findViewById(R.id.bt_confirm).isEnabled());
        typeIn(form, R.id.customerName, "重复");
        tap(form, R.id.bt_confirm);
        assertEquals("请输入正确的手机号!", waitForToast());
        // A valid mobile that already belongs to a customer raises the duplicate dialog;
        // cancelling it must leave the form open.
        typeIn(form, R.id.phone, "13900000001");
        tap(form, R.id.bt_confirm);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof NormalDialog && find(ShadowDialog.getLatestDialog().getWindow()
                .getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().contains("已是您的客户王建国")) != null);
        inDialog("取消");
        assertFalse(form.isFinishing());
    }

    @Test
    public void editedCustomerShowsOnDetailAndList() {
        MineCustomerListActivity list = fromMenu("我的顾客", MineCustomerListActivity.class);
        tap(list, R.id.iv_search_btn);
        search(list, "刘洋");
        View row = row(mineList(list), "刘洋");
        // The row's edit button is found from the row, since row returns the name's TextView.
        tap(parentRow(row).findViewById(R.id.tv_edit));
        EditCustomerActivity form = open(list, EditCustomerActivity.class);
        // Either tag is accepted; the wait only proves the form has loaded before the name is
        // changed.
        waitUntil(() -> "老客户".equals(lineText(form, R.id.tag)) || "意向强".equals(lineText(form, R.id.tag)));
        typeIn(form, R.id.customerName, "刘洋洋");
        tap(form, R.id.bt_confirm);
        assertEquals("修改成功!", waitForToast());
        View edited = row(mineList(list), "刘洋洋");
        tap(parentRow(edited).findViewById(R.id.swipe_content));
        CustomerDetailActivity detail = open(list, CustomerDetailActivity.class);
        CustomerInfoFragment info = fragment(detail, CustomerInfoFragment.class);
        waitUntil(() -> info.getView() != null && text(info.getView(), R.id.tv_userName).contains("刘洋洋"));
        // The edited customer's detail screen shows four tabs.
        assertEquals(4, ((TabLayout) detail.findViewById(R.id.tabs)).getTabCount());
    }

    /** 我的顾客 narrowed by a search to the rows whose name or mobile holds key. */
    private MineCustomerListActivity searched(String key) {
        MineCustomerListActivity list = fromMenu("我的顾客", MineCustomerListActivity.class);
        tap(list, R.id.iv_search_btn);
        search(list, key);
        return list;
    }

    private static View listRow(RecyclerView list, String shown) {
        // The row that holds the TextView showing this text, found after row's waiting and
        // scrolling.
        return parentRow(row(list, shown));
    }

    @Test
    public void tagsAreCreatedWithChosenCustomersEditedAndDeletedLeavingTheirCustomers() {
        MineCustomerListActivity list = fromMenu("我的顾客", MineCustomerListActivity.class);
        tap(list, R.id.iv_add_btn);
        CreateCustomerActivity form = open(list, CreateCustomerActivity.class);
        tap(form, R.id.tag);
        ChooseTagActivity choose = open(form, ChooseTagActivity.class);
        // The right button on the tag chooser opens tag management.
        tap(choose, R.id.iv_right_btn);
        CustomerTagManageActivity manage = open(choose, CustomerTagManageActivity.class);
        RecyclerView tags = manage.findViewById(R.id.lRV_recyclerView);
        row(tags, "老客户");
        tap(manage, R.id.tv_add);
        CreateTagActivity create = open(manage, CreateTagActivity.class);
        ((TextView) create.findViewById(R.id.et_tagName)).setText("待回访");
        tap(create, R.id.tv_add);
        ChooseCustomerActivity picker = open(create, ChooseCustomerActivity.class);
        tap(picker, R.id.iv_right_search);
        search(picker, "赵磊");   // the search closes its panel: rows take taps again
        tap(listRow(picker.findViewById(R.id.lRV_recyclerView), "赵磊").findViewById(R.id.ll_content));
        tap(picker, R.id.bt_confirm);
        row(create.findViewById(R.id.lRV_recyclerView), "赵磊");
        tap(create, R.id.bt_confirm);
        assertEquals("创建标签成功", waitForToast());
        // The new tag shows one member, the customer picked above.
        View created = listRow(tags, "待回访");
        assertEquals("1人", text(created, R.id.tv_num));
        tap(created.findViewById(R.id.bt_del));
        inDialog("确定");
        assertEquals("删除成功", waitForToast());
        // Tapping an existing tag opens the same CreateTagActivity, this time as its editor.
        tap(listRow(tags, "老客户").findViewById(R.id.ll_content));
        CreateTagActivity edit = open(manage, CreateTagActivity.class);
        RecyclerView members = edit.findViewById(R.id.lRV_recyclerView);
        // Removing a member also asks for confirmation before the row goes.
        tap(listRow(members, "李秀英").findViewById(R.id.bt_del));
        inDialog("确定");
        waitUntil(() -> find(members, v -> v instanceof TextView && "李秀英".equals(((TextView) v).getText().toString())) == null);
        ((TextView) edit.findViewById(R.id.et_tagName)).setText("回头客");
        tap(edit, R.id.bt_confirm);
        assertEquals("修改标签成功", waitForToast());
        row(tags, "回头客");
        MineCustomerListActivity again = searched("赵磊");
        // After the new tag is deleted, the customer who was added to it shows no tag on the list.
        assertEquals("客户标签: 暂无", text(listRow(mineList(again), "赵磊"), R.id.tv_tag));
    }

    @Test
    public void customerEventIsAddedReadAndDeleted() {
        MineCustomerListActivity list = searched("王建国");
        tap(listRow(mineList(list), "王建国").findViewById(R.id.iv_event));
        CustomerEventListActivity events = open(list, CustomerEventListActivity.class);
        RecyclerView rows = events.findViewById(R.id.lRV_recyclerView);
        row(rows, "回访量尺");
        tap(events, R.id.iv_add_btn);
        CustomerEventActivity add = open(events, CustomerEventActivity.class);
        // Confirming an empty title is refused with a toast.
        tap(add, R.id.bt_confirm);
        assertEquals("请输入事件标题", waitForToast());
        ((TextView) add.findViewById(R.id.et_warnTitle)).setText("送设计方案");
        // Start and end are each set a year ahead through the picker.
        tap(add, R.id.tv_startTime);
        nextYearInPicker();
        tap(add, R.id.tv_endTime);
        nextYearInPicker();
        tap(add, R.id.tv_warn);
        ChooseTimeActivity reminder = open(add, ChooseTimeActivity.class);
        TextView choice = ((RecyclerView) reminder.findViewById(R.id.lRV_recyclerView)).getChildAt(5).findViewById(R.id.tv_time);   // 60 minutes: after the second reminder
        tap(choice);
        // The reminder chosen on ChooseTimeActivity is copied to the form's tv_warn line.
        assertEquals(choice.getText().toString(), text(add.getWindow().getDecorView(), R.id.tv_warn));
        tap(add, R.id.bt_confirm);
        assertEquals("创建成功", waitForToast());
        tap(listRow(rows, "送设计方案").findViewById(R.id.ll_content));
        CustomerEventActivity edit = open(events, CustomerEventActivity.class);
        waitUntil(() -> "送设计方案".equals(((TextView) edit.findViewById(R.id.et_warnTitle)).getText().toString()));
        // An opened event is read-only until the edit button is tapped.
        tap(edit, R.id.iv_edit_btn);
        ((TextView) edit.findViewById(R.id.et_warnTitle)).setText("送设计方案二稿");
        tap(edit, R.id.bt_confirm);
        assertEquals("修改成功", waitForToast());
        tap(listRow(rows, "送设计方案二稿").findViewById(R.id.ll_content));
        CustomerEventActivity detail = open(events, CustomerEventActivity.class);
        waitUntil(() -> "送设计方案二稿".equals(((TextView) detail.findViewById(R.id.et_warnTitle)).getText().toString()));
        // On an event opened without editing, the confirm button deletes it after a dialog.
        tap(detail, R.id.bt_confirm);
        inDialog("确定");
        assertEquals("删除成功", waitForToast());
        waitUntil(() -> find(rows, v -> v instanceof TextView && "送设计方案二稿".equals(((TextView) v).getText().toString())) == null);
    }

    @Test
    public void poolCustomerTurnedFormalShowsInMyCustomers() {
        CustomerPoolActivity pool = fromMenu("顾客公海", CustomerPoolActivity.class);
        RecyclerView rows = pool.findViewById(R.id.lRV_recyclerView);
        // Turning a pool customer formal whose record already exists among the dealer's customers
        // shows a dialog saying so, which is cancelled.
        tap(listRow(rows, "王建国").findViewById(R.id.tv_turnToFormal));
        inDialog("确定");
        waitUntil(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof TextView
                && ((TextView) v).getText().toString().contains("已存在该客户")) != null);
        inDialog("取消");
        tap(listRow(rows, "冯小满").findViewById(R.id.tv_del));
        inDialog("确定");
        waitUntil(() -> find(rows, v -> v instanceof TextView && "冯小满".equals(((TextView) v).getText().toString())) == null);
        tap(listRow(rows, "钱多多").findViewById(R.id.ll_content));
        CustomerPoolDetailActivity detail = open(pool, CustomerPoolDetailActivity.class);
        // The detail screen loads the customer's phone from the server.
        waitUntil(() -> "13922220001".equals(text(detail.getWindow().getDecorView(), R.id.tv_phone)));
        tap(listRow(rows, "钱多多").findViewById(R.id.tv_turnToFormal));
        inDialog("确定");
        assertEquals("转换成功", waitForToast());
        tap(pool, R.id.iv_filter_btn);   // the pool's sources: 抖音活动 had only 钱多多
        View menu = pool.findViewById(R.id.nav_view);
        // The source group opens by tapping its header layout, found by climbing from the label.
        tap(parentWith(row(menu, "线索来源"), R.id.item_select_lay));
        tap(row(menu, "抖音活动"));
        tap(menu.findViewById(R.id.fram_ok_but));
        // Both an empty adapter and the visible no-data picture are required.
        waitUntil(() -> rows(rows) == 0 && pool.findViewById(R.id.iv_noData).getVisibility() == View.VISIBLE);
        // The converted customer is then found under 我的顾客.
        row(mineList(searched("钱多多")), "钱多多");
    }

    @Test
    public void reservationFormTakesTheCustomerPickedFromTheChooser() {
        MineCustomerListActivity list = searched("张伟");   // he has reservations (Reservations'): the row shows them
        View zhang = listRow(mineList(list), "张伟");
        assertEquals("查看预约单", ((TextView) zhang.findViewById(R.id.tv_subscribe)).getText().toString());
        tap(zhang.findViewById(R.id.tv_subscribe));
        // The reservation button on the row opens the detail screen with pos 1.
        assertEquals(1, open(list, CustomerDetailActivity.class).getIntent().getIntExtra("pos", 0));
        // A second fromMenu logs in again and replaces main.
        ReserveActivity reservations = fromMenu("我的预约", ReserveActivity.class);
        tap(reservations, R.id.iv_more_btn);
        AddReserveActivity reserve = open(reservations, AddReserveActivity.class);
        tap(reserve, R.id.tv_customer);
        ChooseOrderCustomerActivity chooser = open(reserve, ChooseOrderCustomerActivity.class);
        tap(chooser, R.id.iv_search_btn);
        search(chooser, "孙梅");
        RecyclerView rows = fragment(chooser, ChooseOrderCustomerListFragment.class).getView().findViewById(R.id.lRV_recyclerView);
        waitUntil(() -> rows(rows) == 1);
        tap(listRow(rows, "孙梅").findViewById(R.id.ll_content));
        // Picking a row finishes the chooser and fills the form's customer line with the name and
        // mobile separated by two spaces.
        assertTrue(chooser.isFinishing());
        assertEquals("孙梅  13900000012", lineText(reserve, R.id.tv_customer));
    }

    @Test
    public void filterNarrowsTheList() {
        MineCustomerListActivity screen = fromMenu("我的顾客", MineCustomerListActivity.class);
        RecyclerView list = mineList(screen);
        waitUntil(() -> rows(list) == 10);
        tap(screen, R.id.iv_filter_btn);
        View menu = screen.findViewById(R.id.nav_view);
        // The age group opens by tapping its item_select_lay layout rather than the label.
        View age = parentWith(row(menu, "年龄"), R.id.item_select_lay);
        tap(age);
        tap(row(menu, "25岁以下"));
        tap(menu.findViewById(R.id.fram_ok_but));
        waitUntil(() -> rows(list) == 3);   // the seed's customers of that age
        row(list, "陈静");
    }

    private static View parentWith(View view, int id) {
        View parent = view;
        while (parent.getId() != id) parent = (View) parent.getParent();
        return parent;
    }

    /** The list row that holds this view. */
    static View parentRow(View view) {
        View row = view;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }
}
