/*
 * Drives the app under Robolectric against one server started for the whole class, and checks
 * sending red packets from start to finish. Each test creates fresh users through AppDriver, opens
 * a single or group chat, fills in the red packet screen and enters the payment password. It then
 * checks the packet the server stored, the sender's balance and, where a peer socket was opened
 * beforehand, the frame the recipient receives. Navigation helpers lead to the screens and tabs,
 * and read-back helpers pull the stored packet out of the server's store, taking the newest entry
 * as the one just sent.
 */
package com.evrinix.qushuidao.red;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrinix.qushuidao.AppDriver;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.MainActivity;
import com.evrinix.qushuidao.ac.group.ChatGroupMessageActivity;
import com.evrinix.qushuidao.ac.group.ChooseGroupAdminActivity;
import com.evrinix.qushuidao.ac.red.GroupRedPacketActivity;
import com.evrinix.qushuidao.ac.red.RedPacketActivity;
import com.evrinix.qushuidao.ac.single.ChatSingleMessageActivity;
import com.evrinix.qushuidao.ac.user.securitySettings.ConfirmAuthenticationActivity;
import com.evrinix.qushuidao.frg.red.ExclusiveFragment;
import com.evrinix.qushuidao.frg.red.OrdinaryFragment;
import com.evrinix.qushuidao.frg.red.RandomFragment;
import com.wz.common.rxvo.RxUserInfoVo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import standin.server.Store;

