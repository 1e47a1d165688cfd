/*
 * Base activity for the app's screens. It hides the soft keyboard when a press lands outside the
 * focused EditText, and it wires the title-bar back button to onBackPressed. It also manages one
 * reused loading dialog and listens on RxBus for AccountVo events, showing an account-state
 * dialog. When the activity is recreated from saved state, it hands control to the application's
 * login flow. registObservable and unRegistObservable override JlBaseActivity hooks, so the RxBus
 * subscription lives between those two calls.
 */
package com.wz.common;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.wz.common.rxvo.AccountVo;
import com.wz.common.vo.IsAccount;
import com.wz.jltools.JlBaseActivity;
import com.wz.jltools.dialog.DataProgressDialog;
import com.wz.jltools.dialog.GlobalDialog;
import com.wz.jltools.util.KeyBoardUtils;
import com.wz.jltools.util.LogUtils;
import com.wz.jltools.util.RxBus;
import com.wz.jltools.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.apache.commons.lang3.StringUtils;

public class BaseActivity extends JlBaseActivity {
    private String tag = this.getClass().getSimpleName();
    /**
     * Created lazily by the two show methods and reused across calls; onDestroy dismisses it.
     */
    private DataProgressDialog dataLoadDialog;

    protected BaseActivity currentActivity;

    //启动页实例
    protected static LancherActivity lacherActivity;

    /**
     * Kept so unRegistObservable can pass the same registered instance back to RxBus.
     */
    private Observable<AccountVo> accountVoObservable ;

    /**
     * Holds the last account dialog so a second AccountVo event does not stack another dialog
     * while one is showing.
     */
    private GlobalDialog globalDialog;

