package backend;

import static backend.StoreCustomers.text;

import backend.Accounts.Session;
import backend.BackendServer.Call;
import backend.BackendServer.Handler;
import backend.BackendServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the group-booking (拼团) endpoints of the backend: a dealer's groups (groups/lists by status
 * and pages of 10, detail with its members, customers) and their group orders (group_order_v2/lists by
 * status, key and pages of 10, search suggestions, detail, refund). Starts from seed.json "GroupBookings";
 * a group belongs to the user id in "owner"; seed times count "days_ago" back from today ("at": the time
 * of day; an order's "paid_at": its payment time that day, none when unpaid).
 * <p>
 * Group status ("status", answered as group_status_name as the adapters read it): 1 拼团中, 2 拼团成功,
 * 3 拼团失败. Order status (order_status_code): 1 待付款, 2 创建, 3 已付款, 4 已退款, 5 已关闭; the order tabs
 * filter 1 已付款, 2 待退款 (paid in a failed group), 3 已退款, 4 已关闭. Only a paid order can be refunded.
 * <p>
 * For other stand-ins (the store owner's group-buying reports), in this package:
 * {@link #groups(String)} gives an owner's groups and {@link #orders(String)} the orders of those groups,
 * newest first, as copies in the app's shapes: a group has id, owner, status, group_status_name, goods_type,
 * goods_desc, goods_image, origin_price, group_price, unit, group_nums, join_nums (its paid orders),
 * line_shop_name, saler_name, create_time, end_time ("yyyy-MM-dd HH:mm:ss") and "customers" (name,
 * mobile, source_type, create_time); an order has id, group_id, owner, order_sn, trade_sn, full_name,
 * mobile, customer_type, order_status_code, order_status_name, pay_price ("0.00" when never paid),
 * create_time, payment_time ("" when unpaid) and its group's goods fields and group_status_name (text).
 */
final class GroupBookings {

    private static final int FAILED = Accounts.FAILED;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] GROUP_STATUS = {"", "组团中", "已成团", "已失败"};
    private static final String[] ORDER_STATUS = {"", "待付款", "创建", "已付款", "已退款", "已关闭"};
    private static final String PAID = "3";
    private static final String REFUNDED = "4";
    private static final String[] GOODS = {"goods_type", "goods_desc", "goods_image", "origin_price", "group_price", "unit", "group_nums"};

    private final Accounts accounts;
    private final List<JsonObject> groups = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();

    GroupBookings(JsonObject seed, Accounts accounts) {
        this.accounts = accounts;
        JsonObject mine = seed.getAsJsonObject("GroupBookings");
        LocalDate today = LocalDate.now();
        for (JsonElement e : mine.getAsJsonArray("groups")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            LocalDateTime created = at(today, g, "at");
            g.addProperty("create_time", created.format(TIME));
            g.addProperty("end_time", created.plusDays(7).format(TIME));
            if (!g.has("customers")) g.add("customers", new JsonArray());
            groups.add(g);
        }
        for (JsonElement e : mine.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            JsonObject g = group(text(o, "group_id"));
            LocalDateTime created = at(today, o, "at");
            String day = created.format(DateTimeFormatter.BASIC_ISO_DATE);
            boolean paid = o.has("paid_at");
            o.addProperty("owner", text(g, "owner"));
            o.addProperty("order_sn", "PT" + day + text(o, "id"));
            o.addProperty("trade_sn", paid ? "42000" + day + text(o, "id") : "");
            o.addProperty("create_time", created.format(TIME));
            o.addProperty("payment_time", paid ? at(today, o, "paid_at").format(TIME) : "");
            o.addProperty("pay_price", paid ? text(g, "group_price") : "0.00");
            setStatus(o, text(o, "code"));
            orders.add(o);
            // The payer is one of the group's customers, related by the payment.
            JsonObject payer = new JsonObject();
            payer.addProperty("name", text(o, "full_name"));
            payer.addProperty("mobile", text(o, "mobile"));
            payer.addProperty("source_type", text(o, "customer_type"));
            payer.addProperty("create_time", created.format(TIME));
            g.getAsJsonArray("customers").add(payer);
        }
        for (JsonObject g : groups) {
            for (JsonElement c : g.getAsJsonArray("customers")) {
                JsonObject customer = c.getAsJsonObject();
                if (customer.has("days_ago")) customer.addProperty("create_time", at(today, customer, "at").format(TIME));
            }
        }
    }

    void addRoutes(Map<String, Handler> routes) {
        String g = "judanbao/judanbao/groups/";
        routes.put(g + "lists", accounts.loggedIn(this::groupList));
        routes.put(g + "detail", accounts.loggedIn((s, c) -> groupDetail(s, c.param("id"))));
        routes.put(g + "customerList", accounts.loggedIn(this::customerList));
        String o = "judanbao/judanbao/group_order_v2/";
        routes.put(o + "lists", accounts.loggedIn(this::orderList));
        routes.put(o + "search", accounts.loggedIn(this::suggestions));
        routes.put(o + "detail", accounts.loggedIn(this::orderDetail));
        routes.put(o + "refund", accounts.loggedIn(this::refund));
    }

    /** The owner's groups, newest first (copies; see the class comment). */
    List<JsonObject> groups(String owner) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : groups) if (owner.equals(text(g, "owner"))) list.add(groupView(g));
        list.sort((a, b) -> text(b, "create_time").compareTo(text(a, "create_time")));
        return list;
    }

    /** The orders of the owner's groups, newest first (copies; see the class comment). */
    List<JsonObject> orders(String owner) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders) if (owner.equals(text(o, "owner"))) list.add(orderView(o));
        list.sort((a, b) -> text(b, "create_time").compareTo(text(a, "create_time")));
        return list;
    }

    private static String owner(Session session) {
        return text(session.user.getAsJsonObject("user_info"), "id");
    }

    /** Status "0" (or none): all; 1 拼团中, 2 拼团成功, 3 拼团失败. */
    private Reply groupList(Session session, Call call) {
        String status = call.param("status");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : groups(owner(session))) {
            if (status.isEmpty() || "0".equals(status) || status.equals(text(g, "status"))) found.add(g);
        }
        return StoreCustomers.page(call, found, g -> g);
    }

    private JsonObject mine(Session session, String groupId) {
        JsonObject g = group(groupId);
        return g != null && owner(session).equals(text(g, "owner")) ? g : null;
    }

    private Reply groupDetail(Session session, String id) {
        JsonObject g = mine(session, id);
        if (g == null) return Reply.fail(FAILED, "拼团不存在");
        JsonObject detail = groupView(g);
        detail.add("relation_list", detail.get("customers"));
        return Reply.ok("获取成功", detail);
    }

    private Reply customerList(Session session, Call call) {
        JsonObject g = mine(session, call.param("id"));
        if (g == null) return Reply.fail(FAILED, "拼团不存在");
        return Reply.okList("获取成功", groupView(g).getAsJsonArray("customers"));
    }

    /** The group's orders by tab status (0 all, 1 已付款, 2 待退款, 3 已退款, 4 已关闭) and key (name, mobile, order number). */
    private Reply orderList(Session session, Call call) {
        String status = call.param("status");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : groupOrders(session, call)) {
            String code = text(o, "order_status_code");
            boolean shown;
            switch (status) {
                case "1": shown = PAID.equals(code); break;
                case "2": shown = PAID.equals(code) && "已失败".equals(text(o, "group_status_name")); break;
                case "3": shown = REFUNDED.equals(code); break;
                case "4": shown = "5".equals(code); break;
                default: shown = true;
            }
            if (shown && matches(o, call.param("key"))) found.add(o);
        }
        return StoreCustomers.page(call, found, o -> o);
    }

    /** Names, mobiles and order numbers of the group's orders that contain the typed key (at most 10). */
    private Reply suggestions(Session session, Call call) {
        String key = call.param("key");
        Set<String> words = new LinkedHashSet<>();
        for (JsonObject o : groupOrders(session, call)) {
            for (String field : new String[]{"full_name", "mobile", "order_sn"}) {
                if (!key.isEmpty() && text(o, field).contains(key)) words.add(text(o, field));
            }
        }
        JsonArray answer = new JsonArray();
        int n = 0;
        for (String word : words) {
            if (n++ == 10) break;
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(n));
            item.addProperty("key", word);
            answer.add(item);
        }
        return Reply.okList("获取成功", answer);
    }

    private Reply orderDetail(Session session, Call call) {
        JsonObject o = order(session, call);
        return o == null ? Reply.fail(FAILED, "订单不存在") : Reply.ok("获取成功", orderView(o));
    }

    /** Refunds a paid order in full; an order refunded already, or never paid, is refused. */
    private Reply refund(Session session, Call call) {
        JsonObject o = order(session, call);
        if (o == null) return Reply.fail(FAILED, "订单不存在");
        String code = text(o, "code");
        if (REFUNDED.equals(code)) return Reply.fail(FAILED, "该订单已退款");
        if (!PAID.equals(code)) return Reply.fail(FAILED, "该订单未付款，不能退款");
        setStatus(o, REFUNDED);
        o.addProperty("refund_reason", call.param("reason"));
        o.addProperty("refund_time", LocalDateTime.now().format(TIME));
        return Reply.ok("退款成功");
    }

    private List<JsonObject> groupOrders(Session session, Call call) {
        List<JsonObject> list = new ArrayList<>();
        if (mine(session, call.param("group_id")) == null) return list;
        for (JsonObject o : orders(owner(session))) if (call.param("group_id").equals(text(o, "group_id"))) list.add(o);
        return list;
    }

    private JsonObject order(Session session, Call call) {
        if (mine(session, call.param("group_id")) == null) return null;
        for (JsonObject o : orders) {
            if (text(o, "id").equals(call.param("id")) && text(o, "group_id").equals(call.param("group_id"))) return o;
        }
        return null;
    }

    private static boolean matches(JsonObject order, String key) {
        return key.isEmpty() || (text(order, "full_name") + " " + text(order, "mobile") + " " + text(order, "order_sn")).contains(key);
    }

    private JsonObject group(String id) {
        for (JsonObject g : groups) if (text(g, "id").equals(id)) return g;
        return null;
    }

    private JsonObject groupView(JsonObject g) {
        JsonObject view = g.deepCopy();
        view.remove("days_ago");
        view.remove("at");
        view.addProperty("group_status_name", text(g, "status"));
        int joined = 0;
        for (JsonObject o : orders) if (text(o, "group_id").equals(text(g, "id")) && !text(o, "payment_time").isEmpty()) joined++;
        view.addProperty("join_nums", String.valueOf(joined));
        List<JsonObject> customers = new ArrayList<>();
        for (JsonElement c : g.getAsJsonArray("customers")) {
            JsonObject customer = c.getAsJsonObject().deepCopy();
            customer.remove("days_ago");
            customer.remove("at");
            customers.add(customer);
        }
        customers.sort((a, b) -> text(a, "create_time").compareTo(text(b, "create_time")));
        JsonArray sorted = new JsonArray();
        customers.forEach(sorted::add);
        view.add("customers", sorted);
        return view;
    }

    private JsonObject orderView(JsonObject o) {
        JsonObject g = group(text(o, "group_id"));
        JsonObject view = o.deepCopy();
        for (String field : new String[]{"days_ago", "at", "paid_at", "code"}) view.remove(field);
        for (String field : GOODS) view.addProperty(field, text(g, field));
        view.addProperty("group_status_name", GROUP_STATUS[Integer.parseInt(text(g, "status"))]);
        return view;
    }

    private static void setStatus(JsonObject order, String code) {
        order.addProperty("code", code);
        order.addProperty("order_status_code", code);
        order.addProperty("order_status_name", ORDER_STATUS[Integer.parseInt(code)]);
    }

    /** Today minus the record's "days_ago", at its time of day in the field (e.g. "at": "10:30:00"). */
    private static LocalDateTime at(LocalDate today, JsonObject record, String field) {
        return today.minusDays(record.get("days_ago").getAsLong()).atTime(LocalTime.parse(text(record, field)));
    }
}
