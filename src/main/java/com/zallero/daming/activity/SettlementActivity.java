/*
 * Builds a checkout screen for the goods passed in by intent. It totals their price and points,
 * lists them, and asks for the default address, store details and delivery time slots. Each
 * presenter reports to one of the inner DataCall classes, which fill views and set shared fields
 * (address id, freight, member discount, time slots) that the price display reads. The address
 * reply starts the freight request, and the freight reply recomputes the delivery total. The
 * address and coupon screens report back through onActivityResult under request codes 100 and 300.
 * Submitting picks one of six order presenters by productsType and assembleItemId, and a
 * successful order opens the cashier screen and ends this one through destoryData.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.SettlementGoodsAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.DeliveryTimeBean;
import com.zallero.daming.bean.PlaceOrderBean;
import com.zallero.daming.bean.PlaceOrderGoodsBean;
import com.zallero.daming.bean.PlaceOrderGoodsTwoBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.SettlementParcelableBean;
import com.zallero.daming.bean.ShopDetailsBean;
import com.zallero.daming.bean.UpdataCollectGoodsAddressBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.AdvancePlaceOrderPresenter;
import com.zallero.daming.presenter.ComputedFreightPresenter;
import com.zallero.daming.presenter.DeliveryTimePresenter;
import com.zallero.daming.presenter.GroupPlaceOrderPresenter;
import com.zallero.daming.presenter.JoinAssembleOrderPresenter;
import com.zallero.daming.presenter.PlaceOrderPresenter;
import com.zallero.daming.presenter.PostAssembleOrderPresenter;
import com.zallero.daming.presenter.QueryAddressIDPresenter;
import com.zallero.daming.presenter.QuerydeFaultAddressPresenter;
import com.zallero.daming.presenter.SeckillPlaceOrderPresenter;
import com.zallero.daming.presenter.ShopDetailsPresenter;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 结算页面
 */
