/*
 * Looks up the article screen's title bar, web view, product list and scroll container in the
 * given root and stores them in the activity. All four are nulled on unbind.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.zallero.daming.view.CustomWebView;
import com.zallero.daming.view.consecutivescroll.ConsecutiveScrollerLayout;
import com.hjq.bar.TitleBar;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    // The default root is the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    this.target = target;

    target.couponDetailsTitleBar = Utils.findRequiredViewAsType(source, R.id.coupon_details_titleBar, "field 'couponDetailsTitleBar'", TitleBar.class);
    // Bound as the custom web view class, so a plain WebView under this id fails the type check.
    target.webDetail = Utils.findRequiredViewAsType(source, R.id.webview_article, "field 'webDetail'", CustomWebView.class);
    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
    target.clArticle = Utils.findRequiredViewAsType(source, R.id.cl_article, "field 'clArticle'", ConsecutiveScrollerLayout.class);
  }

  @Override
  public void unbind() {
    ArticleDetailActivity target = this.target;
    // Only one unbind is allowed; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponDetailsTitleBar = null;
    target.webDetail = null;
    target.rvArticle = null;
    target.clArticle = null;
  }
}
