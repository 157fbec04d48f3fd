/*
 * Lets the user pick one of three house identities (业主, 家属, 租户) from a vertical list, then
 * continue to HouseMsgActivity with it. initData sets up the RecyclerView and fills the adapter.
 * The item listener marks the tapped row and stores its label in name. The confirm button will not
 * continue until name is set.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallero.daming.R;
import com.zallero.daming.adapter.HouseIdentityAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.BannerBean;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 房屋身份
 */
public class HouseIdentityActivity extends BaseActivity {

    @BindView(R.id.house_property_titleBar)
    TitleBar housePropertyTitleBar;
    @BindView(R.id.xrv_house_identity)
    RecyclerView mRecycler;

    private HouseIdentityAdapter mAdapter;
    //房型业主/家属/租户
    private String name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_identity;
    }

    @Override
    protected void initData() {
        super.initData();
        mRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new HouseIdentityAdapter(this);
        mRecycler.setAdapter(mAdapter);
        setData();

    }

    /**
     * Builds the three fixed rows in display order; each row carries its label and an icon.
     */
    private void setData() {
        List<BannerBean> mData = new ArrayList<>();
        BannerBean bannerBean = new BannerBean();
        bannerBean.setName("业主");
        // The type field carries the drawable resource id of the row's icon, not a category code.
        bannerBean.setType(R.mipmap.ic_classification);
        mData.add(bannerBean);

        BannerBean bannerBean1 = new BannerBean();
        bannerBean1.setName("家属");
        bannerBean1.setType(R.mipmap.ic_alcohol_water);
        mData.add(bannerBean1);

        BannerBean bannerBean2 = new BannerBean();
        bannerBean2.setName("租户");
        bannerBean2.setType(R.mipmap.ic_activitys);
        mData.add(bannerBean2);

        mAdapter.setData(mData);
    }

    @Override
    protected void initListener() {
        super.initListener();
        housePropertyTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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


        mAdapter.setOnItemClickListener(new HouseIdentityAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(BannerBean result, int position) {
                // Marks the tapped row as selected in the adapter and stores its label. Tapping
                // another row replaces both.
                mAdapter.setDefSelect(position);
                name = result.getName();

            }
        });
    }

    /**
     * Continues to HouseMsgActivity only once an identity is picked, handing on the chosen city and
     * area with the identity.
     */
    @OnClick(R.id.btn_house_property_compele)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //提交
            case R.id.btn_house_property_compele:
                //房型业主/租户/家属选择
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show("请选择身份");
                    return;
                }
                // All extras from the intent that opened this screen are copied first, then
                // "identity" is added, so it overrides any incoming extra with that key.
                startActivity(new Intent(this, HouseMsgActivity.class).putExtras(getIntent()).putExtra("identity", name));
                break;
            default:
                break;
        }
    }

    @Override
    protected void destoryData() {
        finish();
    }


}
