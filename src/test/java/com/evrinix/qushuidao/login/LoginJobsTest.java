/*
 * Exercises the app's login and account flows under Robolectric, each test starting the app
 * through AppDriver against the server that startServer brings up once for the class. Screen
 * helpers build on one another (firstRun, then loginScreen, then smsPanel; launchMain, then
 * moreSetting, then accountSetting; userInfo with edit), so a test reaches its screen by real taps
 * and typing. Direct API helpers (userWithPassword, profile, passwordLogin, sms) create accounts
 * before the UI runs and read the server's state afterwards, so each check compares what the
 * screens did with what the server stored. The signed-in user that the app keeps is read through
 * ChatApplication.getUserInfo(), which is null whenever no login took place.
 */
package com.evrinix.qushuidao.login;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrinix.qushuidao.AppDriver;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.MainActivity;
import com.evrinix.qushuidao.ac.html.HtmlActivity;
import com.evrinix.qushuidao.ac.login.ForgotPasswordActivity;
import com.evrinix.qushuidao.ac.user.ChangePhoneActivity;
import com.evrinix.qushuidao.ac.user.MoreSettingActivity;
import com.evrinix.qushuidao.ac.user.MyQrCodeActivity;
import com.evrinix.qushuidao.ac.user.PerfectInformationActivity;
import com.evrinix.qushuidao.ac.user.PerfectInformationNextActivity;
import com.evrinix.qushuidao.ac.user.UpDataUserAccountActivity;
import com.evrinix.qushuidao.ac.user.UpDataUserNickNameActivity;
import com.evrinix.qushuidao.ac.user.UserInfoActivity;
import com.evrinix.qushuidao.ac.user.accountSetting.AccountSettingActivity;
import com.evrinix.qushuidao.ac.user.accountSetting.LoginPwdSettingActivity;
import com.evrinix.qushuidao.ac.user.accountSetting.UpdateLoginPwdActivity;
import com.evrinix.qushuidao.dao.MyFriendList;
import com.evrinix.qushuidao.dialog.ProtocolDialog;
import com.evrinix.qushuidao.utils.ACacheHelper;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.utils.QRCodeUtils;
import com.evrinix.qushuidao.utils.QrUtils;
import com.evrinix.qushuidao.weight.wheelview.WheelView;
import com.evrinix.qushuidao.wxapi.WXEntryActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.common.rxvo.UserInfoVo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import standin.DeviceIdentity;

