// Stand-in for com.wildma.pictureselector.FileUtils (wildma PictureSelector 2.x): the picker's
// cache of cropped pictures.
package com.wildma.pictureselector;

import android.content.Context;

import java.io.File;

public class FileUtils {

    private FileUtils() {
    }

    /** Folder of the cropped copies PictureSelectActivity writes. */
    static File cropCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "pictureselector");
        dir.mkdirs();
        return dir;
    }

    /** Deletes every cropped copy. */
    public static void deleteAllCacheImage(Context context) {
        File[] files = cropCacheDir(context).listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
