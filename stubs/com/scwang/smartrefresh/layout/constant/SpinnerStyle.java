// Stand-in for com.scwang.smartrefresh.layout.constant.SpinnerStyle (SmartRefreshLayout 1.x).
package com.scwang.smartrefresh.layout.constant;

/** How a header or footer moves while the content is pulled: with it, or scaled in place. */
public enum SpinnerStyle {
    Translate,
    Scale
}
