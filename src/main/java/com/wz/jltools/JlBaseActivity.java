/*
 * Base activity that wraps whatever layout a subclass passes to setContentView(int) under a shared
 * title bar, inside a vertical LinearLayout nested in a FrameLayout root. onCreate must run first
 * because it builds those two containers; setContentView(int) then inflates the title bar and
 * content, installs the root, binds ButterKnife, applies title bar visibility, colour and status
 * bar styling, and finally calls the registObservable hook. Subclasses change behaviour by
 * overriding the protected hooks. Registered lifecycle listeners are told about resume, pause and
 * destroy. On destroy the activity marks itself destroyed, unbinds, notifies and drops the
 * listeners, then calls unRegistObservable.
 */
package com.wz.jltools;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.wz.jltools.statusbar.StatusBarTextCompat;
import com.wz.jltools.tools.ViewTools;
import com.wz.jltools.util.AndroidBug54971Workaround;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class JlBaseActivity extends SwipeBackActivity {
    protected ImageButton xqtitle_back_button;//标题白条部分后退按钮
    protected RelativeLayout xqtitle_right_layout;//标题白条部分右侧layout
    protected FrameLayout xqtitle_left_layout;//标题白条部分左侧layout

    protected TextView xqtitle_center_textview;//标题白条部分中间文案展示
    protected RelativeLayout relative_title_continaer;
    protected LinearLayout layout_xqtitle;//白色标题栏
    protected LinearLayout xqtitle_room;//标题部分
    protected ImageView xqtitle_right_more_image;//右侧more按钮
    protected ImageView xqtitle_right_newfri_image;//添加好友按钮

    protected ImageView xqtitle_right_setting_red_image;//标题右侧设置按钮红点
    protected LinearLayout xqtitle_search_room;// 搜索部分
    protected EditText xqtitle_et_search_message;// 搜索框
    protected TextView xqtitle_tv_cancel;// 取消按钮
    protected TextView tv_confirm;//confirm button
    protected ProgressBar pb_title;//titlebar 进度条
    protected ImageView iv_clean;
    /**
     * Set only by the ButterKnife bind in setContentView(int); it stays null if that method is
     * never called, which is why onDestroy null-checks it.
     */
    private Unbinder unbinder;
    protected JlBaseActivity xqBaseActivity;
    private boolean xqAcDestroy = false;//当前act是否已经销毁
    /**
     * Listeners are removed only by the clear in onDestroy; no method removes a single one.
     */
    private List<ActivityLifeCicleChangeListner> activityLifeCicleChangeListners = new ArrayList<>(0);
    protected LinearLayout top2LinearLayout;
    /**
     * Root view passed to the framework; it contains top2LinearLayout, which holds the title bar
     * above the content.
     */
    protected FrameLayout top1Framelayout;
    protected ViewGroup contentView;
    public enum LifeCircleType {ONDESTROY, ONRESUM, ONPAUSE}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before enableSwipeBack runs, because enableSwipeBack passes
        // xqBaseActivity to ViewTools.dip2px.
        xqBaseActivity = this;
        // With the default enableSwipeBack the gesture is disabled, but that call still sets a
        // 20dp edge and left-edge tracking as side effects, so a subclass returning true inherits
        // those settings.
        getSwipeBackLayout().setEnableGesture(enableSwipeBack());
        top1Framelayout = new FrameLayout(this);
        top2LinearLayout = new LinearLayout(this);
        top2LinearLayout.setOrientation(LinearLayout.VERTICAL);
        top1Framelayout.addView(top2LinearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override

    public void setContentView(int layoutResID) {
        // Inflating with top2LinearLayout as parent but attachToRoot false yields LinearLayout
        // layout params from the XML while leaving the add to the explicit addView below; the
        // layout's root must be a ViewGroup or the cast throws ClassCastException.
        contentView = (ViewGroup) LayoutInflater.from(this).inflate(layoutResID, top2LinearLayout, false);
        layout_xqtitle = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_xqtitle, top2LinearLayout, false);
        // Each lookup returns null if the title layout lacks that id, and the matching field then
        // stays null for subclasses.
        xqtitle_back_button = (ImageButton) layout_xqtitle.findViewById(R.id.xqtitle_back_button);
        xqtitle_right_layout = (RelativeLayout) layout_xqtitle.findViewById(R.id.xqtitle_right_layout);
        xqtitle_left_layout = (FrameLayout) layout_xqtitle.findViewById(R.id.xqtitle_left_layout);
        xqtitle_center_textview = (TextView) layout_xqtitle.findViewById(R.id.xqtitle_center_textview);
        relative_title_continaer = (RelativeLayout) layout_xqtitle.findViewById(R.id.relative_title_continaer);
        xqtitle_room = (LinearLayout) layout_xqtitle.findViewById(R.id.xqtitle_room);
        xqtitle_right_more_image = (ImageView) layout_xqtitle.findViewById(R.id.xqtitle_right_more_image);
        xqtitle_search_room = (LinearLayout) layout_xqtitle.findViewById(R.id.xqtitle_search_room);
        xqtitle_et_search_message = (EditText) layout_xqtitle.findViewById(R.id.xqtitle_et_search_message);
        xqtitle_tv_cancel = (TextView) layout_xqtitle.findViewById(R.id.xqtitle_tv_cancel);
        xqtitle_right_newfri_image = (ImageView) layout_xqtitle.findViewById(R.id.xqtitle_right_newfri_image);
        tv_confirm = (TextView) layout_xqtitle.findViewById(R.id.tv_confirm);
        pb_title = (ProgressBar) layout_xqtitle.findViewById(R.id.pb_title);
        iv_clean = (ImageView) layout_xqtitle.findViewById(R.id.iv_clean);
        xqtitle_right_setting_red_image = (ImageView) layout_xqtitle.findViewById(R.id.xqtitle_right_setting_red_image);
        // Title bar is added first, so the vertical LinearLayout places it above the content.
        top2LinearLayout.addView(layout_xqtitle);
        top2LinearLayout.addView(contentView);
        super.setContentView(top1Framelayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Default hook returns true, so every subclass gets the workaround unless it overrides
        // needFixAnroid54971.
        if (needFixAnroid54971()) {
            AndroidBug54971Workaround.assistActivity(this);
        }
        // Binding happens after super.setContentView, so ButterKnife can reach views in both the
        // title bar and the content through the activity window.
        unbinder = ButterKnife.bind(this);
        // afterSetContentView runs before registObservable, so the title bar is already styled
        // when subscriptions start.
        afterSetContentView();
        registObservable();
    }

    protected void setColor(int[] colors) {
        // Requires tv_confirm's background to be a GradientDrawable, otherwise the cast throws
        // ClassCastException; the array becomes that drawable's gradient colours.
        GradientDrawable gradientDrawable = (GradientDrawable) tv_confirm.getBackground();
        gradientDrawable.setColors(colors);
    }

    /**
     * Called from onCreate before any content view exists; the return value alone decides whether
     * the swipe gesture is enabled.
     */
    protected boolean enableSwipeBack() {
        getSwipeBackLayout().setEdgeSize(ViewTools.dip2px(xqBaseActivity, 20));
        getSwipeBackLayout().setEdgeTrackingEnabled(getSwipeBackLayout().EDGE_LEFT);
        return false;//true:是否启用滑动退出
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are notified after super.onResume, in the order they were added.
        for (ActivityLifeCicleChangeListner activityLifeCicleChangeListner : activityLifeCicleChangeListners) {
            activityLifeCicleChangeListner.onChange(LifeCircleType.ONRESUM);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (ActivityLifeCicleChangeListner activityLifeCicleChangeListner : activityLifeCicleChangeListners) {
            activityLifeCicleChangeListner.onChange(LifeCircleType.ONPAUSE);
        }
    }

    protected void afterSetContentView() {
        if (showTitleBar()) {
            layout_xqtitle.setVisibility(View.VISIBLE);
        } else {
            layout_xqtitle.setVisibility(View.GONE);
        }
        layout_xqtitle.setBackgroundColor(getTitlBarColor());
        // The status bar text colour and the top padding are applied only on API 23 and above;
        // below that the title bar keeps no extra padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarTextCompat.setStatuBarTextColor(getWindow(), lightStatusBar());
            if (showTitleBar()) {
                // Pads the title bar by the status bar height so its contents sit below a status
                // bar drawn over the window; this happens only when the title bar is shown.
                layout_xqtitle.setPadding(0, ViewTools.getStatusBarHeight(this), 0, 0);
            }
        }
    }

    /**
     * Default title bar background comes from the view_bg colour resource; subclasses override it
     * for another colour.
     */
    protected int getTitlBarColor() {
        return (getResources().getColor(R.color.view_bg));
    }

    private void changeToDefalutResourcesConf() {
        Resources r = getResources();
        Configuration oldConfig = new Configuration();
        oldConfig.setToDefaults();
        oldConfig.fontScale = 1.0f;
        r.updateConfiguration(oldConfig, r.getDisplayMetrics());
    }

    //用于判断界面是否已经销毁，防止耗时事件回调时处理UI变化
    public boolean isXqAcDestroy() {
        return xqAcDestroy;
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy, so isXqAcDestroy already returns true during the rest of
        // teardown and for any later asynchronous callback.
        xqAcDestroy = true;
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Listeners receive ONDESTROY after ButterKnife has unbound, so bound fields may already
        // be cleared when they run; the list is then emptied so the activity no longer holds them.
        for (ActivityLifeCicleChangeListner activityLifeCicleChangeListner : activityLifeCicleChangeListners) {
            activityLifeCicleChangeListner.onChange(LifeCircleType.ONDESTROY);
        }
        activityLifeCicleChangeListners.clear();
        unRegistObservable();
    }

    public interface ActivityLifeCicleChangeListner {
        void onChange(LifeCircleType lifeCircleType);
    }

    protected boolean lightStatusBar() {
        return true;
    }

    protected boolean needFixAnroid54971() {
        return true;
    }

    /**
     * Duplicates are allowed, so a listener added twice is notified twice per event; a null entry
     * would throw NullPointerException at the next lifecycle dispatch.
     */
    public void addActivityLifeCicleChangeListner(ActivityLifeCicleChangeListner activityLifeCicleChangeListner) {
        activityLifeCicleChangeListners.add(activityLifeCicleChangeListner);
    }

    /**
     * Empty hook called as the last step of onDestroy, after listeners are cleared.
     */
    public void unRegistObservable() {

    }

    /**
     * Empty hook called as the last step of setContentView(int); a second call to that method
     * would run it again.
     */
    protected void registObservable() {

    }

    /**
     * Read twice in afterSetContentView, once for visibility and once for the status bar padding,
     * so an override should return a stable value.
     */
    protected boolean showTitleBar() {
        return true;
    }
}
