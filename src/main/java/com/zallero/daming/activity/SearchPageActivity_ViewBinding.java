/*
 * Binds the search screen's input, title bar, tab layout and result list into SearchPageActivity
 * fields, and routes search-icon taps to onViewClicked. unbind() nulls those fields, detaches the
 * click listener and throws if it is called a second time.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

public class SearchPageActivity_ViewBinding implements Unbinder {
    private SearchPageActivity target;

    private View view7f080175;

    public SearchPageActivity_ViewBinding(SearchPageActivity target) {
        // Looks up views from the window's decor view, so the activity's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public SearchPageActivity_ViewBinding(final SearchPageActivity target, View source) {
        this.target = target;

        View view;
        target.etvSearchPage = Utils.findRequiredViewAsType(source, R.id.etv_search_page, "field 'etvSearchPage'", EditText.class);
        target.searchTitleBar = Utils.findRequiredViewAsType(source, R.id.search_page_titleBar, "field 'searchTitleBar'", TitleBar.class);
        target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TabLayout.class);
        target.xrvSearchPage = Utils.findRequiredViewAsType(source, R.id.xrv_search_page, "field 'xrvSearchPage'", RecyclerView.class);
        // The icon has no activity field. It is kept here only so that unbind() can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onViewClicked'");
        view7f080175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchPageActivity target = this.target;
        // A null target means unbind() already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etvSearchPage = null;
        target.searchTitleBar = null;
        target.tabTitle = null;
        target.xrvSearchPage = null;

        view7f080175.setOnClickListener(null);
        view7f080175 = null;
    }
}
