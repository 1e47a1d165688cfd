/*
 * Uploads images and audio files to a bucket through the Tencent COS SDK and reports the results
 * to listeners. A caller gets the shared instance, which also records the activity, then builds a
 * CosXmlService with getCosXmlService and passes it to an upload method. getCosXmlService loads
 * the region, bucket and key pair from the cached system config. Single uploads report through
 * OnUploadImageListener with the caller's msg_type. The list upload collects access URLs and
 * reports once through OnUploadImagesListener. Listeners, activity and bucket all live on the one
 * instance, so later calls replace what earlier ones set.
 */
package com.evrinix.qushuidao.oss;

import android.net.Uri;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider;
import com.wz.common.BaseActivity;
import com.evrinix.qushuidao.utils.ACacheHelper;
import com.evrinix.qushuidao.vo.config.AllConfigVo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片、录音
 */

public class UploadImage {

    private static UploadImage mInstance;
    public OnUploadImageListener onUploadImageListener;
    public OnUploadImagesListener onUploadImagesListener;
    /**
     * Static and reassigned on every getmInstance call. Callbacks from an upload still in progress
     * therefore post to whichever activity was passed last.
     */
    public static BaseActivity context;

    private String region;//地域
    private String secret_id;
    private String secret_key;
    //存储桶名称
    private String bucket;
    private List<String> imagesPath;
    /**
     * Counts finished tasks of the current list upload. The callback that finds it at files.size()
     * - 1 is treated as the last one and resets it to 0.
     */
    private int position = 0;

    public void setOnUploadImageListener(OnUploadImageListener onUploadImageListener) {
        this.onUploadImageListener = onUploadImageListener;
    }

    public void setOnUploadImagesListener(OnUploadImagesListener onUploadImagesListener) {
        this.onUploadImagesListener = onUploadImagesListener;
    }

    /**
     * The instance is created only once, but every call, including later ones, replaces the static
     * activity.
     */
    public static UploadImage getmInstance(BaseActivity con) {
        context = con;
        if (mInstance == null) {
            synchronized (UploadImage.class) {
                if (mInstance == null) {
                    mInstance = new UploadImage();
                }
            }
        }
        return mInstance;
    }

    private UploadImage() {

    }

    /**
     * Reads secret_id and secret_key as they stand, so it relies on getCosXmlService having filled
     * them first. The 300 is the credential lifetime in seconds.
     */
    public QCloudCredentialProvider getQCloudCredentialProvider() {
        // 初始化 QCloudCredentialProvider
        //密钥有效期，单位：秒
        QCloudCredentialProvider credentialProvider = new ShortTimeCredentialProvider(secret_id,
                secret_key, 300);
        return credentialProvider;
    }

    /**
     * 根据缓存的系统配置创建 CosXmlService
     */
    public CosXmlService getCosXmlService() {

        AllConfigVo allConfigVo = ACacheHelper.getAllConfig(context);
        // If no config is cached, the fields keep their previous values, which are null before any
        // successful load, and the service is still built from them.
        if (allConfigVo != null) {
            region = allConfigVo.getCos_region();
            bucket = allConfigVo.getCos_bucket();
            secret_id = allConfigVo.getCos_secret_id();
            secret_key = allConfigVo.getCos_secret_key();
        }

        //创建CosXmlServiceConfig 对象
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true) // 使用 HTTPS 请求
                .builder();

