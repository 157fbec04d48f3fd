/*
 * Shows a paged article list with pull-to-refresh and load-more. The page field holds the next
 * page to fetch: initData and refresh request page 1, load-more requests the current value, and
 * the callback advances it only when a reply brings items. A gesture made while the presenter is
 * still running is closed at once, with no second request sent. On page 1 the adapter's list is
 * replaced and on later pages it is appended. Both indicators and the loading dialog are closed
 * after every reply.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zallero.daming.R;
import com.zallero.daming.adapter.ArticleListAdapter;
import com.zallero.daming.base.ArticleListBean;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.ArticleListPresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ArticleListActivity extends BaseActivity {

    @BindView(R.id.article_titleBar)
    TitleBar articleTitleBar;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.sm_article)
    SmartRefreshLayout smArticle;
    private ArticleListPresenter articleListPresenter;
    private ArticleListAdapter adapter;
    /**
     * Next page to request, starting at 1. It goes up only after a non-empty page arrives, so an
     * empty or failed load-more asks for the same page again.
     */
    private int page = 1;

    @Override
    protected void initView() {
        super.initView();
        adapter = new ArticleListAdapter(this);
        rvArticle.setLayoutManager(new LinearLayoutManager(this));
        rvArticle.setAdapter(adapter);
        smArticle.setEnableRefresh(true); //是否启用下拉刷新功能
        smArticle.setEnableLoadMore(true); //是否启用上拉加载功能
        // Lets load-more fire even when the first page does not fill the screen.
        smArticle.setEnableLoadMoreWhenContentNotFull(true);
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        articleListPresenter = new ArticleListPresenter(new articleListPresent());
        articleListPresenter.reqeust(page);
    }

    @Override
    protected void destoryData() {
        articleListPresenter.unBind();
        this.finish();
    }

    @Override
    protected void initListener() {
        super.initListener();
        articleTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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

        smArticle.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Finishing the indicator here stops it spinning while the earlier request is
                // still pending.
                if (articleListPresenter.isRunning()) {
                    smArticle.finishRefresh();
                    return;
                }
                showLoading();
                // Resetting to 1 makes the callback replace the list rather than append to it.
                page = 1;
                articleListPresenter.reqeust(page);
            }
        });

        smArticle.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (articleListPresenter.isRunning()) {
                    smArticle.finishLoadMore();
                    return;
                }
                // There is no increment here because page already points past the last loaded
                // page. For example, after pages 1 and 2 have loaded, page is 3.
                articleListPresenter.reqeust(page);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_list;
    }

    private class articleListPresent implements DataCall<Result<List<ArticleListBean>>> {

        @Override
        public void onSuccess(Result<List<ArticleListBean>> data) {
            closeLoading();
            // Both indicators are finished whichever gesture started the request.
            smArticle.finishRefresh();
            smArticle.finishLoadMore();
            if (data.getStatus_code() == 200) {
                //刷新
                if (page == 1) {
                    // page still being 1 means this reply answers the first load or a refresh. An
                    // empty first page shows the no-more-data toast and keeps the old list with
                    // page at 1.
                    if (data.getData() == null || data.getData().isEmpty()) {
                        ToastUtils.show("再无数据");
                    } else {
                        page++;
                        adapter.setDataList(data.getData());
                    }
                } else {
                    //加载更多
                    if (data.getData() != null && !data.getData().isEmpty()) {
                        // An empty later page leaves both the list and page unchanged.
                        page++;
                        adapter.addDataList(data.getData());
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // The loading dialog and both indicators are closed, and page keeps its value.
            closeLoading();
            smArticle.finishRefresh();
            smArticle.finishLoadMore();
        }
    }

}
