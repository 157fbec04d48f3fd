/*
 * Shows one of two lists of neighborhood-circle posts in a pull-to-refresh XRecyclerView, chosen
 * by the type argument. Type 0 queries the member's posts in their region whose auditStatus is
 * success; type 1 queries the BlogFavorite table. initData reads the argument, creates both
 * presenters and the adapter, and puts the list into its refreshing state. The refresh listener
 * clears the adapter and calls onLazyLoad, which builds the request for the current type. Each
 * callback appends rows to the shared adapter and stops the indicators, and favorite rows are
 * converted into the post bean first.
 */
package com.zallero.daming.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.activity.NeighborhoodCircleDetailsActivity;
import com.zallero.daming.adapter.DynamicListAdapter;
import com.zallero.daming.base.BaseLazyFragment;
import com.zallero.daming.bean.MyCommDynamicBean;
import com.zallero.daming.bean.NeighborhoodCircleBean;
import com.zallero.daming.bean.PropertySortTimeBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.MyDynamicPresenter;
import com.zallero.daming.presenter.MyLikeDynamicPresenter;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDynamicFragment extends BaseLazyFragment {
    @BindView(R.id.xrv_frag_give_water_order)
    XRecyclerView xrvFragOrder;
    private DynamicListAdapter dynamicListAdapter;
    private MyDynamicPresenter myDynamicPresenter;
    private MyLikeDynamicPresenter myLikeDynamicPresenter;
    private SharedPreferences share;
    private int pageNum = 1;
    /**
     * 0 selects initMyApi and 1 selects initLikeApi; any other value makes onLazyLoad send no
     * request.
     */
    private int type;

    @Override
    protected int getContentView() {
        return R.layout.fragment_neighborhood_circle;
    }


    @Override
    protected void initData() {
        super.initData();
        share = App.getShare();
        // Without arguments type stays 0, so a fragment not created through newInstance shows the
        // own-posts list.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // parseInt throws NumberFormatException if "type" is missing or not numeric.
            // newInstance stores it as a decimal string, so 1 becomes "1" and parses back to 1.
            type = Integer.parseInt(bundle.getString("type"));
        }
        // Both presenters are created whatever the type, since unDestroyView unbinds both of them.
        myLikeDynamicPresenter = new MyLikeDynamicPresenter(new myLikeDynamicPresente());
        myDynamicPresenter = new MyDynamicPresenter(new dynamicListPresent());
        xrvFragOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        dynamicListAdapter = new DynamicListAdapter(getActivity());
        xrvFragOrder.setAdapter(dynamicListAdapter);
        // Load-more is switched off, so the list is filled only through refresh.
        xrvFragOrder.setLoadingMoreEnabled(false);
        xrvFragOrder.setPullRefreshEnabled(true);
        // refresh() only puts the list into its refreshing state. The loading listener registered
        // in setInitListener is what clears the adapter and issues the request.
        xrvFragOrder.refresh();
    }

    @Override
    public void onLazyLoad() {
        // The loading indicator shown here is hidden by closeLoading in each callback's onSuccess
        // and onError.
        showLoading();
        if (type == 0) {
            initMyApi();
        } else if (type == 1) {
            initLikeApi();
        }
    }

    private void initMyApi() {
        // Missing preferences give empty strings, and these are still sent as eq conditions rather
        // than left out.
        String regionId = share.getString("regionId", "");
        String memberId = share.getString("memberId", "");
        PropertySortTimeBean propertyListBean = new PropertySortTimeBean();
        propertyListBean.setCreateTime("desc");
        // Request body: order sorts by createTime descending, and filter combines equality
        // conditions on region, auditStatus and customer. table names Blog, columns lists the
        // fields to return, and token comes from preferences.
        HashMap body = new HashMap();
        Map customer = new HashMap();
        customer.put("eq", memberId);
        Map filter = new HashMap();
        Map region = new HashMap();
        region.put("eq", regionId);
        Map auditStatus = new HashMap();
        auditStatus.put("eq", "success");
        filter.put("region", region);
        filter.put("auditStatus", auditStatus);
        filter.put("customer", customer);
        List ListColumns = new ArrayList();
        ListColumns.add("region");
        ListColumns.add("blogGroup");
        ListColumns.add("name");
        ListColumns.add("image");
        ListColumns.add("sortNo");
        ListColumns.add("auditStatus");
        List customerColumns = new ArrayList();
        customerColumns.add("phone");
        customerColumns.add("name");
        customerColumns.add("photo");
        Map mapCustomer = new HashMap();
        mapCustomer.put("customer", customerColumns);
        // The customer map goes into the same list as the plain names, so columns mixes strings
        // with a map that asks for the related customer's phone, name and photo.
        ListColumns.add(mapCustomer);
        body.put("order", propertyListBean);
        body.put("filter", filter);
        body.put("table", "Blog");
        body.put("columns", ListColumns);
        body.put("token", share.getString("wgToken", ""));
        myDynamicPresenter.reqeust(body);
    }

    private void initLikeApi() {
        PropertySortTimeBean propertyListBean = new PropertySortTimeBean();
        propertyListBean.setCreateTime("desc");
        HashMap body = new HashMap();
        // The filter map is sent empty, so this request carries no region, status or member
        // condition of its own.
        HashMap filter = new HashMap();
        List Columns = new ArrayList();

        List blogList = new ArrayList();
        blogList.add("customer");
        blogList.add("blogGroup");
        blogList.add("name");
        blogList.add("image");
        blogList.add("sortNo");
        blogList.add("auditStatus");
        Map maps = new HashMap();
        maps.put("blog", blogList);

        List customerColumns = new ArrayList();
        customerColumns.add("phone");
        customerColumns.add("name");
        customerColumns.add("photo");
        Map mapCustomer = new HashMap();
        mapCustomer.put("customer", customerColumns);
        // Columns holds only related-object maps, customer fields then blog fields; no plain
        // column names of BlogFavorite itself are listed.
        Columns.add(mapCustomer);
        Columns.add(maps);
        body.put("order", propertyListBean);
        body.put("filter", filter);
        body.put("table", "BlogFavorite");
        body.put("columns", Columns);
        body.put("token", share.getString("wgToken", ""));
        myLikeDynamicPresenter.reqeust(body);
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        xrvFragOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // If a request for the current type is still running, the spinner is stopped
                // first. The list is then cleared and a new request sent anyway.
                if (type == 0) {
                    if (myDynamicPresenter.isRunning()) {
                        xrvFragOrder.refreshComplete();
                    }
                } else if (type == 1) {
                    if (myLikeDynamicPresenter.isRunning()) {
                        xrvFragOrder.refreshComplete();
                    }
                }
                pageNum = 1;
                // Clearing before onLazyLoad matters because both callbacks append with addAll;
                // without it a refresh would show every row twice.
                dynamicListAdapter.clearList();
                dynamicListAdapter.notifyDataSetChanged();
                onLazyLoad();
            }

            @Override
            public void onLoadMore() {
                // Reached only if load-more is re-enabled, since initData turns it off.
                if (type == 0) {
                    if (myDynamicPresenter.isRunning()) {
                        xrvFragOrder.loadMoreComplete();
                    }
                } else if (type == 1) {
                    if (myLikeDynamicPresenter.isRunning()) {
                        xrvFragOrder.loadMoreComplete();
                    }
                }
                pageNum++;
                onLazyLoad();
            }
        });
        dynamicListAdapter.setOnItemClickListener(new DynamicListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(NeighborhoodCircleBean.ListBean dataBean) {
                // The detail screen receives the whole row under "dataBean". For favorites this is
                // the converted bean, which has only the fields the converter copies.
                Intent intent = new Intent(getActivity(), NeighborhoodCircleDetailsActivity.class);
                intent.putExtra("dataBean", dataBean);
                startActivity(intent);
            }
        });
    }

    /**
     * @param type 0 我的动态   1点赞动态
     */
    public static MyDynamicFragment newInstance(int type) {
        // Stored as a String, which is why initData parses it back with Integer.parseInt.
        Bundle args = new Bundle();
        args.putString("type", String.valueOf(type));
        MyDynamicFragment fragment = new MyDynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public int getType() {
        return type;
    }

    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        // Both presenters are unbound regardless of type, matching their creation in initData.
        myLikeDynamicPresenter.unBind();
        myDynamicPresenter.unBind();
    }

    /**
     * Maps each liked item into NeighborhoodCircleBean.ListBean so the shared adapter can show it.
     * Only the post's id, image and name and the customer's name and photo are copied. Every item
     * must carry a blog and a customer, or this throws NullPointerException.
     */
    private class myLikeDynamicPresente implements DataCall<Result<MyCommDynamicBean>> {
        @Override
        public void onSuccess(Result<MyCommDynamicBean> result) {
            // A result whose code is not "0" adds nothing but still falls through to stop the
            // indicators below.
            if ("0".equals(result.getCode())) {
                // A null data or null list adds nothing; the empty branch just skips to the
                // indicator calls.
                if (result.getData() == null || result.getData().getList() == null) {
                } else {
                    List<NeighborhoodCircleBean.ListBean> list = new ArrayList<>();
                    for (MyCommDynamicBean.ListBean dataBean : result.getData().getList()) {
                        NeighborhoodCircleBean.ListBean listBean = new NeighborhoodCircleBean.ListBean();
                        // The row id is the liked post's id, not the favorite record's id, so a
                        // favorite row carries the same id an own-post row for that post would.
                        listBean.setId(dataBean.getBlog().getId());
                        listBean.setImage(dataBean.getBlog().getImage());
                        listBean.setName(dataBean.getBlog().getName());
                        NeighborhoodCircleBean.ListBean.CustomerBean customerBean = new NeighborhoodCircleBean.ListBean.CustomerBean();
                        customerBean.setName(dataBean.getCustomer().getName());
                        customerBean.setPhoto(dataBean.getCustomer().getPhoto());
                        listBean.setCustomer(customerBean);
                        list.add(listBean);
                    }
                    dynamicListAdapter.addAll(list);
                    dynamicListAdapter.notifyDataSetChanged();
                }
            }
            // Runs after every success outcome, so the spinner stops even when nothing was added.
            xrvFragOrder.refreshComplete();
            xrvFragOrder.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            // Shows the exception message as a toast, then stops the refresh and hides loading.
            ToastUtils.show(e.getMessage());
            xrvFragOrder.refreshComplete();
            closeLoading();
        }
    }

    /**
     * Own-post results already arrive as NeighborhoodCircleBean rows, so they are appended to the
     * adapter as received.
     */
    private class dynamicListPresent implements DataCall<Result<NeighborhoodCircleBean>> {
        @Override
        public void onSuccess(Result<NeighborhoodCircleBean> result) {
            // Rows are added only when the code is "0" and data is present; either way the
            // indicators are stopped below.
            if ("0".equals(result.getCode()) && result.getData() != null) {
                dynamicListAdapter.addAll(result.getData().getList());
                dynamicListAdapter.notifyDataSetChanged();
            }
            xrvFragOrder.refreshComplete();
            xrvFragOrder.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            xrvFragOrder.refreshComplete();
            closeLoading();
        }
    }
}
