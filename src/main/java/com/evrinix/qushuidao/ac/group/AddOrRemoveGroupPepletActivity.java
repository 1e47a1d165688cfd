/*
 * Lets the user pick people to add to or remove from one group chat, applies the change on the
 * server and then through the application's manager, and returns the new member count to the
 * caller. startthis launches it for a result with the group id, a JSON list of current members, a
 * mode flag and the current count. In add mode the list is the server friend list minus current
 * members. In remove mode it is built from the passed members. Picks made in the list and in the
 * search popup collect in mFriends. The title-bar confirm button turns them into a comma-separated
 * id string for the request and into GroupFriendVo records (mDates) for the manager update.
 */
package com.evrinix.qushuidao.ac.group;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.DekGroupKeeperRequest;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.adapter.CreateGroupChatAdapter;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.dao.GroupFriend;
import com.evrinix.qushuidao.dao.MyFriendList;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.utils.SoftKeyboardUtils;
import com.evrinix.qushuidao.utils.popup.ContactBean;
import com.evrinix.qushuidao.vo.ContactListVo;
import com.evrinix.qushuidao.vo.GroupFriendVo;
import com.evrinix.qushuidao.weight.SearchPeoplePopupWindow;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AddOrRemoveGroupPepletActivity extends BaseActivity {
    @BindView(R.id.rl_recycle_view)
         RecyclerView rl_recycle_view;
    @BindView(R.id.smart_refresh_view)
          SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.ll_no_date)
        LinearLayout ll_no_date;
    @BindView(R.id.et_search_message)
    EditText et_search_message;
    /**
     * Rows currently shown in the list, rebuilt on each refresh; in remove mode the confirm
     * handler also reads each selected row's name and head from here.
     */
    private List<ContactBean> nameList = new ArrayList<>();

    private LinearLayoutManager layoutManager;
    private CreateGroupChatAdapter mAdapter;
    /**
     * Current selection. Picks from the list add the adapter's own ContactBean objects; a
     * successful add-mode fetch or a remove-mode refresh clears it.
     */
    private List<ContactBean> mFriends = new ArrayList<>();
    private List<ContactListVo> contactListVos;
    /**
     * Server friends minus current group members; the add-mode confirm handler looks up the
     * selected friends' details here.
     */
    private List<ContactListVo> newContactListVos = new ArrayList<>();
    /**
     * Current members parsed from the "content" extra; used to hide existing members in add mode
     * and to build the list in remove mode.
     */
    private List<GroupFriendVo> groupFriendVos;
    /**
     * Records for the selected people, rebuilt on every confirm and handed to the manager after
     * the server call succeeds.
     */
    private List<GroupFriendVo> mDates = new ArrayList<>();
    private RxUserInfoVo rxUserInfoVo;
    private String group_id;
    private String content;
    private boolean is_add;
    /**
     * Count at launch; the returned count is this plus or minus the number of people selected.
     */
    private int member_count;

    /**
     * Starts the screen with request code 910; on success the result intent carries the updated
     * "member_count", so the caller must handle request 910.
     */
    public static void startthis(BaseActivity activity,String group_id,String content,boolean is_add,int member_count){
        Intent intent = new Intent(activity,AddOrRemoveGroupPepletActivity.class);
        intent.putExtra("group_id",group_id);
        intent.putExtra("content",content);
        intent.putExtra("is_add",is_add);
        intent.putExtra("member_count",member_count);
        activity.startActivityForResult(intent,910);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_add_or_remove_group_peoplt);
        rxUserInfoVo = ChatApplication.getUserInfo();
        // finish() does not end onCreate, so the setup below still runs; searchFriend and the
        // confirm callbacks check rxUserInfoVo themselves.
        if (rxUserInfoVo == null) {
            finish();
        }

        content   = getIntent().getStringExtra("content");
        group_id  = getIntent().getStringExtra("group_id");
        is_add    = getIntent().getBooleanExtra("is_add",false);
        member_count = getIntent().getIntExtra("member_count",0);
        xqtitle_center_textview.setText(is_add?"添加群好友":"删除群好友");
        groupFriendVos  = Json.str2List(content,GroupFriendVo.class);

        et_search_message.setOnEditorActionListener((tv, actionId, event) -> {//设置搜索监听事件
            // Every path returns false, so the action is never consumed here.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // This local content shadows the field of the same name, which holds the members
                // JSON.
                String content = et_search_message.getText().toString();
                if (StringUtils.isBlank(content)) {
                    showMsg("搜索内容不能为空");
                    return false;
                }
                searchFriend(content);
            }
            return false;
        });
        initView();
    }

    /**
     * Add mode searches the current user's friends and remove mode searches this group's members,
     * both through ChatApplication's manager. The result goes to showSearch with the other
     * argument null, so only the branch for the current mode has data.
     */
    private void searchFriend(String content) {
        if (rxUserInfoVo == null) return;
        if (is_add){
            ChatApplication.instance.getManager().searchMyFriend(rxUserInfoVo.getUid(), content, (result) -> {
                if (result.size() > 0){
                    showSearch(result,null);
                }else {
                    showMsg("未搜索到好友");
                }
            });
        }else {
            ChatApplication.instance.getManager().getGroupFriends(group_id, rxUserInfoVo.getUid(), content, (result) -> {
                if (result.size() > 0){
                    showSearch(null,result);
                }else {
                    showMsg("未搜索到好友");
                }
            });
        }

    }

    private void showSearch(List<MyFriendList> myFriendLists, List<GroupFriend> mGroupFriends) {
        // Copies the selection because the list is built on a computation thread while the UI
        // thread may still change mFriends.
        List<ContactBean> chosenFriends = mFriends != null ? new ArrayList<>(mFriends) : null;
        Observable.create((ObservableEmitter<List<ContactBean>> subscriber) -> {
            List<ContactBean> contactBeans = new ArrayList<>();
            // Both outer branches build the same rows; this one also marks rows whose id is
            // already selected, and the else branch marks none.
            if (chosenFriends != null && chosenFriends.size() > 0) {
                if (is_add){
                    if (myFriendLists != null) {
                        for (MyFriendList myFriendList : myFriendLists) {
                            // Existing members are skipped, so an add search never offers someone
                            // who is already in the group.
                            if (isGroupMember(myFriendList.getFriend_id())) continue;
                            boolean choose = false;
                            for (ContactBean contactBean : chosenFriends) {
                                // Matches by id, so if "u7" is already selected, a search result
                                // for "u7" comes back with choose = true.
                                if (contactBean.getId().equals(myFriendList.getFriend_id())) {
                                    choose = true;
                                }
                            }
                            ContactBean contactBean = new ContactBean(myFriendList.getFriend_head(), myFriendList.getFriend_name(), myFriendList.getFriend_id(), choose);
                            contactBeans.add(contactBean);
                        }
                    }
                }else {
                    if (mGroupFriends != null) {
                        for (GroupFriend groupFriend : mGroupFriends) {
                            boolean choose = false;
                            for (ContactBean contactBean : chosenFriends) {
                                if (contactBean.getId().equals(groupFriend.getFriend_id())) {
                                    choose = true;
                                }
                            }
                            // The display name here is the friend name, while the no-selection
                            // remove branch prefers the group nickname when it is not blank.
                            ContactBean contactBean = new ContactBean(groupFriend.getFriend_head(), groupFriend.getFriend_name(), groupFriend.getFriend_id(), choose);
                            contactBeans.add(contactBean);
                        }
                    }
                }

            }else {
                if (is_add){
                    if (myFriendLists != null) {
                        for (MyFriendList myFriendList : myFriendLists) {
                            if (isGroupMember(myFriendList.getFriend_id())) continue;
                            ContactBean contactBean = new ContactBean(myFriendList.getFriend_head(), myFriendList.getFriend_name(), myFriendList.getFriend_id(), false);
                            contactBeans.add(contactBean);
                        }
                    }
                }else {
                    if (mGroupFriends != null) {
                        for (GroupFriend groupFriend : mGroupFriends) {
                            ContactBean contactBean = new ContactBean(groupFriend.getFriend_head(), StringUtils.isNotBlank(groupFriend.getGroup_nick()) ? groupFriend.getGroup_nick(): groupFriend.getFriend_name(), groupFriend.getFriend_id(), false);
                            contactBeans.add(contactBean);
                        }
                    }
                }

            }

            // Emits exactly one list and never calls onComplete, so onNext runs once per search.
            subscriber.onNext(contactBeans);
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ContactBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(List<ContactBean> contactBeans) {//加载数据至选择联系人界面
                        try {
                            // Hides the keyboard first, then shows the popup 100 ms later, so the
                            // keyboard can close before the popup is placed at the bottom of the
                            // content view.
                            if (SoftKeyboardUtils.isSoftShowing(getActivity())) {
                                SoftKeyboardUtils.hideSoftInput(getActivity(), et_search_message);
                            }
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    SearchPeoplePopupWindow searchPeopleWindow = new SearchPeoplePopupWindow(getActivity(), contactBeans);
                                    searchPeopleWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
                                    // Each popup toggle updates mFriends and copies the flag onto
                                    // the first adapter row with the same id, so the list and the
                                    // popup stay in step. The search box is cleared after every
                                    // toggle.
                                    searchPeopleWindow.setOnItemClickListener(contactBean -> {
                                        if (contactBean.isChoose()) {
                                            mFriends.add(contactBean);
                                        } else {
                                            mFriends.remove(contactBean);
                                        }
                                        for (int i = 0; i < mAdapter.getmItems().size(); i++) {
                                            if (mAdapter.getItem(i).getId().equals(contactBean.getId())) {
                                                mAdapter.getItem(i).setChoose(contactBean.isChoose());
                                                mAdapter.notifyItemChanged(i);
                                                break;
                                            }
                                        }
                                        et_search_message.setText("");
                                    });
                                }
                            },100);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Linear scan over the current members by id; returns false when the member list or the id is
     * null.
     */
    private boolean isGroupMember(String friendId) {
        List<GroupFriendVo> members = groupFriendVos;
        if (members == null || friendId == null) return false;
        for (GroupFriendVo groupFriendVo : members) {
            if (friendId.equals(groupFriendVo.getId())) return true;
        }
        return false;
    }

    /**
     * Wires the list and the refresh control. The refresh listener must be set before
     * autoRefresh(), since that refresh is what triggers the first getcontactData().
     */
    private void initView() {

        mAdapter = new CreateGroupChatAdapter(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        rl_recycle_view.setLayoutManager(layoutManager);
        rl_recycle_view.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CreateGroupChatAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                try {
                    // Toggles the row's flag and adds or removes that same object in mFriends, so
                    // the selection and the adapter share instances.
                    if (mAdapter.getItem(position).isChoose()) {
                        mAdapter.getItem(position).setChoose(false);
                        mFriends.remove(mAdapter.getItem(position));
                    } else {
                        mAdapter.getItem(position).setChoose(true);
                        mFriends.add(mAdapter.getItem(position));
                    }
                    mAdapter.notifyItemChanged(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        smart_refresh_view.setEnableLoadMore(false);
        smart_refresh_view.setOnRefreshListener(refreshLayout -> getcontactData());
        smart_refresh_view.autoRefresh();
    }

    /**
     * 获取通讯录
     */
    private void getcontactData() {
        // Add mode fetches the friend list from the server; remove mode builds its list
        // synchronously from the passed members.
        if (is_add){//添加好友
            JlHttpUtils.getInterface(WebApiPublicService.class)
                    .getFriendList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpSubscriber(getActivity()) {
                        @Override
                        public void onNetReqResult(RespBase response) {
                            if (response.isSuccess()) {
                                // Cleared before refilling so that repeated refreshes do not stack
                                // duplicates.
                                newContactListVos.clear();
                                contactListVos = Json.str2List(response.getResult(), ContactListVo.class);
                                if (contactListVos != null) {
                                    newContactListVos.addAll(contactListVos);
                                    // Removes every friend whose id matches a current member, e.g.
                                    // friends A, B and C with member B leaves A and C.
                                    for (GroupFriendVo groupFriendVo  : groupFriendVos ) {
                                        String id = groupFriendVo.getId();
                                        for (ContactListVo contactListVo : contactListVos ) {
                                            if (id.equals(contactListVo.getFriend_info().getId())) {
                                                newContactListVos.remove(contactListVo);
                                            }
                                        }
                                    }
                                }
                                // The list and selection are reset only when the fetch succeeds.
                                // On failure the message is shown and the old rows stay, because
                                // onNetReqFinshed still calls showNoDate.
                                nameList.clear();
                                mFriends.clear();
                                if (newContactListVos != null && newContactListVos.size() > 0) {
                                    for (ContactListVo contactListVo : newContactListVos) {
                                        // Shows the friend's note when it is not blank, otherwise
                                        // the nickname; this ContactBean constructor also takes
                                        // the gender.
                                        ContactBean contactBean = new ContactBean(contactListVo.getFriend_info().getHead(), StringUtils.isNotBlank(contactListVo.getNote()) ? contactListVo.getNote() : contactListVo.getFriend_info().getNickname(), contactListVo.getFriend_info().getGender(), contactListVo.getFriend_info().getId(), false);
                                        nameList.add(contactBean);
                                    }
                                }

                            } else {
                                showMsg(response.getMessage());
                            }
                        }

                        @Override
                        public void onNetReqFinshed(boolean isError, Throwable error, RespBase response) {
                            // Skips the UI update once the bound views have been cleared.
                            if (smart_refresh_view == null) {
                                return;
                            }
                            showNoDate();
                        }

                        @Override
                        public void onNetReqStart(Disposable d) {

                        }
                    });
        }else { //删除好友
            nameList.clear();
            mFriends.clear();
            if (groupFriendVos != null) {
                for (GroupFriendVo groupFriendVo : groupFriendVos) {
                    // Members with type 2 are left out of the removable list.
                    if (groupFriendVo.getType() != 2) {
                        ContactBean contactBean = new ContactBean(groupFriendVo.getHead(),StringUtils.isNotBlank(groupFriendVo.getGroup_nick())?groupFriendVo.getGroup_nick():groupFriendVo.getNickname(), groupFriendVo.getId(), false);
                        nameList.add(contactBean);
                    }
                }
            }
            showNoDate();
        }

    }

    /**
     * With no rows, shows the placeholder and empties the adapter; otherwise loads the rows.
     * Either way it ends the refresh spinner.
     */
    private void showNoDate() {
        if (nameList.size() == 0) {
            ll_no_date.setVisibility(View.VISIBLE);
            mAdapter.getmItems().clear();
            mAdapter.notifyDataSetChanged();
        } else {
            ll_no_date.setVisibility(View.GONE);
            initDatas();
        }
        smart_refresh_view.finishRefresh();
    }

    /**
     * Copies the references from nameList into the adapter, so adapter rows and nameList entries
     * are the same objects.
     */
    private void initDatas() {
        mAdapter.getmItems().clear();
        mAdapter.getmItems().addAll(nameList);
        mAdapter.notifyDataSetChanged();
        hiddenProgressBar();
    }

    /**
     * Drops the listeners, the adapter and the cached lists after super.onDestroy().
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nameList != null) {
            nameList.clear();
            nameList = null;
        }
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(null);
            mAdapter = null;
        }
        if (rl_recycle_view != null) {
            rl_recycle_view.setAdapter(null);
            layoutManager = null;
        }
        if (smart_refresh_view != null) smart_refresh_view.setOnRefreshListener(null);
        if (contactListVos != null) {
            contactListVos.clear();
            contactListVos = null;
        }
        if (groupFriendVos != null) {
            groupFriendVos.clear();
            groupFriendVos = null;
        }
        if (mDates != null) {
            mDates.clear();
            mDates = null;
        }

    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText("添加或移除群成员");
        tv_confirm.setVisibility(View.VISIBLE);
        setColor(new int[]{Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)});
        // Confirm handler; preventFastClick returning false means the click came too soon after
        // the last one and is ignored.
        tv_confirm.setOnClickListener(v -> {
            if (!FastClickUtils.preventFastClick()) return;
            mDates.clear();
            // An empty selection shows a toast. Otherwise mFriends has at least one entry, so ids
            // is never empty when it is trimmed below.
            if (mFriends != null && mFriends.size() == 0) {
                ToastUtils.show(getActivity(), "请选择群聊好友");
            }else {
                // Ids are joined with a trailing comma that is cut off later, e.g. "a," then
                // "a,b," becomes "a,b".
                String ids = "";
                for (ContactBean contactBean : mFriends){
                    ids +=contactBean.getId()+",";
                    // Add mode takes each selected person's details from newContactListVos and
                    // remove mode from nameList. Every record gets type 0, is_banned 0 and an
                    // empty group nickname.
                    if (is_add){
                        if (newContactListVos != null) {
                            for (ContactListVo contactListVo : newContactListVos) {
                                if (contactBean.getId().equals(contactListVo.getFriend_info().getId())) {
                                    GroupFriendVo groupFriendVo = new GroupFriendVo();
                                    groupFriendVo.setNickname(contactListVo.getFriend_info().getNickname());
                                    groupFriendVo.setHead(contactListVo.getFriend_info().getHead());
                                    groupFriendVo.setId(contactListVo.getFriend_info().getId());
                                    groupFriendVo.setIs_banned(0L);
                                    groupFriendVo.setType(0);
                                    groupFriendVo.setGroup_nick("");
                                    mDates.add(groupFriendVo);
                                }
                            }
                        }
                    }else {
                        if (nameList != null) {
                            for (ContactBean listed : nameList) {
                                if (contactBean.getId().equals(listed.getId())) {
                                    GroupFriendVo groupFriendVo = new GroupFriendVo();
                                    groupFriendVo.setNickname(listed.getNickname());
                                    groupFriendVo.setHead(listed.getHead());
                                    groupFriendVo.setId(listed.getId());
                                    groupFriendVo.setIs_banned(0L);
                                    groupFriendVo.setType(0);
                                    groupFriendVo.setGroup_nick("");
                                    mDates.add(groupFriendVo);
                                }
                            }
                        }
                    }
                }
                if (is_add){
                    // The number passed is the selection size, which the callback adds to or
                    // subtracts from member_count.
                    addGroupFriend(ids.substring(0,ids.length()-1),mFriends.size());
                }else {
                    deletedGroupFriend(ids.substring(0,ids.length()-1),mFriends.size());
                }

            }


        });
        return super.showTitleBar();
    }

    /**
     * Chains three steps: the server invite, then the manager's addGroupFriend with mDates, then
     * the stored member count update. Only after all three does it set RESULT_OK and finish.
     */
    private void addGroupFriend(String fids, final int number) {
        DekGroupKeeperRequest dekGroupKeeperRequest = new DekGroupKeeperRequest();
        dekGroupKeeperRequest.setGid(group_id);
        dekGroupKeeperRequest.setFids(fids);
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .inviteUser(dekGroupKeeperRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase response) {
                        if (response.isSuccess()) {
                            if (rxUserInfoVo != null) {
                                ChatApplication.instance.getManager().addGroupFriend(mDates,group_id,rxUserInfoVo.getUid(),false,new MessageDaoUtils.OnAddGroupFriendListener() {
                                    @Override
                                    public void onAddGroupFriend() {
                                        // New count is the launch count plus the number invited,
                                        // e.g. 5 + 2 = 7, and the same value is returned to the
                                        // caller.
                                        ChatApplication.instance.getManager().upDateGroupNumber(group_id, rxUserInfoVo.getUid(), member_count+number, new MessageDaoUtils.OnUpdateGroupNumebrListener() {
                                            @Override
                                            public void onSuccess() {
                                                Intent intent = new Intent();
                                                intent.putExtra("member_count",member_count+number);
                                                setResult(Activity.RESULT_OK,intent);
                                                finish();
                                            }
                                        });
                                    }

                                    // On a failed manager update, no result is set and the screen
                                    // stays open.
                                    @Override
                                    public void onAddGroupFriendFail() {

                                    }
                                });
                            }
                        } else {
                            // Server failure shows the server's message and keeps the current
                            // selection.
                            showMsg(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Same chain as addGroupFriend, but it sends the ids as uids to the kick-out call and uses the
     * manager's deletedGroupFriend.
     */
    private void deletedGroupFriend(String uids, final int number) {
        DekGroupKeeperRequest dekGroupKeeperRequest = new DekGroupKeeperRequest();
        dekGroupKeeperRequest.setGid(group_id);
        dekGroupKeeperRequest.setUids(uids);
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .kickOut(dekGroupKeeperRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase response) {
                        if (response.isSuccess()) {
                            if (rxUserInfoVo != null) {
                                ChatApplication.instance.getManager().deletedGroupFriend(mDates,group_id,rxUserInfoVo.getUid(),new MessageDaoUtils.OnAddGroupFriendListener() {
                                    @Override
                                    public void onAddGroupFriend() {
                                        // The count is clamped at zero, e.g. member_count 1 with 3
                                        // removed stores and returns 0.
                                        ChatApplication.instance.getManager().upDateGroupNumber(group_id, rxUserInfoVo.getUid(), member_count-number < 0? 0: member_count-number, new MessageDaoUtils.OnUpdateGroupNumebrListener() {
                                            @Override
                                            public void onSuccess() {
                                                Intent intent = new Intent();
                                                intent.putExtra("member_count",member_count-number < 0? 0: member_count-number);
                                                setResult(Activity.RESULT_OK,intent);
                                                finish();
                                            }
                                        });
                                    }

                                    // As in the add path, a failed manager update leaves the
                                    // screen open with no result.
                                    @Override
                                    public void onAddGroupFriendFail() {

                                    }
                                });
                            }
                        } else {
                            showMsg(response.getMessage());
                        }
                    }
                });
    }

}
