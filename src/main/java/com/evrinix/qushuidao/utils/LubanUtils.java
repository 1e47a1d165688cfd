package com.evrinix.qushuidao.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 图片压缩
 * <p>
 * Shrinks photos before upload: the picture is decoded at most MAX_SIDE pixels on its longer side,
 * turned upright by its EXIF orientation and written as a JPEG into the app's cache directory
 * ("luban"). The work runs on an io thread and the listener is called on the main thread.
 */
public class LubanUtils {

    /**
     * Longest side, in pixels, of a compressed picture.
     */
    private static final int MAX_SIDE = 1280;

    private static final int QUALITY = 80;

    public interface OnCompressionImageListener {
        void onSuccess(String path);

        void onFail();
    }

    public interface OnCompressionImageAllListener {
        void onSuccess(List<File> fileList);

        void onFail();
    }

    /**
     * Compresses one picture and reports the path of the compressed file.
     */
    public static void compressionImage(Context context, String path, OnCompressionImageListener listener) {
        final File cacheDir = getCacheDir(context);
        Observable.fromCallable(() -> compress(path, cacheDir))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> listener.onSuccess(file.getAbsolutePath()), throwable -> {
                    throwable.printStackTrace();
                    listener.onFail();
                });
    }

    /**
     * Compresses several pictures and reports the compressed files in the same order; if any one
     * fails, only onFail is called.
     */
    public static void withRx(List<String> paths, Context context, OnCompressionImageAllListener listener) {
        final File cacheDir = getCacheDir(context);
        final List<String> copy = new ArrayList<>(paths);
        Observable.fromCallable(() -> {
            List<File> files = new ArrayList<>();
            for (String path : copy) {
                files.add(compress(path, cacheDir));
            }
            return files;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSuccess, throwable -> {
                    throwable.printStackTrace();
                    listener.onFail();
                });
    }

    private static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "luban");
        dir.mkdirs();
        return dir;
    }

    private static File compress(String path, File cacheDir) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0)
            throw new IOException("not an image: " + path);

        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (longSide / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null)
            throw new IOException("cannot decode: " + path);

        float scale = (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        if (scale < 1f)
            matrix.postScale(scale, scale);
        int degrees = getRotation(path);
        if (degrees != 0)
            matrix.postRotate(degrees);
        if (!matrix.isIdentity()) {
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (transformed != bitmap) {
                bitmap.recycle();
                bitmap = transformed;
            }
        }

        File out = new File(cacheDir, System.currentTimeMillis() + "_" + (int) (Math.random() * 10000) + ".jpg");
        FileOutputStream outputStream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, outputStream);
        } finally {
            outputStream.close();
            bitmap.recycle();
        }
        return out;
    }

    /**
     * Clockwise rotation the camera recorded for the picture, in degrees.
     */
    private static int getRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
