/*
 * Shows one article. initData sends the id from the intent to the presenter. The callback sets the
 * title bar text, loads the content as HTML into the web view and fills a two-column product grid.
 * The callback depends on initView having configured the web view and created the adapter it
 * fills. onDestroy disables JavaScript, clears the cache and destroys the web view before the base
 * class runs. The back arrow leaves through destoryData.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.webkit.WebSettings;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zallero.daming.R;
import com.zallero.daming.adapter.ArticleProductAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.ArticleDetailBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.ArticleDetailPresenter;
import com.zallero.daming.util.WebViewUtils;
import com.zallero.daming.view.CustomWebView;
import com.zallero.daming.view.consecutivescroll.ConsecutiveScrollerLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public class ArticleDetailActivity extends BaseActivity {

    @BindView(R.id.coupon_details_titleBar)
    TitleBar couponDetailsTitleBar;
    @BindView(R.id.webview_article)
    CustomWebView webDetail;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.cl_article)
    ConsecutiveScrollerLayout clArticle;
    private ArticleDetailPresenter articleDetailPresenter;
    private ArticleProductAdapter adapter;
    /**
     * The article id comes from the "id" extra and is 0 when that extra is absent.
     */
    private int id;

    @Override
    protected void initView() {
        super.initView();
        initWebView();

        // Two columns, scrolling vertically, not reversed.
        rvArticle.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        adapter = new ArticleProductAdapter(this);
        rvArticle.setAdapter(adapter);
    }

    private void initWebView() {
        final WebSettings settings = webDetail.getSettings();
        // JavaScript and DOM storage are enabled for the article HTML. The wide viewport with
        // overview mode fits wide content to the screen width.
        settings.setJavaScriptEnabled(true);
//支持缩放
        settings.setBuiltInZoomControls(true);
//隐藏webview缩放按钮
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBlockNetworkImage(false);//允许加载网络图片
        // LOAD_NO_CACHE makes each load come from the network rather than from the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webDetail.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

    }

    @Override
    protected void onDestroy() {
        // JavaScript is switched off and the cache cleared before destroy, because the web view
        // cannot be used after destroy.
        webDetail.getSettings().setJavaScriptEnabled(false);
        webDetail.clearCache(true);
        webDetail.removeAllViews();
        webDetail.destroy();
        super.onDestroy();
    }

    @Override
    protected void initData() {
        super.initData();
        id = getIntent().getIntExtra("id", 0);
        articleDetailPresenter = new ArticleDetailPresenter(new articleDetailPresent());
        articleDetailPresenter.reqeust(id);
    }

    @Override
    protected void destoryData() {
        if (articleDetailPresenter != null) {
            articleDetailPresenter.unBind();
            this.finish();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        couponDetailsTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    private class articleDetailPresent implements DataCall<Result<ArticleDetailBean>> {

        @Override
        public void onSuccess(Result<ArticleDetailBean> data) {
            // A non-200 status or a missing info body leaves the screen unchanged.
            if (data.getStatus_code() == 200) {
                if (data.getInfo() != null) {
                    ArticleDetailBean info = data.getInfo();
                    couponDetailsTitleBar.setTitle(info.getTitle());
                    // WebViewUtils wraps the content into a page. With a null base URL and UTF-8
                    // encoding the page loads as an inline document, so relative links have no
                    // base.
                    String html = WebViewUtils.initHtml(info.getContent());
                    webDetail.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    // A null or empty product list leaves the grid as it was, which is empty on
                    // the first load.
                    if (info.getProduct() != null && !info.getProduct().isEmpty()) {
                        adapter.setDataList(info.getProduct());
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Only the loading dialog is closed, and no message is shown.
            closeLoading();
        }
    }

}
