/*
 * Loads one rental or sale listing, chosen by the leaseHouseId extra, from the RentalSale table
 * and fills the detail screen with it. initData reads the id and token and sends a single request
 * through a PropertyNoticePresenter. The inner DataCall takes the first row of the reply, turns
 * payment and room-mode codes into Chinese labels, fills the text views, stores the contact phone
 * and starts an image banner. The phone button opens a bottom dialog that dials the stored number,
 * so it depends on a reply having arrived. The title bar's left button unbinds the presenter and
 * closes the screen.
 */
package com.zallero.daming.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.PropertyFilterIdBean;
import com.zallero.daming.bean.PropertyNoticeBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.PropertyNoticePresenter;
import com.zallero.daming.util.JudgeUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 租售详情
 * */
public class HouseLeaseDetailsActivity extends BaseActivity {

    @BindView(R.id.titleBar_house_lease_details)
    TitleBar titleBarHouseLeaseDetails;
    @BindView(R.id.banner_house_lease_details)
    Banner bannerHouseLeaseDetails;
    @BindView(R.id.tv_lease_details_title)
    TextView tvLeaseDetailsTitle;
    @BindView(R.id.house_lease_details_community)
    TextView houseLeaseDetailsCommunity;
    @BindView(R.id.house_lease_details_area)
    TextView houseLeaseDetailsArea;
    @BindView(R.id.house_lease_details_price)
    TextView houseLeaseDetailsPrice;
    @BindView(R.id.house_lease_details_pay_mode)
    TextView houseLeaseDetailsPayMode;
    @BindView(R.id.house_lease_details_type)
    TextView houseLeaseDetailsType;
    @BindView(R.id.house_lease_details_heating)
    TextView houseLeaseDetailsHeating;
    @BindView(R.id.house_lease_details_describe)
    TextView houseLeaseDetailsDescribe;
    @BindView(R.id.house_lease_details_orientation)
    TextView houseLeaseDetailsOrientation;
    @BindView(R.id.house_lease_details_style)
    TextView houseLeaseDetailsStyle;
    @BindView(R.id.house_lease_details_structure)
    TextView houseLeaseDetailsStructure;
    @BindView(R.id.house_lease_details_elevator)
    TextView houseLeaseDetailsElevator;
    @BindView(R.id.house_lease_details_property_right)
    TextView houseLeaseDetailsPropertyRight;
    @BindView(R.id.btn_lease_details_user_name)
    TextView btnLeaseDetailsUserName;
    private PropertyNoticePresenter houseLeasePresenter;
    /**
     * Set only by onSuccess. Before a successful reply mUserPhone is still null, and
     * mPaymentMethod and mRoomMode stay null for codes not listed there.
     */
    private String mPaymentMethod,mRoomMode,mUserPhone;
    /**
     * Holds the URLs split from the image field; onSuccess appends to it and nothing clears it, so
     * it reflects the single request made in initData.
     */
    private List<String> mImageUrl = new ArrayList<>();
    private SharedPreferences share;
    /**
     * Taken from the launching intent; HouseLeaseActivity puts the tapped row's id under this key.
     */
    private String leaseHouseId;

    @Override
    protected void initData() {
        super.initData();
        share = App.getShare();
        leaseHouseId = getIntent().getStringExtra("leaseHouseId");
        houseLeasePresenter  = new PropertyNoticePresenter(new  houseLeasePresent());
        initApi();
    }

