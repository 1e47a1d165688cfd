/*
 * Lists the members of one group conversation, filtered by a search key and grouped under a letter
 * index sidebar. onCreate reads the group id and conversation type from the intent and wires the
 * search box so that each text change and the keyboard search action call getcontactData. initView
 * then sets up both lists and calls autoRefresh, whose onRefresh loads every member with an empty
 * key. getcontactData fetches members asynchronously and rebuilds nameList, which showNoDate and
 * initDatas then push into the member adapter, the item decoration and the letter adapter. Tapping
 * a letter highlights it and scrolls to its members; tapping a member opens the message search for
 * that member.
 */
package com.evrinix.qushuidao.ac.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wz.common.BaseActivity;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.group.SearchGroupPeopleMessageActivity;
import com.evrinix.qushuidao.adapter.PinYingAdapter;
import com.evrinix.qushuidao.adapter.SearchGroupPeopleAdapter;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.utils.contacts_recycle.CustomItemDecoration;
import com.evrinix.qushuidao.utils.popup.CommonUtil;
import com.evrinix.qushuidao.utils.popup.ContactBean;
import com.evrinix.qushuidao.vo.ContactListVo;
import com.evrinix.qushuidao.vo.GroupFriendVo;
import com.evrinix.qushuidao.vo.PinyinVo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SearchGroupPeopleActivity extends BaseActivity {

    @BindView(R.id.rl_recycle_view)
    RecyclerView rl_recycle_view;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.rv_pinying)
    RecyclerView rv_pinying;
    private LinearLayoutManager linearLayoutManager;
    private PinYingAdapter pinYingAdapter;

    private List<ContactBean> nameList = new ArrayList<>();
    private SearchGroupPeopleAdapter mAdapter;
    private CustomItemDecoration decoration;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    private List<ContactListVo> mFriends = new ArrayList<>();


    @BindView(R.id.tv_no_search_data)
    TextView tv_no_search_data;//没有找到相关结果
    @BindView(R.id.et_search_message)
    EditText et_search_message;
    private String from_id;
    private String conversation_type;
    private RxUserInfoVo rxUserInfoVo;
    private List<ContactListVo> contactListVos;
    private List<GroupFriendVo> groupFriendVos;

    /**
     * Both extras are read back in onCreate under the same keys, so a caller must use this method
     * or the same key names.
     */
    public static void startthis(Context context, String from_id, String conversation_type) {
        Intent intent = new Intent(context, SearchGroupPeopleActivity.class);
        intent.putExtra("from_id", from_id);
        intent.putExtra("conversation_type", conversation_type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_create_group_chat);
        from_id = getIntent().getStringExtra("from_id");
        conversation_type = getIntent().getStringExtra("conversation_type");
        rxUserInfoVo = ChatApplication.getUserInfo();

        // A blank key only shows a toast. A non-blank key reruns the query the text watcher has
        // already issued for the same text. Returning false in both cases leaves the event
        // unconsumed.
        et_search_message.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                final String key = et_search_message.getText().toString();
                if (StringUtils.isBlank(key)) {
                    ToastUtils.show(getActivity(), "搜索内容不能为空");
                    return false;
                }
                getcontactData(key);
            }
            return false;
        });
        et_search_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both branches pass the current text, so clearing the box reloads all members
                // with the key "".
                if (s.toString().length() == 0) {
                    getcontactData("");
                } else {
                    getcontactData(s.toString());
                }
            }
        });

        initView();
    }

    private void initView() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        pinYingAdapter = new PinYingAdapter(getActivity());
        rv_pinying.setLayoutManager(linearLayoutManager);
        rv_pinying.setAdapter(pinYingAdapter);
        pinYingAdapter.setOnItemClickListener(position -> {
            try {
                // A letter entry with an empty name, or an empty member list, gives nothing to
                // scroll to.
                if (TextUtils.isEmpty(pinYingAdapter.getItem(position).getName())) {
                    return;
                }
                if (nameList.size() <= 0) {
                    return;
                }
                // The letter is highlighted first. The loop then finds the first member whose
                // index tag equals the letter. Its index is valid as an adapter position because
                // initDatas copies nameList into mAdapter in the same order.
                updataPinyin(pinYingAdapter.getItem(position).getName());
                // scroll to the first contact under the chosen letter
                for (int i = 0; i < nameList.size(); i++) {
                    if (pinYingAdapter.getItem(position).getName().equals(nameList.get(i).getIndexTag())) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        mAdapter = new SearchGroupPeopleAdapter(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        rl_recycle_view.setLayoutManager(layoutManager);
        decoration = new CustomItemDecoration(getActivity());
        rl_recycle_view.addItemDecoration(decoration);
        ((DefaultItemAnimator) rl_recycle_view.getItemAnimator()).setSupportsChangeAnimations(false);
        rl_recycle_view.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((position, data) -> {
            // The current user's uid is needed by the next screen, so the tap does nothing without
            // user info.
            if (rxUserInfoVo == null) {
                return;
            }
            //去往搜索的聊天记录页
            SearchGroupPeopleMessageActivity.startthis(getActivity(), from_id, data, rxUserInfoVo.getUid(), conversation_type);
        });

        // Only pull-to-refresh is used, and onLoadMore stays empty. A refresh always reloads with
        // an empty key, whatever is typed in the search box.
        smart_refresh_view.setEnableLoadMore(false);
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                getcontactData("");
            }
        });
        // This starts the first load through onRefresh.
        smart_refresh_view.autoRefresh();
    }


    private void getcontactData(final String key) {
        // Without user info no query is made, and the refresh is not finished here.
        if (rxUserInfoVo == null) {
            return;
        }
        ChatApplication.instance.getManager();
        MessageDaoUtils.getAllGroupFriends(from_id, rxUserInfoVo.getUid(), key, groupFriendList -> {
            // The callback can arrive after onDestroy has nulled nameList and the adapters, so it
            // stops before touching them.
            if (isXqAcDestroy()) {
                return;
            }
            nameList.clear();
            mFriends.clear();
            ContactBean bean;
            for (int i = 0; i < groupFriendList.size(); i++) {
                // The display name is the group nickname unless that is blank. For example, a
                // nickname of " " falls back to the friend name.
                bean = new ContactBean(groupFriendList.get(i).getFriend_head(), StringUtils.isNotBlank(groupFriendList.get(i).getGroup_nick()) ? groupFriendList.get(i).getGroup_nick() : groupFriendList.get(i).getFriend_name(), groupFriendList.get(i).getFriend_id());
                nameList.add(bean);
            }
            // showNoDate first toggles the empty-state text, then the refresh spinner is stopped,
            // and initDatas rebuilds the sorted lists from nameList.
            showNoDate(key);
            smart_refresh_view.finishRefresh();
            initDatas();
        });
    }

    private void showNoDate(String key) {
        if (nameList.size() == 0) {
            tv_no_search_data.setVisibility(View.VISIBLE);
            // The key is HTML-escaped, so a search such as "<b>" is shown literally inside the
            // message rather than as markup. The key is blue and the text around it is grey.
            String text = "<font color='#333333'>没有找到\"</font>" + "<font color='#3d76f6'>" + TextUtils.htmlEncode(key) + "</font>" + "<font color='#333333'>\"相关结果</font>";
            tv_no_search_data.setText(Html.fromHtml(text));
            mAdapter.getmItems().clear();
            mAdapter.notifyDataSetChanged();
            pinYingAdapter.getmItems().clear();
            pinYingAdapter.notifyDataSetChanged();
        } else {
            tv_no_search_data.setVisibility(View.GONE);
            // The progress bar shown here is hidden again at the end of initDatas.
            showProgressBar(null);
            initDatas();
        }
    }


    private void initDatas() {
        CommonUtil.sortData(nameList);
        // tags is read one character at a time, with each character becoming one uppercase sidebar
        // entry.
        String tags = CommonUtil.getTags(nameList);
        //拿到字符串条目对应的位置
        List<PinyinVo> list = new ArrayList<>();
        for (int i = 0; i < tags.length(); i++) {
            PinyinVo vo = new PinyinVo();
            String pinyin = tags.substring(i, i + 1).toUpperCase();
            // Only the first letter starts highlighted. For tags "abz" the sidebar shows A, B and
            // Z, with A chosen.
            if (i == 0) {
                vo.setChoose(true);
            } else {
                vo.setChoose(false);
            }
            vo.setName(pinyin);
            list.add(vo);
        }
        pinYingAdapter.getmItems().clear();
        pinYingAdapter.getmItems().addAll(list);
        pinYingAdapter.notifyDataSetChanged();
        // The decoration gets the same sorted list and tag string that the member adapter is
        // filled with below.
        decoration.setDatas(nameList, tags);
        mAdapter.getmItems().clear();
        mAdapter.getmItems().addAll(nameList);
        mAdapter.notifyDataSetChanged();
        hiddenProgressBar();
    }

    private void updataPinyin(String pinyin) {
        // Every entry is reset, so after this only entries whose name equals the tapped letter
        // stay chosen.
        for (int i = 0; i < pinYingAdapter.getItemCount(); i++) {
            if (pinyin.equals(pinYingAdapter.getItem(i).getName())) {
                pinYingAdapter.getItem(i).setChoose(true);
            } else {
                pinYingAdapter.getItem(i).setChoose(false);
            }
        }
        pinYingAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean showTitleBar() {
        // The title text is set before the base class shows the title bar.
        xqtitle_center_textview.setText("按群成员查找");
        return super.showTitleBar();
    }

    public void onClick(final View v) {
        // Taps that FastClickUtils rejects are dropped. This check runs on top of the binding's
        // own debouncing.
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        v.getId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // nameList is nulled here, which is why the data callback checks isXqAcDestroy before
        // using it.
        if (nameList != null) {
            nameList.clear();
            nameList = null;
        }
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(null);
            mAdapter = null;
        }
        if (rl_recycle_view != null) {
            // Detaching the adapters lets the RecyclerViews release their adapters and listeners
            // with the activity.
            rl_recycle_view.setAdapter(null);
            layoutManager = null;
        }
        if (smart_refresh_view != null) {
            smart_refresh_view.setOnRefreshLoadMoreListener(null);
        }
        if (pinYingAdapter != null) {
            pinYingAdapter.setOnItemClickListener(null);
            pinYingAdapter = null;
        }
        if (rv_pinying != null) {
            rv_pinying.setAdapter(null);
            linearLayoutManager = null;
        }
        if (contactListVos != null) {
            contactListVos.clear();
            contactListVos = null;
        }
        if (groupFriendVos != null) {
            groupFriendVos.clear();
            groupFriendVos = null;
        }
    }


}
