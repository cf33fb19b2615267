package backend;

import backend.Accounts.Session;
import backend.BackendServer.Call;
import backend.BackendServer.Handler;
import backend.BackendServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * The dealer's customers (我的顾客 and what it opens): own and shared lists with search, filters and paging,
 * search suggestions, detail, create (with the mobile check) and edit, pictures, tags and their members, customer
 * events, the customer pool (公海) with its sources, and the order list shown on a customer's detail (its orders
 * Orders keeps; its reservations, and whether it has any, Reservations answers). Seed: seed.json "DealerCustomers"
 * (customers by owner user id, source types, tags, events, the pool). Option fields are kept as ids of seed.json
 * "common_info" and answered as their names, as the app's com.model.customer.Customer reads them.
 */
final class DealerCustomers {

    static final int FAILED = 1;
    /** CreateCustomerPresenter: the mobile belongs to a customer already. */
    static final int MOBILE_EXISTS = 5586;
    /** CustomerPoolPresenter: the dealer's list has this pool customer already. */
    static final int ALREADY_MINE = 5583;

    private static final int PAGE_SIZE = 10;
    private static final String[] OPTIONS = {"age", "intention", "area", "budget", "room_type", "house_type",
            "decorate_type", "decorate_deep", "like_type", "like_color"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final Accounts accounts;
    private final JsonArray commonInfo;
    private final JsonArray customers;
    private final JsonArray sourceTypes;
    private final JsonArray tags;
    private final JsonArray events;
    private final JsonArray pool;
    private final JsonArray poolSources;
    /** Whether a customer has a reservation: Reservations keeps them and answers it (set once both are made). */
    Predicate<String> reserved = id -> false;
    /** A customer's orders, kept by Orders. */
    private final Function<String, JsonArray> ordersOf;
    private final Set<String> uploads = new HashSet<>();
    /** A seed customer's fields, empty: a new customer starts with all of them. */
    private final JsonObject blank = new JsonObject();
    /** Past every id the seed holds, so no new record takes a seeded one's. */
    private int lastId = 20000;

    DealerCustomers(JsonObject seed, Accounts accounts, Function<String, JsonArray> ordersOf) {
        JsonObject mine = seed.getAsJsonObject("DealerCustomers");
        this.accounts = accounts;
        this.commonInfo = seed.getAsJsonArray("common_info");
        this.customers = mine.getAsJsonArray("customers").deepCopy();
        this.sourceTypes = mine.getAsJsonArray("source_types").deepCopy();
        this.tags = mine.getAsJsonArray("tags").deepCopy();
        this.events = mine.getAsJsonArray("events").deepCopy();
        this.pool = mine.getAsJsonArray("pool").deepCopy();
        this.poolSources = mine.getAsJsonArray("pool_sources").deepCopy();
        this.ordersOf = ordersOf;
        for (Map.Entry<String, JsonElement> field : customers.get(0).getAsJsonObject().entrySet()) {
            if (field.getValue().isJsonPrimitive()) blank.addProperty(field.getKey(), "");
        }
    }

    void addRoutes(Map<String, Handler> routes) {
        String c = "judanbao/judanbao/customer/";
        routes.put(c + "lists", accounts.loggedIn((s, call) -> customerList(s, call, false)));
        routes.put(c + "shareLists", accounts.loggedIn((s, call) -> customerList(s, call, true)));
        routes.put(c + "less2Signlists", accounts.loggedIn(this::notInTag));
        routes.put(c + "customerajax", accounts.loggedIn((s, call) -> searchKeys(mine(s, false), call)));
        routes.put(c + "shareSearch", accounts.loggedIn((s, call) -> searchKeys(mine(s, true), call)));
        routes.put(c + "detailV2", accounts.loggedIn(this::detail));
        routes.put(c + "sourcetype", accounts.loggedIn((s, call) -> Reply.okList("获取成功", sourceTypes)));
        routes.put("judanbao/judanbao/Customer/checkBeforeAddCustomerOrOrder", accounts.loggedIn(this::checkMobile));
        routes.put(c + "add", accounts.loggedIn(this::add));
        routes.put(c + "update", accounts.loggedIn(this::update));
        routes.put(c + "addpic", accounts.loggedIn(this::addPicture));
        String t = "judanbao/judanbao/sign/";
        routes.put(t + "lists", accounts.loggedIn(this::tagList));
        routes.put(t + "add", accounts.loggedIn(this::addTag));
        routes.put(t + "update", accounts.loggedIn(this::editTag));
        routes.put(t + "del", accounts.loggedIn(this::delTag));
        routes.put(t + "addCustomers", accounts.loggedIn(this::addTagCustomers));
        routes.put(t + "detail", accounts.loggedIn(this::tagCustomers));
        routes.put(t + "delRelevance", accounts.loggedIn(this::delTagCustomer));
        String e = "judanbao/judanbao/Customer/";
        routes.put(e + "customerEventList", accounts.loggedIn(this::eventList));
        routes.put(e + "detailCustomerEvent", accounts.loggedIn(this::eventDetail));
        routes.put(e + "addCustomerEvent", accounts.loggedIn(this::addEvent));
        routes.put(e + "editCustomerEvent", accounts.loggedIn(this::editEvent));
        routes.put(e + "delCustomerEvent", accounts.loggedIn(this::delEvent));
        routes.put(e + "possibleCustomerSource", accounts.loggedIn((s, call) -> Reply.okList("获取成功", poolSources)));
        routes.put(c + "possibleCustomerPool", accounts.loggedIn(this::poolList));
        routes.put(c + "likePossibleCustomer", accounts.loggedIn((s, call) -> searchKeys(poolOf(s), call)));
        routes.put(c + "pooldetail", accounts.loggedIn(this::poolDetail));
        routes.put(c + "switchMyCustomer", accounts.loggedIn(this::toFormal));
        routes.put(c + "delPossibleCustomerPool", accounts.loggedIn(this::delPool));
        // A customer's reservations are answered by Reservations, which keeps them.
        routes.put("judanbao/judanbao/order/getListByCustomerIdv110", accounts.loggedIn((s, call) -> ofCustomer(s, call, ordersOf.apply(call.param("customer_id")))));
    }

    // ---- customers -------------------------------------------------------------------------------------------

    /** The dealer's own customers, or those others shared with the dealer. */
    private List<JsonObject> mine(Session session, boolean shared) {
        String owner = userId(session);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : customers) {
            JsonObject customer = element.getAsJsonObject();
            boolean match = shared ? has(customer.getAsJsonArray("shared_with"), owner) : owner.equals(str(customer, "owner"));
            if (match) list.add(customer);
        }
        list.sort((a, b) -> str(b, "create_time").compareTo(str(a, "create_time")));
        return list;
    }

