/*
 * Application object that is set up once per process. onCreate stores the static instance, then
 * opens the ChatMessage.db database through MessageOpenHelper, builds a DaoSession from it and
 * hands that session to MessageDaoUtils, and then creates the screenshot listener manager. The
 * overrides give the base class its settings: client kind, version code, SD-card directory, API
 * base URL and welcome activity. The static helpers keep time configs, clearing times and one
 * friend application in ACache under fixed keys; passing null deletes an entry, and a read returns
 * null when the entry is absent.
 */
package com.evrinix.qushuidao;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.StrictMode;

import com.wz.common.BaseActivity;
import com.wz.common.XhxBaseApp;
import com.wz.jltools.tools.ACache;
import com.evrinix.qushuidao.ac.WelComeActivity;
import com.evrinix.qushuidao.dao.DaoMaster;
import com.evrinix.qushuidao.dao.DaoSession;
import com.evrinix.qushuidao.dao.MessageOpenHelper;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.utils.ScreenShotListenManager;
import com.evrinix.qushuidao.vo.ClearingTimeVo;
import com.evrinix.qushuidao.vo.TimeConfigVo;
import com.evrinix.qushuidao.vo.rxbus.ApplyFriend;

import java.io.Serializable;
import java.util.List;

public class ChatApplication extends XhxBaseApp {

    /**
     * Set in onCreate right after super.onCreate, so it is null until the Application has been
     * created.
     */
    public static ChatApplication instance;

    @Override
    public int getClientKind() {
        return 1;
    }


    @Override
    public int getAppVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    @Override
    public String getAppSdCardRootDir() {
        return BuildConfig.APP_SDCARD_ROOT_DIR;
    }

    @Override
    public void startUserLoginActivity(BaseActivity baseActivity, boolean isExit) {
        // The saved user is cleared even when baseActivity is null, so that case still logs the
        // user out but opens no login screen.
        saveUserInfo(null);
        if (baseActivity != null) {
            baseActivity.finish();
        }

        Intent loginIntent = new Intent(CustomIntentAction.actionFrRelogin);
        // When isExit is false, the login screen opens in a new task that replaces the current
        // back stack.
        if (!isExit) {
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        if (baseActivity != null) {
            baseActivity.startActivity(loginIntent);
        }

    }

    @Override
    public String getApiBaseUrl() {
        return BuildConfig.API_HOST;
    }


    @Override
    public Class<?> getWelComeActivity() {
        return WelComeActivity.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;


        StrictMode.VmPolicy.Builder vmPolicyBuilder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(vmPolicyBuilder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            vmPolicyBuilder.detectFileUriExposure();
        }

        initGreenDao();
        initScreenShot();
    }


    private ScreenShotListenManager screenShotListenManager;

    private void initScreenShot() {
        screenShotListenManager = ScreenShotListenManager.newInstance(getApplicationContext());
    }

    public ScreenShotListenManager getScreenShotListenManager() {
        return screenShotListenManager;
    }

    private void initGreenDao() {
        // The session built from this database is the one passed to MessageDaoUtils in
        // initDaoUtils.
        MessageOpenHelper messageOpenHelper = new MessageOpenHelper(this, "ChatMessage.db", null);
        SQLiteDatabase db = messageOpenHelper.getWritableDatabase();
        daoSession = new DaoMaster(db).newSession();
        initDaoUtils();
    }

    private DaoSession daoSession;
    private MessageDaoUtils manager;

    private void initDaoUtils() {
        manager = MessageDaoUtils.getInstance();
        // This must run after daoSession is assigned, because it receives that field.
        MessageDaoUtils.initDao(daoSession);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public MessageDaoUtils getManager() {
        return manager;
    }


    public static List<TimeConfigVo> getTimeConfigs() {
        // Returns null when nothing is stored; the cast fails with ClassCastException if the
        // stored object is not a List.
        Object timeConfigs = ACache.get(getAppLication()).getAsObject("zxkj_time_config");
        if (timeConfigs == null)
            return null;
        return (List<TimeConfigVo>) timeConfigs;
    }

    public static void saveTimeConfigs(List<TimeConfigVo> list) {
        // Null removes the entry, so a later getTimeConfigs returns null; a list that is not
        // Serializable fails at the cast.
        if (list == null)
            ACache.get(getAppLication()).remove("zxkj_time_config");
        else
            ACache.get(getAppLication()).put("zxkj_time_config", (Serializable) list);
    }


    public static List<ClearingTimeVo> getClearingTimeVos() {
        Object timeConfigs = ACache.get(getAppLication()).getAsObject("zxkj_time_clear");
        if (timeConfigs == null)
            return null;
        return (List<ClearingTimeVo>) timeConfigs;
    }

    public static void saveClearingTimeVos(List<ClearingTimeVo> list) {
        if (list == null)
            ACache.get(getAppLication()).remove("zxkj_time_clear");
        else
            ACache.get(getAppLication()).put("zxkj_time_clear", (Serializable) list);
    }

    /**
     * Follows the same rule as the time helpers under its own key: null deletes the entry, and an
     * absent entry reads back as null.
     */
    public static void savaApplyFriend(ApplyFriend applyFriend) {
        if (applyFriend == null)
            ACache.get(getAppLication()).remove("zxkj_apply_friend");
        else
            ACache.get(getAppLication()).put("zxkj_apply_friend", applyFriend);
    }

    public static ApplyFriend getApplyFriend() {
        Object obj = ACache.get(getAppLication()).getAsObject("zxkj_apply_friend");
        if (obj == null)
            return null;
        return (ApplyFriend) obj;
    }

}
