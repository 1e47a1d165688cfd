/*
 * Creates a Notification.Builder on the given app context and a RemoteViews for the
 * layout_umeng_nofity_custom layout in the app's package.
 */
package com.wz.common.tools;

import android.app.Notification;
import android.widget.RemoteViews;

import com.wz.common.R;
import com.wz.common.XhxBaseApp;

public class UmengNotifyTools {
    public static void notify(XhxBaseApp xhxBaseApp){
        Notification.Builder builder = new Notification.Builder(xhxBaseApp);
        RemoteViews view_custom = new RemoteViews(xhxBaseApp.getPackageName(), R.layout.layout_umeng_nofity_custom);

    }
}
