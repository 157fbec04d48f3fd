/*
 * Shows a paged, vertical list of LikeProductsBean items for the current site code and opens
 * ProductsDetailsActivity when an item is tapped. initData builds the presenter around the inner
 * callback, sets up the XRecyclerView and adapter and requests page 1. initListener depends on the
 * adapter and presenter created there. Pull-to-refresh clears the list and asks for page 1,
 * load-more asks for the next page, and the callback appends each result and closes both the
 * refresh and load-more indicators.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.LikeProductsListAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.LikeProductsBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.LikeProductsPresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LikeProductsActivity extends BaseActivity {

    @BindView(R.id.like_products_titleBar)
    TitleBar likeProductsTitleBar;
    @BindView(R.id.xrv_like_products)
    XRecyclerView xrvLikeProducts;

    private LikeProductsListAdapter likeProductsListAdapter;
    private LikeProductsPresenter likeProductsPresenter;
    /**
     * Last page requested: 1 after the first request and after each refresh, raised before each
     * load-more and lowered again when a later page fails.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_like_products;
    }

    @Override
    protected void initData() {
        super.initData();
        // Closed by closeLoading in both the success and error paths of the callback.
        showLoading();
        likeProductsPresenter = new LikeProductsPresenter(new getQuickPhonePresent());

        xrvLikeProducts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        likeProductsListAdapter = new LikeProductsListAdapter(this);
        xrvLikeProducts.setAdapter(likeProductsListAdapter);
        xrvLikeProducts.setLoadingMoreEnabled(true);
        xrvLikeProducts.refresh();

        // The first page is requested directly here with only the site code and page number.
        Map<String, Object> map = new HashMap<>();
        map.put("code", App.getSiteCode());
        map.put("page", 1);
        likeProductsPresenter.reqeust(map);

    }

    @Override
    protected void initListener() {
        super.initListener();

        likeProductsTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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

        likeProductsListAdapter.setOnItemClickListener(new LikeProductsListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Intent intent = new Intent(LikeProductsActivity.this, ProductsDetailsActivity.class);
                intent.putExtra("productsID", String.valueOf(position));
                startActivity(intent);
            }
        });

        xrvLikeProducts.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While a request is in flight the pull is dropped and the header closed at once,
                // since no new callback would close it.
                if (likeProductsPresenter.isRunning()) {
                    xrvLikeProducts.refreshComplete();
                    return;
                }
                mPage = 1;
                // The list is cleared before the request, so a failed refresh leaves it empty
                // rather than showing the previous items.
                likeProductsListAdapter.clearList();

                Map<String, Object> map = new HashMap<>();
                map.put("code", App.getSiteCode());
                map.put("page", 1);
                likeProductsPresenter.reqeust(map);
            }

            @Override
            public void onLoadMore() {
                if (likeProductsPresenter.isRunning()) {
                    xrvLikeProducts.loadMoreComplete();
                    return;
                }
                // Example: after pages 1 and 2 have loaded, mPage is 2, so this asks for page 3;
                // if that fails, onError sets mPage back to 2 and the next load-more asks for page
                // 3 again.
                mPage++;

                Map<String, Object> map = new HashMap<>();
                map.put("code", App.getSiteCode());
                map.put("page", mPage);
                likeProductsPresenter.reqeust(map);
            }
        });

    }

    @Override
    protected void destoryData() {
        // The null check covers a call made before initData has created the presenter.
        if (likeProductsPresenter != null) {
            likeProductsPresenter.unBind();
        }
        finish();
    }

    /**
     * Handles every response for this screen; results are appended, so items appear in the order
     * the responses arrive.
     */
    private class getQuickPhonePresent implements DataCall<Result<List<LikeProductsBean>>> {
        @Override
        public void onSuccess(Result<List<LikeProductsBean>> data) {
            // Only status_code 200 adds items; any other code shows a failure toast and leaves the
            // list as it was.
            if (data.getStatus_code() == 200) {
                likeProductsListAdapter.addAll(data.getData());
                likeProductsListAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show("失败!");
            }
            // Both completions are called because the callback does not know whether the request
            // came from a refresh or a load-more.
            xrvLikeProducts.refreshComplete();
            xrvLikeProducts.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            // Only load-more pages are rolled back; a failed first load or refresh keeps mPage at
            // 1.
            if (mPage > 1) {
                mPage--;
            }
            xrvLikeProducts.refreshComplete();
            xrvLikeProducts.loadMoreComplete();
            closeLoading();
        }
    }

}
