/*
 * Answers the order routes from a deep copy of the seed's "Orders" section, whose arrays the
 * handlers change in place, so edits, payments, refunds and used cards or QR codes last for the
 * server's life. Every route passes through accounts.loggedIn, and each handler reaches items only
 * through filter or find, which keep those whose "owner" is the session user's id. filter turns
 * the matches into copies through shown, which drops owner and cate and adds sing_date, and sorts
 * them newest first; page then cuts out ten items per page, counting from 1. A signed order starts
 * at status 0 when a deposit is left and at 1 when paid in full; payment moves 0 to 1, and
 * cancelling moves 0 to 2. New orders take ids counted up from lastId, while signed and useCoupon
 * let the coupon code read and mark the same order array.
 */
package backend;

import static backend.StoreCustomers.text;

import backend.Accounts.Session;
import backend.BackendServer.Call;
import backend.BackendServer.Handler;
import backend.BackendServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the backend's order endpoints: the dealer's signed orders (list by status, search and
 * kind, detail, add, edit, full payment, cancel, transfer to "mine") with the product catalogue,
 * categories and reservation cards the add form picks from; the customers' shop orders (list,
 * detail, express, the pickup QR code scanned and verified); the bargain orders with their refund;
 * the store owner's orders with their filter options. Seed: seed.json "Orders"; every order belongs
 * to the user id in its "owner" field and is answered without it.
 */
final class Orders implements Coupons.OrderBook {

    static final int FAILED = 1;
    static final int QR_REFUSED = 5602;         // ScanTipActivity shows the message as an error
    private static final int PAGE_SIZE = 10;
    private static final String[] CUSTOMER_TABS = {"ALL", "", "PENDING", "0", "ALREADY", "1", "BERECEIVED", "4",
            "FINISHED", "10", "CLOSED", "3"};
    private static final String[] BARGAIN_STATUS = {"pending", "0", "待付款", "already", "1", "已付款",
            "refunded", "2", "已退款", "closed", "3", "已关闭"};

    private final Accounts accounts;
    private final JsonObject seed;
    private final JsonArray orders;
    private final JsonArray products;
    private final JsonArray customerOrders;
    private final JsonArray qrcodes;
    private final JsonArray bargainOrders;
    private int lastId = 100;

    Orders(JsonObject seed, Accounts accounts) {
        this.accounts = accounts;
        this.seed = seed.getAsJsonObject("Orders").deepCopy();
        this.orders = this.seed.getAsJsonArray("orders");
        this.products = this.seed.getAsJsonArray("products");
        this.customerOrders = this.seed.getAsJsonArray("customer_orders");
        this.qrcodes = this.seed.getAsJsonArray("qrcodes");
        this.bargainOrders = this.seed.getAsJsonArray("bargain_orders");
    }

