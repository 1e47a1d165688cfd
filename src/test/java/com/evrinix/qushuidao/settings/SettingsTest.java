/*
 * Tests the settings screens against one server started per class, each test with fresh users
 * whose phone numbers come from AppDriver.newPhoneNumber. Screens are reached through
 * openSettings, which goes via the Me tab to 更多设置. Results are checked in three places: the
 * server's saved switches through config and search, the app's local database through
 * ChatApplication's DAO session, and Robolectric shadows for toasts, dialogs, the vibrator and the
 * ringtone. The ringtone shadow is CountingRingtone, registered in @Config. The user helper
 * overwrites lastMobile on every call, so a test reads a user's number right after creating that
 * user.
 */
package com.evrinix.qushuidao.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evrinix.qushuidao.AppDriver;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.MainActivity;
import com.evrinix.qushuidao.ac.user.AboutUsActivity;
import com.evrinix.qushuidao.ac.user.MoreSettingActivity;
import com.evrinix.qushuidao.ac.user.moreSetting.BlackListActivity;
import com.evrinix.qushuidao.ac.user.moreSetting.CurrencySettingActivity;
import com.evrinix.qushuidao.ac.user.moreSetting.MessageNotificationActivity;
import com.evrinix.qushuidao.ac.user.moreSetting.PrivacySettingsActivity;
import com.evrinix.qushuidao.dao.MyFriendList;
import com.evrinix.qushuidao.websocket.WebSocketUtils;
import com.evrinix.qushuidao.wxapi.WXEntryActivity;
import com.wz.common.rxvo.RxUserInfoVo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: privacy, message notices, blacklist, clearing, about/update, logout. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsTest.CountingRingtone.class)
public class SettingsTest {

