/*
 * Shows a paged order list for one type in an XRecyclerView and opens either the order details or
 * the after-sale application screen when an item is clicked. newInstance stores the type as a
 * String argument, and initData parses it and builds the presenters and the list. Pull-to-refresh
 * empties the adapter and asks for page 1. Load-more raises orderPage and asks for the next page,
 * and both gestures are ignored while a query is still running. getOrderlistPresent appends each
 * result and ends both indicators; on failure it steps orderPage back.
 */
package com.zallero.daming.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallero.daming.R;
import com.zallero.daming.activity.ApplyAfterSaleActivity;
import com.zallero.daming.activity.OrderDetailsActivity;
import com.zallero.daming.adapter.AfterSaleListAdapter;
import com.zallero.daming.base.BaseLazyFragment;
import com.zallero.daming.bean.OrderListBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.ApplyAfterSalePresenter;
import com.zallero.daming.presenter.CancelOrderPresenter;
import com.zallero.daming.presenter.QueryOrderListPresenter;
import com.zallero.daming.presenter.ReceivingGoodsOrderPresenter;
import com.zallero.daming.util.OrderDataHelperUtil;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class AfterSaleFragment extends BaseLazyFragment {
    @BindView(R.id.xrv_frag_order)
    XRecyclerView xrvFragOrder;
    private AfterSaleListAdapter orderListAdapter;
    /**
     * Sent with every list request; stays 0 if there are no arguments.
     */
    private int type;
    /**
     * The 1-based page last requested. onLoadMore raises it before requesting, and onError lowers
     * it again but never below 1.
     */
    private int orderPage = 1;
    private QueryOrderListPresenter queryOrderListPresenter;
    private CancelOrderPresenter cancelOrderPresenter;
    private ReceivingGoodsOrderPresenter receivingGoodsOrderPresenter;
    private ApplyAfterSalePresenter applyAfterSalePresenter;


    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
           // Integer.valueOf throws NumberFormatException if the "type" value is missing (null) or
           // is not a number.
           type=Integer.valueOf(bundle.getString("type"));
        }
        queryOrderListPresenter = new QueryOrderListPresenter(new getOrderlistPresent());
        cancelOrderPresenter = new CancelOrderPresenter(new cancelorderPresent());
        // The receive and after-sale presenters report through cancelorderPresent as well, so all
        // three show the same success toast.
        receivingGoodsOrderPresenter=new ReceivingGoodsOrderPresenter(new cancelorderPresent());
        applyAfterSalePresenter = new ApplyAfterSalePresenter(new cancelorderPresent());

        xrvFragOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        orderListAdapter = new AfterSaleListAdapter(getActivity());
        xrvFragOrder.setAdapter(orderListAdapter);
        xrvFragOrder.setLoadingMoreEnabled(true);
        xrvFragOrder.setPullRefreshEnabled(true);
        // Puts the list into its refreshing state. The list callbacks clear it through
        // refreshComplete.
        xrvFragOrder.refresh();



    }

    @Override
    public void onLazyLoad() {
        // Always asks for page 1 with the current type, whatever orderPage holds.
        queryOrderListPresenter.reqeust(type, 1);
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        xrvFragOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While a query runs, the gesture only ends its indicator, since a second request
                // would append another batch of rows.
                if (queryOrderListPresenter.isRunning()) {
                    xrvFragOrder.refreshComplete();
                    return;
                }
                // Resets paging and empties the adapter first, because query results are appended
                // rather than replacing the rows.
                orderPage = 1;
                orderListAdapter.clearList();
                orderListAdapter.notifyDataSetChanged();
                queryOrderListPresenter.reqeust(type, 1);
            }
            @Override
            public void onLoadMore() {
                if (queryOrderListPresenter.isRunning()) {
                    xrvFragOrder.loadMoreComplete();
                    return;
                }
                // Example: after pages 1 and 2 have loaded, orderPage becomes 3 and page 3 is
                // requested; if that request fails, onError sets orderPage back to 2.
                orderPage += 1;
                queryOrderListPresenter.reqeust(type, orderPage);

            }
        });
        orderListAdapter.setOnItemClickListener(new AfterSaleListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int id) {
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                // The adapter hands back an order id, which goes to the details screen as
                // orderDetailsId.
                intent.putExtra("orderDetailsId", id);
                startActivity(intent);
            }
        });
        orderListAdapter.setOnChoiceClickListener(new AfterSaleListAdapter.OnChoiceClickListener() {
            @Override
            public void OnChoiceClick(int id) {
                Intent intent = new Intent(getActivity(), ApplyAfterSaleActivity.class);
                // The choice click opens the after-sale application with the same kind of id,
                // passed as afterSaleId.
                intent.putExtra("afterSaleId", id);
                startActivity(intent);
            }
        });


    }

    public static AfterSaleFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        // The type goes into the arguments as a String under "type", and initData parses it back
        // to an int. Unlike a constructor parameter, arguments are kept when the system recreates
        // the fragment.
        bundle.putString("type", String.valueOf(type));
        AfterSaleFragment fragment = new AfterSaleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public int getType() {
        return type;
    }

    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        // Needs initData to have run, because all four presenters are used here without null
        // checks.
        queryOrderListPresenter.unBind();
        cancelOrderPresenter.unBind();
        receivingGoodsOrderPresenter.unBind();
        applyAfterSalePresenter.unBind();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_order;
    }

    private class getOrderlistPresent implements DataCall<Result<List<OrderListBean>>> {
        @Override
        public void onSuccess(Result<List<OrderListBean>> res) {
            // Rows are added only when the status is 200 and the data is non-null. The data passes
            // through OrderDataHelperUtil.getDataAfterHandle, and its result is appended after the
            // rows already shown.
            if (res.getStatus_code() == 200) {
                if (res.getData() != null) {
                    orderListAdapter.addAll(OrderDataHelperUtil.getDataAfterHandle(res.getData()));
                    orderListAdapter.notifyDataSetChanged();
                }
            }
            // Both indicators are ended whatever the status, since this callback serves refresh
            // and load-more alike.
            xrvFragOrder.refreshComplete();
            xrvFragOrder.loadMoreComplete();
        }

        @Override
        public void onError(Throwable throwable) {
            // Undoes the page raise made by onLoadMore, so the next load-more asks for the same
            // page again.
            if (orderPage > 1) {
                orderPage -= 1;
            }
            ToastUtils.show(throwable.getMessage());
            xrvFragOrder.refreshComplete();
            xrvFragOrder.loadMoreComplete();
        }
    }

    private class cancelorderPresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result res) {
            // A status other than 200 shows no toast.
            if (res.getStatus_code() == 200) {
                ToastUtils.show("操作成功");
            }
        }

        @Override
        public void onError(Throwable throwable) {
            ToastUtils.show(throwable.getMessage());
        }
    }


}
