/*
 * Lists the groups the user belongs to, loaded from the server, and filters them with a local
 * search over stored group messages. Pull-to-refresh, the first autoRefresh and any
 * RefreshAllMessage on the RxBus all run initData, which replaces myGroupVos and shows it through
 * showGroup. A search first finds stored messages by name, then, off the main thread, keeps the
 * loaded groups whose ids appear among those messages; clearing the search box restores the full
 * list. showGroup and showNoDate share one rule: a non-empty list carries one trailing item of
 * type -1, so a count of one or less means there is nothing to show.
 */
package com.evrinix.qushuidao.ac.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.RxBus;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.adapter.MyGroupMessageAdapter;
import com.evrinix.qushuidao.dao.GroupMessage;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.vo.MyGroupVo;
import com.evrinix.qushuidao.vo.rxbus.RefreshAllMessage;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MyGroupMessageActivity extends BaseActivity {
    RecyclerView rv_group_message_list;
    LinearLayout ll_no_date;
    SmartRefreshLayout smart_refresh_view;
    private RxUserInfoVo rxUserInfoVo;
    private MyGroupMessageAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * The last list from the server. Search filters it and clearing the box restores it, so it
     * must be kept between loads.
     */
    private List<MyGroupVo> myGroupVos;
    EditText et_search_message;

    private Observable<RefreshAllMessage> refreshAllMessageObservable;

    TextView tv_no_data;
    /**
     * Sent back to the caller in finish. It is set only by a result for request code 400.
     */
    private boolean isChatBack;
    ImageView iv_no_image;

    /**
     * Opens the list for a result under request code 300; finish always answers with RESULT_OK.
     */
    public static void startthis(BaseActivity activity) {
        Intent intent = new Intent(activity, MyGroupMessageActivity.class);
        activity.startActivityForResult(intent, 300);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_my_group_message);
        rxUserInfoVo = ChatApplication.getUserInfo();
        tv_no_data.setText("还没有群聊哦，快去发起群聊吧");
        iv_no_image.setImageResource(R.mipmap.default_img_gro);
        initView();
    }

    private void initView() {
        // Only the search IME action is handled, and blank input shows a message instead of
        // searching. Returning false leaves the action unconsumed in every case.
        et_search_message.setOnEditorActionListener((tv, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String content = et_search_message.getText().toString();
                if (StringUtils.isBlank(content)) {
                    showMsg("搜索内容不能为空");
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

            @Override
            public void afterTextChanged(Editable s) {
                // Restores the list only once a server load has filled myGroupVos.
                if (StringUtils.isBlank(s.toString()) && myGroupVos != null)
                    showGroup(myGroupVos);
            }
        });

        layoutManager = new LinearLayoutManager(getActivity());
        rv_group_message_list.setLayoutManager(layoutManager);
        mAdapter = new MyGroupMessageAdapter(getActivity());
        rv_group_message_list.setAdapter(mAdapter);

        // The title passed to the chat screen falls back to "群聊(" + member count + ")" when the
        // name is blank; for example, a nameless group with member_count 5 opens as "群聊(5)". Any
        // exception from reading the item is printed and the click is ignored.
        mAdapter.setOnItemClickListener((position, id) -> {
            try {
                ChatGroupMessageActivity.startthis(getActivity(), id,
                        StringUtils.isNotBlank(mAdapter.getItem(position).getName()) ? mAdapter.getItem(position).getName() :
                                "群聊(" + mAdapter.getItem(position).getMember_count() + ")", mAdapter.getItem(position).getAvatar());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Load-more is off, so initData only runs as a full refresh.
        smart_refresh_view.setEnableLoadMore(false);
        smart_refresh_view.setOnRefreshListener(refreshlayout -> initData());
        // autoRefresh triggers the refresh listener, which performs the first load.
        smart_refresh_view.autoRefresh();
    }

    //本地搜索
    private void searchName(String name) {
        // With no user info, no search runs.
        if (rxUserInfoVo != null) {
            ChatApplication.instance.getManager();
            MessageDaoUtils.searchGroup(rxUserInfoVo.getUid(), name, groupMessages -> {
                // An empty result only shows a toast and leaves the current list as it is.
                if (groupMessages.size() > 0) {
                    conversionData(groupMessages);
                } else {
                    ToastUtils.show(getActivity(), "暂无搜索内容");
                }
            });
        }
    }

    /**
     * Builds the filtered list on a computation thread and shows it on the main thread. Order
     * follows myGroupVos, and a group is added once for each of its matching messages: with groups
     * A, B and matching messages for B, A, B, the result is A, B, B. If myGroupVos is null, an
     * empty list is emitted and the screen is cleared.
     */
    private void conversionData(List<GroupMessage> groupMessages) {
        Observable.create((ObservableOnSubscribe<List<MyGroupVo>>) emitter -> {
            List<MyGroupVo> vos = new ArrayList<>();
            if (myGroupVos != null) {
                for (MyGroupVo vo : myGroupVos) {
                    for (GroupMessage group : groupMessages) {
                        if (vo.getId().equals(group.getGroup_id())) {
                            vos.add(vo);
                        }
                    }
                }

            }
            // Only onNext is emitted; the stream never completes.
            emitter.onNext(vos);
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MyGroupVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }


                    @Override
                    public void onNext(List<MyGroupVo> vos) {
                        showGroup(vos);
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

    private void showGroup(List<MyGroupVo> vos) {
        // Every caller is on the main thread, so the list and the empty state update together.
        mAdapter.getmItems().clear();
        mAdapter.getmItems().addAll(vos);
        // The trailing item is added only when the adapter's count matches vos and is above zero,
        // so an empty list gets none, while three groups become four items.
        if (mAdapter.getItemCount() == vos.size() && mAdapter.getItemCount() > 0) {
            MyGroupVo myGroupVo = new MyGroupVo();
            myGroupVo.setType(-1); // 末尾追加一个 type 为 -1 的项
            mAdapter.getmItems().add(myGroupVo);
        }
        mAdapter.notifyDataSetChanged();
        showNoDate();
    }

    private void initData() {

        // On success showGroup shows the loaded list. A null result body leaves the list as it
        // was.
        JlHttpUtils.getInterface(WebApiPublicService.class).getGroupList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqResult(RespBase result) {
                        // A failed result shows the server message and leaves the list unchanged.
                        if (result.isSuccess()) {
                            if (result.getResult() != null) {
                                myGroupVos = Json.str2List(result.getResult(), MyGroupVo.class);
                                if (myGroupVos != null) {
                                    showGroup(myGroupVos);
                                }
                            }
                        } else {
                            showMsg(result.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable ex, RespBase respBase) {
                        // unbind sets the refresh view to null, so a response arriving after that
                        // point touches no views.
                        if (smart_refresh_view == null)
                            return;
                        smart_refresh_view.finishRefresh();
                        // The empty state is checked again after every request, success or not, so
                        // it matches whatever the list now holds.
                        showNoDate();
                    }
                });
    }

    private void showNoDate() {
        // A count of one or less means empty: either there are no items, or there is only the
        // trailing type -1 item.
        if (mAdapter.getItemCount() <= 1) {
            ll_no_date.setVisibility(View.VISIBLE);
        } else {
            ll_no_date.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only for this request code together with RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 400) {
            isChatBack = data.getBooleanExtra("isChatBack", false);
        }
    }

    @Override
    protected void registObservable() {
        super.registObservable();
        refreshAllMessageObservable = RxBus.get().register(RefreshAllMessage.class);
        // Any RefreshAllMessage event reloads the list through the refresh view's listener.
        refreshAllMessageObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(refreshAllMessage -> {
            if (null != refreshAllMessage) {
                smart_refresh_view.autoRefresh();
            }
        });
    }

    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        // Unregisters the same observable, so events stop once this screen goes away.
        RxBus.get().unregister(RefreshAllMessage.class, refreshAllMessageObservable);
    }

    @Override
    public void finish() {
        // The result is set just before finishing, so the caller receives isChatBack however the
        // screen is closed.
        Intent intent = new Intent();
        intent.putExtra("isChatBack", isChatBack);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the adapter, listener and list references once the screen is destroyed.
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(null);
            mAdapter = null;
        }
        if (rv_group_message_list != null) {
            rv_group_message_list.setAdapter(null);
            layoutManager = null;
        }
        if (smart_refresh_view != null)
            smart_refresh_view.setOnRefreshListener(null);
        if (myGroupVos != null) {
            myGroupVos.clear();
            myGroupVos = null;
        }
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText("我的群聊");
        return super.showTitleBar();
    }
}
