package backend;

import backend.Accounts.Session;
import backend.BackendServer.Call;
import backend.BackendServer.Handler;
import backend.BackendServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The dealer's own account screens ("我的" and what it opens): the index of the Mine tab with the
 * daily sign-in, nickname and mobile changes, the avatar, the WeChat binding, the message sound settings, feedback
 * with pictures, the cloud-boss invitation cards and the list of the dealer's activity sign-ups.
 * Seed: seed.json "dealer_account" (points a sign-in earns, invitation cards by user id, activity
 * sign-ups); everything else lives on the accounts of Accounts.
 */
final class DealerAccount {

    static final int FAILED = 1;
    /** InvitationPresenter shows the message of this code on the screen. */
    static final int NO_INVITATION = 8000;

    private static final String SMS_OLD_MOBILE = "check_old_mobile";
    private static final String SMS_NEW_MOBILE = "edit_mobile";
    private static final int PAGE_SIZE = 10;
    private static final int MAX_PICTURES = 4;
    private static final String NICK_RULE = "昵称为2-12个字符，可使用中文、字母或数字";

    private final Accounts accounts;
    private final String signIntegral;
    private final JsonObject invitations;
    private final JsonArray activities;
    private final Map<String, LocalDate> signedOn = new HashMap<>();   // by user id: the last sign-in day
    private final Map<String, String> mobileTickets = new HashMap<>(); // by user id: old mobile verified
    private final Map<String, String> uploads = new HashMap<>();       // uploaded picture path -> user id
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private final PointsMall mall;
    private int lastUpload;

    DealerAccount(JsonObject seed, Accounts accounts, PointsMall mall) {
        JsonObject mine = seed.getAsJsonObject("dealer_account");
        this.accounts = accounts;
        this.mall = mall;
        this.signIntegral = mine.get("sign_integral").getAsString();
        this.invitations = mine.getAsJsonObject("invitations").deepCopy();
        this.activities = mine.getAsJsonArray("activities").deepCopy();
    }

    void addRoutes(Map<String, Handler> routes) {
        routes.put("judanbao/judanbao/User/index", accounts.loggedIn(this::index));
        routes.put("judanbao/judanbao/jifen_mall_user/sign", accounts.loggedIn(this::signIn));
        routes.put("judanbao/judanbao/User/profile", accounts.loggedIn(this::profile));
        routes.put("judanbao/judanbao/User/editNickname", accounts.loggedIn(this::editNickname));
        routes.put("judanbao/judanbao/User/editAvatar", accounts.loggedIn(this::editAvatar));
        routes.put("judanbao/judanbao/User/bindWeachat", accounts.loggedIn(this::bindWeChat));
        routes.put("judanbao/judanbao/User/unbindWeachat", accounts.loggedIn(this::unbindWeChat));
        routes.put("judanbao/judanbao/User/sendCheckSMS", accounts.loggedIn(this::sendOldMobileCode));
        routes.put("judanbao/judanbao/User/checkMobile", accounts.loggedIn(this::checkOldMobile));
        routes.put("judanbao/judanbao/User/sendEditSMS", accounts.loggedIn(this::sendNewMobileCode));
        routes.put("judanbao/judanbao/User/editMobile", accounts.loggedIn(this::editMobile));
        routes.put("judanbao/judanbao/User/setting", accounts.loggedIn(this::setting));
        routes.put("judanbao/judanbao/user/addpic", accounts.loggedIn(this::addPicture));
        routes.put("judanbao/judanbao/user/feedbacks", accounts.loggedIn(this::feedback));
        routes.put("judanbao/judanbao/Cloudboss/inviteCloudBoss", accounts.loggedIn((session, call) -> invitation(session, "invite")));
        routes.put("judanbao/judanbao/Cloudboss/MigrationCloudBoss", accounts.loggedIn((session, call) -> invitation(session, "migration")));
        routes.put("judanbao/judanbao/activity/activeList", accounts.loggedIn(this::activeList));
    }

