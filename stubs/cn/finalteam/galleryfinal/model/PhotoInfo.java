// Stand-in for cn.finalteam.galleryfinal.model.PhotoInfo (GalleryFinal 1.4.x): one picked photo.
package cn.finalteam.galleryfinal.model;

import android.graphics.BitmapFactory;

import java.io.File;
import java.io.Serializable;

public class PhotoInfo implements Serializable {

    private String photoPath;
    private int width;
    private int height;

    /** A photo of the given file, with the size read from its header. */
    public static PhotoInfo of(File file, BitmapFactory.Options bounds) {
        PhotoInfo info = new PhotoInfo();
        info.photoPath = file.getAbsolutePath();
        info.width = Math.max(bounds.outWidth, 0);
        info.height = Math.max(bounds.outHeight, 0);
        return info;
    }

    /** Absolute path of the image file. */
    public String getPhotoPath() {
        return photoPath;
    }

    /** Width in pixels (0 if the file could not be read). */
    public int getWidth() {
        return width;
    }

    /** Height in pixels (0 if the file could not be read). */
    public int getHeight() {
        return height;
    }
}
