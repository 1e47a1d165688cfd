// Stand-in for com.tencent.cos.xml.listener.CosXmlProgressListener (Tencent COS Android SDK 5.x).
package com.tencent.cos.xml.listener;

/** Bytes sent so far out of the total, on the upload thread. */
public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
