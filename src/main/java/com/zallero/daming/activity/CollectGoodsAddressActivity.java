/*
 * Shows the saved delivery addresses in a pull-to-refresh list, lets the user open one for
 * editing, and opens a screen for adding a new one from the title bar. A QueryAddressPresenter
 * fetches the list and reports back through the inner getAddressPresent callback. That callback
 * replaces the adapter contents and stops the refresh and loading indicators. Requests start from
 * a pull-down refresh and again on every onResume, so the list reloads when the user comes back
 * from the add or edit screens.
 */
package com.zallero.daming.activity;

import android.content.Intent;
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

public class CollectGoodsAddressActivity extends BaseActivity {

    @BindView(R.id.titleBar_collect_goods_address)
    TitleBar titleBarCollectGoodsAddress;
    @BindView(R.id.rv_collect_goods_address)
    XRecyclerView rvCollectGoodsAddress;

    private AddressListAdapter addressListAdapter;

    private QueryAddressPresenter queryAddressPresenter;


    @Override
    protected void initData() {
        super.initData();

        showLoading();

        // onResume and the refresh listener both use this field without a null check, so it is
        // created here along with the callback that receives both success and error results.
        queryAddressPresenter = new QueryAddressPresenter(new getAddressPresent());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCollectGoodsAddress.setLayoutManager(linearLayoutManager);

        addressListAdapter = new AddressListAdapter(this);
        rvCollectGoodsAddress.setAdapter(addressListAdapter);
        // Only pull-down refresh is used; onLoadMore below is empty, so the footer loader is
        // switched off.
        rvCollectGoodsAddress.setLoadingMoreEnabled(false);



        // Starts a pull-down refresh, which reaches onRefresh once the loading listener from
        // initListener is registered.
        rvCollectGoodsAddress.refresh();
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
                startActivity(new Intent(CollectGoodsAddressActivity.this,NewCollectGoodsAddressActivity.class));
            }
        });

        rvCollectGoodsAddress.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While a request is still running, the spinner is closed at once and no second
                // request is sent, so the replies from two calls cannot interleave.
                if (queryAddressPresenter.isRunning()){
                    rvCollectGoodsAddress.refreshComplete();
                    return;
                }

                // Rows are dropped before the request so the list shows empty rather than stale
                // while it loads.
                addressListAdapter.clearList();

                queryAddressPresenter.reqeust();
            }

            @Override
            public void onLoadMore() {

            }
        });



        addressListAdapter.setOnItemClickListener(new AddressListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {


                Intent intent = new Intent(CollectGoodsAddressActivity.this, UpdataCollectGoodsAddressActivity.class);
                // The extra under the key "addressId" holds the clicked list position as an int.
                intent.putExtra("addressId",position);
                startActivity(intent);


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

        // Reloads on each return to the screen; onSuccess clears the adapter first, so a reply
        // that arrives on top of a refresh replaces the rows rather than duplicating them.
        queryAddressPresenter.reqeust();

    }

    @Override
    protected void destoryData() {
        // Releases the presenter's binding, then closes the screen; this runs when the title bar's
        // left button is pressed.
        queryAddressPresenter.unBind();

        finish();
    }

    /**
     * 数据回调
     */
    private class getAddressPresent implements DataCall<Result<List<CollectGoodsAddressBean>>> {

        @Override
        public void onSuccess(Result<List<CollectGoodsAddressBean>> collectGoodsAddressBeanResult) {

            // Only status code 200 counts as success; a reply with code 500, for example, keeps
            // the old rows and shows a toast.
            if (collectGoodsAddressBeanResult.getStatus_code() == 200) {
                addressListAdapter.clearList();
                addressListAdapter.addAll(collectGoodsAddressBeanResult.getData());
                addressListAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show("失败!");
            }

            // Both branches end the refresh and load-more states and dismiss the loading dialog
            // that showLoading opened in initData.
            rvCollectGoodsAddress.refreshComplete();
            rvCollectGoodsAddress.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            // The exception's message is shown as it is, and the rows already in the adapter stay
            // visible.
            ToastUtils.show(e.getMessage());
            rvCollectGoodsAddress.refreshComplete();
            rvCollectGoodsAddress.loadMoreComplete();
            closeLoading();
        }
    }



}
