// Stand-in for me.imid.swipebacklayout.lib.app.SwipeBackActivity (SwipeBackLayout 1.x): an
// AppCompatActivity whose window content sits in a SwipeBackLayout.
package me.imid.swipebacklayout.lib.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class SwipeBackActivity extends AppCompatActivity {

    private SwipeBackLayout swipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The content was set during onCreate, so the whole window content moves into the layout.
        swipeBackLayout.attachToActivity(this);
    }

    /** Available from onCreate on (after super.onCreate). */
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
