/*
 * Keeps a page counter and a loaded flag to drive one order list. A refresh resets the counter to
 * 1, empties the rows and asks for page 1. Load more advances the counter, and each reply is
 * appended after OrderDataHelperUtil processes it. A failed page rolls the counter back. Every
 * path that starts a list request first checks isRunning, so list requests never overlap. The
 * cancel and confirm-receipt presenters share one callback class, which refreshes on success.
 */
package com.zallero.daming.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallero.daming.R;
import com.zallero.daming.activity.OrderDetailsActivity;
import com.zallero.daming.activity.PublishEvaluateActivity;
import com.zallero.daming.activity.SeeOrderEvaluateActivity;
import com.zallero.daming.adapter.OrderListAdapter;
import com.zallero.daming.base.BaseLazyFragment;
import com.zallero.daming.bean.OrderListBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.CancelOrderPresenter;
import com.zallero.daming.presenter.QueryOrderListPresenter;
import com.zallero.daming.presenter.ReceivingGoodsOrderPresenter;
import com.zallero.daming.util.OrderDataHelperUtil;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * One tab of my orders: a paged list of the orders of one status (0 all, 1 unpaid, 2 to ship,
 * 3 shipped, 4 to review, 8 reviewed). Rows pay, cancel, confirm receipt, review, show the reviews
 * and open the details. The list is loaded again whenever the tab shows or the screen returns, so
 * an order that changed status leaves this tab.
 */
