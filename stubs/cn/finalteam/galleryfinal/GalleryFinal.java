// Stand-in for cn.finalteam.galleryfinal.GalleryFinal (GalleryFinal 1.4.x), written from the app's
// calls. There is no picker screen: the "user's choice" is the newest image file already on the
// device (public Pictures, DCIM and Download folders), and the camera behaves like the picker (it
// writes no new file).
package cn.finalteam.galleryfinal;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import standin.DeviceImages;

public class GalleryFinal {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static CoreConfig coreConfig;

    /** Receives the picked photos, on the main thread. */
    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    /** Picks one photo. */
    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        pick(requestCode, 1, callback);
    }

    /** Takes a photo: here the same as picking one, since there is no camera. */
    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        pick(requestCode, 1, callback);
    }

    private static void pick(final int requestCode, int max, final OnHanlderResultCallback callback) {
        if (callback == null) {
            return;
        }
        final List<PhotoInfo> photos = new ArrayList<>();
        for (File file : DeviceImages.find(max)) {
            photos.add(PhotoInfo.of(file, readSize(file)));
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (photos.isEmpty()) {
                    callback.onHanlderFailure(requestCode, "没有找到图片");
                } else {
                    callback.onHanlderSuccess(requestCode, photos);
                }
            }
        });
    }

    private static BitmapFactory.Options readSize(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return options;
    }
}