    /** A page of the list: key (name or mobile) and the filters of the side menu (ids, "0" for none). */
    private Reply customerList(Session session, Call call, boolean shared) {
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject customer : mine(session, shared)) {
            if (matchesKey(customer, call.param("key")) && matchesFilters(customer, call)) matching.add(customer);
        }
        return page(matching, call, customer -> render(customer, session));
    }

    private boolean matchesFilters(JsonObject customer, Call call) {
        for (Map.Entry<String, String> filter : call.params.entrySet()) {
            String name = filter.getKey();
            if (name.equals("page") || name.equals("key") || filter.getValue().matches("[0,]*")) continue;
            if (name.equals("date")) {   // "from,to" (yyyy-MM-dd, "0" for open) on the day the customer joined
                String[] range = (filter.getValue() + ",0").split(",");
                String day = str(customer, "create_time").substring(0, 10);
                if (!range[0].equals("0") && day.compareTo(range[0]) < 0 || !range[1].equals("0") && day.compareTo(range[1]) > 0) {
                    return false;
                }
                continue;
            }
            JsonArray values = new JsonArray();
            String field = name.equals("sign_id") ? "sign" : name;
            if (customer.get(field) instanceof JsonArray) values = customer.getAsJsonArray(field);
            else values.add(str(customer, field));
            boolean any = false;
            for (String id : filter.getValue().split(",")) any |= has(values, id);
            if (!any) return false;
        }
        return true;
    }

    /** ChooseCustomerActivity adding to a tag: the own customers the tag does not hold yet. */
    private Reply notInTag(Session session, Call call) {
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject customer : mine(session, false)) {
            if (matchesKey(customer, call.param("key")) && !has(customer.getAsJsonArray("sign"), call.param("sign_id"))) {
                matching.add(customer);
            }
        }
        return page(matching, call, customer -> render(customer, session));
    }

    /** Suggestions while typing: names and mobiles containing the key (com.model.SearchKey). */
    private Reply searchKeys(List<JsonObject> list, Call call) {
        JsonArray keys = new JsonArray();
        String key = call.param("key");
        for (JsonObject customer : list) {
            for (String field : new String[]{"real_name", "mobile"}) {
                if (!key.isEmpty() && str(customer, field).contains(key) && keys.size() < PAGE_SIZE) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", str(customer, "id") + field);
                    item.addProperty("key", str(customer, field));
                    keys.add(item);
                }
            }
        }
        return Reply.okList("获取成功", keys);
    }

    private Reply detail(Session session, Call call) {
        JsonObject customer = visible(session, call.param("id"));
        if (customer == null) return Reply.fail(FAILED, "客户不存在");
        return Reply.ok("获取成功", render(customer, session));
    }

    /** The dealer's own customer of this id (Reservations books for it); null if none. */
    JsonObject customer(String owner, String id) {
        for (JsonElement element : customers) {
            JsonObject customer = element.getAsJsonObject();
            if (owner.equals(str(customer, "owner")) && id.equals(str(customer, "id"))) return customer;
        }
        return null;
    }

    /** A customer the dealer owns or was shared, by id; null if none. */
    private JsonObject visible(Session session, String id) {
        for (JsonObject customer : mine(session, false)) if (str(customer, "id").equals(id)) return customer;
        for (JsonObject customer : mine(session, true)) if (str(customer, "id").equals(id)) return customer;
        return null;
    }

    private Reply checkMobile(Session session, Call call) {
        String mobile = call.param("mobile");
        if (!Accounts.isMobile(mobile)) return Reply.fail(FAILED, "请输入正确的手机号");
        for (JsonObject customer : mine(session, false)) {
            if (str(customer, "mobile").equals(mobile)) {
                return Reply.fail(MOBILE_EXISTS, "手机号" + mobile + "已是您的客户" + str(customer, "real_name") + "，是否继续添加？");
            }
        }
        return Reply.ok("可以添加");
    }

    private Reply add(Session session, Call call) {
        if (call.param("real_name").isEmpty()) return Reply.fail(FAILED, "请输入客户姓名");
        if (!Accounts.isMobile(call.param("mobile"))) return Reply.fail(FAILED, "请输入正确的手机号");
        String error = checkPictures(call);
        if (error != null) return Reply.fail(FAILED, error);
        JsonObject customer = blank.deepCopy();
        customer.addProperty("id", String.valueOf(++lastId));
        customer.addProperty("owner", userId(session));
        customer.addProperty("type", "1");
        customer.addProperty("create_time", LocalDateTime.now().format(TIME));
        customer.addProperty("protect", LocalDate.now().plusDays(30).toString());
        customer.addProperty("is_order", "0");
        customer.addProperty("is_reserve", "0");
        customer.add("shared_with", new JsonArray());
        customer.add("pictures", new JsonArray());
        store(customer, call);
        customers.add(customer);
        return Reply.ok("添加成功", render(customer, session));
    }

    private Reply update(Session session, Call call) {
        JsonObject customer = visible(session, call.param("id"));
        if (customer == null) return Reply.fail(FAILED, "客户不存在");
        if (call.param("real_name").isEmpty()) return Reply.fail(FAILED, "请输入客户姓名");
        String error = checkPictures(call);
        if (error != null) return Reply.fail(FAILED, error);
        store(customer, call);
        return Reply.ok("修改成功");
    }

    /** The form's fields into the record: texts, option ids, the tag and live-with id lists, pictures. */
    private void store(JsonObject customer, Call call) {
        for (String field : new String[]{"real_name", "mobile", "professional", "community", "address", "sex", "source",
                "province_id", "city_id", "region_id", "im_identifier"}) {
            if (call.params.containsKey(field)) customer.addProperty(field, call.param(field));
        }
        for (String field : OPTIONS) if (call.params.containsKey(field)) customer.addProperty(field, call.param(field));
        customer.add("sign", ids(call.param("sign")));
        customer.add("live_with", ids(call.param("live_with")));
        if (call.params.containsKey("pictures")) {
            JsonArray pictures = new JsonArray();
            for (String picture : call.param("pictures").split(";")) {
                if (picture.isEmpty()) continue;
                String[] parts = picture.split(",");
                JsonObject item = new JsonObject();
                item.addProperty("url", parts[0]);
                item.addProperty("date", parts.length > 1 ? parts[1] : "");
                pictures.add(item);
            }
            customer.add("pictures", pictures);
        }
    }

    /** Pictures sent with a form must be ones this server handed out (addpic) or already has. */
    private String checkPictures(Call call) {
        for (String picture : call.param("pictures").split(";")) {
            String url = picture.split(",")[0];
            if (!url.isEmpty() && !uploads.contains(url) && !url.startsWith("http")) return "图片已失效，请重新上传";
        }
        return null;
    }

    /** One picture (part "file"): its address and day. */
    private Reply addPicture(Session session, Call call) {
        byte[] file = call.files.get("file");
        if (file == null || file.length == 0) return Reply.fail(FAILED, "请选择图片");
        String url = "http://img.stand-in/customer/" + userId(session) + "_" + (++lastId) + ".jpg";
        uploads.add(url);
        JsonObject answer = new JsonObject();
        answer.addProperty("pic", url);
        answer.addProperty("date", LocalDate.now().toString());
        return Reply.ok("上传成功", answer);
    }

    /** The record as com.model.customer.Customer: option ids become names, tags and live-with become Tag lists. */
    private JsonObject render(JsonObject customer, Session session) {
        JsonObject json = new JsonObject();
        for (Map.Entry<String, JsonElement> field : customer.entrySet()) {
            if (field.getValue().isJsonPrimitive()) json.add(field.getKey(), field.getValue());
        }
        for (String option : OPTIONS) json.addProperty(option, optionName(option, str(customer, option)));
        json.addProperty("sex", "1".equals(str(customer, "sex")) ? "男" : "2".equals(str(customer, "sex")) ? "女" : "");
        json.addProperty("source_type", sourceName(str(customer, "source")));
        json.add("sign", tagsOf(customer, session));
        JsonArray liveWith = new JsonArray();
        for (JsonElement id : customer.getAsJsonArray("live_with")) {
            JsonObject tag = new JsonObject();
            tag.addProperty("id", id.getAsString());
            tag.addProperty("title", optionName("live_with", id.getAsString()));
            liveWith.add(tag);
        }
        json.add("live_with", liveWith);
        JsonArray pictures = new JsonArray();
        pictures.add(customer.getAsJsonArray("pictures").deepCopy());
        json.add("pictures", pictures);
        json.addProperty("tick_num", String.valueOf(eventsOf(str(customer, "id")).size()));
        json.addProperty("is_share", customer.getAsJsonArray("shared_with").size() > 0
                && !userId(session).equals(str(customer, "owner")) ? "1" : "0");
        json.addProperty("is_reserve", reserved.test(str(customer, "id")) ? "1" : "0");
        json.addProperty("is_order", ordersOf.apply(str(customer, "id")).size() > 0 ? "1" : "0");
        json.remove("owner");
        return json;
    }

    private String optionName(String key, String id) {
        for (JsonElement item : commonInfo) {
            if (!key.equals(str(item.getAsJsonObject(), "key"))) continue;
            for (JsonElement value : item.getAsJsonObject().getAsJsonArray("list")) {
                if (id.equals(str(value.getAsJsonObject(), "id"))) return str(value.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    private String sourceName(String id) {
        for (JsonElement type : sourceTypes) if (id.equals(str(type.getAsJsonObject(), "id"))) return str(type.getAsJsonObject(), "name");
        return optionName("source", id);
    }

    // ---- tags -------------------------------------------------------------------------------------------------

    private List<JsonObject> tagsOf(Session session) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement tag : tags) if (userId(session).equals(str(tag.getAsJsonObject(), "owner"))) list.add(tag.getAsJsonObject());
        return list;
    }

    private JsonObject tag(Session session, String id) {
        for (JsonObject tag : tagsOf(session)) if (str(tag, "id").equals(id)) return tag;
        return null;
    }

    private JsonArray tagsOf(JsonObject customer, Session session) {
        JsonArray list = new JsonArray();
        for (JsonElement id : customer.getAsJsonArray("sign")) {
            JsonObject tag = tag(session, id.getAsString());
            if (tag != null) list.add(renderTag(tag, session));
        }
        return list;
    }

    /** com.model.customer.Tag: its members' count and names. */
    private JsonObject renderTag(JsonObject tag, Session session) {
        JsonObject json = tag.deepCopy();
        json.remove("owner");
        List<String> names = new ArrayList<>();
        for (JsonObject customer : mine(session, false)) {
            if (has(customer.getAsJsonArray("sign"), str(tag, "id"))) names.add(str(customer, "real_name"));
        }
        json.addProperty("num", String.valueOf(names.size()));
        json.addProperty("namelist", String.join(",", names));
        return json;
    }

    private Reply tagList(Session session, Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject tag : tagsOf(session)) list.add(renderTag(tag, session));
        return Reply.okList("获取成功", list);
    }

    private Reply addTag(Session session, Call call) {
        String title = call.param("title");
        if (title.isEmpty()) return Reply.fail(FAILED, "请输入标签名称");
        for (JsonObject tag : tagsOf(session)) if (str(tag, "title").equals(title)) return Reply.fail(FAILED, "标签名称已存在");
        JsonObject tag = new JsonObject();
        tag.addProperty("id", String.valueOf(++lastId));
        tag.addProperty("owner", userId(session));
        tag.addProperty("title", title);
        tag.addProperty("color", call.param("color"));
        tag.addProperty("is_default", "0");
        tags.add(tag);
        joinTag(session, str(tag, "id"), call.param("customerids"));
        JsonObject answer = new JsonObject();
        answer.addProperty("id", str(tag, "id"));
        return Reply.ok("添加成功", answer);
    }

    private Reply editTag(Session session, Call call) {
        JsonObject tag = tag(session, call.param("id"));
        if (tag == null) return Reply.fail(FAILED, "标签不存在");
        if (call.param("title").isEmpty()) return Reply.fail(FAILED, "请输入标签名称");
        tag.addProperty("title", call.param("title"));
        return Reply.ok("修改成功");
    }

    /** The tag goes; its customers stay, without it. */
    private Reply delTag(Session session, Call call) {
        JsonObject tag = tag(session, call.param("id"));
        if (tag == null) return Reply.fail(FAILED, "标签不存在");
        if ("1".equals(str(tag, "is_default"))) return Reply.fail(FAILED, "默认标签不能删除");
        tags.remove(tag);
        for (JsonObject customer : mine(session, false)) remove(customer.getAsJsonArray("sign"), str(tag, "id"));
        return Reply.ok("删除成功");
    }

    private Reply addTagCustomers(Session session, Call call) {
        if (tag(session, call.param("signid")) == null) return Reply.fail(FAILED, "标签不存在");
        joinTag(session, call.param("signid"), call.param("customerids"));
        return Reply.ok("添加成功");
    }

    private void joinTag(Session session, String tagId, String customerIds) {
        List<String> ids = Arrays.asList(customerIds.split(","));
        for (JsonObject customer : mine(session, false)) {
            JsonArray sign = customer.getAsJsonArray("sign");
            if (ids.contains(str(customer, "id")) && !has(sign, tagId)) sign.add(tagId);
        }
    }

    private Reply tagCustomers(Session session, Call call) {
        String tagId = call.param("id");
        if (tag(session, tagId) == null) return Reply.fail(FAILED, "标签不存在");
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject customer : mine(session, false)) if (has(customer.getAsJsonArray("sign"), tagId)) members.add(customer);
        return page(members, call, customer -> render(customer, session));
    }

    private Reply delTagCustomer(Session session, Call call) {
        JsonObject customer = visible(session, call.param("customerid"));
        if (customer == null || !remove(customer.getAsJsonArray("sign"), call.param("signid"))) {
            return Reply.fail(FAILED, "该客户不在此标签中");
        }
        return Reply.ok("删除成功");
    }

    // ---- events -----------------------------------------------------------------------------------------------

    private List<JsonObject> eventsOf(String customerId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement event : events) if (customerId.equals(str(event.getAsJsonObject(), "customer_id"))) list.add(event.getAsJsonObject());
        list.sort((a, b) -> str(a, "start_time").compareTo(str(b, "start_time")));
        return list;
    }

    private JsonObject event(Session session, String id) {
        for (JsonElement event : events) {
            JsonObject e = event.getAsJsonObject();
            if (str(e, "id").equals(id) && visible(session, str(e, "customer_id")) != null) return e;
        }
        return null;
    }

    private Reply eventList(Session session, Call call) {
        if (visible(session, call.param("customer_id")) == null) return Reply.fail(FAILED, "客户不存在");
        JsonArray list = new JsonArray();
        for (JsonObject event : eventsOf(call.param("customer_id"))) list.add(event.deepCopy());
        return Reply.okList("获取成功", list);
    }

    private Reply eventDetail(Session session, Call call) {
        JsonObject event = event(session, call.param("id"));
        return event == null ? Reply.fail(FAILED, "该事件已被删除") : Reply.ok("获取成功", event.deepCopy());
    }

    private Reply addEvent(Session session, Call call) {
        if (visible(session, call.param("customer_id")) == null) return Reply.fail(FAILED, "客户不存在");
        JsonObject event = new JsonObject();
        event.addProperty("id", String.valueOf(++lastId));
        event.addProperty("customer_id", call.param("customer_id"));
        event.addProperty("customer_name", call.param("customer_name"));
        event.addProperty("customer_mobile", call.param("customer_mobile"));
        event.addProperty("sale_id", userId(session));
        event.addProperty("status", "0");
        String error = storeEvent(event, call);
        if (error != null) return Reply.fail(FAILED, error);
        events.add(event);
        return Reply.ok("添加成功");
    }

    private Reply editEvent(Session session, Call call) {
        JsonObject event = event(session, call.param("event_id"));
        if (event == null) return Reply.fail(FAILED, "该事件已被删除");
        String error = storeEvent(event, call);
        return error == null ? Reply.ok("修改成功") : Reply.fail(FAILED, error);
    }

    private static String storeEvent(JsonObject event, Call call) {
        if (call.param("title").isEmpty()) return "请输入事件标题";
        if (call.param("start_time").isEmpty()) return "请选择开始时间";
        if (call.param("end_time").isEmpty()) return "请选择结束时间";
        for (String field : new String[]{"title", "first_tick", "second_tick", "remark"}) {
            event.addProperty(field, call.param(field));
        }
        for (String field : new String[]{"start_time", "end_time"}) {   // sent "yyyy-MM-dd HH:mm", kept in seconds
            try {
                event.addProperty(field, String.valueOf(LocalDateTime.parse(call.param(field), MINUTE)
                        .atZone(ZoneId.systemDefault()).toEpochSecond()));
            } catch (DateTimeParseException e) {
                return "请选择正确的时间";
            }
        }
        event.addProperty("clock", call.param("first_tick").isEmpty() ? "0" : "1");
        return null;
    }

    private Reply delEvent(Session session, Call call) {
        JsonObject event = event(session, call.param("id"));
        if (event == null) return Reply.fail(FAILED, "该事件已被删除");
        events.remove(event);
        return Reply.ok("删除成功");
    }

    // ---- pool -------------------------------------------------------------------------------------------------

    private List<JsonObject> poolOf(Session session) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : pool) if (userId(session).equals(str(element.getAsJsonObject(), "owner"))) list.add(element.getAsJsonObject());
        return list;
    }

    private JsonObject poolCustomer(Session session, String id) {
        for (JsonObject customer : poolOf(session)) if (str(customer, "id").equals(id)) return customer;
        return null;
    }

    /** Pool customers of the chosen sources (marketing_id "a,b", empty for all) whose name or mobile holds key. */
    private Reply poolList(Session session, Call call) {
        List<String> sources = Arrays.asList(call.param("marketing_id").split(","));
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject customer : poolOf(session)) {
            if ((call.param("marketing_id").isEmpty() || sources.contains(str(customer, "marketing_id")))
                    && matchesKey(customer, call.param("key"))) {
                matching.add(customer);
            }
        }
        return page(matching, call, DealerCustomers::renderPool);
    }

    private static JsonObject renderPool(JsonObject customer) {
        JsonObject json = customer.deepCopy();
        json.remove("owner");
        return json;
    }

    private Reply poolDetail(Session session, Call call) {
        JsonObject customer = poolCustomer(session, call.param("id"));
        return customer == null ? Reply.fail(FAILED, "该客户已被删除") : Reply.ok("获取成功", renderPool(customer));
    }

    /** Into 我的顾客; flag "0" stops at a mobile the dealer's list has already (5583), "1" goes on. */
    private Reply toFormal(Session session, Call call) {
        JsonObject entry = poolCustomer(session, call.param("customer_id"));
        if (entry == null) return Reply.fail(FAILED, "该客户已被删除");
        if (!"1".equals(call.param("flag"))) {
            for (JsonObject customer : mine(session, false)) {
                if (!str(entry, "mobile").isEmpty() && str(customer, "mobile").equals(str(entry, "mobile"))) {
                    return Reply.fail(ALREADY_MINE, "我的客户中已存在该客户");
                }
            }
        }
        pool.remove(entry);
        JsonObject customer = blank.deepCopy();
        customer.addProperty("id", String.valueOf(++lastId));
        customer.addProperty("owner", userId(session));
        customer.addProperty("real_name", str(entry, "real_name"));
        customer.addProperty("mobile", str(entry, "mobile"));
        customer.addProperty("source", str(entry, "source"));
        customer.addProperty("type", "0");
        customer.addProperty("create_time", LocalDateTime.now().format(TIME));
        customer.addProperty("protect", LocalDate.now().plusDays(30).toString());
        customer.add("sign", new JsonArray());
        customer.add("live_with", new JsonArray());
        customer.add("shared_with", new JsonArray());
        customer.add("pictures", new JsonArray());
        customers.add(customer);
        return Reply.ok("转换成功");
    }

    private Reply delPool(Session session, Call call) {
        JsonObject entry = poolCustomer(session, call.param("customer_id"));
        if (entry == null) return Reply.fail(FAILED, "该客户已被删除");
        pool.remove(entry);
        return Reply.ok("删除成功");
    }

    // ---- a customer's orders ------------------------------------------------------------------------------

    private Reply ofCustomer(Session session, Call call, JsonArray all) {
        String customerId = call.param("customer_id");
        if (visible(session, customerId) == null) return Reply.fail(FAILED, "客户不存在");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement item : all) if (customerId.equals(str(item.getAsJsonObject(), "customer_id"))) list.add(item.getAsJsonObject());
        return page(list, call, JsonObject::deepCopy);
    }

    // ---- helpers ----------------------------------------------------------------------------------------------

    private static Reply page(List<JsonObject> list, Call call, java.util.function.Function<JsonObject, JsonObject> render) {
        int page = StoreCustomers.pageOf(call);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) rows.add(render.apply(list.get(i)));
        return Reply.okList("获取成功", rows);
    }

    private static boolean matchesKey(JsonObject customer, String key) {
        return key.isEmpty() || str(customer, "real_name").contains(key) || str(customer, "mobile").contains(key);
    }

    private static JsonArray ids(String joined) {
        JsonArray ids = new JsonArray();
        for (String id : joined.split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        return ids;
    }

    private static boolean has(JsonArray values, String value) {
        for (JsonElement element : values) if (element.getAsString().equals(value)) return true;
        return false;
    }

    private static boolean remove(JsonArray values, String value) {
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i).getAsString().equals(value)) {
                values.remove(i);
                return true;
            }
        }
        return false;
    }

    private static String str(JsonObject json, String field) {
        JsonElement value = json.get(field);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? "" : value.getAsString();
    }

    private static String userId(Session session) {
        return Accounts.profile(session.user).get("id").getAsString();
    }
}
