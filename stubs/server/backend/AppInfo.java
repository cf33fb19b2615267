package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Handler;
import backend.BackendServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The app-wide answers of the stand-in backend: the published app version (seed.json
 * "app_version", com.model.AppVersionInfo) and the option lists of the customer forms and filters
 * (seed.json "common_info", com.view.screenlay.model.ScreenItem), which need a login.
 */
final class AppInfo {

    private final JsonObject seedVersion;
    private JsonObject version;
    private final JsonArray commonInfo;
    private final Accounts accounts;

    AppInfo(JsonObject seed, Accounts accounts) {
        this.seedVersion = seed.getAsJsonObject("app_version").deepCopy();
        this.version = seedVersion;
        this.commonInfo = seed.getAsJsonArray("common_info").deepCopy();
        this.accounts = accounts;
    }

    void addRoutes(Map<String, Handler> routes) {
        routes.put("judanbao/judanbao/Common/version", call -> Reply.ok("获取成功", version));
        routes.put("judanbao/judanbao/info/commonInfoV2", this::commonInfo);
    }

    /** A new release replaces the published version; null brings back seed.json's. */
    void publish(JsonObject release) {
        version = release == null ? seedVersion : release;
    }

    private Reply commonInfo(Call call) {
        if (accounts.session(call.token) == null) return Accounts.notLoggedIn();
        return Reply.okList("获取成功", commonInfo);
    }
}
