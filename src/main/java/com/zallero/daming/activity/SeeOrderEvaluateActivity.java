/*
 * Shows the evaluations of one order. initData reads the order id from the intent, creates the
 * presenter with the inner callback, attaches a vertical list with its adapter, then sends the
 * request. The callback fills the adapter or shows a toast, and hides the loading indicator in
 * every outcome. Pressing back in the title bar unbinds the presenter and then finishes the
 * activity.
 */
package com.zallero.daming.activity;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zallero.daming.R;
import com.zallero.daming.adapter.SeeOrderEvaluateAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.SeeOrderEvaluateBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.QueryOrderEvaluatePresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class SeeOrderEvaluateActivity extends BaseActivity {


    @BindView(R.id.tb_see_evaluate)
    TitleBar tbSeeEvaluate;
    @BindView(R.id.rv_see_evaluate)
    RecyclerView rvSeeEvaluate;

    private QueryOrderEvaluatePresenter queryOrderEvaluatePresenter;
    private int orderId;
    private SeeOrderEvaluateAdapter seeOrderEvaluateAdapter;

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        // If the extra is absent the id is 0, and the request is still sent with it.
        orderId = getIntent().getIntExtra("orderId", 0);
        queryOrderEvaluatePresenter = new QueryOrderEvaluatePresenter(new orderDetailsPresent());

        rvSeeEvaluate.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        seeOrderEvaluateAdapter = new SeeOrderEvaluateAdapter(this);
        rvSeeEvaluate.setAdapter(seeOrderEvaluateAdapter);
        // The request goes last so the adapter exists before any callback writes into it.
        queryOrderEvaluatePresenter.reqeust(orderId);
    }

    @Override
    protected void initListener() {
        super.initListener();
        tbSeeEvaluate.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Back goes through destoryData so the presenter is unbound before the activity
                // closes.
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    @Override
    protected void destoryData() {
        // The check covers a call made before initData has created the presenter.
        if (queryOrderEvaluatePresenter != null) {
            queryOrderEvaluatePresenter.unBind();
        }
        finish();
    }

    /**
     * Receives the presenter's result for the order and updates the list held by the enclosing
     * activity.
     */
    private class orderDetailsPresent implements DataCall<Result<List<SeeOrderEvaluateBean>>> {

        @Override
        public void onSuccess(Result<List<SeeOrderEvaluateBean>> result) {
            // Both conditions must hold. A status of 200 with an empty list falls to the else
            // branch, and any other status does too, so the server's message is shown instead.
            if (result.getStatus_code() == 200 && result.getData().size() > 0) {
                List<SeeOrderEvaluateBean> data = result.getData();
                seeOrderEvaluateAdapter.addAll(data);
                seeOrderEvaluateAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(result.getMessage());
            }
            // Runs on both branches so the indicator from showLoading always closes.
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            Log.d("TAG", "onError==" + e.getMessage());
            // On a failed request the list stays empty and only the exception message is shown.
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_order_evaluate;
    }
}
