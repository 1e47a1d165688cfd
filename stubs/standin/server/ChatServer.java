// Stand-in for the chat app's backend (not the real server): lifecycle, HTTP routing, the COS
// replacement, and the state file.
//
// HTTP: every API answer is HTTP 200 with {"code","message","msg","success","result"}; code 200 is success, 401 a
// missing or bad bearer token on api/ and chat/ paths, 201 addFriend "already friends", 422 (or 400) any
// other refusal. Paths are those of WebApiPublicService, e.g. POST /common/login/password.
// Other paths: PUT /cos/<key> stores the body, GET /cos/<key> serves it back; GET /page/privacy and
// /page/agreement are the policy pages; GET /static/logo.png is the app logo.
// SMS codes are never sent anywhere: each one is logged as "[standin-server] SMS code for <mobile>: <code>".
// Start: java standin.server.ChatServer [--port 8080] [--ws-port 8081] [--state state.json]
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

public class ChatServer {
    private static final String CS_ACCOUNT = "kefu001";

    private final Store st;
    private final File stateFile, cosDir;
    private final Map<String, byte[]> cos = new ConcurrentHashMap<>();
    /** mobile -> SMS code still usable; mobile -> last code sent (for lastSmsCode). */
    final Map<String, String> sms = new ConcurrentHashMap<>(), lastSms = new ConcurrentHashMap<>();
    private Im im;
    private Api api;
    private HttpServer http;
    private ExecutorService pool;
    private byte[] logo;
    private boolean stopped;

    private ChatServer(Store st, File stateFile) {
        this.st = st;
        this.stateFile = stateFile;
        this.cosDir = stateFile == null ? null : new File(stateFile.getPath() + ".cos");
    }

