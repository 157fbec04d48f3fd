/*
 * Binds the title bar, tab layout and pager of the neighbourhood circle screen from a root view,
 * and clears them on unbind. The single-argument constructor searches the activity's whole window.
 * Each lookup throws if its id is missing or has a different view type.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

public class NeighborhoodCircleActivity_ViewBinding implements Unbinder {
    private NeighborhoodCircleActivity target;

    public NeighborhoodCircleActivity_ViewBinding(NeighborhoodCircleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NeighborhoodCircleActivity_ViewBinding(NeighborhoodCircleActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the view is absent or of the
        // wrong type.
        target.neighborhoodCircleTitleBar = Utils.findRequiredViewAsType(source, R.id.neighborhood_circle_titleBar, "field 'neighborhoodCircleTitleBar'", TitleBar.class);
        target.tabTitleNeighborhoodCircle = Utils.findRequiredViewAsType(source, R.id.tab_title_neighborhood_circle, "field 'tabTitleNeighborhoodCircle'", TabLayout.class);
        target.viewpagerNeighborhoodCircle = Utils.findRequiredViewAsType(source, R.id.viewpager_neighborhood_circle, "field 'viewpagerNeighborhoodCircle'", ViewPager.class);
    }

    @Override
    public void unbind() {
        NeighborhoodCircleActivity target = this.target;
        // A second unbind throws here, because the target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.neighborhoodCircleTitleBar = null;
        target.tabTitleNeighborhoodCircle = null;
        target.viewpagerNeighborhoodCircle = null;
    }
}