    /**
     * Set by isShouldHideInput whenever the focused view is an EditText. It is not reset when
     * focus moves to another kind of view, so it can still refer to an earlier field.
     */
    private EditText editText = null;
    /**
     * 触摸软键盘以外隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press-down decides whether to hide the keyboard; the event is then still
        // dispatched normally through super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    closeKeyboard(v);
                    if (editText != null) {
                        editText.clearFocus();
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Move, up and cancel events skip super but follow the same order: first the window's
        // views, then onTouchEvent only if no view consumed the event.
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies strictly outside
     * its window bounds. A null or non-EditText focus returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null) {
            try {
                if (v instanceof EditText) {
                    editText = (EditText)v;
                    int[] leftTop = { 0, 0 };
                    //获取输入框当前的location位置
                    v.getLocationInWindow(leftTop);
                    int left = leftTop[0];
                    int top = leftTop[1];
                    int bottom = top + v.getHeight();
                    int right = left + v.getWidth();
                    // Example: an EditText at window position (40,200) with size 300x80 keeps the
                    // keyboard for x in 41..339 and y in 201..279. A touch exactly at x=40 falls
                    // outside because the comparisons are strict.
                    if (event.getX() > left && event.getX() < right
                            && event.getY() > top && event.getY() < bottom) {
                        // 点击的是输入框区域，保留点击EditText的事件
                        return false;
                    } else {
                        return true;
                    }
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public void closeKeyboard(View view) {
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //恢复状态时交由应用处理登录
        if(savedInstanceState!=null){
            // A non-null bundle means the system is recreating this activity, so login is
            // delegated to the app with isFinish false.
            XhxBaseApp app=(XhxBaseApp)getApplication();
            app.startUserLoginActivity(this,false);
        }

        currentActivity = this;
    }

    @Override
    protected void afterSetContentView() {
        // Every subclass layout must contain xqtitle_back_button; otherwise findViewById returns
        // null and setting the listener throws.
        super.afterSetContentView();

        /**
         * 标题栏返回按钮
         */
        findViewById(R.id.xqtitle_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleBarBackButonClick();
            }
        });

    }

    /**
     * 标题栏返回按钮点击事件<br>
     */
    public void titleBarBackButonClick() {
        this.onBackPressed();
    }

    @Override
    public void finish() {

        //隐藏软件盘
        KeyBoardUtils.HideSoftKeyboard(this);

        super.finish();
    }

    /**
     * 打印
     *
     * @param msg
     */
    public void logd(String msg) {
        // Each message gets the fixed "----------- okhttp2 -----------:" prefix before it is
        // passed to LogUtils.debug.
        LogUtils.debug(String.format("%s%s", "-----------" + " okhttp2 " + "-----------" + ":", msg));
    }

    /**
     * toast提示
     *
     * @param msg
     */
    public void showMsg(String msg) {
        // Any exception from showing the toast is printed and swallowed. The int overload below
        // does not catch, and getString throws for an unknown id.
        try {
            ToastUtils.show(this, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showMsg(int id) {
        ToastUtils.show(this, getString(id));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left attached to the window
        // being destroyed.
        hiddenProgressBar();
        super.onDestroy();
    }

    /**
     * 隐藏dialog
     */
    public void hiddenProgressBar() {
        if (dataLoadDialog != null) {
            dataLoadDialog.dismiss();
        }
    }

    /**
     * 显示dialog
     */
    public void showNotAllowCancelProgressBar(Disposable disposable) {
        // One dialog is reused for every call. A null disposable skips setSubscription, so the
        // dialog keeps whatever it was given before.
        if (dataLoadDialog == null) {
            dataLoadDialog = new DataProgressDialog(this);
        }
        if (disposable != null) {
            dataLoadDialog.setSubscription(disposable);
        }
        dataLoadDialog.setCancelable(false); //不能用"返回键"取消
        dataLoadDialog.show();
    }

    /**
     * 显示dialog
     */
    public void showProgressBar(Disposable disposable) {
        // Same reuse rules as showNotAllowCancelProgressBar, but touches outside the dialog are
        // also blocked.
        if (dataLoadDialog == null) {
            dataLoadDialog = new DataProgressDialog(this);
        }
        if (disposable != null) {
            dataLoadDialog.setSubscription(disposable);
        }
        dataLoadDialog.setCancelable(false); //不能用"返回键"取消
        dataLoadDialog.setCanceledOnTouchOutside(false); //不能点击外部取消
        // show() is skipped once the activity is finishing or isXqAcDestroy reports true, while
        // the dialog still keeps the new subscription.
        if (!isXqAcDestroy() && !isFinishing()) {
            dataLoadDialog.show();
        }
    }

    public BaseActivity getActivity() {
        return this;
    }

    @Override
    protected void registObservable() {
        super.registObservable();

        // The subscription's Disposable is not stored; cleanup relies on unregistering this
        // observable in unRegistObservable.
        accountVoObservable = RxBus.get().register(AccountVo.class);
        //账户状态异常时弹窗提示
        accountVoObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AccountVo>() {
            @Override
            public void accept(AccountVo accountVo) throws Exception {
                if (accountVo == null)
                    return;
                // Events that arrive while the activity is not RESUMED are dropped, not queued, so
                // only the visible activity shows the dialog.
                if(getLifecycle().getCurrentState()!= Lifecycle.State.RESUMED)
                    return;
                if(globalDialog!=null && globalDialog.isShowing())  //如果正在展示的
                    return;
                // Text choice: non-blank content wins. Otherwise code 403 gives the banned message
                // and any other code gives the frozen message. Example: code 403 with blank
                // content shows "账户已被封禁".
                globalDialog = new GlobalDialog(xqBaseActivity, StringUtils.isNotBlank(accountVo.getContent()) ? accountVo.getContent() : accountVo.getCode() == 403 ? "账户已被封禁" : "账户已被冻结");
                globalDialog.setOnOutClick(new GlobalDialog.OnOutClick() {
                    @Override
                    public void onOut() {
                        // Leaving the dialog broadcasts IsAccount(true) on RxBus for whichever
                        // listener handles the logout.
                        RxBus.get().post(new IsAccount(true));
                    }
                });
                globalDialog.show();
            }
        });
    }

    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        //用完即注销
        RxBus.get().unregister(AccountVo.class,accountVoObservable);
    }

    /**
     * @return boolean 始终为true
     */
    public final boolean isActive() {
        // Final, so no subclass can report itself inactive.
        return true;
    }


}