public class SettlementActivity extends BaseActivity {
    @BindView(R.id.settlement_titleBar)
    TitleBar settlementTitleBar;
    @BindView(R.id.nsv_settlement)
    NestedScrollView nsvSettlement;
    @BindView(R.id.rl_settlement_address)
    RelativeLayout rlSettlementAddress;
    @BindView(R.id.iv_item_default_address)
    ImageView ivItemDefaultAddress;
    @BindView(R.id.tv_item_address_name)
    TextView tvItemAddressName;
    @BindView(R.id.tv_item_address_phone)
    TextView tvItemAddressPhone;
    @BindView(R.id.tv_item_details_address)
    TextView tvItemDetailsAddress;
    @BindView(R.id.tv_item_default_address)
    TextView tvItemDefaultAddress;
    @BindView(R.id.iv_item_default_store_address)
    ImageView ivItemDefaultStoreAddress;
    @BindView(R.id.tv_item_address_store_name)
    TextView tvItemAddressStoreName;
    @BindView(R.id.tv_item_address_store_phone)
    TextView tvItemAddressStorePhone;
    @BindView(R.id.tv_item_details_store_address)
    TextView tvItemDetailsStoreAddress;
    @BindView(R.id.rv_pay_goods)
    RecyclerView rvPayGoods;
    @BindView(R.id.ll_clip_coupons_layout)
    LinearLayout llClipCouponsLayout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_settlement_freight)
    TextView tvSettlementFreight;
    @BindView(R.id.tv_price_name)
    TextView tvPriceName;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.ll_remarks_layout)
    LinearLayout llRemarksLayout;
    @BindView(R.id.etv_settlement_count)
    EditText etvSettlementCount;
    @BindView(R.id.tv_settlement_total)
    TextView tvSettlementTotal;
    @BindView(R.id.tv_settlement_price)
    TextView tvSettlementPrice;
    @BindView(R.id.rl_pay_goods)
    LinearLayout rlPayGoods;
    @BindView(R.id.rl_settlement_store_address)
    RelativeLayout rlSettlementStoreAddress;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_coupons_name)
    TextView tvCouponsName;

    /**
     * Both arrays hold the same product ids in settlementData order, one filled directly and one
     * through String.valueOf; both go to the coupon screen as extras.
     */
    private String[] productIdArr;//订单拥有的产品列表
    private String[] productIds;//订单拥有的产品列表
    /**
     * Read from the intent extra; its first element alone supplies store id, product type and
     * seckill id, so the list must not be empty.
     */
    private List<SettlementParcelableBean> settlementData;
    private List<String> deliveryMode = new ArrayList<>();//配送方式选择数据
    private PlaceOrderPresenter placeOrderPresenter;//下单接口
    private QuerydeFaultAddressPresenter querydeFaultAddressPresenter;//获取默认地址接口
    private QueryAddressIDPresenter queryAddressIDPresenter;//通过地址ID获取地址接口
    private ShopDetailsPresenter shopDetailsPresenter;//获取店铺信息接口
    private AdvancePlaceOrderPresenter advancePlaceOrderPresenter;//预售下单接口
    private GroupPlaceOrderPresenter groupPlaceOrderPresenter;//拼团下单接口
    private SeckillPlaceOrderPresenter seckillPlaceOrderPresenter;//秒杀下单接口
    private PostAssembleOrderPresenter postAssembleOrderPresenter;//发布报团接口
    private JoinAssembleOrderPresenter joinAssembleOrderPresenter;//参团接口
    private ComputedFreightPresenter computedFreightPresenter;//运费、优惠接口
    private DeliveryTimePresenter deliveryTimePresenter;//配送时间
    private SettlementGoodsAdapter settlementGoodsAdapter;
    /**
     * Read from shared preferences and sent with the shop details request.
     */
    private String opCode;
    private String storeId;
    /**
     * Taken from the first item; 1 shows the coupon row, and 3 to 6 choose the order endpoint at
     * submit.
     */
    private int productsType;//商品类型
    private int seckillId;//秒杀id
    /**
     * Defaults to 0 when the extra is missing; a positive value sends crowd_id and routes submit
     * to the join presenter.
     */
    private int assembleItemId;//报团item_id
    /**
     * Sum of item quantities, shown as the piece count and sent as "num" in the freight request.
     */
    private int productAmount = 0;//商品数量
    private int isAnonymous = 0;
    private String dateStr;//时间
    /**
     * Sum of quantity times unit price over all items, with no freight, coupon or member discount
     * applied.
     */
    private double total_price;//总金额
    /**
     * Filled from the freight reply's freight_amount and used only by deliveryTotalSum.
     */
    private double freight_Total;//总运费
    /**
     * Last formatted payable amount, always two decimals or the floor value "0.01".
     */
    private String mPrice;
    private int total_integralNum;
    /**
     * Member discount amount from the freight reply.
     */
    private double discount;
    /**
     * reduce_number and rebate are both parsed from the coupon's "mValue" extra; the totals read
     * rebate only when isScale is true and reduce_number only when it is false.
     */
    private double reduce_number;
    private double rebate;

    /**
     * Counts items whose productsType is 2; when it equals the item count, the total is shown in
     * points instead of money.
     */
    private int integralProductNum = 0;//兑换的积分商品的数量
    /**
     * Sent as ship_type; value 1 requires collectAddressId to be set before submit.
     */
    private int distributionChoose = 1;//配送方式标识：1为上门配送；2为商家自提
    private int couponId;//优惠券id
    /**
     * Stays -1 until an address reply sets it; submit with delivery refuses while it is negative.
     */
    private int collectAddressId = -1;//收货地址id
    /**
     * Date keys from the delivery time reply, in the reply's order; index i here matches index i
     * in doubleTimeList and doubleStringList.
     */
    private List<String> dataList;//配送时间日期
    /**
     * Per date, only the enabled slots; doubleStringList holds their titles in the same order for
     * the picker.
     */
    private List<List<DeliveryTimeBean>> doubleTimeList;
    private List<List<String>> doubleStringList;
    private List<DeliveryTimeBean> timeList;
    /**
     * Stays 0 until a slot is picked; only a positive value adds delivery_time_id and delivery_day
     * to the order.
     */
    private int timeId;//配送时间id
    private boolean isScale;//是否为折扣


    @Override
    protected int getLayoutId() {
        return R.layout.activity_settlement;
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        tvItemDefaultAddress.setVisibility(View.INVISIBLE);
        //获取本地储存的信息
        opCode = App.sharePreferenceUtil.getStringValue("opCode");
        Intent intent = getIntent();
        // Unchecked cast of the serializable extra; the get(0) calls below assume at least one
        // item.
        settlementData = (List<SettlementParcelableBean>) intent.getSerializableExtra("settlementParcelable");
        assembleItemId = (intent.getIntExtra("assembleItemId", 0));
        // Runs before any coupon is chosen, so isScale is false and reduce_number is 0, and the
        // first shown price is the goods total, or "0.01" when that total is zero.
        dataPrice();
        storeId = settlementData.get(0).getStoreId();
        productsType = settlementData.get(0).getProductsType();
        seckillId = settlementData.get(0).getSeckillId();
        getProductArr();
        // The coupon row appears only for product type 1.
        if (productsType == 1) {
            llClipCouponsLayout.setVisibility(View.VISIBLE);
        } else {
            llClipCouponsLayout.setVisibility(View.GONE);
        }

        // The six order presenters each get their own placeOrderPresent, so they all share one
        // success path to the cashier screen.
        placeOrderPresenter = new PlaceOrderPresenter(new placeOrderPresent());
        querydeFaultAddressPresenter = new QuerydeFaultAddressPresenter(new getDefaultAddressPresent());
        // Shares the callback class with the default address query, so a picked address and the
        // default one update the same views and fields.
        queryAddressIDPresenter = new QueryAddressIDPresenter(new getDefaultAddressPresent());
        shopDetailsPresenter = new ShopDetailsPresenter(new shopDetailsPresent());
        advancePlaceOrderPresenter = new AdvancePlaceOrderPresenter(new placeOrderPresent());
        groupPlaceOrderPresenter = new GroupPlaceOrderPresenter(new placeOrderPresent());
        seckillPlaceOrderPresenter = new SeckillPlaceOrderPresenter(new placeOrderPresent());
        postAssembleOrderPresenter = new PostAssembleOrderPresenter(new placeOrderPresent());
        joinAssembleOrderPresenter = new JoinAssembleOrderPresenter(new placeOrderPresent());
        computedFreightPresenter = new ComputedFreightPresenter(new computedFreightPresent());
        deliveryTimePresenter = new DeliveryTimePresenter(new deliveryTimePreent());
        rvPayGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        settlementGoodsAdapter = new SettlementGoodsAdapter(this);
        rvPayGoods.setAdapter(settlementGoodsAdapter);
        settlementGoodsAdapter.addAll(settlementData);

        // Must run before defaultDelivery, which reads deliveryMode.get(0).
        initcreatedata();
        initTimeApi();
        defaultDelivery();

        //获取默认地址
        querydeFaultAddressPresenter.reqeust();

        // storeId must be numeric text here; only a positive id requests shop details for the
        // pickup card.
        if (Long.parseLong(storeId) > 0) {
            shopDetailsPresenter.reqeust(storeId, opCode);
        }

    }

    /**
     * 获取结算订单所拥有的的产品
     */
    private void getProductArr() {
        // Both arrays are sized to the list so index i matches item i.
        productIdArr = new String[settlementData.size()];
        productIds = new String[settlementData.size()];
        for (int i = 0; i < settlementData.size(); i++) {
            productIdArr[i] = (settlementData.get(i).getProductId());
            productIds[i] = String.valueOf(settlementData.get(i).getProductId());
        }
    }

    /**
     * Example: items of quantity 2 at "3.50" and quantity 1 at "10" give total_price 17.0 and
     * productAmount 3; each price string must parse as a plain decimal.
     */
    public void dataPrice() {
        total_price = 0;
        total_integralNum = 0;
        for (int i = 0; i < settlementData.size(); i++) {
            SettlementParcelableBean data = settlementData.get(i);
            int settlement_count = data.getProductAmount();//数量
            String price = data.getProductPrice();//单价
            productAmount += settlement_count;
            double parseDouble = Double.parseDouble(price);
            double m_settlementPrice = settlement_count * parseDouble;
            total_price += m_settlementPrice;

            int aDouble = data.getIntegralNum();
            // Points are weighted by quantity, so 2 of an item worth 50 points add 100.
            total_integralNum += settlement_count * aDouble;
            if (data.getProductsType() == 2) {
                integralProductNum += 1;
            }
        }
        // The pickup formula is shown first because freight is unknown until the address and
        // freight replies arrive.
        selfMentionTotalSum();
        tvSettlementTotal.setText("共" + productAmount + "件");
    }

    /**
     * Sends the address, store and piece count to the freight endpoint; the reply lands in
     * computedFreightPresent.
     */
    private void initDataApi() {
        Map map = new HashMap<String, Object>();
        map.put("address_id", collectAddressId);
        map.put("store_id", storeId);
        map.put("num", productAmount);
        // The amount is worked out from the goods total here, so the freight request sends the
        // coupon-adjusted amount without any earlier freight or member discount.
        String amount;
        // Example: total 50 with rebate 8 sends "40.00"; with a reduction of 60 the difference is
        // not positive, so "0.01" is sent.
        if (isScale) {
            amount = String.format("%.2f", (total_price * rebate / 10));
        } else if (total_price - reduce_number > 0) {
            amount = String.format("%.2f", (total_price - reduce_number));
        } else {
            amount = "0.01";
        }
        map.put("amount", amount);
        computedFreightPresenter.reqeust(map);
    }

    //总价格计算后展示
    private void deliveryTotalSum() {
        //总价格的显示规则 是减 还是打折 还是都有
        if (isScale) {
            // Example: total 100, freight 10, member discount 5 and rebate 9 give (105 × 9 / 10) =
            // "94.50"; without a discount coupon but with reduction 20 it gives "85.00".
            mPrice = String.format("%.2f", ((total_price + freight_Total - discount) * rebate / 10));
        } else {
            // Any result of zero or less is replaced by "0.01".
            if (total_price + freight_Total - discount - reduce_number > 0) {
                mPrice = String.format("%.2f", (total_price + freight_Total - discount - reduce_number));
            } else {
                mPrice = "0.01";
            }
        }
        // When every item is a points item, the points total is shown and mPrice is computed but
        // not displayed.
        if (integralProductNum == settlementData.size()) {//全是积分商品的话
            tvSettlementPrice.setText(total_integralNum + "积分");
        } else {
            tvSettlementPrice.setText("¥" + mPrice);
        }

    }

    //自提总价格计算后展示
    private void selfMentionTotalSum() {
        //总价格的显示规则 是减 还是打折 还是都有
        if (isScale) {
            // Leaves out freight; in the discount-coupon branch the member discount is subtracted,
            // while the reduction branch uses only total_price minus reduce_number. Example: total
            // 100, discount 5, rebate 8 give "76.00".
            mPrice = String.format("%.2f", ((total_price - discount) * rebate / 10));
        } else {
            if (total_price - reduce_number > 0) {
                mPrice = String.format("%.2f", (total_price - reduce_number));
            } else {
                mPrice = "0.01";
            }
        }

        if (integralProductNum == settlementData.size()) {//全是积分商品的话
            tvSettlementPrice.setText(total_integralNum + "积分");
        } else {
            tvSettlementPrice.setText("¥" + mPrice);
        }

    }


    @Override
    protected void initListener() {
        super.initListener();
        //点击返回按钮
        settlementTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                destoryData();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }


    @OnClick({R.id.rl_settlement_address, R.id.ll_delivery_layout, R.id.tv_settlement,R.id.tv_time,
            R.id.ll_clip_coupons_layout})
    public void onViewClicked(View view) {
        // isFastClick comes from the base activity and drops a repeated tap with a toast.
        if (isFastClick()) {
            ToastUtils.show("请勿连续点击");
            return;
        }
        switch (view.getId()) {
            case R.id.rl_settlement_address://默认地址
                // The address screen answers with result code 200 and the address id in
                // "mMessage".
                startActivityForResult(new Intent(SettlementActivity.this, SettlementAddressActivity.class), 100);
                break;
            case R.id.tv_settlement://提交订单
                if (distributionChoose == 0) {
                    ToastUtils.show("请选择配送方式");
                    return;
                }
                // op_code is read fresh from preferences rather than from the opCode field.
                HashMap map = new HashMap<String, Object>();
                map.put("op_code", App.sharePreferenceUtil.getStringValue("opCode"));
                // A pickup order (value 2) sends no address_id and skips the address check.
                if (distributionChoose == 1) {
                    if (collectAddressId < 0) {
                        ToastUtils.show("请选择配送地址");
                        return;
                    }
                    map.put("address_id", collectAddressId);
                }
                // Seckill and group-booking orders send only the first item as product_id and
                // amount; every other type sends all items under "items".
                if (3 == productsType || 4 == productsType) {//秒杀、报团接口
                    map.put("product_id", settlementData.get(0).getProductId());
                    map.put("amount", settlementData.get(0).getProductAmount());
                    if (productsType == 3) {//秒杀id
                        map.put("seckill_id", seckillId);
                    }

                    if (assembleItemId > 0) {//参团，明细id
                        map.put("crowd_id", assembleItemId);
                    }
                } else {
                    List<Object> placeOrderBeans = new ArrayList<>();
                    for (int i = 0; i < settlementData.size(); i++) {
                        SettlementParcelableBean data = settlementData.get(i);

                        // A sku value of 0 picks the bean type without a sku_id field, so that
                        // item carries no sku_id in the request.
                        if (data.getProductSku() == 0) {//没有sku_id
                            PlaceOrderGoodsTwoBean placeOrderGoodsTwoBean = new PlaceOrderGoodsTwoBean();
                            placeOrderGoodsTwoBean.setAmount(data.getProductAmount());
                            placeOrderGoodsTwoBean.setProduct_id(data.getProductId());
                            placeOrderBeans.add(placeOrderGoodsTwoBean);
                        } else {//有sku_id
                            PlaceOrderGoodsBean placeOrderGoodsBean = new PlaceOrderGoodsBean();
                            placeOrderGoodsBean.setAmount(data.getProductAmount());
                            placeOrderGoodsBean.setProduct_id(data.getProductId());
                            placeOrderGoodsBean.setSku_id(data.getProductSku());
                            placeOrderBeans.add(placeOrderGoodsBean);
                        }
                    }
                    map.put("items", placeOrderBeans);
                }
                if (couponId != 0) {//优惠券id
                    map.put("coupon_pivot_id", couponId);
                }
                map.put("ship_type", distributionChoose);//配送方式
                map.put("store_id", settlementData.get(0).getStoreId());
                map.put("remark", etvSettlementCount.getText().toString().trim());
                // Delivery time is sent only after a slot has been picked.
                if (timeId > 0) {
                    map.put("delivery_time_id", timeId);
                    map.put("delivery_day", dateStr);
                }

                //区分秒杀、报团、拼团、预售,使用判断productsType 3 4 5 6
                if (3 == productsType) {//秒杀接口
                    seckillPlaceOrderPresenter.reqeust(map);
                } else if (assembleItemId > 0) {//参团接口,大于0的assembleItemId为参团
                    joinAssembleOrderPresenter.reqeust(map);
                } else if (4 == productsType) {//发布报团
                    postAssembleOrderPresenter.reqeust(map);
                } else if (5 == productsType) {//预售接口
                    advancePlaceOrderPresenter.reqeust(map);
                } else if (6 == productsType) {//拼团接口
                    groupPlaceOrderPresenter.reqeust(map);
                } else {//普通接口
                    placeOrderPresenter.reqeust(map);
                }
                // The loading shown here is closed by placeOrderPresent on success or error.
                showLoading();
                break;
            case R.id.tv_time:
                initTimePicker();
                break;
            case R.id.ll_delivery_layout://配送方式
                showPickerView();
                break;
            case R.id.ll_clip_coupons_layout://优惠券
                Intent intent1 = new Intent(this, SettlementCouponActivity.class);
                // The coupon screen gets the goods total without freight under "mPrice"; it
                // answers with result code 400.
                intent1.putExtra("mPrice", total_price);
                intent1.putExtra("storeId", storeId);
                intent1.putExtra("product_id", productIdArr);
                intent1.putExtra("productStr", productIds);
                startActivityForResult(intent1, 300);
                break;
            default:
                break;
        }
    }

    private void initTimePicker() {
        // doubleTimeList is null until the delivery time reply arrives, and empty when that reply
        // has no dates.
        if (doubleTimeList == null || doubleTimeList.isEmpty()) {
            ToastUtils.show("暂无配送时间");
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            dateStr = dataList.get(options1);
            // A day with no enabled slots, or an out-of-range second index, returns without
            // changing the shown time or timeId.
            if (doubleTimeList.get(options1) == null || options2 >= doubleTimeList.get(options1).size()) {
                return;
            }
            String s = dateStr + "  " + doubleTimeList.get(options1).get(options2).getTitle();
            tvTime.setText(s);
            // This slot id is sent with dateStr as delivery_time_id and delivery_day at submit.
            timeId = doubleTimeList.get(options1).get(options2).getId();
            Log.d("timepicker", "timeid" + timeId);
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("配送时间")
                .setSubmitColor(getResources().getColor(R.color.tv_red))
                .build();
        pvOptions.setPicker(dataList, doubleStringList);
        pvOptions.show();
    }

    /**
     * 选择配送方式
     */
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String text = "";
                // Guards the lookup, though initcreatedata always adds two options before this
                // picker can open.
                if (deliveryMode.size() > 0) {
                    text = deliveryMode.get(options1);
                }
                // Index 0 is delivery because of the order in initcreatedata; choosing it requests
                // freight again, which then recomputes the delivery total.
                if (options1 == 0) {
                    rlSettlementAddress.setVisibility(View.VISIBLE);
                    rlSettlementStoreAddress.setVisibility(View.GONE);
                    distributionChoose = 1;
                    initDataApi();
                } else {
                    rlSettlementAddress.setVisibility(View.GONE);
                    rlSettlementStoreAddress.setVisibility(View.VISIBLE);
                    // Pickup shows zero freight and recomputes without freight; freight_Total
                    // keeps its last value but selfMentionTotalSum does not read it.
                    tvSettlementFreight.setText("运费:￥0.00");
                    distributionChoose = 2;
                    selfMentionTotalSum();
                }
                tvDelivery.setText(text);
            }
        })
                .setTitleText("配送方式")
                .setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(deliveryMode);
        pvOptions.show();
    }

    /**
     * Starts in delivery mode with the home address card visible and the store card hidden.
     */
    private void defaultDelivery() {
        rlSettlementAddress.setVisibility(View.VISIBLE);
        rlSettlementStoreAddress.setVisibility(View.GONE);
        distributionChoose = 1;
        String s = deliveryMode.get(0);
        tvDelivery.setText(s);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100) {//收货地址
            if (resultCode == 200) {
                // The picked address id becomes the path of the address lookup; its reply sets
                // collectAddressId and requests freight again.
                String value = "api/user_addresses/" + data.getIntExtra("mMessage", 0);
                queryAddressIDPresenter.reqeust(value);
            }
        } else if (requestCode == 300) {//优惠券
            if (resultCode == 400) {
                couponId = data.getIntExtra("couponId", 0);

                isScale = data.getBooleanExtra("isScale", false);
                String min_amount = data.getStringExtra("min_amount");
                // Both fields parse the same extra, so it must be numeric text; a missing extra
                // makes parseDouble throw.
                reduce_number = Double.parseDouble(data.getStringExtra("mValue"));
                rebate = Double.parseDouble(data.getStringExtra("mValue"));
                if (isScale) {
                    // Example: min_amount "100" and value 8 with isScale true give the label for
                    // spending 100 at 8.0 tenths of the price.
                    tvCouponsName.setText("满" + min_amount + "元" + ";" + "打" + rebate + "折");
                } else {
                    tvCouponsName.setText("满" + min_amount + "元" + ";" + "减" + reduce_number + "元");
                }
                //如果是上门配送
                if (distributionChoose == 1) {
                    deliveryTotalSum();
                } else {//如果是自提
                    selfMentionTotalSum();
                }
            }
        }
    }

    /**
     * The order sets picker indexes: 0 is delivery, 1 is pickup.
     */
    private void initcreatedata() {
        deliveryMode.add("配送");
        deliveryMode.add("自提");
    }

    /**
     * Asks for the store's delivery slots; the reply fills the picker lists in deliveryTimePreent.
     */
    private void initTimeApi() {
        Map map = new HashMap<String, Object>();
        map.put("store_id", storeId);
        deliveryTimePresenter.reqeust(map);
    }


    /**
     * On status 200 it shows freight, stores freight and member discount, and recomputes the
     * delivery total; other statuses show the server message.
     */
    private class computedFreightPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            if (data.getStatus_code() == 200) {
                tvSettlementFreight.setText("运费:￥" + data.getFreight_amount());
                discount = data.getMember_discount_amount();
                // freight_amount arrives as text and is shown as-is before being parsed for the
                // totals.
                freight_Total = Double.parseDouble(data.getFreight_amount());
                deliveryTotalSum();
            } else {
                ToastUtils.show(data.getMessage());
                Log.d("freight", "LogError" + data.getMessage());
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
        }
    }

    /**
     * Turns the reply's date-to-slots map into the two parallel picker lists and dataList.
     */
    private class deliveryTimePreent implements DataCall<Result<Object>> {

        @Override
        public void onSuccess(Result<Object> data) {
            if (data.getStatus_code() == 200) {
                if (data.getList() != null) {
                    doubleTimeList = new ArrayList<>();
                    doubleStringList = new ArrayList<>();
                    // Gson decodes untyped JSON objects as LinkedTreeMap, which keeps key order,
                    // so dataList follows the order of the reply.
                    LinkedTreeMap list = (LinkedTreeMap<String, Object>) data.getList();
                    Set<String> strings = list.keySet();
                    dataList = new ArrayList<>(strings);
                    for (int i = 0; i < dataList.size(); i++) {
                        Gson gson = new Gson();
                        if (list.get(dataList.get(i)) != null) {
                            // Re-serialising the generic value and parsing it with a TypeToken
                            // converts the nested maps into DeliveryTimeBean objects.
                            List<DeliveryTimeBean> timeList = gson.fromJson(gson.toJson(list.get(dataList.get(i))), new TypeToken<List<DeliveryTimeBean>>() {
                            }.getType());
                            List<String> stringList = new ArrayList<>();
                            List<DeliveryTimeBean> deliveryTimeList = new ArrayList<>();
                            if (timeList != null && !timeList.isEmpty()) {
                                for (DeliveryTimeBean timeBean : timeList) {
                                    // Only slots whose state is true are kept, so picker indexes
                                    // refer to this filtered list, not the raw reply.
                                    if (timeBean.isState()) {
                                        deliveryTimeList.add(timeBean);
                                        stringList.add(timeBean.getTitle());
                                    }
                                }
                            }
                            doubleTimeList.add(deliveryTimeList);
                            doubleStringList.add(stringList);
                        } else {
                            // A null day still adds empty lists so that later days keep their
                            // index.
                            doubleTimeList.add(new ArrayList<>());
                            doubleStringList.add(new ArrayList<>());
                        }
                    }
                }
            }
        }

        @Override
        public void onError(Throwable error) {

        }
    }

    /**
     * Shared by all six order presenters; on status 200 it opens the cashier screen with the new
     * order id, then unbinds the presenters and finishes.
     */
    private class placeOrderPresent implements DataCall<Result<PlaceOrderBean>> {

        @Override
        public void onSuccess(Result<PlaceOrderBean> data) {
            if (data.getStatus_code() == 200) {
                if (assembleItemId > 0) {//如果是参团
                    ToastUtils.show("参团成功");
                }
                Intent intent = new Intent(SettlementActivity.this, CashierPageActivity.class);
                intent.putExtra("settlementOrderId", data.getData().getId());
                startActivity(intent);
                destoryData();
            } else {
                ToastUtils.show(data.getMessage());
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable error) {
            closeLoading();
            ToastUtils.show(error.getMessage());
        }
    }


    /**
     * 获取店铺信息
     */
    private class shopDetailsPresent implements DataCall<Result<ShopDetailsBean>> {
        @Override
        public void onSuccess(Result<ShopDetailsBean> data) {
            if (data.getStatus_code() == 200) {
                // Fills the store card that appears when pickup is chosen.
                Glide.with(SettlementActivity.this).load(data.getData().getLogo()).into(ivItemDefaultStoreAddress);
                tvItemAddressStoreName.setText(data.getData().getName());
                tvItemAddressStorePhone.setText(data.getData().getService_phone());
                tvItemDetailsStoreAddress.setText(data.getData().getAddress());
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable error) {
            closeLoading();
        }
    }

    /**
     * Handles both the default address reply and a reply for a picked address id.
     */
    private class getDefaultAddressPresent implements DataCall<Result<UpdataCollectGoodsAddressBean>> {
        @Override
        public void onSuccess(Result<UpdataCollectGoodsAddressBean> data) {
            if (data.getStatus_code() == 200) {
                UpdataCollectGoodsAddressBean collect_address_data = data.getData();

                tvItemAddressName.setText(collect_address_data.getContact_name());
                tvItemAddressPhone.setText(collect_address_data.getContact_phone());
                tvItemDetailsAddress.setText(collect_address_data.getFull_address());
                if (collect_address_data.isIs_default()) {
                    ivItemDefaultAddress.setImageResource(R.mipmap.iv_default_address);
                    tvItemDefaultAddress.setVisibility(View.VISIBLE);
                } else {
                    ivItemDefaultAddress.setImageResource(R.mipmap.iv_no_default_address);
                    tvItemDefaultAddress.setVisibility(View.INVISIBLE);
                }
                // Setting the id before initDataApi makes the freight request carry this address;
                // after launch this is the first freight request.
                collectAddressId = collect_address_data.getId();
                initDataApi();
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable error) {
            closeLoading();
            Log.d("TAG", error.getMessage());
        }
    }

    /**
     * Called from the back arrow and after a successful order; each presenter is unbound if it was
     * created, then the activity finishes.
     */
    @Override
    protected void destoryData() {
        if (joinAssembleOrderPresenter != null) {
            joinAssembleOrderPresenter.unBind();
        }
        if (postAssembleOrderPresenter != null) {
            postAssembleOrderPresenter.unBind();
        }
        if (querydeFaultAddressPresenter != null) {
            querydeFaultAddressPresenter.unBind();
        }
        if (placeOrderPresenter != null) {
            placeOrderPresenter.unBind();
        }
        if (shopDetailsPresenter != null) {
            shopDetailsPresenter.unBind();
        }
        if (queryAddressIDPresenter != null) {
            queryAddressIDPresenter.unBind();
        }
        if (advancePlaceOrderPresenter != null) {
            advancePlaceOrderPresenter.unBind();
        }
        if (groupPlaceOrderPresenter != null) {
            groupPlaceOrderPresenter.unBind();
        }
        if (seckillPlaceOrderPresenter != null) {
            seckillPlaceOrderPresenter.unBind();
        }
        if (computedFreightPresenter != null) {
            computedFreightPresenter.unBind();
        }
        if (deliveryTimePresenter != null) {
            deliveryTimePresenter.unBind();
        }
        finish();
    }

}
