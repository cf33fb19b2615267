package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Handler;
import backend.BackendServer.Reply;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;
import java.util.UUID;
import java.util.function.BiFunction;

/**
 * Accounts, login and passwords of the stand-in backend. An account (seed.json "users") has a
 * mobile, a password, an optional WeChat openId, its profile (user_info, dealer_info, share_info,
 * setting) and one or two roles: item_type "4" the dealer (domain "manager", MainActivity) and
 * "5" the store owner (domain "store", ZPTMainActivity). A login issues a token for one role;
 * the app sends it back in the "token" header.
 */
final class Accounts {

    static final int FAILED = 1;
    static final int NEED_CAPTCHA = 5000;   // Constants.NEED_CAPTCHA
    static final int HINT_CAPTCHA = 5008;   // Constants.HINT_CAPTCHA
    static final int NOT_LOGIN = 5247;      // Constants.NOT_LOGIN
    /** access_token of the answer to a WeChat login whose openId no account has. */
    static final String WECHAT_NOT_BIND = "wechat_not_bind";

    /** Wrong passwords in a row after which a login needs the image captcha. */
    private static final int FAILS_BEFORE_CAPTCHA = 3;
    private static final long SMS_VALID_MILLIS = 5 * 60 * 1000L;
    private static final String SMS_LOGIN = "login";
    private static final String SMS_RESET = "reset";

    /** Who a token belongs to and for which role. */
    static final class Session {
        final JsonObject user;
        final String itemType;

        Session(JsonObject user, String itemType) {
            this.user = user;
            this.itemType = itemType;
        }
    }

    private static final class Sms {
        final String code;
        final String purpose;
        final long sentAt;

        Sms(String code, String purpose, long sentAt) {
            this.code = code;
            this.purpose = purpose;
            this.sentAt = sentAt;
        }
    }

    private final List<JsonObject> users = new ArrayList<>();
    private final JsonObject newAccount;
    private final PasswordCipher cipher = new PasswordCipher();
    private final Random random = new SecureRandom();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Sms> smsCodes = new HashMap<>();      // by mobile: the last code sent
    private final Map<String, String> tickets = new HashMap<>();    // by mobile: password reset ticket
    private final Map<String, Integer> failures = new HashMap<>();  // by username: wrong passwords
    private String captcha;                                         // image captcha asked for, or null
    private int lastId;

    Accounts(JsonObject seed) {
        for (JsonElement user : seed.getAsJsonArray("users")) {
            users.add(user.getAsJsonObject().deepCopy());
            lastId = Math.max(lastId, Integer.parseInt(profile(user.getAsJsonObject()).get("id").getAsString()));
        }
        newAccount = seed.getAsJsonObject("new_account");
    }

    void addRoutes(Map<String, Handler> routes) {
        routes.put("judanbao/judanbao/login/usernameLogin", this::pwdLogin);
        routes.put("judanbao/judanbao/login/checkImageValidationCode", this::checkCaptcha);
        routes.put("judanbao/judanbao/login/sendSMS", call -> sendSms(call, SMS_LOGIN));
        routes.put("judanbao/judanbao/login/mobileLogin", this::mobileLogin);
        routes.put("judanbao/judanbao/Register/Register", this::register);
        routes.put("judanbao/judanbao/WeiXinLogin/checkWechatBind", this::weixinLogin);
        routes.put("judanbao/judanbao/WeiXinLogin/bindWechatUser", this::bindWechat);
        routes.put("judanbao/judanbao/forgetPassword/sendSMS", call -> sendSms(call, SMS_RESET));
        routes.put("judanbao/judanbao/forgetpassword/checkmobile", this::checkMobile);
        routes.put("judanbao/judanbao/forgetpassword/resetpassword", this::resetPassword);
        routes.put("judanbao/judanbao/User/editPassword", this::updatePassword);
        routes.put("judanbao/judanbao/info/refreshToken", this::refreshToken);
    }

