/*
 * Lets the user bind a shop card by number and password, and lists card detail records in a paged
 * list with pull-to-refresh and load-more. Two presenters answer into two inner callbacks:
 * CardDetailsPresent fills the adapter page by page, and CardBindPresent, on status 200, clears
 * the form, reloads the list from page 1 and posts an RxShopCard event on RxBus, which
 * ShopCardMainActivity handles by requesting its user data again. The page field is shared by the
 * request builder, both list listeners and both callbacks. initData has to create the presenters
 * before initApi or the listeners use them.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallero.daming.R;
import com.zallero.daming.adapter.ShopCardDetailsAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.RxShopCard;
import com.zallero.daming.bean.ShopCardDetailsBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.ShopCardBindPresenter;
import com.zallero.daming.presenter.ShopCardDetailsPresenter;
import com.zallero.daming.util.RxBus;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCardBindActivity extends BaseActivity {
    @BindView(R.id.top_view)
    TitleBar topView;
    @BindView(R.id.tv_bing)
    AppCompatTextView tvBing;
    @BindView(R.id.et_number)
    AppCompatEditText etNumber;
    @BindView(R.id.et_pwd)
    AppCompatEditText etPwd;
    @BindView(R.id.xrv_shop_card)
    XRecyclerView xrvShopCard;
    private ShopCardBindPresenter shopCardBindPresenter;
    private ShopCardDetailsPresenter shopCardDetailsPresenter;
    private ShopCardDetailsAdapter adapter;
    /**
     * Next page to request. It starts at 1 and goes up by one only after a non-empty status-200
     * response, so after an empty page the next load-more asks for the same page again.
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
        xrvShopCard.refresh();
    }

    @Override
    protected void initData() {
        super.initData();
        shopCardDetailsPresenter = new ShopCardDetailsPresenter(new CardDetailsPresent());
        shopCardBindPresenter = new ShopCardBindPresenter(new CardBindPresent());
        // The loading dialog opened here is closed by CardDetailsPresent when the first page
        // answers or fails.
        showLoading();
        initApi();
    }

    private void initApi() {
        Map<String, Object> map = new HashMap<>();
        // Type 2 and the current page are the only parameters; page is read when the map is built,
        // so callers set it before calling initApi.
        map.put("type", 2);
        map.put("page", page);
        shopCardDetailsPresenter.reqeust(map);
    }

    /**
     * Checks the trimmed card number first and then the password; when either is empty it shows a
     * single toast asking for that value and sends nothing. Only when both are present is the bind
     * request sent and the loading dialog opened.
     */
    private void setParams() {
        String cardNumber = etNumber.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(cardNumber)) {
            ToastUtils.show("请输入卡号");
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show("请输入密码");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("number", cardNumber);
            map.put("password", pwd);
            shopCardBindPresenter.reqeust(map);
            showLoading();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        tvBing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that isFastClick reports as too quick only shows a toast asking not to
                // click repeatedly, so no second bind request goes out.
                if (isFastClick()) {
                    ToastUtils.show("请勿连续点击");
                    return;
                }
                setParams();
            }
        });
        topView.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Back goes through destoryData rather than a plain finish, so both presenters are
                // unbound as well.
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                startActivity(new Intent(ShopCardBindActivity.this,PayRecord2019Activity.class));
            }
        });
        xrvShopCard.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Page is reset only after the running check, so an in-flight response keeps the
                // page it was requested for.
                // While a request is in flight, the gesture is ended without clearing the list, so
                // no second request overlaps the first.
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
                // Load-more is also dropped while a request is running; otherwise it requests the
                // current page, which the last non-empty response already advanced.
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
        shopCardDetailsPresenter.unBind();
        shopCardBindPresenter.unBind();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_card_bind;
    }

    private class CardBindPresent implements DataCall<Result<Object>> {

        @Override
        public void onSuccess(Result<Object> result) {
            // Only status 200 counts as a successful bind; any other status shows the server's
            // message and leaves the form as typed.
            if (result.getStatus_code() == 200) {
                ToastUtils.show("绑定成功");
                etNumber.setText("");
                etPwd.setText("");
                // Resetting page and clearing the adapter before initApi makes the reload start
                // from page 1. The dialog opened in setParams stays open until CardDetailsPresent
                // closes it after the reload.
                page = 1;
                adapter.clearData();
                initApi();
                // ShopCardMainActivity subscribes to this event and requests its user data again,
                // so the card value it shows is refreshed.
                RxBus.getDefault().post(new RxShopCard());
            } else {
                ToastUtils.show(result.getMessage());
                // The dialog is closed here only on failure; on success the reload's callback
                // closes it.
                closeLoading();
            }
        }

        @Override
        public void onError(Throwable ex) {
            ToastUtils.show(ex.getMessage());
            closeLoading();
        }
    }

    private class CardDetailsPresent implements DataCall<Result<List<ShopCardDetailsBean>>> {

        @Override
        public void onSuccess(Result<List<ShopCardDetailsBean>> result) {
            if (result.getStatus_code() == 200) {
                // Page 1 replaces the adapter rows and later pages append, and either way page
                // grows by one. Example: page 1 returns ten rows and page becomes 2; page 2
                // returns an empty list, so page stays 2 and the next load-more asks for page 2
                // again.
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
            // The refresh and load-more indicators and the dialog are ended for every response
            // that reaches this method, whether its status is 200 or not.
            xrvShopCard.refreshComplete();
            xrvShopCard.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable ex) {
            // Errors end the same indicators and the dialog, but keep the rows and page and show
            // no message.
            xrvShopCard.refreshComplete();
            xrvShopCard.loadMoreComplete();
            closeLoading();
        }
    }
}
