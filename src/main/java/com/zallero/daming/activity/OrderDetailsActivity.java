/*
 * Shows one order's details. initData reads the order id from the launching intent, sets up the
 * goods list and asks QueryOrderDetailsPresenter for that order. The presenter answers through the
 * inner orderDetailsPresent callback. On a 200 status the callback stores the bean in
 * orderDetailsBean and copies its amounts, times, shipping and address into the bound views. Any
 * other status, or an error, only closes the loading indicator. orderDetailsBean stays null until
 * a successful answer, so the copy button checks it before reading the order number, and the title
 * bar's left button leaves through destoryData.
 */
package com.zallero.daming.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallero.daming.R;
import com.zallero.daming.adapter.OrderDetailsGoodsAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.OrderDetailsBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.QueryOrderDetailsPresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

/**
 * 订单详情页面
 */
public class OrderDetailsActivity extends BaseActivity {


    @BindView(R.id.order_details_titleBar)
    TitleBar settlementTitleBar;/*头部*/
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;/*订单状态*/
    @BindView(R.id.tv_item_address_name)
    TextView tvItemAddressName;/*收货人*/
    @BindView(R.id.tv_item_address_phone)
    TextView tvItemAddressPhone;/*收货人电话*/
    @BindView(R.id.tv_item_details_address)
    TextView tvItemDetailsAddress;/*收货地址*/
    @BindView(R.id.tv_order_default_store_name)
    TextView tvOrderDefaultStoreName;/*默认店铺名称*/
    @BindView(R.id.rv_order_details)
    RecyclerView rvOrderDetails;/*订单商品列表*/
    @BindView(R.id.tv_commodity_total_price)
    TextView tvCommodityTotalPrice;/*商品总价*/
    @BindView(R.id.tv_freight)
    TextView tvFreight;/*运费*/
    @BindView(R.id.tv_order_total_price)
    TextView tvOrderTotalPrice;/*订单总价*/
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;/*备注*/
    @BindView(R.id.tv_actual_payment)
    TextView tvActualPayment;/*实际付款*/
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;/*物流名称*/
    @BindView(R.id.tv_express_number)
    TextView tvExpressNumber;/*快递单号*/
    @BindView(R.id.tv_order_user_name)
    TextView tvOrderUserName;/*订单收货人*/
    @BindView(R.id.iv_order_user_phone)
    ImageView ivOrderUserPhone;/*联系收货人*/
    @BindView(R.id.tv_order_number_two)
    TextView tvOrderNumberTwo;/*订单编号*/
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;/*订单创建时间*/
    @BindView(R.id.tv_order_payment_time)
    TextView tvOrderPaymentTime;/*订单支付时间*/
    @BindView(R.id.tv_deliver_goods_time)
    TextView tvDeliverGoodsTime;/*订单发货时间*/
    @BindView(R.id.tv_order_deal_time)
    TextView tvOrderDealTime;/*订单成交时间*/
    @BindView(R.id.tv_order_delivery_time)
    TextView tvDeliveryTime;/*配送时间*/
    @BindView(R.id.tv_order_mall_integration)
    TextView tvOrderMallIntegration;/*商城积分*/
    @BindView(R.id.tv_order_discount_price)
    TextView tvOrderDiscountPrice;/*优惠总价*/
    @BindView(R.id.tv_order_member_discount)
    TextView tvOrderMemberDiscount;/*会员折扣*/
    @BindView(R.id.nsv_order_details)
    NestedScrollView nsvOrderDetails;
    @BindView(R.id.rl_express_information_layout)
    RelativeLayout rlExpressInformationLayout;

    /**
     * Order id from the intent extra orderDetailsId; it is 0 when the extra is absent, and that 0
     * is still sent to the presenter.
     */
    private int orderDetailsId;
    /**
     * Holds the body of the last successful response; it is null before that arrives, which is why
     * onViewClicked tests it.
     */
    private OrderDetailsBean orderDetailsBean;
    private QueryOrderDetailsPresenter queryOrderDetailsPresenter;
    /**
     * Created once in initData and filled by onSuccess with the order's items.
     */
    private OrderDetailsGoodsAdapter orderDetailsGoodsAdapter;
    @BindView(R.id.ll_ship)
    LinearLayout llShip;
    @BindView(R.id.tv_order_ship_time)
    TextView tvShipTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initData() {
        super.initData();
        // The loading indicator goes up before the request. onSuccess closes it, whatever the
        // status code, and onError closes it too.
        showLoading();
        orderDetailsId = getIntent().getIntExtra("orderDetailsId", 0);
        // The callback is an inner class of this activity, so results write straight into the
        // activity's fields and views.
        queryOrderDetailsPresenter = new QueryOrderDetailsPresenter(new orderDetailsPresent());
        // The layout manager and adapter are attached before the request goes out, so the list is
        // ready when onSuccess fills it.
        rvOrderDetails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        orderDetailsGoodsAdapter = new OrderDetailsGoodsAdapter(this);
        rvOrderDetails.setAdapter(orderDetailsGoodsAdapter);

        // Starts the query; the result arrives later through orderDetailsPresent.
        queryOrderDetailsPresenter.reqeust(orderDetailsId);

    }

    @Override
    protected void initListener() {
        super.initListener();

        // Only the left button does anything: it runs destoryData, which unbinds the presenter and
        // closes the page.
        settlementTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
    }

