/*
 * Lists the services of one category, chosen by the cateId extra, with the name extra as the page
 * title. initData sets up the list and sends the first request. Pull-to-refresh clears the adapter
 * and repeats the same request, and the callback appends any returned items and ends the refresh
 * and loading states. Load-more is off and requests carry no page number. Tapping an item opens
 * ServiceShopPageActivity with the tapped int as the storeId extra.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.ServiceTypeOneAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.ServicePageTypeOneBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.ServicePageTypeOnePresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServicePageTypeOneActivity extends BaseActivity {
    @BindView(R.id.xrv_like_service)
    XRecyclerView xrvLikeService;
    @BindView(R.id.like_service_titleBar)
    TitleBar likeServiceTitleBar;
    private SharedPreferences share;
    private String homeTitleId;
    private ServicePageTypeOnePresenter servicePageTypeOnePresenter;
    private ServiceTypeOneAdapter serviceTypeOneAdapter;
    private int mPage = 1;
    private String cateId;
    private String name;

    @Override
    protected void initView() {
        super.initView();
        share = App.getShare();
        homeTitleId = share.getString("regionId", "");
        cateId = getIntent().getStringExtra("cateId");
        name = getIntent().getStringExtra("name");
        likeServiceTitleBar.setTitle(name);
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        servicePageTypeOnePresenter = new ServicePageTypeOnePresenter(new getServiceTypeOnePresent());
        xrvLikeService.setLayoutManager(new LinearLayoutManager(ServicePageTypeOneActivity.this, LinearLayoutManager.VERTICAL, false));
        serviceTypeOneAdapter = new ServiceTypeOneAdapter(ServicePageTypeOneActivity.this);
        xrvLikeService.setAdapter(serviceTypeOneAdapter);
        // With load-more disabled, only pull-to-refresh and the first call to initApi fetch data.
        xrvLikeService.setLoadingMoreEnabled(false);
        xrvLikeService.refresh();

        initApi();
    }

    private void initApi() {
        // Each request sends cate_id from the intent and the site code from App, and nothing else.
        Map<String,String> map = new HashMap<>();
        map.put("cate_id", cateId);
        map.put("code", App.getSiteCode());
        servicePageTypeOnePresenter.reqeust(map);
    }

    @Override
    protected void initListener() {
        super.initListener();
        likeServiceTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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

        xrvLikeService.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A request still in flight ends the refresh spinner and skips a second request,
                // so one result is not appended twice.
                if (servicePageTypeOnePresenter.isRunning()) {
                    xrvLikeService.refreshComplete();
                    return;
                }
                // The list is cleared before the request because onSuccess appends with addAll
                // instead of replacing the items.
                serviceTypeOneAdapter.clearList();
                initApi();
            }

            @Override
            public void onLoadMore() {
            }
        });
        serviceTypeOneAdapter.setOnItemClickListener(new ServiceTypeOneAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int positon) {
                Intent intent = new Intent(ServicePageTypeOneActivity.this,ServiceShopPageActivity.class);
                // The int the adapter passes to OnItemClick is forwarded unchanged as the storeId
                // extra.
                intent.putExtra("storeId",positon);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void destoryData() {
        // The null check keeps finish reachable even if initData never created the presenter.
        if (servicePageTypeOnePresenter != null) {
            servicePageTypeOnePresenter.unBind();
        }
        finish();
    }

    private class getServiceTypeOnePresent implements DataCall<Result<List<ServicePageTypeOneBean>>> {

        @Override
        public void onSuccess(Result<List<ServicePageTypeOneBean>> data) {
            if (data.getStatus_code() == 200) {
                // A null or empty list and a non-200 status both show the same no-data toast and
                // leave the adapter unchanged.
                if (data.getData() != null && !data.getData().isEmpty()) {
                    List<ServicePageTypeOneBean> servicePageTypeOneBeans = data.getData();
                    serviceTypeOneAdapter.addAll(servicePageTypeOneBeans);
                    serviceTypeOneAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show("暂无相关数据");
                }
            } else {
                ToastUtils.show("暂无相关数据");
            }
            // Refresh and load-more are ended after every success outcome, so the list's spinners
            // stop even when no data came back.
            xrvLikeService.refreshComplete();
            xrvLikeService.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            // Errors end only the refresh state, which is enough here since load-more is disabled.
            xrvLikeService.refreshComplete();
            closeLoading();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_type_one;
    }






}
