/*
 * Shows a group's members in a four-column grid with a local name search. A tap opens a member's
 * profile or, for admins, an add or remove screen, and a changed member count is reported back
 * when the screen closes. onCreate reads the launch extras, then initView wires the search box,
 * grid and pull-to-refresh and ends with autoRefresh, so the first load runs through the refresh
 * listener into initData. initData stores the server list in groupFriendVos, which both initDates
 * (full list) and searchName (filtered list) read to refill the adapter's items. A child screen's
 * result reloads the list and sets is_update_people, which finish turns into RESULT_OK carrying
 * member_count.
 */
package com.evrinix.qushuidao.ac.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.friend.FriendIsDetailsActivity;
import com.evrinix.qushuidao.ac.friend.GroupFriendDetailsActivity;
import com.evrinix.qushuidao.adapter.GroupPeopleAdapter;
import com.evrinix.qushuidao.vo.FriendDetailsVo;
import com.evrinix.qushuidao.vo.GroupFriendVo;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class GroupPeopleActivity extends BaseActivity {

    @BindView(R.id.rv_group_peoples)
    RecyclerView             rv_group_peoples;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout       smart_refresh_view;
    @BindView(R.id.et_search_message)
    EditText                 et_search_message;
    private GridLayoutManager gridLayoutManager;
    private GroupPeopleAdapter mAdapter;
    /**
     * Starts as the count passed in the intent and is used for the title; each successful load
     * overwrites it with the size of the fetched list.
     */
    private int peopleTotal;
    /**
     * Gates the two trailing add/remove entries in initDates and lets taps open profiles even when
     * member protection is on.
     */
    private boolean is_admin;
    private String group_id;
    /**
     * Last member list from the server; null until the first successful load, and the single
     * source for both the full grid and search results.
     */
    private List<GroupFriendVo> groupFriendVos;
    private List<GroupFriendVo> mDates;
    /**
     * Set only by a child result in onActivityResult; finish reports member_count back only when
     * it is true.
     */
    private boolean is_update_people = false;
    private int       member_count;
    private int       is_protect_member;//是否开启群成员保护 1为开启，0为关闭
    /**
     * Current user's info, used to ignore taps on the user's own entry.
     */
    private RxUserInfoVo rxUserInfoVo;

    /**
     * Launches with request code 910, so the caller's onActivityResult receives member_count under
     * that code when this screen sets a result in finish.
     */
    public static void startthis(BaseActivity activity, String group_id, int peopleTotal, boolean is_admin, int member_count, int is_protect_member) {
        Intent intent = new Intent(activity, GroupPeopleActivity.class);
        intent.putExtra("group_id", group_id);
        intent.putExtra("peopleTotal", peopleTotal);
        intent.putExtra("is_admin", is_admin);
        intent.putExtra("member_count", member_count);
        intent.putExtra("is_protect_member", is_protect_member);
        activity.startActivityForResult(intent, 910);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_group_people);
        this.group_id = getIntent().getStringExtra("group_id");
        this.peopleTotal = getIntent().getIntExtra("peopleTotal", 0);
        this.is_admin = getIntent().getBooleanExtra("is_admin", false);
        // The default is the field's current value, which is still 0 here because nothing has
        // assigned it yet.
        this.member_count = getIntent().getIntExtra("member_count", this.member_count);
        this.is_protect_member = getIntent().getIntExtra("is_protect_member", this.is_protect_member);
        // The title uses the count passed by the caller, not the size of the list loaded later.
        xqtitle_center_textview.setText("群成员" + "(" + peopleTotal + ")");
        mDates = new ArrayList<>();
        rxUserInfoVo= ChatApplication.getUserInfo();
        initView();
    }


    private void initView() {
        // Handles only the keyboard's search action; blank input shows a toast instead of
        // searching, and false is returned either way so the event is not consumed.
        et_search_message.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String content = et_search_message.getText().toString();
                if (StringUtils.isBlank(content)) {
                    ToastUtils.show(getActivity(), "搜索内容不能为空");
                    return false;
                }
                searchName(content);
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

            // Runs on every edit: clearing the box restores the full list, including an admin's
            // trailing entries, and any other text filters immediately, including text made only
            // of spaces.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    initDates();
                } else {
                    searchName(s.toString());
                }
            }
        });


        // Four members per row.
        gridLayoutManager = new GridLayoutManager(this, 4);
        rv_group_peoples.setLayoutManager(gridLayoutManager);
        mAdapter = new GroupPeopleAdapter(this);
        rv_group_peoples.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new GroupPeopleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String uid, int type) {
                //成员详情界面
                if (type == 0) {
                    //开启群成员保护并且不是群主或者不是管理员
                    if(is_protect_member==1&&!is_admin){
                        return;
                    }
                    // A tap on the user's own entry does nothing; for others, the member's type
                    // from the adapter item is passed on as the identity.
                    if(!uid.equals(rxUserInfoVo.getUid())){
                        friendDetails(uid,mAdapter.getItem(position).getType());
                    }
                }
                //添加群成员界面
                else if (type == 1) {
                    // The current member list is sent as JSON so the next screen knows who is
                    // already in the group; true opens it for adding, and false on the else branch
                    // opens it for removing.
                    AddOrRemoveGroupPepletActivity.startthis(getActivity(),group_id, Json.obj2Str(groupFriendVos), true,member_count);
                }
                //移除群成员界面
                else {
                    AddOrRemoveGroupPepletActivity.startthis(getActivity(), group_id, Json.obj2Str(groupFriendVos), false,member_count);
                }

            }
        });

        // Paging is off because initData fetches the whole member list in one request.
        smart_refresh_view.setEnableLoadMore(false);
        smart_refresh_view.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        // autoRefresh fires the refresh listener above, so this performs the first call to
        // initData.
        smart_refresh_view.autoRefresh();
    }

    /**
     * Fetches the member's profile for this group and opens one of two detail screens depending on
     * is_friend, forwarding group_id, member_count and the identity unchanged. A failed request
     * shows the server message; a successful one that parses to null does nothing.
     */
    private void friendDetails(String friend_id,int identity) {
        JlHttpUtils.getInterface(WebApiPublicService.class).getFriendInfo(friend_id,"2",group_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            FriendDetailsVo friendDetailsVo = Json.str2Obj(respBase.getResult(), FriendDetailsVo.class);
                            if(friendDetailsVo!=null){
                                if (friendDetailsVo.isIs_friend()) {
                                    FriendIsDetailsActivity.startthis(getActivity(), friendDetailsVo,group_id,member_count,identity);
                                } else {
                                    GroupFriendDetailsActivity.startthis(getActivity(), friendDetailsVo,group_id,member_count,identity);
                                }
                            }
                        }else{
                            ToastUtils.show(xqBaseActivity, respBase.getMessage());
                        }

                    }
                });
    }



    /**
     * Filters groupFriendVos on the computation scheduler and replaces the adapter's items on the
     * main thread. Matching is a case-sensitive substring test, so the key "an" matches "Dan" but
     * not "Andy". Because only real members are filtered, an admin's trailing add/remove entries
     * are absent from results. An exception inside the loop is printed and nothing is emitted, so
     * the grid keeps its previous contents.
     */
    private void searchName(String key) {
        Observable.create((ObservableOnSubscribe<List<GroupFriendVo>>) emitter -> {
            try {

                // A fresh local list for each search; it is separate from the field with the same
                // name.
                List<GroupFriendVo> mDates = new ArrayList<>();
                if (groupFriendVos != null) {
                    for (GroupFriendVo friendVo : groupFriendVos) {
                        // The group nickname takes precedence: a member whose group nickname is
                        // "Ann" and whose nickname is "Bob" is not found by "Bob", while the
                        // nickname is searched only when the group nickname is blank.
                        if (StringUtils.isNotBlank(friendVo.getGroup_nick())) {
                            if (friendVo.getGroup_nick().indexOf(key) != -1) {
                                mDates.add(friendVo);
                            }
                        } else {
                            if (friendVo.getNickname().indexOf(key) != -1) {
                                mDates.add(friendVo);
                            }
                        }
                    }
                }
                // This task's own list is emitted, and onNext copies it on the main thread.
                emitter.onNext(mDates);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<GroupFriendVo>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<GroupFriendVo> list) {
                // onDestroy sets mAdapter to null, so a result arriving after the screen is
                // destroyed is dropped here.
                if (mAdapter == null) {
                    return;
                }
                mAdapter.getmItems().clear();
                mAdapter.getmItems().addAll(list);
                mAdapter.notifyDataSetChanged();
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

    /**
     * Reloads the member list from the server. A null result returns without touching the grid;
     * otherwise the parsed list replaces groupFriendVos, updates peopleTotal and is shown through
     * initDates.
     */
    private void initData() {
        JlHttpUtils.getInterface(WebApiPublicService.class).getGroupUserList(group_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            if (respBase.getResult() == null) {
                                return;
                            }
                            groupFriendVos = Json.str2List(respBase.getResult(), GroupFriendVo.class);
                            if (groupFriendVos != null) {
                                peopleTotal = groupFriendVos.size();
                                initDates();
                            }
                        } else {
                            ToastUtils.show(getActivity(), respBase.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable ex, RespBase respBase) {
                        // The view can already be gone when the request ends after the screen
                        // closes, so finishing the refresh animation is skipped then.
                        if (smart_refresh_view == null) {
                            return;
                        }
                        smart_refresh_view.finishRefresh();
                    }

                    @Override
                    public void onNetReqStart(Disposable disposable) {
                    }
                });
    }


    /**
     * 加载数据
     */
    private void initDates() {
        // Clearing first means that with a null or empty member list nothing is added back.
        mAdapter.getmItems().clear();
        if (groupFriendVos != null && groupFriendVos.size() > 0) {
            if (is_admin) {
                mAdapter.getmItems().addAll(groupFriendVos);
                // For admins, two extra GroupFriendVo objects are appended after the real members,
                // carrying only manage 1 and then manage 2.
                GroupFriendVo groupFriendVoAdd = new GroupFriendVo();
                groupFriendVoAdd.setManage(1);
                mAdapter.getmItems().add(groupFriendVoAdd);

                GroupFriendVo groupFriendVoMove = new GroupFriendVo();
                groupFriendVoMove.setManage(2);
                mAdapter.getmItems().add(groupFriendVoMove);
            } else {
                mAdapter.getmItems().addAll(groupFriendVos);
            }
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for code 910 that carry data are handled; other results are ignored.
        if (requestCode == 910 && data != null) {
            // Falls back to 0 when the extra is absent, then reloads the list so the grid matches
            // the change.
            member_count = data.getIntExtra("member_count", 0);
            is_update_people = true;
            initData();
        }
    }

    @Override
    public void finish() {
        // Without a child result no result is set, so the caller gets Android's default
        // RESULT_CANCELED.
        if (is_update_people) {
            Intent intent = new Intent();
            intent.putExtra("member_count", member_count);
            this.setResult(Activity.RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Drops the adapter's listener and the lists; the null checks in searchName's onNext and
        // in initData's completion rely on these fields being cleared here.
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(null);
            mAdapter = null;
        }

        if (rv_group_peoples != null) {
            rv_group_peoples.setAdapter(null);
            gridLayoutManager = null;
        }
        if (smart_refresh_view != null) {
            smart_refresh_view.setOnRefreshListener(null);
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
}
