// Stand-in for the app's backend (the server behind Config.BASE_URL): a plain HTTP server on
// 127.0.0.1 that answers every path the app calls, keeping its state in memory. Tests start it with
// StubServer.start(0) and point Config.BASE_URL at baseUrl(); `main` runs it on port 8090
// (or args[0], or -Dstub.server.port).
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {

    /** Answers one API path; returns the envelope's data, or a {@link Whole} for typed answers. */
    interface Route {
        Object handle(Call c) throws Exception;
    }

    /** A refusal: answered as {"code":code,"msg":msg}. 401 = not logged in. */
    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A typed answer whose fields sit at the top level beside code and msg (BalancePayReq, OrderReq ...). */
    static final class Whole {
        final JsonObject o;

        Whole(JsonObject o) {
            this.o = o;
        }
    }

    /** One request: its JSON body, the path parameter, the query and the member of its token. */
    static final class Call {
        final StubServer srv;
        final String arg;
        final JsonObject body;
        final Map<String, String> query;
        final JsonObject member;

        Call(StubServer srv, String arg, JsonObject body, Map<String, String> query, JsonObject member) {
            this.srv = srv;
            this.arg = arg;
            this.body = body;
            this.query = query;
            this.member = member;
        }

        JsonObject me() {
            if (member == null) throw new Refusal(401, "请先登录");
            return member;
        }

        long mid() {
            return Store.l(me(), "id");
        }

        String s(String k) {
            String v = Store.s(body, k);
            return v == null ? query.get(k) : v;
        }

        boolean has(String k) {
            String v = s(k);
            return v != null && !v.trim().isEmpty();
        }

        int i(String k, int def) {
            return has(k) ? (int) Store.l(body.has(k) ? body : Store.o(k, s(k)), k) : def;
        }

        double d(String k) {
            return has(k) ? Store.d(body.has(k) ? body : Store.o(k, s(k)), k) : 0;
        }

        int current() {
            return Math.max(1, i("current", 1));
        }

        int size() {
            int n = i("size", 10);
            return n <= 0 ? 10 : n;
        }

        JsonObject page(java.util.List<JsonObject> rows) {
            return Store.page(rows, current(), size());
        }
    }

    final Store db = new Store();
    private final Billing billing = new Billing();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> prefixRoutes = new LinkedHashMap<>();
    /** token -> member id */
    final Map<String, Long> sessions = new HashMap<>();
    /** phone -> last SMS code sent */
    final Map<String, String> smsCodes = new HashMap<>();
    /** SMS codes not yet used: phone -> code */
    final Map<String, String> pendingSms = new HashMap<>();
    /** WeChat authorization codes already exchanged */
    final java.util.Set<String> usedWechatCodes = new java.util.HashSet<>();
    /** image captcha uuid -> text */
    final Map<String, String> imageCaptchas = new HashMap<>();
    /** stored files: key -> bytes (uploads, invoice PDFs, the app package) */
    final Map<String, byte[]> files = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    private final byte[] ossSecret = new byte[20];
    private HttpServer http;
    private ExecutorService pool;

    private StubServer() {
        random.nextBytes(ossSecret);
        Members.register(this);
        Stations.register(this);
        Vehicles.register(this);
        Orders.register(this);
        Cards.register(this);
        Mall.register(this);
        Invoices.register(this);
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        // started from a daemon thread so that the dispatcher thread is a daemon too: a test JVM
        // never waits for a server it forgot to stop
        Thread starter = new Thread(s.http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return s;
    }

    public static void main(String[] args) throws IOException {
        // the port: args[0], else -Dstub.server.port (usable with exec:java), else 8090
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.server.port", 8090);
        StubServer s = start(port);
        System.out.println("Stand-in backend on " + s.baseUrl() + " (SMS codes are printed here)");
        try {
            Thread.currentThread().join(); // serve until the process is ended
        } catch (InterruptedException e) {
            s.stop();
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public Billing billing() {
        return billing;
    }

    /** The last SMS code made for this phone (what the console shows), or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** What the backend keeps under this key for the member with this phone (null when none), for tests to look at. */
    public synchronized String memberValue(String phone, String key) {
        JsonObject m = db.find("members", "phone", phone);
        return m == null ? null : Store.s(m, key);
    }

    /** The text drawn in the image captcha with this uuid, or null. */
    public synchronized String imageCaptchaText(String uuid) {
        return imageCaptchas.get(uuid);
    }

    void on(String path, Route r) {
        if (path.endsWith("/*")) prefixRoutes.put(path.substring(0, path.length() - 1), r);
        else routes.put(path, r);
    }

    String newToken(long memberId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, memberId);
        return token;
    }

    String code(int digits) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    String url(String key) {
        return baseUrl() + "files/" + key;
    }

    String sign(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(ossSecret, "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getRawPath();
            String path = URLDecoder.decode(raw, "UTF-8").trim();
            while (path.startsWith("/")) path = path.substring(1).trim();
            byte[] in = readAll(ex.getRequestBody());
            if (path.startsWith("files/")) {
                byte[] b;
                synchronized (this) {
                    b = files.get(path.substring(6));
                }
                if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, contentType(path), b);
                return;
            }
            if (path.equals("pub/getQrCode")) {
                // the app puts qrCodeContent last, not encoded: the content runs to the end of the query
                String q = ex.getRequestURI().getRawQuery();
                send(ex, 200, "image/png", Members.qrPng(URLDecoder.decode(q.substring(q.indexOf("qrCodeContent=") + 14), "UTF-8")));
                return;
            }
            if (path.equals("oss/upload")) {
                send(ex, ossUpload(ex, in), "text/plain", new byte[0]);
                return;
            }
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            JsonObject out;
            synchronized (this) {
                out = answer(ex, path, in, query);
            }
            send(ex, 200, "application/json;charset=UTF-8", Store.GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(HttpExchange ex, String path, byte[] in, Map<String, String> query) {
        Route r = routes.get(path);
        String arg = null;
        if (r == null) {
            for (Map.Entry<String, Route> e : prefixRoutes.entrySet()) {
                if (path.startsWith(e.getKey()) && path.length() > e.getKey().length()) {
                    r = e.getValue();
                    arg = path.substring(e.getKey().length());
                }
            }
        }
        if (r == null) return Store.o("code", 404, "msg", "no such path: " + path, "data", null);
        Orders.sweep(this);
        JsonObject body = new JsonObject();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/")) {
            body.addProperty("_multipart", true);
            Multipart mp = new Multipart(ct, in);
            for (Map.Entry<String, Multipart.Part> p : mp.parts.entrySet()) {
                if (p.getValue().filename == null) body.addProperty(p.getKey(), p.getValue().text());
                else {
                    String key = "upload/" + UUID.randomUUID().toString().replace("-", "") + "-" + p.getValue().filename;
                    files.put(key, p.getValue().data);
                    body.addProperty(p.getKey(), url(key));
                }
            }
        } else if (in.length > 0) {
            try {
                JsonElement e = JsonParser.parseString(new String(in, StandardCharsets.UTF_8));
                if (e.isJsonObject()) body = e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON: only the query is read
            }
        }
        JsonObject member = null;
        Long mid = sessions.get(token(ex));
        if (mid != null) member = db.find("members", "id", mid);
        try {
            Object data = r.handle(new Call(this, arg, body, query, member));
            if (data instanceof Whole) {
                JsonObject o = ((Whole) data).o;
                if (!o.has("code")) o.addProperty("code", 0);
                if (!o.has("msg")) o.addProperty("msg", "success");
                return o;
            }
            return Store.o("code", 0, "msg", "success", "data", Store.el(data));
        } catch (Refusal e) {
            return Store.o("code", e.code, "msg", e.getMessage(), "data", null);
        } catch (Exception e) {
            e.printStackTrace();
            return Store.o("code", 500, "msg", "服务器错误: " + e, "data", null);
        }
    }

    private static String token(HttpExchange ex) {
        String t = ex.getRequestHeaders().getFirst("x-auth-token");
        if (t != null && !t.isEmpty()) return t.trim();
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].trim().equals("x-auth-token")) return kv[1].trim();
            }
        }
        return "";
    }

    /** The object-storage form post that file/get signs: checks the signature, stores the file under key. */
    private int ossUpload(HttpExchange ex, byte[] in) {
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct == null || !ct.startsWith("multipart/")) return 400;
        Multipart mp = new Multipart(ct, in);
        Multipart.Part policy = mp.parts.get("policy"), key = mp.parts.get("key"), sig = mp.parts.get("signature"), file = mp.parts.get("file");
        if (policy == null || key == null || sig == null || file == null) return 400;
        String k = key.text();
        if (!sign(policy.text()).equals(sig.text()) || !k.startsWith("upload/") || k.contains("..")) return 403;
        synchronized (this) {
            files.put(k, file.data);
        }
        return 200;
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".pdf")) return "application/pdf";
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> parseQuery(String q) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (q == null) return m;
        for (String kv : q.split("&")) {
            String[] p = kv.split("=", 2);
            m.put(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
        }
        return m;
    }

    /** A small multipart/form-data reader. */
    static final class Multipart {
        static final class Part {
            String filename;
            byte[] data;

            String text() {
                return new String(data, StandardCharsets.UTF_8);
            }
        }

        final Map<String, Part> parts = new LinkedHashMap<>();

        Multipart(String contentType, byte[] in) {
            int bi = contentType.indexOf("boundary=");
            if (bi < 0) return;
            String boundary = contentType.substring(bi + 9).replace("\"", "");
            if (boundary.contains(";")) boundary = boundary.substring(0, boundary.indexOf(';'));
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(in, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < in.length && in[start] == '-' && in[start + 1] == '-') break;
                start += 2; // CRLF
                int headEnd = indexOf(in, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0) break;
                String head = new String(in, start, headEnd - start, StandardCharsets.UTF_8);
                int next = indexOf(in, delim, headEnd + 4);
                if (next < 0) break;
                Part p = new Part();
                p.data = java.util.Arrays.copyOfRange(in, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = attr(head, "name");
                p.filename = attr(head, "filename");
                if (name != null) parts.put(name, p);
                pos = next;
            }
        }

        private static String attr(String head, String a) {
            int i = head.indexOf(" " + a + "=\"");
            if (i < 0) i = head.indexOf(";" + a + "=\"");
            if (i < 0) return null;
            int s = i + a.length() + 3;
            int e = head.indexOf('"', s);
            return e < 0 ? null : head.substring(s, e);
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
