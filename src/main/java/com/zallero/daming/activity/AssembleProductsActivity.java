/*
 * Lists products page by page and opens the product detail screen for a tapped item.
 * initQueryyColl builds a query from a fixed status and include value, the current mPageNum and
 * the site code, and sends it to the presenter. The callback appends each returned page to the
 * adapter. Refresh clears the adapter and restarts at page 1, and load-more increments mPageNum
 * first. Either gesture is closed at once while a request is still running. Every reply or error
 * closes both XRecyclerView indicators and the loading dialog.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.AssembleProductsListAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.AssembleProductListBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.AssembleProductListPresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssembleProductsActivity extends BaseActivity {

    @BindView(R.id.assemble_products_titleBar)
    TitleBar assembleProductsTitleBar;
    @BindView(R.id.xrv_assemble_products)
    XRecyclerView xrvAssembleProducts;
    private AssembleProductListPresenter assembleProductListPresenter;
    /**
     * Page to request next. Load-more increments it before the call, so after the first page it is
     * 2 for the second request.
     */
    private int mPageNum = 1;
    private AssembleProductsListAdapter assembleProductsListAdapter;

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        assembleProductListPresenter = new AssembleProductListPresenter(new getProductListPresent());
        // initListener attaches its item listener to the adapter created here, so it depends on
        // initData having run first.
        xrvAssembleProducts.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        assembleProductsListAdapter = new AssembleProductsListAdapter(this);
        xrvAssembleProducts.setAdapter(assembleProductsListAdapter);
        xrvAssembleProducts.refresh();
        initQueryyColl();
    }

    /**
     * 商品列表
     */
    private void initQueryyColl() {
        Map<String, Object> queryColl = new HashMap<>();
        // The status and include values are fixed, and only the page changes between calls.
        queryColl.put("status", 2);
        queryColl.put("include", "crowd");
        queryColl.put("page", mPageNum);
        queryColl.put("code", App.getSiteCode());
        assembleProductListPresenter.reqeust(queryColl);
    }

    @Override
    protected void initListener() {
        super.initListener();
        assembleProductsTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
        assembleProductsListAdapter.setOnItemClickListener(new AssembleProductsListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int productsId) {
                Intent intent = new Intent(AssembleProductsActivity.this, ProductsDetailsActivity.class);
                // The id travels as a string under "productsID", together with a productsType of 4
                // for the detail screen.
                intent.putExtra("productsID", String.valueOf(productsId));
                intent.putExtra("productsType", 4);
                startActivity(intent);
            }
        });

        xrvAssembleProducts.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (assembleProductListPresenter.isRunning()) {
                    xrvAssembleProducts.refreshComplete();
                    return;
                }
                // Clearing before the request lets the callback's addAll rebuild the list from
                // page 1 rather than append to old rows.
                assembleProductsListAdapter.clearList();
                mPageNum = 1;
                initQueryyColl();
            }

            @Override
            public void onLoadMore() {
                if (assembleProductListPresenter.isRunning()) {
                    xrvAssembleProducts.loadMoreComplete();
                    return;
                }
                // Incremented before the request, so initQueryyColl sends the next page number.
                mPageNum++;
                initQueryyColl();
            }
        });
    }

    @Override
    protected void destoryData() {
        // The null check still lets the back arrow finish the screen when no presenter exists.
        if (assembleProductListPresenter != null)
            assembleProductListPresenter.unBind();
        this.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assemble_products;
    }

    private class getProductListPresent implements DataCall<Result<List<AssembleProductListBean>>> {

        @Override
        public void onSuccess(Result<List<AssembleProductListBean>> data) {
            if (data.getStatus_code() == 200) {
                // Pages are always appended here, so refresh depends on clearList having emptied
                // the adapter first.
                assembleProductsListAdapter.addAll(data.getData());
                assembleProductsListAdapter.notifyDataSetChanged();
            } else {
                // A non-200 reply shows the server's message and adds nothing.
                ToastUtils.show(data.getMessage());
            }
            // Both completions are called, because the reply does not record which gesture started
            // it.
            xrvAssembleProducts.refreshComplete();
            xrvAssembleProducts.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            xrvAssembleProducts.refreshComplete();
            xrvAssembleProducts.loadMoreComplete();
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }
}
