/*
 * Shows one group-join notice stored as a SystemNotice and lets the user agree to or refuse it.
 * onCreate reads the notice, parses its msg_body JSON into group and admin info for the header,
 * and then initData chooses the buttons from the notice's deal value. Deal 1 asks the server for
 * the member status. Deal -1 and deal -2 show a fixed refused or agreed state. Any other value
 * hides both buttons. Agreeing calls the server and on success saves the notice with deal -2.
 * Refusing only saves the notice with deal -1 on the device and sends no request.
 */
package com.evrinix.qushuidao.ac.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.Json;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.dao.SystemNotice;
import com.evrinix.qushuidao.vo.GroupSystemVo;
import com.evrinix.qushuidao.vo.InviterVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

/**
 * 入群审核
 */
public class AddGroupVerifyActivity extends BaseActivity {
    /**
     * All view fields are filled in by AddGroupVerifyActivity_ViewBinding and set back to null on
     * unbind.
     */
    ImageView iv_group_head;
    TextView tv_group_name;
    ImageView iv_icon;
    TextView tv_name;
    TextView tv_tip;
    TextView tv_agree;
    TextView tv_refuse;
    View lineView;

    /**
     * The whole SystemNotice is passed under the key "gId", the same key onCreate reads back.
     */
    public static void startthis(Context context, SystemNotice notice) {
        Intent it = new Intent(context, AddGroupVerifyActivity.class);
        it.putExtra("gId", notice);
        context.startActivity(it);
    }

    /**
     * Circle-cropped image with the group icon as both placeholder and error image, shared by the
     * group avatar and the admin's head.
     */
    private RequestOptions options = RequestOptions.circleCropTransform()
            .placeholder(R.mipmap.talking_icon_group).error(R.mipmap.talking_icon_group);

    private SystemNotice systemNotice;
    private GroupSystemVo.GroupInfoDTO group_info;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_add_group_verify);
        this.systemNotice = (SystemNotice) getIntent().getSerializableExtra("gId");
        if (this.systemNotice != null) {
            // adminInfo and group_info may each be null and are checked before use; an avatar or
            // head that is blank leaves the layout's image as it is.
            GroupSystemVo groupSvo = Json.str2Obj(this.systemNotice.getMsg_body(), GroupSystemVo.class);
            GroupSystemVo.AdminInfoDTO adminInfo = groupSvo.getAdminInfo();
            this.group_info= groupSvo.getGroup_info();
            if (this.group_info != null && StringUtils.isNotBlank(this.group_info.getAvatar())) {
                Glide.with(this.getActivity()).load(group_info.getAvatar()).apply(options).into(iv_group_head);
            }

            if (adminInfo != null) {
                // The group name is set only when adminInfo exists, and it falls back to an empty
                // string when group_info is missing.
                this.tv_group_name.setText(this.group_info != null ? this.group_info.getName() : "");
                if (StringUtils.isNotBlank(adminInfo.getHead())) {
                    Glide.with(this.getActivity()).load(adminInfo.getHead()).apply(options).into(iv_icon);
                }
                this.tv_name.setText(adminInfo.getNickname());
            }
        } else {
            // Returning here keeps initData from reading a null notice.
            this.finish();
            return;
        }

        initData();
    }


    /**
     * The deal value drives the buttons: 1 means pending and asks the server, -1 means refused, -2
     * means agreed, and anything else makes the screen read-only.
     */
    private void initData(){
        // Deal 1 also needs group_info because the member-status request uses its id; without it,
        // the branches below are tested instead.
        if (this.systemNotice.getDeal()==1 && this.group_info != null){
            JlHttpUtils.getInterface(WebApiPublicService.class)
                    .getMemberStatus(this.group_info.getId()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(this) {
                @Override
                public void onNetReqResult(RespBase respBase) {
                    if (respBase.isSuccess()) {
                        InviterVo inviterVo = Json.str2Obj(respBase.getResult(), InviterVo.class);
                        if (inviterVo != null){
                            // Both buttons show only for status 5; any other status, such as 4,
                            // hides both, and lineView keeps its layout visibility.
                            tv_agree.setVisibility(inviterVo.getStatus()==5 ?View.VISIBLE:View.GONE);
                            tv_refuse.setVisibility(inviterVo.getStatus()==5 ?View.VISIBLE:View.GONE);
                        }else{
                            tv_agree.setVisibility(View.GONE);
                            tv_refuse.setVisibility(View.GONE);
                        }
                    } else {
                        AddGroupVerifyActivity.this.showMsg(respBase.getMessage());
                    }
                }
            });
        }  else if (this.systemNotice.getDeal()==-1){
            // Refused state: agree and the divider are hidden, and refuse is shown with fixed text
            // and disabled so it can't be clicked again.
            tv_refuse.setText("已拒绝");
            lineView.setVisibility(View.GONE);
            tv_agree.setVisibility(View.GONE);
            tv_refuse.setEnabled(false);
            tv_refuse.setVisibility(View.VISIBLE);
        }else if (this.systemNotice.getDeal()==-2){
            lineView.setVisibility(View.GONE);
            tv_agree.setText("已同意");
            tv_agree.setVisibility(View.VISIBLE);
            tv_agree.setEnabled(false);
            tv_refuse.setVisibility(View.GONE);
        }else{
            tv_agree.setVisibility(View.GONE);
            tv_refuse.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean showTitleBar() {
        this.xqtitle_center_textview.setText("进群验证");
        return super.showTitleBar();
    }

    public void onClick(View view) {
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_agree:  //同意入群
                // Agreeing needs the server: userAgreeJoin with the group id, and only on success
                // is the notice stored with deal -2, so reopening it shows the agreed state.
                JlHttpUtils.getInterface(WebApiPublicService.class)
                        .userAgreeJoin(this.group_info.getId()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(this) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            if (systemNotice != null){
                                systemNotice.setDeal(-2);
                                ChatApplication.instance.getManager().insertOrReplace(systemNotice);
                                AddGroupVerifyActivity.this.finish();
                            }
                            AddGroupVerifyActivity.this.showMsg(respBase.getMessage());
                            AddGroupVerifyActivity.this.finish();
                        } else {
                            AddGroupVerifyActivity.this.showMsg(respBase.getMessage());
                        }
                    }
                });
                break;
            case R.id.tv_refuse: //拒绝
                // Refusing is recorded only on the device: deal -1 is saved through
                // insertOrReplace with no server call, and a null notice leaves the screen open.
                if (systemNotice != null){
                    systemNotice.setDeal(-1);
                    ChatApplication.instance.getManager().insertOrReplace(systemNotice);
                    finish();
                }
                break;
        }
    }
}
