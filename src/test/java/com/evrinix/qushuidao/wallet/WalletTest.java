/*
 * Tests the wallet's balance, top-up, withdrawal, bills and collect-code payments by driving its
 * activities under Robolectric against the server AppDriver brings up. Every user comes from
 * walletUser, which reuses PaymentSecurityTest.verifiedUser and then sets a balance; tests often
 * seed further server state through its API (pay, api/withdraw) or by adding bills to the shared
 * store under its lock (addBill). The app is then driven screen by screen, and outcomes are
 * checked on screen (rowsText, readQr, toasts) and at the server (AppDriver.balance, bills, the
 * store's orders). Tests share only the server's store and keep apart by making a fresh phone
 * number per user.
 */
package com.evrinix.qushuidao.wallet;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrinix.qushuidao.AppDriver;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.MainActivity;
import com.evrinix.qushuidao.ac.capture.MyCaptureActivity;
import com.evrinix.qushuidao.ac.user.CrashOutActivity;
import com.evrinix.qushuidao.ac.user.PaymentActivity;
import com.evrinix.qushuidao.ac.user.TopUpActivity;
import com.evrinix.qushuidao.ac.user.TransactionActivity;
import com.evrinix.qushuidao.ac.user.code.CollectRecordActivity;
import com.evrinix.qushuidao.ac.user.code.QrCodeCollectActivity;
import com.evrinix.qushuidao.ac.user.code.SetAmountActivity;
import com.evrinix.qushuidao.ac.user.receivables.ReceivablesActivity;
import com.evrinix.qushuidao.dao.SystemNotice;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.wxapi.WXPayEntryActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.wz.common.rxvo.RxUserInfoVo;

