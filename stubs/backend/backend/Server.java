/*
 * A small stand-in for the bank's credit back-end, written for running and testing the app here.
 * It serves the HTTP API the app calls under the context path /credit on 127.0.0.1, keeps its
 * state in memory (starting from stubs/backend/seed.json) and serves stored files under
 * /credit/download/. This file: start-up and the HTTP plumbing (JSON bodies, query strings,
 * multipart uploads, the JSESSIONID session).
 *
 * Run: backend.Server [port]; without a port it takes the one of "url" in
 * src/main/assets/sys/config/config.properties (8080 if absent). Tests: Server.start(0).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Server {

    public static final String CONTEXT = "/credit";
    private static final Pattern SESSION = Pattern.compile("JSESSIONID=([^;,\\s]+)");
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Store store;
    private final Handlers handlers;
    /** Session id → loginId. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : configPort());
        System.out.println("Credit back-end stand-in: url=" + s.getUrl() + " download=" + s.getDownloadUrl());
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free port) with a fresh state from the seed. */
    public static Server start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        return new Server(port, Store.load());
    }

    private Server(int port, Store store) throws IOException {
        this.store = store;
        this.handlers = new Handlers(store);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(CONTEXT, this::exchange);
        http.setExecutor(pool);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The value for the app's MainApp.URL. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + CONTEXT;
    }

    /** The value for the app's MainApp.DOWNLOAD. */
    public String getDownloadUrl() {
        return getUrl() + "/download";
    }

    /** A copy of a stored record, or null: what the app has sent, for tests to read. */
    public Map<String, Object> record(String entity, String id) {
        synchronized (store) {
            Map<String, Object> rec = store.get(entity, id);
            return rec == null ? null : new LinkedHashMap<>(rec);
        }
    }

    /** Publishes a newer app version: raises the seed's version record and stores the APK it names. */
    public void publishApp(int versionCode, String versionName, byte[] apk) {
        synchronized (store) {
            Map<String, Object> v = store.get("appversion", "android");
            v.put("VERSION_CODE", versionCode);
            v.put("VERSION_NAME", versionName);
            store.files.put(Store.str(v.get("APK_PATH")), apk);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    static int configPort() {
        File f = Store.projectFile("src/main/assets/sys/config/config.properties");
        if (f != null) {
            try (InputStream in = new FileInputStream(f)) {
                Properties p = new Properties();
                p.load(in);
                int port = URI.create(p.getProperty("url", "").trim()).getPort();
                if (port > 0) {
                    return port;
                }
            } catch (Exception ignored) {
            }
        }
        return 8080;
    }

    /** One request as the handlers see it. */
    static final class Req {
        String path;
        /** Query and body values as text; absent keys read as "". */
        final Map<String, Object> p = new LinkedHashMap<>();
        byte[] file;
        String fileName;
        /** The session user's staff record, or null. */
        Map<String, Object> user;
        String sessionId;
        String setCookie;
        /** http://host:port/credit as the client addressed it, for absolute links. */
        String base;
        private Map<String, String> sessions;

        String s(String key) {
            String v = Store.str(p.get(key)).trim();
            return v.equals("null") ? "" : v;
        }

        /** Binds the session to the user, issuing a session id when the request came without one. */
        void login(String loginId) {
            if (sessionId == null) {
                byte[] b = new byte[16];
                RANDOM.nextBytes(b);
                StringBuilder sb = new StringBuilder();
                for (byte x : b) {
                    sb.append(String.format("%02X", x));
                }
                sessionId = sb.toString();
            }
            sessions.put(sessionId, loginId);
            setCookie = "JSESSIONID=" + sessionId + "; Path=/";
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().substring(CONTEXT.length()).replaceAll("/{2,}", "/");
            if (path.startsWith("/download/")) {
                byte[] b;
                synchronized (store) {
                    b = store.files.get(decode(path.substring("/download".length())));
                }
                if (b == null) {
                    send(ex, 404, "text/plain;charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, contentType(path), b);
                }
                return;
            }
            Req r = new Req();
            r.path = path;
            r.sessions = sessions;
            r.base = "http://" + ex.getRequestHeaders().getFirst("Host") + CONTEXT;
            parse(ex, r);
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            Matcher m = SESSION.matcher(cookie == null ? "" : cookie);
            if (m.find()) {
                r.sessionId = m.group(1);
            }
            Object reply;
            synchronized (store) {
                String loginId = r.sessionId == null ? null : sessions.get(r.sessionId);
                r.user = loginId == null ? null : store.get("staff", loginId);
                try {
                    reply = handlers.handle(r);
                } catch (RuntimeException e) {
                    reply = Handlers.fail("服务处理失败: " + e);
                }
            }
            if (r.setCookie != null) {
                ex.getResponseHeaders().add("Set-Cookie", r.setCookie);
            }
            if (reply instanceof String) {
                send(ex, 200, "text/html;charset=utf-8", ((String) reply).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json;charset=utf-8", Store.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(ex, 200, "application/json;charset=utf-8",
                    Store.GSON.toJson(Handlers.fail("请求无法处理: " + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Query string (encoded or not), then the body: multipart, JSON, or a plain form. */
    private static void parse(HttpExchange ex, Req r) throws IOException {
        form(ex.getRequestURI().getRawQuery(), r);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.toLowerCase().startsWith("multipart/")) {
            multipart(body, type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"), r);
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonNull()) {
                    continue;
                }
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
                    r.p.put(e.getKey(), v.getAsBigDecimal().stripTrailingZeros().toPlainString());
                } else if (v.isJsonPrimitive()) {
                    r.p.put(e.getKey(), v.getAsString());
                } else {
                    r.p.put(e.getKey(), Store.GSON.fromJson(v, Object.class));
                }
            }
        } else if (!text.isEmpty()) {
            form(text, r);
        }
    }

    private static void form(String query, Req r) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                r.p.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
            }
        }
    }

    /** Percent-decodes where the text is encoded; a '+' stays a '+'. */
    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = text.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (text.startsWith("--", start)) {
                break;
            }
            int headEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + delim, headEnd < 0 ? start : headEnd);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = text.substring(start, headEnd);
            Matcher name = Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String value = text.substring(headEnd + 4, next);
            if (file.find()) {
                r.fileName = new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                r.file = value.getBytes(StandardCharsets.ISO_8859_1);
            } else if (name.find()) {
                r.p.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) {
            return "image/png";
        }
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (p.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (p.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }
}
