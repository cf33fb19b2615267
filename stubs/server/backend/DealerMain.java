package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Handler;
import backend.BackendServer.Reply;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The dealer main screen's answers of the stand-in backend: the home statistics of the logged-in
 * dealer (seed.json "DealerMain"."statistics", by user id, com.model.Statistics), the share
 * counts of the shop's goods (kept by type and id), and the app releases: a published release
 * (com.model.AppVersionInfo) names its apk, which this server serves under /download/.
 */
final class DealerMain {

    private static final String DOWNLOADS = "/download/";

    private final Accounts accounts;
    private final JsonObject statistics;
    private final Map<String, Integer> shareCounts = new HashMap<>();   // by "type/id"
    private final Map<String, byte[]> apks = new ConcurrentHashMap<>(); // by file name

    DealerMain(JsonObject seed, Accounts accounts, HttpServer http) {
        this.accounts = accounts;
        this.statistics = seed.getAsJsonObject("DealerMain").getAsJsonObject("statistics").deepCopy();
        http.createContext(DOWNLOADS, this::download);
    }

    void addRoutes(Map<String, Handler> routes) {
        routes.put("judanbao/judanbao/Statistics/statics", this::statistics);
        routes.put("judanbao/judanbao/Sharecount/shareCount", this::shareCount);
    }

    /** Today's figures of the logged-in user; zeros for a user without any. */
    private Reply statistics(Call call) {
        Accounts.Session session = accounts.session(call.token);
        if (session == null) return Accounts.notLoggedIn();
        String id = session.user.getAsJsonObject("user_info").get("id").getAsString();
        JsonElement figures = statistics.get(id);
        if (figures == null) {
            JsonObject zeros = new JsonObject();
            for (String field : new String[]{"customer", "reservation", "order", "amount", "jkm_active", "jkm_order"}) {
                zeros.addProperty(field, "0");
            }
            figures = zeros;
        }
        return Reply.ok("获取成功", figures);
    }

    /** One more share of a shop item (id, type) by a logged-in user; url is the shared page. */
    private Reply shareCount(Call call) {
        if (accounts.session(call.token) == null) return Accounts.notLoggedIn();
        String id = call.param("id");
        String type = call.param("type");
        if (id.isEmpty() || type.isEmpty() || call.param("url").isEmpty()) {
            return Reply.fail(Accounts.FAILED, "分享信息不完整");
        }
        shareCounts.merge(type + "/" + id, 1, Integer::sum);
        return Reply.ok("分享成功");
    }

    int shareCount(String type, String id) {
        return shareCounts.getOrDefault(type + "/" + id, 0);
    }

    /**
     * A release as com.model.AppVersionInfo, with its apk (a stand-in file) served by this
     * server at baseUrl + download/judanbao{versionName}.apk.
     */
    JsonObject release(String baseUrl, int versionCode, String versionName, int minVersionCode, boolean force) {
        String file = "judanbao" + versionName + ".apk";
        apks.put(file, ("stand-in apk of judanbao " + versionName).getBytes(StandardCharsets.UTF_8));
        JsonObject release = new JsonObject();
        release.addProperty("version_code", String.valueOf(versionCode));
        release.addProperty("version_name", versionName);
        release.addProperty("min_version_code", String.valueOf(minVersionCode));
        release.addProperty("froce_update", force ? "1" : "0");
        release.addProperty("content", "新版本 " + versionName);
        release.addProperty("download_url", baseUrl + DOWNLOADS.substring(1) + file);
        return release;
    }

    private void download(HttpExchange exchange) throws IOException {
        try {
            byte[] apk = apks.get(exchange.getRequestURI().getPath().substring(DOWNLOADS.length()));
            if (apk == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        } finally {
            exchange.close();
        }
    }
}
