/*
 * Declares two view lookups for a scrolling container: a list of scrolled views and the current
 * scroller view.
 */
package com.zallero.daming.view.consecutivescroll;

import android.view.View;

import java.util.List;

public interface IConsecutiveScroller {

    List<View> getScrolledViews();

    View getCurrentScrollerView();
}
