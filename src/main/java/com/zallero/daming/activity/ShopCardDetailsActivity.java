/*
 * Shows the shop card detail records in a paged list with pull-to-refresh and load-more. initData
 * creates the presenter, opens the loading dialog and requests page 1. CardDetailsPresent then
 * replaces or appends rows and advances the shared page counter, and the list listeners ask for
 * another page only when no request is running. The title bar's back action unbinds the presenter
 * before finishing.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallero.daming.R;
import com.zallero.daming.adapter.ShopCardDetailsAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.ShopCardDetailsBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.ShopCardDetailsPresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCardDetailsActivity extends BaseActivity {
    @BindView(R.id.pay_record_titleBar)
    TitleBar payRecordTitleBar;
    @BindView(R.id.xrv_shop_card)
    XRecyclerView xrvShopCard;
    private ShopCardDetailsPresenter shopCardDetailsPresenter;
    private ShopCardDetailsAdapter adapter;
    /**
     * Page to request next; it starts at 1 and moves on only after a non-empty status-200
     * response.
     */
    private int page = 1;

    @Override
    protected void initView() {
        super.initView();
        adapter = new ShopCardDetailsAdapter(this);
        xrvShopCard.setLayoutManager(new LinearLayoutManager(this));
        xrvShopCard.setAdapter(adapter);
        xrvShopCard.setLoadingMoreEnabled(true);
        xrvShopCard.setPullRefreshEnabled(true);


    }

    @Override
    protected void initData() {
        super.initData();
        // The dialog opened before the first request is closed by whichever callback answers it.
        showLoading();
        shopCardDetailsPresenter = new ShopCardDetailsPresenter(new CardDetailsPresent());
        initApi();
    }

    private void initApi() {
        Map<String, Object> map = new HashMap<>();
        // Only the current page is sent, so callers set page before calling initApi.
        map.put("page", page);
        shopCardDetailsPresenter.reqeust(map);
    }

    @Override
    protected void initListener() {
        super.initListener();

        payRecordTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        xrvShopCard.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // If a request is in flight, the gesture ends with no second request and the rows
                // are kept. The page is reset only after that check, so a later page still in
                // flight is not taken for page 1.
                if (shopCardDetailsPresenter.isRunning()) {
                    xrvShopCard.refreshComplete();
                    return;
                }
                page = 1;
                adapter.clearData();
                initApi();
            }

            @Override
            public void onLoadMore() {
                // A load-more gesture made while a request is running is dropped; otherwise the
                // current page, already advanced by the last non-empty response, is requested.
                if (shopCardDetailsPresenter.isRunning()) {
                    xrvShopCard.refreshComplete();
                    return;
                }
                initApi();

            }
        });

    }

    @Override
    protected void destoryData() {
        // Unbinds the presenter before finishing; both the title bar's back action and nothing
        // else lead here.
        shopCardDetailsPresenter.unBind();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_card_details;
    }

    private class CardDetailsPresent implements DataCall<Result<List<ShopCardDetailsBean>>> {

        @Override
        public void onSuccess(Result<List<ShopCardDetailsBean>> result) {
            if (result.getStatus_code() == 200) {
                // Page 1 replaces the rows and later pages append; a null or empty list changes
                // nothing. Example: pages 1 and 2 return rows, so page becomes 3; page 3 returns
                // nothing, so page stays 3 and is requested again on the next load-more.
                if (page == 1) {
                    if (result.getData() != null && !result.getData().isEmpty()) {
                        adapter.setDataList(result.getData());
                        page++;
                    }
                } else {
                    if (result.getData() != null && !result.getData().isEmpty()) {
                        adapter.addData(result.getData());
                        page++;
                    }
                }


            }
            // Indicators and the dialog are ended for every response, including a non-200 status,
            // which shows no message.
            xrvShopCard.refreshComplete();
            xrvShopCard.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable ex) {
            // Errors end the indicators, close the dialog and show the exception message.
            xrvShopCard.refreshComplete();
            xrvShopCard.loadMoreComplete();
            closeLoading();
            ToastUtils.show(ex.getMessage());
        }
    }
}
