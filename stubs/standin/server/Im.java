// Stand-in for the chat app's backend (not the real server): the IM WebSocket relay.
// Connect with GET /?uid=<uid>&token=<socket_id>. Server frames are
// {"msg_code":n,"content":{"msg_body":"<JSON text>","msg_id","created_at"(s),"times"(ms),"from_user_id",
// "conversation_type","gid","is_at_self"}}. Every frame except 2003/2004/2006 stays buffered for its
// user until the client sends ack.message for it; on each connect 2004 tells how many are waiting, and
// the client pulls them with api/user/getOfflineMessage (the app's messages tab does so on 2004).
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Accepts a WebSocket connection only when its socket_id token matches the user's session, keeps
 * one socket per user, and turns client actions into frames queued per user in the shared Store.
 * onOpen and onMessage do their work while holding the Store's lock. onClose only removes the
 * socket from the concurrent map. Each relayed message is recorded, up to 5000 kept, so it can be
 * withdrawn within 24 hours by its sender or by a higher-ranked group member. A user's queue holds
 * at most 2000 frames and drops the oldest first. Acknowledgements match msg_id, and a matching
 * times is preferred.
 */
class Im extends WebSocketServer {
    /** A relayed chat message, remembered so that it can be withdrawn. */
    private static class Sent {
        String msgId, from, conv, target;
        long at;
    }

    private static final int MAX_PENDING = 2000;
    private final Store st;
    /** Concurrent: onClose runs on the socket's thread without the Store lock (see there). */
    private final Map<String, WebSocket> conns = new ConcurrentHashMap<>();
    private final LinkedList<Sent> sent = new LinkedList<>();
    final CountDownLatch started = new CountDownLatch(1);
    private long lastTimes, seq;

    Im(Store st, int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.st = st;
        setReuseAddr(true);
    }

