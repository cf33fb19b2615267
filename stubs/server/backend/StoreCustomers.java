/*
 * Serves the store-owner customer routes from per-owner JSON held in memory: each handler that
 * addRoutes binds, except the picture route and the wrapped customerSearchInfo route, goes through
 * store(), which checks the session and item type "5" and then hands the job that owner's store
 * object. storeOf builds that object once per user id, as a deep copy of the seed entry or six
 * empty arrays, and tags it with "owner". Deletions, allocations and event reads then edit it in
 * place, so their changes last as long as this object. Lists are filtered by matching and accepts,
 * sorted on the create_time string and cut by page into the slice from (page-1)*10; page 3 of 25
 * rows gives rows 20 to 24. addRoutes must run after another handler for info/customerSearchInfo
 * is already in the map, because it wraps that handler and regroups its reply.
 */
package backend;

import backend.Accounts.Session;
import backend.BackendServer.Call;
import backend.BackendServer.Handler;
import backend.BackendServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

/**
 * The store owner's customers (the ZPT customer screens) on the stand-in backend: his customers
 * with their detail, events, orders (the owner's in Orders), reservations and pictures, the customer
 * pool, the store's salespeople and the allocation log. Per-store data starts from seed.json "StoreCustomers"
 * ("stores" by the owner's user id; an account without an entry starts empty). Lists answer pages
 * of 10 with the request's key and filters; deletions and allocations change what they answer.
 * Customer pictures are small PNGs served under "files/customer/picture?name=".
 */
final class StoreCustomers {

    private static final int FAILED = Accounts.FAILED;
    private static final int PAGE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The fields a list row carries; the detail adds the rest. */
    private static final List<String> ROW = Arrays.asList("id", "real_name", "mobile", "create_time", "saler", "saler_id",
            "shop", "sign", "source_type", "is_order", "is_reserve", "tick_num", "color", "sale_mobile");
    /** A filter key and the customer field it reads, where the two differ. */
    private static final Map<String, String> FIELDS = new HashMap<>();

    static {
        FIELDS.put("line_shop_id", "shop");
        FIELDS.put("sign_id", "sign");
        FIELDS.put("source", "source_type");
    }

    private final Accounts accounts;
    private final Supplier<String> baseUrl;
    private final Orders orders;
    private final JsonObject seedStores;
    private final JsonArray filters;
    private final JsonArray groups;
    private final Map<String, JsonObject> stores = new HashMap<>();   // by user id

    StoreCustomers(JsonObject seed, Accounts accounts, Supplier<String> baseUrl, Orders orders) {
        this.accounts = accounts;
        this.baseUrl = baseUrl;
        this.orders = orders;
        this.seedStores = seed.getAsJsonObject("StoreCustomers").getAsJsonObject("stores");
        this.groups = seed.getAsJsonObject("StoreCustomers").getAsJsonArray("filter_groups");
        this.filters = seed.getAsJsonArray("common_info");
    }

    void addRoutes(Map<String, Handler> routes) {
        String p = "zhiputong/zhiputong/";
        routes.put(p + "customer/lists", call -> store(call, this::customers));
        routes.put(p + "customer/customerajax", call -> store(call, (c, s) -> keys(c, list(s, "customers"), "real_name")));
        routes.put(p + "customer/delCustomer", call -> store(call, this::delete));
        routes.put(p + "customer/detailV2", call -> store(call, (c, s) -> detail(c, list(s, "customers"))));
        routes.put(p + "order/getListByCustomerIdv110", call -> store(call, (c, s) -> byCustomer(c, orders.ownedBy(text(s, "owner")))));
        routes.put(p + "reservation/getListByCustomerId", call -> store(call, (c, s) -> byCustomer(c, list(s, "reservations"))));
        routes.put(p + "Customer/customerEventList", call -> store(call, this::events));
        routes.put(p + "Customer/detailCustomerEvent", call -> store(call, this::event));
        routes.put(p + "customer/salers", call -> store(call, this::salers));
        routes.put(p + "customer/allot", call -> store(call, (c, s) -> allot(c, s, false)));
        routes.put(p + "customer/pool", call -> store(call, this::pool));
        routes.put(p + "customer/poolcustomerajax", call -> store(call, (c, s) -> keys(c, list(s, "pool"), "name")));
        routes.put(p + "info/myCustomerSearchInfo", call -> store(call, (c, s) -> Reply.okList("获取成功", grouped(filters))));
        // StoreAccount answers the filters with the account's line shops; the drawer shows them in groups.
        Handler filtersWithShops = routes.get(p + "info/customerSearchInfo");
        routes.put(p + "info/customerSearchInfo", call -> {
            Reply reply = filtersWithShops.handle(call);
            JsonArray items = grouped(reply.data);
            while (reply.data.size() > 0) reply.data.remove(0);
            reply.data.addAll(items);
            return reply;
        });
        routes.put(p + "customer/pooldetail", call -> store(call, (c, s) -> detail(c, poolAsCustomers(s))));
        routes.put(p + "customer/pooldel", call -> store(call, this::poolDelete));
        routes.put(p + "customer/poolsalers", call -> store(call, this::salers));
        routes.put(p + "customer/poolallot", call -> store(call, (c, s) -> allot(c, s, true)));
        routes.put(p + "customer/assignedlog", call -> store(call, this::log));
        routes.put("files/customer/picture", this::picture);
    }

