/*
 * Lets the user enter a delivery address and send it to the server. On start it reads a saved
 * token and asks for the list of communities, which fills the address-type picker between a
 * leading prompt entry and a trailing ordinary-address entry. Picking an entry sets addressType to
 * community (1) or ordinary (2) and shows or hides the region row. The region row drives
 * AddressPicker one level at a time, and seriesNum records which level the next region reply
 * belongs to. The title bar's right button checks the fields, asks for confirmation and posts the
 * address; a successful save releases every presenter and closes the screen.
 */
package com.zallero.daming.activity;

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
import com.zallero.daming.core.DataCall;
import com.zallero.daming.core.OnAddressPickerListener;
import com.zallero.daming.presenter.AddCollectGoodsAddressPresenter;
import com.zallero.daming.presenter.GetAllProvincePresenter;
import com.zallero.daming.presenter.GetAllRegionPresenter;
import com.zallero.daming.presenter.PropertyNoticePresenter;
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

public class NewCollectGoodsAddressActivity extends BaseActivity {
    @BindView(R.id.titleBar_new_address)
    TitleBar titleBarNewAddress;
    @BindView(R.id.etv_collect_goods_user)
    EditText etvCollectGoodsUser;
    @BindView(R.id.etv_phone_number)
    EditText etvPhoneNumber;
    @BindView(R.id.tv_province_city)
    TextView tvProvinceCity;
    @BindView(R.id.etv_detaile_address)
    EditText etvDetaileAddress;
    @BindView(R.id.ll_choose_city_layout)
    LinearLayout llChooseCityLayout;
    @BindView(R.id.iv_default_address)
    ImageView ivDefaultAddress;
    @BindView(R.id.tv_collect_goods_address_type)
    TextView tvCollectFoodsAddressType;
    @BindView(R.id.view_choose_city_line)
    View viewChooseCityLine;
    @BindView(R.id.llAddressTextLayout)
    LinearLayout llAddressTextLayout;
    @BindView(R.id.ll_default_address_layout)
    LinearLayout ll_default_address_layout;
    private SharedPreferences share;

