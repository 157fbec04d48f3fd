/*
 * Search screen with two tabs, one searching products and one searching stores, sharing a single
 * text field and list. The selected tab sets isSelectStore and swaps which adapter the
 * RecyclerView shows. The search icon reads the trimmed query, and getData sends it to the
 * presenter that matches the tab. Each presenter reports back through its own DataCall inner
 * class, which fills that tab's adapter. Tapping a result opens the product or store page with the
 * item id passed as a string extra.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.SearchAdapter;
import com.zallero.daming.adapter.ServiceTypeOneAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.SearchBean;
import com.zallero.daming.bean.ServicePageTypeOneBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.SearchPresenter;
import com.zallero.daming.presenter.ServicePageTypeOnePresenter;
import com.zallero.daming.util.JudgeUtil;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPageActivity extends BaseActivity {


    /**
     * Assigned by SearchPageActivity_ViewBinding and set back to null by its unbind().
     */
    @BindView(R.id.etv_search_page)
    EditText etvSearchPage;
    @BindView(R.id.search_page_titleBar)
    TitleBar searchTitleBar;
    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.xrv_search_page)
    RecyclerView xrvSearchPage;
    private SearchPresenter searchPresenter;
    private ServicePageTypeOnePresenter servicePageTypeOnePresenter;
    private SearchAdapter searchAdapter;
    private ServiceTypeOneAdapter serviceTypeOneAdapter;

    private SharedPreferences share;

    /**
     * Last query that passed the emptiness check in onViewClicked.
     */
    private String mSearch;
    /**
     * False until the store tab is selected, so searches go to the product presenter by default.
     */
    private boolean isSelectStore;
    private String homeTitleId;


    /**
     * Handles product search results. Each successful search replaces the adapter's current
     * contents.
     */
    private class searchShopPresent implements DataCall<Result<List<SearchBean>>> {
        @Override
        public void onSuccess(Result<List<SearchBean>> data) {
            // Success needs status 200 and a non-empty list. A 200 response with an empty or null
            // list shows the "nothing found" toast, as an error status does.
            if (data.getStatus_code() == 200 && data.getData() != null && data.getData().size() > 0) {
                searchAdapter.addAll(data.getData());
                searchAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show("没有搜索到商品");
            }

        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    @Override
    protected void initData() {
        super.initData();
        share = App.getShare();
        // Both presenters are built with their result callbacks before any search, because getData
        // and destoryData use them without null checks.
        searchPresenter = new SearchPresenter(new searchShopPresent());
        servicePageTypeOnePresenter = new ServicePageTypeOnePresenter(new getServiceTypeOnePresent());
        homeTitleId = share.getString("regionId", "");
        //添加Tab选项卡
        tabTitle.addTab(tabTitle.newTab());
        tabTitle.addTab(tabTitle.newTab());
        tabTitle.getTabAt(0).setText("商品");
        tabTitle.getTabAt(1).setText("店铺");
        xrvSearchPage.setLayoutManager(new LinearLayoutManager(SearchPageActivity.this, LinearLayoutManager.VERTICAL, false));
        // The store adapter is created here even though only the product adapter is attached.
        // Click listeners are set on both, and tab switches swap between these same instances, so
        // each tab keeps its last results.
        serviceTypeOneAdapter = new ServiceTypeOneAdapter(this);
        searchAdapter = new SearchAdapter(this);
        xrvSearchPage.setAdapter(searchAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        searchTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View titleBar) {
                destoryData();
            }

            @Override
            public void onTitleClick(View titleBar) {

            }

            @Override
            public void onRightClick(View titleBar) {

            }
        });
        // Product taps open ProductsDetailsActivity, passing the numeric id as a string under
        // "productsID".
        searchAdapter.setOnItemClickListener(new SearchAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int productId) {
                Intent intent=new Intent(SearchPageActivity.this, ProductsDetailsActivity.class);
                intent.putExtra("productsID", String.valueOf(productId));
                startActivity(intent);
            }
        });
        // Store taps open ShopPageActivity, passing the id as a string under "storeId".
        serviceTypeOneAdapter.setOnItemClickListener(new ServiceTypeOneAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int id) {
                Intent intent = new Intent(SearchPageActivity.this, ShopPageActivity.class);
                intent.putExtra("storeId", String.valueOf(id));
                startActivity(intent);
            }
        });
        tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Any tab whose label is not the product label falls into the store branch. Each
                // switch installs a new vertical layout manager along with the adapter.
                if ("商品".equals(tab.getText().toString())) {
                    xrvSearchPage.setLayoutManager(new LinearLayoutManager(SearchPageActivity.this, LinearLayoutManager.VERTICAL, false));
                    xrvSearchPage.setAdapter(searchAdapter);
                    isSelectStore = false;
                    etvSearchPage.setHint("商品昵称");
                } else {
                    xrvSearchPage.setLayoutManager(new LinearLayoutManager(SearchPageActivity.this, LinearLayoutManager.VERTICAL, false));
                    xrvSearchPage.setAdapter(serviceTypeOneAdapter);
                    isSelectStore = true;
                    etvSearchPage.setHint("店铺名称");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Both branches send the same three parameters (name, site code, stored opCode); only the
     * presenter differs. For example, "abc" typed on the store tab goes to
     * servicePageTypeOnePresenter, and its results land in serviceTypeOneAdapter.
     */
    private void getData(String name) {
        if (isSelectStore) {
            Map<String, Object> params = new HashMap<>();
            params.put("name", name);
            params.put("code", App.getSiteCode());
            params.put("op_code", App.sharePreferenceUtil.getStringValue("opCode"));
            servicePageTypeOnePresenter.reqeust(params);
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("name", name);
            params.put("code", App.getSiteCode());
            params.put("op_code", App.sharePreferenceUtil.getStringValue("opCode"));
            searchPresenter.reqeust(params);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_page;
    }

    @OnClick({R.id.iv_camera})
    public void onViewClicked(View view) {
        // The input is trimmed before the check, so "   " becomes "" and only shows the prompt
        // toast without any request.
        if (view.getId() == R.id.iv_camera) {
            mSearch = etvSearchPage.getText().toString().trim();
            if (JudgeUtil.isEmpty(mSearch)) {
                ToastUtils.show("请输入搜索内容");
                return;
            }
            getData(mSearch);
        }

    }

    /**
     * Handles store search results. Like the product callback, it replaces the adapter's current
     * list.
     */
    private class getServiceTypeOnePresent implements DataCall<Result<List<ServicePageTypeOneBean>>> {
        @Override
        public void onSuccess(Result<List<ServicePageTypeOneBean>> data) {
            // The same rule as the product search applies: status 200 and a non-empty list.
            // closeLoading runs on every outcome, including errors.
            if (data.getStatus_code() == 200 && (data.getData() != null && !data.getData().isEmpty())) {
                List<ServicePageTypeOneBean> list = data.getData();
                serviceTypeOneAdapter.clearList();
                serviceTypeOneAdapter.addAll(list);
                serviceTypeOneAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show("没有搜到店铺");
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }

    /*
     *   销毁方法
     * */
    @Override
    protected void destoryData() {
        // The left title-bar button comes here. Both presenters are unbound before the activity
        // finishes.
        servicePageTypeOnePresenter.unBind();
        searchPresenter.unBind();
        finish();
    }


}
