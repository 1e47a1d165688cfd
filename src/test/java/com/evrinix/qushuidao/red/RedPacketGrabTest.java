/*
 * Robolectric tests of grabbing red packets through the app's screens, as one signed-in user,
 * while the other users act only through server calls from RedFixture. Each test makes fresh users
 * and a friendship or group. It gives the sender a verified wallet, releases packets, then opens
 * the app and checks what is shown: dialogs, detail lists, toasts, settings popups and wallet
 * statistics. Balances are then read back from the server. The server is started once for the
 * whole class, and each test uses its own AppDriver to launch screens and reach the next activity.
 * Screens fill in after their requests answer, so most checks poll with AppDriver.until within a
 * time limit instead of reading at once.
 */
package com.evrinix.qushuidao.red;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.evrinix.qushuidao.AppDriver;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.MainActivity;
import com.evrinix.qushuidao.ac.group.ChatGroupMessageActivity;
import com.evrinix.qushuidao.ac.group.SettingGroupInfoActivity;
import com.evrinix.qushuidao.ac.red.RedPacketDetailsActivity;
import com.evrinix.qushuidao.ac.red.UnclaimedRedActivity;
import com.evrinix.qushuidao.ac.single.ChatSingleMessageActivity;
import com.evrinix.qushuidao.ac.user.PaymentActivity;
import com.evrinix.qushuidao.ac.user.RedDetailsActivity;
import com.evrinix.qushuidao.ac.user.SystemNotifyActivity;
import com.evrinix.qushuidao.frg.red.MyIssueRedFragment;
import com.evrinix.qushuidao.frg.red.MyReceivedRedFragment;
import com.wz.common.rxvo.RxUserInfoVo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

