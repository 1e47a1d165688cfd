/*
 * Full-screen image pager. start packs the image list and the first index into an Intent. onCreate
 * builds the views in code: a black FrameLayout holding a ViewPager and a bottom-centred counter
 * TextView. The adapter makes one fragment per image and passes it only the image's path or url,
 * and a page listener keeps the counter in step. The pager id is kept in the saved state so that,
 * after recreation, the restored fragments land in the same container.
 */
package com.wz.pictureviewer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 图片预览: pages through the given images (ViewPagerFragment each) on a black screen, starting at
 * the given position, with a "n/total" counter at the bottom. A tap on an image closes it; a long
 * press offers to save the image.
 */
public class PictureViewerNewActivity extends FragmentActivity {
    private static final String EXTRA_IMAGES = "images";
    private static final String EXTRA_POSITION = "position";
    private static final String STATE_PAGER_ID = "pager_id";

    private int pagerId = View.NO_ID;

    private ArrayList<ImageLoactionBean> images;

    /**
     * @param images   the images, each with its thumbnail's place on screen
     * @param position index of the image shown first
     */
    public static void start(Activity activity, ArrayList<ImageLoactionBean> images, int position) {
        Intent intent = new Intent(activity, PictureViewerNewActivity.class);
        // The list travels as a Serializable extra, so ImageLoactionBean must stay Serializable.
        intent.putExtra(EXTRA_IMAGES, images);
        intent.putExtra(EXTRA_POSITION, position);
        activity.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call comes before
        // setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        images = (ArrayList<ImageLoactionBean>) getIntent().getSerializableExtra(EXTRA_IMAGES);
        // A missing extra leaves an empty list and an empty pager.
        if (images == null) {
            images = new ArrayList<>(0);
        }
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        ViewPager viewPager = new ViewPager(this);
        // FragmentStatePagerAdapter puts its fragments into the pager by id.
        if (savedInstanceState != null) {
            pagerId = savedInstanceState.getInt(STATE_PAGER_ID, View.NO_ID);
        }
        // A fresh start, or a saved state without the key, gets a newly generated id.
        if (pagerId == View.NO_ID) {
            pagerId = View.generateViewId();
        }
        viewPager.setId(pagerId);
        root.addView(viewPager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                getResources().getDisplayMetrics());
        root.addView(indicator, indicatorParams);
        setContentView(root);

        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                Bundle args = new Bundle();
                // Only the path or url goes to the fragment; the thumbnail position fields are not
                // passed.
                args.putString("image", images.get(i).getUrl());
                return ViewPagerFragment.newInstance(args);
            }

            @Override
            public int getCount() {
                return images.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Pages count from 0 and the counter from 1: page 2 of 5 shows "3/5".
                indicator.setText((i + 1) + "/" + images.size());
            }
        });
        // An out-of-range position is ignored and the pager stays on the first page; false skips
        // the scroll animation.
        if (position >= 0 && position < images.size()) {
            viewPager.setCurrentItem(position, false);
        }
        // The listener only covers later page changes, so the first text is set directly. With an
        // empty list it reads "1/0", but the counter is hidden then.
        indicator.setText((viewPager.getCurrentItem() + 1) + "/" + images.size());
        // A single image needs no counter.
        indicator.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate can reuse the same pager id after the activity is recreated.
        outState.putInt(STATE_PAGER_ID, pagerId);
    }
}
