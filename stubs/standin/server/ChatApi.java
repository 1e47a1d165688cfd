// Stand-in for the chat app's backend (not the real server): friends, blacklist, groups, red packets and
// complaints of WebApiPublicService ("firend" really is the server's spelling), with the WebSocket
// pushes each change causes.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static standin.server.Api.fail;
import static standin.server.Api.o;

class ChatApi {
    private final Store st;
    private final Im im;

    ChatApi(Api api) {
        this.st = api.st;
        this.im = api.im;
        java.util.Map<String, Api.Handler> r = api.routes;
        // friends
        r.put("chat/firend/friendList", this::friendList);
        r.put("chat/firend/getApplyList", this::applyList);
        r.put("chat/firend/searchFriend", this::search);
        r.put("chat/firend/addFriend", this::addFriend);
        r.put("chat/firend/confirm", this::confirm);
        r.put("chat/firend/friendInfo", this::friendInfo);
        r.put("chat/firend/editFriendConfig", this::editFriendConfig);
        r.put("chat/firend/setPrivacy", this::friendPrivacy);
        r.put("chat/firend/delete", this::deleteFriend);
        r.put("chat/firend/setBlackList", this::blackList);
        r.put("chat/complaint/getComplaintCategory", q -> categories("1".equals(q.s("type"))));
        r.put("chat/complaint/issue", this::issue);
        // groups
        r.put("chat/group/createGroup", this::createGroup);
        r.put("chat/group/getGroupList", q -> {
            JSONArray a = new JSONArray();
            for (Store.Group g : st.groups) if (Store.member(g, q.me.uid) != null) a.add(groupVo(g, q.me.uid));
            return a;
        });
        r.put("chat/group/getGroupInfo", q -> {
            Store.Group g = st.group(q.s("gid"));
            if (g == null) throw fail(422, "群聊不存在或已解散");
            return groupVo(g, q.me.uid);
        });
        r.put("chat/group/getGroupConfig", this::groupConfig);
        r.put("chat/group/setGroupInfo", this::setGroupInfo);
        r.put("chat/group/setGroupNotice", this::setGroupNotice);
        r.put("chat/group/setGroupConfig", this::setGroupConfig);
        r.put("chat/group_user/setGroupDisturb", q -> {
            Store.Member m = mine(q);
            if (q.s("is_notice") != null) m.is_notice = "1".equals(q.s("is_notice")) ? 1 : 0;
            if (q.s("is_top") != null) m.is_top = "1".equals(q.s("is_top")) ? 1 : 0;
            return o();
        });
        r.put("chat/group_user/transferOwner", this::transferOwner);
        r.put("chat/group_user/setAdministrator", q -> admins(q, true));
        r.put("chat/group_user/cancelAdministrator", q -> admins(q, false));
        r.put("chat/group_user/kickOut", this::kickOut);
        r.put("chat/group_user/getGroupUserList", q -> {
            Store.Group g = group(q);
            mine(q);
            JSONArray a = new JSONArray();
            for (Store.Member m : g.members) a.add(memberVo(m, q.me.uid));
            return a;
        });
        r.put("chat/group_user/getMemberStatus", q -> {
            Store.Group g = group(q);
            Store.Member m = Store.member(g, q.me.uid);
            return o("status", g.invites.containsKey(q.me.uid) ? 5 : m != null ? 1 : 0, "type", m == null ? 0 : m.type);
        });
        r.put("chat/group_user/setUsersBanned", this::setUsersBanned);
        r.put("chat/group_user/getBannedList", q -> {
            Store.Group g = group(q);
            mine(q);
            JSONArray a = new JSONArray();
            for (Store.Member m : g.members) {
                Store.User u = st.user(m.uid);
                if (m.banned_until > System.currentTimeMillis() && u != null)
                    a.add(o("id", u.uid, "head", u.head, "nickname", u.nickname, "group_nick", m.group_nick, "banned_time", m.banned_until / 1000));
            }
            return a;
        });
        r.put("chat/group_user/dissolve", this::dissolve);
        r.put("chat/group_user/exitGroup", this::exitGroup);
        r.put("chat/group_user/setDisableGetRed", q -> {
            Store.Group g = group(q);
            admin(mine(q));
            for (String uid : ids(q.s("uids"), q.s("uid"))) {
                Store.Member m = Store.member(g, uid);
                if (m != null) m.no_red = "1".equals(q.s("status"));
            }
            return o();
        });
        r.put("chat/group_user/getDisableRedList", q -> {
            Store.Group g = group(q);
            mine(q);
            JSONArray a = new JSONArray();
            for (Store.Member m : g.members) if (m.no_red) a.add(memberVo(m, q.me.uid));
            return a;
        });
        r.put("chat/group_user/setUserNote", this::setUserNote);
        r.put("chat/group_user/setUserMedal", q -> {
            Store.Group g = group(q);
            admin(mine(q));
            Store.Member m = Store.member(g, q.s("uid"));
            if (m == null) throw fail(422, "该用户不在群内");
            m.medal = "1".equals(q.s("medal")) ? 1 : 0;
            for (Store.Member x : g.members) im.push(x.uid, 20003, "group", g.gid, g.gid, o("group_info", groupRef(g)));
            return o();
        });
        r.put("chat/group_user/inviteUser", this::inviteUser);
        r.put("chat/group_user/userAgreeJoin", q -> {
            Store.Group g = group(q);
            String inviter = g.invites.remove(q.me.uid);
            if (inviter == null) throw fail(422, "邀请已失效");
            if (Store.member(g, q.me.uid) == null) join(g, q.me.uid, inviter);
            q.msg = "已加入群聊";
            return o();
        });
        r.put("chat/group_user/joinGroupByQrcode", this::joinByQr);
        // red packets
        r.put("chat/red/releaseRed", this::releaseRed);
        r.put("chat/red/receiveRed", this::receiveRed);
        r.put("chat/red/getRedStatus", q -> {
            // RedStatusVo and GetRedStatusVo read this: status "1" open, "2" all taken, "3" expired; for a packet
            // sent to one friend the recipient sees "0" while it can still open it (single-chat screen).
            Store.Red red = red(q);
            boolean got = grabbed(red, q.me.uid) != null;
            boolean canOpen = "1".equals(red.target_type) && red.target_id.equals(q.me.uid) && !got && !red.left.isEmpty();
            return o("code", 200, "message", "ok", "status", canOpen ? "0" : status(red), "is_receive", got, "red_id", red.id, "type", red.type);
        });
        r.put("chat/red/getReceiveInfo", this::receiveInfo);
        r.put("chat/red/getGroupRedList", this::groupRedList);
        r.put("chat/red/getRedStatistics", this::redStatistics);
        java.util.concurrent.Executors.newSingleThreadScheduledExecutor(task -> {
            Thread t = new Thread(task, "standin-red-sweep");
            t.setDaemon(true);
            return t;
        }).scheduleWithFixedDelay(() -> {
            synchronized (st) {
                try {
                    sweepReds();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }, 1, 1, java.util.concurrent.TimeUnit.SECONDS);
    }

    // ---- views

    private JSONObject user(Store.User u) {
        return o("id", u.uid, "nickname", u.nickname, "head", u.head);
    }

    private JSONObject fromUser(Store.User u, String note) {
        return o("id", u.uid, "nickname", u.nickname, "head", u.head, "note", Store.nz(note));
    }

    private String note(String owner, String fid) {
        Store.Friend f = st.friend(owner, fid);
        return f == null ? "" : f.note;
    }

    /** 0 none, 1 owner blocked fid, 2 fid blocked owner, 3 both. */
    private int black(String owner, String fid) {
        Store.Friend a = st.friend(owner, fid), b = st.friend(fid, owner);
        return (a != null && a.is_black == 1 ? 1 : 0) + (b != null && b.is_black == 1 ? 2 : 0);
    }

    private JSONObject groupRef(Store.Group g) {
        return o("id", g.gid, "group_id", g.gid, "name", g.name, "avatar", g.avatar);
    }

    /** MyGroupVo / GroupInfoVo; "type" (my role) and my settings only when the viewer is a member. */
    private JSONObject groupVo(Store.Group g, String viewer) {
        JSONObject j = o("id", g.gid, "group_id", g.gid, "name", g.name, "avatar", g.avatar, "notice", g.notice,
                "group_number", g.group_number, "member_count", String.valueOf(g.members.size()), "is_privacy", g.is_privacy,
                "is_show_red_price", g.is_show_red_price, "screenshots_notice", g.screenshots_notice,
                "is_protect_member", g.is_protect_member, "is_banned", g.is_banned, "created_at", g.created_at);
        Store.Member m = Store.member(g, viewer);
        if (m != null) {
            j.put("type", m.type);
            j.put("disturb", m.is_notice);
            j.put("is_top", m.is_top);
            j.put("group_nick", m.group_nick);
        }
        return j;
    }

    /** GroupFriendVo; is_banned is the mute end in epoch ms, 0 when not muted. */
    private JSONObject memberVo(Store.Member m, String viewer) {
        Store.User u = st.user(m.uid);
        long banned = m.banned_until > System.currentTimeMillis() ? m.banned_until : 0;
        return o("id", m.uid, "uid", m.uid, "nickname", u == null ? "" : u.nickname, "head", u == null ? "" : u.head,
                "account_number", u == null ? "" : u.account_number, "group_nick", m.group_nick, "type", m.type,
                "is_banned", banned, "banned_time", banned / 1000, "is_has_medal", m.medal,
                "is_mine", m.uid.equals(viewer), "note", note(viewer, m.uid));
    }

    // ---- friends

    private Object friendList(Api.Req q) {
        JSONArray a = new JSONArray();
        for (Store.Friend f : st.friends) {
            Store.User u = st.user(f.fid);
            if (!f.owner.equals(q.me.uid) || u == null) continue;
            a.add(o("from_uid", f.owner, "note", f.note, "mobile", f.mobile, "is_black", black(f.owner, f.fid), "disturb", f.disturb,
                    "is_top", f.is_top, "is_privacy", f.is_privacy, "screenshots_notice", f.screenshots_notice, "source", f.source,
                    "friend_info", o("id", u.uid, "nickname", u.nickname, "head", u.head, "gender", u.gender, "account_number", u.account_number)));
        }
        return a;
    }

    private Object applyList(Api.Req q) {
        List<Object> rows = new ArrayList<>();
        for (int i = st.applies.size() - 1; i >= 0; i--) {
            Store.Apply a = st.applies.get(i);
            Store.User u = st.user(a.from);
            if (a.to.equals(q.me.uid) && u != null)
                rows.add(o("id", a.id, "status", a.status, "apply_desc", a.apply_desc, "source", a.source, "created_at", a.created_at,
                        "friendInfo", user(u)));
        }
        return Api.page(rows, q.i("page", 1), 20);
    }

    /** Finds a user by uid, by account number or by phone, as far as that user's privacy allows. */
    private Object search(Api.Req q) {
        String key = Store.nz(q.s("account")).trim();
        Store.User u = st.user(key);
        if (u == null) {
            u = st.userBy("account", key);
            if (u != null && !u.uid.equals(q.me.uid) && "0".equals(st.privacy(u, "find_by_account_number"))) u = null;
        }
        if (u == null) {
            u = st.userBy("mobile", key);
            if (u != null && !u.uid.equals(q.me.uid) && "0".equals(st.privacy(u, "find_by_mobile"))) u = null;
        }
        if (u == null || u.cancelled) {
            q.msg = "该用户不存在";
            return false;
        }
        return o("id", u.uid, "nickname", u.nickname, "head", u.head, "account_number", u.account_number, "gender", u.gender,
                "signature", u.signature, "source", "2", "is_friend", st.friend(q.me.uid, u.uid) != null, "myself", u == q.me);
    }

    private void makeFriends(String a, String b, int source, String noteOfA) {
        long now = Store.now();
        for (String[] p : new String[][]{{a, b}, {b, a}}) {
            if (st.friend(p[0], p[1]) != null) continue;
            Store.Friend f = new Store.Friend();
            f.owner = p[0];
            f.fid = p[1];
            f.source = source;
            f.created_at = now;
            if (p[0].equals(a) && noteOfA != null) f.note = noteOfA;
            st.friends.add(f);
        }
        im.push(a, 10001, "single", b, "", o("fid", b));
        im.push(b, 10001, "single", a, "", o("fid", a));
    }

    /** AddFriendRequest{fid,apply_desc,note,source}; source 1 scan, 2 search, 3 group, 4 stranger, 5 card. */
    private Object addFriend(Api.Req q) {
        Store.User to = st.user(q.s("fid")), me = q.me;
        if (to == null || to.cancelled) throw fail(422, "用户不存在");
        if (to == me) throw fail(422, "不能添加自己为好友");
        if (st.friend(me.uid, to.uid) != null) throw fail(201, "你们已经是好友了");
        int source = q.i("source", 2);
        String way = source == 1 ? "add_by_code" : source == 3 ? "add_by_group" : source == 5 ? "add_by_card" : null;
        if (way != null && "0".equals(st.privacy(to, way))) throw fail(422, "对方已关闭此添加方式");
        if ("0".equals(st.privacy(to, "add_user_validate"))) {
            makeFriends(me.uid, to.uid, source, q.s("note"));
            q.msg = "已添加为好友";
            return o();
        }
        Store.Apply a = null;
        for (Store.Apply x : st.applies) if (x.from.equals(me.uid) && x.to.equals(to.uid) && x.status == 0) a = x;
        if (a == null) {
            a = new Store.Apply();
            a.id = st.newId();
            a.from = me.uid;
            a.to = to.uid;
            st.applies.add(a);
        }
        a.apply_desc = Store.nz(q.s("apply_desc"));
        a.note = Store.nz(q.s("note"));
        a.source = source;
        a.created_at = Store.now();
        im.push(to.uid, 10002, "single", me.uid, "", o("id", a.id, "apply_desc", a.apply_desc, "source", a.source,
                "created_at", a.created_at, "friendInfo", user(me)));
        q.msg = "好友申请已发送";
        return o();
    }

    /** NewPassFriendRequest(id): accepts the friend request with that id. */
    private Object confirm(Api.Req q) {
        Store.Apply a = null;
        for (Store.Apply x : st.applies) if (x.id.equals(q.s("id")) && x.to.equals(q.me.uid)) a = x;
        if (a == null) throw fail(422, "好友申请不存在");
        if (st.user(a.from) == null) throw fail(422, "用户不存在");
        a.status = 1;
        makeFriends(a.from, a.to, a.source, a.note);
        q.msg = "已添加为好友";
        return o();
    }

    /** FriendDetailsVo; type "2" with gid adds the group view (group nick, inviter, medal). */
    private Object friendInfo(Api.Req q) {
        Store.User u = st.user(q.s("fid"));
        if (u == null) throw fail(422, "用户不存在");
        Store.Friend f = st.friend(q.me.uid, u.uid);
        JSONObject j = o("id", u.uid, "nickname", u.nickname, "head", u.head, "gender", u.gender, "account_number", u.account_number,
                "signature", u.signature, "note", f == null ? "" : f.note, "mobile", f == null ? "" : f.mobile,
                "source", f == null ? 0 : f.source, "is_friend", f != null, "is_black", black(q.me.uid, u.uid),
                "is_top", f == null ? 0 : f.is_top, "disturb", f == null ? 0 : f.disturb, "is_privacy", f == null ? 0 : f.is_privacy,
                "screenshots_notice", f == null ? 0 : f.screenshots_notice, "group_nick", "", "inviter", "", "is_has_medal", 0);
        Store.Member m = Store.member(st.group(q.s("gid")), u.uid);
        if ("2".equals(q.s("type")) && m != null) {
            Store.User inv = st.user(m.inviter);
            j.put("group_nick", m.group_nick);
            j.put("inviter", inv == null || inv == u ? "" : inv.nickname);
            j.put("is_has_medal", m.medal);
            j.put("type", m.type);
        }
        return j;
    }

    private Store.Friend myFriend(Api.Req q) {
        Store.Friend f = st.friend(q.me.uid, Store.nz(q.s("fid")));
        if (f == null) throw fail(422, "对方不是你的好友");
        return f;
    }

    /** GroupConfigRequest{fid, disturb|is_top|screenshots_notice} or SettingFriendInfoRequest{fid,note,mobile}. */
    private Object editFriendConfig(Api.Req q) {
        Store.Friend f = myFriend(q);
        if (q.s("note") != null) f.note = q.s("note").trim();
        if (q.s("mobile") != null) f.mobile = q.s("mobile").trim();
        if (q.s("disturb") != null) f.disturb = "1".equals(q.s("disturb")) ? 1 : 0;
        if (q.s("is_top") != null) f.is_top = "1".equals(q.s("is_top")) ? 1 : 0;
        if (q.s("screenshots_notice") != null) f.screenshots_notice = "1".equals(q.s("screenshots_notice")) ? 1 : 0;
        return o();
    }

    /** Auto-clear timer of a single chat (seconds, 0 off); applies to both sides, the peer gets 10006. */
    private Object friendPrivacy(Api.Req q) {
        Store.Friend f = myFriend(q);
        int secs = Math.max(0, q.i("is_privacy", 0));
        f.is_privacy = secs;
        Store.Friend other = st.friend(f.fid, f.owner);
        if (other != null) other.is_privacy = secs;
        im.push(f.fid, 10006, "single", q.me.uid, "", o("is_privacy", String.valueOf(secs), "fid", q.me.uid));
        return o();
    }

    private Object deleteFriend(Api.Req q) {
        Store.Friend f = myFriend(q);
        st.friends.remove(f);
        Store.Friend other = st.friend(f.fid, f.owner);
        if (other != null) st.friends.remove(other);
        im.push(f.fid, 10004, "single", q.me.uid, "", o("fid", q.me.uid));
        q.msg = "已删除好友";
        return o();
    }

    /** NewPassFriendRequest{fid,status}: 1 blocks, 0 unblocks; the peer gets 10010. */
    private Object blackList(Api.Req q) {
        Store.Friend f = myFriend(q);
        f.is_black = q.i("status", 0) == 1 ? 1 : 0;
        im.push(f.fid, 10010, "single", q.me.uid, "", o("fid", q.me.uid, "status", String.valueOf(f.is_black)));
        q.msg = f.is_black == 1 ? "已加入黑名单" : "已移出黑名单";
        return o();
    }

    // ---- complaints

    private static final String[][] USER_CATES = {{"1", "发布不适当内容"}, {"11", "色情低俗"}, {"12", "违法犯罪"}, {"13", "政治敏感"},
            {"2", "存在欺诈骗钱行为"}, {"3", "冒充他人"}, {"4", "侵犯未成年人权益"}, {"5", "账号可能被盗用"}};
    private static final String[][] GROUP_CATES = {{"6", "群成员存在赌博行为"}, {"7", "群成员存在欺诈骗钱行为"}, {"8", "群内发布不适当内容"},
            {"81", "色情低俗"}, {"82", "违法犯罪"}, {"9", "群名称或头像违规"}};

    /** ComplaintsVo tree; two-digit ids are children of the one-digit id they start with. */
    private static JSONArray categories(boolean group) {
        JSONArray a = new JSONArray();
        JSONObject last = null;
        for (String[] c : group ? GROUP_CATES : USER_CATES) {
            JSONObject j = o("id", c[0], "cate_name", c[1]);
            if (c[0].length() == 2 && last != null) {
                JSONArray kids = last.getJSONArray("children");
                if (kids == null) last.put("children", kids = new JSONArray());
                kids.add(j);
            } else {
                a.add(j);
                last = j;
            }
        }
        return a;
    }

    /** IssueRequest{cate_id,target_id,target_type,evidence,content}; target_type "1" group, "2" user. */
    private Object issue(Api.Req q) {
        String cate = q.need("cate_id", "请选择举报类型"), type = q.need("target_type", "举报对象类型为空"), target = q.need("target_id", "举报对象为空");
        boolean known = false;
        for (String[] c : "1".equals(type) ? GROUP_CATES : USER_CATES) known |= c[0].equals(cate);
        if (!known) throw fail(422, "举报类型不存在");
        if ("1".equals(type) ? st.group(target) == null : st.user(target) == null) throw fail(422, "举报对象不存在");
        q.need("content", "请填写投诉内容");
        Store.Complaint c = new Store.Complaint();
        c.id = st.newId();
        c.uid = q.me.uid;
        c.cate_id = cate;
        c.target_id = target;
        c.target_type = type;
        c.evidence = Store.nz(q.s("evidence"));
        c.content = Store.nz(q.s("content"));
        c.created_at = Store.now();
        st.complaints.add(c);
        q.msg = "举报成功，我们会尽快处理";
        return o();
    }

    // ---- groups

    private Store.Group group(Api.Req q) {
        Store.Group g = st.group(q.s("gid"));
        if (g == null) throw fail(422, "群聊不存在或已解散");
        return g;
    }

    private Store.Member mine(Api.Req q) {
        Store.Member m = Store.member(group(q), q.me.uid);
        if (m == null) throw fail(422, "你不是该群成员");
        return m;
    }

    private static void admin(Store.Member m) {
        if (m.type < 1) throw fail(422, "仅群主和管理员可以操作");
    }

    private static void owner(Store.Member m) {
        if (m.type != 2) throw fail(422, "仅群主可以操作");
    }

    private static List<String> ids(String... lists) {
        List<String> out = new ArrayList<>();
        for (String l : lists)
            if (l != null) for (String s : l.split(",")) if (!s.trim().isEmpty() && !out.contains(s.trim())) out.add(s.trim());
        return out;
    }

    private void join(Store.Group g, String uid, String inviter) {
        Store.Member m = new Store.Member();
        m.uid = uid;
        m.inviter = Store.nz(inviter);
        m.joined_at = Store.now();
        g.members.add(m);
        Store.User u = st.user(uid), inv = st.user(inviter);
        if (inv == null) inv = u;
        for (Store.Member x : g.members)
            im.push(x.uid, 20010, "group", g.gid, g.gid, o("group_info", groupRef(g), "admininfo", fromUser(inv, note(x.uid, inv.uid)),
                    "userinfo", fromUser(u, note(x.uid, uid))));
    }

    /** Adds uid, or asks for consent (system notice 20019) when uid wants to validate group invitations. */
    private void invite(Store.Group g, Store.User inviter, String uid) {
        Store.User u = st.user(uid);
        if (u == null || Store.member(g, uid) != null) return;
        if ("1".equals(st.privacy(u, "add_group_validate"))) {
            g.invites.put(uid, inviter.uid);
            im.push(uid, 20019, "system", g.gid, g.gid, o("group_info", groupRef(g), "adminInfo", user(inviter), "created_at", Store.now()));
        } else {
            join(g, uid, inviter.uid);
        }
    }

    /** CreateGroupRequest{ids}: a new group of me (owner) and the given friends. */
    private Object createGroup(Api.Req q) {
        List<String> ids = ids(q.s("ids"), q.s("uids"), q.s("fids"));
        ids.remove(q.me.uid);
        if (ids.isEmpty()) throw fail(422, "请选择群成员");
        for (String id : ids) if (st.friend(q.me.uid, id) == null) throw fail(422, "只能邀请好友进群");
        Store.Group g = new Store.Group();
        do g.gid = String.valueOf(st.next_gid++); while (st.group(g.gid) != null);
        g.group_number = String.valueOf(80000000L + Long.parseLong(g.gid));
        g.owner = q.me.uid;
        g.created_at = Store.now();
        StringBuilder name = new StringBuilder(q.me.nickname);
        for (int i = 0; i < ids.size() && i < 2; i++) name.append("、").append(st.user(ids.get(i)).nickname);
        g.name = name.toString();
        Store.Member owner = new Store.Member();
        owner.uid = q.me.uid;
        owner.type = 2;
        owner.joined_at = g.created_at;
        g.members.add(owner);
        st.groups.add(g);
        for (String id : ids) invite(g, q.me, id);
        q.msg = "群聊创建成功";
        return groupVo(g, q.me.uid);
    }

    /** UserGroupSettingVo. */
    private Object groupConfig(Api.Req q) {
        Store.Group g = group(q);
        Store.Member m = mine(q);
        return o("is_admin", m.type > 0,
                "bannedInfo", o("is_banned", g.is_banned, "banned_time", m.banned_until > System.currentTimeMillis() ? m.banned_until / 1000 : 0),
                "info", o("screenshots_notice", g.screenshots_notice, "is_ban_red", g.is_ban_red, "is_privacy", g.is_privacy,
                        "is_protect_member", g.is_protect_member, "is_banned", g.is_banned, "add_validate", g.add_validate,
                        "auto_get_time", m.auto_get_time, "is_show_red_price", g.is_show_red_price, "is_ad_block", g.is_ad_block,
                        "is_show_long_time_red", g.is_show_long_time_red, "get_red_limit_time", g.get_red_limit_time),
                "userConfig", o("is_top", m.is_top, "is_notice", m.is_notice));
    }

    /** UpdateGroupInfoRequest{gid, name or avatar}; members get 20002. */
    private Object setGroupInfo(Api.Req q) {
        Store.Group g = group(q);
        admin(mine(q));
        JSONObject params = o();
        if (!Store.blank(q.s("name"))) params.put("name", g.name = q.s("name").trim());
        if (!Store.blank(q.s("avatar"))) params.put("avatar", g.avatar = q.s("avatar").trim());
        if (params.isEmpty()) throw fail(422, "请输入群名称");
        for (Store.Member x : g.members) im.push(x.uid, 20002, "group", g.gid, g.gid, o("params", params, "group_info", groupRef(g)));
        q.msg = "修改成功";
        return o();
    }

    /** UpdateGroupInfoRequest{gid,notice}; members get 20000. */
    private Object setGroupNotice(Api.Req q) {
        Store.Group g = group(q);
        admin(mine(q));
        g.notice = Store.nz(q.s("notice"));
        for (Store.Member x : g.members) {
            String id = im.nextId();
            JSONObject gi = groupRef(g).fluentPut("notice", g.notice).fluentPut("type", x.type);
            im.deliver(x.uid, im.frame(20000, id, "group", g.gid, g.gid, "0", o("msg_id", id, "group_info", gi,
                    "admin_info", fromUser(q.me, note(x.uid, q.me.uid)))));
        }
        q.msg = "发布成功";
        return o();
    }

    /**
     * GroupConfigRequest: gid plus the changed switch (owner and admins; members get 20001). The
     * request always carries auto_get_time; sent alone it is the caller's own auto-collect setting.
     */
    private Object setGroupConfig(Api.Req q) {
        Store.Group g = group(q);
        Store.Member me = mine(q);
        String[] keys = {"screenshots_notice", "is_privacy", "is_banned", "is_show_red_price", "is_protect_member", "add_validate",
                "is_ad_block", "is_show_long_time_red", "is_ban_red"};
        JSONObject push = null;
        boolean any = false;
        for (String k : keys) {
            if (q.s(k) == null) continue;
            if (!any) admin(me);
            any = true;
            int v = Math.max(0, q.i(k, 0));
            switch (k) {
                case "screenshots_notice": g.screenshots_notice = v; break;
                case "is_privacy": g.is_privacy = v; break;
                case "is_banned": g.is_banned = v; break;
                case "is_show_red_price": g.is_show_red_price = v; break;
                case "is_protect_member": g.is_protect_member = v; break;
                case "add_validate": g.add_validate = v; break;
                case "is_ad_block": g.is_ad_block = v; break;
                case "is_show_long_time_red": g.is_show_long_time_red = v; break;
                default: g.is_ban_red = v; break;
            }
            if (k.equals("is_ban_red") && q.s("get_red_limit_time") != null) g.get_red_limit_time = q.s("get_red_limit_time");
            if (push == null && k.matches("screenshots_notice|is_privacy|is_banned|is_show_red_price|is_protect_member"))
                push = o(k, String.valueOf(v), "admininfo", fromUser(q.me, ""));
        }
        if (!any) me.auto_get_time = Math.max(0, q.i("auto_get_time", 0));
        if (push != null) for (Store.Member x : g.members) im.push(x.uid, 20001, "group", g.gid, g.gid, push);
        q.msg = "设置成功";
        return o();
    }

    private Object transferOwner(Api.Req q) {
        Store.Group g = group(q);
        Store.Member me = mine(q), to = Store.member(g, q.s("uid"));
        owner(me);
        if (to == null || to == me) throw fail(422, "请选择新群主");
        to.type = 2;
        me.type = 0;
        g.owner = to.uid;
        for (Store.Member x : g.members) im.push(x.uid, 20016, "group", g.gid, g.gid, o("group_info", groupRef(g), "uid", to.uid));
        q.msg = "群主已转让";
        return o();
    }

    private Object admins(Api.Req q, boolean set) {
        Store.Group g = group(q);
        owner(mine(q));
        for (String uid : ids(q.s("uids"), q.s("uid"))) {
            Store.Member m = Store.member(g, uid);
            if (m != null && m.type != 2) m.type = set ? 1 : 0;
        }
        for (Store.Member x : g.members) im.push(x.uid, 20003, "group", g.gid, g.gid, o("group_info", groupRef(g)));
        return o();
    }

    /** Dek{gid,uids}: kicked users get 20012, the rest 20020. */
    private Object kickOut(Api.Req q) {
        Store.Group g = group(q);
        Store.Member me = mine(q);
        admin(me);
        JSONArray names = new JSONArray(), uids = new JSONArray();
        for (String uid : ids(q.s("uids"), q.s("uid"))) {
            Store.Member m = Store.member(g, uid);
            if (m == null) continue;
            if (m.type >= me.type) throw fail(422, "不能移除群主或管理员");
            g.members.remove(m);
            Store.User u = st.user(uid);
            names.add(m.group_nick.isEmpty() && u != null ? u.nickname : m.group_nick);
            uids.add(uid);
            im.push(uid, 20012, "group", g.gid, g.gid, o("group_info", groupRef(g)));
        }
        if (uids.isEmpty()) throw fail(422, "请选择要移除的成员");
        for (Store.Member x : g.members)
            im.push(x.uid, 20020, "group", g.gid, g.gid, o("nickname_list", names, "uids", uids,
                    "group_info", groupRef(g).fluentPut("type", x.type)));
        q.msg = "已移出群聊";
        return o();
    }

    /** Dek{gid, uid (one or more ids), is_banned "1"/"0", banned_time seconds}; the muted user gets 20004. */
    private Object setUsersBanned(Api.Req q) {
        Store.Group g = group(q);
        Store.Member me = mine(q);
        admin(me);
        boolean on = "1".equals(q.s("is_banned"));
        long secs = Math.max(0, q.i("banned_time", 0));
        if (on && secs == 0) throw fail(422, "请选择禁言时长");
        for (String uid : ids(q.s("uid"), q.s("uids"))) {
            Store.Member m = Store.member(g, uid);
            if (m == null) continue;
            if (m.type >= me.type) throw fail(422, "不能禁言群主或管理员");
            m.banned_until = on ? System.currentTimeMillis() + secs * 1000 : 0;
            im.push(uid, 20004, "group", g.gid, g.gid, o("is_banned", on ? "1" : "0", "banned_time", on ? secs : 0,
                    "admininfo", fromUser(q.me, ""), "userinfo", fromUser(st.user(uid), ""), "group_info", groupRef(g)));
        }
        return o();
    }

    private Object dissolve(Api.Req q) {
        Store.Group g = group(q);
        owner(mine(q));
        st.groups.remove(g);
        for (Store.Member x : g.members)
            if (!x.uid.equals(q.me.uid)) im.push(x.uid, 20018, "group", g.gid, g.gid, o("group_info", groupRef(g)));
        q.msg = "群聊已解散";
        return o();
    }

    private Object exitGroup(Api.Req q) {
        Store.Group g = group(q);
        Store.Member m = mine(q);
        if (m.type == 2) throw fail(422, "群主请先转让群主或解散群聊");
        g.members.remove(m);
        for (Store.Member x : g.members) im.push(x.uid, 20003, "group", g.gid, g.gid, o("group_info", groupRef(g), "uid", m.uid));
        q.msg = "已退出群聊";
        return o();
    }

    /** UpdateGroupInfoRequest{gid,uid,note}: a group nickname (own, or any member's for admins); 20024. */
    private Object setUserNote(Api.Req q) {
        Store.Group g = group(q);
        Store.Member me = mine(q);
        String uid = Store.blank(q.s("uid")) ? me.uid : q.s("uid");
        Store.Member m = Store.member(g, uid);
        if (m == null) throw fail(422, "该用户不在群内");
        if (m != me) admin(me);
        m.group_nick = Store.nz(q.s("note")).trim();
        for (Store.Member x : g.members)
            im.push(x.uid, 20024, "group", g.gid, g.gid, o("group_info", groupRef(g), "uid", uid, "group_nick", m.group_nick));
        q.msg = "修改成功";
        return o();
    }

    /** Dek{gid,fids}: any member invites friends; with join validation on, only owner and admins. */
    private Object inviteUser(Api.Req q) {
        Store.Group g = group(q);
        Store.Member me = mine(q);
        if (g.add_validate == 1 && me.type == 0) throw fail(422, "群主已开启进群验证，只有群主和管理员可以邀请");
        List<String> ids = ids(q.s("fids"), q.s("uids"));
        if (ids.isEmpty()) throw fail(422, "请选择好友");
        for (String id : ids) if (st.friend(q.me.uid, id) == null) throw fail(422, "只能邀请好友进群");
        for (String id : ids) invite(g, q.me, id);
        q.msg = "邀请已发送";
        return o();
    }

    /**
     * ScanAddGroupRequest{gid,uid}: joins through a group QR code. uid (the member who shared the code)
     * must still be in the group, and with join validation on it must be the owner or an admin.
     */
    private Object joinByQr(Api.Req q) {
        Store.Group g = group(q);
        if (Store.member(g, q.me.uid) != null) {
            q.msg = "你已在群聊中";
            return o();
        }
        String by = q.s("uid");
        Store.Member sharer = Store.member(g, by);
        if (!Store.blank(by) && sharer == null) throw fail(422, "二维码已失效");
        if (g.add_validate == 1 && (sharer == null || sharer.type == 0)) throw fail(422, "该群已开启进群验证，请联系群主或管理员邀请");
        g.invites.remove(q.me.uid);
        join(g, q.me.uid, sharer == null ? g.owner : sharer.uid);
        q.msg = "已加入群聊";
        return o();
    }

    // ---- red packets

    private Store.Red red(Api.Req q) {
        Store.Red red = st.red(q.s("red_id"));
        if (red == null) throw fail(422, "红包不存在");
        return red;
    }

    private static Store.Grab grabbed(Store.Red red, String uid) {
        for (Store.Grab x : red.grabs) if (x.uid.equals(uid)) return x;
        return null;
    }

    /** "1" still open, "2" all shares taken, "3" expired and the rest refunded. */
    private static String status(Store.Red red) {
        return red.refund_money != null ? "3" : red.left.isEmpty() ? "2" : "1";
    }

    /** Splits total cents into n shares: "1" random (double-average method), otherwise equal. */
    static List<BigDecimal> split(BigDecimal total, int n, boolean random) {
        long cents = total.movePointRight(2).longValueExact();
        List<BigDecimal> out = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            long share;
            if (i == n - 1) share = cents;
            else if (random) share = 1 + Store.random((int) Math.max(1, Math.min(Integer.MAX_VALUE, 2 * cents / (n - i) - 1)));
            else share = cents / (n - i);
            share = Math.max(1, Math.min(share, cents - (n - i - 1)));
            out.add(BigDecimal.valueOf(share, 2));
            cents -= share;
        }
        if (random) Collections.shuffle(out);
        return out;
    }

    /** RedInfoVo as the 5005 msg_type "4" content and the releaseRed answer. */
    private JSONObject redInfo(Store.Red red, Store.Member senderRole, Store.Group g) {
        Store.User from = st.user(red.from), ex = st.user(red.exclusive_uid);
        return o("id", red.id, "money", Store.m(red.money), "desc", red.desc, "status", status(red), "type", red.type,
                "number", red.number, "exclusive_uid", red.exclusive_uid, "exclusive_name", ex == null ? "" : ex.nickname,
                "nickname", from.nickname, "head", from.head, "user_type", senderRole == null ? 0 : senderRole.type,
                "target_type", red.target_type, "target_id", red.target_id, "group_name", g == null ? "" : g.name,
                "group_avatar", g == null ? "" : g.avatar);
    }

    /** SendRedRequest: debits the sender, splits server-side, pushes 5005 msg_type "4" to everyone else. */
    private Object releaseRed(Api.Req q) {
        Store.User me = q.me;
        Api.checkAutonym(me);
        String type = Store.blank(q.s("type")) ? "2" : q.s("type"), tt = Store.blank(q.s("target_type")) ? "1" : q.s("target_type");
        if (!type.matches("[123]")) throw fail(422, "红包类型错误");
        int number = "3".equals(type) ? 1 : q.i("number", 1);
        BigDecimal money = Api.money(q.s("money"));
        if (number < 1 || number > 100) throw fail(422, "红包个数为1-100个");
        if (money.compareTo(BigDecimal.valueOf(number, 2)) < 0) throw fail(422, "单个红包金额不能少于0.01元");
        if (money.compareTo(new BigDecimal("20000")) > 0) throw fail(422, "红包总金额不能超过20000元");
        String target = q.need("target_id", "请选择发送对象"), exclusive = "";
        Store.Group g = null;
        Store.Member mine = null;
        if ("2".equals(tt)) {
            g = st.group(target);
            mine = Store.member(g, me.uid);
            if (mine == null) throw fail(422, "你不是该群成员");
            if ((g.is_banned == 1 && mine.type == 0) || mine.banned_until > System.currentTimeMillis()) throw fail(422, "禁言中，无法发红包");
            if ("3".equals(type)) {
                exclusive = q.need("exclusive_uid", "请选择领取人");
                if (Store.member(g, exclusive) == null || exclusive.equals(me.uid)) throw fail(422, "专属领取人不在群内");
            }
        } else {
            if (st.friend(me.uid, target) == null || st.friend(target, me.uid) == null) throw fail(422, "对方不是你的好友");
            if (black(me.uid, target) != 0) throw fail(422, "你们之间存在拉黑关系，无法发红包");
            if (number != 1 || "3".equals(type)) throw fail(422, "单聊只能发一个普通红包");
        }
        Api.checkPay(me, q.s("payment_code"));
        if (me.balance.compareTo(money) < 0) throw fail(422, "余额不足");
        me.balance = me.balance.subtract(money);
        Store.Red red = new Store.Red();
        red.id = st.newId();
        red.from = me.uid;
        red.target_type = tt;
        red.target_id = target;
        red.type = type;
        red.number = number;
        red.money = money;
        red.desc = Store.blank(q.s("desc")) ? "恭喜发财，大吉大利" : q.s("desc");
        red.exclusive_uid = exclusive;
        red.left = split(money, number, "1".equals(type));
        red.created_at = Store.now();
        st.reds.add(red);
        st.bill(me.uid, money, 2, 5, "发红包");
        JSONObject info = redInfo(red, mine, g);
        List<String> to = new ArrayList<>();
        if (g == null) to.add(target);
        else for (Store.Member x : g.members) if (!x.uid.equals(me.uid)) to.add(x.uid);
        for (String uid : to) {
            String mid = im.nextId();
            JSONObject b = o("msg_id", mid, "msg_type", "4", "content", info.toJSONString(), "extras", "",
                    "from_user_info", fromUser(me, note(uid, me.uid)));
            if (g != null) b.put("group_info", groupRef(g).fluentPut("userType", mine.type).fluentPut("type", Store.member(g, uid).type));
            im.deliver(uid, im.frame(5005, mid, g == null ? "single" : "group", me.uid, g == null ? "" : g.gid, "0", b));
        }
        q.msg = "红包已发送";
        return o("red_info", info);
    }

    /** SendRedRequest{red_id}: grabs one share, once per user. */
    private Object receiveRed(Api.Req q) {
        Store.Red red = red(q);
        Store.Grab x = grab(red, q.me);
        q.msg = "领取成功";
        return o("money", Store.m(x.money), "status", status(red));
    }

    /** One share of the packet to the user, under the packet's and the group's rules; its balance grows. */
    private Store.Grab grab(Store.Red red, Store.User me) {
        if (grabbed(red, me.uid) != null) throw fail(422, "你已经领取过该红包");
        if ("1".equals(red.target_type)) {
            if (!red.target_id.equals(me.uid)) throw fail(422, red.from.equals(me.uid) ? "不能领取自己发给好友的红包" : "无权领取该红包");
        } else {
            Store.Group g = st.group(red.target_id);
            Store.Member m = Store.member(g, me.uid);
            if (m == null) throw fail(422, "你不是该群成员");
            if (!red.exclusive_uid.isEmpty() && !red.exclusive_uid.equals(me.uid)) throw fail(422, "这是专属红包，你无法领取");
            if (m.no_red) throw fail(422, "你已被禁止领取红包");
            int limitMin = 0;
            try {
                limitMin = Integer.parseInt(g.get_red_limit_time.trim());
            } catch (Exception ignored) {
                // no time window configured
            }
            if (g.is_ban_red > 0 && limitMin > 0) {
                long since = Store.now() - limitMin * 60L;
                int count = 0;
                for (Store.Red r : st.reds)
                    if (r.target_id.equals(g.gid) && "2".equals(r.target_type)) {
                        Store.Grab x = grabbed(r, me.uid);
                        if (x != null && x.at >= since) count++;
                    }
                if (count >= g.is_ban_red) throw fail(422, limitMin + "分钟内只能领取" + g.is_ban_red + "个红包");
            }
        }
        if (red.refund_money != null) throw fail(422, "红包已过期");
        if (red.left.isEmpty()) throw fail(422, "手慢了，红包已被领完");
        Store.Grab x = new Store.Grab();
        x.uid = me.uid;
        x.money = red.left.remove(0);
        x.at = Store.now();
        red.grabs.add(x);
        me.balance = me.balance.add(x.money);
        st.bill(me.uid, x.money, 1, 2, "领取红包");
        return x;
    }

    /** Packets open longer than this go back to the sender. */
    static final long RED_EXPIRE_SECONDS = 24 * 3600;

    /**
     * Runs every second: members with auto-collect on (auto_get_time minutes) get a share of each group
     * packet of someone else open that long; packets past RED_EXPIRE_SECONDS refund what is left (80000).
     */
    private void sweepReds() {
        long now = Store.now();
        for (Store.Red red : st.reds) {
            if (red.refund_money != null || red.left.isEmpty()) continue;
            if ("2".equals(red.target_type) && st.group(red.target_id) != null) {
                for (Store.Member m : new ArrayList<>(st.group(red.target_id).members)) {
                    Store.User u = st.user(m.uid);
                    if (red.left.isEmpty() || m.auto_get_time <= 0 || u == null || u.uid.equals(red.from)
                            || now - red.created_at < m.auto_get_time * 60L || grabbed(red, u.uid) != null) continue;
                    try {
                        grab(red, u);
                    } catch (Api.ApiError ignored) {
                        // not this member's to take
                    }
                }
            }
            if (red.left.isEmpty() || now - red.created_at < RED_EXPIRE_SECONDS) continue;
            BigDecimal rest = BigDecimal.ZERO;
            for (BigDecimal v : red.left) rest = rest.add(v);
            red.left.clear();
            red.refund_money = rest;
            Store.User from = st.user(red.from);
            if (from == null) continue;
            from.balance = from.balance.add(rest);
            st.bill(from.uid, rest, 1, 3, "红包退款");
            String time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
            im.push(from.uid, 80000, "system", from.uid, "", o("refund_money", Store.m(rest), "time", time, "desc", red.desc,
                    "refund_type", "退回余额", "content", "红包超过24小时未被领完，已退回" + Store.m(rest) + "元", "red_id", red.id));
        }
    }

    private Object receiveInfo(Api.Req q) {
        Store.Red red = red(q);
        Store.User from = st.user(red.from);
        Store.Grab best = null;
        if (red.left.isEmpty() && red.number > 1)
            for (Store.Grab x : red.grabs) if (best == null || x.money.compareTo(best.money) > 0) best = x;
        JSONArray list = new JSONArray();
        for (Store.Grab x : red.grabs) {
            Store.User u = st.user(x.uid);
            list.add(o("is_best", x == best ? 1 : 0, "money", Store.m(x.money), "receive_at", x.at,
                    "user_info", u == null ? o("id", x.uid, "nickname", "", "head", "") : user(u)));
        }
        Store.Grab mine = grabbed(red, q.me.uid);
        return o("red_info", o("id", red.id, "desc", red.desc, "money", Store.m(red.money), "number", red.number,
                        "receive_number", red.grabs.size(), "refund_money", Store.m(red.refund_money), "status", status(red), "type", red.type,
                        "my_money", mine == null ? "" : Store.m(mine.money), "user_info", user(from)),
                "receive_list", list);
    }

    /** Open packets of a group that I may still grab; order "1" newest first, "2" oldest first; op 1 >, 2 =, 3 < price. */
    private Object groupRedList(Api.Req q) {
        Store.Group g = group(q);
        mine(q);
        BigDecimal price = null;
        try {
            if (!Store.blank(q.s("price"))) price = new BigDecimal(q.s("price").trim());
        } catch (NumberFormatException ignored) {
            // no price filter
        }
        List<Object> rows = new ArrayList<>();
        for (Store.Red red : st.reds) {
            if (!"2".equals(red.target_type) || !red.target_id.equals(g.gid) || red.left.isEmpty() || grabbed(red, q.me.uid) != null) continue;
            if (!red.exclusive_uid.isEmpty() && !red.exclusive_uid.equals(q.me.uid)) continue;
            if (price != null) {
                int c = red.money.compareTo(price);
                if (("1".equals(q.s("op")) && c <= 0) || ("2".equals(q.s("op")) && c != 0) || ("3".equals(q.s("op")) && c >= 0)) continue;
            }
            Store.User from = st.user(red.from), ex = st.user(red.exclusive_uid);
            Store.Member fm = Store.member(g, red.from);
            rows.add(o("id", red.id, "money", Store.m(red.money), "desc", red.desc, "type", Integer.parseInt(red.type), "status", 1,
                    "created_at", red.created_at, "exclusive_uid", red.exclusive_uid,
                    "exclusive_info", o("id", red.exclusive_uid, "nickname", ex == null ? "" : ex.nickname),
                    "user_info", o("id", from.uid, "head", from.head, "nickname", from.nickname,
                            "group_nick", fm == null ? "" : fm.group_nick, "type", fm == null ? 0 : fm.type)));
        }
        if (!"2".equals(q.s("order"))) Collections.reverse(rows);
        return Api.page(rows, q.i("page", 1), 20);
    }

    /** type 1: packets I received in the year; type 2: packets I sent. */
    private Object redStatistics(Api.Req q) {
        int year = q.i("year", Calendar.getInstance().get(Calendar.YEAR));
        boolean received = q.i("type", 1) == 1;
        Calendar c = Calendar.getInstance();
        BigDecimal total = BigDecimal.ZERO;
        int best = 0;
        List<Object> rows = new ArrayList<>();
        for (int i = st.reds.size() - 1; i >= 0; i--) {
            Store.Red red = st.reds.get(i);
            if (received) {
                Store.Grab x = grabbed(red, q.me.uid);
                if (x == null) continue;
                c.setTimeInMillis(x.at * 1000);
                if (c.get(Calendar.YEAR) != year) continue;
                total = total.add(x.money);
                boolean isBest = red.left.isEmpty() && red.number > 1;
                for (Store.Grab y : red.grabs) isBest &= y.money.compareTo(x.money) <= 0;
                if (isBest) best++;
                Store.User from = st.user(red.from);
                rows.add(o("money", Store.m(x.money), "receive_at", x.at, "is_best", isBest ? 1 : 0,
                        "userInfo", o("nickname", from == null ? "" : from.nickname, "head", from == null ? "" : from.head,
                                "type", Integer.parseInt(red.type))));
            } else {
                c.setTimeInMillis(red.created_at * 1000);
                if (!red.from.equals(q.me.uid) || c.get(Calendar.YEAR) != year) continue;
                total = total.add(red.money);
                Store.Group g = "2".equals(red.target_type) ? st.group(red.target_id) : null;
                Store.User u = g == null ? st.user(red.target_id) : null;
                rows.add(o("id", red.id, "created_at", red.created_at, "money", Store.m(red.money), "type", Integer.parseInt(red.type),
                        "target_name", g != null ? g.name : u != null ? u.nickname : ""));
            }
        }
        JSONObject list = Api.page(rows, q.i("page", 1), q.i("pageSize", 20));
        return received ? o("total", Store.m(total), "best_num", best, "list", list)
                : o("total", Store.m(total), "red_num", rows.size(), "list", list);
    }
}
