/*
 * Lets the user pick two identity card photos and shows each in its own ImageView. Tapping one of
 * the two layouts opens PictureSelector with that image's request code. onActivityResult uses the
 * code to send the returned picture through Glide to the matching ImageView. onCreate gets the
 * UploadImage instance and its COS service, which loadHead uses to upload a file and, on success,
 * delete the selector's cached images.
 */
package com.evrinix.qushuidao.ac.user.securitySettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tencent.cos.xml.CosXmlService;
import com.wildma.pictureselector.FileUtils;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;
import com.wz.common.BaseActivity;
import com.wz.jltools.util.FastClickUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.oss.UploadImage;

import java.io.File;

public class UploadIdCardActivity extends BaseActivity {
    ImageView iconImg;
    ImageView nationalImg;
    //请求码
    public static final int USER_INFO_ICON = 100;
    /**
     * The two request codes must differ, since onActivityResult uses them alone to pick which
     * ImageView gets the result.
     */
    public static final int USER_INFO_NATIONAL_CODE = 101;

    private UploadImage uploadImage;
    private CosXmlService cosXmlService;

    public static void startthis(Context context) {
        context.startActivity(new Intent(context, UploadIdCardActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_upload_idcard);
        // Taken once from the shared UploadImage instance so loadHead can reuse the same service.
        uploadImage = UploadImage.getmInstance(this);
        cosXmlService = uploadImage.getCosXmlService();
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText("上传身份证照片");
        return true;
    }

    /**
     * 启动相册
     */
    private void chooseHead(int requestCode) {
        // The requestCode given here is what the selector's result carries back into
        // onActivityResult.
        PictureSelector.create(this, requestCode)
                .selectPicture(true, 200, 200, 1, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent, such as when nothing comes back from the selector, leaves both
        // images unchanged.
        if (requestCode == USER_INFO_ICON) {
            //获取选择器返回的数据
            if (data != null) {
                PictureBean pictureBean = data.getParcelableExtra(PictureSelector.PICTURE_RESULT);
                // A cropped picture is loaded from its file path, an uncropped one from its URI.
                Glide.with(UploadIdCardActivity.this).load(pictureBean.isCut() ? pictureBean.getPath() : pictureBean.getUri()).into(iconImg);
            }
        } else if (requestCode == USER_INFO_NATIONAL_CODE) {
            //选择国徽图片
            if (data != null) {
                PictureBean pictureBean = data.getParcelableExtra(PictureSelector.PICTURE_RESULT);
                Glide.with(UploadIdCardActivity.this).load(pictureBean.isCut() ? pictureBean.getPath() : pictureBean.getUri()).into(nationalImg);
            }
        }
    }

    private void loadHead(File file) {
        uploadImage.upLoadImage(cosXmlService, file, "");

        // On success the selector's cached images are deleted; a failure callback does nothing.
        uploadImage.setOnUploadImageListener(new UploadImage.OnUploadImageListener() {
            @Override
            public void onUpload(String accessUrl, String thumbnailUrl, String msgType) {
                FileUtils.deleteAllCacheImage(getActivity());
            }

            @Override
            public void onFail(String msgType) {

            }
        });

    }

    public void onClick(View v) {
        // Drops the click when preventFastClick returns false.
        if (!FastClickUtils.preventFastClick())
            return;
        switch (v.getId()) {
            case R.id.iconLayout:
                chooseHead(USER_INFO_ICON);
                break;
            case R.id.nationalLayout:
                //国徽页面
                chooseHead(USER_INFO_NATIONAL_CODE);
                break;
            case R.id.done:
                break;
        }
    }
}