    private PropertyNoticePresenter propertyNoticePresenter;
    /**
     * Column list sent with the community query; only the name column is asked for, which is the
     * one value the picker displays.
     */
    private String[] mNotice = new String[]{"name"};
    /**
     * Picker entries: index 0 is a prompt, indices 1 to n mirror listCommunity in order, and the
     * last index is the ordinary address. showPickerView relies on this layout to turn a picked
     * index into an address type.
     */
    private ArrayList<String> stringList = new ArrayList();
    /**
     * Communities from the server; entry i here is shown at picker index i + 1.
     */
    private List<PropertyNoticeBean.ListBean> listCommunity;
    /**
     * Set only when a community entry is picked, and sent only when addressType is 1.
     */
    private String communityId;
    private String communityName;
    //获取省份
    private GetAllProvincePresenter getAllProvincePresenter;
    private List<ProvinceCityBean> provinceData;
    private AddCollectGoodsAddressPresenter addCollectGoodsAddressPresenter;
    private GetAllRegionPresenter getAllRegionPresenter;
    /**
     * Region id sent for ordinary addresses; it is set from the picker's onStreetStart and stays 0
     * if that is never reported.
     */
    private int districtId = 0;
    private AddressPicker addressPicker;
    /**
     * Picker level (1 province, 2 city, 3 district) that the next region reply is meant for;
     * getProvincePresent reads it when the reply is forwarded.
     */
    private int seriesNum;
    //默认地址
    private int isDefault = 0;
    //地址类型 1,小区 2,普通
    private int addressType = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_collect_goods_address;
    }

    @Override
    protected void initData() {
        // The prompt is added before the community request goes out, so it stays at index 0 when
        // the reply appends names. The province and region presenters share one callback class, so
        // seriesNum alone decides where their replies go.
        super.initData();
        share = App.getShare();

        stringList.add("请选择小区地址");
        propertyNoticePresenter = new PropertyNoticePresenter(new propertyNoticePresent());
        addCollectGoodsAddressPresenter = new AddCollectGoodsAddressPresenter(new addAddressPresent());
        getAllProvincePresenter = new GetAllProvincePresenter(new getProvincePresent());
        getAllRegionPresenter = new GetAllRegionPresenter(new getProvincePresent());
        addressPicker = new AddressPicker(this);
        initApi();
    }

    private void initApi() {
        // Asks the Region table for names with an empty filter object. The token is read from
        // preferences under wgToken and is an empty string if none was stored.
        // propertyNoticePresent handles the reply.
        Map<String, Object> params = new HashMap<>();
        PropertyNullBean myFilterObjs = new PropertyNullBean();
        params.put("filter", myFilterObjs);
        params.put("token", share.getString("wgToken", ""));
        params.put("columns", mNotice);
        params.put("table", "Region");
        propertyNoticePresenter.reqeust(params);
    }


    @Override
    protected void initListener() {
        super.initListener();
        titleBarNewAddress.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Back releases the presenters and closes the screen, the same path taken after a
                // successful save.
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Values are captured as finals so the dialog's confirm listener sends exactly
                // what was checked here. The checks run in order (name, phone, region, detailed
                // address), and the first empty one shows a toast and stops.
                final String mUser = etvCollectGoodsUser.getText().toString().trim();
                final String mPhone = etvPhoneNumber.getText().toString().trim();
                final String provinceCity = tvProvinceCity.getText().toString().trim();
                final String mAddress = etvDetaileAddress.getText().toString();
                if (JudgeUtil.isEmpty(mUser)) {
                    ToastUtils.show("请输入收货人昵称");
                    return;
                }
                if (JudgeUtil.isEmpty(mPhone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                // Community addresses skip this check because their region row is hidden. The text
                // is compared with the fixed prompt, so any other text counts as a chosen region.
                if (addressType == 2 && provinceCity.equals("请选择省市区")) {
                    ToastUtils.show("请选择省市区");
                    return;
                }
                if (JudgeUtil.isEmpty(mAddress)) {
                    ToastUtils.show("请填写详细地址");
                    return;
                }
                // Nothing is sent until the user confirms; cancel only closes the dialog.
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_judge_layout)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                holder.setText(R.id.tv_dialog_count, "您是否确认保存");
                                holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The loading indicator is closed by addAddressPresent on
                                        // both success and error.
                                        showLoading();
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("contact_name", mUser);
                                        params.put("contact_phone", mPhone);
                                        params.put("is_default", isDefault);
                                        params.put("address", mAddress);
                                        params.put("cate", addressType);
                                        // A community address sends its id and name; an ordinary
                                        // one sends districtId instead.
                                        if (addressType == 1) {
                                            params.put("community_id", communityId);
                                            params.put("community_name", communityName);
                                        } else {
                                            params.put("district_id", districtId);
                                        }
                                        addCollectGoodsAddressPresenter.reqeust(params);
                                    }
                                });
                            }
                        })
                        .setDimAmount(0.4f)//背景阴影
                        .setWidth(280) //宽度
                        .setGravity(Gravity.CENTER) //居中
                        .show(getSupportFragmentManager());
            }
        });
    }

    @OnClick({R.id.ll_choice_address_type, R.id.ll_choose_city_layout, R.id.ll_default_address_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_city_layout:
                // Requests the provinces and sets seriesNum to 1 so the reply goes to
                // provinceSuccess. A new listener replaces the old one on each click.
                getAllProvincePresenter.reqeust();
                seriesNum = 1;
                addressPicker.setOpenStreet(false);
                addressPicker.setOnAddressPickerListener(new OnAddressPickerListener() {
                    @Override
                    public void onProvinceStart() {
                        seriesNum = 1;
                    }

                    @Override
                    public void onCityStart(int provinceId, int cityId) {//点击城市之后请求
                        // Loads the regions under the chosen city; seriesNum 2 routes that reply
                        // to citySuccess.
                        String path = "api/regions/" + cityId;
                        getAllRegionPresenter.reqeust(path);
                        seriesNum = 2;
                    }

                    @Override
                    public void onDistrictStart(int cityId, int districtId) {//点击区县之后请求
                        // Loads the regions under the chosen district; seriesNum 3 routes that
                        // reply to districtSuccess.
                        String path = "api/regions/" + districtId;
                        getAllRegionPresenter.reqeust(path);
                        seriesNum = 3;
                    }

                    @Override
                    public void onStreetStart(int districtId, int streetId) {//获取街道ID
                        // The id reported here becomes districtId, which is the value an ordinary
                        // address sends.
                        NewCollectGoodsAddressActivity.this.districtId = streetId;
                    }

                    @Override
                    public void onEnsure(int provinceId, String province, String city, String district, String street) {
                        // Shows the province, city and district joined by single spaces, without
                        // the street. Once set, the text no longer equals the prompt, which lets
                        // the region check pass.
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(province);
                        stringBuilder.append(" ");
                        stringBuilder.append(city);
                        stringBuilder.append(" ");
                        stringBuilder.append(district);
                        String address = stringBuilder.toString();
                        tvProvinceCity.setText(address);
                    }
                });
                addressPicker.show();
                break;
            case R.id.ll_choice_address_type:
                showPickerView();
                break;
            case R.id.ll_default_address_layout:
                // Flips the flag and swaps the icon so the row shows the current state.
                if (isDefault == 0) {
                    isDefault = 1;
                    ivDefaultAddress.setImageResource(R.mipmap.iv_shop_car_select);
                } else {
                    isDefault = 0;
                    ivDefaultAddress.setImageResource(R.mipmap.iv_shop_car_unselect);
                }
                break;
        }
    }

    private void showPickerView() {
        // Maps the picked index onto stringList. Index 0 is the prompt: it hides the form rows and
        // leaves addressType unchanged. The last index is the ordinary address. Any index between
        // them is community options1 - 1. For example, with communities A and B the list is
        // prompt, A, B, ordinary: picking 2 selects B (listCommunity index 1, addressType 1), and
        // picking 3 selects addressType 2.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String addressTypeName = "";
                // If the community request failed, the list holds only the prompt, so index 0 is
                // the only possible pick.
                if (stringList.size() > 0) {
                    addressTypeName = stringList.get(options1);
                }
                if (options1 == 0) {
                    llAddressTextLayout.setVisibility(View.GONE);
                    ll_default_address_layout.setVisibility(View.GONE);
                } else if (stringList.size() - 1 == options1) {
                    llAddressTextLayout.setVisibility(View.VISIBLE);
                    ll_default_address_layout.setVisibility(View.VISIBLE);
                    addressType = 2;
                    viewChooseCityLine.setVisibility(View.VISIBLE);
                    llChooseCityLayout.setVisibility(View.VISIBLE);
                } else {
                    llAddressTextLayout.setVisibility(View.VISIBLE);
                    ll_default_address_layout.setVisibility(View.VISIBLE);
                    llChooseCityLayout.setVisibility(View.GONE);
                    viewChooseCityLine.setVisibility(View.GONE);
                    communityId = listCommunity.get(options1 - 1).getId();
                    communityName = addressTypeName;
                    addressType = 1;
                }
                tvCollectFoodsAddressType.setText(addressTypeName);
            }
        }).setTitleText("地址选择").setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED).setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK).setContentTextSize(18).build();

        pvOptions.setPicker(stringList);
        pvOptions.show();
    }

    @Override
    protected void destoryData() {
        if (addCollectGoodsAddressPresenter != null) {
            addCollectGoodsAddressPresenter.unBind();
        }
        if (getAllProvincePresenter != null) {
            getAllProvincePresenter.unBind();
        }
        if (getAllRegionPresenter != null) {
            getAllRegionPresenter.unBind();
        }
        if (propertyNoticePresenter != null) {
            propertyNoticePresenter.unBind();
        }
        finish();
    }

    /**
     * On a success type, appends each community name after the prompt and then the ordinary entry,
     * which gives showPickerView its expected layout. Any other type only shows a toast and leaves
     * just the prompt in the list.
     */
    private class propertyNoticePresent implements DataCall<Result<PropertyNoticeBean>> {
        @Override
        public void onSuccess(Result<PropertyNoticeBean> result) {
            if (result.getType().equals("success")) {
                PropertyNoticeBean data;
                data = result.getData();
                listCommunity = data.getList();
                for (int i = 0; i < listCommunity.size(); i++) {
                    PropertyNoticeBean.ListBean listBean = listCommunity.get(i);
                    stringList.add(listBean.getName());
                }
                // The last entry, after the communities, is the ordinary address.
                stringList.add("普通地址");
            } else {
                ToastUtils.show("失败!");
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
        }
    }

    private class addAddressPresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result result) {
            // Status 200 closes the screen after a toast. Any other status shows the server's
            // message and keeps the form open for another try.
            if (result.getStatus_code() == 200) {
                closeLoading();
                ToastUtils.show("新增成功");
                destoryData();
            } else {
                closeLoading();
                ToastUtils.show(result.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Handles both the province reply and the region replies. Each reply is stored and then, 200
     * ms later, handed to the picker level named by seriesNum at that moment. A seriesNum outside
     * 1 to 3 drops the reply.
     */
    private class getProvincePresent implements DataCall<Result<List<ProvinceCityBean>>> {
        @Override
        public void onSuccess(Result<List<ProvinceCityBean>> result) {
            if (result.getStatus_code() == 200) {
                provinceData = result.getData();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(seriesNum == 1){
                            addressPicker.provinceSuccess(provinceData);
                        }else if(seriesNum == 2){
                            addressPicker.citySuccess(provinceData);
                        }else if(seriesNum == 3){
                            addressPicker.districtSuccess(provinceData);
                        }
                    }
                },200);
            } else {
                ToastUtils.show(result.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }
}
