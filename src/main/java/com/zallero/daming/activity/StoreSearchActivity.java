/*
 * Searches products in one store. initView reads the store id from the launching Intent and an
 * operator code from shared preferences. A keyboard search action or a pull-to-refresh sends store
 * id, product name and operator code through StoreProductSearchPresenter. Its callback,
 * storeProductSearchPresent, stops the loading and refresh indicators and appends any results to
 * the SearchAdapter. Tapping a result opens ProductsDetailsActivity with the item id as a string,
 * and the back button unbinds the presenter and finishes.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.SearchAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.SearchBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.StoreProductSearchPresenter;
import com.zallero.daming.util.TextTools;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class StoreSearchActivity extends BaseActivity {

    @BindView(R.id.etv_search_page)
    EditText etvSearchPage;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.search_page_titleBar)
    TitleBar searchPageTitleBar;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.sm_product)
    SmartRefreshLayout smProduct;

    private StoreProductSearchPresenter storeProductSearchPresenter;
    /**
     * The store to search within; it stays 0 when the Intent has no "storeId" extra.
     */
    private int storeId;
    private String opCode;
    /**
     * The last non-empty search term, shared by the search action and pull-to-refresh; refresh
     * does nothing while it is still null or empty.
     */
    private String productName;
    private SearchAdapter searchAdapter;

    @Override
    protected void initView() {
        super.initView();
        if (getIntent() != null) {
            storeId = getIntent().getIntExtra("storeId", 0);
        }
        opCode = App.sharePreferenceUtil.getStringValue("opCode");
        rvProduct.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchAdapter(this);
        rvProduct.setAdapter(searchAdapter);
        // Only pull-to-refresh is on and load-more is off, so every result list comes from a
        // single request.
        smProduct.setEnableRefresh(true);
        smProduct.setEnableLoadMore(false);
        smProduct.setEnableLoadMoreWhenContentNotFull(true);
    }

    @Override
    protected void initData() {
        super.initData();
        storeProductSearchPresenter = new StoreProductSearchPresenter(new storeProductSearchPresent());
    }

    @Override
    protected void initListener() {
        super.initListener();
        searchPageTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
        TextTools.editTextRequestFocus(etvSearchPage);
        etvSearchPage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a request; any other action returns
                // false so the default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 完成搜索动作
                    String productName = v.getText().toString().trim();
                    if (!TextUtils.isEmpty(productName)) {
                        showLoading();
                        // The field is set only for non-empty trimmed input, so a later refresh
                        // always has a term to repeat.
                        StoreSearchActivity.this.productName = productName;
                        storeProductSearchPresenter.reqeust(storeId, productName, opCode);
                        // Returning true consumes the action; empty input shows a toast, keeps the
                        // earlier term and returns false.
                        return true;
                    } else {
                        ToastUtils.show("请输入商品昵称");
                    }
                }
                return false;
            }
        });

        searchAdapter.setOnItemClickListener(new SearchAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int id) {
                Intent intent = new Intent(StoreSearchActivity.this, ProductsDetailsActivity.class);
                intent.putExtra("productsID", String.valueOf(id));
                startActivity(intent);
            }
        });

        smProduct.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh repeats the last search only when no request is running and a term
                // exists; otherwise the spinner is stopped at once so it does not keep spinning.
                if (!storeProductSearchPresenter.isRunning() && !TextUtils.isEmpty(productName)) {
                    showLoading();
                    // The list is emptied first because onSuccess appends with addAll rather than
                    // replacing the items.
                    searchAdapter.clearList();
                    searchAdapter.notifyDataSetChanged();
                    storeProductSearchPresenter.reqeust(storeId, productName, opCode);
                } else {
                    smProduct.finishRefresh();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_search;
    }

    /**
     * Receives search replies on behalf of the activity and drives both the loading dialog and the
     * refresh header.
     */
    private class storeProductSearchPresent implements DataCall<Result<List<SearchBean>>> {

        @Override
        public void onSuccess(Result<List<SearchBean>> data) {
            closeLoading();
            smProduct.finishRefresh();
            // A status of 200 with at least one item adds the items. A 200 with an empty list, or
            // any other status, shows the "no products found" toast and leaves the list as it was.
            if (data.getStatus_code() == 200 && data.getData().size() > 0) {
                searchAdapter.addAll(data.getData());
                searchAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show("没有搜索到商品");
            }
        }

        @Override
        public void onError(Throwable e) {
            // Both indicators are stopped on error as well, so a failed request never leaves a
            // spinner running.
            smProduct.finishRefresh();
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    @Override
    protected void destoryData() {
        storeProductSearchPresenter.unBind();
        finish();
    }
}
