/*
 * Searches the stored messages of one conversation by text, and offers entry points to browse the
 * conversation by image, by date, or, for groups, by member. The caller passes the conversation
 * id, user id and conversation type. onCreate hides the member entry for "single" conversations
 * and wires the title-bar field so that both the keyboard search key and each non-empty text
 * change call searchName. searchName queries MessageDaoUtils and, in its callback, switches
 * between three panels: the menu, a no-results message and the result list. Tapping a result opens
 * the chat screen with that message's time.
 */
package com.evrinix.qushuidao.ac.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wz.common.BaseActivity;
import com.wz.jltools.util.FastClickUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.adapter.SearchChatTextAdapter;
import com.evrinix.qushuidao.dao.ChatMessage;
import com.evrinix.qushuidao.utils.MessageDaoUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * 搜索聊天记录
 */
public class SearchChatContentActivity extends BaseActivity {

    @BindView(R.id.tv_no_search_data)
    TextView tv_no_search_data;
    @BindView(R.id.ll_search_menu)
    LinearLayout ll_search_menu;
    @BindView(R.id.tv_search_details)
    TextView tv_search_details;
    @BindView(R.id.rv_text_list)
    RecyclerView rv_text_list;
    private SearchChatTextAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private String from_id;
    private String conversation_type;
    private String uu_id;

    @BindView(R.id.tv_search_group_people)
    TextView tv_search_group_people;
    @BindView(R.id.view_group_line)
    View view_group_line;

    /**
     * type is compared with "single"; any other value, such as "group", counts as a group
     * conversation.
     */
    public static void startthis(Context mContext, String from_id, String uu_id, String type) {
        Intent intent = new Intent(mContext, SearchChatContentActivity.class);
        intent.putExtra("from_id", from_id);
        intent.putExtra("uu_id", uu_id);
        intent.putExtra("conversation_type", type);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_search_chat_content);
        from_id = getIntent().getStringExtra("from_id");
        uu_id = getIntent().getStringExtra("uu_id");
        conversation_type = getIntent().getStringExtra("conversation_type");
        // conversation_type must be present in the intent, since equals is called on it directly.
        view_group_line.setVisibility(conversation_type.equals("single") ? View.GONE : View.VISIBLE);
        tv_search_group_people.setVisibility(!conversation_type.equals("single") ? View.VISIBLE : View.GONE);
        //软键盘搜索键触发搜索
        xqtitle_et_search_message.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String messageStr = xqtitle_et_search_message.getText().toString();
                // Only this keyboard path rejects blank text; the text watcher below searches any
                // non-empty text, including spaces only.
                if (StringUtils.isBlank(messageStr)) {
                    showMsg("搜索内容不能为空");
                    // Returning false leaves the event unconsumed on both paths, so the editor's
                    // own action handling still runs.
                    return false;
                }
                searchName(messageStr);
            }
            return false;
        });
        xqtitle_et_search_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the field restores the start state: menu and hint shown, result list,
                // clear button and no-result text hidden.
                if (editable.toString().length() == 0) {
                    tv_no_search_data.setVisibility(View.GONE);
                    ll_search_menu.setVisibility(View.VISIBLE);
                    tv_search_details.setVisibility(View.VISIBLE);
                    iv_clean.setVisibility(View.GONE);
                    rv_text_list.setVisibility(View.GONE);
                } else {
                    // A query runs on every edit, so the results follow typing without pressing
                    // search.
                    searchName(editable.toString());
                    iv_clean.setVisibility(View.VISIBLE);
                }
            }
        });
        initView();
    }


    private void initView() {
        layoutManager = new LinearLayoutManager(getActivity());
        rv_text_list.setLayoutManager(layoutManager);
        mAdapter = new SearchChatTextAdapter(getActivity());
        rv_text_list.setAdapter(mAdapter);
        // Opens the chat screen with the tapped message's sender id, type and time; any exception
        // from the lookup or launch is printed and the tap is ignored.
        mAdapter.setOnItemClickListener((position) -> {
            try {
                ChatMessage searchChatText = mAdapter.getItem(position);
                ChatMessageContentActivity.startthis(getActivity(), searchChatText.getFrom_id(), uu_id, searchChatText.getConversation_type(), searchChatText.getMsg_time());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * Results arrive through a callback; the panels are touched only inside it, after the
     * destroyed check.
     */
    private void searchName(String seatchName) {
        MessageDaoUtils messageDaoUtils = ChatApplication.instance.getManager();
        messageDaoUtils.getSearchHistoryText(from_id, uu_id, conversation_type, seatchName, (message) -> {
            // Drops results that arrive after the activity reports it has been destroyed, so no
            // views are updated on a finished screen.
            if (isXqAcDestroy()) {
                return;
            }
            if (message.size() == 0) {
                tv_no_search_data.setVisibility(View.VISIBLE);
                tv_search_details.setVisibility(View.VISIBLE);
                ll_search_menu.setVisibility(View.GONE);
                // htmlEncode escapes the user's text before it is built into markup, so an input
                // such as a<b is shown literally instead of being parsed by Html.fromHtml.
                String text = "<font color='#333333'>没有找到\"</font>" + "<font color='#3d76f6'>" + TextUtils.htmlEncode(seatchName) + "</font>" + "<font color='#333333'>\"相关结果</font>";
                tv_no_search_data.setText(Html.fromHtml(text));
                rv_text_list.setVisibility(View.GONE);
            } else {
                tv_no_search_data.setVisibility(View.GONE);
                tv_search_details.setVisibility(View.GONE);
                ll_search_menu.setVisibility(View.GONE);
                rv_text_list.setVisibility(View.VISIBLE);

                // The adapter's own list is cleared and refilled in place, then a full refresh
                // redraws it.
                mAdapter.getmItems().clear();
                mAdapter.getmItems().addAll(message);
                mAdapter.notifyDataSetChanged();
            }

        });
    }

    @OnClick({R.id.tv_search_image, R.id.tv_search_date, R.id.tv_search_group_people})
    public void onClick(View view) {
        if (!FastClickUtils.preventFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_search_date:
                SearchChatDateActivity.startthis(getActivity(), from_id, uu_id, conversation_type);
                break;
            case R.id.tv_search_image:
                SearchChatImageActivity.startthis(getActivity(), from_id, uu_id, conversation_type);
                break;
            case R.id.tv_search_group_people:
                // The member search always passes "group" as the type, since this entry is visible
                // only for non-single conversations.
                SearchGroupPeopleActivity.startthis(getActivity(), from_id, "group");
                break;
        }
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_search_room.setVisibility(View.VISIBLE);
        xqtitle_left_layout.setVisibility(View.GONE);
        xqtitle_tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchChatContentActivity.this.finish();
            }
        });
        iv_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text also fires afterTextChanged with length 0, which resets the
                // panels too; the lines below repeat part of that reset.
                xqtitle_et_search_message.setText("");
                ll_search_menu.setVisibility(View.VISIBLE);
                tv_no_search_data.setVisibility(View.GONE);
                rv_text_list.setVisibility(View.GONE);
            }
        });
        return super.showTitleBar();
    }

    @Override
    protected void onDestroy() {
        // Drops the click listener and adapter references so the list no longer holds lambdas that
        // point back at this activity.
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(null);
            mAdapter = null;
        }
        if (rv_text_list != null) {
            rv_text_list.setAdapter(null);
            layoutManager = null;
        }
    }
}
