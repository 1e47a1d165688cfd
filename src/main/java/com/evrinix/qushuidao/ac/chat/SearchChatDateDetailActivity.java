/*
 * Shows the messages of one conversation that fall between startTime and endTime. startthis packs
 * the conversation identifiers and the time range into intent extras, and onCreate reads them
 * back. initView picks the single-chat or the group-chat adapter from conversation_type, wires the
 * item taps, and makes pull-to-refresh the only way to load further pages. getChatHistoricalRecord
 * asks MessageDaoUtils for the page held in reqPageVo, inserts the results at the top of whichever
 * adapter was chosen, then advances the page. The page counter and the adapter choice are shared
 * by setup, by each refresh and by the query callback.
 */
package com.evrinix.qushuidao.ac.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wz.common.BaseActivity;
import com.wz.jltools.util.Json;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.html.HtmlActivity;
import com.evrinix.qushuidao.ac.red.RedPacketDetailsActivity;
import com.evrinix.qushuidao.adapter.ChatGroupMessageAdapter;
import com.evrinix.qushuidao.adapter.ChatSingleMessageAdapter;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.vo.ImageOrAudioOrRedInfoVo;
import com.evrinix.qushuidao.vo.ReqPageVo;
import com.evrinix.qushuidao.weight.MyIntenalHeader;

public class SearchChatDateDetailActivity extends BaseActivity {

    @BindView(R.id.rv_chat_list)
    RecyclerView rv_chat_list;

    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;

    private ChatSingleMessageAdapter mAdapter;
    private ChatGroupMessageAdapter chatGroupMessageAdapter;
    private LinearLayoutManager layoutManager;
    private ReqPageVo reqPageVo;
    private String date;
    private String uu_id;
    private String conversation_type;
    private String from_id;

    private long startTime;

    private long endTime;

    /**
     * The extra keys written here must match the ones onCreate reads; startTime and endTime travel
     * as longs and bound the query made in getChatHistoricalRecord.
     */
    public static  void startthis(Context context, String date, String fromId, String uu_id, String conversation_type, long startTime,long endTime){
        Intent intent = new Intent(context,SearchChatDateDetailActivity.class);
        intent.putExtra("date",date);
        intent.putExtra("from_id",fromId);
        intent.putExtra("uu_id",uu_id);
        intent.putExtra("conversation_type",conversation_type);
        intent.putExtra("startTime",startTime);
        intent.putExtra("endTime",endTime);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_search_chat_date_details);

        date = getIntent().getStringExtra("date");
        conversation_type = getIntent().getStringExtra("conversation_type");
        from_id = getIntent().getStringExtra("from_id");
        uu_id = getIntent().getStringExtra("uu_id");
        // The fallback is the field's current value, which is still 0 at this point, so a missing
        // startTime or endTime extra becomes 0.
        startTime = getIntent().getLongExtra("startTime",startTime);
        endTime = getIntent().getLongExtra("endTime",endTime);

        xqtitle_center_textview.setText(date+"聊天记录");

