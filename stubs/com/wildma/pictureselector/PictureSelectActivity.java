// Stand-in for com.wildma.pictureselector.PictureSelectActivity (wildma PictureSelector 2.x). It has
// no screen: the "user's choice" is the newest image file already on the device (public Pictures,
// DCIM and Download folders). It answers at once and finishes; with no image on the device it
// answers RESULT_CANCELED with no data. Must be declared in the app's manifest.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import standin.DeviceImages;

public class PictureSelectActivity extends Activity {

    static final String ENABLE_CROP = "enableCrop";
    static final String CROP_WIDTH = "cropWidth";
    static final String CROP_HEIGHT = "cropHeight";
    static final String RATIO_WIDTH = "ratioWidth";
    static final String RATIO_HEIGHT = "ratioHeight";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<File> found = DeviceImages.find(1);
        if (found.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        File picked = found.get(0);
        Intent in = getIntent();
        PictureBean bean = null;
        if (in.getBooleanExtra(ENABLE_CROP, false)) {
            File cropped = crop(picked, in.getIntExtra(CROP_WIDTH, 200), in.getIntExtra(CROP_HEIGHT, 200),
                    in.getIntExtra(RATIO_WIDTH, 1), in.getIntExtra(RATIO_HEIGHT, 1));
            if (cropped != null) {
                bean = new PictureBean(cropped.getAbsolutePath(), Uri.fromFile(cropped), true);
            }
        }
        if (bean == null) {
            bean = new PictureBean(picked.getAbsolutePath(), Uri.fromFile(picked), false);
        }
        Intent data = new Intent();
        data.putExtra(PictureSelector.PICTURE_RESULT, bean);
        setResult(RESULT_OK, data);
        finish();
    }

    /** Centre-crops to the ratio, scales to width x height and saves a JPEG in the crop cache. */
    private File crop(File source, int width, int height, int ratioWidth, int ratioHeight) {
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath());
        if (bitmap == null || width <= 0 || height <= 0 || ratioWidth <= 0 || ratioHeight <= 0) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cropW = w;
        int cropH = w * ratioHeight / ratioWidth;
        if (cropH > h) {
            cropH = h;
            cropW = h * ratioWidth / ratioHeight;
        }
        Bitmap cut = Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, Math.max(cropW, 1), Math.max(cropH, 1));
        Bitmap scaled = Bitmap.createScaledBitmap(cut, width, height, true);
        File out = new File(FileUtils.cropCacheDir(this), "crop_" + System.currentTimeMillis() + ".jpg");
        OutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            return out;
        } catch (IOException e) {
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
