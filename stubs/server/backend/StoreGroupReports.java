package backend;

import static backend.StoreCustomers.list;
import static backend.StoreCustomers.text;

import backend.BackendServer.Call;
import backend.BackendServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The store owner's group-buying reports (拼团报表, "zhiputong/zhiputong/group_statistics/*") on the stand-in
 * backend: for the asked range (year, type week/month/season, index as StoreReports reads them, or type
 * "custom" with start_time and end_time, both days included) the figures of the home page, the groups started,
 * the customers they gained and the group orders, all computed from the owner's groups and group orders in
 * GroupBookings (the owner is the logged-in store owner's user id; salespeople's mobiles and customers'
 * reservations come from the store in StoreCustomers); an export writes the range's orders or its figures as a
 * CSV file that StoreReports serves.
 */
final class StoreGroupReports {

    private static final int PAGE = 10;

    private final StoreCustomers customers;
    private final Accounts accounts;
    private final GroupBookings bookings;
    private final StoreReports reports;

    StoreGroupReports(StoreCustomers customers, Accounts accounts, GroupBookings bookings, StoreReports reports) {
        this.customers = customers;
        this.accounts = accounts;
        this.bookings = bookings;
        this.reports = reports;
    }

    void addRoutes(Map<String, BackendServer.Handler> routes) {
        String p = "zhiputong/zhiputong/group_statistics/";
        routes.put(p + "index", call -> range(call, (c, s, r) -> Reply.ok("获取成功", home(c, s, r))));
        routes.put(p + "group", call -> range(call, (c, s, r) -> page(c, "total", in(groups(c), r), g -> groupRow(c, s, g))));
        routes.put(p + "customer", call -> range(call, (c, s, r) -> page(c, "count", customers(c, s, r), row -> row)));
        routes.put(p + "order", call -> range(call, (c, s, r) -> page(c, "count", in(orders(c), r), o -> orderRow(c, s, o))));
        routes.put(p + "export", call -> range(call, this::export));
    }

    private interface Job {
        Reply run(Call call, JsonObject store, LocalDate[] range);
    }

    /** Runs the job for a store owner's login on the asked days [first, after); refused when the request names none. */
    private Reply range(Call call, Job job) {
        return customers.store(call, (c, store) -> {
            LocalDate[] range = range(c);
            return range == null ? Reply.fail(Accounts.FAILED, "请选择时间") : job.run(c, store, range);
        });
    }

    private static LocalDate[] range(Call call) {
        if (!"custom".equals(call.param("type"))) {
            LocalDate from = StoreReports.from(call);
            return from == null ? null : new LocalDate[]{from, StoreReports.next(call.param("type"), from)};
        }
        try {
            return new LocalDate[]{LocalDate.parse(call.param("start_time")), LocalDate.parse(call.param("end_time")).plusDays(1)};
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private Accounts.Session session(Call call) {
        return accounts.session(call.token);
    }

    private List<JsonObject> groups(Call call) {
        return bookings.groups(text(session(call).user.getAsJsonObject("user_info"), "id"));
    }

    private List<JsonObject> orders(Call call) {
        return bookings.orders(text(session(call).user.getAsJsonObject("user_info"), "id"));
    }

    /** The records whose day (create_time's first 10 characters) lies in the range, newest first. */
    private static List<JsonObject> in(List<JsonObject> records, LocalDate[] range) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : records) {
            String day = text(record, "create_time");
            if (day.length() >= 10 && day.substring(0, 10).compareTo(range[0].toString()) >= 0
                    && day.substring(0, 10).compareTo(range[1].toString()) < 0) found.add(record);
        }
        found.sort((a, b) -> text(b, "create_time").compareTo(text(a, "create_time")));
        return found;
    }

