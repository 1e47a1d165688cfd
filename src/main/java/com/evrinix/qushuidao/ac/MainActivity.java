/*
 * Main screen of the chat client. It checks the saved login token with the server and builds the
 * three tabs (messages, address book, me) only if the token is still valid; otherwise it shows an
 * expired-login banner. It then downloads the friend list and the group list, along with each
 * group's members, and saves them through the application's manager. Two flags and a counter track
 * when both downloads have ended; once they have, it opens the websocket and starts and binds the
 * clearing service. The activity also turns RxBus events into websocket sends, tab badges and
 * logout teardown, and it handles QR scan results, the camera permission and the double-press
 * exit.
 */
package com.evrinix.qushuidao.ac;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.common.vo.IsAccount;
import com.wz.common.vo.RxBusVo;
import com.wz.jltools.JlBaseFragment;
import com.wz.jltools.adapter.BaseFrgPagerAdapter;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.CheckTokenRequest;
import com.wz.jltools.requestvo.CollectInfoRequest;
import com.wz.jltools.requestvo.PrivacyRequest;
import com.wz.jltools.requestvo.ScanAddGroupRequest;
import com.wz.jltools.rxbus.PermChange;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.RxBus;
import com.wz.jltools.util.ToastUtils;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.CustomIntentAction;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.capture.MyCaptureActivity;
import com.evrinix.qushuidao.ac.friend.AddFriendActivity;
import com.evrinix.qushuidao.ac.friend.FriendDetailsActivity;
import com.evrinix.qushuidao.ac.friend.ScanAddGroupActivity;
import com.evrinix.qushuidao.ac.group.ChatGroupMessageActivity;
import com.evrinix.qushuidao.ac.user.code.QrCodeCollectActivity;
import com.evrinix.qushuidao.ac.user.receivables.ReceivablesActivity;
import com.evrinix.qushuidao.ac.user.securitySettings.ConfirmAuthenticationActivity;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.dialog.OutLoginDialog;
import com.evrinix.qushuidao.frg.MainAddressBookFragment;
import com.evrinix.qushuidao.frg.MainMeFragment;
import com.evrinix.qushuidao.frg.MainMessageFragment;
import com.evrinix.qushuidao.manager.CallBack;
import com.evrinix.qushuidao.manager.HttpManager;
import com.evrinix.qushuidao.service.ClearingTimeService;
import com.evrinix.qushuidao.utils.ForegroundCallbacks;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.utils.QrUtils;
import com.evrinix.qushuidao.vo.CheckTokenVo;
import com.evrinix.qushuidao.vo.ContactListVo;
import com.evrinix.qushuidao.vo.GroupFriendVo;
import com.evrinix.qushuidao.vo.MyGroupVo;
import com.evrinix.qushuidao.vo.SearchFriendVo;
import com.evrinix.qushuidao.vo.SendReadVo;
import com.evrinix.qushuidao.vo.TimeConfigVo;
import com.evrinix.qushuidao.vo.UnReadMessageVo;
import com.evrinix.qushuidao.vo.rxbus.ApplyFriend;
import com.evrinix.qushuidao.vo.rxbus.SendMessage;
import com.evrinix.qushuidao.vo.type.Type_Code;
import com.evrinix.qushuidao.websocket.WebSocketUtils;
import com.evrinix.qushuidao.wxapi.WXEntryActivity;

