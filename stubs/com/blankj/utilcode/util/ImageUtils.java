// Stand-in for com.blankj.utilcode.util.ImageUtils (AndroidUtilCode 1.x), with the members the app
// calls.
package com.blankj.utilcode.util;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Draws the view, with its background (white if it has none), into a new bitmap.
     *
     * @return null if the view has not been laid out (no size)
     */
    public static Bitmap view2Bitmap(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        if (background == null) {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the bitmap in the album: the public DCIM folder, sub-folder named after the app's
     * package, and tells the media scanner.
     *
     * @return the saved file, or null if it could not be written
     */
    public static File save2Album(Bitmap src, Bitmap.CompressFormat format) {
        if (src == null) {
            return null;
        }
        Application app = AppState.application();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                app.getPackageName());
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        String suffix = format == Bitmap.CompressFormat.JPEG ? "jpg" : format == Bitmap.CompressFormat.PNG ? "png" : "webp";
        File file = new File(dir, System.currentTimeMillis() + "." + suffix);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!src.compress(format, 100, out)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        MediaScannerConnection.scanFile(app, new String[]{file.getAbsolutePath()}, null, null);
        return file;
    }
}
