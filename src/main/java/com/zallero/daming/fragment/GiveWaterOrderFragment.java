/*
 * Shows a paged, pull-to-refresh list of orders of one type in an XRecyclerView and lets the user
 * act on each row. initData reads the type, builds the adapter and three presenters, and starts a
 * refresh. onLazyLoad and the loading listener request pages of that type, and getOrderlistPresent
 * appends each page to the adapter and ends the refresh or load-more indicator. orderPage is
 * shared: the listener advances it and the error callback steps it back. Row buttons go to two
 * action presenters whose outcome is reported only as a toast.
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
import com.zallero.daming.presenter.GiveWaterOrderPresenter;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class GiveWaterOrderFragment extends BaseLazyFragment {

    @BindView(R.id.xrv_frag_give_water_order)
    XRecyclerView xrvFragOrder;

    private GiveWaterOrderPresenter queryOrderListPresenter;
    private GiveWaterOrderAdapter orderListAdapter;
    /**
     * Last page requested. It starts at 1, is reset to 1 on refresh, is raised before each
     * load-more and is lowered again when that request fails.
     */
    private int orderPage = 1;
    private CancelAboutPresenter cancelAboutPresenter;
    private ConfirmCollectServicePresenter confirmCollectServicePresenter;
    /**
     * List type sent with every list request; stays 0 when the fragment has no arguments.
     */
    private int type;

    @Override
    protected void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if (arguments!=null){
            // The type arrives as a string (see newInstance) and is parsed back here; a missing
            // key or a non-numeric string makes Integer.valueOf throw NumberFormatException.
            type = Integer.valueOf(arguments.getString("type"));
        }
        queryOrderListPresenter = new GiveWaterOrderPresenter(new getOrderlistPresent());
        cancelAboutPresenter = new CancelAboutPresenter(new cancelorderPresent());
        // Both action presenters get the same kind of callback, so success or failure of either
        // looks identical to the user.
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
        // The loading view opened here is closed in both onSuccess and onError of
        // getOrderlistPresent.
        showLoading();
        queryOrderListPresenter.reqeust(type,1);
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        orderListAdapter.setOnChoiceClickListener(new GiveWaterOrderAdapter.OnChoiceClickListener() {
            @Override
            public void OnChoiceClick(int position) {
                // The int the adapter reports is passed straight through as the request argument.
                confirmCollectServicePresenter.reqeust(position);
            }
        });
        orderListAdapter.setOnItemClickListener(new GiveWaterOrderAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Intent intent=new Intent(getActivity(), ServiceOrderDetailsActivity.class);
                // The same kind of adapter-supplied int is handed to the details screen under the
                // key "orderDetailsId".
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
                // Only one list request runs at a time: a refresh during a running request just
                // stops the spinner and keeps the current rows.
                if (queryOrderListPresenter.isRunning()) {
                    xrvFragOrder.refreshComplete();
                    return;
                }
                orderPage = 1;
                // Clearing must come before the request because onSuccess appends; without it page
                // 1 would be added below the old rows.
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
                // The page is raised before requesting, so from page 2 the next call asks for 3;
                // onError undoes this if the call fails.
                orderPage ++;
                queryOrderListPresenter.reqeust(type,orderPage);
            }
        });
    }

    public static GiveWaterOrderFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", String.valueOf(type));
        GiveWaterOrderFragment fragment = new GiveWaterOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public int getType() {
        return type;
    }

    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        // These presenters exist only after initData, so this teardown assumes initData has run.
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
            // A page is added only when status is 200 and data is non-null; any other status shows
            // the server message and leaves the list as it is. An empty list at 200 adds no rows.
            if (data.getStatus_code() == 200 && data.getData() != null) {
                orderListAdapter.addAll(data.getData());
                orderListAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(data.getMessage());
            }
            // Both indicators are ended because this callback cannot tell whether a refresh or a
            // load-more started the request.
            xrvFragOrder.refreshComplete();
            xrvFragOrder.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable error) {
            // Undoes the increment from onLoadMore: a failed request for page 3 leaves orderPage
            // at 2, so the next load-more asks for 3 again. Page 1 is never lowered.
            if (orderPage > 1) {
                orderPage -= 1;
            }
            ToastUtils.show(error.getMessage());
            xrvFragOrder.refreshComplete();
            xrvFragOrder.loadMoreComplete();
            closeLoading();
        }
    }

    private class cancelorderPresent implements DataCall<Result>{


        @Override
        public void onSuccess(Result data) {
            // Only status 200 counts as success; the list is not reloaded after either outcome.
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
