/*
 * Serves a list of prebuilt GridView pages to a ViewPager, adding each grid to the container when
 * it is shown and removing it when it is dropped. add replaces the whole list and notifies the
 * pager, which then rebuilds every page.
 */
package com.evrinix.qushuidao.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class EmojiViewPagerAdapter extends PagerAdapter {
    private List<GridView> gridList = new ArrayList();

    public void add(List<GridView> gridList) {
        // Old pages are cleared first, so add replaces the list rather than appending to it.
        if (this.gridList.size() > 0) this.gridList.clear();
        this.gridList.addAll(gridList);
        notifyDataSetChanged();
    }

    public List<GridView> getGridList() {
        return gridList;
    }

    @Override
    public int getCount() {
        return gridList.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(gridList.get(position));
        return gridList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(((View) object));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager treat every current page as gone on notifyDataSetChanged,
        // so all pages are rebuilt from the new list.
        return POSITION_NONE;

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the GridView itself, so an identity comparison matches each page
        // to its view.
        return view == object;
    }
}
