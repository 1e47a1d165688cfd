package com.wz.jltools.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Android bug 54971: with a translucent/transparent status bar, adjustResize does not shrink the
 * window when the soft keyboard opens, so inputs at the bottom end up under the keyboard. This
 * sizes the activity's content view to the visible part of the window on every layout pass.
 */
public class AndroidBug54971Workaround {

    public static void assistActivity(Activity activity) {
        new AndroidBug54971Workaround(activity);
    }

    private final FrameLayout content;
    private final View contentChild;
    private int usableHeightPrevious;

    private AndroidBug54971Workaround(Activity activity) {
        content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentChild = content.getChildAt(0);
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resizeChildOfContent();
            }
        });
    }

    private void resizeChildOfContent() {
        Rect r = new Rect();
        contentChild.getWindowVisibleDisplayFrame(r);
        // Usable height: from the top of the content area down to the bottom of the visible frame
        // (the top of the keyboard when it is open). An empty frame means none is known yet.
        int[] location = new int[2];
        content.getLocationInWindow(location);
        int usableHeightNow = r.bottom - location[1];
        if (r.bottom > 0 && usableHeightNow > 0 && usableHeightNow != usableHeightPrevious) {
            ViewGroup.LayoutParams params = contentChild.getLayoutParams();
            params.height = usableHeightNow;
            contentChild.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