import androidx.test.platform.app.InstrumentationRegistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login and account, each from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * The driver of the current test; device() replaces it before every test, so no launched app
     * or reached screen carries over between tests.
     */
    private AppDriver driver;

    @BeforeClass
    public static void startServer() {
        // Runs once before any test; sms(), apiBase() and the direct API calls in the tests all
        // read from this server.
        AppDriver.server();
    }

    @Before
    public void device() {
        // A new driver for each test; the permissions are granted right after, so screens that
        // need storage or the camera get them without a prompt.
        driver = new AppDriver();
        // the storage and camera prompts answered "allow"
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    // ---- driving the screens

    /** Launches the app on a fresh device: the login screen with the first-run agreement on top. */
    private WXEntryActivity firstRun() {
        driver.launch();
        // The 20 s allow for the app's whole start-up before the login screen appears; later
        // screens get shorter waits.
        WXEntryActivity login = driver.reach(WXEntryActivity.class, 20000);
        assertNotNull("the login screen opens", login);
        // agreement() returns null until a showing ProtocolDialog is the newest dialog, so this
        // wait ends as soon as the dialog is up.
        assertTrue("the agreement dialog shows", AppDriver.until(() -> agreement() != null, 3000));
        return login;
    }

    private static ProtocolDialog agreement() {
        // Only the newest dialog is looked at: if another dialog opened after the agreement, this
        // returns null even while the agreement still shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof ProtocolDialog && dialog.isShowing() ? (ProtocolDialog) dialog : null;
    }

    /** The login screen with the agreement accepted and its tick set. */
    private WXEntryActivity loginScreen() {
        WXEntryActivity login = firstRun();
        // tv_back is the accepting button (同意) of this dialog; accepting closes it and records the
        // acceptance.
        AppDriver.click(agreement().findViewById(R.id.tv_back));
        // Ticks the agreement box; without the tick a login only shows the please_read_protocol
        // toast, as loginNeedsTheAgreementTicked checks.
        AppDriver.touch(login.findViewById(R.id.rl_check));
        return login;
    }

    /** Main → Me → 更多设置. */
    private MoreSettingActivity moreSetting(RxUserInfoVo me) {
        // launchMain opens the main screen already signed in as the given user, skipping the login
        // screens.
        MainActivity main = driver.launchMain(me);
        ViewGroup tabs = main.findViewById(R.id.bottom_navigation);
        // The bottom navigation gets its tabs after start-up; the third one (index 2) is the Me
        // page, so the wait needs more than two children.
        assertTrue(AppDriver.until(() -> tabs.getChildCount() > 2, 5000));
        AppDriver.click(tabs.getChildAt(2));
        // The Me page's views exist only once that tab is shown, which is why this waits before
        // the click.
        assertTrue(AppDriver.until(() -> main.findViewById(R.id.tv_more_setting) != null, 5000));
        AppDriver.click(main.findViewById(R.id.tv_more_setting));
        MoreSettingActivity more = driver.reach(MoreSettingActivity.class, 5000);
        assertNotNull(more);
        return more;
    }

    /** Main → Me → 更多设置 → 账户设置. */
    private AccountSettingActivity accountSetting(RxUserInfoVo me) {
        // This goes through moreSetting and so launches the main screen itself; a test calls only
        // one of the two.
        AppDriver.click(moreSetting(me).findViewById(R.id.tv_account_setting));
        AccountSettingActivity account = driver.reach(AccountSettingActivity.class, 5000);
        assertNotNull(account);
        return account;
    }

    /**
     * Sets the text directly, with no key events; the view with that id must be an EditText, or
     * the cast throws ClassCastException.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks the link of a text view whose text starts with the given words. */
    private static void clickLink(TextView view, String words) {
        // The cast needs text that was set with spans; a plain String text throws
        // ClassCastException here.
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            // Matches the start of each link's own text, so "《用户协议" matches a link whose text
            // begins with it; the first match in span order wins.
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().startsWith(words)) {
                // Calls the span's handler directly, as a tap on the linked words would.
                span.onClick(view);
                return;
            }
        }
        // No link matched; the whole text goes into the failure message.
        throw new AssertionError("no link " + words + " in " + text);
    }

    private static String sms(String mobile) {
        // The last code the server recorded for this number, null before any was sent; tests
        // compare it before and after a send to tell a new code from an old one.
        return AppDriver.server().lastSmsCode(mobile);
    }

    /** Picks the avatar through the screen's picture popup ("从相册选择"). */
    private static void pickFromAlbum(View avatar) {
        AppDriver.click(avatar);
        // The picture popup is taken as the newest popup the app showed, so no other popup may
        // open between the tap and this line.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the picture popup opens", popup);
        // Choosing the album returns the picture put there by savePicture, so callers must call
        // savePicture first; they then wait 1.5 s or for a 修改成功 toast while it is processed.
        AppDriver.click(popup.getContentView().findViewById(R.id.tv_choose_photo));
    }

    private static byte[] fetch(String url) throws IOException {
        // Reads the whole resource into memory; try-with-resources closes the stream even when a
        // read throws.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // The loop ends when read returns -1 at the end of the stream; each pass appends
            // exactly the n bytes just read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        }
    }

    private static JSONObject profile(RxUserInfoVo user) {
        // The server's own record of the user, the result object of getUserInfo; tests compare its
        // fields with what the screens showed.
        return AppDriver.api("api/user/getUserInfo", user.getAccess_token(), null).getJSONObject("result");
    }

    /**
     * A login over the API alone, without the app; callers read only the answer: code 200 for the
     * right password, 422 for a wrong one, and message 账号不存在 once the account is deleted.
     */
    private static JSONObject passwordLogin(String mobile, String password) {
        JSONObject body = new JSONObject();
        body.put("mobile", mobile);
        body.put("password", password);
        return AppDriver.api("common/login/password", null, body);
    }

    private static RxUserInfoVo userWithPassword(String mobile, String password) {
        // The account is created with this number and a fixed nickname, then given a password
        // through the settings API.
        RxUserInfoVo user = AppDriver.newUser(mobile, "密码用户");
        JSONObject body = new JSONObject();
        body.put("password", password);
        // The answer is not checked here; a password that did not take shows up later when the
        // password login fails.
        AppDriver.api("api/user/setting/setPassowrd", user.getAccess_token(), body);
        return user;
    }

    // ---- first run

    @Test
    public void firstRunAgreementOpensItsPagesAndIsAskedOnlyUntilAccepted() {
        WXEntryActivity login = firstRun();
        ProtocolDialog dialog = agreement();
        // The dialog offers the accept button; the texts are read from its whole window, not from
        // one view.
        assertTrue(AppDriver.visibleTexts(dialog.getWindow().getDecorView()).contains("同意"));

        // The link starting with 《用户协议 opens the user agreement in HtmlActivity while the dialog
        // stays up.
        clickLink(dialog.findViewById(R.id.tv_look), "《用户协议");
        HtmlActivity page = driver.reach(HtmlActivity.class, 3000);
        assertNotNull("the user agreement opens", page);
        // The page's address is built from the server's API base, so the WebView must load
        // page/agreement under it.
        String agreementUrl = AppDriver.server().apiBase() + "page/agreement";
        assertEquals(agreementUrl, shadowOf((WebView) page.findViewById(R.id.load_url_wb)).getLastLoadedUrl());

        // Accepting from the same dialog still works after the page was opened; it closes and the
        // install mark is written.
        AppDriver.click(dialog.findViewById(R.id.tv_back)); // 同意
        assertFalse(dialog.isShowing());
        assertNotNull("the acceptance is recorded", ACacheHelper.getInstall(login));

        // The login screen's own protocol line carries further links; 《隐私 picks the privacy one.
        clickLink(login.findViewById(R.id.tv_protocol), "《隐私");
        HtmlActivity privacy = driver.reach(HtmlActivity.class, 3000);
        assertEquals(AppDriver.server().apiBase() + "page/privacy",
                shadowOf((WebView) privacy.findViewById(R.id.load_url_wb)).getLastLoadedUrl());

        // the next start asks no more
        driver.launch();
        WXEntryActivity again = driver.reach(WXEntryActivity.class, 20000);
        assertNotNull(again);
        // The condition never holds, so this only lets 500 ms pass; an agreement shown on start
        // would be up by then and fail the null check below.
        AppDriver.until(() -> false, 500);
        assertNull(agreement());
    }

    @Test
    public void decliningTheAgreementLeavesTheApp() {
        WXEntryActivity login = firstRun();
        // Here tv_ok is the declining button (不同意); in the deletion and logout dialogs below the
        // same id confirms.
        AppDriver.click(agreement().findViewById(R.id.tv_ok)); // 不同意
        // Declining finishes the login screen, which leaves the app.
        assertTrue(login.isFinishing());
        // Nothing is recorded, so the next start asks again.
        assertNull(ACacheHelper.getInstall(login));
    }

    @Test
    public void loginNeedsTheAgreementTicked() {
        WXEntryActivity login = firstRun();
        AppDriver.click(agreement().findViewById(R.id.tv_back));
        // tv_chet_login switches to the account-and-password form.
        AppDriver.click(login.findViewById(R.id.tv_chet_login));
        // The number needs no account: the expected answer is the agreement toast, not a server
        // error.
        type(login, R.id.et_account_release, AppDriver.newPhoneNumber());
        type(login, R.id.et_password_release, "secret12");
        AppDriver.click(login.findViewById(R.id.tv_login_release));
        // The newest toast is read at once with no wait, so the click must show it before
        // returning.
        assertEquals(login.getString(R.string.please_read_protocol), ShadowToast.getTextOfLatestToast());
    }

    // ---- password login

    @Test
    public void passwordLoginOpensTheMainScreenAndKeepsTheUser() {
        String mobile = AppDriver.newPhoneNumber();
        RxUserInfoVo user = userWithPassword(mobile, "secret12");
        WXEntryActivity login = loginScreen();
        AppDriver.click(login.findViewById(R.id.tv_chet_login)); // 账号密码登录
        type(login, R.id.et_account_release, mobile);
        type(login, R.id.et_password_release, "secret12");
        AppDriver.click(login.findViewById(R.id.tv_login_release));
        // 8 s for the login request plus the main screen's start.
        assertNotNull("the main screen opens", driver.reach(MainActivity.class, 8000));
        RxUserInfoVo saved = ChatApplication.getUserInfo();
        // The saved user carries the account's uid, and the server confirms its number, so the app
        // kept the account that logged in.
        assertEquals(user.getUid(), saved.getUid());
        assertEquals(mobile, profile(saved).getString("mobile"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        String mobile = AppDriver.newPhoneNumber();
        userWithPassword(mobile, "secret12");
        WXEntryActivity login = loginScreen();
        AppDriver.click(login.findViewById(R.id.tv_chet_login));
        type(login, R.id.et_account_release, mobile);
        type(login, R.id.et_password_release, "secret13");
        AppDriver.click(login.findViewById(R.id.tv_login_release));
        // The message is the one the server answers with for a wrong password, shown as a toast.
        assertTrue(AppDriver.toastShown("账号或密码错误"));
        // The login screen stays open and no user is saved.
        assertFalse(login.isFinishing());
        assertNull(ChatApplication.getUserInfo());
    }

    // ---- SMS-code login (the phone panel of the debug build)

    /** The SMS panel: shown with the debug panel, which the release build keeps hidden. */
    private WXEntryActivity smsPanel() {
        WXEntryActivity login = loginScreen();
        // The panels are switched by hand: ll_debug holds the SMS form and is kept hidden by the
        // build, and ll_release is hidden so only one form shows.
        login.findViewById(R.id.ll_debug).setVisibility(View.VISIBLE);
        login.findViewById(R.id.ll_release).setVisibility(View.GONE);
        // Opens the code form inside the debug panel.
        AppDriver.click(login.findViewById(R.id.tv_code_login));
        return login;
    }

    @Test
    public void smsLoginOfAKnownPhoneOpensTheMainScreen() {
        String mobile = AppDriver.newPhoneNumber();
        RxUserInfoVo user = AppDriver.newUser(mobile, "短信用户");
        WXEntryActivity login = smsPanel();
        type(login, R.id.et_phone, mobile);
        AppDriver.click(login.findViewById(R.id.bt_send_code));
        // Two signs that the code went out: the server recorded a code for the number, and the
        // send button's label has turned to its resend text.
        assertTrue("the code is sent", AppDriver.until(() -> sms(mobile) != null
                && AppDriver.textOf(login, R.id.bt_send_code).endsWith("重新发送"), 5000));
        // Types exactly the code the server sent, so the login must succeed.
        type(login, R.id.et_code, sms(mobile));
        AppDriver.click(login.findViewById(R.id.tv_login));
        assertNotNull("the main screen opens", driver.reach(MainActivity.class, 8000));
        assertEquals(user.getUid(), ChatApplication.getUserInfo().getUid());
    }

    @Test
    public void wrongOrUsedSmsCodeIsRefused() {
        String mobile = AppDriver.newPhoneNumber();
        AppDriver.newUser(mobile, "短信用户");
        // newUser signs up by SMS, so a code already exists for this number and was spent by the
        // sign-up.
        String used = sms(mobile); // spent by the sign-up
        WXEntryActivity login = smsPanel();
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_code, used);
        AppDriver.click(login.findViewById(R.id.tv_login));
        // Reusing a spent code is refused with the server's message.
        assertTrue(AppDriver.toastShown("验证码错误或已失效"));

        AppDriver.click(login.findViewById(R.id.bt_send_code));
        // The result is not checked: if no new code arrives within 5 s, the next line still works
        // from whatever code is current.
        AppDriver.until(() -> !used.equals(sms(mobile)), 5000);
        // Types a code sure to differ from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(login, R.id.et_code, "000000".equals(sms(mobile)) ? "111111" : "000000");
        // Clears the first attempt's toast, which has the same text, so the check below can only
        // pass on a new toast.
        ShadowToast.reset();
        AppDriver.click(login.findViewById(R.id.tv_login));
        assertTrue(AppDriver.toastShown("验证码错误或已失效"));
        // Neither attempt logged anyone in.
        assertNull(ChatApplication.getUserInfo());
    }

    // ---- WeChat / Alipay sign-in, new account

    @Test
    public void newWeChatAccountCompletesItsProfileAndBindsAPhone() throws IOException {
        // Puts me.png where the album choice finds it; must come before pickFromAlbum.
        AppDriver.savePicture("me.png");
        WXEntryActivity login = loginScreen();
        AppDriver.click(login.findViewById(R.id.ll_wx_release)); // 微信登录
        // the WeChat app answers the login screen (single top) with an auth code
        Intent[] started = new Intent[1];
        // Robolectric records started activities instead of running them; the assignment inside
        // the condition keeps the recorded intent for after the wait.
        assertTrue(AppDriver.until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null, 5000));
        Intent answer = started[0];
        // The answer is addressed to the login screen's own class, so it is handed to the open
        // screen through onNewIntent rather than starting a new one.
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(login, answer);

        // A sign-in that creates an account leads to profile completion first.
        PerfectInformationActivity profile = driver.reach(PerfectInformationActivity.class, 8000);
        assertNotNull("a new account completes its profile", profile);
        pickFromAlbum(profile.findViewById(R.id.iv_head));
        type(profile, R.id.et_nickname, "微信新人");
        // rl_woman chooses female, which the server stores as gender 2; the SMS sign-up below,
        // without a choice, gets 1.
        AppDriver.click(profile.findViewById(R.id.rl_woman));
        AppDriver.until(() -> false, 1500); // compressed and stored
        AppDriver.click(profile.findViewById(R.id.tv_over));

        PerfectInformationNextActivity bind = driver.reach(PerfectInformationNextActivity.class, 5000);
        assertNotNull("then binds a phone", bind);
        // The phone-binding screen shows the nickname entered a step earlier.
        assertEquals("微信新人", AppDriver.textOf(bind, R.id.tv_name));
        String mobile = AppDriver.newPhoneNumber();
        type(bind, R.id.et_phone, mobile);
        AppDriver.click(bind.findViewById(R.id.bt_send_code));
        assertTrue(AppDriver.until(() -> sms(mobile) != null, 5000));
        type(bind, R.id.et_code, sms(mobile));
        AppDriver.click(bind.findViewById(R.id.tv_over));
        assertNotNull("the main screen opens", driver.reach(MainActivity.class, 8000));

        RxUserInfoVo saved = ChatApplication.getUserInfo();
        JSONObject me = profile(saved);
        assertEquals("微信新人", me.getString("nickname"));
        assertEquals("2", me.getString("gender"));
        assertEquals(mobile, me.getString("mobile"));
        // The account is marked as bound to WeChat after this sign-in.
        assertTrue(me.getBooleanValue("is_bind_wechat"));
        String head = me.getString("head");
        // The avatar was uploaded under the server's cos/ path, below the API base.
        assertTrue(head, head.startsWith(AppDriver.server().apiBase() + "cos/"));
        byte[] stored = fetch(head);
        // The first two bytes FF D8 are the JPEG start marker, so the PNG that was picked was
        // stored as JPEG.
        assertEquals("a JPEG", (byte) 0xFF, stored[0]);
        assertEquals((byte) 0xD8, stored[1]);
    }

    @Test
    public void alipaySignInOfABoundAccountOpensTheMainScreen() {
        WXEntryActivity login = loginScreen();
        // the account already bound to this device's Alipay identity
        RxUserInfoVo user = AppDriver.newUser("支付宝用户");
        // The bind uses the identity DeviceIdentity gives this device, so the Alipay sign-in made
        // from this device later finds this account.
        String openId = DeviceIdentity.openId(login, "ali-device-");
        JSONObject bind = new JSONObject();
        bind.put("auth_code", openId + ".bind");
        AppDriver.api("api/user/setting/bindAli", user.getAccess_token(), bind);

        RecyclerView types = login.findViewById(R.id.rv);
        // The sign-in type list fills its three rows after start-up; the click needs all of them
        // laid out.
        assertTrue(AppDriver.until(() -> types.getChildCount() == 3, 5000));
        AppDriver.click(types.getChildAt(2)); // phone, WeChat, Alipay
        assertNotNull("the main screen opens", driver.reach(MainActivity.class, 8000));
        // The saved user is the account bound above, not a new one.
        assertEquals(user.getUid(), ChatApplication.getUserInfo().getUid());
    }

    @Test
    public void newPhoneBySmsCompletesItsProfileThenOpensTheMainScreen() throws IOException {
        AppDriver.savePicture("me.png");
        String mobile = AppDriver.newPhoneNumber();
        WXEntryActivity login = smsPanel();
        type(login, R.id.et_phone, mobile);
        AppDriver.click(login.findViewById(R.id.bt_send_code));
        assertTrue(AppDriver.until(() -> sms(mobile) != null, 5000));
        type(login, R.id.et_code, sms(mobile));
        AppDriver.click(login.findViewById(R.id.tv_login));

        PerfectInformationActivity profile = driver.reach(PerfectInformationActivity.class, 8000);
        assertNotNull("a new account completes its profile", profile);
        // Saving with no avatar chosen is refused with the 请选择头像 toast, before any request.
        AppDriver.click(profile.findViewById(R.id.tv_over));
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());
        pickFromAlbum(profile.findViewById(R.id.iv_head));
        // Lets 1.5 s pass while the picked picture is processed, before saving.
        AppDriver.until(() -> false, 1500);
        type(profile, R.id.et_nickname, "短信新人");
        AppDriver.click(profile.findViewById(R.id.tv_over));
        assertNotNull("the main screen opens", driver.reach(MainActivity.class, 8000));

        RxUserInfoVo saved = ChatApplication.getUserInfo();
        // The app's saved user already carries the new nickname, not only the server.
        assertEquals("短信新人", saved.getNickname());
        JSONObject me = profile(saved);
        assertEquals("短信新人", me.getString("nickname"));
        assertEquals("1", me.getString("gender"));
        assertEquals(mobile, me.getString("mobile"));
        assertTrue(me.getString("head").startsWith(AppDriver.server().apiBase() + "cos/"));
    }

    // ---- passwords

    @Test
    public void forgottenPasswordIsResetBySms() {
        String mobile = AppDriver.newPhoneNumber();
        userWithPassword(mobile, "oldpass1");
        WXEntryActivity login = loginScreen();
        AppDriver.click(login.findViewById(R.id.tv_chet_login));
        AppDriver.click(login.findViewById(R.id.tv_forget_password));
        ForgotPasswordActivity forgot = driver.reach(ForgotPasswordActivity.class, 5000);
        assertNotNull(forgot);
        type(forgot, R.id.et_phone, mobile);
        // The code spent by the sign-up; the wait below ends only when a different, new code has
        // been recorded.
        String first = sms(mobile);
        AppDriver.click(forgot.findViewById(R.id.bt_send_code));
        assertTrue(AppDriver.until(() -> !sms(mobile).equals(first), 5000));
        type(forgot, R.id.et_code, sms(mobile));
        type(forgot, R.id.et_login_password, "newpass1");
        AppDriver.click(forgot.findViewById(R.id.tv_submit));
        // A successful reset is seen as the screen finishing.
        assertTrue(AppDriver.until(forgot::isFinishing, 5000));
        // The new password logs in (200) and the old one is refused (422).
        assertEquals(200, passwordLogin(mobile, "newpass1").getIntValue("code"));
        assertEquals(422, passwordLogin(mobile, "oldpass1").getIntValue("code"));
    }

    @Test
    public void passwordIsSetThenChanged() {
        String mobile = AppDriver.newPhoneNumber();
        RxUserInfoVo me = AppDriver.newUser(mobile, "设密码");
        AccountSettingActivity account = accountSetting(me);
        // A new account has no password, so the row reads 未设置 once the account screen has loaded.
        assertTrue(AppDriver.until(() -> "未设置".equals(AppDriver.textOf(account, R.id.tv_setting_password)), 5000));

        AppDriver.click(account.findViewById(R.id.ll_login_pwd));
        LoginPwdSettingActivity set = driver.reach(LoginPwdSettingActivity.class, 5000);
        type(set, R.id.et_login_password, "first123");
        type(set, R.id.et_login_password_again, "first124");
        AppDriver.click(set.findViewById(R.id.tv_submit));
        // A mismatch is caught on the screen: the toast is read at once, with no server round trip
        // awaited.
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_login_password_again, "first123");
        AppDriver.click(set.findViewById(R.id.tv_submit));
        assertTrue(AppDriver.until(set::isFinishing, 5000));
        // Hands the finished screen's result back to the account screen, whose row reads 已设置 right
        // after.
        AppDriver.returnResult(set, account);
        assertEquals("已设置", AppDriver.textOf(account, R.id.tv_setting_password));

        AppDriver.click(account.findViewById(R.id.ll_login_pwd));
        UpdateLoginPwdActivity change = driver.reach(UpdateLoginPwdActivity.class, 5000);
        // With a password set, the same row opens the change screen instead of the set screen.
        assertNotNull("a set password is changed, not set again", change);
        type(change, R.id.et_login_old_password, "wrong123");
        type(change, R.id.et_login_password, "second12");
        AppDriver.click(change.findViewById(R.id.tv_submit));
        // A wrong old password is refused with the server's 原密码错误 message, and the screen stays.
        assertTrue(AppDriver.toastShown("原密码错误"));
        type(change, R.id.et_login_old_password, "first123");
        AppDriver.click(change.findViewById(R.id.tv_submit));
        assertTrue(AppDriver.until(change::isFinishing, 5000));
        // After the change only the second password logs in.
        assertEquals(422, passwordLogin(mobile, "first123").getIntValue("code"));
        assertEquals(200, passwordLogin(mobile, "second12").getIntValue("code"));
    }

    // ---- phone number

    @Test
    public void phoneNumberIsChangedBySmsToTheNewNumber() {
        String mobile = AppDriver.newPhoneNumber(), next = AppDriver.newPhoneNumber();
        RxUserInfoVo me = AppDriver.newUser(mobile, "换号");
        AccountSettingActivity account = accountSetting(me);
        // The row shows the current number once the account screen has loaded it.
        assertTrue(AppDriver.until(() -> mobile.equals(AppDriver.textOf(account, R.id.tv_change_phone)), 5000));
        AppDriver.click(account.findViewById(R.id.tv_change_phone));
        ChangePhoneActivity change = driver.reach(ChangePhoneActivity.class, 5000);
        assertNotNull(change);
        assertTrue(AppDriver.textOf(change, R.id.tv_old_phone).contains(mobile));
        type(change, R.id.et_phone, next);
        AppDriver.click(change.findViewById(R.id.bt_send_code));
        assertTrue(AppDriver.until(() -> sms(next) != null, 5000));
        // Same rule as in the SMS test: a code sure to differ from the real one, so the first
        // submit must fail.
        type(change, R.id.et_code, "000000".equals(sms(next)) ? "111111" : "000000");
        AppDriver.click(change.findViewById(R.id.tv_phone_submit));
        assertTrue(AppDriver.toastShown("验证码错误或已失效"));
        type(change, R.id.et_code, sms(next));
        AppDriver.click(change.findViewById(R.id.tv_phone_submit));
        // The right code finishes the screen.
        assertTrue(AppDriver.until(change::isFinishing, 5000));
        AppDriver.returnResult(change, account);
        // Both the account screen and the server now show the new number.
        assertEquals(next, AppDriver.textOf(account, R.id.tv_change_phone));
        assertEquals(next, profile(me).getString("mobile"));
    }
    // ---- profile

    /** Main → Me → the avatar: the profile screen with the server's data shown. */
    private UserInfoActivity userInfo(RxUserInfoVo me) {
        // Same path as moreSetting up to the Me tab, then the avatar opens the profile screen.
        MainActivity main = driver.launchMain(me);
        ViewGroup tabs = main.findViewById(R.id.bottom_navigation);
        assertTrue(AppDriver.until(() -> tabs.getChildCount() > 2, 5000));
        AppDriver.click(tabs.getChildAt(2));
        assertTrue(AppDriver.until(() -> main.findViewById(R.id.iv_my_head) != null, 5000));
        AppDriver.click(main.findViewById(R.id.iv_my_head));
        UserInfoActivity info = driver.reach(UserInfoActivity.class, 5000);
        assertNotNull(info);
        return info;
    }

    /** Opens an editor from the profile screen, types the text and saves it back. */
    private void edit(UserInfoActivity info, int field, Class<? extends Activity> editor, int input, String text) {
        AppDriver.click(info.findViewById(field));
        Activity screen = driver.reach(editor, 5000);
        type(screen, input, text);
        // edit runs several times and every success toast has the same text, so clearing first
        // makes the check below see only this save's toast.
        ShadowToast.reset();
        AppDriver.click(screen.findViewById(R.id.tv_save_data));
        // The editor's result is handed back to the profile screen before the toast check, so the
        // screen shows the new value when the caller asserts it.
        AppDriver.returnResult(screen, info);
        assertTrue(AppDriver.toastShown("修改成功"));
    }

    /** The user's own row in the local contact table, as the app keeps it. */
    private static MyFriendList ownRow(String uid) {
        MyFriendList[] row = new MyFriendList[1];
        // Passing the uid as both arguments looks up the user's own row; the row comes through a
        // callback, so a one-slot array carries it out of the lambda.
        MessageDaoUtils.getMyFriend(uid, uid, found -> row[0] = found);
        // Waits up to 3 s for the callback; the result is null if no row arrived in time.
        AppDriver.until(() -> row[0] != null, 3000);
        return row[0];
    }

    @Test
    public void profileEditsShowOnTheScreenOnTheServerAndInTheLocalStore() throws IOException {
        String mobile = AppDriver.newPhoneNumber();
        RxUserInfoVo me = AppDriver.newUser(mobile, "旧名字");
        UserInfoActivity info = userInfo(me);
        // The profile screen fills in from the server; the phone row is the sign that it has
        // loaded.
        assertTrue(AppDriver.until(() -> mobile.equals(AppDriver.textOf(info, R.id.tv_user_phone)), 5000));
        assertEquals("旧名字", AppDriver.textOf(info, R.id.tv_user_name));

        edit(info, R.id.tv_user_name, UpDataUserNickNameActivity.class, R.id.et_nickname, "新名字");
        assertEquals("新名字", AppDriver.textOf(info, R.id.tv_user_name));
        edit(info, R.id.tv_sign, UpDataUserNickNameActivity.class, R.id.et_nickname, "今天也要开心");
        assertEquals("今天也要开心", AppDriver.textOf(info, R.id.tv_sign));
        // The account id takes the number's characters from index 7 on, so each run's fresh number
        // gives its own id.
        edit(info, R.id.tv_user_tm_num, UpDataUserAccountActivity.class, R.id.et_account, "qs_" + mobile.substring(7));
        assertEquals("qs_" + mobile.substring(7), AppDriver.textOf(info, R.id.tv_user_tm_num));

        AppDriver.click(info.findViewById(R.id.ll_choose_sex));
        PopupWindow sex = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) sex.getContentView().findViewById(R.id.wv_sex)).setCurrentItem(1);
        ShadowToast.reset();
        AppDriver.click(sex.getContentView().findViewById(R.id.btn_myinfo_sure));
        assertTrue(AppDriver.toastShown("修改成功"));
        assertEquals("女", AppDriver.textOf(info, R.id.tv_user_sex));

        AppDriver.click(info.findViewById(R.id.ll_choose_birthday));
        PopupWindow date = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        List<WheelView> wheels = new ArrayList<>();
        // The wheels are collected in layout order: year, month, day.
        collect(date.getContentView(), WheelView.class, wheels);
        // With a year wheel starting at 1900, item 90 is 1990; month item 4 is May and day item 19
        // is the 20th, which gives 1990-05-20 as asserted below.
        wheels.get(0).setCurrentItem(1990 - 1900);
        wheels.get(1).setCurrentItem(4);
        wheels.get(2).setCurrentItem(19);
        ShadowToast.reset();
        // The popup's 确定 button is found by its exact text.
        AppDriver.click(find(date.getContentView(), "确定"));
        assertTrue(AppDriver.toastShown("修改成功"));
        assertEquals("1990-05-20", AppDriver.textOf(info, R.id.tv_birthday));

        AppDriver.savePicture("me.png");
        ShadowToast.reset();
        // The avatar upload ends with the success toast, so no fixed wait is needed here.
        pickFromAlbum(info.findViewById(R.id.rl_choose_head));
        assertTrue(AppDriver.toastShown("修改成功"));

        JSONObject server = profile(me);
        assertEquals("新名字", server.getString("nickname"));
        assertEquals("今天也要开心", server.getString("signature"));
        assertEquals("qs_" + mobile.substring(7), server.getString("account_number"));
        assertEquals("2", server.getString("gender"));
        assertEquals("1990-05-20", server.getString("birthday"));
        String head = server.getString("head");
        assertTrue(head, head.startsWith(AppDriver.server().apiBase() + "cos/"));

        // The app's saved user carries every edit, including the uploaded avatar's address.
        RxUserInfoVo saved = ChatApplication.getUserInfo();
        assertEquals("新名字", saved.getNickname());
        assertEquals("2", saved.getGender());
        assertEquals("qs_" + mobile.substring(7), saved.getAccount_number());
        assertEquals(head, saved.getHead());
        // The local contact table's own row is updated too, with the same name and avatar.
        MyFriendList row = ownRow(me.getUid());
        assertEquals("新名字", row.getFriend_name());
        assertEquals(head, row.getFriend_head());
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        // Depth-first and parent before children, so the root itself is added when it matches, and
        // the list keeps layout order.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    private static TextView find(View root, String text) {
        List<TextView> views = new ArrayList<>();
        collect(root, TextView.class, views);
        for (TextView view : views) {
            // contentEquals compares the characters only, so styled text matches plain text;
            // buttons are TextViews and can be found too.
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        // No view with exactly this text; the test fails here rather than on a null.
        throw new AssertionError("no " + text);
    }

    // ---- QR card

    @Test
    public void myQrCardShowsTheUsersCodeAndSavesItToTheAlbum() throws Exception {
        RxUserInfoVo me = AppDriver.newUser("二维码");
        UserInfoActivity info = userInfo(me);
        AppDriver.click(info.findViewById(R.id.rl_qr_code));
        MyQrCodeActivity card = driver.reach(MyQrCodeActivity.class, 5000);
        assertNotNull(card);
        assertEquals("二维码", AppDriver.textOf(card, R.id.tv_my_name));
        ImageView code = card.findViewById(R.id.qr_code);
        // Waits up to 8 s for the code to be drawn into the image view.
        assertTrue("the code is drawn", AppDriver.until(() -> code.getDrawable() instanceof BitmapDrawable, 8000));
        // what the card encodes (Robolectric's canvas does not draw pixels, so the code is read at its source)
        UserInfoVo profile = JSON.parseObject(profile(me).toJSONString(), UserInfoVo.class);
        // The server's profile is encoded by the app's own helpers and read back with ZXing, so
        // the check covers what the card's code carries.
        JSONObject content = JSON.parseObject(decode(QRCodeUtils.createQRCodeBitmap(QrUtils.generateProfileCode(profile), 300, 300)));
        // The code's JSON holds the user's uid and type 1.
        assertEquals(me.getUid(), content.getString("uid"));
        assertEquals("1", content.getString("type"));

        // The save target is a folder named after the app's package under the public DCIM
        // directory.
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                card.getPackageName());
        AppDriver.click(card.findViewById(R.id.ll_my_code_save));
        assertEquals(card.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        File[] saved = album.listFiles();
        assertNotNull(saved);
        // Exactly one file, so the folder must hold nothing before this save.
        assertEquals(1, saved.length);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved picture is as wide as codeLayout, so the whole card is saved, not the code
        // alone.
        assertEquals(card.findViewById(R.id.codeLayout).getWidth(), picture.getWidth());
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies the pixels as ARGB ints, row by row, into one array of width times height.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns the luminance into black and white, and QRCodeReader throws if no
        // code can be read.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    // ---- account deletion; tokens

    @Test
    public void deletingTheAccountReturnsToLoginWithTheUserCleared() {
        String mobile = AppDriver.newPhoneNumber();
        RxUserInfoVo me = userWithPassword(mobile, "secret12");
        AccountSettingActivity account = accountSetting(me);
        AppDriver.click(account.findViewById(R.id.unregister));
        // The first confirmation dialog; the deletion also needs a second one.
        Dialog first = ShadowDialog.getLatestDialog();
        AppDriver.click(first.findViewById(R.id.tv_ok));
        Dialog second = ShadowDialog.getLatestDialog();
        // The second dialog must be a new one that shows, not the first still open.
        assertTrue(second != first && second.isShowing());
        AppDriver.click(second.findViewById(R.id.tv_ok));
        assertNotNull("back to login", driver.reach(WXEntryActivity.class, 8000));
        assertNull(ChatApplication.getUserInfo());
        // The server no longer knows the account.
        assertEquals("账号不存在", passwordLogin(mobile, "secret12").getString("message"));
    }

    @Test
    public void loggingOutReturnsToLoginWithTheUserCleared() {
        RxUserInfoVo me = AppDriver.newUser("退出");
        MoreSettingActivity more = moreSetting(me);
        AppDriver.click(more.findViewById(R.id.tv_out_login));
        // The logout question is the newest dialog; confirming it clears the saved user.
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertNotNull("back to login", driver.reach(WXEntryActivity.class, 8000));
        assertNull(ChatApplication.getUserInfo());
    }

    @Test
    public void anExpiredTokenSendsTheUserBackToLogin() {
        String mobile = AppDriver.newPhoneNumber();
        RxUserInfoVo me = AppDriver.newUser(mobile, "过期");
        AccountSettingActivity account = accountSetting(me);
        // the session ends: the same account signs in on another device
        AppDriver.api("common/system/sms?mobile=" + mobile, null, null);
        JSONObject body = new JSONObject();
        body.put("mobile", mobile);
        body.put("code", sms(mobile));
        assertEquals(200, AppDriver.api("common/login/mobile", null, body).getIntValue("code"));

        AppDriver.click(account.findViewById(R.id.ll_login_pwd));
        LoginPwdSettingActivity set = driver.reach(LoginPwdSettingActivity.class, 5000);
        type(set, R.id.et_login_password, "first123");
        type(set, R.id.et_login_password_again, "first123");
        // The app's next request, made with the old token, gets the expired-session answer.
        AppDriver.click(set.findViewById(R.id.tv_submit));
        // The app shows the expiry toast, goes back to login and clears the saved user.
        assertTrue(AppDriver.toastShown("登录过期，请重新登录"));
        assertNotNull("back to login", driver.reach(WXEntryActivity.class, 8000));
        assertNull(ChatApplication.getUserInfo());
    }
}
