/*
 * Drives the chat app end to end under Robolectric against a test server started once for the
 * class, covering group administration: renaming, notices, QR joins, invites and removals,
 * switches, admins, ownership transfer, bans, red-packet bars, clearing and leaving. Each test
 * makes fresh users with newUser, builds a group on the server with group, launches the main
 * screen as one user through an AppDriver, then walks screens by clicking views and waiting with
 * reach and until. Other members are watched through Peer connections whose await calls look for a
 * pushed message by numeric code and text fragment. Outcomes are checked both on screen and by
 * direct server calls with call and member.
 */
package com.evrinix.qushuidao.group;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evrinix.qushuidao.AppDriver;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.MainActivity;
import com.evrinix.qushuidao.ac.capture.MyCaptureActivity;
import com.evrinix.qushuidao.ac.friend.FriendIsDetailsActivity;
import com.evrinix.qushuidao.ac.friend.ScanAddGroupActivity;
import com.evrinix.qushuidao.ac.group.AddGroupVerifyActivity;
import com.evrinix.qushuidao.ac.group.AddOrRemoveGroupPepletActivity;
import com.evrinix.qushuidao.ac.group.BanPeopleSpeakActivity;
import com.evrinix.qushuidao.ac.group.ChatGroupMessageActivity;
import com.evrinix.qushuidao.ac.group.ChooseGroupAdminActivity;
import com.evrinix.qushuidao.ac.group.ChooseGroupSettingTimeActivity;
import com.evrinix.qushuidao.ac.group.GroupAdminActivity;
import com.evrinix.qushuidao.ac.group.GroupAnnouncementActivity;
import com.evrinix.qushuidao.ac.group.GroupChatSettingActivity;
import com.evrinix.qushuidao.ac.group.GroupPreventionFraudActivity;
import com.evrinix.qushuidao.ac.group.GroupQrCodeActivity;
import com.evrinix.qushuidao.ac.group.SettingGroupInfoActivity;
import com.evrinix.qushuidao.ac.group.UpDateGroupInfoActivity;
import com.evrinix.qushuidao.ac.user.SystemNotifyActivity;
import com.evrinix.qushuidao.dao.GroupFriendDao;
import com.evrinix.qushuidao.dialog.CleanMessageDialog;
import com.evrinix.qushuidao.dialog.NoticeDialog;
import com.evrinix.qushuidao.utils.QRCodeUtils;
import com.evrinix.qushuidao.utils.QrUtils;
import com.evrinix.qushuidao.weight.CountEditText;
import com.evrinix.qushuidao.weight.wheelview.WheelView;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.requestvo.ScanAddGroupRequest;

import standin.DeviceImages;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Group administration from the app's start: the info screen, its switches, members, admins, bans, leaving. */
@RunWith(RobolectricTestRunner.class)
public class GroupAdminTest {

    /**
     * Runs once before any test, so all tests in the class share one server and the users and
     * groups each test creates stay on it.
     */
    @BeforeClass
    public static void startServer() {
        // The same shared server is read again later through AppDriver.server().apiBase() to check
        // uploaded avatar addresses.
        AppDriver.server();
    }

    /** The owner renames the group, sets a group nickname and a new avatar; members are told. */
    @Test
    public void renameNicknameAndAvatar() throws Exception {
        // Fresh users per test keep groups, memberships and pushed messages from one test out of
        // the others.
        RxUserInfoVo ann = newUser("Ann"), bob = newUser("Bob");
        // Creates the group on the server with Ann first and returns its id, which later server
        // calls use to query the same group.
        String gid = group(ann, bob);
        // Bob's separate connection lets the test observe what members are pushed while the app
        // runs as Ann.
        AppDriver.Peer bobClient = AppDriver.peer(bob);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(ann);
        // The group has no name of its own yet, so its title in the list is the member names
        // joined by 、, which is what openGroup looks for.
        ChatGroupMessageActivity chat = openGroup(driver, main, "Ann、Bob");
        SettingGroupInfoActivity info = openInfo(driver, chat, 2);

        // The group name row opens the shared edit screen; the row tapped decides whether the
        // saved text becomes the name or the nickname.
        AppDriver.click(info.findViewById(R.id.tv_update_group_name));
        UpDateGroupInfoActivity rename = driver.reach(UpDateGroupInfoActivity.class, 5000);
        ((EditText) rename.findViewById(R.id.et_group_content)).setText("Weekend");
        AppDriver.click(rename.findViewById(R.id.tv_save_data));
        // Saving finishes the edit screen only after the change is accepted, so waiting for
        // isFinishing also waits for the request.
        assertTrue(AppDriver.until(rename::isFinishing, 5000));
        // The finished screen's result is handed to the info screen by hand, which is what
        // refreshes the name row checked next.
        AppDriver.returnResult(rename, info);
        assertEquals("Weekend", ((TextView) info.findViewById(R.id.tv_update_group_name)).getText().toString());
        // Reading the group as Bob shows the rename reached the server, not only Ann's screen.
        assertEquals("Weekend", call(bob, "chat/group/getGroupInfo?gid=" + gid, null).getJSONObject("result").getString("name"));
        // Expects a push with code 20002 whose text holds the new name within five seconds.
        assertNotNull(await(bobClient, 20002, "Weekend", 5000));

        // Same edit screen again, now reached from the nickname row, so the saved text must land
        // in Ann's group_nick and not the group name.
        AppDriver.click(info.findViewById(R.id.tv_group_my_name));
        UpDateGroupInfoActivity nick = driver.reach(UpDateGroupInfoActivity.class, 5000);
        ((EditText) nick.findViewById(R.id.et_group_content)).setText("Boss");
        AppDriver.click(nick.findViewById(R.id.tv_save_data));
        assertTrue(AppDriver.until(nick::isFinishing, 5000));
        AppDriver.returnResult(nick, info);
        assertEquals("Boss", ((TextView) info.findViewById(R.id.tv_group_my_name)).getText().toString());
        // Reading Ann's membership through Bob checks the nickname is stored per member on the
        // server.
        assertEquals("Boss", member(bob, gid, ann.getUid()).getString("group_nick"));

        // The photo chooser needs a picture on the device, so a small file is written into the
        // public Pictures folder first.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "logo.png");
        // The Pictures folder may not exist on the test device, and FileOutputStream fails without
        // it.
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A blank 40 by 40 bitmap is enough; only its presence matters, compressed as PNG at
            // quality 100.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The avatar picker asks for the camera permission, so it is granted before the head image
        // is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppDriver.click(info.findViewById(R.id.iv_group_head));
        // Choosing a photo from the popup picks the prepared picture and starts the upload without
        // further taps.
        AppDriver.click(popup().findViewById(R.id.tv_choose_photo));
        // The wait is ten seconds, longer than the others, since the upload must finish before the
        // avatar change is pushed; the fragment matches a params object whose first key is avatar.
        JSONObject changed = await(bobClient, 20002, "\"params\":{\"avatar\"", 10000);
        assertNotNull(changed);
        String avatar = call(bob, "chat/group/getGroupInfo?gid=" + gid, null).getJSONObject("result").getString("avatar");
        // The avatar is expected to be an address on the test server, so the upload went there;
        // the address is the failure message.
        assertTrue(avatar, avatar.startsWith(AppDriver.server().apiBase()));

        // Finishing the info screen and passing its result back is what makes the chat title
        // reread the group.
        info.finish();
        AppDriver.returnResult(info, chat);
        // The chat title is the group name followed by the member count in brackets: Weekend with
        // two members gives Weekend(2).
        assertEquals("Weekend(2)", ((TextView) chat.findViewById(R.id.xqtitle_center_textview)).getText().toString());
        // Closing the peer ends Bob's connection so it does not linger into later tests.
        bobClient.close();
    }