    /** The session of a token, null when the token is missing or unknown (not logged in). */
    Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    String lastSmsCode(String mobile) {
        Sms sms = smsCodes.get(mobile);
        return sms == null ? null : sms.code;
    }

    String captchaCode() {
        return captcha;
    }

    /** "Sends" a new code to mobile for purpose (checked later by useSmsCode). */
    void sendCode(String mobile, String purpose) {
        // No message goes out: the code is only stored under the mobile, replacing any earlier
        // code, and lastSmsCode reads it back.
        smsCodes.put(mobile, new Sms(digits(4), purpose, System.currentTimeMillis()));
    }

    private Reply pwdLogin(Call call) {
        String username = call.param("username");
        if (username.isEmpty()) return Reply.fail(FAILED, "请输入手机号");
        if (failures.getOrDefault(username, 0) >= FAILS_BEFORE_CAPTCHA) {
            if (captcha == null) captcha = digits(4);
            return Reply.fail(NEED_CAPTCHA, "请输入图片验证码");
        }
        JsonObject user = byMobile(username);
        String password = cipher.decrypt(call.param("password"));
        if (user == null || password == null || !password.equals(user.get("password").getAsString())) {
            failures.merge(username, 1, Integer::sum);
            return Reply.fail(FAILED, "账号或密码错误");
        }
        failures.remove(username);
        return Reply.ok("登录成功", login(user, call.param("item_type")));
    }

    private Reply checkCaptcha(Call call) {
        if (captcha == null) return Reply.fail(FAILED, "验证码已失效，请刷新");
        if (!captcha.equalsIgnoreCase(call.param("image_validation_code"))) {
            return Reply.fail(HINT_CAPTCHA, "图片验证码错误");
        }
        // Passed: logins may try passwords again (no sessions here, so for every username).
        captcha = null;
        failures.clear();
        return Reply.ok("验证成功");
    }

    private Reply sendSms(Call call, String purpose) {
        String mobile = call.param("mobile");
        if (!isMobile(mobile)) return Reply.fail(FAILED, "请输入正确的手机号码");
        if (byMobile(mobile) == null) return Reply.fail(FAILED, "该手机号未注册");
        issueSmsCode(mobile, purpose);
        return Reply.ok("发送成功");
    }

    /** "Sends" a new code to mobile for purpose; the last one sent is the one that counts. */
    void issueSmsCode(String mobile, String purpose) {
        smsCodes.put(mobile, new Sms(digits(4), purpose, System.currentTimeMillis()));
    }

    private Reply mobileLogin(Call call) {
        String mobile = call.param("mobile");
        JsonObject user = byMobile(mobile);
        if (user == null) return Reply.fail(FAILED, "该手机号未注册");
        String error = useSmsCode(mobile, call.param("mobile_code"), SMS_LOGIN);
        if (error != null) return Reply.fail(FAILED, error);
        return Reply.ok("登录成功", login(user, call.param("item_type")));
    }

    /** Registration makes a store-owner account (seed.json "new_account") with this mobile. */
    private Reply register(Call call) {
        String mobile = call.param("mobile");
        if (!isMobile(mobile)) return Reply.fail(FAILED, "请输入正确的手机号码");
        if (byMobile(mobile) != null) return Reply.fail(FAILED, "该手机号已注册");
        String password = cipher.decrypt(call.param("password"));
        if (!isPassword(password)) return Reply.fail(FAILED, "密码须为6-18位");
        JsonObject user = newAccount.deepCopy();
        user.addProperty("mobile", mobile);
        user.addProperty("password", password);
        profile(user).addProperty("id", String.valueOf(++lastId));
        profile(user).addProperty("nickname", "用户" + mobile.substring(mobile.length() - 4));
        users.add(user);
        return Reply.ok("注册成功");
    }

