// Stand-in for cn.finalteam.galleryfinal.ImageLoader (GalleryFinal 1.4.x): how the picker screens
// load thumbnails. The app implements it (utils.GlideImageLoader); the stand-in picker shows no
// thumbnails, so it never calls it.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

import cn.finalteam.galleryfinal.widget.GFImageView;

public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable,
                      int width, int height);

    void clearMemoryCache();
}