public class OrderFragment extends BaseLazyFragment {
    @BindView(R.id.xrv_frag_order)
    XRecyclerView xrvFragOrder;
    private OrderListAdapter orderListAdapter;
    /**
     * The status filter sent with every list request; it stays 0 when the fragment has no
     * arguments.
     */
    private int type;
    /**
     * The 1-based page last requested. It only moves back when that request fails.
     */
    private int orderPage = 1;
    /**
     * Set by the first refresh. Until then, onResume and visibility changes do not load, so the
     * first load belongs to onLazyLoad.
     */
    private boolean loaded;
    private QueryOrderListPresenter queryOrderListPresenter;
    private CancelOrderPresenter cancelOrderPresenter;
    private ReceivingGoodsOrderPresenter receivingGoodsOrderPresenter;

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Parses the string stored by newInstance back into the int filter.
            type = Integer.valueOf(bundle.getString("type"));
        }
        queryOrderListPresenter = new QueryOrderListPresenter(new getOrderlistPresent());
        cancelOrderPresenter = new CancelOrderPresenter(new orderActionPresent());
        // Same callback class as cancel but a separate instance, so each presenter reports to its
        // own object.
        receivingGoodsOrderPresenter = new ReceivingGoodsOrderPresenter(new orderActionPresent());

        xrvFragOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        orderListAdapter = new OrderListAdapter(getActivity());
        xrvFragOrder.setAdapter(orderListAdapter);
        xrvFragOrder.setLoadingMoreEnabled(true);
        xrvFragOrder.setPullRefreshEnabled(true);
    }

    @Override
    public void onLazyLoad() {
        // The first load goes through refresh, which also sets loaded.
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads after returning from details, payment or review screens, so the list reflects
        // any status change made there.
        if (loaded) {
            refresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The loaded check keeps this from touching views or presenters before initData and the
        // first lazy load have run.
        if (isVisibleToUser && loaded) {
            refresh();
        }
    }

    /** Loads page 1 again in place of the rows shown. */
    private void refresh() {
        // While any list request is in flight the whole refresh is skipped. The page and rows stay
        // as they are and no new request is queued.
        if (queryOrderListPresenter.isRunning()) {
            return;
        }
        loaded = true;
        // Resetting the page before clearing keeps load more counting from 1 again after a
        // refresh.
        orderPage = 1;
        // Rows are emptied before the request because the success callback only appends.
        orderListAdapter.clearList();
        orderListAdapter.notifyDataSetChanged();
        queryOrderListPresenter.reqeust(type, 1);
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        xrvFragOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Stops the pull indicator at once when busy, since no reply from this gesture
                // will arrive to stop it.
                if (queryOrderListPresenter.isRunning()) {
                    xrvFragOrder.refreshComplete();
                    return;
                }
                refresh();
            }

            @Override
            public void onLoadMore() {
                if (queryOrderListPresenter.isRunning()) {
                    xrvFragOrder.loadMoreComplete();
                    return;
                }
                // The page is advanced before the request and rolled back by the callbacks on
                // failure. For example, if page 3 fails, the counter returns to 2 and the next
                // load more asks for 3 again.
                orderPage += 1;
                queryOrderListPresenter.reqeust(type, orderPage);
            }
        });
        //取消订单
        orderListAdapter.setOnItemClickListener(new OrderListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int orderId) {
                // No local change is made here; the row only goes away when orderActionPresent
                // refreshes on success.
                cancelOrderPresenter.reqeust(orderId);
            }
        });
        //订单详情
        orderListAdapter.setOnChoiceClickListener(new OrderListAdapter.OnChoiceClickListener() {
            @Override
            public void OnChoiceClick(int orderId) {
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                // OrderDetailsActivity reads the id under "orderDetailsId", while the review
                // screens below use "orderId".
                intent.putExtra("orderDetailsId", orderId);
                startActivity(intent);
            }
        });
        //确认收货
        orderListAdapter.setOnReceivingClickListener(new OrderListAdapter.OnReceivingClickListener() {
            @Override
            public void onReceivingClick(int orderId) {
                receivingGoodsOrderPresenter.reqeust(orderId);
            }
        });
        //评价
        orderListAdapter.setOnEvaluateListAdapter(new OrderListAdapter.OnEvaluateClickListener() {
            @Override
            public void onEvaluateClick(int orderId) {
                Intent intent = new Intent(getActivity(), PublishEvaluateActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
        });
        //查看评价
        orderListAdapter.setOnAlreadyListAdapter(new OrderListAdapter.OnAlreadyClickListener() {
            @Override
            public void onAlreadyClick(int orderId) {
                Intent intent = new Intent(getActivity(), SeeOrderEvaluateActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
        });
    }

    /**
     * type is stored as a String and parsed back in initData, as AfterSaleFragment does.
     */
    public static OrderFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", String.valueOf(type));
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        // Unbinding all three presenters stops replies from reaching a destroyed view.
        queryOrderListPresenter.unBind();
        cancelOrderPresenter.unBind();
        receivingGoodsOrderPresenter.unBind();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_order;
    }

    private class getOrderlistPresent implements DataCall<Result<List<OrderListBean>>> {
        @Override
        public void onSuccess(Result<List<OrderListBean>> res) {
            // Rows are added only when the status is 200 and data is present. A 200 with null data
            // adds nothing and keeps the page.
            if (res.getStatus_code() == 200 && res.getData() != null) {
                orderListAdapter.addAll(OrderDataHelperUtil.getDataAfterHandle(res.getData()));
                orderListAdapter.notifyDataSetChanged();
            } else if (res.getStatus_code() != 200 && orderPage > 1) {
                orderPage -= 1;
            }
            // The callback cannot tell whether a refresh or a load more started the request, so
            // both indicators are stopped.
            xrvFragOrder.refreshComplete();
            xrvFragOrder.loadMoreComplete();
        }

        @Override
        public void onError(Throwable throwable) {
            // Network errors roll back the page the same way, then show the throwable's message.
            if (orderPage > 1) {
                orderPage -= 1;
            }
            xrvFragOrder.refreshComplete();
            xrvFragOrder.loadMoreComplete();
            ToastUtils.show(throwable.getMessage());
        }
    }

    /**
     * Shared by cancel and confirm receipt: on success the order leaves this tab's list.
     */
    private class orderActionPresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result res) {
            // A 200 reloads page 1, which drops an order whose status no longer matches this tab.
            // The reload is skipped if a list request is already running.
            if (res.getStatus_code() == 200) {
                ToastUtils.show("操作成功");
                refresh();
            } else {
                ToastUtils.show(res.getMessage());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            ToastUtils.show(throwable.getMessage());
        }
    }
}
