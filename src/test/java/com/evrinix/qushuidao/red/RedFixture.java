package com.evrinix.qushuidao.red;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.evrinix.qushuidao.AppDriver;
import com.wz.common.rxvo.RxUserInfoVo;

import standin.server.Store;

import static org.junit.Assert.assertNotNull;

/** Groups, red packets and wallet state for the red packet tests, and the few UI steps they share. */
final class RedFixture {

    static final String PAY = "123456";

    private RedFixture() {
    }

    /** A group of the owner and the owner's friends given (friends first); its id. */
    static String group(RxUserInfoVo owner, RxUserInfoVo... members) {
        StringBuilder ids = new StringBuilder();
        for (RxUserInfoVo m : members) {
            AppDriver.befriend(owner, m);
            ids.append(ids.length() == 0 ? "" : ",").append(m.getUid());
        }
        JSONObject body = new JSONObject();
        body.put("ids", ids.toString());
        return AppDriver.api("chat/group/createGroup", owner.getAccess_token(), body).getJSONObject("result").getString("group_id");
    }

    /** Real-name verification with the payment password PAY, as the verification screen applies; then a balance. */
    static void verify(RxUserInfoVo u, String balance) {
        AppDriver.verifyRealName(u, "张三", "11010119900101123X", PAY);
        AppDriver.setBalance(u, balance);
    }

    static Store.Red storeRed(String id) {
        for (Store.Red r : AppDriver.store().reds) if (r.id.equals(id)) return r;
        throw new IllegalStateException("no red packet " + id);
    }

    /** Moves the packet's sending time back, as if that many seconds had passed. */
    static void age(String redId, long seconds) {
        synchronized (AppDriver.store()) {
            storeRed(redId).created_at -= seconds;
        }
    }

    /** Sends a red packet as another client would (releaseRed); the whole answer. */
    static JSONObject release(RxUserInfoVo from, String targetType, String target, String type, int number, String money,
                              String desc, String exclusive) {
        JSONObject body = new JSONObject();
        body.put("target_type", targetType);
        body.put("target_id", target);
        body.put("type", type);
        body.put("number", String.valueOf(number));
        body.put("money", money);
        body.put("desc", desc);
        body.put("exclusive_uid", exclusive);
        body.put("payment_code", PAY);
        return AppDriver.api("chat/red/releaseRed", from.getAccess_token(), body);
    }

    static String redId(JSONObject releaseAnswer) {
        return releaseAnswer.getJSONObject("result").getJSONObject("red_info").getString("id");
    }

    /** Grabs as another client would (receiveRed); the whole answer. */
    static JSONObject grab(RxUserInfoVo u, String redId) {
        JSONObject body = new JSONObject();
        body.put("red_id", redId);
        return AppDriver.api("chat/red/receiveRed", u.getAccess_token(), body);
    }

    /** Waits for a shown view with this id whose subtree shows the text (e.g. a chat's red packet row); returns it. */
    static View awaitView(View root, int id, String text) {
        View[] found = new View[1];
        AppDriver.until(() -> (found[0] = find(root, id, text)) != null, 8000);
        assertNotNull("shown: " + text, found[0]);
        return found[0];
    }

    private static View find(View view, int id, String text) {
        if (!view.isShown()) return null;
        if (view.getId() == id && (text == null || AppDriver.visibleTexts(view).contains(text))) return view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), id, text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
