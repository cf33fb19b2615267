package backend;

import static backend.StoreCustomers.text;

import backend.Accounts.Session;
import backend.BackendServer.Call;
import backend.BackendServer.Handler;
import backend.BackendServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Predicate;

/**
 * The store owner's union ("工会管理", com.ui.union and the ZPT scanner) on the stand-in backend.
 * seed.json "StoreUnion": the union's stores (by the owner's user id), its activities (each with
 * the stores taking part), the customers' prizes (one QR code each: a customer of an activity at
 * a store, with his draws, golden eggs and joined orders, and his sign-in) and the write-off
 * records. A store owner sees the activities his store takes part in, the sign-ins of their stores
 * and his own store's prizes; scanning a code signs the customer in (checktype 5), counts an
 * interaction (1) or hands the prize over for verification (2 joined orders, 3 draws, 4 eggs);
 * a verification uses up the counts and adds a record. The exports (sign-ins, a store's signed
 * users, the tickets of a kind) are CSV files that StoreReports publishes and serves.
 */
final class StoreUnion {

    private static final int FAILED = Accounts.FAILED;
    private static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The prize's total count for checktype 2, 3, 4 (index). */
    private static final String[] TOTALS = {"", "", "singles", "draws", "eggs"};
    /** Per ticket kind 1-4 (interactions, joined orders, draws, eggs): its export endpoint, columns and their fields. */
    private static final String[][] TICKETS = {{},
            {"getInteractiveTicketExport", "互动次数", "fullname", "mobile", "title", "alliance_name", "interactive_num"},
            {"getSingleTicketExport", "可兑换礼品,连单总数,剩余", "fullname", "mobile", "title", "alliance_name", "prize_name", "all_prize_num", "surplus_prize_num"},
            {"getLuckyTicketExport", "抽奖总数,剩余", "fullname", "mobile", "title", "alliance_name", "all_draw_num", "surplus_draw_num"},
            {"getEggTicketExport", "金蛋总数,剩余", "fullname", "mobile", "title", "alliance_name", "all_eggs_num", "surplus_eggs_num"}};

    private final Accounts accounts;
    private final JsonObject stores;
    private final JsonArray activities;
    private final JsonArray prizes;
    private final JsonArray records;
    private final BiFunction<String, CharSequence, String> publish;

    StoreUnion(JsonObject seed, Accounts accounts, BiFunction<String, CharSequence, String> publish) {
        JsonObject own = seed.getAsJsonObject("StoreUnion").deepCopy();
        this.accounts = accounts;
        this.publish = publish;
        this.stores = own.getAsJsonObject("stores");
        this.activities = own.getAsJsonArray("activities");
        this.prizes = own.getAsJsonArray("prizes");
        this.records = own.getAsJsonArray("records");
    }

    void addRoutes(Map<String, Handler> routes) {
        routes.put("zhiputong/zhiputong/Alliance/getActivityList", call -> store(call, this::activityList));
        routes.put("zhiputong/zhiputong/Alliance/Signlists", call -> store(call, (c, s) -> page(c, signList(c, s))));
        routes.put("zhiputong/zhiputong/Alliance/SignUserlists", call -> store(call, (c, s) -> page(c, signUsers(c))));
        routes.put("zhiputong/zhiputong/Alliance/allianceDetail", call -> store(call, (c, s) -> page(c, prizeList(c, s, c.param("checktype"), c.param("act_id")))));
        routes.put("zhiputong/zhiputong/Alliance/signExport", call -> store(call, (c, s) -> export("signs", "联盟活动,门店,参与客户数,签到客户数,签到率",
                signList(c, s), "act_name", "store_name", "participate_num", "sign_num", "pre")));
        routes.put("zhiputong/zhiputong/Alliance/signUserExport", call -> store(call, (c, s) -> export("sign_users", "客户,手机,门店,归属导购,是否签到,签到时间",
                signUsers(c), "name", "mobile", "store_name", "saler_name", "is_sign", "check_time")));
        for (int kind = 1; kind < TICKETS.length; kind++) {
            String type = String.valueOf(kind);
            String[] ticket = TICKETS[kind];
            routes.put("zhiputong/zhiputong/Alliance/" + ticket[0], call -> store(call, (c, s) -> export("tickets" + type, "客户,手机,店铺,联盟活动," + ticket[1],
                    prizeList(c, s, type, c.param("activity_id")), Arrays.copyOfRange(ticket, 2, ticket.length))));
        }
        routes.put("zhiputong/zhiputong/Alliance/recordDetail", call -> store(call, this::recordList));
        routes.put("zhiputong/zhiputong/Qrcode/checkQrCode", call -> store(call, this::checkQrCode));
        routes.put("zhiputong/zhiputong/Qrcode/checkPrize", call -> store(call, this::checkPrize));
    }

