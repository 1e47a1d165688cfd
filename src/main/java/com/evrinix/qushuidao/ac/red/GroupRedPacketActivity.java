/*
 * Group red-packet screen. It first loads the group's member list, then builds three tabs:
 * ordinary, exclusive and random. Each tab's fragment collects an amount, a count and a note.
 * Changing page recomputes the displayed total from the current fragment. Tapping send checks that
 * tab's fields, fills the shared SendRedRequest and opens a PayDialog, and the payment code from
 * that dialog triggers the releaseRed call. On success the created packet goes back to the caller
 * as an ImageOrAudioOrRedInfoVo and the screen finishes. initView has to wait for the member list,
 * because every fragment is given the member count and the exclusive tab also gets the other
 * members as JSON.
 */
package com.evrinix.qushuidao.ac.red;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.jltools.JlBaseFragment;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.SendRedRequest;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.Json;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.group.ChatGroupMessageActivity;
import com.evrinix.qushuidao.adapter.RedPacketAdapter;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.dialog.PayDialog;
import com.evrinix.qushuidao.frg.red.ExclusiveFragment;
import com.evrinix.qushuidao.frg.red.OrdinaryFragment;
import com.evrinix.qushuidao.frg.red.RandomFragment;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.utils.MoneyUtils;
import com.evrinix.qushuidao.vo.GroupFriendVo;
import com.evrinix.qushuidao.vo.ImageOrAudioOrRedInfoVo;
import com.evrinix.qushuidao.vo.SendRedVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements both the pager and the tab listeners, so a swipe or a tab tap both end in
 * onPageSelected, which keeps currentPage up to date for the send logic.
 */
public class GroupRedPacketActivity extends BaseActivity implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {

    /**
     * Opens the screen for result with the group chat's request code. position picks the starting
     * tab by mFragmentList order: 0 ordinary, 1 exclusive, 2 random. uid is the current user, who
     * is left out of the exclusive recipient list.
     */
    public static void startthis(BaseActivity activity, String group_id, int position, String uid){
        Intent intent = new Intent(activity, GroupRedPacketActivity.class);
        intent.putExtra("group_id", group_id);
        intent.putExtra("position", position);
        intent.putExtra("uid", uid);
        activity.startActivityForResult(intent, ChatGroupMessageActivity.RED_RESULT_CODE);
    }

    @BindView(R.id.tl_red_title)
    TabLayout tl_red_title;

    @BindView(R.id.vp_red_content)
    ViewPager vp_red_content;

    @BindView(R.id.tv_total_money)
    TextView tv_total_money;

    @BindView(R.id.tv_send_red_packet)
    TextView tv_send_red_packet;


    /**
     * initView fills both lists once and in the same order, so index i in each refers to the same
     * tab; onPageSelected and onClick cast fragments by index and depend on that order.
     */
    private ArrayList<JlBaseFragment> mFragmentList = new ArrayList<>();
    private List<String> mTitleList = new ArrayList<>();


    /**
     * Full member list from the server, used only for its size; ordinaryDates holds the same
     * members without uid.
     */
    private List<GroupFriendVo> groupFriendVos;
    private List<GroupFriendVo> ordinaryDates = new ArrayList<>();

    private String group_id;
    private int position;

    private String uid;