    private Reply weixinLogin(Call call) {
        String openId = call.param("openId");
        if (openId.isEmpty()) return Reply.fail(FAILED, "微信授权失败");
        JsonObject user = byOpenId(openId);
        if (user == null) {
            JsonObject notBound = new JsonObject();
            notBound.addProperty("access_token", WECHAT_NOT_BIND);
            notBound.addProperty("item_type", call.param("item_type"));
            return Reply.ok("请绑定手机号", notBound);
        }
        return Reply.ok("登录成功", login(user, call.param("item_type")));
    }

    /** Binds a WeChat openId to the account of username/password and logs that account in. */
    private Reply bindWechat(Call call) {
        String openId = call.param("openId");
        if (openId.isEmpty()) return Reply.fail(FAILED, "微信授权失败");
        JsonObject user = byMobile(call.param("username"));
        if (user == null) return Reply.fail(FAILED, "该手机号未注册");
        String password = cipher.decrypt(call.param("password"));
        if (password == null || !password.equals(user.get("password").getAsString())) {
            return Reply.fail(FAILED, "账号或密码错误");
        }
        JsonObject owner = byOpenId(openId);
        if (owner != null && owner != user) return Reply.fail(FAILED, "该微信已绑定其他账号");
        if (owner == null && user.has("openId")) return Reply.fail(FAILED, "该账号已绑定其他微信");
        user.addProperty("openId", openId);
        String headImg = call.param("headimgurl");
        if (!headImg.isEmpty() && profile(user).get("avatar").getAsString().isEmpty()) {
            profile(user).addProperty("avatar", headImg);
        }
        return Reply.ok("绑定成功", login(user, ""));
    }

    private Reply checkMobile(Call call) {
        String mobile = call.param("mobile");
        if (byMobile(mobile) == null) return Reply.fail(FAILED, "该手机号未注册");
        String error = useSmsCode(mobile, call.param("mobile_code"), SMS_RESET);
        if (error != null) return Reply.fail(FAILED, error);
        String ticket = UUID.randomUUID().toString().replace("-", "");
        tickets.put(mobile, ticket);
        JsonObject answer = new JsonObject();
        answer.addProperty("ticket", ticket);
        return Reply.ok("验证成功", answer);
    }

    private Reply resetPassword(Call call) {
        String mobile = call.param("mobile");
        JsonObject user = byMobile(mobile);
        String ticket = tickets.get(mobile);
        if (user == null || ticket == null || !ticket.equals(call.param("ticket"))) {
            return Reply.fail(FAILED, "验证已失效，请重新获取验证码");
        }
        String password = cipher.decrypt(call.param("password"));
        if (!isPassword(password)) return Reply.fail(FAILED, "密码须为6-18位");
        user.addProperty("password", password);
        tickets.remove(mobile);
        failures.remove(mobile);
        return Reply.ok("密码重置成功");
    }

    private Reply updatePassword(Call call) {
        Session session = session(call.token);
        if (session == null) return notLoggedIn();
        String oldPassword = cipher.decrypt(call.param("old_password"));
        String newPassword = cipher.decrypt(call.param("new_password"));
        if (oldPassword == null || !oldPassword.equals(session.user.get("password").getAsString())) {
            return Reply.fail(FAILED, "原密码错误");
        }
        if (!isPassword(newPassword)) return Reply.fail(FAILED, "新密码须为6-18位");
        if (newPassword.equals(oldPassword)) return Reply.fail(FAILED, "新密码不能与原密码相同");
        session.user.addProperty("password", newPassword);
        return Reply.ok("修改成功");
    }

