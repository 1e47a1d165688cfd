/*
 * Drives the one-to-one chat screens end to end under Robolectric, with the server started once
 * before any test runs. Each test creates its own users and makes them friends. It launches the
 * app's main screen as one user through AppDriver and connects a Peer socket client for the other
 * side. It then checks three things: what the screens show, which frames the peer receives, and
 * which rows land in the app's local database. The helpers at the bottom find shown views by
 * walking the view tree, poll with AppDriver.until, advance the main looper, and reach popup
 * windows through reflection. The Microphone shadow writes a small AMR-headed file, so a recorded
 * clip exists to upload.
 */
package com.evrinix.qushuidao.single;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrinix.qushuidao.AppDriver;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.MainActivity;
import com.evrinix.qushuidao.ac.capture.ShowImageActivity;
import com.evrinix.qushuidao.ac.chat.ChatMessageContentActivity;
import com.evrinix.qushuidao.ac.chat.SearchChatContentActivity;
import com.evrinix.qushuidao.ac.chat.SearchChatDateActivity;
import com.evrinix.qushuidao.ac.chat.SearchChatDateDetailActivity;
import com.evrinix.qushuidao.ac.chat.SearchChatImageActivity;
import com.evrinix.qushuidao.ac.complaints.ComplaintsListActivity;
import com.evrinix.qushuidao.ac.friend.FriendDetailsActivity;
import com.evrinix.qushuidao.ac.image.ShowPicturesActivity;
import com.evrinix.qushuidao.ac.single.ChatSingleInfoActivity;
import com.evrinix.qushuidao.ac.single.ChatSingleMessageActivity;
import com.evrinix.qushuidao.dao.ChatMessage;
import com.evrinix.qushuidao.dao.ChatMessageDao;
import com.evrinix.qushuidao.dao.MessageList;
import com.evrinix.qushuidao.dao.MessageListDao;
import com.evrinix.qushuidao.weight.CalendarView;
import com.wz.common.rxvo.RxUserInfoVo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.imageio.ImageIO;

import static com.evrinix.qushuidao.AppDriver.json;
import static com.evrinix.qushuidao.AppDriver.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One-to-one chat between two friends on the server stand-in: sending and receiving, pictures,
 * voice, read receipts, the long-press menu, the chat settings and the history search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp", shadows = SingleChatTest.Microphone.class)
public class SingleChatTest {

    /**
     * Runs once before any test in the class; newUser, api and peer in every test depend on the
     * server being up.
     */
    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    // ---- text and emoji, live and offline, sent and failed

    /** From the friend's profile into the chat; text with an emoji from the panel reaches the friend, live and after a reconnect. */
    @Test
    public void textAndEmojiReachTheFriendLiveAndAfterReconnect() throws Exception {
        // The users are made inside the test, so the database queries below can filter on their
        // uids.
        RxUserInfoVo alice = newUser("Alice"), bob = newUser("Bob");
        AppDriver.befriend(alice, bob);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(alice);
        AppDriver.Peer bobClient = AppDriver.peer(bob);

        // Enters through the friend's profile rather than openChat; driver.reach waits up to 5000
        // ms for that activity to come up.
        FriendDetailsActivity.startthis(main, bob.getUid(), true);
        FriendDetailsActivity profile = driver.reach(FriendDetailsActivity.class, 5000);
        // the button reads 发消息 from the start; the profile is loaded once the name shows
        assertTrue(AppDriver.until(() -> AppDriver.visibleTexts(profile).contains("Bob"), 5000));
        AppDriver.click(profile.findViewById(R.id.tv_send_message));
        ChatSingleMessageActivity chat = driver.reach(ChatSingleMessageActivity.class, 5000);
        assertNotNull("the chat opens", chat);
        // Lets the chat lay out, so the later findViewById and find calls see shown views.
        settle();

        EditText input = chat.findViewById(R.id.et_chat_message);
        // The trailing space is part of the expected text. Trace: "hello Bob " plus the appended
        // "!" gives "hello Bob !". The panel's delete key removes the "!", and the first tile then
        // adds its surrogate pair after the space.
        input.setText("hello Bob ");
        AppDriver.click(chat.findViewById(R.id.iv_chat_emo));
        settle();
        input.append("!");
        AppDriver.click(chat.findViewById(R.id.iv_deleted_emoji));
        // Index 0 picks the first shown tile in the emoji pager, in layout order.
        AppDriver.click(find(chat.findViewById(R.id.viewpager_emoji), R.id.tv_emoji, 0));
        assertEquals("the panel's delete takes one letter", "hello Bob \uD83D\uDE00", input.getText().toString());
        AppDriver.click(chat.findViewById(R.id.iv_chat_emo));
        AppDriver.click(chat.findViewById(R.id.tv_chat_send));

        // Waits up to 5000 ms for a frame with msg_code 5005 at Bob's client; body() unpacks the
        // message fields from its msg_body.
        JSONObject got = bobClient.await(5005, 5000);
        assertNotNull("Bob gets it live", got);
        assertEquals("hello Bob \uD83D\uDE00", body(got).getString("content"));
        // Sending empties the input box.
        assertEquals("", input.getText().toString());
        RecyclerView rows = chat.findViewById(R.id.rv_chat_list);
        // Polls the local row by its msg_id until success is 1, which is how a delivered send is
        // stored; the refused case later stores 2.
        assertTrue(AppDriver.until(() -> stored(body(got).getString("msg_id")).getSuccess() == 1, 5000));
        // Adds up the shown spinners and failure icons across all rows; a sum of 0 means neither
        // remains on any message.
        assertTrue("sent: no spinner, no failure mark", AppDriver.until(
                () -> shown(rows, R.id.pb_send_chat_single) + shown(rows, R.id.iv_send_chat_single) == 0, 5000));
        assertTrue(AppDriver.visibleTexts(rows).contains("hello Bob \uD83D\uDE00"));

        // Closes Bob's connection, so the next message cannot reach him live.
        bobClient.closeBlocking();
        input.setText("are you back?");
        AppDriver.click(chat.findViewById(R.id.tv_chat_send));
        assertTrue(AppDriver.until(() -> AppDriver.visibleTexts(rows).contains("are you back?"), 5000));
        // Reconnects Bob and waits for a 2004 frame on the new connection before pulling the
        // offline queue.
        AppDriver.Peer bobAgain = AppDriver.peer(bob);
        assertNotNull(bobAgain.await(2004, 5000));
        // Calls the API with Bob's token and no body; the result array holds the queued frames.
        JSONArray pulled = AppDriver.api("api/user/getOfflineMessage?page=1&pageSize=20", bob.getAccess_token(), null).getJSONArray("result");
        List<String> waiting = new ArrayList<>();
        // Keeps only entries with msg_code 5005, the same code as a live delivery, and collects
        // their text.
        for (int i = 0; i < pulled.size(); i++) {
            if (pulled.getJSONObject(i).getIntValue("msg_code") == 5005) {
                waiting.add(body(pulled.getJSONObject(i)).getString("content"));
            }
        }
        // The list prints as "[are you back?]", so exactly one message waited: the one sent while
        // Bob was away. The first message was not queued again.
        assertEquals("Bob gets it on his next connect", "[are you back?]", waiting.toString());
        bobAgain.close();
    }

