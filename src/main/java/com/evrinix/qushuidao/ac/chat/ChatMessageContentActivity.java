/*
 * Shows the stored chat history for one conversation in a RecyclerView. The conversation comes
 * from the extras passed to startthis, and initView picks a single-chat or group-chat adapter
 * once. Pages come from MessageDaoUtils and are put at the top each time the user pulls the
 * refresh header, so older messages appear above newer ones. Taps on rows open a picture viewer,
 * play audio, open a web page, or start a red-packet flow that fetches the status over HTTP, saves
 * it locally and then shows an open or received dialog. Audio state lives in each item's
 * play-voice flag, which play and stopPlay clear on the main thread, and async callbacks check
 * isActive() before touching views that onDestroy nulls.
 */
package com.evrinix.qushuidao.ac.chat;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.SendRedRequest;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.html.HtmlActivity;
import com.evrinix.qushuidao.ac.image.ShowPicturesActivity;
import com.evrinix.qushuidao.ac.red.RedPacketDetailsActivity;
import com.evrinix.qushuidao.adapter.ChatGroupMessageAdapter;
import com.evrinix.qushuidao.adapter.ChatSingleMessageAdapter;
import com.evrinix.qushuidao.dao.ChatMessage;
import com.evrinix.qushuidao.dialog.OpenRedDialog;
import com.evrinix.qushuidao.dialog.ReceiveRedDialog;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.utils.audio.MediaManagerUtils;
import com.evrinix.qushuidao.vo.ImageOrAudioOrRedInfoVo;
import com.evrinix.qushuidao.vo.RedStatusVo;
import com.evrinix.qushuidao.vo.ReqPageVo;
import com.evrinix.qushuidao.weight.MyIntenalHeader;

import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 聊天消息历史记录
 */
public class ChatMessageContentActivity extends BaseActivity {

    /**
     * ButterKnife injects these views by id from R.layout.ac_chat_message_content. initView
     * dereferences both, so binding has to be done before it runs.
     */
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    /**
     * Holds the message rows; its layout manager and adapter are set in initView.
     */
    @BindView(R.id.rv_chat_list)
    RecyclerView rv_chat_list;

    /**
     * Vertical and not reversed, so index 0 is the top row. The history callback inserts older
     * messages at index 0 to place them above the existing ones.
     */
    private LinearLayoutManager layoutManager;

    /**第几页*/
    private ReqPageVo reqPageVo;


    /**聊天对象ID*/
    private String from_id;
    /**房间号*/
    private String uu_id;
    /**该聊天室的类型*/
    private String conversation_type;
    /**
     * Time bound passed to every history query. It is read from the launching intent and falls
     * back to the current time.
     */
    private long msg_time;

    /**
     * Only one of these two adapters is created, chosen by conversation_type in initView. The
     * other stays null, so every later branch on conversation_type has to pick the adapter that
     * initView created.
     */
    private ChatSingleMessageAdapter mSingleAdapter;   // 单聊适配器
    private ChatGroupMessageAdapter mGroupAdapter;     //群聊适配器
    //音频播放工具
    private MediaManagerUtils mediaManagerUtils;
    //打开红包 （点击红包时出现的对话框）
    private OpenRedDialog openRedDialog;
    //接收红包后（ 接收红包之后出现的框）
    private ReceiveRedDialog receiveRedDialog;

