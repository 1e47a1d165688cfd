// Stand-in for com.tencent.cos.xml.transfer.COSXMLUploadTask (Tencent COS Android SDK 5.x): one
// upload that really sends the bytes: an HTTP PUT of the whole file to the object's URL (see
// CosXmlService for the endpoint rule), with java.net.HttpURLConnection.
package com.tencent.cos.xml.transfer;

import android.net.Uri;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Listeners are called on the upload thread. The result listener gets the outcome even when it is
 * set after the upload has finished (it is then called from a thread of its own, never on the
 * setting thread, as the SDK's callbacks never are).
 */
public class COSXMLUploadTask implements Runnable {

    /** The outcome of a successful upload. */
    public static class COSXMLUploadTaskResult extends CosXmlResult {
        /** ETag header of the store's answer, if any. */
        public String eTag;
    }

    private final CosXmlService service;
    private final CosXmlRequest request;
    private final String srcPath;
    private final Uri srcUri;

    private CosXmlProgressListener progressListener;
    private TransferStateListener stateListener;
    private CosXmlResultListener resultListener;

    private boolean done;
    private boolean delivered;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath, Uri srcUri) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath);
        this.srcPath = srcPath;
        this.srcUri = srcUri;
    }

    public synchronized void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public synchronized void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        synchronized (this) {
            resultListener = listener;
        }
        new Thread(this::deliver, "cos-result").start();
    }

    /** The upload itself; TransferManager runs it on the service's upload thread. */
    @Override
    public void run() {
        changeState(TransferState.IN_PROGRESS);
        String url = service.getObjectUrl(request.getBucket(), service.getConfig().getRegion(), request.getCosPath());
        HttpURLConnection conn = null;
        try {
            byte[] body = readSource();
            URL target = new URL(url);
            conn = (HttpURLConnection) target.openConnection();
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(60000);
            conn.setFixedLengthStreamingMode(body.length);
            String type = URLConnection.guessContentTypeFromName(request.getCosPath());
            conn.setRequestProperty("Content-Type", type != null ? type : "application/octet-stream");
            if (service.getCredentialProvider() != null) {
                String host = target.getPort() > 0 ? target.getHost() + ":" + target.getPort() : target.getHost();
                conn.setRequestProperty("Authorization",
                        service.getCredentialProvider().authorization("PUT", target.getPath(), host));
            }
            OutputStream out = conn.getOutputStream();
            int sent = 0;
            while (sent < body.length) {
                int n = Math.min(8192, body.length - sent);
                out.write(body, sent, n);
                sent += n;
                progress(sent, body.length);
            }
            out.close();
            int code = conn.getResponseCode();
            if (code >= 200 && code < 300) {
                COSXMLUploadTaskResult ok = new COSXMLUploadTaskResult();
                ok.httpCode = code;
                ok.httpMessage = conn.getResponseMessage();
                ok.accessUrl = url;
                ok.eTag = conn.getHeaderField("ETag");
                readQuietly(conn.getInputStream());
                finish(ok, null, null);
            } else {
                String message = readQuietly(conn.getErrorStream());
                finish(null, null, new CosXmlServiceException(code, message.isEmpty() ? String.valueOf(conn.getResponseMessage()) : message));
            }
        } catch (IOException | RuntimeException e) {
            finish(null, new CosXmlClientException("upload to " + url + " failed: " + e, e), null);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private byte[] readSource() throws IOException {
        InputStream in;
        if (srcUri != null) {
            in = service.getContext().getContentResolver().openInputStream(srcUri);
            if (in == null) {
                throw new IOException("cannot open " + srcUri);
            }
        } else {
            in = new FileInputStream(new File(srcPath));
        }
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buf.write(chunk, 0, n);
            }
            return buf.toByteArray();
        } finally {
            in.close();
        }
    }

    private static String readQuietly(InputStream in) {
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buf.write(chunk, 0, n);
            }
            in.close();
            return buf.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    private void progress(long complete, long target) {
        CosXmlProgressListener listener;
        synchronized (this) {
            listener = progressListener;
        }
        if (listener != null) {
            listener.onProgress(complete, target);
        }
    }

    private void changeState(TransferState state) {
        TransferStateListener listener;
        synchronized (this) {
            listener = stateListener;
        }
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    private void finish(CosXmlResult ok, CosXmlClientException client, CosXmlServiceException server) {
        synchronized (this) {
            result = ok;
            clientException = client;
            serviceException = server;
            done = true;
        }
        changeState(ok != null ? TransferState.COMPLETED : TransferState.FAILED);
        deliver();
    }

    private void deliver() {
        CosXmlResultListener listener;
        synchronized (this) {
            if (!done || delivered || resultListener == null) {
                return;
            }
            delivered = true;
            listener = resultListener;
        }
        if (result != null) {
            listener.onSuccess(request, result);
        } else {
            listener.onFail(request, clientException, serviceException);
        }
    }
}