    /** Messages sent while the app was closed arrive in order, count as unread until the chat is opened, and later ones arrive live. */
    @Test
    public void offlineMessagesArriveInOrderAndOpeningTheChatReadsThem() {
        RxUserInfoVo alice = newUser("Alice"), carol = newUser("Carol");
        AppDriver.befriend(alice, carol);
        // Carol connects before Alice's app launches, so all three messages are sent while Alice
        // is offline.
        AppDriver.Peer carolClient = AppDriver.peer(carol);
        for (int i = 1; i <= 3; i++) {
            // The ids run c-1 to c-3 and the texts "offline 1" to "offline 3"; the order of
            // sending is the order expected on screen.
            carolClient.send("single.message", json("target_id", alice.getUid(), "msg_id", "c-" + i, "msg_type", "1", "content", "offline " + i, "extras", ""));
            // Waits for the 5003 reply to each send, then clears the frames so the next wait
            // cannot match an earlier reply.
            carolClient.await(5003, 5000);
            carolClient.frames.clear();
        }
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(alice);
        // Polls up to 10000 ms; the null checks cover the time before the conversation row and its
        // count exist.
        assertTrue("three unread from Carol", AppDriver.until(() -> {
            MessageList row = conversation(alice, carol.getUid());
            return row != null && row.getMsg_num() != null && row.getMsg_num() == 3;
        }, 10000));

        // rowWith finds the conversation row that shows "Carol"; clickableWith then descends to
        // the view inside it that takes the tap.
        AppDriver.click(clickableWith(rowWith(main.findViewById(R.id.rlv_recycle_view), "Carol", 5000), "Carol"));
        ChatSingleMessageActivity chat = driver.reach(ChatSingleMessageActivity.class, 5000);
        settle();
        RecyclerView rows = chat.findViewById(R.id.rv_chat_list);
        // The received bubbles read in sending order, oldest first.
        assertEquals("[offline 1, offline 2, offline 3]", texts(rows, R.id.tv_chat_accept_message).toString());
        // Opening the chat sends Carol a 5010 frame.
        assertNotNull("Carol learns they are read", carolClient.await(5010, 5000));
        // Opening the chat also resets the stored unread count from 3 to 0.
        assertTrue(AppDriver.until(() -> conversation(alice, carol.getUid()).getMsg_num() == 0, 5000));

        // Carol sends c-4 while the chat is open, so it arrives live.
        carolClient.send("single.message", json("target_id", alice.getUid(), "msg_id", "c-4", "msg_type", "1", "content", "now live", "extras", ""));
        assertTrue(AppDriver.until(() -> texts(rows, R.id.tv_chat_accept_message).contains("now live"), 5000));
        // The live message is added after the three offline ones, with their order kept.
        assertEquals("[offline 1, offline 2, offline 3, now live]", texts(rows, R.id.tv_chat_accept_message).toString());
        carolClient.close();
    }

    /** A message the server refuses (Alice blocked Bob from another device) shows the failure mark. */
    @Test
    public void refusedMessageShowsTheFailureMark() {
        RxUserInfoVo alice = newUser("Alice"), bob = newUser("Bob");
        AppDriver.befriend(alice, bob);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(alice);
        ChatSingleMessageActivity chat = openChat(driver, main, bob);
        // Blocks Bob through the API with Alice's token while her chat screen is already open.
        AppDriver.api("chat/firend/setBlackList", alice.getAccess_token(), json("fid", bob.getUid(), "status", "1"));

        ((EditText) chat.findViewById(R.id.et_chat_message)).setText("still there?");
        AppDriver.click(chat.findViewById(R.id.tv_chat_send));
        RecyclerView rows = chat.findViewById(R.id.rv_chat_list);
        // Exactly one failure icon shows.
        assertTrue(AppDriver.until(() -> shown(rows, R.id.iv_send_chat_single) == 1, 5000));
        // No spinner is left behind.
        assertEquals(0, shown(rows, R.id.pb_send_chat_single));
        // onlyMessage asserts that a single row is stored; success 2 marks the refused send, where
        // a delivered one gets 1.
        assertEquals(2, onlyMessage(alice, bob).getSuccess());
    }

    // ---- pictures

