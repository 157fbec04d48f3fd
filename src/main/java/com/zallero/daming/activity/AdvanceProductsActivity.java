/*
 * Shows a column of product categories beside a paged list of products, with pull-to-refresh and
 * load-more. initData loads the categories through advanceProductsPresenter and the first product
 * page through initDefault. Two fields are shared by every path. ids selects the filter, with -1
 * meaning no category. page is the next page to request. A category click, the
 * tvAdvanceShopConduct tab, and pull-to-refresh reset page to 1. Only the list success callback
 * moves page forward, and it does so only when a non-empty page arrives. destoryData unbinds both
 * presenters, stops the list adapter's timer and closes the screen.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.AdvanceProductsListAdapter;
import com.zallero.daming.adapter.ProductsClassAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.CategoryBean;
import com.zallero.daming.bean.ProductsBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.AdvanceProductsListPresenter;
import com.zallero.daming.presenter.AdvanceProductsPresenter;
import com.zallero.daming.util.RoundedCornersTransform;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdvanceProductsActivity extends BaseActivity {

    @BindView(R.id.titleBar_advance_products)
    TitleBar titleBarAdvanceProducts;
    @BindView(R.id.iv_shop_advance_products)
    ImageView ivShopAdvanceProducts;
    @BindView(R.id.rv_goods_shop_advance_products)
    RecyclerView rvGoodsShopAdvanceProducts;
    @BindView(R.id.rv_column_shop_advance_products)
    RecyclerView rvColumnShopAdvanceProducts;
    @BindView(R.id.tv_advance_shop_conduct)
    TextView tvAdvanceShopConduct;
    @BindView(R.id.sm_product)
    SmartRefreshLayout smProduct;


    private ProductsClassAdapter productsClassAdapter;

    private AdvanceProductsListAdapter advanceProductsListAdapter;

    private AdvanceProductsPresenter advanceProductsPresenter;
    private AdvanceProductsListPresenter advanceProductsListPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advance_products;
    }

    @Override
    protected void initView() {
        super.initView();

        smProduct.setEnableRefresh(true);
        smProduct.setEnableLoadMore(true);
        smProduct.setRefreshHeader(new ClassicsHeader(this));
        smProduct.setRefreshFooter(new ClassicsFooter(this));
        // Lets load-more fire even when the first page is shorter than the screen, so a short list
        // can still ask for page 2.
        smProduct.setEnableLoadMoreWhenContentNotFull(true);

    }
    /**
     * Next page to request. For example, after page 1 returns items, page becomes 2, so the next
     * load-more asks for page 2.
     */
    private int page = 1;
    /**
     * -1 means no category is chosen; initDefault then filters by status instead of cate_id.
     */
    private int ids = -1;
    @Override
    protected void initData() {
        super.initData();

        // The loading dialog is closed only by the product-list callbacks and the category error
        // callback, not by a successful category load.
        showLoading();
        advanceProductsPresenter = new AdvanceProductsPresenter(new advanceProductsPresent());
        advanceProductsListPresenter = new AdvanceProductsListPresenter(new advanceProductsListPresent());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvColumnShopAdvanceProducts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        productsClassAdapter = new ProductsClassAdapter(this);
        rvColumnShopAdvanceProducts.setAdapter(productsClassAdapter);

        rvGoodsShopAdvanceProducts.setLayoutManager(linearLayoutManager);
        advanceProductsListAdapter = new AdvanceProductsListAdapter(this);
        rvGoodsShopAdvanceProducts.setAdapter(advanceProductsListAdapter);

        // The category request and the first product request run side by side; initDefault below
        // starts the product list from page 1 with no category.
        advanceProductsPresenter.reqeust(); //商品分类
      page=1;
      ids=-1;
      initDefault();
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBarAdvanceProducts.setOnTitleBarListener(new OnTitleBarListener() {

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
        smProduct.setOnRefreshListener(new OnRefreshListener() { //刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Drops a refresh while a list request is still in flight, so two responses cannot
                // both treat themselves as page 1.
                if(advanceProductsListPresenter.isRunning()){
                    smProduct.finishRefresh();
                    return;
                }
                showLoading();
                // Keeps the current ids, so a refresh reloads the same category from its first
                // page.
                page = 1;
                initDefault();
            }
        });


        smProduct.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                if(advanceProductsListPresenter.isRunning()){
                    smProduct.finishLoadMore();
                    return;
                }
                // Uses page as the success callback last left it, with no reset.
                initDefault();
            }
        });

        advanceProductsListAdapter.setOnItemClickListener(new AdvanceProductsListAdapter.OnItemClickListener() {

            @Override
            public void OnItemClick(int position) {
                Intent intent = new Intent(AdvanceProductsActivity.this, ProductsDetailsActivity.class);
                // Passes the int the adapter reports to the details screen as the string extra
                // "productsID".
                intent.putExtra("productsID", String.valueOf(position));
                startActivity(intent);
            }
        });


        productsClassAdapter.setOnItemClickListener(new ProductsClassAdapter.OnItemClickListener() {


            @Override
            public void OnItemClick(int position, String picture, int cate_id) {
                showLoading();
                // Highlights the clicked category and turns the tvAdvanceShopConduct tab back to
                // its unselected colors.
                productsClassAdapter.setmPosition(position);
                productsClassAdapter.notifyDataSetChanged();
                tvAdvanceShopConduct.setTextColor(Color.parseColor("#FF3C3C3C"));
                tvAdvanceShopConduct.setBackgroundColor(Color.parseColor("#FFF6F6F6"));
                //                获得自己定制的转换对象
                RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(AdvanceProductsActivity.this, RoundedCornersTransform.dip2px(AdvanceProductsActivity.this, 10));
//                四个角都设为圆角
                roundedCornersTransform.setNeedCorner(true, true, true, true);

                // Shows white while the category picture loads and rounds all four corners by
                // 10dp.
                RequestOptions options = new RequestOptions().placeholder(R.color.white).transform(roundedCornersTransform);
                Glide.with(AdvanceProductsActivity.this).load(picture).apply(options).into(ivShopAdvanceProducts);

                // A new category starts its list again from page 1 and filters by that cate_id.
                page=1;
                ids = cate_id;
                initDefault();


            }
        });


    }


    /**
     * The tvAdvanceShopConduct tab clears the category filter, restores its own selected colors
     * and the default banner image, and gives the category adapter -1 instead of a category index.
     */
    @OnClick({R.id.tv_advance_shop_conduct})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_advance_shop_conduct:
                page=1;
                ids = -1;
                initDefault();
                tvAdvanceShopConduct.setTextColor(getResources().getColor(R.color.tv_red));
                tvAdvanceShopConduct.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                productsClassAdapter.setmPosition(-1);
                productsClassAdapter .notifyDataSetChanged();
                ivShopAdvanceProducts.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),R.mipmap.iv_advance_products));
                showLoading();
                break;
        }

    }

    /**
     * Builds the query from the shared state. With ids -1 and page 1 it sends {status:2, page:1,
     * include:"advance", code}. With ids 7 it sends cate_id:7 in place of status. The two filters
     * never appear together.
     */
    private void initDefault() {
        HashMap<String, Object> map = new HashMap<>();
        if(ids > -1){
            map.put("cate_id",ids);
        }else{
            map.put("status",2);
        }
        map.put("page",page);
        map.put("include","advance");
        // Sends whatever site code App holds at the moment of the request.
        map.put("code", App.getSiteCode());
        advanceProductsListPresenter.reqeust(map);
    }
    private class advanceProductsPresent implements DataCall<Result<List<CategoryBean>>> {

        @Override
        public void onSuccess(Result<List<CategoryBean>> data) {
            // The category column is replaced only on status 200 with at least one item; any other
            // response leaves the old categories on screen.
            if (data.getStatus_code() == 200 && data.getData().size() > 0) {

                productsClassAdapter.clearList();
                productsClassAdapter.addAll(data.getData());
                productsClassAdapter.notifyDataSetChanged();

            }
        }

        @Override
        public void onError(Throwable error) {
            closeLoading();
            ToastUtils.show(error.getMessage());


        }
    }

    private class advanceProductsListPresent implements DataCall<Result<List<ProductsBean>>> {

        @Override
        public void onSuccess(Result<List<ProductsBean>> data) {
            // Stops both indicators because the callback does not know whether a refresh or a
            // load-more triggered it.
            closeLoading();
            smProduct.finishRefresh();
            smProduct.finishLoadMore();
            if (data.getStatus_code() == 200) {

                // A first-page response replaces the list. With items, page becomes 2 and the list
                // scrolls to the top. With no items, the list is emptied, page stays 1 and a "no
                // data" toast appears.
                if(page == 1){

                    if(data.getData() != null && !data.getData().isEmpty()){

                        page++;
                        advanceProductsListAdapter.setData(data.getData());
                        rvGoodsShopAdvanceProducts.smoothScrollToPosition(0);

                    }else{
                        advanceProductsListAdapter.setData(new ArrayList<ProductsBean>());
                        ToastUtils.show("暂无数据");
                    }

                }else{
                    // Later pages are appended. An empty page leaves page unchanged, so the next
                    // load-more asks for the same page again.
                    if(data.getData() != null && !data.getData().isEmpty()){
                        page++;
                        advanceProductsListAdapter.addData(data.getData());
                    }

                }

            } else {

                // On a non-200 status the server's message is shown and neither page nor the list
                // changes.
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable error) {
            closeLoading();
            smProduct.finishRefresh();
            smProduct.finishLoadMore();
            ToastUtils.show(error.getMessage());


        }
    }

    @Override
    protected void destoryData() {
        // The presenters exist only after initData, so each one is checked before it is unbound.
        if(advanceProductsPresenter!=null){
            advanceProductsPresenter.unBind();
        }
        if(advanceProductsListPresenter!=null){
            advanceProductsListPresenter.unBind();
        }

        advanceProductsListAdapter.stopTimer();
        finish();

    }
}
