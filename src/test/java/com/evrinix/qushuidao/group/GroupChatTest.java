/*
 * Robolectric tests that drive the app's group-chat screens from MainActivity against the test
 * server that AppDriver starts. Each test creates fresh users with newUser and usually forms a
 * group on the server with the GroupSupport helper group. It then launches the app as one user and
 * uses AppDriver.Peer clients to act as the other members, who send events and await numbered
 * frames. Most tests check two sides: what the peers receive, and what the activity's
 * RecyclerViews show. Tests that open peers close them at the end, after the last assertion.
 */
package com.evrinix.qushuidao.group;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evrinix.qushuidao.AppDriver;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.MainActivity;
import com.evrinix.qushuidao.ac.capture.ShowImageActivity;
import com.evrinix.qushuidao.ac.chat.ChatMessageContentActivity;
import com.evrinix.qushuidao.ac.chat.SearchChatContentActivity;
import com.evrinix.qushuidao.ac.chat.SearchGroupPeopleActivity;
import com.evrinix.qushuidao.ac.friend.GroupFriendDetailsActivity;
import com.evrinix.qushuidao.ac.group.ChatGroupMessageActivity;
import com.evrinix.qushuidao.ac.group.CreateGroupChatActivity;
import com.evrinix.qushuidao.ac.group.GroupPeopleActivity;
import com.evrinix.qushuidao.ac.group.SearchGroupPeopleMessageActivity;
import com.evrinix.qushuidao.ac.group.SettingGroupInfoActivity;
import com.evrinix.qushuidao.dao.DaoSession;
import com.evrinix.qushuidao.utils.audio.AudioManageUtils;
import com.wz.common.rxvo.RxUserInfoVo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static com.evrinix.qushuidao.AppDriver.json;
import static com.evrinix.qushuidao.AppDriver.newUser;
import static com.evrinix.qushuidao.group.GroupSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Group chat from the app's start: creating a group, finding and opening it, messages of every kind. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    /**
     * Starts the server once before any test runs; pictureAndVoice later calls AppDriver.server()
     * again to read its API base for the upload check.
     */
    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    /** The owner picks two friends and creates the group; the chat opens and everyone has it. */
    @Test
    public void createGroupFromFriends() {
        // Bob and Cat must be Ann's friends, or they would not be listed in the friend picker.
        RxUserInfoVo ann = newUser("Ann"), bob = newUser("Bob"), cat = newUser("Cat");
        AppDriver.befriend(ann, bob);
        AppDriver.befriend(ann, cat);
        // Bob's peer is opened before Ann acts, so Bob is online and can receive the invitation
        // live rather than later.
        AppDriver.Peer bobClient = AppDriver.peer(bob);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(ann);

        AppDriver.click(main.findViewById(R.id.ll_my_message));
        CreateGroupChatActivity create = driver.reach(CreateGroupChatActivity.class, 5000);
        RecyclerView friends = create.findViewById(R.id.rl_recycle_view);
        // Waiting for the last friend row to appear ensures the list has loaded before the row
        // clicks below, which would otherwise find nothing.
        assertTrue(shows(friends, "Cat", 5000));
        AppDriver.click(row(friends, "Bob"));
        AppDriver.click(row(friends, "Cat"));
        AppDriver.click(create.findViewById(R.id.tv_confirm));

        ChatGroupMessageActivity chat = driver.reach(ChatGroupMessageActivity.class, 8000);
        assertNotNull(chat);
        TextView title = chat.findViewById(R.id.xqtitle_center_textview);
        // The title joins member names with 、 and appends the member count, so three members give
        // "Ann、Bob、Cat(3)".
        assertTrue(AppDriver.until(() -> "Ann、Bob、Cat(3)".equals(title.getText().toString()), 5000));
        RecyclerView messages = chat.findViewById(R.id.rv_chat_list);
        assertTrue(shows(messages, "Ann邀请Cat进群", 5000));

        // The 20010 frame that Bob's peer receives carries the new group's id under content.gid,
        // which is the only place this test learns it.
        JSONObject invited = bobClient.await(20010, 5000);
        assertNotNull("Bob is told live", invited);
        String gid = invited.getJSONObject("content").getString("gid");
        // Checked through Cat's account on the server, not in the app, so the membership is
        // confirmed for someone other than the creator.
        assertEquals(3, members(cat, gid).size());
        DaoSession db = ChatApplication.instance.getDaoSession();
        // The app's local database must hold a group message row for this gid as its first row,
        // and one group-friend row per member, three in all.
        assertEquals(gid, db.getGroupMessageDao().loadAll().get(0).getGroup_id());
        assertEquals(3, db.getGroupFriendDao().loadAll().size());
        bobClient.close();
    }

    /** A member finds the group under 我的群聊, opens its info and members, and a member's profile. */
    @Test
    public void memberOpensGroupInfoMembersAndProfile() {
        RxUserInfoVo ann = newUser("Ann"), bob = newUser("Bob"), cat = newUser("Cat");
        // Unlike the first test, the group is formed on the server before the app launches, so
        // Bob's app must discover it on start.
        String gid = group(ann, bob, cat);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(bob);

        ChatGroupMessageActivity chat = GroupSupport.openGroup(driver, main, "Ann、Bob、Cat");
        TextView title = chat.findViewById(R.id.xqtitle_center_textview);
        assertTrue(AppDriver.until(() -> "Ann、Bob、Cat(3)".equals(title.getText().toString()), 5000));
        SettingGroupInfoActivity info = openInfo(driver, chat, 3);
        TextView number = info.findViewById(R.id.tv_group_people_number);
        String screen = AppDriver.visibleTexts(info).toString();
        // The group number shown is the gid plus 80000000, so a gid of "5" must appear as
        // "群号：80000005".
        assertTrue(screen, screen.contains("群号：" + (80000000L + Long.parseLong(gid))));
        assertTrue(screen, screen.contains("删除并退出"));
        // The admin settings block must be hidden entirely (GONE, not just INVISIBLE) for a
        // non-owner.
        assertEquals("a member gets no admin rows", View.GONE, info.findViewById(R.id.ll_group_chat_setting).getVisibility());

        AppDriver.click(number);
        GroupPeopleActivity people = driver.reach(GroupPeopleActivity.class, 5000);
        RecyclerView grid = people.findViewById(R.id.rv_group_peoples);
        assertTrue(shows(grid, "Cat", 5000));
        // One tile in the member grid must carry the owner label 群主.
        assertTrue(texts(grid).contains("群主"));
        AppDriver.click(row(grid, "Cat"));
        GroupFriendDetailsActivity stranger = driver.reach(GroupFriendDetailsActivity.class, 5000);
        String profile = AppDriver.visibleTexts(stranger).toString();
        // The profile must name Cat and show who invited Cat, the line "Ann邀请进群".
        assertTrue(profile, profile.contains("Cat") && profile.contains("Ann邀请进群"));
    }

    /** Text and emoji go to every member; a member's message comes in live, one sent while away on the start. */
    @Test
    public void textAndEmojiLiveAndOffline() {
        RxUserInfoVo ann = newUser("Ann"), bob = newUser("Bob"), cat = newUser("Cat");
        String gid = group(ann, bob, cat);
        AppDriver.Peer bobClient = AppDriver.peer(bob);
        // Bob sends while Ann's app is not running. Awaiting the 5003 frame before the launch
        // makes sure the server has taken the message first, so Ann can only get it on start.
        bobClient.send("group.message", json("gid", gid, "msg_id", "b-1", "msg_type", "1", "content", "while you were away", "extras", ""));
        assertNotNull(bobClient.await(5003, 5000));
        AppDriver.Peer catClient = AppDriver.peer(cat);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(ann);
        ChatGroupMessageActivity chat = GroupSupport.openGroup(driver, main, "Ann、Bob、Cat");
        RecyclerView messages = chat.findViewById(R.id.rv_chat_list);
        assertTrue(shows(messages, "while you were away", 5000));

        // The same input field is reused for the emoji step below, and its contents there are
        // asserted exactly.
        EditText input = chat.findViewById(R.id.et_chat_message);
        input.setText("hello all");
        AppDriver.click(chat.findViewById(R.id.tv_chat_send));
        // Cat's peer must receive a 5005 frame containing the sent text, which proves delivery to
        // a member other than the sender.
        assertNotNull(await(catClient, 5005, "hello all", 5000));
        assertTrue(shows(messages, "hello all", 3000));

        AppDriver.click(chat.findViewById(R.id.iv_chat_emo));
        // Gives the emoji panel time to open before its visibility is checked.
        pass(300);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.rl_emoji).getVisibility());
        // Takes the first page of the emoji ViewPager and builds its first cell straight from the
        // adapter, so the click does not depend on layout having run.
        android.widget.GridView page = (android.widget.GridView) ((android.support.v4.view.ViewPager) chat.findViewById(R.id.viewpager_emoji)).getChildAt(0);
        AppDriver.click(page.getAdapter().getView(0, null, page).findViewById(R.id.tv_emoji));
        // The equality holds only if sending "hello all" emptied the input, because the emoji must
        // be the input's whole content, a single surrogate pair.
        assertEquals("\uD83D\uDE00", input.getText().toString());
        AppDriver.click(chat.findViewById(R.id.tv_chat_send));
        assertNotNull(await(catClient, 5005, "\uD83D\uDE00", 5000));

        // Sent after Ann is in the chat, so it must arrive live and appear without reopening the
        // group.
        bobClient.send("group.message", json("gid", gid, "msg_id", "b-2", "msg_type", "1", "content", "live one", "extras", ""));
        assertTrue(shows(messages, "live one", 5000));
        bobClient.close();
        catClient.close();
    }

    /** @ a member and @ all from the picker; a mention of me is marked in my chat. */
    @Test
    public void mentionAMemberAndEveryone() {
        RxUserInfoVo ann = newUser("Ann"), bob = newUser("Bob"), cat = newUser("Cat");
        String gid = group(ann, bob, cat);
        AppDriver.Peer bobClient = AppDriver.peer(bob), catClient = AppDriver.peer(cat);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(ann);
        ChatGroupMessageActivity chat = GroupSupport.openGroup(driver, main, "Ann、Bob、Cat");
        EditText input = chat.findViewById(R.id.et_chat_message);

        // Typing "@" makes the chat open a member picker as a popup; the pause lets the popup show
        // before it is read through the Robolectric shadow.
        input.append("@");
        pass(200);
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView people = picker.findViewById(R.id.rl_recycle_view);
        assertTrue(shows(people, "Cat", 3000));
        AppDriver.click(row(people, "Bob"));
        // Picking Bob replaces the "@" with "@Bob" followed by U+2005, a four-per-em space, which
        // ends the mention.
        assertEquals("@Bob\u2005", input.getText().toString());
        input.append("see this");
        AppDriver.click(chat.findViewById(R.id.tv_chat_send));
        // A mention of Bob gives is_at_self "1" in Bob's frame and "0" in Cat's, so only the named
        // member is flagged.
        assertEquals("1", await(bobClient, 5005, "see this", 5000).getString("is_at_self"));
        assertEquals("0", await(catClient, 5005, "see this", 5000).getString("is_at_self"));

        input.append("@");
        pass(200);
        picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // After the second "@", a fresh popup is read, because the earlier content view belongs to
        // the first picker.
        AppDriver.click(picker.findViewById(R.id.ll_at_all_people));
        assertEquals("@所有人\u2005", input.getText().toString());
        input.append("meeting");
        AppDriver.click(chat.findViewById(R.id.tv_chat_send));
        // @所有人 gives is_at_self "1" to every member.
        assertEquals("1", await(bobClient, 5005, "meeting", 5000).getString("is_at_self"));
        assertEquals("1", await(catClient, 5005, "meeting", 5000).getString("is_at_self"));

        // Bob's mention names Ann by uid in ats, with is_all "0", so Ann is targeted personally.
        bobClient.send("group.at.message", json("gid", gid, "msg_id", "b-at", "msg_type", "1", "content", "@Ann\u2005look",
                "extras", "", "is_all", "0", "ats", ann.getUid()));
        RecyclerView messages = chat.findViewById(R.id.rv_chat_list);
        assertTrue(shows(messages, "@Ann\u2005look", 5000));
        chat.onBackPressed();
        RecyclerView conversations = main.findViewById(R.id.rlv_recycle_view);
        // Back on the conversation list, a mention of Ann is previewed with the prefix [有人@你],
        // then the sender and the text.
        assertTrue(shows(conversations, "[有人@你]Bob:@Ann\u2005look", 5000));
        bobClient.close();
        catClient.close();
    }

    /** Withdraw my message, delete one locally, and as owner withdraw a member's message. */
    @Test
    public void withdrawAndDelete() {
        RxUserInfoVo ann = newUser("Ann"), bob = newUser("Bob"), cat = newUser("Cat");
        String gid = group(ann, bob, cat);
        AppDriver.Peer bobClient = AppDriver.peer(bob), catClient = AppDriver.peer(cat);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(ann);
        ChatGroupMessageActivity chat = GroupSupport.openGroup(driver, main, "Ann、Bob、Cat");
        RecyclerView messages = chat.findViewById(R.id.rv_chat_list);
        EditText input = chat.findViewById(R.id.et_chat_message);
        input.setText("oops");
        AppDriver.click(chat.findViewById(R.id.tv_chat_send));
        // The msg_id of "oops" is read from Cat's copy, so the withdraw notice for it can be
        // matched below.
        String oops = await(catClient, 5005, "oops", 5000).getString("msg_id");
        input.setText("keep it to myself");
        AppDriver.click(chat.findViewById(R.id.tv_chat_send));
        bobClient.send("group.message", json("gid", gid, "msg_id", "b-spam", "msg_type", "1", "content", "spam", "extras", ""));
        // Waiting for Bob's spam ensures all three messages are on screen before any is
        // long-pressed.
        assertTrue(shows(messages, "spam", 5000));

        // Withdrawing my own message sends a 5007 frame naming its msg_id to the others, and
        // leaves a notice line in the chat.
        longPress(chat, messages, "oops").findViewById(R.id.tv_withdraw).performClick();
        assertNotNull(await(catClient, 5007, oops, 5000));
        assertTrue(shows(messages, "Ann：撤回了一条消息", 5000));

        longPress(chat, messages, "keep it to myself").findViewById(R.id.tv_delete).performClick();
        // Delete is checked only on Ann's screen; no peer frame is awaited, so this step covers
        // the local notice.
        assertTrue(shows(messages, "Ann：删除了一条信息", 5000));

        longPress(chat, messages, "spam").findViewById(R.id.tv_withdraw).performClick();
        // As owner, Ann can withdraw Bob's message. Both the author and the third member get the
        // 5007 frame naming "b-spam".
        assertNotNull("the owner takes back a member's message", await(catClient, 5007, "b-spam", 5000));
        assertNotNull(await(bobClient, 5007, "b-spam", 5000));
        // The withdrawn bubble must vanish; the loop waits until no visible text contains "spam".
        assertTrue(AppDriver.until(() -> !texts(messages).contains("spam"), 5000));
        bobClient.close();
        catClient.close();
    }

    /** A picture from the album and a voice clip are uploaded and go to the members as msg_type 2 and 3. */
    @Test
    public void pictureAndVoice() throws Exception {
        RxUserInfoVo ann = newUser("Ann"), bob = newUser("Bob");
        group(ann, bob);
        AppDriver.Peer bobClient = AppDriver.peer(bob);
        // Writes a 64×48 PNG into the public Pictures folder, so the album flow has a real image
        // to pick.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "beach.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Grants camera and microphone up front, so neither flow stops at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(ann);
        ChatGroupMessageActivity chat = GroupSupport.openGroup(driver, main, "Ann、Bob");

        AppDriver.click(chat.findViewById(R.id.iv_chat_more));
        pass(300);
        // This button leads to ShowImageActivity, where the picked picture is confirmed.
        AppDriver.click(chat.findViewById(R.id.ll_talking_phone));
        ShowImageActivity preview = driver.reach(ShowImageActivity.class, 5000);
        AppDriver.click(preview.findViewById(R.id.tv_confirm));
        // Waiting for the preview to finish makes its result code and intent final before they are
        // handed back.
        assertTrue(AppDriver.until(preview::isFinishing, 5000));
        EditText input = chat.findViewById(R.id.et_chat_message);
        // A draft is typed before the image result arrives, to check that sending the picture does
        // not clear the text field.
        input.setText("a draft");
        // Robolectric does not route activity results by itself, so the preview's result is
        // delivered by hand to the request the chat started.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent,
                shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        // Matches the first 5005 frame whose text contains "msg_type":"2", waiting up to 10000 for
        // the upload and send.
        JSONObject image = await(bobClient, 5005, "\"msg_type\":\"2\"", 10000);
        assertNotNull(image);
        String url = image.getJSONObject("body").getString("content");
        // The content is a URL under the test server's API base, which shows the image was
        // uploaded there rather than sent inline.
        assertTrue(url, url.startsWith(AppDriver.server().apiBase()));
        assertEquals("the typed draft stays", "a draft", input.getText().toString());

        AppDriver.click(chat.findViewById(R.id.iv_chat_voice));
        pass(300);
        View talk = chat.findViewById(R.id.rl_no_voice);
        // Pressing down on the talk area starts recording. The touch has to reach the view through
        // dispatchTouchEvent, so the view's own touch handling runs.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Robolectric's recorder writes nothing: the microphone's bytes go into the file it was told to write
        java.lang.reflect.Field recorder = ChatGroupMessageActivity.class.getDeclaredField("audioManageUtils");
        recorder.setAccessible(true);
        java.lang.reflect.Field path = AudioManageUtils.class.getDeclaredField("filePath");
        path.setAccessible(true);
        try (FileOutputStream out = new FileOutputStream((String) path.get(recorder.get(chat)))) {
            // Writes only the AMR file header, so the clip file exists and is not empty when it is
            // uploaded.
            out.write("#!AMR\n".getBytes("US-ASCII"));
        }
        // Holds the button for 2100 before releasing; with that hold the test expects audioTime
        // "2".
        pass(2100);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        JSONObject voice = await(bobClient, 5005, "\"msg_type\":\"3\"", 10000);
        assertNotNull(voice);
        // extras arrives as a JSON string inside body, so it is parsed again before audioTime is
        // read.
        assertEquals("2", JSONObject.parseObject(voice.getJSONObject("body").getString("extras")).getString("audioTime"));
        bobClient.close();
    }

    /** Search the chat by member: the member's messages, and one of them in its place in the chat. */
    @Test
    public void searchAMembersMessages() {
        RxUserInfoVo ann = newUser("Ann"), bob = newUser("Bob"), cat = newUser("Cat");
        String gid = group(ann, bob, cat);
        AppDriver.Peer bobClient = AppDriver.peer(bob), catClient = AppDriver.peer(cat);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(ann);
        ChatGroupMessageActivity chat = GroupSupport.openGroup(driver, main, "Ann、Bob、Cat");
        // Two messages from Bob are placed around one from Cat, so a correct member filter must
        // keep both of Bob's and drop Cat's.
        bobClient.send("group.message", json("gid", gid, "msg_id", "b-1", "msg_type", "1", "content", "first from bob", "extras", ""));
        catClient.send("group.message", json("gid", gid, "msg_id", "c-1", "msg_type", "1", "content", "cat here", "extras", ""));
        bobClient.send("group.message", json("gid", gid, "msg_id", "b-2", "msg_type", "1", "content", "second from bob", "extras", ""));
        // Waits for the last of the three to show before searching.
        assertTrue(shows(chat.findViewById(R.id.rv_chat_list), "second from bob", 5000));

        SettingGroupInfoActivity info = openInfo(driver, chat, 3);
        AppDriver.click(info.findViewById(R.id.ll_look_group_chat_content));
        SearchChatContentActivity search = driver.reach(SearchChatContentActivity.class, 5000);
        AppDriver.click(search.findViewById(R.id.tv_search_group_people));
        SearchGroupPeopleActivity people = driver.reach(SearchGroupPeopleActivity.class, 5000);
        RecyclerView members = people.findViewById(R.id.rl_recycle_view);
        assertTrue(shows(members, "Cat", 5000));
        AppDriver.click(row(members, "Bob"));
        SearchGroupPeopleMessageActivity found = driver.reach(SearchGroupPeopleMessageActivity.class, 5000);
        RecyclerView hits = found.findViewById(R.id.rv_group_message_list);
        assertTrue(shows(hits, "second from bob", 5000));
        String shown = texts(hits);
        // The hit list must hold Bob's first message as well and nothing of Cat's.
        assertTrue(shown, shown.contains("first from bob") && !shown.contains("cat here"));
        // Clicking a hit opens ChatMessageContentActivity, which shows that message in its place
        // in the chat.
        AppDriver.click(row(hits, "first from bob"));
        ChatMessageContentActivity place = driver.reach(ChatMessageContentActivity.class, 5000);
        assertNotNull(place);
        bobClient.close();
        catClient.close();
    }

    /** Rules for a plain member: no @所有人 in the picker, no add/remove tiles, and with member protection no profiles. */
    @Test
    public void memberLimits() {
        RxUserInfoVo ann = newUser("Ann"), bob = newUser("Bob"), cat = newUser("Cat");
        String gid = group(ann, bob, cat);
        // Ann, as owner, switches member protection on through the server API before Bob's app
        // starts.
        call(ann, "chat/group/setGroupConfig", json("gid", gid, "is_protect_member", "1"));
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(bob);
        ChatGroupMessageActivity chat = GroupSupport.openGroup(driver, main, "Ann、Bob、Cat");

        ((EditText) chat.findViewById(R.id.et_chat_message)).append("@");
        pass(200);
        // For a plain member, the @所有人 row exists in the picker but is hidden.
        assertEquals(View.GONE, popup().findViewById(R.id.ll_at_all_people).getVisibility());
        // The picker is dismissed before the info screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        SettingGroupInfoActivity info = openInfo(driver, chat, 3);
        RecyclerView preview = info.findViewById(R.id.rv_group_peoples);
        // The preview grid must show neither the 新增 tile nor the 删除 tile.
        assertTrue(!texts(preview).contains("新增") && !texts(preview).contains("删除"));
        AppDriver.click(info.findViewById(R.id.tv_group_people_number));
        GroupPeopleActivity people = driver.reach(GroupPeopleActivity.class, 5000);
        RecyclerView grid = people.findViewById(R.id.rv_group_peoples);
        assertTrue(shows(grid, "Cat", 5000));
        AppDriver.click(row(grid, "Cat"));
        // The condition never holds, so this only waits 300 for any activity start the click might
        // trigger; the result is ignored.
        AppDriver.until(() -> false, 300);
        // Nothing may have been started after the click on Cat, so no profile opens.
        assertEquals("protected members' profiles stay closed", null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Long-presses the bubble that shows the text; the action popup's content. */
    static View longPress(ChatGroupMessageActivity chat, RecyclerView messages, String text) {
        // withText finds, inside the row holding the text, the view that shows it, so the long
        // press lands on the bubble itself.
        View bubble = withText(row(messages, text), text);
        bubble.performLongClick();
        // The popup needs a moment to show; the caller then clicks tv_withdraw or tv_delete in the
        // returned content view.
        pass(100);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

}
