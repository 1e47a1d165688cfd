/*
 * Lets the user file a complaint against a target by choosing evidence images and writing text. On
 * submit the chosen image paths are compressed with LubanUtils, uploaded through UploadImage with
 * the shared CosXmlService, and the returned keys are joined with commas and sent with the
 * category, target and text to WebApiPublicService.issue. A successful reply opens
 * ComplaintsListActivity. The progress bar shown at submit is hidden on each way the flow can end:
 * no images, compression failure, or the network call finishing.
 */
package com.evrinix.qushuidao.ac.complaints;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.cos.xml.CosXmlService;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.IssueRequest;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.ToastUtils;
import com.wz.selectimagelayout.ImageSelBean;
import com.wz.selectimagelayout.ImageSelView;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.oss.UploadImage;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.utils.LubanUtils;
import com.evrinix.qushuidao.weight.CountEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 投诉
 */
public class ComplaintsActivity extends BaseActivity {

    ImageSelView image_sel_view_o;
    TextView tv_complaints;
    CountEditText cet_announcement_content;
    TextView tv_photo_number;
    private String target_id;
    private String target_type;
    /**
     * Category id of the chosen complaint leaf, sent unchanged as the first field of the request.
     */
    private String cate_id;
    private ArrayList<ImageSelBean> selectImages;
    /**
     * Local paths of the images to submit; rebuilt from the selector on each submit.
     */
    private List<String> mImages=new ArrayList<>();
    // 上传
    private UploadImage uploadImage;
    /**
     * Taken from uploadImage in onCreate and passed to every upload, so onClick depends on
     * onCreate having run.
     */
    private CosXmlService cosXmlService;

    public static void startthis(Context context, String cate_id, String target_id, String target_type) {
        Intent intent = new Intent(context, ComplaintsActivity.class);
        intent.putExtra("cate_id", cate_id);
        intent.putExtra("target_id", target_id);
        intent.putExtra("target_type", target_type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_complaints);
        cate_id = getIntent().getStringExtra("cate_id");
        target_id = getIntent().getStringExtra("target_id");
        target_type = getIntent().getStringExtra("target_type");
        //提交按钮颜色
        int[] colors = {Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)};
        // The cast needs tv_complaints to have a GradientDrawable background in the layout,
        // otherwise it throws ClassCastException.
        ChangeColorUtils.setColors((GradientDrawable) tv_complaints.getBackground(), colors);
        //图片上传初始化
        uploadImage = UploadImage.getmInstance(this);
        cosXmlService = uploadImage.getCosXmlService();
        initView();
    }

    private void initView() {
        // The selector reports its count on each change, e.g. 3 selected images show "3/8张".
        image_sel_view_o.setActivity(this.getActivity(), count -> tv_photo_number.setText(count + "/8张"));
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText("投诉");
        return super.showTitleBar();
    }

    public void onClick(View v) {
        // When preventFastClick returns false the click is dropped and no second submit starts.
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        int id = v.getId();
        switch (id) {
            case R.id.tv_complaints://投诉
                // Shown before any work; every branch below ends by hiding it, directly or through
                // the network callback.
                showProgressBar(null);
                // Cleared first so a repeated submit does not carry over paths from an earlier
                // attempt.
                mImages.clear();
                selectImages = image_sel_view_o.getSelectImages();
                for (ImageSelBean selectImage : selectImages) {
                    // Entries whose sort is Integer.MAX_VALUE are not sent as evidence.
                    if(selectImage.getSort()== Integer.MAX_VALUE){
                        continue;
                    }
                    if(StringUtils.isBlank(selectImage.getUrl())){
                        continue;
                    }
                    mImages.add(selectImage.getUrl());
                }
                // At least one image with a non-blank url is required; otherwise the user is asked
                // to pick images.
                if(mImages.size()>0){
                    List<String> strings=new ArrayList<>();
                    for (int i = 0; i < mImages.size(); i++) {
                        strings.add(mImages.get(i));
                    }
                    LubanUtils.withRx(strings, getActivity(), new LubanUtils.OnCompressionImageAllListener() {
                        @Override
                        public void onSuccess(List<File> fileList) {
                            uploadImage.setOnUploadImagesListener(keys -> {
                                // The text is read when the upload completes, not at the time of
                                // the click.
                                String cet_announcement_content1 = cet_announcement_content.getContent();
                                String key="";
                                for (String keyp:keys){
                                    key=key+keyp+",";
                                }
                                // Drops the trailing comma, e.g. keys a and b give "a,b," and then
                                // "a,b".
                                key=key.substring(0,key.length()-1);
                                issue(cate_id, target_id, target_type, key, cet_announcement_content1);
                            });
                            //上传图片 (after the listener is set: the result may come at once)
                            uploadImage.upLoadImage(cosXmlService, fileList);
                        }

                        @Override
                        public void onFail() {
                            ToastUtils.show(getActivity(), "图片压缩失败");
                            hiddenProgressBar();
                        }
                    });
                }else{
                    ToastUtils.show(getActivity(),"请选择图片证据");
                    hiddenProgressBar();
                }
                break;
        }
    }

    /**
     * Sends the complaint on an io thread and delivers the result on the main thread, where the UI
     * is updated.
     */
    private void issue(String cate_id, String target_id, String target_type, String evidence, String content) {
        JlHttpUtils
                .getInterface(WebApiPublicService.class)
                .issue(new IssueRequest(cate_id, target_id, target_type, evidence, content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqResult(RespBase entity) {
                        if (entity.isSuccess()) {
                            // The target id is passed on as the list screen's from_id, so it shows
                            // the categories for the same target.
                            ComplaintsListActivity.startthis(getActivity(),target_id,target_type);
                            showMsg("投诉成功");
                        } else {
                            ToastUtils.show(getActivity(), entity.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable throwable, RespBase entity) {
                        // Runs after success and after error alike, so the progress bar is hidden
                        // in both cases.
                        hiddenProgressBar();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the two image lists are released here; the upload listener set on uploadImage is
        // left as it is.
        if (null != selectImages) {
            selectImages.clear();
            selectImages = null;
        }
        if (null != mImages) {
            mImages.clear();
            mImages = null;
        }
    }
}
