package com.wz.jltools.adapter;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * 带有选中功能的adapter
 */
public abstract class BaseSelectAdapter extends BaseAdapter {
    //item文案的key
    public abstract String getShowKey(int type, String groupType);

    //设置选中位置
    public abstract void setSelectedPosition(int position);

    //设置选中颜色
    public abstract void setSelectColor(int color);

    //获取当前数组
    public abstract List<?> getItems();

}