    interface Job {
        Reply run(Call call, JsonObject store);
    }

    /** Runs the job on the store of a store-owner login (other stand-ins use it too). */
    Reply store(Call call, Job job) {
        Session session = accounts.session(call.token);
        if (session == null) return Accounts.notLoggedIn();
        if (!"5".equals(session.itemType)) return Reply.fail(FAILED, "该账号没有门店权限");
        return job.run(call, storeOf(session));
    }

    /** The store of this store-owner login (customers, reservations, salers; "owner": its orders' owner in Orders); other stand-ins read it. */
    JsonObject storeOf(Session session) {
        String id = session.user.getAsJsonObject("user_info").get("id").getAsString();
        return stores.computeIfAbsent(id, k -> {
            JsonObject store = seedStores.has(k) ? seedStores.getAsJsonObject(k).deepCopy() : empty();
            store.addProperty("owner", k);
            return store;
        });
    }

    /** My customers: key (name or mobile), the filters of the drawer ("0" is none), a distributor; newest first. */
    private Reply customers(Call call, JsonObject store) {
        List<JsonObject> found = matching(list(store, "customers"), call, "real_name", c -> accepts(call, c));
        found.sort((a, b) -> text(b, "create_time").compareTo(text(a, "create_time")));
        return page(call, found, c -> {
            JsonObject row = new JsonObject();
            for (String field : ROW) if (c.has(field)) row.add(field, c.get(field).deepCopy());
            return row;
        });
    }

    /** The drawer's filters: each selected id must name the customer's value (tags: one of them). */
    private boolean accepts(Call call, JsonObject customer) {
        if (!call.param("distribute_id").isEmpty() && !"all".equals(call.param("distribute_id"))
                && !call.param("distribute_id").equals(text(customer, "distribute_id"))) return false;
        String[] date = call.param("date").split(",");
        String day = text(customer, "create_time");
        if (date.length == 2 && !"0".equals(date[0]) && day.compareTo(date[0]) < 0) return false;
        if (date.length == 2 && !"0".equals(date[1]) && day.substring(0, 10).compareTo(date[1]) > 0) return false;
        for (JsonElement element : filters) {
            JsonObject filter = element.getAsJsonObject();
            String selected = call.param(filter.get("key").getAsString());
            if (selected.isEmpty() || "0".equals(selected)) continue;
            List<String> names = new ArrayList<>();
            for (JsonElement option : filter.getAsJsonArray("list")) {
                if (Arrays.asList(selected.split(",")).contains(option.getAsJsonObject().get("id").getAsString())) {
                    names.add(option.getAsJsonObject().get("name").getAsString());
                }
            }
            JsonElement value = customer.get(FIELDS.getOrDefault(filter.get("key").getAsString(), filter.get("key").getAsString()));
            boolean hit = false;
            if (value != null && value.isJsonArray()) {
                for (JsonElement tag : value.getAsJsonArray()) hit |= names.contains(text(tag.getAsJsonObject(), "title"));
            } else {
                hit = value != null && names.contains(value.getAsString());
            }
            if (!hit) return false;
        }
        return true;
    }

    /** Search suggestions: the names and mobiles holding the key. */
    private Reply keys(Call call, List<JsonObject> people, String nameField) {
        JsonArray answer = new JsonArray();
        for (JsonObject person : matching(people, call, nameField, c -> true)) {
            JsonObject key = new JsonObject();
            key.addProperty("id", text(person, "id"));
            key.addProperty("key", text(person, nameField));
            answer.add(key);
        }
        return Reply.okList("获取成功", answer);
    }

    private Reply delete(Call call, JsonObject store) {
        JsonObject customer = find(list(store, "customers"), call.param("customer_id"));
        if (customer == null) return Reply.fail(FAILED, "客户不存在");
        store.getAsJsonArray("customers").remove(customer);
        return Reply.ok("删除成功");
    }

