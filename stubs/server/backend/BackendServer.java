package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (the host behind Constants.BASE_URL, which does not exist here):
 * a small in-memory HTTP server on 127.0.0.1 that answers the ApiService endpoints with the
 * app's JSON envelope {"code":"0","message":…,"data":[…]}. It starts from stubs/server/seed.json
 * and keeps what requests change in memory, for the life of the instance. It sets nothing
 * global: point the app at it with the system property judanbao.api.url = url().
 */
public final class BackendServer {

    static final String SEED = "stubs/server/seed.json";

    /** One endpoint: reads the call, changes the state, returns the reply. */
    interface Handler {
        Reply handle(Call call);
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Accounts accounts;
    private final AppInfo appInfo;
    private final DealerMain dealerMain;
    private final DealerAccount dealerAccount;

    private BackendServer(JsonObject seed) throws IOException {
        accounts = new Accounts(seed);
        accounts.addRoutes(routes);
        appInfo = new AppInfo(seed, accounts);
        appInfo.addRoutes(routes);
        new StoreMain(seed, accounts).addRoutes(routes);
        PointsMall mall = new PointsMall(seed, accounts);
        mall.addRoutes(routes);
        (dealerAccount = new DealerAccount(seed, accounts, mall)).addRoutes(routes);
        StoreAccount storeAccount = new StoreAccount(seed, accounts, this::url);
        storeAccount.addRoutes(routes);
        new ZPTMakers(seed, accounts, storeAccount).addRoutes(routes);
        new ChatSettings(seed, accounts).addRoutes(routes);
        Orders orders = new Orders(seed, accounts);
        orders.addRoutes(routes);
        StoreCustomers storeCustomers = new StoreCustomers(seed, accounts, this::url, orders);
        storeCustomers.addRoutes(routes);
        StoreReports storeReports = new StoreReports(storeCustomers, orders, this::url);
        storeReports.addRoutes(routes);
        new StoreUnion(seed, accounts, storeReports::publish).addRoutes(routes);
        new StoreReservations(seed, accounts, storeCustomers).addRoutes(routes);
        new DealerCloudBoss(seed, accounts).addRoutes(routes);
        DealerCustomers dealerCustomers = new DealerCustomers(seed, accounts, orders::ofCustomer);
        dealerCustomers.addRoutes(routes);
        Reservations reservations = new Reservations(seed, accounts, dealerCustomers::customer);
        reservations.addRoutes(routes);
        dealerCustomers.reserved = reservations::anyFor;
        new Coupons(seed, accounts, storeAccount, orders).addRoutes(routes);
        GroupBookings groupBookings = new GroupBookings(seed, accounts);
        groupBookings.addRoutes(routes);
        new StoreGroupReports(storeCustomers, accounts, groupBookings, storeReports).addRoutes(routes);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        dealerMain = new DealerMain(seed, accounts, http);
        dealerMain.addRoutes(routes);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts a server with the state of seed.json (path relative to the project directory). */
    public static BackendServer start() {
        Path seed = Paths.get(SEED);
        try (Reader in = new InputStreamReader(Files.newInputStream(seed), StandardCharsets.UTF_8)) {
            return new BackendServer(new JsonParser().parse(in).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException("cannot start the stand-in server from " + seed.toAbsolutePath(), e);
        }
    }

    /** Base URL of the API, ending with '/'. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code "sent" to this mobile (login or password reset), null if none. */
    public synchronized String lastSmsCode(String mobile) {
        return accounts.lastSmsCode(mobile);
    }

    /** The image captcha the server asks for now (after repeated wrong passwords), null if none. */
    public synchronized String captchaCode() {
        return accounts.captchaCode();
    }

    /**
     * Publishes a new app release (what the update checks read) whose apk this server serves;
     * withdrawRelease() brings back seed.json's version.
     */
    public synchronized void publishRelease(int versionCode, String versionName, int minVersionCode, boolean force) {
        appInfo.publish(dealerMain.release(url(), versionCode, versionName, minVersionCode, force));
    }

    public synchronized void withdrawRelease() {
        appInfo.publish(null);
    }

    /** How often the shop item (type, id) was shared. */
    public synchronized int shareCount(String type, String id) {
        return dealerMain.shareCount(type, id);
    }

    /** The last feedback this mobile's account sent (tag, content, contact, pictures), as JSON; null if none. */
    public synchronized String lastFeedback(String mobile) {
        return dealerAccount.lastFeedback(mobile);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Handler handler = routes.get(path);
            if (handler == null) {
                // An endpoint the stand-in does not have: Retrofit reports it as an HTTP error.
                send(exchange, 404, "{\"code\":\"404\",\"message\":\"no such endpoint: " + path + "\",\"data\":[]}");
                return;
            }
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Call call = new Call(params, exchange.getRequestHeaders().getFirst("token"));
            if (type != null && type.startsWith("multipart/")) {
                Multipart.parse(type, body, params, call.files);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Reply reply;
            synchronized (this) {
                reply = handler.handle(call);
            }
            if (reply.file != null) {
                exchange.getResponseHeaders().set("Content-Type", reply.fileType);
                exchange.sendResponseHeaders(200, reply.file.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.file);
                }
                return;
            }
            send(exchange, 200, reply.toJson().toString());
        } catch (RuntimeException e) {
            send(exchange, 500, "{\"code\":\"500\",\"message\":\"server error\",\"data\":[]}");
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** application/x-www-form-urlencoded (also the query string) into params. */
    private static void parseForm(String form, Map<String, String> params) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(name, value);
        }
    }

    /** A request: its form fields, its uploaded files (multipart, by part name) and the "token" header. */
    static final class Call {
        final Map<String, String> params;
        final Map<String, byte[]> files = new HashMap<>();
        final String token;

        Call(Map<String, String> params, String token) {
            this.params = params;
            this.token = token;
        }

        /** The field's value, "" when absent. */
        String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        /** The field's whole number; the fallback when absent or not a number. */
        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** The envelope: code "0" is success; data is a list, or one object (okObject). A file reply is sent as it is. */
    static final class Reply {
        final String code;
        final String message;
        final JsonArray data = new JsonArray();
        JsonElement object;   // data as one object (for an HttpResponse<T> of a single model)
        byte[] file;
        String fileType;

        private Reply(String code, String message) {
            this.code = code;
            this.message = message;
        }

        static Reply ok(String message, JsonElement... items) {
            Reply reply = new Reply("0", message);
            for (JsonElement item : items) reply.data.add(item);
            return reply;
        }

        static Reply okObject(String message, JsonElement item) {
            Reply reply = new Reply("0", message);
            reply.object = item;
            return reply;
        }

        static Reply okList(String message, JsonArray items) {
            Reply reply = new Reply("0", message);
            reply.data.addAll(items);
            return reply;
        }

        /** The bytes of a file (a download), not an envelope. */
        static Reply file(String contentType, byte[] bytes) {
            Reply reply = new Reply("0", "");
            reply.file = bytes;
            reply.fileType = contentType;
            return reply;
        }

        static Reply fail(int code, String message) {
            return new Reply(String.valueOf(code), message);
        }

        /** A reply whose data is one object, not a list. */
        static Reply object(int code, String message, JsonObject data) {
            Reply reply = new Reply(String.valueOf(code), message);
            reply.object = data;
            return reply;
        }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("code", code);
            json.addProperty("message", message);
            json.add("data", object != null ? object : data);
            return json;
        }
    }
}
