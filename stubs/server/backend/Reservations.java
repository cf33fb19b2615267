package backend;

import static backend.StoreCustomers.text;

import backend.Accounts.Session;
import backend.BackendServer.Call;
import backend.BackendServer.Handler;
import backend.BackendServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * The dealer's reservations (我的预约) on the stand-in backend: the list by status with its search key and
 * pages of 10, a customer's reservations, detail, adding one for a customer, refusing, taking one over
 * (转为我的), its follow-up records (add, edit, delete; each sets the reservation's status and arrival time)
 * and the comments under it. Starts from seed.json "Reservations"; a reservation belongs to the dealer in
 * "owner". What the calls send is kept, so the next screen reads it.
 */
final class Reservations {

    private static final int FAILED = Accounts.FAILED;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] STATUS = {"待处理", "已预约", "已到店", "考虑中", "已结束", "已签单", "已拒绝"};

    private final Accounts accounts;
    /** (owner user id, customer id) to the dealer's customer, null if the dealer has no such customer. */
    private final BiFunction<String, String, JsonObject> customers;
    private final JsonArray reservations;
    private final JsonArray follows;
    private final JsonArray comments;
    private int lastId = 7000;

    Reservations(JsonObject seed, Accounts accounts, BiFunction<String, String, JsonObject> customers) {
        JsonObject mine = seed.getAsJsonObject("Reservations");
        this.accounts = accounts;
        this.customers = customers;
        this.reservations = mine.getAsJsonArray("reservations").deepCopy();
        this.follows = mine.getAsJsonArray("follows").deepCopy();
        this.comments = mine.getAsJsonArray("comments").deepCopy();
    }

    void addRoutes(Map<String, Handler> routes) {
        String r = "judanbao/judanbao/reservation/";
        routes.put(r + "lists", accounts.loggedIn(this::list));
        routes.put(r + "getListByCustomerId", accounts.loggedIn(this::byCustomer));
        routes.put(r + "detail", accounts.loggedIn((s, c) -> reply(found(s, c.param("id")))));
        routes.put(r + "add", accounts.loggedIn(this::add));
        routes.put(r + "refuse", accounts.loggedIn(this::refuse));
        routes.put(r + "transfarmy", accounts.loggedIn(this::transfer));
        String f = "judanbao/judanbao/follow/";
        routes.put(f + "lists", accounts.loggedIn((s, c) -> followsOf(found(s, c.param("id")))));
        routes.put(f + "add", accounts.loggedIn(this::addFollow));
        routes.put(f + "update", accounts.loggedIn(this::editFollow));
        routes.put(f + "del", accounts.loggedIn(this::delFollow));
        String m = "judanbao/judanbao/Reservation/";
        routes.put(m + "getComments", accounts.loggedIn(this::commentsOf));
        routes.put(m + "addComment", accounts.loggedIn(this::addComment));
        routes.put(m + "delComment", accounts.loggedIn(this::delComment));
    }

    private static String userId(Session session) {
        return text(session.user.getAsJsonObject("user_info"), "id");
    }

    private List<JsonObject> mine(Session session) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : reservations) if (userId(session).equals(text(e.getAsJsonObject(), "owner"))) list.add(e.getAsJsonObject());
        list.sort((a, b) -> text(b, "create_time").compareTo(text(a, "create_time")));
        return list;
    }

    private JsonObject found(Session session, String id) {
        for (JsonObject r : mine(session)) if (text(r, "id").equals(id)) return r;
        return null;
    }

    private static Reply reply(JsonObject reservation) {
        return reservation == null ? Reply.fail(FAILED, "预约不存在") : Reply.ok("获取成功", reservation.deepCopy());
    }

    /** Status (none: all; 4 "已结束" takes signed and refused ones too), key (name, mobile or number), cloud-boss ones. */
    private Reply list(Session session, Call call) {
        String status = call.param("status");
        String key = call.param("user_info");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : mine(session)) {
            int s = r.get("status").getAsInt();
            if (!status.isEmpty() && !(status.equals(String.valueOf(s)) || "4".equals(status) && s >= 4)) continue;
            if (!key.isEmpty() && !(text(r, "real_name") + text(r, "mobile") + text(r, "reservation_no")).contains(key)) continue;
            if (!call.param("customer_type").equals(text(r, "customer_type"))) continue;
            found.add(r);
        }
        return page(call, found);
    }

    /** Whether the customer has a reservation (DealerCustomers marks its customers by it). */
    boolean anyFor(String customerId) {
        for (JsonElement e : reservations) if (customerId.equals(text(e.getAsJsonObject(), "customer_id"))) return true;
        return false;
    }

    private Reply byCustomer(Session session, Call call) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : mine(session)) {
            if (!call.param("customer_id").equals(text(r, "customer_id"))) continue;
            if (!call.param("status").isEmpty() && !call.param("status").equals(text(r, "status"))) continue;
            if (!call.param("is_my").isEmpty() && r.get("is_my").getAsInt() != 0) continue;
            found.add(r);
        }
        return page(call, found);
    }

    /** A new reservation for the dealer's customer "id"; its time and status come with the first follow-up. */
    private Reply add(Session session, Call call) {
        JsonObject customer = customers.apply(userId(session), call.param("id"));
        if (customer == null) return Reply.fail(FAILED, "客户不存在");
        JsonObject r = new JsonObject();
        String id = String.valueOf(++lastId);
        r.addProperty("id", id);
        r.addProperty("reservation_id", id);
        r.addProperty("reservation_no", "YY" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + id);
        r.addProperty("owner", userId(session));
        r.addProperty("customer_id", call.param("id"));
        r.addProperty("customer_type", "0");
        for (String field : new String[]{"real_name", "mobile", "saler_name", "lineshop_name", "store_name"}) {
            r.addProperty(field, text(customer, field));
        }
        r.addProperty("protect_time", text(customer, customer.has("protect") ? "protect" : "protect_time"));
        r.addProperty("come_type", text(customer, customer.has("source_type") ? "source_type" : "come_type"));
        r.addProperty("create_time", LocalDateTime.now().format(TIME));
        r.addProperty("arrive_time", "暂无");
        r.addProperty("follow_number", 0);
        r.addProperty("is_my", 0);
        setStatus(r, 0);
        reservations.add(r);
        return reply(r);
    }

    private Reply refuse(Session session, Call call) {
        JsonObject r = found(session, call.param("id"));
        if (r == null) return reply(null);
        if (r.get("status").getAsInt() == 6) return Reply.fail(FAILED, "该预约已拒绝");
        setStatus(r, 6);
        return reply(r);
    }

    private Reply transfer(Session session, Call call) {
        JsonObject r = found(session, call.param("reservation_id"));
        if (r == null) return reply(null);
        r.addProperty("is_my", 0);
        return reply(r);
    }

    private static void setStatus(JsonObject reservation, int status) {
        reservation.addProperty("status", status);
        reservation.addProperty("status_name", STATUS[status]);
    }

    private Reply followsOf(JsonObject reservation) {
        if (reservation == null) return reply(null);
        JsonArray answer = new JsonArray();
        for (int i = follows.size() - 1; i >= 0; i--) {   // newest first
            if (text(reservation, "id").equals(text(follows.get(i).getAsJsonObject(), "reservation_id"))) answer.add(follows.get(i).deepCopy());
        }
        return Reply.okList("获取成功", answer);
    }

    /** A follow-up of reservation "id": its status and (optional) arrival time, in seconds, become the reservation's. */
    private Reply addFollow(Session session, Call call) {
        JsonObject r = found(session, call.param("id"));
        if (r == null) return reply(null);
        JsonObject follow = new JsonObject();
        follow.addProperty("id", String.valueOf(++lastId));
        follow.addProperty("reservation_id", text(r, "id"));
        follow.addProperty("saler_name", text(session.user.getAsJsonObject("user_info"), "nickname"));
        follow.addProperty("create_time", LocalDateTime.now().format(TIME));
        fill(follow, r, call);
        r.addProperty("follow_number", r.get("follow_number").getAsInt() + 1);
        follows.add(follow);
        return Reply.ok("新增成功", follow.deepCopy());
    }

    /** Edits follow-up "id" (the app sends the record's own id here). */
    private Reply editFollow(Session session, Call call) {
        JsonObject follow = follow(session, call.param("id"));
        if (follow == null) return Reply.fail(FAILED, "跟进记录不存在");
        fill(follow, found(session, text(follow, "reservation_id")), call);
        return Reply.ok("修改成功", follow.deepCopy());
    }

    private Reply delFollow(Session session, Call call) {
        JsonObject follow = follow(session, call.param("id"));
        if (follow == null) return Reply.fail(FAILED, "跟进记录不存在");
        follows.remove(follow);
        JsonObject r = found(session, text(follow, "reservation_id"));
        r.addProperty("follow_number", Math.max(0, r.get("follow_number").getAsInt() - 1));
        return Reply.ok("删除成功");
    }

    private JsonObject follow(Session session, String id) {
        for (JsonElement e : follows) {
            JsonObject f = e.getAsJsonObject();
            if (text(f, "id").equals(id) && found(session, text(f, "reservation_id")) != null) return f;
        }
        return null;
    }

    private static void fill(JsonObject follow, JsonObject reservation, Call call) {
        int status = Integer.parseInt(call.param("status"));
        String time = call.param("arrive_time").isEmpty() ? "" : LocalDateTime.ofInstant(
                Instant.ofEpochSecond(Long.parseLong(call.param("arrive_time"))), ZoneId.systemDefault()).format(MINUTE);
        follow.addProperty("status", status);
        follow.addProperty("status_name", STATUS[status]);
        follow.addProperty("arrive_time", time);
        follow.addProperty("content", call.param("content"));
        setStatus(reservation, status);
        if (!time.isEmpty()) reservation.addProperty("arrive_time", time);
    }

    /** The comments under reservation "id", newest first, a page of 10 with the total. */
    private Reply commentsOf(Session session, Call call) {
        return commentsOf(call, found(session, call.param("id")), comments, JsonObject::deepCopy);
    }

    /** The comments under the reservation, newest first, a page of 10 (each made a row) with the total. */
    static Reply commentsOf(Call call, JsonObject r, JsonArray comments, Function<JsonObject, JsonObject> row) {
        if (r == null) return reply(null);
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : comments) if (text(r, "id").equals(text(e.getAsJsonObject(), "reservation_id"))) all.add(e.getAsJsonObject());
        all.sort((a, b) -> Integer.parseInt(text(b, "id")) - Integer.parseInt(text(a, "id")));
        JsonObject result = new JsonObject();
        result.addProperty("count", all.size());
        result.add("list", StoreCustomers.page(call, all, row).data);
        return Reply.ok("获取成功", result);
    }

    private Reply addComment(Session session, Call call) {
        return addComment(call, found(session, call.param("id")), comments, session.user.getAsJsonObject("user_info"), String.valueOf(++lastId));
    }

    /** The writer's comment "content" under the reservation; with "reply_id" it answers that comment's writer. */
    static Reply addComment(Call call, JsonObject r, JsonArray comments, JsonObject info, String id) {
        if (r == null) return reply(null);
        if (call.param("content").isEmpty()) return Reply.fail(FAILED, "请输入评论内容");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", id);
        comment.addProperty("reservation_id", text(r, "id"));
        comment.addProperty("user_id", text(info, "id"));
        comment.addProperty("nickname", text(info, "nickname"));
        comment.addProperty("avatar", text(info, "avatar"));
        comment.addProperty("content", call.param("content"));
        comment.addProperty("create_time", System.currentTimeMillis() / 1000);
        for (JsonElement e : comments) {
            if (text(e.getAsJsonObject(), "id").equals(call.param("reply_id"))) {
                comment.addProperty("reply_user_id", text(e.getAsJsonObject(), "user_id"));
                comment.addProperty("reply_nickname", text(e.getAsJsonObject(), "nickname"));
            }
        }
        comments.add(comment);
        return Reply.ok("评论成功");
    }

    private Reply delComment(Session session, Call call) {
        return delComment(call, comments, userId(session));
    }

    /** Deletes comment "id" if the user wrote it. */
    static Reply delComment(Call call, JsonArray comments, String userId) {
        for (JsonElement e : comments) {
            JsonObject c = e.getAsJsonObject();
            if (text(c, "id").equals(call.param("id")) && text(c, "user_id").equals(userId)) {
                comments.remove(c);
                return Reply.ok("删除成功");
            }
        }
        return Reply.fail(FAILED, "评论不存在");
    }

    /** A page of 10, as the store owner's lists answer. */
    private static Reply page(Call call, List<JsonObject> all) {
        return StoreCustomers.page(call, all, JsonObject::deepCopy);
    }
}
