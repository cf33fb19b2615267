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
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * The store owner's makers (创客/千粉, the "Distribution" endpoints): the maker home and statistics,
 * the makers and their settings per shop, the commissions they earn (获客 "1", 预约 "2", 签单 "3";
 * status 0 unsettled, 1 partly settled, 2 settled) and their settlement with the store's settlement
 * password, the account pool and the purchase of maker accounts from the store's balance. The
 * settlement password, the balance and the line shops are StoreAccount's. Per-store data starts
 * from seed.json "ZPTMakers" ("stores" by user id, "new_store" for a store without its own entry).
 */
final class ZPTMakers {

    private static final int FAILED = Accounts.FAILED;
    private static final int NOT_OPEN = 5253;          // no settlement password yet
    private static final int WRONG_PASSWORD = 5021;
    private static final int PAGE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] TYPE_NAMES = {"", "获客佣金", "预约佣金", "签单佣金"};
    private static final String[] STATUS_NAMES = {"待结算", "部分结算", "已结算"};
    private static final String[] MAKER_STATUS = {"", "", "待审核", "已审核", "已清退"};
    private static final String[] SETTING_FIELDS = {"is_sale", "sale_title", "sale_sub_title", "sale_contnet",
            "sale_reward_status", "res_reward_status", "sale_order_status", "sale_order_status2", "sale_order_status3",
            "sale_protected_day", "sale_link_day", "sale_order_reward", "sale_order_reward2", "sale_order_reward3",
            "res_get_reward", "sale_get_reward", "order_reward_type", "order_reward2_type", "order_reward3_type",
            "order_reward_deposit", "order_reward2_deposit", "order_reward3_deposit", "order_reward_final",
            "order_reward2_final", "order_reward3_final"};

    private final Accounts accounts;
    private final StoreAccount storeAccount;
    private final PasswordCipher cipher = new PasswordCipher();
    private final JsonObject seedStores;
    private final JsonObject newStore;
    private final JsonObject pack;
    private final Map<String, JsonObject> stores = new HashMap<>();   // by user id

    ZPTMakers(JsonObject seed, Accounts accounts, StoreAccount storeAccount) {
        JsonObject own = seed.getAsJsonObject("ZPTMakers");
        this.accounts = accounts;
        this.storeAccount = storeAccount;
        this.seedStores = own.getAsJsonObject("stores");
        this.newStore = own.getAsJsonObject("new_store");
        this.pack = own.getAsJsonObject("package");
    }

    void addRoutes(Map<String, Handler> routes) {
        String d = "zhiputong/zhiputong/Distribution/";
        routes.put(d + "index", call -> store(call, this::home));
        routes.put(d + "distributeStatistics", call -> store(call, this::statistics));
        routes.put(d + "saleUserList", call -> store(call, this::makerList));
        routes.put(d + "saleUserDetail", call -> store(call, (c, s) -> withMaker(c, s, "id", m -> Reply.okObject("获取成功", maker(s, m)))));
        routes.put(d + "checkSaleUser", call -> store(call, this::checkMaker));
        routes.put(d + "delSaleUser", call -> store(call, this::deleteMaker));
        routes.put(d + "setUserMoney", call -> store(call, this::setUserMoney));
        routes.put(d + "shopList", call -> store(call, this::shopList));
        routes.put(d + "saleInfo", call -> store(call, this::saleInfo));
        routes.put(d + "setBatchSale", call -> store(call, this::setBatchSale));
        routes.put(d + "saleProduct", call -> store(call, this::saleProduct));
        routes.put(d + "moveProduct", call -> store(call, this::moveProduct));
        routes.put(d + "getBuyMoney", call -> store(call, this::buyInfo));
        routes.put(d + "buyMoney", call -> store(call, this::buy));
        routes.put(d + "getCommissionByUserId", call -> store(call, this::brokerageList));
        routes.put(d + "distributeCommissionManagement", call -> store(call, (c, s) -> typedList(c, s, "3")));
        routes.put(d + "catchCustomerCommissionManagement", call -> store(call, (c, s) -> typedList(c, s, "1")));
        routes.put(d + "reservationCommission", call -> store(call, this::reservationList));
        routes.put(d + "commissionList", call -> store(call, this::makerUnsettled));
        routes.put(d + "commissonDetail", call -> store(call, this::commissionDetail));
        routes.put(d + "distributeCommissionDetail", call -> store(call, this::commissionOrderDetail));
        routes.put(d + "checkoutCommission", call -> store(call, this::checkout));
        routes.put(d + "saveDistributeCommission", call -> store(call, this::settlePart));
        routes.put(d + "checkCommission", call -> store(call, this::checkCommission));
        routes.put(d + "settSaleList", call -> store(call, this::settlementList));
        routes.put(d + "getSettInfo", call -> store(call, this::settlementInfo));
        routes.put(d + "commissionSett3", call -> store(call, this::settle));
        routes.put("zhiputong/zhiputong/info/commissionInfo", call -> store(call, this::commissionFilter));
        // Shared with other screens: the first registration stays.
        routes.putIfAbsent("zhiputong/zhiputong/coupon/lineshop", call -> store(call, this::lineShops));
    }

    /** A user logged in with the store-owner role, as StoreAccount checks it. */
    private Reply store(Call call, StoreAccount.Job job) {
        return storeAccount.store(call, job);
    }

    // ---- home and statistics

    private Reply home(Call call, Session session) {
        JsonObject state = state(session);
        JsonObject home = new JsonObject();
        List<String> customers = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        int reservations = 0;
        Map<String, BigDecimal[]> days = new TreeMap<>();
        for (JsonObject c : list(state, "commissions")) {
            if (!customers.contains(c.get("customer_id").getAsString())) customers.add(c.get("customer_id").getAsString());
            total = total.add(money(c, "commission_amount"));
            if ("2".equals(c.get("commission_type").getAsString())) reservations++;
            BigDecimal[] day = days.computeIfAbsent(c.get("create_time").getAsString().substring(0, 10),
                    k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
            day[0] = day[0].add(money(c, "commission_amount"));
            day[1] = day[1].add(money(c, "commission_settle_accounts"));
        }
        JsonObject count = new JsonObject();
        days.forEach((day, sums) -> {
            JsonObject bean = new JsonObject();
            bean.addProperty("day", day);
            bean.addProperty("commission_amount", sums[0].toPlainString());
            bean.addProperty("commission_settle_amount", sums[1].toPlainString());
            bean.addProperty("commission_no_settle_amount", sums[0].subtract(sums[1]).toPlainString());
            count.add(day, bean);
        });
        home.addProperty("customer_num", String.valueOf(customers.size()));
        home.addProperty("order_amount", total.toPlainString());
        home.addProperty("distribution_num", String.valueOf(state.getAsJsonArray("makers").size()));
        home.addProperty("app_res_num", String.valueOf(reservations));
        home.add("data_count", count);
        return Reply.ok("获取成功", home);
    }

    /** Per maker of the shop ("shop_id", all when empty): what it brought in the period ("type", "date"). */
    private Reply statistics(Call call, Session session) {
        JsonObject state = state(session);
        LocalDate today = LocalDate.now();
        LocalDate from;
        LocalDate to = today;
        switch (call.param("type")) {
            case "1": from = today.minusDays(6); break;
            case "2": from = today.withDayOfMonth(1); break;
            case "3":
                String[] month = call.param("date").split("-");
                try {
                    from = LocalDate.of(Integer.parseInt(month[0]), Integer.parseInt(month[1]), 1);
                } catch (RuntimeException e) {
                    return Reply.fail(FAILED, "请选择月份");
                }
                to = from.plusMonths(1).minusDays(1);
                break;
            default: from = today;
        }
        String shop = call.param("shop_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : list(state, "makers")) {
            if (!shop.isEmpty() && !shop.equals(m.get("line_shop_id").getAsString())) continue;
            String id = m.get("id").getAsString();
            int customers = 0;
            int spread = 0;
            BigDecimal orders = BigDecimal.ZERO;
            BigDecimal rewards = BigDecimal.ZERO;
            for (JsonObject c : list(state, "commissions")) {
                if (!id.equals(c.get("sale_id").getAsString()) || !within(c, from, to)) continue;
                String type = c.get("commission_type").getAsString();
                if ("1".equals(type)) {
                    customers++;
                    rewards = rewards.add(money(c, "commission_amount"));
                }
                if ("3".equals(type)) orders = orders.add(money(c, "order_amount"));
            }
            for (JsonObject other : list(state, "makers")) {
                if (id.equals(text(other, "parent_id")) && within(other, from, to)) spread++;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("real_name", m.get("real_name").getAsString());
            row.addProperty("mobile", m.get("mobile").getAsString());
            row.addProperty("develop_customer_total", String.valueOf(customers));
            row.addProperty("develop_sale_total", String.valueOf(spread));
            row.addProperty("develop_order_total", orders.toPlainString());
            row.addProperty("develop_spread_total", rewards.toPlainString());
            rows.add(row);
        }
        return page(rows, call.intParam("page", 1), PAGE);
    }

    // ---- makers

    private Reply makerList(Call call, Session session) {
        List<String> shops = ids(call.param("ids"));
        String key = call.param("key");
        int status = call.intParam("status", 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : list(state(session), "makers")) {
            if (!shops.isEmpty() && !shops.contains(m.get("line_shop_id").getAsString())) continue;
            if (status > 1 && status != m.get("status").getAsInt()) continue;
            if (!key.isEmpty() && !m.get("real_name").getAsString().contains(key) && !m.get("mobile").getAsString().contains(key)) continue;
            rows.add(maker(session, m));
        }
        return page(rows, call.intParam("page", 1), call.intParam("nums", PAGE));
    }

    private Reply checkMaker(Call call, Session session) {
        int status = call.intParam("status", 0);
        if (status < 2 || status > 4) return Reply.fail(FAILED, "状态错误");
        return withMaker(call, session, "id", m -> {
            m.addProperty("status", status);
            return Reply.ok("操作成功");
        });
    }

    private Reply deleteMaker(Call call, Session session) {
        return withMaker(call, session, "id", m -> {
            state(session).getAsJsonArray("makers").remove(m);
            return Reply.ok("操作成功");
        });
    }

    private Reply setUserMoney(Call call, Session session) {
        String value = call.param("value");
        if (!"0".equals(value) && !"1".equals(value)) return Reply.fail(FAILED, "参数错误");
        return withMaker(call, session, "id", m -> {
            m.addProperty("set_money", value);
            return Reply.ok("设置成功");
        });
    }

    private JsonObject maker(Session session, JsonObject m) {
        JsonObject out = m.deepCopy();
        out.addProperty("status_name", MAKER_STATUS[m.get("status").getAsInt()]);
        JsonObject shop = find(state(session), "shops", m.get("line_shop_id").getAsString());
        out.addProperty("line_shop_name", shop == null ? "" : shop.get("title").getAsString());
        boolean owing = false;
        for (JsonObject c : list(state(session), "commissions")) {
            owing |= c.get("sale_id").equals(m.get("id")) && c.get("status").getAsInt() < 2;
        }
        out.addProperty("show_commission", owing ? "1" : "0");
        out.addProperty("commission_button", owing ? "1" : "0");
        return out;
    }

    // ---- shops and their recruiting settings

    private Reply shopList(Call call, Session session) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject shop : list(state(session), "shops")) {
            JsonObject out = shop.deepCopy();
            out.addProperty("is_sale_name", "1".equals(text(shop, "is_sale")) ? "开启" : "关闭");
            rows.add(out);
        }
        return page(rows, call.intParam("page", 1), call.intParam("nums", PAGE));
    }

    private Reply saleInfo(Call call, Session session) {
        JsonObject shop = find(state(session), "shops", call.param("id"));
        return shop == null ? Reply.fail(FAILED, "门店不存在") : Reply.ok("获取成功", shop.deepCopy());
    }

    /** The settings sent are stored on each shop of "ids". */
    private Reply setBatchSale(Call call, Session session) {
        List<JsonObject> shops = new ArrayList<>();
        for (String id : ids(call.param("ids"))) {
            JsonObject shop = find(state(session), "shops", id);
            if (shop == null) return Reply.fail(FAILED, "门店不存在");
            shops.add(shop);
        }
        if (shops.isEmpty()) return Reply.fail(FAILED, "请选择门店");
        for (JsonObject shop : shops) {
            for (String field : SETTING_FIELDS) {
                if (call.params.containsKey(field)) shop.addProperty(field, call.param(field));
            }
        }
        return Reply.ok("设置成功");
    }

    // ---- maker accounts

    private Reply saleProduct(Call call, Session session) {
        JsonArray pool = state(session).getAsJsonArray("accounts");
        int page = Math.max(1, call.intParam("page", 1));
        JsonArray rows = new JsonArray();
        LocalDate today = LocalDate.now();
        for (int i = (page - 1) * PAGE; i < Math.min(pool.size(), page * PAGE); i++) {
            JsonObject account = pool.get(i).getAsJsonObject().deepCopy();
            LocalDate expire = LocalDate.parse(account.get("expire_time").getAsString());
            account.addProperty("limit_day", String.valueOf(Math.max(0, ChronoUnit.DAYS.between(today, expire))));
            rows.add(account);
        }
        JsonObject group = new JsonObject();
        group.add("list", rows);
        group.addProperty("count", pool.size());
        return Reply.ok("获取成功", group);
    }

    /** The pool account's remaining time moves to the maker (cloud_boss_id). */
    private Reply moveProduct(Call call, Session session) {
        JsonObject account = find(state(session), "accounts", call.param("usable_user_id"));
        if (account == null) return Reply.fail(FAILED, "账号不存在");
        return withMaker(call, session, "cloud_boss_id", m -> {
            m.addProperty("expire_time", account.get("expire_time").getAsString());
            m.addProperty("status", 3);
            state(session).getAsJsonArray("accounts").remove(account);
            return Reply.ok("操作成功");
        });
    }

    private Reply buyInfo(Call call, Session session) {
        return withMaker(call, session, "userid", m -> {
            JsonObject model = pack.deepCopy();
            model.addProperty("userid", m.get("id").getAsString());
            model.addProperty("lineshop_id", m.get("line_shop_id").getAsString());
            model.addProperty("lineshop_nums", "1");
            model.addProperty("money", storeAccount.state(session).get("money").getAsString());
            return Reply.okObject("获取成功", model);
        });
    }

    /** Pays the chosen spec from the store's balance; the maker's account runs its days longer. */
    private Reply buy(Call call, Session session) {
        JsonObject spec = null;
        for (JsonElement s : pack.getAsJsonArray("specs")) {
            if (s.getAsJsonObject().get("pay_package_spec_id").getAsString().equals(call.param("pay_package_spec_id"))) {
                spec = s.getAsJsonObject();
            }
        }
        if (spec == null) return Reply.fail(FAILED, "请选择套餐");
        JsonObject chosen = spec;
        return withMaker(call, session, "userid", m -> {
            JsonObject store = storeAccount.state(session);
            BigDecimal balance = new BigDecimal(store.get("money").getAsString());
            BigDecimal price = money(chosen, "number");
            if (balance.compareTo(price) < 0) return Reply.fail(FAILED, "账户余额不足，请先充值");
            store.addProperty("money", balance.subtract(price).toPlainString());
            LocalDate expire = LocalDate.parse(m.get("expire_time").getAsString());
            LocalDate start = expire.isBefore(LocalDate.now()) ? LocalDate.now() : expire;
            m.addProperty("expire_time", start.plusDays(chosen.get("days").getAsLong()).toString());
            m.addProperty("status", 3);
            return Reply.ok("购买成功");
        });
    }

    // ---- commissions

    /** The brokerage list: status "1" open ones, "4" settled ones, else all. */
    private Reply brokerageList(Call call, Session session) {
        String status = call.param("status");
        String type = call.param("commission_type");
        String[] range = call.param("date").split(",");
        Predicate<JsonObject> filter = c -> {
            int s = c.get("status").getAsInt();
            if ("1".equals(status) && s == 2 || "4".equals(status) && s != 2) return false;
            if (!type.isEmpty() && !type.equals(c.get("commission_type").getAsString())) return false;
            return range.length != 2 || within(c, LocalDate.parse(range[0]), LocalDate.parse(range[1]));
        };
        return commissions(call, session, filter, call.intParam("page", 1), PAGE);
    }

    /** The commissions of one kind (签单 "3", 获客 "1") with status (empty: all) and the shops' filter. */
    private Reply typedList(Call call, Session session, String type) {
        String status = call.param("status");
        List<String> shops = ids(call.param("line_shop_id"));
        return commissions(call, session, c -> type.equals(c.get("commission_type").getAsString())
                && (status.isEmpty() || "-1".equals(status) || status.equals(c.get("status").getAsString()))
                && (shops.isEmpty() || shops.contains(c.get("line_shop_id").getAsString())),
                call.intParam("page", 1), PAGE);
    }

    private Reply reservationList(Call call, Session session) {
        Reply reply = typedList(call, session, "2");
        for (JsonElement e : reply.data) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("commission_id", c.get("id").getAsString());
            c.addProperty("commission_status", c.get("status").getAsInt() == 2 ? "2" : "0");
            c.addProperty("distribute_name", c.get("sale_name").getAsString());
            c.addProperty("distribute_mobile", c.get("sale_mobile").getAsString());
            c.addProperty("res_time", epoch(c.get("create_time").getAsString()));
            c.addProperty("order_time", epoch(c.get("create_time").getAsString()));
        }
        return reply;
    }

    /** A maker's open commissions; this list names 签单 "1", 获客 "3" and 预约 "4". */
    private Reply makerUnsettled(Call call, Session session) {
        String maker = call.param("id");
        Reply reply = commissions(call, session, c -> maker.equals(c.get("sale_id").getAsString())
                && c.get("status").getAsInt() < 2, call.intParam("page", 1), PAGE);
        for (JsonElement e : reply.data) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("commission_type", new String[]{"", "3", "4", "1"}[c.get("commission_type").getAsInt()]);
        }
        return reply;
    }

    private Reply commissionDetail(Call call, Session session) {
        JsonObject c = find(state(session), "commissions", call.param("id"));
        return c == null ? Reply.fail(FAILED, "佣金不存在") : Reply.ok("获取成功", commission(session, c));
    }

    /** The commission with its order (com.model.maker.CommissionDetail). */
    private Reply commissionOrderDetail(Call call, Session session) {
        JsonObject c = find(state(session), "commissions", call.param("id"));
        if (c == null) return Reply.fail(FAILED, "佣金不存在");
        JsonObject view = commission(session, c);
        JsonObject order = new JsonObject();
        for (String field : new String[]{"customer_name", "customer_mobile", "content", "coupon_name", "deposit"}) {
            order.addProperty(field, text(view, field));
        }
        order.addProperty("amount", text(view, "order_amount"));
        order.addProperty("order_status", "已签单");
        JsonObject commission = new JsonObject();
        for (String field : new String[]{"commission_pay_title", "commission_pre", "commission_amount",
                "commission_settle_accounts", "sale_mobile", "sale_name"}) {
            commission.addProperty(field, text(view, field));
        }
        commission.addProperty("commission_status", c.get("status").getAsInt());
        JsonObject detail = new JsonObject();
        detail.add("order", order);
        detail.add("commission", commission);
        detail.add("orderProduct", c.has("products") ? c.get("products").deepCopy() : new JsonArray());
        return Reply.ok("获取成功", detail);
    }

    /** Settles the commissions of "id" (comma separated) in full. */
    private Reply checkout(Call call, Session session) {
        List<JsonObject> chosen = open(session, ids(call.param("id")));
        if (chosen == null) return Reply.fail(FAILED, "请选择未结算的佣金");
        settleAll(session, chosen);
        return Reply.ok("结算成功");
    }

    /** Settles a part (or all) of one commission. */
    private Reply settlePart(Call call, Session session) {
        List<JsonObject> chosen = open(session, ids(call.param("id")));
        if (chosen == null || chosen.size() != 1) return Reply.fail(FAILED, "请选择未结算的佣金");
        JsonObject c = chosen.get(0);
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.param("commission_settle_accounts"));
        } catch (NumberFormatException e) {
            return Reply.fail(FAILED, "请输入结算金额");
        }
        BigDecimal full = money(c, "commission_amount");
        if (amount.signum() <= 0 || amount.compareTo(full) > 0) return Reply.fail(FAILED, "结算金额须大于0且不超过佣金金额");
        BigDecimal before = money(c, "commission_settle_accounts");
        c.addProperty("commission_settle_accounts", amount.setScale(2).toPlainString());
        c.addProperty("status", amount.compareTo(full) == 0 ? 2 : 1);
        noteSettled(session, c.get("sale_id").getAsString(), amount.subtract(before).max(BigDecimal.ZERO));
        return Reply.ok("结算成功");
    }

    private Reply checkCommission(Call call, Session session) {
        if (payPassword(session).isEmpty()) return Reply.fail(NOT_OPEN, "请先设置结算密码");
        return Reply.ok("可以结算");
    }

    // ---- settlements

    private Reply settlementList(Call call, Session session) {
        String key = call.param("key");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : list(state(session), "makers")) {
            if (!key.isEmpty() && !m.get("real_name").getAsString().contains(key) && !m.get("mobile").getAsString().contains(key)) continue;
            rows.add(settlement(session, m));
        }
        return page(rows, call.intParam("page", 1), PAGE);
    }

    /** What a settlement of the maker "id" would pay: 获客 (h), 预约 (y), 签单 (q) and the service fee (f). */
    private Reply settlementInfo(Call call, Session session) {
        String maker = call.param("id");
        BigDecimal[] sums = new BigDecimal[4];
        int[] nums = new int[4];
        Arrays.fill(sums, BigDecimal.ZERO);
        BigDecimal fee = BigDecimal.ZERO;
        for (JsonObject c : list(state(session), "commissions")) {
            if (!maker.equals(c.get("sale_id").getAsString()) || c.get("status").getAsInt() == 2) continue;
            int type = c.get("commission_type").getAsInt();
            BigDecimal rest = money(c, "commission_amount").subtract(money(c, "commission_settle_accounts"));
            sums[type] = sums[type].add(rest);
            sums[0] = sums[0].add(rest);
            nums[type]++;
            nums[0]++;
            if (type == 3) fee = fee.add(money(c, "service_fee"));
        }
        if (nums[0] == 0) return Reply.fail(FAILED, "该千粉暂无待结算佣金");
        JsonObject total = new JsonObject();
        String[] names = {"all", "h", "y", "q"};
        for (int i = 0; i < 4; i++) {
            total.addProperty(names[i] + "_num", String.valueOf(nums[i]));
            total.addProperty(names[i] + "_amount", sums[i].toPlainString());
        }
        total.addProperty("f_amount", fee.toPlainString());
        return Reply.ok("获取成功", total);
    }

    /** Type "1": all open commissions of the maker "id"; type "2": the commissions "id". Needs the password. */
    private Reply settle(Call call, Session session) {
        String password = payPassword(session);
        if (password.isEmpty()) return Reply.fail(NOT_OPEN, "请先设置结算密码");
        String sent;
        try {
            sent = cipher.decrypt(call.param("pay_password"));
        } catch (RuntimeException e) {
            sent = "";
        }
        if (!password.equals(sent)) return Reply.fail(WRONG_PASSWORD, "结算密码错误");
        List<JsonObject> chosen;
        if ("1".equals(call.param("type"))) {
            chosen = new ArrayList<>();
            for (JsonObject c : list(state(session), "commissions")) {
                if (c.get("sale_id").getAsString().equals(call.param("id")) && c.get("status").getAsInt() < 2) chosen.add(c);
            }
        } else {
            chosen = open(session, ids(call.param("id")));
        }
        if (chosen == null || chosen.isEmpty()) return Reply.fail(FAILED, "没有可结算的佣金");
        settleAll(session, chosen);
        JsonObject maker = find(state(session), "makers", chosen.get(0).get("sale_id").getAsString());
        return maker == null ? Reply.ok("结算成功") : Reply.ok("结算成功", settlement(session, maker));
    }

    private JsonObject settlement(Session session, JsonObject m) {
        BigDecimal all = BigDecimal.ZERO;
        BigDecimal settled = BigDecimal.ZERO;
        BigDecimal fee = BigDecimal.ZERO;
        for (JsonObject c : list(state(session), "commissions")) {
            if (!c.get("sale_id").equals(m.get("id"))) continue;
            all = all.add(money(c, "commission_amount"));
            settled = settled.add(money(c, "commission_settle_accounts"));
            fee = fee.add(money(c, "service_fee"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", m.get("id").getAsString());
        out.addProperty("nickname", m.get("real_name").getAsString());
        out.addProperty("mobile", m.get("mobile").getAsString());
        out.addProperty("all_commission", all.toPlainString());
        out.addProperty("settle_commission", settled.toPlainString());
        out.addProperty("no_settle_commission", all.subtract(settled).toPlainString());
        out.addProperty("audit_settle_commission", "0.00");
        out.addProperty("last_settle_amount", text(m, "last_settle_amount"));
        out.addProperty("last_settle_time", text(m, "last_settle_time").isEmpty() ? "暂无" : text(m, "last_settle_time"));
        out.addProperty("total_fee", fee.toPlainString());
        return out;
    }

    private Reply commissionFilter(Call call, Session session) {
        JsonObject types = new JsonObject();
        types.addProperty("key", "commission_type");
        types.addProperty("name", "佣金类型");
        types.addProperty("parent_name", "佣金类型");
        types.addProperty("select_type", 1);
        JsonArray vals = new JsonArray();
        for (int i = 1; i < TYPE_NAMES.length; i++) {
            JsonObject val = new JsonObject();
            val.addProperty("id", String.valueOf(i));
            val.addProperty("name", TYPE_NAMES[i]);
            vals.add(val);
        }
        types.add("list", vals);
        return Reply.ok("获取成功", types);
    }

    private Reply lineShops(Call call, Session session) {
        List<JsonObject> shops = new ArrayList<>();
        for (JsonElement shop : storeAccount.state(session).getAsJsonArray("lineshops")) shops.add(shop.getAsJsonObject());
        return page(shops, call.intParam("page", 1), call.intParam("nums", PAGE));
    }

    // ---- helpers

    /** The commissions of the filter that match "key" and "sale_id", newest first, one page. */
    private Reply commissions(Call call, Session session, Predicate<JsonObject> filter, int page, int size) {
        String key = call.param("key");
        String maker = call.param("sale_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : list(state(session), "commissions")) {
            if (!maker.isEmpty() && !maker.equals(c.get("sale_id").getAsString()) || !filter.test(c)) continue;
            JsonObject view = commission(session, c);
            if (!key.isEmpty() && !(view.get("customer_name").getAsString() + view.get("customer_mobile").getAsString()
                    + view.get("sale_name").getAsString() + view.get("sale_mobile").getAsString()).contains(key)) continue;
            rows.add(view);
        }
        rows.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
        return page(rows, page, size);
    }

    /** A commission with its maker and shop (the fields of Commission, Brokerage and Reward). */
    private JsonObject commission(Session session, JsonObject c) {
        JsonObject out = c.deepCopy();
        int status = c.get("status").getAsInt();
        out.addProperty("commission_type_name", TYPE_NAMES[c.get("commission_type").getAsInt()]);
        if (!out.has("pay_type_desc")) out.addProperty("pay_type_desc", "全款");
        out.addProperty("commission_status", STATUS_NAMES[status]);
        out.addProperty("show_button", status < 2 ? 1 : 0);
        JsonObject m = find(state(session), "makers", c.get("sale_id").getAsString());
        out.addProperty("sale_name", m == null ? "" : m.get("real_name").getAsString());
        out.addProperty("sale_mobile", m == null ? "" : m.get("mobile").getAsString());
        out.addProperty("distribute_name", m == null ? "" : m.get("real_name").getAsString());
        out.addProperty("distribute_mobile", m == null ? "" : m.get("mobile").getAsString());
        JsonObject shop = find(state(session), "shops", c.get("line_shop_id").getAsString());
        out.addProperty("shop_name", shop == null ? "" : shop.get("title").getAsString());
        out.addProperty("commission_needed_pay", money(c, "commission_amount").subtract(money(c, "commission_settle_accounts")).toPlainString());
        return out;
    }

    /** The open commissions of these ids; null when one is missing or settled, or none is given. */
    private List<JsonObject> open(Session session, List<String> ids) {
        List<JsonObject> found = new ArrayList<>();
        for (String id : ids) {
            JsonObject c = find(state(session), "commissions", id);
            if (c == null || c.get("status").getAsInt() == 2) return null;
            found.add(c);
        }
        return found.isEmpty() ? null : found;
    }

    private void settleAll(Session session, List<JsonObject> chosen) {
        for (JsonObject c : chosen) {
            BigDecimal rest = money(c, "commission_amount").subtract(money(c, "commission_settle_accounts"));
            c.addProperty("commission_settle_accounts", c.get("commission_amount").getAsString());
            c.addProperty("status", 2);
            noteSettled(session, c.get("sale_id").getAsString(), rest);
        }
    }

    private void noteSettled(Session session, String makerId, BigDecimal amount) {
        JsonObject m = find(state(session), "makers", makerId);
        if (m == null) return;
        m.addProperty("last_settle_amount", amount.toPlainString());
        m.addProperty("last_settle_time", LocalDateTime.now().format(TIME));
    }

    private Reply withMaker(Call call, Session session, String param, Function<JsonObject, Reply> job) {
        JsonObject m = find(state(session), "makers", call.param(param));
        return m == null ? Reply.fail(FAILED, "千粉不存在") : job.apply(m);
    }

    private String payPassword(Session session) {
        return storeAccount.state(session).get("pay_password").getAsString();
    }

    private JsonObject state(Session session) {
        String id = session.user.getAsJsonObject("user_info").get("id").getAsString();
        return stores.computeIfAbsent(id, k -> (seedStores.has(k) ? seedStores.getAsJsonObject(k) : newStore).deepCopy());
    }

    private static List<JsonObject> list(JsonObject state, String name) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray(name)) items.add(e.getAsJsonObject());
        return items;
    }

    private static JsonObject find(JsonObject state, String name, String id) {
        for (JsonObject item : list(state, name)) {
            if (item.get("id").getAsString().equals(id)) return item;
        }
        return null;
    }

    private static Reply page(List<JsonObject> rows, int page, int size) {
        JsonArray out = new JsonArray();
        long from = (long) (Math.max(1, page) - 1) * Math.max(1, size);
        for (long i = from; i < Math.min(rows.size(), from + Math.max(1, size)); i++) out.add(rows.get((int) i));
        return Reply.okList("获取成功", out);
    }

    private static boolean within(JsonObject item, LocalDate from, LocalDate to) {
        LocalDate day = LocalDate.parse(item.get("create_time").getAsString().substring(0, 10));
        return !day.isBefore(from) && !day.isAfter(to);
    }

    private static long epoch(String time) {
        return LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private static List<String> ids(String value) {
        List<String> ids = new ArrayList<>();
        for (String id : value.split(",")) {
            if (!id.trim().isEmpty()) ids.add(id.trim());
        }
        return ids;
    }

    private static BigDecimal money(JsonObject object, String name) {
        String value = text(object, name);
        return value.isEmpty() ? BigDecimal.ZERO.setScale(2) : new BigDecimal(value);
    }
}
