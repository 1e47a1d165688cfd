package com.wz.jltools.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

/**
 * 应用文件目录. Every directory is created on first use. ROOT_DIR (set by JlToolsApp.init) names
 * the app's folder inside the storage areas; when it is unset the areas are used directly.
 */
public class SdCardTools {
    /** 应用在存储中的根目录名 */
    public static String ROOT_DIR;

    /**
     * 保存图片的目录: the public Pictures folder, so saved images show up in the gallery.
     */
    public static File getPhotoDir(Context context) {
        File base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return mkdirs(appDir(base));
    }

    /**
     * 上传前临时图片目录 (app cache).
     */
    public static File getUploadImageTempDir(Context context) {
        return mkdirs(new File(appDir(context.getCacheDir()), "upload_temp"));
    }

    /**
     * 录音文件目录 (app files).
     */
    public static String getRecord(Context context) {
        return mkdirs(new File(appDir(filesDir(context)), "record")).getAbsolutePath();
    }

    private static File filesDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    private static File appDir(File base) {
        return StringUtils.isBlank(ROOT_DIR) ? base : new File(base, ROOT_DIR);
    }

    private static File mkdirs(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