    /** The last feedback of the account with this mobile, as JSON; null if none. */
    String lastFeedback(String mobile) {
        JsonObject user = accounts.byMobile(mobile);
        if (user == null) return null;
        String id = userId(user);
        for (int i = feedbacks.size() - 1; i >= 0; i--) {
            if (feedbacks.get(i).get("user_id").getAsString().equals(id)) return feedbacks.get(i).toString();
        }
        return null;
    }

    /** The Mine tab's numbers: points, whether today's sign-in is done, the points mall switch. */
    private Reply index(Session session, Call call) {
        JsonObject info = Accounts.profile(session.user);
        String mallOpen = info.get("jifen_mall_open").getAsString();
        JsonObject index = new JsonObject();
        index.addProperty("my_integral", info.get("my_integral").getAsString());
        index.addProperty("sign_integral", signIntegral);
        index.addProperty("sign_button", "1".equals(mallOpen) ? "1" : "0");
        index.addProperty("is_sign", signedToday(session.user) ? "1" : "0");
        index.addProperty("jifen_mall_open", mallOpen);
        index.addProperty("show_group_order", "0");
        index.addProperty("show_bargain_order", "0");
        return Reply.ok("获取成功", index);
    }

    /** Once a day, for accounts whose points mall is open: adds sign_integral to the points (and to the mall's record). */
    private Reply signIn(Session session, Call call) {
        JsonObject info = Accounts.profile(session.user);
        if (!"1".equals(info.get("jifen_mall_open").getAsString())) return Reply.fail(FAILED, "积分商城未开通");
        if (signedToday(session.user)) return Reply.fail(FAILED, "今天已经签到过了");
        int points = Integer.parseInt(info.get("my_integral").getAsString()) + Integer.parseInt(signIntegral);
        info.addProperty("my_integral", String.valueOf(points));
        signedOn.put(userId(session.user), LocalDate.now());
        mall.record(session.user, "签到", signIntegral);
        return Reply.ok("签到成功");
    }

    /**
     * The account's details (com.model.UserInfo): profile, mobile, dealer, and its term from the
     * dealer's end_time: days left, days used since fee_create_time, "正常" or "已过期".
     */
    private Reply profile(Session session, Call call) {
        JsonObject info = Accounts.profile(session.user).deepCopy();
        JsonObject dealer = session.user.getAsJsonObject("dealer_info");
        for (String field : new String[]{"dealer_name", "factory_name", "linkman", "mobile_phone"}) {
            info.addProperty(field, dealer.has(field) ? dealer.get(field).getAsString() : "");
        }
        info.addProperty("mobile", session.user.get("mobile").getAsString());
        LocalDate today = LocalDate.now();
        if (dealer.has("end_time")) {
            LocalDate end = LocalDate.parse(dealer.get("end_time").getAsString());
            long left = ChronoUnit.DAYS.between(today, end);
            info.addProperty("expire_time", end.toString());
            info.addProperty("remaining_days", String.valueOf(Math.max(0, left)));
            info.addProperty("product_status", left >= 0 ? "正常" : "已过期");
        }
        if (info.has("fee_create_time")) {
            LocalDate start = LocalDate.parse(info.get("fee_create_time").getAsString());
            info.addProperty("use_days", String.valueOf(ChronoUnit.DAYS.between(start, today)));
        }
        return Reply.ok("获取成功", info);
    }

    private Reply editNickname(Session session, Call call) {
        String nickname = call.param("nickname");
        if (!nickname.matches("[\\u4e00-\\u9fa5A-Za-z0-9]{2,12}")) return Reply.fail(FAILED, NICK_RULE);
        Accounts.profile(session.user).addProperty("nickname", nickname);
        return Reply.ok("修改成功");
    }