    /** One ReportGroup: the asked page of 10 and the number of all under "total" or "count". */
    private static Reply page(Call call, String number, List<JsonObject> all, Function<JsonObject, JsonObject> row) {
        int page = StoreCustomers.pageOf(call);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(all.size(), page * PAGE); i++) rows.add(row.apply(all.get(i)));
        JsonObject report = new JsonObject();
        report.addProperty(number, all.size());
        report.add("list", rows);
        return Reply.ok("获取成功", report);
    }

    /** GroupHome: groups started, their new customers, orders and the paid sum, the order count against the range before, each day's figures. */
    private JsonObject home(Call call, JsonObject store, LocalDate[] range) {
        List<JsonObject> orders = in(orders(call), range);
        JsonObject home = new JsonObject();
        home.addProperty("group_total", String.valueOf(in(groups(call), range).size()));
        home.addProperty("customer_total", String.valueOf(customers(call, store, range).size()));
        home.addProperty("order_total", String.valueOf(orders.size()));
        home.addProperty("order_pay", paid(orders).toPlainString());
        long days = range[1].toEpochDay() - range[0].toEpochDay();
        int before = in(orders(call), new LocalDate[]{range[0].minusDays(days), range[0]}).size();
        home.addProperty("rate", before == 0 ? "0" : String.valueOf((orders.size() - before) * 100 / before));
        JsonObject week = new JsonObject();
        for (LocalDate day = range[0]; day.isBefore(range[1]); day = day.plusDays(1)) {
            LocalDate[] one = {day, day.plusDays(1)};
            JsonObject bean = new JsonObject();
            bean.addProperty("date", day.toString());
            bean.addProperty("group_total", String.valueOf(in(groups(call), one).size()));
            bean.addProperty("order_total", String.valueOf(in(orders, one).size()));
            bean.addProperty("customer_total", String.valueOf(customers(call, store, one).size()));
            week.add(day.toString(), bean);
        }
        home.add("week", week);
        return home;
    }

    /** The sum paid by the orders that stay paid (已付款). */
    private static BigDecimal paid(List<JsonObject> orders) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject order : orders) {
            if ("3".equals(text(order, "order_status_code"))) sum = sum.add(new BigDecimal(text(order, "pay_price")));
        }
        return sum;
    }

    /** GroupCustomer rows: the customers the owner's groups gained in the range (one per mobile), newest first. */
    private List<JsonObject> customers(Call call, JsonObject store, LocalDate[] range) {
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (JsonObject group : groups(call)) {
            List<JsonObject> members = new ArrayList<>();
            group.getAsJsonArray("customers").forEach(c -> members.add(c.getAsJsonObject()));
            for (JsonObject member : in(members, range)) {
                JsonObject row = new JsonObject();
                row.addProperty("real_name", text(member, "name"));
                row.addProperty("mobile", text(member, "mobile"));
                row.addProperty("create_time", text(member, "create_time"));
                row.addProperty("source", text(member, "source_type"));
                row.addProperty("shop_name", text(group, "line_shop_name"));
                row.addProperty("saler_info", text(group, "saler_name") + "  " + mobileOf(call, store, text(group, "saler_name")));
                row.addProperty("order_num", orders(call).stream().filter(o -> text(o, "mobile").equals(text(member, "mobile"))).count());
                row.addProperty("res_num", list(store, "reservations").stream().filter(r -> text(r, "mobile").equals(text(member, "mobile"))).count());
                found.putIfAbsent(text(member, "mobile"), row);
            }
        }
        List<JsonObject> rows = new ArrayList<>(found.values());
        rows.sort((a, b) -> text(b, "create_time").compareTo(text(a, "create_time")));
        return rows;
    }

    /** The mobile of the store's salesperson of this name, or the owner's own when it is the owner's name. */
    private String mobileOf(Call call, JsonObject store, String name) {
        Accounts.Session session = session(call);
        if (name.equals(text(session.user.getAsJsonObject("user_info"), "nickname"))) return text(session.user, "mobile");
        for (JsonObject saler : list(store, "salers")) if (name.equals(text(saler, "nickname"))) return text(saler, "mobile");
        return "";
    }

    /** A Group row: the group's goods, price and size, its state in words, salesperson, shop and start time. */
    private JsonObject groupRow(Call call, JsonObject store, JsonObject group) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"id", "goods_desc", "goods_image", "group_price", "group_nums", "unit", "saler_name", "line_shop_name", "end_time"}) {
            row.addProperty(field, text(group, field));
        }
        row.addProperty("group_id", text(group, "id"));
        row.addProperty("group_status_name", GroupBookings.GROUP_STATUS[Integer.parseInt(text(group, "status"))]);
        row.addProperty("saller_mobile", mobileOf(call, store, text(group, "saler_name")));
        row.addProperty("cloud_boss_id", "0");
        row.addProperty("start_time", text(group, "create_time"));
        return row;
    }

    /** A GroupOrder row: the order with its group's salesperson and shop. */
    private JsonObject orderRow(Call call, JsonObject store, JsonObject order) {
        JsonObject row = order.deepCopy();
        row.addProperty("order_id", text(order, "id"));
        for (JsonObject group : groups(call)) {
            if (!text(group, "id").equals(text(order, "group_id"))) continue;
            row.addProperty("saler_name", text(group, "saler_name"));
            row.addProperty("saller_mobile", mobileOf(call, store, text(group, "saler_name")));
            row.addProperty("line_shop_name", text(group, "line_shop_name"));
        }
        return row;
    }

    /** export "order_sum": the range's figures; otherwise its orders. A range without groups or orders is refused. */
    private Reply export(Call call, JsonObject store, LocalDate[] range) {
        List<JsonObject> orders = in(orders(call), range);
        JsonObject home = home(call, store, range);
        if (orders.isEmpty() && "0".equals(text(home, "group_total"))) return Reply.fail(Accounts.FAILED, "所选时间内没有数据");
        StringBuilder csv = new StringBuilder();
        if ("order_sum".equals(call.param("export"))) {
            csv.append("拼团数量,拼团客户,拼团订单,支付金额\n").append(text(home, "group_total")).append(',').append(text(home, "customer_total"))
                    .append(',').append(text(home, "order_total")).append(',').append(text(home, "order_pay")).append('\n');
        } else {
            csv.append("商品,客户,手机,实付,拼团状态,下单时间\n");
            for (JsonObject o : orders) {
                csv.append(text(o, "goods_desc")).append(',').append(text(o, "full_name")).append(',').append(text(o, "mobile")).append(',')
                        .append(text(o, "pay_price")).append(',').append(text(o, "group_status_name")).append(',').append(text(o, "create_time")).append('\n');
            }
        }
        String name = "group_" + call.param("export") + "_" + range[0] + "_" + range[1].minusDays(1);
        return Reply.ok("导出成功", new JsonPrimitive(reports.publish(name, csv)));
    }
}
