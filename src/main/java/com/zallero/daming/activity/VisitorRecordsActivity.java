/*
 * Lists the current member's visitor authorizations in a RecyclerView inside a pull-to-refresh
 * layout, loading them through VisitorListPresenter. initData builds the query from
 * shared-preference values and sends it. Pull-to-refresh and RxVisitor events on RxBus (posted
 * after a successful invitation) both call initData again. The title bar's right button opens
 * VisitorInvitationActivity. destoryData unbinds the presenter and clears the RxBus subscription
 * before finishing.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.VisitorListAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.RxVisitor;
import com.zallero.daming.bean.VisitorListBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.VisitorListPresenter;
import com.zallero.daming.util.RxBus;
import com.zallero.daming.util.RxbusObserver;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisitorRecordsActivity extends BaseActivity {
    private TitleBar titleBarVisitorInvitation;
    private SmartRefreshLayout smVisitor;
    private RecyclerView rvVisitor;
    private SharedPreferences share;
    private VisitorListPresenter visitorListPresenter;
    private VisitorListAdapter visitorListAdapter;
    /**
     * Holds the RxBus subscription so that destoryData can clear it when leaving the screen.
     */
    private CompositeDisposable disposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitor_records;
    }


    @Override
    protected void initView() {
        super.initView();
        // Subscribing creates the CompositeDisposable that onRxSubscribe adds the subscription
        // into.
        obserable();
        titleBarVisitorInvitation = findViewById(R.id.titleBar_visitor_invitation);
        smVisitor = findViewById(R.id.sm_visitor);
        rvVisitor = findViewById(R.id.rv_visitor);
        share = App.getShare();
        // Results go to visitorListPresente, which fills visitorListAdapter and stops the loading
        // and refresh indicators.
        visitorListPresenter = new VisitorListPresenter(new visitorListPresente());
        visitorListAdapter = new VisitorListAdapter(this);
        rvVisitor.setLayoutManager(new LinearLayoutManager(this));
        rvVisitor.setAdapter(visitorListAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Runs on every load, including refreshes and bus events. Both callback paths call
        // closeLoading.
        showLoading();

        String memberId = share.getString("memberId", "");
        String regionId = share.getString("regionId", "");
        String token = share.getString("wgToken", "");
        // Builds a map shaped like {filter:{customer:{eq:memberId}},
        // columns:["start","end","link",{visitor:["name","phone"]}], table:"VisitorAuth",
        // order:{createTime:"desc"}, token}, so newest records come first.
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> filer = new HashMap<>();
        Map<String, Object> filerItem1 = new HashMap<>();
        filerItem1.put("eq", memberId);
        filer.put("customer", filerItem1);
        Map<String, Object> filerItem2 = new HashMap<>();
        filerItem2.put("eq", regionId);
        params.put("filter", filer);
        List<Object> list = new ArrayList<>();
        list.add("start");
        list.add("end");
        list.add("link");
        Map<String, Object> filerItem3 = new HashMap<>();
        List<String> strings = new ArrayList<>();
        strings.add("name");
        strings.add("phone");
        filerItem3.put("visitor", strings);
        list.add(filerItem3);
        Map<String, String> orderItem = new HashMap<>();
        orderItem.put("createTime", "desc");
        params.put("columns", list);
        params.put("table", "VisitorAuth");
        params.put("order",orderItem);
        params.put("token", token);
        visitorListPresenter.reqeust(params);
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBarVisitorInvitation.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The list is not reloaded from an activity result. It reloads through the
                // RxVisitor event when the invitation succeeds.
                startActivity(new Intent(VisitorRecordsActivity.this, VisitorInvitationActivity.class));
            }
        });
        smVisitor.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reissues the same query. finishRefresh in both callbacks ends the pull
                // animation.
                initData();
            }
        });
    }

    @Override
    protected void destoryData() {
        if (visitorListPresenter != null) {
            visitorListPresenter.unBind();
        }
        // clear() disposes the held subscription. The check skips a composite that is already
        // disposed.
        if(disposable!=null&&!disposable.isDisposed()){
            disposable.clear();
        }
        finish();

    }



    public void obserable() {
        disposable = new CompositeDisposable();
        RxBus.getDefault().toObserverable(RxVisitor.class).
                subscribe(new RxbusObserver<RxVisitor>() {
                    @Override
                    public void onRxNext(RxVisitor rxVisitor) {
                        // Any RxVisitor event reloads the whole list through the same path as a
                        // first load.
                        initData();
                    }

                    @Override
                    public void onRxSubscribe(Disposable d) {
                        disposable.add(d);
                    }
                });
    }
    private class visitorListPresente implements DataCall<Result<VisitorListBean>> {

        @Override
        public void onSuccess(Result<VisitorListBean> data) {
            closeLoading();
            smVisitor.finishRefresh();
            // Requires code "0", non-null data and a non-null list. An empty list passes this
            // check and reaches the adapter with no toast. A null list or a non-"0" code shows the
            // "no visitors" toast.
            if("0".equals(data.getCode())&&data.getData()!=null&&data.getData().getList()!=null){
                visitorListAdapter.setDataList(data.getData().getList());
            }else{
                ToastUtils.show("暂无访客");
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors only stop the indicators, with no toast, so the adapter keeps whatever it
            // showed before.
            closeLoading();
            smVisitor.finishRefresh();
        }
    }
}
