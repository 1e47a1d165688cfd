/*
 * Checks filing complaints from start to finish under Robolectric, against one server started for
 * the class. A test walks from a friend's details, or straight from a group, to the category list.
 * It picks the categories, types the text, adds a picture saved on the device and submits. It then
 * reads the server's store to see what was recorded. The type and pickPicture helpers work the
 * form's nested views, and complaints collects the stored complaints whose target matches a user
 * uid or a group id.
 */
package com.evrinix.qushuidao.settings;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evrinix.qushuidao.AppDriver;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.MainActivity;
import com.evrinix.qushuidao.ac.complaints.ChatFraudComplaintsActivity;
import com.evrinix.qushuidao.ac.complaints.ComplaintsActivity;
import com.evrinix.qushuidao.ac.complaints.ComplaintsListActivity;
import com.evrinix.qushuidao.ac.friend.FriendDetailsActivity;
import com.evrinix.qushuidao.ac.friend.SettingFriendInfoActivity;
import com.wz.common.rxvo.RxUserInfoVo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Complaints: category, text and pictures, submitted through chat/complaint/issue; refusals. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintsTest {

    @BeforeClass
    public static void startServer() {
        // Runs once, so the tests share one server and its complaint list; each test therefore
        // uses its own users and targets.
        AppDriver.server();
    }

    /** Friend → 资料设置 → 投诉 → category → sub-category → text and a picture from the device → 提交. */
    @Test
    public void complaintAgainstAFriendIsFiledWithTextAndPicture() throws IOException {
        RxUserInfoVo me = AppDriver.newUser("投诉甲"), bob = AppDriver.newUser("投诉乙");
        AppDriver.befriend(me, bob);
        // The picture saved here is the one the picker hands back later in pickPicture.
        AppDriver.savePicture("evidence.png");
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(me);
        FriendDetailsActivity.startthis(main, bob.getUid(), false);
        FriendDetailsActivity details = driver.reach(FriendDetailsActivity.class, 5000);
        // Waiting for the friend's nickname means the details have loaded before the more button
        // is tapped.
        assertTrue(AppDriver.until(() -> AppDriver.visibleTexts(details).contains("投诉乙"), 5000));
        AppDriver.click(details.findViewById(R.id.xqtitle_right_more_image));
        SettingFriendInfoActivity friendSettings = driver.reach(SettingFriendInfoActivity.class, 5000);
        AppDriver.click(friendSettings.findViewById(R.id.tv_complaints));

        ComplaintsListActivity categories = driver.reach(ComplaintsListActivity.class, 5000);
        RecyclerView list = categories.findViewById(R.id.rv_complaints_list);
        // Waiting for one known category means the list has loaded before rowShowing looks for
        // another row.
        assertTrue(AppDriver.until(() -> AppDriver.visibleTexts(list).contains("冒充他人"), 5000));
        AppDriver.click(AppDriver.rowShowing(list, "发布不适当内容"));
        ChatFraudComplaintsActivity sub = driver.reach(ChatFraudComplaintsActivity.class, 5000);
        AppDriver.click(AppDriver.rowShowing(sub.findViewById(R.id.rv_fraud_complaints), "违法犯罪"));
        ComplaintsActivity form = driver.reach(ComplaintsActivity.class, 5000);

        type(form, "他冒充客服让我转账");
        pickPicture(form);
        // One picture added out of a limit of eight shows as "1/8张".
        assertEquals("1/8张", ((TextView) form.findViewById(R.id.tv_photo_number)).getText().toString());
        AppDriver.click(form.findViewById(R.id.tv_complaints));

        // A successful submission returns to the category list, and may take up to 10000 ms.
        assertNotNull("the category list opens again", driver.reach(ComplaintsListActivity.class, 10000));
        assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());
        List<Store.Complaint> filed = complaints(bob.getUid());
        assertEquals(1, filed.size());
        Store.Complaint complaint = filed.get(0);
        // For this path against a friend, the server recorded category "12" and target type "2".
        // The group test expects "6" and "1".
        assertEquals("12", complaint.cate_id);
        assertEquals("2", complaint.target_type);
        assertEquals(me.getUid(), complaint.uid);
        assertEquals("他冒充客服让我转账", complaint.content);
        // the picture went through the COS replacement and loads from there
        try (InputStream in = new URL(complaint.evidence).openStream()) {
            assertNotNull("a picture", ImageIO.read(in));
        }
    }

    /** Against a group: its own categories; no picture is refused on the phone, no text by the server; then it goes. */
    @Test
    public void groupComplaintNeedsAPictureAndText() throws IOException {
        RxUserInfoVo me = AppDriver.newUser("群投诉甲"), bob = AppDriver.newUser("群投诉乙");
        AppDriver.befriend(me, bob);
        // Creates the group through the API with Bob as a member; the returned group_id becomes
        // the complaint target.
        String gid = AppDriver.api("chat/group/createGroup", me.getAccess_token(), AppDriver.json("ids", bob.getUid()))
                .getJSONObject("result").getString("group_id");
        AppDriver.savePicture("group.png");
        AppDriver driver = new AppDriver();
        MainActivity main = driver.launchMain(me);
        // as the group's settings screen opens it
        ComplaintsListActivity.startthis(main, gid, "1");
        ComplaintsListActivity categories = driver.reach(ComplaintsListActivity.class, 5000);
        RecyclerView list = categories.findViewById(R.id.rv_complaints_list);
        assertTrue(AppDriver.until(() -> AppDriver.visibleTexts(list).contains("群成员存在赌博行为"), 5000));
        AppDriver.click(AppDriver.rowShowing(list, "群成员存在赌博行为"));
        ComplaintsActivity form = driver.reach(ComplaintsActivity.class, 5000);

        type(form, "群里天天赌博");
        AppDriver.click(form.findViewById(R.id.tv_complaints));
        // With text but no picture, the phone refuses before anything is sent.
        assertEquals("请选择图片证据", ShadowToast.getTextOfLatestToast());

        // Clearing the text and adding the picture lets the request reach the server, which then
        // refuses because the content is empty.
        type(form, "");
        pickPicture(form);
        AppDriver.click(form.findViewById(R.id.tv_complaints));
        assertTrue(AppDriver.until(() -> "请填写投诉内容".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // After both refusals, nothing is stored against the group.
        assertTrue(complaints(gid).isEmpty());

        type(form, "群里天天赌博");
        AppDriver.click(form.findViewById(R.id.tv_complaints));
        assertTrue(AppDriver.until(() -> "投诉成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        List<Store.Complaint> filed = complaints(gid);
        assertEquals(1, filed.size());
        assertEquals("6", filed.get(0).cate_id);
        assertEquals("1", filed.get(0).target_type);
    }

    // ---- helpers

    /** Taps the image selector's add cell; the picker hands back the device's picture. */
    private static void pickPicture(ComplaintsActivity form) {
        // The selector's first child holds the image cells, and the last cell is the add cell. A
        // tap that succeeds raises the count by exactly one.
        ViewGroup cells = (ViewGroup) ((ViewGroup) form.findViewById(R.id.image_sel_view_o)).getChildAt(0);
        int before = cells.getChildCount();
        AppDriver.click(cells.getChildAt(before - 1));
        assertTrue("the picture is added", AppDriver.until(() -> cells.getChildCount() == before + 1, 5000));
    }

    private static void type(ComplaintsActivity form, String text) {
        // The content field is a ViewGroup whose first child is the EditText that receives the
        // text.
        ViewGroup field = form.findViewById(R.id.cet_announcement_content);
        ((EditText) field.getChildAt(0)).setText(text);
    }

    /** The complaints the server holds against a target. */
    private static List<Store.Complaint> complaints(String target) {
        Store st = AppDriver.store();
        List<Store.Complaint> found = new ArrayList<>();
        // Holds the store's monitor while scanning, so code that also locks the store cannot
        // change the list mid-scan. The matches go into a separate list.
        synchronized (st) {
            for (Store.Complaint c : st.complaints) {
                if (c.target_id.equals(target)) {
                    found.add(c);
                }
            }
        }
        return found;
    }
}
