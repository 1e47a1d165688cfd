/*
 * Runs one group conversation: it shows stored history, sends text, emoji, voice, image and
 * red-packet messages, and reacts to RxBus events. onCreate reads the group's stored settings
 * through MessageDaoUtils and only in that callback calls initView, which builds the list, loads
 * history and wires the input and recording handlers. Every outgoing message goes through
 * sendList, which stores it and then, through Handler code 2, reaches sendMessage, which posts a
 * serialized SendMessage on the bus. Fields such as is_banned, type, group_nick and the mention
 * sets are shared by these paths, and each registObservable subscription has a matching
 * unregister.
 */
package com.evrinix.qushuidao.ac.group;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.cos.xml.CosXmlService;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.SendRedRequest;
import com.wz.jltools.requestvo.UpdateGroupInfoRequest;
import com.wz.jltools.tools.DateUtils;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.RxBus;
import com.wz.jltools.util.ScreenUtils;
import com.wz.jltools.util.SdCardTools;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.CustomIntentAction;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.capture.ShowImageActivity;
import com.evrinix.qushuidao.ac.friend.FriendIsDetailsActivity;
import com.evrinix.qushuidao.ac.friend.GroupFriendDetailsActivity;
import com.evrinix.qushuidao.ac.html.HtmlActivity;
import com.evrinix.qushuidao.ac.image.ShowPicturesActivity;
import com.evrinix.qushuidao.ac.red.GroupRedPacketActivity;
import com.evrinix.qushuidao.ac.red.RedPacketDetailsActivity;
import com.evrinix.qushuidao.ac.user.securitySettings.ConfirmAuthenticationActivity;
import com.evrinix.qushuidao.adapter.EmojiGridViewAdapter;
import com.evrinix.qushuidao.adapter.EmojiViewPagerAdapter;
import com.evrinix.qushuidao.adapter.NewChatGroupMessageAdapter;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.dao.ChatMessage;
import com.evrinix.qushuidao.dialog.NoticeDialog;
import com.evrinix.qushuidao.dialog.OpenRedDialog;
import com.evrinix.qushuidao.dialog.OutLoginDialog;
import com.evrinix.qushuidao.dialog.ReceiveRedDialog;
import com.evrinix.qushuidao.oss.UploadImage;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.utils.EmojiUtils;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.utils.MessageIdUtils;
import com.evrinix.qushuidao.utils.MySoftKeyBoardListener;
import com.evrinix.qushuidao.utils.SoftKeyboardUtils;
import com.evrinix.qushuidao.utils.audio.AudioManageUtils;
import com.evrinix.qushuidao.utils.audio.MediaManagerUtils;
import com.evrinix.qushuidao.utils.popup.ContactBean;
import com.evrinix.qushuidao.view.MarqueeTextView;
import com.evrinix.qushuidao.vo.AtWithdrawMessageVo;
import com.evrinix.qushuidao.vo.AutonymVo;
import com.evrinix.qushuidao.vo.ClearingChatVo;
import com.evrinix.qushuidao.vo.FriendDetailsVo;
import com.evrinix.qushuidao.vo.GroupInfoVo;
import com.evrinix.qushuidao.vo.ImageOrAudioOrRedInfoVo;
import com.evrinix.qushuidao.vo.RedStatusVo;
import com.evrinix.qushuidao.vo.ReqPageVo;
import com.evrinix.qushuidao.vo.RxBusWebVo;
import com.evrinix.qushuidao.vo.SendMessageVo;
import com.evrinix.qushuidao.vo.SendMsgDataVo;
import com.evrinix.qushuidao.vo.rxbus.AcceptWithdrawMessage;
import com.evrinix.qushuidao.vo.rxbus.Banned;
import com.evrinix.qushuidao.vo.rxbus.NoticeMessage;
import com.evrinix.qushuidao.vo.rxbus.ProtectMember;
import com.evrinix.qushuidao.vo.rxbus.RefreshAllMessage;
import com.evrinix.qushuidao.vo.rxbus.ScreenshotsNotice;
import com.evrinix.qushuidao.vo.rxbus.SendMessage;
import com.evrinix.qushuidao.vo.rxbus.SendMessageStatus;
import com.evrinix.qushuidao.vo.rxbus.UnReadList;
import com.evrinix.qushuidao.vo.rxbus.UpdateRedVo;
import com.evrinix.qushuidao.vo.rxbus.WithdrawMessage;
import com.evrinix.qushuidao.weight.AtTextWatcher;
import com.evrinix.qushuidao.weight.ChooseAtPeoplePopupWindow;
import com.evrinix.qushuidao.weight.EmojiGridView;
import com.evrinix.qushuidao.weight.MyIntenalHeader;
import com.evrinix.qushuidao.weight.PageNumberPointView;
import com.evrinix.qushuidao.weight.WithdrawOrDeletedMessagePopupWindow;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * 群聊界面
 */

public class ChatGroupMessageActivity extends BaseActivity {

    LinearLayout ll_group_notice;

    MarqueeTextView tv_group_notice;

    RelativeLayout rl_no_voice;

    LinearLayout ll_more_content;

    RelativeLayout rl_emoji;

    RelativeLayout rl_voice;

    ViewPager viewpager_emoji;

    RecyclerView rv_chat_list;

    PageNumberPointView page_number_point;

    SmartRefreshLayout smart_refresh_view;

    /**
     * Only tested for null in this class; playback itself goes through the static
     * MediaManagerUtils methods (isPlaying, playSound, stop, reset, release).
     */
    private MediaManagerUtils mediaManagerUtils;

    EditText et_chat_message;

    ImageView iv_chat_more;

    ImageView iv_voice;

    TextView tv_chat_send;

    TextView tv_voice_status;

    TextView tv_now_message;

    /**
     * Signed-in user taken from ChatApplication in onCreate; when it is null onCreate calls
     * finish() instead of copying the id, name and avatar below.
     */
    RxUserInfoVo rxUserInfoVo;

    private LinearLayoutManager layoutManager;

    /**
     * The current user's id, copied from rxUserInfoVo; together with group_id it keys every
     * MessageDaoUtils call in this screen.
     */
    String uu_id;

    String uu_name;

    String uu_head;

    /**
     * Group id from the launch intent; onCreate also publishes it in
     * CustomIntentAction.group_from_id and onDestroy resets that to "0".
     */
    String group_id;

    private String group_head;

    /**
     * This user's nickname inside the group; when not blank it replaces uu_name as sender name on
     * outgoing messages. Filled from the group-friend record, RefreshAllMessage events or the
     * settings result.
     */
    String group_nick;

    /**
     * Shown in the title as name(count); loaded from the stored group, updated by the settings and
     * other activity results, and passed to the member-detail and settings screens.
     */
    private int member_count;

    /**
     * 0/1 flag from the stored group, handed to the adapter in initView; UpdateRedVo events change
     * the adapter's copy, not this field.
     */
    private int is_lookRed;

    private String group_name;

    /**
     * Null until initView runs inside the stored-settings callback, which is why bus handlers and
     * activity results test it before use.
     */
    NewChatGroupMessageAdapter mAdapter;

    /**
     * Three reusable envelopes whose actions are fixed in onCreate: group.message for plain sends,
     * group.at.message for mentions and group.retract.message for withdrawals. Their data part is
     * overwritten on every send.
     */
    private SendMessageVo sendMessageVo;

    /**
     * One bus payload object reused for every outgoing post; its message string is replaced with
     * fresh JSON right before each RxBus post.
     */
    SendMessage sendMessage;

    private CosXmlService cosXmlService;

    private AudioManageUtils audioManageUtils;

    /**
     * Read from this user's group-friend record or the settings result; stamped on outgoing
     * messages and passed to the mention picker and the long-press popup.
     */
    int type;

    /**
     * Shared instance from UploadImage.getmInstance; its single upload listener is replaced by
     * each sendCosXml call and cleared in onDestroy.
     */
    private UploadImage uploadImage;

    /**
     * Last message built by sendList; sendList copies it into a final local before the
     * asynchronous save, so a later send that reassigns this field cannot change what the save
     * callback sends.
     */
    private ChatMessage chatMessage;

    /**
     * Recording length in milliseconds reported by AudioManageUtils.onUpdate; on release it is
     * compared with 1000 and 60 000 to reject or cap the recording.
     */
    private long time;

    /**
     * Y of the finger at ACTION_DOWN on the record button; curPosY holds the latest ACTION_MOVE Y,
     * and their difference detects an upward drag.
     */
    private float posY;

    /**
     * Reset to false at the end of every UP or CANCEL, so each recording gesture starts unarmed.
     */
    private boolean isCancelArmed = false;

    private float curPosY;

    /**
     * Hides the more, voice and emoji panels whenever the soft keyboard appears.
     */
    private MySoftKeyBoardListener keyboardChangeListener;

    /**
     * Request codes that onActivityResult matches for the red-packet and group-settings results.
     */
    public static int RED_RESULT_CODE = 100;

    public static int SETTING_GROUP_CODE = 101;

    /**
     * Emoji resource list from EmojiUtils, split into pages by initViewPager; cleared and set to
     * null in onDestroy.
     */
    private List<Integer> emojis;

    private EmojiViewPagerAdapter emojiViewPagerAdapter;

