/*
 * Shows a list of service orders for one status group and opens a detail screen when a row is
 * tapped. The whole list comes back from a single request. newInstance stores the group number as
 * a string argument, and initData parses it back, builds the presenter with the inner callback and
 * wires up the list and adapter. onLazyLoad and pull-to-refresh send the request. The callback
 * appends the rows to the adapter and ends the refresh and loading indicators.
 */
package com.zallero.daming.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zallero.daming.R;
import com.zallero.daming.activity.ServiceOrderDetailsActivity;
import com.zallero.daming.adapter.ServiceListOrderAdapter;
import com.zallero.daming.base.BaseLazyFragment;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.ServiceListBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.ServiceListPresenter;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class ServiceListFragment extends BaseLazyFragment {
    @BindView(R.id.xrv_frag_give_water_order)
    XRecyclerView xrvFragOrder;


    private ServiceListOrderAdapter serviceListOrderAdapter;
    private ServiceListPresenter serviceListPresenter;
    private int orderPage = 1;
    /**
     * Status group chosen through newInstance; it stays 0 when no arguments are set, so onLazyLoad
     * then takes the first branch.
     */
    private int type;

    @Override
    protected void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // newInstance stored the value as a string, so it is parsed back here; a missing or
            // non-numeric string makes Integer.valueOf throw.
            type = Integer.valueOf(arguments.getString("type"));
        }
        // The presenter hands results to the inner callback class, which uses the adapter and list
        // view set up below.
        serviceListPresenter = new ServiceListPresenter(new getServiceListPresenter());
        xrvFragOrder.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        serviceListOrderAdapter = new ServiceListOrderAdapter(getActivity());
        xrvFragOrder.setAdapter(serviceListOrderAdapter);
        xrvFragOrder.setLoadingMoreEnabled(true);
        xrvFragOrder.setPullRefreshEnabled(true);
        // Puts the list into its refreshing state at start; the refreshComplete calls in both
        // callbacks end it.
        xrvFragOrder.refresh();


    }



    @Override
    public void onLazyLoad() {
        showLoading();
        // Every group sends the same include string with a request code. Groups 0 to 4 pass their
        // own number, group 5 passes 6, and any other value sends no request.
        if (type == 0) {
            serviceListPresenter.reqeust("items.serve,store.store_cate,staff_items.staff,staff_items.staff_cate,items.serve_sku", 0);
        } else if (type == 1) {
            serviceListPresenter.reqeust("items.serve,store.store_cate,staff_items.staff,staff_items.staff_cate,items.serve_sku", 1);

        } else if (type == 2) {
            serviceListPresenter.reqeust("items.serve,store.store_cate,staff_items.staff,staff_items.staff_cate,items.serve_sku", 2);

        } else if (type == 3) {
            serviceListPresenter.reqeust("items.serve,store.store_cate,staff_items.staff,staff_items.staff_cate,items.serve_sku", 3);

        } else if (type == 4) {
            serviceListPresenter.reqeust("items.serve,store.store_cate,staff_items.staff,staff_items.staff_cate,items.serve_sku", 4);

        } else if (type == 5) {
            serviceListPresenter.reqeust("items.serve,store.store_cate,staff_items.staff,staff_items.staff_cate,items.serve_sku", 6);

        }

    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        xrvFragOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While a request is still running, the pull is only acknowledged, so a second
                // request never overlaps it.
                if (serviceListPresenter.isRunning()) {
                    xrvFragOrder.refreshComplete();
                    return;
                }
                // The callback appends rows, so the old rows are cleared first; without this a
                // refresh would show each order twice.
                serviceListOrderAdapter.clearList();
                onLazyLoad();
            }

            @Override
            public void onLoadMore() {
                // The whole list comes in one response, so there is no further page to fetch.
                xrvFragOrder.loadMoreComplete();
            }
        });
        serviceListOrderAdapter.setOnItemClickListener(new ServiceListOrderAdapter.OnItemClickListener() {

            @Override
            public void OnItemClick(int orderDetailsId, String img, String price, int num, String allprice, String name, String status, String twoName) {
                Intent intent = new Intent(getActivity(), ServiceOrderDetailsActivity.class);
                intent.putExtra("orderDetailsId", orderDetailsId);
                // The type extra sent to the detail screen is always 1, whatever this fragment's
                // own type field holds.
                intent.putExtra("type", 1);
                intent.putExtra("img", img);
                intent.putExtra("price", price);
                intent.putExtra("num", num);
                intent.putExtra("allprice", allprice);
                intent.putExtra("name", name);
                intent.putExtra("status", status);
                intent.putExtra("twoName", twoName);
                Log.e("price", price);
                startActivity(intent);
            }
        });
    }

    public static ServiceListFragment newInstance(int type) {
        Bundle args = new Bundle();
        // Stored as a string and parsed back with Integer.valueOf in initData; for example
        // newInstance(5) stores "5", which onLazyLoad maps to request code 6.
        args.putString("type", String.valueOf(type));
        Log.e("type", type + "" + "type***************");
        ServiceListFragment fragment = new ServiceListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public int getType() {
        return type;
    }

    @Override
    protected void unDestroyView() {
        super.unDestroyView();

    }

    /**
     * Both outcomes end the refresh and load-more indicators and close the loading view that
     * onLazyLoad opened.
     */
    private class getServiceListPresenter implements DataCall<Result<List<ServiceListBean>>> {


        @Override
        public void onSuccess(Result<List<ServiceListBean>> data) {
            // Rows are added only for status 200 with a non-null list; any other status, or 200
            // without data, shows the server message instead.
            if (200 == data.getStatus_code() && data.getData() != null) {
                serviceListOrderAdapter.addAll(data.getData());
                serviceListOrderAdapter.notifyDataSetChanged();
            } else {

                ToastUtils.show(data.getMessage());
            }
            xrvFragOrder.refreshComplete();
            xrvFragOrder.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            // Errors are logged after the pull indicators and the loading view are reset.
            xrvFragOrder.refreshComplete();
            xrvFragOrder.loadMoreComplete();
            closeLoading();
            Log.e("tag", e.getMessage());
        }
    }

    /**
     * 获取布局文件ID
     */
    @Override
    protected int getContentView() {
        return R.layout.fragment_service_list;
    }
}
