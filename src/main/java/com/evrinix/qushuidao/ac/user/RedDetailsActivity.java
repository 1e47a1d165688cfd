/*
 * Shows red-packet history as two tabs, received and sent, each backed by a fragment in a
 * ViewPager. initView fills the title and fragment lists in the same order, so index 0 is received
 * and index 1 is sent. It then links TabLayout and ViewPager: selecting a tab moves the pager, and
 * page changes drive the SliderLayoutView background.
 */
package com.evrinix.qushuidao.ac.user;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.wz.common.BaseActivity;
import com.wz.jltools.JlBaseFragment;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.adapter.RedPacketAdapter;
import com.evrinix.qushuidao.frg.red.MyIssueRedFragment;
import com.evrinix.qushuidao.frg.red.MyReceivedRedFragment;
import com.evrinix.qushuidao.view.SliderLayoutView;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用 ViewPager+Fragment 显示红包明细
 */
public class RedDetailsActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    SliderLayoutView slv_title_bg;
    TabLayout tl_title;

    ViewPager viewpager_red_details;
    private RedPacketAdapter adapter;
    private ArrayList<JlBaseFragment> mFragmentList = new ArrayList<>();
    private List<String> mTitleList = new ArrayList<>();

    public static void startthis(Context mContext) {
        Intent intent = new Intent(mContext, RedDetailsActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_red_details);
        initView();
    }

    private void initView() {
        mTitleList.add("我收到的红包");
        mTitleList.add("我发出的红包");

        // onTabSelected moves the pager to the tapped tab's position.
        tl_title.addOnTabSelectedListener(this);
        mFragmentList.add(MyReceivedRedFragment.newInstance(null));
        mFragmentList.add(MyIssueRedFragment.newInstance(null));

        adapter = new RedPacketAdapter(getSupportFragmentManager(), mFragmentList, mTitleList);

        // A limit equal to the page count (2) keeps both fragments alive when switching tabs.
        viewpager_red_details.setOffscreenPageLimit(mFragmentList.size());
        viewpager_red_details.setAdapter(adapter);
        tl_title.setupWithViewPager(viewpager_red_details);

        // Clearing first removes the page listener that setupWithViewPager added, leaving only the
        // slider listener.
        viewpager_red_details.clearOnPageChangeListeners();
        viewpager_red_details.addOnPageChangeListener(new SliderLayoutView.SliderOnPageChangeListener(tl_title, slv_title_bg));
        //消除水波纹效果
        tl_title.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.chat_00000000)));
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        viewpager_red_details.setCurrentItem(position);
    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Sets the title text, then leaves the visibility decision to BaseActivity.
     */
    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText("红包明细");
        return super.showTitleBar();
    }
}
