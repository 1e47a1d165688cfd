/*
 * Static holder for a single DbManager. One of the init overloads must run before getDbManager,
 * otherwise getDbManager throws RuntimeException. The three-argument overload sets
 * SdCardTools.ROOT_DIR before delegating to the two-argument one.
 */
package com.wz.jltools;

import android.app.Application;

import com.wz.jltools.util.SdCardTools;

import org.xutils.DbManager;
import org.xutils.db.DbManagerImpl;
import org.xutils.x;

public class JlToolsApp {
    private static DbManager dbManager;

    public static DbManager getDbManager() {
        if (dbManager == null) {
            throw new RuntimeException("JlToolsApp.init()未调用");
        }
        return dbManager;
    }

    public static void init(Application application, DbManager.DaoConfig daoConfig, String rootDir) {
        SdCardTools.ROOT_DIR = rootDir;
        init(application, daoConfig);
    }

    public static void init(Application application, DbManager.DaoConfig daoConfig) {
        // x.Ext.init receives the application before the DbManager is obtained from
        // DbManagerImpl.getInstance with the given config.
        x.Ext.init(application);
        dbManager = DbManagerImpl.getInstance(daoConfig);
    }
}