    /** The uploaded picture (part "file") becomes the account's avatar. */
    private Reply editAvatar(Session session, Call call) {
        String path = store(session, call, "avatar");
        if (path == null) return Reply.fail(FAILED, "请选择图片");
        Accounts.profile(session.user).addProperty("avatar", path);
        JsonObject answer = new JsonObject();
        answer.addProperty("avatar", path);
        return Reply.ok("上传成功", answer);
    }

    /** Binds the WeChat openId (from WeChat's sign-in answer) to the account; logins with it then work. */
    private Reply bindWeChat(Session session, Call call) {
        String openId = call.param("openId");
        if (openId.isEmpty()) return Reply.fail(FAILED, "微信授权失败");
        JsonObject owner = accounts.byOpenId(openId);
        if (owner != null && owner != session.user) return Reply.fail(FAILED, "该微信已绑定其他账号");
        session.user.addProperty("openId", openId);
        return Reply.ok("绑定成功");
    }

    private Reply unbindWeChat(Session session, Call call) {
        if (!session.user.has("openId")) return Reply.fail(FAILED, "该账号未绑定微信");
        session.user.remove("openId");
        return Reply.ok("解绑成功");
    }

    /** Step 1 of the mobile change: a code to the account's present mobile. */
    private Reply sendOldMobileCode(Session session, Call call) {
        accounts.sendCode(session.user.get("mobile").getAsString(), SMS_OLD_MOBILE);
        return Reply.ok("发送成功");
    }

    /** Step 2: the code of the present mobile gives a ticket for the change. */
    private Reply checkOldMobile(Session session, Call call) {
        String error = accounts.useSmsCode(session.user.get("mobile").getAsString(), call.param("mobile_code"), SMS_OLD_MOBILE);
        if (error != null) return Reply.fail(FAILED, error);
        String ticket = UUID.randomUUID().toString().replace("-", "");
        mobileTickets.put(userId(session.user), ticket);
        JsonObject answer = new JsonObject();
        answer.addProperty("ticket", ticket);
        return Reply.ok("验证成功", answer);
    }

    /** Step 3: a code to the new mobile, which no account may have yet. */
    private Reply sendNewMobileCode(Session session, Call call) {
        String mobile = call.param("mobile");
        if (!Accounts.isMobile(mobile)) return Reply.fail(FAILED, "请输入正确的手机号码");
        if (accounts.byMobile(mobile) != null) return Reply.fail(FAILED, "该手机号已注册");
        accounts.sendCode(mobile, SMS_NEW_MOBILE);
        return Reply.ok("发送成功");
    }

    /** Step 4: with the ticket of step 2 and the new mobile's code, the account's mobile changes. */
    private Reply editMobile(Session session, Call call) {
        String ticket = mobileTickets.get(userId(session.user));
        if (ticket == null || !ticket.equals(call.param("ticket"))) return Reply.fail(FAILED, "请先验证原手机号");
        String mobile = call.param("mobile");
        if (accounts.byMobile(mobile) != null) return Reply.fail(FAILED, "该手机号已注册");
        String error = accounts.useSmsCode(mobile, call.param("mobile_code"), SMS_NEW_MOBILE);
        if (error != null) return Reply.fail(FAILED, error);
        session.user.addProperty("mobile", mobile);
        mobileTickets.remove(userId(session.user));
        return Reply.ok("修改成功");
    }

    /** The message sound and vibration switches ("1" on, "0" off), returned with the next login. */
    private Reply setting(Session session, Call call) {
        String sound = call.param("sound");
        String shake = call.param("shake");
        if (!sound.matches("[01]") || !shake.matches("[01]")) return Reply.fail(FAILED, "设置参数错误");
        JsonObject setting = new JsonObject();
        setting.addProperty("sound", Integer.parseInt(sound));
        setting.addProperty("shake", Integer.parseInt(shake));
        session.user.add("setting", setting);
        return Reply.ok("设置成功");
    }