    private interface Job {
        Reply run(Call call, String storeId);
    }

    /** A store owner's call; the store is the account's own (its user id). */
    private Reply store(Call call, Job job) {
        Session session = accounts.session(call.token);
        if (session == null) return Accounts.notLoggedIn();
        if (!"5".equals(session.itemType)) return Reply.fail(FAILED, "该账号没有门店权限");
        return job.run(call, Accounts.profile(session.user).get("id").getAsString());
    }

    /** The activities filter (a ScreenItem under the key act_id). */
    private Reply activityList(Call call, String storeId) {
        JsonArray vals = new JsonArray();
        for (JsonObject activity : activitiesOf(storeId)) {
            JsonObject val = new JsonObject();
            val.addProperty("id", text(activity, "id"));
            val.addProperty("name", text(activity, "name"));
            vals.add(val);
        }
        JsonObject item = new JsonObject();
        item.addProperty("key", "act_id");
        item.addProperty("name", "联盟活动");
        item.addProperty("parent_name", "筛选条件");
        item.addProperty("select_type", 2);
        item.add("list", vals);
        return Reply.ok("获取成功", item);
    }

    /** Per activity and store: customers taking part, those signed in, the rate. */
    private List<JsonObject> signList(Call call, String storeId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject activity : activitiesOf(storeId)) {
            if (!chosen(call.param("act_id"), text(activity, "id"))) continue;
            for (JsonElement store : activity.getAsJsonArray("stores")) {
                List<JsonObject> joined = prizes(p -> text(p, "act_id").equals(text(activity, "id"))
                        && text(p, "store_id").equals(store.getAsString()));
                long signed = joined.stream().filter(p -> "1".equals(text(p, "is_sign"))).count();
                JsonObject row = new JsonObject();
                row.addProperty("store_id", store.getAsString());
                row.addProperty("store_name", stores.get(store.getAsString()).getAsString());
                row.addProperty("act_id", text(activity, "id"));
                row.addProperty("act_name", text(activity, "name"));
                row.addProperty("participate_num", String.valueOf(joined.size()));
                row.addProperty("sign_num", String.valueOf(signed));
                row.addProperty("pre", joined.isEmpty() ? "0%" : Math.round(100.0 * signed / joined.size()) + "%");
                rows.add(row);
            }
        }
        return rows;
    }

    /** The customers of one store in one activity; is_sign "1" signed, "2" not, key name or mobile. */
    private List<JsonObject> signUsers(Call call) {
        String isSign = call.param("is_sign");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : prizes(p -> text(p, "act_id").equals(call.param("act_id"))
                && text(p, "store_id").equals(call.param("store_id")) && matches(p, call.param("key"))
                && signFilter(isSign, p))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", text(p, "qrcode_id"));
            row.addProperty("name", text(p, "fullname"));
            row.addProperty("mobile", text(p, "mobile"));
            row.addProperty("store_name", stores.get(text(p, "store_id")).getAsString());
            for (String field : new String[]{"shop_name", "saler_name", "distribute_name", "create_time", "is_sign", "check_time"}) {
                row.addProperty(field, text(p, field));
            }
            rows.add(row);
        }
        return rows;
    }

    /** The store's own prizes of one kind (checktype 1 interactions: all its customers) in the chosen activities. */
    private List<JsonObject> prizeList(Call call, String storeId, String type, String activities) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : prizes(p -> text(p, "store_id").equals(storeId) && chosen(activities, text(p, "act_id"))
                && matches(p, call.param("key")) && ("1".equals(type) || total(p, type) > 0))) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"qrcode_id", "store_id", "fullname", "mobile", "create_time", "way_type", "order", "prize_name"}) {
                row.addProperty(field, text(p, field));
            }
            row.addProperty("title", text(p, "shop_name"));
            row.addProperty("store_name", stores.get(storeId).getAsString());
            row.addProperty("alliance_name", text(activity(text(p, "act_id")), "alliance_name"));
            row.addProperty("all_draw_num", String.valueOf(total(p, "3")));
            row.addProperty("surplus_draw_num", String.valueOf(left(p, "3")));
            row.addProperty("all_eggs_num", String.valueOf(total(p, "4")));
            row.addProperty("surplus_eggs_num", String.valueOf(left(p, "4")));
            row.addProperty("used_eggs_num", String.valueOf(used(p, "4")));
            row.addProperty("all_prize_num", String.valueOf(total(p, "2")));
            row.addProperty("surplus_prize_num", String.valueOf(left(p, "2")));
            row.addProperty("interactive_id", text(p, "qrcode_id"));
            row.addProperty("interactive_num", String.valueOf(used(p, "1")));
            rows.add(row);
        }
        return rows;
    }

    /** The rows' fields as a CSV that StoreReports serves; its address, or a refusal when there is nothing to write. */
    private Reply export(String name, String header, List<JsonObject> rows, String... fields) {
        if (rows.isEmpty()) return Reply.fail(FAILED, "暂无数据");
        StringBuilder csv = new StringBuilder(header).append('\n');
        for (JsonObject row : rows) StoreReports.row(csv, row, fields);
        return Reply.ok("导出成功", new JsonPrimitive(publish.apply(name, csv)));
    }

    /** The records of one prize of one kind, newest first. */
    private Reply recordList(Call call, String storeId) {
        JsonObject prize = prize("qrcode_id", call.param("qrcode_id"));
        if (prize == null || !text(prize, "store_id").equals(storeId)) return Reply.fail(FAILED, "记录不存在");
        JsonArray list = new JsonArray();
        for (JsonElement r : records) {
            JsonObject record = r.getAsJsonObject();
            if (!text(record, "qrcode_id").equals(call.param("qrcode_id")) || !text(record, "checktype").equals(call.param("checktype"))) continue;
            JsonObject row = new JsonObject();
            String number = text(record, "number");
            row.addProperty("single_num", number);
            row.addProperty("lucky_draw_num", number);
            row.addProperty("egg_num", number);
            row.addProperty("gift_name", text(record, "gift"));
            row.addProperty("remark", text(record, "remark"));
            row.addProperty("record_time", text(record, "record_time"));
            row.addProperty("interactive_id", text(record, "qrcode_id"));
            list.add(row);
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) newestFirst.add(list.get(i));
        return Reply.okList("获取成功", newestFirst);
    }

    /**
     * A scanned code: signs the customer in (5) or counts an interaction (1), answering no data;
     * for 2, 3, 4 answers the prize (what is left of it) for the verification screen.
     */
    private Reply checkQrCode(Call call, String storeId) {
        JsonObject prize = prize("code", call.param("code"));
        if (prize == null) return Reply.fail(FAILED, "无效的二维码");
        if (!text(prize, "store_id").equals(storeId)) return Reply.fail(FAILED, "该二维码不属于本门店");
        String type = call.param("checktype");
        if ("5".equals(type)) {
            if ("1".equals(text(prize, "is_sign"))) return Reply.fail(FAILED, "该顾客已签到");
            prize.addProperty("is_sign", "1");
            prize.addProperty("check_time", LocalDateTime.now().format(TIME));
            return Reply.ok(text(prize, "fullname") + " 签到成功");
        }
        if ("1".equals(type)) {
            record(prize, "1", 1, "", "");
            return Reply.ok(text(prize, "fullname") + " 互动成功");
        }
        if (!Arrays.asList("2", "3", "4").contains(type)) return Reply.fail(FAILED, "参数错误");
        JsonObject code = new JsonObject();
        code.addProperty("qrcode_id", text(prize, "qrcode_id"));
        code.addProperty("give_gift_num", left(prize, "2"));
        code.add("give_gift_rule", prize.get("gift_rule").deepCopy());
        code.addProperty("lottery_num", left(prize, "3"));
        code.addProperty("goldenegg_num", left(prize, "4"));
        code.addProperty("customer_name", text(prize, "fullname"));
        code.addProperty("customer_mobile", text(prize, "mobile"));
        code.addProperty("shop_name", text(prize, "shop_name"));
        return Reply.ok("验证成功", code);
    }

    /** Verifies number of the prize's draws (3), eggs (4) or joined orders (2) for the gift. */
    private Reply checkPrize(Call call, String storeId) {
        JsonObject prize = prize("qrcode_id", call.param("qrcode_id"));
        if (prize == null || !text(prize, "store_id").equals(storeId)) return Reply.fail(FAILED, "该二维码不属于本门店");
        String type = call.param("checktype");
        if (!Arrays.asList("2", "3", "4").contains(type)) return Reply.fail(FAILED, "参数错误");
        int number;
        try {
            number = Integer.parseInt(call.param("number"));
        } catch (NumberFormatException e) {
            number = 0;
        }
        if (number <= 0) return Reply.fail(FAILED, "请输入核销数量");
        if (call.param("gift").isEmpty()) return Reply.fail(FAILED, "请输入获得礼品");
        if (number > left(prize, type)) return Reply.fail(FAILED, "可核销数量不足，已核销" + used(prize, type) + "次");
        record(prize, type, number, call.param("gift"), call.param("remark"));
        return Reply.ok("核销成功");
    }

    private void record(JsonObject prize, String type, int number, String gift, String remark) {
        JsonObject record = new JsonObject();
        record.addProperty("qrcode_id", text(prize, "qrcode_id"));
        record.addProperty("checktype", type);
        record.addProperty("number", number);
        record.addProperty("gift", gift);
        record.addProperty("remark", remark);
        record.addProperty("record_time", LocalDateTime.now().format(TIME));
        records.add(record);
    }

    private int total(JsonObject prize, String type) {
        int index = "2".equals(type) || "3".equals(type) || "4".equals(type) ? Integer.parseInt(type) : 0;
        return index == 0 || !prize.has(TOTALS[index]) ? 0 : prize.get(TOTALS[index]).getAsInt();
    }

    private int used(JsonObject prize, String type) {
        int used = 0;
        for (JsonElement r : records) {
            JsonObject record = r.getAsJsonObject();
            if (text(record, "qrcode_id").equals(text(prize, "qrcode_id")) && text(record, "checktype").equals(type)) {
                used += record.get("number").getAsInt();
            }
        }
        return used;
    }

    private int left(JsonObject prize, String type) {
        return Math.max(0, total(prize, type) - used(prize, type));
    }

    private List<JsonObject> activitiesOf(String storeId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement a : activities) {
            for (JsonElement store : a.getAsJsonObject().getAsJsonArray("stores")) {
                if (store.getAsString().equals(storeId)) found.add(a.getAsJsonObject());
            }
        }
        return found;
    }

    private JsonObject activity(String id) {
        for (JsonElement a : activities) {
            if (text(a.getAsJsonObject(), "id").equals(id)) return a.getAsJsonObject();
        }
        return new JsonObject();
    }

    private JsonObject prize(String field, String value) {
        List<JsonObject> found = prizes(p -> text(p, field).equals(value));
        return found.isEmpty() ? null : found.get(0);
    }

    private List<JsonObject> prizes(Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement p : prizes) {
            if (test.test(p.getAsJsonObject())) found.add(p.getAsJsonObject());
        }
        return found;
    }

    /** A filter value: "", "0" (nothing chosen) or comma-joined ids. */
    private static boolean chosen(String filter, String id) {
        return filter.isEmpty() || "0".equals(filter) || Arrays.asList(filter.split(",")).contains(id);
    }

    /** is_sign "1": signed in only, "2": not signed in only, else all. */
    private static boolean signFilter(String isSign, JsonObject prize) {
        boolean signed = "1".equals(text(prize, "is_sign"));
        return "1".equals(isSign) ? signed : !"2".equals(isSign) || !signed;
    }

    private static boolean matches(JsonObject prize, String key) {
        return key.isEmpty() || text(prize, "fullname").contains(key) || text(prize, "mobile").contains(key);
    }

    /** The request's page (from 1) of PAGE_SIZE rows. */
    private static Reply page(Call call, List<JsonObject> rows) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(call.param("page")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        JsonArray list = new JsonArray();
        rows.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(list::add);
        return Reply.okList("获取成功", list);
    }
}
