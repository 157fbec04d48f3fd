/*
 * Lists the current member's rental or sale house posts in a pull-to-refresh list with load-more
 * turned off. initApi builds one request map: the table name, a token and memberId read from
 * shared preferences, a filter on that memberId, and the columns wanted. houseLeasePresent appends
 * the returned list to the adapter and ends both the refresh animation and the loading indicator.
 * Pulling down clears the list and repeats the request unless one is already running. Tapping an
 * item opens its detail screen by id, and the right title button opens the screen for posting a
 * new listing.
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
import com.zallero.daming.bean.PropertyFilterMemberIdBean;
import com.zallero.daming.bean.PropertyNoticeBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.PropertyNoticePresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;

public class MyHouseLeaseActivity extends BaseActivity {
    @BindView(R.id.titleBar_my_house_lease)
    TitleBar titleBarMyHouseLease;
    @BindView(R.id.xrv_my_house_lease_list)
    XRecyclerView xrvMyHouseLeaseList;

    private HouseLeaseListAdapter houseLeaseListAdapter;
    private PropertyNoticePresenter houseLeasePresenter;
    private SharedPreferences share;

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        // initApi reads this on every call. Both keys fall back to an empty string when nothing
        // has been stored.
        share = App.getShare();
        houseLeasePresenter = new PropertyNoticePresenter(new houseLeasePresent());
        xrvMyHouseLeaseList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        houseLeaseListAdapter = new HouseLeaseListAdapter(this);
        xrvMyHouseLeaseList.setAdapter(houseLeaseListAdapter);
        xrvMyHouseLeaseList.setLoadingMoreEnabled(false);
        xrvMyHouseLeaseList.refresh();
        initApi();
    }

    private void initApi() {
        String memberId = share.getString("memberId", "");
        // The columns limit the response to the fields the list rows show, plus memberId.
        String[] columns = {"image", "title", "roomMode", "region", "area", "houseStructure", "price", "memberId"};
        PropertyFilterMemberIdBean jsonBean = new PropertyFilterMemberIdBean();
        // The filter selects rows by the stored memberId. If no id has been stored, the empty
        // string is sent unchanged.
        jsonBean.setMemberId(new PropertyFilterMemberIdBean.Databean(memberId));
        HashMap<String, Object> map = new HashMap<>();
        map.put("table", "RentalSale");
        map.put("token", share.getString("wgToken", ""));
        map.put("filter", jsonBean);
        map.put("columns", columns);
        houseLeasePresenter.reqeust(map);
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBarMyHouseLease.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                startActivity(new Intent(MyHouseLeaseActivity.this, LaunchHouseLeaseActivity.class));
            }
        });
        houseLeaseListAdapter.setOnItemClickListener(new HouseLeaseListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String houseId) {
                Intent intent = new Intent(MyHouseLeaseActivity.this, HouseLeaseDetailsActivity.class);
                intent.putExtra("leaseHouseId", houseId);
                startActivity(intent);
            }
        });
        xrvMyHouseLeaseList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While a request is still running, the gesture just ends, so two responses can
                // never both append to the list.
                if (houseLeasePresenter.isRunning()) {
                    xrvMyHouseLeaseList.refreshComplete();
                    return;
                }
                // The list is cleared before reloading because onSuccess appends with addAll;
                // without this, a refresh would duplicate every entry.
                houseLeaseListAdapter.clearList();
                initApi();
                showLoading();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    private class houseLeasePresent implements DataCall<Result<PropertyNoticeBean>> {

        @Override
        public void onSuccess(Result<PropertyNoticeBean> data) {
            // Success is judged by the type string equal to "success". Any other type shows the
            // server's content text instead of the list.
            if (data.getType().equals("success")) {
                houseLeaseListAdapter.addAll(data.getData().getList());
                houseLeaseListAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(data.getContent());
            }
            // The refresh header and the loading indicator are stopped on both paths, so neither
            // stays on screen after a failed response.
            xrvMyHouseLeaseList.refreshComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable error) {
            xrvMyHouseLeaseList.refreshComplete();
            closeLoading();
            // Any request error shows the generic toast "failed" and leaves the cleared list
            // empty.
            ToastUtils.show("失败");
        }
    }

    @Override
    protected void destoryData() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_house_lease;
    }
}
