/*
 * A plain view whose whole area is painted with the chat_ececec colour resource; it draws nothing
 * else, so its thickness and length come only from the layout parameters it is given.
 */
package com.evrinix.qushuidao.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.evrinix.qushuidao.R;

public class LineView extends View {

    public LineView(Context context){
        this(context,null);
    }

    public LineView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public LineView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        setBackgroundColor(ContextCompat.getColor(context,R.color.chat_ececec));
    }


}
