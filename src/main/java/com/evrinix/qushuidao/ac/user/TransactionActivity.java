/*
 * Shows a paged list of the user's transactions, filtered by month and by type, with expense and
 * income totals. The month is kept only as the text of tv_choose_month: a month popup sets it and
 * initData parses it back to a number. The type is the index selectedType into chooseTypeVos,
 * chosen in a grid popup opened from the title bar's more button. Each filter change calls
 * autoRefresh, which reaches onRefresh, resets the page to 1 and reloads. The finish callback
 * rolls back a failed page, stops both spinners and toggles the empty view.
 */
package com.evrinix.qushuidao.ac.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.nineoldandroids.animation.ObjectAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.adapter.ChooseTypeTransactionAdapter;
import com.evrinix.qushuidao.adapter.TransactionDetailsAdapter;
import com.evrinix.qushuidao.utils.GridSpaceItemDecoration;
import com.evrinix.qushuidao.view.EmptyView;
import com.evrinix.qushuidao.vo.ChooseTypeVo;
import com.evrinix.qushuidao.vo.ReqPageVo;
import com.evrinix.qushuidao.vo.TransactionListVo;
import com.evrinix.qushuidao.weight.CommonPopupWindow;
import com.evrinix.qushuidao.weight.SelectPopwindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Description:交易明细
 */