        reqPageVo = new ReqPageVo();
        initView();


    }

    private void initView(){
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false);
        // Stacking from the end anchors the list to its bottom, so the first page sits at the
        // bottom and later pages, inserted at index 0, grow the list upward.
        layoutManager.setStackFromEnd(true);
        rv_chat_list.setLayoutManager(layoutManager);

        // conversation_type must be present in the intent because equals is called on it. Exactly
        // "single" selects the single-chat adapter and any other value selects the group adapter,
        // which decides which adapter field stays null.
        if (conversation_type.equals("single")){
            mAdapter = new ChatSingleMessageAdapter(getActivity());
            rv_chat_list.setAdapter(mAdapter);
            mAdapter.setOnClickItemListener(new ChatSingleMessageAdapter.OnClickItemListener() {
                @Override
                public void onItemClick(int position,String messageType,String message,String messageId,String extras) {
                    //点击红包跳转方法
                    try {
                        // Only messageType "4" reacts: the tapped item's extras JSON is parsed for
                        // the red id and status, and any parse or lookup failure is caught and
                        // printed instead of ending the tap with a crash.
                        if (messageType.equals("4")){
                            ImageOrAudioOrRedInfoVo audioOrRedInfoVo =  Json.str2Obj(mAdapter.getItem(position).getExtras(), ImageOrAudioOrRedInfoVo.class);
                            RedPacketDetailsActivity.startthis(getActivity(),audioOrRedInfoVo.getRed_id(),position,audioOrRedInfoVo.getRedStatus());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onItemHeadClick(int position,String friendId) {

                }

                @Override
                public void onUrlClick( String url) {
                    HtmlActivity.startthis(SearchChatDateDetailActivity.this.getActivity(),url);
                }
            });
        }else {
            chatGroupMessageAdapter = new ChatGroupMessageAdapter(getActivity());
            rv_chat_list.setAdapter(chatGroupMessageAdapter);
            chatGroupMessageAdapter.setOnClickItemListener(new ChatGroupMessageAdapter.OnClickItemListener() {
                @Override
                public void onItemClick(int position,String messageType,String message,String messageId,String extras) {
                    //点击红包跳转方法
                    try {
                        // Same handling as the single-chat branch, but the item is read from the
                        // group adapter.
                        if (messageType.equals("4")){
                            ImageOrAudioOrRedInfoVo audioOrRedInfoVo =  Json.str2Obj(chatGroupMessageAdapter.getItem(position).getExtras(), ImageOrAudioOrRedInfoVo.class);
                            RedPacketDetailsActivity.startthis(getActivity(),audioOrRedInfoVo.getRed_id(),position,audioOrRedInfoVo.getRedStatus());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onItemHeadClick(int position,String friendId) {

                }

                @Override
                public void onUrlClick(String url) {
                    HtmlActivity.startthis(SearchChatDateDetailActivity.this.getActivity(),url);
                }
            });
        }


        MyIntenalHeader myIntenalHeader = new MyIntenalHeader(this, R.layout.item_head);
        smart_refresh_view.setRefreshHeader(myIntenalHeader);
        // Page numbering starts at 0 for the first query and is advanced after every callback.
        reqPageVo = new ReqPageVo();
        reqPageVo.setPageNo(0);
        // With load-more off, pulling down is the only trigger for fetching the next page.
        smart_refresh_view.setEnableLoadMore(false);
        smart_refresh_view.setOnRefreshListener((refreshLayout) -> {
            getChatHistoricalRecord();
        });

       // Loads page 0 at once, so the screen fills without a pull.
       getChatHistoricalRecord();

    }

       /**
        * Queries one page of messages in the time range and prepends them. The adapter is picked
        * again by conversation_type, matching the branch taken in initView.
        */
       private void getChatHistoricalRecord(){
           ChatApplication.instance.getManager();
           MessageDaoUtils.getSearchDateHistory(from_id, uu_id, conversation_type,startTime,endTime, reqPageVo.getPageNo(),chatMessageArrayList -> {
               // The callback can arrive after the activity is destroyed, when onDestroy has
               // already nulled the refresh view and the adapters, so it stops here.
               if (isXqAcDestroy()) {
                   return;
               }
               // The refresh indicator is stopped on every callback, including an empty or null
               // result.
               smart_refresh_view.finishRefresh();
               if (chatMessageArrayList != null && chatMessageArrayList.size() > 0){
                   // Each message goes to index 0 in turn, so the batch ends up reversed: a result
                   // of [a, b, c] is shown as c, b, a above the messages already on screen.
                   for (int i = 0; i<chatMessageArrayList.size(); i++){
                       if ("single".equals(conversation_type)){
                           mAdapter.getmItems().add(0,chatMessageArrayList.get(i));
                           mAdapter.notifyItemInserted(0);
                       }else {
                           chatGroupMessageAdapter.getmItems().add(0,chatMessageArrayList.get(i));
                           chatGroupMessageAdapter.notifyItemInserted(0);
                       }
                   }
               }
               // The page advances even when nothing was returned, so the next pull asks for the
               // following page regardless.
               reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
           });
       }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the adapter and clearing the listeners drops the references from views and
        // adapters back to this activity. Each adapter field is null-checked because only one
        // adapter was created.
        if (rv_chat_list !=null){
            layoutManager = null;
            rv_chat_list.setAdapter(null);
            rv_chat_list = null;
        }
        if (mAdapter !=null){
            mAdapter.setOnClickItemListener(null);
            mAdapter = null;
        }
        if (chatGroupMessageAdapter !=null){
            chatGroupMessageAdapter.setOnClickItemListener(null);
            chatGroupMessageAdapter = null;
        }

        if (smart_refresh_view !=null){
            smart_refresh_view.setOnRefreshListener(null);
            smart_refresh_view = null;
        }
    }

    @Override
    protected boolean showTitleBar() {
        // Sets the title bar background to white before the base class decides whether the bar is
        // shown.
        xqtitle_room.setBackgroundColor(getResources().getColor(R.color.white));
        return super.showTitleBar();
    }

}
