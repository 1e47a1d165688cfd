/*
 * Runs a one-to-one chat screen with a single friend. It pages stored history in from
 * MessageDaoUtils and builds outgoing text, image, voice and red-packet messages. Each outgoing
 * message is stored first and then serialized into a shared SendMessage that is posted on RxBus
 * for delivery. Incoming events (new messages, send status, withdrawals, read receipts, clears,
 * block changes, connection state) arrive through RxBus subscriptions set up in registObservable,
 * and they edit or redraw the adapter's list on the main thread. A Handler keyed by message codes
 * 1 to 5 runs the delayed steps: scrolling to the bottom, sending a stored message, and toggling
 * the voice, emoji and more panels. initView, which creates mAdapter, runs only after the friend
 * lookup in onCreate returns, so every path that touches the list first checks mAdapter for null.
 */
package com.evrinix.qushuidao.ac.single;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.cos.xml.CosXmlService;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.SendRedRequest;
import com.wz.jltools.tools.DateUtils;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.RxBus;
import com.wz.jltools.util.ScreenUtils;
import com.wz.jltools.util.SdCardTools;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.CustomIntentAction;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.capture.ShowImageActivity;
import com.evrinix.qushuidao.ac.friend.FriendDetailsActivity;
import com.evrinix.qushuidao.ac.html.HtmlActivity;
import com.evrinix.qushuidao.ac.image.ShowPicturesActivity;
import com.evrinix.qushuidao.ac.red.RedPacketActivity;
import com.evrinix.qushuidao.ac.red.RedPacketDetailsActivity;
import com.evrinix.qushuidao.ac.user.securitySettings.ConfirmAuthenticationActivity;
import com.evrinix.qushuidao.adapter.EmojiGridViewAdapter;
import com.evrinix.qushuidao.adapter.EmojiViewPagerAdapter;
import com.evrinix.qushuidao.adapter.NewChatSingleMessageAdapter;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.dao.ChatMessage;
import com.evrinix.qushuidao.dao.MyFriendList;
import com.evrinix.qushuidao.dialog.OpenRedDialog;
import com.evrinix.qushuidao.dialog.OutLoginDialog;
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
import com.evrinix.qushuidao.vo.AutonymVo;
import com.evrinix.qushuidao.vo.ClearingChatVo;
import com.evrinix.qushuidao.vo.GetRedStatusVo;
import com.evrinix.qushuidao.vo.ImageOrAudioOrRedInfoVo;
import com.evrinix.qushuidao.vo.ReqPageVo;
import com.evrinix.qushuidao.vo.RxBusWebVo;
import com.evrinix.qushuidao.vo.SendMessageVo;
import com.evrinix.qushuidao.vo.SendMsgDataVo;
import com.evrinix.qushuidao.vo.SendReadInfoVo;
import com.evrinix.qushuidao.vo.SendReadVo;
import com.evrinix.qushuidao.vo.UnReadVo;
import com.evrinix.qushuidao.vo.rxbus.AcceptWithdrawMessage;
import com.evrinix.qushuidao.vo.rxbus.AddOrRemoveBlack;
import com.evrinix.qushuidao.vo.rxbus.RefreshAllMessage;
import com.evrinix.qushuidao.vo.rxbus.SendMessage;
import com.evrinix.qushuidao.vo.rxbus.SendMessageStatus;
import com.evrinix.qushuidao.vo.rxbus.UnReadList;
import com.evrinix.qushuidao.vo.rxbus.WithdrawMessage;
import com.evrinix.qushuidao.weight.EmojiGridView;
import com.evrinix.qushuidao.weight.MyIntenalHeader;
import com.evrinix.qushuidao.weight.PageNumberPointView;
import com.evrinix.qushuidao.weight.WithdrawOrDeletedMessagePopupWindow;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Builds on BaseActivity, which supplies the title-bar views, pb_title, showProgressBar, showMsg,
 * isActive, getActivity and the registObservable/unRegistObservable hooks used throughout.
 */
public class ChatSingleMessageActivity extends BaseActivity {
    /**
     * Request codes for runtime permission requests; onRequestPermissionsResult switches on them
     * to resume the camera or voice action that asked for permission.
     */
    public static final int CAMERA_PERMISSIONS = 10001;
    public static final int RECORD_AUDIO_PERMISSIONS = 10002;
    /**
     * Each RxBus registration is kept in a field so unRegistObservable can pass the same
     * Observable instance back when unregistering its event class.
     */
    private Observable<SendMessageStatus> sendMessageStatusObservable;
    private Observable<RxBusWebVo> rxBusWebVoObservable;
    private Observable<String> stringObservable;
    private Observable<ChatMessage> chatMessageObservable;
    private Observable<UnReadVo> unReadVoObservable;
    private Observable<ClearingChatVo> clearingChatVoObservable;
    private Observable<WithdrawMessage> withdrawMessageObservable;
    private Observable<AcceptWithdrawMessage> acceptWithdrawMessageObservable;
    private Observable<RefreshAllMessage> refreshAllMessageObservable;
    private Observable<AddOrRemoveBlack> addOrRemoveBlackObservable;

    @BindView(R.id.tv_now_message)
    TextView tv_now_message;
    /**
     * Request code matched in onActivityResult; a RESULT_OK there carries an
     * ImageOrAudioOrRedInfoVo extra and is turned into a type "4" message through sendList with
     * is_red true.
     */
    public static int RED_RESULT_CODE = 100;
    public static final int SINGLE_SETTING_INFO_CODE = 2002;
    @BindView(R.id.rv_chat_list)
    RecyclerView rv_chat_list;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;//刷新布局
    private LinearLayoutManager layoutManager;
    //recyclerview数据源
    private List<ChatMessage> chatMessages = new ArrayList<>();
    NewChatSingleMessageAdapter mAdapter;
    @BindView(R.id.et_chat_message)
    EditText et_chat_message;//消息
    @BindView(R.id.tv_chat_send)
    TextView tv_chat_send;//发送
    @BindView(R.id.iv_chat_more)
    ImageView iv_chat_more;//更多
    @BindView(R.id.ll_more_content)
    LinearLayout ll_more_content;//更多

    private AudioManageUtils audioManageUtils;//录音
    private MediaManagerUtils mediaManagerUtils;//播放

    private MySoftKeyBoardListener keyboardChangeListener;//软键盘
    RxUserInfoVo rxUserInfoVo;
    private CosXmlService cosXmlService;
    String friend_id;
    private String friend_name;
    private String friend_head;
    String uu_id;
    String uu_name;
    String uu_head;
    /**
     * Emojis per pager page. With number_columns at 6, a full page is 4 rows. initViewPager
     * divides the emoji count by this value to get the page count.
     */
    public static int item_grid_num = 24;//每页显示24个表情
    public static int number_columns = 6;//显示列数
    private List<Integer> emojis;//表情集合
    private EmojiViewPagerAdapter emojiViewPagerAdapter;//viewpager容器
    @BindView(R.id.rl_emoji)
    RelativeLayout rl_emoji;//表情的父布局
    @BindView(R.id.viewpager_emoji)
    ViewPager viewpager_emoji;//表情
    @BindView(R.id.page_number_point)
    PageNumberPointView page_number_point;//表情圆点
    @BindView(R.id.rl_no_voice)
    RelativeLayout rl_no_voice;//录音typebar
    @BindView(R.id.iv_voice)
    ImageView iv_voice;//录音图标
    @BindView(R.id.tv_voice_status)
    TextView tv_voice_status;//录音的状态文字
    @BindView(R.id.rl_voice)
    RelativeLayout rl_voice;//语音父类布局
    /**
     * Recording length in milliseconds, refreshed by the recorder's onUpdate callback and read by
     * the ACTION_UP branch to reject short clips or cap long ones.
     */
    private long time;
    private UploadImage uploadImage;
    /**
     * Latest message built by sendList. sendList copies it into a local before the async store
     * call, because a second send can replace this field before the first store finishes.
     */
    private ChatMessage chatMessage;
    private SendMessageVo sendMessageVo;
    SendMessageVo sendWithdrawMessageVo;//撤回消息
    SendMessage sendMessage;
    /**
     * Seconds text for the voice message; the release handler sets it before stopRecord, onStop
     * copies it into the audio extras, and it is set back to "0" afterwards.
     */
    private String voiceTime = "0";//录音时长
    /**
     * Set when the finger slides up far enough during recording, or when the system cancels the
     * gesture; the release branch then discards the clip. It is cleared after each release.
     */
    private boolean isCancelArmed = false;//是否上划取消录音
    private List<GridView> gridList = new ArrayList<>();
    /**
     * Block state of the friend: 0 is normal, and any other value makes sendList mark the message
     * with success 2 and add a local notice instead of sending. It is read from the friend record
     * in onCreate and updated by AddOrRemoveBlack events.
     */
    private int is_black;//0-代表正常状态
    /**
     * Two-stop gradient colors that ChangeColorUtils applies to the send button and to the
     * hold-to-talk bar while recording.
     */
    private int[] colors = new int[]{
            Color.parseColor(ThemeColor.chat_538ef4),
            Color.parseColor(ThemeColor.chat_3d76f6)};
    /**
     * Gradient applied to the hold-to-talk bar once an upward slide has armed cancellation.
     */
    private int[] colorsClear = new int[]{
            Color.parseColor(ThemeColor.chat_d8dadd),
            Color.parseColor(ThemeColor.chat_c5c8cb)};
    /**
     * Idle gradient for the hold-to-talk bar, restored when the finger lifts.
     */
    private int[] colorsDefual = new int[]{
            Color.parseColor(ThemeColor.chat_ffffff),
            Color.parseColor(ThemeColor.chat_ffffff)};
    /**
     * Set in onBackPressed. Every RxBus subscriber except the connection-state one checks it and
     * ignores events once the screen is leaving.
     */
    private boolean is_finish = false;
    /**
     * Page index for history loading. It starts at 0 in initView and increases by one after every
     * load, including loads that return nothing, so each pull-down asks for the next page.
     */
    private ReqPageVo reqPageVo;
    /**
     * Messages received while the list was not at the bottom. It is shown as a banner count, and
     * the handler sets it back to 0 when it hides the banner.
     */
    private int nowMessageNumber = 0;//当前来消息的条数