    /** Starts both servers on 127.0.0.1; a port of 0 picks a free one; stateFile may be null. */
    public static ChatServer start(int httpPort, int wsPort, File stateFile) throws IOException {
        Store st = new Store();
        if (stateFile != null && stateFile.isFile()) {
            st = JSON.parseObject(new String(Files.readAllBytes(stateFile.toPath()), StandardCharsets.UTF_8), Store.class);
        }
        ChatServer s = new ChatServer(st, stateFile);
        s.im = new Im(st, wsPort);
        s.im.start();
        try {
            if (!s.im.started.await(10, TimeUnit.SECONDS)) throw new IOException("WebSocket server did not start");
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        s.pool = Executors.newCachedThreadPool();
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        s.api = new Api(s, st, s.im);
        new ChatApi(s.api);
        synchronized (st) {
            s.customerServiceUser();
            s.save();
        }
        return s;
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int wsPort() {
        return im.getPort();
    }

    public String apiBase() {
        return "http://127.0.0.1:" + httpPort() + "/";
    }

    public String wsBase() {
        return "ws://127.0.0.1:" + wsPort();
    }

    /** The last SMS code sent to this mobile, or null. */
    public String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    public synchronized void stop() {
        if (stopped) return;
        stopped = true;
        http.stop(0);
        pool.shutdownNow();
        try {
            im.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (st) {
            save();
        }
    }

    /** Account number of the customer-service user (AllConfigVo.customer_service). */
    String customerService() {
        return CS_ACCOUNT;
    }

    private void customerServiceUser() {
        Store.User cs = st.userBy("account", CS_ACCOUNT);
        if (cs == null) {
            cs = st.newUser();
            cs.account_number = CS_ACCOUNT;
            cs.nickname = "在线客服";
            cs.gender = "2";
            cs.signature = "有问题请随时联系我";
            cs.is_super = 1;
            cs.privacy.put("add_user_validate", "0");
        }
        cs.head = apiBase() + "static/logo.png";
    }

    private void save() {
        if (stateFile == null) return;
        try {
            File tmp = new File(stateFile.getPath() + ".tmp");
            Files.write(tmp.toPath(), JSON.toJSONString(st, SerializerFeature.PrettyFormat,
                    SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
            Files.move(tmp.toPath(), stateFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            System.out.println("[standin-server] cannot save state: " + e);
        }
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            while (path.startsWith("/")) path = path.substring(1);
            byte[] in = readAll(ex.getRequestBody());
            if (path.startsWith("cos/")) cos(ex, URLDecoder.decode(path.substring(4), "UTF-8"), in);
            else if (path.startsWith("page/")) page(ex, path.substring(5));
            else if (path.equals("static/logo.png")) send(ex, 200, "image/png", logo());
            else api(ex, path, in);
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8", envelope(400, "服务器处理失败", null));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, byte[] in) throws IOException {
        Api.Req r = new Api.Req();
        r.path = path;
        r.query = Im.query("?" + Store.nz(ex.getRequestURI().getRawQuery()));
        String auth = Store.nz(ex.getRequestHeaders().getFirst("Authorization")).trim();
        r.token = auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : auth;
        int code = 200;
        Object result;
        synchronized (st) {
            try {
                if (in.length > 0) {
                    Object b = JSON.parse(new String(in, StandardCharsets.UTF_8));
                    if (b instanceof JSONObject) r.body = (JSONObject) b;
                }
                r.me = st.userByToken(r.token);
                Api.Handler h = api.routes.get(path);
                if (h == null) throw Api.fail(400, "接口不存在: " + path);
                if ((path.startsWith("api/") || path.startsWith("chat/")) && !api.open.contains(path) && r.me == null)
                    throw Api.fail(401, "登录已过期，请重新登录");
                result = h.handle(r);
            } catch (Api.ApiError e) {
                code = e.code;
                r.msg = e.getMessage();
                result = null;
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = 400;
                r.msg = "请求参数错误";
                result = null;
            }
            save();
        }
        System.out.println("[standin-server] " + ex.getRequestMethod() + " " + path + " -> " + code + (code == 200 ? "" : " " + r.msg));
        send(ex, 200, "application/json; charset=utf-8", envelope(code, r.msg, result));
    }

    private static byte[] envelope(int code, String msg, Object result) {
        JSONObject j = Api.o("code", code, "message", msg, "msg", msg, "success", code == 200, "result", result == null ? new JSONObject() : result);
        return JSON.toJSONString(j, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
    }

    /** The COS replacement: PUT (or POST) stores the body under key, GET serves it. */
    private void cos(HttpExchange ex, String key, byte[] in) throws IOException {
        File f = cosDir == null || key.contains("..") ? null : new File(cosDir, key);
        String method = ex.getRequestMethod();
        if ("PUT".equals(method) || "POST".equals(method)) {
            if (key.isEmpty() || key.contains("..")) {
                send(ex, 400, "text/plain", "bad key".getBytes(StandardCharsets.UTF_8));
                return;
            }
            cos.put(key, in);
            if (f != null) {
                f.getParentFile().mkdirs();
                Files.write(f.toPath(), in);
            }
            ex.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(in)) + "\"");
            send(ex, 200, "application/json; charset=utf-8",
                    Api.o("key", key, "url", apiBase() + "cos/" + key, "size", in.length).toJSONString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] data = cos.get(key);
        if (data == null && f != null && f.isFile()) data = Files.readAllBytes(f.toPath());
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, contentType(key, data), data);
    }

    static String contentType(String key, byte[] data) {
        String lower = key.toLowerCase();
        if (lower.endsWith(".amr")) return "audio/amr";
        if (lower.endsWith(".mp3")) return "audio/mpeg";
        if (lower.endsWith(".aac") || lower.endsWith(".m4a")) return "audio/aac";
        if (lower.endsWith(".webp")) return "image/webp";
        String t = URLConnection.guessContentTypeFromName(lower);
        if (t == null) {
            try {
                t = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(data));
            } catch (IOException ignored) {
                // fall through to the default
            }
        }
        return t == null ? "application/octet-stream" : t;
    }

    private void page(HttpExchange ex, String name) throws IOException {
        boolean privacy = name.startsWith("privacy");
        String title = privacy ? "隐私政策" : "用户服务协议";
        String text = privacy
                ? "我们只收集提供聊天、红包和钱包功能所必需的信息：手机号、昵称、头像和你主动上传的内容。我们不会向第三方出售你的信息。"
                : "欢迎使用趣水岛。使用本应用即表示你同意遵守法律法规，不发布违法、欺诈或侵犯他人权益的内容。红包和转账仅限好友之间使用。";
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h2>" + title + "</h2><p>" + text + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private synchronized byte[] logo() throws IOException {
        if (logo == null) {
            BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0x538ef4));
            g.fillRect(0, 0, 120, 120);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            logo = out.toByteArray();
        }
        return logo;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = 8080, wsPort = 8081;
        File state = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if ("--port".equals(args[i])) port = Integer.parseInt(args[i + 1]);
            else if ("--ws-port".equals(args[i])) wsPort = Integer.parseInt(args[i + 1]);
            else if ("--state".equals(args[i])) state = new File(args[i + 1]);
            else throw new IllegalArgumentException("usage: ChatServer [--port N] [--ws-port N] [--state FILE]");
        }
        ChatServer s = start(port, wsPort, state);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("[standin-server] HTTP API:  " + s.apiBase());
        System.out.println("[standin-server] WebSocket: " + s.wsBase());
        System.out.println("[standin-server] customer service account: " + CS_ACCOUNT
                + (state == null ? "" : ", state file: " + state.getAbsolutePath()));
    }
}
