/*
 * Lets the user pick group members from a list handed in by the caller. In single mode the first
 * tap returns that member; in multi mode rows are toggled and the title bar's confirm button
 * returns them all. The member list arrives as JSON in the content extra and becomes ContactBean
 * rows in a RecyclerView, while mFriends holds the beans currently chosen. A search box looks
 * members up through MessageDaoUtils.getGroupFriends and shows matches in a
 * SearchPeoplePopupWindow, whose picks are written back into mFriends and into the list's choose
 * flags. The caller gets uid and name, or a comma-joined uids string, through setResult.
 */
package com.evrinix.qushuidao.ac.group;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.wz.common.BaseActivity;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.adapter.ChooseGroupAdminAdapter;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.dao.GroupFriend;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.utils.SoftKeyboardUtils;
import com.evrinix.qushuidao.utils.popup.ContactBean;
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

public class ChooseGroupAdminActivity extends BaseActivity{
    @BindView(R.id.rl_recycle_view)
    RecyclerView rl_recycle_view;
    @BindView(R.id.ll_no_date)
    LinearLayout ll_no_date;
    @BindView(R.id.et_search_message)
    EditText et_search_message;
    private LinearLayoutManager layoutManager;
    private ChooseGroupAdminAdapter mAdapter;
    /**
     * Rows built from groupFriendVos in initView; showNoDate and initDatas copy them into the
     * adapter.
     */
    private List<ContactBean> nameList = new ArrayList<>();
    /**
     * Beans chosen in multi mode, in pick order. List taps and popup picks add and remove entries
     * here, and the confirm button reads it to build the uids result.
     */
    private List<ContactBean> mFriends = new ArrayList<>();
    /**
     * Parsed from the content extra; a null value makes onCreate call finish.
     */
    private List<GroupFriendVo> groupFriendVos;
    /**
     * False by default, which means single choice: the first tap returns. True keeps the screen
     * open and collects picks.
     */
    private boolean is_more_choose;
    private RxUserInfoVo rxUserInfoVo;
    private String group_id;
    /**
     * Starts the picker for a result with request code 700. The content string must be a JSON
     * array of GroupFriendVo, and group_id scopes the search lookup.
     */
    public static void startthis(BaseActivity activity, String group_id,String content, boolean is_more_choose, String title) {
        Intent intent = new Intent(activity, ChooseGroupAdminActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("is_more_choose", is_more_choose);
        intent.putExtra("title", title);
        intent.putExtra("group_id", group_id);
        activity.startActivityForResult(intent,700);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_choose_group_admin);
        rxUserInfoVo = ChatApplication.getUserInfo();
        groupFriendVos = Json.str2List(getIntent().getStringExtra("content"), GroupFriendVo.class);
        is_more_choose = getIntent().getBooleanExtra("is_more_choose", false);
        xqtitle_center_textview.setText(getIntent().getStringExtra("title"));
        tv_confirm.setVisibility(is_more_choose ? View.VISIBLE : View.GONE);
        group_id = getIntent().getStringExtra("group_id");
        // finish only schedules the close, so the rest of onCreate still runs. initView checks
        // groupFriendVos for null on its own for that reason.
        if (rxUserInfoVo == null || groupFriendVos == null) {
            finish();
        }
        // Search runs only on the keyboard's search action, and a blank query shows a toast
        // instead. Every branch returns false, which leaves the editor's default handling in
        // place.
        et_search_message.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                String tag = et_search_message.getText().toString();
                if (StringUtils.isBlank(tag)) {
                    ToastUtils.show(getActivity(), "搜索内容不能为空");
                    return false;
                } else {
                    searchFriend(tag);
                }
            }
            return false;
        });
        initView();
    }
    private void searchFriend(String search) {
        ChatApplication.instance.getManager();
        // Looks up members of group_id for the current user that match the text. An empty result
        // shows a toast and opens no popup.
        MessageDaoUtils.getGroupFriends(group_id, rxUserInfoVo.getUid(), search, list-> {
            if (list.size() > 0) {
                showSearch(list);
            } else {
                ToastUtils.show(getActivity(), "未搜索到好友");
            }
        });
    }
    /**
     * Turns search hits into popup rows, marks those already in mFriends as chosen, then shows
     * them in a popup at the bottom of the screen.
     */
    private void showSearch(List<GroupFriend> list) {
        if (list == null){
            return;
        }
        // A snapshot of the current picks, so the background build reads a fixed list while
        // mFriends can still change on the main thread.
        List<ContactBean> chosenFriends = new ArrayList<>(mFriends);
        Observable.create((ObservableEmitter<List<ContactBean>> emitter) -> {
            List<ContactBean> pop = new ArrayList<>();
            // A hit is marked chosen when its friend_id equals the id of any current pick. For
            // example, with picks [A, C] and hits [A, B], A is shown chosen and B is not. With no
            // picks, every row starts unchosen.
            if (chosenFriends.size() > 0){
                for(GroupFriend f:list){
                    boolean is_choose = false;
                    for (ContactBean b:chosenFriends){
                        if (b.getId().equals(f.getFriend_id())){
                            is_choose = true;
                        }
                    }
                    // The display name prefers the group nickname and falls back to the friend
                    // name when the nickname is blank, the same rule the main list uses.
                    pop.add(new ContactBean(f.getFriend_head(), StringUtils.isNotBlank(f.getGroup_nick()) ? f.getGroup_nick() : f.getFriend_name(),
                            f.getFriend_id(), is_choose));
                }
            }else{
                for(GroupFriend f:list){
                    pop.add(new ContactBean(f.getFriend_head(), StringUtils.isNotBlank(f.getGroup_nick()) ? f.getGroup_nick() : f.getFriend_name(),
                            f.getFriend_id(), false));
                }
            }

            // Exactly one list is emitted; onComplete is never signalled.
            emitter.onNext(pop);
        }).subscribeOn(Schedulers.computation()) // 在子线程组装列表
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程显示弹窗
                .subscribe(new Observer<List<ContactBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(final List<ContactBean> pops) {
                        // The keyboard is hidden first and the popup is posted 100 ms later, so
                        // the popup opens after the hide request.
                        if ( SoftKeyboardUtils.isSoftShowing(getActivity()) ) {
                            SoftKeyboardUtils.hideSoftInput(getActivity(), et_search_message);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                final SearchPeoplePopupWindow searchPeoplePopupWindow = new SearchPeoplePopupWindow(getActivity(), pops);
                                searchPeoplePopupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
                                // In multi mode a popup pick updates mFriends, then finds the
                                // first list row with the same id and copies its choose flag, so
                                // both views agree. In single mode the pick is returned at once,
                                // just as a list tap would be.
                                searchPeoplePopupWindow.setOnItemClickListener(bean-> {
                                    if (is_more_choose){
                                        if (bean.isChoose()){
                                            mFriends.add(bean);
                                        }else{
                                            mFriends.remove(bean);
                                        }
                                        for (int i=0; i<mAdapter.getmItems().size(); i++){
                                            if (mAdapter.getItem(i).getId().equals(bean.getId())){
                                                mAdapter.getItem(i).setChoose(bean.isChoose());
                                                mAdapter.notifyItemChanged(i);
                                                break;
                                            }
                                        }
                                        et_search_message.setText("");
                                    }else{
                                        Intent intent = new Intent();
                                        intent.putExtra("uid", bean.getId());
                                        intent.putExtra("name", bean.getNickname());
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                });
                            }
                        }, 100);
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                    @Override
                    public void onComplete() {}
                });
    }
    private void initView() {
        mAdapter = new ChooseGroupAdminAdapter(getActivity(), is_more_choose);
        layoutManager = new LinearLayoutManager(getActivity());
        rl_recycle_view.setLayoutManager(layoutManager);
        rl_recycle_view.setAdapter(mAdapter);
        // In multi mode a tap toggles choose and adds or removes that same adapter item in
        // mFriends. In single mode it returns uid and name and finishes. Any exception is printed
        // and the tap is ignored.
        mAdapter.setOnItemClickListener(position->{
            try {
                if (is_more_choose) {
                    if (mAdapter.getItem(position).isChoose()) {
                        mAdapter.getItem(position).setChoose(false);
                        mFriends.remove(mAdapter.getItem(position));
                    } else {
                        mAdapter.getItem(position).setChoose(true);
                        mFriends.add(mAdapter.getItem(position));
                    }
                    mAdapter.notifyItemChanged(position);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("uid", mAdapter.getItem(position).getId());
                    intent.putExtra("name", mAdapter.getItem(position).getNickname());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        });

        if (groupFriendVos != null && groupFriendVos.size() > 0) {
            for (GroupFriendVo vo : groupFriendVos) {
                // Every member starts unchosen. The bean id is the member id that is later
                // returned as uid.
                ContactBean bean = new ContactBean(vo.getHead(), StringUtils.isNotBlank(vo.getGroup_nick()) ? vo.getGroup_nick() : vo.getNickname(), vo.getId(), false);
                nameList.add(bean);
            }
        }
        showNoDate();
    }

    /**
     * When nameList is empty, shows the placeholder and empties the adapter. Otherwise hides the
     * placeholder and fills the adapter.
     */
    private void showNoDate(){
        if (nameList.size() == 0){
            ll_no_date.setVisibility(View.VISIBLE);
            mAdapter.getmItems().clear();
            mAdapter.notifyDataSetChanged();
        }else{
            ll_no_date.setVisibility(View.GONE);
            initDatas();
        }
    }

    /**
     * Replaces the adapter items with nameList's beans. addAll copies references, so choose flags
     * changed through the adapter are the same objects held in nameList and mFriends.
     */
    private void initDatas() {
        mAdapter.getmItems().clear();
        mAdapter.getmItems().addAll(nameList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nameList != null){
            nameList.clear();
            nameList = null;
        }
        if (mAdapter != null){
            mAdapter.setOnItemClickListener(null);
            mAdapter = null;
        }
        if (rl_recycle_view != null){
            rl_recycle_view.setAdapter(null);
            layoutManager = null;
        }
        if (groupFriendVos != null){
            groupFriendVos.clear();
            groupFriendVos = null;
        }
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText("选择管理员");
        tv_confirm.setVisibility(View.VISIBLE);
        int[] colors = {Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)};
        setColor(colors);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored when preventFastClick reports it as too soon after the last
                // one.
                if (!FastClickUtils.preventFastClick()) return;
                if (mFriends == null) return;
                if (mFriends.size() == 0) {
                    ToastUtils.show(getActivity(), "请选择群聊好友");
                } else {
                    // Ids are joined with a trailing comma, then the last character is cut off.
                    // For example, picks with ids 12 and 34 give "12,34," and then "12,34". The
                    // size check above keeps the string non-empty, so the substring end never
                    // drops below zero.
                    String ids = "";
                    for (ContactBean bean:mFriends){
                        ids += bean.getId() + ",";
                    }
                    Intent intent = new Intent();
                    intent.putExtra("uids", ids.substring(0, ids.length()-1));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        return super.showTitleBar();
    }
}