    /**
     * Holds the phone number of the user created most recently by user(); each call replaces it.
     */
    private static String lastMobile;

    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    /** Privacy: the seven switches show the saved values; a tap saves one, and the server applies it. */
    @Test
    public void privacySwitchesLoadSaveAndTheServerAppliesThem() {
        RxUserInfoVo me = user("隐私甲");
        // Read before the second user() call, which would overwrite it with the other user's
        // number.
        String myMobile = lastMobile;
        RxUserInfoVo other = user("隐私乙");
        AppDriver driver = new AppDriver();
        MoreSettingActivity settings = openSettings(driver, me);
        AppDriver.click(settings.findViewById(R.id.tv_privacy_settings));
        PrivacySettingsActivity privacy = driver.reach(PrivacySettingsActivity.class, 5000);
        CompoundButton byPhone = privacy.findViewById(R.id.btn_phone), inviteCheck = privacy.findViewById(R.id.btn_add_group);
        // a new account: everything on except "邀请我进群时需要验证"
        assertTrue(AppDriver.until(() -> byPhone.isChecked() && !inviteCheck.isChecked()
                && checked(privacy, R.id.btn_num, R.id.btn_add_user, R.id.add_group_validate, R.id.btn_code, R.id.btn_card), 5000));
        // While find_by_mobile is on, the other user can find this one by phone number.
        assertTrue("found by phone before", search(other, myMobile).getBooleanValue("success"));

        AppDriver.touch(byPhone);
        AppDriver.touch(inviteCheck);
        // The result of this wait is not asserted. The separate checks that follow report which
        // part failed if it timed out.
        AppDriver.until(() -> "0".equals(config(me).getString("find_by_mobile")) && "1".equals(config(me).getString("add_group_validate"))
                && "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertFalse(byPhone.isChecked());
        assertTrue(inviteCheck.isChecked());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        JSONObject saved = config(me);
        assertEquals("0", saved.getString("find_by_mobile"));
        assertEquals("1", saved.getString("add_group_validate"));
        // Only the two touched switches change; find_by_account_number keeps its default "1".
        assertEquals("the other switches stay", "1", saved.getString("find_by_account_number"));
        // With find_by_mobile at "0", the same search now returns a not-found message.
        assertEquals("该用户不存在", search(other, myMobile).getString("message"));
    }

    /** Notices: the sound and vibration switches are saved, and an arriving message plays only what is on. */
    @Test
    public void soundAndVibrationSwitchesAreSavedAndUsedWhenAMessageArrives() {
        RxUserInfoVo me = user("通知甲"), bob = user("通知乙");
        AppDriver.befriend(me, bob);
        // the device's notification sound
        Uri tone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Registers the notification sound with ShadowMediaPlayer with a duration of 200 ms and no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), tone), new ShadowMediaPlayer.MediaInfo(200, 0));
        // plays is static and shared by every test in the class, so it is reset before this test
        // counts.
        CountingRingtone.plays = 0;
        AppDriver driver = new AppDriver();
        MoreSettingActivity settings = openSettings(driver, me);
        AppDriver.click(settings.findViewById(R.id.tv_message_notification));
        MessageNotificationActivity notices = driver.reach(MessageNotificationActivity.class, 5000);
        CompoundButton sound = notices.findViewById(R.id.btn_sound), shake = notices.findViewById(R.id.btn_shake);
        assertTrue(AppDriver.until(() -> sound.isChecked() && shake.isChecked(), 5000));

        AppDriver.touch(shake);
        // Waits until the server has saved the vibration switch as off before any message arrives.
        assertTrue(AppDriver.until(() -> "0".equals(config(me).getString("open_shake_notice")), 5000));
        AppDriver.Peer bobClient = AppDriver.peer(bob);
        // the first message makes the conversation; the notice is looked up on it
        say(bobClient, me, "在吗", 1);
        // The stored count of 2 means the wait ends once this second message is in the database
        // alongside the conversation.
        say(bobClient, me, "在吗？", 2);
        assertTrue("the sound plays", AppDriver.until(() -> CountingRingtone.plays > 0, 5000));
        // The condition is never true, so this always waits the full 300 ms, giving any vibration
        // time to happen before checking there was none.
        AppDriver.until(() -> false, 300);
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertNull("no vibration", shadowOf(vibrator).getPattern());

        AppDriver.touch(shake);
        AppDriver.touch(sound);
        assertTrue(AppDriver.until(() -> "0".equals(config(me).getString("open_voice_notice"))
                && "1".equals(config(me).getString("open_shake_notice")), 5000));
        // Records the count before the next message; any increase would mean a sound played while
        // the sound switch is off.
        int plays = CountingRingtone.plays;
        say(bobClient, me, "回个话", 3);
        assertTrue("it vibrates", AppDriver.until(() -> shadowOf(vibrator).getPattern() != null, 5000));
        // The pattern {0, 200} means no delay, then 200 ms of vibration.
        assertArrayEquals(new long[]{0, 200}, shadowOf(vibrator).getPattern());
        assertEquals("no sound", plays, CountingRingtone.plays);
        bobClient.close();
    }

    /** Blacklist: Privacy → 黑名单 lists the blocked friend; 移除 after the confirmation unblocks him everywhere. */
    @Test
    public void blacklistListsABlockedFriendAndRemovesHim() {
        RxUserInfoVo me = user("拉黑甲"), bob = user("拉黑乙");
        AppDriver.befriend(me, bob);
        // Blocks Bob through the API with status 1 before any screen opens, so the blacklist
        // starts with him in it.
        AppDriver.api("chat/firend/setBlackList", me.getAccess_token(), AppDriver.json("fid", bob.getUid(), "status", 1));
        AppDriver driver = new AppDriver();
        MoreSettingActivity settings = openSettings(driver, me);
        AppDriver.click(settings.findViewById(R.id.tv_privacy_settings));
        PrivacySettingsActivity privacy = driver.reach(PrivacySettingsActivity.class, 5000);
        AppDriver.click(privacy.findViewById(R.id.tv_black_list));
        BlackListActivity black = driver.reach(BlackListActivity.class, 5000);
        assertTrue(AppDriver.until(() -> AppDriver.visibleTexts(black).contains("拉黑乙"), 5000));

        ViewGroup rows = black.findViewById(R.id.rv_black_list);
        // Taps the remove button in the first row, the only blocked friend.
        AppDriver.click(rows.getChildAt(0).findViewById(R.id.tv_move_black));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要把该好友移除黑名单吗？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        AppDriver.click(confirm.findViewById(R.id.tv_ok));

        assertTrue(AppDriver.until(() -> AppDriver.visibleTexts(black).contains("暂无黑名单信息"), 5000));
        assertFalse(AppDriver.visibleTexts(black).contains("拉黑乙"));
        // The server's blacklist is empty, and the local friend row must show is_black 0 as well.
        assertTrue(AppDriver.api("api/user/getBlackList", me.getAccess_token(), null).getJSONArray("result").isEmpty());
        assertTrue("unblocked in the local friend list", AppDriver.until(() -> {
            MyFriendList friend = ChatApplication.instance.getDaoSession().getMyFriendListDao().load(bob.getUid());
            return friend != null && friend.getIs_black() == 0;
        }, 5000));
    }

    /** 通用设置 → 清空聊天记录: the local messages and conversations are gone, and so is the list on the main screen. */
    @Test
    public void clearingAllChatHistoryEmptiesTheConversationList() {
        RxUserInfoVo me = user("清空甲"), bob = user("清空乙");
        AppDriver.befriend(me, bob);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(me);
        AppDriver.Peer bobClient = AppDriver.peer(bob);
        say(bobClient, me, "一条要清掉的消息", 1);
        // The empty-state view is captured now; after clearing, it must be visible.
        View noConversations = main.findViewById(R.id.ll_no_date);
        assertTrue(AppDriver.until(() -> AppDriver.visibleTexts(main).contains("一条要清掉的消息"), 5000));
        // Reuses the running main screen, so its conversation list is the one checked after
        // clearing.
        MoreSettingActivity settings = openSettings(driver, main);

        AppDriver.click(settings.findViewById(R.id.tv_currency_setting));
        CurrencySettingActivity general = driver.reach(CurrencySettingActivity.class, 5000);
        assertTrue(AppDriver.visibleTexts(general).contains("清空聊天记录"));
        // The visible text check above shows this screen offers 清空聊天记录; this click opens its
        // confirmation dialog, accepted on the next line.
        AppDriver.click(general.findViewById(R.id.tv_message_notification));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));

        assertTrue(AppDriver.until(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Both local tables, messages and conversations, must be empty.
        assertEquals(0, ChatApplication.instance.getDaoSession().getChatMessageDao().count());
        assertEquals(0, ChatApplication.instance.getDaoSession().getMessageListDao().count());
        assertTrue(AppDriver.until(() -> noConversations.getVisibility() == View.VISIBLE
                && !AppDriver.visibleTexts(main).contains("一条要清掉的消息"), 5000));
        bobClient.close();
    }

    /** 清除缓存: the dialog names the size, clearing shows 0.00K, and the user stays signed in. */
    @Test
    public void clearingTheCacheEmptiesItAndKeepsTheSignIn() throws Exception {
        RxUserInfoVo me = user("缓存甲");
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache/0123.0");
        junk.getParentFile().mkdirs();
        // 300 × 1024 zero bytes, so the size text is expected to start with "300." in kilobytes.
        Files.write(junk.toPath(), new byte[300 * 1024]);
        AppDriver driver = new AppDriver();
        MoreSettingActivity settings = openSettings(driver, me);
        TextView size = settings.findViewById(R.id.tv_clear_cache);
        assertTrue(size.getText().toString(), size.getText().toString().startsWith("300."));

        AppDriver.click(settings.findViewById(R.id.ll_clear_cache));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation repeats the size text read before clearing.
        assertEquals("当前缓存" + size.getText() + "\n确定要清理缓存？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        AppDriver.click(confirm.findViewById(R.id.tv_ok));

        // After clearing, the size reads "0.00K" and the file under the cache directory is gone.
        assertEquals("0.00K", size.getText().toString());
        assertFalse(junk.exists());
        assertNotNull("still signed in", ChatApplication.getUserInfo());
        assertEquals(me.getUid(), ChatApplication.getUserInfo().getUid());
    }

    /** 检查更新 runs Bugly's check (the stand-in finds nothing newer); 关于我们 shows the app and its version. */
    @Test
    public void aboutShowsTheVersionAndTheUpdateCheckRuns() {
        AppDriver driver = new AppDriver();
        MoreSettingActivity settings = openSettings(driver, user("关于甲"));
        // The settings screen shows version 1.0.3, and the about screen shows it as "趣水岛 V1.0.3".
        assertTrue(AppDriver.visibleTexts(settings).contains("1.0.3"));

        AppDriver.click(settings.findViewById(R.id.tv_update));
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        AppDriver.click(settings.findViewById(R.id.tv_about));
        AboutUsActivity about = driver.reach(AboutUsActivity.class, 5000);
        assertEquals("趣水岛 V1.0.3", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    /** 退出登录 → confirm: the main screen closes the socket and the relogin action opens the login screen. */
    @Test
    public void logOutReturnsToTheLoginScreen() {
        AppDriver driver = new AppDriver();
        MoreSettingActivity settings = openSettings(driver, user("退出甲"));

        AppDriver.click(settings.findViewById(R.id.tv_out_login));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定退出？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        AppDriver.click(confirm.findViewById(R.id.tv_ok));

        assertNotNull("the login screen opens", driver.reach(WXEntryActivity.class, 5000));
        assertNull("the saved user is gone", ChatApplication.getUserInfo());
        // Passes when there is no socket helper instance, no client, or a client that is not open.
        assertFalse(WebSocketUtils.mInstance != null && WebSocketUtils.mInstance.client != null
                && WebSocketUtils.mInstance.client.isOpen());
    }

    // ---- helpers

    /** Counts the notification sounds the app plays. */
    @Implements(Ringtone.class)
    public static class CountingRingtone {
        /**
         * Static and never reset by the shadow itself; tests that count plays reset it themselves.
         */
        static int plays;

        @Implementation
        protected void play() {
            // Replaces Ringtone.play, so no sound is produced; each call only adds one.
            plays++;
        }
    }

    private static RxUserInfoVo user(String nickname) {
        // Each user gets a new number, which is also kept in lastMobile for tests that search by
        // it.
        lastMobile = AppDriver.newPhoneNumber();
        return AppDriver.newUser(lastMobile, nickname);
    }

    /** The user's saved switches on the server. */
    private static JSONObject config(RxUserInfoVo user) {
        // Returns the result object of the user's saved config, where the switches are the strings
        // "0" or "1".
        return AppDriver.api("api/user/userConfigInfo", user.getAccess_token(), null).getJSONObject("result");
    }

    private static JSONObject search(RxUserInfoVo who, String key) {
        // Returns the whole response, so callers read success or message from its top level.
        return AppDriver.api("chat/firend/searchFriend?account=" + key, who.getAccess_token(), null);
    }

    /** The peer sends a text to the user; returns when the app has stored that many messages and the conversation. */
    private static void say(AppDriver.Peer peer, RxUserInfoVo to, String text, int stored) {
        // msg_id is built from the text, so "在吗" and "在吗？" are different messages with different
        // ids.
        peer.send("single.message", AppDriver.json("target_id", to.getUid(), "msg_id", "m-" + text, "msg_type", "1", "content", text, "extras", ""));
        // stored is a minimum, so the wait ends once the app holds at least that many messages and
        // at least one conversation.
        assertTrue(AppDriver.until(() -> ChatApplication.instance.getDaoSession().getChatMessageDao().count() >= stored
                && ChatApplication.instance.getDaoSession().getMessageListDao().count() > 0, 5000));
    }

    /**
     * Returns false at the first unchecked switch, and true when every id is checked or none are
     * given.
     */
    private static boolean checked(Activity activity, int... ids) {
        for (int id : ids) {
            if (!((CompoundButton) activity.findViewById(id)).isChecked()) {
                return false;
            }
        }
        return true;
    }

    private static MoreSettingActivity openSettings(AppDriver driver, RxUserInfoVo me) {
        // Launches the main screen signed in as me, then goes on to 更多设置.
        return openSettings(driver, driver.launchMain(me));
    }

    /** Me tab → 更多设置. */
    private static MoreSettingActivity openSettings(AppDriver driver, MainActivity main) {
        ViewGroup tabs = main.findViewById(R.id.bottom_navigation);
        // The third child of the bottom navigation is the Me tab.
        AppDriver.click(tabs.getChildAt(2));
        AppDriver.click(main.findViewById(R.id.tv_more_setting));
        MoreSettingActivity settings = driver.reach(MoreSettingActivity.class, 5000);
        assertNotNull("更多设置 opens", settings);
        return settings;
    }
}
