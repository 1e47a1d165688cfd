/*
 * Keeps small values on disk, one file per key, under an ACache folder in the app's cache
 * directory. get() hands out one instance per folder path, and every public read, write and remove
 * is synchronized on that instance, so calls in one process do not interleave on a file. Writes
 * create the folder on demand. I/O and serialization errors are printed and swallowed, so put can
 * fail without telling the caller, and reads then return null.
 */
package com.wz.jltools.tools;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * 本地缓存: one file per key in the app's cache directory ("ACache"). Strings are stored as UTF-8
 * text, other values through Java serialization. Entries stay until remove() or until the cache
 * directory is cleared.
 */
public class ACache {
    private static final String DIR_NAME = "ACache";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Instances are keyed by absolute folder path, so callers that resolve to the same folder
     * share one instance and its lock.
     */
    private static final Map<String, ACache> instances = new HashMap<>();

    private final File cacheDir;

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), DIR_NAME);
        // Lookup and insert run under one lock, so two threads cannot each create an instance for
        // the same folder.
        synchronized (instances) {
            ACache cache = instances.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                instances.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * 保存字符串
     */
    public synchronized void put(String key, String value) {
        // A null value throws NullPointerException here. Text is stored as UTF-8, e.g. "abc"
        // becomes a 3-byte file.
        write(key, value.getBytes(UTF8));
    }

    /**
     * 读取字符串, null when there is no entry
     */
    public synchronized String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, UTF8);
    }

    /**
     * 保存对象 (Serializable)
     */
    public synchronized void put(String key, Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            // The object is serialized fully in memory first, so a serialization failure returns
            // before write and leaves any existing file untouched.
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        write(key, bytes.toByteArray());
    }

    /**
     * 读取对象, null when there is no entry or it cannot be read back
     */
    public synchronized Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new java.io.ByteArrayInputStream(data));
            // The stored class must still be loadable and compatible. Otherwise the exception is
            // caught and null is returned, the same as for a missing entry.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * 删除缓存
     */
    public synchronized boolean remove(String key) {
        // Returns false when no file existed for the key.
        return file(key).delete();
    }

    private File file(String key) {
        // The file name is the decimal key.hashCode(), e.g. key "Aa" gives 65*31+97 = 2112 and the
        // file "2112"; negative hashes give names with a leading minus.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    private void write(String key, byte[] data) {
        // The folder is created on the first write; reads against a missing folder simply find no
        // file.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            // FileOutputStream truncates an existing file, so the new value replaces the old one
            // as a whole.
            out = new FileOutputStream(file(key));
            out.write(data);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(out);
        }
    }

    private byte[] read(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Reads in 8 KB chunks until end of stream, e.g. a 20 000-byte file takes reads of
            // 8192, 8192 and 3616 bytes.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Close errors are dropped, because by then the data is already read or written or the
     * operation has already failed.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
