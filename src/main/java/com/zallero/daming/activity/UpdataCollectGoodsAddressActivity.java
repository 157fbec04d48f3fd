/*
 * Loads one saved delivery address by its id, fills the edit form with it, and lets the user
 * change it, save it or delete it. initData shows a loading view, creates one presenter per
 * request, each paired with a callback inner class, then requests the address and the list of
 * communities. getaddressIDPresent fills the fields and closes the loading view. The address-type
 * picker and the region picker write shared fields: addressType, communityId/communityName,
 * districtId and isDefault. Save and delete each build a request from those fields. On success
 * they call destoryData, which unbinds every presenter and finishes the screen.
 */
package com.zallero.daming.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.PropertyNoticeBean;
import com.zallero.daming.bean.PropertyNullBean;
import com.zallero.daming.bean.ProvinceCityBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.UpdataCollectGoodsAddressBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.core.OnAddressPickerListener;
import com.zallero.daming.presenter.DeleteCollectGoodsAddressPresenter;
import com.zallero.daming.presenter.GetAllProvincePresenter;
import com.zallero.daming.presenter.GetAllRegionPresenter;
import com.zallero.daming.presenter.PropertyNoticePresenter;
import com.zallero.daming.presenter.QueryAddressIDPresenter;
import com.zallero.daming.presenter.UpdataCollectGoodsAddressPresenter;
import com.zallero.daming.util.JudgeUtil;
import com.zallero.daming.view.AddressPicker;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑收货地址界面
 */
public class UpdataCollectGoodsAddressActivity extends BaseActivity {


    /**
     * Read from the intent extra "addressId" (0 if absent) and put into the query, update and
     * delete URLs, e.g. 15 gives "api/user_addresses/15".
     */
    private int mAddressId;
    /**
     * Tells getProvincePresent which picker level the next region list belongs to: 1 province, 2
     * city, 3 district. It is read when the delayed runnable runs, not when the response arrives.
     */
    private int seriesNum;
    /**
     * Set from the loaded address when its cate is not 1, or by onStreetStart. It is sent as
     * district_id only when addressType is not 1.
     */
    private int districtId;
    /**
     * 1 means a community address and 2 a region address, as showPickerView sets them. The loaded
     * cate overwrites it, and it stays 0 until the address loads.
     */
    private int addressType;
    /**
     * Kept as 0 or 1 because it is sent directly as is_default; the icon click and the loaded
     * address both keep the image in step with it.
     */
    private int isDefault = 0;
    /**
     * Sent together with communityName only when addressType is 1. It comes from the loaded
     * address or from the community picked in showPickerView.
     */
    private String communityId;
    private String communityName;
    @BindView(R.id.titleBar_updata_address)
    TitleBar titleBarUpdataAddress;
    @BindView(R.id.etv_collect_goods_user)
    EditText etvCollectGoodsUser;
    @BindView(R.id.etv_phone_number)
    EditText etvPhoneNumber;
    @BindView(R.id.tv_collect_goods_address_type)
    TextView tvCollectFoodsAddressType;
    @BindView(R.id.tv_province_city)
    TextView tvProvinceCity;
    @BindView(R.id.iv_default_address)
    ImageView ivDefaultAddress;
    @BindView(R.id.etv_detaile_address)
    EditText etvDetaileAddress;
    @BindView(R.id.view_choose_city_line)
    View viewChooseCityLine;
    @BindView(R.id.ll_choose_city_layout)
    LinearLayout llChooseCityLayout;
    private AddressPicker addressPicker;

    private SharedPreferences share;

    private PropertyNoticePresenter propertyNoticePresenter;
    private GetAllProvincePresenter getAllProvincePresenter;
    private GetAllRegionPresenter getAllRegionPresenter;
    private QueryAddressIDPresenter queryAddressIDPresenter;

    private UpdataCollectGoodsAddressPresenter updataCollectGoodsAddressPresenter;

    private DeleteCollectGoodsAddressPresenter deleteCollectGoodsAddressPresenter;

    /**
     * Holds the community beans in response order. Entry i matches stringList entry i + 1, because
     * stringList starts with one fixed option.
     */
    private List<PropertyNoticeBean.ListBean> listCommunity;
    private List<ProvinceCityBean> provinceData;

