package backend;

import static backend.StoreCustomers.text;

import backend.Accounts.Session;
import backend.BackendServer.Call;
import backend.BackendServer.Handler;
import backend.BackendServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Map;

/**
 * Coupons, rebates and coupon verification of both roles. The dealer: his coupons (10 a page), the
 * check of a customer's coupon code and its verification against one of the customer's signed
 * orders (which makes a rebate waiting for the store owner's audit), his rebates and their pay-out.
 * The store owner: the coupon home figures, his coupons by running state, new coupons for his line
 * shops, the audits of the rebates, his rebates and the dealer coupon setting (whether the accounts
 * he manages may add coupons). Seed: seed.json "Coupons"; every item belongs to an "owner" user id
 * (a rebate also to the auditing "store"). The signed orders come from the orders store (OrderBook),
 * the line shops (and their list, coupon/lineshop) from the store owner's account (StoreAccount).
 */
final class Coupons {

    private static final int FAILED = Accounts.FAILED;
    /** VerificationActivity offers to sign an order first on this code. */
    static final int NOT_SIGNED = 6002;
    private static final int PAGE_SIZE = 10;

    /** The customers' signed orders, kept by the orders store. */
    interface OrderBook {
        /** The owner's orders of the customer with this mobile, as the app reads them. */
        JsonArray signed(String owner, String mobile);

        /** Marks the owner's order with this number as paid with a coupon; false if there is none. */
        boolean useCoupon(String owner, String orderNo, String couponName);
    }

    private final Accounts accounts;
    private final OrderBook orders;
    private final StoreAccount storeAccount;
    private final JsonArray coupons;
    private final JsonArray codes;
    private final JsonArray rebates;
    private final JsonArray storeCoupons;
    private final JsonObject settings;
    private int lastId = 900;

    Coupons(JsonObject seed, Accounts accounts, StoreAccount storeAccount, OrderBook orders) {
        JsonObject own = seed.getAsJsonObject("Coupons").deepCopy();
        this.accounts = accounts;
        this.orders = orders;
        this.storeAccount = storeAccount;
        this.coupons = own.getAsJsonArray("coupons");
        this.codes = own.getAsJsonArray("codes");
        this.rebates = own.getAsJsonArray("rebates");
        this.storeCoupons = own.getAsJsonArray("store_coupons");
        this.settings = own.getAsJsonObject("settings");
    }

    void addRoutes(Map<String, Handler> routes) {
        String jdb = "judanbao/judanbao/coupon/";
        routes.put(jdb + "lists", accounts.loggedIn(this::couponList));
        routes.put(jdb + "check", accounts.loggedIn(this::check));
        routes.put(jdb + "signlists", accounts.loggedIn(this::signList));
        routes.put(jdb + "docheck", accounts.loggedIn(this::verify));
        routes.put(jdb + "rebate", accounts.loggedIn(this::rebateList));
        routes.put(jdb + "dorebate", accounts.loggedIn(this::payOut));
        String zpt = "zhiputong/zhiputong/coupon/";
        routes.put(zpt + "home", accounts.loggedIn(this::home));
        routes.put(zpt + "lists", accounts.loggedIn(this::storeCouponList));
        routes.put(zpt + "create", accounts.loggedIn(this::create));
        routes.put(zpt + "rebate", accounts.loggedIn(this::storeRebateList));
        routes.put(zpt + "view", accounts.loggedIn(this::view));
        routes.put(zpt + "dochecked", accounts.loggedIn(this::audit));
        routes.put("zhiputong/zhiputong/User/getDealerCouponSetting", accounts.loggedIn(this::setting));
        routes.put("zhiputong/zhiputong/User/switchDealerCouponSetting", accounts.loggedIn(this::switchSetting));
    }

    // ---- the dealer

    private Reply couponList(Session session, Call call) {
        return page(call, "nums", owned(coupons, session, "owner"));
    }

    /** The code must be the dealer's, of this mobile, unused, and the customer must have signed an order. */
    private Reply check(Session session, Call call) {
        JsonObject code = unusedCode(session, call);
        if (code == null) return refusal(session, call);
        if (orders.signed(userId(session), call.param("mobile")).size() == 0) {
            return Reply.fail(NOT_SIGNED, "该用户还未签单");
        }
        return Reply.ok("验证成功", shown(coupon(code)));
    }

