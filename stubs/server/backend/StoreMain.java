package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Handler;
import backend.BackendServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The store owner's main screen (ZPTMainActivity) on the stand-in backend: the figures of its
 * home tab (seed.json "StoreMain"."statistics", by mobile; com.model.Statistics) and the messages
 * its message tab keeps (seed.json "StoreMain"."messages", by mobile; com.model.msg.Message).
 * The dealer's message tab asks judanbao's twin of the endpoint for the same account's dealer messages.
 * Both need a login; the answers are the logged-in account's. The app keeps the messages (and
 * their read state) in its own database, so a login is given each message once.
 */
final class StoreMain {

    private final JsonObject statistics;
    private final JsonObject messages;
    private final Accounts accounts;
    private final Map<String, Set<String>> delivered = new HashMap<>();  // by token: message ids

    StoreMain(JsonObject seed, Accounts accounts) {
        JsonObject own = seed.getAsJsonObject("StoreMain");
        this.statistics = own.getAsJsonObject("statistics").deepCopy();
        this.messages = own.getAsJsonObject("messages").deepCopy();
        this.accounts = accounts;
    }

    void addRoutes(Map<String, Handler> routes) {
        routes.put("zhiputong/zhiputong/statistics/index", this::statistics);
        routes.put("zhiputong/zhiputong/message/lists", this::messages);
        routes.put("judanbao/judanbao/message/lists", this::messages);
    }

    /** Today's figures of the account's store; "time" is today's date. */
    private Reply statistics(Call call) {
        Accounts.Session session = accounts.session(call.token);
        if (session == null) return Accounts.notLoggedIn();
        JsonObject figures = statistics.has(mobile(session))
                ? statistics.getAsJsonObject(mobile(session)).deepCopy() : new JsonObject();
        for (String field : new String[]{"customer", "reservation", "order", "amount", "jkm_active", "jkm_order"}) {
            if (!figures.has(field)) figures.addProperty(field, "amount".equals(field) ? "0.00" : "0");
        }
        figures.addProperty("time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        return Reply.ok("获取成功", figures);
    }

    /**
     * The account's messages of the role item_type (the store owner's have four-digit types) that
     * this login has not been given yet, newest first.
     */
    private Reply messages(Call call) {
        Accounts.Session session = accounts.session(call.token);
        if (session == null) return Accounts.notLoggedIn();
        String itemType = call.param("item_type").isEmpty() ? session.itemType : call.param("item_type");
        List<JsonObject> found = new ArrayList<>();
        if (messages.has(mobile(session))) {
            for (JsonElement message : messages.getAsJsonArray(mobile(session))) {
                boolean store = message.getAsJsonObject().get("type").getAsString().length() == 4;
                String id = message.getAsJsonObject().get("id").getAsString();
                if (store == "5".equals(itemType)
                        && delivered.computeIfAbsent(call.token, t -> new HashSet<>()).add(id)) {
                    found.add(message.getAsJsonObject().deepCopy());
                }
            }
        }
        found.sort(Comparator.comparingLong((JsonObject m) -> m.get("add_time").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        return Reply.okList("获取成功", list);
    }

    private static String mobile(Accounts.Session session) {
        return session.user.get("mobile").getAsString();
    }
}
