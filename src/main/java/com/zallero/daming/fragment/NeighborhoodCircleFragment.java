/*
 * Shows a pull-to-refresh list of approved posts from the "Blog" table for the stored region,
 * optionally narrowed to one post group given by the "type" argument. onLazyLoad and initApi build
 * the same query map and hand it to DynamicListPresenter, whose callback appends the returned
 * items to DynamicListAdapter and ends the refresh and loading indicators. A pull-to-refresh
 * clears the adapter and reloads. RxCircle events from RxBus also trigger a reload when they match
 * this fragment's type. The RxBus subscription and the presenter are released in unDestroyView.
 */
package com.zallero.daming.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.activity.NeighborhoodCircleDetailsActivity;
import com.zallero.daming.adapter.DynamicListAdapter;
import com.zallero.daming.base.BaseLazyFragment;
import com.zallero.daming.bean.NeighborhoodCircleBean;
import com.zallero.daming.bean.PropertySortTimeBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.RxCircle;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.DynamicListPresenter;
import com.zallero.daming.util.RxBus;
import com.zallero.daming.util.RxbusObserver;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NeighborhoodCircleFragment extends BaseLazyFragment {


    /**
     * Bound through NeighborhoodCircleFragment_ViewBinding, so it is only usable after the
     * fragment view is bound.
     */
    @BindView(R.id.xrv_frag_give_water_order)
    XRecyclerView xrvFragOrder;
    /**
     * Reset to 1 on refresh and raised on load-more, but the request maps built below do not
     * include it.
     */
    private int pageNum = 1;
    private SharedPreferences share;
    private String regionId;
    private DynamicListAdapter dynamicListAdapter;
    private DynamicListPresenter dynamicListPresenter;
    /**
     * Post group used as the blogGroup filter; empty or null means every group is listed.
     */
    private String type;

    /**
     * Holds the RxBus subscription so unDestroyView can clear it.
     */
    private CompositeDisposable disposable;


    @Override
    protected int getContentView() {
        return R.layout.fragment_neighborhood_circle;
    }

    @Override
    protected void initData() {
        super.initData();
        // Subscribes before type is read, but the handler only reads type when an event arrives.
        obserable();
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        share = App.getShare();
        regionId = share.getString("regionId", "");
        dynamicListPresenter = new DynamicListPresenter(new dynamicListPresent());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        xrvFragOrder.setLayoutManager(linearLayoutManager);
        dynamicListAdapter = new DynamicListAdapter(getActivity());
        xrvFragOrder.setAdapter(dynamicListAdapter);
        // Only pull-to-refresh is enabled, so onLoadMore is not reached from scrolling.
        xrvFragOrder.setLoadingMoreEnabled(false);
        xrvFragOrder.setPullRefreshEnabled(true);
        xrvFragOrder.refresh();
    }

    @Override
    public void onLazyLoad() {
        showLoading();
        String rid = share.getString("regionId", "");
        String memberId = share.getString("memberId", "");

        PropertySortTimeBean propertySortTimeBean = new PropertySortTimeBean();
        propertySortTimeBean.setCreateTime("desc");
        // Query map: "order" sorts by createTime descending, "filter" holds {"eq": value}
        // conditions, "table" names the source, "columns" picks fields, and "token" comes from the
        // stored "wgToken".
        HashMap hashmap = new HashMap();
        Map<String, Object> eqMemberId = new HashMap<>();
        eqMemberId.put("eq", memberId);


        Map<String, Object> filter = new HashMap<>();

        Map<String, String> types = new HashMap<>();
        types.put("eq", type);

        Map<String, String> regionIds = new HashMap<>();
        regionIds.put("eq", rid);

        Map<String, String> auditStatus = new HashMap<>();
        auditStatus.put("eq", "success");

        // With type "1" the filter becomes {blogGroup: {eq: "1"}, region: {eq: rid}, auditStatus:
        // {eq: "success"}}; with an empty type the blogGroup key is left out.
        if (!TextUtils.isEmpty(type)){
            filter.put("blogGroup", types);
        }

        filter.put("region", regionIds);
        filter.put("auditStatus", auditStatus);

        List orders = new ArrayList();
        orders.add("region");
        orders.add("blogGroup");
        orders.add("name");
        orders.add("image");
        orders.add("sortNo");
        orders.add("auditStatus");

        List customers = new ArrayList();
        customers.add("phone");
        customers.add("name");
        customers.add("photo");
        // The last column entry is a map, so the customer's phone, name and photo are requested as
        // nested fields.
        Map<String, List> values = new HashMap<>();
        values.put("customer", customers);
        orders.add(values);
        hashmap.put("order", propertySortTimeBean);
        hashmap.put("filter", filter);
        hashmap.put("table", "Blog");
        hashmap.put("columns", orders);
        hashmap.put("token", share.getString("wgToken", ""));
        dynamicListPresenter.reqeust(hashmap);
    }


    /**
     * Sends the same request as onLazyLoad but without calling showLoading, so closeLoading in the
     * callback has no spinner of its own to hide.
     */
    private void initApi() {
        String rid = share.getString("regionId", "");
        String memberId = share.getString("memberId", "");

        PropertySortTimeBean propertySortTimeBean = new PropertySortTimeBean();
        propertySortTimeBean.setCreateTime("desc");
        HashMap hashmap = new HashMap();
        Map<String, Object> eqMemberId = new HashMap<>();
        eqMemberId.put("eq", memberId);


        Map<String, Object> filter = new HashMap<>();

        Map<String, String> types = new HashMap<>();
        types.put("eq", type);

        Map<String, String> regionIds = new HashMap<>();
        regionIds.put("eq", rid);

        Map<String, String> auditStatus = new HashMap<>();
        auditStatus.put("eq", "success");

        // Without a type, posts of every group are listed
        if (!TextUtils.isEmpty(type)) {
            filter.put("blogGroup", types);
        }
        filter.put("region", regionIds);
        filter.put("auditStatus", auditStatus);

        List orders = new ArrayList();
        orders.add("region");
        orders.add("blogGroup");
        orders.add("name");
        orders.add("image");
        orders.add("sortNo");
        orders.add("auditStatus");

        List customers = new ArrayList();
        customers.add("phone");
        customers.add("name");
        customers.add("photo");
        Map<String, List> values = new HashMap<>();
        values.put("customer", customers);
        orders.add(values);
        hashmap.put("order", propertySortTimeBean);
        hashmap.put("filter", filter);
        hashmap.put("table", "Blog");
        hashmap.put("columns", orders);
        hashmap.put("token", share.getString("wgToken", ""));
        dynamicListPresenter.reqeust(hashmap);
    }


    @Override
    protected void setInitListener() {
        super.setInitListener();
        xrvFragOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While a request is still in flight, the gesture is ended at once so overlapping
                // requests do not append duplicate items.
                if (dynamicListPresenter.isRunning()) {
                    xrvFragOrder.refreshComplete();
                    return;
                }
                showLoading();
                pageNum = 1;
                // The callback appends with addAll, so the list must be emptied before reloading
                // or the old items would stay at the top.
                dynamicListAdapter.clearList();
                dynamicListAdapter.notifyDataSetChanged();
                onLazyLoad();
            }

            @Override
            public void onLoadMore() {
                if (dynamicListPresenter.isRunning()) {
                    xrvFragOrder.loadMoreComplete();
                    return;
                }
                pageNum++;
                onLazyLoad();
            }
        });
        // Opens the details screen with the clicked item passed as the "dataBean" extra.
        dynamicListAdapter.setOnItemClickListener(object -> {
            Intent intent = new Intent(getActivity(), NeighborhoodCircleDetailsActivity.class);
            intent.putExtra("dataBean", object);
            startActivity(intent);
        });

    }

    public static NeighborhoodCircleFragment newInstance(String type) {
        Bundle args = new Bundle();
        // String.valueOf turns a null type into the text "null", which is not empty, so such a
        // fragment still filters on blogGroup.
        args.putString("type",String.valueOf(type));
        NeighborhoodCircleFragment fragment = new NeighborhoodCircleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public String getType() {
        return type;
    }

    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        // Clearing drops the RxBus subscription, so events after the view is gone no longer touch
        // the adapter or view.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.clear();
        }
        dynamicListPresenter.unBind();
    }

    private void obserable() {
        disposable = new CompositeDisposable();
        RxBus.getDefault().toObserverable(RxCircle.class)
                .subscribe(new RxbusObserver<RxCircle>() {
                    @Override
                    public void onRxNext(RxCircle bean) {
                        // An event reloads this list when the fragment shows every group or when
                        // the event's blog equals type; with type "1", an event with blog "2" is
                        // ignored.
                        if (TextUtils.isEmpty(type) || bean.getBlog().equals(type)) {
                            dynamicListAdapter.clearList();
                            dynamicListAdapter.notifyDataSetChanged();
                            initApi();
                        }
                    }

                    @Override
                    public void onRxSubscribe(Disposable d) {
                        disposable.add(d);
                    }
                });
    }


    private class dynamicListPresent implements DataCall<Result<NeighborhoodCircleBean>> {
        @Override
        public void onSuccess(Result<NeighborhoodCircleBean> data) {
            // Items are added only when the result type is "success" and the list is non-null;
            // otherwise the current items stay.
            if ("success".equals(data.getType())) {
                if (data.getData().getList() != null) {
                    dynamicListAdapter.addAll(data.getData().getList());
                    dynamicListAdapter.notifyDataSetChanged();
                }
            }
            // Both indicators are ended on success and on error, so neither a refresh nor a
            // load-more gesture stays stuck.
            xrvFragOrder.refreshComplete();
            xrvFragOrder.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable ex) {
            // Shows the exception message as a toast and keeps the current items.
            ToastUtils.show(ex.getMessage());
            xrvFragOrder.refreshComplete();
            xrvFragOrder.loadMoreComplete();
            closeLoading();
        }
    }

}
