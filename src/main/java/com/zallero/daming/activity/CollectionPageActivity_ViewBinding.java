/*
 * Looks up the title bar, tab layout and view pager of CollectionPageActivity by id and stores
 * them in its fields. unbind clears those fields, and it can do so only once.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

public class CollectionPageActivity_ViewBinding implements Unbinder {
  private CollectionPageActivity target;

  @UiThread
  public CollectionPageActivity_ViewBinding(CollectionPageActivity target) {
    // Uses the activity's decor view as the lookup root, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionPageActivity_ViewBinding(CollectionPageActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is absent or the view is of
    // another class, so a changed layout fails at bind time.
    target.titleBarCollectionPage = Utils.findRequiredViewAsType(source, R.id.titleBar_collection_page, "field 'titleBarCollectionPage'", TitleBar.class);
    target.tabCollectionPage = Utils.findRequiredViewAsType(source, R.id.tab_collection_page, "field 'tabCollectionPage'", TabLayout.class);
    target.viewpagerCollectionPage = Utils.findRequiredViewAsType(source, R.id.viewpager_collection_page, "field 'viewpagerCollectionPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionPageActivity target = this.target;
    // A second call finds target null and throws, so unbinding twice is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarCollectionPage = null;
    target.tabCollectionPage = null;
    target.viewpagerCollectionPage = null;
  }
}
