/*
 * Full-screen popup for picking a group member to @-mention. It loads members of group_id through
 * MessageDaoUtils.getGroupFriends, leaves out the user uu_id and shows them in a RecyclerView. The
 * IME search action reloads with a keyword, and clearing the box reloads everything. Picking one
 * member, or the all-people row shown only for authority 1 or 2, reports names and ids to
 * OnItemClickListener and dismisses. dismiss restores the activity window's alpha and drops the
 * lists and adapter, so the popup holds no data after it closes.
 */
package com.evrinix.qushuidao.weight;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wz.common.BaseActivity;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.adapter.ChooseGroupAdminAdapter;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.dao.GroupFriend;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.utils.SoftKeyboardUtils;
import com.evrinix.qushuidao.utils.popup.ContactBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ChooseAtPeoplePopupWindow extends PopupWindow {

    private BaseActivity context;
    private ChooseGroupAdminAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Holds the currently loaded members. dismiss sets it to null, which the load callback checks
     * so that results arriving after the popup closed are dropped.
     */
    private List<ContactBean> nameList  = new ArrayList<ContactBean>();
    /**
     * Collects the ids reported to the listener. It is handed over by reference and then cleared
     * and nulled in dismiss.
     */
    private List<String> ids  = new ArrayList<String>();
    private Window mWindow;
    public OnItemClickListener onItemClickListener;

    private String group_id,uu_id;

    private RecyclerView rl_recycle_view;
    private RelativeLayout rl_at_all_friend;
    private EditText et_search_message;
    private LinearLayout ll_at_all_people;

    public ChooseAtPeoplePopupWindow(BaseActivity context, String group_id,String uu_id, int hasAllAuthority) {
        super(context);
        this.context = context;
        this.group_id = group_id;
        this.uu_id = uu_id;
        View view = View.inflate(context, R.layout.pup_choose_at_people, null);
        this.rl_recycle_view = view.findViewById(R.id.rl_recycle_view);
        this.et_search_message = view.findViewById(R.id.et_search_message);
        this.rl_at_all_friend = view.findViewById(R.id.rl_at_all_friend);
        this.ll_at_all_people = view.findViewById(R.id.ll_at_all_people);

        // 只有权限为1或2时才能@所有人
        if (hasAllAuthority == 1 || hasAllAuthority == 2){
            ll_at_all_people.setVisibility(View.VISIBLE);

            // The two theme colours are applied to the all-people row's background, which must be
            // a GradientDrawable or the cast throws.
            int [] colors={Color.parseColor(ThemeColor.chat_538ef4),Color.parseColor(ThemeColor.chat_3d76f6)};
            ChangeColorUtils.setColors((GradientDrawable) rl_at_all_friend.getBackground(),colors);
        }else{
            ll_at_all_people.setVisibility(View.GONE);
        }

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        et_search_message.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning false in every case means the event
                // is not consumed, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    final String content = et_search_message.getText().toString();
                    // A blank keyword shows a toast and sends no request.
                    if (StringUtils.isBlank(content)){
                        ToastUtils.show(context,"搜索内容不能为空");
                        return false;
                    }

                    //收起软键盘
                    if (SoftKeyboardUtils.isSoftShowing(context)) {
                        SoftKeyboardUtils.hideSoftInput(context,et_search_message);
                    }
                    // The load is posted 100 ms later on a Handler bound to the current thread,
                    // after the keyboard has been asked to hide.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //请求数据
                            initData(false,content);
                        }
                    },100);

                }
                return false;
            }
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
                // Emptying the box, or leaving only whitespace, reloads the full member list.
                // Non-blank text triggers nothing until the search action.
                if (StringUtils.isBlank(s.toString())){
                    //请求数据
                    initData(false,"");
                }
            }
        });

        ll_at_all_people.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the members currently in nameList, so after a search only the matching
                // members' ids are sent.
                for (ContactBean contactBean : nameList){
                    ids.add(contactBean.getId());
                }
                if (onItemClickListener != null){
                    onItemClickListener.onAtAllClick("所有人",ids);
                }
                dismiss();
            }
        });


        //设置弹出窗体的View
        this.setContentView(view);

        //设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);

        //设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        //设置弹出窗体可点击
        this.setFocusable(true);

        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimUp);

        //设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setBackGroundLevel(0.7f);

        //请求数据
        initData(true,"");
    }

    /**
     * isFirstLoad is true only for the constructor's first load. That call creates mAdapter, which
     * initDatas needs. Later searches reuse it.
     */
    private void initData(final boolean isFirstLoad, String keyWord) {
        ChatApplication.instance.getManager();
        MessageDaoUtils.getGroupFriends(group_id, uu_id, keyWord, new MessageDaoUtils.OnGroupFriendsListener() {
            @Override
            public void onGroupFriends(List<GroupFriend> groupFriends) {
                // nameList is null only after dismiss, so a result that arrives later is ignored
                // instead of touching released state.
                if (nameList == null){
                    return;
                }
                if (isFirstLoad){
                    initView();
                }
                nameList.clear();
                if (groupFriends != null && groupFriends.size() > 0){
                    for (GroupFriend bean:groupFriends){
                        // The current user never appears in the list, so they can neither be
                        // picked nor be included in the all-people ids.
                        if (!bean.getFriend_id().equals(uu_id))
                            nameList.add(new ContactBean(bean.getFriend_head(),bean.getFriend_name(),bean.getFriend_id(),false));
                    }
                }

                // The adapter is refreshed even on an empty result, so previous rows are cleared.
                initDatas();
            }
        });
    }

    private void initView() {
        mAdapter = new ChooseGroupAdminAdapter(context,false);
        layoutManager = new LinearLayoutManager(context);
        rl_recycle_view.setLayoutManager(layoutManager);
        rl_recycle_view.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ChooseGroupAdminAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Adds the tapped member's id and passes the nickname, ids and the full loaded
                // list. The listener must use or copy them before returning, because the dismiss
                // right after clears both lists.
                ids.add(mAdapter.getItem(position).getId());
                if (onItemClickListener  != null)
                    onItemClickListener.onClick(mAdapter.getItem(position).getNickname(),ids,nameList);
                dismiss();
            }
        });
    }

    private void initDatas() {
        // Copies nameList's entries into the adapter's own list instead of sharing it, so clearing
        // nameList later does not empty the adapter.
        mAdapter.getmItems().clear();
        mAdapter.getmItems().addAll(nameList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 设置窗口的背景透明度
     */
    public void setBackGroundLevel(float level) {
        // Dims or restores the hosting activity's whole window: 0.7 is set at construction and 1
        // on dismiss.
        mWindow = context.getWindow();
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        attributes.alpha=level;
        mWindow.setAttributes(attributes);
    }

    @Override
    public void dismiss() {
        // Restores the window alpha first, then clears and nulls the lists and detaches the item
        // listener and adapter. Late load callbacks and clicks then find nothing to act on.
        super.dismiss();
        setBackGroundLevel(1f);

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

        if (ids != null){
            ids.clear();
            ids = null;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * onClick gets the picked nickname, the collected ids and the loaded members. onAtAllClick
     * gets the label "所有人" and the ids of every member loaded at that moment.
     */
    public interface OnItemClickListener {
        void onClick(String name,List<String> ids,List<ContactBean> alls);

        void onAtAllClick(String all, List<String> ids);
    }

}