    /**
     * Passed as the "columns" entry of the community query built in initApi.
     */
    private String[] mNotice = new String[]{
            "name", //指定返回Name
    };
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Options of the address-type picker. Index 0 is the fixed entry added in initData, and
     * community names are appended after it. Picking index 0 means a region address.
     */
    private ArrayList<String> stringList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updata_collect_goods_address;
    }

    @Override
    protected void initData() {
        // Starts both requests only after the presenters exist. The loading view shown here is
        // closed by the address-query callback.
        super.initData();
        showLoading();
        share = App.getShare();
        mAddressId = getIntent().getIntExtra("addressId",0);
        // Added before any community names can be appended, so the fixed option stays at index 0
        // and the options1 - 1 offset in showPickerView lines up.
        stringList.add("其他地区");

        // The province and region presenters each get their own getProvincePresent instance.
        // seriesNum, not the presenter, decides which picker level a response fills.
        getAllProvincePresenter = new GetAllProvincePresenter(new getProvincePresent());
        getAllRegionPresenter = new GetAllRegionPresenter(new getProvincePresent());
        queryAddressIDPresenter = new QueryAddressIDPresenter(new getaddressIDPresent());
        updataCollectGoodsAddressPresenter = new UpdataCollectGoodsAddressPresenter(new updataAddressPresent());
        deleteCollectGoodsAddressPresenter = new DeleteCollectGoodsAddressPresenter(new deleteAddressPresent());
        propertyNoticePresenter = new PropertyNoticePresenter(new propertyNoticePresent());

        addressPicker = new AddressPicker(UpdataCollectGoodsAddressActivity.this);

        String url = "api/user_addresses/"+mAddressId;
        queryAddressIDPresenter.reqeust(url);
        initApi();
    }
    /**
     * Builds the community query: an empty filter bean, the "wgToken" value from shared
     * preferences (empty string if missing), the column list and the table name "Region".
     */
    private void initApi(){
        //查询附近小区
        share.getString("regionId","");
        Map<String,Object> map = new HashMap<>();
        map.put("filter",new PropertyNullBean());
        map.put("token",share.getString("wgToken",""));
        map.put("columns",mNotice);
        map.put("table","Region");
        propertyNoticePresenter.reqeust(map);
    }
    @Override
    protected void initListener() {
        super.initListener();
        // The left button leaves through destoryData without saving. The right button validates
        // the form and asks for confirmation before saving.
        titleBarUpdataAddress.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                // Fields are trimmed, then checked in order: name, phone, region, detail address.
                // The first failure shows a toast and stops, so at most one message appears.
                final String mUser = etvCollectGoodsUser.getText().toString().trim();
                final String mPhone = etvPhoneNumber.getText().toString().trim();
                final String provinceCity = tvProvinceCity.getText().toString().trim();

                final String mAddress = etvDetaileAddress.getText().toString().trim();

                if (JudgeUtil.isEmpty(mUser)){
                    ToastUtils.show("请输入收货人昵称");
                    return;
                }
                if (JudgeUtil.isEmpty(mPhone)){
                    ToastUtils.show("请输入联系方式");
                    return;
                }
                // The region is required only for a region address, and only while the text still
                // shows the placeholder. A community address skips this check.
                if (addressType==2&&provinceCity.equals("请选择省市区")){
                    ToastUtils.show("请选择省市区");
                    return;
                }
                if (JudgeUtil.isEmpty(mAddress)){
                    ToastUtils.show("请填写详细地址");
                    return;
                }

                // Nothing is sent until the confirm button in this dialog is pressed. Cancel only
                // dismisses it.
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_judge_layout)     // 设置dialog布局文件
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                holder.setText(R.id.tv_dialog_count,"您是否确认保存");

                                holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The loading view is closed by updataAddressPresent in
                                        // both onSuccess and onError.
                                        showLoading();
                                        String url = "api/user_addresses/"+mAddressId;
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("address",mAddress);
                                        map.put("contact_name",mUser);
                                        map.put("contact_phone",mPhone);
                                        map.put("is_default",isDefault);
                                        map.put("cate",addressType);
                                        // A community address sends community_id and
                                        // community_name. Any other type, including 0 before the
                                        // address has loaded, sends district_id instead.
                                        if (addressType == 1){
                                            map.put("community_id",communityId);
                                            map.put("community_name",communityName);

                                        }else{
                                            map.put("district_id",districtId);
                                        }
                                        updataCollectGoodsAddressPresenter.reqeust(url,map);
                                    }
                                });

                            }
                        })
                        .setDimAmount(0.4f)          // 黑暗度
                        .setWidth(280)
                        .setGravity(Gravity.CENTER)
                        .show(getSupportFragmentManager());
            }
        });
    }

    @OnClick({R.id.iv_default_address, R.id.ll_choice_address_type, R.id.ll_choose_city_layout, R.id.tv_delete_address})
    public void onViewClicked(View view) {
        // When isFastClick reports a rapid repeat, the tap is ignored with a toast and none of the
        // cases below run.
        if (isFastClick()){
            ToastUtils.show("请勿连续点击");
            return;
        }
        switch (view.getId()) {
            case R.id.iv_default_address:
                // Flips between 0 and 1 and swaps the icon so the picture matches the value later
                // sent as is_default.
                if (isDefault==0){
                    isDefault = 1;
                    ivDefaultAddress.setImageResource(R.mipmap.iv_shop_car_select);
                }else{
                    isDefault = 0;
                    ivDefaultAddress.setImageResource(R.mipmap.iv_shop_car_unselect);
                }
                break;
            case R.id.ll_choice_address_type:
                showPickerView();
                break;
            case R.id.ll_choose_city_layout:
                // seriesNum is set to 1 right after the province request. The callback reads it
                // only after its 200 ms delay, so the province list goes to provinceSuccess.
                getAllProvincePresenter.reqeust();
                addressPicker.setOpenStreet(false);
                seriesNum = 1;
                // Each level-start callback requests the children of the chosen id and sets
                // seriesNum, so the next response fills the following picker level. onStreetStart
                // only records the district id.
                addressPicker.setOnAddressPickerListener(new OnAddressPickerListener() {
                    @Override
                    public void onProvinceStart() {
                        seriesNum=1;
                    }
                    @Override
                    public void onCityStart(int provinceId, int cityId) {
                        // Example: cityId 310 requests "api/regions/310" with seriesNum 2, so the
                        // result goes to citySuccess.
                        String url = "api/regions/"+cityId;
                        getAllRegionPresenter.reqeust(url);
                        seriesNum=2;

                    }
                    @Override
                    public void onDistrictStart(int provinceId, int regionId) {
                        String url = "api/regions/"+regionId;
                        getAllRegionPresenter.reqeust(url);
                        seriesNum=3;
                    }
                    @Override
                    public void onStreetStart(int provinceId, int districtId) {
                        UpdataCollectGoodsAddressActivity.this.districtId = districtId;
                    }
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onEnsure(final int id, String province, String city, String district, String street) {
                        // Only province, city and district are shown, joined by single spaces
                        // (e.g. "A B C"). The street and id arguments are not used.
                        String address = province + " " + city + " " + district;
                        tvProvinceCity.setText(address);
                    }
                });
                addressPicker.show();
                break;
            case R.id.tv_delete_address:
                //删除地址
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_judge_layout)     // 设置dialog布局文件
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                holder.setText(R.id.tv_dialog_count, "您是否确认删除");

                                holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Closed by deleteAddressPresent on both success and
                                        // error.
                                        showLoading();
                                        String url = "api/user_addresses/" + mAddressId;
                                        deleteCollectGoodsAddressPresenter.reqeust(url);
                                    }
                                });
                            }
                        })
                        .setDimAmount(0.4f)          // 黑暗度
                        .setWidth(280)
                        .setGravity(Gravity.CENTER)
                        .show(getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    /**
     * Builds a single-column picker over stringList. The chosen index sets the address type and
     * shows or hides the region row.
     */
    private void showPickerView(){
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String type = "";
                // type stays "" only if the list were empty. initData always adds the fixed entry
                // first, so index 0 exists.
                if (stringList.size()>0){
                    type = stringList.get(options1);
                }
                // Any index above 0 is a community. Example: options1 2 takes
                // listCommunity.get(1), the second community, hides the region row and sets
                // addressType 1. Index 0 shows the region row and sets addressType 2; the old
                // community values remain but are not sent.
                if (options1>0){
                    llChooseCityLayout.setVisibility(View.GONE);
                    viewChooseCityLine.setVisibility(View.GONE);
                    communityId = listCommunity.get(options1-1).getId();
                    communityName = type;
                    addressType = 1;
                }else{
                    llChooseCityLayout.setVisibility(View.VISIBLE);
                    viewChooseCityLine.setVisibility(View.VISIBLE);
                    addressType = 2;
                }
                // The label shows the chosen option text in both cases.
                tvCollectFoodsAddressType.setText(type);

            }
        }).setTitleText("地址选择").setDividerColor(Color.BLACK).setSubmitColor(Color.RED).setCancelColor(Color.RED).setTextColorCenter(Color.BLACK).setContentTextSize(18).build();
        pickerView.setPicker(stringList);
        pickerView.show();
    }

    @Override
    protected void destoryData() {
        if (getAllProvincePresenter!=null){
            getAllProvincePresenter.unBind();
        }
        if (getAllRegionPresenter!=null){
            getAllRegionPresenter.unBind();
        }
        if (queryAddressIDPresenter!=null){
            queryAddressIDPresenter.unBind();
        }
        if (updataCollectGoodsAddressPresenter!=null){
            updataCollectGoodsAddressPresenter.unBind();
        }
        if (deleteCollectGoodsAddressPresenter!=null){
            deleteCollectGoodsAddressPresenter.unBind();
        }
        if (propertyNoticePresenter!=null){
            propertyNoticePresenter.unBind();
        }
        finish();
    }

    /**
     * 查询附近小区
     */
    private class propertyNoticePresent implements DataCall<Result<PropertyNoticeBean>> {
        @Override
        public void onSuccess(Result<PropertyNoticeBean> data) {
            if (data.getType().equals("success")){
                listCommunity = data.getData().getList();
                for (int i = 0; i < listCommunity.size(); i++) {
                    PropertyNoticeBean.ListBean bean = listCommunity.get(i);
                    stringList.add(bean.getName());
                }
            }else{
                ToastUtils.show(data.getMessage());
            }

        }
        @Override
        public void onError(Throwable e) {

        }
    }

    /**
     * 获取省份
     */
    private class getProvincePresent implements DataCall<Result<List<ProvinceCityBean>>>{

        @Override
        public void onSuccess(Result<List<ProvinceCityBean>> data) {

            if (data.getStatus_code() == 200){
                provinceData = data.getData();
                // The Handler is bound to the looper of the thread that creates it, and the
                // runnable reads seriesNum and provinceData when it runs, not when posted.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        if (seriesNum==1){
                            addressPicker.provinceSuccess(provinceData);
                        }else if (seriesNum==2){
                            addressPicker.citySuccess(provinceData);
                        }else if (seriesNum==3){
                            addressPicker.districtSuccess(provinceData);
                        }
                    }
                }, 200);
            }else{
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * 查询地址数据
     */
    private class getaddressIDPresent implements DataCall<Result<UpdataCollectGoodsAddressBean>>{
        @Override
        public void onSuccess(Result<UpdataCollectGoodsAddressBean> data) {
            if (data.getStatus_code()== 200){

                UpdataCollectGoodsAddressBean bean = data.getData();
                // A community address (cate 1) hides the region row and keeps the community id and
                // name for saving. Any other cate shows the row, writes "province city district"
                // into it and keeps the district id.
                if (bean.getCate()==1){
                    llChooseCityLayout.setVisibility(View.GONE);
                    viewChooseCityLine.setVisibility(View.GONE);
                    communityId = bean.getCommunity_id();
                    communityName = bean.getCommunity_name();
                }else{
                    llChooseCityLayout.setVisibility(View.VISIBLE);
                    viewChooseCityLine.setVisibility(View.VISIBLE);
                    tvProvinceCity.setText(bean.getProvince()+" "+bean.getCity()+" "+bean.getDistrict());
                    districtId = bean.getDistrict_id();
                }
                // Copied from cate so later saves send the same type unless the picker changes it.
                addressType = bean.getCate();
                etvCollectGoodsUser.setText(bean.getContact_name());
                etvPhoneNumber.setText(bean.getContact_phone());
                etvDetaileAddress.setText(bean.getAddress());
                // Set from community_name whatever the cate, so the type label shows the stored
                // community name.
                tvCollectFoodsAddressType.setText(bean.getCommunity_name());
                // The boolean from the server is mapped to the 0/1 form used by the toggle and the
                // save request.
                if (bean.isIs_default()){
                    ivDefaultAddress.setImageResource(R.mipmap.iv_shop_car_select);
                    isDefault = 1;
                }else{
                    ivDefaultAddress.setImageResource(R.mipmap.iv_shop_car_unselect);
                    isDefault = 0;
                }
            }else{
                ToastUtils.show(data.getMessage());
            }
            // The loading view shown in initData is closed here and in onError.
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }
    /**
     * 编辑收货地址
     */
    private class updataAddressPresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            closeLoading();
            if (data.getStatus_code()==200){
                ToastUtils.show("编辑成功~");
                destoryData();
            }else{
                ToastUtils.show(data.getMessage());
            }
        }
        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }
    /**
     * 删除收货地址
     */
    private class deleteAddressPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            closeLoading();
            if (data.getStatus_code()==200){
                ToastUtils.show("删除成功~");
                destoryData();
            }else{
                ToastUtils.show(data.getMessage());
            }
        }
        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }
}
