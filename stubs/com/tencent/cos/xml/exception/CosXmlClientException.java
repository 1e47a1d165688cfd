// Stand-in for com.tencent.cos.xml.exception.CosXmlClientException (Tencent COS Android SDK 5.x):
// the upload failed on this side (file unreadable, network unreachable).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {

    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
