/*
 * Shows the signed-in user's conversation list from local storage, with a pinned system-notice row
 * above it, and lets rows be opened, pinned or deleted. The list, the notice row and the title
 * reload whenever RxBus reports a change. The offline pull runs as a small state machine.
 * chargeing() sets isCharging and asks for page 1, each stored frame answers with an
 * OfflineMessage that offlineMessageHandled() counts, and chargeOver() ends it and reloads
 * everything. registObservable() must have run before a pull starts; otherwise no answers are
 * counted and the pull never ends.
 */
package com.evrinix.qushuidao.frg;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wz.common.BaseFragment;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.GroupConfigRequest;
import com.wz.jltools.requestvo.UpdateGroupInfoRequest;
import com.wz.jltools.statusbar.StatusBarTextCompat;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.RxBus;
import com.wz.jltools.util.ScreenUtils;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.CustomIntentAction;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.MainActivity;
import com.evrinix.qushuidao.ac.friend.SearchFriendActivity;
import com.evrinix.qushuidao.ac.group.ChatGroupMessageActivity;
import com.evrinix.qushuidao.ac.group.CreateGroupChatActivity;
import com.evrinix.qushuidao.ac.single.ChatSingleMessageActivity;
import com.evrinix.qushuidao.ac.user.SystemNotifyActivity;
import com.evrinix.qushuidao.adapter.MainMessageAdapter;
import com.evrinix.qushuidao.dao.ChatMessage;
import com.evrinix.qushuidao.dao.MessageList;
import com.evrinix.qushuidao.dao.SystemNotice;
import com.evrinix.qushuidao.utils.ACacheHelper;
import com.evrinix.qushuidao.utils.AccepteMessageUtils;
import com.evrinix.qushuidao.utils.ActivityUtils;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.utils.SystemNoticeUtils;
import com.evrinix.qushuidao.vo.RxBusWebVo;
import com.evrinix.qushuidao.vo.WebSocketAcceptMessageVo;
import com.evrinix.qushuidao.vo.WebSocketMessageVo;
import com.evrinix.qushuidao.vo.config.AllConfigVo;
import com.evrinix.qushuidao.vo.rxbus.AcceptWithdrawMessage;
import com.evrinix.qushuidao.vo.rxbus.MessageTop;
import com.evrinix.qushuidao.vo.rxbus.OfflineMessage;
import com.evrinix.qushuidao.vo.rxbus.RefreshAllMessage;
import com.evrinix.qushuidao.vo.rxbus.UnReadList;
import com.evrinix.qushuidao.weight.CommonPopupWindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Messages tab: the conversation list kept in the local MessageList table, with the system
 * notice row on top. Rows are reloaded whenever AccepteMessageUtils or a chat screen reports a
 * change on RxBus. The title shows the socket state ("连接中...") and the offline-message pull
 * ("收取中...") that starts when the server reports its offline count (code 2004).
 * Views and clicks are bound by the checked-in MainMessageFragment_ViewBinding.
 */
public class MainMessageFragment extends BaseFragment implements CommonPopupWindow.ViewInterface {

    /**
     * These view fields are dereferenced in afteronCreateView, so the binding must have filled
     * them before it runs.
     */
    ImageView iv_add;
    ImageView iv_logo;
    TextView tv_reply_name;
    TextView tv_reply_message;
    TextView tv_reply_time;
    RelativeLayout rl_main_message_top;
    SwipeRecyclerView rlv_recycle_view;
    LinearLayout ll_no_date;
    ProgressBar pb_title;
    /**
     * Red dot of the system notice row: shown while any notice is unread.
     */
    View iv_disturb;
    SmartRefreshLayout smart_refresh_view;
    TextView tv_main_message_title;

    /**
     * Frames asked for per page of the offline pull.
     */
    private static final int OFFLINE_PAGE_SIZE = 50;

    /**
     * Null until afteronCreateView reads it from the arguments; every loader returns early while
     * it is null.
     */
    private RxUserInfoVo rxUserInfoVo;

    /**
     * Created in initView and set back to null in onDestroy, so late callbacks test it before
     * touching rows.
     */
    private MainMessageAdapter mAdapter;

    /**
     * Kept so showAddPopup can refuse to stack a second popup and the popup's own buttons can
     * dismiss it.
     */
    private CommonPopupWindow popupWindow;

