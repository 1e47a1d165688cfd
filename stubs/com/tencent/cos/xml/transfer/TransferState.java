// Stand-in for com.tencent.cos.xml.transfer.TransferState (Tencent COS Android SDK 5.x).
package com.tencent.cos.xml.transfer;

public enum TransferState {
    WAITING,
    IN_PROGRESS,
    COMPLETED,
    FAILED
}
