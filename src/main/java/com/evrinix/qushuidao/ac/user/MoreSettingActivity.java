/*
 * A settings screen that links to sub-settings pages, shows the current cache size and version,
 * and asks for confirmation before clearing the cache or logging out. onClick dispatches by view
 * id after a fast-click guard. The cache-clear and log-out branches share one OutLoginDialog
 * field. Each of those branches, and onDestroy, first detaches and cancels any previous dialog, so
 * at most one dialog is held and a replaced dialog cannot run its action. Logging out only posts
 * an RxBusVo flagged is_out_login on RxBus, and whoever subscribes carries out the exit.
 */
package com.evrinix.qushuidao.ac.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.bugly.beta.Beta;
import com.wz.common.BaseActivity;
import com.wz.common.vo.RxBusVo;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.RxBus;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.user.accountSetting.AccountSettingActivity;
import com.evrinix.qushuidao.ac.user.moreSetting.CurrencySettingActivity;
import com.evrinix.qushuidao.ac.user.moreSetting.MessageNotificationActivity;
import com.evrinix.qushuidao.ac.user.moreSetting.PrivacySettingsActivity;
import com.evrinix.qushuidao.dialog.OutLoginDialog;
import com.evrinix.qushuidao.utils.CacheUtils;

public class MoreSettingActivity extends BaseActivity {
    private OutLoginDialog outLoginDialog;
    /**
     * The last size read by setCacheSize. It is reused in the text of the clear-cache
     * confirmation, so it must be refreshed after a clear.
     */
    private String cacheSize;

    public static void startthis(Context context) {
        context.startActivity(new Intent(context, MoreSettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_more_setting);
        // tv_version must already be bound once setContentView returns, or this line throws.
        tv_version.setText("1.0.3");
        setCacheSize();
    }

    private void setCacheSize() {
        // Recomputes the size through CacheUtils and updates both this field and the label, so the
        // dialog text and the screen agree.
        cacheSize = CacheUtils.getTotalCacheSize(MoreSettingActivity.this);
        tv_clear_cache.setText(cacheSize);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.tv_account_setting, R.id.tv_message_notification,
            R.id.tv_privacy_settings, R.id.ll_clear_cache, R.id.tv_currency_setting,
            R.id.tv_about,R.id.tv_update,R.id.tv_out_login})
    public void onClick(View view) {
        // Continues only when preventFastClick returns true; otherwise the click is dropped.
        if (FastClickUtils.preventFastClick()) {

        } else {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_account_setting:
                AccountSettingActivity.startthis(getActivity());
                break;
            case R.id.tv_currency_setting:
                CurrencySettingActivity.startthis(getActivity());
                break;
            case R.id.tv_message_notification:
                MessageNotificationActivity.startthis(getActivity());
                break;
            case R.id.tv_privacy_settings:
                PrivacySettingsActivity.startthis(getActivity());
                break;
            case R.id.ll_clear_cache:
                // Clears the old dialog's callback before cancelling it, so the replaced dialog
                // can no longer run its action.
                if (outLoginDialog != null) {
                    outLoginDialog.setOnOutClick(null);
                    outLoginDialog.cancel();
                    outLoginDialog = null;
                }
                // The message reads "current cache <size>, confirm clearing the cache?". It uses
                // the size from the last setCacheSize call.
                outLoginDialog = new OutLoginDialog(getActivity(),"当前缓存"+cacheSize+"\n确定要清理缓存？");
                outLoginDialog.setOnOutClick(() -> {
                    CacheUtils.clearAllCache(MoreSettingActivity.this);
                    // Re-reads the size after clearing, so the label and the next dialog show the
                    // new value.
                    setCacheSize();
                });
                outLoginDialog.show();
                break;
            case R.id.tv_about:
                AboutUsActivity.startthis(getActivity());
                break;
            case R.id.tv_update:
                // Hands the upgrade check to the Bugly Beta module.
                Beta.checkAppUpgrade();
                break;
            case R.id.tv_out_login:  //返回登录页
                if (outLoginDialog != null) {
                    outLoginDialog.setOnOutClick(null);
                    outLoginDialog.cancel();
                    outLoginDialog = null;
                }
                outLoginDialog = new OutLoginDialog(getActivity(),"确定退出？");
                outLoginDialog.setOnOutClick(() -> {
                    RxBusVo vo = new RxBusVo();
                    vo.setIs_out_login(true);
                    // Only broadcasts the log-out request; no local state is cleared here.
                    RxBus.get().post(vo);
                });
                outLoginDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same teardown used before each new dialog, so the callback cannot reach a destroyed
        // activity.
        if (outLoginDialog != null) {
            outLoginDialog.setOnOutClick(null);
            outLoginDialog.cancel();
            outLoginDialog = null;
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected boolean showTitleBar() {
        // Sets the title to "More settings", then returns whatever the base implementation
        // returns.
        xqtitle_center_textview.setText("更多设置");
        return super.showTitleBar();
    }

    @BindView(R.id.tv_clear_cache)
    TextView tv_clear_cache;
    @BindView(R.id.tv_version)
    TextView tv_version;
}
