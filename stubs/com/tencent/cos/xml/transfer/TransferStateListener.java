// Stand-in for com.tencent.cos.xml.transfer.TransferStateListener (Tencent COS Android SDK 5.x).
package com.tencent.cos.xml.transfer;

/** State changes of a transfer, on the upload thread. */
public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