    /**
     * True from chargeing() until every pulled offline frame has been handled.
     */
    private boolean isCharging;
    /**
     * Only ever set to 1. Handled frames are acknowledged and leave the server's list, so the next
     * batch is again the first page.
     */
    private int offlinePage;
    /**
     * Number of frames in the page being handled; getOfflineMessage resets it to 0 before each
     * request.
     */
    private int offlineTotal;
    /**
     * OfflineMessage answers counted for the current page only; it is reset together with
     * offlineTotal.
     */
    private int offlineHandled;
    /**
     * True when the last page came back full. For example, 50 frames means ask again, while 37
     * frames means the pull is finished.
     */
    private boolean offlineHasMore;

    private Observable<ChatMessage> chatMessageObservable;
    private Observable<RefreshAllMessage> refreshAllMessageObservable;
    private Observable<UnReadList> unReadListObservable;
    private Observable<MessageTop> messageTopObservable;
    private Observable<AcceptWithdrawMessage> acceptWithdrawMessageObservable;
    private Observable<UpdateGroupInfoRequest> updateGroupInfoRequestObservable;
    private Observable<SystemNotice> systemNoticeObservable;
    private Observable<OfflineMessage> offlineMessageObservable;
    private Observable<RxBusWebVo> rxBusWebVoObservable;

