/*
 * Shows four preset mute durations in a single-choice list, plus a custom option, and returns the
 * choice to the caller as a number of seconds. The first preset starts chosen and each tap moves
 * the choice, so the confirm view always finds exactly one chosen row. The custom popup bypasses
 * the list and returns its own value at once. Both paths end in skipActivity, which puts user_id
 * and the seconds string into the result and finishes.
 */
package com.evrinix.qushuidao.ac.group;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wz.common.BaseActivity;
import com.wz.jltools.util.FastClickUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.adapter.ChooseGroupTimeAdapter;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.vo.ChooseTimeVo;
import com.evrinix.qushuidao.weight.ChooseTimePopwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置禁言时长
 */

public class ChooseGroupSettingTimeActivity extends BaseActivity{
    @BindView(R.id.rv_choose_time)
    RecyclerView rv_choose_time;
    @BindView(R.id.ll_choose_time_room)
    LinearLayout ll_choose_time_room;
    @BindView(R.id.tv_choose_time)
    TextView tv_choose_time;
    private ChooseGroupTimeAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private List<ChooseTimeVo> mDatas = new ArrayList<>();
    private String user_id,group_id;
    /**
     * Starts the screen for a result with request code 800; user_id is echoed back in the result.
     */
    public static void startthis(BaseActivity activity, String group_id,String user_id){
        Intent intent = new Intent(activity, ChooseGroupSettingTimeActivity.class);
        intent.putExtra("group_id", group_id);
        intent.putExtra("user_id", user_id);
        activity.startActivityForResult(intent, 800);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_choose_group_setting_time);
        group_id = getIntent().getStringExtra("group_id");
        user_id = getIntent().getStringExtra("user_id");
        int[] colors = {Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)};

        // The background of tv_choose_time must be a GradientDrawable or this cast throws. Its
        // colors are then set to the theme gradient.
        GradientDrawable gradientDrawable = (GradientDrawable) tv_choose_time.getBackground();
        ChangeColorUtils.setColors(gradientDrawable, colors);

        initView();
    }

    private void initView(){
        // Each entry pairs a label with its length in seconds: 1小时 is 60 × 60 = 3600 and 1天 is 24
        // × 3600 = 86400. Only the first entry starts chosen.
        ChooseTimeVo vo1 = new ChooseTimeVo("10分钟", "600", true);
        ChooseTimeVo vo2 = new ChooseTimeVo("1小时", "3600", false);
        ChooseTimeVo vo3 = new ChooseTimeVo("12小时", "43200", false);
        ChooseTimeVo vo4 = new ChooseTimeVo("1天", "86400", false);
        mDatas.add(vo1);
        mDatas.add(vo2);
        mDatas.add(vo3);
        mDatas.add(vo4);

        layoutManager = new LinearLayoutManager(getActivity());
        rv_choose_time.setLayoutManager(layoutManager);
        mAdapter = new ChooseGroupTimeAdapter(getActivity());
        rv_choose_time.setAdapter(mAdapter);
        mAdapter.getmItems().addAll(mDatas);
        mAdapter.notifyDataSetChanged();
        // Single choice: the tapped row is set chosen and every other row is cleared. With 10分钟
        // chosen, tapping row 2 leaves only 12小时 chosen. Tapping the row that is already chosen
        // keeps it chosen.
        mAdapter.setOnItemClickListener((view, position) -> {
            try {
                for (int i = 0; i < mAdapter.getItemCount(); i++) {
                    if (i == position){
                        if (!mAdapter.getItem(position).isChoose()){
                            mAdapter.getItem(position).setChoose(true);
                        }
                    }else{
                        mAdapter.getItem(i).setChoose(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    @OnClick({R.id.tv_choose_time,R.id.ll_zdy_time})
    public void onClick(View v){
        if (!FastClickUtils.preventFastClick()){
            return;
        }
        switch (v.getId()){
            case R.id.tv_choose_time:
                if (mAdapter != null){
                    // Returns the seconds of the first chosen preset; if no row is chosen, nothing
                    // happens.
                    for (ChooseTimeVo vo:mAdapter.getmItems()){
                        if (vo.isChoose()){
                            skipActivity(vo.getSeconds());
                            break;
                        }
                    }
                }
                break;
            case R.id.ll_zdy_time:
                chooseTime();
                break;
        }
    }

    private void chooseTime() {
        ChooseTimePopwindow popwindow = new ChooseTimePopwindow(this);
        popwindow.showAtLocation(ll_choose_time_room, Gravity.BOTTOM, 0, 0);
        // The returned value is built from d, h and m alone and then made a String; day, hour and
        // min are not used here.
        popwindow.setOnTimeListener((day, hour, min, d, h, m) -> {
            String seconds = ( d + h + m ) + "";
            skipActivity(seconds);
        });
    }
    /**
     * Ends the screen with RESULT_OK, handing back user_id and the time string for the caller's
     * 800 request.
     */
    private void skipActivity(String seconds){
        Intent intent = new Intent();
        intent.putExtra("user_id", user_id);
        intent.putExtra("time", seconds);
        setResult(RESULT_OK, intent);
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null){
            mAdapter.setOnItemClickListener(null);
            mAdapter = null;
        }
        if (rv_choose_time != null){
            rv_choose_time.setAdapter(null);
            layoutManager = null;
        }
        if (mDatas != null){
            mDatas.clear();
            mDatas = null;
        }
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText("设置禁言时长");
        return super.showTitleBar();
    }
}
