// Stand-in for com.tencent.cos.xml.model.CosXmlResult (Tencent COS Android SDK 5.x): a successful
// answer of the store.
package com.tencent.cos.xml.model;

public class CosXmlResult {

    /** HTTP status of the answer. */
    public int httpCode;

    /** HTTP reason phrase of the answer. */
    public String httpMessage;

    /** URL the object is served from. */
    public String accessUrl;
}