    private void initApi() {
        /** 筛选字段*/
        String[] columns = {"descriptions", "heatingMethod", "image", "title", "roomMode",
                "region", "area", "houseStructure", "price", "region", "floor", "phone",
                "contact", "paymentMethod", "decorationType", "propertyRight", "elevator","oriented"};
        PropertyFilterIdBean idBean = new PropertyFilterIdBean();
        // Filters by id so the reply should hold just this listing; onSuccess still reads only the
        // first row.
        idBean.setId(new PropertyFilterIdBean.Databean(leaseHouseId));
        HashMap<String,Object> params = new HashMap<>();
        params.put("table","RentalSale");
        // A missing token falls back to an empty string, the same as on the list screen.
        params.put("token",share.getString("wgToken",""));
        params.put("filter",idBean);
        params.put("columns",columns);
        houseLeasePresenter.reqeust(params);
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBarHouseLeaseDetails.setOnTitleBarListener(new OnTitleBarListener() {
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
     * Only the phone button is routed here through ButterKnife's click binding, so the switch has
     * one case.
     */
    @OnClick({R.id.btn_lease_details_user_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_lease_details_user_phone:
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_quick_phone)
                        .setConvertListener(new ViewConvertListener() {
                            // Runs when the dialog's layout is built. It fills in the call text
                            // with the phone value held at that moment and wires the cancel and
                            // call buttons.
                            @Override
                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                ((TextView)holder.getView(R.id.btn_call_up)).setText("拨打电话: "+mUserPhone);
                                holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.btn_call_up, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The DIAL action opens the dialer with the number filled
                                        // in and leaves placing the call to the user, so no call
                                        // permission is needed.
                                        Intent intent = new Intent( "android.intent.action.DIAL");
                                        intent.setData(Uri.parse("tel:"+mUserPhone));
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setDimAmount(0.2f)
                        .setWidth(350)
                        .setGravity(Gravity.BOTTOM)
                        .show(getSupportFragmentManager());

                break;
        }
    }

    @Override
    protected void destoryData() {
        // Unbinds the presenter created in initData before the screen closes.
        houseLeasePresenter.unBind();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_lease_details;
    }

    /**
     * 图片加载器
     * */
    private class  GlideImageLoader extends ImageLoader{

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Banner passes each entry of mImageUrl as the path, so the cast to String matches the
            // URLs split in onSuccess.
            Glide.with(context).load((String) path).into(imageView);
        }
    }

    private class houseLeasePresent implements DataCall<Result<PropertyNoticeBean>> {

        @Override
        public void onSuccess(Result<PropertyNoticeBean> result) {
            // Needs both a success type and at least one row; otherwise the else branch runs and
            // no field on screen is changed.
            if (result.getType().equals("success") && !result.getData().getList().isEmpty()){

                PropertyNoticeBean.ListBean data = result.getData().getList().get(0);
                tvLeaseDetailsTitle.setText(data.getTitle());
                houseLeaseDetailsCommunity.setText(data.getRegion());
                houseLeaseDetailsArea.setText(data.getArea());
                houseLeaseDetailsPrice.setText(data.getPrice());
                // Each known payment code maps to a label; for example oneAndThree gives 押一付三. An
                // unknown code leaves mPaymentMethod null, and the pay-mode view keeps its layout
                // text.
                if (data.getPaymentMethod().equals("oneAndOne")){
                    mPaymentMethod = "押一付一";
                }else if (data.getPaymentMethod().equals("oneAndThree")){
                    mPaymentMethod = "押一付三";
                }else if (data.getPaymentMethod().equals("halfYear")){
                    mPaymentMethod = "半年付";
                }else if (data.getPaymentMethod().equals("year")){
                    mPaymentMethod = "年付";
                }else if (data.getPaymentMethod().equals("loan")){
                    mPaymentMethod = "贷款";
                }else if (data.getPaymentMethod().equals("fullPayment")){
                    mPaymentMethod = "全款";
                }
                if (mPaymentMethod != null){
                    houseLeaseDetailsPayMode.setText("支付方式:"+mPaymentMethod);
                }
                // Only the four rent and sale codes are mapped; any other code leaves mRoomMode
                // null, and that null is then passed to setText.
                if (data.getRoomMode().equals("unitrent")){
                    mRoomMode = "单价出租";
                }else if (data.getRoomMode().equals("fullrent")){
                    mRoomMode = "整价出租";
                }else if (data.getRoomMode().equals("unitsale")){
                    mRoomMode = "单价出售";
                }else if (data.getRoomMode().equals("fullsale")){
                    mRoomMode = "整价出售";
                }
                houseLeaseDetailsType.setText(mRoomMode);
                // Optional fields are written only when JudgeUtil reports them non-empty, so
                // otherwise their views keep the layout's text.
                if (!JudgeUtil.isEmpty(data.getHeatingMethod())){
                    houseLeaseDetailsHeating.setText("供暖方式:"+data.getHeatingMethod());
                }
                if (!JudgeUtil.isEmpty(data.getDescriptions())){
                    houseLeaseDetailsDescribe.setText("描述:"+data.getDescriptions()); //描述
                }
                if (!JudgeUtil.isEmpty(data.getOriented())){
                    houseLeaseDetailsOrientation.setText("朝向:"+data.getOriented()); //朝向
                }
                if (!JudgeUtil.isEmpty(data.getContact())){
                    btnLeaseDetailsUserName.setText("联系人:"+data.getContact());//联系人
                }
                if (!JudgeUtil.isEmpty(data.getDecorationType())){
                    houseLeaseDetailsStyle.setText("装修类型:"+data.getDecorationType());
                }
                if (!JudgeUtil.isEmpty(data.getHouseStructure())){
                    houseLeaseDetailsStructure.setText(data.getHouseStructure());
                }
                // Any value other than exactly "yes", including a different casing, shows the
                // no-elevator label.
                if (data.getElevator().equals("yes")){
                    houseLeaseDetailsElevator.setText("电梯: 有电梯");
                }else {
                    houseLeaseDetailsElevator.setText("电梯: 无电梯");
                }
                // Written without an emptiness check, unlike the optional fields above.
                houseLeaseDetailsPropertyRight.setText("产权年限:"+data.getPropertyRight());
                mUserPhone = data.getPhone();
                // Splits the comma-separated image field into URLs; for "a.jpg,b.jpg" the loop
                // adds two entries.
                String[] images = data.getImage().split("\\,");
                for (int i = 0;i<images.length;i++){
                    mImageUrl.add(images[i]);
                }
                // The banner loads the collected URLs with Glide and sets a 3000 ms delay between
                // pages, but autoplay is off, so it does not advance on its own.
                bannerHouseLeaseDetails.setImageLoader(new GlideImageLoader())
                        .setBannerStyle( 1 )
                        .setIndicatorGravity( 6 )
                        .setDelayTime( 3000 )
                        .isAutoPlay( false )
                        .setImages(mImageUrl)
                        .start();
            }else {
                // On a non-success type or an empty list this screen shows a fixed message, unlike the list screen,
                // which shows the server's content text.
                ToastUtils.show("没有数据");
            }
        }

        @Override
        public void onError(Throwable e) {
            // Shows the throwable's own message, unlike the fixed failure text on the list screen.
            ToastUtils.show(e.getMessage());
        }
    }
}
