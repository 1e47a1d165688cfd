// Stand-in for me.nereo.multi_image_selector.MultiImageSelector (the fork of multi-image-selector
// the app uses: start(activity, requestCode, uuid) answers on RxBus with an RxSelImageResultBean
// carrying that uuid). There is no picker screen: the "user's choice" is the newest image files
// already on the device (public Pictures, DCIM and Download folders), up to the count.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.wz.jltools.util.RxBus;

import java.io.File;
import java.util.ArrayList;

import standin.DeviceImages;

public class MultiImageSelector {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private boolean showCamera = true;
    private int count = 9;
    private boolean multi = true;

    private MultiImageSelector() {
    }

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    /** Whether the picker offers the camera; with no camera this changes nothing. */
    public MultiImageSelector showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    /** Most images to pick in multi mode. */
    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    public MultiImageSelector multi() {
        multi = true;
        return this;
    }

    /**
     * Picks the images and posts an RxSelImageResultBean carrying uuid on RxBus, on the main thread
     * after this call returns. No image on the device gives an unsuccessful result.
     */
    public void start(Activity activity, int requestCode, final String uuid) {
        final ArrayList<String> paths = new ArrayList<>();
        for (File file : DeviceImages.find(multi ? Math.max(count, 1) : 1)) {
            paths.add(file.getAbsolutePath());
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                RxBus.get().post(new RxSelImageResultBean(uuid, !paths.isEmpty(), paths));
            }
        });
    }
}
