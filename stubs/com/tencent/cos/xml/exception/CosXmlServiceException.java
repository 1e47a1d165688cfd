// Stand-in for com.tencent.cos.xml.exception.CosXmlServiceException (Tencent COS Android SDK 5.x):
// the store answered the upload with an error status.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {

    private final int statusCode;

    public CosXmlServiceException(int statusCode, String message) {
        super("HTTP " + statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