    /**
     * The user of the token again, for item_type: the same role keeps its token; the account's
     * other role gets a new token (the role switch of the main screens).
     */
    private Reply refreshToken(Call call) {
        Session session = session(call.token);
        if (session == null) return notLoggedIn();
        String itemType = call.param("item_type");
        if (itemType.isEmpty() || itemType.equals(session.itemType)) {
            return Reply.ok("刷新成功", userJson(session.user, role(session.user, session.itemType), call.token));
        }
        JsonObject role = role(session.user, itemType);
        if (role == null) {
            return Reply.fail(FAILED, "4".equals(itemType) ? "该账号没有经销商权限" : "该账号没有门店权限");
        }
        return Reply.ok("刷新成功", login(session.user, itemType));
    }

    /** The handler run with the caller's session; answered "not logged in" when the token has none. */
    Handler loggedIn(BiFunction<Session, Call, Reply> handler) {
        return call -> {
            Session session = session(call.token);
            return session == null ? notLoggedIn() : handler.apply(session, call);
        };
    }

    static Reply notLoggedIn() {
        return Reply.fail(NOT_LOGIN, "登录已失效，请重新登录");
    }

    /** A new token for the role item_type (the account's first role when it has not that one). */
    private JsonObject login(JsonObject user, String itemType) {
        JsonObject role = role(user, itemType);
        if (role == null) role = user.getAsJsonArray("roles").get(0).getAsJsonObject();
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(user, role.get("item_type").getAsString()));
        return userJson(user, role, token);
    }

    /** The account as the app's com.model.User for one role. */
    private static JsonObject userJson(JsonObject user, JsonObject role, String token) {
        JsonObject json = new JsonObject();
        json.addProperty("access_token", token);
        json.add("cloudMenu", role.get("cloudMenu").deepCopy());
        json.addProperty("domain", role.get("domain").getAsString());
        json.addProperty("item_type", role.get("item_type").getAsString());
        json.addProperty("agent_type", role.get("agent_type").getAsString());
        json.addProperty("need_code", 0);
        JsonObject info = profile(user).deepCopy();
        for (Entry<String, JsonElement> field : role.getAsJsonObject("user_info").entrySet()) {
            info.add(field.getKey(), field.getValue().deepCopy());
        }
        info.addProperty("mobile", user.get("mobile").getAsString());
        info.addProperty("bind_weachat", user.has("openId") ? "1" : "0");
        json.add("user_info", info);
        json.add("dealer_info", user.get("dealer_info").deepCopy());
        json.add("share_info", user.get("share_info").deepCopy());
        json.add("setting", user.get("setting").deepCopy());
        return json;
    }

    /** Checks and uses up the code last sent to mobile; the error to show, or null. */
    String useSmsCode(String mobile, String code, String purpose) {
        Sms sms = smsCodes.get(mobile);
        if (sms == null || !sms.purpose.equals(purpose)) return "请先获取验证码";
        if (System.currentTimeMillis() - sms.sentAt > SMS_VALID_MILLIS) return "验证码已过期，请重新获取";
        if (!sms.code.equals(code)) return "验证码错误";
        smsCodes.remove(mobile);
        return null;
    }

    static JsonObject profile(JsonObject user) {
        return user.getAsJsonObject("user_info");
    }

    private static JsonObject role(JsonObject user, String itemType) {
        for (JsonElement role : user.getAsJsonArray("roles")) {
            if (role.getAsJsonObject().get("item_type").getAsString().equals(itemType)) return role.getAsJsonObject();
        }
        return null;
    }

    JsonObject byMobile(String mobile) {
        for (JsonObject user : users) {
            if (user.get("mobile").getAsString().equals(mobile)) return user;
        }
        return null;
    }

    JsonObject byOpenId(String openId) {
        for (JsonObject user : users) {
            if (user.has("openId") && user.get("openId").getAsString().equals(openId)) return user;
        }
        return null;
    }

    private String digits(int n) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < n; i++) code.append(random.nextInt(10));
        return code.toString();
    }

    static boolean isMobile(String mobile) {
        return mobile.matches("1\\d{10}");
    }

    private static boolean isPassword(String password) {
        return password != null && password.length() >= 6 && password.length() <= 18;
    }
}