    /** The customer's signed orders the coupon may be used with. */
    private Reply signList(Session session, Call call) {
        return page(call, null, orders.signed(userId(session), call.param("mobile")));
    }

    /** The code is used on the order: the coupon counts it, a rebate waits for the store's audit. */
    private Reply verify(Session session, Call call) {
        JsonObject code = find(codes, "code", call.param("code"));
        if (code == null || !text(coupon(code), "owner").equals(userId(session))) return Reply.fail(FAILED, "券号不存在");
        if (!"0".equals(text(code, "status"))) return Reply.fail(FAILED, "该优惠券已核销");
        JsonObject order = null;
        for (JsonElement element : orders.signed(userId(session), text(code, "mobile"))) {
            if (text(element.getAsJsonObject(), "order_no").equals(call.param("order_no"))) order = element.getAsJsonObject();
        }
        if (order == null) return Reply.fail(FAILED, "请选择签单.");
        if (!text(order, "use_coupon").isEmpty() && !"0".equals(text(order, "use_coupon"))) {
            return Reply.fail(FAILED, "该签单已使用其他优惠券");
        }
        JsonObject coupon = coupon(code);
        orders.useCoupon(userId(session), text(order, "order_no"), text(coupon, "name"));
        code.addProperty("status", "1");
        coupon.addProperty("used_nums", String.valueOf(number(text(coupon, "used_nums")).intValue() + 1));
        JsonObject rebate = new JsonObject();
        rebate.addProperty("id", String.valueOf(++lastId));
        rebate.addProperty("owner", userId(session));
        rebate.addProperty("store", text(coupon, "store"));
        rebate.addProperty("code", text(code, "code"));
        for (String field : new String[]{"linkman", "mobile", "clinkman", "cmobile"}) rebate.addProperty(field, text(code, field));
        rebate.addProperty("order_no", text(order, "order_no"));
        rebate.addProperty("reservation_no", call.param("reservation_no"));
        rebate.addProperty("amount", text(order, "amount"));
        rebate.addProperty("shop", text(coupon, "shop"));
        rebate.addProperty("saler", Accounts.profile(session.user).get("nickname").getAsString());
        rebate.addProperty("use_time", String.valueOf(System.currentTimeMillis() / 1000));
        rebate.addProperty("rebate_txt", text(coupon, "rebate_txt"));
        rebate.addProperty("coupon_id", text(coupon, "id"));
        rebate.addProperty("audit_status", 0);
        rebate.addProperty("is_return", 0);
        rebates.add(rebate);
        return Reply.ok("核销成功");
    }

    /** audit_status and is_return filter when given. */
    private Reply rebateList(Session session, Call call) {
        JsonArray matching = new JsonArray();
        for (JsonElement element : owned(rebates, session, "owner")) {
            JsonObject rebate = element.getAsJsonObject();
            if (matches(rebate, "audit_status", call) && matches(rebate, "is_return", call)) matching.add(rebate);
        }
        return page(call, null, matching);
    }

    /** Only an approved rebate not paid out yet is paid out. */
    private Reply payOut(Session session, Call call) {
        JsonObject rebate = find(rebates, "id", call.param("id"));
        if (rebate == null || !text(rebate, "owner").equals(userId(session))) return Reply.fail(FAILED, "返利不存在");
        if (rebate.get("audit_status").getAsInt() != 1) return Reply.fail(FAILED, "该返利还未审核通过");
        if (rebate.get("is_return").getAsInt() != 0) return Reply.fail(FAILED, "该返利已发放");
        rebate.addProperty("is_return", 1);
        return Reply.ok("发放成功");
    }

    // ---- the store owner

    /** Paid-out and approved-but-unpaid rebate money of the rebates the store audits. */
    private Reply home(Session session, Call call) {
        BigDecimal sent = BigDecimal.ZERO;
        BigDecimal unbilled = BigDecimal.ZERO;
        for (JsonElement element : owned(rebates, session, "store")) {
            JsonObject rebate = element.getAsJsonObject();
            if (rebate.get("audit_status").getAsInt() != 1) continue;
            BigDecimal money = number(text(rebate, "rebate_txt").replaceAll("[^0-9.]", ""));
            if (rebate.get("is_return").getAsInt() == 1) sent = sent.add(money);
            else unbilled = unbilled.add(money);
        }
        JsonObject home = new JsonObject();
        home.addProperty("sent_money", sent.setScale(2).toPlainString());
        home.addProperty("unbilled_money", unbilled.setScale(2).toPlainString());
        home.addProperty("banner", "");
        home.addProperty("banner_url", "");
        return Reply.ok("获取成功", home);
    }

