package com.evrinix.qushuidao.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 截屏监听
 * <p>
 * Watches the media store for new pictures while listening. A new picture counts as a screenshot
 * when its path or name contains one of the usual screenshot words and it was added in the last
 * few seconds; the listener then gets its path on the main thread, once per picture.
 */
public class ScreenShotListenManager {

    private static final String[] KEYWORDS = {
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap", "截屏"
    };

    private static final String[] MEDIA_PROJECTIONS = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATE_ADDED,
    };

    /**
     * How old, in seconds, a picture may be when its change is seen and still count as new.
     */
    private static final long MAX_AGE_SECONDS = 10;

    /**
     * Paths already reported, so one screenshot is not reported for each of its changes.
     */
    private static final int MAX_REPORTED = 20;

    private final Context context;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final List<String> reportedPaths = new ArrayList<>();

    private OnScreenShotListener listener;
    private MediaContentObserver internalObserver;
    private MediaContentObserver externalObserver;

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }

    private ScreenShotListenManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    /**
     * Replaces the listener; only one screen listens at a time.
     */
    public void setListener(OnScreenShotListener listener) {
        this.listener = listener;
    }

    /**
     * Starts watching; calling it while already watching changes nothing.
     */
    public void startListen() {
        if (internalObserver != null)
            return;
        internalObserver = new MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        externalObserver = new MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        context.getContentResolver().registerContentObserver(
                MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, internalObserver);
        context.getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, externalObserver);
    }

    public void stopListen() {
        if (internalObserver != null) {
            context.getContentResolver().unregisterContentObserver(internalObserver);
            internalObserver = null;
        }
        if (externalObserver != null) {
            context.getContentResolver().unregisterContentObserver(externalObserver);
            externalObserver = null;
        }
    }

    /**
     * Looks at the newest picture of the collection that changed.
     */
    private void handleMediaContentChange(Uri contentUri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(contentUri, MEDIA_PROJECTIONS, null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
            if (cursor == null || !cursor.moveToFirst())
                return;
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            String name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME));
            long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED));
            handleMediaRowData(path == null ? name : path, name, dateAdded);
        } catch (SecurityException e) {
            // Without permission to read the media store there is nothing to report.
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
    }

    private void handleMediaRowData(String path, String name, long dateAdded) {
        if (path == null)
            return;
        long nowSeconds = System.currentTimeMillis() / 1000;
        if (Math.abs(nowSeconds - dateAdded) > MAX_AGE_SECONDS)
            return;
        if (!isScreenShot(path) && (name == null || !isScreenShot(name)))
            return;
        if (reportedPaths.contains(path))
            return;
        reportedPaths.add(path);
        if (reportedPaths.size() > MAX_REPORTED)
            reportedPaths.remove(0);
        final OnScreenShotListener current = listener;
        if (current != null) {
            final String imagePath = path;
            uiHandler.post(() -> current.onShot(imagePath));
        }
    }

    private boolean isScreenShot(String text) {
        String lower = text.toLowerCase(Locale.ROOT);
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword))
                return true;
        }
        return false;
    }

    private class MediaContentObserver extends ContentObserver {

        private final Uri contentUri;

        MediaContentObserver(Uri contentUri) {
            super(uiHandler);
            this.contentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            handleMediaContentChange(contentUri);
        }
    }
}
