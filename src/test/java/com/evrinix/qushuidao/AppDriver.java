package com.evrinix.qushuidao;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrinix.qushuidao.ac.MainActivity;
import com.evrinix.qushuidao.dao.DaoSession;
import com.evrinix.qushuidao.service.ClearingTimeService;
import com.evrinix.qushuidao.utils.AccepteMessageUtils;
import com.evrinix.qushuidao.utils.ForegroundCallbacks;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.websocket.WebSocketUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.wz.common.XhxBaseApp;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.JlBaseActivity;
import com.wz.jltools.dialog.DataProgressDialog;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.RxBus;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import butterknife.internal.DebouncingOnClickListener;

import standin.server.ChatServer;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowSystemClock.advanceBy;

/**
 * Drives the app in Robolectric as its own code joins it: the server stand-in on a free loopback port
 * (the chat.api_host / chat.web_host settings point the app at it), the main looper run while the
 * app's network calls come back, and each activity the app starts brought up in turn.
 *
 * <p>Robolectric gives each test a new Application but keeps the app's static state for the whole
 * JVM. The first driver a test makes therefore starts the test as a new process would start: see
 * {@link #startTest()}.
 */
public final class AppDriver {

    private static ChatServer server;

    private static int phoneNumbers;

    /** The Application of the test that {@link #startTest()} last prepared. */
    private static Application preparedApplication;

    /** What this test has brought up (by any driver), ended when the next test starts. */
    private static final List<Activity> activitiesOfThisTest = new ArrayList<>();
    private static final List<Peer> peersOfThisTest = new ArrayList<>();

    private static ServiceController<ClearingTimeService> clearingTimeService;

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    public AppDriver() {
        startTest();
    }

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

    /**
     * Once per test (the first driver made with this test's Application): the earlier test's
     * process ends and a new one starts. The earlier test's screens are marked destroyed with the
     * app's own flag, so that answers still under way for them are dropped (HttpSubscriber and the
     * loading spinner check it), and the peers and the socket are closed; the app's statics are
     * set back ({@link #resetStaticState()}); the system's part for the ClearingTimeService is
     * played (it hands MainActivity the service's binder, which Robolectric does not do by
     * itself); what the earlier test left queued and ran meanwhile leaves no trace (socket,
     * started activities and services, toasts, dialogs); and the test waits until the database
     * helpers serve this test's database (the app fills them in the background at its start).
     */
    private static void startTest() {
        Application application = RuntimeEnvironment.getApplication();
        if (application == preparedApplication) {
            return;
        }
        preparedApplication = application;
        for (Activity activity : activitiesOfThisTest) {
            if (activity instanceof JlBaseActivity) {
                setField(JlBaseActivity.class, activity, "xqAcDestroy", true);
            }
        }
        activitiesOfThisTest.clear();
        for (Peer peer : peersOfThisTest) {
            peer.close();
        }
        peersOfThisTest.clear();
        resetStaticState();
        clearingTimeService = Robolectric.buildService(ClearingTimeService.class).create();
        shadowOf(application).setComponentNameAndServiceForBindService(new ComponentName(application, ClearingTimeService.class),
                clearingTimeService.get().onBind(new Intent()));
        // the service's start ran the main looper: what the earlier test left queued has run
        closeWebSocket();
        shadowOf(application).clearNextStartedActivities();
        shadowOf(application).clearStartedServices();
        ShadowToast.reset();
        ShadowDialog.reset();
        DaoSession session = ChatApplication.instance.getDaoSession();
        assertTrue("the database helpers serve this test's database", until(() ->
                staticField(MessageDaoUtils.class, "chatMessageDao") == session.getChatMessageDao(), 5000));
    }

    /**
     * The app's statics that outlive a test, as a new process has them: the socket closed, the
     * RxBus (with the subscriptions of earlier screens), the foreground tracker, the message
     * handler and the main screen's instance dropped, the click guards open (the app's forgets its
     * last click: the clock starts again with each test) and the screen flags at their first values.
     * A test calls it itself where the app is closed and started again on the same phone.
     */
    public static void resetStaticState() {
        closeWebSocket();
        setStaticField(RxBus.class, "instance", null);
        setStaticField(ForegroundCallbacks.class, "instance", null);
        setStaticField(FastClickUtils.class, "lastClickTime", -500L);
        // ButterKnife's click guard is off from a click until a post that the end of a test may drop
        setStaticField(DebouncingOnClickListener.class, "enabled", true);
        AccepteMessageUtils.onDestroy();
        MainActivity.instance = null;
        CustomIntentAction.is_first_main = false;
        CustomIntentAction.is_became_foreground = true;
        CustomIntentAction.is_stop_offine = false;
        CustomIntentAction.single_from_id = "0";
        CustomIntentAction.group_from_id = "0";
        CustomIntentAction.open_voice_notice = "0";
        CustomIntentAction.open_shake_notice = "0";
        CustomIntentAction.offlineNumber = 0;
        CustomIntentAction.uu_id = null;
        CustomIntentAction.is_no_notice = true;
        CustomIntentAction.is_close_websocket = true;
    }