    /**
     * Puts the four values under the same keys that onCreate reads back, so the keys must match on
     * both sides.
     */
    public static void startthis(Context context, String from_id, String uu_id, String conversation_type,long msg_time) {
        Intent intent = new Intent(context, ChatMessageContentActivity.class);
        intent.putExtra("from_id", from_id);
        intent.putExtra("uu_id", uu_id);
        intent.putExtra("conversation_type", conversation_type);
        intent.putExtra("msg_time", msg_time);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_chat_message_content);
        // Launch extras are read before initView, which needs conversation_type to choose the
        // adapter and from_id, uu_id and msg_time for the first query.
        from_id = getIntent().getStringExtra("from_id");
        uu_id = getIntent().getStringExtra("uu_id");
        conversation_type = getIntent().getStringExtra("conversation_type");
        // getLongExtra returns the given default when the key is missing, so a launch without
        // msg_time queries up to the moment of creation.
        msg_time = getIntent().getLongExtra("msg_time",System.currentTimeMillis());
        // The player helper must exist before any tap reaches the voice branch, which calls
        // isPlaying on it.
        mediaManagerUtils=new MediaManagerUtils();
        initView();
    }

    private void initView() {
        layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        rv_chat_list.setLayoutManager(layoutManager);
        // The literal is on the left, so a null conversation_type falls to the group branch
        // instead of throwing.
        if (("single").equals(conversation_type)) {
            mSingleAdapter = new ChatSingleMessageAdapter(getActivity());
            mSingleAdapter.setOnClickItemListener(new ChatSingleMessageAdapter.OnClickItemListener() {
                @Override
                public void onItemClick(int position, String Msg_type, String file_url, String message_id, String extras) {
                    // Handled message types are "2" image, "3" voice and "4" red packet, per the
                    // inline notes; any other type does nothing.
                    switch (Msg_type){
                        case "2":
                            // Stops any audio and clears the voice flags before leaving for the
                            // picture viewer.
                            stopPlay();
                            //跳转大图
                            if (file_url!=null&&StringUtils.isNotBlank(file_url)){
                                ShowPicturesActivity.startthis(getActivity(),from_id,uu_id,conversation_type,file_url);
                            }
                            break;
                        case "3":
                            //播放音乐
                            //把所有是语音状态的全部置为不播放语音
                            for (int i = 0; i < mSingleAdapter.getItemCount(); i++) {
                                if (mSingleAdapter.getItem(i).getMsg_type().equals("3")) {
                                    mSingleAdapter.getItem(i).setIsPlayVoice(false);
                                    mSingleAdapter.notifyItemChanged(i);
                                }
                            }

                            if (mediaManagerUtils != null) {
                                // Tapping any voice row while audio is playing acts only as a
                                // stop. Playback halts and the tapped row does not start, even if
                                // it is not the row that was playing.
                                if (mediaManagerUtils.isPlaying()){
                                    mediaManagerUtils.stop();
                                    return;
                                }
                                ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo;
                                // The extras JSON carries the audio path, and it is parsed before
                                // the search so play gets the path for the matched row.
                                imageOrAudioOrRedInfoVo = Json.str2Obj(extras, ImageOrAudioOrRedInfoVo.class);
                                for (int i = 0; i < mSingleAdapter.getItemCount(); i++) {
                                    // Finds the tapped row by message id, marks it playing and
                                    // starts playback. The return ends at the first match, and if
                                    // no row matches, nothing plays.
                                    if (mSingleAdapter.getItem(i).getMessage_id().equals(message_id)) {
                                        mSingleAdapter.getItem(i).setIsPlayVoice(true);
                                        mSingleAdapter.notifyItemChanged(i);
                                        //播放
                                        play(imageOrAudioOrRedInfoVo.getAudioPath(), message_id);
                                        return;
                                    }
                                }

                            }
                            break;
                        case "4":
                            stopPlay();
                            //红包
                            ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo = Json.str2Obj(extras, ImageOrAudioOrRedInfoVo.class);
                            // Red-packet flow. The id comes from the parsed extras, and the same
                            // parsed object is passed on so getRedStatus can write the fetched
                            // status into it.
                            getRedStatus(imageOrAudioOrRedInfoVo.getRed_id(),message_id,imageOrAudioOrRedInfoVo);
                            break;
                        default:

                            break;
                    }
                }

                @Override
                public void onUrlClick(String url) {
                    // A link tap stops audio first, then opens the url in HtmlActivity.
                    stopPlay();
                    HtmlActivity.startthis(getActivity(),url);
                }

                @Override
                public void onItemHeadClick(int position, String id) {
                }
            });

            rv_chat_list.setAdapter(mSingleAdapter);
        } else {
            mGroupAdapter = new ChatGroupMessageAdapter(getActivity());
            // Same dispatch as the single-chat listener, acting on mGroupAdapter instead.
            mGroupAdapter.setOnClickItemListener(new ChatGroupMessageAdapter.OnClickItemListener() {
                @Override
                public void onItemClick(int position,String Msg_type,String file_url,String message_id,String extras) {
                    switch (Msg_type){
                        case "2":
                            stopPlay();
                            //跳转大图
                            if (file_url!=null&&StringUtils.isNotBlank(file_url)){
                                ShowPicturesActivity.startthis(getActivity(),from_id,uu_id,conversation_type,file_url);
                            }
                            break;
                        case "3":
                            //播放音乐
                            //把所有是语音状态的全部置为不播放语音
                            for (int i = 0; i < mGroupAdapter.getItemCount(); i++) {
                                if (mGroupAdapter.getItem(i).getMsg_type().equals("3")) {
                                    mGroupAdapter.getItem(i).setIsPlayVoice(false);
                                    mGroupAdapter.notifyItemChanged(i);
                                }
                            }
                            if (mediaManagerUtils != null) {
                                if (mediaManagerUtils.isPlaying()){
                                    mediaManagerUtils.stop();
                                    return;
                                }
                                ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo;
                                imageOrAudioOrRedInfoVo = Json.str2Obj(extras, ImageOrAudioOrRedInfoVo.class);
                                for (int i = 0; i < mGroupAdapter.getItemCount(); i++) {
                                    if (mGroupAdapter.getItem(i).getMessage_id().equals(message_id)) {
                                        mGroupAdapter.getItem(i).setIsPlayVoice(true);
                                        mGroupAdapter.notifyItemChanged(i);
                                        //播放
                                        play(imageOrAudioOrRedInfoVo.getAudioPath(), message_id);
                                        return;
                                    }
                                }

                            }
                            break;
                        case "4":
                            stopPlay();
                            //红包
                            ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo = Json.str2Obj(extras, ImageOrAudioOrRedInfoVo.class);
                            getRedStatus(imageOrAudioOrRedInfoVo.getRed_id(),message_id,imageOrAudioOrRedInfoVo);
                            break;
                        default:

                            break;
                    }
                }

                @Override
                public void onUrlClick(String url) {
                    stopPlay();
                    HtmlActivity.startthis(getActivity(),url);
                }

                @Override
                public void onItemHeadClick(int position, String id) {
                }
            });

            rv_chat_list.setAdapter(mGroupAdapter);
        }


        // Custom pull header built from R.layout.item_head.
        MyIntenalHeader myIntenalHeader = new MyIntenalHeader(this,R.layout.item_head);
        smart_refresh_view.setRefreshHeader(myIntenalHeader);
        reqPageVo = new ReqPageVo();
        // The page counter starts at 0, and only refresh callbacks move it forward.
        reqPageVo.setPageNo(0);
        // Load-more at the bottom is off, so older history arrives only through pull-to-refresh at
        // the top.
        smart_refresh_view.setEnableLoadMore(false);
        smart_refresh_view.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Each pull fetches with isRefresh set, which also makes the callback advance the
                // page counter.
                getChatHistoricalRecord(true);
            }
        });


        //默认加载一页
        getChatHistoricalRecord(false);


    }

    /**获取历史记录*/
    private void getChatHistoricalRecord(boolean isRefresh){
        ChatApplication.instance.getManager();
        // Query arguments are the conversation identity, the msg_time bound, the current page
        // number and the refresh flag; results come back through the listener.
        MessageDaoUtils.getChatMessageContent(from_id,uu_id,conversation_type,msg_time, reqPageVo.getPageNo(), isRefresh, new MessageDaoUtils.OnChatMessageListener() {
            @Override
            public void onChatMessage(List<ChatMessage> chatMessages) {
                // Drops results that arrive after the activity is no longer active, since
                // onDestroy nulls smart_refresh_view and the adapters used below.
                if (!isActive()){
                    return;
                }
                // Ends the header animation for both the first load and later pulls.
                smart_refresh_view.finishRefresh();
                if (isRefresh){
                    // The counter moves forward after the query has already used it. So the first
                    // pull queries page 0 with isRefresh true and leaves the counter at 1, the
                    // next pull queries page 1, and so on.
                    reqPageVo.setPageNo(reqPageVo.getPageNo()+1);
                }


                if (chatMessages != null && chatMessages.size() > 0) {
                    //添加到头部
                    for (int i = 0; i < chatMessages.size(); i++) {
                        if (conversation_type.equals("single")){
                            mSingleAdapter.getmItems().add(0,chatMessages.get(i));
                            mSingleAdapter.notifyItemInserted(0);

                        }else {
                            mGroupAdapter.getmItems().add(0,chatMessages.get(i));
                            mGroupAdapter.notifyItemInserted(0);
                        }
                    }
                }

            }
        });

    }








    //停止播放
    private void stopPlay() {
        // Resets the player on the computation scheduler, only if it is playing, then completes
        // without emitting, so only onComplete matters downstream.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                if (mediaManagerUtils != null) {
                    if (mediaManagerUtils.isPlaying()){
                        mediaManagerUtils.reset();
                    }
                }
                // Completes even when nothing was playing, so every call ends with the voice flags
                // cleared.
                e.onComplete();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(Object result) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // onComplete runs on the main thread, and the guard skips adapter work
                        // once the activity is no longer active.
                        if (!isActive()){
                            return;
                        }
                        // Clears the flag on every voice row, whichever one was playing. The null
                        // checks cover the case where an adapter has already been nulled in
                        // onDestroy.
                        if (conversation_type.equals("single")){
                            if (mSingleAdapter!=null){
                                for (int i = 0; i < mSingleAdapter.getItemCount(); i++) {
                                        if (mSingleAdapter.getItem(i).getMsg_type().equals("3")) {
                                            mSingleAdapter.getItem(i).setIsPlayVoice(false);
                                            mSingleAdapter.notifyItemChanged(i);
                                        }
                                    }
                            }
                        }else {
                            if (mGroupAdapter!=null){
                                for (int i = 0; i < mGroupAdapter.getItemCount(); i++) {
                                        if (mGroupAdapter.getItem(i).getMsg_type().equals("3")) {
                                            mGroupAdapter.getItem(i).setIsPlayVoice(false);
                                            mGroupAdapter.notifyItemChanged(i);
                                        }
                                    }
                            }
                        }
                    }
                });

    }

    //开始播放
    private void play(String audioPath,String message_id) {
        // Starts the sound through the static playSound with the activity context. The emitter
        // completes only from the completion listener, so the row reset below waits until the
        // sound finishes.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                MediaManagerUtils.playSound(getActivity(), audioPath, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        e.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object result) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        if (!isActive()){
                            return;
                        }
                        // On completion, clears the flag only on rows whose id matches the message
                        // that was played and leaves other rows as they are.
                        if (conversation_type.equals("single")){
                            if (mSingleAdapter!=null&&mSingleAdapter.getmItems().size()>0){
                                for (int i = 0; i < mSingleAdapter.getItemCount(); i++) {
                                    if (mSingleAdapter.getItem(i).getMessage_id().equals(message_id)) {
                                        mSingleAdapter.getItem(i).setIsPlayVoice(false);
                                        mSingleAdapter.notifyItemChanged(i);
                                    }
                                }
                            }
                        }else {
                            if (mGroupAdapter!=null&&mGroupAdapter.getmItems().size()>0){
                                for (int i = 0; i < mGroupAdapter.getItemCount(); i++) {
                                    if (mGroupAdapter.getItem(i).getMessage_id().equals(message_id)) {
                                        mGroupAdapter.getItem(i).setIsPlayVoice(false);
                                        mGroupAdapter.notifyItemChanged(i);
                                    }
                                }
                            }
                        }
                    }
                });
    }



    /**获取红包状态*/
    private void getRedStatus(String red_id, String msg_id, ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo) {
        // Fetches the packet status over HTTP on the io scheduler and handles the response on the
        // main thread.
        JlHttpUtils.getInterface(WebApiPublicService.class).getRedStatus(red_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getActivity()) {
            @Override
            public void onNetReqResult(RespBase respBase) {
                if (!isActive()){
                    return;
                }
                if (respBase.isSuccess()) {
                    RedStatusVo redStatusVo = Json.str2Obj(respBase.getResult(), RedStatusVo.class);
                    // Writes the fetched status into the parsed extras object, then saves its JSON
                    // for this message through upDataRedStatus. The dialogs below are chosen only
                    // after that write reports success.
                    imageOrAudioOrRedInfoVo.setRedStatus(redStatusVo.getStatus());
                    ChatApplication.instance.getManager();
                    MessageDaoUtils.upDataRedStatus(from_id, uu_id, conversation_type, msg_id, Json.obj2Str(imageOrAudioOrRedInfoVo), new MessageDaoUtils.OnUpdateRedStatusListener() {
                        @Override
                        public void onSuccess() {
                            if (conversation_type.equals("single")){
                                // Rebinds only the first row with this id, then stops searching.
                                for (int i = 0; i < mSingleAdapter.getItemCount(); i++) {
                                    if (mSingleAdapter.getItem(i).getMessage_id().equals(msg_id)) {
                                        //更新该条消息的状态
                                        mSingleAdapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }else {
                                for (int i = 0; i < mGroupAdapter.getItemCount(); i++) {
                                    if (mGroupAdapter.getItem(i).getMessage_id().equals(msg_id)) {
                                        //更新该条消息的状态
                                        mGroupAdapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }

                            //领取过状态
                            if (redStatusVo.isIs_receive()) {
                                receiveRed(imageOrAudioOrRedInfoVo, red_id, msg_id);
                            } else {
                                if ((redStatusVo.getStatus()).equals("1")) {
                                    //打开对话框
                                    if (openRedDialog != null) {
                                        // The old dialog's listener is cleared and the dialog
                                        // cancelled before it is replaced, so repeated taps never
                                        // stack dialogs or leave an older listener able to fire.
                                        openRedDialog.setOnClickListener(null);
                                        openRedDialog.cancel();
                                        openRedDialog = null;
                                    }
                                    openRedDialog = new OpenRedDialog(getActivity(), uu_id, imageOrAudioOrRedInfoVo, conversation_type);
                                    // The claim action calls getRed with the same red id and
                                    // message id this status lookup used.
                                    openRedDialog.setOnClickListener(new OpenRedDialog.OnClickListener() {
                                        @Override
                                        public void onClick() {
                                            //领取红包
                                            getRed(red_id, msg_id);
                                        }
                                    });
                                    openRedDialog.show();
                                } else {
                                    receiveRed(imageOrAudioOrRedInfoVo, red_id, msg_id);
                                }
                            }
                        }
                    });

                } else {
                    // On a failed status request, only the server message is toasted and no dialog
                    // appears.
                    ToastUtils.show(getActivity(), respBase.getMessage());
                }
            }
        });

    }


    //领取之后的框
    private void receiveRed(ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo, String red_id, String msg_id) {
        // Same replace-before-show rule as openRedDialog.
        if (receiveRedDialog != null) {
            receiveRedDialog.setOnClickListener(null);
            receiveRedDialog.cancel();
            receiveRedDialog = null;
        }

        receiveRedDialog = new ReceiveRedDialog(getActivity(), imageOrAudioOrRedInfoVo);
        // The dialog's click opens the details screen with the status currently stored on the
        // extras object, which getRedStatus has just set.
        receiveRedDialog.setOnClickListener(() -> {
            RedPacketDetailsActivity.startthis(getActivity(), red_id, msg_id, imageOrAudioOrRedInfoVo.getRedStatus());
        });
        receiveRedDialog.show();
    }


    //领取红包
    private void getRed(String red_id,String msg_id) {
        // The claim request carries only the red id.
        SendRedRequest sendRedRequest = new SendRedRequest();
        sendRedRequest.setRed_id(red_id);
        JlHttpUtils.getInterface(WebApiPublicService.class).receiveRed(sendRedRequest)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getActivity()) {
            @Override
            public void onNetReqResult(RespBase respBase) {
                // After a successful claim, the details screen opens with the literal status "2".
                // On failure, the server message is toasted.
                if (respBase.isSuccess()) {
                    RedPacketDetailsActivity.startthis(getActivity(), red_id,msg_id, "2");
                } else {
                    ToastUtils.show(getActivity(), respBase.getMessage());
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results returned with request code 20002; any other code or a null intent
        // is ignored.
        if (requestCode == 20002) {
            if (data != null) {
                // Expects the message id and the new status as string extras.
                String msg_id = data.getStringExtra("msg_id");
                String status = data.getStringExtra("status");
                try {
                    if (conversation_type.equals("single")) {
                        // The loop has no break, so every row with this id is updated. A row whose
                        // extras parse to null is skipped.
                        for (int i = 0; i < mSingleAdapter.getItemCount(); i++) {
                            if (mSingleAdapter.getItem(i).getMessage_id().equals(msg_id)) {
                                ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo = Json.str2Obj(mSingleAdapter.getItem(i).getExtras(), ImageOrAudioOrRedInfoVo.class);
                                if (imageOrAudioOrRedInfoVo != null) {
                                    imageOrAudioOrRedInfoVo.setRedStatus(status);
                                    ChatApplication.instance.getManager();
                                    // Copies the loop index because the anonymous listener can
                                    // capture only effectively final locals. It names the row to
                                    // rebind once the write succeeds.
                                    int finalI = i;
                                    MessageDaoUtils.upDataRedStatus(from_id, uu_id, conversation_type, msg_id, Json.obj2Str(imageOrAudioOrRedInfoVo), new MessageDaoUtils.OnUpdateRedStatusListener() {
                                        @Override
                                        public void onSuccess() {
                                            mSingleAdapter.notifyItemChanged(finalI);
                                        }
                                    });
                                }

                            }
                        }
                    } else {
                        // Same update path, run against the group adapter.
                        for (int i = 0; i < mGroupAdapter.getItemCount(); i++) {
                            if (mGroupAdapter.getItem(i).getMessage_id().equals(msg_id)) {
                                ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo = Json.str2Obj(mGroupAdapter.getItem(i).getExtras(), ImageOrAudioOrRedInfoVo.class);
                                if (imageOrAudioOrRedInfoVo != null) {
                                    imageOrAudioOrRedInfoVo.setRedStatus(status);
                                    ChatApplication.instance.getManager();
                                    int finalI = i;
                                    MessageDaoUtils.upDataRedStatus(from_id, uu_id, conversation_type, msg_id, Json.obj2Str(imageOrAudioOrRedInfoVo), new MessageDaoUtils.OnUpdateRedStatusListener() {
                                        @Override
                                        public void onSuccess() {
                                            mGroupAdapter.notifyItemChanged(finalI);
                                        }
                                    });
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the lookup, parse or save call is printed and swallowed, so
                    // a bad result does not end the screen.
                    e.printStackTrace();
                }
            }
        }
        

    }



    @Override
    protected boolean showTitleBar() {
        // Sets the title text and a white bar background on views the base class supplies, then
        // keeps the base class's return value.
        xqtitle_center_textview.setText("记录查询");
        xqtitle_room.setBackgroundColor(getResources().getColor(R.color.white));
        return super.showTitleBar();
    }

    @Override
    protected void onDestroy() {
        // Teardown runs after super. Listeners on the adapters, list and refresh layout are
        // dropped and the fields nulled, and the callbacks above check isActive() before using
        // them.
        super.onDestroy();
        if (mSingleAdapter != null) {
            mSingleAdapter.setOnClickItemListener(null);
            mSingleAdapter = null;
        }

        if (mGroupAdapter != null) {
            mGroupAdapter.setOnClickItemListener(null);
            mGroupAdapter = null;
        }

        if (rv_chat_list != null) {
            rv_chat_list.setOnTouchListener(null);
            rv_chat_list.setAdapter(null);
            layoutManager = null;
            smart_refresh_view.setOnRefreshListener(null);
            smart_refresh_view = null;
        }

        // The player is stopped and released only when isPlaying reports true at this point.
        if (mediaManagerUtils != null) {
            if (mediaManagerUtils.isPlaying()){
                mediaManagerUtils.stop();
                mediaManagerUtils.release();
            }
        }

        // Both dialogs are cancelled and their listeners cleared, so no dialog click can reach
        // this activity after it is destroyed.
        if (openRedDialog != null) {
            openRedDialog.setOnClickListener(null);
            openRedDialog.cancel();
            openRedDialog = null;
        }

        if (receiveRedDialog != null) {
            receiveRedDialog.setOnClickListener(null);
            receiveRedDialog.cancel();
            receiveRedDialog = null;
        }

    }
}
