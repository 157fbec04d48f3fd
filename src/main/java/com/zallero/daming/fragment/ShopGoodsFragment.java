/*
 * Shows one store's goods as a category column beside a paged product list, and lets the user pick
 * a quantity and spec in a bottom popup to add to the cart or go straight to checkout. The ids
 * passed to newInstance come back as the store and community ids; lazy loading first requests the
 * categories, whose first entry becomes classId and triggers page 1 of the products. Tapping a
 * category, pulling to refresh or scrolling to the end asks for products again through getData,
 * using the shared classId and mPage. Tapping a product's add control fetches its details, whose
 * callback fills detailsBean, the price, stock and limits, and then builds the popup through
 * popInitView and handleListView.
 */
package com.zallero.daming.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.activity.ProductsDetailsActivity;
import com.zallero.daming.activity.SettlementActivity;
import com.zallero.daming.adapter.PopDetailsStandardsAdapter;
import com.zallero.daming.adapter.ProductsAdapter;
import com.zallero.daming.adapter.ProductsClassAdapter;
import com.zallero.daming.base.BaseLazyFragment;
import com.zallero.daming.bean.CategoryBean;
import com.zallero.daming.bean.ProductsBean;
import com.zallero.daming.bean.ProductsDetailsBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.SettlementParcelableBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.AddShopCarPresenter;
import com.zallero.daming.presenter.ProductsDetailsPresenter;
import com.zallero.daming.presenter.StoreProductsClassPresenter;
import com.zallero.daming.presenter.StoreProductsPresenter;
import com.zallero.daming.view.NumberAddSubView;
import com.example.zhouwei.library.CustomPopWindow;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopGoodsFragment extends BaseLazyFragment {


    /**
     * Bundle key under which newInstance stores the store id and initData reads it back; the id is
     * also sent as store_id when it is not empty.
     */
    public static final String KEY_GOODS_STOREID = "storeId";
    /**
     * Bundle key for the community id; its text differs from the field name, so anything reading
     * these arguments must use this constant.
     */
    public static final String KEY_GOODS_COMMUNITYID = "regionId";
    @BindView(R.id.rv_column_shop_page)
    RecyclerView rvColumnShopPage;
    @BindView(R.id.xrv_goods_shop_page)
    XRecyclerView xrvGoodsShopPage;
    private StoreProductsPresenter productsPresenter;
    private StoreProductsClassPresenter storeProductsClassPresenter;
    private ProductsClassAdapter productsClassAdapter;
    private ProductsAdapter productsAdapter;
    private String storeId;
    private String communityId;
    /**
     * Current product page, starting at 1; reset to 1 on a category change or refresh, and
     * advanced by one on each load-more before the request is sent.
     */
    private int mPage = 1;
    private String opCode;
    private CustomPopWindow addSubPopWindow;
    private NumberAddSubView numberAddSubView;
    private int itemSkuPosition;
    /**
     * Stock used by the quantity counter and the no-stock checks; set from the product stock when
     * details load, and replaced by a spec's stock when one is chosen.
     */
    private int itemSkuStock;
    /**
     * Raw purchase quota from the details; the popup shows the limit text only when this is above
     * 0.
     */
    private int itemLimitQuota;
    /**
     * Maximum quantity the counter allows: the quota when it is above 0, otherwise the stock. For
     * example, quota 2 with stock 10 gives 2, and quota 0 with stock 10 gives 10.
     */
    private int itemLimitNum;
    /**
     * 0 means no spec has been chosen yet; while it is 0, the cart and buy handlers refuse to go
     * on for a product that has specs.
     */
    private int standards = 0;//商品规格id
    private String standardsNmae;//商品规格名称
    private ProductsDetailsPresenter productsDetailsPresenter;
    private ProductsDetailsBean detailsBean;
    private String productsID;
    private int is_favorite;
    private AddShopCarPresenter addShopCarPresenter;
    /**
     * Product type from the details. It picks which price field fills productsPrice. Types 3, 4
     * and 5 hide the cart button, and type 3 also hides the spec list and skips the spec and stock
     * checks when buying.
     */
    private int productsType;
    /**
     * Price text shown in the popup and passed to checkout; it is replaced by a chosen spec's
     * price.
     */
    private String productsPrice;
    private List<SettlementParcelableBean> temp;
    private String itemStoreId;
    /**
     * Category whose products are listed; it stays 0 until the category request succeeds, then
     * holds the first category or the one tapped.
     */
    private int classId;

    public ShopGoodsFragment() {
    }

    /**
     * Packs both ids into the fragment arguments, which Android keeps when the fragment is
     * re-created; initData reads them back.
     */
    public static ShopGoodsFragment newInstance(String storeId, String communityId) {
        ShopGoodsFragment shopGoodsFragment = new ShopGoodsFragment();
        Bundle args = new Bundle();
        args.putString(KEY_GOODS_STOREID, storeId);
        args.putString(KEY_GOODS_COMMUNITYID, communityId);
        shopGoodsFragment.setArguments(args);
        return shopGoodsFragment;
    }


    @Override
    protected int getContentView() {
        return R.layout.fragment_shop_goods;
    }



    @Override
    protected void initData() {
        super.initData();
        // Without arguments both ids stay null, and getData then leaves store_id out of the query.
        if (getArguments() != null) {
            storeId = getArguments().getString(KEY_GOODS_STOREID);
            communityId = getArguments().getString(KEY_GOODS_COMMUNITYID);
        }
        // opCode comes from shared preferences and is sent with both the category request and
        // every product page request.
        opCode = App.sharePreferenceUtil.getStringValue("opCode");
        // Each presenter gets its own callback object; the inner classes below reach back into
        // this fragment's fields and views when results arrive.
        productsPresenter = new StoreProductsPresenter(new getProductsPresent());
        storeProductsClassPresenter = new StoreProductsClassPresenter(new getStoreClassPresent());
        addShopCarPresenter = new AddShopCarPresenter(new addShopCartPresent());
        productsDetailsPresenter = new ProductsDetailsPresenter(new getProductsDetailsPresent());
        // The product list uses manager while the category column gets its own instance, because
        // one layout manager can be attached to only one RecyclerView.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvColumnShopPage.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        productsClassAdapter = new ProductsClassAdapter(getActivity());
        rvColumnShopPage.setAdapter(productsClassAdapter);
        xrvGoodsShopPage.setLayoutManager(manager);
        productsAdapter = new ProductsAdapter(getActivity());
        xrvGoodsShopPage.setAdapter(productsAdapter);
        // Pull-to-refresh and load-more both go through the listener set in setInitListener, which
        // reuses classId and mPage.
        xrvGoodsShopPage.setLoadingMoreEnabled(true);
        xrvGoodsShopPage.setPullRefreshEnabled(true);
        xrvGoodsShopPage.refresh();


    }

    @Override
    public void onLazyLoad() {
        // The loading view stays up until the category callback either requests products, whose
        // callback closes it, or closes it itself on failure or empty data.
        showLoading();
        storeProductsClassPresenter.reqeust(storeId, opCode);
    }

    /**
     * Builds the query for one page of one category and hands it to the products presenter.
     * Results arrive in getProductsPresent, which appends them, so callers clear the adapter first
     * when they restart from page 1.
     */
    private void getData(int storeCateId, int page, String communityId) {
        Map<String, Object> map = new HashMap<>();
        // store_id is left out when storeId is null or empty.
        if (!TextUtils.isEmpty(storeId)) {
            map.put("store_id", storeId);
        }
        map.put("store_cate_id", storeCateId);
        map.put("page", page);
        map.put("code", App.getSiteCode());
        map.put("op_code", opCode);
        productsPresenter.reqeust(map);
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        productsClassAdapter.setOnItemClickListener(new ProductsClassAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int mPosition, String classeNmae, int categoryId) {
                showLoading();
                mPage = 1;
                classId = categoryId;
                productsAdapter.clearList();
                productsClassAdapter.setmPosition(mPosition);
                productsClassAdapter.notifyDataSetChanged();
                getData(categoryId, 1, communityId);
            }
        });
        productsAdapter.setOnItemClickListener(new ProductsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int getID) {
                Intent intent = new Intent(getActivity(), ProductsDetailsActivity.class);
                intent.putExtra("productsID", String.valueOf(getID));
                startActivity(intent);
            }
        });
        productsAdapter.setOnAddClickListener(new ProductsAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(int position, int goodsId) {
                productsID = String.valueOf(position);
                productsDetailsPresenter.reqeust(productsID);
                showLoading();
            }
        });
        xrvGoodsShopPage.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // If a request is already in flight, the refresh spinner is stopped and nothing
                // new is sent, so two overlapping page loads cannot append to the same list.
                if (productsPresenter.isRunning()) {
                    xrvGoodsShopPage.refreshComplete();
                    return;
                }
                showLoading();
                mPage = 1;
                productsAdapter.clearList();
                getData(classId, 1, communityId);
            }

            @Override
            public void onLoadMore() {
                // mPage is advanced only when a request is actually sent; for example, after page
                // 1 the first load-more asks for page 2.
                if (productsPresenter.isRunning()) {
                    xrvGoodsShopPage.loadMoreComplete();
                    return;
                }
                mPage += 1;
                getData(classId, mPage, communityId);
            }
        });

    }

    /**
     * Inflates the spec popup, fills it from the current details, then shows it full screen at the
     * bottom. handleListView runs before addSubPopWindow is assigned, which works because its
     * handlers read the window only when clicked.
     */
    private void popInitView() {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_shop_standards, null);
        handleListView(popView);
        addSubPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(popView)
                .enableBackgroundDark(false)
                .setAnimationStyle(R.style.PopwindowAnimStyle)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(popView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Fills the popup from detailsBean and the fields set by the details callback, and installs
     * handlers that read the chosen spec, quantity and stock at click time.
     */
    private void handleListView(View contentView) {
        Button addShopCar = contentView.findViewById(R.id.btn_pop_join_shop_car);
        Button buyBt = contentView.findViewById(R.id.btn_pop_place_order);
        // With no details loaded, the header, price, stock and spec views are left as inflated.
        if (detailsBean != null) {
            ImageView productImgae = contentView.findViewById(R.id.iv_product_title);
            Glide.with(contentView).load(detailsBean.getLogo()).into(productImgae);
            TextView productPrice = contentView.findViewById(R.id.tv_product_price);
            productPrice.setText(productsPrice);
            TextView productStock = contentView.findViewById(R.id.tv_product_stock);
            productStock.setText("库存" + detailsBean.getStock() + "件");
            TextView productSkuDefault = contentView.findViewById(R.id.tv_item_product_sku_default);
            TextView productLimit = contentView.findViewById(R.id.tv_product_limit);
            // The limit line is shown only for a positive quota; otherwise it is cleared.
            if (itemLimitQuota > 0) {
                productLimit.setText("本次限购" + itemLimitQuota + "件");
            } else {
                productLimit.setText("");
            }
            RecyclerView rvStandards = contentView.findViewById(R.id.rv_product_standards);
            // The spec grid appears only for products other than type 3 that have at least one
            // spec; in every other case the default spec label is shown instead.
            if (productsType != 3) {
                if (detailsBean.getSkus().getData().size() > 0) {
                    rvStandards.setVisibility(View.VISIBLE);
                    productSkuDefault.setVisibility(View.GONE);
                    rvStandards.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
                    PopDetailsStandardsAdapter popDetailsStandardsAdapter = new PopDetailsStandardsAdapter(getActivity());
                    rvStandards.setAdapter(popDetailsStandardsAdapter);
                    popDetailsStandardsAdapter.addAll(detailsBean.getSkus().getData());
                    popDetailsStandardsAdapter.notifyDataSetChanged();
                    popDetailsStandardsAdapter.setOnItemClickListener(new PopDetailsStandardsAdapter.OnItemClickListener() {
                        @Override
                        public void OnItemClick(int Stock, String standardsImage, int position, String standardsPrice, int standardsId, String standardsNmae) {
                            ImageView standardsImages = contentView.findViewById(R.id.iv_product_title);
                            Glide.with(contentView).load(standardsImage).into(standardsImages);
                            productsPrice = standardsPrice;
                            productPrice.setText(standardsPrice);
                            productStock.setText("库存" + Stock + "件");
                            popDetailsStandardsAdapter.setmPosition(position);
                            popDetailsStandardsAdapter.notifyDataSetChanged();
                            itemSkuPosition = position;
                            itemSkuStock = Stock;
                            standards = standardsId;
                            ShopGoodsFragment.this.standardsNmae = standardsNmae;
                        }
                    });
                } else {
                    productSkuDefault.setVisibility(View.VISIBLE);
                    rvStandards.setVisibility(View.GONE);
                }
            } else {
                productSkuDefault.setVisibility(View.VISIBLE);
                rvStandards.setVisibility(View.GONE);
            }
        }
        // For types 3, 4 and 5 the cart button is hidden, leaving only the buy button, which is
        // relabelled.
        if (productsType == 5 || productsType == 4 || productsType == 3) {
            addShopCar.setVisibility(View.GONE);
            buyBt.setText("立即下单");
        }
        addShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the chosen amount and product id, plus the spec id when the product has
                // specs. A product with specs needs one chosen and one without needs nonzero
                // stock; otherwise a toast is shown and nothing is sent.
                Map<String, Object> map = new HashMap<>();
                map.put("amount", numberAddSubView.getNumber());
                map.put("product_id", productsID);
                if (detailsBean.getSkus().getData().size() > 0) {
                    if (standards == 0) {
                        ToastUtils.show("请选择规格类型");
                        return;
                    } else {
                        map.put("product_sku_id", standards);
                    }
                } else if (itemSkuStock == 0) {
                    ToastUtils.show("该商品暂无库存");
                    return;
                }
                addShopCarPresenter.reqeust(map);
                showLoading();
            }
        });
        buyBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 3 goes straight to checkout without spec or stock checks; other types pass
                // the same checks as the cart button.
                if (productsType != 3) {
                    if (detailsBean.getSkus().getData().size() > 0) {
                        if (standards == 0) {
                            ToastUtils.show("请选择规格类型");
                            return;
                        } else {
                            // Checkout receives a one-item list; for a product without a chosen
                            // spec, standards stays 0 and standardsNmae stays null, as reset by
                            // the details callback.
                            temp = new ArrayList<>();
                            temp.add(new SettlementParcelableBean(detailsBean.getLogo(),
                                    detailsBean.getStore().getData().getId(), detailsBean.getStore().getData().getName(),
                                    detailsBean.getId(), detailsBean.getName(), detailsBean.getUnit(),
                                    detailsBean.getWeight(), numberAddSubView.getNumber(),
                                    productsPrice,
                                    standards,
                                    detailsBean.getType(),
                                    detailsBean.getPoints(), standardsNmae));
                        }
                    } else if (itemSkuStock == 0) {
                        ToastUtils.show("该商品暂无库存");
                        return;
                    } else {
                        temp = new ArrayList<>();
                        temp.add(new SettlementParcelableBean(detailsBean.getLogo(),
                                detailsBean.getStore().getData().getId(), detailsBean.getStore().getData().getName(),
                                detailsBean.getId(), detailsBean.getName(), detailsBean.getUnit(),
                                detailsBean.getWeight(), numberAddSubView.getNumber(),
                                productsPrice,
                                standards,
                                detailsBean.getType(),
                                detailsBean.getPoints(), standardsNmae));
                    }
                } else {
                    temp = new ArrayList<>();
                    temp.add(new SettlementParcelableBean(detailsBean.getLogo(),
                            detailsBean.getStore().getData().getId(), detailsBean.getStore().getData().getName(),
                            detailsBean.getId(), detailsBean.getName(), detailsBean.getUnit(),
                            detailsBean.getWeight(), numberAddSubView.getNumber(),
                            productsPrice,
                            standards,
                            detailsBean.getType(),
                            detailsBean.getPoints(), standardsNmae));
                }
                // temp is an ArrayList, so it can be passed as a Serializable extra; the popup is
                // closed once checkout has been started.
                Intent intent = new Intent(getActivity(), SettlementActivity.class);
                intent.putExtra("settlementParcelable", (Serializable) temp);
                startActivity(intent);
                if (addSubPopWindow != null) {
                    addSubPopWindow.dissmiss();
                }
            }
        });
        // The counter starts at 1 and is capped by itemLimitNum and by itemSkuStock as they stand
        // when the popup is built; each limit that is hit shows a toast with that limit.
        numberAddSubView = contentView.findViewById(R.id.numberAddSubView);
        numberAddSubView.setBuyMax(itemLimitNum)
                .setInventory(itemSkuStock)
                .setCurrentNumber(1)
                .setOnWarnListener(new NumberAddSubView.OnWarnListener() {
                    @Override
                    public void onWarningForInventory(int inventory) {
                        ToastUtils.show("当前库存:" + inventory);
                    }

                    @Override
                    public void onWarningForBuyMax(int buyMax) {
                        ToastUtils.show("超过最大购买数:" + buyMax);
                    }

                    @Override
                    public void onWarningForMin(int minNumber) {
                        ToastUtils.show("购买数量不能小于:" + minNumber);
                    }
                });
        // Tapping the outer area or the close icon both dismiss the popup.
        contentView.findViewById(R.id.ll_pop_hidden).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSubPopWindow.dissmiss();

            }
        });

        contentView.findViewById(R.id.iv_pop_dissmiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSubPopWindow.dissmiss();
            }
        });
    }

    /**
     * 收藏店铺回调
     */
    private class collectionStorePresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            // On status 200 the toast follows is_favorite: 0 reports the favorite removed and any
            // other value reports it added; other status codes show the server message.
            if (data.getStatus_code() == 200) {
                if (is_favorite == 0) {
                    ToastUtils.show("取消收藏");
                } else {
                    ToastUtils.show("收藏成功");
                }
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * 获取商品列表
     */
    private class getProductsPresent implements DataCall<Result<List<ProductsBean>>> {
        @Override
        public void onSuccess(Result<List<ProductsBean>> data) {
            if (data.getStatus_code() == 200) {
                productsAdapter.addAll(data.getData());
                productsAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(data.getMessage());
            }
            // Both loadMoreComplete and refreshComplete run on every outcome, because this
            // callback cannot tell which gesture started the request.
            xrvGoodsShopPage.loadMoreComplete();
            xrvGoodsShopPage.refreshComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            // Failure gets the same cleanup, so neither the spinner nor the loading view is left
            // showing.
            ToastUtils.show(e.getMessage());
            xrvGoodsShopPage.loadMoreComplete();
            xrvGoodsShopPage.refreshComplete();
            closeLoading();
        }
    }

    /**
     * 获取商品分类
     */
    private class getStoreClassPresent implements DataCall<Result<List<CategoryBean>>> {
        @Override
        public void onSuccess(Result<List<CategoryBean>> data) {
            // Needs status 200 and at least one category: the first category becomes classId, its
            // page 1 is requested, and the category list is replaced. Otherwise loading is closed
            // without a toast and the product list stays empty.
            if (data.getStatus_code() == 200 && data.getData().size() > 0) {
                classId = data.getData().get(0).getId();
                getData(classId, 1, communityId);
                productsClassAdapter.clearList();
                productsClassAdapter.addAll(data.getData());
                productsClassAdapter.notifyDataSetChanged();
            } else {
                closeLoading();

            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }

    /**
     * 获取商品详情
     */
    private class getProductsDetailsPresent implements DataCall<Result<ProductsDetailsBean>> {
        @Override
        public void onSuccess(Result<ProductsDetailsBean> data) {
            // Accepts only status 200 with a body; the previous spec choice is reset so it cannot
            // carry over to the new product.
            if (data.getStatus_code() == 200 && data.getData() != null) {
                detailsBean = data.getData();
                productsType = detailsBean.getType();//商品类型
                standards = 0;
                standardsNmae = null;
                // Price source by type: types 1, 2 and 5 use price, 3 uses sec_price and 4 uses
                // the crowd price; any other type keeps the previous productsPrice.
                if (detailsBean.getType() == 1) {
                    productsPrice = detailsBean.getPrice();
                } else if (detailsBean.getType() == 2) {
                    productsPrice = detailsBean.getPrice();
                } else if (detailsBean.getType() == 3) {
                    productsPrice = detailsBean.getSec_price();
                } else if (detailsBean.getType() == 4) {
                    productsPrice = detailsBean.getCrowd().getData().getPrice();
                } else if (detailsBean.getType() == 5) {
                    productsPrice = detailsBean.getPrice();
                }
                if (data.getData().getQuota() > 0) {
                    itemLimitNum = detailsBean.getQuota();
                } else {
                    itemLimitNum = detailsBean.getStock();
                }
                itemLimitQuota = detailsBean.getQuota();
                itemSkuStock = detailsBean.getStock();
                itemStoreId = data.getData().getStore().getData().getId();
                // The popup is built only after all the fields above are set, because
                // handleListView reads them.
                popInitView();
            } else {
                ToastUtils.show(data.getMessage());
            }
            // Loading is closed on both success and failure.
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }

    /**
     * 添加商品购物车
     */
    private class addShopCartPresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            // Loading is closed before any toast, on both outcomes.
            closeLoading();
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

    @Override
    protected void unDestroyView() {
        // The list, category, details and cart presenters are unbound when the view is destroyed.
        super.unDestroyView();
        // Each presenter is checked for null because they are created only in initData.
        if (productsDetailsPresenter != null) {
            productsDetailsPresenter.unBind();
        }
        if (productsPresenter != null) {
            productsPresenter.unBind();
        }
        if (storeProductsClassPresenter != null) {
            storeProductsClassPresenter.unBind();
        }
        if (addShopCarPresenter != null) {
            addShopCarPresenter.unBind();
        }
    }
}
