/*
 * Shows one group's red packets as a paged, pull-to-refresh list that the user can filter, and
 * lets the user open or grab each one. The refresh layout drives initData: a refresh asks for page
 * 1 and replaces the list, while a load-more asks for the next page and appends to it; both send
 * the order, op and price fields. Tapping an item calls getRedStatus, which checks the packet's
 * current state on the server and then shows either OpenRedDialog (grab it, then getRed) or
 * ReceiveRedDialog (view details). A filter popup opened from the title bar writes order, op and
 * price, then starts a new refresh. A result for request code 20002 stores the returned status in
 * the local message store, removes that item and broadcasts RefreshAllMessage.
 */
package com.evrinix.qushuidao.ac.red;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.SendRedRequest;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.RxBus;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.adapter.UnclaimedRedAdapter;
import com.evrinix.qushuidao.dialog.OpenRedDialog;
import com.evrinix.qushuidao.dialog.ReceiveRedDialog;
import com.evrinix.qushuidao.utils.CashierInputFilter;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.vo.ImageOrAudioOrRedInfoVo;
import com.evrinix.qushuidao.vo.RedStatusVo;
import com.evrinix.qushuidao.vo.ReqPageVo;
import com.evrinix.qushuidao.vo.UnclaimedRedParenVo;
import com.evrinix.qushuidao.vo.UnclaimedRedVo;
import com.evrinix.qushuidao.vo.rxbus.RefreshAllMessage;
import com.evrinix.qushuidao.weight.CommonPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

/**
 * 未领完的红包
 */
public class UnclaimedRedActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {
    /**
     * These view fields are used in onCreate without any lookup shown here, so they must already
     * be bound by the time setContentView returns.
     */
    RecyclerView rv_ban_red;
    SmartRefreshLayout smart_refresh_view;
    LinearLayout ll_no_date;//没有数据界面
    TextView tv_no_data;//没有数据的title
    ImageView iv_no_image;//没有数据的消息图片
    private LinearLayoutManager layoutManager;
    /**
     * Holds the one page counter shared by refresh and load-more. Refresh sets it to 1, load-more
     * raises it before asking, and a failed load-more lowers it again in onNetReqFinshed.
     */
    private ReqPageVo reqPageVo;
    private RxUserInfoVo rxUserInfoVo;
    private UnclaimedRedAdapter mAdapter;
    private String group_id;
    /**
     * order, op and price are sent unchanged with every list request. getChildView clears all
     * three each time a new popup is built, and onFilterConfirm sets them again.
     */
    private String order = "";
    private String op = "";
    private String price = "";
    View view_choose_type_bg;
    private CommonPopupWindow popupWindow;
    private ObjectAnimator objectAnimator;
    /**
     * Kept in a field so that the delayed onSuccess callback in onActivityResult removes the same
     * item the loop found.
     */
    private UnclaimedRedVo unclaimedRedVo = null;
    private OpenRedDialog openRedDialog;//正常红包
    private ReceiveRedDialog receiveRedDialog;//不是正常抢红包的弹窗

    /**
     * This is the entry point that supplies the group_id extra. onCreate reads it and every list
     * request sends it.
     */
    public static void startthis(Context context, String group_id) {
        Intent intent = new Intent(context, UnclaimedRedActivity.class);
        intent.putExtra("group_id", group_id);
        context.startActivity(intent);
    }

