package backend;

import static backend.StoreCustomers.list;
import static backend.StoreCustomers.text;

import backend.BackendServer.Call;
import backend.BackendServer.Handler;
import backend.BackendServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The store owner's reservations (the ZPT reservation screens) on the stand-in backend: the list by
 * status with its key, line-shop and salesperson filters and pages of 10, a reservation's detail,
 * its follow-up records and the comments under it (add, delete one's own). They are the store's
 * "reservations" in StoreCustomers (the customer detail's tab and the reports read the same list);
 * the follow-ups and comments stand beside them as the store's "follows" and "comments" (seed.json
 * "StoreCustomers", store 1005). The filters' ids are the options of the reservation filter
 * ("zhiputong/zhiputong/info/resSearchInfo", seed.json "Orders" "zpt_filters"), matched by name.
 */
final class StoreReservations {

    private static final int FAILED = Accounts.FAILED;

    private final StoreCustomers customers;
    private final Accounts accounts;
    private final JsonArray filters;
    private int lastId = 9500;

    StoreReservations(JsonObject seed, Accounts accounts, StoreCustomers customers) {
        this.customers = customers;
        this.accounts = accounts;
        this.filters = seed.getAsJsonObject("Orders").getAsJsonArray("zpt_filters");
    }

    void addRoutes(Map<String, Handler> routes) {
        String p = "zhiputong/zhiputong/";
        routes.put(p + "reservation/lists", call -> customers.store(call, this::reservations));
        routes.put(p + "reservation/detail", call -> customers.store(call, (c, s) -> reply(found(s, c.param("id")))));
        routes.put(p + "follow/lists", call -> customers.store(call, this::follows));
        routes.put(p + "Reservation/getComments", call -> customers.store(call, this::comments));
        routes.put(p + "Reservation/addComment", call -> customers.store(call, this::addComment));
        routes.put(p + "Reservation/delComment", call -> customers.store(call, this::delComment));
    }

    /**
     * Status (none: all; 4 "已结束" takes signed and refused ones too), key (name, mobile or number), the
     * line shops and salespeople chosen (ids, comma-joined), a maker ("all": any maker's); newest first.
     */
    private Reply reservations(Call call, JsonObject store) {
        String status = call.param("status");
        String key = call.param("user_info");
        String maker = call.param("distribute_id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : list(store, "reservations")) {
            int s = r.get("status").getAsInt();
            if (!status.isEmpty() && !(status.equals(String.valueOf(s)) || "4".equals(status) && s >= 4)) continue;
            if (!(text(r, "real_name") + text(r, "mobile") + text(r, "reservation_no")).contains(key)) continue;
            if (!chosen(call, "line_shop_id", text(r, "lineshop_name")) || !chosen(call, "saler_id", text(r, "saler_name"))) continue;
            if ("all".equals(maker) ? text(r, "distribute_id").isEmpty() : !maker.isEmpty() && !maker.equals(text(r, "distribute_id"))) continue;
            found.add(r);
        }
        found.sort((a, b) -> text(b, "create_time").compareTo(text(a, "create_time")));
        return StoreCustomers.page(call, found, JsonObject::deepCopy);
    }

    /** No option of the filter chosen, or one of the chosen options names the value. */
    private boolean chosen(Call call, String key, String value) {
        if (call.param(key).isEmpty()) return true;
        List<String> ids = Arrays.asList(call.param(key).split(","));
        for (JsonElement filter : filters) {
            if (!key.equals(text(filter.getAsJsonObject(), "key"))) continue;
            for (JsonElement option : filter.getAsJsonObject().getAsJsonArray("list")) {
                JsonObject o = option.getAsJsonObject();
                if (ids.contains(text(o, "id")) && value.equals(text(o, "name"))) return true;
            }
        }
        return false;
    }

    private static JsonObject found(JsonObject store, String id) {
        for (JsonObject r : list(store, "reservations")) if (text(r, "id").equals(id)) return r;
        return null;
    }

    private static Reply reply(JsonObject reservation) {
        return reservation == null ? Reply.fail(FAILED, "预约不存在") : Reply.ok("获取成功", reservation.deepCopy());
    }

    /** The store's records of this kind ("follows", "comments"); a store without any starts an empty list. */
    private static JsonArray records(JsonObject store, String name) {
        if (!store.has(name)) store.add(name, new JsonArray());
        return store.getAsJsonArray(name);
    }

    /** The follow-up records of reservation "id", newest first, "nums" a page (the app asks for all). */
    private Reply follows(Call call, JsonObject store) {
        JsonObject r = found(store, call.param("id"));
        if (r == null) return reply(null);
        JsonArray answer = new JsonArray();
        int nums = call.param("nums").isEmpty() ? 10 : Integer.parseInt(call.param("nums"));
        long skip = (long) (StoreCustomers.pageOf(call) - 1) * nums;
        JsonArray all = records(store, "follows");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (!text(r, "id").equals(text(all.get(i).getAsJsonObject(), "reservation_id")) || skip-- > 0) continue;
            if (answer.size() < nums) answer.add(all.get(i).deepCopy());
        }
        return Reply.okList("获取成功", answer);
    }

    private String userId(Call call) {
        return text(accounts.session(call.token).user.getAsJsonObject("user_info"), "id");
    }

    /** As the dealer's comments (Reservations), with "can_del" 1 on one's own. */
    private Reply comments(Call call, JsonObject store) {
        return Reservations.commentsOf(call, found(store, call.param("id")), records(store, "comments"), c -> {
            JsonObject row = c.deepCopy();
            row.addProperty("can_del", userId(call).equals(text(c, "user_id")) ? 1 : 0);
            return row;
        });
    }

    private Reply addComment(Call call, JsonObject store) {
        JsonObject info = accounts.session(call.token).user.getAsJsonObject("user_info");
        return Reservations.addComment(call, found(store, call.param("id")), records(store, "comments"), info, String.valueOf(++lastId));
    }

    private Reply delComment(Call call, JsonObject store) {
        return Reservations.delComment(call, records(store, "comments"), userId(call));
    }
}