    /** status 0 all, 1 running, 2 not started, 3 ended (by the coupon's dates and today). */
    private Reply storeCouponList(Session session, Call call) {
        String status = call.param("status");
        LocalDate today = LocalDate.now();
        JsonArray matching = new JsonArray();
        for (JsonElement element : owned(storeCoupons, session, "owner")) {
            JsonObject coupon = element.getAsJsonObject();
            LocalDate start = LocalDate.parse(text(coupon, "start_date"));
            LocalDate end = LocalDate.parse(text(coupon, "end_date"));
            String state = today.isBefore(start) ? "2" : today.isAfter(end) ? "3" : "1";
            if (status.isEmpty() || "0".equals(status) || state.equals(status)) matching.add(coupon);
        }
        return page(call, "nums", matching);
    }

    /** A new coupon of one of the owner's line shops; name, total, discount and both dates are needed. */
    private Reply create(Session session, Call call) {
        if (call.param("name").isEmpty()) return Reply.fail(FAILED, "请输入优惠券名称");
        if (number(call.param("total")).intValue() <= 0) return Reply.fail(FAILED, "请输入发放总量");
        if (number(call.param("discount")).signum() <= 0) return Reply.fail(FAILED, "请输入每张优惠券的面额");
        JsonObject shop = find(storeAccount.state(session).getAsJsonArray("lineshops"), "id", call.param("lineshop_id"));
        if (shop == null) return Reply.fail(FAILED, "请选择门店");
        LocalDate start;
        LocalDate end;
        try {
            start = LocalDate.parse(call.param("start_date"));
            end = LocalDate.parse(call.param("end_date"));
        } catch (RuntimeException e) {
            return Reply.fail(FAILED, "请选择生效时间");
        }
        if (end.isBefore(start)) return Reply.fail(FAILED, "请选择正确的过期时间");
        String discount = number(call.param("discount")).stripTrailingZeros().toPlainString();
        JsonObject coupon = new JsonObject();
        coupon.addProperty("id", String.valueOf(++lastId));
        coupon.addProperty("owner", userId(session));
        coupon.addProperty("name", call.param("name"));
        coupon.addProperty("discount", discount);
        coupon.addProperty("limit_txt", "1".equals(call.param("is_threshold"))
                ? "满" + number(call.param("min_consume")).stripTrailingZeros().toPlainString() + "元可用" : "无门槛");
        coupon.addProperty("gift_txt", "<p>" + call.param("fixed_goods") + "</p>");
        coupon.addProperty("fixed_shop", text(shop, "name"));
        coupon.addProperty("color", "#FFFF9800");
        coupon.addProperty("start_date", start.toString());
        coupon.addProperty("end_date", end.toString());
        coupon.addProperty("valid_date", start + " 至 " + end);
        coupon.addProperty("has_nums", String.valueOf(number(call.param("total")).intValue()));
        for (String field : new String[]{"send_nums", "exchange_nums", "used_nums"}) coupon.addProperty(field, "0");
        storeCoupons.add(coupon);
        return Reply.ok("添加成功");
    }

    /** The rebates the store audits, by audit_status when given. */
    private Reply storeRebateList(Session session, Call call) {
        JsonArray matching = new JsonArray();
        for (JsonElement element : owned(rebates, session, "store")) {
            JsonObject rebate = element.getAsJsonObject().deepCopy();
            if (!matches(rebate, "audit_status", call)) continue;
            rebate.addProperty("status", statusText(rebate));
            matching.add(rebate);
        }
        return page(call, null, matching);
    }

    /** A rebate to audit, with its coupon's face (what ZPTAuditingDetailActivity shows). */
    private Reply view(Session session, Call call) {
        JsonObject rebate = storeRebate(session, call);
        if (rebate == null) return Reply.fail(FAILED, "审核记录不存在");
        JsonObject coupon = find(coupons, "id", text(rebate, "coupon_id"));
        JsonObject answer = rebate.deepCopy();
        for (String field : new String[]{"discount", "valid_date", "limit_txt", "gift_txt", "fixed_shop"}) {
            answer.addProperty(field, coupon == null ? "" : text(coupon, field));
        }
        answer.addProperty("status", statusText(rebate));
        answer.add("goods", new JsonArray());
        return Reply.ok("获取成功", answer);
    }

