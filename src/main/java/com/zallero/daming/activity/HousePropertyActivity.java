/*
 * Lists the houses bound to the current user and offers a button to add one. initData sets up a
 * vertical XRecyclerView with load-more turned off and requests the rooms using stored login
 * values. Pull-to-refresh clears the adapter and requests again, unless a request is still
 * running. A non-empty list fills the adapter along with the stored region name. An empty list, a
 * non-success type or an error shows a dialog whose two buttons both close the screen.
 */
package com.zallero.daming.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.HousePropertyAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.RoomListBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.QueryRoomPresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class HousePropertyActivity extends BaseActivity {
    @BindView(R.id.house_property_titleBar)
    TitleBar housePropertyTitleBar;
    @BindView(R.id.xrv_house_property)
    XRecyclerView xrvHouseProperty;
    @BindView(R.id.btn_house_property_add)
    Button mBtnAdd;

    private HousePropertyAdapter housePropertyAdapter;
    private QueryRoomPresenter queryRoomPresenter;
    /**
     * Set in initApi. The room callback later reads regionName from it.
     */
    private SharedPreferences share;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_property;
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        queryRoomPresenter = new QueryRoomPresenter(new getPropertyUserPresent());
        xrvHouseProperty.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        housePropertyAdapter = new HousePropertyAdapter(this);
        xrvHouseProperty.setAdapter(housePropertyAdapter);
        // Only pull-to-refresh is used, so onLoadMore stays empty.
        xrvHouseProperty.setLoadingMoreEnabled(false);
        initApi();
    }

    private void initApi() {
        // A missing login key yields an empty string in the request map.
        share = App.getShare();
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", share.getString("memberId", ""));
        map.put("regionId", share.getString("regionId", ""));
        map.put("token", share.getString("wgToken", ""));
        queryRoomPresenter.reqeust(map);
    }

    @Override
    protected void initListener() {
        super.initListener();
        housePropertyTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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

        xrvHouseProperty.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh while a request is still running just stops the spinner, so two
                // requests never overlap.
                if (queryRoomPresenter.isRunning()) {
                    xrvHouseProperty.refreshComplete();
                    return;
                }
                // Empties the adapter first, so the response is added to an empty list.
                housePropertyAdapter.clearList();
                initApi();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @OnClick(R.id.btn_house_property_add)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_house_property_add:
                startActivity(new Intent(this, HousePropertyAddActivity.class));
                break;
        }
    }

    /**
     * Both buttons call destoryData, so the dialog only lets the user leave.
     */
    private void showTime() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("友情提示");
        builder.setMessage("您还没有绑定房间，暂时不能操作");
        //设置确定按钮点击事件
        builder.setNegativeButton("确定", (dialog, which) -> {
            destoryData();
        });
        builder.setPositiveButton("取消", (dialog, which) -> {
            destoryData();
        });
        builder.show();
    }

    private class getPropertyUserPresent implements DataCall<Result<RoomListBean>> {
        @Override
        public void onSuccess(Result<RoomListBean> result) {
            if (result.getType().equals("success")) {
                // The stored regionName goes to the adapter with the rows; it is an empty string
                // if it was never saved.
                if (result.getData().getList().size() > 0) {
                    String regionName = share.getString("regionName", "");
                    housePropertyAdapter.addAll(result.getData().getList(), regionName);
                    housePropertyAdapter.notifyDataSetChanged();
                } else {
                    showTime();
                }
            } else {
                showTime();
            }
            // Ends both indicators on every success path, including the cases that show the
            // dialog.
            xrvHouseProperty.refreshComplete();
            xrvHouseProperty.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable error) {
            closeLoading();
            xrvHouseProperty.refreshComplete();
            xrvHouseProperty.loadMoreComplete();
            // An error is handled like an empty list: it shows the dialog that only offers
            // leaving.
            showTime();
            Log.d("TAG", "" + error.getMessage());
        }
    }

    @Override
    protected void destoryData() {
        // The null check skips the presenter if it was never created, and unbinding happens before
        // finish.
        if (queryRoomPresenter != null) {
            queryRoomPresenter.unBind();
        }
        finish();
    }
}