    /** The owner's orders of the customer with this mobile, newest first: what a coupon may be used with. */
    @Override
    public JsonArray signed(String owner, String mobile) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : orders) {
            JsonObject order = element.getAsJsonObject();
            if (text(order, "owner").equals(owner) && text(order, "mobile").equals(mobile)) answer.add(shown(order));
        }
        return answer;
    }

    /** The orders of the customer with this id, as the lists show them. */
    JsonArray ofCustomer(String customerId) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : orders) {
            if (text(element.getAsJsonObject(), "customer_id").equals(customerId)) answer.add(shown(element.getAsJsonObject()));
        }
        return answer;
    }

    /** The owner's order with this number is marked as paid with the coupon. */
    @Override
    public boolean useCoupon(String owner, String orderNo, String couponName) {
        for (JsonElement element : orders) {
            JsonObject order = element.getAsJsonObject();
            if (!text(order, "owner").equals(owner) || !text(order, "order_no").equals(orderNo)) continue;
            order.addProperty("use_coupon", "1");
            order.addProperty("coupon_name", couponName);
            return true;
        }
        return false;
    }

    /** The owner's orders as the app reads them (copies): a store owner's orders for his reports and customers. */
    List<JsonObject> ownedBy(String owner) {
        List<JsonObject> owned = new ArrayList<>();
        for (JsonElement element : orders) {
            if (text(element.getAsJsonObject(), "owner").equals(owner)) owned.add(shown(element.getAsJsonObject()));
        }
        return owned;
    }

    void addRoutes(Map<String, Handler> routes) {
        String jdb = "judanbao/judanbao/";
        routes.put(jdb + "order/listsv110", accounts.loggedIn(this::orderList));
        routes.put(jdb + "order/detailv110", accounts.loggedIn(this::orderDetail));
        routes.put(jdb + "order/addv111", accounts.loggedIn(this::orderAdd));
        routes.put(jdb + "order/update", accounts.loggedIn(this::orderUpdate));
        routes.put(jdb + "order/payment", accounts.loggedIn(this::orderPayment));
        routes.put(jdb + "order/cancel", accounts.loggedIn(this::orderCancel));
        routes.put(jdb + "order/transfarMy", accounts.loggedIn(this::transferMy));
        routes.put(jdb + "order/checkIsDistribute", accounts.loggedIn(this::checkIsDistribute));
        routes.put(jdb + "Order/checkQrcode", accounts.loggedIn(this::checkReservationQrcode));
        routes.put(jdb + "order/checkAllianceActiveOrder2", accounts.loggedIn(this::cardList));
        routes.put(jdb + "goods/getcate", accounts.loggedIn((s, c) -> Reply.okList("获取成功", this.seed.getAsJsonArray("categories"))));
        routes.put(jdb + "goods/lists", accounts.loggedIn(this::goodsList));
        routes.put(jdb + "order/ordersList", accounts.loggedIn(this::customerOrderList));
        routes.put(jdb + "order/orderDetail", accounts.loggedIn(this::customerOrderDetail));
        routes.put(jdb + "order/setExpress", accounts.loggedIn(this::setExpress));
        routes.put(jdb + "Qrcode/checkQrCode", accounts.loggedIn(this::qrcode));
        routes.put(jdb + "bargain_order/lists", accounts.loggedIn(this::bargainList));
        routes.put(jdb + "bargain_order/detail", accounts.loggedIn(this::bargainDetail));
        routes.put(jdb + "bargain_order/refund", accounts.loggedIn(this::bargainRefund));
        routes.put("zhiputong/zhiputong/Order/listsv110", accounts.loggedIn(this::zptOrderList));
        routes.put("zhiputong/zhiputong/Order/detailv110", accounts.loggedIn(this::orderDetail));
        routes.put("zhiputong/zhiputong/info/resSearchInfo", accounts.loggedIn((s, c) -> Reply.okList("获取成功", this.seed.getAsJsonArray("zpt_filters"))));
    }

    // ---- the dealer's signed orders (com.model.order.Order)

    /** status (absent: all), user_info (name, mobile or order number), customer_type "1" for 千粉 orders. */
    private Reply orderList(Session session, Call call) {
        String status = call.param("status");
        String kind = "1".equals(call.param("customer_type")) ? "1" : "0";
        return page(call.param("page"), filter(orders, session, o -> (status.isEmpty() || status.equals(text(o, "status")))
                && kind.equals(text(o, "customer_type")) && matches(o, call.param("user_info"))));
    }

    /** The store owner's orders: status, search, shops and salers (comma lists), the maker. */
    private Reply zptOrderList(Session session, Call call) {
        String status = call.param("status");
        List<String> shops = ids(call.param("line_shop_id"));
        List<String> salers = ids(call.param("saler_id"));
        String maker = call.param("distribute_id");
        return page(call.param("page"), filter(orders, session, o -> (status.isEmpty() || status.equals(text(o, "status")))
                && matches(o, call.param("user_info")) && (shops.isEmpty() || shops.contains(text(o, "line_shop_id")))
                && (salers.isEmpty() || salers.contains(text(o, "saler_id")))
                && (maker.isEmpty() || "all".equals(maker) || maker.equals(text(o, "distribute_id")))));
    }

    private Reply orderDetail(Session session, Call call) {
        JsonObject order = find(orders, session, call.param("id"));
        return order == null ? Reply.okList("无此订单", new JsonArray()) : Reply.ok("获取成功", shown(order));
    }

    /** products "goods_id:number:price:saler_price;…"; pay_type 2 pays in full, 1 pays the deposit. */
    private Reply orderAdd(Session session, Call call) {
        String mobile = call.param("mobile");
        if (call.param("real_name").isEmpty() || !Accounts.isMobile(mobile)) return Reply.fail(FAILED, "请填写正确的客户信息");
        double amount = number(call.param("amount"));
        double deposit = "2".equals(call.param("pay_type")) ? 0 : number(call.param("deposit"));
        if (amount <= 0 || deposit < 0 || deposit >= amount && deposit > 0) return Reply.fail(FAILED, "请输入正确的签单金额");
        JsonArray lines = productLines(call.param("products"));
        if (lines == null) return Reply.fail(FAILED, "请选择签单商品！");
        JsonObject order = new JsonObject();
        String id = String.valueOf(++lastId);
        order.addProperty("id", id);
        order.addProperty("owner", userId(session));
        order.addProperty("order_no", "QD" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + id);
        order.addProperty("customer_id", call.param("customer_id"));
        order.addProperty("customer_type", "0");
        order.addProperty("real_name", call.param("real_name"));
        order.addProperty("mobile", mobile);
        order.addProperty("reservation_no", reservationNo(call.param("reservation_id")));
        order.addProperty("create_time_vm", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        order.addProperty("saler_name", Accounts.profile(session.user).get("nickname").getAsString());
        order.addProperty("is_my", 0);
        order.addProperty("content", call.param("content"));
        setMoney(order, amount, deposit);
        order.addProperty("status", deposit > 0 ? "0" : "1");
        order.addProperty("use_coupon", call.param("cash_coupon_id").isEmpty() && call.param("card_coupon_id").isEmpty() ? "0" : "1");
        order.add("products", lines);
        useCards(call.param("cash_coupon_id") + "," + call.param("card_coupon_id"));
        orders.add(order);
        return Reply.ok("添加成功", shown(order));
    }

    private Reply orderUpdate(Session session, Call call) {
        JsonObject order = find(orders, session, call.param("id"));
        if (order == null) return Reply.fail(FAILED, "无此订单");
        if (!"0".equals(text(order, "status"))) return Reply.fail(FAILED, "该签单不能修改");
        double amount = number(call.param("amount"));
        double deposit = number(call.param("deposit"));
        if (amount <= 0 || deposit >= amount) return Reply.fail(FAILED, "请输入正确的订金");
        JsonArray lines = productLines(call.param("products"));
        if (lines == null) return Reply.fail(FAILED, "请选择签单商品！");
        setMoney(order, amount, deposit);
        order.add("products", lines);
        order.addProperty("content", call.param("content"));
        return Reply.ok("编辑成功");
    }

    /** The rest is paid: a deposit order becomes fully paid. */
    private Reply orderPayment(Session session, Call call) {
        JsonObject order = find(orders, session, call.param("id"));
        if (order == null) return Reply.fail(FAILED, "无此订单");
        if (!"0".equals(text(order, "status"))) return Reply.fail(FAILED, "该签单已付清或已取消");
        order.addProperty("status", "1");
        order.addProperty("rest_money", "0.00");
        return Reply.ok("付款成功");
    }

    private Reply orderCancel(Session session, Call call) {
        JsonObject order = find(orders, session, call.param("id"));
        if (order == null) return Reply.fail(FAILED, "无此订单");
        if (!"0".equals(text(order, "status"))) return Reply.fail(FAILED, "该签单不能取消");
        order.addProperty("status", "2");
        return Reply.ok("取消成功");
    }

    /** A colleague's order (is_my 1) becomes the user's own. */
    private Reply transferMy(Session session, Call call) {
        JsonObject order = find(orders, session, call.param("order_id"));
        if (order == null) return Reply.fail(FAILED, "无此订单");
        if (order.get("is_my").getAsInt() != 1) return Reply.fail(FAILED, "该签单已是您的签单");
        order.addProperty("is_my", 0);
        order.addProperty("saler_name", Accounts.profile(session.user).get("nickname").getAsString());
        return Reply.ok("转单成功");
    }

    /** A mobile tied to a distributor's order fails with that distributor's QR code as data. */
    private Reply checkIsDistribute(Session session, Call call) {
        JsonObject distributors = seed.getAsJsonObject("distributors");
        JsonObject data = new JsonObject();
        if (!distributors.has(call.param("mobile"))) return Reply.object(0, "", data);
        data.addProperty("qrcode", distributors.get(call.param("mobile")).getAsString());
        return Reply.object(FAILED, "该手机号已关联分销订单", data);
    }

    /** A customer whose reservation still has an unverified order QR code gets the warning. */
    private Reply checkReservationQrcode(Session session, Call call) {
        JsonObject warnings = seed.getAsJsonObject("reservation_warnings");
        String id = call.param("reservation_id");
        return warnings.has(id) ? Reply.fail(FAILED, warnings.get(id).getAsString()) : Reply.ok("");
    }

    /** The cards (coupons) of the reservation with this number that are not used yet. */
    private Reply cardList(Session session, Call call) {
        JsonArray cards = seed.getAsJsonObject("cards").getAsJsonArray(call.param("res_no"));
        JsonArray unused = new JsonArray();
        if (cards != null) for (JsonElement card : cards) if (!card.getAsJsonObject().has("used")) unused.add(card);
        return page(call.param("page"), unused);
    }

    /** One page of the catalogue as [{"lists":[…]}]: name, serial and the three category levels filter. */
    private Reply goodsList(Session session, Call call) {
        JsonArray matching = filter(products, null, p -> text(p, "name").contains(call.param("gname"))
                && text(p, "serial").contains(call.param("gserial")) && inCategory(p, call));
        JsonObject answer = new JsonObject();
        answer.add("lists", page(call.param("page"), matching).data);
        return Reply.ok("获取成功", answer);
    }

    // ---- the customers' shop orders (com.model.order.CustomerOrder)

    /** status: a tab (ALL, PENDING, ALREADY, BERECEIVED, FINISHED, CLOSED); keywords; member_id; pn. */
    private Reply customerOrderList(Session session, Call call) {
        String status = lookup(CUSTOMER_TABS, 2, call.param("status"), 1);
        String keywords = call.param("keywords");
        String member = call.param("member_id");
        return page(call.param("pn"), filter(customerOrders, session, o -> (status.isEmpty() || status.equals(text(o, "status")))
                && (member.isEmpty() || member.equals(text(o, "member_id")))
                && (text(o, "full_name").contains(keywords) || text(o, "mobile").contains(keywords) || text(o, "order_sn").contains(keywords))));
    }

    private Reply customerOrderDetail(Session session, Call call) {
        JsonObject order = find(customerOrders, session, call.param("id"));
        return order == null ? Reply.fail(FAILED, "订单不存在") : Reply.ok("获取成功", shown(order));
    }

    /** An order waiting for delivery (status 1) is sent: express recorded, status 4 (待收货). */
    private Reply setExpress(Session session, Call call) {
        JsonObject order = find(customerOrders, session, call.param("order_id"));
        if (order == null || !text(order, "order_sn").equals(call.param("order_no"))) return Reply.fail(FAILED, "订单不存在");
        if (!"1".equals(text(order, "status"))) return Reply.fail(FAILED, "该订单不能发货");
        if (call.param("express_com").isEmpty() || call.param("express_no").isEmpty()) return Reply.fail(FAILED, "请填写物流信息");
        JsonObject express = new JsonObject();
        express.addProperty("express_com", call.param("express_com"));
        express.addProperty("express_no", call.param("express_no"));
        express.addProperty("delivery_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        order.add("express", express);
        order.addProperty("delievery_type", "0");
        setCustomerStatus(order, "4", "待收货");
        return Reply.ok("设置成功");
    }

    /**
     * With "code" (the scanned text, Base64): what the code is (type 1 a reservation, type 2 a
     * customer's order to pick up, with that order's details). With "qrcode_id" and checktype 2: the
     * order's pickup is verified, the order finished and the code used up.
     */
    private Reply qrcode(Session session, Call call) {
        JsonObject qr = null;
        for (JsonElement element : qrcodes) {
            JsonObject candidate = element.getAsJsonObject();
            String key = call.params.containsKey("code") ? "code" : "qrcode_id";
            if (text(candidate, key).equals(call.param(key)) && !call.param(key).isEmpty()) qr = candidate;
        }
        if (qr == null) return Reply.fail(QR_REFUSED, "无效的二维码");
        if (qr.has("used")) return Reply.fail(QR_REFUSED, "该二维码已核销");
        JsonObject order = "2".equals(text(qr, "type")) ? find(customerOrders, session, text(qr, "order_id")) : null;
        if ("2".equals(text(qr, "type")) && order == null) return Reply.fail(QR_REFUSED, "该订单不属于您的店铺");
        if (!call.params.containsKey("code")) {
            if (order == null || !"2".equals(call.param("checktype"))) return Reply.fail(FAILED, "无效的二维码");
            qr.addProperty("used", true);
            setCustomerStatus(order, "10", "已完成");
            return Reply.ok("核销成功");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("type", text(qr, "type"));
        answer.addProperty("res_id", text(qr, "res_id"));
        if (order != null) {
            answer.addProperty("qrcode_id", text(qr, "qrcode_id"));
            answer.addProperty("customer_name", text(order, "full_name"));
            answer.addProperty("customer_mobile", text(order, "mobile"));
            answer.addProperty("customer_address", text(order, "address"));
            answer.addProperty("shop_name", text(order, "shop_name"));
            answer.addProperty("totalPrice", text(order, "origin_price"));
            answer.addProperty("pay_price", text(order, "pay_price"));
            answer.addProperty("discount", money(number(text(order, "origin_price")) - number(text(order, "pay_price"))));
            JsonArray goods = new JsonArray();
            for (JsonElement line : order.getAsJsonArray("order_detail")) {
                JsonObject product = new JsonObject();
                product.addProperty("goods_id", text(line.getAsJsonObject(), "goods_id"));
                product.addProperty("name", text(line.getAsJsonObject(), "goods_name"));
                product.addProperty("price", text(line.getAsJsonObject(), "price"));
                product.addProperty("saler_price", text(line.getAsJsonObject(), "self_purchar_price"));
                product.addProperty("number", text(line.getAsJsonObject(), "num"));
                goods.add(product);
            }
            answer.add("goods_list", goods);
        }
        return Reply.ok("验证成功", answer);
    }

    // ---- bargain orders (com.model.ordermanager.ManagerOrder)

    /** status: all, pending, already, refunded, closed. */
    private Reply bargainList(Session session, Call call) {
        String status = lookup(BARGAIN_STATUS, 3, call.param("status"), 1);
        return page(call.param("page"), filter(bargainOrders, session, o -> status.isEmpty() || status.equals(text(o, "status"))));
    }

    private Reply bargainDetail(Session session, Call call) {
        JsonObject order = find(bargainOrders, session, call.param("id"));
        return order == null ? Reply.fail(FAILED, "订单不存在") : Reply.ok("获取成功", shown(order));
    }

    /** Only a paid order (status 1) is refunded, with a reason; it becomes 已退款. */
    private Reply bargainRefund(Session session, Call call) {
        JsonObject order = find(bargainOrders, session, call.param("id"));
        if (order == null) return Reply.fail(FAILED, "订单不存在");
        if ("2".equals(text(order, "status"))) return Reply.fail(FAILED, "该订单已退款");
        if (!"1".equals(text(order, "status"))) return Reply.fail(FAILED, "该订单未付款，不能退款");
        if (call.param("reason").isEmpty()) return Reply.fail(FAILED, "请输入退款原因");
        order.addProperty("status", "2");
        order.addProperty("status_name", lookup(BARGAIN_STATUS, 3, "refunded", 2));
        order.addProperty("refund_reason", call.param("reason"));
        return Reply.ok("退款成功");
    }

    // ---- helpers

    /** The items of the user (all with no session) that pass the test, the newest first. */
    private static JsonArray filter(JsonArray all, Session session, Predicate<JsonObject> test) {
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement element : all) {
            JsonObject item = element.getAsJsonObject();
            if ((session == null || text(item, "owner").equals(userId(session))) && test.test(item)) matching.add(shown(item));
        }
        matching.sort(Comparator.comparing((JsonObject item) -> text(item, "create_time_vm") + text(item, "create_time")).reversed());
        JsonArray answer = new JsonArray();
        matching.forEach(answer::add);
        return answer;
    }

    /** The requested page (from 1) of PAGE_SIZE items. */
    private static Reply page(String page, JsonArray items) {
        int number = Math.max(1, (int) number(page));
        JsonArray rows = new JsonArray();
        for (int i = (number - 1) * PAGE_SIZE; i < Math.min(items.size(), number * PAGE_SIZE); i++) rows.add(items.get(i));
        return Reply.okList("获取成功", rows);
    }

    private static JsonObject find(JsonArray all, Session session, String id) {
        for (JsonElement element : all) {
            JsonObject item = element.getAsJsonObject();
            if (text(item, "id").equals(id) && text(item, "owner").equals(userId(session))) return item;
        }
        return null;
    }

    /** The item as the app reads it: without the stand-in's own fields. */
    private static JsonObject shown(JsonObject item) {
        JsonObject copy = item.deepCopy();
        copy.remove("owner");
        copy.remove("cate");
        if (copy.has("create_time_vm")) copy.addProperty("sing_date", text(copy, "create_time_vm"));   // an order's day of signing
        return copy;
    }

    private static boolean matches(JsonObject order, String search) {
        return search.isEmpty() || text(order, "real_name").contains(search) || text(order, "mobile").contains(search)
                || text(order, "order_no").contains(search);
    }

    private static boolean inCategory(JsonObject product, Call call) {
        JsonArray cate = product.getAsJsonArray("cate");
        for (int level = 0; level < 3; level++) {
            String wanted = call.param("cate" + (level + 1));
            if (!wanted.isEmpty() && !wanted.equals(cate.get(level).getAsString())) return false;
        }
        return true;
    }

    /** The order's product lines from the catalogue; null when none is given or one is unknown. */
    private JsonArray productLines(String products) {
        JsonArray lines = new JsonArray();
        for (String entry : products.split(";")) {
            if (entry.isEmpty()) continue;
            String[] parts = entry.split(":");
            JsonObject product = null;
            for (JsonElement element : this.products) {
                if (text(element.getAsJsonObject(), "goods_id").equals(parts[0])) product = shown(element.getAsJsonObject());
            }
            if (product == null || parts.length < 2 || number(parts[1]) < 1) return null;
            product.addProperty("number", parts[1]);
            lines.add(product);
        }
        return lines.size() == 0 ? null : lines;
    }

    private void useCards(String ids) {
        for (JsonElement list : seed.getAsJsonObject("cards").entrySet().stream().map(Map.Entry::getValue).toArray(JsonElement[]::new)) {
            for (JsonElement card : list.getAsJsonArray()) {
                if (ids(ids).contains(text(card.getAsJsonObject(), "id"))) card.getAsJsonObject().addProperty("used", true);
            }
        }
    }

    private String reservationNo(String reservationId) {
        JsonObject reservations = seed.getAsJsonObject("reservations");
        return reservations.has(reservationId) ? reservations.get(reservationId).getAsString() : "";
    }

    private static void setMoney(JsonObject order, double amount, double deposit) {
        order.addProperty("amount", money(amount));
        order.addProperty("deposit", money(deposit));
        order.addProperty("rest_money", money(amount - deposit));
    }

    private static void setCustomerStatus(JsonObject order, String status, String text) {
        order.addProperty("status", status);
        order.addProperty("status_text", text);
    }

    /** In a flat table of rows (key, value…) of the given width: that column of the key's row. */
    private static String lookup(String[] table, int width, String key, int column) {
        for (int i = 0; i < table.length; i += width) if (table[i].equals(key)) return table[i + column];
        return "";
    }

    private static List<String> ids(String list) {
        return list.isEmpty() ? List.of() : Arrays.asList(list.split(","));
    }

    private static String userId(Session session) {
        return Accounts.profile(session.user).get("id").getAsString();
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }
}