import java.io.File;
import java.math.BigDecimal;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet: balance, top-up, withdrawal, bills and paying by collect QR code, driven through the
 * app's screens against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Shared with PaymentSecurityTest so every walletUser can answer the payment prompts and pass
     * the server's payment_code check.
     */
    private static final String PAY = PaymentSecurityTest.PAY;

    @BeforeClass
    public static void startServer() {
        // Runs once per class so the server exists before walletUser or any screen touches it.
        AppDriver.server();
    }

    // ---- the server's side: balances are its data (a state file would give them)

    /** A verified user with payment password PAY and this balance on the server. */
    private static RxUserInfoVo walletUser(String nickname, String balance) {
        // Verification comes before the balance is set, so the user already has PAY when a test
        // starts.
        RxUserInfoVo user = PaymentSecurityTest.verifiedUser(AppDriver.newPhoneNumber(), nickname);
        AppDriver.setBalance(user, balance);
        return user;
    }

    /** The user's bill lines of this month, as the server answers them (all types). */
    private static JSONArray bills(RxUserInfoVo user) {
        // type=0 asks for every bill type and pageSize 50 covers all lines these tests create; if
        // the answer lacks a result or list object the chained lookups end in a
        // NullPointerException, failing the test.
        return AppDriver.api("api/userAccount/statistical?type=0&page=1&pageSize=50", user.getAccess_token(), null)
                .getJSONObject("result").getJSONObject("list").getJSONArray("data");
    }

    /** Pays the payee through the server, as another client would. */
    private static JSONObject pay(RxUserInfoVo payer, RxUserInfoVo payee, String money) {
        // The payer is charged with PAY, so only users made by walletUser can pay through this
        // helper.
        JSONObject body = new JSONObject();
        body.put("uId", payee.getUid());
        body.put("money", money);
        body.put("payment_code", PAY);
        return AppDriver.api("api/gathering", payer.getAccess_token(), body);
    }

    // ---- driving the app

    /** Signs the user in and opens the wallet screen, as the "me" tab opens it for a verified user. */
    private static PaymentActivity toWallet(AppDriver driver, RxUserInfoVo user) {
        AppDriver.signIn(user);
        // start returns a plain Activity, hence the cast to the wallet screen.
        PaymentActivity wallet = (PaymentActivity) driver.start(new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class));
        TextView amount = wallet.findViewById(R.id.tv_amount);
        // The shown balance must equal the server's formatted balance before callers act, so
        // clicks never land on a half-loaded screen.
        assertTrue(AppDriver.until(() -> amount.getText().toString().equals(AppDriver.balance(user)), 5000));
        return wallet;
    }

    /** The account of the last withdrawal as the withdrawal screen has loaded it ("" until then). */
    private static String lastWithdrawalAccount(CrashOutActivity screen) {
        try {
            // Reads the screen's private field by name, so renaming that field breaks this helper;
            // any reflection failure becomes an IllegalStateException that fails the test.
            java.lang.reflect.Field account = CrashOutActivity.class.getDeclaredField("account");
            account.setAccessible(true);
            return (String) account.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The rows' texts of a list, once it has this many rows, scrolled through as a person would. */
    private static String rowsText(RecyclerView list, int rows) {
        // Waits until the adapter is set, holds exactly this many items and, when rows is above 0,
        // has laid out at least one child; rows 0 passes on an empty list.
        assertTrue("the list shows " + rows + " rows", AppDriver.until(() -> list.getAdapter() != null
                && list.getAdapter().getItemCount() == rows && (rows == 0 || list.getChildCount() > 0), 5000));
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < rows; i++) {
            // Each position is scrolled into view first, because findViewHolderForAdapterPosition
            // gives null for rows that are not laid out.
            list.scrollToPosition(i);
            // The condition never holds and the wait is zero, so the call is made only for the
            // turn it gives the list after scrolling; its result is ignored.
            AppDriver.until(() -> false, 0);
            text.append(AppDriver.visibleTexts(list.findViewHolderForAdapterPosition(i).itemView)).append('\n');
        }
        return text.toString();
    }

    /** Reads the QR code an ImageView shows, as a camera pointed at the screen would. */
    private static JSONObject readQr(ImageView view) throws Exception {
        // Assumes the view holds a BitmapDrawable; callers wait for that before reading.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // One packed colour int per pixel, as RGBLuminanceSource takes them; a 300 by 300 code
        // gives 90000 entries.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // decode throws when no code is found in the image, which is why this helper and its
        // callers declare Exception.
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        // The code's text is parsed as JSON; the collect tests read its type, uid and money keys.
        return JSON.parseObject(text);
    }

    // ---- features

    /** The wallet shows the balance the server holds. */
    @Test
    public void walletShowsTheBalanceTheServerHolds() {
        RxUserInfoVo user = walletUser("Eva", "88.5");
        PaymentActivity wallet = toWallet(new AppDriver(), user);
        // The balance stored as 88.5 is shown with two decimals.
        assertEquals("88.50", ((TextView) wallet.findViewById(R.id.tv_amount)).getText().toString());
    }

    /** Top up by Alipay and by WeChat Pay; the stand-ins answer unpaid, the sheet says so and the balance stays. */
    @Test
    public void topUpAnsweredUnpaidLeavesTheBalance() {
        RxUserInfoVo user = walletUser("Fay", "10");
        AppDriver driver = new AppDriver();
        PaymentActivity wallet = toWallet(driver, user);
        AppDriver.click(wallet.findViewById(R.id.topUp));
        TopUpActivity topUp = driver.reach(TopUpActivity.class, 5000);
        RecyclerView amounts = topUp.findViewById(R.id.topUpRV);
        // The amount list must show six rows, one of them 100.
        assertTrue(rowsText(amounts, 6).contains("[100]"));
        // Child index 2 is the 100 amount in this list's layout.
        View hundred = amounts.getChildAt(2);
        // A single ACTION_DOWN at 0,0 with no matching UP is enough to pick the amount here, as
        // the next assertion checks.
        hundred.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("100", ((TextView) topUp.findViewById(R.id.et_money)).getText().toString());
        AppDriver.click(topUp.findViewById(R.id.btn_pay));

        // the pay sheet (kept as a controller: WeChat answers it with a new intent)
        Intent sheetIntent = shadowOf(topUp).getNextStartedActivityForResult().intent;
        // Kept as a controller rather than a bare activity so a new intent can be delivered to it
        // later, as WeChat answers it.
        ActivityController<WXPayEntryActivity> controller = Robolectric.buildActivity(WXPayEntryActivity.class, sheetIntent).setup();
        WXPayEntryActivity sheet = controller.get();
        // A fixed 200 ms pause with no condition, giving the sheet time to fill in before its
        // texts are read.
        AppDriver.until(() -> false, 200);
        // The amount appears as ￥100.00 and Alipay is the way chosen at first.
        assertTrue(AppDriver.visibleTexts(sheet).containsAll(java.util.Arrays.asList("￥100.00", sheet.getString(R.string.pay_way_ali))));
        AppDriver.click(sheet.findViewById(R.id.btn_pay));
        assertTrue("Alipay answers unpaid", AppDriver.toastShown(sheet.getString(R.string.pay_failed)));
        // A failed payment keeps the sheet open for another try.
        assertFalse(sheet.isFinishing());

        AppDriver.click(sheet.findViewById(R.id.ll_pay));
        RecyclerView ways = sheet.findViewById(R.id.payWayRv);
        // The way list is created on demand, so it is checked for null while waiting for its two
        // entries.
        assertTrue(AppDriver.until(() -> ways != null && ways.getChildCount() == 2, 5000));
        // The second entry is WeChat Pay, as the next assertion confirms.
        AppDriver.click(ways.getChildAt(1).findViewById(R.id.checkbox));
        assertTrue(AppDriver.visibleTexts(sheet).contains(sheet.getString(R.string.pay_way_wx)));
        // Toasts and started activities are cleared so the next toast and the next started
        // activity found can only come from this second try.
        ShadowToast.reset();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppDriver.click(sheet.findViewById(R.id.btn_pay));
        // A one-element array lets the lambda store the intent it finds, since locals it captures
        // must be effectively final.
        Intent[] answer = new Intent[1];
        assertTrue(AppDriver.until(() -> (answer[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000));
        // The captured intent is delivered back to the sheet as a new intent, the way the WeChat
        // answer arrives.
        controller.newIntent(answer[0]);
        assertTrue("WeChat Pay answers unpaid", AppDriver.toastShown(sheet.getString(R.string.pay_failed)));

        // Neither try changed the balance of 10.
        assertEquals("10.00", AppDriver.balance(user));
        int orders = 0;
        // Only this user's orders are counted, as the store also holds other tests' orders.
        for (Store.Order order : AppDriver.store().orders) {
            if (order.uid.equals(user.getUid())) {
                assertFalse(order.paid);
                orders++;
            }
        }
        assertEquals("one unpaid order per try", 2, orders);
    }

    /** Withdraw within the balance to the account the server holds; the balance drops and the withdrawal notice arrives. */
    @Test
    public void withdrawWithinTheBalance() {
        // Starting at 110, a withdrawal of 10 through the API leaves 100 and gives the server an
        // earlier account to return later.
        RxUserInfoVo user = walletUser("Gus", "110");
        JSONObject earlier = new JSONObject();
        earlier.put("money", "10");
        earlier.put("account", "gus@example.com");
        earlier.put("name", "李四");
        earlier.put("payment_code", PAY);
        assertEquals(200, AppDriver.api("api/withdraw", user.getAccess_token(), earlier).getIntValue("code"));

        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(user);
        AppDriver.click(main.findViewById(R.id.tv_my_wallet));
        PaymentActivity wallet = driver.reach(PaymentActivity.class, 5000);
        // The screen must show the 100.00 left after the earlier withdrawal.
        assertTrue(AppDriver.until(() -> "100.00".equals(((TextView) wallet.findViewById(R.id.tv_amount)).getText().toString()), 5000));
        AppDriver.click(wallet.findViewById(R.id.crash));
        CrashOutActivity out = driver.reach(CrashOutActivity.class, 5000);
        assertTrue(AppDriver.visibleTexts(out).contains("可提现余额 ¥100.00"));
        // the screen loads the last withdrawal's account, which its account dialog is prefilled with
        AppDriver.until(() -> !"".equals(lastWithdrawalAccount(out)), 5000);

        EditText money = out.findViewById(R.id.et_money);
        // 150 is above the 100 available, so the shortage label shows and confirming only gives a
        // toast.
        money.setText("150");
        assertTrue(out.findViewById(R.id.tv_enough).isShown());
        AppDriver.click(out.findViewById(R.id.confirmBtn));
        assertEquals("可提现余额不足", ShadowToast.getTextOfLatestToast());
        // No dialog may be open after the refused request.
        assertFalse("no account is asked for", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // 30 is within the balance, so the label hides and confirming opens the account dialog.
        money.setText("30");
        assertFalse(out.findViewById(R.id.tv_enough).isShown());
        AppDriver.click(out.findViewById(R.id.confirmBtn));
        // The newest dialog is the account dialog, prefilled with the account and name of the
        // earlier withdrawal.
        Dialog account = ShadowDialog.getLatestDialog();
        assertEquals("the account the server holds", "gus@example.com", ((EditText) account.findViewById(R.id.et_account)).getText().toString());
        assertEquals("李四", ((EditText) account.findViewById(R.id.et_name)).getText().toString());
        AppDriver.click(account.findViewById(R.id.tv_submit));
        // Answers with PAY the payment password prompt that submitting raises.
        AppDriver.enterPaymentPassword(null, PAY);
        assertTrue(AppDriver.until(out::isFinishing, 5000));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // 100 − 30 leaves 70.00 at the server.
        assertEquals("70.00", AppDriver.balance(user));

        // The notice is matched by message code 60002 and a body mentioning 30.00, waiting because
        // it may be stored after the screen has closed.
        assertTrue("the withdrawal notice is kept", AppDriver.until(() -> {
            for (SystemNotice notice : MessageDaoUtils.getAllSystemNotice(user.getUid())) {
                if (notice.getMsg_code() == 60002 && notice.getMsg_body().contains("30.00")) {
                    return true;
                }
            }
            return false;
        }, 5000));
    }

    /** The bills list every red packet, transfer, top-up and withdrawal of the month, by type. */
    @Test
    public void billsListEveryKindByType() {
        // The user pays 20, receives 5 and withdraws 30, giving three bills through the server's
        // own paths.
        RxUserInfoVo user = walletUser("Hal", "500"), other = walletUser("Ivy", "500");
        assertEquals(200, pay(user, other, "20").getIntValue("code"));
        assertEquals(200, pay(other, user, "5").getIntValue("code"));
        JSONObject withdraw = new JSONObject();
        withdraw.put("money", "30");
        withdraw.put("account", "hal@example.com");
        withdraw.put("name", "李四");
        withdraw.put("payment_code", PAY);
        assertEquals(200, AppDriver.api("api/withdraw", user.getAccess_token(), withdraw).getIntValue("code"));
        // a paid top-up and red packets, as the server holds them
        addBill(user, "50", 1, 1, "余额充值");
        // Operation 2 is shown as an outgoing amount (−8.80) and operation 1 as incoming (+3.50),
        // as the assertions below expect.
        addBill(user, "8.8", 2, 5, "发出红包");
        addBill(user, "3.5", 1, 2, "领取红包");

        AppDriver driver = new AppDriver();
        PaymentActivity wallet = toWallet(driver, user);
        AppDriver.click(wallet.findViewById(R.id.tv_confirm));
        TransactionActivity bills = driver.reach(TransactionActivity.class, 5000);
        RecyclerView list = bills.findViewById(R.id.rv_transaction_details);
        // Six rows in all: transfer out, transfer in, withdrawal, top-up and two red packets.
        String all = rowsText(list, 6);
        for (String line : new String[]{"-20.00", "+5.00", "-30.00", "+50.00", "-8.80", "+3.50", "提现", "余额充值", "发出红包", "领取红包"}) {
            assertTrue(line + " in\n" + all, all.contains(line));
        }
        // Spending sums the outgoing lines: 20 + 30 + 8.80 = 58.80.
        assertEquals("支出:￥58.80", ((TextView) bills.findViewById(R.id.expand)).getText().toString());

        // type "提现" only
        AppDriver.click(bills.findViewById(R.id.xqtitle_right_more_image));
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView typeList = types.getContentView().findViewById(R.id.chooseRv);
        // The type popup lists five choices; the wait's result is not asserted, so a short list
        // fails on the next line instead.
        AppDriver.until(() -> typeList.getChildCount() == 5, 2000);
        // Choice index 3 is the withdrawal filter, leaving only the −30.00 row.
        AppDriver.click(typeList.getChildAt(3));
        String withdrawals = rowsText(list, 1);
        assertTrue(withdrawals, withdrawals.contains("-30.00"));

        // another month: none
        AppDriver.click(bills.findViewById(R.id.rl_choose_month));
        PopupWindow months = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Calendar.MONTH is zero-based; adding 1 and taking the rest after 12 picks the next wheel
        // index and wraps 11 to 0, never this month's index.
        int thisMonth = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH);
        ((com.evrinix.qushuidao.weight.wheelview.WheelView) months.getContentView().findViewById(R.id.wv_sex))
                .setCurrentItem((thisMonth + 1) % 12);
        AppDriver.click(months.getContentView().findViewById(R.id.btn_myinfo_sure));
        // A month with no bills must empty the list and show the empty view.
        assertTrue(AppDriver.until(() -> list.getAdapter().getItemCount() == 0 && bills.findViewById(R.id.emptyView).isShown(), 5000));
    }

    /**
     * Adds a bill straight to the server's store, for kinds these tests do not create through the
     * API; op and source are stored as given.
     */
    private static void addBill(RxUserInfoVo user, String amount, int op, int source, String desc) {
        Store.Bill bill = new Store.Bill();
        // The nanoTime suffix gives each added bill its own id.
        bill.id = "test-" + System.nanoTime();
        bill.uid = user.getUid();
        bill.amount = new BigDecimal(amount);
        bill.operation_type = op;
        bill.source = source;
        bill.desc = desc;
        // Stored in seconds, so the bill falls in this month like the server's own lines.
        bill.created_at = System.currentTimeMillis() / 1000;
        // Locks the store as the server does, since it may be reading bills while the list is
        // added to.
        synchronized (AppDriver.store()) {
            AppDriver.store().bills.add(bill);
        }
    }

    /** My collect code, with and without a set amount, saved to pictures; the collect records list what came in. */
    @Test
    public void collectCodeWithAmountSavedAndRecords() throws Exception {
        RxUserInfoVo user = walletUser("Jo", "0"), payer = walletUser("Kim", "50");
        // Kim's payment of 6.6 gives the collect records exactly one row.
        assertEquals(200, pay(payer, user, "6.6").getIntValue("code"));
        AppDriver driver = new AppDriver();
        PaymentActivity wallet = toWallet(driver, user);
        AppDriver.click(wallet.findViewById(R.id.tv_collect_money));
        QrCodeCollectActivity collect = driver.reach(QrCodeCollectActivity.class, 5000);
        ImageView code = collect.findViewById(R.id.iv_qr_code);
        // The code image is produced after the screen opens, so wait for the bitmap before
        // decoding.
        assertTrue(AppDriver.until(() -> code.getDrawable() instanceof BitmapDrawable, 5000));
        JSONObject plain = readQr(code);
        // A code without an amount carries type 3, the user's uid and an empty money value.
        assertEquals(3, plain.getIntValue("type"));
        assertEquals(user.getUid(), plain.getString("uid"));
        assertEquals("", plain.getString("money"));

        AppDriver.click(collect.findViewById(R.id.set_money));
        SetAmountActivity set = driver.reach(SetAmountActivity.class, 5000);
        ((EditText) set.findViewById(R.id.et_money)).setText("12.5");
        AppDriver.click(set.findViewById(R.id.confirm));
        // The amount screen's result is handed back to the collect screen by hand, as Robolectric
        // does not do it itself.
        AppDriver.returnResult(set, collect);
        // The tip shows 12.50 with two decimals while the code carries the amount as typed, 12.5.
        assertEquals("￥12.50", ((TextView) collect.findViewById(R.id.tip)).getText().toString());
        assertEquals("12.5", readQr(code).getString("money"));

        AppDriver.click(collect.findViewById(R.id.save_img));
        assertEquals(collect.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        // The picture goes under the public DCIM folder, in a subfolder named after the app's
        // package; exactly one non-empty file must be there.
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), collect.getPackageName());
        File[] saved = album.listFiles();
        assertTrue("the code is saved to pictures", saved != null && saved.length == 1 && saved[0].length() > 0);

        AppDriver.click(collect.findViewById(R.id.record));
        CollectRecordActivity records = driver.reach(CollectRecordActivity.class, 5000);
        String rows = rowsText(records.findViewById(R.id.rv_record), 1);
        // The row must show the payer's nickname and the amount formatted as 6.60.
        assertTrue(rows, rows.contains("Kim") && rows.contains("6.60"));
    }

    /** Pay a user by reading their collect code; wrong password and too little money show the server's word. */
    @Test
    public void payByCollectCodeMovesTheMoney() throws Exception {
        RxUserInfoVo payee = walletUser("Lu", "0"), payer = walletUser("Max", "20");
        // the payee's code with an amount, as their collect screen shows it
        AppDriver.signIn(payee);
        AppDriver shown = new AppDriver();
        QrCodeCollectActivity collect = (QrCodeCollectActivity) shown.start(new Intent(RuntimeEnvironment.getApplication(), QrCodeCollectActivity.class));
        ImageView code = collect.findViewById(R.id.iv_qr_code);
        assertTrue(AppDriver.until(() -> code.getDrawable() instanceof BitmapDrawable, 5000));
        // Re-serialized from the decoded JSON, this is the text handed to the main screen as the
        // scan result.
        String content = readQr(code).toJSONString();

        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(payer);
        // Camera permission is granted first so the scan button opens the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppDriver.click(main.findViewById(R.id.iv_scanning));
        MyCaptureActivity scanner = driver.reach(MyCaptureActivity.class, 5000);
        assertNotNull(scanner);
        // The scan result is delivered to the main screen by hand, with the code's text under
        // codedContent.
        shadowOf(main).receiveResult(scanner.getIntent(), Activity.RESULT_OK, new Intent().putExtra("codedContent", content));
        ReceivablesActivity pay = driver.reach(ReceivablesActivity.class, 5000);
        assertNotNull("the payee's code opens the pay screen", pay);
        assertTrue(AppDriver.visibleTexts(pay).contains("Lu"));

        ((EditText) pay.findViewById(R.id.et_money)).setText("50");
        AppDriver.click(pay.findViewById(R.id.confirm));
        AppDriver.enterPaymentPassword(null, PAY);
        assertTrue(AppDriver.toastShown("余额不足"));

        ((EditText) pay.findViewById(R.id.et_money)).setText("12");
        AppDriver.click(pay.findViewById(R.id.confirm));
        AppDriver.enterPaymentPassword(null, "000000");
        assertTrue(AppDriver.toastShown("支付密码错误"));
        assertFalse(pay.isFinishing());

        // The amount field still holds 12, so this retry pays 12 with the right password.
        AppDriver.click(pay.findViewById(R.id.confirm));
        AppDriver.enterPaymentPassword(null, PAY);
        assertTrue(AppDriver.until(pay::isFinishing, 5000));
        assertEquals(pay.getString(R.string.pay_success), ShadowToast.getTextOfLatestToast());
        // 20 − 12 leaves the payer 8.00, and the payee's 0 becomes 12.00.
        assertEquals("8.00", AppDriver.balance(payer));
        assertEquals("12.00", AppDriver.balance(payee));
        // The newest bill comes first: 12.00 with operation 2 for the payer and operation 1 for
        // the payee.
        assertEquals("12.00", bills(payer).getJSONObject(0).getString("amount"));
        assertEquals(2, bills(payer).getJSONObject(0).getIntValue("operation_type"));
        assertEquals("12.00", bills(payee).getJSONObject(0).getString("amount"));
        assertEquals(1, bills(payee).getJSONObject(0).getIntValue("operation_type"));
    }
}
