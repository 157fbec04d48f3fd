/*
 * Shows the signed-in member's unpaid property bills in a refreshable list and hands the selected
 * ones to PayActivity, optionally covering part of the total with points. On lazy load or
 * pull-to-refresh, initApi sends three requests: the member's rooms, the unpaid Receipt rows and
 * the Property row. The Property callback then requests the member's balances, so uniqueId and
 * pointForOneYuan are set before points are matched and converted. The adapter reports the
 * selected total and bill ids back through listeners. The "type" argument chooses between paying
 * the plain total ("no") and the points dialog ("yes").
 */
package com.zallero.daming.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.activity.OnlinePaymentActivity;
import com.zallero.daming.activity.PayActivity;
import com.zallero.daming.adapter.OnlinePayListAdapter;
import com.zallero.daming.base.BaseLazyFragment;
import com.zallero.daming.bean.BalanceBean;
import com.zallero.daming.bean.BillPaidNewParam;
import com.zallero.daming.bean.LoginBean;
import com.zallero.daming.bean.PropertyBillListBean;
import com.zallero.daming.bean.QueryBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.RoomListBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.BalancePresenter;
import com.zallero.daming.presenter.QueryBillListPresenter;
import com.zallero.daming.presenter.QueryRoomPresenter;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnlinePayBillFragment extends BaseLazyFragment {

    @BindView(R.id.xrv_online_pay)
    XRecyclerView xrvOnlinePay;
    @BindView(R.id.ckbx_online_pay_all)
    ImageView ckbxOnlinePayAll;
    @BindView(R.id.tv_online_pay_price)
    TextView tvOnlinePayPrice;
    @BindView(R.id.tv_online_pay_post)
    TextView tvOnlinePayPost;
    @BindView(R.id.ll_all_bill_money)
    LinearLayout llAllBillMoney;
    @BindView(R.id.tv_all_bill_pay_price)
    TextView tvAllBillPayPrice;
    @BindView(R.id.tv_total_points_number)
    TextView tvTotalPointsNumber;
    @BindView(R.id.tv_points_deductible_number)
    TextView tvPointsDeductibleNumber;
    @BindView(R.id.tv_points_deductible_min_number)
    TextView tvMinPoint;
    @BindView(R.id.ll_points_bill_money)
    LinearLayout llPointsBillMoney;
    private OnlinePayListAdapter onlinePayListAdapter;
    /**
     * Two QueryBillListPresenter instances share one callback class but differ by mode: mode 1
     * (receipts) refills the list, mode 2 (Property) reads the points settings.
     */
    private QueryBillListPresenter queryBillListPresenter;
    private QueryRoomPresenter queryRoomPresenter;
    private QueryBillListPresenter queryListPresenter;
    private LoginBean loginBean;
    private String uniqueId;
    private BalancePresenter balanceChangeRecordPresenter;
    private SharedPreferences share;
    /**
     * Selected bill ids as last reported by the adapter; intentPay sends them as the bill list.
     */
    private ArrayList<String> arr;
    private String total_price;//账单总金额
    /**
     * Stays "no" only when the fragment has no arguments bundle.
     */
    private String type = "no";
    /**
     * Whole yuan that points can cover, computed as point / pointForOneYuan with integer division.
     */
    private int deductionMaxValue;//可抵扣
    private double showPayMoney;//需缴纳
    private int pointForOneYuan;//一元积分
    private int point;
    private int showDeductionPrice;//显示抵扣的金额
    /**
     * Room ids from the latest successful room query; initApi adds them to the customerId filter
     * next to the member's own id.
     */
    private List<String> cidList;

    @Override
    protected int getContentView() {
        return R.layout.fragment_online_payment;
    }

    @Override
    protected void initData() {
        super.initData();

        Bundle arguments = getArguments();
        // newInstance always supplies a bundle, so here "type" takes whatever value was passed to
        // it.
        if (arguments != null) {
            type = arguments.getString("type");
        }
        // Any value other than "no" or "yes" leaves both panels as the layout defines them.
        if (type.equals("no")) {
            llAllBillMoney.setVisibility(View.VISIBLE);
            llPointsBillMoney.setVisibility(View.GONE);
        } else if (type.equals("yes")) {
            llAllBillMoney.setVisibility(View.GONE);
            llPointsBillMoney.setVisibility(View.VISIBLE);
        }
        share = App.getShare();
        loginBean = (LoginBean) App.sharePreferenceUtil.getObjectValue("LoginBean");
        balanceChangeRecordPresenter = new BalancePresenter(new getBalancePresent());
        queryBillListPresenter = new QueryBillListPresenter(new onlinePayPresent(1));
        queryListPresenter = new QueryBillListPresenter(new onlinePayPresent(2));
        // The adapter receives the select-all image and the price and post views, so it can update
        // the totals itself when the selection changes.
        xrvOnlinePay.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        onlinePayListAdapter = new OnlinePayListAdapter(getActivity(), ckbxOnlinePayAll, tvOnlinePayPrice, tvOnlinePayPost, tvAllBillPayPrice);
        // All unpaid bills arrive in one query, so paging is off and onLoadMore does nothing.
        xrvOnlinePay.setLoadingMoreEnabled(false);

        xrvOnlinePay.setAdapter(onlinePayListAdapter);//把适配器绑到rv面
        xrvOnlinePay.refresh();//刷新
    }

    @Override
    public void onLazyLoad() {
        showLoading();
        initApi();
    }

    private void initApi() {
        // Missing preferences fall back to empty strings, and those are sent as they are.
        String regionId = share.getString("regionId", "");
        String memberId = share.getString("memberId", "");
        queryRoomPresenter = new QueryRoomPresenter(new getPropertyUserPresent());
        HashMap<String, Object> paramasMeter = new HashMap<>();
        paramasMeter.put("customerId", memberId);
        paramasMeter.put("regionId", regionId);
        paramasMeter.put("token", share.getString("wgToken", ""));
        // The room response only updates cidList and does not rebuild the bill filter sent below.
        queryRoomPresenter.reqeust(paramasMeter);
        QueryBean reqeust = new QueryBean();
        Map<String, Object> filter = new HashMap<>();

        Map<String, Object> propertyName = new HashMap<>();
        // Each filter column maps to an {"eq": value} map, except customerId, which takes a plain
        // list of ids.
        propertyName.put("eq", "unpaid");
        filter.put("receiptStatus", propertyName);
        Map<String, Object> areaNo = new HashMap<>();
        areaNo.put("eq", regionId);
        filter.put("regionId_", areaNo);
        List<String> customIdList = new ArrayList<>();
        customIdList.add(memberId);
        // cidList is null until a room query has succeeded, so the filter then holds only
        // memberId.
        if (cidList != null) {
            customIdList.addAll(cidList);
        }
        filter.put("customerId", customIdList);

        reqeust.setFilter(filter);
        reqeust.setTable("Receipt");
        reqeust.setToken(share.getString("wgToken", ""));
        reqeust.setColumns(getResources().getStringArray(R.array.query_columns_receipt));
        queryBillListPresenter.reqeust(reqeust);
        QueryBean queryBean = new QueryBean();
        queryBean.setTable("Property");
        queryBean.setColumns(getResources().getStringArray(R.array.query_columns_property));
        Map<String, Object> eq = new HashMap<>();
        Map<String, Object> name = new HashMap<>();
        // The Property row is looked up by the property_id stored in preferences.
        name.put("eq", App.sharePreferenceUtil.getStringValue("property_id"));
        eq.put("id", name);
        queryBean.setToken(share.getString("wgToken", ""));
        queryBean.setFilter(eq);
        queryListPresenter.reqeust(queryBean);
    }

    @OnClick(R.id.ckbx_online_pay_all)
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        xrvOnlinePay.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {//刷新
                // If a bill query is still in flight, the spinner is closed and no second request
                // is started.
                if (queryBillListPresenter.isRunning()) {
                    xrvOnlinePay.refreshComplete();
                    return;
                }
                // The old rows are cleared before reloading, so they disappear even if the new
                // request fails.
                onlinePayListAdapter.clearList();
                initApi();
            }

            @Override
            public void onLoadMore() {

            }
        });
        onlinePayListAdapter.setOnItemClickListener(new OnlinePayListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String total_price) {
                // Keeps the adapter's total as a string; the points dialog parses it and intentPay
                // sends it unchanged.
                OnlinePayBillFragment.this.total_price = total_price;
            }
        });
        onlinePayListAdapter.setOnChoiceClickListener(new OnlinePayListAdapter.OnChoiceClickListener() {
            @Override
            public void OnChoiceClick(ArrayList<String> id, int num) {
                arr = id;
                // num is the count of selected bills; with none selected, only a toast is shown.
                if ((num > 0)) {
                    // In points mode the payment is confirmed through a dialog. Otherwise the full
                    // total is paid with an empty points string.
                    if (OnlinePayBillFragment.this.type.equals("yes")) {

                        NiceDialog.init()
                                .setLayoutId(R.layout.dialog_judge_layout)
                                .setConvertListener(new ViewConvertListener() {
                                    @Override
                                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                        // Only whole yuan can be covered by points. For a 125.50
                                        // bill with deductionMaxValue 80: deduct 80 (8000 points at
                                        // 100 per yuan), pay 45.50. With 200 available: deduct 125,
                                        // pay 0.50.
                                        double pay = Double.valueOf(total_price.toString());//账单金额
                                        // The cast truncates toward zero, so the fractional part
                                        // of the bill is never covered by points.
                                        int num = (int) pay;
                                        if (deductionMaxValue >= num) {//最多抵扣现金大于等于账单金额
                                            showDeductionPrice = num;
                                            showPayMoney = pay - num;
                                        } else if (deductionMaxValue < num) {
                                            showDeductionPrice = deductionMaxValue;
                                            showPayMoney = pay - deductionMaxValue;
                                        }
                                        // Points are shown as deducted yuan × pointForOneYuan, the
                                        // same figure sent to intentPay.
                                        holder.setText(R.id.tv_dialog_count, "账单金额: ￥" + total_price + "\n积分抵扣: ￥" + showDeductionPrice + "(" + (showDeductionPrice * pointForOneYuan) +"积分" + ")" + "\n还需缴纳: ￥" + String.format("%.2f", showPayMoney));
                                        holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                        holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Amount is sent with two decimals; the points
                                                // string is deducted yuan times pointForOneYuan, for
                                                // example 80 × 100 = "8000".
                                                intentPay(String.format("%.2f", showPayMoney), showDeductionPrice * pointForOneYuan + "");
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                })
                                .setDimAmount(0.4f)
                                .setWidth(280)
                                .setGravity(Gravity.CENTER)
                                .show(getFragmentManager());

                    } else {
                        intentPay(total_price, "");
                    }
                } else {
                    ToastUtils.show("请选择要支付的账单");
                }
            }
        });
    }

    /**
     * Packs the amount, selected bill ids, property token and id, and the points string into a
     * BillPaidNewParam for PayActivity. It is started through the host, which must be an
     * OnlinePaymentActivity, with request code 101, so that activity receives the result.
     */
    private void intentPay(String total_price, String showDeductionPrice) {
        Intent intent = new Intent(getActivity(), PayActivity.class);
        BillPaidNewParam billPaid = new BillPaidNewParam();
        billPaid.setAmount(total_price);
        billPaid.setBill(arr);
        billPaid.setToken(App.sharePreferenceUtil.getStringValue("property_token"));
        billPaid.setPropertyId(App.sharePreferenceUtil.getStringValue("property_id"));
        billPaid.setPoint(showDeductionPrice);
        intent.putExtra("params", billPaid);
        intent.putExtra("money", total_price);
        ((OnlinePaymentActivity) getContext()).startActivityForResult(intent, 101);
    }

    /**
     * type chooses the handling: 1 replaces the adapter's rows with the receipts, and 2 reads the
     * first Property row and then chains the balance request.
     */
    private class onlinePayPresent implements DataCall<Result<PropertyBillListBean>> {
        private int type;

        public onlinePayPresent(int type) {
            this.type = type;
        }

        @Override
        public void onSuccess(Result<PropertyBillListBean> data) {
            // A response whose type is not "success" changes nothing, but the refresh spinner and
            // loading dialog are still closed.
            if (data.getType().equals("success")) {
                List<PropertyBillListBean.ListBean> list = data.getData().getList();
                if (type == 1) {
                    onlinePayListAdapter.clearList();
                    onlinePayListAdapter.addAll(list);
                    onlinePayListAdapter.notifyDataSetChanged();
                } else if (type == 2) {
                    // Only the first Property row is used; it is also saved to preferences under
                    // "Property".
                    PropertyBillListBean.ListBean listBean = list.get(0);
                    App.sharePreferenceUtil.setObjectValue("Property", listBean);
                    tvMinPoint.setText("最低需用:" + listBean.getMinPoint());
                    uniqueId = listBean.getUniqueId();
                    pointForOneYuan = listBean.getPointForOneYuan();//一元积分
                    // A rate of 0 is replaced by 1, so the divisions in the balance callback never
                    // divide by zero.
                    if (pointForOneYuan == 0) {
                        pointForOneYuan = 1;
                    }
                    HashMap<String, Object> params = new HashMap<>();
                    // Chaining the balance request here means uniqueId is already set when
                    // getBalancePresent compares account ids.
                    params.put("token", loginBean.getToken());
                    params.put("member", loginBean.getMemberId());
                    balanceChangeRecordPresenter.reqeust(params);
                }
            }
            xrvOnlinePay.refreshComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable reason) {
            xrvOnlinePay.refreshComplete();
            closeLoading();
            ToastUtils.show(reason.getMessage());

            Log.d("TAG", "" + reason.getMessage());
        }

    }

    /**
     * Picks the member's points for the account whose id equals uniqueId, then shows the total and
     * the yuan it can cover.
     */
    private class getBalancePresent implements DataCall<Result<List<BalanceBean>>> {
        @Override
        public void onSuccess(Result<List<BalanceBean>> data) {
            if (data.getType().equals("success")) {
                if (data.getData() != null) {
                    if (data.getData().size() > 0) {
                        for (int i = 0; i < data.getData().size(); i++) {
                            // If several entries match, the last one wins. If none match, point
                            // keeps its earlier value, starting at 0.
                            if (uniqueId.equals(data.getData().get(i).getAccountId())) {
                                point = data.getData().get(i).getPoint();
                                //余额
                                data.getData().get(i).getBalance();
                            }
                        }
                        tvTotalPointsNumber.setText("总积分:" + point);
                        // With point 8050 and rate 100, the label shows 80.5 yuan, while
                        // deductionMaxValue becomes 80, because the division on the next line uses
                        // integers.
                        tvPointsDeductibleNumber.setText(",可抵扣:" + (float) point / pointForOneYuan + "元");
                        deductionMaxValue = point / pointForOneYuan;
                    }
                }
            } else ToastUtils.show(data.getMessage());
            closeLoading();
        }

        @Override
        public void onError(Throwable reason) {
            ToastUtils.show(reason.getMessage());
            closeLoading();
        }
    }

    //查询房屋列表,收集相关ID
    private class getPropertyUserPresent implements DataCall<Result<RoomListBean>> {

        @Override
        public void onSuccess(Result<RoomListBean> resultRoomListBean) {

            if (resultRoomListBean.getType().equals("success")) {
                RoomListBean data = resultRoomListBean.getData();
                if (data.getList().size() > 0) {
                    cidList = new ArrayList<>();
                    List<RoomListBean.ListBean> list = data.getList();
                    for (RoomListBean.ListBean listBean : list) {
                        cidList.add(listBean.getId());
                    }
                }
            }
        }

        @Override
        public void onError(Throwable reason) {
            Log.d("TAG", reason.getMessage() + "");

        }
    }

    /**
     * Stores the mode in the arguments bundle, where initData reads it back.
     */
    public static OnlinePayBillFragment newInstance(String type) {
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        OnlinePayBillFragment fragment = new OnlinePayBillFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public String getType() {
        return type;
    }

    /**
     * Unbinds all four presenters so that late responses no longer reach views that are gone. It
     * then finishes the host activity, so tearing down this view closes the whole screen.
     */
    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        if (queryBillListPresenter != null) {
            queryBillListPresenter.unBind();
        }
        if (queryRoomPresenter != null) {
            queryRoomPresenter.unBind();
        }
        if (queryListPresenter != null) {
            queryListPresenter.unBind();
        }
        if (balanceChangeRecordPresenter != null) {
            balanceChangeRecordPresenter.unBind();
        }
        getActivity().finish();
    }
}