    /** The owner publishes the group notice; members get it. */
    @Test
    public void publishNotice() {
        RxUserInfoVo ann = newUser("Ann"), bob = newUser("Bob");
        String gid = group(ann, bob);
        AppDriver.Peer bobClient = AppDriver.peer(bob);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(ann);
        ChatGroupMessageActivity chat = openGroup(driver, main, "Ann、Bob");
        SettingGroupInfoActivity info = openInfo(driver, chat, 2);

        // The notice row opens the announcement editor for the owner.
        AppDriver.click(info.findViewById(R.id.tv_notification));
        GroupAnnouncementActivity notice = driver.reach(GroupAnnouncementActivity.class, 5000);
        ((CountEditText) notice.findViewById(R.id.cet_announcement_content)).setContent("Picnic on Sunday");
        AppDriver.click(notice.findViewById(R.id.tv_confirm));
        // The editor finishes only once the notice is accepted, so the following checks see the
        // saved state.
        assertTrue(AppDriver.until(notice::isFinishing, 5000));
        AppDriver.returnResult(notice, info);
        // The info screen shows the notice text somewhere among its visible texts rather than in
        // one fixed view.
        assertTrue(AppDriver.visibleTexts(info).toString().contains("Picnic on Sunday"));
        assertEquals("Picnic on Sunday", call(bob, "chat/group/getGroupInfo?gid=" + gid, null).getJSONObject("result").getString("notice"));
        // Bob is expected to get a push with code 20000 carrying the notice text.
        assertNotNull(await(bobClient, 20000, "Picnic on Sunday", 5000));
        bobClient.close();
    }

    /** A member's side: a new name and switch changes show in the open chat, the notice banner stays until read. */
    @Test
    public void memberSeesNewNameSwitchesAndNoticeBanner() {
        RxUserInfoVo ann = newUser("Ann"), bob = newUser("Bob");
        String gid = group(ann, bob);
        AppDriver driver = new AppDriver();
        // This test runs the app as Bob, the plain member, while Ann's changes are made by direct
        // server calls.
        MainActivity main = driver.launchMain(bob);
        ChatGroupMessageActivity chat = openGroup(driver, main, "Ann、Bob");
        TextView title = chat.findViewById(R.id.xqtitle_center_textview);
        // The title appears only after the group loads, so it is awaited: two members give the (2)
        // suffix.
        assertTrue(AppDriver.until(() -> "Ann、Bob(2)".equals(title.getText().toString()), 5000));

        // Ann renames the group through the server directly; the open chat must pick this up from
        // a push, not from a reload.
        call(ann, "chat/group/setGroupInfo", json("gid", gid, "name", "Weekend"));
        assertTrue(AppDriver.until(() -> "Weekend(2)".equals(title.getText().toString()), 5000));
        // The avatar points at a file on the test server, so the address is one the app can load.
        call(ann, "chat/group/setGroupInfo", json("gid", gid, "avatar", AppDriver.server().apiBase() + "static/logo.png"));
        call(ann, "chat/group/setGroupConfig", json("gid", gid, "screenshots_notice", "1"));
        // Turning on screenshot notices shows up as a system line in the message list naming Ann.
        assertTrue(shows(chat.findViewById(R.id.rv_chat_list), "Ann开启截屏通知", 5000));
        call(ann, "chat/group/setGroupNotice", json("gid", gid, "notice", "Picnic on Sunday"));
        View banner = chat.findViewById(R.id.ll_group_notice);
        // The banner appears only after the notice push arrives, so its visibility is awaited
        // before its text is read.
        assertTrue(AppDriver.until(() -> banner.getVisibility() == View.VISIBLE, 5000));
        assertEquals("Weekend(2)", title.getText().toString());
        // The banner text is the publisher's name, the fixed 发布群公告： phrase and the notice body
        // joined together.
        assertEquals("Ann发布群公告：Picnic on Sunday", ((TextView) chat.findViewById(R.id.tv_group_notice)).getText().toString());

        // Tapping the banner both hides it and opens the notice dialog; the hiding is synchronous,
        // so it is checked straight away.
        AppDriver.click(banner);
        assertEquals(View.GONE, banner.getVisibility());
        // The dialog is found by its class, and its decor view is searched because the text sits
        // inside its own window.
        android.app.Dialog shown = dialog(NoticeDialog.class);
        assertTrue(AppDriver.visibleTexts(shown.getWindow().getDecorView()).contains("Ann发布群公告：Picnic on Sunday"));
        shown.dismiss();
        // Leaving and reopening the chat by its new name checks that the read state survives a
        // fresh screen.
        chat.onBackPressed();
        ChatGroupMessageActivity again = openGroup(driver, main, "Weekend");
        // The condition never holds, so this is a fixed half-second wait that gives a late banner
        // time to appear before the check.
        AppDriver.until(() -> false, 500);
        assertEquals("read notices stay away", View.GONE, again.findViewById(R.id.ll_group_notice).getVisibility());
    }