    // ---- connection lifecycle

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake hs) {
        Map<String, String> q = query(hs.getResourceDescriptor());
        String uid = q.get("uid"), token = q.get("token");
        synchronized (st) {
            Store.Session s = uid == null ? null : st.sessions.get(uid);
            if (s == null || token == null || !token.equals(s.socket_id)) {
                conn.send(frame(2006, nextId(), "system", "", "", "0", null).toJSONString());
                conn.close(1008, "bad token");
                return;
            }
            conn.setAttachment(uid);
            WebSocket old = conns.put(uid, conn);
            if (old != null && old != conn && old.isOpen()) {
                old.send(frame(2003, nextId(), "system", "", "", "0", null).toJSONString());
                old.close(1000, "replaced");
            }
            List<JSONObject> p = pending(uid);
            JSONObject b = new JSONObject(true);
            b.put("async_message_count", p.size());
            conn.send(frame(2004, nextId(), "system", "", "", "0", b).toJSONString());
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        String uid = conn.getAttachment();
        if (uid == null) return;
        // Without the Store lock: a request holding it may be closing this very socket (replaced),
        // and the socket's lock is held here.
        conns.remove(uid, conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.out.println("[standin-server] websocket error: " + ex);
    }

    /** A newer login replaced this user's session: 2003 to the open connection, then close it. */
    void replaced(String uid) {
        WebSocket c = conns.remove(uid);
        if (c != null && c.isOpen()) {
            c.send(frame(2003, nextId(), "system", "", "", "0", null).toJSONString());
            c.close(1000, "replaced");
        }
    }

    // ---- frames and delivery

    String nextId() {
        return "s" + System.currentTimeMillis() + "-" + (++seq);
    }

    /** Strictly increasing millisecond times, so (msg_id, times) names one frame. */
    private long nextTimes() {
        long t = System.currentTimeMillis();
        lastTimes = Math.max(t, lastTimes + 1);
        return lastTimes;
    }

    JSONObject frame(int code, String msgId, String conv, String from, String gid, String atSelf, JSONObject body) {
        JSONObject c = new JSONObject(true);
        c.put("msg_body", body == null ? "{}" : body.toJSONString());
        c.put("msg_id", msgId);
        c.put("created_at", Store.now());
        c.put("times", nextTimes());
        c.put("from_user_id", Store.nz(from));
        c.put("conversation_type", conv);
        c.put("gid", Store.nz(gid));
        c.put("is_at_self", atSelf);
        JSONObject f = new JSONObject(true);
        f.put("msg_code", code);
        f.put("content", c);
        return f;
    }

    private List<JSONObject> pending(String uid) {
        List<JSONObject> p = st.pending.get(uid);
        if (p == null) st.pending.put(uid, p = new ArrayList<>());
        return p;
    }

    /** Buffers the frame for uid until acknowledged, and sends it now if uid is connected. */
    void deliver(String uid, JSONObject frame) {
        List<JSONObject> p = pending(uid);
        p.add(frame);
        if (p.size() > MAX_PENDING) p.remove(0);
        WebSocket c = conns.get(uid);
        if (c != null && c.isOpen()) c.send(frame.toJSONString());
    }

    /** A server-originated notice with a fresh msg_id. */
    void push(String uid, int code, String conv, String from, String gid, JSONObject body) {
        deliver(uid, frame(code, nextId(), conv, from, gid, "0", body));
    }

    List<JSONObject> pendingOf(String uid) {
        return new ArrayList<>(pending(uid));
    }

    // ---- client frames

    @Override
    public void onMessage(WebSocket conn, String text) {
        String me = conn.getAttachment();
        if (me == null) return;
        JSONObject msg, d;
        try {
            msg = JSON.parseObject(text);
            d = msg.getJSONObject("data");
        } catch (Exception e) {
            return;
        }
        if (d == null) d = new JSONObject();
        String action = Store.nz(msg.getString("action"));
        synchronized (st) {
            if (st.user(me) == null) return;
            switch (action) {
                case "single.message": single(me, d); break;
                case "group.message": group(me, d, false); break;
                case "group.at.message": group(me, d, true); break;
                case "single.retract.message": retract(me, "single", d.getString("target_id"), d.getString("msg_id")); break;
                case "group.retract.message": retract(me, "group", d.getString("gid"), groupRetractId(d)); break;
                case "single.read.message": read(me, d.getString("target_id")); break;
                case "ack.message": ack(me, d.getJSONArray("body")); break;
                default: break;
            }
        }
    }

    private JSONObject idBody(String msgId) {
        JSONObject b = new JSONObject(true);
        b.put("msg_id", msgId);
        return b;
    }

    private JSONObject fromUser(Store.User u, String note) {
        JSONObject j = new JSONObject(true);
        j.put("id", u.uid);
        j.put("nickname", u.nickname);
        j.put("head", u.head);
        j.put("note", Store.nz(note));
        return j;
    }

    private JSONObject content(JSONObject d, String msgId) {
        JSONObject b = new JSONObject(true);
        b.put("msg_id", msgId);
        b.put("msg_type", Store.nz(d.getString("msg_type")));
        b.put("content", Store.nz(d.getString("content")));
        b.put("extras", Store.nz(d.getString("extras")));
        return b;
    }

    private void single(String me, JSONObject d) {
        String to = d.getString("target_id"), mid = Store.nz(d.getString("msg_id"));
        Store.Friend mine = st.friend(me, Store.nz(to)), theirs = st.friend(Store.nz(to), me);
        if (st.user(to) == null || mine == null || theirs == null || mine.is_black == 1 || theirs.is_black == 1) {
            deliver(me, frame(5004, mid, "single", to, "", "0", idBody(mid)));
            return;
        }
        deliver(me, frame(5003, mid, "single", to, "", "0", idBody(mid)));
        JSONObject b = content(d, mid);
        b.put("from_user_info", fromUser(st.user(me), theirs.note));
        deliver(to, frame(5005, mid, "single", me, "", "0", b));
        remember(mid, me, "single", to);
    }

    private void group(String me, JSONObject d, boolean at) {
        String gid = d.getString("gid"), mid = Store.nz(d.getString("msg_id"));
        Store.Group g = st.group(gid);
        Store.Member m = Store.member(g, me);
        if (m == null || (g.is_banned == 1 && m.type == 0) || m.banned_until > System.currentTimeMillis()) {
            deliver(me, frame(5004, mid, "group", gid, gid, "0", idBody(mid)));
            return;
        }
        deliver(me, frame(5003, mid, "group", gid, gid, "0", idBody(mid)));
        List<String> ats = new ArrayList<>();
        for (String s : Store.nz(d.getString("ats")).split(",")) if (!s.trim().isEmpty()) ats.add(s.trim());
        boolean all = at && "1".equals(d.getString("is_all"));
        Store.User sender = st.user(me);
        for (Store.Member x : g.members) {
            if (x.uid.equals(me)) continue;
            JSONObject b = content(d, mid);
            Store.Friend f = st.friend(x.uid, me);
            JSONObject fu = fromUser(sender, f != null && !f.note.isEmpty() ? f.note : m.group_nick);
            b.put("from_user_info", fu);
            JSONObject gi = new JSONObject(true);
            gi.put("id", g.gid);
            gi.put("group_id", g.gid);
            gi.put("name", g.name);
            gi.put("avatar", g.avatar);
            gi.put("notice", g.notice);
            gi.put("type", x.type);
            gi.put("userType", m.type);
            b.put("group_info", gi);
            String atSelf = at && (all || ats.contains(x.uid)) ? "1" : "0";
            deliver(x.uid, frame(5005, mid, "group", me, gid, atSelf, b));
        }
        remember(mid, me, "group", gid);
    }

    /** group.retract.message carries the withdrawn id only inside its extras JSON. */
    private static String groupRetractId(JSONObject d) {
        try {
            JSONObject ex = JSON.parseObject(d.getString("extras"));
            if (ex != null && ex.getString("msg_id") != null) return ex.getString("msg_id");
        } catch (Exception ignored) {
            // fall back to data.msg_id below
        }
        return d.getString("msg_id");
    }

    private void retract(String me, String conv, String target, String mid) {
        mid = Store.nz(mid);
        Sent s = null;
        for (Sent x : sent) if (x.msgId.equals(mid) && x.conv.equals(conv) && x.target.equals(Store.nz(target))) s = x;
        boolean ok = s != null && s.at > System.currentTimeMillis() - 24 * 3600 * 1000L;
        Store.Group g = "group".equals(conv) ? st.group(target) : null;
        if (ok && !s.from.equals(me)) {
            // in a group, owners and admins may withdraw messages of members ranked below them
            Store.Member mine = Store.member(g, me), theirs = Store.member(g, s.from);
            ok = mine != null && mine.type > (theirs == null ? 0 : theirs.type);
        }
        if (!ok) {
            deliver(me, frame(5009, mid, conv, target, g == null ? "" : target, "0", idBody(mid)));
            return;
        }
        deliver(me, frame(5008, mid, conv, target, g == null ? "" : target, "0", idBody(mid)));
        JSONObject b = idBody(mid);
        b.put("from_user_info", fromUser(st.user(me), ""));
        if (g == null) {
            deliver(target, frame(5007, mid, "single", me, "", "0", b));
        } else {
            for (Store.Member x : g.members) if (!x.uid.equals(me)) deliver(x.uid, frame(5007, mid, "group", me, g.gid, "0", b));
        }
        sent.remove(s);
    }

    private void read(String me, String target) {
        if (st.user(target) != null) push(target, 5010, "single", me, "", new JSONObject());
    }

    private void ack(String me, JSONArray body) {
        if (body == null) return;
        List<JSONObject> p = pending(me);
        for (int i = 0; i < body.size(); i++) {
            JSONObject a = body.getJSONObject(i);
            String id = a.getString("msg_id");
            long times = a.getLongValue("times");
            JSONObject hit = null;
            for (JSONObject f : p) {
                JSONObject c = f.getJSONObject("content");
                if (c.getString("msg_id").equals(id)) {
                    if (c.getLongValue("times") == times) { hit = f; break; }
                    if (hit == null) hit = f;
                }
            }
            if (hit != null) p.remove(hit);
        }
    }

    private void remember(String mid, String from, String conv, String target) {
        Sent s = new Sent();
        s.msgId = mid;
        s.from = from;
        s.conv = conv;
        s.target = target;
        s.at = System.currentTimeMillis();
        sent.add(s);
        for (Iterator<Sent> it = sent.iterator(); sent.size() > 5000 && it.hasNext(); ) {
            it.next();
            it.remove();
        }
    }

    static Map<String, String> query(String uri) {
        Map<String, String> q = new HashMap<>();
        int i = uri == null ? -1 : uri.indexOf('?');
        if (i < 0) return q;
        for (String kv : uri.substring(i + 1).split("&")) {
            int e = kv.indexOf('=');
            try {
                if (e > 0) q.put(URLDecoder.decode(kv.substring(0, e), "UTF-8"), URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
            } catch (Exception ignored) {
                // skip a malformed pair
            }
        }
        return q;
    }
}
