/*
 * Service screen with a four-column grid of function entries and a vertical store list, both
 * inside one pull-to-refresh layout. onLazyLoad shows a loading animation and requests data with
 * the stored "opCode"; pull-refresh runs the same method, and load-more is off. The callback gives
 * each adapter its list only when that list is non-empty, then always hides the loading animation
 * and finishes the refresh. Destroying the view unbinds the presenter and finishes the host
 * activity.
 */
package com.zallero.daming.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.HomeFuncAdapter;
import com.zallero.daming.adapter.ServiceStoreAdapter;
import com.zallero.daming.base.BaseFragment;
import com.zallero.daming.bean.HomeServiceBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.HomeServicePresenter;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 说明   : 服务界面
 */
public class ServiceFragment extends BaseFragment {


    @BindView(R.id.rv_service)
    RecyclerView rvService;
    @BindView(R.id.rv_store)
    RecyclerView rvStore;
    @BindView(R.id.srl_service)
    SmartRefreshLayout srlService;

    private HomeFuncAdapter homeFuncAdapter;
    private ServiceStoreAdapter serviceStoreAdapter;
    private HomeServicePresenter homeServicePresenter;


    @Override
    protected int getContentView() {
        return R.layout.fragment_service;
    }


    @Override
    protected void initData() {
        super.initData();
        homeServicePresenter = new HomeServicePresenter(new servicePresent()); // 实例化

        // Four items per row, scrolling vertically.
        GridLayoutManager gridManager = new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false);
        rvService.setLayoutManager(gridManager);   // 布局管理器。

        homeFuncAdapter = new HomeFuncAdapter(getActivity());
        rvService.setAdapter(homeFuncAdapter);
        // Nested scrolling is off on both lists, so they do not scroll on their own inside the
        // shared refresh layout.
        rvService.setNestedScrollingEnabled(false);


        LinearLayoutManager linearManager = new LinearLayoutManager(getContext());
        rvStore.setLayoutManager(linearManager);

        serviceStoreAdapter = new ServiceStoreAdapter(getContext());
        rvStore.setAdapter(serviceStoreAdapter);
        rvStore.setNestedScrollingEnabled(false);

        srlService.setEnableLoadMore(false);

    }

    @Override
    public void onLazyLoad() {
        showLoading();  // 加载动画

        App.getSiteCode();
        App.getCityName();
        Map<String, Object> map = new HashMap<>();
        // The request sends only the "code" value read from the shared preference "opCode".
        map.put("code", App.sharePreferenceUtil.getStringValue("opCode"));
        homeServicePresenter.reqeust(map);

    }

    @Override
    protected void setInitListener() {
        super.setInitListener();

        srlService.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                onLazyLoad();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });

    }

    private class servicePresent implements DataCall<Result<HomeServiceBean>> {

        @Override
        public void onSuccess(Result<HomeServiceBean> data) {

            // A code of "0" means success. With the constant on the left, a null code goes to the
            // toast branch instead of throwing.
            if ("0".equals(data.getCode())) {
                HomeServiceBean homeServiceBean = data.getData();

                // A null or empty list leaves the adapter's previous data in place. For example, a
                // refresh that returns no stores still shows the stores from the last load.
                if (homeServiceBean.getFunList() != null && !homeServiceBean.getFunList().isEmpty()) {
                    homeFuncAdapter.setDataList(homeServiceBean.getFunList());
                }

                if (homeServiceBean.getStoreType() != null && !homeServiceBean.getStoreType().isEmpty()) {
                    serviceStoreAdapter.setDataList(homeServiceBean.getStoreType());
                }


            } else {
                ToastUtils.show(data.getMessage());
            }

            // Runs after both branches, so the loading animation and the refresh header always
            // end.
            closeLoading();
            srlService.finishRefresh();

        }

        @Override
        public void onError(Throwable ex) {
            ToastUtils.show(ex.getMessage());

            closeLoading();
            srlService.finishRefresh();

        }
    }


    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        if (homeServicePresenter != null) {
            homeServicePresenter.unBind();
        }

        // Destroying this fragment's view also closes the activity that hosts it.
        getActivity().finish();

    }
}
