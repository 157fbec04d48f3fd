/*
 * Lists coupons for the current site and lets the user claim one. initData shows a loading
 * indicator, creates the list and claim presenters, and sets up XRecyclerView with load-more off.
 * It then requests coupons using the site code from App. Pull-to-refresh clears the adapter and
 * repeats that request unless one is still running. Tapping an item passes the adapter's int to
 * the claim presenter. Both callbacks close the loading indicator and treat status 200 as success.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.CouponCorePageAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.CouponCoreBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.CouponCorePagePresenter;
import com.zallero.daming.presenter.ReceiveCouponPresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponCorePageActivity extends BaseActivity {
    @BindView(R.id.coupon_core_page_titleBar)
    TitleBar couponCorePageTitleBar;
    @BindView(R.id.xrv_coupon_core_page)
    XRecyclerView xrvCouponCorePage;
    private CouponCorePagePresenter couponCorePagePresenter;
    private CouponCorePageAdapter couponCorePageAdapter;
    private ReceiveCouponPresenter receiveCouponPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_core_page;
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        couponCorePagePresenter = new CouponCorePagePresenter(new getCouponCorePresent());
        receiveCouponPresenter = new ReceiveCouponPresenter(new receiveCouponPresent());
        xrvCouponCorePage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        couponCorePageAdapter = new CouponCorePageAdapter(this);
        xrvCouponCorePage.setAdapter(couponCorePageAdapter);
        // Load-more is off, so onLoadMore stays empty and the loadMoreComplete calls only reset
        // the footer state.
        xrvCouponCorePage.setLoadingMoreEnabled(false);
        // Puts the list into its refreshing state; the list callbacks end it with refreshComplete.
        xrvCouponCorePage.refresh();
        Map map = new HashMap<>();
        map.put("code", App.getSiteCode());
        couponCorePagePresenter.reqeust(map);
    }

    @Override
    protected void initListener() {
        super.initListener();
        couponCorePageTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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


        couponCorePageAdapter.setOnItemClickListener(new CouponCorePageAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int n) {
                // The int from the adapter goes to reqeust unchanged, and loading stays visible
                // until receiveCouponPresent closes it.
                receiveCouponPresenter.reqeust(n);
                showLoading();
            }
        });
        xrvCouponCorePage.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While a request is still running, the pull is ended at once and the list is left
                // alone. This keeps two responses from both appending rows.
                if (couponCorePagePresenter.isRunning()) {
                    xrvCouponCorePage.refreshComplete();
                    return;
                }
                // Clearing happens before the request, and onSuccess appends with addAll, so the
                // list stays empty until the response arrives.
                couponCorePageAdapter.clearList();
                Map map = new HashMap<>();
                map.put("code", App.getSiteCode());
                couponCorePagePresenter.reqeust(map);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    protected void destoryData() {
        // The null checks cover a call made before initData has created the presenters.
        if (couponCorePagePresenter != null) {
            couponCorePagePresenter.unBind();
        }
        if (receiveCouponPresenter != null) {
            receiveCouponPresenter.unBind();
        }
        finish();
    }


    private class getCouponCorePresent implements DataCall<Result<List<CouponCoreBean>>> {

        @Override
        public void onSuccess(Result<List<CouponCoreBean>> data) {
            // Only status 200 appends rows. Other codes still stop the refresh and loading
            // indicators but add nothing.
            if (data.getStatus_code() == 200) {
                couponCorePageAdapter.addAll(data.getData());
                couponCorePageAdapter.notifyDataSetChanged();
            }
            xrvCouponCorePage.refreshComplete();
            xrvCouponCorePage.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable error) {
            xrvCouponCorePage.refreshComplete();
            xrvCouponCorePage.loadMoreComplete();
            closeLoading();
            ToastUtils.show(error.getMessage());
        }

    }

    private class receiveCouponPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            if (data.getStatus_code() == 200) {
                ToastUtils.show("领取成功");
            } else {
                // On any status other than 200, the server's own message is shown.
                ToastUtils.show(data.getMessage());
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable error) {
            closeLoading();
            ToastUtils.show(error.getMessage());
        }
    }
}
