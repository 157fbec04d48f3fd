/*
 * Shows the user's saved delivery addresses in a vertical list and lets them pick one to send back
 * to the calling screen, open one for editing, or add a new one. QueryAddressPresenter fetches the
 * list and reports to the inner getAddressPresent callback, which refills AddressListAdapter and
 * ends the refresh and loading indicators. initData creates the presenter and adapter and sends
 * the first request. initListener wires the title bar, pull-to-refresh and adapter clicks, so it
 * needs the adapter to exist already. The list is fetched again in onResume, so addresses added or
 * edited on other screens show up on return, and destoryData unbinds the presenter before
 * finishing.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallero.daming.R;
import com.zallero.daming.adapter.AddressListAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.CollectGoodsAddressBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.QueryAddressPresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class SettlementAddressActivity extends BaseActivity {

    @BindView(R.id.titleBar_collect_goods_address)
    TitleBar titleBarCollectGoodsAddress;
    @BindView(R.id.rv_collect_goods_address)
    XRecyclerView rvCollectGoodsAddress;
    /**
     * Created in initData; onResume, the refresh listener and destoryData all use it after that.
     */
    private QueryAddressPresenter queryAddressPresenter;
    private AddressListAdapter addressListAdapter;


    @Override
    protected void initData() {
        super.initData();
        showLoading();
        queryAddressPresenter = new QueryAddressPresenter(new getAddressPresent());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCollectGoodsAddress.setLayoutManager(layoutManager);
        addressListAdapter = new AddressListAdapter(this);
        rvCollectGoodsAddress.setAdapter(addressListAdapter);
        // Only pull-to-refresh is used, because the whole address list comes back in one response
        // with no paging.
        rvCollectGoodsAddress.setLoadingMoreEnabled(false);

        rvCollectGoodsAddress.refresh();
        queryAddressPresenter.reqeust();
    }

    @Override
    protected void initListener() {
        super.initListener();

        titleBarCollectGoodsAddress.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                startActivity(new Intent(SettlementAddressActivity.this, NewCollectGoodsAddressActivity.class));
            }
        });
        rvCollectGoodsAddress.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // If a request is already in flight, the refresh animation ends at once and no
                // second, overlapping request is sent; the running request's callback still fills
                // the list.
                if (queryAddressPresenter.isRunning()){
                    rvCollectGoodsAddress.refreshComplete();
                    return;
                }
                // Clearing first removes stale rows right away, and onSuccess clears the list
                // again before adding.
                addressListAdapter.clearList();
                queryAddressPresenter.reqeust();
            }

            @Override
            public void onLoadMore() {

            }
        });
        addressListAdapter.setOnItemClickListener(new AddressListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int addressId) {
                Intent intent = new Intent(SettlementAddressActivity.this,UpdataCollectGoodsAddressActivity.class);
                intent.putExtra("addressId",addressId);
                startActivity(intent);
            }
        });
        addressListAdapter.setOnChoiceClickListener(new AddressListAdapter.OnChoiceClickListener() {
            @Override
            public void OnChoiceClick(int addressId) {
                // Returns result code 200 with the chosen address id in the "mMessage" extra. For
                // example, picking address 7 gives the caller mMessage=7.
                Intent intent = new Intent();
                intent.putExtra("mMessage",addressId);
                setResult(200,intent);
                destoryData();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_goods_address;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes back, including just after the first request sent in
        // initData.
        queryAddressPresenter.reqeust();
    }

    private class getAddressPresent implements DataCall<Result<List<CollectGoodsAddressBean>>> {
        @Override
        public void onSuccess(Result<List<CollectGoodsAddressBean>> data) {
            // Only status 200 replaces the list; any other code keeps the current rows and shows a
            // toast.
            if (data.getStatus_code()==200){
                addressListAdapter.clearList();
                addressListAdapter.addAll(data.getData());
                addressListAdapter.notifyDataSetChanged();
            }else {
                ToastUtils.show("失败!");
            }
            // Both completion calls and closeLoading run on success and on failure, so no
            // indicator is left spinning.
            rvCollectGoodsAddress.refreshComplete();
            rvCollectGoodsAddress.loadMoreComplete();

            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            // Appending "" turns a null message into the text "null" before logging.
            Log.d("TAG",e.getMessage()+"");
            rvCollectGoodsAddress.refreshComplete();
            rvCollectGoodsAddress.loadMoreComplete();

            closeLoading();
        }
    }

    @Override
    protected void destoryData() {
        if (queryAddressPresenter!=null){
            queryAddressPresenter.unBind();
        }
        finish();
    }
}