    /**
     * The Bundle must carry "rxUserInfoVo"; its uid scopes every local query.
     */
    public static MainMessageFragment newInstance(Bundle args) {
        MainMessageFragment fragment = new MainMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int frgLayoutId() {
        return R.layout.frm_main_message;
    }

    @Override
    public void afteronCreateView() {
        super.afteronCreateView();
        // This must run before initView, because getMessageList needs the uid to load anything.
        rxUserInfoVo = (RxUserInfoVo) getArguments().getSerializable("rxUserInfoVo");

        // The title row is pushed below the status bar, as on the contacts tab.
        View titleRow = (View) tv_main_message_title.getParent();
        // Only the top padding changes; it becomes the status bar height, and the other three
        // paddings are kept as they are.
        titleRow.setPadding(titleRow.getPaddingLeft(), ScreenUtils.getStatusBarHeight(getActivity()),
                titleRow.getPaddingRight(), titleRow.getPaddingBottom());

        // System notice row
        iv_logo.setImageResource(R.mipmap.chat_icon_notify);
        tv_reply_name.setText(R.string.title_system);

        initView();
        showSystemNotice();
    }

    private void initView() {
        rlv_recycle_view.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        // Menu and listeners must be set before the adapter. Item 0 is the pin button, whose
        // label the adapter switches between "置顶" and "取消置顶"; item 1 deletes the
        // conversation.
        int menuWidth = (int) (70 * getResources().getDisplayMetrics().density);
        // Runs for every row. The pin button is added first and delete second, and the menu click
        // listener relies on that index order.
        rlv_recycle_view.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            SwipeMenuItem topItem = new SwipeMenuItem(getBaseActivity())
                    .setBackgroundColorResource(R.color.chat_999999)
                    .setText("置顶")
                    .setTextColor(Color.WHITE)
                    .setWidth(menuWidth)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(topItem);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getBaseActivity())
                    .setBackgroundColorResource(R.color.chat_ff416c)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(menuWidth)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        });
        rlv_recycle_view.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            // The menu is closed before acting, so the row is not left open while the list reloads
            // under it.
            menuBridge.closeMenu();
            // The list can be reloaded between the swipe and the tap, so a stale position is
            // dropped.
            if (adapterPosition < 0 || adapterPosition >= mAdapter.getItemCount()) return;
            MessageList item = mAdapter.getItem(adapterPosition);
            // Index 0 is the pin button because it was added first; any other index deletes.
            if (menuBridge.getPosition() == 0) {
                setMessageTop(item);
            } else {
                deleteMessage(item);
            }
        });
        rlv_recycle_view.setOnItemClickListener((view, adapterPosition) -> {
            // A repeated tap within FastClickUtils' interval returns false and is ignored.
            if (!FastClickUtils.preventFastClick()) return;
            if (adapterPosition < 0 || adapterPosition >= mAdapter.getItemCount()) return;
            openConversation(mAdapter.getItem(adapterPosition));
        });

        mAdapter = new MainMessageAdapter(getBaseActivity());
        rlv_recycle_view.setAdapter(mAdapter);

        // The list is local data only, so there is nothing to page.
        smart_refresh_view.setEnableLoadMore(false);
        // Pull-to-refresh reloads both the conversations and the notice row; the refresh spinner
        // is stopped in getMessageList's callback.
        smart_refresh_view.setOnRefreshListener(refreshLayout -> {
            getMessageList();
            showSystemNotice();
        });
        getMessageList();
    }

    /**
     * 获取消息列表
     */
    private void getMessageList() {
        if (rxUserInfoVo == null) {
            if (smart_refresh_view != null) smart_refresh_view.finishRefresh();
            return;
        }
        // The manager answers through a callback, and the rows are replaced as a whole each time
        // it does.
        ChatApplication.instance.getManager().getMessageList(rxUserInfoVo.getUid(), messageLists -> {
            // The answer can arrive after the view is gone.
            if (!isAdded() || smart_refresh_view == null || mAdapter == null) return;
            smart_refresh_view.finishRefresh();
            // The adapter's own list is cleared and refilled rather than replaced, so the adapter
            // keeps the same list object.
            mAdapter.getmItems().clear();
            mAdapter.getmItems().addAll(messageLists);
            mAdapter.notifyDataSetChanged();
            // The empty view shows only when the user has no conversations; the notice row is not
            // counted.
            ll_no_date.setVisibility(messageLists.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Fills the system notice row from the newest stored notice, or from the configured welcome
     * text when there is none. The red dot shows while any notice is unread.
     */
    private void showSystemNotice() {
        if (rxUserInfoVo == null || tv_reply_message == null) return;
        SystemNotice systemNotice = ChatApplication.instance.getManager().getSystem(rxUserInfoVo.getUid());
        if (systemNotice != null) {
            tv_reply_message.setText(SystemNoticeUtils.getNoticeTitle(systemNotice));
            tv_reply_time.setText(systemNotice.getCreated_atStr());
        } else {
            AllConfigVo allConfigVo = ACacheHelper.getAllConfig(getContext());
            // Falls back to an empty line when no configuration is cached or its welcome text is
            // empty.
            tv_reply_message.setText(allConfigVo != null && !TextUtils.isEmpty(allConfigVo.getWelcome()) ? allConfigVo.getWelcome() : "");
            tv_reply_time.setText("");
        }
        // A null count is treated the same as zero.
        Integer count = MessageDaoUtils.getSystemNoticeCount(rxUserInfoVo.getUid());
        iv_disturb.setVisibility(count != null && count > 0 ? View.VISIBLE : View.GONE);
    }

    private void openConversation(MessageList item) {
        if (item == null) return;
        // "group" opens the group chat and the system type opens the notices. Any other value,
        // "single" included, opens a one-to-one chat.
        switch (item.getConversation_type()) {
            case "group":
                ChatGroupMessageActivity.startthis(getActivity(), item.getFrom_id(), item.getFrom_name(), item.getFrom_head());
                break;
            case CustomIntentAction.TYPE_SYSTEM:
                openSystemNotify();
                break;
            default:
                ChatSingleMessageActivity.startthis(getActivity(), item.getFrom_id(), item.getFrom_name(), item.getFrom_head());
                break;
        }
    }

    /**
     * Opening the notices marks them all read, then the badge total is counted again.
     */
    private void openSystemNotify() {
        if (rxUserInfoVo != null) {
            // Notices are marked read before getUnReadNumber recounts, so the new badge total
            // leaves them out.
            ChatApplication.instance.getManager().setSystemRead(rxUserInfoVo.getUid());
            ChatApplication.instance.getManager().getUnReadNumber(rxUserInfoVo.getUid());
            // The dot is hidden at once rather than waiting for the next showSystemNotice.
            iv_disturb.setVisibility(View.GONE);
        }
        SystemNotifyActivity.startthis(getActivity());
    }

    /**
     * 置顶或取消置顶. Single and group chats are pinned on the server first, as their settings
     * screens do; the local row follows only after the server agrees.
     */
    private void setMessageTop(MessageList item) {
        if (rxUserInfoVo == null || item == null) return;
        // The requested state is the opposite of the row's current pin state.
        final boolean is_top = !item.getIs_top();
        final String type = item.getConversation_type();
        GroupConfigRequest groupConfigRequest = new GroupConfigRequest();
        // The server takes the pin flag as the string "1" or "0".
        groupConfigRequest.setIs_top(is_top ? "1" : "0");
        Observable<RespBase> observable;
        // A single chat sends the friend id as fid, and a group sends it as gid to its own
        // endpoint.
        if ("single".equals(type)) {
            groupConfigRequest.setFid(item.getFrom_id());
            observable = JlHttpUtils.getInterface(WebApiPublicService.class).editFriendConfig(groupConfigRequest);
        } else if ("group".equals(type)) {
            groupConfigRequest.setGid(item.getFrom_id());
            observable = JlHttpUtils.getInterface(WebApiPublicService.class).setGroupDisturb(groupConfigRequest);
        } else {
            // Any other type, such as the system row, is pinned locally with no request.
            saveMessageTop(item, is_top);
            return;
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getBaseActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        // When the server refuses, the local row stays as it was and the server's
                        // message is shown.
                        if (respBase.isSuccess()) {
                            saveMessageTop(item, is_top);
                        } else {
                            showMsg(respBase.getMessage());
                        }
                    }
                });
    }

    /**
     * This assumes rxUserInfoVo is non-null; both callers check it first.
     */
    private void saveMessageTop(MessageList item, boolean is_top) {
        // MessageTop reloads this list, and any open settings screen hears it too.
        ChatApplication.instance.getManager().setMessageTop(item.getFrom_id(), rxUserInfoVo.getUid(),
                item.getConversation_type(), is_top, () -> RxBus.get().post(new MessageTop(is_top)));
    }

    /**
     * 删除会话及其聊天记录
     */
    private void deleteMessage(MessageList item) {
        if (rxUserInfoVo == null || item == null) return;
        // On success the whole list is reloaded instead of removing one row from the adapter.
        ChatApplication.instance.getManager().deleteAppointMessageList(item.getFrom_id(), rxUserInfoVo.getUid(),
                item.getConversation_type(), new MessageDaoUtils.OnDeleteAppointMessageListListener() {
                    @Override
                    public void onDeleteAppointMessageList() {
                        getMessageList();
                    }

                    @Override
                    public void onFail() {
                        showMsg("删除失败");
                    }
                });
    }

    /**
     * Called when the app comes back to the foreground, just before the socket is checked. The
     * title stays on "连接中..." until RxBusWebVo reports the socket up.
     */
    public void connectioning() {
        // Skipped during an offline pull so that "收取中..." is not overwritten.
        if (tv_main_message_title == null || isCharging) return;
        tv_main_message_title.setText("连接中...");
        pb_title.setVisibility(View.VISIBLE);
    }

    /**
     * Called when the server reports offline messages after login (code 2004). The offline frames
     * are pulled page by page and handed to AccepteMessageUtils like pushed ones; each handled
     * frame answers with OfflineMessage. Until all are handled the title reads "收取中...", the
     * badge is held and MainActivity shows its "数据收取中" cover.
     */
    public void chargeing() {
        // The isCharging guard stops a second 2004 report from starting a pull in parallel.
        if (tv_main_message_title == null || isCharging) return;
        isCharging = true;
        tv_main_message_title.setText("收取中...");
        pb_title.setVisibility(View.VISIBLE);
        // This global flag stays set for the whole pull, and chargeOver clears it.
        CustomIntentAction.is_stop_offine = true;
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showOrHide(true);
        }
        // Every pull starts from the first page.
        offlinePage = 1;
        getOfflineMessage();
    }

    private void getOfflineMessage() {
        // The counters are per page, so they reset before each request; offlineMessageHandled
        // compares them within one page.
        offlineTotal = 0;
        offlineHandled = 0;
        JlHttpUtils.getInterface(WebApiPublicService.class).getOfflineMessage(offlinePage, OFFLINE_PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getBaseActivity()) {
                    // This and the next override have empty bodies, so HttpSubscriber's own start
                    // and finish handling is replaced for this request.
                    @Override
                    public void onNetReqStart(Disposable d) {
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable e, RespBase respBase) {
                    }

                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        // If the fragment is no longer attached, the handler returns before
                        // touching any view or counter.
                        if (!isAdded()) return;
                        if (respBase.isSuccess() && respBase.getResult() != null) {
                            List<WebSocketMessageVo> list = Json.str2List(respBase.getResult(), WebSocketMessageVo.class);
                            if (list != null && list.size() > 0) {
                                // The total is set before frames are handed on, so it is in place
                                // when their OfflineMessage answers are counted.
                                offlineTotal = list.size();
                                // A page of exactly OFFLINE_PAGE_SIZE frames may have more behind
                                // it. For example, 50 frames means more, while 49 frames means
                                // this is the last page.
                                offlineHasMore = list.size() >= OFFLINE_PAGE_SIZE;
                                AccepteMessageUtils.getInstance(getBaseActivity());
                                // The top activity is looked up once per page and passed with
                                // every frame.
                                String acInfo = ActivityUtils.getTopActivity(getBaseActivity());
                                for (WebSocketMessageVo vo : list) {
                                    // Each frame's msg_body is itself JSON and is parsed into the
                                    // accepted-message form that AccepteMessageUtils takes with
                                    // it.
                                    WebSocketAcceptMessageVo acceptMessageVo = Json.str2Obj(vo.getContent().getMsg_body(), WebSocketAcceptMessageVo.class);
                                    // No sound for old messages; false makes each one answer with
                                    // OfflineMessage once it is stored and acknowledged.
                                    AccepteMessageUtils.accepteMessage(acInfo, vo, acceptMessageVo, false, false);
                                }
                                // The pull stays open here; the last OfflineMessage answer moves
                                // it on.
                                return;
                            }
                        } else if (!respBase.isSuccess()) {
                            showMsg(respBase.getMessage());
                        }
                        chargeOver();
                    }
                });
    }

    /**
     * Counts handled offline frames; after a full page the first page is asked for again, since
     * every handled frame was acknowledged and so has left the server's list.
     */
    private void offlineMessageHandled() {
        // OfflineMessage events that arrive outside a pull are ignored.
        if (!isCharging) return;
        offlineHandled++;
        // With offlineTotal at 50, the first 49 answers return here and the 50th moves on.
        if (offlineHandled < offlineTotal) return;
        if (offlineHasMore) {
            // A new request for page 1 resets both counters before its frames arrive.
            getOfflineMessage();
        } else {
            chargeOver();
        }
    }

    private void chargeOver() {
        // The flags are cleared first, so title updates from RxBusWebVo and connectioning take
        // effect again.
        isCharging = false;
        CustomIntentAction.is_stop_offine = false;
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showOrHide(false);
        }
        if (tv_main_message_title != null) {
            tv_main_message_title.setText(R.string.main_message);
            pb_title.setVisibility(View.GONE);
        }
        if (rxUserInfoVo != null) {
            // The badge total is recounted now that the pull no longer holds it.
            ChatApplication.instance.getManager().getUnReadNumber(rxUserInfoVo.getUid());
        }
        getMessageList();
        showSystemNotice();
    }

    /**
     * Clicks on the title-bar icon, the system notice row and the search bar arrive here by view
     * id.
     */
    public void onClick(View view) {
        if (!FastClickUtils.preventFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_add:
                showAddPopup();
                break;
            case R.id.ll_reply_room:
                openSystemNotify();
                break;
            case R.id.ll_main_message_search:
                SearchFriendActivity.startthis(getActivity());
                break;
        }
    }

    private void showAddPopup() {
        // A tap while the popup is already open does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        popupWindow = new CommonPopupWindow.Builder(getActivity())
                .setView(R.layout.pup_main_add)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .create();
        // The popup drops down anchored under the add icon.
        popupWindow.showAsDropDown(iv_add);
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // getChildView is the popup's callback for filling its layout; only pup_main_add is wired
        // here.
        if (layoutResId != R.layout.pup_main_add) return;
        //发起群聊
        view.findViewById(R.id.tv_create_group).setOnClickListener(v -> {
            popupWindow.dismiss();
            CreateGroupChatActivity.startthis(getActivity(), false, "");
        });
        //添加好友
        view.findViewById(R.id.tv_add_friend).setOnClickListener(v -> {
            popupWindow.dismiss();
            SearchFriendActivity.startthis(getActivity());
        });
        //扫一扫
        view.findViewById(R.id.tv_scan).setOnClickListener(v -> {
            // The scan and pay entries cast the host to MainActivity, so they need this fragment
            // to be hosted by it.
            popupWindow.dismiss();
            ((MainActivity) getActivity()).zxingSancode();
        });
        //收付款
        view.findViewById(R.id.tv_collect).setOnClickListener(v -> {
            popupWindow.dismiss();
            ((MainActivity) getActivity()).toQrCode();
        });
    }

    @Override
    public void registObservable() {
        // Each subscription below runs on the main thread because every handler touches views.
        super.registObservable();

        // A stored or updated message (AccepteMessageUtils, or a muted chat from its settings).
        chatMessageObservable = RxBus.get().register(ChatMessage.class);
        // Each list-changing event only triggers a full reload through refreshList; the event's
        // contents are not read.
        chatMessageObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(chatMessage -> refreshList());

        refreshAllMessageObservable = RxBus.get().register(RefreshAllMessage.class);
        refreshAllMessageObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(refreshAllMessage -> refreshList());

        // A chat screen marked its messages read.
        unReadListObservable = RxBus.get().register(UnReadList.class);
        unReadListObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(unReadList -> refreshList());

        messageTopObservable = RxBus.get().register(MessageTop.class);
        messageTopObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(messageTop -> refreshList());

        acceptWithdrawMessageObservable = RxBus.get().register(AcceptWithdrawMessage.class);
        acceptWithdrawMessageObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(message -> refreshList());

        updateGroupInfoRequestObservable = RxBus.get().register(UpdateGroupInfoRequest.class);
        updateGroupInfoRequestObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(request -> refreshList());

        systemNoticeObservable = RxBus.get().register(SystemNotice.class);
        systemNoticeObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(systemNotice -> {
            if (isAdded()) showSystemNotice();
        });

        offlineMessageObservable = RxBus.get().register(OfflineMessage.class);
        // Each OfflineMessage counts as one handled frame of the current page.
        offlineMessageObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(offlineMessage -> offlineMessageHandled());

        rxBusWebVoObservable = RxBus.get().register(RxBusWebVo.class);
        rxBusWebVoObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(rxBusWebVo -> {
            // While offline frames are pulled the title keeps "收取中...".
            if (rxBusWebVo == null || tv_main_message_title == null || isCharging) return;
            // When the socket is up, the title returns to its normal text; otherwise it shows the
            // connecting state with the spinner.
            if (rxBusWebVo.isIs_websocket_success()) {
                tv_main_message_title.setText(R.string.main_message);
                pb_title.setVisibility(View.GONE);
            } else {
                tv_main_message_title.setText("连接中...");
                pb_title.setVisibility(View.VISIBLE);
            }
        });
    }

    private void refreshList() {
        // Events can arrive while the fragment is detached or its views are gone, so the reload is
        // skipped then.
        if (isAdded() && smart_refresh_view != null) {
            getMessageList();
        }
    }

    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        // Each type is unregistered with the exact observable it was registered with, so only this
        // fragment's subscriptions are dropped.
        RxBus.get().unregister(ChatMessage.class, chatMessageObservable);
        RxBus.get().unregister(RefreshAllMessage.class, refreshAllMessageObservable);
        RxBus.get().unregister(UnReadList.class, unReadListObservable);
        RxBus.get().unregister(MessageTop.class, messageTopObservable);
        RxBus.get().unregister(AcceptWithdrawMessage.class, acceptWithdrawMessageObservable);
        RxBus.get().unregister(UpdateGroupInfoRequest.class, updateGroupInfoRequestObservable);
        RxBus.get().unregister(SystemNotice.class, systemNoticeObservable);
        RxBus.get().unregister(OfflineMessage.class, offlineMessageObservable);
        RxBus.get().unregister(RxBusWebVo.class, rxBusWebVoObservable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from a chat shows its latest line and read state.
        if (mAdapter != null && smart_refresh_view != null) {
            getMessageList();
            showSystemNotice();
        }
    }

    @Override
    public void pageSelected() {
        super.pageSelected();
        // The status bar text color is set only on API 23 (M) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarTextCompat.setStatuBarTextColor(getBaseActivity().getWindow(), true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup is dismissed so its window does not outlive the fragment.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        if (smart_refresh_view != null) {
            // The listener is removed so a late refresh cannot call back into this fragment.
            smart_refresh_view.setOnRefreshListener(null);
        }
        if (rlv_recycle_view != null) {
            rlv_recycle_view.setAdapter(null);
        }
        // With the adapter null, pending getMessageList callbacks stop at their mAdapter check.
        mAdapter = null;
    }
}