    private RedPacketAdapter adapter = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_group_red_packet);

        uid = getIntent().getStringExtra("uid");
        group_id = getIntent().getStringExtra("group_id");
        // With no extra the first tab is used, which matches the initial value 0 of currentPage.
        position = getIntent().getIntExtra("position", 0);

        int[] colors = {Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)};
        ChangeColorUtils.setColors((GradientDrawable) tv_send_red_packet.getBackground(), colors);

        // One request object serves the whole screen. The target fields are set once here, the
        // other fields are overwritten on each send tap, and sendRed adds the payment code.
        sendRedRequest = new SendRedRequest();
        sendRedRequest.setTarget_id(group_id);
        sendRedRequest.setTarget_type("2");
        // Tabs are built only after this asynchronous member request succeeds.
        initGroupPeople();
    }

    private void initView() {

        mTitleList.add("普通红包");
        mTitleList.add("专属红包");
        mTitleList.add("随机红包");

        tl_red_title.addOnTabSelectedListener(this);

        tl_red_title.setSelectedTabIndicatorColor(Color.parseColor(ThemeColor.chat_3d76f6));
        tl_red_title.setTabTextColors(getResources().getColor(R.color.chat_333333), Color.parseColor(ThemeColor.chat_3d76f6));

        Bundle bundle = new Bundle();
        // people_number counts every member, including the current user, while the exclusive tab
        // gets the list without them.
        bundle.putInt("people_number", groupFriendVos.size());
        mFragmentList.add(OrdinaryFragment.newInstance(bundle));
        Bundle bundle1 = new Bundle();
        bundle1.putInt("people_number", groupFriendVos.size());
        bundle1.putString("content", Json.obj2Str(ordinaryDates));
        bundle1.putString("group_id", group_id);
        mFragmentList.add(ExclusiveFragment.newInstance(bundle1));
        Bundle bundle2 = new Bundle();
        bundle2.putInt("people_number", groupFriendVos.size());
        mFragmentList.add(RandomFragment.newInstance(bundle2));

        adapter = new RedPacketAdapter(getSupportFragmentManager(), mFragmentList, mTitleList);
        // A limit equal to the page count keeps every fragment alive, so onClick and
        // onPageSelected can read any tab's inputs.
        vp_red_content.setOffscreenPageLimit(mFragmentList.size());
        vp_red_content.setAdapter(adapter);//给ViewPager设置适配器
        tl_red_title.setupWithViewPager(vp_red_content);//将TabLayout和ViewPager关联起来。
        vp_red_content.addOnPageChangeListener(this);//给ViewPager设置页面选择监听事件

        tl_red_title.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.chat_00000000)));

        // Selecting page 0 when it is already current may not fire onPageSelected, which is why
        // currentPage starts at 0.
        vp_red_content.setCurrentItem(position);
    }

    /**
     * Index of the visible tab, changed only in onPageSelected; it decides which fragment onClick
     * reads and which type code is sent.
     */
    private int currentPage;

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

        try {
            currentPage = i;
            // The ordinary tab's total is the per-packet amount times the count. For example,
            // "2.5" and "4" give 10.0 before MoneyUtils rounds it. With no count the single amount
            // is shown, and with no amount 0.00 is shown. The other tabs show their entered amount
            // as the total. A non-numeric entry throws NumberFormatException, which is caught and
            // leaves the previous total on screen.
            if(i == 0){
                String redNumber = ((OrdinaryFragment) mFragmentList.get(i)).getRedNumber();
                String redMoney = ((OrdinaryFragment) mFragmentList.get(currentPage)).getRedMoney();
                if(StringUtils.isNotBlank(redMoney)) {
                    if (StringUtils.isNotBlank(redNumber)) {
                        upTotalMoney(MoneyUtils.moneyRoundHalfUp("" + Double.parseDouble(redMoney) * Integer.parseInt(redNumber)));
                    }else{
                        upTotalMoney(redMoney);
                    }
                }else{
                    upTotalMoney("0.00");
                }
            }else if(i==1){
                upTotalMoney(((ExclusiveFragment)mFragmentList.get(i)).getRedMoney());
            }else{
                upTotalMoney(((RandomFragment)mFragmentList.get(i)).getRedMoney());
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moving the pager here fires onPageSelected, which updates currentPage and the total.
        int position = tab.getPosition();
        try {
            vp_red_content.setCurrentItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    /**
     * A blank or null value shows 0.00, so the label always has an amount after the currency sign.
     */
    public void upTotalMoney(String money){
        tv_total_money.setText("￥" + (StringUtils.isNotBlank(money) ? money : "0.00"));
    }


    /**
     * Values read from the current fragment on each tap. number, desc and money are reset at the
     * start of every tap. exclusive_uid is set instead by onActivityResult when a recipient is
     * picked.
     */
    private String number = "";
    private String desc = "";
    private String money = "";
    private String exclusive_uid = "";
    private SendRedRequest sendRedRequest;

    private PayDialog payDialog;//支付弹框

    public void onClick(View v){

        // Taps that FastClickUtils rejects as too close together are ignored.
        if(!FastClickUtils.preventFastClick()){
            return;
        }
        number = "";
        desc = "";
        money = "";

        try {
            switch (v.getId()){

                //发送红包
                case R.id.tv_send_red_packet:

                    switch (currentPage){
                        case 0:
                            // An ordinary packet never carries a recipient.
                            exclusive_uid = "";
                            number = ((OrdinaryFragment) mFragmentList.get(currentPage)).getRedNumber();
                            desc = ((OrdinaryFragment) mFragmentList.get(currentPage)).getRedDesc();
                            money = ((OrdinaryFragment) mFragmentList.get(currentPage)).getRedMoney();
                            sendRedRequest.setType("2");
                            break;
                        case 1:
                            number = ((ExclusiveFragment) mFragmentList.get(currentPage)).getRedNumber();
                            desc = ((ExclusiveFragment) mFragmentList.get(currentPage)).getRedDesc();
                            money = ((ExclusiveFragment) mFragmentList.get(currentPage)).getRedMoney();
                            sendRedRequest.setType("3");
                            break;
                        case 2:
                            number = ((RandomFragment)mFragmentList.get(currentPage)).getRedNumber();
                            desc = ((RandomFragment)mFragmentList.get(currentPage)).getRedDesc();
                            money = ((RandomFragment)mFragmentList.get(currentPage)).getRedMoney();
                            sendRedRequest.setType("1");
                            break;
                    }

                    // Checks run in this order: amount, count, count range 1 to 100, then a chosen
                    // recipient on the exclusive tab. The first failure shows a message and stops.
                    // A count such as "abc" throws in parseInt and is swallowed by the outer catch
                    // with no message.
                    if (StringUtils.isBlank(money)) {
                        showMsg("请输入红包金额");
                        return;
                    }
                    if (StringUtils.isBlank(number)) {
                        showMsg("请输入红包个数");
                        return;
                    }
                    if(Integer.parseInt(number) <= 0 || Integer.parseInt(number)>100){
                        showMsg("红包个数必须在1~100");
                        return;
                    }
                    if(currentPage == 1 && StringUtils.isBlank(exclusive_uid)){
                        showMsg("请选择发送对象");
                        return;
                    }

                    sendRedRequest.setExclusive_uid(currentPage == 1 ? exclusive_uid : "");
                    if(currentPage == 0) {
                        // The server gets the total for ordinary packets, e.g. "2" per packet
                        // times "5" sends "10.00", rounded like the displayed total.
                        money = MoneyUtils.moneyRoundHalfUp(Double.parseDouble(money) * Integer.parseInt(number) + "");
                    }
                    sendRedRequest.setMoney(money);
                    sendRedRequest.setNumber(number);
                    // A blank note is replaced by the default greeting before sending.
                    sendRedRequest.setDesc(StringUtils.isNotBlank(desc) ? desc : "恭喜发财，大吉大利");

                    // Any earlier dialog is detached and cancelled first, so only the newest one
                    // can call sendRed with the request as filled now.
                    if (payDialog != null) {
                        payDialog.setOnPayClick(null);
                        payDialog.cancel();
                        payDialog = null;
                    }
                    payDialog = new PayDialog(getActivity());
                    payDialog.setOnPayClick((paymentCode) -> {

                        sendRed(paymentCode);
                    });
                    payDialog.show();
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Adds the payment code to the already filled request, posts it on an IO thread and handles
     * the reply on the main thread. On success the server's red_info is copied, including the
     * exclusive-recipient fields, into an ImageOrAudioOrRedInfoVo that is returned with RESULT_OK.
     * If the result does not parse, the screen stays open with no message. A failed reply shows
     * the server's message.
     */
    private void sendRed(String code){
        sendRedRequest.setPayment_code(code);
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .releaseRed(sendRedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if(respBase.isSuccess()){
                            SendRedVo sendRedVo = Json.str2Obj(respBase.getResult(), SendRedVo.class);
                            if(sendRedVo != null){
                                ImageOrAudioOrRedInfoVo redInfoVo = new ImageOrAudioOrRedInfoVo();
                                redInfoVo.setMoney(sendRedVo.getRed_info().getMoney());
                                redInfoVo.setRedDetails(sendRedVo.getRed_info().getDesc());
                                redInfoVo.setRedStatus(sendRedVo.getRed_info().getStatus());
                                redInfoVo.setRed_id(sendRedVo.getRed_info().getId());

                                redInfoVo.setType(sendRedVo.getRed_info().getType());
                                redInfoVo.setExclusive_name(sendRedVo.getRed_info().getExclusive_name());
                                redInfoVo.setHead(sendRedVo.getRed_info().getHead());
                                redInfoVo.setNickname(sendRedVo.getRed_info().getNickname());
                                redInfoVo.setExclusive_uid(sendRedVo.getRed_info().getExclusive_uid());

                                Intent intent = new Intent();
                                intent.putExtra("ImageOrAudioOrRedInfoVo", redInfoVo);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        }else {
                            showMsg(respBase.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the group's members. On success every member except uid goes into ordinaryDates and
     * initView builds the tabs. If the call fails or the list is null, no tabs are created.
     */
    private void initGroupPeople(){
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .getGroupUserList(group_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if(respBase.isSuccess()){
                            groupFriendVos = Json.str2List(respBase.getResult(), GroupFriendVo.class);

                            if(groupFriendVos != null) {
                                for (GroupFriendVo groupFriendVo : groupFriendVos) {
                                    // equals is called on the member's id, so a null uid keeps
                                    // every member in ordinaryDates.
                                    if(!groupFriendVo.getId().equals(uid)){
                                        ordinaryDates.add(groupFriendVo);
                                    }
                                }
                                initView();
                            }
                        }else {
                            showMsg(respBase.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == Activity.RESULT_OK){
            // Request code 700 carries the recipient picked on the exclusive tab. Its uid is kept
            // for the send check and its name is shown in the fragment at currentPage, which the
            // cast takes to be the exclusive tab.
            if(requestCode == 700){
                try {
                    String name = data.getStringExtra("name");
                    exclusive_uid = data.getStringExtra("uid");
                    ((ExclusiveFragment) mFragmentList.get(currentPage)).upUser(name);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText("发红包");
        return super.showTitleBar();
    }

    /**
     * Detaching the pay listener stops a late payment entry from calling sendRed after the screen
     * is gone; the lists are cleared and set to null here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(mTitleList != null){
            mTitleList.clear();
            mTitleList = null;
        }
        if(mFragmentList != null){
            mFragmentList.clear();
            mFragmentList = null;
        }

        if(payDialog != null){
            payDialog.setOnPayClick(null);
            payDialog.cancel();
            payDialog = null;
        }
        if(groupFriendVos != null){
            groupFriendVos.clear();
            groupFriendVos = null;
        }
        if(ordinaryDates != null){
            ordinaryDates.clear();
            ordinaryDates = null;
        }
    }
}
