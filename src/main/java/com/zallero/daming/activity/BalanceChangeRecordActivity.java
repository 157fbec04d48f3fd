/*
 * Shows balance change records as a paged pull-to-refresh list. initData creates the presenter and
 * adapter and requests page 1. Refresh resets the page to 1 and clears the adapter. Load-more
 * advances the page and requests it. The inner callback appends rows when the status is 200 and
 * otherwise shows the message. On error it steps the page back. Both paths end the list spinners
 * and the loading dialog. The back button unbinds the presenter before finishing.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallero.daming.R;
import com.zallero.daming.adapter.BalanceChangeRecordAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.BalanceChangeRecordBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.BalanceChangeRecordPresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class BalanceChangeRecordActivity extends BaseActivity {

    @BindView(R.id.change_record_titleBar)
    TitleBar changeRecordTitleBar;
    @BindView(R.id.xrv_change_record)
    XRecyclerView xrvChangeRecord;
    private BalanceChangeRecordAdapter balanceChangeRecordAdapter;
    private BalanceChangeRecordPresenter balanceChangeRecordPresenter;
    /**
     * This is the last page requested. Load-more raises it before requesting, refresh sets it to
     * 1, and a failed load-more lowers it again.
     */
    private int page = 1;


    @Override
    protected void initData() {
        super.initData();
        showLoading();
        balanceChangeRecordPresenter = new BalanceChangeRecordPresenter(new getQuickPhonePresent());
        xrvChangeRecord.setLayoutManager(new LinearLayoutManager(BalanceChangeRecordActivity.this, LinearLayoutManager.VERTICAL, false));
        balanceChangeRecordAdapter = new BalanceChangeRecordAdapter(BalanceChangeRecordActivity.this);
        xrvChangeRecord.setAdapter(balanceChangeRecordAdapter);
        xrvChangeRecord.refresh();
        balanceChangeRecordPresenter.reqeust(page);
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

            }
        });
        xrvChangeRecord.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While a request is in flight, no overlapping one is sent, but the header state
                // is still completed.
                if (balanceChangeRecordPresenter.isRunning()) {
                    xrvChangeRecord.refreshComplete();
                    return;
                }
                page = 1;
                // Rows are cleared here because the callback only appends.
                balanceChangeRecordAdapter.clearList();
                balanceChangeRecordPresenter.reqeust(page);
            }

            @Override
            public void onLoadMore() {
                if (balanceChangeRecordPresenter.isRunning()) {
                    xrvChangeRecord.loadMoreComplete();
                    return;
                }
                // The page is advanced before the request. For example, after pages 1 and 2 this
                // asks for 3, and if that fails onError puts it back to 2.
                page++;
                balanceChangeRecordPresenter.reqeust(page);
            }
        });
    }

    @Override
    protected void destoryData() {
        if (balanceChangeRecordPresenter != null) {
            balanceChangeRecordPresenter.unBind();
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_change_record;
    }


    private class getQuickPhonePresent implements DataCall<Result<List<BalanceChangeRecordBean>>> {

        @Override
        public void onSuccess(Result<List<BalanceChangeRecordBean>> data) {

            // Only status code 200 counts as success. Its rows are appended to those already
            // shown.
            if (data.getStatus_code() == 200) {
                balanceChangeRecordAdapter.addAll(data.getData());
                balanceChangeRecordAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(data.getMessage());
            }
            xrvChangeRecord.refreshComplete();
            xrvChangeRecord.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            // The failed page is rolled back so the next load-more asks for it again. The page
            // never goes below 1.
            if (page > 1) {
                page--;
            }
            xrvChangeRecord.refreshComplete();
            xrvChangeRecord.loadMoreComplete();
            closeLoading();
        }
    }
}
