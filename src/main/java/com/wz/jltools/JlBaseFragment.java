/*
 * Base fragment whose pageSelected hook does nothing unless a subclass overrides it.
 */
package com.wz.jltools;

import android.support.v4.app.Fragment;

public class JlBaseFragment extends Fragment {
    public JlBaseFragment() {
    }

    //页面选中时的回调
    public void pageSelected() {

    }
}