    /**
     * Gradient start and end colours applied through ChangeColorUtils: this pair for the active
     * send button and a pressed record button, colorsClear for the cancel-armed state,
     * colorsDefual for the idle record button.
     */
    private int[] colors = new int[]{Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)};

    private int[] colorsClear = new int[]{Color.parseColor(ThemeColor.chat_d8dadd), Color.parseColor(ThemeColor.chat_c5c8cb)};

    private int[] colorsDefual = new int[]{Color.parseColor(ThemeColor.chat_ffffff), Color.parseColor(ThemeColor.chat_ffffff)};

    /**
     * Duration text for the next voice message; assigned just before stopRecord and reset to "0"
     * right after it or after a too-short recording.
     */
    private String voiceTime = "0";

    /**
     * Set only in onBackPressed; every bus subscriber in registObservable checks it and ignores
     * events once it is true.
     */
    private boolean is_finish = false;

    /**
     * 24 emoji per page laid out in 6 columns, so each page is a grid of four rows.
     */
    public static int item_grid_num = 24;

    public static int number_columns = 6;

    /**
     * When 1, tapping the avatar of a row that the adapter reports with type 0 opens nothing; set
     * from the stored group and from ProtectMember events.
     */
    private int is_protect_member;

    /**
     * Id of the notice currently in the banner; written back through setNoticeStatus when the user
     * opens the banner.
     */
    private String notice_msg_id;

    private NoticeDialog noticeDialog;

    /**
     * 1 turns on screenshot reporting; onCreate, onResume and ScreenshotsNotice events start
     * listening for it, while onPause stops listening unconditionally.
     */
    private int screenshots_notice;

    private SendMessageVo sendAtMessageVo;

    SendMessageVo sendWithdrawMessageVo;

    /**
     * Mention-aware watcher created in initView; the long-press and picker paths pause it with
     * setIsListener(false) while inserting names.
     */
    private AtTextWatcher atTextWatcher;

    /**
     * True after the at-everyone choice; sent as is_all "1" and reset together with both id sets
     * after every sendMessage call.
     */
    private boolean is_at_all;

    /**
     * User ids mentioned one by one; as a HashSet, picking the same member twice sends the id
     * once, and the order sent is the set's iteration order.
     */
    private Set<String> atIds = new HashSet<>();

    /**
     * Ids supplied by the at-everyone choice; when non-empty they are sent instead of atIds.
     */
    private Set<String> atAllIds = new HashSet<>();

    /**
     * Every contact picked for mention on this screen, searched by nickname in triggerName to
     * remove ids; entries are only added until onDestroy clears the list.
     */
    private List<ContactBean> peopelDatas = new ArrayList<>();

    /**
     * True while an avatar long-press inserts "@", so the watcher's triggerAt does not open the
     * member picker for that character.
     */
    private boolean is_long_click_at = false;

    /**
     * Ban end as epoch milliseconds compared with System.currentTimeMillis(); 0 means no ban. A
     * future value blocks emoji, voice, camera and gallery, and turns sent messages into local
     * type "5" notices that are never sent.
     */
    private long is_banned = 0;

    /**
     * Count of messages that arrived while the list was scrolled up; shown in tv_now_message and
     * reset to 0 when the Handler handles any message while the badge is visible.
     */
    private int nowMessageNumber = 0;

    /**
     * Emoji grid pages; handed to the ViewPager adapter and cleared in onDestroy.
     */
    private List<GridView> gridList = new ArrayList<>();

    private OpenRedDialog openRedDialog;

    private ReceiveRedDialog receiveRedDialog;

    private OutLoginDialog outLoginDialog;

    /**
     * Request codes for the runtime permission prompts, matched in onRequestPermissionsResult.
     */
    public static final int CAMERA_PERMISSIONS = 10001;

    public static final int RECORD_AUDIO_PERMISSIONS = 10002;


    /**
     * Camera and gallery callback: only the first returned photo is used, passed with its width
     * and height to ShowImageActivity; a null list does nothing and failures are ignored.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                ShowImageActivity.startthis(getActivity(), resultList.get(0).getPhotoPath(), resultList.get(0).getWidth(), resultList.get(0).getHeight());
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };


    /**
     * Starts the screen with the three extras that onCreate reads back: group_id, group_name and
     * group_head.
     */
    public static void startthis(Context context, String group_id, String group_name, String group_head) {
        Intent intent = new Intent(context, ChatGroupMessageActivity.class);
        intent.putExtra("group_id", group_id);
        intent.putExtra("group_name", group_name);
        intent.putExtra("group_head", group_head);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_chat_group_message);
        showProgressBar(null);
        // The send button and the idle record button are themed here; both backgrounds must be
        // GradientDrawable instances or the casts throw.
        ChangeColorUtils.setColors((GradientDrawable) tv_chat_send.getBackground(), colors);
        iv_voice.setColorFilter(Color.parseColor(ThemeColor.chat_3d76f6));
        ChangeColorUtils.setColors((GradientDrawable) rl_no_voice.getBackground(), colorsDefual);
        rxUserInfoVo = ChatApplication.getUserInfo();
        if (rxUserInfoVo == null) {
            finish();
        } else {
            uu_id = rxUserInfoVo.getUid();
            uu_name = rxUserInfoVo.getNickname();
            uu_head = rxUserInfoVo.getHead();
        }

        // Whenever the soft keyboard opens, any visible more, voice or emoji panel is hidden so
        // only one input surface shows; keyboard hiding needs no action.
        keyboardChangeListener = new MySoftKeyBoardListener(this);
        keyboardChangeListener.setListener(new MySoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if (ll_more_content != null && ll_more_content.getVisibility() == View.VISIBLE) {
                    ll_more_content.setVisibility(View.GONE);
                }
                if (rl_voice != null && rl_voice.getVisibility() == View.VISIBLE) {
                    rl_voice.setVisibility(View.GONE);
                }
                if (rl_emoji != null && rl_emoji.getVisibility() == View.VISIBLE) {
                    rl_emoji.setVisibility(View.GONE);
                }
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
        group_id = getIntent().getStringExtra("group_id");
        group_name = getIntent().getStringExtra("group_name");
        group_head = getIntent().getStringExtra("group_head");
        // Publishes the open group's id in a static field for the rest of the app; onDestroy
        // resets it to "0".
        CustomIntentAction.group_from_id = group_id;
        // The three envelopes are created once per screen and reused; only their data changes per
        // message.
        sendMessageVo = new SendMessageVo();
        sendMessageVo.setAction("group.message");
        sendAtMessageVo = new SendMessageVo();
        sendAtMessageVo.setAction("group.at.message");

        sendWithdrawMessageVo = new SendMessageVo();
        sendWithdrawMessageVo.setAction("group.retract.message");
        sendMessage = new SendMessage();
        // The COS service comes from the shared uploader and is released in onDestroy.
        uploadImage = UploadImage.getmInstance(this);
        cosXmlService = uploadImage.getCosXmlService();
        emojis = EmojiUtils.getEmojis();
        ChatApplication.instance.getManager();
        // Settings load asynchronously; initView, and with it the adapter, list and first history
        // page, is created only inside this callback, whether or not a stored group was found. The
        // progress bar shown above is hidden here.
        MessageDaoUtils.getMessageGroupLookRed(group_id, uu_id, messageGroup -> {
            if (messageGroup != null) {
                // Null columns in the stored group default to 0 for the count and each flag.
                member_count = messageGroup.getMember_count() == null ? 0 : messageGroup.getMember_count();
                is_lookRed = messageGroup.getIs_lookRed() == null ? 0 : messageGroup.getIs_lookRed();
                screenshots_notice = messageGroup.getScreenshots_notice() == null ? 0 : messageGroup.getScreenshots_notice();

                is_protect_member = messageGroup.getIs_protect_member() == null ? 0 : messageGroup.getIs_protect_member();
                xqtitle_center_textview.setText(group_name + "(" + member_count + ")");
                // Title shows name(count), e.g. a group "A" with 12 members reads "A(12)";
                // screenshot listening starts only when the stored flag is exactly 1.
                setScreenshotsNotice(screenshots_notice == 1);
            }
            hiddenProgressBar();
            initView();
        });

        // The emoji pager and the recorder do not depend on the stored settings, so they are built
        // right away rather than in the callback.
        initViewPager();
        initVoice();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set back to true on return, since the camera and gallery paths set it to false before
        // leaving the screen.
        CustomIntentAction.is_close_websocket = true;
        if (screenshots_notice == 1) {
            setScreenshotsNotice(true);
        }
        ChatApplication.instance.getManager();
        // Marks this conversation read in storage and, once that finishes, posts UnReadList on the
        // bus with the same group, user and "group" keys.
        MessageDaoUtils.updateMessageListUnread(group_id, uu_id, "group",
                () -> RxBus.get().post(new UnReadList(group_id, uu_id, "group")));
        // A ban whose end time has passed is cleared to 0 in the stored group-friend record; for
        // example is_banned 1000 with the clock at 2000 stores 0, while 0 itself skips the update.
        if (is_banned > 0l && is_banned < System.currentTimeMillis()) {
            ChatApplication.instance.getManager();
            MessageDaoUtils.updateGroupFriend(uu_id, group_id, uu_id, 0l, new MessageDaoUtils.OnGroupFriendBannedListener() {
                @Override
                public void onSuccess() {

                }
            });
        }
    }

    /**
     * Builds one EmojiGridView per page and hands the pages to the ViewPager and its dot
     * indicator.
     */
    private void initViewPager() {

        emojiViewPagerAdapter = new EmojiViewPagerAdapter();
        viewpager_emoji.setAdapter(emojiViewPagerAdapter);

        //有多少页
        int emojiSize = emojis.size();
        // Ceiling division for the page count: 50 emoji with 24 per page gives 50 % 24 = 2, so 50
        // / 24 + 1 = 3 pages, while exactly 48 gives 2 pages.
        int pageNum = (emojiSize % item_grid_num == 0) ? (emojiSize / item_grid_num) : (emojiSize / item_grid_num + 1);
        for (int i = 0; i < pageNum; i++) {
            EmojiGridView gridChildView = new EmojiGridView(this);
            // Each page adapter receives the whole emoji list plus its page index i.
            EmojiGridViewAdapter emojiGridViewAdapter = new EmojiGridViewAdapter(emojis, i);
            gridChildView.setNumColumns(number_columns);
            gridChildView.setAdapter(emojiGridViewAdapter);
            gridList.add(gridChildView);
        }
        emojiViewPagerAdapter.add(gridList);
        page_number_point.addViewPager(viewpager_emoji);
    }


    /**
     * Prepares the recorder, writing into the record directory from SdCardTools, and the playback
     * helper.
     */
    private void initVoice() {
        audioManageUtils = new AudioManageUtils(SdCardTools.getRecord(getActivity()) + File.separator);
        audioManageUtils.setOnAudioStatusUpdateListener(new AudioManageUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {
                // Keeps the latest reported duration so the record-button release logic can judge
                // length.
                ChatGroupMessageActivity.this.time = time;
            }

            @Override
            public void onStop(String filePath) {
                // A blank path produces no message.
                if (!StringUtils.isNotBlank(filePath))
                    return;
                // Voice messages are uploaded as type "3" with the duration text from voiceTime;
                // the upload listener in sendCosXml sends the message and hides the progress bar.
                showProgressBar(null);
                ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo = new ImageOrAudioOrRedInfoVo();
                imageOrAudioOrRedInfoVo.setAudioTime(voiceTime);
                sendCosXml(new File(filePath), imageOrAudioOrRedInfoVo, "3");
            }
        });
        mediaManagerUtils = new MediaManagerUtils();
    }


    /**
     * Claims the red packet on the server; on success it opens RedPacketDetailsActivity with "2"
     * as last argument, otherwise it shows the server's message text.
     */
    private void getRed(String red_id, String msg_id) {
        SendRedRequest businessRequest = new SendRedRequest();
        businessRequest.setRed_id(red_id);
        JlHttpUtils.getInterface(WebApiPublicService.class).receiveRed(businessRequest).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            RedPacketDetailsActivity.startthis(getActivity(), red_id, msg_id, "2");
                        } else {
                            showMsg(respBase.getMessage());
                        }
                    }
                });
    }

    /**
     * Refreshes a red packet's status from the server before deciding which dialog to show. The
     * status is first saved into the message's extras and the row redrawn; then a packet this user
     * already received shows ReceiveRedDialog, status "1" shows OpenRedDialog whose button calls
     * getRed, and any other status shows ReceiveRedDialog.
     */
    private void getRedStatus(String red_id, String msg_id, ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo) {
        JlHttpUtils.getInterface(WebApiPublicService.class).getRedStatus(red_id).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(this) {
            @Override
            public void onNetReqResult(RespBase respBase) {
                // Results are ignored once the activity is no longer active, so no dialog opens on
                // a closing screen.
                if (respBase.isSuccess() && isActive()) {
                    RedStatusVo redStatusVo = Json.str2Obj(respBase.getResult(), RedStatusVo.class);
                    if (redStatusVo != null) {
                        // The fresh status replaces the old one inside the info object, which is
                        // then stored as the message's extras JSON.
                        imageOrAudioOrRedInfoVo.setRedStatus(redStatusVo.getStatus());
                        ChatApplication.instance.getManager();
                        MessageDaoUtils.upDataRedStatus(group_id, uu_id, "group", msg_id, Json.obj2Str(imageOrAudioOrRedInfoVo), new MessageDaoUtils.OnUpdateRedStatusListener() {
                            @Override
                            public void onSuccess() {
                                // Only the first row with this message id is redrawn.
                                for (int i = 0; i < mAdapter.getItemCount(); i++) {
                                    if (mAdapter.getItem(i).getMessage_id().equals(msg_id)) {
                                        mAdapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                                if (redStatusVo.isIs_receive()) {
                                    receiveRed(imageOrAudioOrRedInfoVo, red_id, msg_id);
                                } else {
                                    if ("1".equals(redStatusVo.getStatus())) {
                                        // Any earlier dialog is detached from its listener and
                                        // cancelled before a new one replaces it, so at most one
                                        // stays open.
                                        if (openRedDialog != null) {
                                            openRedDialog.setOnClickListener(null);
                                            openRedDialog.cancel();
                                            openRedDialog = null;
                                        }
                                        openRedDialog = new OpenRedDialog(getActivity(), rxUserInfoVo.getUid(), imageOrAudioOrRedInfoVo, "group");
                                        openRedDialog.setOnClickListener(() -> {
                                            getRed(red_id, msg_id);
                                        });
                                        openRedDialog.show();
                                    } else {
                                        receiveRed(imageOrAudioOrRedInfoVo, red_id, msg_id);
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Shows the red-packet result dialog, replacing any earlier one the same way as OpenRedDialog;
     * its click opens RedPacketDetailsActivity with the status stored in the info object.
     */
    private void receiveRed(ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo, String red_id, String msg_id) {
        if (receiveRedDialog != null) {
            receiveRedDialog.setOnClickListener(null);
            receiveRedDialog.cancel();
            receiveRedDialog = null;
        }
        receiveRedDialog = new ReceiveRedDialog(getActivity(), imageOrAudioOrRedInfoVo);
        receiveRedDialog.setOnClickListener(() -> RedPacketDetailsActivity.startthis(getActivity(), red_id, msg_id, imageOrAudioOrRedInfoVo.getRedStatus()));
        receiveRedDialog.show();
    }

    /**
     * Runs once, from the stored-settings callback. All setup sits in one try, so an exception
     * stops the remaining steps, including history loading and the record button listener.
     */
    private void initView() {
        try {
            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            // Stacking from the end keeps a short history pinned to the bottom of the list.
            layoutManager.setStackFromEnd(true);
            rv_chat_list.setLayoutManager(layoutManager);
            // The adapter starts from chatMessages, which is empty at this point; later rows are
            // added through getmItems().
            mAdapter = new NewChatGroupMessageAdapter(getActivity(), chatMessages);
            mAdapter.setIs_lookRed(is_lookRed);
            rv_chat_list.setAdapter(mAdapter);
            MyIntenalHeader header = new MyIntenalHeader(this, R.layout.item_head);
            smart_refresh_view.setRefreshHeader(header);
            mAdapter.setOnClickItemListener(new NewChatGroupMessageAdapter.OnClickItemListener() {
                @Override
                public void onItemClick(String msg_type, String url, String msg_id, String extras) {
                    try {
                        switch (msg_type) {
                            // Image rows stop any voice playback first; a blank url opens nothing,
                            // otherwise the picture viewer opens for this group and user.
                            case "2":
                                stopPlay();
                                if (url == null || !StringUtils.isNotBlank(url))
                                    return;
                                ShowPicturesActivity.startthis(getActivity(), group_id, uu_id, "group", url);
                                break;
                            case "3":
                                // Voice rows: every voice row loses its playing flag first. If
                                // anything is playing, the tap only stops it and returns, so
                                // tapping a playing row acts as stop.
                                for (int i = 0; i < mAdapter.getItemCount(); i++) {
                                    if (mAdapter.getItem(i).getMsg_type().equals("3")) {
                                        mAdapter.getItem(i).setIsPlayVoice(false);
                                        mAdapter.notifyItemChanged(i);
                                    }
                                }
                                if (mediaManagerUtils != null) {
                                    if (MediaManagerUtils.isPlaying()) {
                                        MediaManagerUtils.stop();
                                        return;
                                    }
                                    // Otherwise the tapped row is marked playing and the audio
                                    // path from its extras is played; play clears the flag for
                                    // that row when playback completes.
                                    ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo = Json.str2Obj(
                                            extras, ImageOrAudioOrRedInfoVo.class);
                                    for (int i = 0; i < mAdapter.getItemCount(); i++) {
                                        if (mAdapter.getItem(i).getMessage_id().equals(msg_id)) {
                                            mAdapter.getItem(i).setIsPlayVoice(true);
                                            mAdapter.notifyItemChanged(i);
                                            play(imageOrAudioOrRedInfoVo.getAudioPath(), msg_id);
                                            return;
                                        }
                                    }
                                }
                                break;
                            case "4":
                                stopPlay();
                                // Red-packet rows stop any voice, then query the live status
                                // before any dialog is shown.
                                ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo = Json.str2Obj(extras, ImageOrAudioOrRedInfoVo.class);
                                getRedStatus(imageOrAudioOrRedInfoVo.getRed_id(), msg_id, imageOrAudioOrRedInfoVo);
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onItemHeadClick(int type, String from_id) {
                    try {
                        stopPlay();
                        // With member protection on, avatars reported with type 0 open no profile.
                        if (is_protect_member == 1 && type == 0)
                            return;
                        friendDetails(from_id, type);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onUrlClick(String url) {
                    try {
                        stopPlay();
                        HtmlActivity.startthis(getActivity(), url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            mAdapter.setOnLongItemClickListener(new NewChatGroupMessageAdapter.OnLongItemClickListener() {
                @Override
                public void onLongItemClick(int position, ChatMessage chatMessage, View view, int[] locations) {
                    // Posted to the view's queue so width and height are read after layout; they
                    // and the window location place the withdraw/delete popup.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            int width = view.getWidth();
                            int height = view.getHeight();
                            showPopupWindow(view, width, height, locations[0], locations[1], chatMessage.getMsg_type(), chatMessage.getIs_send(), position, chatMessage.getMessage_id(), chatMessage.getMessage(), chatMessage.getExtras());
                        }
                    });
                }

                @Override
                public void onLongItemHeadClick(int position) {
                    try {
                        // Mentions the row's sender: the flag keeps triggerAt from opening the
                        // picker for the inserted "@", the name is inserted with the watcher
                        // paused, and the sender id goes into atIds. The contact is stored first
                        // so triggerName can later remove the id by nickname.
                        is_long_click_at = true;
                        ChatMessage chatMessage = mAdapter.getItem(position);
                        ContactBean contactVoDB = new ContactBean(chatMessage.getFriend_head(), chatMessage.getFriend_name(), chatMessage.getFriend_id(), false);
                        peopelDatas.add(contactVoDB);
                        if (atTextWatcher != null) {
                            et_chat_message.requestFocus();
                            int selectionStart = et_chat_message.getSelectionStart();
                            et_chat_message.getText().insert(selectionStart, "@");
                            atTextWatcher.setIsListener(false);
                            atTextWatcher.insertTextForAt(et_chat_message, chatMessage.getFriend_name());
                            atTextWatcher.setIsListener(true);
                            atIds.add(chatMessage.getFriend_id());
                            is_long_click_at = false;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Toggles between the send button and the more icon: any text shows send with the
            // gradient background, empty text shows the more icon and hides send.
            et_chat_message.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.toString().length() > 0) {
                        iv_chat_more.setVisibility(View.GONE);
                        tv_chat_send.setVisibility(View.VISIBLE);
                        tv_chat_send.setBackgroundResource(R.drawable.shape_538ef4_3d76f6_gradient_send);
                        ChangeColorUtils.setColors((GradientDrawable) tv_chat_send.getBackground(), colors);
                    } else {
                        tv_chat_send.setBackgroundResource(R.drawable.shape_999_rounded_rectangle_radius_5dp);
                        iv_chat_more.setVisibility(View.VISIBLE);
                        tv_chat_send.setVisibility(View.GONE);
                    }
                }
            });

            atTextWatcher = new AtTextWatcher(new AtTextWatcher.AtListener() {
                @Override
                public void triggerAt() {
                    // Typing "@" opens the member picker unless an avatar long-press insert is in
                    // progress.
                    if (!is_long_click_at)
                        showGroupAtPeople();
                }

                @Override
                public void triggerOther(Editable editable) {
                    // Repeats the send/more toggle of the plain TextWatcher above.
                    if (editable.toString().length() > 0) {
                        iv_chat_more.setVisibility(View.GONE);
                        tv_chat_send.setVisibility(View.VISIBLE);
                        tv_chat_send.setBackgroundResource(R.drawable.shape_538ef4_3d76f6_gradient_send);
                        ChangeColorUtils.setColors((GradientDrawable) tv_chat_send.getBackground(), colors);
                    } else {
                        tv_chat_send.setBackgroundResource(R.drawable.shape_999_rounded_rectangle_radius_5dp);
                        iv_chat_more.setVisibility(View.VISIBLE);
                        tv_chat_send.setVisibility(View.GONE);
                    }
                }

                @Override
                public void triggerName(String name) {
                    // For the at-everyone name all collected everyone-ids are dropped and
                    // is_at_all cleared; for any other name every stored contact with that
                    // nickname has its id removed from atIds.
                    if ("所有人".equals(name)) {
                        atAllIds.clear();
                        is_at_all = false;
                        return;
                    } else {
                        if (peopelDatas != null)
                            for (ContactBean contact : peopelDatas) {
                                if (contact.getNickname().equals(name)) {
                                    atIds.remove(contact.getId());
                                }
                            }
                    }
                }
            });
            et_chat_message.addTextChangedListener(atTextWatcher);

            // Touching the list hides the keyboard; returning false leaves the touch to the list
            // so scrolling still works.
            rv_chat_list.setOnTouchListener((v, event) -> {
                SoftKeyboardUtils.hideSoftInput(this, et_chat_message);
                return false;
            });
            // Paging starts at page 0; load-more is off and each pull-to-refresh loads the next
            // older page without the first-load extras.
            reqPageVo = new ReqPageVo();
            reqPageVo.setPageNo(0);
            smart_refresh_view.setEnableLoadMore(false);
            smart_refresh_view.setOnRefreshListener(refreshLayout -> getChatHistoricalRecord(false));
            //获取聊天记录
            getChatHistoricalRecord(true);
            // Press-to-talk: down starts recording, an upward drag arms cancel, and release or a
            // system cancel either discards, rejects or finishes the recording.
            rl_no_voice.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The start Y is remembered so MOVE can measure the drag.
                        posY = event.getY();
                        tv_voice_status.setText("松开即可发送，上划即可取消");
                        ChangeColorUtils.setColors((GradientDrawable) rl_no_voice.getBackground(), colors);
                        iv_voice.setImageResource(R.mipmap.talking_btn_bigspeechclick);
                        iv_voice.setColorFilter(Color.parseColor(ThemeColor.chat_ffffff));
                        audioManageUtils.startRecord();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // A gesture cancelled by the system discards the recording like a cancel-armed release.
                        isCancelArmed = true;
                    case MotionEvent.ACTION_UP:
                        tv_voice_status.setText("按住说话");
                        ChangeColorUtils.setColors((GradientDrawable) rl_no_voice.getBackground(), colorsDefual);
                        iv_voice.setImageResource(R.mipmap.talking_btn_bigspeech);
                        iv_voice.setColorFilter(Color.parseColor(ThemeColor.chat_3d76f6));
                        if (audioManageUtils != null) {
                            // Once an upward drag sets isCancelArmed, it stays set until UP even
                            // if the finger moves back down.
                            if (isCancelArmed) {
                                ToastUtils.show(getActivity(), "取消录音");
                                audioManageUtils.cancelRecord();
                            } else if (time < 1000) {
                                Toast.makeText(getActivity(), "录音时间太短，请重新录制", Toast.LENGTH_SHORT).show();
                                audioManageUtils.cancelRecord();
                                voiceTime = "0";
                                time = 0;
                            } else {
                                // 60 000 ms or more is capped to "60" with a toast but still
                                // finishes and sends; for example time 61 500 gives "60", while 5
                                // 000 goes through DateUtils.getGapTime.
                                if (time >= 60 * 1000) {
                                    voiceTime = "60";
                                    Toast.makeText(getActivity(), "录音时间过长，最多录制60秒", Toast.LENGTH_SHORT).show();
                                } else {
                                    voiceTime = DateUtils.getGapTime(time);
                                }
                                // The voice message is produced by the onStop listener set in
                                // initVoice, which reads voiceTime; it is assigned above and set
                                // back to "0" after this call.
                                audioManageUtils.stopRecord();
                                voiceTime = "0";
                                time = 0;
                            }
                        }
                        // Cleared after every release so the next press starts unarmed.
                        isCancelArmed = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        curPosY = event.getY();
                        // An upward drag of more than 25 px arms cancel: down at Y 300 and a move
                        // to 270 gives -30 and arms, 280 gives -20 and does not; downward moves
                        // never arm.
                        if (curPosY - posY < 0 && (Math.abs(curPosY - posY) > 25)) {
                            isCancelArmed = true;
                            tv_voice_status.setText("松开取消");
                            ChangeColorUtils.setColors((GradientDrawable) rl_no_voice.getBackground(), colorsClear);
                            iv_voice.setImageResource(R.mipmap.talking_btn_delete);
                            iv_voice.setColorFilter(Color.parseColor(ThemeColor.chat_ffffff));
                        }
                        break;
                }
                // Returning true claims ACTION_DOWN, so MOVE and UP for this gesture keep reaching
                // this listener.
                return true;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches a member's profile in this group's context with "2" as second argument; friends open
     * FriendIsDetailsActivity, others GroupFriendDetailsActivity, both given group_id,
     * member_count and the row type. A failed request shows the server message.
     */
    private void friendDetails(final String from_id, final int type) {
        JlHttpUtils.getInterface(WebApiPublicService.class).getFriendInfo(from_id, "2", group_id).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            FriendDetailsVo friendDetailsVo = Json.str2Obj(respBase.getResult(), FriendDetailsVo.class);
                            if (friendDetailsVo != null) {
                                if (friendDetailsVo.isIs_friend())
                                    FriendIsDetailsActivity.startthis(getActivity(), friendDetailsVo, group_id, member_count, type);
                                else
                                    GroupFriendDetailsActivity.startthis(getActivity(), friendDetailsVo, group_id, member_count, type);
                            }
                        } else {
                            ToastUtils.show(xqBaseActivity, respBase.getMessage());
                        }
                    }
                });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks the focused view; a touch outside the focused EditText's band
        // hides the keyboard when it is showing. Other actions go to the window first and then to
        // onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 当点击EditText区域，不关闭软键盘
            if (isShouldHideInput(getCurrentFocus(), ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Without an input method service the event is dispatched normally without
                // touching the keyboard.
                if (imm == null)
                    return super.dispatchTouchEvent(ev);
                if (SoftKeyboardUtils.isSoftShowing(getActivity())) {
                    SoftKeyboardUtils.hideSoftInput(getActivity(), et_chat_message);
                }

            }
            // 必不可少，否则所有的组件都不会有TouchEvent了
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    /**
     * Click handler for the chat controls. Emoji delete runs before the fast-click guard so
     * repeated deletes are not throttled; every other id must pass FastClickUtils first.
     */
    public void onClick(View v) {

        if (v.getId() == R.id.iv_deleted_emoji) {
            try {
                String oldMessage = et_chat_message.getText().toString();
                if (StringUtils.isNotBlank(oldMessage)) {
                    // Removes the last code point, so an emoji stored as a surrogate pair goes in
                    // one step: "hi😀" has length 4, offsetByCodePoints(4, -1) is 2, leaving "hi".
                    // The cursor then moves to the end.
                    String newMessage = oldMessage.substring(0, oldMessage.offsetByCodePoints(oldMessage.length(), -1));
                    et_chat_message.setText(newMessage);
                    et_chat_message.setSelection(newMessage.length());
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!FastClickUtils.preventFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.iv_chat_emo://表情
                // A future ban end blocks opening the emoji panel with a toast.
                if (is_banned > 0 && is_banned > System.currentTimeMillis()) {
                    ToastUtils.show(getActivity(), "你已被禁言");
                    return;
                }
                if (SoftKeyboardUtils.isSoftShowing(getActivity())) {
                    SoftKeyboardUtils.hideSoftInput(getActivity(), et_chat_message);
                }
                // Panels open through Handler messages delayed by 100 ms, after the keyboard hide
                // request; code 4 toggles the emoji panel.
                if (handler != null)
                    handler.sendEmptyMessageDelayed(4, 100);
                break;
            case R.id.iv_chat_voice://录音
                if (is_banned > 0 && is_banned > System.currentTimeMillis()) {
                    ToastUtils.show(getActivity(), "你已被禁言");
                    return;
                }

                if (SoftKeyboardUtils.isSoftShowing(getActivity())) {
                    SoftKeyboardUtils.hideSoftInput(getActivity(), et_chat_message);
                }

                // Without RECORD_AUDIO the panel stays closed and a prompt is requested;
                // onRequestPermissionsResult opens the voice panel once granted.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO_PERMISSIONS);
                    break;
                }

                if (handler != null)
                    handler.sendEmptyMessageDelayed(3, 100);
                break;
            // Tapping the input or the new-message badge queues code 1, which scrolls to the last
            // row and also hides the badge.
            case R.id.et_chat_message:
            case R.id.tv_now_message:
                if (handler != null)
                    handler.sendEmptyMessageDelayed(1, 100);
                break;
            case R.id.iv_chat_more://更多
                if (SoftKeyboardUtils.isSoftShowing(getActivity())) {
                    SoftKeyboardUtils.hideSoftInput(getActivity(), et_chat_message);
                }
                if (handler != null)
                    handler.sendEmptyMessageDelayed(5, 100);
                break;
            case R.id.tv_chat_send://发送
                // Blank input sends nothing; otherwise the text goes out as type "1", and sendList
                // clears the field.
                String message = et_chat_message.getText().toString();
                if (!StringUtils.isNotBlank(message))
                    return;
                sendList("1", message, null, false);
                break;
            case R.id.ll_talking_camera://拍照
                if (is_banned > 0 && is_banned > System.currentTimeMillis()) {
                    ToastUtils.show(getActivity(), "你已被禁言");
                    return;
                }
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSIONS);
                    break;
                }
                // The flag is cleared before handing over to GalleryFinal's camera; onResume sets
                // it again on return.
                CustomIntentAction.is_close_websocket = false;
                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, CustomIntentAction.functionConfig, mOnHanlderResultCallback);
                break;
            case R.id.ll_talking_phone://相册
                if (is_banned > 0 && is_banned > System.currentTimeMillis()) {
                    ToastUtils.show(getActivity(), "你已被禁言");
                    return;
                }
                CustomIntentAction.is_close_websocket = false;
                GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, CustomIntentAction.functionConfig, mOnHanlderResultCallback);
                break;
            // Both red-packet entries go through the real-name check; 1 comes from the exclusive
            // entry and 0 from the normal one.
            case R.id.ll_exclusive_red://专属红包
                isAutonym(1);
                break;
            case R.id.ll_red_packet:
                isAutonym(0);
                break;
            case R.id.ll_group_notice://公告
                // The banner text opens in a fresh dialog, the banner hides, and notice_msg_id is
                // recorded through setNoticeStatus.
                if (noticeDialog != null) {
                    noticeDialog.cancel();
                    noticeDialog = null;
                }
                noticeDialog = new NoticeDialog(getActivity(), tv_group_notice.getText().toString());
                noticeDialog.show();
                ll_group_notice.setVisibility(View.GONE);
                ChatApplication.instance.getManager();
                MessageDaoUtils.setNoticeStatus(group_id, uu_id, "group", notice_msg_id);
                break;
        }
    }

    /**
     * Returns true when v is an EditText and the touch falls outside its top-to-bottom band or at
     * an x of 0 or less or past the screen width; any other view gives false. It also points
     * et_chat_message at the focused EditText.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            et_chat_message = (EditText) v;
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            // The horizontal bound is the full screen width, not the field's own width.
            int right = ScreenUtils.getScreenWidth(getActivity());
            // 点击的位置坐标在当前EditText的区域内，表示点击了输入框
            return !(event.getX() > 0 && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //如果用户禁止弹出，并允许弹出dialog
        switch (requestCode) {
            case CAMERA_PERMISSIONS:
                try {
                    // Granted camera permission opens the camera straight away with the same flag
                    // handling as the click path.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        CustomIntentAction.is_close_websocket = false;
                        GalleryFinal.openCamera(REQUEST_CODE_CAMERA, CustomIntentAction.functionConfig, mOnHanlderResultCallback);
                    } else {
                        // shouldShowRequestPermissionRationale is false, for example, after a
                        // denial with don't-ask-again, so only then is the settings dialog
                        // offered; the input then loses focus.
                        if (!this.shouldShowRequestPermissionRationale(permissions[0])) {
                            showDialogTipUserGoToAppSettting("相机权限不可用", "请在-应用设置-权限-中，允许应用使用相机权限来保存用户数据");
                        }
                        if (et_chat_message != null) {
                            et_chat_message.clearFocus();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case RECORD_AUDIO_PERMISSIONS:
                try {
                    // Granted record permission opens the voice panel through Handler code 3.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (handler != null)
                            handler.sendEmptyMessageDelayed(3, 100);
                    } else {
                        if (!this.shouldShowRequestPermissionRationale(permissions[0])) {
                            showDialogTipUserGoToAppSettting("录音权限不可用", "请在-应用设置-权限-中，允许应用使用录音权限来保存用户数据");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Non-cancelable dialog whose positive button opens this app's system details page so the user
     * can grant the permission by hand; the negative button just closes it.
     */
    private void showDialogTipUserGoToAppSettting(String title, String content) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton("立即开启", (dialog, which) -> {
                    // 跳转到应用设置界面
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A package: URI with this app's package name targets its own settings page.
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                })
                .setNegativeButton("取消", (dialog, which) -> {

                })
                .setCancelable(false)
                .show();
    }

    /**
     * Checks real-name verification before red packets: verified users open GroupRedPacketActivity
     * with the type and their uid; others get a confirm dialog, created once and reused, leading
     * to ConfirmAuthenticationActivity.
     */
    private void isAutonym(final int type) {
        JlHttpUtils.getInterface(WebApiPublicService.class).isAutonym().
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getActivity()) {
            @Override
            public void onNetReqResult(RespBase respBase) {
                if (respBase.isSuccess()) {
                    AutonymVo autonymVo = Json.str2Obj(respBase.getResult(), AutonymVo.class);
                    // An unparseable result does nothing.
                    if (autonymVo == null)
                        return;
                    if (autonymVo.isIs_autonym()) {
                        GroupRedPacketActivity.startthis(getActivity(), group_id, type, rxUserInfoVo.getUid());
                    } else {
                        if (outLoginDialog == null)
                            outLoginDialog = new OutLoginDialog(getActivity(), "是否进行实名认证?");
                        outLoginDialog.setOnOutClick(() -> ConfirmAuthenticationActivity.startthis(getActivity(), true));
                        outLoginDialog.show();
                    }
                } else {
                    ToastUtils.show(getActivity(), respBase.getMessage());
                }
            }

            // the base start/finish handling is skipped for this request
            @Override
            public void onNetReqFinshed(boolean isError, Throwable e, RespBase resp) {

            }

            @Override
            public void onNetReqStart(Disposable d) {

            }
        });
    }

    /**
     * Toggles the more panel, closes the voice and emoji panels and queues a scroll to the bottom;
     * the voice and emoji variants below do the same for their own panels.
     */
    private void showOrhideMore() {
        if (handler != null)
            handler.sendEmptyMessageDelayed(1, 100);
        showOrHint(ll_more_content);
        if (rl_voice.getVisibility() == View.VISIBLE) {
            rl_voice.setVisibility(View.GONE);
        }
        if (rl_emoji.getVisibility() == View.VISIBLE) {
            rl_emoji.setVisibility(View.GONE);
        }
    }

    private void showOrHideVoice() {
        if (handler != null)
            handler.sendEmptyMessageDelayed(1, 100);
        showOrHint(rl_voice);
        if (ll_more_content.getVisibility() == View.VISIBLE) {
            ll_more_content.setVisibility(View.GONE);
        }
        if (rl_emoji.getVisibility() == View.VISIBLE) {
            rl_emoji.setVisibility(View.GONE);
        }
    }

    private void showOrHideEmoj() {
        if (handler != null)
            handler.sendEmptyMessageDelayed(1, 100);
        showOrHint(rl_emoji);
        if (rl_voice.getVisibility() == View.VISIBLE) {
            rl_voice.setVisibility(View.GONE);
        }
        if (ll_more_content.getVisibility() == View.VISIBLE) {
            ll_more_content.setVisibility(View.GONE);
        }
    }

    /**
     * A visible view slides down by its own height over 200 ms and turns GONE only when the
     * animation ends; a hidden view turns VISIBLE at once and slides up from its own height.
     */
    private void showOrHint(View v) {
        if (v.getVisibility() == View.VISIBLE) {
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
            animation.setDuration(200);
            v.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    v.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            animation.setDuration(200);
            v.startAnimation(animation);
            v.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RED_RESULT_CODE) {
            //红包
            if (resultCode == RESULT_OK) {
                // The red-packet info returns as a Serializable extra and is sent as type "4" with
                // is_red true, so sendList posts it on the bus instead of adding it directly and
                // never passes it to sendMessage.
                ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo = (ImageOrAudioOrRedInfoVo) data.getSerializableExtra("ImageOrAudioOrRedInfoVo");
                sendList("4", "红包", imageOrAudioOrRedInfoVo, true);
            }
        } else if (requestCode == SETTING_GROUP_CODE) {
            if (resultCode == RESULT_OK) {
                //群信息界面修改群名称后的返回
                String name = data.getStringExtra("group_name");
                // Values from the settings screen replace the local copies; missing ints default
                // to 0. The title is rebuilt and the new count written to storage.
                group_name = name;
                screenshots_notice = data.getIntExtra("is_screenshots", 0);
                group_nick = data.getStringExtra("group_nick");
                type = data.getIntExtra("type", 0);
                member_count = data.getIntExtra("member_count", 0);
                xqtitle_center_textview.setText(name + "(" + member_count + ")");
                ChatApplication.instance.getManager();
                MessageDaoUtils.upDateGroupNumber(group_id, uu_id, member_count, () -> {
                });
            }
        } else if (requestCode == REQUEST_CODE_GALLERY) {
            //单图返回
            if (null != data) {
                // The image at the returned path is uploaded as type "2" with the info object from
                // the extras; a null intent does nothing.
                final String path = data.getStringExtra("path");
                showProgressBar(null);
                ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo = (ImageOrAudioOrRedInfoVo) data.getSerializableExtra("imageOrAudioOrRedInfoVo");
                sendCosXml(new File(path), imageOrAudioOrRedInfoVo, "2");
            }
        } else if (requestCode == 20002) {
            // Sets the returned status on every row whose id matches, saving it into that row's
            // extras and redrawing it on success; rows whose extras do not parse are skipped.
            if (mAdapter == null)
                return;
            if (null != data) {
                String messageId = data.getStringExtra("msg_id");
                String status = data.getStringExtra("status");
                try {
                    for (int i = 0; i < mAdapter.getItemCount(); i++) {
                        if (mAdapter.getItem(i).getMessage_id().equals(messageId)) {
                            ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo = Json.str2Obj(mAdapter.getItem(i).getExtras(), ImageOrAudioOrRedInfoVo.class);
                            if (imageOrAudioOrRedInfoVo == null)
                                continue;
                            imageOrAudioOrRedInfoVo.setRedStatus(status);
                            ChatApplication.instance.getManager();
                            // Copied into an effectively final local for use inside the callback.
                            int position = i;
                            MessageDaoUtils.upDataRedStatus(group_id, uu_id, "group", messageId, Json.obj2Str(imageOrAudioOrRedInfoVo), new MessageDaoUtils.OnUpdateRedStatusListener() {
                                @Override
                                public void onSuccess() {
                                    mAdapter.notifyItemChanged(position);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 910) {
            if (null != data) {
                // Only the member count is refreshed from this result, then shown in the title and
                // stored.
                member_count = data.getIntExtra("member_count", 0);
                xqtitle_center_textview.setText(group_name + "(" + member_count + ")");
                ChatApplication.instance.getManager();
                MessageDaoUtils.upDateGroupNumber(group_id, uu_id, member_count, () -> {
                });
            }

        }
    }

    /**
     * Starts or stops the shared screenshot listener; stopping also removes the listener.
     */
    private void setScreenshotsNotice(boolean is_open) {
        if (is_open) {
            ChatApplication.instance.getScreenShotListenManager().setListener(imagePath -> {
                // Only reported while CustomIntentAction.is_became_foreground is true; the report
                // is a type "5" message of the user's name followed by 进行了截屏, sent like any other.
                if (CustomIntentAction.is_became_foreground)
                    sendList("5", uu_name + "进行了截屏", null, false);
            });
            ChatApplication.instance.getScreenShotListenManager().startListen();
        } else {
            ChatApplication.instance.getScreenShotListenManager().stopListen();
            ChatApplication.instance.getScreenShotListenManager().setListener(null);
        }
    }

    /**
     * 上传文件到腾讯云
     */
    private void sendCosXml(File file, ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo, String type) {
        try {
            // Only types "2" and "3" start an upload; any other type just installs the listener.
            switch (type) {
                case "2":
                    uploadImage.upLoadImage(cosXmlService, file, type);
                    break;
                case "3":
                    uploadImage.upLoadVoice(cosXmlService, file, type);
                    break;
            }
            // The listener is set right after starting the upload and replaces any earlier one on
            // the shared uploader.
            uploadImage.setOnUploadImageListener(new UploadImage.OnUploadImageListener() {
                @Override
                public void onUpload(String path, String baseThumbnailImage, String type) {
                    // Type "2" stores the thumbnail; any other type stores the uploaded path as
                    // the audio path. The uploaded path also becomes the message text.
                    if (type.equals("2")) {
                        imageOrAudioOrRedInfoVo.setThumbnailPath(baseThumbnailImage);
                    } else {
                        imageOrAudioOrRedInfoVo.setAudioPath(path);
                    }
                    sendList(type, path, imageOrAudioOrRedInfoVo, false);
                    hiddenProgressBar();
                }

                @Override
                public void onFail(String msgType) {
                    // On failure only the progress bar hides; nothing is stored or sent.
                    hiddenProgressBar();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds an outgoing ChatMessage, shows it, stores it and, unless it is a red packet or the
     * user is banned, queues it for sending. The group is the from side and the current user the
     * friend side of the stored message.
     */
    private void sendList(String msg_type, String message, ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo, boolean is_red) {
        // Every call gets a new id from MessageIdUtils; rows, status events and withdrawals are
        // matched by this id.
        final String message_id = MessageIdUtils.getMessageId();
        chatMessage = new ChatMessage();
        chatMessage.setIs_send(true);
        // Parsed as (banned || is_red) ? 1 : 0, so red packets and ban notices are stored as
        // already successful.
        chatMessage.setSuccess((is_banned > 0 && is_banned > System.currentTimeMillis()) || is_red ? 1 : 0);
        chatMessage.setIs_read(false);
        chatMessage.setFrom_id(group_id);
        chatMessage.setFrom_head(group_head);
        chatMessage.setFrom_name(group_name);
        chatMessage.setFriend_id(uu_id);
        // The group nickname wins over the account nickname when it is not blank.
        chatMessage.setFriend_name(StringUtils.isNotBlank(group_nick) ? group_nick : uu_name);
        chatMessage.setFriend_head(uu_head);
        chatMessage.setUu_id(uu_id);
        chatMessage.setUu_name(StringUtils.isNotBlank(group_nick) ? group_nick : uu_name);
        chatMessage.setUu_head(uu_head);
        chatMessage.setType(type);
        // While banned, the content is replaced by a type "5" notice reading 禁言中, whatever was
        // typed.
        chatMessage.setMsg_type((is_banned > 0 && is_banned > System.currentTimeMillis()) ? "5" : msg_type);
        chatMessage.setMessage((is_banned > 0 && is_banned > System.currentTimeMillis()) ? "禁言中" : message);
        chatMessage.setConversation_type("group");
        chatMessage.setIsPlayVoice(false);
        // Messages without media get an empty extras string rather than null.
        if (imageOrAudioOrRedInfoVo != null)
            chatMessage.setExtras(Json.obj2Str(imageOrAudioOrRedInfoVo));
        else
            chatMessage.setExtras("");
        chatMessage.setMessage_id(message_id);
        chatMessage.setMsg_time(System.currentTimeMillis());
        // Normal messages go straight into the adapter. Red packets, ban notices, or any message
        // while the adapter is null are posted on the bus instead, where the ChatMessage
        // subscriber appends them if this group is open and they are not already listed.
        if (mAdapter != null && !is_red && (is_banned == 0 || is_banned < System.currentTimeMillis())) {
            mAdapter.getmItems().add(chatMessage);
            mAdapter.notifyItemInserted(mAdapter.getmItems().size() - 1);
        } else {
            RxBus.get().post(chatMessage);
        }
        // Only text sends clear the input; voice, image and red-packet sends leave it as is.
        if ("1".equals(msg_type))
            et_chat_message.setText("");
        final ChatMessage addedMessage = chatMessage;
        ChatApplication.instance.getManager();
        // Sending starts only after the local save reports success; a failed save sends nothing.
        MessageDaoUtils.addChatMessage(addedMessage, false, new MessageDaoUtils.OnAddMessageListener() {
            @Override
            public void onAddMsg() {
                // Red packets and active bans stop here, so neither reaches the network path.
                if (is_red || ((is_banned != 0 && is_banned >= System.currentTimeMillis()))) {
                    return;
                }
                if (handler != null && isActive()) {
                    // Code 2 makes the Handler scroll to the bottom and then call sendMessage with
                    // this message.
                    Message msg = handler.obtainMessage(2, addedMessage);
                    handler.sendMessageAtTime(msg, 50);
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Turns a stored message into the JSON payload posted on the bus as SendMessage.
     */
    private void sendMessage(ChatMessage chatMessage) {
        try {
            SendMsgDataVo sendMsgDataVo = new SendMsgDataVo();
            sendMsgDataVo.setGid(group_id);
            sendMsgDataVo.setMsg_id(chatMessage.getMessage_id());
            sendMsgDataVo.setMsg_type(chatMessage.getMsg_type());
            sendMsgDataVo.setContent(chatMessage.getMessage());
            sendMsgDataVo.setExtras(chatMessage.getExtras());
            // Only type "1" text carries mentions; other types use the plain envelope even when
            // ids are collected.
            if (chatMessage.getMsg_type().equals("1") && (atIds.size() > 0 || atAllIds.size() > 0)) {
                sendMsgDataVo.setIs_all(is_at_all ? "1" : "0");
                // Set.toString with the brackets cut off gives a comma-and-space list: ids a and b
                // become "[a, b]" and then "a, b". Everyone-ids take priority over single ids.
                String ids = atAllIds.size() > 0 ? atAllIds.toString().substring(1, atAllIds.toString().length() - 1) : atIds.toString().substring(1, atIds.toString().length() - 1);
                sendMsgDataVo.setAts(ids);
                sendAtMessageVo.setData(sendMsgDataVo);
                sendMessage.setMessage(Json.obj2Str(sendAtMessageVo));
            } else {
                sendMessageVo.setData(sendMsgDataVo);
                sendMessage.setMessage(Json.obj2Str(sendMessageVo));
            }
            // Mention state is cleared after every send, mentions or not, so it never carries into
            // the next message.
            atIds.clear();
            atAllIds.clear();
            is_at_all = false;
            RxBus.get().post(sendMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initial backing list handed to the adapter in initView.
     */
    private List<ChatMessage> chatMessages = new ArrayList<>();

    /**
     * Page cursor for local history, created in initView at page 0.
     */
    private ReqPageVo reqPageVo;

    /**
     * Loads one page of stored history at the cursor and prepends it. The first load, with is_new
     * true, also reads this user's group-friend record and the current notice.
     */
    private void getChatHistoricalRecord(boolean is_new) {
        ChatApplication.instance.getManager();
        MessageDaoUtils.getChatHistoricalRecord(group_id, uu_id, "group", reqPageVo.getPageNo(), chatMessages -> {
            if (!isActive())
                return;
            if (smart_refresh_view != null) {
                smart_refresh_view.finishRefresh();
            }
            if (mAdapter != null && mAdapter.getmItems() != null && chatMessages != null && chatMessages.size() > 0) {
                for (int i = 0; i < chatMessages.size(); i++) {
                    // Each item is inserted at index 0 in turn, so the list's last element ends on
                    // top: a page returned as [m3, m2, m1] ends as m1, m2, m3 ahead of the rows
                    // already shown.
                    mAdapter.getmItems().add(0, chatMessages.get(i));
                    mAdapter.notifyItemInserted(0);
                }
            }
            // The cursor advances even when the page was empty.
            reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
            if (is_new) {
                ChatApplication.instance.getManager();
                MessageDaoUtils.getGroupFriend(group_id, uu_id, uu_id, groupFriend -> {
                    if (groupFriend == null || groupFriend.getFriend_id() == null)
                        return;
                    // type, group_nick and is_banned are filled only when a record with a friend
                    // id exists.
                    type = groupFriend.getType();
                    group_nick = groupFriend.getGroup_nick();
                    is_banned = groupFriend.getIs_banned();
                });
                ChatApplication.instance.getManager();
                MessageDaoUtils.getIsNotice(group_id, uu_id, "group", chatMessage -> {
                    // A notice with text and an id fills the banner and makes it visible.
                    if (chatMessage != null && StringUtils.isNotBlank(chatMessage.getMessage()) && chatMessage.getMessage() != null && chatMessage.getMessage_id() != null) {
                        try {
                            notice_msg_id = chatMessage.getMessage_id();
                            tv_group_notice.setText(chatMessage.getMessage());
                            ll_group_notice.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }


    /**
     * Created in the instance initializer at the end of the class, so it exists before onCreate;
     * onDestroy removes pending messages and sets it to null, which is why callers test it.
     */
    private Handler handler;

    /**
     * Resets any playing audio on a computation thread, then on the main thread clears the playing
     * flag of every voice row; it does nothing visible when the adapter is missing or the screen
     * inactive.
     */
    private void stopPlay() {
        Observable.create(e -> {
            if (mediaManagerUtils != null) {
                if (MediaManagerUtils.isPlaying()) {
                    MediaManagerUtils.reset();
                }
            }
            e.onComplete();
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        if (mAdapter == null || !isActive())
                            return;
                        if (mAdapter != null) {
                            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                                if (mAdapter.getItem(i).getMsg_type().equals("3")) {
                                    mAdapter.getItem(i).setIsPlayVoice(false);
                                    mAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Plays the file from a computation thread; the Observable completes when playback completes,
     * and the main-thread onComplete then clears the playing flag of every row with this message
     * id.
     */
    private void play(String path, String message_id) {
        Observable.create(e -> {
            MediaManagerUtils.playSound(getActivity(), path, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    e.onComplete();
                }
            });
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        if (mAdapter != null && mAdapter.getmItems().size() > 0) {
                            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                                if (mAdapter.getItem(i).getMessage_id().equals(message_id)) {
                                    mAdapter.getItem(i).setIsPlayVoice(false);
                                    mAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                });

    }

    /**
     * Hides the keyboard and opens the member picker from the bottom of the content view, passing
     * group, uid and type.
     */
    private void showGroupAtPeople() {
        if (SoftKeyboardUtils.isSoftShowing(getActivity())) {
            SoftKeyboardUtils.hideSoftInput(getActivity(), et_chat_message);
        }
        ChooseAtPeoplePopupWindow chooseAtPeoplePopupWindow = new ChooseAtPeoplePopupWindow(getActivity(), group_id, rxUserInfoVo.getUid(), type);
        chooseAtPeoplePopupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
        chooseAtPeoplePopupWindow.setOnItemClickListener(new ChooseAtPeoplePopupWindow.OnItemClickListener() {
            @Override
            public void onClick(String name, List<String> ids, List<ContactBean> peopelDatas) {
                // Picked contacts are stored for triggerName, the chosen text is inserted with the
                // watcher paused, and their ids join atIds.
                ChatGroupMessageActivity.this.peopelDatas.addAll(peopelDatas);
                if (atTextWatcher != null) {
                    atTextWatcher.setIsListener(false);
                    atTextWatcher.insertTextForAt(et_chat_message, name);
                    atTextWatcher.setIsListener(true);
                }
                for (int i = 0; i < ids.size(); i++) {
                    atIds.add(ids.get(i));
                }
            }

            @Override
            public void onAtAllClick(String name, List<String> ids) {
                // The at-everyone choice inserts its name the same way, fills atAllIds and sets
                // is_at_all, so sendMessage sends these ids with is_all "1".
                if (atTextWatcher != null) {
                    atTextWatcher.setIsListener(false);
                    atTextWatcher.insertTextForAt(et_chat_message, name);
                    atTextWatcher.setIsListener(true);
                }
                for (int i = 0; i < ids.size(); i++) {
                    atAllIds.add(ids.get(i));
                }
                is_at_all = true;
            }
        });
    }

    /**
     * Opens the long-press menu for one message; withdrawing updates storage and then sends a
     * retract message, while deleting is local only.
     */
    private void showPopupWindow(View view, int width, int height, int x, int y, String msg_type, boolean is_send, int position, String message_id, String message, String extras) {
        WithdrawOrDeletedMessagePopupWindow pop = new WithdrawOrDeletedMessagePopupWindow(getActivity(), view, width, height, x, y, msg_type, is_send, false, type);
        pop.setOnItemClickListener(new WithdrawOrDeletedMessagePopupWindow.OnItemClickListener() {
            @Override
            public void onWithdrawClick() {
                ChatApplication.instance.getManager();
                // The retract message is sent whether the local update succeeds or fails.
                MessageDaoUtils.deletedOrWithdrawChatMessage(group_id, message_id, rxUserInfoVo.getUid(), false, "group", uu_name, new MessageDaoUtils.OnDeletedOrWithdrawChatMessageListener() {
                    @Override
                    public void onDeletedOrWithdrawChatMessage() {
                        sendAtWithdrawMessage(message, extras, message_id);
                    }

                    @Override
                    public void onFail() {
                        sendAtWithdrawMessage(message, extras, message_id);
                    }
                });
            }

            @Override
            public void onDeleteClick() {
                ChatApplication.instance.getManager();
                // Deleting redraws the first matching row on success, or the whole list on
                // failure; nothing is sent.
                MessageDaoUtils.deletedOrWithdrawChatMessage(group_id, message_id, rxUserInfoVo.getUid(), true, "group", uu_name, new MessageDaoUtils.OnDeletedOrWithdrawChatMessageListener() {
                    @Override
                    public void onDeletedOrWithdrawChatMessage() {
                        for (int i = 0; i < mAdapter.getItemCount(); i++) {
                            if (mAdapter.getItem(i).getMessage_id().equals(message_id)) {
                                mAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onFail() {
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onCopyClick() {
                // Copies the message text as plain text with an empty label, then confirms with a
                // toast.
                ClipboardManager clipboard = (ClipboardManager) ChatApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("", message);
                clipboard.setPrimaryClip(clip);
                showMsg("复制成功");
            }

            @Override
            public void onForwardClick(String msgType) {
                new MessageActionListener(ChatGroupMessageActivity.this, message, extras, message_id).onForwardClick(msgType);
            }

            // Builds the retract payload: type "0", the original text, and extras JSON holding the
            // original text, extras and message id. It reuses the shared envelope and SendMessage
            // objects before posting.
            private void sendAtWithdrawMessage(String message, String extras, String message_id) {
                SendMsgDataVo sendMsgDataVo = new SendMsgDataVo();
                sendMsgDataVo.setGid(group_id);
                AtWithdrawMessageVo atWithdrawMessageVo = new AtWithdrawMessageVo();
                atWithdrawMessageVo.setMsg_type("0");
                atWithdrawMessageVo.setMessage(message);
                atWithdrawMessageVo.setExtras(extras);
                atWithdrawMessageVo.setMsg_id(message_id);
                sendMsgDataVo.setMsg_type("0");
                sendMsgDataVo.setContent(message);
                sendMsgDataVo.setExtras(Json.obj2Str(atWithdrawMessageVo));
                sendWithdrawMessageVo.setData(sendMsgDataVo);
                sendMessage.setMessage(Json.obj2Str(sendWithdrawMessageVo));
                RxBus.get().post(sendMessage);
            }
        });
    }

    @Override
    protected void onPause() {
        // Leaving the screen hides the more panel and keyboard, stops any voice and stops
        // screenshot listening, which onResume restarts when enabled.
        super.onPause();
        if (ll_more_content.getVisibility() == View.VISIBLE) {
            ll_more_content.setVisibility(View.GONE);
        }
        if (SoftKeyboardUtils.isSoftShowing(getActivity())) {
            SoftKeyboardUtils.hideSoftInput(getActivity(), et_chat_message);
        }
        stopPlay();
        setScreenshotsNotice(false);
    }

    @Override
    protected void onDestroy() {
        // Tears down in one pass: pending Handler messages, the COS service, the uploader
        // listener, dialogs, playback, emoji pages, recorder listener and mention state.
        // group_from_id is reset to "0" last.
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (cosXmlService != null) {
            cosXmlService.release();
        }
        if (uploadImage != null)
            uploadImage.setOnUploadImageListener(null);
        if (gridList != null) {
            gridList.clear();
            gridList = null;
        }
        if (openRedDialog != null) {
            openRedDialog.setOnClickListener(null);
            openRedDialog.cancel();
            openRedDialog = null;
        }

        if (mediaManagerUtils != null) {
            if (MediaManagerUtils.isPlaying()) {
                MediaManagerUtils.stop();
                MediaManagerUtils.release();
            }

        }
        if (emojis != null) {
            emojis.clear();
            emojis = null;
        }
        if (emojiViewPagerAdapter != null) {
            emojiViewPagerAdapter.getGridList().clear();
            emojiViewPagerAdapter = null;
        }
        if (audioManageUtils != null) {
            audioManageUtils.setOnAudioStatusUpdateListener(null);
            audioManageUtils = null;
        }
        if (noticeDialog != null) {
            noticeDialog.cancel();
            noticeDialog = null;
        }
        if (peopelDatas != null) {
            peopelDatas.clear();
            peopelDatas = null;
        }
        if (atIds != null) {
            atIds.clear();
            atIds = null;
        }
        if (atAllIds != null) {
            atAllIds.clear();
            atAllIds = null;
        }
        if (outLoginDialog != null) {
            outLoginDialog.setOnOutClick(null);
            outLoginDialog.cancel();
            outLoginDialog = null;
        }
        if (receiveRedDialog != null) {
            receiveRedDialog.setOnClickListener(null);
            receiveRedDialog.cancel();
            receiveRedDialog = null;
        }
        CustomIntentAction.group_from_id = "0";
    }

    /**
     * Bus streams kept so unRegistObservable can hand each one back to RxBus with its type.
     */
    private Observable<SendMessageStatus> sendMessageStatusObservable;

    private Observable<WithdrawMessage> withdrawMessageObservable;

    private Observable<UpdateRedVo> updateRedVoObservable;

    private Observable<ProtectMember> protectMemberObservable;

    private Observable<ChatMessage> chatMessageObservable;

    private Observable<String> stringObservable;

    private Observable<ClearingChatVo> clearingChatVoObservable;

    private Observable<UpdateGroupInfoRequest> updateGroupInfoRequestObservable;

    private Observable<NoticeMessage> noticeMessageObservable;

    private Observable<ScreenshotsNotice> screenshotsNoticeObservable;

    private Observable<RxBusWebVo> rxBusWebVoObservable;


    private Observable<RefreshAllMessage> refreshAllMessageObservable;

    private Observable<AcceptWithdrawMessage> acceptWithdrawMessageObservable;

    private Observable<Banned> bannedObservable;

    /**
     * Subscribes to fourteen bus event types, each observed on the main thread. Apart from the
     * connection state handler, each one ignores events while the activity is inactive, and all of
     * them ignore events after back was pressed.
     */
    @Override
    protected void registObservable() {
        super.registObservable();
        sendMessageStatusObservable = RxBus.get().register(SendMessageStatus.class);
        sendMessageStatusObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SendMessageStatus>() {
            @Override
            public void accept(SendMessageStatus sendMessageStatus) throws Exception {
                if (!isActive() || sendMessageStatus == null || mAdapter == null || is_finish)
                    return;
                // A status change only redraws the first row with that id; the status itself is
                // not read here.
                String message_id = sendMessageStatus.getMsg_id();
                List<ChatMessage> chatMessageList = mAdapter.getmItems();
                for (int i = 0; i < chatMessageList.size(); i++) {
                    if (chatMessageList.get(i).getMessage_id().equals(message_id)) {
                        mAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });

        withdrawMessageObservable = RxBus.get().register(WithdrawMessage.class);
        withdrawMessageObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<WithdrawMessage>() {
            @Override
            public void accept(WithdrawMessage withdrawMessage) throws Exception {
                // Only successful group withdrawals are applied: the message is marked withdrawn
                // in storage, then its row redrawn, or the whole list on failure.
                if (!isActive() || withdrawMessage == null || mAdapter == null || withdrawMessage.getSuccess() != 1 || !withdrawMessage.getConversation_type().equals("group") || is_finish)
                    return;
                String message_id = withdrawMessage.getMsg_id();
                ChatApplication.instance.getManager();
                MessageDaoUtils.deletedOrWithdrawChatMessage(group_id, message_id, rxUserInfoVo.getUid(), false, "group", uu_name, new MessageDaoUtils.OnDeletedOrWithdrawChatMessageListener() {
                    @Override
                    public void onDeletedOrWithdrawChatMessage() {
                        for (int i = 0; i < mAdapter.getItemCount(); i++) {
                            if (mAdapter.getItem(i).getMessage_id().equals(message_id)) {
                                mAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onFail() {
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

        updateRedVoObservable = RxBus.get().register(UpdateRedVo.class);
        updateRedVoObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UpdateRedVo>() {
            @Override
            public void accept(UpdateRedVo updateRedVo) throws Exception {
                if (!isActive() || updateRedVo == null || mAdapter == null || is_finish)
                    return;
                // The new look-red flag goes to the adapter and every red-packet row (type "4") is
                // redrawn.
                mAdapter.setIs_lookRed(updateRedVo.isIs_look_red() ? 1 : 0);
                List<ChatMessage> chatMessageList = mAdapter.getmItems();
                for (int i = 0; i < chatMessageList.size(); i++) {
                    if (chatMessageList.get(i).getMsg_type().equals("4")) {
                        mAdapter.notifyItemChanged(i);
                    }
                }
            }
        });

        protectMemberObservable = RxBus.get().register(ProtectMember.class);
        protectMemberObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ProtectMember>() {
            @Override
            public void accept(ProtectMember protectMember) throws Exception {
                if (!isActive() || protectMember == null || mAdapter == null || is_finish)
                    return;
                // Updates the flag checked by onItemHeadClick.
                is_protect_member = protectMember.isIs_protect_member() ? 1 : 0;
            }
        });


        screenshotsNoticeObservable = RxBus.get().register(ScreenshotsNotice.class);
        screenshotsNoticeObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ScreenshotsNotice>() {
            @Override
            public void accept(ScreenshotsNotice screenshotsNotice) throws Exception {
                if (!isActive() || screenshotsNotice == null || mAdapter == null || is_finish)
                    return;
                // The new setting is stored and listening started or stopped to match.
                screenshots_notice = screenshotsNotice.getScreenshots_notice();
                setScreenshotsNotice(screenshots_notice == 1);
            }
        });

        rxBusWebVoObservable = RxBus.get().register(RxBusWebVo.class);
        rxBusWebVoObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxBusWebVo>() {
            @Override
            public void accept(RxBusWebVo rxBusWebVo) throws Exception {
                // Connection state: the title progress bar shows while the flag reports failure
                // and hides on success.
                if (rxBusWebVo == null || is_finish || pb_title == null)
                    return;
                if (rxBusWebVo.isIs_websocket_success()) {
                    if (pb_title.getVisibility() == View.VISIBLE) {
                        pb_title.setVisibility(View.GONE);
                    }
                } else {
                    if (pb_title.getVisibility() == View.GONE) {
                        pb_title.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        stringObservable = RxBus.get().register(String.class);
        stringObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (!isActive() || !StringUtils.isNotBlank(s) || is_finish)
                    return;
                // The literal 清除单聊聊天记录 empties the list; any other non-blank string posted on the
                // bus is appended to the input with the cursor moved to the end.
                if (s.equals("清除单聊聊天记录")) {
                    mAdapter.getmItems().clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    et_chat_message.setText(et_chat_message.getText().toString() + s);
                    et_chat_message.setSelection(et_chat_message.getText().toString().length());
                }
            }
        });

        chatMessageObservable = RxBus.get().register(ChatMessage.class);
        chatMessageObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ChatMessage>() {
            @Override
            public void accept(ChatMessage chatMessage) throws Exception {
                // Only messages for this open group with a non-blank id are taken, and only once
                // the adapter exists.
                if (chatMessage == null || !StringUtils.isNotBlank(chatMessage.getMessage_id()) || mAdapter == null || !chatMessage.getConversation_type().equals("group") || !group_id.equals(chatMessage.getFrom_id()) || is_finish)
                    return;
                // Messages already in the list, such as the ones sendList added itself, are
                // skipped.
                if (mAdapter.getmItems().contains(chatMessage))
                    return;
                // The bottom position is checked before inserting: at the bottom the list follows
                // the new row, otherwise the new-message badge counts up, e.g. three arrivals show
                // "3条新消息".
                boolean is_bottom = isSlideToBottom();
                mAdapter.getmItems().add(chatMessage);
                mAdapter.notifyItemInserted(mAdapter.getmItems().size() - 1);
                if (is_bottom) {
                    handler.sendEmptyMessageDelayed(1, 100);
                } else {
                    nowMessageNumber++;
                    tv_now_message.setVisibility(View.VISIBLE);
                    tv_now_message.setText(nowMessageNumber + "条新消息");
                }

            }
        });


        clearingChatVoObservable = RxBus.get().register(ClearingChatVo.class);
        clearingChatVoObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ClearingChatVo>() {
            @Override
            public void accept(ClearingChatVo clearingChatVo) throws Exception {
                if (clearingChatVo == null || !clearingChatVo.isClearing() || mAdapter == null || !"group".equals(clearingChatVo.getConversation_type()) || is_finish)
                    return;
                // A clear time of 0 empties the list; otherwise only the listed messages that are
                // present are removed before the full redraw.
                if (clearingChatVo.getClearTime() == 0) {
                    mAdapter.getmItems().clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (mAdapter.getItemCount() > 0 && clearingChatVo.getmDates() != null && clearingChatVo.getmDates().size() > 0) {
                        for (ChatMessage chatMessage : clearingChatVo.getmDates()) {
                            if (mAdapter.getmItems().contains(chatMessage)) {
                                mAdapter.getmItems().remove(chatMessage);
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        updateGroupInfoRequestObservable = RxBus.get().register(UpdateGroupInfoRequest.class);
        updateGroupInfoRequestObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UpdateGroupInfoRequest>() {
            @Override
            public void accept(UpdateGroupInfoRequest updateGroupInfoRequest) throws Exception {
                // An avatar-only change (or a removal) carries no name, so the title keeps its name.
                if (!isActive() || updateGroupInfoRequest == null || StringUtils.isBlank(updateGroupInfoRequest.getName()) || is_finish)
                    return;
                xqtitle_center_textview.setText(updateGroupInfoRequest.getName() + "(" + member_count + ")");
            }
        });


        noticeMessageObservable = RxBus.get().register(NoticeMessage.class);
        noticeMessageObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<NoticeMessage>() {
            @Override
            public void accept(NoticeMessage noticeMessage) throws Exception {
                // Updates the banner for notices of this group; a blank notice text hides it.
                if (!isActive() || noticeMessage == null || !StringUtils.isNotBlank(noticeMessage.getChatMessage().getMessage_id()) || mAdapter == null || !noticeMessage.getChatMessage().getConversation_type().equals("group") || !group_id.equals(noticeMessage.getChatMessage().getFrom_id()) || is_finish)
                    return;
                notice_msg_id = noticeMessage.getChatMessage().getMessage_id();
                tv_group_notice.setText(noticeMessage.getChatMessage().getMessage());
                ll_group_notice.setVisibility(StringUtils.isBlank(noticeMessage.getChatMessage().getMessage()) ? View.GONE : View.VISIBLE);
            }
        });

        refreshAllMessageObservable = RxBus.get().register(RefreshAllMessage.class);
        refreshAllMessageObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RefreshAllMessage>() {
            @Override
            public void accept(RefreshAllMessage refreshAllMessage) throws Exception {
                if (!isActive() || refreshAllMessage == null || is_finish)
                    return;
                // Redraws all rows, then reloads type, nickname and ban end from storage when a
                // record exists.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                ChatApplication.instance.getManager();
                MessageDaoUtils.getGroupFriend(group_id, uu_id, uu_id, groupFriend -> {
                    if (groupFriend != null) {
                        type = groupFriend.getType();
                        group_nick = groupFriend.getGroup_nick();
                        is_banned = groupFriend.getIs_banned();
                    }
                });
            }
        });

        acceptWithdrawMessageObservable = RxBus.get().register(AcceptWithdrawMessage.class);
        acceptWithdrawMessageObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AcceptWithdrawMessage>() {
            @Override
            public void accept(AcceptWithdrawMessage acceptWithdrawMessage) throws Exception {
                if (!isActive() || acceptWithdrawMessage == null || mAdapter == null || !acceptWithdrawMessage.getConversation_type().equals("group") || is_finish)
                    return;
                String message_id = acceptWithdrawMessage.getMsg_id();
                List<ChatMessage> chatMessageList = mAdapter.getmItems();
                if (chatMessageList == null)
                    return;
                for (int i = 0; i < chatMessageList.size(); i++) {
                    // Matches when the incoming id contains the row's id as a substring; only the
                    // first hit is redrawn.
                    if (message_id.contains(chatMessageList.get(i).getMessage_id())) {
                        mAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });

        bannedObservable = RxBus.get().register(Banned.class);
        bannedObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Banned>() {
            @Override
            public void accept(Banned banned) throws Exception {
                if (!isActive() || banned == null || is_finish)
                    return;
                // A new ban end takes effect on the next click or send check.
                is_banned = banned.getIs_banned();
            }
        });
    }

    /**
     * At the bottom when visible extent plus scroll offset reaches the total range, e.g. extent
     * 800 and offset 1200 against range 2000; a missing list counts as not at the bottom.
     */
    private boolean isSlideToBottom() {
        if (rv_chat_list == null) {
            return false;
        }
        if (rv_chat_list.computeVerticalScrollExtent() + rv_chat_list.computeVerticalScrollOffset()
                >= rv_chat_list.computeVerticalScrollRange()) {
            return true;
        }
        return false;
    }


    /**
     * Releases all fourteen bus streams registered in registObservable; a new subscription needs a
     * matching line here.
     */
    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        RxBus.get().unregister(SendMessageStatus.class, sendMessageStatusObservable);
        RxBus.get().unregister(RxBusWebVo.class, rxBusWebVoObservable);
        RxBus.get().unregister(String.class, stringObservable);
        RxBus.get().unregister(ChatMessage.class, chatMessageObservable);
        RxBus.get().unregister(ClearingChatVo.class, clearingChatVoObservable);
        RxBus.get().unregister(UpdateGroupInfoRequest.class, updateGroupInfoRequestObservable);
        RxBus.get().unregister(NoticeMessage.class, noticeMessageObservable);
        RxBus.get().unregister(UpdateRedVo.class, updateRedVoObservable);
        RxBus.get().unregister(ProtectMember.class, protectMemberObservable);
        RxBus.get().unregister(RefreshAllMessage.class, refreshAllMessageObservable);
        RxBus.get().unregister(WithdrawMessage.class, withdrawMessageObservable);
        RxBus.get().unregister(AcceptWithdrawMessage.class, acceptWithdrawMessageObservable);
        RxBus.get().unregister(ScreenshotsNotice.class, screenshotsNoticeObservable);
        RxBus.get().unregister(Banned.class, bannedObservable);
    }

    @Override
    public void onBackPressed() {
        // Set before the base handling, so bus events arriving during the closing are ignored.
        is_finish = true;
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // After finishing, the last row is posted on the bus as a ChatMessage; this screen's own
        // subscriber skips it because the same object is already in the list.
        super.finish();
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            RxBus.get().post(mAdapter.getItem(mAdapter.getItemCount() - 1));
        }
    }

    @Override
    protected boolean showTitleBar() {
        // White title bar with the right icon shown; the icon loads the group info and opens the
        // settings screen.
        xqtitle_room.setBackgroundColor(getResources().getColor(R.color.white));
        xqtitle_right_more_image.setVisibility(View.VISIBLE);
        xqtitle_right_more_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initGroupInfo();
            }
        });
        return super.showTitleBar();
    }


    /**
     * Fetches the group info and opens SettingGroupInfoActivity with it and the current member
     * count; a failed request shows the server message.
     */
    private void initGroupInfo() {
        JlHttpUtils.getInterface(WebApiPublicService.class).getGroupInfo(group_id).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getActivity()) {
            @Override
            public void onNetReqResult(RespBase respBase) {
                if (respBase.isSuccess()) {
                    GroupInfoVo groupInfoVo = Json.str2Obj(respBase.getResult(), GroupInfoVo.class);
                    if (groupInfoVo != null) {
                        SettingGroupInfoActivity.startthis(getActivity(), group_id, groupInfoVo, member_count);
                    }
                } else {
                    ToastUtils.show(xqBaseActivity, respBase.getMessage());
                }
            }

            // Both overrides only call super, so the base subscriber's start and finish handling
            // stays in effect for this request.
            public void onNetReqStart(Disposable d) {
                super.onNetReqStart(d);
            }

            public void onNetReqFinshed(boolean isError, Throwable e, RespBase resp) {
                super.onNetReqFinshed(isError, e, resp);
            }
        });
    }

    /**
     * Request codes passed to GalleryFinal for camera and gallery; REQUEST_CODE_GALLERY is also
     * matched in onActivityResult.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;

    {
        // Runs on the main thread's looper. Codes: 1 scrolls to the last row, 2 scrolls and sends
        // the attached message, 3, 4 and 5 toggle the voice, emoji and more panels.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try {
                    // Any handled message first hides the new-message badge and resets its count.
                    if (tv_now_message.getVisibility() == View.VISIBLE) {
                        nowMessageNumber = 0;
                        tv_now_message.setVisibility(View.GONE);
                    }

                    switch (msg.what) {
                        case 1:
                            // Integer.MIN_VALUE equals LinearLayoutManager.INVALID_OFFSET, so the
                            // last row is scrolled into view without a pixel offset.
                            if (mAdapter != null)
                                layoutManager.scrollToPositionWithOffset(mAdapter.getItemCount() - 1, Integer.MIN_VALUE);
                            break;
                        case 2:
                            if (mAdapter != null) {
                                layoutManager.scrollToPositionWithOffset(mAdapter.getItemCount() - 1, Integer.MIN_VALUE);
                            }
                            // The attached message is the one sendList stored; a null object is
                            // not sent.
                            ChatMessage messageDB = (ChatMessage) msg.obj;
                            if (messageDB != null)
                                sendMessage(messageDB);
                            break;
                        case 3:
                            showOrHideVoice();
                            break;
                        case 4:
                            showOrHideEmoj();
                            break;
                        case 5:
                            showOrhideMore();
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false lets the Handler's own handleMessage run after this callback.
                return false;
            }
        });
    }
}
