// Stand-in for com.tencent.cos.xml.transfer.TransferManager (Tencent COS Android SDK 5.x): starts
// uploads on its CosXmlService.
package com.tencent.cos.xml.transfer;

import android.net.Uri;

import com.tencent.cos.xml.CosXmlService;

public class TransferManager {

    private final CosXmlService service;
    private final TransferConfig config;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
        this.config = config;
    }

    /**
     * Uploads the file at srcPath to cosPath in bucket. The upload starts at once on a background
     * thread; listeners set on the returned task right after this call still get every outcome.
     *
     * @param uploadId ignored (the stand-in never resumes multipart uploads)
     */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, bucket, cosPath, srcPath, null);
        service.execute(task);
        return task;
    }

    /** As upload(bucket, cosPath, srcPath, uploadId), reading the content behind a Uri. */
    public COSXMLUploadTask upload(String bucket, String cosPath, Uri uri, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, bucket, cosPath, null, uri);
        service.execute(task);
        return task;
    }
}
