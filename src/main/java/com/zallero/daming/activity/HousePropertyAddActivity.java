/*
 * Lets the user pick a city and then one of its areas, then opens HouseIdentityActivity with the
 * chosen names as extras. initData asks CityPresenter for the city list, and the cityPresent
 * callback fills the city adapter. One RecyclerView swaps between the city adapter and the area
 * adapter as the user taps a city or one of the two header labels. A city whose area list is empty
 * skips the area step and opens the next screen with only the city. The title bar's left button
 * unbinds the presenter and finishes.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.HouseAreaAdapter;
import com.zallero.daming.adapter.HouseCityAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.CityAreaBean;
import com.zallero.daming.bean.HotCityBean;
import com.zallero.daming.bean.JsonRootList;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.CityPresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class HousePropertyAddActivity extends BaseActivity {
    @BindView(R.id.house_property_titleBar)
    TitleBar housePropertyTitleBar;
    @BindView(R.id.xrv_house_property_add)
    RecyclerView mRecycler;
    @BindView(R.id.etv_search_name)
    EditText mEtSearchName;
    @BindView(R.id.tv_house_property_name)
    TextView mTvName;
    @BindView(R.id.tv_house_property_area)
    TextView mTvArea;
    @BindView(R.id.tv_house_property_line)
    TextView mTvLine;

    private HouseAreaAdapter areaAdapter;
    private HouseCityAdapter cityAdapter;
    private CityPresenter cityPresenter;
    private SharedPreferences share;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_property_add;
    }

    @Override
    protected void initListener() {
        // Both adapters are created in initData, so this method needs initData to have run first;
        // otherwise the setOnCityListListener calls throw NullPointerException.
        super.initListener();
        cityAdapter.setOnCityListListener(new HouseCityAdapter.OnCityListListener() {
            @Override
            public void onCityClick(HotCityBean bean, int index) {
                // The name label is set before branching because the area click handler reads the
                // city back from this label.
                mTvName.setText(bean.getName());
                // A city with areas swaps the list to show them. With an empty list, for example a
                // city with zero areas, the user goes straight on with only the "city" extra and
                // no "area".
                if (bean.getList().size() > 0) {
                areaAdapter.setData(bean.getList());
                mRecycler.setAdapter(areaAdapter);
                }else{
                    startActivity(new Intent(HousePropertyAddActivity.this, HouseIdentityActivity.class).putExtra("city", bean.getName()));
                }
            }
        });
        areaAdapter.setOnCityListListener(new HouseAreaAdapter.OnCityListListener() {
            @Override
            public void onCityListClick(JsonRootList bean, int index) {
                 // The divider line only shows once an area has been chosen.
                 mTvLine.setVisibility(View.VISIBLE);
                 mTvArea.setText(bean.getName());
                 // The city extra comes from the label set when the city was tapped, so it is
                 // always the last city picked.
                 startActivity(new Intent(HousePropertyAddActivity.this, HouseIdentityActivity.class)
                         .putExtra("city", mTvName.getText().toString()).putExtra("area", bean.getName()));
            }
        });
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
    }
    /**
     * The name label goes back to the city list. The area label shows the area adapter with
     * whatever areas were set last, which may be none if no city with areas was tapped yet.
     */
    @OnClick({R.id.tv_house_property_name, R.id.tv_house_property_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_house_property_name:
                mRecycler.setAdapter(cityAdapter);
                break;
            case R.id.tv_house_property_area:
                mRecycler.setAdapter(areaAdapter);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The loading indicator stays up until cityPresent closes it, on either success or error.
        showLoading();
        cityPresenter = new CityPresenter(new cityPresent());
        cityPresenter.reqeust();

        // The layout manager is set once; later only the adapter is swapped.
        mRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        cityAdapter = new HouseCityAdapter(this);
        areaAdapter = new HouseAreaAdapter(this);
        mRecycler.setAdapter(cityAdapter);
    }

    private void initApi() {
        share = App.getShare();
        Map<String, String> map = new HashMap<>();
        map.put("customerId", share.getString("memberId", ""));
        map.put("regionId", share.getString("regionId", ""));
        map.put("token", share.getString("wgToken", ""));
    }

    class cityPresent implements DataCall<Result<CityAreaBean>> {
        @Override
        public void onSuccess(Result<CityAreaBean> result) {
           // A code of "0" means success. Even then, the list is filled only when the areas list
           // is non-null and non-empty; otherwise it stays empty with no message.
           if ("0".equals(result.getCode())){
               if (result.getData().getAreas() != null && !result.getData().getAreas().isEmpty()){
                   cityAdapter.setData(result.getData().getAreas());
               }
           } else {
               ToastUtils.show(result.getMessage());
           }
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }

    /**
     * The null check covers a back press before initData has created the presenter.
     */
    @Override
    protected void destoryData() {
        if (cityPresenter != null) {
            cityPresenter.unBind();
        }
        finish();
    }
}
