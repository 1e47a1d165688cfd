/*
 * End-to-end friend tests that drive the app through AppDriver against one server started for the
 * whole class. Each test registers its own users, sets up server state through AppDriver.api or
 * AppDriver.befriend, signs one user into the app with launchAs, and then clicks from screen to
 * screen with driver.reach. Results are checked in three places: the app's views (visibleTexts,
 * rowWithText), the server's answers (applies, friendOf), and the app's local stores from
 * ChatApplication.instance's DAO session (chatWith, conversations, myFriend). Peer clients record
 * the frames they receive, and tests await those frames by msg_code. Effects that arrive
 * asynchronously are polled with AppDriver.until under millisecond timeouts.
 */
package com.evrinix.qushuidao.friend;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrinix.qushuidao.AppDriver;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.MainActivity;
import com.evrinix.qushuidao.ac.capture.MyCaptureActivity;
import com.evrinix.qushuidao.ac.friend.AddFriendActivity;
import com.evrinix.qushuidao.ac.friend.AgreeFriendActivity;
import com.evrinix.qushuidao.ac.friend.FriendDetailsActivity;
import com.evrinix.qushuidao.ac.friend.FriendIsDetailsActivity;
import com.evrinix.qushuidao.ac.friend.FriendNoteAndPhoneSettingActivity;
import com.evrinix.qushuidao.ac.friend.FriendVerificationActivity;
import com.evrinix.qushuidao.ac.friend.GroupFriendDetailsActivity;
import com.evrinix.qushuidao.ac.friend.NewFriendActivity;
import com.evrinix.qushuidao.ac.friend.SearchFriendActivity;
import com.evrinix.qushuidao.ac.friend.SettingFriendInfoActivity;
import com.evrinix.qushuidao.ac.group.GroupPeopleActivity;
import com.evrinix.qushuidao.ac.single.ChatSingleMessageActivity;
import com.evrinix.qushuidao.ac.user.moreSetting.BlackListActivity;
import com.evrinix.qushuidao.dao.ChatMessage;
import com.evrinix.qushuidao.dao.ChatMessageDao;
import com.evrinix.qushuidao.dao.MessageListDao;
import com.evrinix.qushuidao.dao.MyFriendList;
import com.evrinix.qushuidao.dao.MyFriendListDao;
import com.evrinix.qushuidao.frg.MainAddressBookFragment;
import com.evrinix.qushuidao.utils.QrUtils;
import com.evrinix.qushuidao.weight.CountEditText;
import com.kyleduo.switchbutton.SwitchButton;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.common.rxvo.UserInfoVo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Friends, with two users on the server stand-in: one drives the app, the other acts through
 * the server's HTTP API and its own WebSocket client.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendJobsTest {

    /**
     * Runs once before any test in the class; the tests share this server and stay apart because
     * each one registers its own users with phone numbers from AppDriver.newPhoneNumber.
     */
    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    // ---- features

    /** Search: an unknown number shows the empty result; a known phone opens the user; the request goes with message and remark. */
    @Test
    public void searchByPhoneAndSendRequestWithMessageAndRemark() {
        Pair alice = user("Alice"), bob = user("Bob");
        // Bob's peer connects before anything happens, so the request push awaited further down
        // can reach it.
        AppDriver.Peer bobPeer = AppDriver.peer(bob.user);
        AppDriver driver = new AppDriver();
        MainActivity main = launchAs(driver, alice.user);

        AppDriver.click(main.findViewById(R.id.ll_main_message_search));
        SearchFriendActivity search = driver.reach(SearchFriendActivity.class, 5000);
        // This number belongs to no registered user, so the search stays on this screen and shows
        // the no-data view with its empty-result text instead of opening a profile.
        searchFor(search, "13999990000");
        assertTrue(AppDriver.until(() -> search.findViewById(R.id.ll_no_data).isShown(), 5000));
        assertTrue(AppDriver.visibleTexts(search).contains("暂无搜索结果哦"));

        // A second search on the same screen, this time with Bob's registered number, moves on to
        // his profile.
        searchFor(search, bob.mobile);
        AddFriendActivity add = driver.reach(AddFriendActivity.class, 5000);
        assertNotNull(add);
        assertTrue(AppDriver.visibleTexts(add).contains("Bob"));
        AppDriver.click(add.findViewById(R.id.tv_add_friend_submit));
        FriendVerificationActivity verify = driver.reach(FriendVerificationActivity.class, 5000);
        // The verification text arrives prefilled from the sender's nickname; it is then
        // overwritten, and the remark field is filled with the value that later becomes the note
        // on Alice's friend entry.
        assertEquals("我是Alice请求添加好友", ((CountEditText) verify.findViewById(R.id.et_verification_content)).getContent());
        ((CountEditText) verify.findViewById(R.id.et_verification_content)).setContent("hi, it's Alice");
        ((EditText) verify.findViewById(R.id.et_note)).setText("Bobby");
        AppDriver.click(verify.findViewById(R.id.tv_send_friend_submit));

        assertNotNull("back to the search screen", driver.reach(SearchFriendActivity.class, 5000));
        assertEquals("好友申请已发送", ShadowToast.getTextOfLatestToast());
        // Bob has exactly one request at this point, so the first entry is the one just sent: it
        // carries the typed message, source 2 (the value used for requests sent from search), and
        // status 0 because nobody has answered it yet.
        JSONObject apply = applies(bob).getJSONObject(0);
        assertEquals("hi, it's Alice", apply.getString("apply_desc"));
        assertEquals(2, apply.getIntValue("source"));
        assertEquals(0, apply.getIntValue("status"));
        assertNotNull("Bob is told at once", bobPeer.await(10002, 5000));
        // Bob accepts: Alice's contacts show him at once (push 10001), under her remark
        confirm(bob, apply.getString("id"));
        assertEquals("Bobby", friendOf(alice, bob).getString("note"));
        RecyclerView contactRows = contacts(main).getView().findViewById(R.id.rl_recycle_view);
        assertTrue(AppDriver.until(() -> rowWithText(contactRows, "Bobby") != null, 5000));
        assertTrue(AppDriver.until(() -> myFriend(alice, bob) != null, 5000));
    }

    /** The request arrives live (red dot), is listed, accepted on its own screen; both sides hold the friend; the greeting is stored. */
    @Test
    public void requestArrivesLiveAndIsAccepted() {
        Pair alice = user("Alice"), bob = user("Bob");
        // The roles are reversed here: Bob drives the app and Alice is the peer, so the request
        // reaches Bob over the app's live connection.
        AppDriver.Peer alicePeer = AppDriver.peer(alice.user);
        AppDriver driver = new AppDriver();
        MainActivity main = launchAs(driver, bob.user);
        MainAddressBookFragment contacts = contacts(main);
        View dot = contacts.getView().findViewById(R.id.iv_my_new_friend);
        // The new-friends red dot must be hidden before the request arrives, so that the later
        // wait proves the push turned it on.
        assertFalse(dot.getVisibility() == View.VISIBLE);

        // Source "2" is the same value the search path sends, which is why the agree screen below
        // shows the search source label.
        addFriend(alice, bob, "hello from Alice", "2");
        assertTrue("red dot on new friends", AppDriver.until(() -> dot.getVisibility() == View.VISIBLE, 5000));

        AppDriver.click(contacts.getView().findViewById(R.id.ll_new_friend));
        NewFriendActivity list = driver.reach(NewFriendActivity.class, 5000);
        RecyclerView rows = list.findViewById(R.id.rv_new_friend);
        assertTrue(AppDriver.until(() -> rowWithText(rows, "Alice") != null, 5000));
        assertTrue(AppDriver.visibleTexts(rows).contains("hello from Alice"));
        AppDriver.click(rowWithText(rows, "Alice"));
        AgreeFriendActivity agree = driver.reach(AgreeFriendActivity.class, 5000);
        assertTrue(AppDriver.visibleTexts(agree).containsAll(java.util.Arrays.asList("Alice", "搜索添加", "hello from Alice")));
        AppDriver.click(agree.findViewById(R.id.tv_agree));
        // Agreeing finishes the screen. returnResult passes agree's result back to the list, and
        // that is what makes the list open the chat with the new friend.
        assertTrue(AppDriver.until(agree::isFinishing, 5000));
        AppDriver.returnResult(agree, list);

        ChatSingleMessageActivity chat = driver.reach(ChatSingleMessageActivity.class, 5000);
        assertNotNull("the chat with the new friend opens", chat);
        // After the result comes back, the list row shows the accepted label.
        assertTrue(AppDriver.visibleTexts(rows).contains("已通过"));
        // The greeting is Alice's only message in Bob's store. unique() expects at most one
        // matching row, so any extra message from Alice would break this lookup.
        ChatMessage greeting = chatDao().queryBuilder().where(ChatMessageDao.Properties.Uu_id.eq(bob.user.getUid()),
                ChatMessageDao.Properties.From_id.eq(alice.user.getUid())).unique();
        assertEquals("5", greeting.getMsg_type());
        assertEquals("你们已经成为好友啦，现在可以聊天", greeting.getMessage());

        assertNotNull("Alice is told", alicePeer.await(10001, 5000));
        assertNotNull(friendOf(alice, bob));
        assertNotNull(friendOf(bob, alice));
        RecyclerView contactRows = contacts.getView().findViewById(R.id.rl_recycle_view);
        assertTrue("Bob's contacts show Alice", AppDriver.until(() -> rowWithText(contactRows, "Alice") != null, 5000));
        assertTrue(AppDriver.until(() -> myFriend(bob, alice) != null, 5000));
    }

    /** Scan on the main screen: a profile QR code decoded from an album picture opens the user; the request goes with source "scan". */
    @Test
    public void profileQrCodeFromAlbumSendsRequest() throws Exception {
        Pair alice = user("Alice"), bob = user("Bob");
        // The QR picture must be saved before the app starts, because the scanner's album button
        // reads the newest album picture.
        AppDriver.saveQrCodePicture(profileCode(bob));
        AppDriver driver = new AppDriver();
        MainActivity main = launchAs(driver, alice.user);
        // the main screen's "+" menu → scan
        AppDriver.click(main.findViewById(R.id.iv_add));
        // The + menu opens as a popup window outside main's view tree, so its scan entry is found
        // through the latest popup recorded for the application.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AddFriendActivity add = scanToAdd(driver, main, menu.findViewById(R.id.tv_scan));
        assertTrue(AppDriver.visibleTexts(add).contains("Bob"));
        AppDriver.click(add.findViewById(R.id.tv_add_friend_submit));
        FriendVerificationActivity verify = driver.reach(FriendVerificationActivity.class, 5000);
        AppDriver.click(verify.findViewById(R.id.tv_send_friend_submit));
        assertTrue(AppDriver.until(() -> applies(bob).size() == 1, 5000));
        // Requests sent from a scan carry source 1, while those sent from a phone search carry
        // source 2.
        assertEquals(1, applies(bob).getJSONObject(0).getIntValue("source"));
    }

    /** A group's member list: a member who is no friend can be added; a friend's profile opens the chat. */
    @Test
    public void groupMemberProfilesAddAFriendAndOpenAChat() {
        Pair alice = user("Alice"), bob = user("Bob"), carol = user("Carol");
        // Carol must already be Alice's friend, because the group is created from friend ids.
        befriend(alice, carol);
        JSONObject create = new JSONObject();
        create.put("ids", carol.user.getUid());
        AppDriver.api("chat/group/createGroup", alice.user.getAccess_token(), create);
        // Alice has no other group, so the first entry in her list is the one just created.
        String gid = AppDriver.api("chat/group/getGroupList", alice.user.getAccess_token(), null)
                .getJSONArray("result").getJSONObject(0).getString("id");
        JSONObject join = new JSONObject();
        join.put("gid", gid);
        join.put("uid", alice.user.getUid());
        // Bob joins through the QR-code join call with Alice's uid, so he ends up a group member
        // who is not Alice's friend.
        AppDriver.api("chat/group_user/joinGroupByQrcode", bob.user.getAccess_token(), join);

        AppDriver driver = new AppDriver();
        MainActivity main = launchAs(driver, alice.user);
        GroupPeopleActivity.startthis(main, gid, 3, true, 3, 0);
        GroupPeopleActivity people = driver.reach(GroupPeopleActivity.class, 5000);
        RecyclerView members = people.findViewById(R.id.rv_group_peoples);
        assertTrue(AppDriver.until(() -> rowWithText(members, "Bob") != null, 5000));

        // Tapping a member who is not a friend opens GroupFriendDetailsActivity, which has an add
        // button. Tapping a friend opens FriendIsDetailsActivity instead.
        AppDriver.click(rowWithText(members, "Bob"));
        GroupFriendDetailsActivity stranger = driver.reach(GroupFriendDetailsActivity.class, 5000);
        assertNotNull(stranger);
        AppDriver.click(stranger.findViewById(R.id.tv_add_friend));
        AddFriendActivity add = driver.reach(AddFriendActivity.class, 5000);
        AppDriver.click(add.findViewById(R.id.tv_add_friend_submit));
        FriendVerificationActivity verify = driver.reach(FriendVerificationActivity.class, 5000);
        AppDriver.click(verify.findViewById(R.id.tv_send_friend_submit));
        assertTrue(AppDriver.until(() -> applies(bob).size() == 1, 5000));

        // The member list is still laid out behind the screens just used, so its Carol row can be
        // clicked directly.
        AppDriver.click(rowWithText(members, "Carol"));
        FriendIsDetailsActivity friend = driver.reach(FriendIsDetailsActivity.class, 5000);
        assertNotNull(friend);
        AppDriver.click(friend.findViewById(R.id.tv_send_message));
        ChatSingleMessageActivity chat = driver.reach(ChatSingleMessageActivity.class, 5000);
        assertNotNull(chat);
        // The chat is tied to the friend through the friend_id extra.
        assertEquals(carol.user.getUid(), chat.getIntent().getStringExtra("friend_id"));
    }

    /** A contact's details open the single chat with that friend. */
    @Test
    public void friendDetailsOpenTheChat() {
        Pair alice = user("Alice"), bob = user("Bob");
        befriend(alice, bob);
        AppDriver driver = new AppDriver();
        MainActivity main = launchAs(driver, alice.user);
        FriendDetailsActivity details = openDetails(driver, main, "Bob");
        // Waiting for the profile to load first ensures the send button acts on the fetched
        // friend.
        loaded(details);
        AppDriver.click(details.findViewById(R.id.tv_send_message));
        ChatSingleMessageActivity chat = driver.reach(ChatSingleMessageActivity.class, 5000);
        assertNotNull(chat);
        assertEquals(bob.user.getUid(), chat.getIntent().getStringExtra("friend_id"));
        assertTrue(AppDriver.visibleTexts(chat).contains("Bob"));
    }

    /** Remark and phone are saved, shown on the details, in the contacts and as the chat's title. */
    @Test
    public void remarkAndPhoneShowInDetailsContactsAndChat() {
        Pair alice = user("Alice"), bob = user("Bob");
        befriend(alice, bob);
        AppDriver driver = new AppDriver();
        MainActivity main = launchAs(driver, alice.user);
        FriendDetailsActivity details = openDetails(driver, main, "Bob");
        loaded(details);

        AppDriver.click(details.findViewById(R.id.tv_update_note));
        FriendNoteAndPhoneSettingActivity edit = driver.reach(FriendNoteAndPhoneSettingActivity.class, 5000);
        ((EditText) edit.findViewById(R.id.et_add_note)).setText("Bobby");
        ((EditText) edit.findViewById(R.id.et_add_phone_number)).setText("13812345678");
        AppDriver.click(edit.findViewById(R.id.tv_confirm));
        // The edit screen finishes once the server has accepted the change. Its result then has to
        // be handed back to the details screen before the new labels appear.
        assertTrue(AppDriver.until(edit::isFinishing, 5000));
        AppDriver.returnResult(edit, details);
        assertEquals("Bobby", ((TextView) details.findViewById(R.id.tv_note)).getText().toString());
        assertEquals("13812345678", ((TextView) details.findViewById(R.id.tv_phone)).getText().toString());
        // The remark and the phone number are also checked on Alice's friend entry on the server,
        // not only in the UI.
        JSONObject friend = friendOf(alice, bob);
        assertEquals("Bobby", friend.getString("note"));
        assertEquals("13812345678", friend.getString("mobile"));

        // The chat opened from the details takes the remark as its title rather than the nickname.
        AppDriver.click(details.findViewById(R.id.tv_send_message));
        ChatSingleMessageActivity chat = driver.reach(ChatSingleMessageActivity.class, 5000);
        assertTrue("chat title", AppDriver.visibleTexts(chat).contains("Bobby"));
        details.finish();
        // Finishing the details screen and returning its result to main is what leads the contacts
        // tab to show the remark.
        AppDriver.returnResult(details, main);
        RecyclerView contactRows = contacts(main).getView().findViewById(R.id.rl_recycle_view);
        assertTrue("contacts show the remark", AppDriver.until(() -> rowWithText(contactRows, "Bobby") != null, 5000));
    }

    /** A remark set through the friend's settings reaches the contacts, even after a later visit there without changes. */
    @Test
    public void remarkFromFriendSettingsShowsInContacts() {
        Pair alice = user("Alice"), bob = user("Bob");
        befriend(alice, bob);
        AppDriver driver = new AppDriver();
        MainActivity main = launchAs(driver, alice.user);
        FriendDetailsActivity details = openDetails(driver, main, "Bob");
        loaded(details);
        AppDriver.click(details.findViewById(R.id.xqtitle_right_more_image));
        SettingFriendInfoActivity settings = driver.reach(SettingFriendInfoActivity.class, 5000);

        AppDriver.click(settings.findViewById(R.id.tv_note));
        FriendNoteAndPhoneSettingActivity edit = driver.reach(FriendNoteAndPhoneSettingActivity.class, 5000);
        ((EditText) edit.findViewById(R.id.et_add_note)).setText("Mimi");
        AppDriver.click(edit.findViewById(R.id.tv_confirm));
        // Each screen's result is passed one level down, from edit to settings and from settings
        // to details, in the same order the system would unwind them.
        AppDriver.returnResult(edit, settings);
        settings.finish();
        AppDriver.returnResult(settings, details);
        // The second visit to settings changes nothing. Its result still flows back, and the
        // remark must survive that unchanged pass as well.
        AppDriver.click(details.findViewById(R.id.xqtitle_right_more_image));
        SettingFriendInfoActivity again = driver.reach(SettingFriendInfoActivity.class, 5000);
        again.finish();
        AppDriver.returnResult(again, details);
        details.finish();
        AppDriver.returnResult(details, main);
        RecyclerView contactRows = contacts(main).getView().findViewById(R.id.rl_recycle_view);
        assertTrue("contacts show the remark", AppDriver.until(() -> rowWithText(contactRows, "Mimi") != null, 5000));
    }

    /** Blacklisted from the friend's settings: the friend's messages are refused; removed from the blacklist screen: they pass. */
    @Test
    public void blacklistRefusesMessagesUntilRemoved() {
        Pair alice = user("Alice"), bob = user("Bob");
        befriend(alice, bob);
        AppDriver.Peer bobPeer = AppDriver.peer(bob.user);
        AppDriver driver = new AppDriver();
        MainActivity main = launchAs(driver, alice.user);
        SettingFriendInfoActivity settings = openSettings(driver, main, "Bob");

        SwitchButton black = settings.findViewById(R.id.switch_button_add_blacklist);
        AppDriver.click(black);
        // Flipping the switch sets is_black to 1 on Alice's friend entry on the server. Bob gets
        // push 10010, and Alice's local friend row follows.
        assertTrue(AppDriver.until(() -> friendOf(alice, bob).getIntValue("is_black") == 1, 5000));
        assertNotNull("Bob is told", bobPeer.await(10010, 5000));
        assertTrue(AppDriver.until(() -> myFriend(alice, bob) != null && myFriend(alice, bob).getIs_black() == 1, 5000));
        // While Bob is blacklisted, his message is answered with 5004 instead of 5003.
        assertEquals("Bob's message is refused", 5004, sendAs(bobPeer, alice, "m1"));
        openSettings(driver, main, "Bob");
        // until with a predicate that is never true acts as a plain one-second wait, and its
        // result is ignored. This gives any extra frame time to arrive before counting.
        AppDriver.until(() -> false, 1000);
        // Opening the settings again must not toggle the switch a second time, so Bob's peer still
        // holds a single 10010 frame.
        assertEquals("reopening the settings sends nothing", 1, bobPeer.frames.stream().filter(f -> f.getIntValue("msg_code") == 10010).count());

        BlackListActivity blackList = (BlackListActivity) driver.start(new Intent(main, BlackListActivity.class));
        RecyclerView rows = blackList.findViewById(R.id.rv_black_list);
        assertTrue(AppDriver.until(() -> rowWithText(rows, "Bob") != null, 5000));
        View refresh = blackList.findViewById(R.id.smart_refresh_view);
        // A drag from y 1000 up to y 100 on the refresh view, delivered as down, three moves and
        // up. The single row check afterwards ensures that loading more does not list Bob twice.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 1000}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_MOVE, 700}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            AppDriver.touch(refresh, step[0], step[1]);
        }
        AppDriver.until(() -> false, 1000);
        assertEquals("pulling the list up lists Bob once", 1, rows.getAdapter().getItemCount());
        AppDriver.click(rowWithText(rows, "Bob").findViewById(R.id.tv_move_black));
        // Removal asks for confirmation in a dialog. Its OK button is found on the latest dialog
        // shown.
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertTrue(AppDriver.until(() -> friendOf(alice, bob).getIntValue("is_black") == 0, 5000));
        assertEquals("Bob's message passes", 5003, sendAs(bobPeer, alice, "m2"));
    }

    /** Deleting a friend removes the friendship on the server and the friend and conversation locally; the other side is told. */
    @Test
    public void deleteFriendRemovesItOnBothSides() {
        Pair alice = user("Alice"), bob = user("Bob");
        befriend(alice, bob);
        AppDriver.Peer bobPeer = AppDriver.peer(bob.user);
        AppDriver driver = new AppDriver();
        MainActivity main = launchAs(driver, alice.user);
        // Bob sends a message before the deletion, so Alice's device holds one message and one
        // conversation row for him that the deletion must clear.
        assertEquals(5003, sendAs(bobPeer, alice, "before"));
        assertTrue(AppDriver.until(() -> chatWith(alice, bob).size() == 1 && conversations(alice, bob) == 1, 5000));

        SettingFriendInfoActivity settings = openSettings(driver, main, "Bob");
        AppDriver.click(settings.findViewById(R.id.tv_deleted_friend));
        // The delete button opens a confirmation dialog. Confirming it deletes the friend and
        // returns the app to the main screen.
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertNotNull("back to the main screen", driver.reach(MainActivity.class, 5000));
        assertNull(friendOf(alice, bob));
        assertNull(friendOf(bob, alice));
        // After the server calls, the checks continue with push 10004 to Bob, then Alice's local
        // friend row, messages and conversation row.
        assertNotNull("Bob is told", bobPeer.await(10004, 5000));
        assertNull(myFriend(alice, bob));
        assertTrue(chatWith(alice, bob).isEmpty());
        assertEquals(0, conversations(alice, bob));
    }

    /** The other side deletes me (push 10004): the friend and the conversation go from this device too. */
    @Test
    public void deletedByTheFriendGoesLocally() {
        Pair alice = user("Alice"), bob = user("Bob");
        befriend(alice, bob);
        AppDriver.Peer alicePeer = AppDriver.peer(alice.user);
        AppDriver driver = new AppDriver();
        MainActivity main = launchAs(driver, bob.user);
        // The local friend row has to exist before Alice's message, so the deletion later has
        // something to remove.
        assertTrue(AppDriver.until(() -> myFriend(bob, alice) != null, 5000));
        assertEquals(5003, sendAs(alicePeer, bob, "hi"));
        assertTrue(AppDriver.until(() -> chatWith(bob, alice).size() == 1 && conversations(bob, alice) == 1, 5000));

        JSONObject delete = new JSONObject();
        delete.put("fid", bob.user.getUid());
        // The deletion is made as Alice through the API. Bob's app learns of it only by push, and
        // must then drop the friend, the messages and the conversation row, and refresh the
        // contacts list.
        AppDriver.api("chat/firend/delete", alice.user.getAccess_token(), delete);
        assertTrue(AppDriver.until(() -> myFriend(bob, alice) == null && chatWith(bob, alice).isEmpty()
                && conversations(bob, alice) == 0, 5000));
        RecyclerView contactRows = contacts(main).getView().findViewById(R.id.rl_recycle_view);
        assertTrue(AppDriver.until(() -> rowWithText(contactRows, "Alice") == null, 5000));
    }

    // ---- rules

    /** Contacts are listed under the initials of their names, Chinese names by their pinyin, with a letter bar. */
    @Test
    public void contactsAreGroupedByInitial() {
        Pair alice = user("Alice"), zhang = user("张伟"), bob = user("Bob"), a = user("阿明");
        befriend(alice, zhang);
        befriend(alice, bob);
        befriend(alice, a);
        AppDriver driver = new AppDriver();
        MainActivity main = launchAs(driver, alice.user);
        View tab = contacts(main).getView();
        RecyclerView rows = tab.findViewById(R.id.rl_recycle_view);
        assertTrue(AppDriver.until(() -> rowWithText(rows, "张伟") != null, 5000));
        // The visible texts of the list are exactly the three names in initial order, A, B, Z. So
        // the rows show no other visible text, such as section headers, in this list.
        assertEquals(java.util.Arrays.asList("阿明", "Bob", "张伟"), AppDriver.visibleTexts(rows));
        RecyclerView letters = tab.findViewById(R.id.rv_pinying);
        // The result is ignored here: the call only measures and lays out the letter bar so its
        // letters become child views that visibleTexts can read.
        rowWithText(letters, "A");
        assertEquals(java.util.Arrays.asList("A", "B", "Z"), AppDriver.visibleTexts(letters));
    }

    /** A second request updates the pending one; once friends, search and the request open the details (201). */
    @Test
    public void duplicateRequestAndExistingFriendOpenDetails() {
        Pair alice = user("Alice"), bob = user("Bob");
        // A pending request from Alice exists before the app starts, so the UI request below is a
        // second one.
        addFriend(alice, bob, "first", "2");
        AppDriver driver = new AppDriver();
        MainActivity main = launchAs(driver, alice.user);
        SearchFriendActivity search = openSearch(driver, main);
        searchFor(search, bob.mobile);
        AddFriendActivity add = driver.reach(AddFriendActivity.class, 5000);
        AppDriver.click(add.findViewById(R.id.tv_add_friend_submit));
        FriendVerificationActivity verify = driver.reach(FriendVerificationActivity.class, 5000);
        AppDriver.click(verify.findViewById(R.id.tv_send_friend_submit));
        assertNotNull(driver.reach(SearchFriendActivity.class, 5000));
        // The second send does not add a new request: the server still holds one, with its text
        // replaced by the default text sent from the verification screen.
        assertEquals("one pending request", 1, applies(bob).size());
        assertEquals("我是Alice请求添加好友", applies(bob).getJSONObject(0).getString("apply_desc"));

        confirm(bob, applies(bob).getJSONObject(0).getString("id"));
        // After Bob confirms, the same verification screen is still alive. Sending again now gets
        // code 201 from the server, and the app opens the friend's details instead of sending.
        AppDriver.click(verify.findViewById(R.id.tv_send_friend_submit));
        FriendDetailsActivity details = driver.reach(FriendDetailsActivity.class, 5000);
        assertNotNull("code 201 opens the details", details);
        assertEquals(bob.user.getUid(), details.getIntent().getStringExtra("friend_id"));

        // Searching for a phone number that already belongs to a friend skips the add screen and
        // goes straight to the details.
        searchFor(search, bob.mobile);
        assertNotNull("a friend found by search opens the details", driver.reach(FriendDetailsActivity.class, 5000));
    }

    /** Refused: one's own number, and a user who closed adding by QR code (the server's message, no request). */
    @Test
    public void refusedRequestsShowWhy() throws Exception {
        Pair alice = user("Alice"), bob = user("Bob");
        JSONObject privacy = new JSONObject();
        // Bob turns off adding by QR code before Alice scans his code.
        privacy.put("add_by_code", "0");
        AppDriver.api("api/user/privacySetting", bob.user.getAccess_token(), privacy);
        AppDriver.saveQrCodePicture(profileCode(bob));
        AppDriver driver = new AppDriver();
        MainActivity main = launchAs(driver, alice.user);
        SearchFriendActivity search = openSearch(driver, main);
        // Searching one's own number produces a toast and opens no profile.
        searchFor(search, alice.mobile);
        assertTrue(AppDriver.until(() -> "自己不能添加自己".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // This time the scan starts from the search screen's own scan button, so the decoded text
        // goes back to the search screen.
        AddFriendActivity add = scanToAdd(driver, search, search.findViewById(R.id.tv_scan_code));
        AppDriver.click(add.findViewById(R.id.tv_add_friend_submit));
        FriendVerificationActivity verify = driver.reach(FriendVerificationActivity.class, 5000);
        AppDriver.click(verify.findViewById(R.id.tv_send_friend_submit));
        assertTrue(AppDriver.until(() -> "对方已关闭此添加方式".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The refusal arrives as the server's toast message, and Bob's request list stays empty.
        assertEquals(0, applies(bob).size());
    }

    /** Blocked by the friend (push 10010): my messages to them are kept as failed and never sent. */
    @Test
    public void blockedByTheFriendKeepsMyMessagesUnsent() {
        Pair alice = user("Alice"), bob = user("Bob");
        befriend(alice, bob);
        AppDriver.Peer alicePeer = AppDriver.peer(alice.user);
        AppDriver driver = new AppDriver();
        MainActivity main = launchAs(driver, bob.user);
        // the app is up and listening (a message from Alice is stored) before Alice blocks
        assertEquals(5003, sendAs(alicePeer, bob, "hi"));
        assertTrue(AppDriver.until(() -> chatWith(bob, alice).size() == 1 && myFriend(bob, alice) != null, 5000));
        JSONObject block = new JSONObject();
        block.put("fid", bob.user.getUid());
        block.put("status", 1);
        AppDriver.api("chat/firend/setBlackList", alice.user.getAccess_token(), block);
        // Alice blocking Bob via setBlackList sets is_black to 2 on Bob's local row for Alice.
        // This differs from the value 1 that is seen when the device owner blacklists someone.
        assertTrue(AppDriver.until(() -> myFriend(bob, alice).getIs_black() == 2, 5000));

        ChatSingleMessageActivity.startthis(main, alice.user.getUid(), "Alice", "");
        ChatSingleMessageActivity chat = driver.reach(ChatSingleMessageActivity.class, 5000);
        // A short wait so the chat screen has settled before the message is typed and sent.
        AppDriver.until(() -> false, 500);
        ((EditText) chat.findViewById(R.id.et_chat_message)).setText("are you there");
        AppDriver.click(chat.findViewById(R.id.tv_chat_send));
        assertTrue(AppDriver.until(() -> chatWith(bob, alice).stream().anyMatch(m -> "are you there".equals(m.getMessage())), 5000));
        ChatMessage mine = chatWith(bob, alice).stream().filter(m -> "are you there".equals(m.getMessage())).findFirst().get();
        // While blocked, the typed message is stored locally with success 2, which the assertion
        // labels failed.
        assertEquals("failed", 2, mine.getSuccess());
        AppDriver.until(() -> false, 500);
        // A 100 ms await on Alice's peer must find no frame with code 5005 after the half-second
        // wait.
        assertNull("nothing reaches Alice", alicePeer.await(5005, 100));
    }

    // ---- helpers

    private static final class Pair {
        /**
         * The phone number is kept beside the user because the search tests type it in.
         */
        final String mobile;
        final RxUserInfoVo user;

        Pair(String mobile, RxUserInfoVo user) {
            this.mobile = mobile;
            this.user = user;
        }
    }

    /**
     * Each call registers a new user on the server under a new phone number with the given
     * nickname.
     */
    private static Pair user(String nickname) {
        String mobile = AppDriver.newPhoneNumber();
        return new Pair(mobile, AppDriver.newUser(mobile, nickname));
    }

    /** Signs the user in and starts the app from its launcher up to the main screen. */
    private static MainActivity launchAs(AppDriver driver, RxUserInfoVo user) {
        MainActivity main = driver.launchMain(user);
        // launchMain returns once main is created. Its tabs appear later, so the search bar is
        // polled before anything is clicked.
        assertTrue("its tabs are up", AppDriver.until(() -> main.findViewById(R.id.ll_main_message_search) != null, 5000));
        return main;
    }

    private static SearchFriendActivity openSearch(AppDriver driver, MainActivity main) {
        AppDriver.click(main.findViewById(R.id.ll_main_message_search));
        SearchFriendActivity search = driver.reach(SearchFriendActivity.class, 5000);
        assertNotNull(search);
        return search;
    }

    /**
     * Filling the field alone does not run the search here: it starts from the editor action, as
     * it would from the keyboard's search key.
     */
    private static void searchFor(SearchFriendActivity search, String text) {
        EditText input = search.findViewById(R.id.et_search_message);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Scan: the scanner reads the newest album picture and hands its text back to the screen that opened it. */
    private static AddFriendActivity scanToAdd(AppDriver driver, Activity caller, View scan) {
        // The camera permission is granted up front so the scanner opens without asking. The code
        // is then read from the album rather than from the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppDriver.click(scan);
        MyCaptureActivity capture = driver.reach(MyCaptureActivity.class, 5000);
        AppDriver.click(capture.findViewById(R.id.albumLayout));
        // Decoding the picture can take a while, so the wait allows up to 10 seconds. The capture
        // screen finishes once it has read the code.
        assertTrue("the code is read", AppDriver.until(capture::isFinishing, 10000));
        // The scanned text goes back to whichever screen started the scan, main or search, and
        // that screen then opens AddFriendActivity.
        AppDriver.returnResult(capture, caller);
        AddFriendActivity add = driver.reach(AddFriendActivity.class, 5000);
        assertNotNull(add);
        return add;
    }

    private static MainAddressBookFragment contacts(MainActivity main) {
        // The contacts tab is looked up among main's attached support fragments. If the tab is not
        // attached yet, this fails with an AssertionError instead of returning null.
        for (Fragment f : ((AppCompatActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MainAddressBookFragment) {
                return (MainAddressBookFragment) f;
            }
        }
        throw new AssertionError("no contacts tab");
    }

    /** Contacts tab → the friend's row → details. */
    private static FriendDetailsActivity openDetails(AppDriver driver, MainActivity main, String name) {
        // The contacts tab has to be selected through the bottom navigation label before its list
        // shows rows that can be clicked.
        clickText(main.findViewById(R.id.bottom_navigation), "通讯录");
        RecyclerView rows = contacts(main).getView().findViewById(R.id.rl_recycle_view);
        assertTrue("contact " + name, AppDriver.until(() -> rowWithText(rows, name) != null, 5000));
        AppDriver.click(rowWithText(rows, name));
        FriendDetailsActivity details = driver.reach(FriendDetailsActivity.class, 5000);
        assertNotNull(details);
        return details;
    }

    /** Waits until the details screen shows the loaded profile (its account line). */
    private static void loaded(FriendDetailsActivity details) {
        TextView account = details.findViewById(R.id.tv_friend_code_id);
        assertTrue("profile loaded", AppDriver.until(() -> account.getText().toString().contains("qs"), 5000));
    }

    /** Details → "more" → the friend's settings. */
    private static SettingFriendInfoActivity openSettings(AppDriver driver, MainActivity main, String name) {
        FriendDetailsActivity details = openDetails(driver, main, name);
        loaded(details);
        AppDriver.click(details.findViewById(R.id.xqtitle_right_more_image));
        SettingFriendInfoActivity settings = driver.reach(SettingFriendInfoActivity.class, 5000);
        assertNotNull(settings);
        // A short fixed wait after the settings screen opens, before the caller touches its switch
        // or buttons.
        AppDriver.until(() -> false, 300);
        return settings;
    }

    private static void clickText(View root, String text) {
        View hit = find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        assertNotNull(text, hit);
        // Labels are often not clickable themselves, so the click goes to the nearest clickable
        // ancestor. If no ancestor is clickable, the walk stops at the top view and clicks that.
        while (!hit.isClickable() && hit.getParent() instanceof View) {
            hit = (View) hit.getParent();
        }
        AppDriver.click(hit);
    }

    /**
     * A one-method predicate over views, used by find.
     */
    private interface ViewTest {
        boolean test(View v);
    }

    /**
     * A depth-first, pre-order search that tests the root first, then each child subtree in index
     * order. It returns the first match, or null when nothing matches.
     */
    private static View find(View v, ViewTest test) {
        if (test.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), test);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The laid-out row of a list that shows this text, or null. */
    private static View rowWithText(RecyclerView list, String text) {
        // The list is measured at 1080 px wide and at most 1920 px high, then laid out, so the
        // RecyclerView creates its visible rows even though no window lays it out. Rows that would
        // sit below that height are not created and cannot be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only TextViews that are themselves VISIBLE and match the text exactly count, so
            // hidden labels inside a row are skipped.
            if (find(row, v -> v instanceof TextView && v.getVisibility() == View.VISIBLE
                    && text.equals(((TextView) v).getText().toString())) != null) {
                return row;
            }
        }
        return null;
    }

    /** The text of the user's profile QR code, as the app's "my QR code" screen makes it from the user's info. */
    private static String profileCode(Pair who) throws Exception {
        // The user info comes back from the server as a JSON string under "result" and is parsed
        // into UserInfoVo before the QR text is generated.
        String info = AppDriver.api("api/user/getUserInfo", who.user.getAccess_token(), null).getString("result");
        return QrUtils.generateProfileCode(com.alibaba.fastjson.JSON.parseObject(info, UserInfoVo.class));
    }

    // ---- the other side and the stores

    private static void addFriend(Pair from, Pair to, String desc, String source) {
        // Posts a friend request as from to to, with an empty remark. The source is passed as a
        // string, for example "2" for search.
        JSONObject add = new JSONObject();
        add.put("fid", to.user.getUid());
        add.put("apply_desc", desc);
        add.put("note", "");
        add.put("source", source);
        AppDriver.api("chat/firend/addFriend", from.user.getAccess_token(), add);
    }

    private static void confirm(Pair who, String applyId) {
        JSONObject confirm = new JSONObject();
        confirm.put("id", applyId);
        AppDriver.api("chat/firend/confirm", who.user.getAccess_token(), confirm);
    }

    private static void befriend(Pair a, Pair b) {
        AppDriver.befriend(a.user, b.user);
    }

    /** The friend requests the user has received (server). */
    private static JSONArray applies(Pair who) {
        // Only the first page of the request list is read, which is enough for the one or two
        // requests these tests create.
        return AppDriver.api("chat/firend/getApplyList?page=1", who.user.getAccess_token(), null)
                .getJSONObject("result").getJSONArray("data");
    }

    /** The owner's friend list entry for the friend (server), or null. */
    private static JSONObject friendOf(Pair owner, Pair friend) {
        // Matches on friend_info.id in owner's friend list. It returns null both when the list is
        // missing and when the friend is not in it.
        JSONArray list = AppDriver.api("chat/firend/friendList", owner.user.getAccess_token(), null).getJSONArray("result");
        for (int i = 0; list != null && i < list.size(); i++) {
            if (friend.user.getUid().equals(list.getJSONObject(i).getJSONObject("friend_info").getString("id"))) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    /** Sends a text as the peer's user; the server's answer code (5003 sent, 5004 refused). */
    private static int sendAs(AppDriver.Peer peer, Pair to, String msgId) {
        // The msg_id is used to pair the answer with this message. For example, sendAs(bobPeer,
        // alice, "m1") sends the text "text m1" and then waits for a 5003 or 5004 frame whose
        // content.msg_id is "m1". If no answer comes within 5 seconds, it returns 0.
        JSONObject data = new JSONObject();
        data.put("target_id", to.user.getUid());
        data.put("msg_id", msgId);
        data.put("msg_type", "1");
        data.put("content", "text " + msgId);
        data.put("extras", "");
        peer.send("single.message", data);
        JSONObject[] answer = new JSONObject[1];
        AppDriver.until(() -> {
            for (JSONObject f : peer.frames) {
                int code = f.getIntValue("msg_code");
                if ((code == 5003 || code == 5004) && msgId.equals(f.getJSONObject("content").getString("msg_id"))) {
                    answer[0] = f;
                    return true;
                }
            }
            return false;
        }, 5000);
        return answer[0] == null ? 0 : answer[0].getIntValue("msg_code");
    }

    private static ChatMessageDao chatDao() {
        // The message DAO from the app's live session, so the queries read exactly what the
        // running app has stored.
        return ChatApplication.instance.getDaoSession().getChatMessageDao();
    }

    private static List<ChatMessage> chatWith(Pair owner, Pair friend) {
        // Single-chat rows in owner's store whose From_id is the friend. The blocked test also
        // finds Bob's own sent message here, so this covers the whole conversation with that
        // friend.
        return chatDao().queryBuilder().where(ChatMessageDao.Properties.Uu_id.eq(owner.user.getUid()),
                ChatMessageDao.Properties.From_id.eq(friend.user.getUid()),
                ChatMessageDao.Properties.Conversation_type.eq("single")).list();
    }

    /** The owner's conversation rows with the friend (the conversation list). */
    private static long conversations(Pair owner, Pair friend) {
        // Counts the single-chat rows for the friend in owner's conversation list. Tests expect 1
        // while the conversation exists and 0 after a deletion.
        return ChatApplication.instance.getDaoSession().getMessageListDao().queryBuilder()
                .where(MessageListDao.Properties.Uu_id.eq(owner.user.getUid()),
                        MessageListDao.Properties.From_id.eq(friend.user.getUid()),
                        MessageListDao.Properties.Conversation_type.eq("single")).count();
    }

    private static MyFriendList myFriend(Pair owner, Pair friend) {
        // Owner's local row for the friend, or null if the app has none. unique() expects at most
        // one such row.
        return ChatApplication.instance.getDaoSession().getMyFriendListDao().queryBuilder()
                .where(MyFriendListDao.Properties.Uu_id.eq(owner.user.getUid()),
                        MyFriendListDao.Properties.Friend_id.eq(friend.user.getUid())).unique();
    }
}