    /**
     * Bound to three ids, but only tv_order_num_copy_two has a case; clicks on tv_order_num_copy
     * and tv_order_user_phone reach default and do nothing.
     */
    @OnClick({R.id.tv_order_num_copy, R.id.tv_order_num_copy_two, R.id.tv_order_user_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_num_copy_two:
                // Before the details load there is no number to copy, so the click is ignored and
                // no toast is shown.
                if (orderDetailsBean == null) {
                    break;
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The first argument is only the clip's label; the copied text is the order number
                // from getNo.
                ClipData mClipData = ClipData.newPlainText("order number", orderDetailsBean.getNo());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtils.show("复制成功");
                break;
            default:
                break;
        }
    }

    @Override
    protected void destoryData() {
        // Reached from the title bar's left button; the presenter is unbound before the activity
        // finishes.
        queryOrderDetailsPresenter.unBind();
        finish();
    }

    /**
     * Receives the presenter's result for the activity; as a non-static inner class it reads and
     * writes the outer fields directly.
     */
    private class orderDetailsPresent implements DataCall<Result<OrderDetailsBean>> {


        @Override
        public void onSuccess(Result<OrderDetailsBean> orderDetailsBeanResult) {
            // Only status 200 fills the page; for any other code the views keep their layout
            // defaults and orderDetailsBean keeps its earlier value.
            if (orderDetailsBeanResult.getStatus_code() == 200) {
                orderDetailsBean = orderDetailsBeanResult.getData();
                // The goods come from getItems().getData(), and the adapter is told to redraw
                // right after they are added.
                orderDetailsGoodsAdapter.addAll(orderDetailsBean.getItems().getData());
                orderDetailsGoodsAdapter.notifyDataSetChanged();
                tvOrderState.setText(orderDetailsBean.getShip_status_name());
                tvOrderNumberTwo.setText(orderDetailsBean.getNo());
                // Amounts are joined to a yuan sign by string concatenation with no formatting, so
                // the text shows each value's plain string form, e.g. 12.5 becomes ￥12.5.
                tvFreight.setText("￥" + orderDetailsBean.getFreight_amount());
                tvCommodityTotalPrice.setText("￥" + orderDetailsBean.getProduct_amount());
                tvOrderTotalPrice.setText("￥" + orderDetailsBean.getTotal_amount());
                // Points are shown as a sentence, e.g. 30 points gives 获得30点积分.
                tvOrderMallIntegration.setText("获得" + orderDetailsBean.getPoints() + "点积分");
                tvOrderDiscountPrice.setText("￥" + orderDetailsBean.getCoupon_amount());
                tvOrderMemberDiscount.setText("￥" + orderDetailsBean.getMember_discount_amount());
                // A null payment method leaves tvActualPayment untouched. A method equal to 积分
                // shows the points with a 积分 suffix instead of a price, and any other method shows
                // pay_amount with the yuan sign.
                if (orderDetailsBean.getPayment_method() != null) {
                    if (orderDetailsBean.getPayment_method().equals("积分")) {
                        tvActualPayment.setText(orderDetailsBean.getPoints() + "积分");
                    } else {
                        tvActualPayment.setText("￥" + orderDetailsBean.getPay_amount());
                    }
                }
                tvOrderCreateTime.setText(orderDetailsBean.getCreated_at());
                tvOrderPaymentTime.setText(orderDetailsBean.getPaid_at());
                // ship_at feeds both this field and tvShipTime below.
                tvDeliverGoodsTime.setText(orderDetailsBean.getShip_at());
                tvOrderDealTime.setText(orderDetailsBean.getReceive_at());
                tvDeliveryTime.setText(orderDetailsBean.getDelivery_time());
                // An empty or null ship time hides the whole ship row; otherwise the row is shown
                // and filled, so it never shows a blank time.
                if (TextUtils.isEmpty(orderDetailsBean.getShip_at())) {
                    llShip.setVisibility(View.GONE);
                } else {
                    llShip.setVisibility(View.VISIBLE);
                    tvShipTime.setText(orderDetailsBean.getShip_at());
                }
                // Without ship_data the express block is hidden; with it, the express name and
                // number are filled in.
                if (orderDetailsBean.getShip_data() != null) {
                    OrderDetailsBean.ShipDataBean shipDataBean = orderDetailsBean.getShip_data();
                    tvExpressName.setText(shipDataBean.getName());
                    tvExpressNumber.setText(shipDataBean.getNumber());
                } else {
                    rlExpressInformationLayout.setVisibility(View.GONE);
                }

                // A null address leaves the three address views as they were.
                if (orderDetailsBean.getAddress() != null) {
                    tvItemAddressName.setText(orderDetailsBean.getAddress().getContact_name());
                    tvItemAddressPhone.setText(orderDetailsBean.getAddress().getContact_phone());
                    tvItemDetailsAddress.setText(orderDetailsBean.getAddress().getFull_address());
                }

                // Checked last, so for a closed order the 订单失效 text replaces the ship status name
                // set earlier.
                if (orderDetailsBean.isClosed()) {
                    tvOrderState.setText("订单失效");
                }

            }
            closeLoading();
        }

        @Override
        public void onError(Throwable error) {
            // Errors are logged, under the tag "dev", and the loading indicator is closed.
            Log.d("dev", "onError: " + error.getMessage());
            closeLoading();
        }
    }

}
