// Stand-in for com.tencent.cos.xml.CosXmlService (Tencent COS Android SDK 5.x), written from the
// app's calls: holds the store's address and credentials and runs the uploads of its
// TransferManagers, one after the other on a background thread.
//
// Endpoint rule: if the configured region starts with "http://" or "https://", it is the base URL
// of a private store (the server stand-in configures cos_region as "http://127.0.0.1:PORT/cos",
// which keeps PUT bodies and serves them back on GET) and an object's URL is
// <region>/<bucket>/<cosPath>. Otherwise it is the real COS form
// https://<bucket>.cos.<region>.myqcloud.com/<cosPath> (http:// if the config is not https).
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class CosXmlService {

    private final Context context;
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "cos-upload");
            t.setDaemon(true);
            return t;
        }
    });

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    /** The URL an object is stored at and served from (see the endpoint rule above). */
    public String getObjectUrl(String bucket, String region, String key) {
        String path = key.startsWith("/") ? key.substring(1) : key;
        if (region != null && (region.startsWith("http://") || region.startsWith("https://"))) {
            String base = region.endsWith("/") ? region.substring(0, region.length() - 1) : region;
            return base + "/" + bucket + "/" + path;
        }
        return (config.isHttps() ? "https" : "http") + "://" + bucket + ".cos." + region + ".myqcloud.com/" + path;
    }

    public CosXmlServiceConfig getConfig() {
        return config;
    }

    public Context getContext() {
        return context;
    }

    public QCloudCredentialProvider getCredentialProvider() {
        return credentialProvider;
    }

    /** Runs an upload on this service's upload thread. */
    public void execute(Runnable upload) {
        executor.execute(upload);
    }

    /** Lets the queued uploads finish and takes no new ones. */
    public void release() {
        executor.shutdown();
    }
}
