/*
 * Lets the user pick one picture from the album and reads a QR code, or optionally a bar code,
 * from it with zxing; the camera is not used. A tap on albumLayout opens GalleryFinal, and its
 * callback passes the first photo's path to decodeImage. decodeImage runs decodeFile on an io
 * thread and returns to the main thread to show a message or call onDecoded. onDecoded puts the
 * text in the result and finishes. The ZxingConfig read in onCreate is shared by both steps: it
 * chooses the bar-code formats and whether the phone vibrates.
 */
package com.evrinix.qushuidao.ac.capture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.wz.common.BaseActivity;
import com.wz.jltools.util.FastClickUtils;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.evrinix.qushuidao.CustomIntentAction;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.databinding.AcCaptureBinding;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 扫一扫. Callers start it for a result with a ZxingConfig under "zxingConfig" and read the decoded
 * text from the "codedContent" extra. The camera preview is not driven here: the code is read from
 * a picture chosen in the album (albumLayout) and decoded with zxing.
 */
public class MyCaptureActivity extends BaseActivity {

    /**
     * Result extra the callers read.
     */
    public static final String CODED_CONTENT = "codedContent";

    /**
     * Passed to GalleryFinal with each album request; the callback below never checks it.
     */
    private static final int REQUEST_CODE_GALLERY = 1002;

    /**
     * Pictures are scaled down to about this many pixels on their longer side before decoding.
     */
    private static final int MAX_DECODE_SIDE = 1024;

    private AcCaptureBinding binding;

    /**
     * Never null after onCreate, because a missing extra is replaced by a default config;
     * decodeFile and onDecoded read it without a check.
     */
    private ZxingConfig config;

    /**
     * Receives the album result from GalleryFinal, which calls back here after openGallerySingle.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Single selection, so only the first photo is decoded; an empty or null list does
            // nothing.
            if (resultList != null && resultList.size() > 0) {
                decodeImage(resultList.get(0).getPhotoPath());
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // The library's error text is shown as it comes, with nothing else done.
            showMsg(errorMsg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_capture);
        binding = AcCaptureBinding.bind(contentView);

        // getExtras() is null when the activity was started with no extras at all, so it is
        // checked before get().
        Object extra = getIntent().getExtras() != null ? getIntent().getExtras().get("zxingConfig") : null;
        // A missing extra or one of another type falls back to a default ZxingConfig.
        config = extra instanceof ZxingConfig ? (ZxingConfig) extra : new ZxingConfig();

        // There is no camera to light, so only the album entry stays.
        binding.flashLightLayout.setVisibility(View.GONE);
        binding.backIv.setOnClickListener(v -> finish());
        binding.albumLayout.setOnClickListener(v -> {
            // preventFastClick returns false for a tap that follows the last one too soon, so one
            // tap opens only one gallery.
            if (!FastClickUtils.preventFastClick()) return;
            // The shared CustomIntentAction.functionConfig sets how the gallery behaves.
            GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, CustomIntentAction.functionConfig, mOnHanlderResultCallback);
        });
    }

    /**
     * Decodes off the main thread; a picture without a readable code only shows a message.
     */
    private void decodeImage(final String path) {
        // Returns before the progress bar is shown, so an empty path leaves the screen unchanged.
        if (TextUtils.isEmpty(path)) return;
        showProgressBar(null);
        // RxJava 2 does not allow null in onNext, so a failed decode is sent as "" and the
        // subscriber treats "" as "no code found".
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String text = decodeFile(path);
            emitter.onNext(text == null ? "" : text);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> {
                    // The progress bar is hidden on both the result path and the error path.
                    hiddenProgressBar();
                    if (TextUtils.isEmpty(text)) {
                        showMsg("未识别到二维码");
                    } else {
                        onDecoded(text);
                    }
                }, throwable -> {
                    // Any exception from decodeFile lands here, for example an image that is too
                    // large to load, and shows the same message as an unreadable code.
                    hiddenProgressBar();
                    showMsg("未识别到二维码");
                });
    }

    /**
     * Loads the picture scaled down, copies its pixels into a luminance source and tries two
     * binarizers in turn. It returns the decoded text, or null when the file can't be decoded as
     * an image or no code is found.
     */
    private String decodeFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight, so no pixel memory is used yet.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // The power of two doubles until the longer side divided by it is at most MAX_DECODE_SIDE.
        // For a 4000x3000 photo: 4000 > 1024, then 2000 > 1024, then 1000 stops the loop, so
        // inSampleSize is 4 and the bitmap is about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_DECODE_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Null when BitmapFactory can't read the file as an image.
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel; at about 1000x750 that is 750 000 ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The pixels have been copied, so the bitmap's memory is freed before the slower decode
        // starts.
        bitmap.recycle();
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);

        // QR codes are always tried; the five 1D formats are added only when the config asks for
        // bar codes.
        List<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.QR_CODE);
        if (config.isDecodeBarCode()) {
            formats.add(BarcodeFormat.CODE_128);
            formats.add(BarcodeFormat.CODE_39);
            formats.add(BarcodeFormat.EAN_13);
            formats.add(BarcodeFormat.EAN_8);
            formats.add(BarcodeFormat.UPC_A);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // TRY_HARDER makes zxing search longer, which helps with photos where the code is small or
        // off-centre.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        try {
            // decodeWithState reuses the hints set just above, so both passes search for the same
            // format list.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (NotFoundException e) {
            // A second pass with the other binarizer reads some evenly lit pictures the first
            // misses.
            try {
                // The same LuminanceSource is used again; only the way it is turned into black and
                // white changes.
                Result result = reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
                return result.getText();
            } catch (NotFoundException e1) {
                return null;
            }
        } finally {
            // Runs after either return value has been computed, so the reader's state is cleared
            // on every path.
            reader.reset();
        }
    }

    /**
     * Hands the text back to the caller under "codedContent".
     */
    private void onDecoded(String text) {
        // The vibration length of 200 ms is fixed; isShake only turns it on or off.
        if (config.isShake()) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(200);
            }
        }
        Intent data = new Intent();
        data.putExtra(CODED_CONTENT, text);
        // The caller receives RESULT_OK only on a successful decode; backing out leaves the
        // default result.
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Returning false keeps the base activity's title bar hidden.
     */
    @Override
    protected boolean showTitleBar() {
        // ac_capture carries its own header with the back button.
        return false;
    }
}
