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

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

/**
 * The store owner's own account ("我的" of the store-owner screens): the mine page's figures,
 * profile edits (avatar, nickname, mobile, WeChat), the customer protect time, account details and
 * line shops, the store authentication, the bill (trade list, export) and the settlement password,
 * plus the feedback with its pictures. Per-account data starts from seed.json "StoreAccount"
 * ("accounts" by user id, "new_store" for an account without its own entry); uploads and exports
 * are kept as files that "files/store/download?name=" serves.
 */
final class StoreAccount {

    private static final int FAILED = Accounts.FAILED;
    private static final String SMS_CHECK = "store_check";
    private static final String SMS_EDIT = "store_edit";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] TRADE_TYPES = {"", "充值", "付款", "收款", "提现"};

    private final Accounts accounts;
    private final Supplier<String> baseUrl;
    private final JsonObject seedAccounts;
    private final JsonObject newStore;
    private final JsonArray commonInfo;
    private final BigDecimal authFee;
    private final Map<String, JsonObject> states = new HashMap<>();   // by user id
    private final Map<String, String> tickets = new HashMap<>();      // by user id: own mobile checked
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();

    StoreAccount(JsonObject seed, Accounts accounts, Supplier<String> baseUrl) {
        JsonObject own = seed.getAsJsonObject("StoreAccount");
        this.accounts = accounts;
        this.baseUrl = baseUrl;
        this.seedAccounts = own.getAsJsonObject("accounts");
        this.newStore = own.getAsJsonObject("new_store");
        this.authFee = new BigDecimal(own.get("auth_fee").getAsString());
        this.commonInfo = seed.getAsJsonArray("common_info");
    }

    void addRoutes(Map<String, Handler> routes) {
        routes.put("zhiputong/zhiputong/user/index", call -> store(call, this::home));
        routes.put("zhiputong/zhiputong/User/getProtectTime", call -> store(call, this::protectTime));
        routes.put("zhiputong/zhiputong/User/editProtectTime", call -> store(call, this::editProtectTime));
        routes.put("zhiputong/zhiputong/User/editManagerEdit", call -> store(call, this::editManagerEdit));
        routes.put("zhiputong/zhiputong/User/bindWeachat", call -> store(call, this::bindWechat));
        routes.put("zhiputong/zhiputong/User/unBindWeachat", call -> store(call, this::unbindWechat));
        routes.put("zhiputong/zhiputong/User/editNickname", call -> store(call, this::editNickname));
        routes.put("zhiputong/zhiputong/User/sendCheckSMS", call -> store(call, this::sendCheckSms));
        routes.put("zhiputong/zhiputong/User/checkMobile", call -> store(call, this::checkMobile));
        routes.put("zhiputong/zhiputong/User/sendEditSMS", call -> store(call, this::sendEditSms));
        routes.put("zhiputong/zhiputong/User/editMobile", call -> store(call, this::editMobile));
        routes.put("zhiputong/zhiputong/User/profile", call -> store(call, this::profile));
        routes.put("zhiputong/zhiputong/distribution/accountAuth", call -> store(call, this::accountAuth));
        routes.put("zhiputong/zhiputong/Distribution/getTradeList2", call -> store(call, this::tradeList));
        routes.put("zhiputong/zhiputong/distribution/tradeExport", call -> store(call, this::tradeExport));
        routes.put("zhiputong/zhiputong/user/setPayPassword", call -> store(call, this::setPayPassword));
        // Shared with other screens: the first registration stays.
        routes.putIfAbsent("zhiputong/zhiputong/info/customerSearchInfo", call -> store(call, this::searchInfo));
        routes.put("files/store/download", this::download);
    }

    interface Job {
        Reply run(Call call, Session session);
    }

    /** Any logged-in user. */
    private Reply user(Call call, Job job) {
        Session session = accounts.session(call.token);
        return session == null ? Accounts.notLoggedIn() : job.run(call, session);
    }

    /** A user logged in with the store-owner role. */
    Reply store(Call call, Job job) {
        Session session = accounts.session(call.token);
        if (session == null) return Accounts.notLoggedIn();
        if (!"5".equals(session.itemType)) return Reply.fail(FAILED, "该账号没有门店权限");
        return job.run(call, session);
    }

    private Reply home(Call call, Session session) {
        JsonObject state = state(session);
        JsonObject protect = new JsonObject();
        protect.addProperty("protect_time", protectDays(session));
        protect.addProperty("manager_edit", state.get("manager_edit").getAsString());
        protect.addProperty("edit_type", state.get("edit_type").getAsInt());
        JsonObject home = new JsonObject();
        home.addProperty("money", state.get("money").getAsString());
        home.addProperty("is_open_settlement", state.get("pay_password").getAsString().isEmpty() ? "0" : "1");
        home.add("protect_time", protect);
        return Reply.ok("获取成功", home);
    }

    private Reply protectTime(Call call, Session session) {
        JsonObject protect = new JsonObject();
        protect.addProperty("protect_time", String.valueOf(protectDays(session)));
        protect.addProperty("manager_edit", state(session).get("manager_edit").getAsString());
        return Reply.ok("获取成功", protect);
    }

    /** The owner sets it; a store manager only while the owner allows it (manager_edit "1"). */
    private Reply editProtectTime(Call call, Session session) {
        if (!isOwner(session) && !"1".equals(state(session).get("manager_edit").getAsString())) {
            return Reply.fail(FAILED, "店主未允许店长修改保护期");
        }
        int days;
        try {
            days = Integer.parseInt(call.param("protect_time"));
        } catch (NumberFormatException e) {
            days = -1;
        }
        if (days < 0 || days > 60) return Reply.fail(FAILED, "保护期须为0-60天");
        session.user.getAsJsonObject("dealer_info").addProperty("protect_time", String.valueOf(days));
        return Reply.ok("设置成功");
    }

    private Reply editManagerEdit(Call call, Session session) {
        if (!isOwner(session)) return Reply.fail(FAILED, "只有店主可以设置");
        String value = call.param("manager_edit");
        if (!"0".equals(value) && !"1".equals(value)) return Reply.fail(FAILED, "参数错误");
        state(session).addProperty("manager_edit", value);
        return Reply.ok("设置成功");
    }

    private Reply bindWechat(Call call, Session session) {
        String openId = call.param("openId");
        if (openId.isEmpty()) return Reply.fail(FAILED, "微信授权失败");
        JsonObject owner = accounts.byOpenId(openId);
        if (owner != null && owner != session.user) return Reply.fail(FAILED, "该微信已绑定其他账号");
        session.user.addProperty("openId", openId);
        return Reply.ok("绑定成功");
    }

    private Reply unbindWechat(Call call, Session session) {
        if (!session.user.has("openId")) return Reply.fail(FAILED, "该账号未绑定微信");
        session.user.remove("openId");
        return Reply.ok("解绑成功");
    }

    private Reply editNickname(Call call, Session session) {
        String nickname = call.param("nickname");
        if (nickname.length() < 2) return Reply.fail(FAILED, "昵称至少2个字");
        if (nickname.length() > 16) return Reply.fail(FAILED, "昵称不能超过16个字");
        info(session).addProperty("nickname", nickname);
        return Reply.ok("修改成功");
    }

    /** A code to the account's own mobile (before a mobile change or the settlement password). */
    private Reply sendCheckSms(Call call, Session session) {
        accounts.issueSmsCode(mobile(session), SMS_CHECK);
        return Reply.ok("发送成功");
    }

    /** The code of the own mobile checked: a ticket for the next step. */
    private Reply checkMobile(Call call, Session session) {
        String error = accounts.useSmsCode(mobile(session), call.param("mobile_code"), SMS_CHECK);
        if (error != null) return Reply.fail(FAILED, error);
        String ticket = UUID.randomUUID().toString().replace("-", "");
        tickets.put(userId(session), ticket);
        JsonObject answer = new JsonObject();
        answer.addProperty("ticket", ticket);
        return Reply.ok("验证成功", answer);
    }

    private Reply sendEditSms(Call call, Session session) {
        String mobile = call.param("mobile");
        if (!mobile.matches("1\\d{10}")) return Reply.fail(FAILED, "请输入正确的手机号码");
        if (accounts.byMobile(mobile) != null) return Reply.fail(FAILED, "该手机号已注册");
        accounts.issueSmsCode(mobile, SMS_EDIT);
        return Reply.ok("发送成功");
    }

    private Reply editMobile(Call call, Session session) {
        String mobile = call.param("mobile");
        if (!useTicket(session, call.param("ticket"))) return Reply.fail(FAILED, "验证已失效，请重新验证原手机号");
        if (accounts.byMobile(mobile) != null) return Reply.fail(FAILED, "该手机号已注册");
        String error = accounts.useSmsCode(mobile, call.param("mobile_code"), SMS_EDIT);
        if (error != null) return Reply.fail(FAILED, error);
        session.user.addProperty("mobile", mobile);
        return Reply.ok("修改成功");
    }

    /** The account details (com.model.UserInfo), the days counted from today. */
    private Reply profile(Call call, Session session) {
        JsonObject state = state(session);
        JsonObject dealer = session.user.getAsJsonObject("dealer_info");
        LocalDate today = LocalDate.now();
        LocalDate start = LocalDate.parse(state.get("start_time").getAsString());
        LocalDate expire = LocalDate.parse(state.get("expire_time").getAsString());
        long remaining = Math.max(0, ChronoUnit.DAYS.between(today, expire));
        JsonObject info = new JsonObject();
        info.addProperty("nickname", text(info(session), "nickname"));
        info.addProperty("avatar", text(info(session), "avatar"));
        info.addProperty("mobile", mobile(session));
        info.addProperty("product_status", remaining > 0 ? "使用中" : "已到期");
        info.addProperty("use_days", String.valueOf(Math.max(0, ChronoUnit.DAYS.between(start, today))));
        info.addProperty("remaining_days", String.valueOf(remaining));
        info.addProperty("expire_time", expire.toString());
        info.addProperty("dealer_name", text(dealer, "dealer_name"));
        info.addProperty("factory_name", text(dealer, "factory_name"));
        info.addProperty("linkman", text(dealer, "linkman"));
        info.addProperty("mobile_phone", text(dealer, "mobile_phone"));
        info.addProperty("lineshop_name", text(dealer, "lineshop_name"));
        info.addProperty("lineshop_num", String.valueOf(state.getAsJsonArray("lineshops").size()));
        return Reply.ok("获取成功", info);
    }

    /** The customer filters, with the account's line shops as "line_shop_id". */
    private Reply searchInfo(Call call, Session session) {
        JsonArray filters = commonInfo.deepCopy();
        JsonObject shops = new JsonObject();
        shops.addProperty("key", "line_shop_id");
        shops.addProperty("name", "门店");
        shops.addProperty("select_type", 1);
        shops.add("list", state(session).getAsJsonArray("lineshops").deepCopy());
        filters.add(shops);
        return Reply.okList("获取成功", filters);
    }

    /** Mode "1" pays by subscription; mode "2" pays the fee from the balance at once. */
    private Reply accountAuth(Call call, Session session) {
        JsonObject state = state(session);
        String mode = call.param("mode");
        if (!"1".equals(mode) && !"2".equals(mode)) return Reply.fail(FAILED, "请选择付费方式");
        if (!state.get("auth_mode").getAsString().isEmpty()) return Reply.fail(FAILED, "账户已认证，无需重复提交");
        if ("2".equals(mode)) {
            BigDecimal money = new BigDecimal(state.get("money").getAsString());
            if (money.compareTo(authFee) < 0) return Reply.fail(FAILED, "账户余额不足，请先充值");
            state.addProperty("money", money.subtract(authFee).toPlainString());
            JsonObject trade = new JsonObject();
            trade.addProperty("type", "2");
            trade.addProperty("trade_name", "账户认证");
            trade.addProperty("amount_type", "2");
            trade.addProperty("price", authFee.toPlainString());
            trade.addProperty("amount", "-" + authFee.toPlainString());
            trade.addProperty("pay_type", "余额支付");
            trade.addProperty("pay_name", "账户余额");
            trade.addProperty("pay_account", mobile(session));
            trade.addProperty("title", "账户认证服务费");
            trade.addProperty("create_time", LocalDateTime.now().format(TIME));
            trade.addProperty("order_no", "AUTH" + System.currentTimeMillis());
            state.getAsJsonArray("trades").add(trade);
            info(session).addProperty("show_operatin", "1");
        }
        state.addProperty("auth_mode", mode);
        return Reply.ok("认证成功");
    }

    /**
     * The trades of the filter, newest first, a page of "nums". With a date range each record
     * carries the range's totals; without one, the totals of its month.
     */
    private Reply tradeList(Call call, Session session) {
        List<JsonObject> trades = trades(call, session);
        int page = Math.max(1, call.intParam("page", 1));
        int nums = Math.max(1, call.intParam("nums", 10));
        boolean range = !call.param("start_time").isEmpty() && !call.param("end_time").isEmpty();
        JsonArray answer = new JsonArray();
        for (int i = (page - 1) * nums; i < Math.min(trades.size(), page * nums); i++) {
            JsonObject trade = trades.get(i).deepCopy();
            String month = trade.get("create_time").getAsString().substring(0, 7);
            BigDecimal income = BigDecimal.ZERO.setScale(2);
            BigDecimal spend = BigDecimal.ZERO.setScale(2);
            for (JsonObject other : trades) {
                if (!range && !other.get("create_time").getAsString().startsWith(month)) continue;
                BigDecimal price = new BigDecimal(other.get("price").getAsString());
                if ("1".equals(other.get("amount_type").getAsString())) income = income.add(price);
                else spend = spend.add(price);
            }
            trade.addProperty("income_totol", income.toPlainString());
            trade.addProperty("spend_totol", spend.toPlainString());
            trade.addProperty("arrears_totol", "0.00");
            trade.addProperty("type_name", TRADE_TYPES[Integer.parseInt(trade.get("type").getAsString())]);
            answer.add(trade);
        }
        return Reply.okList("获取成功", answer);
    }

    /** The trades of the filter as a CSV file; the answer is its address. */
    private Reply tradeExport(Call call, Session session) {
        List<JsonObject> trades = trades(call, session);
        if (trades.isEmpty()) return Reply.fail(FAILED, "所选时间内没有交易记录");
        StringBuilder csv = new StringBuilder("时间,类型,名称,金额,说明\n");
        for (JsonObject trade : trades) {
            csv.append(trade.get("create_time").getAsString()).append(',')
                    .append(TRADE_TYPES[Integer.parseInt(trade.get("type").getAsString())]).append(',')
                    .append(trade.get("trade_name").getAsString()).append(',')
                    .append(trade.get("amount").getAsString()).append(',')
                    .append(text(trade, "title")).append('\n');
        }
        String name = "bill_" + userId(session) + "_" + (files.size() + 1) + ".csv";
        byte[] bytes = ("\uFEFF" + csv).getBytes(StandardCharsets.UTF_8);
        return Reply.ok("导出成功", new JsonPrimitive(keep(name, "text/csv; charset=utf-8", bytes)));
    }

    /** Type "1" opens online settlement with a first password; type "2" changes it. */
    private Reply setPayPassword(Call call, Session session) {
        JsonObject state = state(session);
        String type = call.param("type");
        boolean open = !state.get("pay_password").getAsString().isEmpty();
        if (!useTicket(session, call.param("ticket"))) return Reply.fail(FAILED, "验证已失效，请重新获取验证码");
        if ("1".equals(type) && open) return Reply.fail(FAILED, "结算密码已开通");
        if ("2".equals(type) && !open) return Reply.fail(FAILED, "请先开通结算密码");
        String password = call.param("password");
        if (!password.matches("\\d{6}")) return Reply.fail(FAILED, "支付密码须为6位数字");
        state.addProperty("pay_password", password);
        return Reply.ok("设置成功");
    }

    private Reply download(Call call) {
        byte[] bytes = files.get(call.param("name"));
        if (bytes == null) return Reply.fail(FAILED, "文件不存在");
        return Reply.file(fileTypes.get(call.param("name")), bytes);
    }

    /** The account's trades of type "type" between start_time and end_time (days), newest first. */
    private List<JsonObject> trades(Call call, Session session) {
        String start = call.param("start_time");
        String end = call.param("end_time");
        String type = call.param("type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state(session).getAsJsonArray("trades")) {
            JsonObject trade = element.getAsJsonObject();
            String day = trade.get("create_time").getAsString().substring(0, 10);
            if (!start.isEmpty() && day.compareTo(start) < 0) continue;
            if (!end.isEmpty() && day.compareTo(end) > 0) continue;
            if (!type.isEmpty() && !type.equals(trade.get("type").getAsString())) continue;
            found.add(trade);
        }
        found.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
        return found;
    }

    /** Keeps the file; its download address. */
    private String keep(String name, String type, byte[] bytes) {
        files.put(name, bytes);
        fileTypes.put(name, type);
        return baseUrl.get() + "files/store/download?name=" + name;
    }

    private boolean useTicket(Session session, String ticket) {
        String issued = tickets.get(userId(session));
        if (issued == null || !issued.equals(ticket)) return false;
        tickets.remove(userId(session));
        return true;
    }

    /**
     * The store data of the session's account, made from the seed on first use; an account without
     * its own seed starts a trial of "trial_days" today.
     */
    JsonObject state(Session session) {
        return states.computeIfAbsent(userId(session), id -> {
            if (seedAccounts.has(id)) return seedAccounts.getAsJsonObject(id).deepCopy();
            JsonObject state = newStore.deepCopy();
            LocalDate today = LocalDate.now();
            state.addProperty("start_time", today.toString());
            state.addProperty("expire_time", today.plusDays(state.get("trial_days").getAsLong()).toString());
            return state;
        });
    }

    private static int protectDays(Session session) {
        String days = text(session.user.getAsJsonObject("dealer_info"), "protect_time");
        return days.isEmpty() ? 0 : Integer.parseInt(days);
    }

    /** The store owner himself (role_no "store"), not a store manager. */
    private static boolean isOwner(Session session) {
        for (JsonElement role : session.user.getAsJsonArray("roles")) {
            JsonObject r = role.getAsJsonObject();
            if (session.itemType.equals(r.get("item_type").getAsString())) {
                return "store".equals(text(r.getAsJsonObject("user_info"), "role_no"));
            }
        }
        return false;
    }

    private static JsonObject info(Session session) {
        return session.user.getAsJsonObject("user_info");
    }

    private static String userId(Session session) {
        return info(session).get("id").getAsString();
    }

    private static String mobile(Session session) {
        return session.user.get("mobile").getAsString();
    }
}