    /** The group QR code is shown and saved; someone else scans the saved picture and joins. */
    @Test
    public void qrCodeShownSavedAndScannedToJoin() throws Exception {
        // Dan stays outside the group so he can join through the code later.
        RxUserInfoVo ann = newUser("Ann"), bob = newUser("Bob"), dan = newUser("Dan");
        String gid = group(ann, bob);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(ann);
        SettingGroupInfoActivity info = openInfo(driver, openGroup(driver, main, "Ann、Bob"), 2);
        AppDriver.click(info.findViewById(R.id.rl_group_qr_code));
        GroupQrCodeActivity code = driver.reach(GroupQrCodeActivity.class, 5000);
        // The code image is made asynchronously, so the test waits until the image view has a
        // drawable.
        assertTrue(AppDriver.until(() -> ((ImageView) code.findViewById(R.id.iv_qr_code)).getDrawable() != null, 5000));
        // Laying out the decor view gives the views sizes, which saving the code picture needs.
        layout(code.getWindow().getDecorView());
        AppDriver.click(code.findViewById(R.id.ll_group_code_save));
        // The toast text confirms the save succeeded.
        assertEquals("保存成功", toast());
        // The one newest device image is expected to lie under a DCIM path, where the save writes
        // it.
        assertTrue(DeviceImages.find(1).get(0).getPath().contains("DCIM"));
        // Robolectric draws no views into pictures: the picture is made as the screen makes its code.
        Bitmap shown = QRCodeUtils.createQRCodeBitmap(QrUtils.generateGroupCode(gid, ann.getUid()), 300, 300);
        // The copy goes to Pictures, separate from the DCIM file the screen saved.
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "group-code.png");
        copy.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(copy)) {
            shown.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Setting the modification time a minute ahead makes this copy the newest picture, so the
        // album pick finds it rather than the blank saved image.
        copy.setLastModified(System.currentTimeMillis() + 60000);

        // Dan, on the same phone later, scans the saved picture from the main screen's "+" menu
        AppDriver.resetStaticState();
        // A second driver starts the app anew after the static state is cleared, as if a new user
        // signed in.
        AppDriver next = new AppDriver();
        MainActivity danMain = next.launchMain(dan);
        // The scanner needs the camera permission, and the reset above may have cleared the
        // earlier grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppDriver.click(danMain.findViewById(R.id.iv_add));
        AppDriver.click(popup().findViewById(R.id.tv_scan));
        MyCaptureActivity capture = next.reach(MyCaptureActivity.class, 5000);
        // The album button reads the code from the newest picture instead of the camera.
        AppDriver.click(capture.findViewById(R.id.albumLayout));
        // The capture screen finishes once a code is decoded, so finishing within ten seconds
        // means the picture held a readable code.
        assertTrue("the code is read", AppDriver.until(capture::isFinishing, 10000));
        // The decoded result must reach the main screen, which then opens the join screen for that
        // group.
        AppDriver.returnResult(capture, danMain);
        ScanAddGroupActivity join = next.reach(ScanAddGroupActivity.class, 5000);
        TextView name = join.findViewById(R.id.tv_friend_name);
        // The join screen loads the group before showing its name, so the name is awaited.
        assertTrue(AppDriver.until(() -> "Ann、Bob".equals(name.getText().toString()), 5000));
        AppDriver.click(join.findViewById(R.id.tv_add_friend_submit));
        ChatGroupMessageActivity chat = next.reach(ChatGroupMessageActivity.class, 5000);
        assertNotNull(chat);
        // Dan's join makes three members on the server: Ann, Bob and Dan.
        assertEquals(3, members(ann, gid).size());
        TextView title = chat.findViewById(R.id.xqtitle_center_textview);
        // Only the start of the title is checked, since the count shown may lag behind the join.
        assertTrue(AppDriver.until(() -> title.getText().toString().startsWith("Ann、Bob("), 5000));
    }

    /** The owner invites a friend and removes a member from the info screen's grid; the others are told. */
    @Test
    public void inviteAndRemoveMembers() {
        RxUserInfoVo ann = newUser("Ann"), bob = newUser("Bob"), cat = newUser("Cat"), dan = newUser("Dan");
        String gid = group(ann, bob, cat);
        // Dan is Ann's friend but outside the group, making him the only invite candidate.
        AppDriver.befriend(ann, dan);
        AppDriver.Peer bobClient = AppDriver.peer(bob), catClient = AppDriver.peer(cat), danClient = AppDriver.peer(dan);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(ann);
        SettingGroupInfoActivity info = openInfo(driver, openGroup(driver, main, "Ann、Bob、Cat"), 3);
        RecyclerView grid = info.findViewById(R.id.rv_group_peoples);

        // The member grid has extra cells labelled 新增 and 删除 that open the add and remove screens.
        AppDriver.click(row(grid, "新增"));
        AddOrRemoveGroupPepletActivity add = driver.reach(AddOrRemoveGroupPepletActivity.class, 5000);
        RecyclerView friends = add.findViewById(R.id.rl_recycle_view);
        assertTrue(shows(friends, "Dan", 5000));
        // Bob and Cat are already members, so the friend list offers Dan alone.
        assertEquals("only friends outside the group", "[Dan]", texts(friends));
        AppDriver.click(row(friends, "Dan"));
        AppDriver.click(add.findViewById(R.id.tv_confirm));
        assertTrue(AppDriver.until(add::isFinishing, 5000));
        AppDriver.returnResult(add, info);
        // Dan's own connection is expected to get a push with code 20010 naming him.
        assertNotNull(await(danClient, 20010, "Dan", 5000));
        // The count is refreshed asynchronously after the result returns, so 4人 is awaited.
        assertTrue(AppDriver.until(() -> "4人".equals(((TextView) info.findViewById(R.id.tv_group_people_number)).getText().toString()), 5000));

        // The remove cell reuses the same screen class, now listing present members.
        AppDriver.click(row(grid, "删除"));
        AddOrRemoveGroupPepletActivity remove = driver.reach(AddOrRemoveGroupPepletActivity.class, 5000);
        RecyclerView present = remove.findViewById(R.id.rl_recycle_view);
        assertTrue(shows(present, "Cat", 5000));
        AppDriver.click(row(present, "Cat"));
        AppDriver.click(remove.findViewById(R.id.tv_confirm));
        assertTrue(AppDriver.until(remove::isFinishing, 5000));
        AppDriver.returnResult(remove, info);
        // Cat gets a push with code 20012 carrying the group id, and Bob one with code 20020
        // naming Cat.
        assertNotNull(await(catClient, 20012, gid, 5000));
        assertNotNull(await(bobClient, 20020, "Cat", 5000));
        // member returns null once a user is no longer in the group.
        assertEquals(null, member(ann, gid, cat.getUid()));
        // After Cat's removal the count drops from four to three.
        assertTrue(AppDriver.until(() -> "3人".equals(((TextView) info.findViewById(R.id.tv_group_people_number)).getText().toString()), 5000));
        bobClient.close();
        catClient.close();
        danClient.close();
    }

    /** From a member's profile: the removal counts the group down on the info screen. */
    @Test
    public void removeFromAMembersProfile() {
        RxUserInfoVo ann = newUser("Ann"), bob = newUser("Bob"), cat = newUser("Cat");
        String gid = group(ann, bob, cat);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(ann);
        SettingGroupInfoActivity info = openInfo(driver, openGroup(driver, main, "Ann、Bob、Cat"), 3);

        // Tapping a member cell opens that member's profile, where the owner can remove them from
        // the group.
        AppDriver.click(row(info.findViewById(R.id.rv_group_peoples), "Cat"));
        FriendIsDetailsActivity profile = driver.reach(FriendIsDetailsActivity.class, 5000);
        AppDriver.click(profile.findViewById(R.id.tv_delete_message));
        // The removal asks for confirmation; confirmDialog accepts it.
        confirmDialog();
        assertTrue(AppDriver.until(profile::isFinishing, 5000));
        assertEquals(null, member(ann, gid, cat.getUid()));
        AppDriver.returnResult(profile, info);
        // The info title shows 聊天信息 with the count in brackets, so Cat's removal turns three into
        // two.
        assertEquals("聊天信息(2)", ((TextView) info.findViewById(R.id.xqtitle_center_textview)).getText().toString());
    }

    /** The removed member's side: the group leaves the phone and the main screen comes back. */
    @Test
    public void removedMemberLosesTheGroup() {
        RxUserInfoVo ann = newUser("Ann"), bob = newUser("Bob");
        String gid = group(ann, bob);
        AppDriver driver = new AppDriver();
        // The app runs as Bob, the member who will be removed.
        MainActivity main = driver.launchMain(bob);
        ChatGroupMessageActivity chat = openGroup(driver, main, "Ann、Bob");

        // Ann removes Bob through the server, so the app must react only to what is pushed to it.
        call(ann, "chat/group_user/kickOut", json("gid", gid, "uids", bob.getUid()));
        assertTrue(AppDriver.until(() -> "被退出群聊".equals(toast()), 5000));
        // Losing the group closes the chat and brings back the main screen.
        assertTrue("back to the main screen", startsMain());
        // The group's messages are gone from the local database as well, not only from the screen.
        assertTrue(ChatApplication.instance.getDaoSession().getGroupMessageDao().loadAll().isEmpty());
    }

    /** Someone who asks to confirm group invitations gets a notice and agrees to join. */
    @Test
    public void invitedUserAgreesToJoin() {
        RxUserInfoVo ann = newUser("Ann"), bob = newUser("Bob"), eve = newUser("Eve");
        String gid = group(ann, bob);
        // Eve must be Ann's friend before Ann can invite her.
        AppDriver.befriend(ann, eve);
        // With this privacy setting the invitation waits for Eve's answer instead of adding her
        // outright.
        call(eve, "api/user/privacySetting", json("add_group_validate", "1"));
        call(ann, "chat/group_user/inviteUser", json("gid", gid, "fids", eve.getUid()));
        // The invitation alone does not add Eve, as the validation setting requires her consent.
        assertEquals("not in before she agrees", null, member(ann, gid, eve.getUid()));
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(eve);

        // This entry on the main screen opens the system notices where the invitation shows.
        AppDriver.click(main.findViewById(R.id.ll_reply_room));
        SystemNotifyActivity notices = driver.reach(SystemNotifyActivity.class, 5000);
        RecyclerView list = notices.findViewById(R.id.rv);
        assertTrue(shows(list, "Ann想邀请您加入群聊", 5000));
        // Only the detail link in the invitation row opens the verify screen, not the row itself.
        AppDriver.click(row(list, "Ann想邀请您加入群聊").findViewById(R.id.look_detail));
        AddGroupVerifyActivity verify = driver.reach(AddGroupVerifyActivity.class, 5000);
        View agree = verify.findViewById(R.id.tv_agree);
        // The agree button shows only after the invitation loads, so it is awaited before use.
        assertTrue(AppDriver.until(() -> agree.getVisibility() == View.VISIBLE, 5000));
        assertEquals("Ann、Bob", ((TextView) verify.findViewById(R.id.tv_group_name)).getText().toString());
        AppDriver.click(agree);
        assertTrue(AppDriver.until(verify::isFinishing, 5000));
        // Agreeing is what adds Eve to the group.
        assertNotNull(member(ann, gid, eve.getUid()));
    }

    /** Rule: with join validation on, a plain member's QR code lets no one in; the owner's does. */
    @Test
    public void joinValidationRefusesAMembersCode() {
        RxUserInfoVo ann = newUser("Ann"), bob = newUser("Bob"), dan = newUser("Dan");
        String gid = group(ann, bob);
        // Ann turns join validation on before any code is scanned.
        call(ann, "chat/group/setGroupConfig", json("gid", gid, "add_validate", "1"));
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(dan);
        // A request built by hand with Bob's uid stands for a QR code that Bob, a plain member,
        // shared.
        ScanAddGroupRequest bobsCode = new ScanAddGroupRequest();
        bobsCode.setGid(gid);
        bobsCode.setUid(bob.getUid());
        // The join screen is started directly, skipping the scan, because only the code's contents
        // matter here.
        ScanAddGroupActivity.startthis(main, bobsCode);
        ScanAddGroupActivity join = driver.reach(ScanAddGroupActivity.class, 5000);
        // A fixed wait lets the join screen load the group before the button is pressed.
        AppDriver.until(() -> false, 300);
        AppDriver.click(join.findViewById(R.id.tv_add_friend_submit));
        // The refusal shows as a toast telling the user to ask the owner or an admin.
        assertTrue(AppDriver.until(() -> "该群已开启进群验证，请联系群主或管理员邀请".equals(toast()), 5000));
        assertEquals(null, member(ann, gid, dan.getUid()));
    }

    /** Mute, pin, screenshot notice, auto-clear and auto-collect on the info screen; the admin switches behind 群聊设置. */
    @Test
    public void groupSwitches() {
        RxUserInfoVo ann = newUser("Ann"), bob = newUser("Bob");
        String gid = group(ann, bob);
        AppDriver.Peer bobClient = AppDriver.peer(bob);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(ann);
        SettingGroupInfoActivity info = openInfo(driver, openGroup(driver, main, "Ann、Bob"), 2);

        // Mute, pin and screenshot notice switch state with a single click each.
        AppDriver.click(info.findViewById(R.id.sb_message_no));
        AppDriver.click(info.findViewById(R.id.sb_message_top));
        AppDriver.click(info.findViewById(R.id.sb_screenshots));
        // Only the screenshot switch is group-wide and pushed to Bob with code 20001; the other
        // two are Ann's own settings.
        assertNotNull(await(bobClient, 20001, "screenshots_notice", 5000));
        AppDriver.click(info.findViewById(R.id.tv_regularly_cleaned));
        // The clear-interval choice opens a popup list, from which one hour is picked.
        RecyclerView clearTimes = popup().findViewById(R.id.rv_regularly_cleaned);
        assertTrue(shows(clearTimes, "1小时", 3000));
        AppDriver.click(row(clearTimes, "1小时"));
        // The auto-clear change is pushed under code 20001 as is_privacy.
        assertNotNull(await(bobClient, 20001, "is_privacy", 5000));
        AppDriver.click(info.findViewById(R.id.tv_regularly_credit));
        // The collect-interval popup appears after a delay, so its list is awaited before it is
        // read.
        assertTrue(AppDriver.until(() -> popup().findViewById(R.id.rv_regularly_credit) != null, 5000));
        RecyclerView creditTimes = popup().findViewById(R.id.rv_regularly_credit);
        assertTrue(shows(creditTimes, "5分钟", 3000));
        AppDriver.click(row(creditTimes, "5分钟"));
        // A fixed wait lets the last setting reach the server before the config is read back.
        AppDriver.until(() -> false, 300);
        JSONObject config = call(ann, "chat/group/getGroupConfig?gid=" + gid, null).getJSONObject("result");
        // Mute and pin land in the user part of the config, the group-wide switches in the info
        // part.
        assertEquals(1, config.getJSONObject("userConfig").getIntValue("is_notice"));
        assertEquals(1, config.getJSONObject("userConfig").getIntValue("is_top"));
        assertEquals(1, config.getJSONObject("info").getIntValue("screenshots_notice"));
        // One hour is stored in seconds, 3600, while the collect time is stored in minutes, 5.
        assertEquals(3600, config.getJSONObject("info").getIntValue("is_privacy"));
        assertEquals(5, config.getJSONObject("info").getIntValue("auto_get_time"));
        assertEquals("1小时", ((TextView) info.findViewById(R.id.tv_regularly_cleaned)).getText().toString());

        AppDriver.click(info.findViewById(R.id.ll_group_chat_setting));
        GroupChatSettingActivity settings = driver.reach(GroupChatSettingActivity.class, 5000);
        // The settings screen loads the stored switches first; clicking before loading ends could
        // be overwritten by the loaded values.
        assertTrue(AppDriver.until(() -> !loading(), 5000));
        AppDriver.click(settings.findViewById(R.id.sb_group_red_money_read));
        AppDriver.click(settings.findViewById(R.id.sb_people_protect));
        AppDriver.click(settings.findViewById(R.id.sb_add_group_validation));
        AppDriver.click(settings.findViewById(R.id.ll_choose_red_number));
        // The limit popup has two wheels, one for the count and one for the time span.
        View limit = popup();
        ((WheelView) limit.findViewById(R.id.wv_sex)).setCurrentItem(3);
        ((WheelView) limit.findViewById(R.id.wv_time)).setCurrentItem(1);
        AppDriver.click(limit.findViewById(R.id.btn_myinfo_sure));
        // Wheel positions 3 and 1 give three packets within five minutes, as the summary text
        // shows.
        assertEquals("5分钟内只能领取3个红包", ((TextView) settings.findViewById(R.id.tv_red_decs)).getText().toString());
        // A fixed wait lets the limit reach the server before it is read.
        AppDriver.until(() -> false, 300);
        JSONObject admin = call(ann, "chat/group/getGroupConfig?gid=" + gid, null).getJSONObject("result").getJSONObject("info");
        assertEquals(1, admin.getIntValue("is_show_red_price"));
        assertEquals(1, admin.getIntValue("is_protect_member"));
        assertEquals(1, admin.getIntValue("add_validate"));
        // The limit is stored as is_ban_red for the count and get_red_limit_time, as a string, for
        // the minutes.
        assertEquals(3, admin.getIntValue("is_ban_red"));
        assertEquals("5", admin.getString("get_red_limit_time"));
        bobClient.close();
    }

    /** Opening 群聊设置 shows the stored switches and sends none of them back to the members. */
    @Test
    public void groupSettingsOpenWithoutResending() {
        RxUserInfoVo ann = newUser("Ann"), bob = newUser("Bob");
        String gid = group(ann, bob);
        // The protect switch is set on the server before the app opens, so the screen has a stored
        // value to show.
        call(ann, "chat/group/setGroupConfig", json("gid", gid, "is_protect_member", "1"));
        // Draining Bob's pending messages here keeps the push from this setup call from being
        // counted as one the settings screen sent.
        receive(bob);
        AppDriver.Peer bobClient = AppDriver.peer(bob);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(ann);
        SettingGroupInfoActivity info = openInfo(driver, openGroup(driver, main, "Ann、Bob"), 2);

        AppDriver.click(info.findViewById(R.id.ll_group_chat_setting));
        GroupChatSettingActivity settings = driver.reach(GroupChatSettingActivity.class, 5000);
        android.widget.Checkable protect = settings.findViewById(R.id.sb_people_protect);
        // The switch shows checked once the stored config is loaded.
        assertTrue(AppDriver.until(protect::isChecked, 5000));
        // No push within a second shows that opening the screen did not send the stored value back
        // out.
        assertNull(await(bobClient, 20001, "is_protect_member", 1000));
        bobClient.close();
    }

    /** The owner adds and removes an admin, then hands the group to another member. */
    @Test
    public void adminsAndTransfer() {
        RxUserInfoVo ann = newUser("Ann"), bob = newUser("Bob"), cat = newUser("Cat");
        String gid = group(ann, bob, cat);
        AppDriver.Peer bobClient = AppDriver.peer(bob);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(ann);
        SettingGroupInfoActivity info = openInfo(driver, openGroup(driver, main, "Ann、Bob、Cat"), 3);
        AppDriver.click(info.findViewById(R.id.ll_group_chat_setting));
        GroupChatSettingActivity settings = driver.reach(GroupChatSettingActivity.class, 5000);

        AppDriver.click(settings.findViewById(R.id.ll_group_administrator));
        GroupAdminActivity admins = driver.reach(GroupAdminActivity.class, 5000);
        RecyclerView list = admins.findViewById(R.id.rv_group_message_list);
        // The admin list starts with Ann, the owner.
        assertTrue(shows(list, "Ann", 5000));
        AppDriver.click(admins.findViewById(R.id.tv_add_owner));
        ChooseGroupAdminActivity choose = driver.reach(ChooseGroupAdminActivity.class, 5000);
        RecyclerView candidates = choose.findViewById(R.id.rl_recycle_view);
        // Cat's row is awaited to know the whole candidate list has loaded before Bob's row is
        // tapped.
        assertTrue(shows(candidates, "Cat", 3000));
        AppDriver.click(row(candidates, "Bob"));
        AppDriver.click(choose.findViewById(R.id.tv_confirm));
        // The chosen admin is returned to the admin list, which then shows Bob.
        AppDriver.returnResult(choose, admins);
        assertTrue(shows(list, "Bob", 5000));
        // Type 1 marks an admin; the later checks show 0 for a plain member and 2 for the owner.
        assertEquals(1, member(ann, gid, bob.getUid()).getIntValue("type"));

        // Each admin row has its own cancel control; the one in Bob's row is used.
        AppDriver.click(row(list, "Bob").findViewById(R.id.tv_message_cancel));
        confirmDialog();
        assertTrue(AppDriver.until(() -> !texts(list).contains("Bob"), 5000));
        assertEquals(0, member(ann, gid, bob.getUid()).getIntValue("type"));
        // Closing the admin list returns to the settings screen for the transfer.
        admins.finish();

        AppDriver.click(settings.findViewById(R.id.ll_group_transfer));
        ChooseGroupAdminActivity owner = driver.reach(ChooseGroupAdminActivity.class, 5000);
        RecyclerView others = owner.findViewById(R.id.rl_recycle_view);
        assertTrue(shows(others, "Cat", 3000));
        // The owner cannot hand the group to herself, so Ann is not offered.
        assertTrue(!texts(others).contains("Ann"));
        AppDriver.click(row(others, "Cat"));
        // Picking Cat and returning starts the transfer, confirmed by the toast.
        AppDriver.returnResult(owner, settings);
        assertTrue(AppDriver.until(() -> "转让群主成功".equals(toast()), 5000));
        // Bob is told of the transfer by a push with code 20016 naming Cat.
        assertNotNull(await(bobClient, 20016, cat.getUid(), 5000));
        assertEquals(2, member(ann, gid, cat.getUid()).getIntValue("type"));
        // Ann drops to a plain member after the transfer.
        assertEquals(0, member(ann, gid, ann.getUid()).getIntValue("type"));
        bobClient.close();
    }

    /** The owner bans a member for an hour, bans everyone, and lifts the member's ban. */
    @Test
    public void banMembers() {
        RxUserInfoVo ann = newUser("Ann"), bob = newUser("Bob"), cat = newUser("Cat");
        String gid = group(ann, bob, cat);
        AppDriver.Peer bobClient = AppDriver.peer(bob);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(ann);
        SettingGroupInfoActivity info = openInfo(driver, openGroup(driver, main, "Ann、Bob、Cat"), 3);
        AppDriver.click(info.findViewById(R.id.ll_group_chat_setting));
        GroupChatSettingActivity settings = driver.reach(GroupChatSettingActivity.class, 5000);
        AppDriver.click(settings.findViewById(R.id.ll_ban_people_speak));
        BanPeopleSpeakActivity ban = driver.reach(BanPeopleSpeakActivity.class, 5000);

        AppDriver.click(ban.findViewById(R.id.tv_choose_group_people));
        ChooseGroupAdminActivity who = driver.reach(ChooseGroupAdminActivity.class, 5000);
        RecyclerView people = who.findViewById(R.id.rl_recycle_view);
        assertTrue(shows(people, "Bob", 3000));
        AppDriver.click(row(people, "Bob"));
        // Returning the chosen member opens the time picker.
        AppDriver.returnResult(who, ban);
        ChooseGroupSettingTimeActivity time = driver.reach(ChooseGroupSettingTimeActivity.class, 5000);
        RecyclerView times = time.findViewById(R.id.rv_choose_time);
        AppDriver.click(row(times, "1小时"));
        AppDriver.click(time.findViewById(R.id.tv_choose_time));
        AppDriver.returnResult(time, ban);
        // One hour is pushed to Bob as banned_time 3600, in seconds, with code 20004.
        JSONObject banned = await(bobClient, 20004, "\"banned_time\":3600", 5000);
        assertNotNull(banned);
        RecyclerView list = ban.findViewById(R.id.rv_ban_speak);
        assertTrue(shows(list, "Bob", 5000));
        // is_banned holds the end of the ban in milliseconds.
        long until = member(ann, gid, bob.getUid()).getLongValue("is_banned");
        // One hour ahead is now plus 3,600,000 ms; checking against 3,500,000 ms leaves 100
        // seconds for delays.
        assertTrue(until > System.currentTimeMillis() + 3500 * 1000L);

        // This switch bans the whole group, pushed to Bob with code 20001.
        AppDriver.click(ban.findViewById(R.id.sb_message_no));
        assertNotNull(await(bobClient, 20001, "is_banned", 5000));
        // The whole-group ban is stored as 1 in the group info, apart from Bob's own ban.
        assertEquals(1, call(ann, "chat/group/getGroupConfig?gid=" + gid, null).getJSONObject("result").getJSONObject("info").getIntValue("is_banned"));

        AppDriver.click(row(list, "Bob").findViewById(R.id.tv_message_cancel));
        confirmDialog();
        assertTrue(AppDriver.until(() -> !texts(list).contains("Bob"), 5000));
        // Lifting Bob's ban sets his is_banned back to 0.
        assertEquals(0, member(ann, gid, bob.getUid()).getLongValue("is_banned"));
        bobClient.close();
    }

    /** Rule: a banned member's messages stay on the phone as 禁言中 and reach no one, also after reopening the chat. */
    @Test
    public void bannedMemberCannotSend() {
        RxUserInfoVo ann = newUser("Ann"), bob = newUser("Bob"), cat = newUser("Cat");
        String gid = group(ann, bob, cat);
        AppDriver.Peer catClient = AppDriver.peer(cat);
        AppDriver driver = new AppDriver();
        // The app runs as Bob, the member who is banned.
        MainActivity main = driver.launchMain(bob);
        ChatGroupMessageActivity chat = openGroup(driver, main, "Ann、Bob、Cat");
        RecyclerView messages = chat.findViewById(R.id.rv_chat_list);

        // Ann bans Bob for 600 seconds through the server while his chat is open.
        call(ann, "chat/group_user/setUsersBanned", json("gid", gid, "uid", bob.getUid(), "is_banned", "1", "banned_time", "600"));
        // The ban shows as a system line beginning with Bob被Ann禁言到.
        assertTrue(shows(messages, "Bob被Ann禁言到", 5000));
        chat.onBackPressed();
        // Reopening checks the ban is still applied from stored state, not only from the push just
        // seen.
        chat = openGroup(driver, main, "Ann、Bob、Cat");
        messages = chat.findViewById(R.id.rv_chat_list);
        // A fixed wait lets the reopened chat load its ban state before sending.
        AppDriver.until(() -> false, 300);
        ((EditText) chat.findViewById(R.id.et_chat_message)).setText("can you hear me");
        AppDriver.click(chat.findViewById(R.id.tv_chat_send));
        // The message stays in the list marked 禁言中 instead of being sent.
        assertTrue(shows(messages, "禁言中", 3000));
        AppDriver.click(chat.findViewById(R.id.iv_chat_emo));
        // The emoji button shows a toast instead of opening while banned.
        assertEquals("你已被禁言", toast());
        // The half-second wait gives any message that did leave time to reach Cat.
        AppDriver.until(() -> false, 500);
        // The await itself allows only 10 ms, since the wait above already passed; null means Cat
        // got nothing.
        assertEquals(null, await(catClient, 5005, "can you hear me", 10));
        catClient.close();
    }

    /** The owner bars a member from grabbing red packets and lets him again. */
    @Test
    public void barFromRedPackets() {
        RxUserInfoVo ann = newUser("Ann"), bob = newUser("Bob"), cat = newUser("Cat");
        String gid = group(ann, bob, cat);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(ann);
        // the start stores the groups' members; the info screen reads the owner's role from them
        assertTrue(AppDriver.until(() -> ChatApplication.instance.getDaoSession().getGroupFriendDao().queryBuilder()
                .where(GroupFriendDao.Properties.Group_id.eq(gid), GroupFriendDao.Properties.Friend_id.eq(ann.getUid())).count() > 0, 5000));
        SettingGroupInfoActivity info = openInfo(driver, openGroup(driver, main, "Ann、Bob、Cat"), 3);
        // The prevention row opens the screen listing members barred from red packets.
        AppDriver.click(info.findViewById(R.id.ll_group_chat_prevention_fraud));
        GroupPreventionFraudActivity fraud = driver.reach(GroupPreventionFraudActivity.class, 5000);
        // the members load first, then the (empty) barred list
        assertTrue(AppDriver.until(() -> fraud.findViewById(R.id.ll_no_date).getVisibility() == View.VISIBLE, 5000));

        AppDriver.click(fraud.findViewById(R.id.tv_add_owner));
        ChooseGroupAdminActivity choose = driver.reach(ChooseGroupAdminActivity.class, 5000);
        RecyclerView people = choose.findViewById(R.id.rl_recycle_view);
        assertTrue(shows(people, "Bob", 3000));
        // The owner is left out of the choice, as she cannot be barred.
        assertTrue("the owner is not offered", !texts(people).contains("Ann"));
        AppDriver.click(row(people, "Bob"));
        AppDriver.click(choose.findViewById(R.id.tv_confirm));
        // Returning the choice adds Bob to the barred list on the server.
        AppDriver.returnResult(choose, fraud);
        RecyclerView barred = fraud.findViewById(R.id.rv_group_message_list);
        assertTrue(shows(barred, "Bob", 5000));
        // The barred list on the server has Bob as its first entry.
        assertEquals("Bob", call(ann, "chat/group_user/getDisableRedList?gid=" + gid, null).getJSONArray("result").getJSONObject(0).getString("nickname"));

        AppDriver.click(row(barred, "Bob").findViewById(R.id.tv_message_cancel));
        confirmDialog();
        assertTrue(AppDriver.until(() -> !texts(barred).contains("Bob"), 5000));
        // After the cancel is confirmed the server list is empty again.
        assertTrue(call(ann, "chat/group_user/getDisableRedList?gid=" + gid, null).getJSONArray("result").isEmpty());
    }

    /** The owner clears the history for everyone, then dissolves the group. */
    @Test
    public void ownerClearsForAllAndDissolves() {
        RxUserInfoVo ann = newUser("Ann"), bob = newUser("Bob");
        String gid = group(ann, bob);
        AppDriver.Peer bobClient = AppDriver.peer(bob);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(ann);
        ChatGroupMessageActivity chat = openGroup(driver, main, "Ann、Bob");
        // Bob sends a message through his own connection, so the chat has history to clear.
        bobClient.send("group.message", json("gid", gid, "msg_id", "b-1", "msg_type", "1", "content", "old news", "extras", ""));
        RecyclerView messages = chat.findViewById(R.id.rv_chat_list);
        assertTrue(shows(messages, "old news", 5000));
        SettingGroupInfoActivity info = openInfo(driver, chat, 2);

        AppDriver.click(info.findViewById(R.id.ll_clear_group_message));
        // The dialog offers clearing for everyone; the owner sees and uses that choice.
        AppDriver.click(dialog(CleanMessageDialog.class).findViewById(R.id.tv_clean_all_message));
        assertTrue(AppDriver.until(() -> "清除成功".equals(toast()), 5000));
        // Bob is expected to get a 5005 push whose msg_type is 10000 after the clear.
        assertNotNull("the members' copies are cleared too", await(bobClient, 5005, "\"msg_type\":\"10000\"", 5000));
        assertEquals("[]", texts(messages));
        // The clear empties the local message table as well as the list.
        assertTrue(ChatApplication.instance.getDaoSession().getChatMessageDao().loadAll().isEmpty());

        // For the owner the leave button reads 解散群聊, so leaving here dissolves the group.
        assertEquals("解散群聊", ((TextView) info.findViewById(R.id.tv_out_group)).getText().toString());
        AppDriver.click(info.findViewById(R.id.tv_out_group));
        confirmDialog();
        // Bob gets a push with code 20018 carrying the group id.
        assertNotNull(await(bobClient, 20018, gid, 5000));
        // Once dissolved, asking for the group no longer returns code 200.
        assertTrue(call(ann, "chat/group/getGroupInfo?gid=" + gid, null).getIntValue("code") != 200);
        assertTrue("back to the main screen", startsMain());
        assertTrue(ChatApplication.instance.getDaoSession().getGroupMessageDao().loadAll().isEmpty());
        bobClient.close();
    }

    /** A member clears only his own copy, then leaves; the owner's side hears of it (20003). */
    @Test
    public void memberClearsOwnCopyAndLeaves() {
        RxUserInfoVo ann = newUser("Ann"), bob = newUser("Bob"), cat = newUser("Cat");
        String gid = group(ann, bob, cat);
        // Ann's connection watches for Bob leaving while the app runs as Bob.
        AppDriver.Peer annClient = AppDriver.peer(ann);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(bob);
        ChatGroupMessageActivity chat = openGroup(driver, main, "Ann、Bob、Cat");
        // Ann sends a message so Bob has a copy to clear.
        annClient.send("group.message", json("gid", gid, "msg_id", "a-1", "msg_type", "1", "content", "welcome", "extras", ""));
        RecyclerView messages = chat.findViewById(R.id.rv_chat_list);
        assertTrue(shows(messages, "welcome", 5000));
        // The info screen for Bob shows three members.
        SettingGroupInfoActivity info = openInfo(driver, chat, 3);

        AppDriver.click(info.findViewById(R.id.ll_clear_group_message));
        android.app.Dialog clean = dialog(CleanMessageDialog.class);
        // Bob is a plain member, so clearing for everyone is hidden and only his own copy can be
        // cleared.
        assertEquals("only admins clear for all", View.GONE, clean.findViewById(R.id.tv_clean_all_message).getVisibility());
        AppDriver.click(clean.findViewById(R.id.tv_clean_me_message));
        // Clearing empties Bob's list; the clear is awaited since it runs asynchronously.
        assertTrue(AppDriver.until(() -> "[]".equals(texts(messages)), 5000));

        // For a plain member the same button leaves the group.
        AppDriver.click(info.findViewById(R.id.tv_out_group));
        confirmDialog();
        // Ann is told by a push with code 20003 carrying Bob's uid.
        assertNotNull(await(annClient, 20003, bob.getUid(), 5000));
        assertEquals(null, member(ann, gid, bob.getUid()));
        assertTrue("back to the main screen", startsMain());
        assertTrue(ChatApplication.instance.getDaoSession().getGroupMessageDao().loadAll().isEmpty());
        annClient.close();
    }

    /** Rules for an admin: may remove and ban plain members, is never offered the owner. */
    @Test
    public void adminActsOnPlainMembersOnly() {
        RxUserInfoVo ann = newUser("Ann"), bob = newUser("Bob"), cat = newUser("Cat");
        String gid = group(ann, bob, cat);
        // Bob is made an admin through the server before the app starts.
        call(ann, "chat/group_user/setAdministrator", json("gid", gid, "uids", bob.getUid()));
        // Draining Bob's messages keeps the setup push out of the app's start.
        receive(bob);
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(bob);
        SettingGroupInfoActivity info = openInfo(driver, openGroup(driver, main, "Ann、Bob、Cat"), 3);

        AppDriver.click(info.findViewById(R.id.ll_group_chat_setting));
        GroupChatSettingActivity settings = driver.reach(GroupChatSettingActivity.class, 5000);
        AppDriver.click(settings.findViewById(R.id.ll_ban_people_speak));
        BanPeopleSpeakActivity ban = driver.reach(BanPeopleSpeakActivity.class, 5000);
        AppDriver.click(ban.findViewById(R.id.tv_choose_group_people));
        ChooseGroupAdminActivity who = driver.reach(ChooseGroupAdminActivity.class, 5000);
        RecyclerView bannable = who.findViewById(R.id.rl_recycle_view);
        assertTrue(shows(bannable, "Cat", 3000));
        // Only Cat is offered: neither Ann, the owner, nor Bob himself can be banned by Bob.
        assertEquals("[Cat]", texts(bannable));
        who.finish();
        ban.finish();
        // Closing the three screens goes back to the info screen for the removal.
        settings.finish();

        AppDriver.click(row(info.findViewById(R.id.rv_group_peoples), "删除"));
        AddOrRemoveGroupPepletActivity remove = driver.reach(AddOrRemoveGroupPepletActivity.class, 5000);
        RecyclerView present = remove.findViewById(R.id.rl_recycle_view);
        assertTrue(shows(present, "Cat", 5000));
        // The remove list never offers the owner to an admin.
        assertTrue("the owner is not offered", !texts(present).contains("Ann"));
        AppDriver.click(row(present, "Cat"));
        AppDriver.click(remove.findViewById(R.id.tv_confirm));
        assertTrue(AppDriver.until(remove::isFinishing, 5000));
        // Bob's removal of Cat is accepted by the server.
        assertEquals(null, member(ann, gid, cat.getUid()));
    }
}
