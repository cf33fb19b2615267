package backend;

import backend.Accounts.Session;
import backend.BackendServer.Call;
import backend.BackendServer.Handler;
import backend.BackendServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The dealer's points mall (积分商城): its home (score and hot products), the product list, the
 * score record (income, daily sign-ins and spending included, and exchanges, with today's, this week's and this
 * month's income), delivery addresses, and exchanges, which cost the account's points
 * (user_info.my_integral, the number the Mine tab shows too) and a unit of the product's storage.
 * Seed: seed.json "PointsMall" (products, "hot" ones on the home; addresses, income records
 * ("days_ago" before today) and past exchange orders by user_id).
 */
final class PointsMall {

    static final int FAILED = 1;
    /** H5Presenter.checkExchange: 6003 asks for an address, 6005 and 6006 show the notice dialog. */
    static final int NO_ADDRESS = 6003;
    static final int LACK_OF_INTEGRAL = 6005;
    static final int SOLD_OUT = 6006;

    private static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final Accounts accounts;
    private final JsonArray products;
    private final JsonArray addresses;
    private final List<JsonObject> income = new ArrayList<>();
    private final JsonArray orders;
    private int lastId = 9000;

    PointsMall(JsonObject seed, Accounts accounts) {
        JsonObject mall = seed.getAsJsonObject("PointsMall");
        this.accounts = accounts;
        this.products = mall.getAsJsonArray("products").deepCopy();
        this.addresses = mall.getAsJsonArray("addresses").deepCopy();
        this.orders = dated(mall.getAsJsonArray("orders"));
        for (JsonElement record : dated(mall.getAsJsonArray("income"))) income.add(record.getAsJsonObject());
    }

    /** Copies of the seed's items, whose "days_ago" becomes a create_time that many days before today. */
    private static JsonArray dated(JsonArray items) {
        JsonArray copies = new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            int daysAgo = item.remove("days_ago").getAsInt();
            item.addProperty("create_time", LocalDate.now().minusDays(daysAgo).atTime(9, 30).format(TIME));
            copies.add(item);
        }
        return copies;
    }

    void addRoutes(Map<String, Handler> routes) {
        routes.put("judanbao/judanbao/jifen_mall_user/index", accounts.loggedIn(this::index));
        routes.put("judanbao/judanbao/jifen_mall_product/getList", accounts.loggedIn(this::productList));
        routes.put("judanbao/judanbao/jifen_mall_user/incomeList", accounts.loggedIn(this::incomeList));
        routes.put("judanbao/judanbao/jifen_mall_user/exchangeList", accounts.loggedIn(this::exchangeList));
        routes.put("judanbao/judanbao/jifen_mall_user/orderDetail", accounts.loggedIn(this::orderDetail));
        routes.put("judanbao/judanbao/jifen_mall_address/addAddress", accounts.loggedIn(this::addAddress));
        routes.put("judanbao/judanbao/jifen_mall_address/editAddress", accounts.loggedIn(this::editAddress));
        routes.put("judanbao/judanbao/jifen_mall_order/checkExchange", accounts.loggedIn((session, call) -> check(session, call.param("id"))));
        routes.put("judanbao/judanbao/jifen_mall_order/confirmOrder", accounts.loggedIn(this::confirmOrder));
        routes.put("judanbao/judanbao/jifen_mall_order/addOrder", accounts.loggedIn(this::addOrder));
    }

    /** com.model.shop.MallIndexInfo: the points and the hot products. */
    private Reply index(Session session, Call call) {
        JsonArray hot = new JsonArray();
        for (JsonElement product : products) {
            if (product.getAsJsonObject().get("hot").getAsBoolean()) hot.add(prize(product.getAsJsonObject()));
        }
        JsonObject info = new JsonObject();
        info.addProperty("my_integral", String.valueOf(score(session)));
        info.add("hot_list", hot);
        return Reply.ok("获取成功", info);
    }

    /** All products (com.model.shop.Prize), 10 a page. */
    private Reply productList(Session session, Call call) {
        JsonArray all = new JsonArray();
        for (JsonElement product : products) all.add(prize(product.getAsJsonObject()));
        return Reply.okList("获取成功", page(all, call));
    }

    /** Every change of the account's points, newest first, with its income totals (RecordInfo). */
    private Reply incomeList(Session session, Call call) {
        JsonArray rows = new JsonArray();
        for (int i = income.size() - 1; i >= 0; i--) {
            if (mine(session, income.get(i))) rows.add(withoutOwner(income.get(i)));
        }
        return Reply.ok("获取成功", recordInfo(session, page(rows, call)));
    }

    /** The account's exchanges, newest first: the order id, time, product and points paid. */
    private Reply exchangeList(Session session, Call call) {
        JsonArray rows = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i).getAsJsonObject();
            if (!mine(session, order)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", order.get("id").getAsString());
            row.addProperty("create_time", order.get("create_time").getAsString());
            row.addProperty("code_msg", order.get("product_name").getAsString());
            row.addProperty("num", "-" + order.get("pay_price").getAsString());
            rows.add(row);
        }
        return Reply.ok("获取成功", recordInfo(session, page(rows, call)));
    }

    /** One exchange order of the account (com.model.shop.ExchangeDetail). */
    private Reply orderDetail(Session session, Call call) {
        JsonObject order = byId(orders, call.param("id"));
        if (order == null || !mine(session, order)) return Reply.fail(FAILED, "订单不存在");
        return Reply.ok("获取成功", withoutOwner(order));
    }

    private Reply addAddress(Session session, Call call) {
        String error = addressError(call);
        if (error != null) return Reply.fail(FAILED, error);
        JsonObject address = new JsonObject();
        address.addProperty("id", String.valueOf(++lastId));
        address.addProperty("user_id", userId(session));
        copyAddress(call, address);
        addresses.add(address);
        return Reply.ok("添加成功");
    }

    private Reply editAddress(Session session, Call call) {
        JsonObject address = byId(addresses, call.param("id"));
        if (address == null || !mine(session, address)) return Reply.fail(FAILED, "地址不存在");
        String error = addressError(call);
        if (error != null) return Reply.fail(FAILED, error);
        copyAddress(call, address);
        return Reply.ok("修改成功");
    }

    /** Whether the account may exchange the product: it exists, is in stock, is paid for, has an address. */
    private Reply check(Session session, String productId) {
        JsonObject product = byId(products, productId);
        if (product == null) return Reply.fail(FAILED, "商品不存在");
        if (product.get("storage").getAsInt() <= 0) return Reply.fail(SOLD_OUT, "该商品已兑完，请选择其他商品");
        if (score(session) < product.get("price").getAsInt()) return Reply.fail(LACK_OF_INTEGRAL, "您的积分不足，暂时无法兑换该商品");
        if (address(session) == null) return Reply.fail(NO_ADDRESS, "您还没有填写收货人信息，请先完善收货地址再兑换");
        return Reply.ok("可以兑换");
    }

    /** com.model.shop.ConfirmOrderDetail: the address, the product and the points it costs. */
    private Reply confirmOrder(Session session, Call call) {
        Reply refused = check(session, call.param("id"));
        if (!"0".equals(refused.code)) return refused;
        JsonObject product = byId(products, call.param("id"));
        int score = score(session);
        int price = product.get("price").getAsInt();
        JsonObject integral = new JsonObject();
        integral.addProperty("user_integral", String.valueOf(score));
        integral.addProperty("cost_integral", String.valueOf(price));
        integral.addProperty("remaining_integral", String.valueOf(score - price));
        JsonObject detail = new JsonObject();
        detail.add("address_info", withoutOwner(address(session)));
        detail.add("product_info", prize(product));
        detail.add("integral_info", integral);
        return Reply.ok("获取成功", detail);
    }

    /** The exchange: points and a unit of storage go, an order and a spending record come. */
    private Reply addOrder(Session session, Call call) {
        Reply refused = check(session, call.param("product_id"));
        if (!"0".equals(refused.code)) return refused;
        JsonObject address = byId(addresses, call.param("address_id"));
        if (address == null || !mine(session, address)) return Reply.fail(NO_ADDRESS, "请选择收货地址");
        JsonObject product = byId(products, call.param("product_id"));
        int price = product.get("price").getAsInt();
        Accounts.profile(session.user).addProperty("my_integral", String.valueOf(score(session) - price));
        product.addProperty("storage", String.valueOf(product.get("storage").getAsInt() - 1));
        String id = String.valueOf(++lastId);
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("user_id", userId(session));
        order.addProperty("order_no", "JF" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + id);
        order.addProperty("product_id", product.get("id").getAsString());
        order.addProperty("product_name", product.get("product_name").getAsString());
        order.addProperty("product_image", product.get("image").getAsString());
        order.addProperty("nums", "1");
        order.addProperty("pay_price", String.valueOf(price));
        order.addProperty("username", address.get("name").getAsString());
        order.addProperty("mobile", address.get("phone").getAsString());
        order.addProperty("address", address.get("province_name").getAsString() + address.get("city_name").getAsString()
                + address.get("region_name").getAsString() + address.get("address").getAsString());
        order.addProperty("create_time", LocalDateTime.now().format(TIME));
        order.addProperty("status_name", "待发货");
        order.addProperty("express", "");
        order.addProperty("express_num", "");
        orders.add(order);
        record(session.user, "兑换" + product.get("product_name").getAsString(), "-" + price);
        return Reply.ok("兑换成功", withoutOwner(order));
    }

    /** Keeps a change of the account's points (made by another endpoint, e.g. the daily sign-in) in its record. */
    void record(JsonObject user, String what, String num) {
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(++lastId));
        record.addProperty("user_id", Accounts.profile(user).get("id").getAsString());
        record.addProperty("code_msg", what);
        record.addProperty("num", num);
        record.addProperty("create_time", LocalDateTime.now().format(TIME));
        income.add(record);
    }

    /** RecordInfo: a page of rows, the points, and the income (positive records) of today, this week, this month. */
    private JsonObject recordInfo(Session session, JsonArray rows) {
        LocalDate today = LocalDate.now();
        int day = 0, week = 0, month = 0;
        for (JsonObject record : income) {
            int num = Integer.parseInt(record.get("num").getAsString());
            if (!mine(session, record) || num <= 0) continue;
            LocalDate date = LocalDate.parse(record.get("create_time").getAsString().substring(0, 10));
            if (date.equals(today)) day += num;
            if (!date.isBefore(today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)))) week += num;
            if (!date.isBefore(today.withDayOfMonth(1))) month += num;
        }
        JsonObject info = new JsonObject();
        info.addProperty("my_integral", String.valueOf(score(session)));
        info.addProperty("today_integral", String.valueOf(day));
        info.addProperty("week_integral", String.valueOf(week));
        info.addProperty("month_integral", String.valueOf(month));
        info.add("list", rows);
        return info;
    }

    /** name, phone (a mobile), region and street, each required; the message to show, or null. */
    private static String addressError(Call call) {
        if (call.param("name").isEmpty()) return "请输入收货人姓名";
        if (!Accounts.isMobile(call.param("phone"))) return "请输入正确的手机号码";
        if (call.param("province_name").isEmpty()) return "请选择所在地区";
        if (call.param("address").isEmpty()) return "请输入详细地址";
        return null;
    }

    private static void copyAddress(Call call, JsonObject address) {
        for (String field : new String[]{"name", "phone", "province_name", "city_name", "region_name", "address"}) {
            address.addProperty(field, call.param(field));
        }
    }

    /** The account's latest address, or null. */
    private JsonObject address(Session session) {
        for (int i = addresses.size() - 1; i >= 0; i--) {
            if (mine(session, addresses.get(i).getAsJsonObject())) return addresses.get(i).getAsJsonObject();
        }
        return null;
    }

    private static JsonObject prize(JsonObject product) {
        JsonObject prize = product.deepCopy();
        prize.remove("hot");
        return prize;
    }

    private static JsonObject withoutOwner(JsonObject item) {
        if (item == null) return null;
        JsonObject copy = item.deepCopy();
        copy.remove("user_id");
        return copy;
    }

    private static JsonArray page(JsonArray all, Call call) {
        int page = StoreCustomers.pageOf(call);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) rows.add(all.get(i));
        return rows;
    }

    private static JsonObject byId(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) return item.getAsJsonObject();
        }
        return null;
    }

    private static boolean mine(Session session, JsonObject item) {
        return item.get("user_id").getAsString().equals(userId(session));
    }

    private static int score(Session session) {
        return Integer.parseInt(Accounts.profile(session.user).get("my_integral").getAsString());
    }

    private static String userId(Session session) {
        return Accounts.profile(session.user).get("id").getAsString();
    }
}
