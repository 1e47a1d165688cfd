package com.evrinix.qushuidao;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wz.common.XhxBaseApp;
import com.wz.common.rxvo.RxUserInfoVo;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import standin.server.ChatServer;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowSystemClock.advanceBy;

/**
 * Drives the app in Robolectric as its own code joins it: the server stand-in on a free loopback port
 * (the chat.api_host / chat.web_host settings point the app at it), the main looper run while the
 * app's network calls come back, and each activity the app starts brought up in turn.
 */
public final class AppDriver {

    private static ChatServer server;

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** Starts the server stand-in once per JVM; must run before the Application is created (@BeforeClass). */
    public static synchronized ChatServer server() {
        if (server == null) {
            try {
                server = ChatServer.start(0, 0, null);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("chat.api_host", server.apiBase());
            System.setProperty("chat.web_host", server.wsBase() + "/?uid=");
        }
        return server;
    }

    /** Runs the main looper until the condition holds or the time is up; returns the condition. */
    public static boolean until(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Launches the app from its launcher activity. */
    public Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Brings up the activity an intent names (by class or by action), as the system would. */
    public Activity start(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Follows the activities the app starts until one of the given type is up (null: for the whole
     * time); returns it, or null.
     */
    public <T extends Activity> T reach(Class<T> type, long millis) {
        Activity[] found = new Activity[1];
        until(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                Activity activity = start(next);
                if (type != null && type.isInstance(activity)) {
                    found[0] = activity;
                }
            }
            return found[0] != null;
        }, millis);
        return type == null ? null : type.cast(found[0]);
    }

    /** The activity brought up last that is still running. */
    public Activity current() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity activity = started.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /** The texts a person sees on the activity's screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts a person sees in a view tree, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Clicks a view as a person would: later than the app's fast-click window, then lets the app react. */
    public static void click(View view) {
        advanceBy(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls the server directly (as another client would): POST with a JSON body, else GET; the whole answer. */
    public static JSONObject api(String path, String token, Object body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().apiBase() + path).openConnection();
            if (token != null) {
                c.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestMethod("POST");
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                return JSON.parseObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a user with a bound phone and a profile by SMS code, as the app's sign-up ends; the signed-in user. */
    public static RxUserInfoVo newUser(String mobile, String nickname) {
        api("common/system/sms?mobile=" + mobile, null, null);
        JSONObject body = new JSONObject();
        body.put("mobile", mobile);
        body.put("code", server().lastSmsCode(mobile));
        body.put("nickname", nickname);
        body.put("head", server().apiBase() + "static/logo.png");
        body.put("gender", "1");
        JSONObject answer = api("common/login/mobile", null, body);
        return JSON.parseObject(answer.getString("result"), RxUserInfoVo.class);
    }

    /** Saves the user as the app does after a login, so that the next start goes to the main screen. */
    public static void signIn(RxUserInfoVo user) {
        XhxBaseApp.saveUserInfo(user);
    }

    /** Another user's client on the server's WebSocket: records the frames it gets and acknowledges them. */
    public static Peer peer(RxUserInfoVo user) {
        Peer peer = new Peer(URI.create(server().wsBase() + "/?uid=" + user.getUid() + "&token=" + user.getSocket_id()));
        try {
            peer.connectBlocking();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return peer;
    }

    public static final class Peer extends WebSocketClient {
        public final List<JSONObject> frames = new CopyOnWriteArrayList<>();

        Peer(URI uri) {
            super(uri);
        }

        /** Sends a frame {action, data}. */
        public void send(String action, JSONObject data) {
            JSONObject frame = new JSONObject();
            frame.put("action", action);
            frame.put("data", data);
            send(frame.toJSONString());
        }

        /** Waits (running the app's main looper) for a frame with this msg_code; returns it or null. */
        public JSONObject await(int msgCode, long millis) {
            JSONObject[] found = new JSONObject[1];
            until(() -> {
                for (JSONObject frame : frames) {
                    if (frame.getIntValue("msg_code") == msgCode) {
                        found[0] = frame;
                        return true;
                    }
                }
                return false;
            }, millis);
            return found[0];
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            JSONObject frame = JSON.parseObject(message);
            frames.add(frame);
            JSONObject content = frame.getJSONObject("content");
            if (content != null && content.getString("msg_id") != null) {
                JSONObject item = new JSONObject();
                item.put("msg_id", content.getString("msg_id"));
                item.put("times", content.get("times"));
                JSONObject data = new JSONObject();
                data.put("body", java.util.Collections.singletonList(item));
                send("ack.message", data);
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }
}
