/*
 * Shows the signed-in user's friends as a contact list grouped by initial letter, with a letter
 * index beside it, a search box and entry buttons for new friends, group chats, groups and
 * customer service. A pull-to-refresh calls getcontactData, which fetches the list from the
 * server, turns each entry into a ContactBean in nameList and then calls showNoDate. showSearch
 * rebuilds nameList either from a local friend search or from the last server list, and it also
 * ends in showNoDate. showNoDate either clears both adapters or calls initDatas, which sorts
 * nameList and feeds the index adapter, the item decoration and the contact adapter from that one
 * sorted list. nameList is shared state: the index click handler scrolls by positions in it, so it
 * must stay in the order the contact adapter shows. Event bus subscriptions made in
 * registObservable trigger reloads or update the new-friend badge, and unRegistObservable releases
 * them.
 */
package com.evrinix.qushuidao.frg;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wz.common.BaseFragment;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.common.rxvo.UserInfoVo;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.UpdateGroupInfoRequest;
import com.wz.jltools.statusbar.StatusBarTextCompat;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.RxBus;
import com.wz.jltools.util.ScreenUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.friend.AddFriendActivity;
import com.evrinix.qushuidao.ac.friend.FriendDetailsActivity;
import com.evrinix.qushuidao.ac.friend.NewFriendActivity;
import com.evrinix.qushuidao.ac.group.CreateGroupChatActivity;
import com.evrinix.qushuidao.ac.group.MyGroupMessageActivity;
import com.evrinix.qushuidao.adapter.ContactAdapter;
import com.evrinix.qushuidao.adapter.PinYingAdapter;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.dao.MyFriendList;
import com.evrinix.qushuidao.manager.CallBack;
import com.evrinix.qushuidao.manager.HttpManager;
import com.evrinix.qushuidao.utils.ACacheHelper;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.utils.contacts_recycle.CustomItemDecoration;
import com.evrinix.qushuidao.utils.contacts_recycle.SlideInOutLeftItemAnimator;
import com.evrinix.qushuidao.utils.popup.CommonUtil;
import com.evrinix.qushuidao.utils.popup.ContactBean;
import com.evrinix.qushuidao.vo.ContactListVo;
import com.evrinix.qushuidao.vo.PinyinVo;
import com.evrinix.qushuidao.vo.SearchFriendVo;
import com.evrinix.qushuidao.vo.config.AllConfigVo;
import com.evrinix.qushuidao.vo.rxbus.AddFriend;
import com.evrinix.qushuidao.vo.rxbus.ApplyFriend;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MainAddressBookFragment extends BaseFragment {

    @BindView(R.id.rl_recycle_view)
    RecyclerView rl_recycle_view;

    /**
     * Holds the contact rows; initDatas replaces its items wholesale from the sorted nameList.
     */
    private ContactAdapter mAdapter;
    /**
     * Used by the letter index click handler to jump to a contact position; onDestroy sets it to
     * null.
     */
    private LinearLayoutManager layoutManager;

    @BindView(R.id.tv_main_address_book_title)
    TextView tv_main_address_book_title;

    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;

    /**
     * Kept in a field so initDatas can pass it the same sorted rows and tag string the adapter
     * gets, keeping its headers aligned with adapter positions.
     */
    private CustomItemDecoration decoration;

    @BindView(R.id.ll_my_message)
    LinearLayout ll_my_message;
    @BindView(R.id.iv_my_new_friend)
    ImageView iv_my_new_friend;

    @BindView(R.id.ll_service_center)
    View ll_service_center;
    @BindView(R.id.rl_my_new_friend)
    RelativeLayout rl_my_new_friend;
    @BindView(R.id.rl_send_group_message)
    RelativeLayout rl_send_group_message;
    @BindView(R.id.rl_my_group)
    RelativeLayout rl_my_group;
    @BindView(R.id.rl_service_center)
    RelativeLayout rl_service_center;

    // 拼音
    private PinYingAdapter pinYingAdapter;
    /**
     * Layout manager for the letter index list, separate from the contact list's layoutManager.
     */
    private LinearLayoutManager linearLayoutManager;

    @BindView(R.id.rv_pinying)
    RecyclerView rv_pinying;

    @BindView(R.id.ll_no_date)
    LinearLayout ll_no_date;

    @BindView(R.id.et_search_message)
    EditText et_search_message;

    /**
     * Used only by initHttpData to load the user profile.
     */
    private HttpManager manager;

    /**
     * Read from the fragment arguments; its uid scopes the local friend search in searchFriend.
     */
    private RxUserInfoVo rxUserInfoVo;
    /**
     * Last friend list returned by the server; clearing the search box rebuilds the full list from
     * it without a new request.
     */
    private List<ContactListVo> contactListVos;

    /**
     * Rows currently displayed, in the same order as the contact adapter once initDatas has sorted
     * them.
     */
    private List<ContactBean> nameList = new ArrayList<>();

    /**
     * The args must carry a serializable RxUserInfoVo under the key "rxUserInfoVo", because
     * afteronCreateView reads it and searchFriend dereferences it.
     */
    public static MainAddressBookFragment newInstance(Bundle args) {

        MainAddressBookFragment fragment = new MainAddressBookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int frgLayoutId() {
        return R.layout.frm_main_address_book;
    }

    @Override
    public void afteronCreateView() {
        super.afteronCreateView();

        manager = new HttpManager(getBaseActivity());

        rxUserInfoVo = (RxUserInfoVo) getArguments().getSerializable("rxUserInfoVo");

        // Two-stop gradient shared by the four entry buttons; each of those backgrounds must be a
        // GradientDrawable or the casts below throw.
        int colors[] = {Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)};

        ChangeColorUtils.setColors((GradientDrawable) rl_my_new_friend.getBackground(), colors);
        ChangeColorUtils.setColors((GradientDrawable) rl_send_group_message.getBackground(), colors);
        ChangeColorUtils.setColors((GradientDrawable) rl_my_group.getBackground(), colors);
        ChangeColorUtils.setColors((GradientDrawable) rl_service_center.getBackground(), colors);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_main_address_book_title.getLayoutParams();
        // Pushes the title down by the status bar height so it sits below the status bar; the cast
        // requires the title's parent to be a LinearLayout.
        params.topMargin = ScreenUtils.getStatusBarHeight(getActivity());
        tv_main_address_book_title.setLayoutParams(params);

        // The customer service entry is shown only when a cached config exists and its customer
        // service value is non-empty; with no cached config it is hidden.
        AllConfigVo allConfigVo = ACacheHelper.getAllConfig(getContext());
        if (allConfigVo != null) {
            ll_service_center.setVisibility(TextUtils.isEmpty(allConfigVo.getCustomer_service()) ? View.GONE : View.VISIBLE);
        } else {
            ll_service_center.setVisibility(View.GONE);
        }

        et_search_message.setHint(new SpannableString("搜索好友"));

        // Initial badge state comes from the application-wide pending request count; when that is
        // null the badge keeps its layout default.
        applyFriend = ChatApplication.getApplyFriend();
        if (applyFriend != null) {
            if (applyFriend.getNumber() > 0) {
                iv_my_new_friend.setVisibility(View.VISIBLE);
            } else {
                iv_my_new_friend.setVisibility(View.GONE);
            }
        }

        et_search_message.setOnEditorActionListener((v, actionId, event) -> {
            // A blank query on the keyboard's search action only shows a message; returning false
            // in every case leaves the action unconsumed.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String searchText = et_search_message.getText().toString();
                if (StringUtils.isBlank(searchText)) {
                    showMsg("搜索内容不能为空");
                    return false;
                }
                searchFriend(searchText);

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
                // Every edit re-runs the search, and a blank box restores the full server list
                // from contactListVos without a network call.
                if (StringUtils.isBlank(s.toString())) {
                    showSearch(null, contactListVos, true);
                } else {
                    searchFriend(s.toString());
                }

            }
        });

        // Runs last because it creates the adapters that showNoDate and initDatas use, and it
        // starts the first refresh.
        initView();
    }


    private void initView() {
        linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        pinYingAdapter = new PinYingAdapter(getBaseActivity());
        rv_pinying.setLayoutManager(linearLayoutManager);
        rv_pinying.setAdapter(pinYingAdapter);

        // Marks the tapped letter as chosen and puts the first contact with that index tag at the
        // top, for example tapping "D" with tags "ABD" scans nameList until the first row tagged D
        // and scrolls it to offset 0; any exception is printed so a stale position does not crash
        // the screen.
        pinYingAdapter.setOnItemClickListener(position -> {
            try {
                // 字母为空时不处理
                if (TextUtils.isEmpty(pinYingAdapter.getItem(position).getName())) {
                    return;
                }

                // With no rows there is nothing to scroll to, so the letter highlight is left
                // unchanged.
                if (nameList.size() <= 0) {
                    return;
                }
                // 将当前选中的字母改变样式
                updataPinyin(pinYingAdapter.getItem(position).getName());

                for (int i = 0; i < nameList.size(); i++) {
                    //滚动到该字母的第一个联系人
                    if (pinYingAdapter.getItem(position).getName().equals(nameList.get(i).getIndexTag())) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        mAdapter = new ContactAdapter(getBaseActivity());

        layoutManager = new LinearLayoutManager(getBaseActivity());
        rl_recycle_view.setLayoutManager(layoutManager);

        rl_recycle_view.addItemDecoration(decoration = new CustomItemDecoration(getBaseActivity()));
        rl_recycle_view.setItemAnimator(new SlideInOutLeftItemAnimator(rl_recycle_view));
        rl_recycle_view.setAdapter(mAdapter);

        // The clicked row supplies the friend id that opens the details screen.
        mAdapter.setOnItemClickListener(friendId -> FriendDetailsActivity.startthis(getBaseActivity(), friendId, true));

        // Only pull-to-refresh is offered, because the whole friend list comes back in one
        // request.
        smart_refresh_view.setEnableLoadMore(false);
        smart_refresh_view.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getcontactData();
            }
        });
        // autoRefresh fires onRefresh, so the first load takes the same path as a manual pull.
        smart_refresh_view.autoRefresh();

    }

    private void initHttpData() {
        // The message entry is hidden when the user's is_super is 0 and shown for any other value
        // or when no profile comes back.
        manager.getUserInfo(new CallBack<UserInfoVo>() {
            @Override
            public void onResult(UserInfoVo userInfoVo) {
                if (userInfoVo != null) {
                    ll_my_message.setVisibility(userInfoVo.getIs_super() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    ll_my_message.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String message) {
                showMsg(message);
            }
        });
    }

    /**
     * 获取好友列表信息
     */
    public void getcontactData() {

        // The request runs on the io scheduler and its callbacks run on the main thread, where the
        // views can be touched.
        JlHttpUtils.getInterface(WebApiPublicService.class).getFriendList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getBaseActivity()) {

                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            // A successful response with a null result returns early, leaving
                            // nameList and contactListVos as they were.
                            if (respBase.getResult() == null) return;
                            contactListVos = Json.str2List(respBase.getResult(), ContactListVo.class);
                            nameList.clear();
                            if (null != contactListVos && contactListVos.size() > 0) {
                                for (ContactListVo vo : contactListVos) {
                                    // The display name is the note when it is not blank, otherwise
                                    // the nickname; a note of only spaces counts as blank and
                                    // falls back to the nickname.
                                    ContactBean bean = new ContactBean(vo.getFriend_info().getHead(), StringUtils.isNotBlank(vo.getNote()) ? vo.getNote() : vo.getFriend_info().getNickname(), vo.getFriend_info().getGender(), vo.getFriend_info().getId(), false);
                                    nameList.add(bean);

                                }

                                // Hands the fetched list to the application's manager, the same
                                // object searchFriend queries; it is skipped when the list is
                                // empty, although nameList has already been cleared.
                                ChatApplication.instance.getManager().addMyFriendList(contactListVos, () -> {

                                });

                            }


                        } else {
                            showMsg(respBase.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean b, Throwable throwable, RespBase respBase) {
                        // The view may already be gone when the response arrives, so the spinner
                        // and list are touched only while it still exists.
                        if (smart_refresh_view == null) return;
                        smart_refresh_view.finishRefresh();

                        showNoDate();
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {

                    }
                });
    }


    private void searchFriend(String searchText) {
        // A non-empty local match replaces the displayed rows; an empty or null result only shows
        // a message and keeps the current list on screen.
        ChatApplication.instance.getManager().searchMyFriend(rxUserInfoVo.getUid(), searchText, new MessageDaoUtils.SearchMyFriendListCallBack() {
            @Override
            public void onResult(List<MyFriendList> lists) {

                if (lists != null && lists.size() > 0) {
                    showSearch(lists, null, false);
                } else {
                    showMsg("未搜索到好友");
                }
            }
        });
    }

    /**
     * Builds the rows off the main thread, then copies them into nameList and renders them on the
     * main thread through showNoDate. When fromServerList is true, the rows come from the server list; otherwise they come
     * from the local search results.
     */
    private void showSearch(List<MyFriendList> myFriendLists, List<ContactListVo> list, boolean fromServerList) {
        Observable.create(emitter -> {
            List<ContactBean> rows = new ArrayList<>();
            // Search rows use the three-argument ContactBean with head, name and id, while server
            // rows also carry gender and a false flag.
            if (!fromServerList) {
                if (myFriendLists != null) {
                    for (MyFriendList myFriendList : myFriendLists) {
                        ContactBean bean = new ContactBean(myFriendList.getFriend_head(), myFriendList.getFriend_name(), myFriendList.getFriend_id());
                        rows.add(bean);
                    }
                }

            } else {
                if (null != list && list.size() > 0) {
                    for (ContactListVo vo : list) {
                        ContactBean bean = new ContactBean(vo.getFriend_info().getHead(), StringUtils.isNotBlank(vo.getNote()) ? vo.getNote() : vo.getFriend_info().getNickname(), vo.getFriend_info().getGender(), vo.getFriend_info().getId(), false);
                        rows.add(bean);

                    }

                }
            }
            // Emits exactly one list, built on the computation scheduler, and then completes, so
            // onNext always runs before onComplete on the main thread.
            emitter.onNext(rows);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // nameList is null after onDestroy, so a result that arrives late is
                        // dropped.
                        if (nameList == null) return;
                        nameList.clear();
                        // The cast holds because the emitter only ever emits a List of
                        // ContactBean.
                        nameList.addAll((List<ContactBean>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        if (nameList == null) return;
                        showNoDate();
                    }
                });

    }

    /**
     * With no rows it shows the empty view and empties both adapters; otherwise it shows the
     * progress bar, which initDatas hides when it finishes.
     */
    private void showNoDate() {
        //判断是否有数据
        if (nameList.size() == 0) {
            ll_no_date.setVisibility(View.VISIBLE);
            mAdapter.getmItems().clear();
            mAdapter.notifyDataSetChanged();
            pinYingAdapter.getmItems().clear();
            pinYingAdapter.notifyDataSetChanged();
        } else {
            ll_no_date.setVisibility(View.GONE);
            getBaseActivity().showProgressBar(null);
            initDatas();
        }

    }

    /**
     * 设置拼音首字母数据
     */
    private void initDatas() {
        // Sorting must come before the tags are taken and before the rows are copied into the
        // adapter, since the index scroll and the decoration both rely on these positions.
        CommonUtil.sortData(nameList);
        String zimu = CommonUtil.getTags(nameList);
        List<PinyinVo> liststr = new ArrayList<PinyinVo>();
        // Each character of the tag string becomes one index entry; for example "ABZ" gives three
        // entries with only "A" chosen. substring(i, i + 1) takes one UTF-16 character, so each
        // tag is expected to be a single character.
        for (int i = 0; i < zimu.length(); i++) {
            String str = zimu.substring(i, i + 1);
            PinyinVo vo = new PinyinVo();
            if (i == 0) {
                vo.setChoose(true);
            } else {
                vo.setChoose(false);
            }
            vo.setName(str);
            liststr.add(vo);
        }

        pinYingAdapter.getmItems().clear();
        pinYingAdapter.getmItems().addAll(liststr);
        pinYingAdapter.notifyDataSetChanged();

        // The decoration gets the same sorted list and tag string so its group headers match the
        // rows.
        decoration.setDatas(nameList, zimu);

        mAdapter.getmItems().clear();
        mAdapter.getmItems().addAll(nameList);
        mAdapter.notifyDataSetChanged();

        getBaseActivity().hiddenProgressBar();
    }

    @OnClick({R.id.ll_new_friend, R.id.ll_my_message, R.id.ll_my_group, R.id.rl_service_center})
    public void onClick(View v) {
        // A click that comes too soon after the previous one is ignored.
        if (!FastClickUtils.preventFastClick()) return;
        switch (v.getId()) {
            case R.id.ll_new_friend:
                NewFriendActivity.startthis(getActivity());
                break;
            case R.id.ll_my_message:
                // The group message entry opens group chat creation with false and an empty
                // string.
                CreateGroupChatActivity.startthis(getActivity(), false, "");
                break;
            case R.id.ll_my_group:
                MyGroupMessageActivity.startthis(getBaseActivity());
                break;
            case R.id.rl_service_center:
                AllConfigVo allConfigVo = ACacheHelper.getAllConfig(getContext());
                // Without a cached config there is no customer service name to look up; otherwise
                // that name is searched on the server.
                if (allConfigVo == null) {
                    showMsg("未获取到客服信息");
                } else {
                    searchName(allConfigVo.getCustomer_service());
                }
                break;
        }
    }

    private void searchName(String friendName) {
        // The server returns the string "false" when nothing matches; otherwise the result is
        // parsed and routed to a message for the user's own account, to the details screen for an
        // existing friend, or to the add-friend screen. A result that fails to parse does nothing.
        JlHttpUtils.getInterface(WebApiPublicService.class).searchFriend(friendName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getBaseActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            if (respBase.getResult().equals("false")) {
                                showMsg("暂无搜索结果哦");
                            } else {
                                SearchFriendVo vo = Json.str2Obj(respBase.getResult(), SearchFriendVo.class);
                                if (vo != null) {
                                    if (vo.isMyself()) {
                                        showMsg("自己不能添加自己");
                                    } else if (vo.isIs_friend()) {
                                        FriendDetailsActivity.startthis(getActivity(), vo.getId(), true);
                                    } else {
                                        AddFriendActivity.startthis(getActivity(), vo);
                                    }

                                }

                            }

                        } else {
                            showMsg(respBase.getMessage());
                        }
                    }

                });
    }


    /**
     * 更新数据
     */
    private void updataPinyin(String str) {
        // Only the entries whose name equals str are marked chosen and every other entry is
        // cleared; if none match, nothing stays chosen.
        for (int i = 0; i < pinYingAdapter.getItemCount(); i++) {
            if (str.equals(pinYingAdapter.getItem(i).getName())) {
                pinYingAdapter.getItem(i).setChoose(true);
            } else {
                pinYingAdapter.getItem(i).setChoose(false);
            }
        }
        pinYingAdapter.notifyDataSetChanged();
    }


    private Observable<AddFriend> addFriendObservable;
    /**
     * Set only in afteronCreateView; the bus handler's parameter of the same name shadows it, so
     * events do not change this field.
     */
    private ApplyFriend applyFriend;
    private Observable<UpdateGroupInfoRequest> updateGroupInfoRequestObservable;
    private Observable<ApplyFriend> applyFriendObservable;

    @Override
    public void registObservable() {
        super.registObservable();

        // Adding a friend or updating group info both trigger a full reload through autoRefresh,
        // but only while the fragment is attached and its view exists.
        addFriendObservable = RxBus.get().register(AddFriend.class);
        addFriendObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddFriend>() {
                    @Override
                    public void accept(AddFriend addFriend) throws Exception {
                        if (addFriend != null && isAdded() && smart_refresh_view != null) {
                            smart_refresh_view.autoRefresh();
                        }
                    }
                });

        updateGroupInfoRequestObservable = RxBus.get().register(UpdateGroupInfoRequest.class);
        updateGroupInfoRequestObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UpdateGroupInfoRequest>() {
            @Override
            public void accept(UpdateGroupInfoRequest updateGroupInfoRequest) throws Exception {
                if (updateGroupInfoRequest != null && isAdded() && smart_refresh_view != null) {
                    smart_refresh_view.autoRefresh();
                }
            }
        });

        applyFriendObservable = RxBus.get().register(ApplyFriend.class);
        applyFriendObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ApplyFriend>() {
            @Override
            public void accept(ApplyFriend applyFriend) throws Exception {
                // The badge is shown while the pending request count is above zero and hidden at
                // zero or below.
                if (applyFriend != null && isAdded() ) {
                  if (applyFriend.getNumber()>0){
                      iv_my_new_friend.setVisibility(View.VISIBLE);
                  }else{
                      iv_my_new_friend.setVisibility(View.GONE);
                  }
                }
            }
        });

    }

    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        // Passes the same Observable instances that registObservable stored, so the bus can match
        // and remove each registration.
        RxBus.get().unregister(AddFriend.class, addFriendObservable);
        RxBus.get().unregister(UpdateGroupInfoRequest.class, updateGroupInfoRequestObservable);
        RxBus.get().unregister(ApplyFriend.class, applyFriendObservable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // nameList is set to null here, and the late callbacks in showSearch check for null before
        // touching it.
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
            smart_refresh_view.setOnRefreshListener(null);
        }

        if (pinYingAdapter != null) {
            pinYingAdapter.setOnItemClickListener(null);
            pinYingAdapter = null;
        }

        if (rv_pinying != null) {
            rv_pinying.setAdapter(null);
            linearLayoutManager = null;
        }

        // The cached server list is emptied and released along with the adapters and listeners
        // above.
        if (contactListVos != null) {
            contactListVos.clear();
            contactListVos = null;
        }
    }

    @Override
    public void pageSelected() {
        super.pageSelected();

        //判断当前手机的版本号，版本号6.0以上的
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            //修改状态栏的文字颜色的属性
            StatusBarTextCompat.setStatuBarTextColor(getBaseActivity().getWindow(),true);
        }
    }

}
