/*
 * Shows the logged-in member's balance records in a RecyclerView wrapped by a SmartRefreshLayout.
 * initView attaches balanceAdapter to the list. initData reads the stored LoginBean, creates
 * BalancePresenter with the getBalancePresent callback and calls initApi, which sends the token
 * and member id. Pull-to-refresh and load-more both clear the adapter and call initApi again, and
 * getBalancePresent fills the adapter and ends the spinners and the loading dialog. The title
 * bar's left button unbinds the presenter and finishes the activity.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.BalanceAdapter;
import com.zallero.daming.adapter.IntegralListAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.BalanceBean;
import com.zallero.daming.bean.IntegralListBean;
import com.zallero.daming.bean.LoginBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.BalancePresenter;
import com.zallero.daming.presenter.IntegralListPresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

public class IntegralListActivity extends BaseActivity {


    @BindView(R.id.pay_record_titleBar)
    TitleBar payRecordTitleBar;
    @BindView(R.id.rv_integral)
    RecyclerView rvIntegral;
    @BindView(R.id.sm_integral)
    SmartRefreshLayout smIntegral;

    /**
     * Reset to 1 on refresh; IntegralPresent reads it to choose between replacing and appending,
     * and advances it only after a non-empty page.
     */
    private int page = 1;
    /**
     * Loaded in initData from shared preferences under the key "LoginBean"; initApi dereferences
     * it, so it must be set before any request.
     */
    private LoginBean loginBean;
    private BalancePresenter balancePresenter;

    private IntegralListPresenter integralListPresenter;
    /**
     * Built in initView but not attached to the RecyclerView; only IntegralPresent writes to it.
     */
    private IntegralListAdapter adapter;

    private BalanceAdapter balanceAdapter;

    @Override
    protected void initView() {
        super.initView();
        balanceAdapter = new BalanceAdapter(this);
        adapter = new IntegralListAdapter(this);
        rvIntegral.setLayoutManager(new LinearLayoutManager(this));
        // The list shows balanceAdapter, the adapter that getBalancePresent fills.
        rvIntegral.setAdapter(balanceAdapter);
        smIntegral.setEnableRefresh(true);
        smIntegral.setEnableLoadMore(true);
        // Lets load-more fire even when the few rows shown don't fill the screen.
        smIntegral.setEnableLoadMoreWhenContentNotFull(true);
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        loginBean = (LoginBean) App.sharePreferenceUtil.getObjectValue("LoginBean");
        // Responses arrive on getBalancePresent, which touches the adapter and refresh layout
        // built in initView.
        balancePresenter = new BalancePresenter(new getBalancePresent());
        initApi();
    }

    private void initApi() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token",loginBean.getToken());
        params.put("member",loginBean.getMemberId());
        // The response goes to getBalancePresent; the same map is rebuilt on every call.
        balancePresenter.reqeust(params);
    }

    @Override
    protected void initListener() {
        super.initListener();
        payRecordTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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

        smIntegral.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // While a request is in flight, this stops the spinner and returns, so a second
                // overlapping request is never sent.
                if (balancePresenter.isRunning()){
                    smIntegral.finishRefresh();
                    return;
                }
                showLoading();
                // The page reset and clearList come before the request, so the response replaces
                // the old rows instead of being added after them.
                page = 1;
                balanceAdapter.clearList();
                initApi();
            }
        });

        smIntegral.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (balancePresenter.isRunning()){
                    smIntegral.finishLoadMore();
                    return ;
                }
                // Like refresh, this clears the adapter before repeating the same request, so the
                // response replaces the list.
                balanceAdapter.clearList();
                initApi();
            }
        });


    }

    @Override
    protected void destoryData() {
        // The null check covers a back press before initData has created the presenter.
        if (balancePresenter != null){
            balancePresenter.unBind();
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_list;
    }





    private class getBalancePresent implements DataCall<Result<List<BalanceBean>>> {

        @Override
        public void onSuccess(Result<List<BalanceBean>> data) {
            // Success is decided by the type string being "success"; any other type shows the
            // server's message and leaves the list unchanged.
            if (data.getType().equals("success")){
                balanceAdapter.addAll(data.getData(),2);
                balanceAdapter.notifyDataSetChanged();
            }else {
                ToastUtils.show(data.getMessage());
            }
            // Both spinners are finished because the callback can't tell whether a refresh or a
            // load-more started the request.
            smIntegral.finishRefresh();
            smIntegral.finishLoadMore();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            smIntegral.finishRefresh();
            smIntegral.finishLoadMore();
            closeLoading();
        }
    }

    /**
     * On status 200, a first page with data replaces the adapter's rows, and an empty first page
     * shows a "no data" toast. A later non-empty page is appended. page advances only when rows
     * arrive, so an empty later page leaves it unchanged.
     */
    private class IntegralPresent implements DataCall<Result<List<IntegralListBean>>>{

        @Override
        public void onSuccess(Result<List<IntegralListBean>> data) {
            closeLoading();
            smIntegral.finishRefresh();
            smIntegral.finishLoadMore();
            if (data.getStatus_code() == 200) {
                if (page == 1) {
                    if (data.getData() == null || data.getData().isEmpty()) {
                        ToastUtils.show("暂无数据");
                    } else {
                        page++;
                        adapter.setDataList(data.getData());
                    }
                } else {
                    if (!(data.getData() == null || data.getData().isEmpty())){
                        page++;
                        adapter.addDataList(data.getData());
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
        }
    }
}
