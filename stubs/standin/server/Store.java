// Stand-in for the chat app's backend (not the real server): the server's whole state.
// Everything lives in memory; ChatServer can load it from and save it to a JSON state file,
// which is this object serialized by fastjson (public snake_case fields, money as decimals).
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    /** An account. Passwords and payment codes are kept in plain text: this is a stand-in. */
    public static class User {
        public String uid, mobile, password, pay_code, account_number, wechat_openid, ali_user_id;
        public String nickname = "", head = "", gender = "0", birthday = "", signature = "";
        public BigDecimal balance = BigDecimal.ZERO;
        public int is_super;
        public boolean cancelled;
        /** PrivacyRequest keys with "0"/"1"; missing keys take Store.PRIVACY_DEFAULTS. */
        public Map<String, String> privacy = new LinkedHashMap<>();
        /** Real-name record: real_status -1 none, 0 pending, 1 approved, 2 rejected. */
        public String real_name, identity_card;
        public int real_status = -1;
        public long created_at;
    }

    /** One side of a friendship: owner's view of fid (note, switches, blacklist). */
    public static class Friend {
        public String owner, fid, note = "", mobile = "";
        public int source = 2, is_black, disturb, is_top, is_privacy, screenshots_notice;
        public long created_at;
    }

    /** A friend request from "from" to "to"; status 0 pending, 1 accepted. */
    public static class Apply {
        public String id, from, to, apply_desc = "", note = "";
        public int source = 2, status;
        public long created_at;
    }

    /**
     * Group membership; type 0 member, 1 admin, 2 owner; banned_until in epoch ms (0 = not muted);
     * auto_get_time is the member's own auto-collect setting in minutes (0 off): others' packets open
     * that long are grabbed for the member.
     */
    public static class Member {
        public String uid, group_nick = "", inviter = "";
        public int type, medal, is_top, is_notice, auto_get_time;
        public long banned_until, joined_at;
        public boolean no_red;
    }

    public static class Group {
        public String gid, name = "", avatar = "", notice = "", group_number, owner;
        public long created_at;
        public int screenshots_notice, is_privacy, is_banned, is_show_red_price, is_protect_member,
                add_validate, is_ad_block, is_show_long_time_red, is_ban_red;
        public String get_red_limit_time = "0";
        public List<Member> members = new ArrayList<>();
        /** Pending invitations awaiting the invitee's consent: invitee uid -> inviter uid. */
        public Map<String, String> invites = new LinkedHashMap<>();
    }

    public static class Grab {
        public String uid;
        public BigDecimal money;
        public long at;
    }

    /** A red packet; type "1" random, "2" equal, "3" exclusive; target_type "1" user, "2" group. */
    public static class Red {
        public String id, from, target_type, target_id, type, desc = "", exclusive_uid = "";
        public int number;
        public BigDecimal money;
        /** Shares not yet grabbed, computed when the packet is sent. */
        public List<BigDecimal> left = new ArrayList<>();
        public List<Grab> grabs = new ArrayList<>();
        public long created_at;
        /** What went back to the sender when the packet expired; null while it has not expired. */
        public BigDecimal refund_money;
    }

    /**
     * A bill line. operation_type 1 income, 2 expense. source: 1 recharge, 2 red packet received,
     * 3 red packet refund, 4 withdrawal refund, 5 red packet sent, 6 withdrawal, 8 QR transfer.
     */
    public static class Bill {
        public String id, uid, desc = "";
        public BigDecimal amount;
        public int operation_type, source;
        public long created_at;
    }

    /** A payment made by scanning a collect QR code. */
    public static class Transfer {
        public String id, from, to;
        public BigDecimal money;
        public long created_at;
    }

    public static class Complaint {
        public String id, uid, cate_id, target_id, target_type, evidence = "", content = "";
        public long created_at;
    }

    /** A withdrawal request; status 0 pending (no one reviews them here). */
    public static class Withdraw {
        public String id, uid, type, account = "", name = "";
        public BigDecimal money;
        public int status;
        public long created_at;
    }

    /** A recharge order; never paid by the stand-in, so balances do not change. */
    public static class Order {
        public String id, uid, type;
        public BigDecimal money;
        public boolean paid;
        public long created_at;
    }

    /** The current login of a user: the HTTP bearer token and the WebSocket token (socket_id). */
    public static class Session {
        public String token, socket_id;
    }

    public static final String[] PRIVACY_KEYS = {"add_group_validate", "add_user_validate", "find_by_mobile",
            "find_by_account_number", "add_by_group", "add_by_code", "add_by_card", "open_voice_notice", "open_shake_notice"};
    public static final String[] PRIVACY_DEFAULTS = {"0", "1", "1", "1", "1", "1", "1", "1", "1"};

    public List<User> users = new ArrayList<>();
    public List<Friend> friends = new ArrayList<>();
    public List<Apply> applies = new ArrayList<>();
    public List<Group> groups = new ArrayList<>();
    public List<Red> reds = new ArrayList<>();
    public List<Bill> bills = new ArrayList<>();
    public List<Transfer> transfers = new ArrayList<>();
    public List<Complaint> complaints = new ArrayList<>();
    public List<Withdraw> withdraws = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    /** uid -> current session. */
    public Map<String, Session> sessions = new LinkedHashMap<>();
    /** uid -> WebSocket frames not yet acknowledged by that user's client. */
    public Map<String, List<JSONObject>> pending = new LinkedHashMap<>();
    public long next_uid = 10001, next_gid = 50001, next_id = 1;

    private static final SecureRandom RND = new SecureRandom();

    // ---- lookups

    User user(String uid) {
        if (uid == null) return null;
        for (User u : users) if (uid.equals(u.uid)) return u;
        return null;
    }

    User userBy(String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (User u : users) {
            String v = "mobile".equals(field) ? u.mobile : "account".equals(field) ? u.account_number
                    : "wx".equals(field) ? u.wechat_openid : u.ali_user_id;
            if (value.equals(v)) return u;
        }
        return null;
    }

    User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (Map.Entry<String, Session> e : sessions.entrySet()) {
            if (token.equals(e.getValue().token)) {
                User u = user(e.getKey());
                return u == null || u.cancelled ? null : u;
            }
        }
        return null;
    }

    Friend friend(String owner, String fid) {
        for (Friend f : friends) if (f.owner.equals(owner) && f.fid.equals(fid)) return f;
        return null;
    }

    Group group(String gid) {
        if (gid == null) return null;
        for (Group g : groups) if (g.gid.equals(gid)) return g;
        return null;
    }

    static Member member(Group g, String uid) {
        if (g == null || uid == null) return null;
        for (Member m : g.members) if (m.uid.equals(uid)) return m;
        return null;
    }

    Red red(String id) {
        if (id == null) return null;
        for (Red r : reds) if (r.id.equals(id)) return r;
        return null;
    }

    String privacy(User u, String key) {
        String v = u.privacy.get(key);
        if (v != null) return v;
        for (int i = 0; i < PRIVACY_KEYS.length; i++) if (PRIVACY_KEYS[i].equals(key)) return PRIVACY_DEFAULTS[i];
        return "0";
    }

    // ---- creation

    User newUser() {
        User u = new User();
        do u.uid = String.valueOf(next_uid++); while (user(u.uid) != null);
        u.account_number = userBy("account", "qs" + u.uid) == null ? "qs" + u.uid : "qs" + u.uid + token().substring(0, 4);
        u.created_at = now();
        users.add(u);
        return u;
    }

    String newId() {
        return String.valueOf(next_id++);
    }

    void bill(String uid, BigDecimal amount, int op, int source, String desc) {
        Bill b = new Bill();
        b.id = newId();
        b.uid = uid;
        b.amount = amount;
        b.operation_type = op;
        b.source = source;
        b.desc = desc;
        b.created_at = now();
        bills.add(b);
    }

    // ---- small helpers

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String token() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) sb.append(Integer.toHexString(RND.nextInt(16)));
        return sb.toString();
    }

    static int random(int bound) {
        return RND.nextInt(bound);
    }

    static String m(BigDecimal v) {
        return (v == null ? BigDecimal.ZERO : v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s.trim());
    }
}
