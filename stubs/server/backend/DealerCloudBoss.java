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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The dealer's cloud bosses (云老板) on the stand-in backend: the statistics home (the last 7 days),
 * each boss's developed customers, reservations and orders for today, 7 days, this month or a
 * chosen range, and the boss list with its key, status and pages of 10. Seed data under
 * seed.json "DealerCloudBoss" ("dealers" by user id); its records carry "days_ago" (counted back
 * from today), so the periods always hold data.
 */
final class DealerCloudBoss {

    private static final int PAGE = 10;

    private final Accounts accounts;
    private final JsonObject dealers;

    DealerCloudBoss(JsonObject seed, Accounts accounts) {
        this.accounts = accounts;
        this.dealers = seed.getAsJsonObject("DealerCloudBoss").getAsJsonObject("dealers").deepCopy();
    }

    void addRoutes(Map<String, Handler> routes) {
        routes.put("judanbao/judanbao/Cloudboss/index", call -> dealer(call, this::home));
        routes.put("judanbao/judanbao/Cloudboss/distributeStatistics", call -> dealer(call, this::statistics));
        routes.put("judanbao/judanbao/Distribution/saleUserList", call -> dealer(call, this::bosses));
    }

    private interface Job {
        Reply run(Call call, List<JsonObject> bosses);
    }

    private Reply dealer(Call call, Job job) {
        Session session = accounts.session(call.token);
        if (session == null) return Accounts.notLoggedIn();
        if (!"4".equals(session.itemType)) return Reply.fail(Accounts.FAILED, "该账号没有经销商权限");
        String id = session.user.getAsJsonObject("user_info").get("id").getAsString();
        List<JsonObject> bosses = new ArrayList<>();
        if (dealers.has(id)) for (JsonElement boss : dealers.getAsJsonArray(id)) bosses.add(boss.getAsJsonObject());
        return job.run(call, bosses);
    }

    private static LocalDate day(JsonObject record) {
        return LocalDate.now().minusDays(record.get("days_ago").getAsLong());
    }

    /** The boss's records of this kind ("customers", "reservations", "orders") from "from" to "to". */
    private static List<JsonObject> records(JsonObject boss, String kind, LocalDate from, LocalDate to) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : boss.getAsJsonArray(kind)) {
            LocalDate day = day(element.getAsJsonObject());
            if (!day.isBefore(from) && !day.isAfter(to)) found.add(element.getAsJsonObject());
        }
        return found;
    }

    private static BigDecimal sum(List<JsonObject> orders, String field) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject order : orders) sum = sum.add(new BigDecimal(text(order, field)));
        return sum;
    }

    /** BossHome: the last 7 days' new bosses, customers, reservations and order amount, with the totals as descriptions. */
    private Reply home(Call call, List<JsonObject> bosses) {
        LocalDate today = LocalDate.now();
        LocalDate week = today.minusDays(6);
        int newBosses = 0, customers = 0, reservations = 0, allCustomers = 0, allReservations = 0;
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal allAmount = BigDecimal.ZERO;
        for (JsonObject boss : bosses) {
            if (!day(boss).isBefore(week)) newBosses++;
            customers += records(boss, "customers", week, today).size();
            reservations += records(boss, "reservations", week, today).size();
            amount = amount.add(sum(records(boss, "orders", week, today), "amount"));
            allCustomers += boss.getAsJsonArray("customers").size();
            allReservations += boss.getAsJsonArray("reservations").size();
            allAmount = allAmount.add(sum(records(boss, "orders", LocalDate.MIN, today), "amount"));
        }
        JsonObject home = new JsonObject();
        home.addProperty("cloud_num", String.valueOf(newBosses));
        home.addProperty("cloud_num_desc", "累计" + bosses.size() + "人");
        home.addProperty("customer_num", String.valueOf(customers));
        home.addProperty("customer_num_desc", "累计" + allCustomers + "人");
        home.addProperty("res_count", String.valueOf(reservations));
        home.addProperty("res_count_desc", "累计" + allReservations + "单");
        home.addProperty("order_amount", amount.toPlainString());
        home.addProperty("order_amount_desc", "累计￥" + allAmount.toPlainString());
        return Reply.ok("获取成功", home);
    }

    /** Each boss's developed figures in the period: type 0 today, 1 the last 7 days, 2 this month, 3 start_date..end_date. */
    private Reply statistics(Call call, List<JsonObject> bosses) {
        LocalDate to = LocalDate.now();
        LocalDate from;
        switch (call.param("type")) {
            case "1": from = to.minusDays(6); break;
            case "2": from = to.withDayOfMonth(1); break;
            case "3":
                try {
                    from = LocalDate.parse(call.param("start_date"));
                    to = LocalDate.parse(call.param("end_date"));
                } catch (RuntimeException e) {
                    return Reply.fail(Accounts.FAILED, "请选择时间");
                }
                break;
            default: from = to;
        }
        Map<String, String> names = new HashMap<>();
        for (JsonObject boss : bosses) names.put(text(boss, "id"), text(boss, "real_name"));
        JsonArray rows = new JsonArray();
        for (JsonObject boss : bosses) {
            List<JsonObject> orders = records(boss, "orders", from, to);
            int invited = 0;
            for (JsonObject other : bosses) {
                if (text(boss, "id").equals(text(other, "recommend_id")) && !day(other).isBefore(from) && !day(other).isAfter(to)) invited++;
            }
            JsonObject row = new JsonObject();
            for (String field : new String[]{"id", "real_name", "mobile", "recommend_id"}) row.addProperty(field, text(boss, field));
            row.addProperty("real_name_first", text(boss, "real_name").substring(0, 1));
            row.addProperty("invite_name", names.getOrDefault(text(boss, "recommend_id"), text(boss, "saler_name")));
            row.addProperty("develop_customer_total", String.valueOf(records(boss, "customers", from, to).size()));
            row.addProperty("develop_order_total", sum(orders, "amount").toPlainString());
            row.addProperty("develop_sale_total", String.valueOf(invited));
            row.addProperty("develop_spread_total", sum(orders, "commission").toPlainString());
            rows.add(row);
        }
        return page(call, rows);
    }

    /** The bosses whose name or mobile holds "key", of the status (1 all, 2 to be opened, 3 opened, 4 cleared), newest first. */
    private Reply bosses(Call call, List<JsonObject> bosses) {
        String status = call.param("status");
        String key = call.param("key");
        JsonArray rows = new JsonArray();
        bosses.sort((a, b) -> Long.compare(a.get("days_ago").getAsLong(), b.get("days_ago").getAsLong()));
        for (JsonObject boss : bosses) {
            if (!(text(boss, "real_name").contains(key) || text(boss, "mobile").contains(key))) continue;
            if (!status.isEmpty() && !"1".equals(status) && !String.valueOf(Integer.parseInt(status) - 1).equals(text(boss, "status"))) continue;
            JsonObject row = new JsonObject();
            for (String field : new String[]{"id", "real_name", "mobile", "saler_name", "saler_mobile", "status", "status_name",
                    "line_shop_name", "expire_time"}) {
                row.addProperty(field, text(boss, field));
            }
            row.addProperty("create_time", day(boss).toString());
            rows.add(row);
        }
        return page(call, rows);
    }

    private static Reply page(Call call, JsonArray all) {
        int page = StoreCustomers.pageOf(call);
        JsonArray answer = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(all.size(), page * PAGE); i++) answer.add(all.get(i));
        return Reply.okList("获取成功", answer);
    }
}
