/*
 * Shows one store's page: a header with the store's details, a left column of service categories,
 * and a pull-to-refresh list of the selected category's services. initData reads the store id from
 * the launching Intent and the region id and opCode from preferences, then initApi requests the
 * store details and the category list independently. When the categories arrive, the first one's
 * id becomes classId and triggers the services request. A category tap or a pull to refresh
 * repeats that request for the current classId. The is_favorite flag is shared by the details
 * callback, the star click handler and the favorite callback, which reads the already flipped flag
 * to pick its toast.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.ServiceLeftAdapter;
import com.zallero.daming.adapter.ServiceRightAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.ServiceLeftBean;
import com.zallero.daming.bean.ServiceRightBean;
import com.zallero.daming.bean.ShopDetailsBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.CancelCollectionStorePresenter;
import com.zallero.daming.presenter.CollectionStorePresenter;
import com.zallero.daming.presenter.ServiceLeftPresenter;
import com.zallero.daming.presenter.ServiceRightDetailsPresenter;
import com.zallero.daming.presenter.ServiceRightPresenter;
import com.zallero.daming.presenter.ShopDetailsPresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.List;

public class ServiceShopPageActivity extends BaseActivity {
    @BindView(R.id.titleBar_shop_page)
    TitleBar titleBarShopPage;
    @BindView(R.id.iv_shop_page_logo)
    ImageView ivShopPageLogo;
    @BindView(R.id.tv_shop_page_name)
    TextView tvShopPageName;
    @BindView(R.id.tv_shop_page_address)
    TextView tvShopPageAddress;
    @BindView(R.id.tv_shop_page_phone)
    TextView tvShopPagePhone;
    @BindView(R.id.iv_shop_collection)
    ImageView ivShopCollection;
    @BindView(R.id.rv_column_shop_page)
    RecyclerView rvColumnShopPage;
    @BindView(R.id.xrv_goods_shop_page)
    XRecyclerView xrvGoodsShopPage;
    /**
     * Read from the "storeId" Intent extra, defaulting to 0 when absent, and sent with every
     * request on this screen.
     */
    private int storeId;
    private ServiceLeftPresenter serviceLeftPresenter;
    private ServiceRightPresenter serviceRightPresenter;
    private ShopDetailsPresenter shopDetailsPresenter;
    private ServiceRightDetailsPresenter serviceRightDetailsPresenter;
    private ServiceLeftAdapter serviceLeftAdapter;
    private ServiceRightAdapter serviceRightAdapter;
    private CollectionStorePresenter collectionStorePresenter;
    private CancelCollectionStorePresenter cancelCollectionStorePresenter;
    /**
     * Id of the category whose services are listed; it is set from the first category on load and
     * on each category tap, and stays 0 until the categories arrive.
     */
    private int classId;
    private int mPage;
    private SharedPreferences share;
    private String homeTitleId;
    /**
     * 0 means not favorited and any other value means favorited; it comes from the details
     * response and is flipped on a star tap before the request returns.
     */
    private int is_favorite;
    private String opCode;
    /**
     * Stays null until a 200 details response arrives; the phone dialog and the star handler do
     * nothing while it is null.
     */
    private ShopDetailsBean shopDetailsBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_shop_page;
    }


    @Override
    protected void initData() {
        super.initData();
        // This loading state is closed by the category or service callbacks, never by the store
        // details callback.
        showLoading();
        share = App.getShare();
        storeId = getIntent().getIntExtra("storeId", 0);
        homeTitleId = share.getString("regionId", "");
        opCode = App.sharePreferenceUtil.getStringValue("opCode");
        serviceLeftPresenter = new ServiceLeftPresenter(new getServiceLeftPresent());
        serviceRightPresenter = new ServiceRightPresenter(new getServiceRightPresent());
        shopDetailsPresenter = new ShopDetailsPresenter(new getStoreDetailsPresent());
        collectionStorePresenter = new CollectionStorePresenter(new collectionStorePresent());
        cancelCollectionStorePresenter = new CancelCollectionStorePresenter(new collectionStorePresent());
        // This instance goes to the services list further down, and the category column gets its
        // own, because a LayoutManager can be attached to only one RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvColumnShopPage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        serviceLeftAdapter = new ServiceLeftAdapter(this);
        rvColumnShopPage.setAdapter(serviceLeftAdapter);
        xrvGoodsShopPage.setLayoutManager(layoutManager);
        serviceRightAdapter = new ServiceRightAdapter(this);
        xrvGoodsShopPage.setAdapter(serviceRightAdapter);
        //下拉加载更多是否显示
        xrvGoodsShopPage.setLoadingMoreEnabled(true);
        //显示刷新
        xrvGoodsShopPage.setPullRefreshEnabled(true);
        xrvGoodsShopPage.refresh();

        initApi();
    }

    private void initApi() {
        // Services are not requested here because they need a classId, which only the category
        // response supplies.
        shopDetailsPresenter.reqeust(String.valueOf(storeId), opCode);
        serviceLeftPresenter.reqeust(storeId);
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBarShopPage.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The dialog shows the store's service phone, so tapping before the details arrive
                // does nothing.
                if (shopDetailsBean == null) {
                    return;
                }
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_quick_phone)     // 设置dialog布局文件
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                TextView textView = holder.getView(R.id.btn_call_up);
                                textView.setText("拨打电话: " + shopDetailsBean.getService_phone());
                                holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });

                                holder.setOnClickListener(R.id.btn_call_up, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // ACTION_DIAL only opens the dialer with the number filled
                                        // in and places no call, so no call permission is needed.
                                        Intent intent2 = new Intent(Intent.ACTION_DIAL);
                                        intent2.setData(Uri.parse("tel:" + shopDetailsBean.getService_phone()));
                                        startActivity(intent2);
                                        dialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setDimAmount(0.2f)     // 黑暗度
                        .setWidth(350)      // 宽度
                        .setGravity(Gravity.BOTTOM)     // 显示位置
                        .show(getSupportFragmentManager());
            }
        });

        xrvGoodsShopPage.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While a services request is in flight, a refresh just stops the spinner;
                // clearing and requesting again would let two responses both be appended.
                if (serviceRightPresenter.isRunning()) {
                    xrvGoodsShopPage.refreshComplete();
                    return;
                }
                // The success callback appends with addAll, so the list must be emptied before
                // each new request.
                serviceRightAdapter.clearList();
                serviceRightPresenter.reqeust(storeId, classId, homeTitleId);
            }

            @Override
            public void onLoadMore() {
                // The category's services come in one response, so there is no further page.
                xrvGoodsShopPage.loadMoreComplete();
            }
        });
        serviceLeftAdapter.setOnItemClickListener(new ServiceLeftAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position, String className, int id) {
                // A tap empties the services list, passes the tapped position to the category
                // adapter and redraws the whole column, then loads the tapped category's services.
                showLoading();
                mPage = 1;
                classId = id;
                serviceRightAdapter.clearList();
                serviceLeftAdapter.setmPosition(position);
                serviceLeftAdapter.notifyDataSetChanged();
                serviceRightPresenter.reqeust(storeId, id, homeTitleId);
            }
        });

        serviceRightAdapter.setOnItemClickListener(new ServiceRightAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // The click callback supplies only an int, which is passed on as productsID;
                // productsType is fixed at 3 for this screen.
                Intent intent = new Intent(ServiceShopPageActivity.this, ServiceDetailsActivity.class);
                intent.putExtra("productsID", position);
                intent.putExtra("productsType", 3);
                startActivity(intent);
            }
        });
    }


    @OnClick({R.id.iv_shop_collection})
    public void onViewClicked(View view) {
        // isFastClick comes from the base activity; a rapid repeat tap only shows a toast and
        // sends no request.
        if (isFastClick()) {
            ToastUtils.show("请勿连续点击");
            return;
        }
        switch (view.getId()) {
            case R.id.iv_shop_collection:
                // The favorite requests need the store id from the details response, so taps
                // before it arrives are ignored.
                if (shopDetailsBean == null) {
                    break;
                }
                // The flag and the star icon change before the request returns; its callback only
                // shows a toast and leaves both as set here.
                if (is_favorite == 0) {
                    is_favorite = 1;
                    collectionStorePresenter.reqeust(shopDetailsBean.getId());
                    ivShopCollection.setImageResource(R.mipmap.iv_red_stars_checked);
                } else {
                    is_favorite = 0;
                    cancelCollectionStorePresenter.reqeust(shopDetailsBean.getId());
                    ivShopCollection.setImageResource(R.mipmap.iv_red_stars_normal);
                }
                break;
        }
    }

    /**
     * The title bar's back arrow also ends the screen through this method.
     */
    @Override
    protected void destoryData() {
        finish();
    }

    private class getServiceLeftPresent implements DataCall<Result<List<ServiceLeftBean>>> {
        @Override
        public void onSuccess(Result<List<ServiceLeftBean>> data) {
            // Only a 200 response with at least one category fills the column; otherwise loading
            // is closed and the column keeps what it had.
            if (data.getStatus_code() == 200 && data.getData().size() > 0) {
                // For example, categories with ids 5 and 8 set classId to 5 and request the
                // services of category 5.
                classId = data.getData().get(0).getId();
                serviceRightPresenter.reqeust(storeId, classId, homeTitleId);
                // Clearing before addAll makes a repeated response replace the column instead of
                // appending to it.
                serviceLeftAdapter.clearList();
                serviceLeftAdapter.addAll(data.getData());
                serviceLeftAdapter.notifyDataSetChanged();
            } else {
                closeLoading();
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    private class getServiceRightPresent implements DataCall<Result<List<ServiceRightBean>>> {
        @Override
        public void onSuccess(Result<List<ServiceRightBean>> data) {
            if (data.getStatus_code() == 200) {
                // Appends the new services; every caller clears the adapter before making this
                // request.
                serviceRightAdapter.addAll(data.getData());
                serviceRightAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(data.getMessage());
            }
            // Both spinners and the loading state are stopped on every outcome, whether the
            // request came from the first load, a category tap or a refresh.
            xrvGoodsShopPage.loadMoreComplete();
            xrvGoodsShopPage.refreshComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            xrvGoodsShopPage.loadMoreComplete();
            xrvGoodsShopPage.refreshComplete();
            closeLoading();
        }
    }

    private class getStoreDetailsPresent implements DataCall<Result<ShopDetailsBean>> {
        @Override
        public void onSuccess(Result<ShopDetailsBean> data) {
            // On any other status the header stays empty and shopDetailsBean stays null, so the
            // phone dialog and the star remain inactive.
            if (data.getStatus_code() == 200) {
                shopDetailsBean = data.getData();
                titleBarShopPage.setTitle(shopDetailsBean.getName());
                tvShopPageName.setText(shopDetailsBean.getCategory());
                tvShopPageAddress.setText("地址: " + shopDetailsBean.getAddress());
                tvShopPagePhone.setText("电话: " + shopDetailsBean.getService_phone());
                Glide.with(ServiceShopPageActivity.this).load(data.getData().getLogo()).into(ivShopPageLogo);
                // The favorite state comes from the response's meta block, not from the store
                // bean.
                is_favorite = data.getMeta().getIs_favorite();
                if (is_favorite == 0) {
                    ivShopCollection.setImageResource(R.mipmap.iv_red_stars_normal);
                } else {
                    ivShopCollection.setImageResource(R.mipmap.iv_red_stars_checked);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Serves both the favorite and the unfavorite presenter. When it runs, is_favorite already
     * holds the new state, so 0 means an unfavorite request succeeded. For example, a tap while
     * the flag is 1 sets it to 0 and sends the cancel request, and its success shows the cancel
     * toast.
     */
    private class collectionStorePresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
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


}