import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The startup chain runs onCreate, then checkToken, then initUi and initDao, then the parallel
 * contact and group syncs, then upLoadOver and finally initView; each step starts the next only on
 * success or completion.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.bottom_navigation)
    AHBottomNavigation bottom_navigation;

    @BindView(R.id.view_pager)
    AHBottomNavigationViewPager view_pager;

    @BindView(R.id.view_offine)
    View view_offine;

    @BindView(R.id.ll_login_overdue)
    LinearLayout ll_login_overdue;

    @BindView(R.id.tv_log_back_in)
    TextView tv_log_back_in;

    /**
     * Set in onCreate to the activity being created, so other code can reach the running main
     * screen statically.
     */
    public static MainActivity instance;

    /**
     * Built in initUi in the same order as fragments, so tab position N shows fragments.get(N).
     */
    private ArrayList<AHBottomNavigationItem> bottomNavigationItems = new ArrayList<>();

    /**
     * The order is relied on elsewhere: index 0 is cast to MainMessageFragment and index 1 to
     * MainAddressBookFragment. Set to null in onDestroy.
     */
    private ArrayList<JlBaseFragment> fragments = new ArrayList<>();

    private BaseFrgPagerAdapter adapter = null;

    /**
     * Refreshed from the adapter after each tab switch so pageSelected reaches the newly shown
     * page.
     */
    private JlBaseFragment currentFragment;

    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press always shows the hint.
     */
    private long exitTime;

    /**
     * Each RxBus observable is kept in a field because unRegistObservable must hand the same
     * instance back to RxBus.unregister.
     */
    private Observable<RxBusVo> rxBusVoObservable;

    private Observable<UnReadMessageVo> unReadMessageVoObservable;

    private Observable<SendReadVo> sendReadVoObservable;

    private Observable<ApplyFriend> applyFriendObservable;

    private Observable<SendMessage> sendMessageObservable;

    private Observable<IsAccount> isAccountObservable;

    private Observable<PermChange> permChangeObservable;

    private Observable<Integer> integerObservable;

    /**
     * Read from ChatApplication in onCreate; null means there is no logged-in user and the
     * activity redirects away.
     */
    public RxUserInfoVo rxUserInfoVo;

    private ForegroundCallbacks foregroundCallbacks;

    /**
     * Created in onCreate but added to foregroundCallbacks only in initUi, after the fragments
     * exist. It is removed again in onDestroy.
     */
    private ForegroundCallbacks.Listener listener;

    /**
     * Filled by connection when the bind completes. It stays null before that and is set back to
     * null during teardown.
     */
    private ClearingTimeService clearingTimeService;

    /**
     * Holds the list from the last initData call, with each time multiplied by 1000.
     */
    private List<TimeConfigVo> timeConfigVos;

    /**
     * Real-name prompt. It is created on first need, reused afterwards and cancelled in onDestroy.
     */
    private OutLoginDialog dialog;

    private HttpManager httpManager;

    public ApplyFriend applyFriend;

    private OutLoginDialog outLoginDialog;

    /**
     * Single-thread executor created in initUi. It schedules one member-list request per group,
     * one at a time, and is shut down in onDestroy.
     */
    ExecutorService globalThreadPool;

    /**
     * Set once every group has had its member load counted, or immediately when there are no
     * groups or the request fails.
     */
    boolean isGroup;

    /**
     * Set when the friend list has been saved, or immediately when it is empty, null or
     * unsuccessful.
     */
    private boolean isContact;

    /**
     * Number of groups whose member load has ended. It is compared with the group list size in
     * countGroupLoaded.
     */
    private int groupNumber = 0;

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    public static final int CAMERA_PERMISSIONS = 10001;

    /**
     * True between bindClearingService and the first unbind. It keeps closeWebsocket and onDestroy
     * from unbinding twice.
     */
    private boolean isBindClearService;


    /**
     * Plain launch with no extras; group extras are read only in onNewIntent.
     */
    public static void startthis(Context cx) {
        cx.startActivity(new Intent(cx, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_main);
        httpManager = new HttpManager(this);
        // A null user sends the app to WXEntryActivity and finishes. Code after finish() still
        // runs, so the listener setup and checkToken below execute anyway.
        rxUserInfoVo = ChatApplication.getUserInfo();
        instance = this;
        if (rxUserInfoVo != null) {
            // Stores the uid in a static field that other code reads as the current user id.
            CustomIntentAction.uu_id = rxUserInfoVo.getUid();
        } else {
            WXEntryActivity.startthis(this);
            finish();
        }

        // Initialised with the application instance so the callbacks follow the whole app going to
        // the foreground or background, not only this screen.
        foregroundCallbacks = ForegroundCallbacks.init(ChatApplication.instance);
        listener = new ForegroundCallbacks.Listener() {
            @Override
            public void onBecameForeground() {
                ((MainMessageFragment) fragments.get(0)).connectioning();
                CustomIntentAction.is_became_foreground = true;
                //正在使用app
                WebSocketUtils.getInstance(getActivity()).checkWebsocket();
            }

            @Override
            public void onBecameBackground() {
                // The flag is always cleared, but the socket is closed only when
                // is_close_websocket is set; otherwise the connection stays open in the
                // background.
                CustomIntentAction.is_became_foreground = false;
                if (CustomIntentAction.is_close_websocket) {
                    WebSocketUtils.getInstance(getActivity()).closeConnect();
                }
            }
        };

        // The offline banner only shows a toast; visibility is driven by showOrHide.
        view_offine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.show(getActivity(), "数据收取中...");
            }
        });

        tv_log_back_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Re-login from the expired-session banner. The true argument is passed straight to
               // the application's login starter.
               ChatApplication.instance.startUserLoginActivity(getActivity(),true);
            }
        });

        // No tabs, syncs or socket are created here; everything waits for the server to confirm
        // the token in checkToken.
        checkToken();
    }

    private void checkToken() {
        // If rxUserInfoVo is null, getAccess_token throws inside this try and the catch only
        // prints the stack trace, so nothing further happens.
        try {
            JlHttpUtils.getInterface(WebApiPublicService.class)
                    .checkToken(new CheckTokenRequest(rxUserInfoVo.getAccess_token()))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpSubscriber(this) {
                        @Override
                        public void onNetReqFinshed(boolean hasError, Throwable e, RespBase base) {
                        }

                        @Override
                        public void onNetReqResult(RespBase base) {
                            // Three outcomes: status true hides the banner and builds the UI and
                            // local data; status false shows the expired banner and builds
                            // nothing; a failed response only shows the server message.
                            if (base.isSuccess()) {
                                CheckTokenVo tokenVo = Json.str2Obj(base.getResult(), CheckTokenVo.class);
                                if (tokenVo.isStatus()) {
                                    ll_login_overdue.setVisibility(View.GONE);
                                    initUi();
                                    initDao();
                                } else {
                                    ll_login_overdue.setVisibility(View.VISIBLE);
                                }
                            } else {
                                ToastUtils.show(getActivity(), base.getMessage());
                            }
                        }

                        @Override
                        public void onNetReqStart(Disposable d) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public so other screens or fragments can show or hide the offline banner.
     */
    public void showOrHide(boolean show){
        view_offine.setVisibility(show?View.VISIBLE:View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the following getIntent calls read the new intent instead of the one
        // that first created the activity.
        this.setIntent(intent);
        String group_id = getIntent().getStringExtra("group_id");
        String group_name = getIntent().getStringExtra("group_name");
        String group_head = getIntent().getStringExtra("group_head");
        // isNotBlank ignores null, empty and whitespace-only ids, so only a real group id opens
        // the group chat.
        if (StringUtils.isNotBlank(group_id)){
            ChatGroupMessageActivity.startthis(getActivity(), group_id, group_name, group_head);
        }
    }

    /**
     * Fetches the group time settings, scales each value and stores the list in ChatApplication; a
     * failure only shows the server message.
     */
    private void initData() {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .getGroupTimeConfig()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(this) {
                    @Override
                    public void onNetReqFinshed(boolean hasError, Throwable e, RespBase base) {

                    }

                    @Override
                    public void onNetReqResult(RespBase base) {
                        if (base.isSuccess()) {
                            timeConfigVos = Json.str2List(base.getResult(), TimeConfigVo.class);
                            for (TimeConfigVo configVo : timeConfigVos) {
                                long time = configVo.getTime();
                                // Each time is multiplied by 1000 before saving, so a server value
                                // of 30 is stored as 30000. Stored values are already scaled and
                                // must not be scaled again.
                                configVo.setTime(time * 1000);
                            }
                            ChatApplication.saveTimeConfigs(timeConfigVos);
                        } else {
                            showMsg(base.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {

                    }
                });
    }

    /**
     * 初始化我的信息
     */
    private void initDao() {
        // A user without a uid cannot be keyed in the local store, so nothing is written.
        if (rxUserInfoVo == null || TextUtils.isEmpty(rxUserInfoVo.getUid())) {
            return;
        }
        // The current user is saved as a friend record under its own uid when either a nickname or
        // a head is present; with both empty this step is skipped.
        if (!TextUtils.isEmpty(rxUserInfoVo.getNickname()) || !TextUtils.isEmpty(rxUserInfoVo.getHead()))
            ChatApplication.instance.getManager().addMyFriend(rxUserInfoVo.getUid(), rxUserInfoVo.getNickname(), rxUserInfoVo.getHead()
                    , 0, 0, 0, 0, rxUserInfoVo.getUid(), "");

        // Asks the manager for the unread count of the current user.
        ChatApplication.instance.getManager().getUnReadNumber(rxUserInfoVo.getUid());
    }

    private void initUi() {
        // Colours and tint for the three tabs. Both nav colours come from ThemeColor, with the
        // accent parsed from its string form.
        bottom_navigation.upDataImageColor(ThemeColor.default_333333, ThemeColor.chat_3d76f6);
        AHBottomNavigationItem item1 = new AHBottomNavigationItem(R.string.main_message, R.drawable.selector_main_message, R.color.chat_f5f6fa);
        AHBottomNavigationItem item2 = new AHBottomNavigationItem(R.string.main_address_book, R.drawable.selector_main_address_book, R.color.chat_f5f6fa);
        AHBottomNavigationItem item3 = new AHBottomNavigationItem(R.string.main_me, R.drawable.selector_main_me, R.color.chat_f5f6fa);

        bottomNavigationItems.add(item1);
        bottomNavigationItems.add(item2);
        bottomNavigationItems.add(item3);
        bottom_navigation.addItems(bottomNavigationItems);

        // 是否强制tint
        bottom_navigation.setForceTint(true);
        // 强制显示标题
        bottom_navigation.setForceTitlesDisplay(true);
        // 启用底部导航的滚动平移效果
        bottom_navigation.setBehaviorTranslationEnabled(true);

        bottom_navigation.setInactiveColor(getResources().getColor(R.color.chat_333333));
        bottom_navigation.setAccentColor(Color.parseColor(ThemeColor.chat_3d76f6));
        bottom_navigation.setTitleTextSize(getResources().getDimension(R.dimen.chat_sp_10sp), getResources().getDimension(R.dimen.chat_sp_10sp));

        /** 数据初始化*/
        Bundle mBundle = new Bundle();
        // The same user object goes into one bundle shared by all three fragments.
        mBundle.putSerializable("rxUserInfoVo", rxUserInfoVo);

        // Add order fixes the tab order and the indexes used by the casts elsewhere: 0 messages, 1
        // address book, 2 me.
        fragments.add(MainMessageFragment.newInstance(mBundle));
        fragments.add(MainAddressBookFragment.newInstance(mBundle));
        fragments.add(MainMeFragment.newInstance(mBundle));

        adapter = new BaseFrgPagerAdapter(getSupportFragmentManager(), fragments);
        // Tapping the tab already shown returns at once. Otherwise the pager jumps without
        // animation, and the adapter's current fragment is read afterwards so pageSelected goes to
        // the page just shown.
        bottom_navigation.setOnTabSelectedListener((position, wasSelected) -> {
            if (view_pager.getCurrentItem() == position) {
                return true;
            }
            if (currentFragment == null) {
                currentFragment = adapter.getCurrentFragment();
            }
            view_pager.setCurrentItem(position, false);
            currentFragment = adapter.getCurrentFragment();
            currentFragment.pageSelected();
            return true;
        });

        /*数据->viewpager*/
        view_pager.setOffscreenPageLimit(fragments.size());
        // The offscreen limit equals the fragment count (3), so no tab's fragment is torn down
        // when off screen.
        view_pager.setAdapter(adapter);

        // Must exist before getGroup runs, because getGroup's save callback submits work to it.
        globalThreadPool= Executors.newSingleThreadExecutor();
        // Notification settings and group time configs load independently of the friend and group
        // syncs.
        getUserConfigInfo();
        initData();

        // Registered only now, so foreground events before the token check do not touch the
        // fragments.
        foregroundCallbacks.addListener(listener);


        // The contact and group syncs run in parallel. Each sets its own flag and calls
        // upLoadOver, and initView runs once both flags are true.
        getcontactData();
        getGroup();
    }

    /**
     * Public so other code can trigger a re-sync. A non-empty result is saved, and isContact is
     * set in the save callback; an unsuccessful, null or "[]" result sets it at once so startup is
     * not blocked.
     */
    public void getcontactData() {
        JlHttpUtils.getInterface(WebApiPublicService.class).getFriendList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {
                    }

                    @Override
                    public void onNetReqResult(RespBase base) {
                        if(base.isSuccess() && base.getResult()!=null && !base.getResult().equals("[]")) {
                            List<ContactListVo> list = Json.str2List(base.getResult(), ContactListVo.class);
                            ChatApplication.instance.getManager().addMyFriendList(list,new MessageDaoUtils.OnAddFriendsListener(){
                                @Override
                                public void onSuccess() {
                                    isContact = true;
                                    upLoadOver();
                                }
                            });
                        }else{
                            isContact = true;
                            upLoadOver();
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean hasError, Throwable e, RespBase base) {

                    }
                });
    }

    /**
     * Saves the group list and then loads members for each group. An unsuccessful result or "[]"
     * marks the group side done immediately.
     */
    private void getGroup() {
        JlHttpUtils.getInterface(WebApiPublicService.class).getGroupList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqResult(RespBase base) {
                        if(base.isSuccess() && !base.getResult().equals("[]")) {
                            List<MyGroupVo> list = Json.str2List(base.getResult(), MyGroupVo.class);
                            ChatApplication.instance.getManager().addGroups(list,rxUserInfoVo.getUid(),()->{
                                // Once onDestroy has shut the executor down, no member loads are
                                // scheduled.
                                if (globalThreadPool.isShutdown()) {
                                    return;
                                }
                                // With 3 groups, three requests are queued, each carrying
                                // allNumber 3, so isGroup is set on the third counted completion.
                                for (MyGroupVo vo:list) {
                                    globalThreadPool.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            getGroupPeoples(vo.getId(),list.size());
                                        }
                                    });
                                }
                            });
                        }else{
                            isGroup = true;
                            upLoadOver();
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean hasError, Throwable e, RespBase base) {

                    }
                });
    }

    /**
     * Loads and saves one group's members. Each outcome that reaches onNetReqResult (saved, save
     * failed or server failure) counts once toward allNumber.
     */
    final void getGroupPeoples(String group_id,int allNumber){
        JlHttpUtils.getInterface(WebApiPublicService.class).getGroupUserList(group_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqResult(RespBase base) {
                        if(base.isSuccess()) {
                            List<GroupFriendVo> list = Json.str2List(base.getResult(), GroupFriendVo.class);
                            ChatApplication.instance.getManager().addGroupFriends(list,group_id,rxUserInfoVo.getUid(),new MessageDaoUtils.OnAddGroupFriendListener() {
                                @Override
                                public void onAddGroupFriend() {
                                    countGroupLoaded(allNumber);
                                }
                                @Override
                                public void onAddGroupFriendFail() {
                                    countGroupLoaded(allNumber);
                                }
                            });
                        } else {
                            countGroupLoaded(allNumber);
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean hasError, Throwable e, RespBase base) {

                    }
                });
    }

    /**
     * One group's member load has ended, saved or not. The last of allNumber marks the group side
     * done.
     */
    private void countGroupLoaded(int allNumber) {
        // With allNumber 2, the first call makes groupNumber 1 (no match) and the second makes it
        // 2, which sets isGroup. The counter is not reset here.
        groupNumber++;
        if(allNumber==groupNumber){
            isGroup = true;
            upLoadOver();
        }
    }

    /** 好友和群聊保存结束*/
    final void upLoadOver(){
        // Both syncs must have finished; whichever finishes last triggers initView.
        if(isContact && isGroup){
            initView();
        }
    }

    /**
     * Opens the socket first, then starts the clearing service and binds to it.
     */
    private void initView(){
        initWebSocket();
        startClearingTimeService();
        bindClearingService();
    }

    private void initWebSocket(){
        WebSocketUtils.getInstance(getActivity()).initSocketClient();
    }

    private void startClearingTimeService(){
        Intent intent = new Intent(this, ClearingTimeService.class);
        // From API 26 on, the well-known background limits require startForegroundService, and the
        // service must then promote itself to the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        }else{
            startService(intent);
        }
    }

    /**绑定清理服务的连接*/
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Works only if the service's onBind returns a ClearingTimeServiceBinder; the cast
            // fails otherwise.
            ClearingTimeService.ClearingTimeServiceBinder binder = (ClearingTimeService.ClearingTimeServiceBinder) service;
            clearingTimeService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private void bindClearingService(){
        Intent bindIntent = new Intent(this, ClearingTimeService.class);
        // BIND_AUTO_CREATE creates the service if needed. The flag is set at once, before
        // onServiceConnected arrives.
        bindService(bindIntent, connection, Context.BIND_AUTO_CREATE);
        isBindClearService = true;
    }


    @Override
    public void onBackPressed() {
        // First press shows the hint and stores the time. A second press within 2000 ms (for
        // example 1500 ms later) opens the home screen instead of finishing, so the activity stays
        // alive. A press 2500 ms later only shows the hint again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.show(this, "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    @Override
    protected boolean showTitleBar() {
        // The main screen has no title bar from BaseActivity.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1000 is the scanner started by openZxingSancode. Content that is not a JSON object
        // is shown raw after a prefix; JSON is routed by its type field.
        if (requestCode == 1000) {
            if (data != null) {
                String content = data.getStringExtra(MyCaptureActivity.CODED_CONTENT);
                if (!TextUtils.isEmpty(content)) {
                    logd("code result=" + content);
                    try {
                        if (!QrUtils.isJsonObject(content)) {
                            showMsg(getString(R.string.code_result) + content);
                            return;
                        }
                        JSONObject jsonObject = new JSONObject(content);
                        if (jsonObject.has("type")) {
                            int type = jsonObject.getInt("type");
                            // A payment code goes through the real-name check first, which then
                            // looks up the payee.
                            if (type == Type_Code.COLLECT_CODE.value()) {
                                //个人收款码
                                CollectInfoRequest infoVo = QrUtils.getCollectCode(jsonObject);

                                if (infoVo != null && TextUtils.isEmpty(infoVo.getuId())) {
                                    showMsg(getString(R.string.code_error_account));
                                    return;
                                }
                                // The payee's uid and the parsed payment request go to the
                                // real-name check with isQr false.
                                isAutonym(infoVo.getuId(), infoVo, false);
                            } else if (type == Type_Code.GROUP_CODE.value()) {
                                //群二维码,进入群聊界面
                                ScanAddGroupRequest request = QrUtils.getGroupCode(jsonObject);
                                // A group code without a gid is rejected; otherwise the join
                                // screen opens with the parsed request.
                                if (TextUtils.isEmpty(request.getGid())) {
                                    showMsg(getString(R.string.code_error_group));
                                } else {
                                    ScanAddGroupActivity.startthis(this, request);
                                }
                            } else if (type == Type_Code.PROFILE_CODE.value()) {
                                //个人二维码 进入个人信息
                                String uid = QrUtils.getProfileCodeInfo(jsonObject);
                                // A profile code is looked up with a null infoVo, which searchName
                                // treats as an add-friend lookup.
                                if (!TextUtils.isEmpty(uid))
                                    searchName(uid, null);
                                else
                                    showMsg(getString(R.string.code_error_account));
                            }
                        } else {
                            // A JSON object without a type field is reported as an invalid code. A
                            // type that matches none of the three codes does nothing.
                            showMsg(getString(R.string.code_error));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        logd("code result error:" + e.getMessage());
                    }
                }
            }
        } else if (requestCode == 300 && resultCode == RESULT_OK) {
            // Code 300 with RESULT_OK asks the address book fragment (index 1) to reload only when
            // is_update is true.
            boolean is_refresh=data.getBooleanExtra("is_update",false);
            if(is_refresh) {
                ((MainAddressBookFragment) fragments.get(1)).getcontactData();
            }
        }
    }

    /**
     * An empty account and a null request are passed; isQr true makes a passed check open the
     * user's own collection code screen.
     */
    public void toQrCode() {
        isAutonym("", null, true);
    }

    /**
     * 该界面需要实名，在这里判断
     * 判断是否实名。
     */
    private void isAutonym(final String searchAccount, final CollectInfoRequest infoVo, final boolean isQr) {
        // Acts on the server's real-name status. Verified users either get the QR screen (isQr) or
        // the payee lookup; unverified users get the prompt.
        httpManager.isAutonym(new CallBack<Boolean>() {
            @Override
            public void onResult(Boolean is_real) {
                if (is_real) {
                    if (isQr) {
                        QrCodeCollectActivity.startthis(MainActivity.this);
                    } else {
                        // Emits a single true on an io thread and delivers it on the main thread,
                        // so searchName starts from the main thread.
                        Observable.create(new ObservableOnSubscribe<Boolean>() {
                            @Override
                            public void subscribe(ObservableEmitter<Boolean> emitter) {
                                emitter.onNext(true);
                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean isTrue) {
                                    MainActivity.this.searchName(searchAccount, infoVo);

                                    }
                                });
                    }
                } else {
                    // The dialog is created once and reused. Its click handler is set again each
                    // time before show.
                    if (dialog==null){
                        dialog = new OutLoginDialog(getActivity(), "是否进行实名认证?");
                    }
                    /** 进行实名认证*/
                    dialog.setOnOutClick(() -> ConfirmAuthenticationActivity.startthis(getActivity(), true));
                    dialog.show();
                }
            }

            @Override
            public void onError(String errorMsg) {
                showMsg(errorMsg);
            }
        });
    }

    /**
     * Looks up a user by the given account or uid. A result of the literal string "false" means no
     * match. With infoVo the lookup is for a payment; with null it is for adding a friend.
     */
    private void searchName(String userTel, CollectInfoRequest infoVo) {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .searchFriend(userTel)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqFinshed(boolean hasError, Throwable e, RespBase base) {

                    }

                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqResult(RespBase base) {
                        if (base.isSuccess()) {
                            //个人收款
                            if (infoVo != null) {
                                if (base.getResult().equals("false")) {
                                    MainActivity.this.showMsg("暂无搜索结果哦");
                                } else {
                                    SearchFriendVo friendVo = Json.str2Obj(base.getResult(), SearchFriendVo.class);
                                    // Paying oneself is refused. Otherwise the payment screen
                                    // opens with the payee's head and nickname.
                                    if (friendVo.isMyself()) {
                                        MainActivity.this.showMsg("自己不能给自己付款");
                                    } else {
                                        ReceivablesActivity.startthis(MainActivity.this, infoVo, friendVo.getHead(), friendVo.getNickname());
                                    }
                                }
                            } else {

                                if (base.getResult().equals("false")) {
                                    MainActivity.this.showMsg("暂无搜索结果哦");
                                } else {
                                    SearchFriendVo friendVo = Json.str2Obj(base.getResult(), SearchFriendVo.class);
                                    // Marks the found user with source "1" before it is handed to
                                    // the friend screens.
                                    friendVo.setSource("1");
                                    if (friendVo.isMyself()) {
                                        MainActivity.this.showMsg("自己不能添加自己");
                                    } else {
                                        // An existing friend opens the details screen; anyone else
                                        // opens the add-friend screen with the found user.
                                        if (friendVo.isIs_friend()) {
                                            FriendDetailsActivity.startthis(getActivity(), friendVo.getId(), true);
                                        } else {
                                            AddFriendActivity.startthis(getActivity(), friendVo);
                                        }
                                    }
                                }
                            }
                        } else {
                            MainActivity.this.showMsg(base.getMessage());
                        }
                    }
                });
    }

    /**
     * 扫一扫
     */
    public void zxingSancode() {
        // Without camera permission, the request result arrives in onRequestPermissionsResult,
        // which opens the scanner if access is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSIONS);
        } else {
            openZxingSancode();
        }
    }

    private void openZxingSancode() {
        Intent intent = new Intent(getActivity(), MyCaptureActivity.class);
        // The config travels in the intent under "zxingConfig": no beep, vibration on, barcodes
        // decoded, white frame and scan line, no full-screen scan.
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(false);
        config.setShake(true);
        config.setDecodeBarCode(true);
        config.setReactColor(R.color.white);
        config.setFrameLineColor(R.color.white);
        config.setScanLineColor(R.color.white);
        config.setFullScreenScan(false);
        intent.putExtra("zxingConfig", config);
        // 1000 must match the request code checked in onActivityResult.
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CAMERA_PERMISSIONS) {
            // An empty grantResults array (for example after an interrupted request) counts as
            // denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//用户允许改权限，0表示允许，-1表示拒绝 PERMISSION_GRANTED = 0， PERMISSION_DENIED = -1
                //这里已经获取到了摄像头的权限
                openZxingSancode();
            } else {
                // After a denial, shouldShowRequestPermissionRationale returns false only when the
                // system will not ask again, so the settings dialog appears just in that case.
                if (!shouldShowRequestPermissionRationale(permissions[0])) {
                    //提示用户去应用设置界面手动开启权限
                    showDialogTipUserGoToAppSettting("相机权限不可用", "请在-应用设置-权限-中，允许应用使用相机权限来保存用户数据");
                }
            }
        }
    }

    /**
     * Non-cancelable dialog. The positive button opens this app's details page in system settings
     * through a package URI; the negative button only closes it.
     */
    private void showDialogTipUserGoToAppSettting(String title, String msg) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                // 跳转到应用设置页面
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Closes the socket, unbinds and removes the clearing service, and opens login unless
     * vo.isClose() is true. onDestroy repeats the same teardown, and the flag and null resets make
     * a repeated run skip work already done.
     */
    public void closeWebsocket(RxBusVo vo){
        WebSocketUtils.getInstance(getActivity()).closeConnect();

        if (isBindClearService) {
            if (this.connection != null) {
                unbindService(this.connection);
                this.connection = null;
                isBindClearService = false;
            }
        }

        if (clearingTimeService != null) {
            clearingTimeService.remove();
            clearingTimeService = null;
        }

        if (!vo.isClose()) {
            ChatApplication.instance.startUserLoginActivity(getActivity(),true);
        }
    }

    @Override
    protected void registObservable() {
        super.registObservable();

        // Each subscription observes on the main thread, because its handler touches views,
        // fragments or the activity.
        rxBusVoObservable = RxBus.get().register(RxBusVo.class);
        rxBusVoObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusVo>() {
                    @Override
                    public void accept(RxBusVo vo) {
                        // Only events with the logout flag set trigger teardown; other RxBusVo
                        // events are ignored.
                        if (vo != null && vo.isIs_out_login()) {
                            closeWebsocket(vo);
                        }
                    }
                });

        sendMessageObservable = RxBus.get().register(SendMessage.class);
        sendMessageObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SendMessage>() {
                    @Override
                    public void accept(SendMessage message) {
                        if (message != null) {
                            // Outgoing chat messages posted anywhere in the app are sent over the
                            // shared websocket as their string payload.
                            WebSocketUtils.getInstance(getActivity()).sendMsg(message.getMessage());
                        }
                    }
                });

        sendReadVoObservable = RxBus.get().register(SendReadVo.class);
        sendReadVoObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SendReadVo>() {
                    @Override
                    public void accept(SendReadVo vo) {
                        if (vo != null) {
                            // Read receipts are serialised to JSON before they go over the socket.
                            WebSocketUtils.getInstance(getActivity()).sendMsg(Json.obj2Str(vo));
                        }
                    }
                });

        unReadMessageVoObservable = RxBus.get().register(UnReadMessageVo.class);
        unReadMessageVoObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UnReadMessageVo>() {
                    @Override
                    public void accept(UnReadMessageVo vo) throws Exception {
                        if (vo != null && bottom_navigation != null) {
                            // The tab 0 badge is left unchanged while is_stop_offine is set.
                            // Otherwise it shows the unread count, or 0 to clear it.
                            if(!CustomIntentAction.is_stop_offine) {
                                if (vo.isUnRead()) {
                                    bottom_navigation.setNotification(vo.getUnreadNumber(), 0);
                                } else {
                                    bottom_navigation.setNotification(0, 0);
                                }
                            }
                        }
                    }
                });

        applyFriendObservable = RxBus.get().register(ApplyFriend.class);
        applyFriendObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApplyFriend>() {
                    @Override
                    public void accept(ApplyFriend applyFriend) {
                        if (applyFriend != null) {
                            // The latest application count is kept so onPause can persist it.
                            MainActivity.this.applyFriend = applyFriend;
                            if (bottom_navigation != null) {
                                // A count above 0 shows on the tab 1 badge; 0 or less clears it.
                                if (applyFriend.getNumber() > 0) {
                                    bottom_navigation.setNotification(applyFriend.getNumber(), 1);
                                } else {
                                    bottom_navigation.setNotification(0, 1);
                                }
                            }
                        }
                    }
                });

        isAccountObservable = RxBus.get().register(IsAccount.class);
        isAccountObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IsAccount>() {
                    @Override
                    public void accept(IsAccount isAccount) {
                        if (isAccount != null) {
                            // Any IsAccount event forces full teardown, using a new RxBusVo built
                            // with false.
                            closeWebsocket(new RxBusVo(false));
                        }
                    }
                });

        permChangeObservable = RxBus.get().register(PermChange.class);
        permChangeObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PermChange>() {
                    @Override
                    public void accept(PermChange permChange) {
                        if (permChange != null) {
                            // The saved user is cleared before the relogin screen starts. NEW_TASK
                            // with CLEAR_TASK removes the whole current task, this activity
                            // included.
                            ChatApplication.saveUserInfo(null);

                            Intent intent = new Intent("com.evrinix.qushuidao.relogin");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                });

        // Any Integer posted on the bus, whatever its value, makes the message fragment at index 0
        // run chargeing.
        integerObservable = RxBus.get().register(Integer.class);
        integerObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        MainMessageFragment fragment = (MainMessageFragment) fragments.get(0);
                        fragment.chargeing();
                    }
                });

    }

    /**
     * Stores the voice and shake notification settings in static fields that other code reads; a
     * failure only shows the server message.
     */
    private void getUserConfigInfo() {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .userConfigInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(this) {
                    @Override
                    public void onNetReqFinshed(boolean hasError, Throwable e, RespBase base) {

                    }

                    @Override
                    public void onNetReqResult(RespBase base) {
                        if (base.isSuccess()) {
                            PrivacyRequest privacyRequest = Json.str2Obj(base.getResult(), PrivacyRequest.class);
                            CustomIntentAction.open_voice_notice = privacyRequest.getOpen_voice_notice();
                            CustomIntentAction.open_shake_notice = privacyRequest.getOpen_shake_notice();
                        } else {
                            showMsg(base.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {

                    }
                });
    }


    @Override
    public void unRegistObservable() {
        super.unRegistObservable();

        // Each type is unregistered with the exact observable saved at registration.
        RxBus.get().unregister(RxBusVo.class, rxBusVoObservable);
        RxBus.get().unregister(UnReadMessageVo.class, unReadMessageVoObservable);
        RxBus.get().unregister(SendReadVo.class, sendReadVoObservable);
        RxBus.get().unregister(SendMessage.class, sendMessageObservable);
        RxBus.get().unregister(ApplyFriend.class, applyFriendObservable);
        RxBus.get().unregister(IsAccount.class, isAccountObservable);
        RxBus.get().unregister(PermChange.class, permChangeObservable);
        RxBus.get().unregister(Integer.class, integerObservable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved on pause so the friend-application count survives until the next onResume.
        ChatApplication.savaApplyFriend(applyFriend);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restored from storage, with an empty ApplyFriend when none was saved. Posting it on
        // RxBus runs the tab 1 badge handler, which also reassigns the field.
        applyFriend = ChatApplication.getApplyFriend();

        if (applyFriend == null) {
            applyFriend = new ApplyFriend();
        }
        RxBus.get().post(applyFriend);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Views and the fragment list are detached first, so no pager or tab callback reaches
        // cleared state.
        if (view_pager != null) {
            view_pager.setAdapter(null);
        }
        if (bottom_navigation != null) {
            bottom_navigation.setOnTabSelectedListener(null);
            bottom_navigation.removeAllItems();
        }

        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }

        if (timeConfigVos != null) {
            timeConfigVos.clear();
            timeConfigVos = null;
        }

        if (dialog != null) {
            dialog.setOnOutClick(null);
            dialog.cancel();
            dialog = null;
        }

        if (globalThreadPool != null) {
            // shutdown lets queued member loads finish but rejects new ones; getGroup checks
            // isShutdown before submitting.
            globalThreadPool.shutdown();
        }

        if (foregroundCallbacks != null) {
            // Removing the listener stops foreground events from casting into the cleared fragment
            // list.
            foregroundCallbacks.removeListener(listener);
        }

        // The socket is closed unconditionally. The unbind and service removal below mirror
        // closeWebsocket and are skipped when that already ran.
        WebSocketUtils.getInstance(getActivity()).closeConnect();

        if (isBindClearService) {
            if (this.connection != null) {
                unbindService(this.connection);
                this.connection = null;
                isBindClearService = false;
            }
        }

        if (clearingTimeService != null) {
            clearingTimeService.remove();
            clearingTimeService = null;
        }

    }

}
