package backend;

import static backend.StoreCustomers.find;
import static backend.StoreCustomers.list;
import static backend.StoreCustomers.text;

import backend.BackendServer.Call;
import backend.BackendServer.Handler;
import backend.BackendServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * The store owner's work reports (报表, the ZPT report screens) on the stand-in backend: the weeks,
 * months and seasons a report can show (from the store's first record to today), and for the one
 * asked (year, type week/month/season, index) the new customers, orders and reservations of the
 * store and the sales figures, all computed from the store's data in StoreCustomers and its owner's
 * orders in Orders; an export writes the chosen report as a CSV file that "files/report/download?name="
 * serves (publish: StoreUnion's exports are served there too).
 */
final class StoreReports {

    private static final int FAILED = Accounts.FAILED;
    private static final int PAGE = 10;
    private static final String[] EXPORTS = {"", "sales", "customers", "reservations", "orders"};

    private final StoreCustomers customers;
    private final Orders orders;
    private final Supplier<String> baseUrl;
    private final Map<String, byte[]> files = new HashMap<>();

    StoreReports(StoreCustomers customers, Orders orders, Supplier<String> baseUrl) {
        this.customers = customers;
        this.orders = orders;
        this.baseUrl = baseUrl;
    }

    void addRoutes(Map<String, Handler> routes) {
        String p = "zhiputong/zhiputong/";
        routes.put(p + "Totalsales/weekAll", call -> store(call, this::periods));
        routes.put(p + "Statistics/customerOrderStatistics", call -> store(call, (c, s) -> page(c, rows(c, s, "orders"), r -> orderRow(s, r))));
        routes.put(p + "Statistics/customerTotalStatistics", call -> store(call, (c, s) -> page(c, rows(c, s, "customers"), r -> customerRow(s, r))));
        routes.put(p + "Statistics/customerReservationStatistics", call -> store(call, (c, s) -> page(c, rows(c, s, "reservations"), r -> reserveRow(s, r))));
        routes.put(p + "Statistics/saleTotalPerformance", call -> store(call, (c, s) -> Reply.ok("获取成功", sales(c, s))));
        routes.put(p + "Statistics/exportExcel", call -> store(call, this::export));
        routes.put("files/report/download", call -> files.containsKey(call.param("name"))
                ? Reply.file("text/csv; charset=utf-8", files.get(call.param("name"))) : Reply.fail(FAILED, "文件不存在"));
    }

    private Reply store(Call call, StoreCustomers.Job job) {
        return customers.store(call, job);
    }

    /** [weeks, months, seasons], each grouped by year: {"year", "date": [{"value", "index"}]}, oldest first. */
    private Reply periods(Call call, JsonObject store) {
        LocalDate first = LocalDate.now();
        for (String name : new String[]{"customers", "orders", "reservations"}) {
            for (JsonObject record : records(store, name)) {
                LocalDate day = LocalDate.parse(text(record, "create_time").substring(0, 10));
                if (day.isBefore(first)) first = day;
            }
        }
        Reply reply = Reply.ok("获取成功");
        for (String type : new String[]{"week", "month", "season"}) {
            JsonArray years = new JsonArray();
            JsonObject year = null;
            for (LocalDate day = start(type, first); !day.isAfter(LocalDate.now()); day = next(type, day)) {
                int y = "week".equals(type) ? day.get(IsoFields.WEEK_BASED_YEAR) : day.getYear();
                if (year == null || year.get("year").getAsInt() != y) {
                    year = new JsonObject();
                    year.addProperty("year", String.valueOf(y));
                    year.add("date", new JsonArray());
                    years.add(year);
                }
                int index = index(type, day);
                JsonObject date = new JsonObject();
                date.addProperty("value", "week".equals(type) ? "第" + index + "周" : "month".equals(type) ? index + "月" : "第" + index + "季度");
                date.addProperty("index", String.valueOf(index));
                year.getAsJsonArray("date").add(date);
            }
            reply.data.add(years);
        }
        return reply;
    }

    private static LocalDate start(String type, LocalDate day) {
        switch (type) {
            case "week": return day.with(DayOfWeek.MONDAY);
            case "month": return day.withDayOfMonth(1);
            default: return LocalDate.of(day.getYear(), (day.getMonthValue() - 1) / 3 * 3 + 1, 1);
        }
    }

    static LocalDate next(String type, LocalDate start) {
        return "week".equals(type) ? start.plusWeeks(1) : start.plusMonths("month".equals(type) ? 1 : 3);
    }

    private static int index(String type, LocalDate start) {
        switch (type) {
            case "week": return start.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
            case "month": return start.getMonthValue();
            default: return (start.getMonthValue() - 1) / 3 + 1;
        }
    }

    /** The first day of the asked period; null when the request names none. */
    static LocalDate from(Call call) {
        try {
            int year = Integer.parseInt(call.param("year"));
            int index = Integer.parseInt(call.param("index"));
            switch (call.param("type")) {
                case "week":
                    return LocalDate.of(year, 1, 4).with(IsoFields.WEEK_OF_WEEK_BASED_YEAR, index).with(DayOfWeek.MONDAY);
                case "month":
                    return LocalDate.of(year, index, 1);
                case "season":
                    return LocalDate.of(year, (index - 1) * 3 + 1, 1);
                default:
                    return null;
            }
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The store's records of this kind created in the asked period, newest first. */
    private List<JsonObject> rows(Call call, JsonObject store, String name) {
        LocalDate from = from(call);
        List<JsonObject> found = new ArrayList<>();
        if (from == null) return found;
        String start = from.toString();
        String end = next(call.param("type"), from).toString();
        for (JsonObject record : records(store, name)) {
            String day = text(record, "create_time").substring(0, 10);
            if (day.compareTo(start) >= 0 && day.compareTo(end) < 0) found.add(record);
        }
        found.sort((a, b) -> text(b, "create_time").compareTo(text(a, "create_time")));
        return found;
    }

    /** One ReportOrder/ReportCustomer/ReportReserve: the total of the period and the asked page of 10. */
    private static Reply page(Call call, List<JsonObject> all, Function<JsonObject, JsonObject> row) {
        if (from(call) == null) return Reply.fail(FAILED, "请选择时间");
        int page = StoreCustomers.pageOf(call);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(all.size(), page * PAGE); i++) rows.add(row.apply(all.get(i)));
        JsonObject report = new JsonObject();
        report.addProperty("total", all.size());
        report.add("list", rows);
        return Reply.ok("获取成功", report);
    }

    private JsonObject orderRow(JsonObject store, JsonObject order) {
        JsonObject row = new JsonObject();
        row.addProperty("cus_name", text(order, "real_name"));
        row.addProperty("cus_mobile", text(order, "mobile"));
        row.addProperty("saler", text(order, "saler_name"));
        for (JsonObject saler : list(store, "salers")) {
            if (text(saler, "nickname").equals(text(order, "saler_name"))) row.addProperty("saler_mobile", text(saler, "mobile"));
        }
        row.addProperty("shop_title", text(order, "lineshop_name"));
        row.addProperty("order_no", text(order, "order_no"));
        row.addProperty("order_amount", text(order, "amount"));
        row.addProperty("order_deposit", text(order, "deposit"));
        row.addProperty("create_time", text(order, "create_time"));
        return row;
    }

    private JsonObject customerRow(JsonObject store, JsonObject customer) {
        String id = text(customer, "id");
        JsonObject row = new JsonObject();
        row.addProperty("cus_name", text(customer, "real_name"));
        row.addProperty("cus_mobile", text(customer, "mobile"));
        row.addProperty("saler", text(customer, "saler"));
        row.addProperty("saler_id", text(customer, "saler_id"));
        row.addProperty("bespeak", text(customer, "source_type"));
        row.addProperty("saler_mobile", text(customer, "sale_mobile"));
        row.addProperty("shop_title", text(customer, "shop"));
        row.addProperty("create_time", text(customer, "create_time"));
        row.addProperty("protect_time", text(customer, "protect"));
        row.addProperty("sex", text(customer, "sex"));
        row.addProperty("age", text(customer, "age"));
        row.addProperty("professional", text(customer, "professional"));
        row.addProperty("region", text(customer, "provinces_address"));
        row.addProperty("community", text(customer, "community"));
        row.addProperty("building", text(customer, "address"));
        row.addProperty("reservation_num", list(store, "reservations").stream().filter(r -> id.equals(text(r, "customer_id"))).count());
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal deposit = BigDecimal.ZERO;
        int orders = 0;
        for (JsonObject order : records(store, "orders")) {
            if (!id.equals(text(order, "customer_id"))) continue;
            orders++;
            amount = amount.add(new BigDecimal(text(order, "amount")));
            deposit = deposit.add(new BigDecimal(text(order, "deposit")));
        }
        row.addProperty("order_num", orders);
        row.addProperty("order_amount", amount.toPlainString());
        row.addProperty("order_deposit", deposit.toPlainString());
        return row;
    }

    private JsonObject reserveRow(JsonObject store, JsonObject reservation) {
        JsonObject row = new JsonObject();
        row.addProperty("bespeak", text(reservation, "come_type"));
        JsonObject customer = find(list(store, "customers"), text(reservation, "customer_id"));
        row.addProperty("protect_time", customer == null ? "" : text(customer, "protect"));
        row.addProperty("cus_name", text(reservation, "real_name"));
        row.addProperty("cus_mobile", text(reservation, "mobile"));
        row.addProperty("saler", text(reservation, "saler_name"));
        row.addProperty("reservation_no", text(reservation, "reservation_no"));
        row.addProperty("status", text(reservation, "status_name"));
        row.addProperty("arrive_time", text(reservation, "arrive_time"));
        row.addProperty("begin_time", text(reservation, "create_time"));
        row.addProperty("shop_title", text(reservation, "lineshop_name"));
        return row;
    }

    /** ReportSale of the period: counts, order and received amounts, and the order count against the period before and a year before. */
    private JsonObject sales(Call call, JsonObject store) {
        List<JsonObject> orders = rows(call, store, "orders");
        int customerCount = rows(call, store, "customers").size();
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal received = BigDecimal.ZERO;
        for (JsonObject order : orders) {
            amount = amount.add(new BigDecimal(text(order, "amount")));
            received = received.add(new BigDecimal(text(order, "pay_amount")));
        }
        JsonObject sale = new JsonObject();
        sale.addProperty("customer_xzzl", String.valueOf(customerCount));
        sale.addProperty("reservation_zl", String.valueOf(rows(call, store, "reservations").size()));
        sale.addProperty("order_zl", String.valueOf(orders.size()));
        sale.addProperty("order_qdzje", amount.toPlainString());
        sale.addProperty("order_yszje", received.toPlainString());
        sale.addProperty("key_qdzhl", customerCount == 0 ? "0" : String.valueOf(orders.size() * 100 / customerCount));
        LocalDate from = from(call);
        sale.addProperty("key_qdhbzl", from == null ? "0" : change(orders.size(), count(store, call.param("type"), before(call.param("type"), from))));
        sale.addProperty("key_qdtbzl", from == null ? "0" : change(orders.size(), count(store, call.param("type"), from.minusYears(1))));
        return sale;
    }

    private static LocalDate before(String type, LocalDate from) {
        return "week".equals(type) ? from.minusWeeks(1) : from.minusMonths("month".equals(type) ? 1 : 3);
    }

    private int count(JsonObject store, String type, LocalDate from) {
        int n = 0;
        for (JsonObject order : records(store, "orders")) {
            String day = text(order, "create_time").substring(0, 10);
            if (day.compareTo(from.toString()) >= 0 && day.compareTo(next(type, from).toString()) < 0) n++;
        }
        return n;
    }

    /** The change in percent; "0" when there was nothing before to compare with. */
    private static String change(int now, int then) {
        return then == 0 ? "0" : String.valueOf((now - then) * 100 / then);
    }

    /** flag 1 sales, 2 customers, 3 reservations, 4 orders: the asked period's report as CSV; its address. */
    private Reply export(Call call, JsonObject store) {
        String flag = call.param("flag");
        if (from(call) == null || !flag.matches("[1-4]")) return Reply.fail(FAILED, "请选择时间");
        StringBuilder csv = new StringBuilder();
        List<JsonObject> rows = new ArrayList<>();
        switch (flag) {
            case "1":
                JsonObject sale = sales(call, store);
                csv.append("新增客户,预约,订单,签单金额,已收金额\n");
                if (!"0".equals(text(sale, "customer_xzzl")) || !"0".equals(text(sale, "order_zl"))) {
                    csv.append(text(sale, "customer_xzzl")).append(',').append(text(sale, "reservation_zl")).append(',')
                            .append(text(sale, "order_zl")).append(',').append(text(sale, "order_qdzje")).append(',')
                            .append(text(sale, "order_yszje")).append('\n');
                    rows.add(sale);
                }
                break;
            case "2":
                csv.append("客户,手机,导购,门店,创建时间\n");
                for (JsonObject c : rows(call, store, "customers")) rows.add(row(csv, customerRow(store, c), "cus_name", "cus_mobile", "saler", "shop_title", "create_time"));
                break;
            case "3":
                csv.append("客户,手机,导购,预约单号,状态,到店时间\n");
                for (JsonObject r : rows(call, store, "reservations")) rows.add(row(csv, reserveRow(store, r), "cus_name", "cus_mobile", "saler", "reservation_no", "status", "arrive_time"));
                break;
            default:
                csv.append("客户,手机,导购,订单号,订单金额,定金,下单时间\n");
                for (JsonObject o : rows(call, store, "orders")) rows.add(row(csv, orderRow(store, o), "cus_name", "cus_mobile", "saler", "order_no", "order_amount", "order_deposit", "create_time"));
        }
        if (rows.isEmpty()) return Reply.fail(FAILED, "所选时间内没有数据");
        return Reply.ok("导出成功", new JsonPrimitive(publish(EXPORTS[Integer.parseInt(flag)] + "_" + call.param("year")
                + "_" + call.param("type") + call.param("index"), csv)));
    }

    /** Keeps the CSV for "files/report/download?name=" and answers its address. */
    String publish(String name, CharSequence csv) {
        String file = name + "_" + (files.size() + 1) + ".csv";
        files.put(file, ("\uFEFF" + csv).getBytes(StandardCharsets.UTF_8));
        return baseUrl.get() + "files/report/download?name=" + file;
    }

    /** The store's records of this kind; its orders are the owner's in Orders, with the day made and the amount received. */
    private List<JsonObject> records(JsonObject store, String name) {
        if (!"orders".equals(name)) return list(store, name);
        List<JsonObject> owned = orders.ownedBy(text(store, "owner"));
        for (JsonObject order : owned) {
            if (text(order, "create_time").isEmpty()) order.addProperty("create_time", text(order, "create_time_vm") + ":00");
            order.addProperty("pay_amount", "1".equals(text(order, "status")) ? text(order, "amount") : text(order, "deposit"));
        }
        return owned;
    }

    static JsonObject row(StringBuilder csv, JsonObject row, String... fields) {
        for (int i = 0; i < fields.length; i++) csv.append(i == 0 ? "" : ",").append(text(row, fields[i]));
        csv.append('\n');
        return row;
    }
}
