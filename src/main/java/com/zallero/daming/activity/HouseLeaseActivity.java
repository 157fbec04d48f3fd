/*
 * Shows a vertical list of rental and sale listings whose room status is EXAMINATION_PASSED,
 * fetched from the RentalSale table through a PropertyNoticePresenter. initData sets up the list
 * and presenter and sends the first request. Each pull-to-refresh clears the adapter and asks
 * again, unless a request is still running. Results come back in the inner DataCall, which either
 * fills the adapter or shows the server's message, and in both cases ends the refresh and loading
 * indicators. Tapping a row opens the details screen with that row's id, and the right title
 * button opens the user's own listings.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.HouseLeaseListAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.PropertyFilterRoomStatusBean;
import com.zallero.daming.bean.PropertyNoticeBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.PropertyNoticePresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;

/**
 * 租售房屋
 * */
public class HouseLeaseActivity extends BaseActivity {

    @BindView(R.id.titleBar_house_lease)
    TitleBar titleBarHouseLease;
    @BindView(R.id.xrv_house_lease_list)
    XRecyclerView xrvHouseLeaseList;
    private HouseLeaseListAdapter houseLeaseListAdapter;
    private PropertyNoticePresenter houseLeasePresenter;
    private SharedPreferences share;

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        share = App.getShare();
        houseLeasePresenter = new PropertyNoticePresenter(new houseLeasePresent());
        xrvHouseLeaseList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        houseLeaseListAdapter = new HouseLeaseListAdapter(this);
        xrvHouseLeaseList.setAdapter(houseLeaseListAdapter);
        // Only pull-to-refresh is used; no paging parameters are sent, so load-more is turned off.
        xrvHouseLeaseList.setLoadingMoreEnabled(false);
        xrvHouseLeaseList.refresh();
        initApi();
    }

    private void initApi() {
        // Names the columns the server returns for each listing row.
        String[] columns = {"image", "title", "roomMode", "region", "area", "houseStructure", "price","roomStatus"};
        PropertyFilterRoomStatusBean filter = new PropertyFilterRoomStatusBean();
        filter.setRoomStatus(new PropertyFilterRoomStatusBean.Databean("EXAMINATION_PASSED"));
        HashMap<String,Object> params = new HashMap<>();
        params.put("table","RentalSale");
        // Sends the saved token, or an empty string if none is stored.
        params.put("token", share.getString("wgToken",""));
        params.put("filter",filter);
        params.put("columns",columns);
        houseLeasePresenter.reqeust(params);
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBarHouseLease.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                startActivity(new Intent(HouseLeaseActivity.this,MyHouseLeaseActivity.class));
            }
        });
        houseLeaseListAdapter.setOnItemClickListener(new HouseLeaseListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String leaseHouseId) {
                Intent intent = new Intent(HouseLeaseActivity.this,HouseLeaseDetailsActivity.class);
                intent.putExtra("leaseHouseId",leaseHouseId);
                startActivity(intent);
            }
        });
        xrvHouseLeaseList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While a request is in flight the pull is simply ended, so two responses cannot
                // both append rows.
                if (houseLeasePresenter.isRunning()){
                    xrvHouseLeaseList.refreshComplete();
                }else {
                    // The adapter is emptied first because onSuccess appends rows instead of
                    // replacing them.
                    houseLeaseListAdapter.clearList();
                    initApi();
                }
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    protected void destoryData() {
        // Also reached from the title bar's left button, so leaving through the title bar unbinds
        // the presenter before finishing.
        if (houseLeasePresenter != null){
            houseLeasePresenter.unBind();
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_lease;
    }


    private class houseLeasePresent implements DataCall<Result<PropertyNoticeBean>> {

        @Override
        public void onSuccess(Result<PropertyNoticeBean> result) {
            // Any type other than "success" is treated as a failure, and its content text is
            // shown.
            if (result.getType().equals("success")){
                houseLeaseListAdapter.addAll(result.getData().getList());
                houseLeaseListAdapter.notifyDataSetChanged();
            }else {
                ToastUtils.show(result.getContent());
            }
            // Runs on both branches, so the pull-to-refresh header and the loading view are
            // dismissed even when the server reports failure.
            xrvHouseLeaseList.refreshComplete();
            closeLoading();
        }


        @Override
        public void onError(Throwable e) {
            // A failed call ends both indicators the same way and shows a fixed failure toast
            // instead of the error's text.
            xrvHouseLeaseList.refreshComplete();
            closeLoading();
            ToastUtils.show("失败");
        }
    }
}
