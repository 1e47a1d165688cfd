/*
 * Shows one image, given as a URL or path, in a zoomable page of a picture viewer. onCreateView
 * reads the image from the fragment arguments, or from the saved state when there are no
 * arguments. It shows a placeholder with the juhua view visible, then lets Glide replace the
 * placeholder once loading ends. A tap closes the host activity through a back press, and a long
 * press offers to save the image into the photo directory. The image string is written back in
 * onSaveInstanceState so it survives recreation.
 */
package com.wz.pictureviewer;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.wz.jltools.dialog.ActionSheet;
import com.wz.jltools.tools.DateFormatTools;
import com.wz.jltools.util.SdCardTools;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

public class ViewPagerFragment extends android.support.v4.app.Fragment {


    private String    image                = "";// 图片地址

    public ViewPagerFragment() {
        super();
    }

    /**
     * Callers pass a Bundle whose "image" key holds the address; onCreateView reads it later.
     */
    public static ViewPagerFragment newInstance(Bundle args) {
        ViewPagerFragment fragment = new ViewPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sel_image_view_pager_page, container, false);
        // Arguments take priority, and saved state is read only when the fragment has no
        // arguments. A blank result skips all wiring below, leaving just the inflated layout.
        Bundle bundle = getArguments();
        if (bundle == null) {
            if (savedInstanceState != null && savedInstanceState.containsKey("image")) {
                image = savedInstanceState.getString("image");
            }
        } else {
            image = bundle.getString("image");
        }
        if (StringUtils.isNotBlank(image)) {
            final TouchImageView imageView = (TouchImageView) rootView.findViewById(R.id.imageView);
            imageView.setImageResource(R.drawable.pic_pictrueviewer_default_image);
            final View juhua = rootView.findViewById(R.id.juhua);
            juhua.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
            });
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    //长按保存图片
                    ActionSheet actionSheet = new ActionSheet(getActivity()).builder();
                    actionSheet.addSheetItem("保存图片", ActionSheet.SheetItemColor.BLUE, 18, new ActionSheet.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // The file name is the current time formatted down to the
                                    // second, with .jpg appended, placed in the photo directory
                                    // for this context.
                                    String fliename = DateFormatTools.getDateStr(System.currentTimeMillis(), "yyyy_MM_dd_HH_mm_ss") + ".jpg";
                                    File file = new File(SdCardTools.getPhotoDir(getContext()), fliename);
                                    PhotoUtils.savePhoto(image, file.getAbsolutePath());
                                }
                            });
                    actionSheet.show();
                    return true;
                }
            });
            // A SimpleTarget bypasses Glide's own view binding, so both callbacks must hide the
            // juhua view themselves. On failure the placeholder set above stays on screen.
            Glide.with(getActivity()).load(image).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource,  Transition<? super Drawable> transition) {
                    juhua.setVisibility(View.GONE);
                    imageView.setImageDrawable(resource);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    juhua.setVisibility(View.GONE);
                    super.onLoadFailed(errorDrawable);
                }
            });
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreateView reads when the fragment has no arguments.
        outState.putString("image", image);
    }
}
