/*
 * Copies an image to a file path on a new background thread, reading from an http connection or a
 * local file and streaming the bytes through an 8 KB buffer. The call returns at once and reports
 * nothing to the caller; failures are only printed.
 */
package com.wz.pictureviewer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.lang3.StringUtils;

/**
 * 图片保存
 */
public class PhotoUtils {

    /**
     * 保存图片 to path, on a background thread: an http(s) url is downloaded, anything else is
     * taken as a local file and copied.
     */
    public static void savePhoto(final String image, final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream in = null;
                OutputStream out = null;
                try {
                    // Any text starting with http in any letter case, https included, is read as a
                    // URL.
                    if (StringUtils.startsWithIgnoreCase(image, "http")) {
                        HttpURLConnection connection = (HttpURLConnection) new URL(image).openConnection();
                        in = connection.getInputStream();
                    } else {
                        in = new FileInputStream(image);
                    }
                    File file = new File(path);
                    File parent = file.getParentFile();
                    // Missing parent folders are created so the output stream can be opened.
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    out.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed write leaves a partial file, so the stream is closed and the file
                    // removed; if the output was never opened, there is nothing to delete.
                    if (out != null) {
                        close(out);
                        new File(path).delete();
                    }
                } finally {
                    close(in);
                    close(out);
                }
            }
        }, "save-photo").start();
    }

    /**
     * Close errors are ignored, and null is skipped so that finally can close streams that never
     * opened.
     */
    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
