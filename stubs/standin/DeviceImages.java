// Shared by the image-picker stand-ins (GalleryFinal, multi_image_selector, wildma PictureSelector):
// finds the image files already on the device, which those pickers hand back in place of a
// user's choice.
package standin;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/** The image files under the public Pictures, DCIM and Download folders, newest first. */
public final class DeviceImages {

    private static final String[] FOLDERS = {
            Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM, Environment.DIRECTORY_DOWNLOADS
    };
    private static final String[] EXTENSIONS = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};

    private DeviceImages() {
    }

    /**
     * Up to max image files (all of them if max is below 1), most recently modified first, ties by
     * path. Folders are searched recursively; hidden ones (".thumbnails") are skipped.
     */
    public static List<File> find(int max) {
        List<File> found = new ArrayList<>();
        for (String folder : FOLDERS) {
            collect(Environment.getExternalStoragePublicDirectory(folder), found);
        }
        Collections.sort(found, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : a.getPath().compareTo(b.getPath());
            }
        });
        if (max > 0 && found.size() > max) {
            return new ArrayList<>(found.subList(0, max));
        }
        return found;
    }

    private static void collect(File dir, List<File> out) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.getName().startsWith(".")) {
                continue;
            }
            if (f.isDirectory()) {
                collect(f, out);
            } else if (isImage(f) && f.length() > 0 && !out.contains(f)) {
                out.add(f);
            }
        }
    }

    private static boolean isImage(File f) {
        String name = f.getName().toLowerCase(Locale.ROOT);
        for (String ext : EXTENSIONS) {
            if (name.endsWith(ext)) {
                return true;
            }
        }
        return false;
    }
}