import static com.evrinix.qushuidao.AppDriver.awaitDialog;
import static com.evrinix.qushuidao.AppDriver.balance;
import static com.evrinix.qushuidao.AppDriver.enterPaymentPassword;
import static com.evrinix.qushuidao.AppDriver.newUser;
import static com.evrinix.qushuidao.AppDriver.returnResult;
import static com.evrinix.qushuidao.AppDriver.textOf;
import static com.evrinix.qushuidao.red.RedFixture.PAY;
import static com.evrinix.qushuidao.red.RedFixture.grab;
import static com.evrinix.qushuidao.red.RedFixture.verify;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Sending red packets: the real-name gate, to a friend, to a group (random, equal, exclusive), and the money rules. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketSendTest {

    /**
     * Runs once before any test in the class, so all tests share one server and its store. That is
     * why each test makes its own users, and why lastRedId takes the newest red entry instead of a
     * fixed index.
     */
    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    /**
     * Launches the main screen signed in as me, then starts the one-to-one chat from the friend's
     * uid, nickname and head. The assertNotNull makes the test fail here if the chat screen is not
     * reached within 5000 ms.
     */
    private static ChatSingleMessageActivity singleChat(AppDriver driver, RxUserInfoVo me, RxUserInfoVo friend) {
        MainActivity main = driver.launchMain(me);
        ChatSingleMessageActivity.startthis(main, friend.getUid(), friend.getNickname(), friend.getHead());
        ChatSingleMessageActivity chat = driver.reach(ChatSingleMessageActivity.class, 5000);
        assertNotNull(chat);
        return chat;
    }

    /** Opens the group chat and its red packet screen (the "红包" button) with the members loaded. */
    private static GroupRedPacketActivity groupRedScreen(AppDriver driver, RxUserInfoVo me, String gid) {
        MainActivity main = driver.launchMain(me);
        ChatGroupMessageActivity.startthis(main, gid, "群", "");
        ChatGroupMessageActivity chat = driver.reach(ChatGroupMessageActivity.class, 5000);
        assertNotNull(chat);
        // The red packet button is polled for up to 2000 ms before it is clicked, because it need
        // not be present the moment the chat is reached.
        AppDriver.until(() -> chat.findViewById(R.id.ll_red_packet) != null, 2000);
        AppDriver.click(chat.findViewById(R.id.ll_red_packet));
        GroupRedPacketActivity red = driver.reach(GroupRedPacketActivity.class, 5000);
        assertNotNull(red);
        TabLayout tabs = red.findViewById(R.id.tl_red_title);
        // The tab helper relies on exactly three tabs. These tests use index 0 for the ordinary
        // tab, 1 for the exclusive tab and 2 for the random tab.
        assertTrue("the tabs come with the member list", AppDriver.until(() -> tabs.getTabCount() == 3, 5000));
        return red;
    }

    /**
     * Selects the tab by index, then scans the attached fragments and returns the first one of the
     * requested class. If the index and class do not match any attached fragment, it throws
     * AssertionError.
     */
    private static <T extends Fragment> T tab(GroupRedPacketActivity red, int index, Class<T> type) {
        TabLayout tabs = red.findViewById(R.id.tl_red_title);
        tabs.getTabAt(index).select();
        // The condition is already true and the wait is 0 ms, so this only gives AppDriver.until
        // one pass between selecting the tab and reading the fragment list.
        AppDriver.until(() -> true, 0);
        for (Fragment f : red.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no tab " + type);
    }

    /**
     * Sets the text directly on the field. If the fragment has no view, or the id is not in it,
     * the call ends in a NullPointerException.
     */
    private static void type(Fragment f, int id, String text) {
        ((EditText) f.getView().findViewById(id)).setText(text);
    }

    /**
     * Returns a new list holding the packet's remaining shares from the server's store, so callers
     * loop over their own list instead of the store's.
     */
    private static List<BigDecimal> shares(String redId) {
        return new ArrayList<>(RedFixture.storeRed(redId).left);
    }

    /**
     * Starts from ZERO, so an empty list sums to 0. The result takes the largest scale of the
     * inputs, so shares like 3.33 + 3.33 + 3.34 give 10.00. This matters because BigDecimal.equals
     * also compares scale, so 10.00 does not equal 10.
     */
    private static BigDecimal sum(List<BigDecimal> values) {
        BigDecimal s = BigDecimal.ZERO;
        for (BigDecimal v : values) s = s.add(v);
        return s;
    }

    /**
     * Takes the last red entry in the store as the packet just sent. On an empty list, get(-1)
     * throws.
     */
    private static String lastRedId() {
        List<Store.Red> reds = AppDriver.store().reds;
        return reds.get(reds.size() - 1).id;
    }

    /** Without a verified real name the red packet button asks for verification and leads to it. */
    @Test
    public void unverifiedSenderIsSentToRealNameVerification() {
        // Unlike the other tests, this one never calls verify, so the sender's real name stays
        // unverified.
        RxUserInfoVo me = newUser("Alice"), bob = newUser("Bob");
        AppDriver.befriend(me, bob);
        AppDriver driver = new AppDriver();
        ChatSingleMessageActivity chat = singleChat(driver, me, bob);
        AppDriver.click(chat.findViewById(R.id.ll_red_packet));
        Dialog ask = awaitDialog(null);
        // The question asks whether to do real-name verification. Tapping tv_ok must lead to the
        // authentication screen.
        assertTrue(AppDriver.visibleTexts(ask.getWindow().getDecorView()).contains("是否进行实名认证?"));
        AppDriver.click(ask.findViewById(R.id.tv_ok));
        assertNotNull(driver.reach(ConfirmAuthenticationActivity.class, 5000));
    }

    /** Amount, greeting and payment password send the packet; the friend gets it live as msg_type "4". */
    @Test
    public void sendRedPacketToFriend() {
        RxUserInfoVo me = newUser("Alice"), bob = newUser("Bob");
        AppDriver.befriend(me, bob);
        // The assertion later in this test expects 100.00 − 12.50 = 87.50 after sending.
        verify(me, "100.00");
        // The friend's socket is opened before sending, so the live frame can be awaited after the
        // packet goes out.
        AppDriver.Peer peer = AppDriver.peer(bob);
        AppDriver driver = new AppDriver();
        ChatSingleMessageActivity chat = singleChat(driver, me, bob);
        AppDriver.click(chat.findViewById(R.id.ll_red_packet));
        RedPacketActivity red = driver.reach(RedPacketActivity.class, 5000);
        assertNotNull(red);
        ((EditText) red.findViewById(R.id.et_money)).setText("12.5");
        ((EditText) red.findViewById(R.id.et_money_content)).setText("新年快乐");
        // The total echoes the amount as typed, "12.5". The server reports the same amount with
        // two decimals, "12.50", in the frame and in the balance.
        assertEquals("￥12.5", textOf(red, R.id.tv_total_money));
        AppDriver.click(red.findViewById(R.id.tv_send_red_packet));
        enterPaymentPassword(null, PAY);
        // The red packet screen finishes only once the payment goes through. returnResult then
        // hands its result to the chat, which must show the bubble with the greeting.
        assertTrue(AppDriver.until(red::isFinishing, 5000));
        returnResult(red, chat);
        RedFixture.awaitView(chat.getWindow().getDecorView(), R.id.rl_red_bg, "新年快乐");
        assertEquals("87.50", balance(me));

        JSONObject frame = peer.await(5005, 5000);
        assertNotNull("the friend receives it live", frame);
        // msg_body is itself a JSON string, and its content is another JSON string, so each level
        // is parsed separately.
        JSONObject body = JSON.parseObject(frame.getJSONObject("content").getString("msg_body"));
        assertEquals("4", body.getString("msg_type"));
        JSONObject info = JSON.parseObject(body.getString("content"));
        assertEquals("12.50", info.getString("money"));
        assertEquals("新年快乐", info.getString("desc"));
    }

    /** Refusals: a wrong password and too small a balance each show the server's message; nothing is paid. */
    @Test
    public void wrongPasswordAndLowBalanceShowTheServersMessage() {
        RxUserInfoVo me = newUser("Alice"), bob = newUser("Bob");
        AppDriver.befriend(me, bob);
        // A balance of 5.00 is below the 12 typed next, so once the password is right the server
        // refuses for lack of money.
        verify(me, "5.00");
        AppDriver driver = new AppDriver();
        ChatSingleMessageActivity chat = singleChat(driver, me, bob);
        AppDriver.click(chat.findViewById(R.id.ll_red_packet));
        RedPacketActivity red = driver.reach(RedPacketActivity.class, 5000);
        ((EditText) red.findViewById(R.id.et_money)).setText("12");
        AppDriver.click(red.findViewById(R.id.tv_send_red_packet));
        // "654321" is not PAY, so the first attempt fails on the password and the screen stays
        // open.
        enterPaymentPassword(null, "654321");
        assertTrue(AppDriver.until(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(red.isFinishing());

        // The dialog from the first attempt is captured before the second click and passed to
        // enterPaymentPassword together with the correct password.
        Dialog first = ShadowDialog.getLatestDialog();
        AppDriver.click(red.findViewById(R.id.tv_send_red_packet));
        enterPaymentPassword(first, PAY);
        assertTrue(AppDriver.until(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(red.isFinishing());
        // Neither refusal took any money, so the balance is still the starting 5.00.
        assertEquals("5.00", balance(me));
    }

    /** Random split: total and count go to the server, whose shares add up to the total. */
    @Test
    public void groupRandomPacketIsSplitByTheServer() {
        RxUserInfoVo me = newUser("Alice"), bob = newUser("Bob"), carol = newUser("Carol");
        // A three-member group: the sender and two possible recipients.
        String gid = RedFixture.group(me, bob, carol);
        verify(me, "100.00");
        AppDriver.Peer peer = AppDriver.peer(bob);
        AppDriver driver = new AppDriver();
        GroupRedPacketActivity red = groupRedScreen(driver, me, gid);
        Fragment random = tab(red, 2, RandomFragment.class);
        type(random, R.id.et_random_red, "10");
        type(random, R.id.et_red_number, "3");
        // Like the single chat, the random tab shows the total as typed, "￥10", without padded
        // decimals.
        assertEquals("￥10", textOf(red, R.id.tv_total_money));
        AppDriver.click(red.findViewById(R.id.tv_send_red_packet));
        enterPaymentPassword(null, PAY);
        assertTrue(AppDriver.until(red::isFinishing, 5000));

        Store.Red sent = RedFixture.storeRed(lastRedId());
        // In these tests the server's type codes are "1" for random, "2" for equal and "3" for
        // exclusive.
        assertEquals("1", sent.type);
        assertEquals(3, sent.left.size());
        // The shares add up to exactly 10.00, and 100.00 − 10.00 leaves the 90.00 checked next.
        assertEquals(new BigDecimal("10.00"), sum(shares(sent.id)));
        assertEquals("90.00", balance(me));
        assertNotNull("members get it live", peer.await(5005, 5000));
    }

    /** Equal split: the ordinary tab's amount is per packet, so the total is amount × count. */
    @Test
    public void groupEqualPacketSendsAmountTimesCount() {
        RxUserInfoVo me = newUser("Alice"), bob = newUser("Bob"), carol = newUser("Carol");
        String gid = RedFixture.group(me, bob, carol);
        verify(me, "100.00");
        AppDriver driver = new AppDriver();
        GroupRedPacketActivity red = groupRedScreen(driver, me, gid);
        Fragment ordinary = tab(red, 0, OrdinaryFragment.class);
        TabLayout tabs = red.findViewById(R.id.tl_red_title);
        // Checks the default text colour of the unselected tab titles.
        assertEquals("the other tabs' titles are #333333", 0xFF333333, tabs.getTabTextColors().getDefaultColor());
        type(ordinary, R.id.et_red_number, "3");
        type(ordinary, R.id.et_red_ordinary, "0.1");
        // The per-packet amount times the count, 0.1 × 3, is shown with two decimals as "￥0.30".
        assertEquals("￥0.30", textOf(red, R.id.tv_total_money));
        AppDriver.click(red.findViewById(R.id.tv_send_red_packet));
        enterPaymentPassword(null, PAY);
        assertTrue(AppDriver.until(red::isFinishing, 5000));

        Store.Red sent = RedFixture.storeRed(lastRedId());
        assertEquals("2", sent.type);
        assertEquals(new BigDecimal("0.30"), sent.money);
        // Every share is 0.10, and 100.00 − 0.30 leaves 99.70.
        for (BigDecimal share : shares(sent.id)) assertEquals(new BigDecimal("0.10"), share);
        assertEquals("99.70", balance(me));
    }

    /** Exclusive: the receiver is chosen among the other members; only that member can grab it. */
    @Test
    public void exclusivePacketGoesToTheChosenMember() {
        RxUserInfoVo me = newUser("Alice"), bob = newUser("Bob"), carol = newUser("Carol");
        String gid = RedFixture.group(me, bob, carol);
        verify(me, "100.00");
        AppDriver driver = new AppDriver();
        GroupRedPacketActivity red = groupRedScreen(driver, me, gid);
        Fragment exclusive = tab(red, 1, ExclusiveFragment.class);
        type(exclusive, R.id.et_exclusive_red, "6");
        AppDriver.click(red.findViewById(R.id.tv_send_red_packet));
        // Sending with no receiver chosen stops at this toast; no password step opens.
        assertEquals("请选择发送对象", ShadowToast.getTextOfLatestToast());

        AppDriver.click(exclusive.getView().findViewById(R.id.rl_exclusive_red_send_who));
        ChooseGroupAdminActivity choose = driver.reach(ChooseGroupAdminActivity.class, 5000);
        assertNotNull(choose);
        RecyclerView list = choose.findViewById(R.id.rl_recycle_view);
        View carolRow = AppDriver.rowShowing(list, "Carol");
        // The chooser lists the other members only; the sender's own name must not appear.
        assertFalse("the sender is not offered", AppDriver.visibleTexts(list).contains("Alice"));
        AppDriver.click(carolRow);
        assertTrue(choose.isFinishing());
        // Passing the chooser's result back must make the exclusive tab show the chosen name
        // before sending.
        returnResult(choose, red);
        assertEquals("Carol", ((TextView) exclusive.getView().findViewById(R.id.tv_exclusive_red_send_who)).getText().toString());
        AppDriver.click(red.findViewById(R.id.tv_send_red_packet));
        enterPaymentPassword(null, PAY);
        assertTrue(AppDriver.until(red::isFinishing, 5000));

        Store.Red sent = RedFixture.storeRed(lastRedId());
        assertEquals("3", sent.type);
        assertEquals(carol.getUid(), sent.exclusive_uid);
        // Grabbing as Bob returns a refusal message with no result. Grabbing as Carol returns the
        // full 6.00.
        assertEquals("这是专属红包，你无法领取", grab(bob, sent.id).getString("message"));
        assertEquals("6.00", grab(carol, sent.id).getJSONObject("result").getString("money"));
    }
}
