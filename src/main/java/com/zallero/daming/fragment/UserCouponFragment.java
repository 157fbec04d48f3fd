/*
 * Shows one type of the user's coupons in a vertical pull-to-refresh list and opens a coupon's
 * details when it is tapped. The type travels through the fragment arguments. initData wires up
 * the presenter and adapter, and either onLazyLoad or a pull-down sends the request. The inner
 * callback then fills the adapter and stops the refresh and loading indicators. Load-more is
 * switched off, so each pull-down replaces the whole list.
 */
package com.zallero.daming.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.activity.CouponDetailsActivity;
import com.zallero.daming.adapter.UserCorePageAdapter;
import com.zallero.daming.base.BaseLazyFragment;
import com.zallero.daming.bean.CouponCoreBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.UserCouponPresenter;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class UserCouponFragment extends BaseLazyFragment {
    @BindView(R.id.xrv_frag_user_coupon)
    XRecyclerView xrvFragUserCoupon;
    private int type;
    private UserCouponPresenter userCouponPresenter;
    private UserCorePageAdapter userCorePageAdapter;

    /**
     * The type is stored as a string and parsed back in initData, so newInstance(3) yields a type
     * of 3 once the view is set up.
     */
    public static UserCouponFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", String.valueOf(type));
        UserCouponFragment userCouponFragment = new UserCouponFragment();
        userCouponFragment.setArguments(bundle);
        return userCouponFragment;
    }

    public int getType() {
        return type;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // Without arguments, type keeps its default of 0.
        if (bundle != null) {
            type = Integer.valueOf(bundle.getString("type"));
        }
        userCouponPresenter = new UserCouponPresenter(new getCouponCorePresent());

        xrvFragUserCoupon.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        userCorePageAdapter = new UserCorePageAdapter(getActivity());
        xrvFragUserCoupon.setAdapter(userCorePageAdapter);
        //禁用上拉加载更多
        xrvFragUserCoupon.setLoadingMoreEnabled(false);
        xrvFragUserCoupon.refresh();
    }

    @Override
    public void onLazyLoad() {
        showLoading();
        userCouponPresenter.reqeust(type, App.getSiteCode());
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_user_coupon;
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        userCorePageAdapter.setOnItemClickListener(new UserCorePageAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int couponPivotId, String amount, String scope, int couponId) {
                Intent intent = new Intent(getActivity(), CouponDetailsActivity.class);
                intent.putExtra("couponId", couponId);
                intent.putExtra("couponPivotId", couponPivotId);
                startActivity(intent);
            }
        });

        userCorePageAdapter.setOnButtonClickListener(new UserCorePageAdapter.OnButtonClickListener() {
            @Override
            public void OnButtonClick() {
                ToastUtils.show("普通商品可用");
            }
        });

        xrvFragUserCoupon.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-down while a request is still in flight only stops the spinner, so two
                // responses cannot both append to the list.
                if (userCouponPresenter.isRunning()) {
                    xrvFragUserCoupon.refreshComplete();
                    return;
                }
                // The list is emptied before the request because onSuccess appends with addAll;
                // without this, each refresh would show the coupons twice.
                userCorePageAdapter.clearList();
                userCouponPresenter.reqeust(UserCouponFragment.this.type, App.getSiteCode());
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        // The presenter is created in initData, so it can still be null here if the view goes away
        // before initData ran.
        if (userCouponPresenter != null) {
            userCouponPresenter.unBind();
        }
    }

    /**
     * Receives the coupon list result. Both the success and the error path end the refresh and
     * load-more indicators and close the loading dialog, so the screen does not stay busy.
     */
    private class getCouponCorePresent implements DataCall<Result<List<CouponCoreBean>>> {
        @Override
        public void onSuccess(Result<List<CouponCoreBean>> listResult) {
            // Only a status code of 200 adds items. Any other code still ends the spinners but
            // leaves the adapter as it was.
            if (listResult.getStatus_code() == 200) {
                userCorePageAdapter.addAll(listResult.getData());
                userCorePageAdapter.notifyDataSetChanged();
            }
            xrvFragUserCoupon.refreshComplete();
            xrvFragUserCoupon.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            xrvFragUserCoupon.refreshComplete();
            xrvFragUserCoupon.loadMoreComplete();
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }
}