    /**
     * Extras written here under "friend_id", "friend_name" and "friend_head" are read back under
     * the same keys in onCreate; changing one side requires changing the other.
     */
    public static void startthis(Context context, String from_id, String from_name, String from_head) {
        Intent intent = new Intent(context, ChatSingleMessageActivity.class);
        intent.putExtra("friend_id", from_id);
        intent.putExtra("friend_name", from_name);
        intent.putExtra("friend_head", from_head);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_chat_single_message);
        // The progress bar stays up until the friend lookup callback below hides it, which is also
        // when the list is first built.
        showProgressBar(null);
        //改变样式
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
        Intent intent = getIntent();
        friend_id = intent.getStringExtra("friend_id");
        friend_name = intent.getStringExtra("friend_name");
        friend_head = intent.getStringExtra("friend_head");
        xqtitle_center_textview.setText(friend_name);
        // Records which friend's chat is open in a shared static; onDestroy sets it back to "0".
        CustomIntentAction.single_from_id = friend_id;
        keyboardChangeListener = new MySoftKeyBoardListener(this);
        // When the keyboard appears, the more, voice and emoji panels are closed, so only one
        // input area takes the bottom of the screen.
        keyboardChangeListener.setListener(new MySoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if (ll_more_content.getVisibility() == View.VISIBLE) {
                    ll_more_content.setVisibility(View.GONE);
                }
                if (rl_voice.getVisibility() == View.VISIBLE) {
                    rl_voice.setVisibility(View.GONE);
                }
                if (rl_emoji.getVisibility() == View.VISIBLE) {
                    rl_emoji.setVisibility(View.GONE);
                }

            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
        // Two reusable envelopes: one with action "single.message" for normal sends and one with
        // "single.retract.message" for withdrawals. Their data is replaced on each use, so they
        // hold only the latest payload.
        sendMessageVo = new SendMessageVo();
        sendMessageVo.setAction("single.message");
        sendWithdrawMessageVo = new SendMessageVo();
        sendWithdrawMessageVo.setAction("single.retract.message");
        sendMessage = new SendMessage();
        // The upload helper comes from getmInstance, and its COS service is kept here so
        // sendCosXml can pass it to each upload and onDestroy can release it.
        uploadImage = UploadImage.getmInstance(this);
        cosXmlService = uploadImage.getCosXmlService();
        //初始化表情
        emojis = EmojiUtils.getEmojis();
        //检索是否为拉黑状态
        ChatApplication.instance.getManager();
        // Looks up the stored friend record to read the block flag. is_black stays 0 when there is
        // no record or it has no friend_id. The callback returns early if the screen is no longer
        // active, so initView and history loading never run for a finished screen.
        MessageDaoUtils.getMyFriend(friend_id, uu_id, new MessageDaoUtils.OnLookMyFriendListener() {
            @Override
            public void onMyFriend(MyFriendList myFriendList) {
                if (!isActive()) {
                    return;
                }
                if (myFriendList != null && myFriendList.getFriend_id() != null) {
                    is_black = myFriendList.getIs_black();
                }
                initView();
                hiddenProgressBar();
            }
        });
        // The emoji pager and voice recorder are set up right away and do not wait for the friend
        // lookup.
        initViewPager();
        initVoice();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set true on every resume; the camera and gallery paths set it false just before leaving
        // for the picker.
        CustomIntentAction.is_close_websocket = true;
        ChatApplication.instance.getManager();
        // On every resume, stored unread counts for this chat are cleared, and the callback posts
        // UnReadList so other subscribers can refresh. A "single.read.message" request carrying
        // the friend id as target is then posted on RxBus for delivery.
        MessageDaoUtils.updateMessageListUnread(friend_id, uu_id, "single",
                () -> RxBus.get().post(new UnReadList(friend_id, uu_id, "single")));

        SendReadVo sendReadVo = new SendReadVo();
        sendReadVo.setAction("single.read.message");
        SendReadInfoVo info = new SendReadInfoVo();
        info.setTarget_id(friend_id);
        sendReadVo.setData(info);
        RxBus.get().post(sendReadVo);
    }

    /**
     * 初始化表情
     */
    private void initViewPager() {
        emojiViewPagerAdapter = new EmojiViewPagerAdapter();
        viewpager_emoji.setAdapter(emojiViewPagerAdapter);
        int pages = 0;
        // Ceiling division of the emoji count by the page size. For example, 50 emojis give 50/24
        // = 2 remainder 2, so 3 pages; 48 emojis give exactly 2 pages; an empty list gives 0
        // pages.
        if (emojis.size() % item_grid_num == 0) {
            pages = emojis.size() / item_grid_num;
        } else {
            pages = (emojis.size() / item_grid_num) + 1;
        }
        for (int i = 0; i < pages; i++) {
            // Each page is a GridView whose adapter gets the full emoji list plus the page index
            // i. The grids are collected in gridList and handed to the pager adapter together.
            EmojiGridView emojiGridView = new EmojiGridView(this);
            EmojiGridViewAdapter emojiGridViewAdapter = new EmojiGridViewAdapter(emojis, i);
            emojiGridView.setNumColumns(number_columns);
            emojiGridView.setAdapter(emojiGridViewAdapter);
            gridList.add(emojiGridView);
        }
        emojiViewPagerAdapter.add(gridList);//添加视图
        // The dot indicator is attached only after the pages are added to the pager.
        page_number_point.addViewPager(viewpager_emoji);
    }

    /**
     * 初始化语音管理
     */
    private void initVoice() {
        // Recordings are written under the app's record directory, with a trailing separator so
        // the recorder can append file names.
        audioManageUtils = new AudioManageUtils(SdCardTools.getRecord(getActivity()) + File.separator);
        audioManageUtils.setOnAudioStatusUpdateListener(new AudioManageUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {
                ChatSingleMessageActivity.this.time = time;
            }

            @Override
            public void onStop(String filePath) {
                // A blank path produces no message. Otherwise, the clip is uploaded as type "3"
                // with the current voiceTime in its extras, and sendCosXml sends the message once
                // the upload reports a URL.
                if (StringUtils.isNotBlank(filePath)) {
                    showProgressBar(null);
                    ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo = new ImageOrAudioOrRedInfoVo();
                    imageOrAudioOrRedInfoVo.setAudioTime(voiceTime);
                    sendCosXml(new File(filePath), imageOrAudioOrRedInfoVo, "3");
                }
            }

        });

