/*
 * Shows one incoming friend request and lets the user accept it. The caller starts it for a
 * result, passing the NewFriedVo and its list position. onCreate fills in the avatar, the name, a
 * source label, the request message and a status label from that object. A click on the accept
 * button calls passNewFriend only while the status is 0. A successful reply returns RESULT_OK with
 * the same position and closes the screen, while a failed reply shows the server's message and
 * leaves the screen open.
 */
package com.evrinix.qushuidao.ac.friend;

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
import com.wz.jltools.requestvo.NewPassFriendRequest;
import com.wz.jltools.util.FastClickUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.vo.NewFriedVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 同意好友申请界面
 *
 */
public class AgreeFriendActivity extends BaseActivity {

    ImageView iv_friend_head;
    TextView tv_friend_name;
    TextView tv_source;
    TextView tv_apply_desc;
    TextView tv_agree;
    private NewFriedVo newFriedVo;
    /**
     * Index of the request in the caller's list. It is read from the intent, is 0 when absent, and
     * is only echoed back in the result.
     */
    private int position;

    /**
     * Starts the screen for a result with request code NewFriendActivity.AGREE_FRIEND_CODE. On
     * success, position comes back unchanged so the caller can tell which entry was accepted.
     */
    public static void startthis(BaseActivity from, NewFriedVo vo, int position) {
        Intent in = new Intent(from, AgreeFriendActivity.class);
        in.putExtra("position", position);
        in.putExtra("NewFriedVo", vo);
        from.startActivityForResult(in, NewFriendActivity.AGREE_FRIEND_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_agree_friend);
        position = getIntent().getIntExtra("position", 0);
        newFriedVo = (NewFriedVo) getIntent().getSerializableExtra("NewFriedVo");
        if (newFriedVo != null) {
            Glide.with(getActivity()).load(newFriedVo.getFriendInfo().getHead()).apply(RequestOptions.circleCropTransform()
                    .placeholder(R.mipmap.mine_img_def).error(R.mipmap.mine_img_def)).into(iv_friend_head);
            tv_friend_name.setText(newFriedVo.getFriendInfo().getNickname());
            // Source codes 1 to 5 each pick a fixed label, and any other value leaves tv_source
            // with the text the layout gives it.
            switch (newFriedVo.getSource()) {
                case 1:
                    tv_source.setText("二维码");
                    break;
                case 2:
                    tv_source.setText("搜索添加");
                    break;
                case 3:
                    tv_source.setText("群聊添加");
                    break;
                case 4:
                    tv_source.setText("陌生人添加");
                    break;
                case 5:
                    tv_source.setText("名片添加");
                    break;
            }
            tv_apply_desc.setText(newFriedVo.getApply_desc());
            // Status 0 labels the button as the accept action, and 1 to 4 name an outcome already
            // reached. Other values keep the layout's text.
            switch (newFriedVo.getStatus()) {
                case 0:
                    tv_agree.setText("通过申请");
                    break;
                case 1:
                    tv_agree.setText("已通过");
                    break;
                case 2:
                    tv_agree.setText("已拒绝");
                    break;
                case 3:
                    tv_agree.setText("已失效");
                    break;
                case 4:
                    tv_agree.setText("好友关系已删除");
                    break;
            }
        }
    }

    public void onClick(View view) {
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_agree:
                if (newFriedVo != null) {
                    // Requests in any status other than 0 are already settled, so clicks on them
                    // send nothing.
                    if (newFriedVo.getStatus() == 0) {
                        sendApply(newFriedVo.getId(), position);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Sends the request id taken from NewFriedVo.getId. The call runs on the io scheduler and its
     * result is delivered on the main thread, so views and finish can be touched in the callback.
     */
    private void sendApply(String apply_id, int position) {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .passNewFriend(new NewPassFriendRequest(apply_id)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase resp) {
                        // The result intent carries the position back under "position" so the
                        // caller can update that list entry. setResult has to come before finish
                        // for the caller to receive it.
                        if (resp.isSuccess()) {
                            Intent intent = new Intent();
                            intent.putExtra("position", position);
                            AgreeFriendActivity.this.setResult(RESULT_OK, intent);
                            AgreeFriendActivity.this.finish();
                        } else {
                            // On failure the screen stays open, and a status-0 request can be
                            // accepted again with another click.
                            AgreeFriendActivity.this.showMsg(resp.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the request object once the screen is gone.
        newFriedVo = null;
    }

    @Override
    protected boolean showTitleBar() {
        // Sets the title text and a white title bar before the base class decides whether the bar
        // is shown.
        xqtitle_center_textview.setText("好友申请");
        xqtitle_room.setBackgroundResource(R.color.white);
        return super.showTitleBar();
    }
}
