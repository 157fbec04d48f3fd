/*
 * Shows the details of one service order, loaded by the id in the intent through one of two
 * presenters. initData reads the intent extras, builds both presenters and sends exactly one
 * request: type 1 goes through the query presenter with an include list, and any other type goes
 * through the plain details presenter. Each presenter reports back to its own inner DataCall,
 * which fills the bound views and closes the loading indicator that initData opened. The query
 * path takes its goods name, price, count, spec, image and status from intent extras rather than
 * from the reply. The title bar's left button unbinds the presenters and finishes the activity.
 */
package com.zallero.daming.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zallero.daming.R;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.QueryServiceOrderDetailsBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.ServiceOrderDetailsBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.QueryServiceOrderDetailsPresenter;
import com.zallero.daming.presenter.ServiceOrderDetailsPresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

public class ServiceOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.service_order_titleBar)
    TitleBar serviceOrderTitleBar;
    @BindView(R.id.tv_service_order_state)
    TextView tvServiceOrderState;
    @BindView(R.id.iv_service_order_address_image)
    ImageView ivServiceOrderAddressImage;
    @BindView(R.id.tv_service_order_address_name)
    TextView tvServiceOrderAddressName;
    @BindView(R.id.tv_service_order_address_phone)
    TextView tvServiceOrderAddressPhone;
    @BindView(R.id.tv_service_order_address)
    TextView tvServiceOrderAddress;
    @BindView(R.id.tv_service_order_store_name)
    TextView tvServiceOrderStoreName;
    @BindView(R.id.iv_service_order_goods_image)
    ImageView ivServiceOrderGoodsImage;
    @BindView(R.id.tv_service_order_details_goods_name)
    TextView tvServiceOrderDetailsGoodsName;
    @BindView(R.id.tv_service_order_goods_type)
    TextView tvServiceOrderGoodsType;
    @BindView(R.id.tv_service_order_price)
    TextView tvServiceOrderPrice;
    @BindView(R.id.tv_service_order_goods_num)
    TextView tvServiceOrderGoodsNum;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_service_order_total_price)
    TextView tvServiceOrderTotalPrice;
    @BindView(R.id.tv_service_order_number)
    TextView tvServiceOrderNumber;
    @BindView(R.id.tv_service_order_appointment_time)
    TextView tvServiceOrderAppointmentTime;
    @BindView(R.id.tv_service_order_create_time)
    TextView tvServiceOrderCreateTime;
    @BindView(R.id.tv_service_order_deal_time)
    TextView tvServiceOrderDealTime;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.ll_yu_time)
    LinearLayout ll_yu_time;
    @BindView(R.id.tv_service_person)
    TextView tv_service_person;
    @BindView(R.id.tv_service_phone)
    TextView tv_service_phone;
    @BindView(R.id.tv_service_time)
    TextView tv_service_time;
    private ServiceOrderDetailsPresenter serviceOrderDetailsPresenter;
    /**
     * Order id from the orderDetailsId extra. It is 0 when the extra is missing, and it is still
     * sent to the server in that case.
     */
    private int serviceOrderId;
    private QueryServiceOrderDetailsPresenter queryServiceOrderDetailsPresenter;
    /**
     * img through twoName are copied from the intent in initData and read only by
     * getServiceOrderDetails, which shows them in place of goods data from the reply.
     */
    private String img;
    private String price;
    private String name;
    private int num;
    private String allprice;
    private String status;
    private String twoName;

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        serviceOrderId = getIntent().getIntExtra("orderDetailsId",0);
        int type = getIntent().getIntExtra("type", 0);
         img = getIntent().getStringExtra("img");
         price = getIntent().getStringExtra("price");
         num = getIntent().getIntExtra("num", 0);
         allprice = getIntent().getStringExtra("allprice");
         name = getIntent().getStringExtra("name");
         status = getIntent().getStringExtra("status");
         twoName = getIntent().getStringExtra("twoName");
        serviceOrderDetailsPresenter = new ServiceOrderDetailsPresenter(new orderDetailsPresent());
        queryServiceOrderDetailsPresenter = new QueryServiceOrderDetailsPresenter(new getServiceOrderDetails());
        // type defaults to 0, so an intent without it takes the else branch and the plain details
        // request.
        if (type == 1) {
            Log.e("tag","45456456465546");
            // The second argument lists the related data the query asks to include with the order:
            // items with their serve and serve_sku, store, and staff_items. getServiceOrderDetails
            // reads staff_items from the reply.
            queryServiceOrderDetailsPresenter.reqeust(serviceOrderId,"items.serve,store,staff_items,items.serve_sku");
        }else{
            Log.e("tag","333333333333333");
            serviceOrderDetailsPresenter.reqeust(serviceOrderId);
        }

    }

    @Override
    protected void initListener() {
        super.initListener();
        serviceOrderTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Back navigation goes through destoryData, so the presenters are unbound before
                // finish.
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
        // Each presenter is null-checked, so this still finishes if a presenter was never created.
        if (serviceOrderDetailsPresenter!=null){
            serviceOrderDetailsPresenter.unBind();
        }
        if (queryServiceOrderDetailsPresenter!=null){
            queryServiceOrderDetailsPresenter.unBind();
        }
        finish();
    }

    private class orderDetailsPresent implements DataCall<Result<ServiceOrderDetailsBean>> {

        @Override
        public void onSuccess(Result<ServiceOrderDetailsBean> data) {
            // Only status_code 200 fills the views. Any other code shows the server's message and
            // leaves the layout's own texts.
            if (data.getStatus_code() == 200) {
                ServiceOrderDetailsBean serviceOrderDetailsBean = data.getData();
                // The state is set here and replaced with the closed label further down when
                // isClosed is true, so the closed flag wins over the ship status name.
                tvServiceOrderState.setText(serviceOrderDetailsBean.getShip_status_name());
                if (serviceOrderDetailsBean.getAddress() != null) {
                    tvServiceOrderAddressName.setText(serviceOrderDetailsBean.getAddress().getContact_name());
                    tvServiceOrderAddressPhone.setText(serviceOrderDetailsBean.getAddress().getContact_phone());
                    tvServiceOrderAddress.setText(serviceOrderDetailsBean.getAddress().getFull_address());
                } else {
                    // With no address in the reply, fixed text is written into all three address
                    // views.
                    tvServiceOrderAddressName.setText("示例商家");
                    tvServiceOrderAddressPhone.setText("13000000000");
                    tvServiceOrderAddress.setText("示例市示例区");
                }
                // Only the first item of the order is displayed. Its serve data supplies the logo,
                // name and price, and the item itself supplies the amount.
                ServiceOrderDetailsBean.ItemsBean.DataBeanX storeBean = serviceOrderDetailsBean.getItems().getData().get(0);
                ServiceOrderDetailsBean.ItemsBean.DataBeanX.ServeBean.DataBean serve = storeBean.getServe().getData();
                Glide.with(ServiceOrderDetailsActivity.this).load(serve.getLogo()).into(ivServiceOrderGoodsImage);
                tvServiceOrderDetailsGoodsName.setText(serve.getName());
                tvServiceOrderPrice.setText(serve.getPrice());
                // The amount is prefixed with x, so an amount of 3 shows as x3.
                tvServiceOrderGoodsNum.setText("x"+storeBean.getAmount());
                // This path always shows a fixed spec label. The query path shows the twoName
                // extra instead.
                tvServiceOrderGoodsType.setText("默认规格");
                // The total gets a ￥ prefix, so a total_amount of 58.00 shows as ￥58.00.
                tvServiceOrderTotalPrice.setText("￥"+serviceOrderDetailsBean.getTotal_amount());
                tvServiceOrderNumber.setText(serviceOrderDetailsBean.getNo());
                // Date and time are joined with no separator between them.
                tvServiceOrderAppointmentTime.setText(serviceOrderDetailsBean.getDate()+serviceOrderDetailsBean.getTime());
                tvServiceOrderCreateTime.setText(serviceOrderDetailsBean.getCreated_at());
                // The deal time shows receive_at here, whereas the query path shows completed_at.
                tvServiceOrderDealTime.setText(serviceOrderDetailsBean.getReceive_at());
                if (serviceOrderDetailsBean.isClosed()) {
                    tvServiceOrderState.setText("订单关闭");
                }

            } else {
                ToastUtils.show(data.getMessage());
            }
            // Runs after both the 200 and the non-200 branch, so the loading indicator opened in
            // initData is closed either way.
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_order_details;
    }

    private class getServiceOrderDetails implements DataCall<Result<QueryServiceOrderDetailsBean>> {

        @Override
        public void onSuccess(Result<QueryServiceOrderDetailsBean> data) {
            if (data.getStatus_code() == 200) {
                // The state shown is the status extra from the intent, not a value from the reply.
                tvServiceOrderState.setText(status);
                QueryServiceOrderDetailsBean serviceOrderDetailsBean = data.getData();
                if (serviceOrderDetailsBean.getAddress() != null) {
                    tvServiceOrderAddressName.setText(serviceOrderDetailsBean.getAddress().getContact_name());
                    tvServiceOrderAddressPhone.setText(serviceOrderDetailsBean.getAddress().getContact_phone());
                    tvServiceOrderAddress.setText(serviceOrderDetailsBean.getAddress().getFull_address());
                } else {
                    tvServiceOrderAddressName.setText("示例商家");
                    tvServiceOrderAddressPhone.setText("13000000000");
                    tvServiceOrderAddress.setText("示例市示例区");
                }
                // This path hides the ll_yu_time row and the tv_back view.
                ll_yu_time.setVisibility(View.GONE);
                tv_back.setVisibility(View.GONE);
                // Goods image, name, price, count, spec and total all come from intent extras. For
                // example, num 2 shows as x2 and allprice 99 as ￥99.
                Glide.with(ServiceOrderDetailsActivity.this).load(img).into(ivServiceOrderGoodsImage);
                tvServiceOrderDetailsGoodsName.setText(name);
                tvServiceOrderPrice.setText(price);
                tvServiceOrderGoodsNum.setText("x"+num);
                tvServiceOrderGoodsType.setText(twoName);
                tvServiceOrderTotalPrice.setText("￥"+allprice);
                tvServiceOrderNumber.setText(serviceOrderDetailsBean.getNo());
                tvServiceOrderAppointmentTime.setText("7777777777777777777777777");
                tvServiceOrderCreateTime.setText(serviceOrderDetailsBean.getCreated_at());

                tv_service_time.setText(data.getData().getServe_time());
                tvServiceOrderDealTime.setText(data.getData().getCompleted_at());
                // With no staff entries, both staff fields are cleared. Otherwise only the first
                // staff entry's name and phone are shown.
                if (data.getData().getStaff_items().getData().size()==0){
                    tv_service_person.setText("");
                    tv_service_phone.setText("");
                }else{
                    tv_service_person.setText(data.getData().getStaff_items().getData().get(0).getStaff());
                    tv_service_phone.setText(data.getData().getStaff_items().getData().get(0).getStaff_phone());
                }

            } else {
                ToastUtils.show(data.getMessage());
            }
            // Reached for non-200 replies too, which show the server message as a toast.
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            // String.valueOf turns a null message into the text null for the log line.
            Log.e("tag",String.valueOf(e.getMessage()));
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }
}
