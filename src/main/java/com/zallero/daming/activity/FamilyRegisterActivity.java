/*
 * Registers a family member or a tenant for an estate; the isFamily extra decides which, changing
 * the title, the hints and which of two presenters sends the form. On start the screen asks
 * QueryOwnerDataPresenter about the person behind the phone and codes passed in.
 * QueryOwnerDataPresent then fills and locks the name and ID fields from the reply, keeping the
 * full ID in Id_number. The submit button checks the fields and sends them with the picked
 * relation, and addfamilyPresent handles the reply in either mode, handing any returned list back
 * to the caller before closing. The relation picker reads familyList, which initDataCreate fills
 * during initData.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.FamilyChageBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.ShowOwnerDataBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.PostFamilyRelationPresenter;
import com.zallero.daming.presenter.QueryOwnerDataPresenter;
import com.zallero.daming.presenter.TenantAddPresenter;
import com.zallero.daming.util.DensityUtil;
import com.zallero.daming.util.JudgeUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FamilyRegisterActivity extends BaseActivity {
    @BindView(R.id.titleBar_family_register)
    TitleBar titleBarFamilyRegister;
    @BindView(R.id.tv_family_relation)
    TextView tvFamilyRelation;
    @BindView(R.id.etv_card_uname)
    EditText etvCardUname;
    @BindView(R.id.tv_family_phone)
    EditText tvFamilyPhone;
    @BindView(R.id.etv_family_card_code)
    EditText etvFamilyCardCode;
    @BindView(R.id.btn_register_post)
    Button btnRegisterPost;

    /**
     * Relation labels shown by the picker; their order sets the index that onOptionsSelect maps
     * back to a label, and the list is empty until initDataCreate runs.
     */
    private List<String> familyList = new ArrayList<>();
    /**
     * Relation sent with the form; it stays null until the picker reports a selection.
     */
    private String mFamilyRelation;
    private String mResidentType;
    private String mPhone;
    private PostFamilyRelationPresenter postFamilyRelationPresenter;
    private TenantAddPresenter tenantAddPresenter;
    private QueryOwnerDataPresenter queryOwnerDataPresenter;
    private SharedPreferences share;
    /**
     * True for family registration, false for tenant registration; set once in initData, and it
     * decides which submit presenter exists.
     */
    private boolean isFamily;
    /**
     * Full ID number sent on submit; it can differ from the masked text shown in
     * etvFamilyCardCode.
     */
    private String Id_number;
    private String estateId,estateType;
    private String mRandomCode,mVerificationCode;

    /**
     * One reply handler serves both the family and the tenant submit presenters, so both modes
     * report, return data and close the same way.
     */
    private class addfamilyPresent implements DataCall<Result<FamilyChageBean>>{

        @Override
        public void onSuccess(Result<FamilyChageBean> data) {
            // Only a type of "success" counts as added; any other type shows the server's content
            // text and keeps the screen open.
            if (data.getType().equals("success")){
                ToastUtils.show("添加成功~");
                // The filter list goes back to the caller with RESULT_OK only when it holds at
                // least one entry; with null data or an empty list no result is set before the
                // screen closes.
                if (data.getData()!=null){
                    if (data.getData().getList()!=null && !data.getData().getList().isEmpty()){
                        Intent intent=new Intent();
                        intent.putExtra("filter",data.getData().getList());
                        setResult(RESULT_OK,intent);
                    }
                }
                // Closes the screen after a success; closeLoading below still runs afterwards on
                // the finishing activity.
                destoryData();
            }else {
                ToastUtils.show(data.getContent());
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            // Hides the spinner shown on submit; the error is only logged, so the user sees no
            // message and the form stays open.
            closeLoading();
            Log.d("addfamily",e.getMessage());
        }
    }

    @Override
    protected void initData() {
        super.initData();
        share = App.getShare();
        Intent intent = getIntent();
        estateId = intent.getStringExtra("estateId");
        estateType = intent.getStringExtra("estateType");
        mPhone = intent.getStringExtra("mPhone");
        mRandomCode = intent.getStringExtra("mRandomCode");
        mResidentType = intent.getStringExtra("residentType");
        mVerificationCode = intent.getStringExtra("mVerificationCode");
        isFamily = intent.getBooleanExtra("isFamily", false); //true是家属登记页面

        // Tenant mode keeps the same layout and swaps only the title and the hint texts.
        if (isFamily){
            titleBarFamilyRegister.setTitle("家属登记");
        }else {
            titleBarFamilyRegister.setTitle("租户登记");
            etvCardUname.setHint("租户姓名");
            tvFamilyPhone.setHint("租户手机号");
            etvFamilyCardCode.setHint("租户身份证号");
        }

        // Exactly one submit presenter is created, which is why destoryData checks each of them
        // for null.
        if (isFamily){
            postFamilyRelationPresenter = new PostFamilyRelationPresenter(new addfamilyPresent());
        }else{
            tenantAddPresenter = new TenantAddPresenter(new addfamilyPresent());
        }

        queryOwnerDataPresenter = new QueryOwnerDataPresenter(new QueryOwnerDataPresent());
        // Fills the relation list here, before any click can open the picker.
        initDataCreate();
        // The owner lookup carries the codes and phone passed in, plus the stored token, which
        // falls back to an empty string when none is saved.
        HashMap map=new HashMap();
        map.put("randomCode",mRandomCode);
        map.put("verificationCode",mVerificationCode);
        map.put("mobile",mPhone);
        map.put("token", share.getString("wgToken",""));
        queryOwnerDataPresenter.reqeust(map);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The left title-bar button releases the presenters and closes through destoryData rather
        // than a plain finish.
        titleBarFamilyRegister.setOnTitleBarListener(new OnTitleBarListener() {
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

    @OnClick({R.id.tv_family_relation, R.id.btn_register_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_family_relation:
                showFamilyType();  //选择家属关系
                break;
            case R.id.btn_register_post:  //登记
                String unames=etvCardUname.getText().toString().trim(); //姓名
                String cards = tvFamilyPhone.getText().toString().trim();  //家属手机号
                // Id_number may already hold the full number from QueryOwnerDataPresent, while the
                // field shows only the masked form and is locked. The field is read while it is
                // still editable, so later edits to it are sent.
                if (JudgeUtil.isEmpty(Id_number) || etvFamilyCardCode.isFocusable()){
                    Id_number = etvFamilyCardCode.getText().toString().trim();
                }
                // Checks run name, then phone, then ID; the first empty one shows its toast and
                // nothing is sent.
                if (JudgeUtil.isEmpty(unames)) {
                    ToastUtils.show("请家属名称");
                    return;
                }
                if (JudgeUtil.isEmpty(cards)) {
                    ToastUtils.show("请填写手机号");
                    return;
                }
                if (JudgeUtil.isEmpty(Id_number)) {
                    ToastUtils.show("请填写身份证号");
                    return;
                }

                // Both modes send the same map; relation is included for tenants too and is null
                // if nothing was picked.
                HashMap map=new HashMap();
                map.put("phone",cards);
                map.put("name",unames);
                map.put("estateId",estateId);
                map.put("idCard",Id_number);
                map.put("relation",mFamilyRelation);
                map.put("token", share.getString("wgToken",""));
                if(isFamily){ //家属
                    postFamilyRelationPresenter.reqeust(map);
                }else { //租户
                    tenantAddPresenter.reqeust(map);
                }
                // addfamilyPresent closes this spinner on success, on a failure type and on error.
                showLoading();
                break;
        }
    }
    /**
     * A new picker is built on each tap; its confirm callback stores the chosen label both in
     * mFamilyRelation and on screen.
     */
    private void showFamilyType() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(FamilyRegisterActivity.this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String relation="";
                        // options1 indexes familyList; for example, choosing the third row gives
                        // familyList.get(2). An empty list yields an empty label.
                        if (familyList.size()>0){
                            relation=familyList.get(options1);
                        }
                        mFamilyRelation=relation;
                        tvFamilyRelation.setText(relation);
                    }
                })
                .setTitleText("关系选择")
                .setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(familyList);
        pvOptions.show();
    }

    /**
     * Appends the seven relation labels in the order the picker shows them.
     */
    private void initDataCreate() {
        familyList.add("夫妻");
        familyList.add("父子(女)");
        familyList.add("母子(女)");
        familyList.add("兄弟(姐妹)");
        familyList.add("姐弟(兄妹)");
        familyList.add("祖孙");
        familyList.add("子女");
    }

    /**
     * Handles the owner lookup sent in initData and pre-fills the form from its reply.
     */
    private class QueryOwnerDataPresent implements DataCall<Result<ShowOwnerDataBean>> {

        @Override
        public void onSuccess(Result<ShowOwnerDataBean> data) {
            if (data.getType().equals("success")){
                ShowOwnerDataBean bean=data.getData();
                // A success with no data leaves the fields as they are.
                if (bean==null){
                    closeLoading();
                    return;
                }
                // A known name is shown and locked against editing; a blank one clears the field.
                if (!JudgeUtil.isEmpty(bean.getName())){ //用户名字
                    etvCardUname.setText(bean.getName());
                    etvCardUname.setFocusable(false);
                    etvCardUname.setFocusableInTouchMode(false);
                }else {
                    etvCardUname.setText("");
                }
                // The field gets the masked text from DensityUtil.idCardHide and is locked, while
                // Id_number keeps the unmasked value that submit sends; a blank ID clears the
                // field and leaves Id_number unchanged.
                if (!JudgeUtil.isEmpty(bean.getIdentityNum())){ //用户身份证号
                    String c_s= DensityUtil.idCardHide(bean.getIdentityNum());
                    etvFamilyCardCode.setText(c_s);
                    etvFamilyCardCode.setFocusable(false);
                    etvFamilyCardCode.setFocusableInTouchMode(false);
                    Id_number = bean.getIdentityNum();
                }else {
                    etvFamilyCardCode.setText("");
                }
            }else {
                ToastUtils.show(data.getContent());
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            Log.d("ownerData",e.getMessage());
        }
    }

    @Override
    protected void destoryData() {
        if (postFamilyRelationPresenter != null) {
            postFamilyRelationPresenter.unBind();
        }
        if (tenantAddPresenter != null){
            tenantAddPresenter.unBind();
        }
        if (queryOwnerDataPresenter!=null){
            queryOwnerDataPresenter.unBind();
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_register;
    }
}