import static com.evrinix.qushuidao.AppDriver.awaitDialog;
import static com.evrinix.qushuidao.AppDriver.balance;
import static com.evrinix.qushuidao.AppDriver.newUser;
import static com.evrinix.qushuidao.AppDriver.returnResult;
import static com.evrinix.qushuidao.red.RedFixture.awaitView;
import static com.evrinix.qushuidao.red.RedFixture.grab;
import static com.evrinix.qushuidao.red.RedFixture.redId;
import static com.evrinix.qushuidao.red.RedFixture.release;
import static com.evrinix.qushuidao.red.RedFixture.verify;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Grabbing red packets and what follows: details, unclaimed packets, auto-collect, statistics, refunds.
 * A tall screen keeps every chat row in view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class RedPacketGrabTest {

    @BeforeClass
    public static void startServer() {
        // Runs once before any test; every later AppDriver.api call and RedFixture.storeRed lookup
        // depends on this server being up.
        AppDriver.server();
    }

    /**
     * Launches the main screen as me and then starts the group chat from it. The title and avatar
     * passed to startthis are fixed values and are not checked by any test.
     */
    private static ChatGroupMessageActivity groupChat(AppDriver driver, RxUserInfoVo me, String gid) {
        MainActivity main = driver.launchMain(me);
        ChatGroupMessageActivity.startthis(main, gid, "群", "");
        // reach waits up to five seconds for the chat activity; the assert turns a timeout into a
        // clear failure here rather than a null pointer later.
        ChatGroupMessageActivity chat = driver.reach(ChatGroupMessageActivity.class, 5000);
        assertNotNull(chat);
        return chat;
    }

    private static List<String> texts(Dialog d) {
        // Reads the texts shown in a dialog's decor view, so a check sees what the open dialog
        // displays and not the chat behind it.
        return AppDriver.visibleTexts(d.getWindow().getDecorView());
    }

    /** Taps the received red packet row showing the greeting; returns the dialog it opens. */
    private static Dialog tapPacket(Activity chat, String greeting, Dialog previous) {
        AppDriver.click(awaitView(chat.getWindow().getDecorView(), R.id.rl_accept_red_bg, greeting));
        // previous is the dialog the last tap opened, or null on the first tap; awaitDialog
        // receives it while the test waits for the dialog this tap opens.
        return awaitDialog(previous);
    }

    /** The friend taps the packet, opens it, sees the details; the amount is now in the friend's balance. */
    @Test
    public void grabFriendsRedPacket() {
        RxUserInfoVo alice = newUser("Alice"), me = newUser("Bob");
        AppDriver.befriend(alice, me);
        verify(alice, "50.00");
        // Target type "1" with Bob's uid addresses the single chat between the two. One share of
        // 8.88 leaves Alice 50.00 − 8.88 = 41.12, and both amounts are asserted at the end.
        release(alice, "1", me.getUid(), "2", 1, "8.88", "大吉大利", "");
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(me);
        ChatSingleMessageActivity.startthis(main, alice.getUid(), "Alice", alice.getHead());
        ChatSingleMessageActivity chat = driver.reach(ChatSingleMessageActivity.class, 5000);
        // The row is found by its greeting text, so this tap opens the packet released just above.
        Dialog open = tapPacket(chat, "大吉大利", null);
        assertTrue(texts(open).contains("Alice发的红包"));
        AppDriver.click(open.findViewById(R.id.iv_open_red));
        RedPacketDetailsActivity details = driver.reach(RedPacketDetailsActivity.class, 5000);
        assertNotNull(details);
        // The details screen loads its data after it opens; the wait on "8.88元" makes sure the
        // header texts checked next are already filled in.
        AppDriver.until(() -> AppDriver.visibleTexts(details).contains("8.88元"), 5000);
        assertTrue(AppDriver.visibleTexts(details).contains("Alice发出的红包"));
        assertTrue(AppDriver.visibleTexts(details).contains("1个红包共8.88元"));
        assertEquals("8.88", balance(me));
        assertEquals("41.12", balance(alice));
    }

    /** A packet already grabbed and a packet already emptied open the "received" dialog, not the grab. */
    @Test
    public void secondGrabAndEmptiedPacketShowTheirState() {
        RxUserInfoVo alice = newUser("Alice"), me = newUser("Bob"), carol = newUser("Carol");
        String gid = RedFixture.group(alice, me, carol);
        verify(alice, "50.00");
        // Two shares of 4.00 are released. Bob's later grab shows up as 2.00 in his balance.
        release(alice, "2", gid, "2", 2, "4.00", "甲", "");
        // Carol takes the only share of "丙" before Bob opens the chat, so that packet is already
        // empty when he taps it.
        grab(carol, redId(release(alice, "2", gid, "2", 1, "1.00", "丙", "")));
        AppDriver driver = new AppDriver();
        ChatGroupMessageActivity chat = groupChat(driver, me, gid);

        Dialog open = tapPacket(chat, "甲", null);
        AppDriver.click(open.findViewById(R.id.iv_open_red));
        RedPacketDetailsActivity details = driver.reach(RedPacketDetailsActivity.class, 5000);
        assertNotNull(details);
        assertEquals("2.00", balance(me));
        details.finish();
        // The details screen is finished and handed back to the chat before the chat is tapped
        // again, so the next tap lands on the chat screen.
        returnResult(details, chat);

        Dialog again = tapPacket(chat, "甲", open);
        assertTrue(texts(again).contains("你已领取红包"));
        // With the packet already grabbed, the dialog hides the open button and only the close
        // button remains.
        assertFalse(again.findViewById(R.id.iv_open_red).isShown());
        // The dialog is closed before the next tap so that it does not cover the "丙" row.
        AppDriver.click(again.findViewById(R.id.iv_close_red));

        Dialog emptied = tapPacket(chat, "丙", again);
        assertTrue(texts(emptied).contains("红包已被领取"));
        assertTrue(texts(emptied).contains("看看大家手气"));
        // Opening the emptied packet paid nothing, so Bob's balance is still the 2.00 from "甲".
        assertEquals("2.00", balance(me));
    }

    /** A packet exclusive to another member offers no grab; a member barred from red packets is refused. */
    @Test
    public void exclusiveForAnotherAndBarredMemberCannotGrab() {
        RxUserInfoVo alice = newUser("Alice"), me = newUser("Bob"), carol = newUser("Carol");
        String gid = RedFixture.group(alice, me, carol);
        verify(alice, "50.00");
        // Type "3" with Carol's uid as exclusive_uid makes the packet Carol's alone; Bob should
        // see her name and no open button.
        release(alice, "2", gid, "3", 1, "5.00", "专属", carol.getUid());
        JSONObject bar = new JSONObject();
        bar.put("gid", gid);
        bar.put("uids", me.getUid());
        bar.put("status", "1");
        // Status "1" bars Bob in this group. Code 200 is checked so the bar is known to be in
        // place before "禁" is released.
        assertEquals(200, AppDriver.api("chat/group_user/setDisableGetRed", alice.getAccess_token(), bar).getIntValue("code"));
        release(alice, "2", gid, "2", 2, "2.00", "禁", "");
        AppDriver driver = new AppDriver();
        ChatGroupMessageActivity chat = groupChat(driver, me, gid);

        Dialog exclusive = tapPacket(chat, "专属", null);
        assertTrue(texts(exclusive).contains("仅Carol可领取"));
        assertFalse(exclusive.findViewById(R.id.iv_open_red).isShown());
        AppDriver.click(exclusive.findViewById(R.id.iv_close_red));

        Dialog barred = tapPacket(chat, "禁", exclusive);
        AppDriver.click(barred.findViewById(R.id.iv_open_red));
        // The refusal appears only as a toast, so the test polls the latest toast text, and the
        // balance stays 0.00.
        assertTrue(AppDriver.until(() -> "你已被禁止领取红包".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("0.00", balance(me));
    }

    /** After grabbing, the details show who grabbed how much, the total and the luckiest grab. */
    @Test
    public void detailsShowWhoGrabbedHowMuch() {
        RxUserInfoVo alice = newUser("Alice"), me = newUser("Bob"), carol = newUser("Carol");
        String gid = RedFixture.group(alice, me, carol);
        verify(alice, "50.00");
        // Type "1" with two shares of 5.00. The split is not fixed in advance, so Carol's share is
        // read from her grab answer and Bob's share is derived from it.
        String id = redId(release(alice, "2", gid, "1", 2, "5.00", "看手气", ""));
        String carolGot = grab(carol, id).getJSONObject("result").getString("money");
        AppDriver driver = new AppDriver();
        ChatGroupMessageActivity chat = groupChat(driver, me, gid);
        AppDriver.click(tapPacket(chat, "看手气", null).findViewById(R.id.iv_open_red));
        RedPacketDetailsActivity details = driver.reach(RedPacketDetailsActivity.class, 5000);
        assertNotNull(details);
        RecyclerView people = details.findViewById(R.id.rv_red_people);
        // Two rows means both grabs are listed, Carol's and Bob's, and the packet is now empty.
        assertTrue(AppDriver.until(() -> people.getChildCount() == 2, 5000));
        List<String> shown = AppDriver.visibleTexts(details);
        assertTrue(shown.contains("Alice发出的红包"));
        assertTrue(shown.contains("看手气"));
        assertTrue(shown.contains("2个红包共5.00元"));
        assertTrue(shown.contains("Bob") && shown.contains("Carol"));
        assertTrue(shown.contains(carolGot + "元"));
        // Bob's share is 5.00 minus Carol's, computed with BigDecimal so that two decimal places
        // stay, e.g. 5.00 − 1.37 = 3.63 and the text sought is "3.63元".
        assertTrue(shown.contains(new BigDecimal("5.00").subtract(new BigDecimal(carolGot)) + "元"));
        // Exactly one row carries the luckiest label, even though two people grabbed.
        assertEquals(1, shown.stream().filter("手气最佳"::equals).count());
    }

    /** Opens the group settings from the group chat's title bar, once they are loaded. */
    private static SettingGroupInfoActivity groupSettings(AppDriver driver, ChatGroupMessageActivity chat) {
        // The more button in the chat title bar opens the group settings.
        AppDriver.click(chat.findViewById(R.id.xqtitle_right_more_image));
        SettingGroupInfoActivity settings = driver.reach(SettingGroupInfoActivity.class, 5000);
        assertNotNull(settings);
        // the screen answers taps once its group info and settings are in (its spinner shows till then)
        AppDriver.until(() -> !AppDriver.loading(settings), 5000);
        return settings;
    }

    /** The group settings list the packets still open for me; the filter narrows them; one is grabbed there. */
    @Test
    public void unclaimedPacketsAreListedFilteredAndGrabbed() {
        RxUserInfoVo alice = newUser("Alice"), me = newUser("Bob"), carol = newUser("Carol");
        String gid = RedFixture.group(alice, me, carol);
        verify(alice, "50.00");
        // Two one-share packets of 3.00 and 8.00 give the filter something to tell apart.
        release(alice, "2", gid, "2", 1, "3.00", "小", "");
        release(alice, "2", gid, "2", 1, "8.00", "大", "");
        AppDriver driver = new AppDriver();
        SettingGroupInfoActivity settings = groupSettings(driver, groupChat(driver, me, gid));
        AppDriver.click(settings.findViewById(R.id.ll_unclaimed_red));
        UnclaimedRedActivity unclaimed = driver.reach(UnclaimedRedActivity.class, 5000);
        assertNotNull(unclaimed);
        RecyclerView list = unclaimed.findViewById(R.id.rv_ban_red);
        // Both packets are still open for Bob, so the unclaimed list starts with two rows.
        assertTrue(AppDriver.until(() -> list.getChildCount() == 2, 5000));

        AppDriver.click(unclaimed.findViewById(R.id.xqtitle_right_setting_red_image));
        // The filter opens as a PopupWindow rather than an activity, so it is taken from the
        // shadow application's latest popup.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View popup = filter.getContentView();
        // "Greater than" with 5 keeps only the 8.00 packet, because 3.00 < 5 drops out, which
        // leaves one row.
        AppDriver.click(popup.findViewById(R.id.tv_greater));
        ((EditText) popup.findViewById(R.id.et_money)).setText("5");
        AppDriver.click(popup.findViewById(R.id.tv_ok));
        assertTrue(AppDriver.until(() -> list.getChildCount() == 1, 5000));
        assertTrue(AppDriver.visibleTexts(list).contains("大"));

        AppDriver.click(list.getChildAt(0));
        Dialog open = awaitDialog(null);
        AppDriver.click(open.findViewById(R.id.iv_open_red));
        RedPacketDetailsActivity details = driver.reach(RedPacketDetailsActivity.class, 5000);
        assertNotNull(details);
        details.finish();
        returnResult(details, unclaimed);
        // After the grab, the list refreshes to the packets still open and still above 5, which is
        // none.
        assertTrue(AppDriver.until(() -> list.getChildCount() == 0, 5000));
        // The one share of 8.00 went to Bob.
        assertEquals("8.00", balance(me));
    }

    /** A member who turns on auto-collect gets a share of a packet left open that long. */
    @Test
    public void autoCollectTakesAShareForTheMember() {
        RxUserInfoVo alice = newUser("Alice"), me = newUser("Bob"), carol = newUser("Carol");
        String gid = RedFixture.group(alice, me, carol);
        verify(alice, "50.00");
        AppDriver driver = new AppDriver();
        SettingGroupInfoActivity settings = groupSettings(driver, groupChat(driver, me, gid));
        // Tapping the auto-collect setting opens its choices in a popup. The wait is needed
        // because the popup may not exist right after the tap.
        AppDriver.click(settings.findViewById(R.id.tv_regularly_credit));
        AppDriver.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 5000);
        RecyclerView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rv_regularly_credit);
        AppDriver.click(AppDriver.rowShowing(options, "1分钟"));
        // The settings field shows the chosen interval, which confirms the choice was taken before
        // any packet is released.
        assertEquals("1分钟", AppDriver.textOf(settings, R.id.tv_regularly_credit));

        String early = redId(release(alice, "2", gid, "2", 2, "4.00", "", ""));
        String late = redId(release(alice, "2", gid, "2", 2, "4.00", "", ""));
        // Moving the early packet back 61 seconds makes it older than the one minute chosen. The
        // late packet keeps its real time.
        RedFixture.age(early, 61);
        // Bob's auto-collected share of the early packet is 4.00 / 2 = 2.00.
        assertTrue(AppDriver.until(() -> "2.00".equals(balance(me)), 5000));
        // The late packet, not yet a minute old, has no grabs at all.
        assertTrue("a packet not yet that old stays", RedFixture.storeRed(late).grabs.isEmpty());
        // Only Bob turned on auto-collect, so Carol receives nothing.
        assertEquals("0.00", balance(carol));
    }

    /** The year's received and sent packets, with totals, from the wallet. */
    @Test
    public void statisticsOfSentAndReceivedPackets() {
        RxUserInfoVo me = newUser("Alice"), bob = newUser("Bob"), carol = newUser("Carol");
        String gid = RedFixture.group(me, bob, carol);
        verify(me, "50.00");
        verify(bob, "50.00");
        release(me, "2", gid, "2", 2, "4.00", "", "");
        // Alice also sends Bob 1.00 directly, so her sent packets are the 4.00 group packet plus
        // this one.
        release(me, "1", bob.getUid(), "2", 1, "1.00", "", "");
        // Bob's 2.50 to Alice, grabbed by her, is the only packet Alice receives.
        grab(me, redId(release(bob, "1", me.getUid(), "2", 1, "2.50", "", "")));
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(me);
        PaymentActivity.startthis(main);
        PaymentActivity wallet = driver.reach(PaymentActivity.class, 5000);
        AppDriver.click(wallet.findViewById(R.id.tv_red_paper));
        RedDetailsActivity stats = driver.reach(RedDetailsActivity.class, 5000);
        assertNotNull(stats);
        MyReceivedRedFragment received = null;
        MyIssueRedFragment sent = null;
        // The two tabs are found among the fragments by their type. If either is missing, getView
        // on the next line fails.
        for (Fragment f : stats.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyReceivedRedFragment) received = (MyReceivedRedFragment) f;
            if (f instanceof MyIssueRedFragment) sent = (MyIssueRedFragment) f;
        }
        View in = received.getView(), out = sent.getView();
        // Received total 2.50 from the one packet, so the count is 1.
        assertTrue(AppDriver.until(() -> "2.50元".equals(AppDriver.textOf(in, R.id.tv_money)), 5000));
        assertEquals("1", AppDriver.textOf(in, R.id.tv_collect_num));
        // Sent total 4.00 + 1.00 = 5.00 across 2 packets, and both are listed as rows.
        assertTrue(AppDriver.until(() -> "5.00元".equals(AppDriver.textOf(out, R.id.tv_money)), 5000));
        assertEquals("2", AppDriver.textOf(out, R.id.tv_all));
        RecyclerView sentRows = out.findViewById(R.id.rv_red_details);
        assertTrue(AppDriver.until(() -> sentRows.getChildCount() == 2, 5000));
    }

    /** What is left of an expired packet goes back to the sender, who gets the refund notice. */
    @Test
    public void expiredPacketIsRefundedToTheSender() {
        RxUserInfoVo me = newUser("Alice"), bob = newUser("Bob"), carol = newUser("Carol");
        String gid = RedFixture.group(me, bob, carol);
        verify(me, "50.00");
        // Three shares of 9.00, that is 3.00 each. Bob grabs one, so 6.00 stays in the packet.
        String id = redId(release(me, "2", gid, "2", 3, "9.00", "过期", ""));
        grab(bob, id);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(me);
        // Moving it back one day plus one second puts it just past the time after which it counts
        // as expired.
        RedFixture.age(id, 24 * 3600 + 1);
        // Alice's balance is 50.00 − 9.00 + 6.00 = 47.00 once the remaining 6.00 comes back to
        // her.
        assertTrue(AppDriver.until(() -> "47.00".equals(balance(me)), 5000));
        // Once expired, a grab is refused with a message and pays Carol nothing.
        assertEquals("红包已过期", grab(carol, id).getString("message"));

        SystemNotifyActivity.startthis(main);
        SystemNotifyActivity notices = driver.reach(SystemNotifyActivity.class, 5000);
        assertNotNull(notices);
        // The refund notice shows the returned 6.00 and is titled as a refund.
        assertTrue(AppDriver.until(() -> AppDriver.visibleTexts(notices).contains("￥6.00"), 5000));
        assertTrue(AppDriver.visibleTexts(notices).contains("红包退回"));
    }
}
