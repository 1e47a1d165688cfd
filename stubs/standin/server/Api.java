// Stand-in for the chat app's backend (not the real server): accounts, system config, wallet and
// real-name endpoints of WebApiPublicService. Friends, groups, red packets and complaints are in ChatApi.
//
// WeChat / Alipay sign-in: the SDK stand-ins hand the app auth codes of the form "<openid>.<nonce>",
// e.g. "wx-device-3f2a.8c1d0e". Everything before the last '.' is the WeChat openid (or Alipay user id)
// and names the identity; each code is accepted once. A new identity gets a new account without a phone
// number (is_bind_mobile false, no access_token) until common/login/mobile binds one.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Api {

    interface Handler {
        Object handle(Req r);
    }

    /** An ordinary failure: answered as HTTP 200 with this code and message. */
    static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One HTTP request: query parameters and the JSON body merged, plus the signed-in user. */
    static class Req {
        String path, token, msg = "操作成功";
        Map<String, String> query = new HashMap<>();
        JSONObject body = new JSONObject();
        Store.User me;

        String s(String k) {
            Object v = body.get(k);
            if (v == null) v = query.get(k);
            return v == null ? null : v.toString();
        }

        String need(String k, String message) {
            String v = s(k);
            if (Store.blank(v)) throw fail(422, message);
            return v.trim();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (Exception e) {
                return def;
            }
        }

        boolean has(String k) {
            return body.get(k) != null || query.containsKey(k);
        }
    }

    static ApiError fail(int code, String message) {
        return new ApiError(code, message);
    }

    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    final Map<String, Handler> routes = new HashMap<>();
    /** Paths that work without a bearer token even though they sit under api/ or chat/. */
    final Set<String> open = new HashSet<>();
    final Store st;
    final Im im;
    final ChatServer server;
    private final Set<String> usedAuthCodes = new HashSet<>();

    Api(ChatServer server, Store st, Im im) {
        this.server = server;
        this.st = st;
        this.im = im;
        // system
        routes.put("common/system/sms", this::sms);
        routes.put("common/system/getSystemConfig", r -> r.has("field") ? o(r.s("field"), config().get(r.s("field"))) : config());
        routes.put("common/theme/getThemeConfig", r -> o("info", o("id", "1", "primary_color", "#3d76f6", "gradual_color", "#538ef4,#3d76f6",
                "link_color", "#3d76f6", "success_color", "#52c41a", "warning_color", "#faad14", "error_color", "#f5222d",
                "text_color", "#333333", "text_color_secondary", "#999999", "disabled_color", "#cccccc", "border_color_base", "#ececec")));
        routes.put("common/system/checkToken", this::checkToken);
        routes.put("common/system/autoGetTimeConfig", r -> list("关闭", 0, "1分钟", 1, "5分钟", 5, "10分钟", 10, "30分钟", 30, "60分钟", 60));
        routes.put("chat/groupConfig/getGroupTimeConfig", r -> list("关闭", 0, "10秒", 10, "5分钟", 300, "1小时", 3600, "1天", 86400, "7天", 604800));
        routes.put("common/system/getRedLimitConfig", r -> {
            JSONArray a = new JSONArray();
            for (int m : new int[]{1, 5, 10, 30, 60}) a.add(o("key", m + "分钟", "value", String.valueOf(m)));
            return a;
        });
        routes.put("common/system/getRechargeConfig", r -> {
            JSONArray a = new JSONArray();
            for (String m : new String[]{"10", "50", "100", "200", "500", "1000"}) a.add(o("key", m, "value", m));
            return o("recharge_money", a, "recharge_pay_type_list", "1,2");
        });
        // login
        routes.put("common/login/mobile", this::mobileLogin);
        routes.put("common/login/password", this::passwordLogin);
        routes.put("common/login/setUserInfo", this::loginSetUserInfo);
        routes.put("common/login/wx", r -> thirdLogin(r, true));
        routes.put("common/login/ali", r -> thirdLogin(r, false));
        routes.put("common/login/getAliLoginParams", r -> o("params", "apiname=com.alipay.account.auth&app_id=2021000000000000"
                + "&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get"
                + "&pid=2088000000000000&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id=" + Store.token() + "&sign=standin"));
        // account settings
        routes.put("api/user/setting/forgetPassword", this::forgetPassword);
        open.add("api/user/setting/forgetPassword");
        routes.put("api/user/setting/editPassowrd", this::editPassword);
        routes.put("api/user/setting/setPassowrd", r -> {
            r.me.password = checkPassword(r.need("password", "请输入密码"));
            return o();
        });
        routes.put("api/user/setting/editPaymentCode", this::editPaymentCode);
        routes.put("api/user/setting/verifyPaymentCode", r -> {
            checkPay(r.me, r.s("password"));
            r.msg = "验证成功";
            return o();
        });
        routes.put("api/user/setting/editMobile", this::editMobile);
        routes.put("api/user/setting/setUserInfo", this::updateUserInfo);
        routes.put("api/user/setting/accountCancellation", r -> {
            r.me.cancelled = true;
            st.sessions.remove(r.me.uid);
            im.replaced(r.me.uid);
            r.msg = "账号已注销";
            return "账号已注销";
        });
        routes.put("api/user/setting/bindWechat", r -> bind(r, true));
        routes.put("api/user/setting/bindAli", r -> bind(r, false));
        // user
        routes.put("api/user/getUserInfo", r -> userInfo(r.me));
        routes.put("api/user/userConfigInfo", r -> {
            JSONObject j = o();
            for (String k : Store.PRIVACY_KEYS) j.put(k, st.privacy(r.me, k));
            return j;
        });
        routes.put("api/user/privacySetting", r -> {
            for (String k : Store.PRIVACY_KEYS) {
                String v = r.s(k);
                if (v != null) r.me.privacy.put(k, "1".equals(v) || "true".equals(v) ? "1" : "0");
            }
            return o();
        });
        routes.put("api/user/getInfoByCode", r -> {
            Store.User u = st.user(r.s("code"));
            if (u == null) u = st.userBy("account", r.s("code"));
            if (u == null) throw fail(422, "二维码无效");
            return o("id", u.uid, "nickname", u.nickname, "head", u.head, "account_number", u.account_number);
        });
        routes.put("api/user/getBlackList", r -> {
            JSONArray a = new JSONArray();
            for (Store.Friend f : st.friends) {
                Store.User u = st.user(f.fid);
                if (f.owner.equals(r.me.uid) && f.is_black == 1 && u != null)
                    a.add(o("id", u.uid, "head", u.head, "nickname", u.nickname, "account_number", u.account_number));
            }
            return a;
        });
        // the messages tab reads the page's frames as a plain list of WebSocketMessageVo
        routes.put("api/user/getOfflineMessage", r -> page(im.pendingOf(r.me.uid), r.i("page", 1), r.i("pageSize", 20)).get("data"));
        routes.put("api/user/checkIdCard", r -> {
            if (r.me.real_status != 1 || !r.need("id_card_number", "请输入身份证号").equalsIgnoreCase(r.me.identity_card))
                throw fail(422, "身份证号与实名信息不一致");
            return o();
        });
        // real name
        routes.put("api/autonym/isAutonym", r -> o("is_autonym", r.me.real_status == 1));
        routes.put("api/autonym/info", r -> o("is_has_payment_code", r.me.pay_code != null, "info", r.me.real_status < 0 ? null
                : o("real_name", r.me.real_name, "identity_card", r.me.identity_card, "status", r.me.real_status,
                "refund_reason", "", "identity_card_front", "", "identity_card_back", "")));
        routes.put("api/autonym/apply", this::autonymApply);
        // wallet
        routes.put("api/userAccount/recharge", this::recharge);
        routes.put("api/userAccount/statistical", this::statistical);
        routes.put("api/gathering/list", r -> {
            List<Object> rows = new ArrayList<>();
            for (int i = st.transfers.size() - 1; i >= 0; i--) {
                Store.Transfer t = st.transfers.get(i);
                Store.User u = st.user(t.from);
                if (t.to.equals(r.me.uid) && u != null)
                    rows.add(o("id", t.id, "created_at", t.created_at, "head", u.head, "nickname", u.nickname, "money", Store.m(t.money)));
            }
            return page(rows, r.i("page", 1), r.i("pageSize", 20));
        });
        routes.put("api/gathering", this::gathering);
        routes.put("api/withdraw/getUserLastWithdrawInfo", r -> {
            for (int i = st.withdraws.size() - 1; i >= 0; i--) {
                Store.Withdraw w = st.withdraws.get(i);
                if (w.uid.equals(r.me.uid)) return o("id", w.id, "type", w.type, "account", w.account, "name", w.name,
                        "money", Store.m(w.money), "status", w.status, "created_at", w.created_at, "balance", Store.m(r.me.balance));
            }
            return o("balance", Store.m(r.me.balance));
        });
        routes.put("api/withdraw", this::withdraw);
    }

    // ---- shared views and checks

    static JSONArray list(Object... titleTime) {
        JSONArray a = new JSONArray();
        for (int i = 0; i < titleTime.length; i += 2) a.add(o("title", titleTime[i], "time", titleTime[i + 1]));
        return a;
    }

    static JSONObject page(List<?> rows, int page, int size) {
        if (page < 1) page = 1;
        if (size < 1) size = 20;
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) data.add(rows.get(i));
        return o("total", rows.size(), "current_page", page, "per_page", size, "last_page", Math.max(1, (rows.size() + size - 1) / size), "data", data);
    }

    JSONObject config() {
        String base = server.apiBase();
        return o("app_name", "趣水岛", "app_logo", base + "static/logo.png", "app_login_config", "1,2,4",
                "name", "趣水岛", "version", "1.0.3", "cdnurl", base, "timezone", "Asia/Shanghai", "beian", "",
                "official_app_id", "wx0000000000standin", "wechat_pay_app_id", "wx0000000000standin",
                "wechat_pay_mch_id", "1900000000", "wechat_pay_key", "standin",
                "ali_app_id", "2021000000000000", "ali_pid", "2088000000000000",
                "recharge_pay_type_list", "1,2", "recharge_min_money", "1", "recharge_max_money", "20000", "pay_type_list", "1,2",
                "cos_region", base + "cos", "cos_bucket", "standin-1250000000", "cos_schema", "http",
                "cos_secret_id", "standin-secret-id", "cos_secret_key", "standin-secret-key",
                "withdraw_max_money", "20000", "withdraw_min_money", "1", "withdraw_type", "1",
                "withdraw_commission_radio", "0", "single_cost", "0", "auth_refund_time", "24",
                "bugly_app_id", "standin", "welcome", "欢迎来到趣水岛！在这里和朋友聊天、发红包。",
                "customer_service", server.customerService(),
                "privacy_policy", base + "page/privacy", "user_agreement", base + "page/agreement",
                "service_agreement", base + "page/agreement");
    }

    static boolean bound(Store.User u) {
        return !Store.blank(u.mobile);
    }

    /** RxUserInfoVo / LoginResponseVo: the signed-in user as login endpoints answer it. */
    JSONObject rxUser(Store.User u, Store.Session s) {
        return o("uid", u.uid, "id", u.uid, "access_token", s == null ? "" : s.token, "socket_id", s == null ? "" : s.socket_id,
                "nickname", u.nickname, "head", u.head, "gender", u.gender, "account_number", u.account_number,
                "mobile", Store.nz(u.mobile), "is_bind_mobile", bound(u), "is_bind_wechat", u.wechat_openid != null,
                "is_has_password", u.password != null, "wechat_openid", Store.nz(u.wechat_openid),
                "wechat_unionid", u.wechat_openid == null ? "" : "union-" + u.wechat_openid, "ali_user_id", Store.nz(u.ali_user_id));
    }

    /** UserInfoVo: the own profile, wallet balance included. */
    JSONObject userInfo(Store.User u) {
        return o("uid", u.uid, "id", u.uid, "nickname", u.nickname, "head", u.head, "gender", u.gender,
                "mobile", Store.nz(u.mobile), "password", u.password != null, "birthday", u.birthday, "signature", u.signature,
                "money", Store.m(u.balance), "is_super", u.is_super, "account_number", u.account_number,
                "is_autonym", u.real_status == 1, "is_has_payment_code", u.pay_code != null,
                "is_bind_wechat", u.wechat_openid != null, "is_bind_ali", u.ali_user_id != null);
    }

    /** A new session; any older login of the user is dropped (2003 to its WebSocket). */
    JSONObject login(Store.User u) {
        if (u.cancelled) throw fail(422, "该账号已注销");
        im.replaced(u.uid);
        Store.Session s = new Store.Session();
        s.token = Store.token();
        s.socket_id = Store.token();
        st.sessions.put(u.uid, s);
        return rxUser(u, s);
    }

    void checkCode(String mobile, String code) {
        if (Store.blank(code) || !code.trim().equals(server.sms.get(mobile))) throw fail(422, "验证码错误或已失效");
        server.sms.remove(mobile);
    }

    static String checkPassword(String p) {
        if (p.length() < 6 || p.length() > 20) throw fail(422, "密码长度为6-20位");
        return p;
    }

    static String checkPayCode(String p) {
        if (p == null || !p.matches("\\d{6}")) throw fail(422, "支付密码必须是6位数字");
        return p;
    }

    static void checkPay(Store.User u, String code) {
        if (u.pay_code == null) throw fail(422, "请先设置支付密码");
        if (code == null || !code.equals(u.pay_code)) throw fail(422, "支付密码错误");
    }

    static void checkAutonym(Store.User u) {
        if (u.real_status != 1) throw fail(422, "请先完成实名认证");
    }

    static BigDecimal money(String s) {
        try {
            BigDecimal v = new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
            if (v.signum() <= 0) throw fail(422, "金额必须大于0");
            return v;
        } catch (NumberFormatException | NullPointerException e) {
            throw fail(422, "金额格式不正确");
        }
    }

    void profile(Store.User u, Req r) {
        if (!Store.blank(r.s("nickname"))) u.nickname = r.s("nickname").trim();
        if (!Store.blank(r.s("head"))) u.head = r.s("head").trim();
        String g = r.s("gender");
        if ("0".equals(g) || "1".equals(g) || "2".equals(g)) u.gender = g;
    }

    // ---- system and login

    private Object sms(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) throw fail(422, "请输入正确的手机号");
        String code = String.format("%06d", Store.random(1000000));
        server.sms.put(mobile, code);
        server.lastSms.put(mobile, code);
        System.out.println("[standin-server] SMS code for " + mobile + ": " + code);
        r.msg = "验证码已发送";
        return o();
    }

    private Object checkToken(Req r) {
        String t = r.s("token");
        if (Store.blank(t)) t = r.s("access_token");
        if (Store.blank(t)) t = r.token;
        return o("status", st.userByToken(t) != null);
    }

    /** LoginRequest{mobile,code} or PerfectInfoRequest: signs in (or registers) by phone and SMS code. */
    private Object mobileLogin(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        checkCode(mobile, r.s("code"));
        String wx = Store.blank(r.s("wechat_openid")) ? null : r.s("wechat_openid");
        String ali = Store.blank(r.s("ali_user_id")) ? null : r.s("ali_user_id");
        Store.User byMobile = st.userBy("mobile", mobile), u;
        if (wx != null || ali != null) {
            // completes a WeChat / Alipay sign-up: link that identity to the phone's account
            Store.User third = wx != null ? st.userBy("wx", wx) : st.userBy("ali", ali);
            if (byMobile != null) {
                if (third != null && third != byMobile) {
                    if (bound(third)) throw fail(422, "该第三方账号已绑定其他手机号");
                    st.users.remove(third);
                }
                u = byMobile;
            } else {
                u = third != null ? third : st.newUser();
            }
            if (wx != null) u.wechat_openid = wx;
            if (ali != null) u.ali_user_id = ali;
        } else if (r.me != null) {
            // a signed-in account without a phone number binds this one
            if (byMobile != null && byMobile != r.me) throw fail(422, "该手机号已被其他账号绑定");
            u = r.me;
        } else {
            u = byMobile != null ? byMobile : st.newUser();
        }
        u.mobile = mobile;
        profile(u, r);
        return login(u);
    }

    private Object passwordLogin(Req r) {
        String account = r.need("mobile", "请输入手机号"), pw = r.need("password", "请输入密码");
        Store.User u = st.userBy("mobile", account);
        if (u == null) u = st.userBy("account", account);
        if (u == null || u.cancelled) throw fail(422, "账号不存在");
        if (u.password == null) throw fail(422, "该账号未设置登录密码，请通过忘记密码设置");
        if (!u.password.equals(pw)) throw fail(422, "账号或密码错误");
        return login(u);
    }

    /** UserInfoRequest{nickname,gender,head,token}: completes the profile right after login. */
    private Object loginSetUserInfo(Req r) {
        Store.User u = st.userByToken(r.s("token"));
        if (u == null) u = r.me;
        if (u == null) throw fail(401, "登录已过期");
        profile(u, r);
        return rxUser(u, st.sessions.get(u.uid));
    }

    private String openid(String code) {
        if (code == null) throw fail(422, "授权码为空");
        int dot = code.lastIndexOf('.');
        if (dot <= 0 || dot == code.length() - 1) throw fail(422, "授权码无效");
        if (!usedAuthCodes.add(code)) throw fail(422, "授权码已使用，请重新授权");
        return code.substring(0, dot);
    }

    private Object thirdLogin(Req r, boolean wx) {
        String openid = openid(r.s("code") != null ? r.s("code") : r.s("auth_code"));
        Store.User u = st.userBy(wx ? "wx" : "ali", openid);
        if (u == null) {
            u = st.newUser();
            if (wx) u.wechat_openid = openid;
            else u.ali_user_id = openid;
        }
        if (u.cancelled) throw fail(422, "该账号已注销");
        // an account without a phone gets no token yet; common/login/mobile completes it
        return bound(u) ? login(u) : rxUser(u, null);
    }

    private Object bind(Req r, boolean wx) {
        String openid = openid(r.s("auth_code"));
        Store.User other = st.userBy(wx ? "wx" : "ali", openid);
        if (other != null && other != r.me) {
            if (bound(other)) throw fail(422, wx ? "该微信已绑定其他账号" : "该支付宝已绑定其他账号");
            st.users.remove(other);
        }
        if (wx) r.me.wechat_openid = openid;
        else r.me.ali_user_id = openid;
        r.msg = "绑定成功";
        return o();
    }

    // ---- account settings

    private Object forgetPassword(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        checkCode(mobile, r.s("code"));
        Store.User u = st.userBy("mobile", mobile);
        if (u == null || u.cancelled) throw fail(422, "该手机号未注册");
        u.password = checkPassword(r.need("password", "请输入新密码"));
        r.msg = "密码已重置";
        return o();
    }

    private Object editPassword(Req r) {
        if (r.me.password != null && !r.me.password.equals(r.s("old_password"))) throw fail(422, "原密码错误");
        r.me.password = checkPassword(r.need("password", "请输入新密码"));
        r.msg = "修改成功";
        return o();
    }

    private Object editPaymentCode(Req r) {
        String code = checkPayCode(r.s("payment_code"));
        if ("1".equals(r.s("type"))) {
            if (!bound(r.me)) throw fail(422, "请先绑定手机号");
            checkCode(r.me.mobile, r.s("code"));
            if (r.me.real_status != 1 || !Store.nz(r.s("id_card_number")).trim().equalsIgnoreCase(r.me.identity_card))
                throw fail(422, "身份证号与实名信息不一致");
        } else {
            if (r.me.pay_code != null && !r.me.pay_code.equals(r.s("old_payment_code"))) throw fail(422, "原支付密码错误");
        }
        r.me.pay_code = code;
        r.msg = "支付密码已修改";
        return o();
    }

    private Object editMobile(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        checkCode(mobile, r.s("code"));
        Store.User other = st.userBy("mobile", mobile);
        if (other != null && other != r.me) throw fail(422, "该手机号已被其他账号绑定");
        r.me.mobile = mobile;
        return o();
    }

    /** UpdateUserInfoRequest: one or more of head, nickname, gender, birthday, signature, account_number. */
    private Object updateUserInfo(Req r) {
        Store.User u = r.me;
        String acc = r.s("account_number");
        if (acc != null) {
            if (!acc.matches("[A-Za-z0-9_]{4,20}")) throw fail(422, "账号为4-20位字母、数字或下划线");
            Store.User other = st.userBy("account", acc);
            if (other != null && other != u) throw fail(422, "该账号已被占用");
            u.account_number = acc;
        }
        if (r.s("nickname") != null) {
            if (Store.blank(r.s("nickname"))) throw fail(422, "昵称不能为空");
            u.nickname = r.s("nickname").trim();
        }
        if (!Store.blank(r.s("head"))) u.head = r.s("head").trim();
        if (r.s("gender") != null) profile(u, r);
        if (r.s("birthday") != null) u.birthday = r.s("birthday");
        if (r.s("signature") != null) u.signature = r.s("signature");
        r.msg = "修改成功";
        return o();
    }

    /** ApplyRequest{real_name,identity_card,payment_code}: approved at once (no reviewer here). */
    private Object autonymApply(Req r) {
        if (r.me.real_status == 1) throw fail(422, "已完成实名认证");
        String name = r.need("real_name", "请输入姓名"), card = r.need("identity_card", "请输入身份证号码").toUpperCase();
        if (!card.matches("\\d{17}[\\dX]")) throw fail(422, "身份证号码格式不正确");
        String pay = checkPayCode(r.s("payment_code"));
        r.me.real_name = name;
        r.me.identity_card = card;
        r.me.real_status = 1;
        r.me.pay_code = pay;
        r.msg = "实名认证成功";
        return o();
    }

    // ---- wallet

    /** TopUpRequest{money,type}: answers an order string; nothing is ever paid here. */
    private Object recharge(Req r) {
        BigDecimal money = money(r.s("money"));
        if (money.compareTo(new BigDecimal("20000")) > 0) throw fail(422, "单笔充值不能超过20000元");
        String type = r.need("type", "请选择支付方式");
        Store.Order ord = new Store.Order();
        ord.id = "R" + System.currentTimeMillis() + st.newId();
        ord.uid = r.me.uid;
        ord.type = type;
        ord.money = money;
        ord.created_at = Store.now();
        st.orders.add(ord);
        String payInfo;
        if ("2".equals(type)) {
            payInfo = o("appid", "wx0000000000standin", "partnerid", "1900000000", "prepayid", "wx" + ord.id,
                    "noncestr", Store.token(), "timestamp", String.valueOf(Store.now()), "package", "Sign=WXPay", "sign", "standin").toJSONString();
        } else {
            payInfo = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&sign_type=RSA2&timestamp=" + Store.now()
                    + "&version=1.0&biz_content={\"out_trade_no\":\"" + ord.id + "\",\"total_amount\":\"" + Store.m(money)
                    + "\",\"subject\":\"余额充值\",\"product_code\":\"QUICK_MSECURITY_PAY\"}&sign=standin";
        }
        r.msg = "订单已创建";
        return o("payInfo", payInfo, "order_num", ord.id);
    }

    /** Bills of one month of this year; type 0 all, 1 red packets, 2 recharge, 3 withdrawal, 4 QR payments. */
    private Object statistical(Req r) {
        int month = r.i("month", Calendar.getInstance().get(Calendar.MONTH) + 1), type = r.i("type", 0);
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO;
        List<Object> rows = new ArrayList<>();
        for (int i = st.bills.size() - 1; i >= 0; i--) {
            Store.Bill b = st.bills.get(i);
            c.setTimeInMillis(b.created_at * 1000);
            if (!b.uid.equals(r.me.uid) || c.get(Calendar.YEAR) != year || c.get(Calendar.MONTH) + 1 != month) continue;
            int s = b.source;
            boolean match = type == 0 || (type == 1 && (s == 2 || s == 3 || s == 5)) || (type == 2 && s == 1)
                    || (type == 3 && (s == 4 || s == 6)) || (type == 4 && s == 8);
            if (!match) continue;
            if (b.operation_type == 1) in = in.add(b.amount);
            else out = out.add(b.amount);
            rows.add(o("id", b.id, "amount", Store.m(b.amount), "operation_type", b.operation_type, "created_at", b.created_at,
                    "source", b.source, "expense", 0, "desc", b.desc));
        }
        return o("expend_money", Store.m(out), "income_money", Store.m(in), "list", page(rows, r.i("page", 1), r.i("pageSize", 20)));
    }

    /** CollectInfoRequest{money,payment_code,uId}: pays the owner of a collect QR code. */
    private Object gathering(Req r) {
        String to = r.s("uId");
        if (Store.blank(to)) to = r.s("uid");
        if (Store.blank(to)) to = r.s("u_id");
        Store.User payee = st.user(to), me = r.me;
        if (payee == null || payee.cancelled) throw fail(422, "收款账号不存在");
        if (payee == me) throw fail(422, "不能向自己付款");
        checkAutonym(me);
        BigDecimal money = money(r.s("money"));
        checkPay(me, r.s("payment_code"));
        if (me.balance.compareTo(money) < 0) throw fail(422, "余额不足");
        me.balance = me.balance.subtract(money);
        payee.balance = payee.balance.add(money);
        st.bill(me.uid, money, 2, 8, "向" + payee.nickname + "付款");
        st.bill(payee.uid, money, 1, 8, "收到" + me.nickname + "的付款");
        Store.Transfer t = new Store.Transfer();
        t.id = "T" + System.currentTimeMillis() + st.newId();
        t.from = me.uid;
        t.to = payee.uid;
        t.money = money;
        t.created_at = Store.now();
        st.transfers.add(t);
        im.push(payee.uid, 90001, "system", me.uid, "", o("order_num", t.id, "created_at", t.created_at, "pay_type", 4,
                "money", Store.m(money), "content", me.nickname + "向你付款" + Store.m(money) + "元"));
        r.msg = "付款成功";
        return o("order_num", t.id, "money", Store.m(money));
    }

    /** CrashOutRequest{money,type,account,name,payment_code}: holds the money; stays pending. */
    private Object withdraw(Req r) {
        Store.User me = r.me;
        checkAutonym(me);
        BigDecimal money = money(r.s("money"));
        if (money.compareTo(BigDecimal.ONE) < 0 || money.compareTo(new BigDecimal("20000")) > 0) throw fail(422, "提现金额为1-20000元");
        checkPay(me, r.s("payment_code"));
        if (me.balance.compareTo(money) < 0) throw fail(422, "余额不足");
        me.balance = me.balance.subtract(money);
        Store.Withdraw w = new Store.Withdraw();
        w.id = st.newId();
        w.uid = me.uid;
        w.type = Store.blank(r.s("type")) ? "1" : r.s("type");
        w.account = Store.nz(r.s("account"));
        w.name = Store.blank(r.s("name")) ? Store.nz(me.real_name) : r.s("name");
        w.money = money;
        w.created_at = Store.now();
        st.withdraws.add(w);
        st.bill(me.uid, money, 2, 6, "提现");
        String time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        im.push(me.uid, 60002, "system", me.uid, "", o("money", Store.m(money), "created_time", time, "time", time,
                "type", "1".equals(w.type) ? "支付宝" : "2".equals(w.type) ? "微信" : "银行卡", "content", "提现申请已提交，等待处理"));
        r.msg = "提现申请已提交";
        return o("id", w.id);
    }
}
