package com.evrinix.qushuidao.group;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrinix.qushuidao.AppDriver;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.MainActivity;
import com.evrinix.qushuidao.ac.group.ChatGroupMessageActivity;
import com.evrinix.qushuidao.ac.group.MyGroupMessageActivity;
import com.evrinix.qushuidao.ac.group.SettingGroupInfoActivity;
import com.wz.common.rxvo.RxUserInfoVo;

import org.robolectric.RuntimeEnvironment;

import static com.evrinix.qushuidao.AppDriver.json;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers shared by the group tests: groups on the server stand-in, their screens, lists. */
final class GroupSupport {

    private GroupSupport() {
    }

    /**
     * The owner makes a group of the given friends through the server; its id. Everyone was online
     * when it happened: the creation notices are delivered (and acknowledged) now, not at the next start.
     */
    static String group(RxUserInfoVo owner, RxUserInfoVo... members) {
        StringBuilder ids = new StringBuilder();
        for (RxUserInfoVo m : members) {
            AppDriver.befriend(owner, m);
            ids.append(ids.length() == 0 ? "" : ",").append(m.getUid());
        }
        String gid = AppDriver.api("chat/group/createGroup", owner.getAccess_token(), json("ids", ids.toString()))
                .getJSONObject("result").getString("group_id");
        receive(owner);
        for (RxUserInfoVo m : members) {
            receive(m);
        }
        return gid;
    }

    /** The user's client comes online, takes what is waiting for it (and acknowledges it), and goes away again. */
    static void receive(RxUserInfoVo user) {
        AppDriver.Peer peer = AppDriver.peer(user);
        JSONArray waiting = call(user, "api/user/getOfflineMessage?page=1&pageSize=100", null).getJSONArray("result");
        JSONArray acks = new JSONArray();
        for (Object frame : waiting) {
            JSONObject content = ((JSONObject) frame).getJSONObject("content");
            acks.add(json("msg_id", content.getString("msg_id"), "times", content.get("times")));
        }
        peer.send("ack.message", json("body", acks));
        try {
            Thread.sleep(50); // the acknowledgements reach the server
            peer.closeBlocking();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Another client's call; the whole answer. */
    static JSONObject call(RxUserInfoVo who, String path, Object body) {
        return AppDriver.api(path, who.getAccess_token(), body);
    }

    /** The server's member list of a group as the user sees it. */
    static JSONArray members(RxUserInfoVo who, String gid) {
        return call(who, "chat/group_user/getGroupUserList?gid=" + gid, null).getJSONArray("result");
    }

    static JSONObject member(RxUserInfoVo who, String gid, String uid) {
        for (Object m : members(who, gid)) {
            if (uid.equals(((JSONObject) m).getString("id"))) {
                return (JSONObject) m;
            }
        }
        return null;
    }

    /** Waits for a frame of this code whose body holds the text; the frame's content with its body parsed, or null. */
    static JSONObject await(AppDriver.Peer peer, int code, String text, long millis) {
        JSONObject[] found = new JSONObject[1];
        AppDriver.until(() -> {
            for (JSONObject frame : peer.frames) {
                JSONObject content = frame.getJSONObject("content");
                if (frame.getIntValue("msg_code") == code && content.getString("msg_body").contains(text)) {
                    found[0] = content.fluentPut("body", JSONObject.parseObject(content.getString("msg_body")));
                    return true;
                }
            }
            return false;
        }, millis);
        return found[0];
    }

    /** Opens a group from the address book's 我的群聊 list. */
    static ChatGroupMessageActivity openGroup(AppDriver driver, MainActivity main, String name) {
        AppDriver.click(main.findViewById(R.id.ll_my_group));
        MyGroupMessageActivity groups = driver.reach(MyGroupMessageActivity.class, 5000);
        RecyclerView list = groups.findViewById(R.id.rv_group_message_list);
        assertTrue(shows(list, name, 5000));
        AppDriver.click(row(list, name));
        ChatGroupMessageActivity chat = driver.reach(ChatGroupMessageActivity.class, 5000);
        assertNotNull(chat);
        return chat;
    }

    /** The chat's title-bar "more": the group info screen, once its members and settings are in. */
    static SettingGroupInfoActivity openInfo(AppDriver driver, ChatGroupMessageActivity chat, int members) {
        AppDriver.click(chat.findViewById(R.id.xqtitle_right_more_image));
        SettingGroupInfoActivity info = driver.reach(SettingGroupInfoActivity.class, 5000);
        assertNotNull(info);
        android.widget.TextView number = info.findViewById(R.id.tv_group_people_number);
        assertTrue(AppDriver.until(() -> (members + "人").equals(number.getText().toString()) && !loading(), 5000));
        return info;
    }

    /** The last popup window the app showed: its content. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Whether the app's loading dialog is up. */
    static boolean loading() {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof com.wz.jltools.dialog.DataProgressDialog && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the app asks for the main screen within 5 s. (The screen is not brought up: its start-up
     * sync would run on into the next test.)
     */
    static boolean startsMain() {
        return AppDriver.until(() -> {
            android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
        }, 5000);
    }

    /** The showing dialog of this kind (the newest one), once it shows. */
    static android.app.Dialog dialog(Class<? extends android.app.Dialog> kind) {
        android.app.Dialog[] found = new android.app.Dialog[1];
        AppDriver.until(() -> {
            java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                if (kind.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                    found[0] = shown.get(i);
                }
            }
            return found[0] != null;
        }, 3000);
        if (found[0] == null) {
            throw new AssertionError("no " + kind.getSimpleName() + " showing");
        }
        return found[0];
    }

    /** Confirms the question dialog on top (its 确定 button). */
    static void confirmDialog() {
        AppDriver.click(dialog(com.evrinix.qushuidao.dialog.OutLoginDialog.class).findViewById(R.id.tv_ok));
    }

    /** The last toast's text. */
    static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Lets the app's delayed work (panels, popups, scrolls) run: the main looper's clock moves on. */
    static void pass(long millis) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Lays the list out at phone size so that its rows exist. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** The row of a list that shows the text, or null. */
    static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (AppDriver.visibleTexts(child).toString().contains(text)) {
                return child;
            }
        }
        return null;
    }

    /** All texts shown by a list's rows. */
    static String texts(RecyclerView list) {
        layout(list);
        return AppDriver.visibleTexts(list).toString();
    }

    /** Waits until the list shows the text. */
    static boolean shows(RecyclerView list, String text, long millis) {
        return AppDriver.until(() -> list.getAdapter() != null && texts(list).contains(text), millis);
    }

    /** The first view under root whose text is exactly this. */
    static View withText(View root, String text) {
        if (root instanceof android.widget.TextView && root.isShown()
                && text.equals(((android.widget.TextView) root).getText().toString().trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
