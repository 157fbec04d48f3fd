// Stand-in for the SmartRefreshLayout v1 library (com.scwang.smartrefresh.layout), written from the app's calls.
package com.scwang.smartrefresh.layout.api;

/** The refresh layout, as handed to its listeners. */
public interface RefreshLayout {
}
