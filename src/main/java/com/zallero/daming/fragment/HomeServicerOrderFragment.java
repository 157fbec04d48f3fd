/*
 * Shows a paged, pull-to-refresh list of orders of one type, filled by HomeServiceOrderPresenter
 * but drawn with the same layout and adapter as the water-order list. initData parses the type,
 * creates the list presenter and two action presenters, and sets up the XRecyclerView. onLazyLoad
 * and the refresh and load-more listener request pages of that type, and getOrderlistPresent
 * appends the results and ends the indicators. Row actions report their outcome only as toasts,
 * and no loading view is opened or closed here.
 */
package com.zallero.daming.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallero.daming.R;
import com.zallero.daming.activity.ServiceOrderDetailsActivity;
import com.zallero.daming.adapter.GiveWaterOrderAdapter;
import com.zallero.daming.base.BaseLazyFragment;
import com.zallero.daming.bean.GiveWaterOrderBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.CancelAboutPresenter;
import com.zallero.daming.presenter.ConfirmCollectServicePresenter;
import com.zallero.daming.presenter.HomeServiceOrderPresenter;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class HomeServicerOrderFragment extends BaseLazyFragment {

    @BindView(R.id.xrv_frag_give_water_order)
    XRecyclerView xrvFragOrder;

    private HomeServiceOrderPresenter queryOrderListPresenter;
    private GiveWaterOrderAdapter orderListAdapter;
    /**
     * Page last asked for: it is set to 1 on refresh, incremented before a load-more, and
     * decremented when a request fails.
     */
    private int orderPage = 1;
    private CancelAboutPresenter cancelAboutPresenter;
    private ConfirmCollectServicePresenter confirmCollectServicePresenter;
    /**
     * Type sent with every list request; it remains 0 if no arguments were set.
     */
    private int type;

    @Override
    protected void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if (arguments!=null){
            // The value was stored as a string by newInstance; a missing or non-numeric value
            // makes Integer.valueOf throw NumberFormatException.
            type = Integer.valueOf(arguments.getString("type"));
        }
        queryOrderListPresenter = new HomeServiceOrderPresenter(new getOrderlistPresent());
        cancelAboutPresenter = new CancelAboutPresenter(new cancelorderPresent());
        // Confirm and cancel share one callback class, so their results are shown the same way.
        confirmCollectServicePresenter = new ConfirmCollectServicePresenter(new cancelorderPresent());
        xrvFragOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        orderListAdapter = new GiveWaterOrderAdapter(getActivity());
        xrvFragOrder.setAdapter(orderListAdapter);
        xrvFragOrder.setLoadingMoreEnabled(true);
        xrvFragOrder.setPullRefreshEnabled(true);
        xrvFragOrder.refresh();
    }

    @Override
    public void onLazyLoad() {
        // The first page is requested without resetting orderPage or clearing the adapter.
        queryOrderListPresenter.reqeust(type,1);
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        orderListAdapter.setOnChoiceClickListener(new GiveWaterOrderAdapter.OnChoiceClickListener() {
            @Override
            public void OnChoiceClick(int position) {
                // The adapter's int goes unchanged into the confirm request.
                confirmCollectServicePresenter.reqeust(position);
            }
        });
        orderListAdapter.setOnItemClickListener(new GiveWaterOrderAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Intent intent=new Intent(getActivity(), ServiceOrderDetailsActivity.class);
                // The adapter's int is sent to the details screen as "orderDetailsId".
                intent.putExtra("orderDetailsId",position);
                 startActivity(intent);
            }
        });
        orderListAdapter.setOnReceivingClickListener(new GiveWaterOrderAdapter.OnReceivingClickListener() {
            @Override
            public void OnChoiceClick(int position) {
                cancelAboutPresenter.reqeust(position);
            }
        });
        xrvFragOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While a list request is running, a new refresh is refused and only its spinner
                // is stopped.
                if (queryOrderListPresenter.isRunning()) {
                    xrvFragOrder.refreshComplete();
                    return;
                }
                orderPage = 1;
                // Rows are cleared first because onSuccess appends; otherwise the old rows would
                // stay above the new page 1.
                orderListAdapter.clearList();
                orderListAdapter.notifyDataSetChanged();
                queryOrderListPresenter.reqeust(type,1);
            }

            @Override
            public void onLoadMore() {
                if (queryOrderListPresenter.isRunning()) {
                    xrvFragOrder.loadMoreComplete();
                    return;
                }
                // Incremented before the call: from page 4 this requests 5, and a failure brings
                // it back to 4.
                orderPage ++;
                queryOrderListPresenter.reqeust(type,orderPage);
            }
        });
    }

    public static HomeServicerOrderFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", String.valueOf(type));
        HomeServicerOrderFragment fragment = new HomeServicerOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public int getType() {
        return type;
    }

    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        // Relies on the presenters built in initData.
        queryOrderListPresenter.unBind();
        cancelAboutPresenter.unBind();
        confirmCollectServicePresenter.unBind();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_give_water_order;
    }

    private class getOrderlistPresent implements DataCall<Result<List<GiveWaterOrderBean>>>{


        @Override
        public void onSuccess(Result<List<GiveWaterOrderBean>> data) {
            // Rows are appended only for status 200 with non-null data; otherwise the server
            // message is toasted and the rows stay unchanged.
            if (data.getStatus_code() == 200 && data.getData() != null) {
                orderListAdapter.addAll(data.getData());
                orderListAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(data.getMessage());
            }
           // The callback does not know which gesture started the request, so it ends both
           // indicators.
           xrvFragOrder.refreshComplete();
            xrvFragOrder.loadMoreComplete();
        }

        @Override
        public void onError(Throwable error) {
            // Rolls back a failed load-more so the same page is requested next time; for example a
            // failed page 2 leaves orderPage at 1, and it never goes below 1.
            if (orderPage > 1) {
                orderPage -= 1;
            }
            ToastUtils.show(error.getMessage());
            xrvFragOrder.refreshComplete();
            xrvFragOrder.loadMoreComplete();
        }
    }

    private class cancelorderPresent implements DataCall<Result>{


        @Override
        public void onSuccess(Result data) {
            // Status 200 shows a fixed success toast; any other status shows the server message.
            // The list is not refreshed either way.
            if (data.getStatus_code() == 200 ) {
                ToastUtils.show("操作成功");
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
        }
    }
}
