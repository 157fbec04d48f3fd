/*
 * Shows an integral product shop made of a category picker in the title, a column list, a banner
 * image and a product list. initData requests the categories. getCategoryPresent stores them and
 * requests the first category's columns through categoryIdPresenter. getcategoryIdPresent fills
 * the columns, shows the first column's image and requests its products with the site code.
 * getProductsPresent then replaces the product list. Picking a category in the title picker reruns
 * the chain from the column step. Tapping a column requests its products, and product taps open
 * details or add one unit to the cart.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.ProductsAdapter;
import com.zallero.daming.adapter.ProductsClassAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.CategoryBean;
import com.zallero.daming.bean.ProductsBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.AddShopCarPresenter;
import com.zallero.daming.presenter.CategoryIdPresenter;
import com.zallero.daming.presenter.CategoryPresenter;
import com.zallero.daming.presenter.IntegralProductsPresenter;
import com.zallero.daming.util.RoundedCornersTransform;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralProductsActivity extends BaseActivity {

    @BindView(R.id.titleBar_integral_products)
    TitleBar titleBarIntegralProducts;
    @BindView(R.id.rv_column_shop_integral_products)
    RecyclerView rvColumnShopIntegralProducts;
    @BindView(R.id.iv_shop_integral_products)
    ImageView ivShopIntegralProducts;
    @BindView(R.id.xrv_goods_shop_integral_products)
    XRecyclerView xrvGoodsShopIntegralProducts;
    @BindView(R.id.ll_shop_layout)
    LinearLayout llShopLayout;
    @BindView(R.id.ll_data_null_layout)
    LinearLayout llDataNullLayout;

    /**
     * Takes a category id; its answer, handled by getcategoryIdPresent, is the list of columns
     * shown on the left.
     */
    private CategoryIdPresenter categoryIdPresenter;

    /**
     * 商品分类
     **/
    private CategoryPresenter categoryPresenter;

    /**
     * 商品分类
     **/
    private List<CategoryBean> categoryBeanList;

    /**
     * 商品列表
     **/
    private IntegralProductsPresenter integralProductsPresenter;

    /**
     * Holds the picker labels, in the same order as categoryBeanList, so one picker index selects
     * from both lists.
     */
    private List<String> productClassName = new ArrayList<>();

    /**
     * Id of the category last chosen in the picker.
     */
    private int categoryId;
    private ProductsClassAdapter productsClassAdapter;
    private ProductsAdapter productsAdapter;

    private AddShopCarPresenter addShopCarPresenter;


    @Override
    protected void initData() {
        super.initData();
        showLoading();
        categoryIdPresenter = new CategoryIdPresenter(new getcategoryIdPresent());
        integralProductsPresenter = new IntegralProductsPresenter(new getProductsPresent());
        categoryPresenter = new CategoryPresenter(new getCategoryPresent());
        addShopCarPresenter = new AddShopCarPresenter(new addShopCartPresent());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Each RecyclerView needs its own LayoutManager instance, because a LayoutManager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvColumnShopIntegralProducts.setLayoutManager(linearLayoutManager1);
        productsClassAdapter = new ProductsClassAdapter(this);
        rvColumnShopIntegralProducts.setAdapter(productsClassAdapter);

        //商品列表
        xrvGoodsShopIntegralProducts.setLayoutManager(linearLayoutManager);
        productsAdapter = new ProductsAdapter(this);
        xrvGoodsShopIntegralProducts.setAdapter(productsAdapter);
        // Pull-to-refresh and load-more are off; the product list only changes when a column or
        // category is picked.
        xrvGoodsShopIntegralProducts.setPullRefreshEnabled(false);
        xrvGoodsShopIntegralProducts.setLoadingMoreEnabled(false);

        // Starts the chain of requests; the loading dialog shown above stays open until the chain
        // ends in a callback.
        categoryPresenter.reqeust();

    }

    @Override
    protected void initListener() {
        super.initListener();

        titleBarIntegralProducts.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {
                // The picker needs at least one label, and labels exist only after the category
                // request has succeeded with data.
                if (productClassName.size() > 0) {
                    showPickerView();
                } else {
                    ToastUtils.show("没有商品分类");
                }

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        productsClassAdapter.setOnItemClickListener(new ProductsClassAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int postion, String imaUrl, int cateId) {
                showLoading();
                // Marks the tapped column as selected, and notifyDataSetChanged redraws the
                // highlight.
                productsClassAdapter.setmPosition(postion);
                productsClassAdapter.notifyDataSetChanged();
                // The corner radius is 8dp converted to pixels, applied to all four corners, with
                // white as the placeholder.
                RoundedCornersTransform transformation = new RoundedCornersTransform(IntegralProductsActivity.this, RoundedCornersTransform.dip2px(IntegralProductsActivity.this, 8));
                transformation.setNeedCorner(true, true, true, true);//左上角，右上角，左下角，右下角
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.color.white)
                        .transform(transformation);
                Glide.with(IntegralProductsActivity.this)
                        .load(imaUrl)
                        .apply(requestOptions)
                        .into(ivShopIntegralProducts);
                // A column tap sends cate_id plus the site code, as the first load does.
                Map<String, Object> params = new HashMap<>();
                params.put("cate_id", cateId);
                params.put("code", App.getSiteCode());
                integralProductsPresenter.reqeust(params);
            }
        });



        productsAdapter.setOnItemClickListener(new ProductsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int productId) {
                Intent intent = new Intent(IntegralProductsActivity.this, ProductsDetailsActivity.class);
                // The product id is passed as a String extra named "productsID".
                intent.putExtra("productsID", String.valueOf(productId));
                startActivity(intent);
            }
        });

        productsAdapter.setOnAddClickListener(new ProductsAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(int id,int productSkuId) {
                HashMap<String,Object> params = new HashMap<>();
                // Always adds one unit; product_sku_id is sent only when the SKU id is positive,
                // so products without a SKU leave it out.
                params.put("amount",1);
                params.put("product_id",id);
                if (productSkuId>0) {
                    params.put("product_sku_id",productSkuId);
                }
                addShopCarPresenter.reqeust(params);
                // addShopCartPresent closes this dialog on both success and error.
                showLoading();
            }
        });
    }

    private void showPickerView() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(IntegralProductsActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                showLoading();
                // Falls back to an empty title prefix when no labels are loaded.
                String kind = "";
                if (productClassName.size() > 0) {
                    kind = productClassName.get(options1);
                }
                titleBarIntegralProducts.setTitle(kind + "▼");
                // options1 indexes categoryBeanList too, since both lists were filled in the same
                // order.
                CategoryBean categoryBean = categoryBeanList.get(options1);
                categoryId = categoryBean.getId();
                // The reply goes to getcategoryIdPresent, which reloads the columns and the
                // products just as on first load.
                categoryIdPresenter.reqeust(categoryId);
            }
        })
                .setTitleText("商品分类")
                .setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setContentTextSize(18)
                .build();

        // A single list gives a one-wheel picker.
        pickerView.setPicker(productClassName);
        pickerView.show();
    }


    /**
     * Bound through IntegralProductsActivity_ViewBinding: the cart icon opens ShopCarActivity and
     * the search icon opens SearchPageActivity.
     */
    @OnClick({R.id.iv_car_shop_integral_products, R.id.iv_search_shop_integral_products})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_car_shop_integral_products:
                startActivity(new Intent(this, ShopCarActivity.class));
                break;
            //搜索
            case R.id.iv_search_shop_integral_products:
                startActivity(new Intent(this, SearchPageActivity.class));
                break;
        }
    }

    @Override
    protected void destoryData() {
        // Each presenter is null-checked in case destoryData runs before initData has created it.
        if (categoryIdPresenter != null) {
            categoryIdPresenter.unBind();
        }

        if (categoryPresenter != null) {
            categoryPresenter.unBind();
        }

        if (integralProductsPresenter != null) {
            integralProductsPresenter.unBind();
        }

        if (addShopCarPresenter != null) {
            addShopCarPresenter.unBind();
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_products;
    }



    private class addShopCartPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            closeLoading();
            // A status of 200 confirms the add; any other status shows the server's message.
            if (data.getStatus_code() == 200) {
                ToastUtils.show("加入成功~");
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    private class getProductsPresent implements DataCall<Result<List<ProductsBean>>> {

        @Override
        public void onSuccess(Result<List<ProductsBean>> data) {
            // Rows are replaced only on status 200; on any other status the previous products
            // stay.
            if (data.getStatus_code() == 200) {
                productsAdapter.clearList();
                productsAdapter.addAll(data.getData());
                productsAdapter.notifyDataSetChanged();
            }
            // Resets XRecyclerView's refresh and load-more states even though both are turned off
            // in initData.
            xrvGoodsShopIntegralProducts.refreshComplete();
            xrvGoodsShopIntegralProducts.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }


    private class getcategoryIdPresent implements DataCall<Result<List<CategoryBean>>> {

        @Override
        public void onSuccess(Result<List<CategoryBean>> data) {
            // A non-empty column list selects the first column by default: its id and the site
            // code request products, and its image fills the banner.
            if (data.getStatus_code() == 200 && data.getData().size() > 0) {
                Map<String, Object> params = new HashMap<>();
                params.put("cate_id", data.getData().get(0).getId());
                params.put("code", App.getSiteCode());
                integralProductsPresenter.reqeust(params);
                llShopLayout.setVisibility(View.VISIBLE);
                llDataNullLayout.setVisibility(View.GONE);
                // Clearing before addAll makes the new category's columns replace the previous
                // ones.
                productsClassAdapter.clearList();
                productsClassAdapter.addAll(data.getData());
                productsClassAdapter.notifyDataSetChanged();
                RoundedCornersTransform transformation = new RoundedCornersTransform(IntegralProductsActivity.this, RoundedCornersTransform.dip2px(IntegralProductsActivity.this, 8));
                transformation.setNeedCorner(true, true, true, true);//左上角，右上角，左下角，右下角
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.color.white)
                        .transform(transformation);
                Glide.with(IntegralProductsActivity.this)
                        .load(data.getData().get(0).getImage())
                        .apply(requestOptions)
                        .into(ivShopIntegralProducts);
            } else {
                // An empty or failed column reply hides the shop layout and shows the empty-data
                // layout.
                llShopLayout.setVisibility(View.GONE);
                llDataNullLayout.setVisibility(View.VISIBLE);
            }
            closeLoading();

        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }

    private class getCategoryPresent implements DataCall<Result<List<CategoryBean>>> {

        @Override
        public void onSuccess(Result<List<CategoryBean>> data) {
            if (data.getStatus_code() == 200) {
                if (data.getData().size() > 0) {
                    categoryBeanList = data.getData();
                    // This request continues the chain begun in initData.
                    categoryIdPresenter.reqeust(categoryBeanList.get(0).getId());
                    titleBarIntegralProducts.setTitle(data.getData().get(0).getName() + "▼");
                    for (int i = 0; i < categoryBeanList.size(); i++) {
                        CategoryBean categoryBean = categoryBeanList.get(i);
                        // Categories are requested only from initData, so these labels are
                        // appended to an empty list.
                        productClassName.add(categoryBean.getName());
                    }
                    // Returns without closing the loading dialog, because the column request still
                    // needs it; getcategoryIdPresent closes it.
                    return;
                }
            }
            // Reached when the status isn't 200 or the list is empty, so no follow-up request will
            // close the dialog.
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }
}
