// Stand-in for com.tencent.qcloud.core.auth.QCloudCredentialProvider (Tencent COS Android SDK 5.x):
// supplies the request signatures of COS uploads.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {

    /**
     * The Authorization header value for one request (COS request signature, version 5).
     *
     * @param method HTTP method, e.g. "PUT"
     * @param path   URL path of the object, e.g. "/upload/image/a.jpg"
     * @param host   value of the Host header
     */
    String authorization(String method, String path, String host);
}
