package com.evrinix.qushuidao.adapter.wheelview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Wheel adapter whose items are text in a layout. The item at currentItem gets the large text
 * size and every other item the small one; the pickers then re-apply the sizes by text through
 * getTextViews() as the wheel turns.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected Context context;

    protected LayoutInflater inflater;

    /**
     * Layout of one item.
     */
    protected int itemResourceId;

    /**
     * Id of the TextView inside the item layout; 0 when the item layout itself is the TextView.
     */
    protected int itemTextResourceId;

    private int currentIndex;

    private int maxsize;

    private int minsize;

    /**
     * Every TextView handed out so far, once each.
     */
    private ArrayList<View> textViews = new ArrayList<>();

    /**
     * @param itemResource     item layout
     * @param itemTextResource id of the item's TextView, or 0 if the layout is a TextView
     * @param currentItem      index shown at the large size
     * @param maxsize          text size (sp) of the current item
     * @param minsize          text size (sp) of the other items
     */
    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource,
                                        int currentItem, int maxsize, int minsize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentIndex = currentItem;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    /**
     * The item TextViews created so far. The list is the adapter's own, not a copy.
     */
    public ArrayList<View> getTextViews() {
        return textViews;
    }

    /**
     * Text of item index.
     */
    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount())
            return null;
        if (convertView == null) {
            convertView = inflater.inflate(itemResourceId, parent, false);
        }
        TextView textView = itemTextResourceId == 0
                ? (TextView) convertView : (TextView) convertView.findViewById(itemTextResourceId);
        if (!textViews.contains(textView)) {
            textViews.add(textView);
        }
        CharSequence text = getItemText(index);
        textView.setText(text == null ? "" : text);
        textView.setTextSize(index == currentIndex ? maxsize : minsize);
        return convertView;
    }
}
