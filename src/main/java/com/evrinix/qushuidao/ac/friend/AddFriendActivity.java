/*
 * Shows the profile of a user found by search and offers a button that leads on to the friend
 * request. startthis packs a SearchFriendVo into the intent under "SearchFriendVo", and onCreate
 * reads it back. onCreate then tints the submit button and fills in the name, the account line and
 * the avatar. onClick hands the same object to FriendVerificationActivity.
 * AddFriendActivity_ViewBinding assigns the view fields and routes the submit button's clicks to
 * onClick.
 */
package com.evrinix.qushuidao.ac.friend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wz.common.BaseActivity;
import com.wz.jltools.util.FastClickUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.vo.SearchFriendVo;

/**
 * 添加好友界面
 *
 */
public class AddFriendActivity extends BaseActivity {

    TextView tv_friend_name;
    ImageView iv_header;
    TextView tv_add_friend_submit;
    TextView tv_friend_code_id;
    /**
     * Null when the intent carries no such extra. Every use below checks for that, so the screen
     * then keeps the layout's defaults and the button does nothing.
     */
    private SearchFriendVo searchFriendVo;

    public static void startthis(Context from, SearchFriendVo searchFriendVo) {
        Intent in = new Intent(from, AddFriendActivity.class);
        in.putExtra("SearchFriendVo", searchFriendVo);
        from.startActivity(in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_add_friend);

        searchFriendVo = (SearchFriendVo) getIntent().getSerializableExtra("SearchFriendVo");

        // The submit button's background must be a GradientDrawable or the cast throws. Its
        // colours are replaced by these two theme colours, and the button must already be bound by
        // this point.
        int[] colors = {Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)};
        GradientDrawable tempDrawable = (GradientDrawable) tv_add_friend_submit.getBackground();
        ChangeColorUtils.setColors(tempDrawable, colors);
        if(searchFriendVo!=null){
            tv_friend_name.setText(searchFriendVo.getNickname());
            // label_appNum is formatted with two arguments: the app name, then the account number.
            tv_friend_code_id.setText(String.format(getString(R.string.label_appNum), getString(R.string.app_name), searchFriendVo.getAccount_number()));
            // The avatar is cropped to a circle, and mine_img_def shows while it loads and when
            // the load fails.
            Glide.with(getActivity()).load(searchFriendVo.getHead()).apply(RequestOptions.circleCropTransform()
                    .placeholder(R.mipmap.mine_img_def).error(R.mipmap.mine_img_def)).into(iv_header);

        }
    }

    public void onClick(View view) {
        // Clicks for which preventFastClick returns false are dropped before any action runs.
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_add_friend_submit:
                if(searchFriendVo!=null)FriendVerificationActivity.startthis(getActivity(), searchFriendVo);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        searchFriendVo = null;
    }

    @Override
    protected boolean showTitleBar() {
        // The title bar is made white first, and the base class still decides whether it is shown.
        xqtitle_room.setBackgroundColor(getResources().getColor(R.color.white));
        return super.showTitleBar();
    }
}