    /** The whole record of "id", its pictures' addresses on this server. */
    private Reply detail(Call call, List<JsonObject> people) {
        JsonObject found = find(people, call.param("id"));
        if (found == null) return Reply.fail(FAILED, "客户不存在");
        JsonObject customer = found.deepCopy();
        if (customer.has("pictures")) {
            for (JsonElement group : customer.getAsJsonArray("pictures")) {
                for (JsonElement picture : group.getAsJsonArray()) {
                    JsonObject p = picture.getAsJsonObject();
                    p.addProperty("url", baseUrl.get() + "files/customer/picture?name=" + text(p, "url"));
                }
            }
        }
        return Reply.ok("获取成功", customer);
    }

    private Reply byCustomer(Call call, List<JsonObject> records) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : records) {
            if (call.param("customer_id").equals(text(record, "customer_id"))) found.add(record);
        }
        return page(call, found, JsonObject::deepCopy);
    }

    private Reply events(Call call, JsonObject store) {
        JsonArray answer = new JsonArray();
        for (JsonObject event : list(store, "events")) {
            if (call.param("customer_id").equals(text(event, "customer_id"))) answer.add(event.deepCopy());
        }
        return Reply.okList("获取成功", answer);
    }

    /** An event's detail; reading it marks it read (status "0"). */
    private Reply event(Call call, JsonObject store) {
        JsonObject event = find(list(store, "events"), call.param("id"));
        if (event == null) return Reply.fail(FAILED, "事件不存在");
        JsonObject answer = event.deepCopy();
        JsonObject customer = find(list(store, "customers"), text(event, "customer_id"));
        answer.addProperty("customer_name", customer == null ? "" : text(customer, "real_name"));
        answer.addProperty("customer_mobile", customer == null ? "" : text(customer, "mobile"));
        event.addProperty("status", "0");
        return Reply.ok("获取成功", answer);
    }

    /** The store's salespeople with their customer counts; "cun" "1" where the customer's mobile is already his. */
    private Reply salers(Call call, JsonObject store) {
        JsonObject customer = find(list(store, "pool"), call.param("customer_id"));
        List<JsonObject> answer = new ArrayList<>();
        for (JsonObject saler : list(store, "salers")) {
            JsonObject row = saler.deepCopy();
            int count = 0;
            boolean has = false;
            for (JsonObject c : list(store, "customers")) {
                if (!text(saler, "saler_id").equals(text(c, "saler_id"))) continue;
                count++;
                has |= customer != null && text(customer, "mobile").equals(text(c, "mobile"));
            }
            row.addProperty("customer_num", String.valueOf(count));
            row.addProperty("cun", has ? "1" : "0");
            answer.add(row);
        }
        return page(call, answer, Function.identity());
    }

    /**
     * The customer (of my list, or of the pool, which then moves to my list) now belongs to the
     * salesperson; the allocation is logged.
     */
    private Reply allot(Call call, JsonObject store, boolean fromPool) {
        JsonObject saler = null;
        for (JsonObject s : list(store, "salers")) if (text(s, "saler_id").equals(call.param("saler_id"))) saler = s;
        if (saler == null) return Reply.fail(FAILED, "请选择导购");
        JsonObject customer = find(list(store, fromPool ? "pool" : "customers"), call.param("customer_id"));
        if (customer == null) return Reply.fail(FAILED, "客户不存在");
        String now = LocalDateTime.now().format(TIME);
        if (fromPool) {
            store.getAsJsonArray("pool").remove(customer);
            customer = asCustomer(customer);
            customer.addProperty("create_time", now);
            store.getAsJsonArray("customers").add(customer);
        }
        customer.addProperty("saler", text(saler, "nickname"));
        customer.addProperty("saler_id", text(saler, "saler_id"));
        customer.addProperty("shop", text(saler, "shop"));
        customer.addProperty("sale_mobile", text(saler, "mobile"));
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(store.getAsJsonArray("log").size() + 1));
        record.addProperty("customer_id", text(customer, "id"));
        record.addProperty("customer_name", text(customer, "real_name"));
        record.addProperty("customer_mobile", text(customer, "mobile"));
        record.addProperty("assigned_to", text(saler, "saler_id"));
        record.addProperty("saler_name", text(saler, "nickname"));
        record.addProperty("lineshop", text(saler, "shop"));
        record.addProperty("create_time", now);
        store.getAsJsonArray("log").add(record);
        return Reply.ok("分配成功");
    }

    /** The pool: key (name or mobile), the filters, sorted by join time ("sort" asc or desc). */
    private Reply pool(Call call, JsonObject store) {
        List<JsonObject> found = matching(list(store, "pool"), call, "name", c -> accepts(call, c));
        found.sort((a, b) -> text(a, "create_time").compareTo(text(b, "create_time")) * ("desc".equals(call.param("sort")) ? -1 : 1));
        return page(call, found, JsonObject::deepCopy);
    }

    private static List<JsonObject> poolAsCustomers(JsonObject store) {
        List<JsonObject> customers = new ArrayList<>();
        for (JsonObject pooled : list(store, "pool")) customers.add(asCustomer(pooled));
        return customers;
    }

    /** A pool entry (com.model.customer.CustomerPool) as a customer record (com.model.customer.Customer). */
    private static JsonObject asCustomer(JsonObject pooled) {
        JsonObject customer = pooled.deepCopy();
        customer.addProperty("real_name", text(pooled, "name"));
        customer.addProperty("source_type", text(pooled, "source"));
        customer.addProperty("shop", text(pooled, "line_shop"));
        return customer;
    }

    private Reply poolDelete(Call call, JsonObject store) {
        JsonObject customer = find(list(store, "pool"), call.param("customer_id"));
        if (customer == null) return Reply.fail(FAILED, "客户不存在");
        store.getAsJsonArray("pool").remove(customer);
        return Reply.ok("删除成功");
    }

    /** The allocations, newest first; type "6" is the days begin to end, any other type all of them. */
    private Reply log(Call call, JsonObject store) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : list(store, "log")) {
            String day = text(record, "create_time").substring(0, 10);
            if ("6".equals(call.param("type")) && (day.compareTo(call.param("begin")) < 0 || day.compareTo(call.param("end")) > 0)) continue;
            found.add(record);
        }
        found.sort((a, b) -> text(b, "create_time").compareTo(text(a, "create_time")));
        return page(call, found, JsonObject::deepCopy);
    }

    /** A small solid picture, its colour from the name. */
    private Reply picture(Call call) {
        BufferedImage image = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((call.param("name").hashCode() & 0xff) / 255f, 0.6f, 0.9f);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 6; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Reply.file("image/png", out.toByteArray());
    }

    /**
     * The filters in the order of seed.json's "filter_groups", each with its group's name as "parent_name";
     * a filter no group names comes last, in the last group.
     */
    private JsonArray grouped(JsonArray items) {
        List<String> keys = new ArrayList<>();
        Map<String, String> groupOf = new HashMap<>();
        String last = "";
        for (JsonElement group : groups) {
            last = text(group.getAsJsonObject(), "name");
            for (JsonElement key : group.getAsJsonObject().getAsJsonArray("keys")) {
                keys.add(key.getAsString());
                groupOf.put(key.getAsString(), last);
            }
        }
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement item : items) sorted.add(item.getAsJsonObject().deepCopy());
        sorted.sort(Comparator.comparingInt(item -> keys.contains(text(item, "key")) ? keys.indexOf(text(item, "key")) : keys.size()));
        JsonArray answer = new JsonArray();
        for (JsonObject item : sorted) {
            item.addProperty("parent_name", groupOf.getOrDefault(text(item, "key"), last));
            item.addProperty("parent_type", 1);
            answer.add(item);
        }
        return answer;
    }

    /** The people whose name or mobile holds the request's "key" and that pass the test. */
    private static List<JsonObject> matching(List<JsonObject> people, Call call, String nameField, Predicate<JsonObject> test) {
        String key = call.param("key");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject person : people) {
            if ((text(person, nameField).contains(key) || text(person, "mobile").contains(key)) && test.test(person)) found.add(person);
        }
        return found;
    }

    /** The request's page ("page", from 1) of 10. */
    static Reply page(Call call, List<JsonObject> all, Function<JsonObject, JsonObject> row) {
        int page = pageOf(call);
        JsonArray answer = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(all.size(), page * PAGE); i++) answer.add(row.apply(all.get(i)));
        return Reply.okList("获取成功", answer);
    }

    /** The request's "page", from 1. */
    static int pageOf(Call call) {
        try {
            return Math.max(1, Integer.parseInt(call.param("page")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    static JsonObject find(List<JsonObject> records, String id) {
        for (JsonObject record : records) if (id.equals(text(record, "id"))) return record;
        return null;
    }

    static List<JsonObject> list(JsonObject store, String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : store.getAsJsonArray(name)) list.add(element.getAsJsonObject());
        return list;
    }

    private static JsonObject empty() {
        JsonObject store = new JsonObject();
        for (String name : new String[]{"customers", "pool", "salers", "events", "reservations", "log"}) {
            store.add(name, new JsonArray());
        }
        return store;
    }

    static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
