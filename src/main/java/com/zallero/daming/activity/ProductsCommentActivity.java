/*
 * Lists the comments of the product whose id comes in the "productId" extra, one page at a time.
 * initData sets up the list and presenter and asks for page 1. Pull-to-refresh resets mPage to 1
 * and clears the adapter; load-more raises mPage. Both then call initApi. getQuickPhonePresent
 * appends each page to the adapter. A failed request moves mPage back, so the same page is asked
 * for again next time.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallero.daming.R;
import com.zallero.daming.adapter.ProductCommentListAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.ProductCommentListBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.ProductCommentListPresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;

/**
  * 功能：商品评论列表
  */
public class ProductsCommentActivity extends BaseActivity {

    @BindView(R.id.tb_products_comment)
    TitleBar tbProductsComment;
    @BindView(R.id.xrv_products_comment)
    XRecyclerView xrvProductsComment;

    private ProductCommentListPresenter productCommentListPresenter;
    private ProductCommentListAdapter productCommentListAdapter;
    private String productId;
    /**
     * Page number starting at 1. It goes up on load-more, down by one on error, and back to 1 on
     * refresh.
     */
    private int mPage = 1;


    @Override
    protected void initData() {
        super.initData();
        showLoading();
        // Null if the extra is missing; passed to the presenter unchanged.
        productId = getIntent().getStringExtra("productId");
        productCommentListPresenter = new ProductCommentListPresenter(new getQuickPhonePresent());
        xrvProductsComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        productCommentListAdapter = new ProductCommentListAdapter(this);
        xrvProductsComment.setAdapter(productCommentListAdapter);
        xrvProductsComment.refresh();
        initApi();
    }

    private void initApi() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("include", "user");
        params.put("page", mPage);
        // The page sent is whatever mPage holds when this is called, so callers set mPage first.
        productCommentListPresenter.reqeust(productId, params);
    }

    @Override
    protected void initListener() {
        super.initListener();
        tbProductsComment.setOnTitleBarListener(new OnTitleBarListener() {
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
        xrvProductsComment.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A request still in flight blocks a new one; only the refresh header is stopped.
                if (productCommentListPresenter.isRunning()) {
                    xrvProductsComment.refreshComplete();
                    return;
                }
                mPage = 1;
                productCommentListAdapter.clearList();
                initApi();
            }

            @Override
            public void onLoadMore() {
                if (productCommentListPresenter.isRunning()) {
                    xrvProductsComment.loadMoreComplete();
                    return;
                }
                // Moves ahead before the request. If page 3 fails, onError sets mPage back to 2,
                // so the next load-more asks for 3 again.
                mPage += 1;
                initApi();
            }
        });

    }

    @Override
    protected void destoryData() {
        // Checked for null in case back is pressed before initData has created the presenter.
        if(productCommentListPresenter != null)
            productCommentListPresenter.unBind();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_products_comment;
    }

    private class getQuickPhonePresent implements DataCall<Result<List<ProductCommentListBean>>> {

        @Override
        public void onSuccess(Result<List<ProductCommentListBean>> data) {
            // On status 200 a non-empty page is appended. An empty page adds nothing, so loading
            // past the last page changes nothing on screen.
            if (data.getStatus_code() == 200) {
                if (data.getData().size() > 0) {
                    productCommentListAdapter.addAll(data.getData());
                    productCommentListAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtils.show(data.getMessage());
            }
            // The same callback serves both refresh and load-more, so both indicators are stopped.
            xrvProductsComment.refreshComplete();
            xrvProductsComment.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable throwable) {
            ToastUtils.show(throwable.getMessage());
            // Never goes below 1, so a failed first load or refresh keeps page 1.
            if (mPage > 1) {
                mPage -= 1;
            }
            xrvProductsComment.refreshComplete();
            xrvProductsComment.loadMoreComplete();
            closeLoading();
        }
    }
}
