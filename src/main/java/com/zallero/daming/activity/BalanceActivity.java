/*
 * Shows the member's total balance above a pull-to-refresh list of balance records. initData reads
 * the saved LoginBean, builds the presenter around the inner callback, attaches the adapter and
 * sends the first request through initApi. Refresh and load-more send the same request again. The
 * callback adds up the returned balances into the header text and adds the rows to the list. On
 * success and on error it ends both list spinners and the loading dialog. The back button unbinds
 * the presenter and then finishes.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.BalanceAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.BalanceBean;
import com.zallero.daming.bean.LoginBean;
import com.zallero.daming.bean.PropertyBillListBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.BalancePresenter;
import com.zallero.daming.util.CalcUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;

public class BalanceActivity extends BaseActivity {

    @BindView(R.id.change_record_titleBar)
    TitleBar changeRecordTitleBar;
    @BindView(R.id.tv_balance_money)
    TextView mTvMoney;
    @BindView(R.id.xrv_change_record)
    XRecyclerView xrvChangeRecord;
    private BalanceAdapter balanceChangeRecordAdapter;
    private BalancePresenter balanceChangeRecordPresenter;
    /**
     * Reset to 1 on refresh, but initApi does not send it, so every request carries the same
     * parameters.
     */
    private int page = 1;
    private LoginBean loginBean;

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        // initApi dereferences loginBean, so a LoginBean must be stored under this key before the
        // screen opens, or the first request throws.
        loginBean = (LoginBean) App.sharePreferenceUtil.getObjectValue("LoginBean");
        PropertyBillListBean.ListBean property = (PropertyBillListBean.ListBean) App.sharePreferenceUtil.getObjectValue("Property");

        balanceChangeRecordPresenter = new BalancePresenter(new getBalancePresent());
        xrvChangeRecord.setLayoutManager(new LinearLayoutManager(BalanceActivity.this, LinearLayoutManager.VERTICAL, false));
        balanceChangeRecordAdapter = new BalanceAdapter(BalanceActivity.this);
        xrvChangeRecord.setAdapter(balanceChangeRecordAdapter);
        xrvChangeRecord.refresh();
        initApi();
    }

    private void initApi() {
        HashMap<String, String> map = new HashMap<>();
        // Only the token and the member id are sent, with no page value.
        map.put("token", loginBean.getToken());
        map.put("member", loginBean.getMemberId());
        balanceChangeRecordPresenter.reqeust(map);
    }

    @Override
    protected void initListener() {
        super.initListener();
        changeRecordTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                startActivity(new Intent(BalanceActivity.this, BalanceChangeRecordActivity.class));
            }
        });
        xrvChangeRecord.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While a request is running, a new one is not started, but the header spinner is
                // still ended so it does not stay open.
                if (balanceChangeRecordPresenter.isRunning()) {
                    xrvChangeRecord.refreshComplete();
                    return;
                }
                page = 1;
                // The old rows are cleared before reloading, because the callback appends to the
                // adapter.
                balanceChangeRecordAdapter.clearList();
                initApi();
            }

            @Override
            public void onLoadMore() {
                if (balanceChangeRecordPresenter.isRunning()) {
                    xrvChangeRecord.loadMoreComplete();
                    return;
                }
                // Nothing is cleared here, so the reply is appended after the rows already shown.
                initApi();
            }
        });
    }

    @Override
    protected void destoryData() {
        // The presenter is null-checked because destoryData can run before initData has created
        // it.
        if (balanceChangeRecordPresenter != null) {
            balanceChangeRecordPresenter.unBind();
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance;
    }


    private class getBalancePresent implements DataCall<Result<List<BalanceBean>>> {

        @Override
        public void onSuccess(Result<List<BalanceBean>> data) {

            // Success is decided by the type string "success". Any other value only shows the
            // server's message.
            if (data.getType().equals("success")) {

                // The balance of each returned record is added to a running total that starts at
                // 0. For example, records of 10.5 and 2.25 show 12.75.
                double balance=0;
                for (int i=0;i<data.getData().size();i++){
                  balance= CalcUtils.add(data.getData().get(i).getBalance(),balance);

                }
                mTvMoney.setText(balance+"");
                balanceChangeRecordAdapter.addAll(data.getData(),1);
                balanceChangeRecordAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(data.getMessage());
            }
            // Both completion calls run whichever gesture started the request, so neither the
            // refresh spinner nor the load-more spinner stays open.
            xrvChangeRecord.refreshComplete();
            xrvChangeRecord.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            xrvChangeRecord.refreshComplete();
            xrvChangeRecord.loadMoreComplete();
            closeLoading();
        }
    }
}