public class TransactionActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {
    private TransactionDetailsAdapter mAdapter;
    /**
     * Set only when the type popup is built in getChildView, and null until then.
     */
    private RecyclerView rv_choose_type;
    /**
     * A new window is built each time the more button is tapped while no popup is showing.
     */
    private CommonPopupWindow popupWindow;
    /**
     * Holds the page number and the page size sent with each request.
     */
    private ReqPageVo reqPageVo;
    private ChooseTypeTransactionAdapter chooseTypeAdapter;
    @BindView(R.id.rv_transaction_details)
    RecyclerView rv_transaction_details;
    @BindView(R.id.tv_choose_month)
    TextView tv_choose_month;
    @BindView(R.id.rl_choose_month)
    RelativeLayout rl_choose_month;
    @BindView(R.id.view_choose_type_bg)
    View view_choose_type_bg;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    @BindView(R.id.smart_refresh_view)
    com.scwang.smartrefresh.layout.SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.expand)
    TextView expand;
    @BindView(R.id.income)
    TextView income;

    /**
     * Labels 1月 to 12月. initData relies on this shape: digits followed by one character.
     */
    private List<String> mMonths = new ArrayList<>();
    private List<ChooseTypeVo> chooseTypeVos = new ArrayList<>();
    /**
     * Index into chooseTypeVos; 0 is the first entry, whose type is 0.
     */
    private int selectedType = 0;
    /**
     * Kept so onDestroy can cancel a running fade.
     */
    private ObjectAnimator objectAnimator;

    public static void startthis(Context context) {
        Intent intent = new Intent(context, TransactionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_transaction_details);
        initView();
    }

    /**
     * Computed when the activity object is constructed, before onCreate, and used as the gap in
     * the type grid.
     */
    int span = ConvertUtils.dp2px(10);

    private void initView() {

        for (int i = 1; i <= 12; i++) {
            mMonths.add(String.format("%s月", i));
        }

        emptyView.setIcon(R.mipmap.default_img_tra, "竟然没有任何的交易明细");
        // The third argument is the type sent to the server; selectedType indexes this list, so
        // its order must match the filter grid.
        chooseTypeVos.add(new ChooseTypeVo("全部", true, 0));
        chooseTypeVos.add(new ChooseTypeVo("红包", false, 1));
        chooseTypeVos.add(new ChooseTypeVo("充值", false, 2));
        chooseTypeVos.add(new ChooseTypeVo("提现", false, 3));
        chooseTypeVos.add(new ChooseTypeVo("二维码收付款", false, 4));

        // The cast holds for RecyclerView's default animator. Turning off change animations makes
        // a changed row redraw without a cross-fade.
        SimpleItemAnimator item = (SimpleItemAnimator) rv_transaction_details.getItemAnimator();
        item.setSupportsChangeAnimations(false);
        mAdapter = new TransactionDetailsAdapter(getActivity());
        rv_transaction_details.setAdapter(mAdapter);

        // The list starts on the current calendar month.
        tv_choose_month.setText(getMonth());

        reqPageVo = new ReqPageVo();
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is advanced before the request, and onNetReqFinshed steps it
                // back if the request fails.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 is set here, so the first load doesn't depend on ReqPageVo's starting
                // value.
                reqPageVo.setPageNo(1);
                initData();
            }
        });
        // Shows the refresh header and fires onRefresh, so the first load takes the same path as a
        // pull-to-refresh.
        smart_refresh_view.autoRefresh();
    }

    private void initData() {
        String stringDate = tv_choose_month.getText().toString();
        int month = 1;
        if (!TextUtils.isEmpty(stringDate)) {
            // Drops the last character and parses the rest: "12月" gives 12 and "7月" gives 7. A
            // label of another shape would throw NumberFormatException. Month 1 is used only when
            // the label is empty.
            month = Integer.valueOf(stringDate.substring(0, stringDate.length() - 1));
        }
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .getStatistical(month, chooseTypeVos.get(selectedType).getType(), reqPageVo.getPageNo(), reqPageVo.getPageSize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            // A null result or a null list leaves the adapter unchanged.
                            if (respBase.getResult() == null) {
                                return;
                            }
                            TransactionListVo transactionListVo = Json.str2Obj(respBase.getResult(), TransactionListVo.class);
                            if (transactionListVo.getList() == null) {
                                return;
                            }
                            // An empty page marks that there is no more data, which stops
                            // load-more. Any non-empty page turns load-more back on.
                            smart_refresh_view.setNoMoreData(transactionListVo.getList().getData().isEmpty());
                            // Page 1 replaces the list and updates both totals. Later pages only
                            // append, so the totals come from the page-1 response.
                            if (reqPageVo.getPageNo() == 1) {
                                mAdapter.getmItems().clear();
                                expand.setText(String.format("支出:￥%s", transactionListVo.getExpend_money()));
                                income.setText(String.format(getString(R.string.income), transactionListVo.getIncome_money()));
                            }
                            mAdapter.getmItems().addAll(transactionListVo.getList().getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // On failure only a toast is shown, and the current rows stay.
                            ToastUtils.show(getActivity(), respBase.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable error, RespBase respBase) {
                        // Stops if the bound views are null, which is the state unbind leaves them
                        // in.
                        if (smart_refresh_view == null)
                            return;
                        // A failed page is asked for again on the next load-more.
                        if ((error != null || respBase == null || !respBase.isSuccess()) && reqPageVo.getPageNo() > 1) {
                            // For example, a failed page 3 sets the counter back to 2, while a
                            // failed page 1 stays at 1.
                            reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                        }
                        // Both are ended, whichever gesture started the request.
                        smart_refresh_view.finishRefresh();
                        smart_refresh_view.finishLoadMore();
                        showNoDate();

                    }
                });
    }

    private void showNoDate() {
        // The empty view shows exactly when the adapter holds no rows.
        emptyView.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }


    /**
     * The view binding wires this to the month row only.
     */
    public void onClick(View view) {
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        if (view.getId() == R.id.rl_choose_month) {
            // The popup preselects the current calendar month, which may differ from the month
            // shown in tv_choose_month.
            SelectPopwindow selectPopwindow = new SelectPopwindow(this, mMonths, getMonth());
            selectPopwindow.showAtLocation(rl_choose_month, Gravity.BOTTOM, 0, 0);
            selectPopwindow.setItemListener(s -> {
                // tv_choose_month is the only place the month is stored, so setting it changes
                // what the next request asks for.
                tv_choose_month.setText(s);
                selectPopwindow.dismiss();
                smart_refresh_view.autoRefresh();
            });
        }
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // Receives the popup's inflated layout; only dialog_choose_deal is wired.
        switch (layoutResId) {
            case R.layout.dialog_choose_deal:
                rv_choose_type = view.findViewById(R.id.chooseRv);
                view.findViewById(R.id.tv_cancel).setOnClickListener(v -> popupWindow.dismiss());
                rv_choose_type.addItemDecoration(new GridSpaceItemDecoration(span, 3));
                chooseTypeAdapter = new ChooseTypeTransactionAdapter(this);
                rv_choose_type.setAdapter(chooseTypeAdapter);

                // The popup grid lists the entries of chooseTypeVos in the same order, so a grid
                // position is also an index into chooseTypeVos.
                chooseTypeAdapter.getmItems().addAll(chooseTypeVos);
                chooseTypeAdapter.notifyDataSetChanged();

                chooseTypeAdapter.setOnItemClickListener((position, vo) -> {
                    // Reselecting keeps it checked; otherwise the old item is cleared. selectedType
                    // must change only after both notify calls.
                    if (selectedType == position) {
                        chooseTypeAdapter.getItem(position).setChoose(true);
                    } else {
                        chooseTypeAdapter.getItem(selectedType).setChoose(false);
                        chooseTypeAdapter.getItem(position).setChoose(true);
                    }
                    // For example, with selectedType 0 and a tap on position 2, row 0 is unchecked
                    // and row 2 checked. Both rows are redrawn, and then selectedType becomes 2.
                    chooseTypeAdapter.notifyItemChanged(selectedType);
                    chooseTypeAdapter.notifyItemChanged(position);
                    selectedType = position;
                    popupWindow.dismiss();
                    // Reloads from page 1 with the new type.
                    smart_refresh_view.autoRefresh();
                });

                break;
        }
    }




    /**
     * 启动属性动画（渐显）
     */
    private void startAnimator(View tagetView) {
        // The view is made visible first, then faded from transparent to opaque over 200 ms.
        tagetView.setVisibility(View.VISIBLE);
        objectAnimator = ObjectAnimator.ofFloat(tagetView, "alpha", 0.0f, 0.3f, 0.6f, 0.8f, 1.0f);
        objectAnimator.setDuration(200);
        objectAnimator.start();
    }

    /**
     * Calendar.MONTH counts from 0, so one is added. The int sum happens before the string join,
     * so July gives 6 + 1 = 7, which becomes 7月.
     */
    private String getMonth() {
        Calendar c = Calendar.getInstance();
        int month = c.get(Calendar.MONTH);
        return month + 1 + "月";
    }


    @Override
    protected void onDestroy() {
        // Dismisses the popup window before the activity's window goes away.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
        // Drops listeners and adapters so they no longer reach this activity.
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(null);
            mAdapter = null;
        }
        if (rv_transaction_details != null) {
            rv_transaction_details.setAdapter(null);
        }
        if (smart_refresh_view != null) {
            smart_refresh_view.setOnRefreshLoadMoreListener(null);
        }

        if (chooseTypeAdapter != null) {
            chooseTypeAdapter.setOnItemClickListener(null);
            chooseTypeAdapter = null;
        }

        if (rv_choose_type != null) {
            rv_choose_type.setAdapter(null);
        }

        if (mMonths != null) {
            mMonths.clear();
            mMonths = null;
        }

        if (chooseTypeVos != null) {
            chooseTypeVos.clear();
            chooseTypeVos = null;
        }

        // Stops a fade that may still be running.
        if (objectAnimator != null) {
            objectAnimator.cancel();
            objectAnimator = null;
        }
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText("交易明细");
        xqtitle_right_more_image.setVisibility(View.VISIBLE);
        // The more button opens the type popup, and a tap is ignored while the popup is showing.
        xqtitle_right_more_image.setOnClickListener(v -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                return;
            }
            // Full width, wrapped height, a dimmed background at level 0.75 and outside taps
            // allowed. This activity receives the inflated view through getChildView.
            popupWindow = new CommonPopupWindow.Builder(getActivity())
                    .setView(R.layout.dialog_choose_deal)
                    .setAnimationStyle(R.style.AnimUp)
                    .setBackGroundLevel(0.75f)
                    .setOutsideTouchable(true)
                    .setViewOnclickListener(this)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .create();
            popupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
            // Hides the dimming view that startAnimator fades in.
            popupWindow.setOnDismissListener(() -> view_choose_type_bg.setVisibility(View.GONE));
            startAnimator(view_choose_type_bg);
        });

        return super.showTitleBar();
    }
}
