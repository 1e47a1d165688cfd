/*
 * Tests real-name verification and the payment password by driving the app's activities under
 * Robolectric against the server that AppDriver.server() brings up. verifiedUser puts a user
 * straight into the verified state with PAY and ID_CARD through the server, so each flow starts
 * from a known record; WalletTest builds its users the same way. payCodeIs then asks the server's
 * verify endpoint whether a password really took effect, checking past what the screens show.
 * toSecuritySettings is the shared path wallet → security settings used by the change and reset
 * tests. Each test makes its own fresh phone number and user, so tests share only the server's
 * store.
 */
package com.evrinix.qushuidao.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evrinix.qushuidao.AppDriver;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.MainActivity;
import com.evrinix.qushuidao.ac.user.PaymentActivity;
import com.evrinix.qushuidao.ac.user.securitySettings.ChangePaymentPwdActivity;
import com.evrinix.qushuidao.ac.user.securitySettings.ChangePaymentPwdNextActivity;
import com.evrinix.qushuidao.ac.user.securitySettings.ConfirmAuthenticationActivity;
import com.evrinix.qushuidao.ac.user.securitySettings.FindPayPasswordActivity;
import com.evrinix.qushuidao.ac.user.securitySettings.FindPayPasswordNextActivity;
import com.evrinix.qushuidao.ac.user.securitySettings.PaymentPasswordActivity;
import com.evrinix.qushuidao.ac.user.securitySettings.PwdPaymentActivity;
import com.evrinix.qushuidao.ac.user.securitySettings.SecuritySettingsActivity;
import com.wz.common.rxvo.RxUserInfoVo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Real-name verification and the payment password, driven through the app's screens against the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentSecurityTest {

    /** The payment password and ID number of users made verified through the server. */
    static final String PAY = "112233";
    /**
     * The reset test must type exactly this number to pass the ID check, and uses any different
     * number to provoke the mismatch toast.
     */
    static final String ID_CARD = "110105199001011234";

    /**
     * Runs once per class, before any user is created or screen opened, because every helper below
     * talks to this server; the returned server is not kept.
     */
    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    /** A user who has passed real-name verification with payment password PAY, as the server holds it. */
    static RxUserInfoVo verifiedUser(String mobile, String nickname) {
        // The user is created first and then verified in a separate call, so the record holds this
        // name, ID_CARD and PAY; the pending-review test reads the name back from the screen.
        RxUserInfoVo user = AppDriver.newUser(mobile, nickname);
        AppDriver.verifyRealName(user, "李四", ID_CARD, PAY);
        return user;
    }

    /** Whether the server takes this payment password for the user. */
    private static boolean payCodeIs(RxUserInfoVo user, String code) {
        JSONObject body = new JSONObject();
        body.put("password", code);
        // Only a response code of exactly 200 counts as accepted; any other code, whatever message
        // it carries, reads as false, which the change test relies on to prove the old password is
        // gone.
        return AppDriver.api("api/user/setting/verifyPaymentCode", user.getAccess_token(), body).getIntValue("code") == 200;
    }

    /** The security settings screen as a verified user reaches it: wallet, then 安全设置. */
    private static SecuritySettingsActivity toSecuritySettings(AppDriver driver, RxUserInfoVo user) {
        // Sign in before starting the wallet so the screens opened below act for this user, not
        // for whoever a previous test signed in.
        AppDriver.signIn(user);
        Activity wallet = driver.start(new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class));
        AppDriver.click(wallet.findViewById(R.id.tv_safety_setting));
        // reach waits up to 5000 ms for that activity to come up and gives null if it does not,
        // hence the assertNotNull.
        SecuritySettingsActivity settings = driver.reach(SecuritySettingsActivity.class, 5000);
        assertNotNull(settings);
        View layout = settings.findViewById(R.id.layout);
        // The verified sections become visible only after the record has loaded, so the helper
        // waits on the layout instead of asserting at once; callers can then click realInfo,
        // updatePwd or findPwd straight away.
        assertTrue("the verified sections show once the record is loaded", AppDriver.until(layout::isShown, 5000));
        return settings;
    }

    /** A new user opens the wallet, verifies name and ID, sets a payment password; the wallet opens after it. */
    @Test
    public void realNameAndPaymentPasswordOpenTheWallet() {
        // A brand-new user has no real-name record, so the wallet link must route to verification
        // instead of the wallet.
        RxUserInfoVo user = AppDriver.newUser(AppDriver.newPhoneNumber(), "Ann");
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(user);

        AppDriver.click(main.findViewById(R.id.tv_my_wallet));
        ConfirmAuthenticationActivity confirm = driver.reach(ConfirmAuthenticationActivity.class, 5000);
        assertNotNull("an unverified user is sent to real-name verification", confirm);
        EditText name = confirm.findViewById(R.id.tv_name);
        // Typing waits until the name field is enabled; the pending-review test shows the same
        // field stays disabled for a record already under review.
        assertTrue(AppDriver.until(name::isEnabled, 5000));
        name.setText("张三");
        ((EditText) confirm.findViewById(R.id.tv_id_card)).setText("11010519491231002X");
        AppDriver.click(confirm.findViewById(R.id.tv_over_authentication));

        PaymentPasswordActivity pwd = driver.reach(PaymentPasswordActivity.class, 5000);
        assertNotNull(pwd);
        AppDriver.typePaymentPassword(pwd.findViewById(R.id.et_pay_password), "135790");
        AppDriver.click(pwd.findViewById(R.id.tv_next_authentication));
        // Robolectric does not deliver activity results by itself, so the password screen's result
        // is handed back to the verification screen by hand; only then can confirm finish.
        AppDriver.returnResult(pwd, confirm);
        assertTrue(AppDriver.until(confirm::isFinishing, 5000));
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        // Checked at the server as well, so a screen that closed without saving would still fail
        // here.
        assertTrue(payCodeIs(user, "135790"));

        // The same wallet link on the main screen now opens the wallet instead of verification.
        AppDriver.click(main.findViewById(R.id.tv_my_wallet));
        PaymentActivity wallet = driver.reach(PaymentActivity.class, 5000);
        assertNotNull("the wallet opens once verified", wallet);

        // a later visit shows the record, masked
        AppDriver.click(wallet.findViewById(R.id.tv_safety_setting));
        SecuritySettingsActivity settings = driver.reach(SecuritySettingsActivity.class, 5000);
        assertTrue(AppDriver.until(settings.findViewById(R.id.layout)::isShown, 5000));
        AppDriver.click(settings.findViewById(R.id.realInfo));
        ConfirmAuthenticationActivity shown = driver.reach(ConfirmAuthenticationActivity.class, 5000);
        // The stored name and ID come back masked: one character of the name, and the first four
        // and last four characters of the ID with five asterisks between.
        assertEquals("张*", ((TextView) shown.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1101*****002X", ((TextView) shown.findViewById(R.id.tv_id_card)).getText().toString());
        // An existing record offers no submit button, so it cannot be resubmitted from this view.
        assertFalse(shown.findViewById(R.id.tv_over_authentication).isShown());
    }

    /** A record still under review: opening the wallet shows its status and offers no new submission. */
    @Test
    public void pendingVerificationShowsItsStatus() {
        RxUserInfoVo user = verifiedUser(AppDriver.newPhoneNumber(), "Bea");
        // The record is changed under the store's lock, since the server reads the same object;
        // real_status 0 is the state the test describes as still under review.
        synchronized (AppDriver.store()) {
            AppDriver.storeUser(user).real_status = 0;
        }
        AppDriver.signIn(user);
        AppDriver driver = new AppDriver();
        // as the "me" tab opens it when isAutonym answers false
        Activity confirm = driver.start(new Intent(RuntimeEnvironment.getApplication(), ConfirmAuthenticationActivity.class)
                .putExtra("edit", true));
        // The subtitle text only appears once the record has loaded, so the name and enabled
        // checks after this wait see loaded data.
        TextView sub = confirm.findViewById(R.id.tv_sub);
        assertTrue(AppDriver.until(() -> "认证信息(待审核)".equals(sub.getText().toString()), 5000));
        assertEquals("李四", ((TextView) confirm.findViewById(R.id.tv_name)).getText().toString());
        assertFalse(confirm.findViewById(R.id.tv_name).isEnabled());
        assertFalse(confirm.findViewById(R.id.tv_over_authentication).isShown());
    }

    /** Change the payment password after giving the old one; a wrong old one shows the server's message. */
    @Test
    public void changePaymentPasswordWithTheOldOne() {
        RxUserInfoVo user = verifiedUser(AppDriver.newPhoneNumber(), "Cid");
        AppDriver driver = new AppDriver();
        SecuritySettingsActivity settings = toSecuritySettings(driver, user);
        AppDriver.click(settings.findViewById(R.id.updatePwd));
        ChangePaymentPwdActivity check = driver.reach(ChangePaymentPwdActivity.class, 5000);
        assertNotNull(check);

        // A wrong old password first: the server's message must appear as a toast and the screen
        // must stay open so the user can try again.
        AppDriver.typePaymentPassword(check.findViewById(R.id.et_pay_password), "000000");
        AppDriver.click(check.findViewById(R.id.tv_next_authentication));
        assertTrue(AppDriver.until(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(check.isFinishing());

        // The same field is retyped; the right old password is PAY, as set by verifiedUser.
        AppDriver.typePaymentPassword(check.findViewById(R.id.et_pay_password), PAY);
        AppDriver.click(check.findViewById(R.id.tv_next_authentication));
        ChangePaymentPwdNextActivity next = driver.reach(ChangePaymentPwdNextActivity.class, 5000);
        assertNotNull("the right old password leads on", next);
        AppDriver.typePaymentPassword(next.findViewById(R.id.et_pay_password), "246801");
        AppDriver.click(next.findViewById(R.id.tv_next_authentication));
        // The second screen closes only after the server accepts the new password.
        assertTrue(AppDriver.until(next::isFinishing, 5000));
        assertEquals("支付密码已修改", ShadowToast.getTextOfLatestToast());
        // Both directions are checked: the new password works and PAY no longer does.
        assertTrue(payCodeIs(user, "246801"));
        assertFalse(payCodeIs(user, PAY));
    }

    /** Reset a forgotten payment password with the ID number and an SMS code; a wrong ID number stops it. */
    @Test
    public void resetForgottenPaymentPasswordWithIdNumberAndSms() {
        String mobile = AppDriver.newPhoneNumber();
        RxUserInfoVo user = verifiedUser(mobile, "Dee");
        AppDriver driver = new AppDriver();
        SecuritySettingsActivity settings = toSecuritySettings(driver, user);
        AppDriver.click(settings.findViewById(R.id.findPwd));
        FindPayPasswordActivity find = driver.reach(FindPayPasswordActivity.class, 5000);
        EditText idCard = find.findViewById(R.id.et_id_card);

        // Any ID number other than ID_CARD must be refused with the mismatch toast without moving
        // on.
        idCard.setText("110105194912310011");
        AppDriver.click(find.findViewById(R.id.tv_authentication));
        assertTrue(AppDriver.until(() -> "身份证号与实名信息不一致".equals(ShadowToast.getTextOfLatestToast()), 5000));

        idCard.setText(ID_CARD);
        AppDriver.click(find.findViewById(R.id.tv_authentication));
        FindPayPasswordNextActivity next = driver.reach(FindPayPasswordNextActivity.class, 5000);
        assertNotNull("the right ID number leads on", next);
        TextView phone = next.findViewById(R.id.et_phone);
        // The phone field is filled from the account, so it must equal the number the user was
        // created with.
        assertTrue("the account's phone is filled in", AppDriver.until(() -> mobile.equals(phone.getText().toString()), 5000));
        AppDriver.click(next.findViewById(R.id.bt_send_code));
        // Wait both for the server to have sent a code to this number and for the send button to
        // turn unclickable, so the code read next is the one this click produced.
        assertTrue(AppDriver.until(() -> AppDriver.server().lastSmsCode(mobile) != null
                && next.findViewById(R.id.bt_send_code).isClickable() == false, 5000));
        ((EditText) next.findViewById(R.id.et_code)).setText(AppDriver.server().lastSmsCode(mobile));
        AppDriver.click(next.findViewById(R.id.tv_authentication));

        PwdPaymentActivity pwd = driver.reach(PwdPaymentActivity.class, 5000);
        AppDriver.typePaymentPassword(pwd.findViewById(R.id.et_pay_password), "864200");
        AppDriver.click(pwd.findViewById(R.id.tv_next_authentication));
        // Each step's result is passed back by hand: the password screen's result closes the SMS
        // step, and that step's result then closes the ID step.
        AppDriver.returnResult(pwd, next);
        assertTrue(AppDriver.until(next::isFinishing, 5000));
        assertEquals("支付密码已修改", ShadowToast.getTextOfLatestToast());
        AppDriver.returnResult(next, find);
        assertTrue("the first step closes too", find.isFinishing());
        // The reset is confirmed at the server with the newly chosen password.
        assertTrue(payCodeIs(user, "864200"));
    }
}
