/*
 * Finds the article list screen's title bar, recycler view and refresh layout in the given root,
 * assigns them to the activity, and clears them on unbind.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArticleListActivity_ViewBinding implements Unbinder {
  private ArticleListActivity target;

  @UiThread
  public ArticleListActivity_ViewBinding(ArticleListActivity target) {
    // Uses the decor view as root, so the content view must be set before this is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleListActivity_ViewBinding(ArticleListActivity target, View source) {
    this.target = target;

    target.articleTitleBar = Utils.findRequiredViewAsType(source, R.id.article_titleBar, "field 'articleTitleBar'", TitleBar.class);
    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
    target.smArticle = Utils.findRequiredViewAsType(source, R.id.sm_article, "field 'smArticle'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ArticleListActivity target = this.target;
    // A repeated unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleTitleBar = null;
    target.rvArticle = null;
    target.smArticle = null;
  }
}
