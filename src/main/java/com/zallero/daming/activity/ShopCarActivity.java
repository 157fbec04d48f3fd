/*
 * Shows the shopping cart as an expandable list, with a select-all toggle, total price, settlement
 * button and delete icon in a bottom bar. Three presenters work together. QueryShopCarPresenter
 * loads the cart, and DeleteShopCartPresenter and UpdataShopCartPresenter both run that query
 * again after a successful change, so the screen is rebuilt after each edit. Cart data goes
 * through initExpandableListViewData, which either fills and expands the list or shows the
 * empty-cart placeholder. The adapter reports deletions and count changes through listeners set in
 * initListener, which needs the adapter that initData creates. destoryData unbinds all three
 * presenters before finishing.
 */
package com.zallero.daming.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zallero.daming.R;
import com.zallero.daming.adapter.ShoppingCarAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.ShopCartBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.DeleteShopCartPresenter;
import com.zallero.daming.presenter.QueryShopCarPresenter;
import com.zallero.daming.presenter.UpdataShopCartPresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.HashMap;
import java.util.List;

public class ShopCarActivity extends BaseActivity {

    @BindView(R.id.shop_car_titleBar)
    TitleBar shopCarTitleBar;
    @BindView(R.id.iv_shop_car_null)
    ImageView ivShopCarNull;
    @BindView(R.id.tv_shop_car_null)
    TextView tvShopCarNull;
    @BindView(R.id.iv_shop_car_delete)
    ImageView ivShopCarDelete;
    @BindView(R.id.elv_shopping_car)
    ExpandableListView elvShoppingCar;
    @BindView(R.id.rl_shop_car_bottom)
    LinearLayout rlShopCarBottom;
    private QueryShopCarPresenter queryShopCarPresenter;
    private ShoppingCarAdapter shoppingCarAdapter;
    @BindView(R.id.ckbx_select_all)
    ImageView ckbxSelectAll;
    @BindView(R.id.tv_price_name)
    TextView tvPriceName;
    @BindView(R.id.tv_shop_car_price)
    TextView tvShopCarPrice;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.srl_shop_cart)
    SmartRefreshLayout srlShopCart;
    private DeleteShopCartPresenter deleteShopCartPresenter;
    private UpdataShopCartPresenter updataShopCartPresenter;


    @Override
    protected void initData() {
        super.initData();
        showLoading();
        queryShopCarPresenter = new QueryShopCarPresenter(new getProductsDetailsPresent());
        deleteShopCartPresenter = new DeleteShopCartPresenter(new deleteShopCartPresent());
        updataShopCartPresenter = new UpdataShopCartPresenter(new updataShopCartPresent());
        // The adapter is given the select-all image, settlement text, delete icon and price text.
        // Apart from the delete icon's visibility, this activity never updates those views itself.
        shoppingCarAdapter = new ShoppingCarAdapter(this,ckbxSelectAll,tvSettlement,ivShopCarDelete,tvShopCarPrice);
        elvShoppingCar.setAdapter(shoppingCarAdapter);
        // Only pull-down refresh is used, because the cart arrives in a single response.
        srlShopCart.setEnableLoadMore(false);
        queryShopCarPresenter.reqeust();
    }

    @Override
    protected void initListener() {
        super.initListener();
        shopCarTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
        srlShopCart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ToastUtils.show("更新页面");
                // finishRefresh runs right after the request is sent, so the pull indicator closes
                // before the new data arrives.
                queryShopCarPresenter.reqeust();
                srlShopCart.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        shoppingCarAdapter.setOnDeleteListener(new ShoppingCarAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int[] temp) {
                // temp holds the ids of the items to delete. An empty array shows a toast and
                // opens no dialog.
                if (temp.length>0) {
                    NiceDialog.init()
                            .setLayoutId(R.layout.dialog_judge_layout)//设置dialog布局文件
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                    holder.setText(R.id.tv_dialog_count, "您是否确认删除");
                                    holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Loading is shown before the request and closed in
                                            // deleteShopCartPresent, whether the request succeeds
                                            // or fails.
                                            showLoading();
                                            deleteShopCartPresenter.reqeust(temp);
                                            dialog.dismiss();
                                        }
                                    });

                                }
                            })
                            .setDimAmount(0.4f)
                            .setWidth(280)
                            .setGravity(Gravity.CENTER)
                            .show(getSupportFragmentManager());
                }else {
                    ToastUtils.show("没有要删除的商品");
                }
            }
        });
        shoppingCarAdapter.setOnChangeCountListener(new ShoppingCarAdapter.OnChangeCountListener() {
            @Override
            public void onAddCount(int shopCartId) {
                HashMap temp = new HashMap();
                // Each tap changes the quantity by one: amount 1 with action "add" here and
                // "minus" below, sent for the cart row id the adapter passes in.
                temp.put("amount",1);
                temp.put("action","add");
                updataShopCartPresenter.reqeust(shopCartId,temp);
                showLoading();
            }

            @Override
            public void onSubCount(int shopCartId) {
                HashMap temp = new HashMap();
                temp.put("amount",1);
                temp.put("action","minus");
                updataShopCartPresenter.reqeust(shopCartId,temp);
                showLoading();
            }
        });
    }

    private void initExpandableListViewData(List<ShopCartBean> shoppingCarAdapterBean) {
        // A null or empty list takes the else branch, which hides the list and bottom bar and
        // shows the empty-cart image and text.
        if (shoppingCarAdapterBean != null && shoppingCarAdapterBean.size() > 0) {
            shoppingCarAdapter.setData(shoppingCarAdapterBean);
            // Every group is expanded after setData, so all items are visible without tapping.
            for (int i = 0; i < shoppingCarAdapter.getGroupCount(); i++) {
                elvShoppingCar.expandGroup(i);
            }
            elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // Returning true consumes group clicks, so the expanded groups cannot be
                    // collapsed.
                    return true;
                }
            });
            srlShopCart.setVisibility(View.VISIBLE);
            rlShopCarBottom.setVisibility(View.VISIBLE);
            ivShopCarDelete.setVisibility(View.VISIBLE);
            elvShoppingCar.setVisibility(View.VISIBLE);
            tvShopCarNull.setVisibility(View.GONE);
            ivShopCarNull.setVisibility(View.GONE);
        } else {
            srlShopCart.setVisibility(View.GONE);
            rlShopCarBottom.setVisibility(View.GONE);
            ivShopCarDelete.setVisibility(View.GONE);
            elvShoppingCar.setVisibility(View.GONE);
            tvShopCarNull.setVisibility(View.VISIBLE);
            ivShopCarNull.setVisibility(View.VISIBLE);
        }

        // Runs on both branches and ends any loading indicator still shown from initData, a delete
        // or a count change.
        closeLoading();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_cart;
    }


    @Override
    protected void destoryData() {
        // The null checks let this run even if initData never created the presenters.
        if (queryShopCarPresenter != null) {
            queryShopCarPresenter.unBind();
        }
        if (deleteShopCartPresenter != null) {
            deleteShopCartPresenter.unBind();
        }
        if (updataShopCartPresenter != null) {
            updataShopCartPresenter.unBind();
        }
        finish();
    }

    private class getProductsDetailsPresent implements DataCall<Result<List<ShopCartBean>>> {

        @Override
        public void onSuccess(Result<List<ShopCartBean>> data) {
            // The status code is not checked here. Whatever data holds is passed on, and a null
            // list shows the empty cart.
            initExpandableListViewData(data.getData());
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    private class deleteShopCartPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            closeLoading();
            if (data.getStatus_code() == 200) {
                ToastUtils.show("删除成功");
                // Reloads the cart so the removed rows and the new total appear. closeLoading has
                // already run, so no loading indicator shows during this reload.
                queryShopCarPresenter.reqeust();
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
    private class updataShopCartPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            // On success the whole cart is reloaded instead of updating just the one row, so
            // quantities and totals come from the fresh query.
            if (data.getStatus_code()==200){
                queryShopCarPresenter.reqeust();
            }else {
                ToastUtils.show(data.getMessage());
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }
}
