package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Handler;
import backend.BackendServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The store owner's chat service settings per line shop (ZPTChatPeopleActivity): whether customers' chats
 * are shared out evenly (im_average "1"), and per shop assistant whether they take chats (im_open "1") and
 * their weight (weight_num 1-5). Seed: seed.json "ChatSettings", by line shop id (com.model.ImSettingModel
 * with its salers_list); what the set calls send is kept, so the next read returns it.
 */
final class ChatSettings {

    private final JsonObject shops;
    private final Accounts accounts;

    ChatSettings(JsonObject seed, Accounts accounts) {
        this.shops = seed.getAsJsonObject("ChatSettings").deepCopy();
        this.accounts = accounts;
    }

    void addRoutes(Map<String, Handler> routes) {
        routes.put("zhiputong/zhiputong/User/getImSetting", call -> shop(call, this::setting));
        routes.put("zhiputong/zhiputong/User/setImSetting", call -> shop(call, this::setSaler));
        routes.put("zhiputong/zhiputong/User/setImAverage", call -> shop(call, this::setAverage));
    }

    private interface Job {
        Reply run(Call call, String shopId, JsonObject shop);
    }

    /** A store-owner login and a line shop of the seed. */
    private Reply shop(Call call, Job job) {
        Accounts.Session session = accounts.session(call.token);
        if (session == null) return Accounts.notLoggedIn();
        if (!"5".equals(session.itemType)) return Reply.fail(Accounts.FAILED, "该账号没有门店权限");
        String shopId = call.param("line_shop_id");
        if (!shops.has(shopId)) return Reply.fail(Accounts.FAILED, "门店不存在");
        return job.run(call, shopId, shops.getAsJsonObject(shopId));
    }

    private Reply setting(Call call, String shopId, JsonObject shop) {
        JsonObject setting = new JsonObject();
        setting.addProperty("im_average", shop.get("im_average").getAsString());
        JsonArray salers = new JsonArray();
        for (JsonElement saler : shop.getAsJsonArray("salers")) {
            JsonObject row = saler.getAsJsonObject().deepCopy();
            row.addProperty("line_shop_id", shopId);
            salers.add(row);
        }
        setting.add("salers_list", salers);
        return Reply.ok("获取成功", setting);
    }

    /** A shop assistant takes chats or not (im_open), with a weight 1-5 (or none yet). */
    private Reply setSaler(Call call, String shopId, JsonObject shop) {
        String open = call.param("im_open");
        String weight = call.param("weight_num");
        if (!open.matches("[01]") || !weight.matches("[1-5]?")) return Reply.fail(Accounts.FAILED, "设置参数错误");
        for (JsonElement saler : shop.getAsJsonArray("salers")) {
            JsonObject row = saler.getAsJsonObject();
            if (row.get("user_id").getAsString().equals(call.param("salers_id"))) {
                row.addProperty("im_open", open);
                row.addProperty("weight_num", weight);
                return Reply.ok("设置成功");
            }
        }
        return Reply.fail(Accounts.FAILED, "导购不存在");
    }

    private Reply setAverage(Call call, String shopId, JsonObject shop) {
        String average = call.param("im_average");
        if (!average.matches("[01]")) return Reply.fail(Accounts.FAILED, "设置参数错误");
        shop.addProperty("im_average", average);
        return Reply.ok("设置成功");
    }
}
