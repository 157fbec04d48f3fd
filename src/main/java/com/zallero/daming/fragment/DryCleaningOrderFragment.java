/*
 * Shows a paged list of orders for the type argument and lets each order be confirmed, cancelled
 * or opened in a detail screen. DryCleaningOrderPresenter takes the type and a page number.
 * getOrderlistPresent appends each page and rolls the page counter back when a page fails.
 * Pull-refresh resets orderPage to 1 and empties the adapter, and load-more advances it. A request
 * that is already running blocks both. The confirm and cancel actions share cancelorderPresent,
 * which only shows a message.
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
import com.zallero.daming.presenter.DryCleaningOrderPresenter;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class DryCleaningOrderFragment extends BaseLazyFragment {
    @BindView(R.id.xrv_frag_dry_cleaning_order)
    XRecyclerView xrvFragDryCleaningOrder;

    /**
     * Parsed from the string type argument, sent with every list request, and left at 0 when there
     * are no arguments.
     */
    private int type;
    private DryCleaningOrderPresenter dryCleaningOrderPresenter;
    private GiveWaterOrderAdapter orderListAdapter;
    /**
     * Page counter for load-more; it starts at 1 and is only decremented above 1, so it never
     * drops below 1.
     */
    private int orderPage = 1;
    private ConfirmCollectServicePresenter confirmCollectServicePresenter;
    private CancelAboutPresenter cancelAboutPresenter;

    @Override
    protected void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = Integer.valueOf(arguments.getString("type"));
        }

        dryCleaningOrderPresenter = new DryCleaningOrderPresenter(new getOrderlistPresent());
        cancelAboutPresenter = new CancelAboutPresenter(new cancelorderPresent());
        // Both action presenters report to the same cancelorderPresent type, so their results look
        // alike to the user.
        confirmCollectServicePresenter = new ConfirmCollectServicePresenter(new cancelorderPresent());

        xrvFragDryCleaningOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        orderListAdapter = new GiveWaterOrderAdapter(getActivity());
        xrvFragDryCleaningOrder.setAdapter(orderListAdapter);
        // Paging is on here, so onLoadMore fetches further pages.
        xrvFragDryCleaningOrder.setLoadingMoreEnabled(true);
        xrvFragDryCleaningOrder.setPullRefreshEnabled(true);
        xrvFragDryCleaningOrder.refresh();
    }

    @Override
    public void onLazyLoad() {
        // Requests page 1 without touching orderPage or the adapter.
        dryCleaningOrderPresenter.reqeust(type, 1);
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        orderListAdapter.setOnChoiceClickListener(new GiveWaterOrderAdapter.OnChoiceClickListener() {
            @Override
            public void OnChoiceClick(int orderId) {
                // The choice button confirms the order by id, and the list is not reloaded
                // afterwards.
                confirmCollectServicePresenter.reqeust(orderId);
            }
        });
        orderListAdapter.setOnItemClickListener(new GiveWaterOrderAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int orderDetailsId) {
                Intent intent = new Intent(getActivity(), ServiceOrderDetailsActivity.class);
                // The id is sent as an int extra under orderDetailsId.
                intent.putExtra("orderDetailsId", orderDetailsId);
                startActivity(intent);
            }
        });
        orderListAdapter.setOnReceivingClickListener(new GiveWaterOrderAdapter.OnReceivingClickListener() {
            @Override
            public void OnChoiceClick(int orderId) {
                // This listener's method is also named OnChoiceClick, but it belongs to the
                // receiving button and goes to the cancel presenter.
                cancelAboutPresenter.reqeust(orderId);
            }
        });
        xrvFragDryCleaningOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While another request runs, the refresh is completed and nothing is requested.
                if (dryCleaningOrderPresenter.isRunning()) {
                    xrvFragDryCleaningOrder.refreshComplete();
                    return;
                }
                // Resetting the page and emptying the adapter first makes the fresh page 1 replace
                // the list, since success appends.
                orderPage = 1;
                orderListAdapter.clearList();
                orderListAdapter.notifyDataSetChanged();
                dryCleaningOrderPresenter.reqeust(type, 1);
            }

            @Override
            public void onLoadMore() {
                if (dryCleaningOrderPresenter.isRunning()) {
                    xrvFragDryCleaningOrder.loadMoreComplete();
                    return;
                }
                // The counter advances before the response arrives and is stepped back if the
                // page request fails.
                orderPage += 1;
                // For example, after page 2 has loaded, load-more sets orderPage to 3 and asks for
                // page 3. If that fails it drops back to 2, so the next load-more asks for page 3
                // again.
                dryCleaningOrderPresenter.reqeust(type, orderPage);
            }
        });
    }

    /**
     * The type is stored as a string, matching how initData reads it.
     */
    public static DryCleaningOrderFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", String.valueOf(type));
        DryCleaningOrderFragment fragment = new DryCleaningOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public int getType() {
        return type;
    }

    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        // All three presenters are unbound, and the host activity is left running.
        dryCleaningOrderPresenter.unBind();
        cancelAboutPresenter.unBind();
        confirmCollectServicePresenter.unBind();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_dry_cleaning_order;
    }

    private class getOrderlistPresent implements DataCall<Result<List<GiveWaterOrderBean>>> {
        @Override
        public void onSuccess(Result<List<GiveWaterOrderBean>> result) {
            // A 200 whose data is null counts as a failure and rolls the page back like any other
            // failure.
            if (result.getStatus_code() == 200 && result.getData() != null) {
                orderListAdapter.addAll(result.getData());
                orderListAdapter.notifyDataSetChanged();
            } else {
                // The guard keeps a failed first page or refresh at page 1.
                if (orderPage > 1) {
                    orderPage -= 1;
                }
                ToastUtils.show(result.getMessage());
            }
            // Both indicators are stopped because the same handler serves refresh and load-more.
            xrvFragDryCleaningOrder.refreshComplete();
            xrvFragDryCleaningOrder.loadMoreComplete();
        }

        @Override
        public void onError(Throwable e) {
            if (orderPage > 1) {
                orderPage -= 1;
            }
            ToastUtils.show(e.getMessage());
            xrvFragDryCleaningOrder.refreshComplete();
            xrvFragDryCleaningOrder.loadMoreComplete();
        }
    }

    private class cancelorderPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result result) {
            // Only a message is shown, and neither confirm nor cancel refreshes the order list.
            if (result.getStatus_code() == 200) {
                ToastUtils.show("操作成功");
            } else {
                ToastUtils.show(result.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }
}
