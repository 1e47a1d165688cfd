package com.evrinix.qushuidao.utils;

import android.content.Context;

import com.evrinix.qushuidao.vo.config.AllConfigVo;
import com.wz.jltools.tools.ACache;

/**
 * Typed access to the app's ACache entries: the system configuration from getAllSystemConfig and
 * the install record (the time the user first accepted the protocol).
 * <p>
 * Keys follow the "zxkj_" prefix used for the other cached entries (user info, time configs).
 */
public class ACacheHelper {

    private static final String KEY_ALL_CONFIG = "zxkj_all_config";

    private static final String KEY_INSTALL = "zxkj_install";

    /**
     * The cached configuration, or null when none has been saved yet.
     */
    public static AllConfigVo getAllConfig(Context context) {
        Object object = ACache.get(context).getAsObject(KEY_ALL_CONFIG);
        if (object == null)
            return null;
        return (AllConfigVo) object;
    }

    /**
     * Replaces the cached configuration. A null value removes it.
     */
    public static void save(Context context, AllConfigVo allConfigVo) {
        if (allConfigVo == null)
            ACache.get(context).remove(KEY_ALL_CONFIG);
        else
            ACache.get(context).put(KEY_ALL_CONFIG, allConfigVo);
    }

    /**
     * The install record, "yyyy-MM-dd HH:mm" as WXEntryActivity stores it, or null before the
     * protocol has been accepted.
     */
    public static String getInstall(Context context) {
        return ACache.get(context).getAsString(KEY_INSTALL);
    }

    /**
     * Stores the install record.
     */
    public static void save(Context context, String install) {
        ACache.get(context).put(KEY_INSTALL, install);
    }
}