    private static void closeWebSocket() {
        if (WebSocketUtils.mInstance != null) {
            WebSocketUtils.mInstance.closeConnect();
            WebSocketUtils.mInstance = null;
        }
    }

    private static Object staticField(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStaticField(Class<?> type, String name, Object value) {
        setField(type, null, name, value);
    }

    private static void setField(Class<?> type, Object owner, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The ClearingTimeService whose binder MainActivity gets in this test; a test that needs the
     * service to run starts it with the intent the app started (getNextStartedService).
     */
    public static ServiceController<ClearingTimeService> clearingTimeService() {
        return clearingTimeService;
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

    /**
     * Brings up the activity an intent names (by class or by action), as the system would: a
     * singleTask activity that is still running gets the intent (onNewIntent) and comes to the
     * front, the activities above it going; anything else is brought up new.
     */
    public Activity start(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            ActivityInfo activityInfo = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0);
            if (activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                for (int i = started.size() - 1; i >= 0; i--) {
                    ActivityController<? extends Activity> running = started.get(i);
                    if (type.isInstance(running.get()) && !running.get().isFinishing() && !running.get().isDestroyed()) {
                        for (ActivityController<? extends Activity> above : new ArrayList<>(started.subList(i + 1, started.size()))) {
                            if (!above.get().isDestroyed()) {
                                above.pause().stop().destroy();
                            }
                        }
                        running.newIntent(intent);
                        return running.get();
                    }
                }
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            activitiesOfThisTest.add(controller.get());
            controller.setup();
            started.add(controller);
            return controller.get();
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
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

    /**
     * Signs the user in and starts the app from its launcher; returns the main screen once its
     * start-up is done: the token checked, contacts and groups stored and the socket open.
     */
    public MainActivity launchMain(RxUserInfoVo user) {
        signIn(user);
        launch();
        MainActivity main = reach(MainActivity.class, 20000);
        assertNotNull("the main screen opens", main);
        assertTrue("the socket opens", until(() -> WebSocketUtils.mInstance != null
                && WebSocketUtils.mInstance.client != null && WebSocketUtils.mInstance.client.isOpen(), 20000));
        return main;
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

    /** The text of the TextView with this id on the activity's screen. */
    public static String textOf(Activity activity, int id) {
        return textOf(activity.getWindow().getDecorView(), id);
    }

    /** The text of the TextView with this id in a view tree. */
    public static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for the row of a list that shows the text; returns it. */
    public static View rowShowing(RecyclerView list, String text) {
        View[] found = new View[1];
        until(() -> {
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                if (visibleTexts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        }, 5000);
        assertNotNull("a row shows " + text + " in " + visibleTexts(list), found[0]);
        return found[0];
    }

    /** Clicks a view as a person would: later than the app's fast-click window, then lets the app react. */
    public static void click(View view) {
        advanceBy(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches a view as a finger does (down, up), so that it is pressed while it reacts; then lets the app react. */
    public static void touch(View view) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends one touch event (action at height y) to a view, as a finger does in a gesture. */
    public static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Waits until the latest toast shows this text; whether it did (if not, the toast shown is printed). */
    public static boolean toastShown(String text) {
        boolean shown = until(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
        if (!shown) {
            System.out.println("toast was: " + ShadowToast.getTextOfLatestToast());
        }
        return shown;
    }

    /**
     * Waits for a dialog to show other than the given one (null: any) and other than the loading
     * spinner that network calls show; returns it.
     */
    public static Dialog awaitDialog(Dialog previous) {
        return awaitDialog(previous, "a dialog opens");
    }

    private static Dialog awaitDialog(Dialog previous, String what) {
        Dialog[] found = new Dialog[1];
        until(() -> {
            // the newest one showing: a spinner shown after it (a call still under way) hides nothing
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                Dialog dialog = shown.get(i);
                if (dialog != previous && !(dialog instanceof DataProgressDialog) && dialog.isShowing()) {
                    found[0] = dialog;
                    return true;
                }
            }
            return false;
        }, 5000);
        assertNotNull(what, found[0]);
        return found[0];
    }

    /** Whether the screen shows its loading spinner (network calls it waits for are under way). */
    public static boolean loading(Activity screen) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof DataProgressDialog && dialog.isShowing()) {
                for (Context context = dialog.getContext(); context instanceof ContextWrapper;
                     context = ((ContextWrapper) context).getBaseContext()) {
                    if (context == screen) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Types into a PayPwdEditText as a person would: its hidden EditText takes the digits. */
    public static void typePaymentPassword(View payPasswordBox, String digits) {
        ViewGroup box = (ViewGroup) payPasswordBox;
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof EditText) {
                ((EditText) box.getChildAt(i)).setText(digits);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the payment password dialog (a dialog other than the given one) and types the password into it. */
    public static void enterPaymentPassword(Dialog previous, String digits) {
        Dialog pay = awaitDialog(previous, "the payment password is asked for");
        typePaymentPassword(pay.findViewById(R.id.et_pay_password), digits);
    }

    /**
     * Hands a finished activity's result to the activity that started it for one, as the system
     * would, and lets the caller react.
     */
    public static void returnResult(Activity finished, Activity caller) {
        assertTrue("the screen finishes", until(finished::isFinishing, 5000));
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        until(() -> false, 300);
    }

    /** A small real PNG picture in the device's Pictures folder, where the app's picture picker finds it. */
    public static void savePicture(String fileName) throws IOException {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                image.setRGB(x, y, (x * 6) << 16 | y * 8);
            }
        }
        ImageIO.write(image, "png", new File(picturesFolder(), fileName));
    }

    /** A picture of a QR code holding the text in the device's Pictures folder, as a saved screenshot would be. */
    public static void saveQrCodePicture(String text) throws IOException {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ImageIO.write(image, "png", new File(picturesFolder(), "code-" + System.nanoTime() + ".png"));
    }

    private static File picturesFolder() {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertTrue(folder.isDirectory() || folder.mkdirs());
        return folder;
    }

    /** A JSON object of the keys and values given in turn, in that order. */
    public static JSONObject json(Object... keysAndValues) {
        JSONObject object = new JSONObject(true);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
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

    /** A phone number no user of this JVM's server has yet. */
    public static String newPhoneNumber() {
        return String.format("1380000%04d", ++phoneNumbers);
    }

    /** A new complete user (see {@link #newUser(String, String)}) with a phone number of its own. */
    public static RxUserInfoVo newUser(String nickname) {
        return newUser(newPhoneNumber(), nickname);
    }

    /** Makes the two users friends through the server, as the request screens do: a asks, b accepts. */
    public static void befriend(RxUserInfoVo a, RxUserInfoVo b) {
        api("chat/firend/addFriend", a.getAccess_token(), json("fid", b.getUid(), "apply_desc", "hi", "source", "2"));
        JSONArray applies = api("chat/firend/getApplyList?page=1", b.getAccess_token(), null).getJSONObject("result").getJSONArray("data");
        for (int i = 0; i < applies.size(); i++) {
            JSONObject apply = applies.getJSONObject(i);
            if (apply.getIntValue("status") == 0 && a.getUid().equals(apply.getJSONObject("friendInfo").getString("id"))) {
                api("chat/firend/confirm", b.getAccess_token(), json("id", apply.getString("id")));
                return;
            }
        }
        throw new AssertionError("no request from " + a.getNickname() + " to " + b.getNickname());
    }

    /**
     * The server stand-in's data, for what a test sets where no client could (a balance: top-ups
     * answer unpaid) and reads where no client may. Changes go under its lock: synchronized (store()).
     */
    public static Store store() {
        try {
            Field field = ChatServer.class.getDeclaredField("st");
            field.setAccessible(true);
            return (Store) field.get(server());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The server's account of the user. */
    public static Store.User storeUser(RxUserInfoVo user) {
        for (Store.User account : store().users) {
            if (account.uid.equals(user.getUid())) {
                return account;
            }
        }
        throw new IllegalStateException("no account " + user.getUid());
    }

    /** Sets the wallet balance the server holds for the user. */
    public static void setBalance(RxUserInfoVo user, String balance) {
        synchronized (store()) {
            storeUser(user).balance = new BigDecimal(balance);
        }
    }

    /** The wallet balance the server holds for the user, as it answers getUserInfo. */
    public static String balance(RxUserInfoVo user) {
        return api("api/user/getUserInfo", user.getAccess_token(), null).getJSONObject("result").getString("money");
    }

    /** Real-name verification with this name, ID number and payment password, as the verification screen applies it. */
    public static void verifyRealName(RxUserInfoVo user, String realName, String idCard, String paymentPassword) {
        JSONObject answer = api("api/autonym/apply", user.getAccess_token(),
                json("real_name", realName, "identity_card", idCard, "payment_code", paymentPassword));
        assertEquals(200, answer.getIntValue("code"));
    }

    /** Saves the user as the app does after a login, so that the next start goes to the main screen. */
    public static void signIn(RxUserInfoVo user) {
        XhxBaseApp.saveUserInfo(user);
    }

    /**
     * Another user's client on the server's WebSocket: records the frames it gets and acknowledges
     * them. Closed when the next test starts.
     */
    public static Peer peer(RxUserInfoVo user) {
        startTest();
        Peer peer = new Peer(URI.create(server().wsBase() + "/?uid=" + user.getUid() + "&token=" + user.getSocket_id()));
        try {
            peer.connectBlocking();
            peersOfThisTest.add(peer);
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