        mediaManagerUtils = new MediaManagerUtils();
    }

    /**
     * Claims the red packet through receiveRed. On success it opens the details screen with mode
     * "2"; on failure it shows the server message. It is called from the open button of the dialog
     * built in getRedStatus.
     */
    final void getRed(String red_id, String mes_id) {
        SendRedRequest request = new SendRedRequest();
        request.setRed_id(red_id);
        JlHttpUtils.getInterface(WebApiPublicService.class).receiveRed(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase resp) {
                        if (resp.isSuccess()) {
                            RedPacketDetailsActivity.startthis(getActivity(), red_id, mes_id, "2");
                        } else {
                            showMsg(resp.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取红包的状态
     *
     * @param red_id red_id
     * @param vo     扩展的数据
     */
    private void getRedStatus(String red_id, String mes_id, final ImageOrAudioOrRedInfoVo vo) {
        // Checks a red packet's status before acting on a tap. The HTTP layer's success is checked
        // first, and then the status body's own code must be 200. In that case the status is
        // written into the message extras, persisted, and the list is redrawn. A status of "0"
        // opens the claim dialog; any other status goes straight to the details screen.
        JlHttpUtils.getInterface(WebApiPublicService.class).getRedStatus(red_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase resp) {
                        if (resp.isSuccess()) {
                            GetRedStatusVo statusVo = Json.str2Obj(resp.getResult(), GetRedStatusVo.class);
                            if (statusVo == null) {
                                return;
                            }
                            // The status object is filled with the friend's name, head and the red
                            // id so the dialog and its claim call can use them.
                            statusVo.setFrom_head_url(friend_head);
                            statusVo.setFrom_name(friend_name);
                            statusVo.setTo_red_id(red_id);
                            if (statusVo.getCode() == 200) {
                                vo.setRedStatus(statusVo.getStatus());
                                ChatApplication.instance.getManager();
                                // The store update is asynchronous; the whole list is redrawn only
                                // when it reports success, so the red-packet row shows its new
                                // status.
                                MessageDaoUtils.upDataRedStatus(friend_id, uu_id, "single", mes_id, Json.obj2Str(vo), new MessageDaoUtils.OnUpdateRedStatusListener() {
                                    @Override
                                    public void onSuccess() {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                });
                                // Each claimable tap creates a new dialog in the shared
                                // openRedDialog field; onDestroy cancels whichever one is stored
                                // last.
                                if (statusVo.getStatus().equals("0")) {
                                    //可以领取红包
                                    openRedDialog = new OpenRedDialog(getActivity(), uu_id, vo, "single");
                                    openRedDialog.setOnClickListener(new OpenRedDialog.OnClickListener() {
                                        @Override
                                        public void onClick() {
                                            // The open button claims the packet through getRed.
                                            getRed(statusVo.getTo_red_id(), mes_id);
                                        }
                                    });
                                    openRedDialog.show();
                                } else {
                                    RedPacketDetailsActivity.startthis(getActivity(), red_id, mes_id, "2");
                                }
                            } else {
                                showMsg(statusVo.getMessage());
                            }
                        } else {
                            showMsg(resp.getMessage());
                        }
                    }
                });
    }

    /**
     * 初始化recyclerView
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // With stackFromEnd, a short conversation sits at the bottom of the screen, next to the
        // input bar, instead of at the top.
        layoutManager.setStackFromEnd(true);//开启从后面到前面，填充item(我们刚开始见列表默认从上到下不同)

        rv_chat_list.setLayoutManager(layoutManager);
        mAdapter = new NewChatSingleMessageAdapter(getActivity(), chatMessages);
        rv_chat_list.setAdapter(mAdapter);
        //下拉刷新的组件
        MyIntenalHeader myIntenalHeader = new MyIntenalHeader(this, R.layout.item_head);
        smart_refresh_view.setRefreshHeader(myIntenalHeader);
        // Item taps are dispatched by message type: "2" opens the image viewer, "3" toggles voice
        // playback, and "4" checks a red packet. The image and red-packet cases stop any playing
        // voice first.
        mAdapter.setOnClickItemListener(new NewChatSingleMessageAdapter.OnClickItemListener() {
            @Override
            public void onItemClick(String msg_type, String message, String msg_id, String extras) {
                switch (msg_type) {
                    case "2":
                        stopPlay();
                        if (message != null && StringUtils.isNotBlank(message)) {
                            ShowPicturesActivity.startthis(getActivity(), friend_id, uu_id, "single", message);
                        }
                        break;
                    case "3":
                        // Every voice row's playing flag is cleared first. If audio is playing,
                        // the tap only stops it, so tapping a second voice message while one plays
                        // takes two taps to start the new one. Otherwise, the tapped row's extras
                        // give the audio path, that row is flagged as playing, and play clears the
                        // flag when the sound ends. Malformed extras end up in the catch and are
                        // only printed.
                        try {
                            //全部关闭
                            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                                if (mAdapter.getItem(i).getMsg_type().equals("3")) {
                                    mAdapter.getItem(i).setIsPlayVoice(false);
                                    mAdapter.notifyItemChanged(i);
                                }
                            }
                            if (mediaManagerUtils != null) {
                                if (MediaManagerUtils.isPlaying()) {
                                    MediaManagerUtils.stop();
                                } else {
                                    ImageOrAudioOrRedInfoVo vo = null;
                                    vo = Json.str2Obj(extras, ImageOrAudioOrRedInfoVo.class);
                                    for (int i = 0; i < mAdapter.getItemCount(); i++) {
                                        if (mAdapter.getItem(i).getMessage_id().equals(msg_id)) {
                                            mAdapter.getItem(i).setIsPlayVoice(true);
                                            mAdapter.notifyItemChanged(i);
                                            play(vo.getAudioPath(), msg_id);
                                            break;
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Red-packet extras carry the red id; the status check decides between the
                    // claim dialog and the details screen.
                    case "4":
                        try {
                            stopPlay();
                            ImageOrAudioOrRedInfoVo vo = null;
                            vo = Json.str2Obj(extras, ImageOrAudioOrRedInfoVo.class);
                            getRedStatus(vo.getRed_id(), msg_id, vo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onItemHeadClick(String friendId) {
                stopPlay();
                FriendDetailsActivity.startthis(getActivity(), friendId, false);
            }

            @Override
            public void onUrlClick(String url) {
                stopPlay();
                HtmlActivity.startthis(getActivity(), url);
            }
        });
        // The row view's size and on-screen location are passed on so the popup can be placed
        // against the pressed bubble.
        mAdapter.setOnLongItemClickListener(new NewChatSingleMessageAdapter.OnLongItemClickListener() {
            @Override
            public void onLongItemClick(int position, ChatMessage message, View view, int[] location) {
                showPopupWindow(view, view.getWidth(), view.getHeight(), location[0], location[1], message.getMsg_type(), message.getIs_send(),
                        position, message.getMessage_id(), message.getMessage(), message.getExtras());
            }
        });
        et_chat_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Any text swaps the more button for the send button. The gradient is applied again
            // because setBackgroundResource installs a new drawable that does not keep the colors
            // set earlier. Empty text swaps back to the more button.
            @Override
            public void afterTextChanged(Editable s) {
                String mes_text = s.toString();
                if (mes_text.length() > 0) {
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
        // Touching the list hides the keyboard. Returning false leaves the touch unconsumed, so
        // scrolling and item clicks still work.
        rv_chat_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                SoftKeyboardUtils.hideSoftInput(getActivity(), et_chat_message);
                return false;
            }
        });
        // History starts at page 0, loading more from the bottom is off, and each pull-down loads
        // the next older page on top of the list.
        reqPageVo = new ReqPageVo();
        reqPageVo.setPageNo(0);
        smart_refresh_view.setEnableLoadMore(false);
        smart_refresh_view.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getChatHistoricalRecord(false);
            }
        });
        getChatHistoricalRecord(true);
        // Hold-to-talk gesture. DOWN records the start y, starts recording and switches to the
        // active look. MOVE can arm cancellation. UP restores the idle look and then either
        // cancels or stops the recording.
        rl_no_voice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Recorded so MOVE can measure how far the finger has travelled from where
                        // it went down.
                        posY = event.getY();
                        tv_voice_status.setText("松开即可发送，上划即可取消");
                        ChangeColorUtils.setColors((GradientDrawable) rl_no_voice.getBackground(), colors);
                        iv_voice.setImageResource(R.mipmap.talking_btn_bigspeechclick);
                        iv_voice.setColorFilter(Color.parseColor(ThemeColor.chat_ffffff));
                        audioManageUtils.startRecord();
                        break;
                    // CANCEL has no break, so after arming cancellation it falls through to the UP
                    // branch, which discards the clip instead of sending it.
                    case MotionEvent.ACTION_CANCEL:
                        // A gesture cancelled by the system discards the recording like a cancel-armed release.
                        isCancelArmed = true;
                    case MotionEvent.ACTION_UP:
                        tv_voice_status.setText("按住说话");
                        ChangeColorUtils.setColors((GradientDrawable) rl_no_voice.getBackground(), colorsDefual);
                        iv_voice.setImageResource(R.mipmap.talking_btn_bigspeech);
                        iv_voice.setColorFilter(Color.parseColor(ThemeColor.chat_3d76f6));
                        if (audioManageUtils != null) {
                            // Length rules when not cancelled. Under 1000 ms the clip is
                            // discarded. At 60000 ms or more the duration text is fixed at "60"
                            // and a warning is shown, but the clip is still stopped and sent.
                            // Anything in between uses DateUtils.getGapTime, so 1500 ms is sent
                            // and 900 ms is rejected.
                            if (isCancelArmed) {
                                showMsg("取消录音");
                                audioManageUtils.cancelRecord();
                            } else {
                                if (time < 1000) {
                                    showMsg("录音时间太短，请重新录制");
                                    audioManageUtils.cancelRecord();
                                } else {
                                    if (time >= 60000) {
                                        voiceTime = "60";
                                        showMsg("录音时间过长，最多录制60秒");
                                    } else {
                                        voiceTime = DateUtils.getGapTime(time);
                                    }
                                    audioManageUtils.stopRecord();
                                }
                                // voiceTime and time are reset after each non-cancelled release,
                                // so the next recording starts from zero.
                                voiceTime = "0";
                                time = 0;
                            }
                        }
                        isCancelArmed = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        curPosY = event.getY();
                        float d = Math.abs(curPosY - posY);
                        // Counts as a cancel only for an upward move (y decreasing) of more than
                        // 25 px from the down point. Once set, isCancelArmed stays true until
                        // ACTION_UP, even if the finger slides back.
                        if (curPosY - posY < 0 && d > 25) {
                            isCancelArmed = true;
                            tv_voice_status.setText("松开取消");
                            ChangeColorUtils.setColors((GradientDrawable) rl_no_voice.getBackground(), colorsClear);
                            iv_voice.setImageResource(R.mipmap.talking_btn_delete);
                            iv_voice.setColorFilter(Color.parseColor(ThemeColor.chat_ffffff));
                        }
                        break;
                }
                // Returning true claims the DOWN event, which Android needs before it delivers the
                // MOVE and UP events of the same gesture to this listener.
                return true;
            }
        });

    }

    /**
     * Touch y positions from event.getY, so they are relative to the hold-to-talk bar and not to
     * the screen.
     */
    private float posY;
    private float curPosY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger-down outside the focused input's vertical band, the keyboard is hidden if
        // shown and the input loses focus; the event is then dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    if (SoftKeyboardUtils.isSoftShowing(getActivity())) {
                        SoftKeyboardUtils.hideSoftInput(getActivity(), et_chat_message);
                    }
                    if (et_chat_message != null) {
                        et_chat_message.clearFocus();
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // For the other actions, this is what Activity.dispatchTouchEvent does apart from
        // onUserInteraction, which the platform calls only on ACTION_DOWN.
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);

    }

    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText is tested; any other focused view, or none, returns false so the
        // keyboard is left alone.
        if (v != null && (v instanceof EditText)) {
            et_chat_message = (EditText) v;
            // The input's window coordinates are compared with the touch point. The x test covers
            // the whole screen width, so only the vertical band counts. For an input at top 1500
            // with height 120, touches with y strictly between 1500 and 1620 keep the keyboard,
            // and all others return true.
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int screenWidth = ScreenUtils.getScreenWidth(getActivity());
            // 点击的是输入框区域，保留点击EditText的事件
            if (event.getX() > 0 && event.getX() < screenWidth && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.ll_red_packet, R.id.ll_talking_camera, R.id.ll_talking_phone,
            R.id.et_chat_message, R.id.tv_chat_send, R.id.iv_chat_emo, R.id.iv_chat_more, R.id.iv_chat_voice, R.id.tv_now_message, R.id.iv_deleted_emoji
    })
    public void onClick(View view) {
        // The delete-emoji key is handled before the fast-click guard so repeated presses are not
        // throttled. Any exception while trimming the text is ignored.
        if (view.getId() == R.id.iv_deleted_emoji) {
            try {
                String str = et_chat_message.getText().toString();
                if (StringUtils.isNotBlank(str)) {
                    // Drops the last code point, so a surrogate-pair emoji or a single plain
                    // character is removed as one unit.
                    str = str.substring(0, str.offsetByCodePoints(str.length(), -1));
                    et_chat_message.setText(str);
                    et_chat_message.setSelection(str.length());
                }
            } catch (Exception e) {
            }
            return;
        }
        // preventFastClick returning false means the click came too soon after the previous one,
        // and it is dropped.
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_red_packet:
                isAutonym();
                break;
            // After hiding the keyboard, the panel toggle is posted 100 ms later as handler code
            // 5. The emoji and voice buttons do the same with codes 4 and 3.
            case R.id.iv_chat_more:
                //更多
                if (SoftKeyboardUtils.isSoftShowing(getActivity())) {
                    SoftKeyboardUtils.hideSoftInput(getActivity(), et_chat_message);
                }
                if (handler != null)
                    handler.sendEmptyMessageDelayed(5, 100);
                break;
            case R.id.iv_chat_emo:
                //表情
                if (SoftKeyboardUtils.isSoftShowing(getActivity())) {
                    SoftKeyboardUtils.hideSoftInput(getActivity(), et_chat_message);
                }
                if (handler != null)
                    handler.sendEmptyMessageDelayed(4, 100);
                break;
            case R.id.iv_chat_voice:
                //语音
                if (SoftKeyboardUtils.isSoftShowing(getActivity())) {
                    SoftKeyboardUtils.hideSoftInput(getActivity(), et_chat_message);
                }
                // Without the microphone permission, a request is made and the click ends here; a
                // grant later posts the same code 3 from onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(ChatSingleMessageActivity.this,
                        Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ChatSingleMessageActivity.this, new String[]{Manifest.permission.RECORD_AUDIO},
                            RECORD_AUDIO_PERMISSIONS);
                    return;
                }
                if (handler != null)
                    handler.sendEmptyMessageDelayed(3, 100);
                break;
            // Camera capture needs the runtime permission first. If it is already granted, the
            // picker opens at once, with is_close_websocket set false for the time away.
            case R.id.ll_talking_camera:
                //相机
                if (ContextCompat.checkSelfPermission(ChatSingleMessageActivity.this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ChatSingleMessageActivity.this, new String[]{Manifest.permission.CAMERA},
                            CAMERA_PERMISSIONS);
                    return;
                }
                CustomIntentAction.is_close_websocket = false;
                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, CustomIntentAction.functionConfig, mOnHanlderResultCallback);
                break;
            case R.id.ll_talking_phone:
                //相册
                CustomIntentAction.is_close_websocket = false;
                GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, CustomIntentAction.functionConfig, mOnHanlderResultCallback);
                break;
            // Tapping the input or the new-message banner scrolls to the last row after 100 ms;
            // the handler also hides the banner and resets its count.
            case R.id.et_chat_message:
            case R.id.tv_now_message:
                //键盘
                if (handler != null) {

                    handler.sendEmptyMessageDelayed(1, 100);
                }
                break;
            case R.id.tv_chat_send:
                // Blank or whitespace-only text sends nothing. Otherwise it is sent as type "1",
                // and sendList then clears the input.
                String send_message = et_chat_message.getText().toString();
                if (StringUtils.isBlank(send_message)) {
                    return;
                }
                sendList("1", send_message, null, false);
                break;
        }
    }

    /**
     * Shared callback for both GalleryFinal calls. On success, the first returned photo's path and
     * size are passed to ShowImageActivity; failures are ignored.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                ShowImageActivity.startthis(getActivity(), resultList.get(0).getPhotoPath(), resultList.get(0).getWidth(), resultList.get(0).getHeight());
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case RECORD_AUDIO_PERMISSIONS:
                try {
                    // A grant continues the action that was blocked. On a denial,
                    // shouldShowRequestPermissionRationale returns false when the user has chosen
                    // not to be asked again; in that case a dialog offers the app settings page,
                    // since a new request would not show the system prompt.
                    if (grantResults.length > 0 && grantResults[0]
                            == PackageManager.PERMISSION_GRANTED) {
                        if (handler != null)
                            handler.sendEmptyMessageDelayed(3, 100);

                    } else {
                        //用户不允许
                        if (!shouldShowRequestPermissionRationale(permissions[0])) {
                            //拒绝并且不再提醒
                            showDialogTipUserGoToAppSettting("录音权限不可用", "请在-应用设置-权限-中，允许应用使用录音权限来保存用户数据");
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CAMERA_PERMISSIONS:
                try {
                    if (grantResults.length > 0 && grantResults[0]
                            == PackageManager.PERMISSION_GRANTED) {
                        CustomIntentAction.is_close_websocket = false;
                        GalleryFinal.openCamera(REQUEST_CODE_CAMERA, CustomIntentAction.functionConfig, mOnHanlderResultCallback);

                    } else {
                        //用户不允许
                        if (!shouldShowRequestPermissionRationale(permissions[0])) {
                            //拒绝并且不再提醒
                            showDialogTipUserGoToAppSettting("相机权限不可用", "请在-应用设置-权限-中，允许应用使用相机权限来保存用户数据");
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 用户点击不再提醒的时候，我们需要跳转到App详情页
     *
     * @param title
     * @param message
     */
    private void showDialogTipUserGoToAppSettting(String title, String message) {
        // The dialog cannot be dismissed by back or outside touch. Its positive button opens the
        // system details page for this app's package, where permissions can be changed; the
        // negative button does nothing.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("立即开启", (dialog, which) -> {
                    // 跳转到应用设置界面
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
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
     * 是否实名判断
     */
    private void isAutonym() {
        // Red packets can be sent only by verified users. A verified result opens
        // RedPacketActivity for this friend. Otherwise one OutLoginDialog is created on first need
        // and reused, its confirm listener is set again each time, and confirming opens the
        // verification screen.
        JlHttpUtils.getInterface(WebApiPublicService.class).isAutonym()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable disposable) {

                    }

                    @Override
                    public void onNetReqResult(RespBase resp) {
                        if (resp.isSuccess()) {
                            AutonymVo vo = Json.str2Obj(resp.getResult(), AutonymVo.class);
                            if (vo == null) {
                                return;
                            }
                            if (vo.isIs_autonym()) {
                                RedPacketActivity.startthis(getActivity(), friend_id);
                            } else {
                                if (outLoginDialog == null) {
                                    outLoginDialog = new OutLoginDialog(getActivity(), "是否进行实名认证?");
                                }
                                outLoginDialog.setOnOutClick(new OutLoginDialog.OnOutClick() {
                                    @Override
                                    public void onOut() {
                                        ConfirmAuthenticationActivity.startthis(getActivity(), true);
                                    }
                                });
                                outLoginDialog.show();
                            }

                        } else {
                            showMsg(resp.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable e, RespBase resp) {
                    }

                });
    }

    private OutLoginDialog outLoginDialog;

    /**
     * 显示或者隐藏更多
     */
    private void showOrhideMore() {
        // Schedules a scroll to the bottom, toggles the more panel and hides the voice and emoji
        // panels at once. The three toggles below share this pattern with their own panel as
        // target.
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

    /**
     * 显示或者隐藏录音
     */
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

    /**
     * 显示或者隐藏表情
     */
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
     * Slides a panel by its own height over 200 ms. A visible panel slides down and becomes GONE
     * only when the animation ends. A hidden panel becomes VISIBLE at once and slides up from one
     * height below its place.
     */
    private void showOrHint(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0.0f
                    , Animation.RELATIVE_TO_SELF, 1.0f);
            animation.setDuration(200);
            view.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1f,
                    Animation.RELATIVE_TO_SELF, 0);
            animation.setDuration(200);
            view.startAnimation(animation);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Request codes passed to GalleryFinal; REQUEST_CODE_GALLERY is also compared in
     * onActivityResult to pick up an edited image path.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RED_RESULT_CODE) {
            // A red packet made on the other screen comes back here and is sent with is_red true.
            // That path stores and posts the message but does not send it through the handler.
            if (resultCode == Activity.RESULT_OK) {
                //成功
                ImageOrAudioOrRedInfoVo red = (ImageOrAudioOrRedInfoVo) data.getSerializableExtra("ImageOrAudioOrRedInfoVo");
                sendList("4", "红包", red, true);
            }
        } else if (requestCode == SINGLE_SETTING_INFO_CODE) {

        } else if (requestCode == REQUEST_CODE_GALLERY) {
            // The returned "path" file is uploaded as an image (type "2") together with the extras
            // object from the result, and the message is sent when the upload finishes.
            if (data != null) {
                String mCroppath = data.getStringExtra("path");
                showProgressBar(null);
                ImageOrAudioOrRedInfoVo formVo = (ImageOrAudioOrRedInfoVo) data.getSerializableExtra("imageOrAudioOrRedInfoVo");
                sendCosXml(new File(mCroppath), formVo, "2");
            }
        } else if (requestCode == 20002) {
            if (data == null) {
                return;
            }
            // A status result for red packets. Every row with the returned msg_id gets the new
            // status written into its extras, and the change is persisted. finalI keeps the index
            // so the store callback redraws just that row.
            String msg_id = data.getStringExtra("msg_id");
            String status = data.getStringExtra("status");
            try {
                if (mAdapter != null) {
                    for (int i = 0; i < mAdapter.getItemCount(); i++) {
                        if (mAdapter.getItem(i).getMessage_id().equals(msg_id)) {
                            ImageOrAudioOrRedInfoVo imageOrRedInfoVo = Json.str2Obj(mAdapter.getItem(i).getExtras(), ImageOrAudioOrRedInfoVo.class);
                            if (imageOrRedInfoVo != null) {
                                imageOrRedInfoVo.setRedStatus(status);
                                ChatApplication.instance.getManager();
                                int finalI = i;
                                MessageDaoUtils.upDataRedStatus(friend_id, uu_id, "single", msg_id, Json.obj2Str(imageOrRedInfoVo), new MessageDaoUtils.OnUpdateRedStatusListener() {
                                    @Override
                                    public void onSuccess() {
                                        mAdapter.notifyItemChanged(finalI);
                                    }
                                });

                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 上传图片或语音
     *
     * @param file 文件 必传字段
     * @param type 类型 必传字段
     */
    private void sendCosXml(File file, final ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo, String type) {
        // Only types "2" (image) and "3" (voice) start an upload; any other type uploads nothing.
        // The listener is set right after starting the upload and receives the type back with the
        // result.
        switch (type) {
            case "2":
                uploadImage.upLoadImage(cosXmlService, file, type);
                break;
            case "3":
                uploadImage.upLoadVoice(cosXmlService, file, type);
                break;
        }
        uploadImage.setOnUploadImageListener(new UploadImage.OnUploadImageListener() {
            @Override
            public void onUpload(String path, String thumbnailPath, String type) {
                // Images keep the uploaded thumbnail in the extras and voice keeps the uploaded
                // audio path. In both cases the uploaded path becomes the message text, and the
                // progress bar is hidden on both success and failure.
                if (type.equals("2")) {
                    //图片
                    imageOrAudioOrRedInfoVo.setThumbnailPath(thumbnailPath);
                } else {
                    //语音
                    imageOrAudioOrRedInfoVo.setAudioPath(path);
                }
                sendList(type, path, imageOrAudioOrRedInfoVo, false);
                hiddenProgressBar();
            }

            @Override
            public void onFail(String msgType) {
                hiddenProgressBar();
            }
        });

    }

    /**
     * 发送消息
     *
     * @param msg_type            自定义类型
     * @param message             发送的自定义字段
     * @param imageOrAudioOrRedVo 扩展字段保存图片的后缀 和高度宽度
     */
    private void sendList(String msg_type, String message, ImageOrAudioOrRedInfoVo imageOrAudioOrRedVo, boolean is_red) {
        // Builds and stores an outgoing message with a fresh id and the current time. success is 2
        // when the friend is blocked, 1 for a red packet and 0 otherwise. The from fields are
        // filled with the friend's details, like the recipient fields.
        String message_id = MessageIdUtils.getMessageId();
        chatMessage = new ChatMessage();
        chatMessage.setIs_send(true);
        if (is_black == 0) {
            if (is_red) {
                chatMessage.setSuccess(1);
            } else {
                chatMessage.setSuccess(0);
            }
        } else {
            chatMessage.setSuccess(2);
        }
        chatMessage.setIs_read(false);
        chatMessage.setFrom_id(friend_id);
        chatMessage.setFrom_head(friend_head);
        chatMessage.setFrom_name(friend_name);
        chatMessage.setFriend_id(friend_id);
        chatMessage.setFriend_name(friend_name);
        chatMessage.setFriend_head(friend_head);
        chatMessage.setUu_id(uu_id);
        chatMessage.setUu_name(uu_name);
        chatMessage.setUu_head(uu_head);
        chatMessage.setMsg_type(msg_type);
        chatMessage.setMessage(message);
        chatMessage.setConversation_type("single");
        chatMessage.setIsPlayVoice(false);
        chatMessage.setType(0);
        // Extras are stored as JSON of the image, audio or red-packet data, or as an empty string
        // for plain text.
        if (imageOrAudioOrRedVo != null)
            chatMessage.setExtras(Json.obj2Str(imageOrAudioOrRedVo));
        else
            chatMessage.setExtras("");
        chatMessage.setMessage_id(message_id);
        chatMessage.setMsg_time(System.currentTimeMillis());
        // A normal message is appended and drawn at once. A red packet is posted on RxBus instead,
        // and this activity's own ChatMessage subscriber appends it, since its conversation type
        // is "single" and its from_id equals friend_id.
        if (!is_red) {
            mAdapter.getmItems().add(chatMessage);
            mAdapter.notifyItemInserted(mAdapter.getmItems().size() - 1);
        } else {
            RxBus.get().post(chatMessage);
        }
        // Only text messages clear the input box; images, voice and red packets leave typed text
        // in place.
        if ("1".equals(msg_type))
            et_chat_message.setText("");
        final ChatMessage addedMessage = chatMessage;
        ChatApplication.instance.getManager();
        // Network sending waits until the message is stored. When not blocked and not a red
        // packet, handler code 2 scrolls to the bottom and sends the stored message. The 50 passed
        // to sendMessageAtTime is an absolute uptime that has already passed, so the handler takes
        // the message at its next turn.
        MessageDaoUtils.addChatMessage(addedMessage, false, new MessageDaoUtils.OnAddMessageListener() {
            @Override
            public void onAddMsg() {
                if (is_black == 0) {
                    if (!is_red)
                        if (handler != null) {
                            Message msg = handler.obtainMessage(2, addedMessage);
                            handler.sendMessageAtTime(msg, 50);
                        }
                    chatMessage = null;
                } else {
                    //拉黑状态
                    String new_msg_id = MessageIdUtils.getMessageId();
                    // When blocked, the original message stays with success 2 and is not sent. A
                    // local type "5" notice is added, stored, and followed by a scroll to the
                    // bottom.
                    ChatMessage blockedNotice = new ChatMessage();
                    blockedNotice.setIs_send(true);
                    blockedNotice.setSuccess(1);
                    blockedNotice.setIs_read(false);
                    blockedNotice.setFrom_id(friend_id);
                    blockedNotice.setFrom_head(friend_head);
                    blockedNotice.setFrom_name(friend_name);
                    blockedNotice.setFriend_id(friend_id);
                    blockedNotice.setFriend_name(friend_name);
                    blockedNotice.setFriend_head(friend_head);
                    blockedNotice.setUu_id(uu_id);
                    blockedNotice.setMsg_type("5");
                    blockedNotice.setUu_name(uu_name);
                    blockedNotice.setUu_head(uu_head);
                    blockedNotice.setConversation_type("single");
                    blockedNotice.setIsPlayVoice(false);
                    blockedNotice.setType(0);
                    blockedNotice.setExtras("");
                    blockedNotice.setMessage_id(new_msg_id);
                    blockedNotice.setMsg_time(System.currentTimeMillis());
                    blockedNotice.setMessage("你已拉黑好友");
                    if (mAdapter != null) {
                        mAdapter.getmItems().add(blockedNotice);
                        mAdapter.notifyItemInserted(mAdapter.getmItems().size() - 1);
                    }
                    ChatApplication.instance.getManager();
                    MessageDaoUtils.addChatMessage(blockedNotice, false, new MessageDaoUtils.OnAddMessageListener() {
                        @Override
                        public void onAddMsg() {
                            if (handler != null) {
                                handler.sendEmptyMessageDelayed(1, 100);
                            }
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }

            }

            @Override
            public void onFail() {

            }
        });

    }

    /**
     * 发送消息
     */
    private void sendMessage(ChatMessage chatMessage) {
        // Wraps the stored message's content, extras, type and id with the friend as target into
        // the shared "single.message" envelope. The envelope is serialized into the shared
        // SendMessage, which is posted for whatever subscribes to SendMessage to deliver.
        SendMsgDataVo sendMsgDataVo = new SendMsgDataVo();
        sendMsgDataVo.setTarget_id(friend_id);
        sendMsgDataVo.setContent(chatMessage.getMessage());
        sendMsgDataVo.setExtras(chatMessage.getExtras());
        sendMsgDataVo.setMsg_type(chatMessage.getMsg_type());//自定义信息类型
        sendMsgDataVo.setMsg_id(chatMessage.getMessage_id());
        sendMessageVo.setData(sendMsgDataVo);
        sendMessage.setMessage(Json.obj2Str(sendMessageVo));
        RxBus.get().post(sendMessage);
    }

    /**
     * 获取到聊天记录
     */
    private void getChatHistoricalRecord(boolean is_new) {
        ChatApplication.instance.getManager();
        // The store callback stops the pull-down spinner and inserts rows one at a time at index
        // 0. A page returned as [a, b, c] therefore appears as c, b, a above the existing rows, so
        // the store's order is reversed on screen.
        MessageDaoUtils.getChatHistoricalRecord(friend_id, uu_id, "single", reqPageVo.getPageNo(), new MessageDaoUtils.OnChatMessageListener() {
            @Override
            public void onChatMessage(List<ChatMessage> data) {
                if (smart_refresh_view != null) {
                    smart_refresh_view.finishRefresh();
                }
                if (data != null && data.size() > 0) {
                    if (mAdapter != null) {
                        for (int i = 0; i < data.size(); i++) {
                            mAdapter.getmItems().add(0, data.get(i));
                            mAdapter.notifyItemInserted(0);
                        }
                    }
                }
                // The page index moves on even when the page is empty or the adapter is gone, so a
                // later pull asks for the page after that.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
            }

        });
    }

    private void stopPlay() {
        // The player is reset on a computation thread. Completion then returns to the main thread
        // and clears the playing flag on every voice row, whether or not anything was playing.
        Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            if (mediaManagerUtils != null) {
                if (MediaManagerUtils.isPlaying()) {
                    MediaManagerUtils.reset();
                }
            }
            emitter.onComplete();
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
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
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
     * 播放
     *
     * @param audioPath  播放路径
     * @param message_id id
     */
    private void play(String audioPath, String message_id) {
        // Playback is started from a computation thread, and the player's completion callback
        // completes the stream. Every row with the given message id then has its playing flag
        // cleared on the main thread.
        Observable.create((ObservableOnSubscribe<Object>) emitter -> MediaManagerUtils.playSound(getActivity(), audioPath, player -> emitter.onComplete())).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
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

    private void showPopupWindow(View view, int w, int h, int x, int y, String msg_type, boolean is_send, int position,
                                 String msg_id, String message, String extras) {
        // The popup is built from the pressed row's geometry, message type and direction, and each
        // of its actions works on that row's id, text and extras.
        WithdrawOrDeletedMessagePopupWindow popupWindow = new WithdrawOrDeletedMessagePopupWindow(getActivity(), view, w, h, x, y, msg_type, is_send, true, 0);
        popupWindow.setOnItemClickListener(new WithdrawOrDeletedMessagePopupWindow.OnItemClickListener() {
            @Override
            public void onForwardClick(String msgType) {
                new MessageActionListener(ChatSingleMessageActivity.this, message, extras, msg_id).onForwardClick(msgType);
            }

            // Deletes through the store with the delete flag set to true; the WithdrawMessage
            // handler calls the same method with false. On success only the first matching row is
            // removed; on failure the whole list is redrawn.
            @Override
            public void onDeleteClick() {
                ChatApplication.instance.getManager();
                MessageDaoUtils.deletedOrWithdrawChatMessage(friend_id, msg_id, rxUserInfoVo.getUid(), true, "single", uu_name, new MessageDaoUtils.OnDeletedOrWithdrawChatMessageListener() {
                    @Override
                    public void onDeletedOrWithdrawChatMessage() {
                        if (mAdapter == null) {
                            return;
                        }
                        for (int i = 0; i < mAdapter.getItemCount(); i++) {
                            if (mAdapter.getItem(i).getMessage_id().equals(msg_id)) {
                                mAdapter.getmItems().remove(i);
                                mAdapter.notifyItemRemoved(i);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onFail() {
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }

            @Override
            public void onWithdrawClick() {
                //撤回结果由WithdrawMessage回传后刷新
                SendMsgDataVo sendMsgDataVo = new SendMsgDataVo();
                // The retract payload carries only the target and the message id, and it reuses
                // the shared envelope and SendMessage objects that normal sends use.
                sendMsgDataVo.setTarget_id(friend_id);
                sendMsgDataVo.setMsg_id(msg_id);
                sendWithdrawMessageVo.setData(sendMsgDataVo);
                sendMessage.setMessage(Json.obj2Str(sendWithdrawMessageVo));
                RxBus.get().post(sendMessage);
            }

            @Override
            public void onCopyClick() {
                // Puts the message text on the clipboard as plain text with no label.
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, message));
                }
            }
        });

    }

    /**
     * 转发消息
     */
    final void sendForward(ChatMessage chatMessage, String msg_type, ContactBean contactBean, String message_id, String content, String extras) {
        // Changes the caller's ChatMessage in place, posts it on RxBus and stores it. After the
        // store reports success, it builds a fresh envelope and sends it. Group forwards use the
        // message's from_id as gid; single forwards use its friend_id as target. Any exception is
        // printed and the forward stops.
        try {
            chatMessage.setMsg_type(msg_type);
            chatMessage.setMessage(content);
            chatMessage.setConversation_type(contactBean.getConversation_type());
            chatMessage.setIsPlayVoice(false);
            chatMessage.setExtras(extras);
            chatMessage.setMessage_id(message_id);
            chatMessage.setMsg_time(System.currentTimeMillis());
            RxBus.get().post(chatMessage);
            ChatApplication.instance.getManager();
            MessageDaoUtils.addChatMessage(chatMessage, false, new MessageDaoUtils.OnAddMessageListener() {
                @Override
                public void onAddMsg() {
                    SendMessageVo sendMessageVo = new SendMessageVo();
                    SendMsgDataVo sendMsgDataVo = new SendMsgDataVo();
                    // The conversation type comes from the chosen contact, so the same method
                    // covers both group and one-to-one targets; only the action name and the id
                    // field differ.
                    if (contactBean.getConversation_type().equals("group")) {
                        //群聊
                        sendMessageVo.setAction("group.message");
                        sendMsgDataVo.setGid(chatMessage.getFrom_id());
                    } else {
                        sendMessageVo.setAction("single.message");
                        sendMsgDataVo.setTarget_id(chatMessage.getFriend_id());
                    }
                    sendMsgDataVo.setExtras(chatMessage.getExtras());
                    sendMsgDataVo.setContent(chatMessage.getMessage());
                    sendMsgDataVo.setMsg_id(chatMessage.getMessage_id());
                    sendMsgDataVo.setMsg_type(chatMessage.getMsg_type());
                    sendMessageVo.setData(sendMsgDataVo);
                    sendMessage.setMessage(Json.obj2Str(sendMessageVo));
                    RxBus.get().post(sendMessage);
                }

                @Override
                public void onFail() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen closes the more panel, hides the keyboard and stops voice playback.
        // The voice and emoji panels keep their state.
        if (ll_more_content.getVisibility() == View.VISIBLE) {
            ll_more_content.setVisibility(View.GONE);
        }
        if (SoftKeyboardUtils.isSoftShowing(getActivity())) {
            SoftKeyboardUtils.hideSoftInput(getActivity(), et_chat_message);
        }
        stopPlay();
    }

    @Override
    protected void onDestroy() {
        // Listeners and references are cleared here. The handler is emptied of pending codes and
        // set to null, so each guarded handler call elsewhere becomes a no-op. The COS service is
        // released, and the open-chat marker goes back to "0".
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.setOnClickItemListener(null);
            mAdapter = null;
        }
        if (rv_chat_list != null) {
            rv_chat_list.setOnTouchListener(null);
            rv_chat_list.setAdapter(null);
            layoutManager = null;
            smart_refresh_view.setOnRefreshListener(null);
            smart_refresh_view = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (cosXmlService != null) {
            cosXmlService.release();
        }
        if (uploadImage != null) {
            uploadImage.setOnUploadImageListener(null);
        }
        if (gridList != null) {
            gridList.clear();
            gridList = null;
        }
        if (openRedDialog != null) {
            openRedDialog.setOnClickListener(null);
            openRedDialog.cancel();
            openRedDialog = null;
        }
        //结束语音的播放，主动的释放资源
        if (mediaManagerUtils != null) {
            // The static player is stopped and released only if audio is playing at this moment.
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
        if (outLoginDialog != null) {
            outLoginDialog.setOnOutClick(null);
            outLoginDialog.cancel();
            outLoginDialog = null;
        }
        CustomIntentAction.single_from_id = "0";
    }

    /**
     * 红包弹框
     */
    OpenRedDialog openRedDialog;

    @Override
    protected void registObservable() {
        super.registObservable();
        sendMessageStatusObservable = RxBus.get().register(SendMessageStatus.class);
        sendMessageStatusObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SendMessageStatus>() {
            @Override
            public void accept(SendMessageStatus sendMessageStatus) throws Exception {
                if (!isActive()) {
                    return;
                }
                // A send-status event only redraws the first row with the matching id; the status
                // value is not written to the row here.
                if (sendMessageStatus == null || mAdapter == null || is_finish) {
                    return;
                }
                String msg_id = sendMessageStatus.getMsg_id();
                if (mAdapter != null) {
                    List<ChatMessage> chatMessages = mAdapter.getmItems();
                    for (int i = 0; i < chatMessages.size(); i++) {
                        if (chatMessages.get(i).getMessage_id().equals(msg_id)) {
                            mAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        });
        withdrawMessageObservable = RxBus.get().register(WithdrawMessage.class);
        withdrawMessageObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<WithdrawMessage>() {
            @Override
            public void accept(WithdrawMessage withdrawMessage) throws Exception {
                if (!isActive()) {
                    return;
                }
                if (withdrawMessage == null || mAdapter == null) {
                    return;
                }
                // Only successful single-chat withdrawals are applied. The store marks the message
                // as withdrawn, and then the first matching row is redrawn; a store failure
                // redraws everything.
                if (withdrawMessage.getSuccess() != 1) {
                    return;
                }
                if (!withdrawMessage.getConversation_type().equals("single")) {
                    return;
                }
                if (is_finish) {
                    return;
                }
                String msg_id = withdrawMessage.getMsg_id();
                ChatApplication.instance.getManager();
                MessageDaoUtils.deletedOrWithdrawChatMessage(friend_id, msg_id, rxUserInfoVo.getUid(), false, "single", uu_name, new MessageDaoUtils.OnDeletedOrWithdrawChatMessageListener() {
                    @Override
                    public void onDeletedOrWithdrawChatMessage() {
                        for (int i = 0; i < mAdapter.getItemCount(); i++) {
                            if (mAdapter.getItem(i).getMessage_id().equals(msg_id)) {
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
        unReadVoObservable = RxBus.get().register(UnReadVo.class);
        unReadVoObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UnReadVo>() {
            @Override
            public void accept(UnReadVo unReadVo) throws Exception {
                if (!isActive()) {
                    return;
                }
                if (mAdapter == null) {
                    return;
                }
                if (unReadVo == null) {
                    return;
                }
                // Read receipts are applied only for this friend's single chat. msgIds is a JSON
                // list of ids, an empty list does nothing, and every listed row in view is
                // redrawn.
                if (!friend_id.equals(unReadVo.getFrom_id())) {
                    return;
                }
                if (!unReadVo.getConversation_type().equals("single")) {
                    return;
                }
                if (is_finish) {
                    return;
                }
                List<String> ids = Json.str2List(unReadVo.getMsgIds(), String.class);
                if (ids.size() == 0) {
                    return;
                }
                List<ChatMessage> chatMessages = mAdapter.getmItems();
                for (int i = 0; i < chatMessages.size(); i++) {
                    if (ids.contains(chatMessages.get(i).getMessage_id())) {
                        mAdapter.notifyItemChanged(i);
                    }
                }


            }
        });
        rxBusWebVoObservable = RxBus.get().register(RxBusWebVo.class);
        rxBusWebVoObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxBusWebVo>() {
            @Override
            public void accept(RxBusWebVo rxBusWebVo) {
                if (rxBusWebVo != null) {
                    if (is_finish) {
                        return;
                    }
                    if (pb_title == null) {
                        return;
                    }
                    // Shows the title progress bar while the connection reports failure and hides
                    // it on success. This handler does not check isActive.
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
            }
        });

        stringObservable = RxBus.get().register(String.class);
        stringObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String text) {
                if (!isActive()) {
                    return;
                }
                if (StringUtils.isBlank(text)) {
                    return;
                }
                if (is_finish) {
                    return;
                }
                // One fixed text clears the visible list. Any other non-blank string is appended
                // to the input, with the cursor moved to the end.
                if (text.equals("清除单聊聊天记录")) {
                    //清除聊天记录
                    mAdapter.getmItems().clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    et_chat_message.setText(et_chat_message.getText().toString() + text);
                    et_chat_message.setSelection(et_chat_message.getText().toString().length());
                }
            }
        });
        chatMessageObservable = RxBus.get().register(ChatMessage.class);
        chatMessageObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(chatMessage -> {
            // Only messages with an id, in a single conversation whose from_id equals this friend,
            // are shown. One already present by equals is skipped, which also drops repeats of
            // this activity's own red-packet posts.
            if (chatMessage == null || StringUtils.isBlank(chatMessage.getMessage_id())) {
                return;
            }
            if (mAdapter == null) {
                return;
            }
            if (!chatMessage.getConversation_type().equals("single")) {
                return;
            }
            if (!chatMessage.getFrom_id().equals(friend_id)) {
                return;
            }
            if (is_finish) {
                return;
            }
            if (mAdapter.getmItems().contains(chatMessage)) {
                return;
            }
            // Bottom position is checked before inserting, since the new row would change the
            // scroll range. At the bottom, the list follows the new row after 100 ms. Otherwise
            // the banner counts up, so two messages while scrolled up show "2条新消息".
            boolean is_slide_to_bottom = isSlideToBottom();
            mAdapter.getmItems().add(chatMessage);
            mAdapter.notifyItemInserted(mAdapter.getmItems().size() - 1);
            if (is_slide_to_bottom) {
                if (handler != null)
                    handler.sendEmptyMessageDelayed(1, 100);
            } else {
                nowMessageNumber++;
                tv_now_message.setVisibility(View.VISIBLE);
                tv_now_message.setText(nowMessageNumber + "条新消息");
            }
        });
        clearingChatVoObservable = RxBus.get().register(ClearingChatVo.class);
        clearingChatVoObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(clearingChatVo -> {
            if (clearingChatVo != null && clearingChatVo.isClearing()) {
                if (mAdapter == null) {
                    return;
                }
                if (!clearingChatVo.getConversation_type().equals("single")) {
                    return;
                }
                if (is_finish) {
                    return;
                }
                // Applies only to this friend and this user. A clear time of 0 empties the list;
                // any other value removes just the listed messages that are present by equals. The
                // list is redrawn in both cases.
                if (clearingChatVo.getFrom_id().equals(friend_id) && clearingChatVo.getUu_id().equals(uu_id)) {
                    if (clearingChatVo.getClearTime() == 0) {
                        mAdapter.getmItems().clear();
                    } else {
                        if (mAdapter != null && mAdapter.getItemCount() > 0 && clearingChatVo.getmDates() != null && clearingChatVo.getmDates().size() > 0) {
                            for (ChatMessage chatMessage1 : clearingChatVo.getmDates()) {
                                if (mAdapter.getmItems().contains(chatMessage1)) {
                                    mAdapter.getmItems().remove(chatMessage1);
                                }
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        acceptWithdrawMessageObservable = RxBus.get().register(AcceptWithdrawMessage.class);
        acceptWithdrawMessageObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(acceptWithdrawMessage -> {
            if (!isActive()) {
                return;
            }
            if (acceptWithdrawMessage == null || mAdapter == null) {
                return;
            }
            if (!acceptWithdrawMessage.getConversation_type().equals("single")) {
                return;
            }
            if (is_finish) {
                return;
            }
            // Redraws the first row whose id occurs anywhere within the event's msg_id string.
            String msg_id = acceptWithdrawMessage.getMsg_id();
            List<ChatMessage> chatMessages = mAdapter.getmItems();
            for (int i = 0; i < chatMessages.size(); i++) {
                if (msg_id.contains(chatMessages.get(i).getMessage_id())) {
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }
        });
        refreshAllMessageObservable = RxBus.get().register(RefreshAllMessage.class);
        refreshAllMessageObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(refreshAllMessage -> {
            if (isActive() && refreshAllMessage != null) {
                if (!is_finish) {
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        addOrRemoveBlackObservable = RxBus.get().register(AddOrRemoveBlack.class);
        addOrRemoveBlackObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(addOrRemoveBlack -> {
            if (isActive() && addOrRemoveBlack != null) {
                if (!is_finish) {
                    // Later sends read this value, so a block or unblock takes effect for the next
                    // message without reopening the screen.
                    is_black = addOrRemoveBlack.getIs_black();
                }
            }
        });
    }

    /**
     * Created during construction on the main thread, so its callbacks run there. Codes: 1 scrolls
     * to the last row, 2 scrolls and sends the attached message, and 3, 4 and 5 toggle the voice,
     * emoji and more panels. Every code first hides the new-message banner and resets its count.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (tv_now_message.getVisibility() == View.VISIBLE) {
                nowMessageNumber = 0;
                tv_now_message.setVisibility(View.GONE);
            }
            switch (msg.what) {
                case 1:
                    if (mAdapter != null) {
                        // Does nothing before initView has created the adapter.
                        layoutManager.scrollToPositionWithOffset(mAdapter.getItemCount() - 1, Integer.MIN_VALUE);
                    }
                    break;
                case 2:
                    if (mAdapter != null) {
                        layoutManager.scrollToPositionWithOffset(mAdapter.getItemCount() - 1, Integer.MIN_VALUE);
                    }
                    ChatMessage chatMessage = (ChatMessage) msg.obj;
                    if (chatMessage != null) {
                        sendMessage(chatMessage);
                    }
                    break;
                case 3:
                    //语音消息
                    showOrHideVoice();
                    break;
                case 4:
                    //表情
                    showOrHideEmoj();
                    break;
                case 5:
                    //更多
                    showOrhideMore();
                    break;
            }
            return false;
        }
    });

    /**
     * 是否已滑动到底部
     */
    private boolean isSlideToBottom() {
        if (rv_chat_list == null) {
            return false;
        }
        // At the bottom when the visible extent plus the scroll offset reaches the total range.
        // For example, range 3000 and extent 1000 give true at offset 2000 and false at offset
        // 1900.
        if (rv_chat_list.computeVerticalScrollExtent() + rv_chat_list.computeVerticalScrollOffset() >=
                rv_chat_list.computeVerticalScrollRange())
            return true;
        return false;
    }

    @Override
    public void unRegistObservable() {
        // Each event class is unregistered with the same Observable instance saved when it was
        // registered.
        super.unRegistObservable();
        RxBus.get().unregister(SendMessageStatus.class, sendMessageStatusObservable);
        RxBus.get().unregister(RxBusWebVo.class, rxBusWebVoObservable);
        RxBus.get().unregister(String.class, stringObservable);
        RxBus.get().unregister(ChatMessage.class, chatMessageObservable);
        RxBus.get().unregister(ClearingChatVo.class, clearingChatVoObservable);
        RxBus.get().unregister(UnReadVo.class, unReadVoObservable);
        RxBus.get().unregister(WithdrawMessage.class, withdrawMessageObservable);
        RxBus.get().unregister(AcceptWithdrawMessage.class, acceptWithdrawMessageObservable);
        RxBus.get().unregister(RefreshAllMessage.class, refreshAllMessageObservable);
        RxBus.get().unregister(AddOrRemoveBlack.class, addOrRemoveBlackObservable);
    }

    @Override
    public void onBackPressed() {
        // The flag is set before the platform starts finishing, so RxBus subscribers ignore events
        // that arrive during teardown.
        is_finish = true;
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // Posts the last row on RxBus after finishing so other ChatMessage subscribers can see the
        // latest message. This activity's own subscriber drops it because the list already
        // contains it. With no adapter or an empty list, nothing is posted.
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            RxBus.get().post(mAdapter.getItem(mAdapter.getItemCount() - 1));
        }
    }

    @Override
    protected boolean showTitleBar() {
        // White title bar with the right icon shown. The icon opens the chat info screen for this
        // friend and user, and the base class's result is returned unchanged.
        xqtitle_room.setBackgroundColor(getResources().getColor(R.color.white));
        xqtitle_right_more_image.setVisibility(View.VISIBLE);
        xqtitle_right_more_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatSingleInfoActivity.startthis(getActivity(), friend_id, uu_id);
            }
        });
        return super.showTitleBar();
    }


}
