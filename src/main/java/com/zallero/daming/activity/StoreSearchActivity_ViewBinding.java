/*
 * Binds StoreSearchActivity's five @BindView fields to the views with matching ids, and clears
 * them again. The one-argument constructor searches the activity's decor view, so the layout must
 * already be set. Each findRequiredViewAsType call throws if the id is absent or the view has
 * another type, and names the field in its message.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreSearchActivity_ViewBinding implements Unbinder {
  private StoreSearchActivity target;

  @UiThread
  public StoreSearchActivity_ViewBinding(StoreSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreSearchActivity_ViewBinding(StoreSearchActivity target, View source) {
    this.target = target;

    target.etvSearchPage = Utils.findRequiredViewAsType(source, R.id.etv_search_page, "field 'etvSearchPage'", EditText.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    target.searchPageTitleBar = Utils.findRequiredViewAsType(source, R.id.search_page_titleBar, "field 'searchPageTitleBar'", TitleBar.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.smProduct = Utils.findRequiredViewAsType(source, R.id.sm_product, "field 'smProduct'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSearchActivity target = this.target;
    // The target reference is cleared before the fields, so a second unbind call reaches this
    // check and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five view fields are nulled so the activity no longer holds its views after unbinding.
    target.etvSearchPage = null;
    target.ivCamera = null;
    target.searchPageTitleBar = null;
    target.rvProduct = null;
    target.smProduct = null;
  }
}