    /** status 1 passes, 2 refuses a pending rebate. */
    private Reply audit(Session session, Call call) {
        JsonObject rebate = storeRebate(session, call);
        if (rebate == null) return Reply.fail(FAILED, "审核记录不存在");
        if (rebate.get("audit_status").getAsInt() != 0) return Reply.fail(FAILED, "该优惠券已审核");
        String status = call.param("status");
        if (!"1".equals(status) && !"2".equals(status)) return Reply.fail(FAILED, "审核参数错误");
        rebate.addProperty("audit_status", Integer.parseInt(status));
        return Reply.ok("审核成功");
    }

    /** Whether the accounts the owner manages may add coupons: status "1" or "0". */
    private Reply setting(Session session, Call call) {
        JsonObject message = new JsonObject();
        message.addProperty("status", settings.has(userId(session)) ? text(settings, userId(session)) : "0");
        return Reply.ok("获取成功", message);
    }

    private Reply switchSetting(Session session, Call call) {
        String now = settings.has(userId(session)) ? text(settings, userId(session)) : "0";
        settings.addProperty(userId(session), "1".equals(now) ? "0" : "1");
        return setting(session, call);
    }

    // ---- helpers

    /** The code of the request if it is the dealer's, belongs to the mobile and is unused; else null. */
    private JsonObject unusedCode(Session session, Call call) {
        JsonObject code = find(codes, "code", call.param("code"));
        if (code == null || !text(coupon(code), "owner").equals(userId(session))) return null;
        if (!text(code, "mobile").equals(call.param("mobile")) || !"0".equals(text(code, "status"))) return null;
        return code;
    }

    private Reply refusal(Session session, Call call) {
        JsonObject code = find(codes, "code", call.param("code"));
        if (code == null || !text(coupon(code), "owner").equals(userId(session))) return Reply.fail(FAILED, "券号不存在");
        if (!text(code, "mobile").equals(call.param("mobile"))) return Reply.fail(FAILED, "该优惠券不属于此手机号");
        return Reply.fail(FAILED, "该优惠券已核销");
    }

    private JsonObject coupon(JsonObject code) {
        JsonObject coupon = find(coupons, "id", text(code, "coupon_id"));
        return coupon == null ? new JsonObject() : coupon;
    }

    private JsonObject storeRebate(Session session, Call call) {
        JsonObject rebate = find(rebates, "id", call.param("id"));
        return rebate != null && text(rebate, "store").equals(userId(session)) ? rebate : null;
    }

    private static String statusText(JsonObject rebate) {
        return new String[]{"待审核", "审核通过", "已拒绝"}[rebate.get("audit_status").getAsInt()];
    }

    /** The field filters when the request gives it. */
    private static boolean matches(JsonObject item, String field, Call call) {
        String wanted = call.param(field);
        return wanted.isEmpty() || text(item, field).equals(wanted);
    }

    private static JsonArray owned(JsonArray all, Session session, String field) {
        JsonArray mine = new JsonArray();
        for (JsonElement element : all) {
            if (text(element.getAsJsonObject(), field).equals(userId(session))) mine.add(shown(element.getAsJsonObject()));
        }
        return mine;
    }

    /** The requested page (from 1); its size is the sizeField's value (10 when absent or none). */
    private static Reply page(Call call, String sizeField, JsonArray items) {
        int page = Math.max(1, number(call.param("page")).intValue());
        long size = sizeField == null ? PAGE_SIZE : number(call.param(sizeField)).longValue();
        if (size <= 0) size = PAGE_SIZE;
        JsonArray rows = new JsonArray();
        for (long i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) rows.add(items.get((int) i));
        return Reply.okList("获取成功", rows);
    }

    private static JsonObject find(JsonArray all, String field, String value) {
        for (JsonElement element : all) {
            if (text(element.getAsJsonObject(), field).equals(value)) return element.getAsJsonObject();
        }
        return null;
    }

    /** The item as the app reads it: without the stand-in's own fields. */
    private static JsonObject shown(JsonObject item) {
        JsonObject copy = item.deepCopy();
        copy.remove("owner");
        copy.remove("store");
        return copy;
    }

    private static BigDecimal number(String value) {
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String userId(Session session) {
        return Accounts.profile(session.user).get("id").getAsString();
    }
}
