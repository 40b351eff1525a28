/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which is not served here:
 * the layout as its listeners receive it.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * This interface is empty in this stub, unlike the library's, which declares finishRefresh and
 * more.
 */
public interface RefreshLayout {
}
