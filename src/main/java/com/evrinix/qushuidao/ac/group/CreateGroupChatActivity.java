/*
 * Lets the user pick friends and create a group chat from them. The friend list is loaded from the
 * server on pull-to-refresh, sorted into nameList, and shown both as a contact list and as a side
 * index of letters; tapping a letter scrolls the list to that section. Chosen contacts are kept in
 * mFriends, which changes on taps in the list or in a search popup fed from the local friend
 * store. The confirm button sends the chosen ids to create the group. The group and its member
 * list are then saved locally before the screen moves on to the chat.
 */
package com.evrinix.qushuidao.ac.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.CreateGroupRequest;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.MainActivity;
import com.evrinix.qushuidao.adapter.CreateGroupChatAdapter;
import com.evrinix.qushuidao.adapter.PinYingAdapter;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.dao.MyFriendList;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.utils.SoftKeyboardUtils;
import com.evrinix.qushuidao.utils.contacts_recycle.CustomItemDecoration;
import com.evrinix.qushuidao.utils.popup.CommonUtil;
import com.evrinix.qushuidao.utils.popup.ContactBean;
import com.evrinix.qushuidao.vo.ContactListVo;
import com.evrinix.qushuidao.vo.GroupFriendVo;
import com.evrinix.qushuidao.vo.MyGroupVo;
import com.evrinix.qushuidao.vo.PinyinVo;
import com.evrinix.qushuidao.weight.SearchPeoplePopupWindow;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CreateGroupChatActivity extends BaseActivity {

    @BindView(R.id.rl_recycle_view)
    RecyclerView rl_recycle_view;

    @BindView(R.id.rv_pinying)
    RecyclerView rv_pinying;

    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;

    @BindView(R.id.ll_no_date)
    LinearLayout ll_no_date;

    @BindView(R.id.et_search_message)
    EditText et_search_message;

    private CreateGroupChatAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private CustomItemDecoration decoration;
    /**
     * Full contact list built from the server reply and sorted in place by initDatas. Its
     * ContactBean objects are the same ones put into mAdapter, so toggling choose on an adapter
     * item also changes the bean held here.
     */
    private List<ContactBean> nameList = new ArrayList<>();
    /**
     * Last parsed server reply; it is only read back in getcontactData and cleared in onDestroy.
     */
    private List<ContactListVo> contactListVos;

    private LinearLayoutManager linearLayoutManager;
    private PinYingAdapter pinYingAdapter;
    private RxUserInfoVo rxUserInfoVo;

    /**
     * Member list of the new group from getGroupFriend, handed to the local store and cleared in
     * onDestroy.
     */
    private List<GroupFriendVo> groupFriendVos;

    /**
     * When true, the friend whose id equals friend_id is preselected on each refresh. After the
     * group is saved, MainActivity is opened with the group extras instead of the group chat
     * screen.
     */
    private boolean is_single;
    private String friend_id;
    /**
     * Chosen contacts in tap order. The confirm button builds the create request from this list,
     * and an empty list blocks creation.
     */
    private List<ContactBean> mFriends = new ArrayList<>();

    /**
     * Starts the screen. Both extras are read back in onCreate, where is_single defaults to false
     * if missing.
     */
    public static void startthis(Context context, boolean is_single, String friend_id) {
        Intent intent = new Intent(context, CreateGroupChatActivity.class);
        intent.putExtra("is_single", is_single);
        intent.putExtra("friend_id", friend_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ac_create_group_chat);

        // Current user's info, read once. searchFriend and getGroupFriend do nothing when it is
        // null.
        rxUserInfoVo = ChatApplication.getUserInfo();

        is_single = getIntent().getBooleanExtra("is_single",false);
        friend_id = getIntent().getStringExtra("friend_id");

        // Runs a search only for the keyboard's search action; a blank query shows a message
        // instead. Returning false in every case leaves the editor's default handling of the
        // action in place.
        et_search_message.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId== EditorInfo.IME_ACTION_SEARCH){
                String search = et_search_message.getText().toString();
                if(StringUtils.isBlank(search)){
                    showMsg("搜索内容不能为空");
                    return false;
                }
                searchFriend(search);
            }
            return false;
        });

        initView();
    }


    /**
     * Queries the local friend store for the current user and key. The callback shows the popup
     * for a non-empty result and a toast otherwise.
     */
    private void searchFriend(String key) {
        if (null != rxUserInfoVo) {
            ChatApplication.instance.getManager();
            MessageDaoUtils.searchMyFriend(rxUserInfoVo.getUid(), key, friendList -> {
                if (null != friendList && friendList.size() > 0) {
                    showSearch(friendList);
                } else {
                    ToastUtils.show(getActivity(),"未搜索到好友");
                }
            });
        }
    }

    private void showSearch(List<MyFriendList> friendList) {
        // Copies mFriends so the background pass reads a snapshot while taps on the main thread
        // may still change the live list.
        List<ContactBean> chosenFriends = new ArrayList<>(mFriends);
        // Builds a fresh ContactBean per search hit on the computation scheduler, marking it
        // chosen when its id matches any already chosen contact. For example, chosen ids 3 and 8
        // with hits 8 and 11 yield 8 chosen and 11 not.
        Observable.create((ObservableOnSubscribe<List<ContactBean>>) emitter -> {
            List<ContactBean> ch_contactBeans = new ArrayList<>();
            if(chosenFriends.size()>0){
                if(friendList!=null) {
                    for (MyFriendList friend : friendList) {
                        boolean is_choose = false;
                        for (ContactBean bean:chosenFriends){
                            if(bean.getId().equals(friend.getFriend_id())){
                                is_choose = true;
                            }
                        }
                        ch_contactBeans.add(new ContactBean(friend.getFriend_head(), friend.getFriend_name(), friend.getFriend_id(), is_choose));
                    }
                }
            }else {
                if(friendList!=null) {
                    for (MyFriendList friend : friendList) {
                        ch_contactBeans.add(new ContactBean(friend.getFriend_head(), friend.getFriend_name(), friend.getFriend_id(),false));
                    }
                }
            }
            emitter.onNext(ch_contactBeans);
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<ContactBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<ContactBean> contactBeans) {
                // Hides the keyboard first and waits 100 ms before anchoring the popup to the
                // bottom of the content view, so the popup is placed after the hide request.
                if (SoftKeyboardUtils.isSoftShowing(getActivity())) {
                    SoftKeyboardUtils.hideSoftInput(getActivity(), et_search_message);
                }
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        SearchPeoplePopupWindow searchPeoplePopupWindow = new SearchPeoplePopupWindow(getActivity(), contactBeans);
                        searchPeoplePopupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
                        // A popup tap updates mFriends with the popup's own bean object. It then
                        // copies that bean's choose flag onto the list item with the same id and
                        // redraws only that row; the search field is cleared afterwards.
                        searchPeoplePopupWindow.setOnItemClickListener(bean -> {
                            if (bean.isChoose()) {
                                mFriends.add(bean);
                            } else {
                                mFriends.remove(bean);
                            }
                            for(int i=0;i<mAdapter.getmItems().size();i++){
                                if(mAdapter.getItem(i).getId().equals(bean.getId())){
                                    mAdapter.getItem(i).setChoose(bean.isChoose());
                                    mAdapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                            et_search_message.setText("");
                        });
                    }
                }, 100);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    private void initView() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        pinYingAdapter = new PinYingAdapter(getActivity());
        rv_pinying.setLayoutManager(linearLayoutManager);
        rv_pinying.setAdapter(pinYingAdapter);

        // Tapping an index letter highlights it and scrolls the contact list so the first contact
        // with that index tag sits at the top. Because nameList is sorted, that first match starts
        // the section. Exceptions are printed and swallowed.
        pinYingAdapter.setOnItemClickListener(position -> {
            try {
                if (!TextUtils.isEmpty(pinYingAdapter.getItem(position).getName()) && nameList.size() > 0) {
                    updataPinyin(pinYingAdapter.getItem(position).getName());
                    for (int i = 0; i < nameList.size(); i++) {
                        if (pinYingAdapter.getItem(position).getName().equals(nameList.get(i).getIndexTag())) {
                            layoutManager.scrollToPositionWithOffset(i, 0);
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        mAdapter = new CreateGroupChatAdapter(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        rl_recycle_view.setLayoutManager(layoutManager);
        decoration = new CustomItemDecoration(getActivity());
        rl_recycle_view.addItemDecoration(decoration);
        // Turns off change animations so notifyItemChanged after a tap redraws the row in place.
        // The cast expects the view's item animator to be a DefaultItemAnimator.
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) rl_recycle_view.getItemAnimator();
        defaultItemAnimator.setSupportsChangeAnimations(false);
        rl_recycle_view.setAdapter(mAdapter);

        // Toggles the tapped contact's choose flag, adds it to or removes it from mFriends to
        // match, then redraws only that row.
        mAdapter.setOnItemClickListener(position -> {
            try {
                if(mAdapter.getItem(position).isChoose()){
                    mAdapter.getItem(position).setChoose(false);
                    mFriends.remove(mAdapter.getItem(position));
                }else {
                    mAdapter.getItem(position).setChoose(true);
                    mFriends.add(mAdapter.getItem(position));
                }

                mAdapter.notifyItemChanged(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Only pull-to-refresh is used. autoRefresh below triggers the first load through
        // onRefresh, so getcontactData(true) is the single load path.
        smart_refresh_view.setEnableLoadMore(false);//禁止加载更多

        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getcontactData(true);
            }
        });
        smart_refresh_view.autoRefresh();

    }

    /**
     * Fetches the friend list. On a successful reply with a result, a refresh clears both nameList
     * and mFriends before refilling, so earlier selections are dropped. A null result returns
     * without changing either list. showNoDate runs from onNetReqFinshed.
     */
    private void getcontactData(boolean is_refresh) {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .getFriendList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            if (respBase.getResult() == null) {
                                return;
                            }
                            contactListVos = Json.str2List(respBase.getResult(), ContactListVo.class);
                            if (is_refresh) {
                                nameList.clear();
                                mFriends.clear();
                            }
                            if (null != contactListVos && contactListVos.size() > 0) {
                                for (ContactListVo vo : contactListVos) {
                                    boolean is_choose = false;
                                    // In single mode the friend whose id equals friend_id is built
                                    // already chosen and added to mFriends. For example, friend_id
                                    // "42" preselects only the contact with id "42".
                                    if(is_single){
                                        if(vo.getFriend_info().getId().equals(friend_id)){
                                            is_choose = true;
                                        }
                                    }
                                    ContactBean contactBean = new ContactBean(vo.getFriend_info().getHead(),vo.getFriend_info().getNickname(),vo.getFriend_info().getGender(),vo.getFriend_info().getId(),is_choose);
                                    if(is_choose){
                                        mFriends.add(contactBean);
                                    }
                                    nameList.add(contactBean);
                                }
                            }
                        } else {
                            ToastUtils.show(getActivity(), respBase.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable e, RespBase respBase) {
                        // The bound view field is null once bindings are cleared. A reply arriving
                        // after that returns here before touching any view.
                        if (smart_refresh_view == null) {
                            return;
                        }
                        if (is_refresh) {
                            smart_refresh_view.finishRefresh();
                        }
                        showNoDate();
                    }
                });
    }

    /**
     * An empty nameList shows the empty view and clears both adapters. Otherwise the progress bar
     * is shown, and initDatas rebuilds both lists and hides it again.
     */
    private void showNoDate() {
        if (nameList.size() == 0) {
            ll_no_date.setVisibility(View.VISIBLE);
            mAdapter.getmItems().clear();
            mAdapter.notifyDataSetChanged();
            pinYingAdapter.getmItems().clear();
            pinYingAdapter.notifyDataSetChanged();
        } else {
            ll_no_date.setVisibility(View.GONE);
            showProgressBar(null);
            initDatas();
        }
    }

    /**
     * Sorts nameList in place, then turns the tag string from CommonUtil.getTags into one PinyinVo
     * per character, with only the first one chosen. For example, tags "ABZ" give index entries A
     * (chosen), B and Z. The same list and tags go to the item decoration, and the contact
     * adapter's list is refilled with the sorted beans.
     */
    private void initDatas() {
        CommonUtil.sortData(nameList);
        String tags = CommonUtil.getTags(nameList);
        List<PinyinVo> letters = new ArrayList<>();
        PinyinVo pinyinVo;
        for (int i = 0; i < tags.length(); i++) {
            String tag = tags.substring(i, i + 1);
            pinyinVo = new PinyinVo();

            if (i == 0) {
                pinyinVo.setChoose(true);
            } else {
                pinyinVo.setChoose(false);
            }
            pinyinVo.setName(tag);
            letters.add(pinyinVo);
        }
        pinYingAdapter.getmItems().clear();
        pinYingAdapter.getmItems().addAll(letters);
        pinYingAdapter.notifyDataSetChanged();

        decoration.setDatas(nameList, tags);
        mAdapter.getmItems().clear();
        mAdapter.getmItems().addAll(nameList);
        mAdapter.notifyDataSetChanged();
        hiddenProgressBar();
    }

    /**
     * Marks only the entry whose name equals the tapped letter as chosen and clears every other
     * entry, then redraws the index.
     */
    private void updataPinyin(String name) {
        if (pinYingAdapter != null) {
            for (int i = 0; i < pinYingAdapter.getItemCount(); i++) {
                if (name.equals(pinYingAdapter.getItem(i).getName())) {
                    pinYingAdapter.getItem(i).setChoose(true);
                } else {
                    pinYingAdapter.getItem(i).setChoose(false);
                }
            }
            pinYingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Detaches listeners and adapters from the views, empties the lists and nulls the fields after
     * super.onDestroy.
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

        if(contactListVos!=null){
            contactListVos.clear();
            contactListVos = null;
        }

        if(groupFriendVos!=null){
            groupFriendVos.clear();
            groupFriendVos = null;
        }

    }

    /**
     * Sets the title and gradient colors, shows and wires the confirm button, then returns the
     * base implementation's result.
     */
    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText("创建群聊天");

        tv_confirm.setVisibility(View.VISIBLE);
        setColor(new int[]{Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)});

        tv_confirm.setOnClickListener(v -> {
            // Ignores the click when preventFastClick reports false.
            if (!FastClickUtils.preventFastClick()) {
                return;
            }

            if(mFriends.size()==0){
                showMsg("请选择群聊好友");
            }else {
                // Joins chosen ids and nicknames, each followed by a comma; the substring then
                // drops the last comma. With ids "7" and "9" the loop gives "7,9," and the request
                // gets "7,9". mFriends is non-empty here, so each string has at least one
                // character to cut.
                String ids = "";
                String names = "";
                for(ContactBean bean:mFriends){
                    ids += (bean.getId()+",");
                    names += (bean.getNickname()+",");
                }

                createGroup(ids.substring(0,ids.length()-1),names.substring(0,names.length()-1),mFriends.size());
            }
        });

        return super.showTitleBar();
    }


    /**
     * Asks the server to create a group from the comma-joined ids. On success the reply's group is
     * saved locally, named by the server name or, when that is blank, by the joined nicknames plus
     * the member count, e.g. "Ann,Bob(2)". Once saved, getGroupFriend loads its members. A null
     * parsed group stops the flow, and a failed reply shows the server message.
     */
    private void createGroup(String ids, String names, int size) {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .createGroup(new CreateGroupRequest(ids))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            MyGroupVo myGroupVo = Json.str2Obj(respBase.getResult(),MyGroupVo.class);
                            if(myGroupVo!=null) {
                                ChatApplication.instance.getManager();
                                MessageDaoUtils.addGroup(myGroupVo.getGroup_id(), StringUtils.isBlank(myGroupVo.getName()) ? names + "(" + size + ")" : myGroupVo.getName(), myGroupVo.getAvatar(), rxUserInfoVo.getUid(), myGroupVo.getType(), 0L, myGroupVo.getDisturb(), myGroupVo.getMember_count(),myGroupVo.getIs_show_red_price(), "",myGroupVo.getScreenshots_notice(),myGroupVo.getIs_protect_member(),new MessageDaoUtils.OnAddGroupListener() {
                                    @Override
                                    public void onAddGroup() {
                                        getGroupFriend(myGroupVo.getGroup_id(), StringUtils.isBlank(myGroupVo.getName()) ? names + "(" + size + ")" : myGroupVo.getName(),myGroupVo.getAvatar());
                                    }
                                });
                            }
                        } else {
                            showMsg(respBase.getMessage());
                        }
                    }
                });
    }

    /**
     * Loads the new group's members and stores them locally for the current user. When the store
     * reports success, a normal run opens the group chat and finishes this screen. Single mode
     * instead starts MainActivity with the group id, name and head as extras. Nothing is stored or
     * opened when no user info was loaded.
     */
    private void getGroupFriend(String group_id, String group_name, String group_head) {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .getGroupUserList(group_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            groupFriendVos = Json.str2List(respBase.getResult(), GroupFriendVo.class);
                            //保存到数据库
                            if (null != rxUserInfoVo) {
                                ChatApplication.instance.getManager();
                                MessageDaoUtils.addGroupFriend(groupFriendVos, group_id, rxUserInfoVo.getUid(), false, new MessageDaoUtils.OnAddGroupFriendListener() {
                                    @Override
                                    public void onAddGroupFriend() {
                                        if(!is_single) {
                                            ChatGroupMessageActivity.startthis(getActivity(), group_id, group_name, group_head);
                                            finish();
                                        }else {
                                            Intent intent = new Intent(getActivity(), MainActivity.class);
                                            intent.putExtra("group_id", group_id);
                                            intent.putExtra("group_name", group_name);
                                            intent.putExtra("group_head", group_head);
                                            startActivity(intent);
                                        }
                                    }

                                    // A store failure leaves the screen as it is.
                                    @Override
                                    public void onAddGroupFriendFail() {

                                    }
                                });
                            }
                        } else {
                            ToastUtils.show(xqBaseActivity, respBase.getMessage());
                        }
                    }
                });
    }

}