    /**
     * The views are set up before the user check. If ChatApplication has no user, the activity
     * finishes before initView, so mAdapter stays null; onDestroy and onActivityResult both allow
     * for that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_unclaimed_red);
        iv_no_image.setVisibility(View.GONE);
        group_id = getIntent().getStringExtra("group_id");
        tv_no_data.setText("暂无未领红包");
        rxUserInfoVo = ChatApplication.getUserInfo();
        if (rxUserInfoVo == null) {
            finish();
            return;
        }
        initView();
    }

    /**
     * Sets up the list and the refresh listener, then calls autoRefresh, which triggers onRefresh
     * and loads page 1. The adapter gets the current uid, and each item click passes the packet's
     * red id and info object to getRedStatus.
     */
    private void initView() {
        layoutManager = new LinearLayoutManager(getActivity());
        rv_ban_red.setLayoutManager(layoutManager);
        mAdapter = new UnclaimedRedAdapter(getActivity(), rxUserInfoVo.getUid());
        rv_ban_red.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((position, imageOrAudioOrRedInfoVo) -> {
            getRedStatus(imageOrAudioOrRedInfoVo.getRed_id(), imageOrAudioOrRedInfoVo);
        });
        reqPageVo = new ReqPageVo();
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. If that page fails, onNetReqFinshed
                // lowers it again. For example, if page 3 fails the counter goes back to 2, and
                // the next load-more asks for page 3 again.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                initData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 here means that after a new filter the list starts over from the
                // first page instead of mixing in later pages from the old filter.
                reqPageVo.setPageNo(1);
                initData(true);
            }
        });
        smart_refresh_view.autoRefresh();
    }

    /**
     * onRefresh true means a page-1 reload that replaces the items; false means a load-more that
     * appends. Both branches follow the same response callback path below.
     */
    private void initData(boolean onRefresh) {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .getGroupRedList(reqPageVo.getPageNo(), group_id, order, op, price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqStart(Disposable disposable) {
                    }

                    // Items only change when the response succeeds and the activity is still
                    // active. A non-empty page is appended after clearing, if this was a refresh.
                    // An empty or unparsable page clears the list on refresh but leaves it as it
                    // was on load-more, so reaching the end keeps what is already shown.
                    @Override
                    public void onNetReqResult(RespBase response) {
                        if (response.isSuccess()) {
                            if (isActive()) {
                                UnclaimedRedParenVo unclaimedRedParenVo = Json.str2Obj(response.getResult(), UnclaimedRedParenVo.class);
                                if (unclaimedRedParenVo != null && unclaimedRedParenVo.getData() != null && unclaimedRedParenVo.getData().size() > 0) {
                                    if (onRefresh) {
                                        mAdapter.getmItems().clear();
                                    }
                                    mAdapter.getmItems().addAll(unclaimedRedParenVo.getData());
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    if (onRefresh) {
                                        mAdapter.getmItems().clear();
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }

                    // Runs after both success and error. The null check returns early once the
                    // views are gone. Only the spinner for this kind of request is stopped, and
                    // the empty view is updated only after a refresh, because a load-more can
                    // never empty the list.
                    @Override
                    public void onNetReqFinshed(boolean error, Throwable throwable, RespBase response) {
                        if (smart_refresh_view == null) {
                            return;
                        }
                        if (onRefresh) {
                            smart_refresh_view.finishRefresh();
                            showDate();
                        } else {
                            smart_refresh_view.finishLoadMore();
                        }
                        // The check is short-circuit. When error is true, response is not read, so
                        // a response missing on error does not matter here. A failed refresh needs
                        // no rollback, because the page is set to 1 again on the next refresh.
                        if ((error || !response.isSuccess()) && !onRefresh) {
                            reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                        }
                    }
                });
    }

    /**
     * The "no data" panel depends only on the adapter's count. It is called after each refresh and
     * after an item is removed in onActivityResult.
     */
    private void showDate() {
        if (mAdapter.getItemCount() <= 0) {
            ll_no_date.setVisibility(View.VISIBLE);
        } else {
            ll_no_date.setVisibility(View.GONE);
        }
    }

    //获取红包状态
    private void getRedStatus(String red_id, ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo) {
        // Asks the server for the packet's live status before any dialog opens. The status is
        // written into the clicked info object, which receiveRed later passes to the details
        // screen, and into the matching list item, which is then redrawn. Any exception, such as a
        // status that is not a number failing Integer.parseInt, is caught and printed, and no
        // dialog is shown.
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .getRedStatus(red_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase response) {
                        try {
                            if (response.isSuccess()) {
                                RedStatusVo redStatusVo = Json.str2Obj(response.getResult(), RedStatusVo.class);
                                if (redStatusVo != null) {
                                    imageOrAudioOrRedInfoVo.setRedStatus(redStatusVo.getStatus());
                                    // Items are matched by id against red_id and only the first
                                    // match is updated. The list item stores the status as an int,
                                    // while the info object keeps the string.
                                    for (int i = 0; i < mAdapter.getmItems().size(); i++) {
                                        if (mAdapter.getItem(i).getId().equals(red_id)) {
                                            mAdapter.getItem(i).setStatus(Integer.parseInt(redStatusVo.getStatus()));
                                            mAdapter.notifyItemChanged(i);
                                            break;
                                        }
                                    }
                                    // is_receive is checked before the status value. Once it is
                                    // true, the detail dialog opens no matter what the status is.
                                    if (redStatusVo.isIs_receive()) {
                                        receiveRed(imageOrAudioOrRedInfoVo, red_id);
                                        return;
                                    }
                                    // Only status "1" offers the grab dialog. Every other value
                                    // falls through to ReceiveRedDialog.
                                    if (redStatusVo.getStatus().equals("1")) {
                                        // The previous dialog's listener is cleared and the dialog
                                        // cancelled before it is replaced, so only one grab dialog
                                        // exists at a time and an old dialog cannot call getRed.
                                        if (openRedDialog != null) {
                                            openRedDialog.setOnClickListener(null);
                                            openRedDialog.cancel();
                                            openRedDialog = null;
                                        }
                                        openRedDialog = new OpenRedDialog(getActivity(), rxUserInfoVo.getUid(), imageOrAudioOrRedInfoVo, "group");
                                        openRedDialog.setOnClickListener(() -> {//抢红包
                                            getRed(red_id, imageOrAudioOrRedInfoVo);
                                        });
                                        openRedDialog.show();
                                        return;
                                    } else {
                                        receiveRed(imageOrAudioOrRedInfoVo, red_id);
                                    }
                                    return;
                                }
                            } else {
                                showMsg(response.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //领取红包
    private void getRed(String red_id, ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo) {
        // Sends a receive request for this red id. On success it opens RedPacketDetailsActivity,
        // passing red_id in both id positions and "2" as the status argument. On failure it shows
        // the server's message.
        SendRedRequest sendRedRequest = new SendRedRequest();
        sendRedRequest.setRed_id(red_id);
        JlHttpUtils.getInterface(WebApiPublicService.class).receiveRed(sendRedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase response) {
                        if (response.isSuccess()) {
                            RedPacketDetailsActivity.startthis(getActivity(), red_id, red_id, "2");
                        } else {
                            showMsg(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Shows the detail-only dialog, replacing any earlier one in the same way as the grab dialog.
     * Its click opens RedPacketDetailsActivity with the status that getRedStatus wrote into the
     * info object. If the info object is null, the click does nothing.
     */
    private void receiveRed(ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo, String red_id) {
        if (receiveRedDialog != null) {
            receiveRedDialog.setOnClickListener(null);
            receiveRedDialog.cancel();
            receiveRedDialog = null;
        }
        receiveRedDialog = new ReceiveRedDialog(getActivity(), imageOrAudioOrRedInfoVo);
        receiveRedDialog.setOnClickListener(new ReceiveRedDialog.OnClickListener() {
            @Override
            public void onClick() {//查看红包详情
                if (imageOrAudioOrRedInfoVo != null) {
                    RedPacketDetailsActivity.startthis(getActivity(), red_id, red_id, imageOrAudioOrRedInfoVo.getRedStatus());
                }
            }
        });
        receiveRedDialog.show();
    }

    /**
     * For request code 20002 it reads the msg_id and status extras, finds the list item whose id
     * equals msg_id, and rebuilds an ImageOrAudioOrRedInfoVo from that item plus the returned
     * status. If no item matches, nothing happens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 20002) {
            if (mAdapter == null || data == null) {
                return;
            }
            String id = data.getStringExtra("msg_id");
            String status = data.getStringExtra("status");
            try {
                unclaimedRedVo = null;
                for (int i = 0; i < mAdapter.getmItems().size(); i++) {
                    if (mAdapter.getItem(i).getId().equals(id)) {
                        unclaimedRedVo = mAdapter.getItem(i);
                        break;
                    }
                }
                if (unclaimedRedVo == null) {
                    return;
                }
                // Copies the item's fields into the shape the local message store keeps. The type
                // int becomes a string, the exclusive name falls back to empty when exclusive_info
                // is null, and the sender name uses group_nick unless it is blank.
                ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo = new ImageOrAudioOrRedInfoVo();
                imageOrAudioOrRedInfoVo.setMoney(unclaimedRedVo.getMoney());
                imageOrAudioOrRedInfoVo.setRedDetails(unclaimedRedVo.getDesc());
                imageOrAudioOrRedInfoVo.setRedStatus(status);
                imageOrAudioOrRedInfoVo.setType(unclaimedRedVo.getType() + "");
                imageOrAudioOrRedInfoVo.setRed_id(unclaimedRedVo.getId());
                imageOrAudioOrRedInfoVo.setExclusive_uid(unclaimedRedVo.getExclusive_uid());
                imageOrAudioOrRedInfoVo.setExclusive_name(unclaimedRedVo.getExclusive_info() != null ? unclaimedRedVo.getExclusive_info().getNickname() : "");
                imageOrAudioOrRedInfoVo.setNickname(StringUtils.isNotBlank(unclaimedRedVo.getUser_info().getGroup_nick()) ? unclaimedRedVo.getUser_info().getGroup_nick() : unclaimedRedVo.getUser_info().getNickname());
                imageOrAudioOrRedInfoVo.setHead(unclaimedRedVo.getUser_info().getHead());
                ChatApplication.instance.getManager();
                // The object is stored as JSON against this group and uid. The item is removed
                // only in onSuccess, so if the local update never reports success the item stays
                // in the list. Removing it also posts RefreshAllMessage(true) for other screens
                // and updates the empty view.
                MessageDaoUtils.upDataRedStatusId(group_id, rxUserInfoVo.getUid(), "group", imageOrAudioOrRedInfoVo.getRed_id(),
                        Json.obj2Str(imageOrAudioOrRedInfoVo), new MessageDaoUtils.OnUpdateRedStatusListener() {
                            @Override
                            public void onSuccess() {
                                mAdapter.getmItems().remove(unclaimedRedVo);
                                mAdapter.notifyDataSetChanged();
                                RxBus.get().post(new RefreshAllMessage(true));
                                showDate();
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets up the title bar and the filter icon. Each tap builds a new popup unless one is already
     * showing, and that build runs getChildView, which resets the filter fields. The background
     * view fades in when the popup opens and is hidden when the popup is dismissed.
     */
    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText("未领完的红包");
        xqtitle_room.setBackgroundColor(getResources().getColor(R.color.white));
        xqtitle_right_setting_red_image.setVisibility(View.VISIBLE);
        xqtitle_right_setting_red_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    return;
                }
                popupWindow = new CommonPopupWindow
                        .Builder(getActivity())
                        .setView(R.layout.pup_unclaimed_red)
                        .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setAnimationStyle(R.style.AnimDown)
                        .setViewOnclickListener(UnclaimedRedActivity.this::getChildView)
                        .setOutsideTouchable(true)
                        .create();
                popupWindow.showAsDropDown(xqtitle_room);
                popupWindow.setOnDismissListener(() -> {
                    view_choose_type_bg.setVisibility(View.GONE);
                });
                startAnimator(view_choose_type_bg);
            }
        });
        return super.showTitleBar();
    }

    /**
     * The background is made visible first, and then its alpha is animated from 0 to 1 over 200 ms
     * through the listed key values. The animator is kept in a field so onDestroy can cancel it.
     */
    private void startAnimator(View view) {
        view.setVisibility(View.VISIBLE);
        objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 0.3f, 0.6f, 0.8f, 1.0f);
        objectAnimator.setDuration(200);
        objectAnimator.start();
    }

    /**
     * Wires the popup's controls. Selection state lives in each button's tag, as "selected" or
     * "no_selected". The layout must give every button a tag before the first tap, because the
     * handlers call getTag().toString().
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        if (layoutResId == R.layout.pup_unclaimed_red) {
            order = "";
            op = "";
            price = "";
            EditText et_money = view.findViewById(R.id.et_money);
            et_money.setFilters(new InputFilter[]{new CashierInputFilter()});
            TextView tv_from_near_to_far = view.findViewById(R.id.tv_from_near_to_far);
            TextView tv_from_far_to_near = view.findViewById(R.id.tv_from_far_to_near);
            // Tapping toggles this sort button and always turns the other one off. At most one
            // sort order is selected, and tapping the selected one again leaves neither selected.
            tv_from_near_to_far.setOnClickListener(v -> {
                if ("no_selected".equals(tv_from_near_to_far.getTag().toString())) {
                    tv_from_near_to_far.setTag("selected");
                    tv_from_near_to_far.setBackgroundResource(R.drawable.shape_ff416c_choose_rect_raius_5dp);
                    tv_from_near_to_far.setTextColor(getResources().getColor(R.color.chat_ff416c));
                } else {
                    tv_from_near_to_far.setTag("no_selected");
                    tv_from_near_to_far.setBackgroundResource(R.drawable.shape_999_choose_rect_raius_5dp);
                    tv_from_near_to_far.setTextColor(getResources().getColor(R.color.chat_999999));
                }
                tv_from_far_to_near.setTag("no_selected");
                tv_from_far_to_near.setBackgroundResource(R.drawable.shape_999_choose_rect_raius_5dp);
                tv_from_far_to_near.setTextColor(getResources().getColor(R.color.chat_999999));
            });
            tv_from_far_to_near.setOnClickListener(v -> {
                if ("no_selected".equals(tv_from_far_to_near.getTag().toString())) {
                    tv_from_far_to_near.setTag("selected");
                    tv_from_far_to_near.setBackgroundResource(R.drawable.shape_ff416c_choose_rect_raius_5dp);
                    tv_from_far_to_near.setTextColor(getResources().getColor(R.color.chat_ff416c));
                } else {
                    tv_from_far_to_near.setTag("no_selected");
                    tv_from_far_to_near.setBackgroundResource(R.drawable.shape_999_choose_rect_raius_5dp);
                    tv_from_far_to_near.setTextColor(getResources().getColor(R.color.chat_999999));
                }
                tv_from_near_to_far.setTag("no_selected");
                tv_from_near_to_far.setBackgroundResource(R.drawable.shape_999_choose_rect_raius_5dp);
                tv_from_near_to_far.setTextColor(getResources().getColor(R.color.chat_999999));
            });

            TextView tv_greater = view.findViewById(R.id.tv_greater);//大于
            TextView tv_equal = view.findViewById(R.id.tv_equal);//等于
            TextView tv_less_than = view.findViewById(R.id.tv_less_than);//小于
            // The three comparison buttons use the same rule: a tap toggles the tapped button and
            // turns the other two off, so at most one comparison is selected.
            tv_greater.setOnClickListener(v -> {
                if ("no_selected".equals(tv_greater.getTag().toString())) {
                    tv_greater.setTag("selected");
                    tv_greater.setBackgroundResource(R.drawable.shape_ff416c_choose_rect_raius_5dp);
                    tv_greater.setTextColor(getResources().getColor(R.color.chat_ff416c));
                } else {
                    tv_greater.setTag("no_selected");
                    tv_greater.setBackgroundResource(R.drawable.shape_999_choose_rect_raius_5dp);
                    tv_greater.setTextColor(getResources().getColor(R.color.chat_999999));
                }
                tv_equal.setTag("no_selected");
                tv_equal.setBackgroundResource(R.drawable.shape_999_choose_rect_raius_5dp);
                tv_equal.setTextColor(getResources().getColor(R.color.chat_999999));
                tv_less_than.setTag("no_selected");
                tv_less_than.setBackgroundResource(R.drawable.shape_999_choose_rect_raius_5dp);
                tv_less_than.setTextColor(getResources().getColor(R.color.chat_999999));
            });
            tv_equal.setOnClickListener(v -> {
                if ("no_selected".equals(tv_equal.getTag().toString())) {
                    tv_equal.setTag("selected");
                    tv_equal.setBackgroundResource(R.drawable.shape_ff416c_choose_rect_raius_5dp);
                    tv_equal.setTextColor(getResources().getColor(R.color.chat_ff416c));
                } else {
                    tv_equal.setTag("no_selected");
                    tv_equal.setBackgroundResource(R.drawable.shape_999_choose_rect_raius_5dp);
                    tv_equal.setTextColor(getResources().getColor(R.color.chat_999999));
                }
                tv_greater.setTag("no_selected");
                tv_greater.setBackgroundResource(R.drawable.shape_999_choose_rect_raius_5dp);
                tv_greater.setTextColor(getResources().getColor(R.color.chat_999999));
                tv_less_than.setTag("no_selected");
                tv_less_than.setBackgroundResource(R.drawable.shape_999_choose_rect_raius_5dp);
                tv_less_than.setTextColor(getResources().getColor(R.color.chat_999999));
            });
            tv_less_than.setOnClickListener(v -> {
                if ("no_selected".equals(tv_less_than.getTag().toString())) {
                    tv_less_than.setTag("selected");
                    tv_less_than.setBackgroundResource(R.drawable.shape_ff416c_choose_rect_raius_5dp);
                    tv_less_than.setTextColor(getResources().getColor(R.color.chat_ff416c));
                } else {
                    tv_less_than.setTag("no_selected");
                    tv_less_than.setBackgroundResource(R.drawable.shape_999_choose_rect_raius_5dp);
                    tv_less_than.setTextColor(getResources().getColor(R.color.chat_999999));
                }
                tv_greater.setTag("no_selected");
                tv_greater.setBackgroundResource(R.drawable.shape_999_choose_rect_raius_5dp);
                tv_greater.setTextColor(getResources().getColor(R.color.chat_999999));
                tv_equal.setTag("no_selected");
                tv_equal.setBackgroundResource(R.drawable.shape_999_choose_rect_raius_5dp);
                tv_equal.setTextColor(getResources().getColor(R.color.chat_999999));
            });
            View tv_reset = view.findViewById(R.id.tv_reset);
            // Reset sets all five buttons back to unselected, clears the amount field and empties
            // the stored filter fields. It does not reload the list; that waits for OK.
            tv_reset.setOnClickListener(v -> {
                tv_from_far_to_near.setTag("no_selected");
                tv_from_far_to_near.setBackgroundResource(R.drawable.shape_999_choose_rect_raius_5dp);
                tv_from_far_to_near.setTextColor(getResources().getColor(R.color.chat_999999));
                tv_from_near_to_far.setTag("no_selected");
                tv_from_near_to_far.setBackgroundResource(R.drawable.shape_999_choose_rect_raius_5dp);
                tv_from_near_to_far.setTextColor(getResources().getColor(R.color.chat_999999));

                tv_less_than.setTag("no_selected");
                tv_less_than.setBackgroundResource(R.drawable.shape_999_choose_rect_raius_5dp);
                tv_less_than.setTextColor(getResources().getColor(R.color.chat_999999));
                tv_greater.setTag("no_selected");
                tv_greater.setBackgroundResource(R.drawable.shape_999_choose_rect_raius_5dp);
                tv_greater.setTextColor(getResources().getColor(R.color.chat_999999));
                tv_equal.setTag("no_selected");
                tv_equal.setBackgroundResource(R.drawable.shape_999_choose_rect_raius_5dp);
                tv_equal.setTextColor(getResources().getColor(R.color.chat_999999));
                et_money.setText("");
                order = "";
                order = "";
                price = "";
            });
            // OK is handed to UnclaimedRedClickListener along with this activity and the five
            // buttons and the amount field, which are exactly the arguments onFilterConfirm takes.
            View tv_ok = view.findViewById(R.id.tv_ok);
            tv_ok.setOnClickListener(new UnclaimedRedClickListener(this, tv_from_far_to_near, tv_from_near_to_far,
                    tv_less_than, tv_greater, tv_equal, et_money));
            // The view_bt area only closes the popup. Filter changes that were not confirmed with
            // OK are not applied.
            view.findViewById(R.id.view_bt).setOnClickListener(v -> popupWindow.dismiss());
        }
    }

    /**
     * OK in the filter popup: stores the chosen order, comparison and amount, then reloads.
     */
    void onFilterConfirm(TextView tv_from_far_to_near, TextView tv_from_near_to_far, TextView tv_less_than,
                         TextView tv_greater, TextView tv_equal, EditText et_money, View v) {
        // Reads the tags the popup handlers set. Far-to-near gives order "2" and near-to-far gives
        // order "1". With neither selected, order keeps the empty value it got when the popup was
        // built.
        if ("selected".equals(tv_from_far_to_near.getTag())) {
            order = "2";
        }
        if ("selected".equals(tv_from_near_to_far.getTag())) {
            order = "1";
        }
        // A comparison takes effect only when an amount is entered. For example, amount "5" with
        // the greater button selected gives op "1" and price "5". A comparison with a blank amount
        // sends neither op nor price, and an amount with no comparison sets price while op stays
        // empty.
        if (StringUtils.isNotBlank(et_money.getText().toString())) {
            if ("selected".equals(tv_less_than.getTag())) {
                op = "3";
            }
            if ("selected".equals(tv_greater.getTag())) {
                op = "1";
            }
            if ("selected".equals(tv_equal.getTag())) {
                op = "2";
            }
            price = et_money.getText().toString();
        }
        // autoRefresh goes through onRefresh, which resets the page to 1 and replaces the list
        // using the new filter. The popup is then dismissed, which hides the faded background.
        smart_refresh_view.autoRefresh();
        popupWindow.dismiss();
    }

    /**
     * The popup is dismissed before super.onDestroy so its window is not left attached to a
     * destroyed activity. After that, the adapter and refresh listeners are cleared, the animator
     * is cancelled and both dialogs are cancelled with their listeners removed, so none of them
     * can call back into this activity.
     */
    @Override
    protected void onDestroy() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(null);
            mAdapter = null;
        }
        if (rv_ban_red != null) {
            rv_ban_red.setAdapter(null);
            layoutManager = null;
        }
        if (smart_refresh_view != null) {
            smart_refresh_view.setOnRefreshLoadMoreListener(null);
        }
        if (objectAnimator != null) {
            objectAnimator.cancel();
            objectAnimator = null;
        }
        if (openRedDialog != null) {
            openRedDialog.setOnClickListener(null);
            openRedDialog.cancel();
            openRedDialog = null;
        }
        if (receiveRedDialog != null) {
            receiveRedDialog.setOnClickListener(null);
            receiveRedDialog.cancel();
            receiveRedDialog = null;
        }
    }
}
