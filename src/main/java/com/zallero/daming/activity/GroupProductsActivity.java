/*
 * Shows group-buy products as a left-hand category list beside a paged product list with
 * pull-to-refresh and load-more. Two presenters fetch the categories and the products, and their
 * replies come back through the inner callback classes, which fill the two adapters and stop the
 * refresh and loading indicators. The fields page and ids are the shared query state. Every list
 * request goes through initDefault, which reads them, and each user action (refresh, load more,
 * tab tap or category tap) sets them first. initListener attaches listeners to the adapters built
 * in initView, so initView must run before it.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.GroupProductsListAdapter;
import com.zallero.daming.adapter.ProductsClassAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.CategoryBean;
import com.zallero.daming.bean.GroupProductBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.GroupClassPresenter;
import com.zallero.daming.presenter.GroupProductsPresenter;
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

//团购商品模块
public class GroupProductsActivity extends BaseActivity {

    @BindView(R.id.titleBar_group_products)
    TitleBar titleBarGroupProducts;
    @BindView(R.id.tv_group_shop_conduct)
    TextView tvGroupShopConduct;
    @BindView(R.id.rv_column_shop_group_products)
    RecyclerView rvColumnShopGroupProducts;
    @BindView(R.id.iv_shop_group_products)
    ImageView ivShopGroupProducts;
    @BindView(R.id.rv_goods_shop_group_products)
    RecyclerView rvGoodsShopGroupProducts;
    @BindView(R.id.sm_product)
    SmartRefreshLayout smProduct;

    /**
     * Both presenters are created in initData, and initDefault and the refresh listeners call
     * groupProductsPresenter, so they only work once initData has run.
     */
    private GroupClassPresenter groupClassPresenter;
    private GroupProductsPresenter groupProductsPresenter;
    private GroupProductsListAdapter groupProductsListAdapter;
    private ProductsClassAdapter productsClassAdapter;
    /**
     * Next page number to request. It starts at 1, goes back to 1 on every refresh, tab change or
     * category change, and is raised only after a non-empty page arrives.
     */
    private int page = 1;
    /**
     * Selected category id, or -1 when no category is selected, in which case the query filters by
     * status instead.
     */
    private int ids = -1;


    @Override
    protected void initView() {
        super.initView();

        smProduct.setEnableRefresh(true);
        smProduct.setEnableLoadMore(true);
        smProduct.setRefreshHeader(new ClassicsHeader(this));//刷新头部样式
        smProduct.setRefreshFooter(new ClassicsFooter(this));//加载底部样式
        // With this set, the user can keep paging even when the first page does not fill the
        // screen.
        smProduct.setEnableLoadMoreWhenContentNotFull(true);


        // Both lists use vertical linear layouts. The adapters are created here because
        // initListener registers click listeners on them.
        rvColumnShopGroupProducts.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        productsClassAdapter = new ProductsClassAdapter(this);
        rvColumnShopGroupProducts.setAdapter(productsClassAdapter);

        rvGoodsShopGroupProducts.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        groupProductsListAdapter = new GroupProductsListAdapter(this);
        rvGoodsShopGroupProducts.setAdapter(groupProductsListAdapter);


    }

    @Override
    protected void initData() {
        super.initData();
        // The loading indicator is closed by either product callback, or by a category error.
        showLoading();


        groupClassPresenter = new GroupClassPresenter(new groupClassPresente());
        groupProductsPresenter = new GroupProductsPresenter(new groupProductsPresente());
        // The category request and the first product request run side by side, and neither waits
        // on the other.
        groupClassPresenter.reqeust();

        // Default query: first page, no category. For example, initDefault then sends page=1,
        // status=2, include=group and the site code from App.
        page = 1;
        ids = -1;
        initDefault();

    }

    /**
     * Builds the product query from the shared state and sends it, and the result arrives in
     * groupProductsPresente. cate_id and status are never sent together: an ids of 5 sends
     * cate_id=5 with no status, and an ids of -1 sends status=2.
     */
    private void initDefault() {
        HashMap<String, Object> mHashMap = new HashMap<>();
        if (ids > -1) {
            mHashMap.put("cate_id", ids);
        } else {
            mHashMap.put("status", 2);
        }
        mHashMap.put("page", page);
        mHashMap.put("include", "group");
        mHashMap.put("code", App.getSiteCode());
        groupProductsPresenter.reqeust(mHashMap);
    }

    @Override
    protected void initListener() {
        super.initListener();

        titleBarGroupProducts.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                destoryData();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });

        //下拉刷新
        smProduct.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A request is already in flight, so the refresh ends at once instead of starting
                // a second request that would race on page.
                if (groupProductsPresenter.isRunning()) {
                    smProduct.finishRefresh();
                    return;
                }
                showLoading();
                page = 1;
                initDefault();
            }
        });
        //上拉加载
        smProduct.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more leaves page as it is. After page 1 has returned items, page is already
                // 2, so this call asks for page 2.
                if (groupProductsPresenter.isRunning()) {
                    smProduct.finishLoadMore();
                    return;
                }
                initDefault();
            }
        });

        //进行中的团购
        tvGroupShopConduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                ids = -1;
                initDefault();
                // Shows the tab in its red and gray selected colors and passes -1 as the category
                // adapter's selected position, the same value ids uses for no category.
                tvGroupShopConduct.setTextColor(getResources().getColor(R.color.tv_red));
                tvGroupShopConduct.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                productsClassAdapter.setmPosition(-1);
                productsClassAdapter.notifyDataSetChanged();
                ivShopGroupProducts.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.iv_advance_products));
                showLoading();
            }
        });
        //左边分类
        productsClassAdapter.setOnItemClickListener(new ProductsClassAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int mPosition, String pic, int id) {
                showLoading();
                // Marks the tapped row, returns the tab to its plain colors and shows the category
                // picture with 10dp rounded corners on all four sides. It then reloads the list
                // from page 1 of that category.
                productsClassAdapter.setmPosition(mPosition);
                productsClassAdapter.notifyDataSetChanged();
                tvGroupShopConduct.setTextColor(Color.parseColor("#FF3C3C3C"));
                tvGroupShopConduct.setBackgroundColor(Color.parseColor("#FFF6F6F6"));
                RoundedCornersTransform transformation = new RoundedCornersTransform(GroupProductsActivity.this, RoundedCornersTransform.dip2px(GroupProductsActivity.this, 10));
                transformation.setNeedCorner(true, true, true, true);
                RequestOptions requestOptions = new RequestOptions().placeholder(R.color.white).transform(transformation);
                Glide.with(GroupProductsActivity.this).load(pic).apply(requestOptions).into(ivShopGroupProducts);
                page = 1;
                ids = id;
                initDefault();

            }
        });
        //团购列表
        groupProductsListAdapter.setOnItemClickListener(new GroupProductsListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int id, int status, long endTime) {
                // The id is sent as a String, while productsType, status and endTime are sent as
                // an int, an int and a long under these keys.
                Intent intent = new Intent(GroupProductsActivity.this, ProductsDetailsActivity.class);
                intent.putExtra("productsID", String.valueOf(id));

                intent.putExtra("productsType", 6);
                intent.putExtra("status", status);
                intent.putExtra("endTime", endTime);
                startActivity(intent);
            }
        });


    }


    //请求团购分类
    private class groupClassPresente implements DataCall<Result<List<CategoryBean>>> {

        @Override
        public void onSuccess(Result<List<CategoryBean>> data) {
            // A non-200 code or an empty list leaves the old categories in place and shows a
            // toast.
            if (data.getStatus_code() == 200 && data.getData().size() > 0) {
                productsClassAdapter.clearList();
                productsClassAdapter.addAll(data.getData());
                productsClassAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show("暂无商品");
            }


        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    //请求团购数据
    private class groupProductsPresente implements DataCall<Result<List<GroupProductBean>>> {

        @Override
        public void onSuccess(Result<List<GroupProductBean>> data) {
            // Both the refresh and the load-more spinners are ended, since either gesture may have
            // started this request.
            closeLoading();
            smProduct.finishRefresh();
            smProduct.finishLoadMore();
            if (data.getStatus_code() == 200) {
                // A page of 1 means this reply answers a fresh query, so the list is replaced and
                // scrolled to the top. Any other page has its items appended.
                if (page == 1) {
                    if (data.getData() != null && !data.getData().isEmpty()) {
                        // page advances only when items arrive. For example, page 1 with items
                        // makes page 2. An empty page 1 leaves page at 1, so the next load more
                        // asks for page 1 again and clears the list again.
                        page++;
                        groupProductsListAdapter.setDataList(data.getData());
                        rvGoodsShopGroupProducts.smoothScrollToPosition(0);
                    } else {
                        groupProductsListAdapter.setDataList(new ArrayList<GroupProductBean>());
                        ToastUtils.show("暂无数据");
                    }
                } else {
                    // An empty later page adds nothing and leaves page unchanged.
                    if (data.getData() != null && !data.getData().isEmpty()) {
                        page++;
                        groupProductsListAdapter.addData(data.getData());
                    }
                }

            } else {
                ToastUtils.show(data.getMessage());
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            // An error only stops the indicators. The list and page stay as they were, so a retry
            // asks for the same page.
            closeLoading();
            smProduct.finishRefresh();
            smProduct.finishLoadMore();
        }
    }

    @Override
    protected void destoryData() {
        if (groupClassPresenter != null) {
            groupClassPresenter.unBind();
        }
        if (groupProductsPresenter != null) {
            groupProductsPresenter.unBind();
        }
        groupProductsListAdapter.stopTimer();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_products;
    }


}