    /** One feedback picture (part "file"); its path and day go with the feedback. */
    private Reply addPicture(Session session, Call call) {
        String path = store(session, call, "feedback");
        if (path == null) return Reply.fail(FAILED, "请选择图片");
        JsonObject answer = new JsonObject();
        answer.addProperty("pic", path);
        answer.addProperty("date", LocalDate.now().toString());
        return Reply.ok("上传成功", answer);
    }

    /** tag, content, contact and pictures ("path,date;path,date", paths this account uploaded). */
    private Reply feedback(Session session, Call call) {
        String tag = call.param("tag");
        String content = call.param("content");
        if (!tag.equals("功能建议") && !tag.equals("性能问题")) return Reply.fail(FAILED, "请选择反馈类型");
        if (content.isEmpty()) return Reply.fail(FAILED, "请填写反馈内容");
        if (content.length() > 200) return Reply.fail(FAILED, "反馈内容不能超过200字");
        JsonArray pictures = new JsonArray();
        for (String picture : call.param("pictures").split(";")) {
            if (picture.isEmpty()) continue;
            String path = picture.split(",")[0];
            if (!userId(session.user).equals(uploads.get(path))) return Reply.fail(FAILED, "图片已失效，请重新上传");
            pictures.add(path);
        }
        if (pictures.size() > MAX_PICTURES) return Reply.fail(FAILED, "最多上传4张");
        JsonObject feedback = new JsonObject();
        feedback.addProperty("user_id", userId(session.user));
        feedback.addProperty("tag", tag);
        feedback.addProperty("content", content);
        feedback.addProperty("contact", call.param("contact"));
        feedback.add("pictures", pictures);
        feedbacks.add(feedback);
        return Reply.ok("反馈成功");
    }

    /** The account's invitation card (kind "invite" or "migration"); code 8000 when it has none. */
    private Reply invitation(Session session, String kind) {
        JsonObject cards = invitations.getAsJsonObject(userId(session.user));
        if (cards == null || !cards.has(kind)) {
            return Reply.fail(NO_INVITATION, "invite".equals(kind)
                    ? "您的账号暂未开通邀请云老板，请联系厂家开通" : "您的账号暂不能转为千粉");
        }
        return Reply.ok("获取成功", cards.get(kind).deepCopy());
    }

    /** The account's activity sign-ups of one kind (activeType, and typeId when given), 10 a page. */
    private Reply activeList(Session session, Call call) {
        String activeType = call.param("activeType");
        String typeId = call.param("typeId");
        int page = StoreCustomers.pageOf(call);
        JsonArray matching = new JsonArray();
        for (JsonElement element : activities) {
            JsonObject activity = element.getAsJsonObject();
            if (!activity.get("user_id").getAsString().equals(userId(session.user))) continue;
            if (!activity.get("activeType").getAsString().equals(activeType)) continue;
            if (!typeId.isEmpty() && !activity.get("typeId").getAsString().equals(typeId)) continue;
            JsonObject row = activity.deepCopy();
            row.remove("user_id");
            row.remove("activeType");
            row.remove("typeId");
            matching.add(row);
        }
        JsonArray pageRows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(matching.size(), page * PAGE_SIZE); i++) {
            pageRows.add(matching.get(i));
        }
        return Reply.okList("获取成功", pageRows);
    }

    /** Keeps the uploaded part "file" under a new path of this account; null when there is none. */
    private String store(Session session, Call call, String folder) {
        byte[] file = call.files.get("file");
        if (file == null || file.length == 0) return null;
        String path = "upload/" + folder + "/" + userId(session.user) + "_" + (++lastUpload) + ".jpg";
        uploads.put(path, userId(session.user));
        return path;
    }

    private boolean signedToday(JsonObject user) {
        return LocalDate.now().equals(signedOn.get(userId(user)));
    }

    private static String userId(JsonObject user) {
        return Accounts.profile(user).get("id").getAsString();
    }
}
