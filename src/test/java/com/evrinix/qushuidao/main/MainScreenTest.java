/*
 * Drives the logged-in main screen end to end under Robolectric, against one server that AppDriver
 * starts for the whole class. Each test creates fresh users and links them through the server's
 * HTTP API, then opens MainActivity through launchMain. It acts through the screen's views, the
 * RxBus, websocket peers that stand in for the other users, or lifecycle callbacks called by hand.
 * It checks visible texts, the local DAO tables and server answers. Frames and pushes arrive
 * asynchronously, so checks poll with AppDriver.until or eventually. launchMain returns only after
 * the server's offline queue for the user reads empty and the clearing service has been given its
 * start intent.
 */
package com.evrinix.qushuidao.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evrinix.qushuidao.AppDriver;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.MainActivity;
import com.evrinix.qushuidao.ac.capture.MyCaptureActivity;
import com.evrinix.qushuidao.ac.friend.AddFriendActivity;
import com.evrinix.qushuidao.ac.friend.FriendDetailsActivity;
import com.evrinix.qushuidao.ac.friend.NewFriendActivity;
import com.evrinix.qushuidao.ac.friend.ScanAddGroupActivity;
import com.evrinix.qushuidao.ac.group.MyGroupMessageActivity;
import com.evrinix.qushuidao.ac.single.ChatSingleInfoActivity;
import com.evrinix.qushuidao.ac.single.ChatSingleMessageActivity;
import com.evrinix.qushuidao.ac.user.SystemNotifyActivity;
import com.evrinix.qushuidao.dao.ChatMessage;
import com.evrinix.qushuidao.dao.ChatMessageDao;
import com.evrinix.qushuidao.dao.DaoSession;
import com.evrinix.qushuidao.dao.MessageListDao;
import com.evrinix.qushuidao.service.ClearingTimeService;
import com.evrinix.qushuidao.utils.ForegroundCallbacks;
import com.evrinix.qushuidao.vo.rxbus.SendMessage;
import com.evrinix.qushuidao.websocket.WebSocketUtils;
import com.evrinix.qushuidao.wxapi.WXEntryActivity;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.util.RxBus;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static com.evrinix.qushuidao.AppDriver.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen after login: start-up sync, tabs and badges, the conversation list, live messaging. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MainScreenTest {

    /**
     * Runs once before any test, so every test shares one server; each test creates its own users
     * through AppDriver.newUser.
     */
    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    // ---- features

    /** The start checks the token, stores friends, groups and members, and opens the socket. */
    @Test
    public void startSyncsContactsAndGroupsThenConnects() {
        // Alice is the account that signs in; Bob and Carol supply the friends and the group
        // members.
        RxUserInfoVo alice = AppDriver.newUser("Alice"), bob = AppDriver.newUser("Bob"), carol = AppDriver.newUser("Carol");
        AppDriver.befriend(alice, bob);
        AppDriver.befriend(alice, carol);
        // The group is created before Alice launches, so its notices wait on the server and reach
        // her during the start sync; the group_id from the response is compared with the stored
        // group below.
        String gid = AppDriver.api("chat/group/createGroup", alice.getAccess_token(), json("ids", bob.getUid() + "," + carol.getUid()))
                .getJSONObject("result").getString("group_id");

        MainActivity main = launchMain(alice);

        // ll_login_overdue is the relogin bar; GONE means the token check at start accepted
        // Alice's token.
        assertEquals(View.GONE, main.findViewById(R.id.ll_login_overdue).getVisibility());
        // the two "invited into the group" lines that came while away are unread
        eventually("[消息, 2, 通讯录, 我的]", () -> AppDriver.visibleTexts(main.findViewById(R.id.bottom_navigation)));
        // The application's DaoSession is the local database that the start sync writes into.
        DaoSession db = ChatApplication.instance.getDaoSession();
        assertEquals(3, db.getMyFriendListDao().loadAll().size()); // Bob, Carol and herself
        // Alice belongs to only this one group, so the first stored group row must be it.
        assertEquals(gid, db.getGroupMessageDao().loadAll().get(0).getGroup_id());
        // Creator plus two invited members gives three member rows.
        assertEquals(3, db.getGroupFriendDao().loadAll().size());
    }

    /** A token the server no longer knows shows the relogin bar, which leads to the login screen. */
    @Test
    public void expiredTokenShowsTheReloginBar() {
        // Dave's account exists on the server; only his token is replaced below.
        RxUserInfoVo dave = AppDriver.newUser("Dave");
        // A token the server never issued, so the token check at start fails.
        dave.setAccess_token("expired");
        // signIn plus launch is used instead of launchMain, because launchMain waits until the
        // offline queue for the user's token reads empty.
        AppDriver.signIn(dave);
        AppDriver driver = new AppDriver();
        driver.launch();
        // reach polls up to 20000 ms for the activity to be started.
        MainActivity main = driver.reach(MainActivity.class, 20000);
        View bar = main.findViewById(R.id.ll_login_overdue);
        // The bar is shown only after the token check has answered, so this polls instead of
        // checking once.
        assertTrue(AppDriver.until(() -> bar.getVisibility() == View.VISIBLE, 10000));
        // With the bar up, the bottom navigation shows no text at all, so neither tab labels nor
        // badges are visible.
        assertTrue(AppDriver.visibleTexts(main.findViewById(R.id.bottom_navigation)).isEmpty());

        AppDriver.click(main.findViewById(R.id.tv_log_back_in));
        // The relogin link leads to WXEntryActivity, which the tests treat as the login screen.
        assertNotNull(driver.reach(WXEntryActivity.class, 10000));
    }

    /** A friend's message is relayed live, stored, and counted on the messages tab. */
    @Test
    public void incomingMessagesLandInTheDatabaseAndTheTabBadge() {
        RxUserInfoVo alice = AppDriver.newUser("Alice"), bob = AppDriver.newUser("Bob");
        AppDriver.befriend(alice, bob);
        MainActivity main = launchMain(alice);
        // A peer is a second websocket client signed in as Bob; it sends frames and waits for
        // frames by code.
        AppDriver.Peer bobClient = AppDriver.peer(bob);

        // Two distinct msg_ids are sent, so the server and the app keep them as two separate
        // messages.
        bobClient.send("single.message", json("target_id", alice.getUid(), "msg_id", "b-1", "msg_type", "1", "content", "hi Alice", "extras", ""));
        bobClient.send("single.message", json("target_id", alice.getUid(), "msg_id", "b-2", "msg_type", "1", "content", "are you there?", "extras", ""));
        // await waits up to 5000 ms for a frame with code 5003, the server's acknowledgement of
        // Bob's send.
        assertNotNull("Bob's send is acknowledged", bobClient.await(5003, 5000));

        View bar = main.findViewById(R.id.bottom_navigation);
        // The badge text "2" sits between the first and second tab labels, one count for each
        // unread message.
        eventually("[消息, 2, 通讯录, 我的]", () -> AppDriver.visibleTexts(bar));
        ChatMessageDao messages = ChatApplication.instance.getDaoSession().getChatMessageDao();
        // Filtering on From_id counts only Bob's incoming rows, not any system lines.
        List<ChatMessage> stored = messages.queryBuilder().where(ChatMessageDao.Properties.From_id.eq(bob.getUid())).list();
        assertEquals(2, stored.size());
        // Closes Bob's socket, because the server stays shared with the later tests.
        bobClient.close();
    }

    /** Each chat shows its last message, time and unread count, updates live, and opens. */
    @Test
    public void conversationListShowsTheLastMessageAndOpensTheChat() {
        RxUserInfoVo alice = AppDriver.newUser("Alice"), bob = AppDriver.newUser("Bob");
        AppDriver.befriend(alice, bob);
        AppDriver driver = new AppDriver();
        // The driver is kept so that reach can later find the chat screen started from the list.
        MainActivity main = launchMain(driver, alice);
        AppDriver.Peer bobClient = AppDriver.peer(bob);
        RecyclerView list = main.findViewById(R.id.rlv_recycle_view);

        bobClient.send("single.message", json("target_id", alice.getUid(), "msg_id", "c-1", "msg_type", "1", "content", "first", "extras", ""));
        // The check combines row count and text, so a row that is still empty does not pass.
        assertTrue(AppDriver.until(() -> list.getChildCount() == 1 && rowTexts(list, 0).contains("first"), 10000));
        // msg_type "2" carries a URL and extras "{}"; the row's preview then shows the placeholder
        // in place of the URL.
        bobClient.send("single.message", json("target_id", alice.getUid(), "msg_id", "c-2", "msg_type", "2", "content", "https://x/p.png", "extras", "{}"));
        assertTrue(AppDriver.until(() -> rowTexts(list, 0).contains("[图片]"), 10000));
        // unread count, name, time (HH:mm today), last message
        assertTrue(rowTexts(list, 0).subList(0, 4).toString().matches("\\[2, Bob, \\d\\d:\\d\\d, \\[图片\\]\\]"));

        // ll_reply_room is the clickable body of a row; clicking it starts the chat with that
        // conversation.
        AppDriver.click(list.getChildAt(0).findViewById(R.id.ll_reply_room));
        ChatSingleMessageActivity chat = driver.reach(ChatSingleMessageActivity.class, 10000);
        assertNotNull("the chat with Bob opens", chat);
        bobClient.close();
    }

    /** The swipe menu pins a chat (on the server too) and deletes it with its messages. */
    @Test
    public void swipeMenuPinsAndDeletesAChat() {
        RxUserInfoVo alice = AppDriver.newUser("Alice"), bob = AppDriver.newUser("Bob");
        AppDriver.befriend(alice, bob);
        MainActivity main = launchMain(alice);
        AppDriver.Peer bobClient = AppDriver.peer(bob);
        RecyclerView list = main.findViewById(R.id.rlv_recycle_view);
        bobClient.send("single.message", json("target_id", alice.getUid(), "msg_id", "p-1", "msg_type", "1", "content", "pin me", "extras", ""));
        // Exactly one row, Bob's chat, exists before the swipe menu is used.
        assertTrue(AppDriver.until(() -> list.getChildCount() == 1, 10000));

        // Button 0 of the row's swipe menu pins the chat.
        AppDriver.click(menuButton(list, 0, 0));
        // Once the chat is pinned, the same button shows the unpin label, which proves the row was
        // rebuilt.
        assertTrue(AppDriver.until(() -> rowTexts(list, 0).contains("取消置顶"), 10000));
        // The server's friendInfo with type=1 reports is_top 1, so the pin was sent to the server
        // and not only stored locally.
        assertEquals(1, AppDriver.api("chat/firend/friendInfo?fid=" + bob.getUid() + "&type=1", alice.getAccess_token(), null)
                .getJSONObject("result").getIntValue("is_top"));

        // Button 1 deletes the chat.
        AppDriver.click(menuButton(list, 0, 1));
        assertTrue(AppDriver.until(() -> list.getChildCount() == 0, 10000));
        // ll_no_date is the empty-list view, shown once the last row is gone.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_no_date).getVisibility());
        // Alice held only Bob's one message, so a count of 0 shows that deleting the chat also
        // deleted its messages.
        assertEquals(0, ChatApplication.instance.getDaoSession().getChatMessageDao().count());
        bobClient.close();
    }

    /** The contacts tab lists friends A–Z, searches them locally and opens one. */
    @Test
    public void contactsTabListsSearchesAndOpensFriends() {
        RxUserInfoVo alice = AppDriver.newUser("Alice"), bob = AppDriver.newUser("Bob"), zoe = AppDriver.newUser("Zoe");
        AppDriver.befriend(alice, bob);
        // The arguments are in reverse order; a friendship set up from Zoe's side still lists Zoe
        // for Alice.
        AppDriver.befriend(zoe, alice);
        AppDriver driver = new AppDriver();
        MainActivity main = launchMain(driver, alice);
        // The bottom navigation's second child is the contacts tab.
        AppDriver.click(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(1));
        RecyclerView contacts = main.findViewById(R.id.rl_recycle_view);
        RecyclerView letters = main.findViewById(R.id.rv_pinying);
        // Friends appear sorted by name; Alice herself is not among the listed rows.
        assertTrue(AppDriver.until(() -> AppDriver.visibleTexts(contacts).toString().equals("[Bob, Zoe]"), 10000));
        // The letter index holds only the initials that occur, here B and Z.
        assertEquals("[B, Z]", AppDriver.visibleTexts(letters).toString());

        EditText search = main.findViewById(R.id.et_search_message);
        // Lowercase "zo" still matches Zoe, so the local filter ignores case.
        search.setText("zo");
        assertTrue(AppDriver.until(() -> AppDriver.visibleTexts(contacts).toString().equals("[Zoe]"), 10000));
        // After filtering, the only remaining row is Zoe's, and clicking it opens her details.
        AppDriver.click(contacts.getChildAt(0));
        assertNotNull(driver.reach(FriendDetailsActivity.class, 10000));
    }

    /** A friend request raises the contacts badge and red dot; the entries open their screens. */
    @Test
    public void friendRequestBadgeAndTheContactEntries() {
        // Carol is not befriended, so her addFriend call below creates a pending request to Alice.
        RxUserInfoVo alice = AppDriver.newUser("Alice"), carol = AppDriver.newUser("Carol");
        AppDriver driver = new AppDriver();
        MainActivity main = launchMain(driver, alice);
        View dot = main.findViewById(R.id.iv_my_new_friend);
        View bar = main.findViewById(R.id.bottom_navigation);

        AppDriver.api("chat/firend/addFriend", carol.getAccess_token(), json("fid", alice.getUid(), "apply_desc", "hi", "source", "2"));
        // The "1" now follows the contacts label, one pending request.
        eventually("[消息, 通讯录, 1, 我的]", () -> AppDriver.visibleTexts(bar));
        AppDriver.click(((ViewGroup) bar).getChildAt(1));
        // The red dot is checked after switching to the contacts tab, where the dot lives.
        assertEquals(View.VISIBLE, dot.getVisibility());

        // Each entry is clicked on the main screen's own views; reach waits for the activity each
        // one starts.
        AppDriver.click(main.findViewById(R.id.ll_new_friend));
        assertNotNull(driver.reach(NewFriendActivity.class, 10000));
        AppDriver.click(main.findViewById(R.id.ll_my_group));
        assertNotNull(driver.reach(MyGroupMessageActivity.class, 10000));
        // the customer-service account is no friend yet: its add-friend page opens
        AppDriver.click(main.findViewById(R.id.rl_service_center));
        assertNotNull(driver.reach(AddFriendActivity.class, 10000));
    }

    /** Notices the server pushes are kept and listed on the system notices screen. */
    @Test
    public void systemNoticesAreListed() {
        RxUserInfoVo alice = AppDriver.newUser("Alice"), dan = AppDriver.newUser("Dan"), carol = AppDriver.newUser("Carol");
        // Dan is Alice's friend, so he can put her into a group.
        AppDriver.befriend(dan, alice);
        // add_group_validate is turned on before launch, so Dan's later createGroup reaches Alice
        // as a system notice, which the assertions look for.
        AppDriver.api("api/user/privacySetting", alice.getAccess_token(), json("add_group_validate", "1"));
        AppDriver driver = new AppDriver();
        MainActivity main = launchMain(driver, alice);

        // main.findViewById returns the first view with this id, here the last-message text of the
        // one row that the notices produce.
        TextView last = main.findViewById(R.id.tv_reply_message);
        AppDriver.api("chat/firend/addFriend", carol.getAccess_token(), json("fid", alice.getUid(), "apply_desc", "hi", "source", "2"));
        // eventually compares the CharSequence through String.valueOf, so its plain text is
        // matched.
        eventually("好友申请", () -> last.getText());
        // A condition that is never true makes until wait the full 1100 ms.
        AppDriver.until(() -> false, 1100); // notice times are in seconds: the next one is newer
        AppDriver.api("chat/group/createGroup", dan.getAccess_token(), json("ids", alice.getUid()));
        eventually("申请加入群", () -> last.getText());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_disturb).getVisibility());

        // Clicking the notices row opens the system notices screen.
        AppDriver.click(main.findViewById(R.id.ll_reply_room));
        SystemNotifyActivity notices = driver.reach(SystemNotifyActivity.class, 10000);
        assertNotNull(notices);
        List<String> texts = AppDriver.visibleTexts(notices);
        // The first argument is the failure message, so a failure lists every visible text on the
        // notices screen.
        assertTrue(texts.toString(), texts.contains("Carol") && texts.contains("Dan想邀请您加入群聊"));
    }

    /** A message a chat screen hands to the core reaches the friend; the ack (5003) marks it sent, a refusal (5004) failed. */
    @Test
    public void sentMessagesAreRelayedAndAcknowledged() {
        RxUserInfoVo alice = AppDriver.newUser("Alice"), bob = AppDriver.newUser("Bob"), carol = AppDriver.newUser("Carol");
        AppDriver.befriend(alice, bob);
        // Only the open socket matters here; the returned screen is not used.
        launchMain(alice);
        AppDriver.Peer bobClient = AppDriver.peer(bob);

        ChatMessageDao messages = ChatApplication.instance.getDaoSession().getChatMessageDao();
        // The rows are stored before sending, as the chat screen does, so that the answer can
        // update their success field.
        messages.insert(sending(alice, bob, "a-1"));
        messages.insert(sending(alice, carol, "a-2")); // not a friend: the server refuses
        // A SendMessage posted on the RxBus is what the core sends over the socket; the two posts
        // go to a friend and to a stranger.
        RxBus.get().post(new SendMessage(singleMessage(bob, "a-1", "hello Bob")));
        RxBus.get().post(new SendMessage(singleMessage(carol, "a-2", "hello Carol")));

        // Code 5005 is the frame Bob's peer receives for an incoming message; its content.msg_body
        // is itself a JSON string, parsed again below.
        JSONObject got = bobClient.await(5005, 5000);
        assertNotNull("Bob gets the message", got);
        // from_user_info inside the body carries the sender's profile, so the nickname shows which
        // account sent the message.
        JSONObject body = JSONObject.parseObject(got.getJSONObject("content").getString("msg_body"));
        assertEquals("hello Bob", body.getString("content"));
        assertEquals("Alice", body.getJSONObject("from_user_info").getString("nickname"));
        // success 1 marks a message as sent after the 5003 ack; 2 below marks the 5004 refusal for
        // the non-friend.
        eventually("1", () -> messages.queryBuilder().where(ChatMessageDao.Properties.Message_id.eq("a-1")).unique().getSuccess());
        eventually("2", () -> messages.queryBuilder().where(ChatMessageDao.Properties.Message_id.eq("a-2")).unique().getSuccess());
        bobClient.close();
    }

    /**
     * A dropped socket reconnects by itself; what came meanwhile is announced (2004), pulled,
     * stored, counted and acknowledged, so the server holds nothing more for the user.
     */
    @Test
    public void aDroppedSocketReconnectsAndFetchesWhatCameMeanwhile() {
        RxUserInfoVo alice = AppDriver.newUser("Alice"), bob = AppDriver.newUser("Bob");
        AppDriver.befriend(alice, bob);
        MainActivity main = launchMain(alice);
        AppDriver.Peer bobClient = AppDriver.peer(bob);

        // Closes the client with code 1006, the abnormal-closure code, so the app goes on to
        // reconnect by itself.
        WebSocketUtils.mInstance.client.closeConnection(1006, "network lost");
        // Waiting until the socket is really closed makes sure Bob's next messages can only reach
        // Alice later as offline ones.
        assertTrue(AppDriver.until(() -> !WebSocketUtils.mInstance.client.isOpen(), 5000));
        bobClient.send("single.message", json("target_id", alice.getUid(), "msg_id", "o-1", "msg_type", "1", "content", "while away", "extras", ""));
        bobClient.send("single.message", json("target_id", alice.getUid(), "msg_id", "o-2", "msg_type", "1", "content", "still away?", "extras", ""));
        // The ack shows the server accepted the messages while Alice was away.
        assertNotNull(bobClient.await(5003, 5000));

        // idleFor moves the main looper's clock forward, so the delayed reconnect runs without a
        // real two-second wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100)); // the reconnect is due 2 s after the drop
        assertTrue("the socket is back", AppDriver.until(() -> WebSocketUtils.mInstance.client.isOpen(), 10000));
        RecyclerView list = main.findViewById(R.id.rlv_recycle_view);
        // While the list does not hold exactly one row, the supplier returns "no row", so the poll
        // goes on instead of failing on getChildAt; subList(0, 2) keeps the count and the name.
        eventually("[2, Bob]", () -> list.getChildCount() == 1 ? rowTexts(list, 0).subList(0, 2) : "no row");
        // The title reads the plain label again once the socket is back and the sync has settled.
        eventually("消息", () -> ((TextView) main.findViewById(R.id.tv_main_message_title)).getText());
        // An empty offline queue shows the app acknowledged what it pulled, so the server holds
        // nothing more.
        eventually("[]", () -> AppDriver.api("api/user/getOfflineMessage?page=1&pageSize=50", alice.getAccess_token(), null).getString("result"));
        bobClient.close();
    }

    /** Scan from the album: a personal QR code of a stranger opens the add-friend page. */
    @Test
    public void scanningAProfileCodeFromTheAlbumOpensTheUser() throws Exception {
        RxUserInfoVo alice = AppDriver.newUser("Alice"), bob = AppDriver.newUser("Bob");
        AppDriver driver = new AppDriver();
        MainActivity main = launchMain(driver, alice);
        // Puts a picture into the album whose QR code encodes type 1 with Bob's uid.
        AppDriver.saveQrCodePicture("{\"type\":1,\"uid\":\"" + bob.getUid() + "\"}");
        // With the camera permission granted, the scan entry starts the scanner instead of asking
        // for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        AppDriver.click(main.findViewById(R.id.iv_add));
        // iv_add opens a popup menu; its tv_scan entry starts MyCaptureActivity.
        AppDriver.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_scan));
        MyCaptureActivity capture = driver.reach(MyCaptureActivity.class, 10000);
        assertNotNull("the scanner opens", capture);
        AppDriver.click(capture.findViewById(R.id.albumLayout));
        // The scanner finishes once it has decoded the album picture.
        assertTrue(AppDriver.until(capture::isFinishing, 10000));

        // returnResult hands the scanner's result to the main screen, which then dispatches on the
        // code's type.
        AppDriver.returnResult(capture, main);
        AddFriendActivity add = driver.reach(AddFriendActivity.class, 10000);
        assertNotNull("Bob's add-friend page opens", add);
        // Bob is a stranger to Alice, so the add-friend page opens and shows his name.
        assertTrue(AppDriver.visibleTexts(add).contains("Bob"));
    }

    /** A chat's timed clearing (set by the friend, push 10006) removes its older messages. */
    @Test
    public void timedClearingRemovesOlderMessages() {
        RxUserInfoVo alice = AppDriver.newUser("Alice"), bob = AppDriver.newUser("Bob");
        AppDriver.befriend(alice, bob);
        launchMain(alice);
        AppDriver.Peer bobClient = AppDriver.peer(bob);
        bobClient.send("single.message", json("target_id", alice.getUid(), "msg_id", "t-1", "msg_type", "1", "content", "soon gone", "extras", ""));
        ChatMessageDao messages = ChatApplication.instance.getDaoSession().getChatMessageDao();
        // count() returns a long; eventually compares it as text, so 1 reads "1".
        eventually("1", messages::count);

        // Bob turning on privacy for Alice makes the server push 10006 to her.
        AppDriver.api("chat/firend/setPrivacy", bob.getAccess_token(), json("fid", alice.getUid(), "is_privacy", "1"));
        // The clearing list stays null until the first push, so null maps to 0 to keep the poll
        // from throwing.
        eventually("1", () -> ChatApplication.getClearingTimeVos() == null ? 0 : ChatApplication.getClearingTimeVos().size());
        AppDriver.until(() -> false, 1100); // the message is now older than a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100)); // the service's next round
        // The one message is now older than the clearing time, so the service round removes it.
        eventually("0", messages::count);
        bobClient.close();
    }

    /** A group's messages gather under the group (after its "invited" line), each preview led by its speaker. */
    @Test
    public void groupMessagesShowUnderTheGroupWithTheSpeaker() {
        RxUserInfoVo alice = AppDriver.newUser("Alice"), bob = AppDriver.newUser("Bob");
        AppDriver.befriend(alice, bob);
        // The group is created before launch, so its "invited" line is already one unread when Bob
        // first speaks.
        String gid = AppDriver.api("chat/group/createGroup", alice.getAccess_token(), json("ids", bob.getUid()))
                .getJSONObject("result").getString("group_id");
        MainActivity main = launchMain(alice);
        AppDriver.Peer bobClient = AppDriver.peer(bob);
        RecyclerView list = main.findViewById(R.id.rlv_recycle_view);

        // The supplier drops the HH:mm text so the expected value does not depend on the clock,
        // and returns "no row" while the list is not a single row.
        java.util.function.Supplier<Object> row = () -> list.getChildCount() == 1 ? rowTexts(list, 0).subList(0, 4).stream()
                .filter(t -> !t.matches("\\d\\d:\\d\\d")).collect(java.util.stream.Collectors.toList()) : "no row";
        bobClient.send("group.message", json("gid", gid, "msg_id", "g-1", "msg_type", "1", "content", "hi all", "extras", ""));
        // The count 2 is the invited line plus Bob's message; the group name joins the member
        // names, and the preview begins with the speaker's name.
        eventually("[2, Alice、Bob, Bob:hi all]", row);
        bobClient.send("group.message", json("gid", gid, "msg_id", "g-2", "msg_type", "1", "content", "anyone?", "extras", ""));
        // A second message raises the count to 3 and replaces the preview.
        eventually("[3, Alice、Bob, Bob:anyone?]", row);
        bobClient.close();
    }

    /** Going to the background closes the socket; coming back reopens it and fetches what came meanwhile. */
    @Test
    public void backgroundClosesTheSocketAndForegroundReopensIt() {
        RxUserInfoVo alice = AppDriver.newUser("Alice"), bob = AppDriver.newUser("Bob");
        AppDriver.befriend(alice, bob);
        MainActivity main = launchMain(alice);
        AppDriver.Peer bobClient = AppDriver.peer(bob);
        // init gives the callbacks object for the application; its lifecycle methods are called by
        // hand to stand for leaving and returning.
        ForegroundCallbacks lifecycle = ForegroundCallbacks.init(ChatApplication.instance);

        // Stopping the only activity counts as going to the background; the socket's client is
        // null right after the call.
        lifecycle.onActivityStopped(main);
        assertTrue(WebSocketUtils.mInstance.client == null);
        bobClient.send("single.message", json("target_id", alice.getUid(), "msg_id", "f-1", "msg_type", "1", "content", "later", "extras", ""));
        // The ack shows the server took the message while Alice's socket was closed.
        assertNotNull(bobClient.await(5003, 5000));

        // Starting the activity counts as coming back to the foreground, which reconnects the
        // socket and pulls what came meanwhile.
        lifecycle.onActivityStarted(main);
        assertTrue("the socket is back", AppDriver.until(() -> WebSocketUtils.mInstance.client != null && WebSocketUtils.mInstance.client.isOpen(), 10000));
        RecyclerView list = main.findViewById(R.id.rlv_recycle_view);
        assertTrue(AppDriver.until(() -> list.getChildCount() == 1 && rowTexts(list, 0).contains("later"), 10000));
        bobClient.close();
    }

    // ---- rules

    /** A push waiting while the app was away (here a friend request) is taken once, not once per path. */
    @Test
    public void whatWaitedWhileAwayIsHandledOnce() {
        RxUserInfoVo alice = AppDriver.newUser("Alice"), zoe = AppDriver.newUser("Zoe");
        // The request is sent before launch, so it waits on the server and reaches Alice during
        // the start sync.
        AppDriver.api("chat/firend/addFriend", zoe.getAccess_token(), json("fid", alice.getUid(), "apply_desc", "hi", "source", "2"));
        MainActivity main = launchMain(alice);
        View bar = main.findViewById(R.id.bottom_navigation);
        eventually("[消息, 通讯录, 1, 我的]", () -> AppDriver.visibleTexts(bar));
        AppDriver.until(() -> false, 500); // room for a second handling, were there one
        // Still 1 and not 2 shows the request was counted a single time.
        assertEquals("[消息, 通讯录, 1, 我的]", AppDriver.visibleTexts(bar).toString());
    }

    /** A message for the chat on screen is not counted and is read back to the sender (5010); another chat's is counted and vibrates. */
    @Test
    public void theOpenChatIsReadAtOnceOthersAreCountedAndNotified() {
        RxUserInfoVo alice = AppDriver.newUser("Alice"), bob = AppDriver.newUser("Bob"), carol = AppDriver.newUser("Carol");
        AppDriver.befriend(alice, bob);
        AppDriver.befriend(alice, carol);
        AppDriver driver = new AppDriver();
        MainActivity main = launchMain(driver, alice);
        AppDriver.Peer bobClient = AppDriver.peer(bob), carolClient = AppDriver.peer(carol);
        RecyclerView list = main.findViewById(R.id.rlv_recycle_view);
        bobClient.send("single.message", json("target_id", alice.getUid(), "msg_id", "r-1", "msg_type", "1", "content", "hi", "extras", ""));
        carolClient.send("single.message", json("target_id", alice.getUid(), "msg_id", "r-2", "msg_type", "1", "content", "hey", "extras", ""));
        assertTrue(AppDriver.until(() -> list.getChildCount() == 2, 10000));
        // The order of the two rows is not fixed, so Bob's row is found by its text.
        int bobRow = rowTexts(list, 0).contains("Bob") ? 0 : 1;
        AppDriver.click(list.getChildAt(bobRow).findViewById(R.id.ll_reply_room));
        assertNotNull(driver.reach(ChatSingleMessageActivity.class, 10000));
        // Older frames are cleared so that await below can only match a 5010 sent after the chat
        // opened.
        bobClient.frames.clear();

        bobClient.send("single.message", json("target_id", alice.getUid(), "msg_id", "r-3", "msg_type", "1", "content", "seen?", "extras", ""));
        assertNotNull("Bob learns it was read", bobClient.await(5010, 10000));
        MessageListDao rows = ChatApplication.instance.getDaoSession().getMessageListDao();
        // Bob's row keeps count 0 because his chat is the one on screen.
        eventually("0", () -> rows.queryBuilder().where(MessageListDao.Properties.From_id.eq(bob.getUid())).unique().getMsg_num());

        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // Waits 300 ms so earlier vibrations are done before the current pattern is taken.
        AppDriver.until(() -> false, 300);
        // The array reference is kept; a new vibration stores a new array, so the checks below
        // compare by reference.
        long[] lastVibration = shadowOf(vibrator).getPattern();
        carolClient.send("single.message", json("target_id", alice.getUid(), "msg_id", "r-4", "msg_type", "1", "content", "still there?", "extras", ""));
        // Carol's count is 2: the earlier message r-2 plus r-4.
        eventually("2", () -> rows.queryBuilder().where(MessageListDao.Properties.From_id.eq(carol.getUid())).unique().getMsg_num());
        assertTrue("a new vibration", AppDriver.until(() -> shadowOf(vibrator).getPattern() != lastVibration, 5000));
        // The vibration pattern is 0 ms delay then 200 ms on.
        assertEquals("[0, 200]", java.util.Arrays.toString(shadowOf(vibrator).getPattern()));
        bobClient.close();
        carolClient.close();
    }

    /** A chat muted from its settings shows the mute mark in place of its count and stays silent. */
    @Test
    public void aMutedChatShowsTheMarkAndStaysSilent() {
        RxUserInfoVo alice = AppDriver.newUser("Alice"), bob = AppDriver.newUser("Bob");
        AppDriver.befriend(alice, bob);
        AppDriver driver = new AppDriver();
        MainActivity main = launchMain(driver, alice);
        AppDriver.Peer bobClient = AppDriver.peer(bob);
        RecyclerView list = main.findViewById(R.id.rlv_recycle_view);
        bobClient.send("single.message", json("target_id", alice.getUid(), "msg_id", "m-1", "msg_type", "1", "content", "one", "extras", ""));
        assertTrue(AppDriver.until(() -> list.getChildCount() == 1, 10000));

        // Opens the chat settings for Bob directly instead of going through the chat screen.
        ChatSingleInfoActivity.startthis(main, bob.getUid(), alice.getUid());
        ChatSingleInfoActivity settings = driver.reach(ChatSingleInfoActivity.class, 10000);
        AppDriver.click(settings.findViewById(R.id.switch_button_message_disturb));
        // disturb 1 from the server shows the mute switch reached the server.
        eventually("1", () -> AppDriver.api("chat/firend/friendInfo?fid=" + bob.getUid() + "&type=1", alice.getAccess_token(), null)
                .getJSONObject("result").getIntValue("disturb"));
        // The local conversation row must also carry the mute before the next message arrives.
        eventually("true", () -> ChatApplication.instance.getDaoSession().getMessageListDao().queryBuilder()
                .where(MessageListDao.Properties.From_id.eq(bob.getUid())).unique().getIs_disturb());

        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        long[] lastVibration = shadowOf(vibrator).getPattern();
        bobClient.send("single.message", json("target_id", alice.getUid(), "msg_id", "m-2", "msg_type", "1", "content", "two", "extras", ""));
        assertTrue(AppDriver.until(() -> rowTexts(list, 0).contains("two"), 10000));
        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_disturb).getVisibility());
        // For a muted chat, the unread count view is hidden and the mute mark shows in its place.
        assertEquals(View.GONE, row.findViewById(R.id.tv_reply_message_number).getVisibility());
        AppDriver.until(() -> false, 500);
        // The same array reference means no vibration happened after the muted chat's message.
        assertTrue("no new vibration", lastVibration == shadowOf(vibrator).getPattern());
        bobClient.close();
    }

    /** A message handed over while the socket is down is marked failed at once. */
    @Test
    public void aMessageSentWhileDisconnectedFails() {
        RxUserInfoVo alice = AppDriver.newUser("Alice"), bob = AppDriver.newUser("Bob");
        AppDriver.befriend(alice, bob);
        launchMain(alice);
        // The socket is closed on purpose before the message is handed over.
        WebSocketUtils.mInstance.closeConnect();
        ChatMessageDao messages = ChatApplication.instance.getDaoSession().getChatMessageDao();
        messages.insert(sending(alice, bob, "d-1"));
        RxBus.get().post(new SendMessage(singleMessage(bob, "d-1", "anyone?")));
        // success 2 marks the message as failed without any answer from the server.
        eventually("2", () -> messages.queryBuilder().where(ChatMessageDao.Properties.Message_id.eq("d-1")).unique().getSuccess());
    }

    /** A login elsewhere (2003) shows the notice; confirming it closes the socket and opens the login screen. */
    @Test
    public void aLoginElsewhereEndsInTheLoginScreen() {
        // A fresh phone number lets the same account be signed up twice below.
        String phone = AppDriver.newPhoneNumber();
        RxUserInfoVo alice = AppDriver.newUser(phone, "Alice");
        AppDriver driver = new AppDriver();
        launchMain(driver, alice);

        // Signing up the same phone again is a login from another device, and the server pushes
        // 2003 to Alice's open socket.
        AppDriver.newUser(phone, "Alice"); // the same account signs in on another device
        assertTrue(AppDriver.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("当前网络波动,请重新登录", shadowOf(notice).getMessage().toString());
        // Confirming the notice clears the stored user and the socket client, then opens the login
        // screen.
        AppDriver.click(notice.getButton(AlertDialog.BUTTON_POSITIVE));
        assertNotNull(driver.reach(WXEntryActivity.class, 10000));
        assertTrue(ChatApplication.getUserInfo() == null);
        assertTrue(WebSocketUtils.mInstance.client == null);
    }

    /** Scanned text: a stranger's text is only shown; a collect code needs real-name verification; a group code opens joining. */
    @Test
    public void scanResultsAreDispatchedByType() {
        RxUserInfoVo alice = AppDriver.newUser("Alice"), bob = AppDriver.newUser("Bob");
        AppDriver driver = new AppDriver();
        MainActivity main = launchMain(driver, alice);
        // Text that is not a known JSON code is only shown in a toast.
        scanned(main, "hello world");
        assertEquals("扫描结果：hello world", ShadowToast.getTextOfLatestToast());

        // Type 3 with an empty money field is a collect code; Alice has not done real-name
        // verification, so a dialog asks for it.
        scanned(main, "{\"type\":3,\"uid\":\"" + bob.getUid() + "\",\"money\":\"\"}");
        assertTrue(AppDriver.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        // The dialog's texts are read from its window's decor view.
        assertTrue(AppDriver.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否进行实名认证?"));
        ShadowDialog.getLatestDialog().dismiss();

        // Type 2 with a gid is a group code and opens the join screen.
        scanned(main, "{\"type\":2,\"gid\":\"42\",\"uid\":\"" + bob.getUid() + "\"}");
        assertNotNull(driver.reach(ScanAddGroupActivity.class, 10000));
    }

    // ---- helpers

    /** Waits until the value reads as expected; fails showing the last value otherwise. */
    private static void eventually(String expected, java.util.function.Supplier<Object> actual) {
        // The result of until is ignored; the assert below then fails with the last value if the
        // wait ran out.
        AppDriver.until(() -> expected.equals(String.valueOf(actual.get())), 10000);
        // String.valueOf makes counts, booleans, lists and CharSequences comparable by their text,
        // for example a long 0 reads "0".
        assertEquals(expected, String.valueOf(actual.get()));
    }

    /** A single.message frame as the chat screen hands it to the core. */
    private static String singleMessage(RxUserInfoVo to, String msgId, String text) {
        // The data object is wrapped under an action key and serialized, because SendMessage
        // carries the frame as a string; "times" is set to 0.
        return json("action", "single.message", "data", json("target_id", to.getUid(), "msg_id", msgId, "msg_type", "1",
                "content", text, "extras", "", "times", 0)).toJSONString();
    }

    /** My message as the chat screen stores it before sending: not yet acknowledged. */
    private static ChatMessage sending(RxUserInfoVo me, RxUserInfoVo to, String msgId) {
        // Builds a row for a message the user sends; the message_id must match the frame's msg_id,
        // so the answer updates this row.
        ChatMessage m = new ChatMessage();
        m.setMessage_id(msgId);
        m.setConversation_type("single");
        // From_id holds the friend's uid and Friend_id and Uu_id hold the user's, the way the chat
        // screen stores its own messages.
        m.setFrom_id(to.getUid());
        m.setFriend_id(me.getUid());
        m.setUu_id(me.getUid());
        m.setMsg_type("1");
        m.setMessage("hello");
        m.setMsg_time(System.currentTimeMillis());
        m.setIs_send(true);
        // success 0 means the message is still waiting; the tests expect 1 after an ack and 2
        // after a failure.
        m.setSuccess(0);
        return m;
    }

    /** Opens the scanner from the messages tab's menu; the scanner answers with the text. */
    private static void scanned(MainActivity main, String text) {
        // Without the permission, the scan entry would ask for it instead of starting the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppDriver.click(main.findViewById(R.id.iv_add));
        AppDriver.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_scan));
        // Takes the intent the main screen started for a result, checked below to target the
        // scanner.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MyCaptureActivity.class.getName(), request.getComponent().getClassName());
        // Feeds RESULT_OK with a codedContent extra straight into the main screen, so the scanner
        // itself never runs.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("codedContent", text));
    }

    /** The texts a person sees on row i of a list. */
    private static List<String> rowTexts(RecyclerView list, int i) {
        // i is a child index among the laid-out rows, not an adapter position.
        return AppDriver.visibleTexts(list.getChildAt(i));
    }

    /** Button b of the swipe menu on row i (0 pin, 1 delete). */
    private static View menuButton(RecyclerView list, int i, int b) {
        // Each row is a SwipeMenuLayout, and its menu view is the layout's third child.
        SwipeMenuView menu = (SwipeMenuView) ((SwipeMenuLayout) list.getChildAt(i)).getChildAt(2);
        return menu.getChildAt(b);
    }

    /** Signs the user in and starts the app; returns the main screen once its socket is open. */
    private static MainActivity launchMain(RxUserInfoVo user) {
        // A new driver is used when the test never needs reach.
        return launchMain(new AppDriver(), user);
    }

    private static MainActivity launchMain(AppDriver driver, RxUserInfoVo user) {
        // The driver signs the user in and starts the app up to the main screen.
        MainActivity main = driver.launchMain(user);
        // what waited on the server is fetched on connect (2004); until then the list is in flux
        eventually("[]", () -> AppDriver.api("api/user/getOfflineMessage?page=1&pageSize=50", user.getAccess_token(), null).getString("result"));
        // the system's part for the clearing service: it starts the service when asked (Robolectric does not)
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The start recorded a request for ClearingTimeService; it is taken from the queue and
        // checked here.
        assertEquals(ClearingTimeService.class.getName(), start.getComponent().getClassName());
        // Runs the service's onStartCommand with flags 0 and startId 1, so the clearing rounds run
        // during the test.
        AppDriver.clearingTimeService().withIntent(start).startCommand(0, 1);
        return main;
    }
}