    /** A picked picture is previewed, uploaded and sent; a received picture opens full screen and saves to the album. */
    @Test
    public void pictureIsSentAndReceivedPicturesOpenAndSave() throws Exception {
        RxUserInfoVo alice = newUser("Alice"), bob = newUser("Bob");
        AppDriver.befriend(alice, bob);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(alice);
        AppDriver.Peer bobClient = AppDriver.peer(bob);
        // Makes sure the public Pictures folder exists before writing a picture for the picker to
        // find.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertTrue(pictures.isDirectory() || pictures.mkdirs());
        // Builds a 40 by 30 PNG with one red pixel; its size comes back later as the width and
        // height extras.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        image.setRGB(5, 5, 0xff0000);
        ImageIO.write(image, "png", new File(pictures, "harbour.png"));
        ChatSingleMessageActivity chat = openChat(driver, main, bob);

        // Opens the more panel; the tap on ll_talking_phone that follows leads to the
        // ShowImageActivity preview.
        AppDriver.click(chat.findViewById(R.id.iv_chat_more));
        settle();
        AppDriver.click(chat.findViewById(R.id.ll_talking_phone));
        ShowImageActivity preview = driver.reach(ShowImageActivity.class, 5000);
        assertNotNull("the picked picture is previewed", preview);
        settle();
        AppDriver.click(preview.findViewById(R.id.tv_confirm));
        // Confirming finishes the preview; returnResult then passes its result to the chat, which
        // uploads and sends the picture.
        assertTrue(AppDriver.until(preview::isFinishing, 5000));
        AppDriver.returnResult(preview, chat);

        // Waits up to 10000 ms, since the upload has to finish before the message is sent.
        JSONObject got = bobClient.await(5005, 10000);
        assertNotNull("Bob gets the picture", got);
        assertEquals("2", body(got).getString("msg_type"));
        String url = body(got).getString("content");
        // The content is a URL; downloading it must yield bytes, so the upload really stored the
        // file.
        assertTrue("the stored picture loads: " + url, download(url).length > 0);
        JSONObject size = JSON.parseObject(body(got).getString("extras"));
        assertEquals(40, size.getIntValue("width"));
        assertEquals(30, size.getIntValue("height"));

        // Bob sends the same URL and size back as b-pic, so Alice now receives a picture.
        bobClient.send("single.message", json("target_id", alice.getUid(), "msg_id", "b-pic", "msg_type", "2", "content", url,
                "extras", size.toJSONString()));
        RecyclerView rows = chat.findViewById(R.id.rv_chat_list);
        assertTrue(AppDriver.until(() -> shown(rows, R.id.iv_accept_image) == 1, 5000));
        AppDriver.click(find(rows, R.id.iv_accept_image, 0));
        ShowPicturesActivity viewer = driver.reach(ShowPicturesActivity.class, 5000);
        assertNotNull("the picture opens full screen", viewer);
        // "2/2" shows that the viewer holds two pictures, Alice's sent one and Bob's, with the
        // tapped one second.
        assertTrue(AppDriver.until(() -> AppDriver.visibleTexts(viewer).contains("2/2"), 5000));

        // The save button sits in the viewer window's decor view, so the search starts there.
        AppDriver.click(find(viewer.getWindow().getDecorView(), R.id.iv_save_image, 0));
        assertTrue(AppDriver.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The save goes to DCIM/<package name>; exactly one file there means one save.
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), main.getPackageName());
        assertEquals(1, album.list().length);
        bobClient.close();
    }

    // ---- voice

    /** Holding the talk button records, releasing sends the clip, tapping it plays it until it ends. */
    @Test
    public void voiceIsRecordedSentAndPlayed() throws Exception {
        RxUserInfoVo alice = newUser("Alice"), bob = newUser("Bob");
        AppDriver.befriend(alice, bob);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(alice);
        AppDriver.Peer bobClient = AppDriver.peer(bob);
        // Granting RECORD_AUDIO lets recording start without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Every media source reports a 2000 ms duration, so playback ends once the looper has
        // advanced past 2 seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        ChatSingleMessageActivity chat = openChat(driver, main, bob);

        AppDriver.click(chat.findViewById(R.id.iv_chat_voice));
        settle();
        View talk = chat.findViewById(R.id.rl_no_voice);
        assertEquals("[按住说话]", AppDriver.visibleTexts(talk).toString());
        // Pressing the talk area starts the recording and switches its label.
        AppDriver.touch(talk, MotionEvent.ACTION_DOWN, 10);
        // Holds the press for 2500 ms of looper time; the clip's audioTime later reads "2".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("[松开即可发送，上划即可取消]", AppDriver.visibleTexts(talk).toString());
        // Releasing stops the recorder, which makes Microphone.stop write the file, and the clip
        // is sent.
        AppDriver.touch(talk, MotionEvent.ACTION_UP, 10);

        JSONObject got = bobClient.await(5005, 10000);
        assertNotNull("Bob gets the voice message", got);
        assertEquals("3", body(got).getString("msg_type"));
        JSONObject clip = JSON.parseObject(body(got).getString("extras"));
        assertEquals("2", clip.getString("audioTime"));
        byte[] recorded = download(clip.getString("audioPath"));
        // The first six bytes of the uploaded clip match the header Microphone.stop wrote, so the
        // recorded file itself was uploaded.
        assertEquals("#!AMR\n", new String(recorded, 0, 6, StandardCharsets.US_ASCII));

        RecyclerView rows = chat.findViewById(R.id.rv_chat_list);
        settle();
        // The sent voice bubble shows its length, "2″".
        assertTrue(AppDriver.visibleTexts(rows).contains("2″"));
        AppDriver.click(find(rows, R.id.ll_send_voice, 0));
        // This poll does not assert; the assertion on the next line checks the outcome.
        AppDriver.until(() -> shown(rows, R.id.iv_send_de) == 0, 2000);
        assertEquals("playing: the still icon gives way to the animation", 0, shown(rows, R.id.iv_send_de));
        // Advancing 2500 ms goes past the 2000 ms duration, so the player finishes and the still
        // icon returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue("stopped at the end", AppDriver.until(() -> shown(rows, R.id.iv_send_de) == 1, 5000));
        bobClient.close();
    }

    // ---- read receipts

    /** Opening the chat tells the friend (5010); the friend reading turns the sender's 未读 into 已读. */
    @Test
    public void readReceiptsTravelBothWays() {
        RxUserInfoVo alice = newUser("Alice"), bob = newUser("Bob");
        AppDriver.befriend(alice, bob);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(alice);
        AppDriver.Peer bobClient = AppDriver.peer(bob);
        ChatSingleMessageActivity chat = openChat(driver, main, bob);
        // Opening the chat sends Bob a 5010 frame whose content carries Alice's uid as
        // from_user_id.
        JSONObject opened = bobClient.await(5010, 5000);
        assertNotNull("Bob hears that Alice opened the chat", opened);
        assertEquals(alice.getUid(), opened.getJSONObject("content").getString("from_user_id"));

        ((EditText) chat.findViewById(R.id.et_chat_message)).setText("did you read this?");
        AppDriver.click(chat.findViewById(R.id.tv_chat_send));
        bobClient.await(5005, 5000);
        RecyclerView rows = chat.findViewById(R.id.rv_chat_list);
        // A delivered message that Bob has not read yet shows 未读.
        assertTrue(AppDriver.until(() -> AppDriver.visibleTexts(rows).contains("未读"), 5000));

        // Bob's read message flips the label to 已读 and sets is_read on the stored row.
        bobClient.send("single.read.message", json("target_id", alice.getUid()));
        assertTrue(AppDriver.until(() -> AppDriver.visibleTexts(rows).contains("已读"), 5000));
        assertTrue(onlyMessage(alice, bob).getIs_read());
        bobClient.close();
    }

    // ---- long-press menu

    /** Copy and delete a received message, withdraw a sent one (both sides), and see the friend's withdrawal. */
    @Test
    public void longPressCopiesDeletesAndWithdraws() {
        RxUserInfoVo alice = newUser("Alice"), bob = newUser("Bob");
        AppDriver.befriend(alice, bob);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(alice);
        AppDriver.Peer bobClient = AppDriver.peer(bob);
        ChatSingleMessageActivity chat = openChat(driver, main, bob);
        RecyclerView rows = chat.findViewById(R.id.rv_chat_list);
        bobClient.send("single.message", json("target_id", alice.getUid(), "msg_id", "b-1", "msg_type", "1", "content", "the code is 4711", "extras", ""));
        // Waits for each received message before sending the next, so index 0 is always "the code
        // is 4711".
        assertTrue(AppDriver.until(() -> texts(rows, R.id.tv_chat_accept_message).size() == 1, 5000));
        bobClient.send("single.message", json("target_id", alice.getUid(), "msg_id", "b-2", "msg_type", "1", "content", "oops, wrong chat", "extras", ""));
        assertTrue(AppDriver.until(() -> texts(rows, R.id.tv_chat_accept_message).size() == 2, 5000));

        // longPress opens the menu as a popup sub-window, and popupView finds its copy entry.
        longPress(find(rows, R.id.tv_chat_accept_message, 0));
        AppDriver.click(popupView(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("the code is 4711", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Long-presses the same first message again, this time to delete it.
        longPress(find(rows, R.id.tv_chat_accept_message, 0));
        AppDriver.click(popupView(R.id.tv_delete));
        assertTrue(AppDriver.until(() -> texts(rows, R.id.tv_chat_accept_message).toString().equals("[oops, wrong chat]"), 5000));

        ((EditText) chat.findViewById(R.id.et_chat_message)).setText("see you at 8");
        AppDriver.click(chat.findViewById(R.id.tv_chat_send));
        // Keeps the msg_id Bob saw so it can be matched against the withdrawal frame.
        String sent = body(bobClient.await(5005, 5000)).getString("msg_id");
        settle();
        // Index 0 of the sent bubbles is the only message Alice has sent in this test.
        longPress(find(rows, R.id.tv_chat_send_message, 0));
        AppDriver.click(popupView(R.id.tv_withdraw));
        // Withdrawing sends Bob a 5007 frame naming the withdrawn msg_id.
        JSONObject withdrawn = bobClient.await(5007, 5000);
        assertNotNull("Bob's side is told", withdrawn);
        assertEquals(sent, withdrawn.getJSONObject("content").getString("msg_id"));
        assertTrue(AppDriver.until(() -> AppDriver.visibleTexts(rows).contains("你撤回了一条消息"), 5000));

        // Bob withdraws b-2, the one received message still on screen; its text is replaced by the
        // notice.
        bobClient.send("single.retract.message", json("target_id", alice.getUid(), "msg_id", "b-2"));
        assertTrue(AppDriver.until(() -> AppDriver.visibleTexts(rows).contains("对方撤回了一条消息"), 5000));
        assertFalse(AppDriver.visibleTexts(rows).contains("oops, wrong chat"));
        bobClient.close();
    }

    /** Only one's own messages offer 撤回; the friend's offer copy, forward and delete. */
    @Test
    public void onlyOwnMessagesOfferWithdraw() {
        RxUserInfoVo alice = newUser("Alice"), bob = newUser("Bob");
        AppDriver.befriend(alice, bob);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(alice);
        AppDriver.Peer bobClient = AppDriver.peer(bob);
        ChatSingleMessageActivity chat = openChat(driver, main, bob);
        RecyclerView rows = chat.findViewById(R.id.rv_chat_list);
        bobClient.send("single.message", json("target_id", alice.getUid(), "msg_id", "b-1", "msg_type", "1", "content", "hi", "extras", ""));
        assertTrue(AppDriver.until(() -> shown(rows, R.id.tv_chat_accept_message) == 1, 5000));

        longPress(find(rows, R.id.tv_chat_accept_message, 0));
        // The popup's root lists the menu labels in layout order; a received message offers three
        // entries.
        assertEquals("[转发, 复制, 删除]", AppDriver.visibleTexts(popupView(R.id.tv_delete).getRootView()).toString());
        // A back key on the popup root dismisses the menu before the next long press opens another
        // one.
        popupView(R.id.tv_delete).getRootView().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));

        ((EditText) chat.findViewById(R.id.et_chat_message)).setText("hello");
        AppDriver.click(chat.findViewById(R.id.tv_chat_send));
        bobClient.await(5005, 5000);
        settle();
        longPress(find(rows, R.id.tv_chat_send_message, 0));
        // A sent message offers four entries, with 撤回 among them.
        assertEquals("[转发, 复制, 撤回, 删除]", AppDriver.visibleTexts(popupView(R.id.tv_withdraw).getRootView()).toString());
        bobClient.close();
    }

    /** Forward sends a copy to another friend's chat and to a group chat. */
    @Test
    public void forwardSendsACopyToAFriendAndAGroup() {
        RxUserInfoVo alice = newUser("Alice"), bob = newUser("Bob"), carol = newUser("Carol");
        AppDriver.befriend(alice, bob);
        AppDriver.befriend(alice, carol);
        // Creates a group of Alice, Bob and Carol with Alice's token and keeps its group_id.
        String gid = AppDriver.api("chat/group/createGroup", alice.getAccess_token(), json("ids", bob.getUid() + "," + carol.getUid()))
                .getJSONObject("result").getString("group_id");
        AppDriver.Peer carolClient = AppDriver.peer(carol);
        // Carol writes to Alice and to the group before Alice launches, so both conversations
        // appear in the forward picker.
        carolClient.send("single.message", json("target_id", alice.getUid(), "msg_id", "c-1", "msg_type", "1", "content", "hi Alice", "extras", ""));
        carolClient.send("group.message", json("gid", gid, "msg_id", "g-1", "msg_type", "1", "content", "hi all", "extras", ""));
        // Waits for both 5003 replies, then clears them so the forward checks only see new frames.
        AppDriver.until(() -> carolClient.frames.stream().filter(f -> f.getIntValue("msg_code") == 5003).count() == 2, 5000);
        carolClient.frames.clear();
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(alice);
        // Polls up to 10000 ms until both conversation rows exist locally.
        assertTrue(AppDriver.until(() -> conversation(alice, gid) != null && conversation(alice, carol.getUid()) != null, 10000));
        AppDriver.Peer bobClient = AppDriver.peer(bob);
        ChatSingleMessageActivity chat = openChat(driver, main, bob);
        ((EditText) chat.findViewById(R.id.et_chat_message)).setText("dinner at 7");
        AppDriver.click(chat.findViewById(R.id.tv_chat_send));
        bobClient.await(5005, 5000);
        bobClient.frames.clear();
        RecyclerView rows = chat.findViewById(R.id.rv_chat_list);
        settle();

        // forwardTo long-presses the bubble, taps forward and picks the row that shows "Carol"
        // from the picker list.
        forwardTo(find(rows, R.id.tv_chat_send_message, 0), "Carol");
        JSONObject toCarol = carolClient.await(5005, 5000);
        assertNotNull("Carol gets the copy", toCarol);
        assertEquals("single", toCarol.getJSONObject("content").getString("conversation_type"));
        assertEquals("dinner at 7", body(toCarol).getString("content"));
        carolClient.frames.clear();

        // The group row shows its members' names joined by "、".
        forwardTo(find(rows, R.id.tv_chat_send_message, 0), "Alice、Bob、Carol");
        JSONObject toGroup = carolClient.await(5005, 5000);
        assertNotNull("the group gets the copy", toGroup);
        assertEquals(gid, toGroup.getJSONObject("content").getString("gid"));
        assertEquals("dinner at 7", body(toGroup).getString("content"));
        // Forwarding leaves one sent bubble in Bob's chat, so no copy is added there.
        assertEquals("the chat with Bob is unchanged", 1, shown(rows, R.id.tv_chat_send_message));
        bobClient.close();
        carolClient.close();
    }

    // ---- chat info

    /** Mute and pin reach the server and the conversation list; the 10秒 timer reaches the friend and clears old messages; 投诉 opens the complaints screen. */
    @Test
    public void chatInfoMutesPinsClearsOnATimerAndReports() throws Exception {
        RxUserInfoVo alice = newUser("Alice"), bob = newUser("Bob");
        AppDriver.befriend(alice, bob);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(alice);
        // the system's part: it starts the clearing service that the app asked for (Robolectric does not)
        AppDriver.clearingTimeService().withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 1);
        // Bob sends one message first so a conversation row exists for the mute and pin settings
        // to update.
        AppDriver.Peer bobClient = AppDriver.peer(bob);
        bobClient.send("single.message", json("target_id", alice.getUid(), "msg_id", "b-1", "msg_type", "1", "content", "hi", "extras", ""));
        assertTrue(AppDriver.until(() -> conversation(alice, bob.getUid()) != null, 5000));
        ChatSingleMessageActivity chat = openChat(driver, main, bob);
        AppDriver.click(chat.findViewById(R.id.xqtitle_right_more_image));
        ChatSingleInfoActivity info = driver.reach(ChatSingleInfoActivity.class, 5000);
        assertTrue(AppDriver.until(() -> AppDriver.visibleTexts(info).contains("Bob"), 5000));

        // Toggles mute, then pin; the check below waits until both are stored on the conversation
        // row.
        AppDriver.click(info.findViewById(R.id.switch_button_message_disturb));
        AppDriver.click(info.findViewById(R.id.switch_button_message_top));
        assertTrue(AppDriver.until(() -> conversation(alice, bob.getUid()).getIs_disturb()
                && conversation(alice, bob.getUid()).getTop_time() > 0, 5000));
        // friendInfo reads the same settings from the server: disturb and is_top both 1.
        JSONObject settings = friendInfo(alice, bob);
        assertEquals(1, settings.getIntValue("disturb"));
        assertEquals(1, settings.getIntValue("is_top"));

        // Stores a received message dated 60000 ms ago, older than the 10 s timer about to be
        // chosen.
        storedMessage(alice, bob, "old-1", "from last week", System.currentTimeMillis() - 60000);
        AppDriver.click(info.findViewById(R.id.tv_regularly_cleaned));
        settle();
        // The timer options are shown in a RecyclerView inside a popup window.
        RecyclerView times = (RecyclerView) popupView(R.id.rv_regularly_cleaned);
        assertEquals("[关闭, 10秒, 5分钟, 1小时, 1天, 7天]", AppDriver.visibleTexts(times).toString());
        AppDriver.click(rowWith(times, "10秒", 1000));
        // Bob receives a 10006 frame whose body carries is_privacy "10".
        JSONObject timer = bobClient.await(10006, 5000);
        assertNotNull("Bob's side gets the timer", timer);
        assertEquals("10", body(timer).getString("is_privacy"));
        assertEquals(10, friendInfo(alice, bob).getIntValue("is_privacy"));
        assertTrue(AppDriver.visibleTexts(info).contains("10秒"));
        // Runs at most 30 rounds of 1000 ms looper time plus 50 ms of real sleep, and stops early
        // once the text is empty. stored() also returns "" when no row matches, so a deleted row
        // ends the loop as well.
        for (int i = 0; i < 30 && !stored("old-1").getMessage().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            Thread.sleep(50);
        }
        assertEquals("the service cleared the old message", "", stored("old-1").getMessage());

        AppDriver.click(info.findViewById(R.id.ll_single_chat_complaints));
        ComplaintsListActivity complaints = driver.reach(ComplaintsListActivity.class, 5000);
        assertNotNull("the complaints screen opens", complaints);
        // The complaints screen is loaded once one of its reasons shows.
        assertTrue(AppDriver.until(() -> AppDriver.visibleTexts(complaints).contains("存在欺诈骗钱行为"), 5000));
        bobClient.close();
    }

    /** 清空聊天记录 for me empties the open chat and the stored history. */
    @Test
    public void clearHistoryForMeEmptiesTheChat() {
        RxUserInfoVo alice = newUser("Alice"), bob = newUser("Bob");
        AppDriver.befriend(alice, bob);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(alice);
        AppDriver.Peer bobClient = AppDriver.peer(bob);
        ChatSingleMessageActivity chat = openChat(driver, main, bob);
        RecyclerView rows = chat.findViewById(R.id.rv_chat_list);
        bobClient.send("single.message", json("target_id", alice.getUid(), "msg_id", "b-1", "msg_type", "1", "content", "first", "extras", ""));
        bobClient.send("single.message", json("target_id", alice.getUid(), "msg_id", "b-2", "msg_type", "1", "content", "second", "extras", ""));
        assertTrue(AppDriver.until(() -> shown(rows, R.id.tv_chat_accept_message) == 2, 5000));

        AppDriver.click(chat.findViewById(R.id.xqtitle_right_more_image));
        ChatSingleInfoActivity info = driver.reach(ChatSingleInfoActivity.class, 5000);
        assertTrue(AppDriver.until(() -> AppDriver.visibleTexts(info).contains("Bob"), 5000));
        AppDriver.click(info.findViewById(R.id.ll_clear_single_message));
        // The clear option opens a dialog; ShadowDialog returns the latest one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Chooses the option that clears the history for Alice only.
        AppDriver.click(dialog.findViewById(R.id.tv_clean_me_message));
        assertTrue(AppDriver.until(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The open chat's adapter drops to zero items.
        assertTrue(AppDriver.until(() -> rows.getAdapter().getItemCount() == 0, 5000));
        // The stored history between Alice and Bob is empty too.
        assertEquals(0, messagesWith(alice, bob).size());
        bobClient.close();
    }

    // ---- history search

    /** Search by text opens the hit in context; by date lists that day; by pictures shows the grid that opens the viewer. */
    @Test
    public void historySearchByTextDateAndPictures() throws Exception {
        RxUserInfoVo alice = newUser("Alice"), bob = newUser("Bob");
        AppDriver.befriend(alice, bob);
        // Uses a picture the server already hosts as both the content and the thumbnail of the
        // picture message.
        String logo = AppDriver.server().apiBase() + "static/logo.png";
        AppDriver.Peer bobClient = AppDriver.peer(bob);
        // Three messages (text, picture, text) are sent while Alice is offline; the code below
        // waits for all three 5003 replies.
        bobClient.send("single.message", json("target_id", alice.getUid(), "msg_id", "b-1", "msg_type", "1", "content", "see you at the harbour", "extras", ""));
        bobClient.send("single.message", json("target_id", alice.getUid(), "msg_id", "b-2", "msg_type", "2", "content", logo,
                "extras", json("width", 40, "height", 40, "thumbnailPath", logo).toJSONString()));
        bobClient.send("single.message", json("target_id", alice.getUid(), "msg_id", "b-3", "msg_type", "1", "content", "bring the map", "extras", ""));
        AppDriver.until(() -> bobClient.frames.stream().filter(f -> f.getIntValue("msg_code") == 5003).count() == 3, 5000);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(alice);
        // Polls up to 10000 ms until all three are stored locally, so every search sees them.
        assertTrue(AppDriver.until(() -> messagesWith(alice, bob).size() == 3, 10000));
        ChatSingleMessageActivity chat = openChat(driver, main, bob);
        AppDriver.click(chat.findViewById(R.id.xqtitle_right_more_image));
        ChatSingleInfoActivity info = driver.reach(ChatSingleInfoActivity.class, 5000);
        settle();
        AppDriver.click(info.findViewById(R.id.tv_search_chat_content));
        SearchChatContentActivity search = driver.reach(SearchChatContentActivity.class, 5000);

        ((EditText) search.findViewById(R.id.xqtitle_et_search_message)).setText("harbour");
        RecyclerView hits = search.findViewById(R.id.rv_text_list);
        assertTrue(AppDriver.until(() -> AppDriver.visibleTexts(hits).contains("see you at the harbour"), 5000));
        ((EditText) search.findViewById(R.id.xqtitle_et_search_message)).setText("lighthouse");
        // A word with no match shows the empty-result text with the query in quotes.
        assertTrue(AppDriver.until(() -> AppDriver.visibleTexts(search).contains("没有找到\"lighthouse\"相关结果"), 5000));
        ((EditText) search.findViewById(R.id.xqtitle_et_search_message)).setText("harbour");
        assertTrue(AppDriver.until(() -> hits.getChildCount() == 1 && hits.isShown(), 5000));
        AppDriver.click(hits.getChildAt(0));
        ChatMessageContentActivity context = driver.reach(ChatMessageContentActivity.class, 5000);
        assertNotNull("the hit opens in context", context);
        RecyclerView around = context.findViewById(R.id.rv_chat_list);
        // The context screen loads all three messages around the hit.
        assertTrue(AppDriver.until(() -> around.getAdapter().getItemCount() == 3, 5000));
        settle();
        assertTrue(AppDriver.visibleTexts(around).containsAll(java.util.Arrays.asList("see you at the harbour", "bring the map")));

        ((EditText) search.findViewById(R.id.xqtitle_et_search_message)).setText("");
        AppDriver.click(search.findViewById(R.id.tv_search_date));
        SearchChatDateActivity date = driver.reach(SearchChatDateActivity.class, 5000);
        settle();
        // Today is the day all three messages were stored, so tapping it lists both text messages.
        tapToday(date.findViewById(R.id.cv_date));
        SearchChatDateDetailActivity day = driver.reach(SearchChatDateDetailActivity.class, 5000);
        assertNotNull("the day's messages open", day);
        assertTrue(AppDriver.until(() -> AppDriver.visibleTexts(day).containsAll(
                java.util.Arrays.asList("see you at the harbour", "bring the map")), 5000));

        // The search screen is still open underneath, so its picture tab can be tapped directly.
        AppDriver.click(search.findViewById(R.id.tv_search_image));
        SearchChatImageActivity images = driver.reach(SearchChatImageActivity.class, 5000);
        RecyclerView grid = images.findViewById(R.id.rv_search_chat_image);
        // Only b-2 is a picture, so the grid has one item.
        assertTrue(AppDriver.until(() -> grid.getAdapter().getItemCount() == 1, 5000));
        settle();
        AppDriver.click(find(grid, R.id.iv_image, 0));
        ShowPicturesActivity viewer = driver.reach(ShowPicturesActivity.class, 5000);
        assertNotNull("the picture opens", viewer);
        // "1/1" shows the viewer holds that one picture.
        assertTrue(AppDriver.until(() -> AppDriver.visibleTexts(viewer).contains("1/1"), 5000));
        bobClient.close();
    }

    // ---- device stand-in

    /** The microphone: a stopped recording leaves a short AMR file where the app asked for it. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            // Calls super.stop first so the shadow's recorder state still advances.
            super.stop();
            // Writes to the output path the app gave the recorder: the six-byte header followed by
            // 320 zero bytes. IOException is checked and stop() cannot declare it, so it is
            // rethrown as IllegalStateException.
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write("#!AMR\n".getBytes(StandardCharsets.US_ASCII));
                out.write(new byte[320]);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // ---- helpers

    private static JSONObject friendInfo(RxUserInfoVo me, RxUserInfoVo friend) {
        // Queries with type=1 and an empty gid; the result object holds the disturb, is_top and
        // is_privacy fields the tests read.
        return AppDriver.api("chat/firend/friendInfo?fid=" + friend.getUid() + "&type=1&gid=", me.getAccess_token(), null)
                .getJSONObject("result");
    }

    private static ChatSingleMessageActivity openChat(AppDriver driver, MainActivity main, RxUserInfoVo friend) {
        // Opens the chat directly with the friend's uid, nickname and head, without going through
        // the profile.
        ChatSingleMessageActivity.startthis(main, friend.getUid(), friend.getNickname(), friend.getHead());
        ChatSingleMessageActivity chat = driver.reach(ChatSingleMessageActivity.class, 5000);
        assertNotNull("the chat opens", chat);
        settle();
        return chat;
    }

    /** Runs pending work and lets time pass for layout and short delays. */
    private static void settle() {
        // Runs main-looper work due within the next 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The condition is never true, so until spends its whole 300 ms, which gives other threads
        // real time to finish.
        AppDriver.until(() -> false, 300);
    }

    private static JSONObject body(JSONObject frame) {
        // A frame's content.msg_body is a JSON string of its own, so it is parsed a second time.
        return JSON.parseObject(frame.getJSONObject("content").getString("msg_body"));
    }

    private static byte[] download(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        }
    }

    private static ChatMessage stored(String msgId) {
        // Returns the first row with this message_id.
        List<ChatMessage> found = ChatApplication.instance.getDaoSession().getChatMessageDao().queryBuilder()
                .where(ChatMessageDao.Properties.Message_id.eq(msgId)).list();
        // With no match, returns a blank message with empty text, so callers can use getMessage
        // without a null check; a missing row reads the same as a cleared one.
        if (found.isEmpty()) {
            ChatMessage none = new ChatMessage();
            none.setMessage("");
            return none;
        }
        return found.get(0);
    }

    private static List<ChatMessage> messagesWith(RxUserInfoVo me, RxUserInfoVo friend) {
        // Matches rows whose From_id is the friend's uid, whose Uu_id is the local user's uid, and
        // whose conversation type is "single".
        return ChatApplication.instance.getDaoSession().getChatMessageDao().queryBuilder()
                .where(ChatMessageDao.Properties.From_id.eq(friend.getUid()), ChatMessageDao.Properties.Uu_id.eq(me.getUid()),
                        ChatMessageDao.Properties.Conversation_type.eq("single")).list();
    }

    private static ChatMessage onlyMessage(RxUserInfoVo me, RxUserInfoVo friend) {
        List<ChatMessage> all = messagesWith(me, friend);
        // Fails the test unless exactly one row matches.
        assertEquals(1, all.size());
        return all.get(0);
    }

    /** A message stored as if it had come in earlier (msg_time in ms). */
    private static ChatMessage storedMessage(RxUserInfoVo me, RxUserInfoVo friend, String id, String text, long time) {
        ChatMessage m = new ChatMessage();
        // Marked as received, delivered and read, so it adds nothing to the unread count.
        m.setIs_send(false);
        m.setSuccess(1);
        m.setIs_read(true);
        m.setFrom_id(friend.getUid());
        m.setFriend_id(friend.getUid());
        m.setFriend_name(friend.getNickname());
        m.setUu_id(me.getUid());
        m.setMsg_type("1");
        m.setMessage(text);
        m.setConversation_type("single");
        m.setIsPlayVoice(false);
        m.setType(0);
        m.setExtras("");
        m.setMessage_id(id);
        // The caller's timestamp backdates the row; the timer test passes one 60 s in the past.
        m.setMsg_time(time);
        // Inserts straight into the local DAO, without going through the server.
        ChatApplication.instance.getDaoSession().getChatMessageDao().insert(m);
        return m;
    }

    private static MessageList conversation(RxUserInfoVo me, String fromId) {
        // fromId can be a friend's uid or a group id, as in the forward test; returns null when no
        // conversation row exists yet.
        List<MessageList> rows = ChatApplication.instance.getDaoSession().getMessageListDao().queryBuilder()
                .where(MessageListDao.Properties.From_id.eq(fromId), MessageListDao.Properties.Uu_id.eq(me.getUid())).list();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The shown views with this id under root, in layout order. */
    private static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View view, int id, List<View> out) {
        // A view that is not shown ends the walk for its whole subtree, because its children
        // cannot be shown either.
        if (!view.isShown()) {
            return;
        }
        // Checks the view before its children, so the list comes out in depth-first preorder, the
        // layout order.
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, out);
            }
        }
    }

    private static View find(View root, int id, int index) {
        List<View> views = all(root, id);
        // Fails with the id's resource entry name when fewer than index + 1 such views are shown.
        assertTrue("a view " + root.getResources().getResourceEntryName(id) + " is shown", views.size() > index);
        return views.get(index);
    }

    private static int shown(View root, int id) {
        // Settles first so the count includes pending UI updates.
        settle();
        return all(root, id).size();
    }

    private static List<String> texts(View root, int id) {
        // Settles first, then collects the visible texts of every shown view with this id, in
        // layout order.
        settle();
        List<String> out = new ArrayList<>();
        for (View v : all(root, id)) {
            out.addAll(AppDriver.visibleTexts(v));
        }
        return out;
    }

    /** The list row (direct child) that shows the text. */
    private static View rowWith(ViewGroup list, String text, long millis) {
        // A one-element array lets the lambda hand the found row back out.
        View[] row = new View[1];
        AppDriver.until(() -> {
            // Settles on each poll, so rows bound since the last check are counted.
            settle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppDriver.visibleTexts(list.getChildAt(i)).contains(text)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        }, millis);
        assertNotNull("a row shows " + text + " in " + AppDriver.visibleTexts(list), row[0]);
        return row[0];
    }

    /** The outermost view under root that reacts to a tap and shows the text (a swipe row holds its item inside). */
    private static View clickableWith(View root, String text) {
        // Tests the view before its children, so the outermost match wins; returns null when no
        // view under root matches.
        if (root.hasOnClickListeners() && AppDriver.visibleTexts(root).contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickableWith(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void longPress(View view) {
        // Fires the long-click listener, then settles so the menu popup has time to appear.
        view.performLongClick();
        settle();
    }

    private static void forwardTo(View message, String conversation) {
        longPress(message);
        AppDriver.click(popupView(R.id.tv_forward));
        // Waits until the picker list exists; popupView returns null before then.
        AppDriver.until(() -> popupView(R.id.rl_recycle_view) != null, 5000);
        AppDriver.click(rowWith((ViewGroup) popupView(R.id.rl_recycle_view), conversation, 5000));
    }

    /** Taps today's cell of the month calendar. */
    private static void tapToday(CalendarView calendar) throws Exception {
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The grid index of today, with columns starting at Sunday. Example: if the 1st is a
        // Wednesday, DAY_OF_WEEK is 4, giving offset 3; on the 10th the index is 3 + 10 - 1 = 12,
        // which is column 5 of row 1.
        int index = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;
        // The calendar is seven columns wide, each of equal width.
        float cellWidth = calendar.getWidth() / 7f;
        // Reads the private weekHeight and cellHeight fields; the weekday header sits above the
        // first row of days.
        float weekHeight = number(calendar, "weekHeight"), cellHeight = number(calendar, "cellHeight");
        // Aims at the centre of the cell.
        float x = cellWidth * (index % 7) + cellWidth / 2, y = weekHeight + cellHeight * (index / 7) + cellHeight / 2;
        long now = SystemClock.uptimeMillis();
        // Sends a down event, then an up event 50 ms later at the same point, so the calendar sees
        // a tap.
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static float number(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class, so the field must be declared on that
        // class and not a superclass.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return ((Number) f.get(owner)).floatValue();
    }

    /** A shown view with this id in the topmost popup window that has one (popups are sub-windows of their activity). */
    @SuppressWarnings("unchecked")
    private static View popupView(int id) {
        try {
            // Reads WindowManagerGlobal's private mViews list, which holds the root view of each
            // window that has been added.
            Class<?> type = Class.forName("android.view.WindowManagerGlobal");
            Object global = type.getMethod("getInstance").invoke(null);
            Field views = type.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = (List<View>) views.get(global);
            // Walks from the newest window backwards, so the most recently opened popup is
            // searched first.
            for (int i = roots.size() - 1; i >= 0; i--) {
                ViewGroup.LayoutParams params = roots.get(i).getLayoutParams();
                // Skips every window whose type is outside the sub-window range, such as the
                // activity windows themselves.
                if (!(params instanceof WindowManager.LayoutParams)
                        || ((WindowManager.LayoutParams) params).type < WindowManager.LayoutParams.FIRST_SUB_WINDOW
                        || ((WindowManager.LayoutParams) params).type > WindowManager.LayoutParams.LAST_SUB_WINDOW) {
                    continue;
                }
                List<View> found = all(roots.get(i), id);
                if (!found.isEmpty()) {
                    return found.get(0);
                }
            }
            // Returns null when no sub-window holds a shown view with this id; forwardTo polls on
            // that.
            return null;
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked, so the test fails at the call.
            throw new IllegalStateException(e);
        }
    }
}
