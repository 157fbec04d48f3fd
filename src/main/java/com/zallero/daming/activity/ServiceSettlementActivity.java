/*
 * Runs the checkout screen for one service item. It reads the item's image, name, price, quantity
 * and spec, plus lists of bookable dates and times, from the launching Intent. At start it
 * requests the default address; choosing another address in SettlementAddressActivity triggers a
 * lookup by id. Both replies fill the same address card and set collectAddressId. The date and
 * time pickers set date and time, and the settle button checks those three fields before posting
 * the order map. A successful reply opens CashierPageActivity with the new order id. Presenters
 * are created in initData and unbound in destoryData.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.ServiceOrderBean;
import com.zallero.daming.bean.ServiceOrderDetailsBean;
import com.zallero.daming.bean.UpdataCollectGoodsAddressBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.PostGiveWaterPresenter;
import com.zallero.daming.presenter.PostServiceOrderPresenter;
import com.zallero.daming.presenter.QueryAddressIDPresenter;
import com.zallero.daming.presenter.QuerydeFaultAddressPresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ServiceSettlementActivity extends BaseActivity {

    @BindView(R.id.service_settlement_titleBar)
    TitleBar serviceSettlementTitleBar;
    @BindView(R.id.iv_item_default_address)
    ImageView ivItemDefaultAddress;
    @BindView(R.id.tv_item_address_name)
    TextView tvItemAddressName;
    @BindView(R.id.tv_item_address_phone)
    TextView tvItemAddressPhone;
    @BindView(R.id.tv_item_default_address)
    TextView tvItemDefaultAddress;
    @BindView(R.id.tv_item_details_address)
    TextView tvItemDetailsAddress;
    @BindView(R.id.iv_item_give_water)
    ImageView ivItemGiveWater;
    @BindView(R.id.tv_item_give_water_name)
    TextView tvItemGiveWaterName;
    @BindView(R.id.tv_item_give_water_count)
    TextView tvItemGiveWaterCount;
    @BindView(R.id.tv_item_give_water_price)
    TextView tvItemGiveWaterPrice;
    @BindView(R.id.ll_delivery_layout)
    LinearLayout llDeliveryLayout;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.etv_settlement_count)
    EditText etvSettlementCount;
    @BindView(R.id.tv_subscribe_time)
    TextView tvSubscribeTime;

    @BindView(R.id.ll_subscribe_date_time_layout)
    LinearLayout ll_subscribe_date_time_layout;
    @BindView(R.id.ll_service_date_layout)
    LinearLayout ll_service_date_layout;
    @BindView(R.id.ll_subscribe_time_layout)
    LinearLayout ll_subscribe_time_layout;

    @BindView(R.id.tv_service_date)
    TextView tv_service_date;
    @BindView(R.id.tv_service_time)
    TextView tv_service_time;

    /**
     * Each presenter gets its own DataCall callback in initData; both address presenters report to
     * the same callback type, so the default lookup and a picked address update the screen the
     * same way.
     */
    private QuerydeFaultAddressPresenter querydeFaultAddressPresenter;
    private QueryAddressIDPresenter queryAddressIDPresenter;
    private PostGiveWaterPresenter postGiveWaterPresenter;
    private PostServiceOrderPresenter postServiceOrderPresenter;
    /**
     * Read once in initData, where only regionId is taken from it.
     */
    private SharedPreferences share;
    /**
     * Sent as sku_id; 0 when the Intent has no such extra.
     */
    private int serviceId;

    /**
     * Quantity shown after the price and sent as num.
     */
    private int serviceNum;
    /**
     * -1 means no address has loaded yet; settle is refused while this is zero or below, and only
     * a status 200 address reply changes it.
     */
    private int collectAddressId = -1;
    private String homeTitleId;
    /**
     * Entry chosen from listDate; it stays null until the date picker confirms, and null blocks
     * settle.
     */
    private String date;
    /**
     * Formatted result of the full date-time picker; it is shown in tvSubscribeTime and logged.
     */
    private String mTime;
    /**
     * Entry chosen from listTime; null blocks settle just as a null date does.
     */
    private String time;
    private int standardsId;
    /**
     * Chooses which order list placeOrderPresent opens on success: values 1, 2 and 3 each map to
     * one screen.
     */
    private int serviceType;
    /**
     * Sent as serve_id in the order map.
     */
    private int productsID;
    private String standardsNmae;
    /**
     * The two picker sources; initData replaces them with the Intent's string lists, and a
     * picker's selected index is read back from the same list.
     */
    private List<String> listDate;
    private List<String> listTime;

    @Override
    protected void initListener() {
        super.initListener();

        // Only the left (back) button has behavior; title and right clicks do nothing.
        serviceSettlementTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
                // destoryData unbinds the presenters and calls finish itself as well.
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
    protected void initData() {
        super.initData();
        share = App.getShare();
        // An empty string is used when regionId was never stored.
        homeTitleId = share.getString("regionId", "");
        // These empty lists are replaced a few lines below by the lists carried in the Intent.
        listDate = new ArrayList<>();
        listTime = new ArrayList<>();

        Intent intent = getIntent();
        String serviceImage = intent.getStringExtra("serviceImage");
        String servicePrice = intent.getStringExtra("servicePrice");
        String serviceName = intent.getStringExtra("serviceName");
        // Each int extra falls back to 0 when the Intent does not carry it.
        serviceId = intent.getIntExtra("serviceId", 0);
        serviceNum = intent.getIntExtra("serviceNum", 0);
        standardsId = intent.getIntExtra("standardsId", 0);
        standardsNmae = intent.getStringExtra("standardsNmae");
        serviceType = intent.getIntExtra("serviceType", 0);//1.送水 2.工作业务 3.洗衣店
        productsID = intent.getIntExtra("productsID", 0);//商品ID
        listDate = intent.getStringArrayListExtra("listdata");
        listTime = intent.getStringArrayListExtra("listtime");

        Glide.with(this)
                .load(serviceImage)
                .into(ivItemGiveWater);
        tvItemGiveWaterName.setText(serviceName);
        // The price string is shown as given, not multiplied: price "25" with serviceNum 2 reads
        // "￥25 x2".
        tvItemGiveWaterPrice.setText("￥"+servicePrice+" x"+serviceNum);
        // The spec line prefers standardsNmae and falls back to serviceName; if both are null the
        // view keeps its layout text.
        if (standardsNmae!=null){
            tvItemGiveWaterCount.setText("规格:"+standardsNmae);
        }else if (serviceName!=null){
            tvItemGiveWaterCount.setText("规格:"+serviceName);
        }

        // Fresh callback instances are created per presenter, but both address callbacks write to
        // the same card and to collectAddressId.
        querydeFaultAddressPresenter = new QuerydeFaultAddressPresenter(new getDefaultAddressPresent());
        queryAddressIDPresenter = new QueryAddressIDPresenter(new getDefaultAddressPresent());
        postGiveWaterPresenter = new PostGiveWaterPresenter(new placeOrderPresent());
        postServiceOrderPresenter = new PostServiceOrderPresenter(new getPostServiceOrderPresenter());

        // Only the default address is fetched at start; the order request waits for the settle
        // button.
        querydeFaultAddressPresenter.reqeust();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_settlement;
    }

    @OnClick({R.id.rl_service_settlement_address, R.id.ll_subscribe_date_time_layout,R.id.ll_subscribe_time_layout,
            R.id.ll_service_date_layout,R.id.tv_service_settlement})
    public void onViewClicked(View view) {

        //重复点击
        if (isFastClick()) {
            // A fast repeat click gets this toast and goes no further, so no branch below runs
            // twice.
            ToastUtils.show("请勿连续点击");
            return;
        }

        switch (view.getId()) {
            case R.id.rl_service_settlement_address:
                // The address list opens in choosing mode; request code 100 is matched in
                // onActivityResult.
                Intent intent2 = new Intent(ServiceSettlementActivity.this, SettlementAddressActivity.class);
                intent2.putExtra("choiceAddress",true);
                startActivityForResult(intent2, 100);
                break;
            case R.id.tv_service_settlement:  //结算
                // Checks run date, then time, then address, so only the first missing value is
                // reported.
                if (date == null){
                    ToastUtils.show("请选择预约日期");
                    return;
                }
                if (time == null){
                    ToastUtils.show("请选择预约时间");
                    return;
                }
                if (collectAddressId<=0){
                    ToastUtils.show("请选择预约地址");
                    return;
                }
                // Keys are the server's parameter names and values mix ints and Strings; the
                // remark is taken from the edit box and trimmed.
                HashMap map = new HashMap();
                map.put("serve_id",productsID);
                map.put("sku_id",serviceId);
                map.put("num",serviceNum);
                map.put("time",time);
                map.put("date",date);
                map.put("address_id",collectAddressId);
                map.put("remark",etvSettlementCount.getText().toString().trim());
                // The loading indicator shown next is closed in both getPostServiceOrderPresenter
                // callbacks.
                postServiceOrderPresenter.reqeust(map);

                showLoading();
             break;
            case R.id.ll_service_date_layout://日期
                showPickerDateView();
             break;
            case R.id.ll_subscribe_time_layout://时间
                showPickerTimeView();
                break;
            case R.id.ll_subscribe_date_time_layout://下单日期
                // Opens the full year-to-second picker, whose result goes only to mTime and
                // tvSubscribeTime.
                initLunarPicker();
            	break;
            default:
                break;
        }
    }

    /**
     * Builds a one-column wheel over listTime; on confirm, the selected index is turned back into
     * its string, shown in tv_service_time and stored in time.
     */
    private void showPickerTimeView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(ServiceSettlementActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                // With an empty list the selection becomes the empty string rather than null.
                if (listTime.size()>0){
                    tx = listTime.get(options1);
                }
                tv_service_time.setText(tx);
                time = tx;
            }
        })
                .setTitleText("选择时间")//标题
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setSubmitColor(Color.RED)//确定按钮文字颜色
                .setCancelColor(Color.RED)//取消按钮文字颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(18)//滚轮的文字大小
                .build();

        // The wheel lists listTime in order, so options1 in the listener indexes that same list.
        pvOptions.setPicker(listTime);//一级选择器
        pvOptions.show();
    }

    /**
     * Works like showPickerTimeView but over listDate, writing tv_service_date and date.
     */
    private void showPickerDateView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(ServiceSettlementActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                // With an empty list the selection becomes the empty string rather than null.
                if (listDate.size()>0){
                    tx = listDate.get(options1);
                }
                tv_service_date.setText(tx);
                date = tx;
            }
        })
                .setTitleText("选择日期")//标题
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setSubmitColor(Color.RED)//确定按钮文字颜色
                .setCancelColor(Color.RED)//取消按钮文字颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(18)//滚轮的文字大小
                .build();

        pvOptions.setPicker(listDate);//一级选择器
        pvOptions.show();
    }

    /**
     * 下单日期时间选择
     */
    private void initLunarPicker() {
        // The picker opens on the current moment and only allows dates inside the start and end
        // bounds set below; Calendar months are zero-based, so a month argument of 1 means the
        // second month.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2020, 1, 10);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 6, 26);

        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                mTime = time;
                tvSubscribeTime.setText(time);
                Log.e("tag", "time::::" + mTime);
            }
        })
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setSubmitColor(Color.RED)//确定按钮文字颜色
                .setCancelColor(Color.RED)//取消按钮文字颜色
                .setContentTextSize(18)
                .setTitleText("时间选择")
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .build();
        // The back key does not dismiss the picker; the user must confirm or cancel.
        pvTime.setKeyBackCancelable(false);//系统返回键监听屏蔽掉
        pvTime.show();

    }

    /**
     * A new formatter is built on each call using the default locale and time zone; the result is
     * year-month-day, a space, then 24-hour time with seconds, 19 characters in all.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // SettlementAddressActivity reports a chosen address with result code 200 and its id under
        // mMessage; for id 42 the request path becomes api/user_addresses/42, and a missing extra
        // gives api/user_addresses/0.
        if (requestCode == 100 && resultCode == 200) {
            int mMessage = data.getIntExtra("mMessage",0);
            String url = "api/user_addresses/"+mMessage;
            queryAddressIDPresenter.reqeust(url);
        }
    }

    /**
     * Handles both the default-address reply and the reply to a lookup by id. On status 200 it
     * fills the card, sets the default marker and stores the id that settle sends; any other
     * status shows the server message.
     */
    private class getDefaultAddressPresent implements DataCall<Result<UpdataCollectGoodsAddressBean>> {

        @Override
        public void onSuccess(Result<UpdataCollectGoodsAddressBean> returnBack) {

            if (returnBack.getStatus_code() == 200) {

                UpdataCollectGoodsAddressBean data = returnBack.getData();
                tvItemAddressName.setText(data.getContact_name());
                tvItemAddressPhone.setText(data.getContact_phone());
                tvItemDetailsAddress.setText(data.getFull_address());
                if (data.isIs_default()){
                    ivItemDefaultAddress.setImageResource(R.mipmap.iv_default_address);
                    tvItemDefaultAddress.setVisibility(View.VISIBLE);
                }else {
                    ivItemDefaultAddress.setImageResource(R.mipmap.iv_no_default_address);
                    // INVISIBLE keeps the label's space, so the card does not shift between
                    // default and non-default addresses.
                    tvItemDefaultAddress.setVisibility(View.INVISIBLE);
                }
                collectAddressId = data.getId();

            } else {
                ToastUtils.show(returnBack.getMessage());
            }
        }

        @Override
        public void onError(Throwable mes) {

            // Errors are only logged, so collectAddressId keeps its previous value; if no address
            // ever loaded, settle stays blocked.
            Log.d("TAG",mes.getMessage());
        }
    }

    /**
     * Handles the reply to the posted order map; the loading indicator is closed on success, on a
     * non-200 status and on error.
     */
    private class getPostServiceOrderPresenter implements DataCall<Result<ServiceOrderBean>> {

        @Override
        public void onSuccess(Result<ServiceOrderBean> returnBack) {

            if (returnBack.getStatus_code() == 200) {

                int status_code = returnBack.getStatus_code();

                //跳转支付界面
                Intent intent = new Intent(ServiceSettlementActivity.this, CashierPageActivity.class);
                // The cashier screen is given the new order id, and this screen finishes so Back
                // does not return to checkout.
                intent.putExtra("settlementOrderId",returnBack.getData().getId());
                intent.putExtra("type",1);
                startActivity(intent);
                finish();

            } else {
                ToastUtils.show(returnBack.getMessage());
            }

            closeLoading();
        }

        @Override
        public void onError(Throwable mes) {
            Log.e("tag", mes.getMessage());
            closeLoading();
            ToastUtils.show(mes.getMessage());
        }
    }

    /**
     * Callback for postGiveWaterPresenter; on status 200 it opens the order list that matches
     * serviceType and then tears down through destoryData.
     */
    private class placeOrderPresent implements DataCall<Result<ServiceOrderDetailsBean>> {
        @Override
        public void onSuccess(Result<ServiceOrderDetailsBean> returnBack) {
            if (returnBack.getStatus_code() == 200) {
                ToastUtils.show("预约成功");
                Intent intent = null;
                if (serviceType == 1){//桶装水
                    intent = new Intent(ServiceSettlementActivity.this,GiveWaterOrderModuleActivity.class);
                }else if (serviceType == 2){//工作业务
                    intent = new Intent(ServiceSettlementActivity.this,HomeServiceOrderModuleActivity.class);
                }else if (serviceType == 3){//干洗店
                    intent = new Intent(ServiceSettlementActivity.this,DryCleaningOrderActivity.class);
                }
                startActivity(intent);
                destoryData();
            } else {
                ToastUtils.show(returnBack.getMessage());
            }

        }

        @Override
        public void onError(Throwable mes) {
            ToastUtils.show(mes.getMessage());
        }
    }

    /**
     * Unbinds every presenter that exists, with null checks that cover a call before initData has
     * run, then finishes the activity.
     */
    @Override
    protected void destoryData() {
        if (querydeFaultAddressPresenter != null) {
            querydeFaultAddressPresenter.unBind();
        }
        if (queryAddressIDPresenter != null) {
            queryAddressIDPresenter.unBind();
        }
        if (postGiveWaterPresenter != null) {
            postGiveWaterPresenter.unBind();
        }
        if (postServiceOrderPresenter != null) {
            postServiceOrderPresenter.unBind();
        }
        finish();
    }
}