        //初始化 CosXmlService，使用临时密钥进行鉴权
        CosXmlService cosXmlService = new CosXmlService(context, serviceConfig, getQCloudCredentialProvider());
        return cosXmlService;
    }

    /**
     * 上传图片
     *
     * @param cosXmlService
     * @param filePath
     * @param msg_type      消息类型，回调时原样返回
     */
    public void upLoadImage(CosXmlService cosXmlService, File filePath, final String msg_type) {
        //上传分块的大小设为0.5M
        TransferConfig transferConfig = new TransferConfig.Builder()
                .setDivisionForUpload(512 * 1024)
                .build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        // The object key is upload/image/ plus the file's own name, so files that share a name map
        // to the same key.
        String cosPath = "upload/image/" + filePath.getName();
        String srcPath = filePath.toString();
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, srcPath, null);

        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long l, long l1) {

            }
        });
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                // The SDK result is cast to the upload-task result to read accessUrl. The second
                // URL passed on is that address with an imageMogr2 thumbnail query appended.
                final COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult =
                        (COSXMLUploadTask.COSXMLUploadTaskResult) cosXmlResult;

                // Listener calls are posted to the activity's UI thread, so listeners may touch
                // views directly.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (onUploadImageListener != null)
                            onUploadImageListener.onUpload(cOSXMLUploadTaskResult.accessUrl,
                                    cOSXMLUploadTaskResult.accessUrl + "?imageMogr2/thumbnail/!35p", msg_type);
                    }
                });
            }

            @Override
            public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e,
                               CosXmlServiceException e1) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (onUploadImageListener != null)
                            onUploadImageListener.onFail(msg_type);
                    }
                });
                // The client exception is printed when it is non-null; otherwise the service
                // exception is printed.
                if (e != null) {
                    e.printStackTrace();
                } else {
                    e1.printStackTrace();
                }
            }
        });
        cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState transferState) {

            }
        });
    }

    /**
     * 上传图片
     *
     * @param cosXmlService
     * @param fileUri
     * @param msg_type      消息类型，回调时原样返回
     */
    public void upLoadImage(CosXmlService cosXmlService, Uri fileUri, final String msg_type) {
        //上传分块的大小设为0.5M
        TransferConfig transferConfig = new TransferConfig.Builder()
                .setDivisionForUpload(512 * 1024)
                .build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        String cosPath = "upload/image/" + fileUri.toString().substring(fileUri.toString()
                .lastIndexOf("/") + 1, fileUri.toString().length());
        // Uploads straight from the Uri instead of a file path.
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, fileUri, null);

        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long l, long l1) {

            }
        });
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                final COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult =
                        (COSXMLUploadTask.COSXMLUploadTaskResult) cosXmlResult;

                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (onUploadImageListener != null)
                            onUploadImageListener.onUpload(cOSXMLUploadTaskResult.accessUrl,
                                    cOSXMLUploadTaskResult.accessUrl + "?imageMogr2/thumbnail" +
                                            "/!35p", msg_type);
                    }
                });
            }

            @Override
            public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e,
                               CosXmlServiceException e1) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (onUploadImageListener != null)
                            onUploadImageListener.onFail(msg_type);
                    }
                });
                if (e != null) {
                    e.printStackTrace();
                } else {
                    e1.printStackTrace();
                }
            }
        });
        cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState transferState) {

            }
        });
    }

    /**
     * 批量上传图片
     *
     * @param cosXmlService
     * @param files
     */
    public void upLoadImage(CosXmlService cosXmlService, final List<File> files) {
        // Each call replaces imagesPath with a new list. position is shared across calls and is
        // reset only when a run reaches its last callback.
        imagesPath = new ArrayList<>();
        //上传分块的大小设为0.5M
        TransferConfig transferConfig = new TransferConfig.Builder()
                .setDivisionForUpload(512 * 1024)
                .build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        // Every file gets its own task on one TransferManager, and URLs are added in the order
        // tasks finish, not in file order. An empty list starts no task, so onUploads is never
        // called.
        for (File file : files) {
            String cosPath = "upload/image/" + file.getName();
            String srcPath = file.toString();
            COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, srcPath,
                    null);
            cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest cosXmlRequest,
                                      CosXmlResult cosXmlResult) {
                    COSXMLUploadTask.COSXMLUploadTaskResult result =
                            (COSXMLUploadTask.COSXMLUploadTaskResult) cosXmlResult;
                    // Success and failure both count toward the end. Example with three files: the
                    // first two callbacks move position from 0 to 1 to 2. The third sees position
                    // 2 equal to size - 1, so it reports the list and resets.
                    synchronized (UploadImage.this) {
                        if (position < files.size() - 1) {
                            position++;
                            imagesPath.add(result.accessUrl);
                        } else {
                            imagesPath.add(result.accessUrl);
                            // Unlike the single uploads, onUploads is called directly in the SDK
                            // callback, not posted to the UI thread.
                            if (onUploadImagesListener != null)
                                onUploadImagesListener.onUploads(imagesPath);
                            // onUploads receives the list that is cleared right after it returns,
                            // so a listener that keeps the URLs must copy them.
                            imagesPath.clear();
                            imagesPath = null;
                            position = 0;
                        }
                    }
                }

                @Override
                public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e,
                                   CosXmlServiceException e1) {
                    synchronized (UploadImage.this) {
                        // A failed file adds no URL, so the reported list can be shorter than
                        // files. If the last callback is a failure, the list is passed on without
                        // being cleared.
                        if (position < files.size() - 1) {
                            position++;
                        } else {
                            if (onUploadImagesListener != null)
                                onUploadImagesListener.onUploads(imagesPath);
                            imagesPath = null;
                            position = 0;
                        }
                    }
                    if (e != null) {
                        e.printStackTrace();
                    } else {
                        e1.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 上传音频
     *
     * @param cosXmlService
     * @param filePath
     * @param msg_type      消息类型，回调时原样返回
     */
    public void upLoadVoice(CosXmlService cosXmlService, File filePath, final String msg_type) {
        //上传文件
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        // Voice uploads use the default TransferConfig, with no custom part size, and go under
        // upload/voice/.
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        String cosPath = "upload/voice/" + filePath.getName();
        String srcPath = filePath.toString();
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, srcPath, null);

        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long l, long l1) {

            }
        });
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                final COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult =
                        (COSXMLUploadTask.COSXMLUploadTaskResult) cosXmlResult;

                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Voice results go through the same OnUploadImageListener, with an empty
                        // string in place of a thumbnail URL.
                        if (onUploadImageListener != null)
                            onUploadImageListener.onUpload(cOSXMLUploadTaskResult.accessUrl, "", msg_type);
                    }
                });
            }

            @Override
            public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e,
                               CosXmlServiceException e1) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (onUploadImageListener != null)
                            onUploadImageListener.onFail(msg_type);
                    }
                });
                if (e != null) {
                    e.printStackTrace();
                } else {
                    e1.printStackTrace();
                }
            }
        });
        cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState transferState) {

            }
        });
    }

    /**
     * 上传图片监听器接口
     */
    public interface OnUploadImageListener {
        /**
         * accessUrl is the uploaded object's address. imageCompressUrl is the thumbnail variant
         * for images, or empty for voice. msg_type is the caller's value, passed back unchanged.
         */
        void onUpload(String accessUrl, String imageCompressUrl, String msg_type);

        void onFail(String msg_type);
    }

    public interface OnUploadImagesListener {
        /**
         * Called once per list upload with the URLs of the files that succeeded, in the order they
         * finished.
         */
        void onUploads(List<String> image_list);
    }

}
