/*
 * Lists the coupons that can be used on an order and returns the one the user taps to the calling
 * screen. The caller passes the order amount, store id and product ids as intent extras. initApi
 * packs these into a request map for AvailableCouponPresenter, and its getCouponCorePresent
 * callback appends the coupons to AvailableCouponAdapter and ends the indicators. Tapping a coupon
 * checks its minimum spend against the order amount before returning it with result code 400.
 * Pull-to-refresh clears the list and repeats the same request, and destoryData unbinds the
 * presenter and finishes.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallero.daming.R;
import com.zallero.daming.adapter.AvailableCouponAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.CouponCoreBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.AvailableCouponPresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SettlementCouponActivity extends BaseActivity {

    @BindView(R.id.settlement_coupon_titleBar)
    TitleBar settlementCouponTitleBar;
    @BindView(R.id.xrv_settlement_coupon)
    XRecyclerView xrvSettlementCoupon;
    private AvailableCouponPresenter availableCouponPresenter;
    private AvailableCouponAdapter availableCouponAdapter;
    /**
     * Order amount from the "mPrice" extra; it is 0 when the caller did not pass one.
     */
    private double mPrice;
    private String storeId;//店铺id
    private String[] productStr;//商品id
    private String[] productIdArr;//商品id

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        mPrice = getIntent().getDoubleExtra("mPrice",0);
        storeId = getIntent().getStringExtra("storeId");
        productIdArr = getIntent().getStringArrayExtra("product_id");
        productStr = getIntent().getStringArrayExtra("productStr");

        availableCouponPresenter = new AvailableCouponPresenter(new getCouponCorePresent());

        xrvSettlementCoupon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        availableCouponAdapter = new AvailableCouponAdapter(this);
        xrvSettlementCoupon.setAdapter(availableCouponAdapter);
        xrvSettlementCoupon.setLoadingMoreEnabled(false);

        xrvSettlementCoupon.refresh();
        initApi();

    }

    /**
     * Builds the query from the extras read in initData, so it must run after them. For example,
     * productStr {"12","15"} becomes product_id "[12, 15]" through Arrays.toString, and a null
     * array becomes "null".
     */
    private void initApi() {
        HashMap hashMap = new HashMap();
        hashMap.put("product_amount", mPrice);
        hashMap.put("store_id",storeId);
        hashMap.put("product_id", Arrays.toString(productStr));

        availableCouponPresenter.reqeust(hashMap);
    }

    @Override
    protected void initListener() {
        super.initListener();

        settlementCouponTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
        availableCouponAdapter.setOnItemClickListener(new AvailableCouponAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int couponId, String minAmount, String value, int position, boolean isScale) {
                // Throws NumberFormatException if minAmount is not numeric, and
                // NullPointerException if it is null.
                double minAmountD = Double.parseDouble(minAmount);
                // A coupon applies only when the order reaches its minimum. With mPrice 50, a
                // minAmount of "30" returns the coupon, while "60" shows a toast instead.
                if (mPrice>=minAmountD){
                    Intent intent = new Intent();
                    intent.putExtra("couponId", couponId);
                    intent.putExtra("min_amount", minAmount);
                    intent.putExtra("mValue", value);
                    intent.putExtra("isScale", isScale);
                    // Result code 400 sends couponId, min_amount, mValue and isScale back to the
                    // caller, exactly as the adapter reported them.
                    setResult(400, intent);
                    destoryData();
                }else {
                    ToastUtils.show("不满足要求");
                }

            }
        });
        xrvSettlementCoupon.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While a request is running, this stops the spinner and does not send another
                // request.
                if (availableCouponPresenter.isRunning()) {
                    xrvSettlementCoupon.refreshComplete();
                    return;
                }
                // onSuccess only appends, so the list must be emptied here or each refresh would
                // repeat every coupon.
                availableCouponAdapter.clearList();
                initApi();
            }

            @Override
            public void onLoadMore() {

            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_settlement_coupon_page;
    }

    @Override
    protected void destoryData() {
        if (availableCouponPresenter != null) {
            availableCouponPresenter.unBind();
        }
        finish();
    }

    private class getCouponCorePresent implements DataCall<Result<List<CouponCoreBean>>> {

        @Override
        public void onSuccess(Result<List<CouponCoreBean>> data) {
            if (data.getStatus_code() == 200) {
                // Appends without clearing and relies on onRefresh having emptied the adapter
                // first.
                availableCouponAdapter.addAll(data.getData());
                availableCouponAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(data.getMessage());
            }
            xrvSettlementCoupon.refreshComplete();
            xrvSettlementCoupon.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            // Only refreshComplete is called here, since load-more is disabled in initData.
            xrvSettlementCoupon.refreshComplete();
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }
}
